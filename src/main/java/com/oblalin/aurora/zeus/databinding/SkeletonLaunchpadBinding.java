/*
 * Inflates or attaches the skeleton_launchpad layout and returns it as a SkeletonLaunchpadBinding
 * whose five view fields are set once in the constructor. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. The
 * twins pass R.layout.skeleton_launchpad to ViewDataBinding's inflateInternal or bind.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.sfcore.views.RectangleImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

/**
 * Gives typed access to the id'd views in skeleton_launchpad and to its LaunchpadViewModel.
 * Views without an id are held only by the concrete subclass.
 */
public abstract class SkeletonLaunchpadBinding extends ViewDataBinding {
  public final RectangleImageView img1;

  public final LinearLayout linearlayout;

  public final LinearLayout lmainLayout;

  public final View seperator;

  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Holds the model given to the subclass setter and is never written by this class, so it stays
   * null until setLaunchpadViewModel stores something here.
   */
  protected LaunchpadViewModel mLaunchpadViewModel;

  protected SkeletonLaunchpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectangleImageView img1, LinearLayout linearlayout, LinearLayout lmainLayout,
      View seperator, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.linearlayout = linearlayout;
    this.lmainLayout = lmainLayout;
    this.seperator = seperator;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * getLaunchpadViewModel only returns mLaunchpadViewModel, so an implementation that does not
   * store its argument in that field leaves the getter returning null.
   */
  public abstract void setLaunchpadViewModel(LaunchpadViewModel launchpadViewModel);

  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  public static SkeletonLaunchpadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same as calling the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonLaunchpadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params for the root.
    return ViewDataBinding.<SkeletonLaunchpadBinding>inflateInternal(inflater, R.layout.skeleton_launchpad, parent, attachToParent, component);
  }

  public static SkeletonLaunchpadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonLaunchpadBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root's layout_ attributes have no parent to resolve against and
    // the caller must attach the returned root itself.
    return ViewDataBinding.<SkeletonLaunchpadBinding>inflateInternal(inflater, R.layout.skeleton_launchpad, null, false, component);
  }

  /**
   * Expects the root view of an skeleton_launchpad layout.
   */
  public static SkeletonLaunchpadBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonLaunchpadBinding bind(View view, Object component) {
    // The layout id tells bind which layout the view belongs to, and the result is cast to this
    // class.
    return (SkeletonLaunchpadBinding)bind(component, view, R.layout.skeleton_launchpad);
  }
}
