/*
 * Gives typed access to the sf_fragment_dashboard_latest layout and to its one HomeViewModel
 * variable, dashboardLatest, kept in mDashboardLatest. Each inflate or bind overload either fills
 * in the default binding component or passes the given one to ViewDataBinding together with this
 * layout's id. The setter is left to SfFragmentDashboardLatestBindingImpl, and the getter returns
 * whatever was last set, including null.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

/**
 * Binding for R.layout.sf_fragment_dashboard_latest, the home dashboard.
 */
public abstract class SfFragmentDashboardLatestBinding extends ViewDataBinding {
  /**
   * Null until setDashboardLatest is called; SfFragmentDashboardLatestBindingImpl reads it during
   * each pass and treats null as having no extra space.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.home.viewmodel.HomeViewModel mDashboardLatest;

  /**
   * SfFragmentDashboardLatestBindingImpl passes 1 here, for the one LiveData it observes.
   */
  protected SfFragmentDashboardLatestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A call stores the value and requests a pass; no view changes until that pass runs.
   */
  public abstract void setDashboardLatest(@Nullable com.oblalin.aurora.sfcore.home.viewmodel.HomeViewModel dashboardLatest);

  @Nullable
  public com.oblalin.aurora.sfcore.home.viewmodel.HomeViewModel getDashboardLatest() {
    return mDashboardLatest;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root at once.
   */
  @NonNull
  public static SfFragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentDashboardLatestBinding>inflateInternal(inflater, R.layout.sf_fragment_dashboard_latest, root, attachToRoot, component);
  }

  /**
   * The inflated view has no parent yet, so the caller still has to attach binding.getRoot().
   */
  @NonNull
  public static SfFragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentDashboardLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentDashboardLatestBinding>inflateInternal(inflater, R.layout.sf_fragment_dashboard_latest, null, false, component);
  }

  /**
   * Casts the binding found for the view to this type, so the view must come from
   * sf_fragment_dashboard_latest.
   */
  public static SfFragmentDashboardLatestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentDashboardLatestBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentDashboardLatestBinding)bind(component, view, R.layout.sf_fragment_dashboard_latest);
  }
}
