/*
 * Abstract binding for the skeleton_home layout. It holds the two LinearLayouts and the shimmer
 * container as final fields set once in the constructor, and the HomeViewModel last passed to
 * setSkeletonViewmodel. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.skeleton_home; the forms without a component pass DataBindingUtil's default component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

/**
 * Gives typed access to the views of skeleton_home and to the HomeViewModel bound as
 * skeletonViewmodel. The concrete subclass does the binding.
 */
public abstract class SkeletonHomeBinding extends ViewDataBinding {
  /**
   * Found by id during mapping; no value is bound to this view or to rLayoutOthersSkeleton.
   */
  public final LinearLayout lmainLayoutSkeleton;

  public final LinearLayout rLayoutOthersSkeleton;

  /**
   * Layout root, whose visibility the subclass binds.
   */
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Null until setSkeletonViewmodel runs; the getter returns whatever was last set, null included.
   */
  protected HomeViewModel mSkeletonViewmodel;

  protected SkeletonHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayoutSkeleton, LinearLayout rLayoutOthersSkeleton,
      CustomShimmerFrameLayout skeletonLayout) {
    // The base class sizes its observable slots from _localFieldCount; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayoutSkeleton = lmainLayoutSkeleton;
    this.rLayoutOthersSkeleton = rLayoutOthersSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind.
   */
  public abstract void setSkeletonViewmodel(HomeViewModel skeletonViewmodel);

  public HomeViewModel getSkeletonViewmodel() {
    return mSkeletonViewmodel;
  }

  public static SkeletonHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters, and attachToParent decides whether the new view is added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<SkeletonHomeBinding>inflateInternal(inflater, R.layout.skeleton_home, parent, attachToParent, component);
  }

  public static SkeletonHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the view is built unattached and without parent layout
    // parameters.
    return ViewDataBinding.<SkeletonHomeBinding>inflateInternal(inflater, R.layout.skeleton_home, null, false, component);
  }

  /**
   * The view must be the root of an skeleton_home layout.
   */
  public static SkeletonHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonHomeBinding bind(View view, Object component) {
    // Passes the layout id so the matching binding subclass can be created for the view.
    return (SkeletonHomeBinding)bind(component, view, R.layout.skeleton_home);
  }
}
