/*
 * Declares the binding for skeleton_site: seven view fields set once in the constructor, plus a
 * @Bindable SiteListViewModel that the subclass stores through setSiteSkeleton and getSiteSkeleton
 * reads back. Inflate and bind overloads without a component argument forward to DataBindingUtil's
 * default component. The deprecated overloads hand R.layout.skeleton_site to ViewDataBinding's
 * inflateInternal or bind.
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
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

/**
 * Exposes the views of skeleton_site and a SiteListViewModel variable. All seven view fields
 * are filled from the inflated layout.
 */
public abstract class SkeletonSiteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categorySkeleton;

  @NonNull
  public final View image1;

  @NonNull
  public final View image2;

  @NonNull
  public final View image3;

  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final LinearLayout siteSkeleton;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  @Bindable
  protected SiteListViewModel mSiteSkeleton;

  /**
   * _localFieldCount sizes the table of fields the binding observes. The view arguments must come
   * from the skeleton_site layout.
   */
  protected SkeletonSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categorySkeleton, View image1, View image2, View image3,
      LinearLayout lmainLayout, LinearLayout siteSkeleton, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySkeleton = categorySkeleton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.lmainLayout = lmainLayout;
    this.siteSkeleton = siteSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * getSiteSkeleton reads mSiteSkeleton, so the getter reflects this setter only when the
   * implementation stores its argument there; null is allowed.
   */
  public abstract void setSiteSkeleton(@Nullable SiteListViewModel siteSkeleton);

  @Nullable
  public SiteListViewModel getSiteSkeleton() {
    return mSiteSkeleton;
  }

  @NonNull
  public static SkeletonSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component; with attachToRoot
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkeletonSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the root's layout_ attributes have no parent to resolve
    // against.
    return ViewDataBinding.<SkeletonSiteBinding>inflateInternal(inflater, R.layout.skeleton_site, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SkeletonSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root.
    return ViewDataBinding.<SkeletonSiteBinding>inflateInternal(inflater, R.layout.skeleton_site, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonSiteBinding bind(@NonNull View view) {
    // The view must be the root of an inflated skeleton_site layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkeletonSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view belongs to, and the result is cast to this
    // class.
    return (SkeletonSiteBinding)bind(component, view, R.layout.skeleton_site);
  }
}
