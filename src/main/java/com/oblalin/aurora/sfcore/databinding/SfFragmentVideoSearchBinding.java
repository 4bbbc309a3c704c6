/*
 * Exposes typed references to the views of the sf_fragment_video_search layout: a pull-to-refresh
 * container, a recycler view, no-results texts and their layout, a refresh image and the
 * constraint root. It also holds two bindable variables, a VideoSearchAdapter and a
 * GlobalSearchVideoViewModel. The subclass implements the setters and receives the cast views
 * through the protected constructor. The static inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those then call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.videosearch.adapter.VideoSearchAdapter;
import com.oblalin.aurora.sfcore.videosearch.viewmodel.GlobalSearchVideoViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentVideoSearchBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relativelayout;

  /**
   * Set only through the subclass's setVideoSearchAdapter, which also schedules a rebind of the
   * recycler view.
   */
  @Bindable
  protected VideoSearchAdapter mVideoSearchAdapter;

  /**
   * Source of the LiveData values that the subclass reads during executeBindings. It is null until
   * a model is set.
   */
  @Bindable
  protected GlobalSearchVideoViewModel mSearchDetailViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The seven views
   * are assigned once to final fields.
   */
  protected SfFragmentVideoSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout, ImageView imageViewRefresh,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      ConstraintLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.imageViewRefresh = imageViewRefresh;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Concrete implementations store the adapter and mark it dirty so the recycler view is updated
   * on the next pass.
   */
  public abstract void setVideoSearchAdapter(@Nullable VideoSearchAdapter videoSearchAdapter);

  @Nullable
  public VideoSearchAdapter getVideoSearchAdapter() {
    return mVideoSearchAdapter;
  }

  /**
   * Setting a new model makes the subclass re-read and re-observe every LiveData it exposes.
   */
  public abstract void setSearchDetailViewModel(
      @Nullable GlobalSearchVideoViewModel searchDetailViewModel);

  @Nullable
  public GlobalSearchVideoViewModel getSearchDetailViewModel() {
    return mSearchDetailViewModel;
  }

  /**
   * attachToRoot decides whether the inflated hierarchy is added to root. root itself is passed on
   * to inflateInternal either way.
   */
  @NonNull
  public static SfFragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent view group.
   */
  @NonNull
  public static SfFragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal to this binding.
    return ViewDataBinding.<SfFragmentVideoSearchBinding>inflateInternal(inflater, R.layout.sf_fragment_video_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the result is not attached anywhere.
    return ViewDataBinding.<SfFragmentVideoSearchBinding>inflateInternal(inflater, R.layout.sf_fragment_video_search, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout instead of inflating a new one.
   */
  public static SfFragmentVideoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind yields this binding type for this layout id.
    return (SfFragmentVideoSearchBinding)bind(component, view, R.layout.sf_fragment_video_search);
  }
}
