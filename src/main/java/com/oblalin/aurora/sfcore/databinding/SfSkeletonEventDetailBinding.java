/*
 * Holds typed references to the four views of the sf_skeleton_event_detail layout, along with the
 * PageViewModel bound to it. Its static factories inflate that layout or attach to an existing
 * view of it. Each factory passes R.layout.sf_skeleton_event_detail to the base class, so the
 * subclass returned is the one registered for that layout. Setting the view model is left to that
 * subclass, which turns it into a visibility on the shimmer root.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutAlbumSkeleton;

  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final View profileMobileButtonSkeleton;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Read by getSkeletonPageViewmodel and written by the subclass setter; its casing must match the
   * binding variable name the layout declares.
   */
  @Bindable
  protected PageViewModel mSkeletonPageViewmodel;

  /**
   * All four views must come from the tree rooted at _root. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected SfSkeletonEventDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutAlbumSkeleton, LinearLayout lmainLayout,
      View profileMobileButtonSkeleton, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
    this.lmainLayout = lmainLayout;
    this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Implementations store the model and mark the binding dirty; the views change only on the next
   * rebind.
   */
  public abstract void setSkeletonPageViewmodel(@Nullable PageViewModel skeletonPageViewmodel);

  @Nullable
  public PageViewModel getSkeletonPageViewmodel() {
    return mSkeletonPageViewmodel;
  }

  @NonNull
  public static SfSkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_skeleton_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SfSkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root view are not applied
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit type witness, because a null root and false attach leave nothing else to infer the
    // result type from.
    return ViewDataBinding.<SfSkeletonEventDetailBinding>inflateInternal(inflater, R.layout.sf_skeleton_event_detail, null, false, component);
  }

  @NonNull
  public static SfSkeletonEventDetailBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated sf_skeleton_event_detail layout for this binding
    // type to come back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is sound since the mapper is asked for the binding class of
    // R.layout.sf_skeleton_event_detail.
    return (SfSkeletonEventDetailBinding)bind(component, view, R.layout.sf_skeleton_event_detail);
  }
}
