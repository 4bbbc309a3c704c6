/*
 * Gives typed access to a footer item text view and a divider in the sf_navigation_drawer_footer
 * layout, plus the ways to create the binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to overloads that call ViewDataBinding.inflateInternal with
 * this layout resource. bind wraps an already inflated view. The root is not exposed as a field.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfNavigationDrawerFooterBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular footerItem;

  @NonNull
  public final View settingsDivider;

  /**
   * Both views are stored in final fields, so a binding always refers to the views it was created
   * with.
   */
  protected SfNavigationDrawerFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular footerItem, View settingsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerItem = footerItem;
    this.settingsDivider = settingsDivider;
  }

  @NonNull
  public static SfNavigationDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false uses root only for layout parameters; true also
    // attaches the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfNavigationDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfNavigationDrawerFooterBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SfNavigationDrawerFooterBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_footer, null, false, component);
  }

  public static SfNavigationDrawerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfNavigationDrawerFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of an sf_navigation_drawer_footer layout.
    return (SfNavigationDrawerFooterBinding)bind(component, view, R.layout.sf_navigation_drawer_footer);
  }
}
