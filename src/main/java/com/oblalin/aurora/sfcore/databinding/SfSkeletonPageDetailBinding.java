/*
 * Gives typed access to the views of the sf_skeleton_page_detail layout and to the PageViewModel
 * that drives it. The inflate and bind factories build or wrap the layout and return a subclass
 * instance, such as SfSkeletonPageDetailBindingImpl, which fills these fields and implements the
 * abstract setter. Callers get an instance from a factory, then hand over the model with
 * setSkeletonPageViewmodel.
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

public abstract class SfSkeletonPageDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutAlbumSkeleton;

  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final View profileMobileButtonSkeleton;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  @NonNull
  public final View viewForPageBlog;

  /**
   * The shown subclass writes this only in its setter, which also flags a rebind; until then
   * getSkeletonPageViewmodel returns null.
   */
  @Bindable
  protected PageViewModel mSkeletonPageViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch;
   * SfSkeletonPageDetailBindingImpl passes 1.
   */
  protected SfSkeletonPageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutAlbumSkeleton, LinearLayout lmainLayout, View profileMobileButtonSkeleton,
      CustomShimmerFrameLayout skeletonLayout, View viewForPageBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
    this.lmainLayout = lmainLayout;
    this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
    this.skeletonLayout = skeletonLayout;
    this.viewForPageBlog = viewForPageBlog;
  }

  public abstract void setSkeletonPageViewmodel(@Nullable PageViewModel skeletonPageViewmodel);

  @Nullable
  public PageViewModel getSkeletonPageViewmodel() {
    return mSkeletonPageViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static SfSkeletonPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied.
   */
  @NonNull
  public static SfSkeletonPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static SfSkeletonPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonPageDetailBinding>inflateInternal(inflater, R.layout.sf_skeleton_page_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SfSkeletonPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonPageDetailBinding>inflateInternal(inflater, R.layout.sf_skeleton_page_detail, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated sf_skeleton_page_detail layout; the base bind result
   * is cast to this type.
   */
  @NonNull
  public static SfSkeletonPageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfSkeletonPageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfSkeletonPageDetailBinding)bind(component, view, R.layout.sf_skeleton_page_detail);
  }
}
