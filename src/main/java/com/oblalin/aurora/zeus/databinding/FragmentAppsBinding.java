/*
 * Exposes the three views of fragment_apps as final fields that the constructor sets once: the
 * outer RelativeLayout, the PullRefreshLayout and the CustomRecyclerView. The adapter and
 * view-model variables live in protected fields that a subclass's setters fill. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.launchpad.adapter.AppsLaunchpadAdapter;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Base binding for fragment_apps: a pull-to-refresh layout around a recycler view, with
 * AppsLaunchpadAdapter and LaunchpadViewModel variables.
 */
public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  protected AppsLaunchpadAdapter mAppAdapter;

  protected LaunchpadViewModel mLaunchpadViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observables; the concrete subclass
   * passes 3, one for each view-model LiveData it observes.
   */
  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  public abstract void setAppAdapter(@Nullable AppsLaunchpadAdapter appAdapter);

  @Nullable
  public AppsLaunchpadAdapter getAppAdapter() {
    return mAppAdapter;
  }

  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is DataBindingUtil's default, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end here, with the layout fixed to fragment_apps.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Does the same work as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  /**
   * The view must come from fragment_apps, because the cast in the overload relies on it.
   */
  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that ViewDataBinding builds for the view.
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
