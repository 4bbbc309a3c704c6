/*
 * Gives typed access to the views of fragment_launchpad_parent and holds two bindable variables, a
 * view-pager adapter and a launchpad view model, whose setters a subclass supplies. Callers get an
 * instance from inflate, which inflates the layout and returns its binding, or from bind, which
 * wraps a view already inflated from that layout. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to a deprecated overload that takes the
 * component explicitly. Every path therefore ends in one inflateInternal or bind call against
 * R.layout.fragment_launchpad_parent.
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
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.zeus.views.BindViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Holds the views of fragment_launchpad_parent. The variable setters are left to a subclass.
 */
public abstract class FragmentLaunchpadParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewRefresh;

  /**
   * This is a nested binding, not a view: the skeleton comes from an included layout, so its own
   * views are reached through this object.
   */
  @NonNull
  public final SkeletonLaunchpadBinding includeSkeleton;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final View tabseperator;

  @NonNull
  public final ViewPagerCustomDuration viewpager;

  /**
   * Read through getBindViewPagerAdapter and written only by the abstract setter.
   */
  @Bindable
  protected BindViewPagerAdapter mBindViewPagerAdapter;

  /**
   * Follows the same pattern as mBindViewPagerAdapter: it is read through getLaunchpadViewModel
   * and written only by the abstract setLaunchpadViewModel.
   */
  @Bindable
  protected LaunchpadViewModel mLaunchpadViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its observed-field slots.
   */
  protected FragmentLaunchpadParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewRefresh, SkeletonLaunchpadBinding includeSkeleton,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable, CustomTabLayout tabs, View tabseperator,
      ViewPagerCustomDuration viewpager) {
    // The base class must be built before the view fields are assigned; after that each final
    // field holds the same view for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewRefresh = imageViewRefresh;
    this.includeSkeleton = includeSkeleton;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.tabs = tabs;
    this.tabseperator = tabseperator;
    this.viewpager = viewpager;
  }

  /**
   * The subclass stores the adapter in mBindViewPagerAdapter and schedules a rebind; null is
   * accepted.
   */
  public abstract void setBindViewPagerAdapter(
      @Nullable BindViewPagerAdapter bindViewPagerAdapter);

  @Nullable
  public BindViewPagerAdapter getBindViewPagerAdapter() {
    return mBindViewPagerAdapter;
  }

  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  /**
   * Returns the last value passed to setLaunchpadViewModel, or null if the setter has not been
   * called.
   */
  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @NonNull
  public static FragmentLaunchpadParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use the default binding component. The deprecated ones take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has the same effect as inflate(inflater, null, false), but goes through the deprecated
   * two-argument overload.
   */
  @NonNull
  public static FragmentLaunchpadParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout resource.
    return ViewDataBinding.<FragmentLaunchpadParentBinding>inflateInternal(inflater, R.layout.fragment_launchpad_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root view is returned unattached.
    return ViewDataBinding.<FragmentLaunchpadParentBinding>inflateInternal(inflater, R.layout.fragment_launchpad_parent, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_launchpad_parent and uses the default binding
   * component.
   */
  public static FragmentLaunchpadParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchpadParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_launchpad_parent.
    return (FragmentLaunchpadParentBinding)bind(component, view, R.layout.fragment_launchpad_parent);
  }
}
