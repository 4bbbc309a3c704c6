/*
 * Declares the binding type for the page detail skeleton layout. It exposes five views and a
 * PageViewModel variable, and a subclass supplies setSkeletonPageViewmodel and the binding logic.
 * The static inflate and bind methods build an instance from R.layout.skeleton_page_detail, either
 * by inflating the layout or by binding a view that already exists.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonPageDetailBinding extends ViewDataBinding {
  public final LinearLayout linearLayoutAlbumSkeleton;

  public final LinearLayout lmainLayout;

  public final View profileMobileButtonSkeleton;

  public final CustomShimmerFrameLayout skeletonLayout;

  public final View viewForPageBlog;

  protected PageViewModel mSkeletonPageViewmodel;

  /**
   * The subclass finds and casts each view before passing it in; _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected SkeletonPageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutAlbumSkeleton, LinearLayout lmainLayout, View profileMobileButtonSkeleton,
      CustomShimmerFrameLayout skeletonLayout, View viewForPageBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
    this.lmainLayout = lmainLayout;
    this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
    this.skeletonLayout = skeletonLayout;
    this.viewForPageBlog = viewForPageBlog;
  }

  public abstract void setSkeletonPageViewmodel(PageViewModel skeletonPageViewmodel);

  /**
   * Returns whatever setSkeletonPageViewmodel last stored, or null before any call.
   */
  public PageViewModel getSkeletonPageViewmodel() {
    return mSkeletonPageViewmodel;
  }

  /**
   * These overloads use DataBindingUtil.getDefaultComponent() and delegate to the overloads that
   * take a component.
   */
  public static SkeletonPageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonPageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonPageDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonPageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkeletonPageDetailBinding>inflateInternal(inflater, R.layout.skeleton_page_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static SkeletonPageDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<SkeletonPageDetailBinding>inflateInternal(inflater, R.layout.skeleton_page_detail, null, false, component);
  }

  @Deprecated
  public static SkeletonPageDetailBinding bind(View view, Object component) {
    // The cast narrows the general binding returned by the base bind.
    return (SkeletonPageDetailBinding)bind(component, view, R.layout.skeleton_page_detail);
  }
}
