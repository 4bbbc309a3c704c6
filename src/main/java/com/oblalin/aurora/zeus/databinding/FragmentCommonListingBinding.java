/*
 * Declares the views of the common listing screen and one NotificationViewModel variable, and
 * leaves the binding work to a subclass. The static inflate overloads pass
 * R.layout.fragment_common_listing to inflateInternal. The bind overloads look up the binding for
 * an existing view by that same id. FragmentCommonListingBindingImpl builds the constructor
 * arguments from its mapped views and implements the setter, which stores the model in
 * mNotificationViewModel and schedules a rebind.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Holds the views of fragment_common_listing plus a bindable NotificationViewModel. All view
 * fields are non-null and set once in the constructor.
 */
public abstract class FragmentCommonListingBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Written by the subclass setter. It is null until setNotificationViewModel runs, and null again
   * if null is passed.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  /**
   * Arguments are matched by position. rLayoutNodataAvailable and relativelayout are both
   * RelativeLayout, so swapping them still compiles but wires each field to the other view.
   */
  protected FragmentCommonListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable,
      CustomRecyclerView recyclerView, RelativeLayout relativelayout) {
    // The subclass passes 3 here as the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Left abstract for subclasses; null is accepted.
   */
  public abstract void setNotificationViewModel(
      @Nullable NotificationViewModel notificationViewModel);

  /**
   * Only reads the field. It neither triggers nor waits for a pending rebind.
   */
  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static FragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument one below, and both are fixed to
   * fragment_common_listing.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListingBinding>inflateInternal(inflater, R.layout.fragment_common_listing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListingBinding>inflateInternal(inflater, R.layout.fragment_common_listing, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_common_listing layout.
   */
  public static FragmentCommonListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FragmentCommonListingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_listing);
  }
}
