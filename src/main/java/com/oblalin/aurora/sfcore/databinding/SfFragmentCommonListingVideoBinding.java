/*
 * Declares the typed handle to the video listing layout's views: a pull-to-refresh container, a
 * recycler view, a no-data panel with two text views, and an outer relative layout. Each view is a
 * final field, set once in the constructor. It also carries two bindable variables, the
 * favourite-video adapter and its view model. A concrete subclass stores them through the abstract
 * setters, and the getters read them back. Instances come from the static inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component.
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
 * Binding for R.layout.sf_fragment_common_listing_video.
 */
public abstract class SfFragmentCommonListingVideoBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final android.widget.RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.CustomRecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout relativelayout;

  /**
   * Stays null until setVideoFavouriteAdapter runs. Only the subclass setter writes it, so
   * getVideoFavouriteAdapter returns the last value set.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter mVideoFavouriteAdapter;

  /**
   * Null until setVideoFavouriteModel runs, and holds whatever model was last set, including null.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel mVideoFavouriteModel;

  /**
   * Receives the views already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass tracks and goes unchanged to ViewDataBinding.
   */
  protected SfFragmentCommonListingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText,
      android.widget.RelativeLayout rLayoutNodataAvailable,
      com.oblalin.aurora.sfcore.views.CustomRecyclerView recyclerView,
      android.widget.RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  public abstract void setVideoFavouriteAdapter(@Nullable com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter videoFavouriteAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter getVideoFavouriteAdapter() {
    return mVideoFavouriteAdapter;
  }

  public abstract void setVideoFavouriteModel(@Nullable com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel videoFavouriteModel);

  @Nullable
  public com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel getVideoFavouriteModel() {
    return mVideoFavouriteModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static SfFragmentCommonListingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentCommonListingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sf_fragment_common_listing_video and returns the binding typed to
    // this class.
    return ViewDataBinding.<SfFragmentCommonListingVideoBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets container layout parameters only
   * once it is added somewhere.
   */
  @NonNull
  public static SfFragmentCommonListingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentCommonListingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentCommonListingVideoBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing_video, null, false, component);
  }

  /**
   * For a view inflated from this layout by other means. The default component is used, as with
   * inflate.
   */
  public static SfFragmentCommonListingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentCommonListingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sf_fragment_common_listing_video, the
    // layout id passed here.
    return (SfFragmentCommonListingVideoBinding)bind(component, view, R.layout.sf_fragment_common_listing_video);
  }
}
