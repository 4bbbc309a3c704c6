/*
 * Holds typed references to the views of the skeleton_event_detail layout and a PageViewModel
 * variable named skeletonPageViewmodel. The root is a CustomShimmerFrameLayout kept in
 * skeletonLayout, alongside two LinearLayouts and a plain View. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.skeleton_event_detail,
 * using DataBindingUtil's default component when none is passed. The model changes only through
 * the abstract setter, whose subclass schedules the rebind.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutAlbumSkeleton;

  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final View profileMobileButtonSkeleton;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Null until setSkeletonPageViewmodel runs. The subclass reads it during executeBindings.
   */
  @Bindable
  protected PageViewModel mSkeletonPageViewmodel;

  /**
   * Views are stored in the order the subclass passes them, which is not the order of their
   * binding slots. _localFieldCount is the number of observable slots.
   */
  protected SkeletonEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutAlbumSkeleton, LinearLayout lmainLayout,
      View profileMobileButtonSkeleton, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
    this.lmainLayout = lmainLayout;
    this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setSkeletonPageViewmodel(@Nullable PageViewModel skeletonPageViewmodel);

  @Nullable
  public PageViewModel getSkeletonPageViewmodel() {
    return mSkeletonPageViewmodel;
  }

  @NonNull
  public static SkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkeletonEventDetailBinding>inflateInternal(inflater, R.layout.skeleton_event_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonEventDetailBinding>inflateInternal(inflater, R.layout.skeleton_event_detail, null, false, component);
  }

  @NonNull
  public static SkeletonEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonEventDetailBinding)bind(component, view, R.layout.skeleton_event_detail);
  }
}
