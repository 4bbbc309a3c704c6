/*
 * Declares the typed binding for fragment_dashboard_latest. Its constructor stores nine views as
 * public final fields, one of them includeSkeleton, which is the binding of an included layout
 * rather than a view. The static inflate and bind methods create instances through
 * ViewDataBinding. The one variable is a HomeViewModel kept in mDashboardLatest, set through the
 * abstract setDashboardLatest and read with getDashboardLatest, and the forms without a component
 * pass DataBindingUtil's default component on to the deprecated forms that take one.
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
 * Binding for R.layout.fragment_dashboard_latest, the home dashboard: a refreshable list with its loading skeleton and no-data message.
 */
public abstract class FragmentDashboardLatestBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold dummylayout;

  /**
   * A nested binding of type SkeletonHomeBinding, not a view, so the skeleton's own views are
   * reached through its fields.
   */
  @NonNull
  public final com.oblalin.aurora.zeus.databinding.SkeletonHomeBinding includeSkeleton;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold noresultstextview;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final android.widget.ProgressBar progressBarTopDetail;

  @NonNull
  public final android.widget.RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final com.oblalin.aurora.zeus.views.CustomRecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout relativelayout;

  /**
   * Last value given to setDashboardLatest, or null if none has been given.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel mDashboardLatest;

  /**
   * Each view argument goes into the field of the same name, so callers must keep this parameter
   * order: dummylayout and noresultstextview share a type, as do rLayoutNodataAvailable and
   * relativelayout, and a swap would compile without error.
   */
  protected FragmentDashboardLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold dummylayout,
      com.oblalin.aurora.zeus.databinding.SkeletonHomeBinding includeSkeleton,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold noresultstextview,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular noresultstextviewText,
      android.widget.ProgressBar progressBarTopDetail,
      android.widget.RelativeLayout rLayoutNodataAvailable,
      com.oblalin.aurora.zeus.views.CustomRecyclerView recyclerView,
      android.widget.RelativeLayout relativelayout) {
    // _localFieldCount sets how many observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.dummylayout = dummylayout;
    this.includeSkeleton = includeSkeleton;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Abstract, so what a set does beyond the declared type is left to the concrete binding class;
   * the parameter accepts null.
   */
  public abstract void setDashboardLatest(@Nullable com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel dashboardLatest);

  @Nullable
  public com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel getDashboardLatest() {
    return mDashboardLatest;
  }

  @NonNull
  public static FragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root is still needed, when not
    // attaching, to size the inflated root against its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dashboard_latest and returns its binding typed as this class; that only
    // holds while the layout id maps to this binding class.
    return ViewDataBinding.<FragmentDashboardLatestBinding>inflateInternal(inflater, R.layout.fragment_dashboard_latest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching here, so it is up to the caller to put getRoot() into a
    // container.
    return ViewDataBinding.<FragmentDashboardLatestBinding>inflateInternal(inflater, R.layout.fragment_dashboard_latest, null, false, component);
  }

  public static FragmentDashboardLatestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardLatestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that is the root of an inflated fragment_dashboard_latest layout.
    return (FragmentDashboardLatestBinding)bind(component, view, R.layout.fragment_dashboard_latest);
  }
}
