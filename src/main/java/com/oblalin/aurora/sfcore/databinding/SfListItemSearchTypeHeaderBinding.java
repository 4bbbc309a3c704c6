/*
 * Declares the binding for a section header in a search list. It exposes the header text view and
 * a bindable StringData value, and offers static factories that either inflate
 * sf_list_item_search_type_header or attach to a view already inflated from it. setData is
 * abstract, so the concrete binding decides how a new value reaches the text view.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.search.models.StringData;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemSearchTypeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold tvSearchTypeHeader;

  /**
   * Holds the value last passed to setData. getData returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected StringData mData;

  protected SfListItemSearchTypeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Semibold tvSearchTypeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchTypeHeader = tvSearchTypeHeader;
  }

  public abstract void setData(@Nullable StringData data);

  @Nullable
  public StringData getData() {
    return mData;
  }

  @NonNull
  public static SfListItemSearchTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated header is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListItemSearchTypeHeaderBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_header, root, attachToRoot, component);
  }

  @NonNull
  public static SfListItemSearchTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller must
    // add the view itself.
    return ViewDataBinding.<SfListItemSearchTypeHeaderBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_header, null, false, component);
  }

  @NonNull
  public static SfListItemSearchTypeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypeHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout. The layout id tells the library which
    // binding to build for it.
    return (SfListItemSearchTypeHeaderBinding)bind(component, view, R.layout.sf_list_item_search_type_header);
  }
}
