/*
 * Declares the typed view holder for the sf_apps_layout layout, which exposes one RecyclerView and
 * has no bindable variables. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate or bind
 * R.layout.sf_apps_layout through ViewDataBinding.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;

public abstract class SfAppsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * The list view is located by the subclass and handed in; the subclass passes zero for
   * _localFieldCount because it observes nothing.
   */
  protected SfAppsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static SfAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfAppsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfAppsLayoutBinding>inflateInternal(inflater, R.layout.sf_apps_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfAppsLayoutBinding>inflateInternal(inflater, R.layout.sf_apps_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SfAppsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sf_apps_layout instead of inflating a new one.
    return (SfAppsLayoutBinding)bind(component, view, R.layout.sf_apps_layout);
  }
}
