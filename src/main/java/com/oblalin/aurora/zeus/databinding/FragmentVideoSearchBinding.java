/*
 * Binds the fragment_video_search layout to code by holding final references to seven of its views
 * and two bindable variables, a VideoSearchAdapter and a SearchDetailViewModel. The setters for
 * those variables are abstract, so a concrete subclass decides how a change reaches the views,
 * while the getters just return the protected fields. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_video_search, so they differ
 * only in the parent, attach flag and binding component they pass.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.videosearch.adapter.VideoSearchAdapter;
import com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentVideoSearchBinding extends ViewDataBinding {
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
  public final RelativeLayout relativelayout;

  /**
   * Written only by the concrete setVideoSearchAdapter; it stays null until a setter or
   * setVariable call assigns it.
   */
  @Bindable
  protected VideoSearchAdapter mVideoSearchAdapter;

  @Bindable
  protected SearchDetailViewModel mSearchDetailViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks, and it is
   * passed straight to ViewDataBinding; the view arguments are stored unchanged in the final
   * fields.
   */
  protected FragmentVideoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, ImageView imageViewRefresh,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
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
   * Implementations store the adapter, mark it dirty and request a rebind, so the RecyclerView
   * gets it on the next binding pass rather than at once.
   */
  public abstract void setVideoSearchAdapter(VideoSearchAdapter videoSearchAdapter);

  public VideoSearchAdapter getVideoSearchAdapter() {
    return mVideoSearchAdapter;
  }

  public abstract void setSearchDetailViewModel(SearchDetailViewModel searchDetailViewModel);

  public SearchDetailViewModel getSearchDetailViewModel() {
    return mSearchDetailViewModel;
  }

  @NonNull
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with root null and attachToRoot false, so the inflated view has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_video_search under root and returns the binding
    // created for that layout.
    return ViewDataBinding.<FragmentVideoSearchBinding>inflateInternal(inflater, R.layout.fragment_video_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSearchBinding>inflateInternal(inflater, R.layout.fragment_video_search, null, false, component);
  }

  public static FragmentVideoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_video_search, since the result is cast to this
    // type.
    return (FragmentVideoSearchBinding)bind(component, view, R.layout.fragment_video_search);
  }
}
