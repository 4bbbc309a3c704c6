/*
 * Declares typed references to six views of the listing layout and two nullable binding variables,
 * a MustReadAdapter and a MustReadViewModel. It also offers static factories that either inflate
 * the layout or bind a view already inflated from it. The view fields are final and set once by
 * the protected constructor. The variable setters are abstract, so a concrete subclass decides how
 * a new value reaches the views. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

/**
 * Binding for R.layout.fragment_common_listing_content, the must-read listing: a refreshable recycler view with its no-data message.
 */
public abstract class FragmentCommonListingContentBinding extends ViewDataBinding {
  /**
   * Each final view field is assigned once in the constructor from the views the subclass finds in
   * the inflated layout, and it is never reassigned afterwards.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold noresultstextview;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final android.widget.RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final com.oblalin.aurora.zeus.views.CustomRecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout relativelayout;

  /**
   * Holds the last value given to setMustReadAdapter and stays null until then; reading it through
   * the getter has no side effects.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter mMustReadAdapter;

  @Nullable
  protected com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel mMustReadViewModel;

  protected FragmentCommonListingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold noresultstextview,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular noresultstextviewText,
      android.widget.RelativeLayout rLayoutNodataAvailable,
      com.oblalin.aurora.zeus.views.CustomRecyclerView recyclerView,
      android.widget.RelativeLayout relativelayout) {
    // The local field count tells the superclass how many observable slots to reserve for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * The concrete subclass stores the value in the protected field and marks it for rebinding; the
   * getter below only returns that stored field.
   */
  public abstract void setMustReadAdapter(@Nullable com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter mustReadAdapter);

  @Nullable
  public com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter getMustReadAdapter() {
    return mMustReadAdapter;
  }

  public abstract void setMustReadViewModel(@Nullable com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel mustReadViewModel);

  @Nullable
  public com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel getMustReadViewModel() {
    return mMustReadViewModel;
  }

  @NonNull
  public static FragmentCommonListingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; a non-null root still
    // supplies the layout parameters when it is false.
    return ViewDataBinding.<FragmentCommonListingContentBinding>inflateInternal(inflater, R.layout.fragment_common_listing_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonListingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root carries no layout parameters until the
    // caller adds it to a parent.
    return ViewDataBinding.<FragmentCommonListingContentBinding>inflateInternal(inflater, R.layout.fragment_common_listing_content, null, false, component);
  }

  public static FragmentCommonListingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonListingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_common_listing_content and its result is cast to this type,
    // so the view is expected to come from that layout.
    return (FragmentCommonListingContentBinding)bind(component, view, R.layout.fragment_common_listing_content);
  }
}
