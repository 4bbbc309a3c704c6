/*
 * Gives typed access to the sf_fragment_event_detail layout. Six views with ids are exposed as
 * public final fields: a pull-to-refresh container, a nested scroll view, a progress bar, and a
 * no-data layout with its two texts. One PageViewModel variable, pageDetail, is kept in
 * mPageDetail. The static inflate and bind overloads pass this layout's id to ViewDataBinding,
 * using the default component unless one is given; the setter is left abstract for a subclass.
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

/**
 * Binding for R.layout.sf_fragment_event_detail.
 */
public abstract class SfFragmentEventDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards; callers reach the refresh container
   * through it.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  /**
   * The scroll view of the page, set once from the constructor argument.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.CustomNestedScrollView nestedScrollView;

  /**
   * One of the two texts in the no-data layout, exposed for callers to fill in.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview;

  /**
   * The second text of the no-data layout.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText;

  /**
   * Exposed so callers can show or hide progress themselves.
   */
  @NonNull
  public final android.widget.ProgressBar progressBarTopDetail;

  /**
   * The layout that holds the two no-data texts.
   */
  @NonNull
  public final android.widget.RelativeLayout rLayoutNodataAvailable;

  /**
   * Null until setPageDetail is called; a subclass decides how it reaches the views.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mPageDetail;

  /**
   * A subclass must pass the views in this order, each cast from its mapped bindings array.
   */
  protected SfFragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      com.oblalin.aurora.sfcore.views.CustomNestedScrollView nestedScrollView,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText,
      android.widget.ProgressBar progressBarTopDetail,
      android.widget.RelativeLayout rLayoutNodataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
  }

  /**
   * Abstract: how a new pageDetail marks bindings and triggers a pass is decided by the subclass.
   */
  public abstract void setPageDetail(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel pageDetail);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getPageDetail() {
    return mPageDetail;
  }

  /**
   * Uses the default component. With attachToRoot true the root view is added to root immediately.
   */
  @NonNull
  public static SfFragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentEventDetailBinding>inflateInternal(inflater, R.layout.sf_fragment_event_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static SfFragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentEventDetailBinding>inflateInternal(inflater, R.layout.sf_fragment_event_detail, null, false, component);
  }

  /**
   * The result is cast to this type, so the view should come from sf_fragment_event_detail.
   */
  public static SfFragmentEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentEventDetailBinding)bind(component, view, R.layout.sf_fragment_event_detail);
  }
}
