/*
 * Declares typed handles and a bindable NotificationViewModel for the sf_fragment_common_listing
 * layout. The handles cover a pull-refresh layout, a recycler view, a progress bar, two relative
 * layouts and two text views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, falling back to
 * DataBindingUtil's default component when none is passed. The concrete subclass passes the views
 * in through the protected constructor and supplies the setter for the view model.
 */
package com.oblalin.aurora.sfcore.databinding;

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

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentCommonListingBinding extends ViewDataBinding {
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
   * Written by the subclass's setNotificationViewModel and read back by getNotificationViewModel.
   * It stays null until a model is set.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  /**
   * Stores each view supplied by the subclass. The handles are final, so they stay tied to the one
   * inflated view tree.
   */
  protected SfFragmentCommonListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable,
      CustomRecyclerView recyclerView, RelativeLayout relativelayout) {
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
   * Abstract, so the concrete binding decides how a new model reaches the views; the getter below
   * only returns the stored field.
   */
  public abstract void setNotificationViewModel(
      @Nullable NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static SfFragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static SfFragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentCommonListingBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentCommonListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentCommonListingBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must be the root of
   * sf_fragment_common_listing.
   */
  public static SfFragmentCommonListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentCommonListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfFragmentCommonListingBinding) ViewDataBinding.bind(component, view, R.layout.sf_fragment_common_listing);
  }
}
