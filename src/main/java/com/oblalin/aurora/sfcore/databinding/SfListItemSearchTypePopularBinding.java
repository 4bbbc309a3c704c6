/*
 * Declares the binding for a popular-search row. It exposes the row root and its title text view,
 * holds a StringData value and a click listener as bindable variables, and supplies static
 * factories that inflate sf_list_item_search_type_popular or attach to a view already inflated
 * from it. Both setters are abstract, so the concrete binding decides how a value reaches the
 * views or a tap reaches the listener. Each getter only returns the stored field.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.search.models.StringData;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemSearchTypePopularBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView_Semibold tvPopularTitle;

  /**
   * Null until setCallback is called. getCallback returns whatever was stored.
   */
  @Bindable
  protected IRecyclerViewClickListener mCallback;

  /**
   * Null until setData is called. getData returns the stored value unchanged.
   */
  @Bindable
  protected StringData mData;

  protected SfListItemSearchTypePopularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, CustomTextView_Semibold tvPopularTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvPopularTitle = tvPopularTitle;
  }

  public abstract void setCallback(@Nullable IRecyclerViewClickListener Callback);

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  public abstract void setData(@Nullable StringData data);

  @Nullable
  public StringData getData() {
    return mData;
  }

  @NonNull
  public static SfListItemSearchTypePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListItemSearchTypePopularBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_popular, root, attachToRoot, component);
  }

  @NonNull
  public static SfListItemSearchTypePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned view itself.
    return ViewDataBinding.<SfListItemSearchTypePopularBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_popular, null, false, component);
  }

  @NonNull
  public static SfListItemSearchTypePopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePopularBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout. The layout id selects which binding
    // the library builds.
    return (SfListItemSearchTypePopularBinding)bind(component, view, R.layout.sf_list_item_search_type_popular);
  }
}
