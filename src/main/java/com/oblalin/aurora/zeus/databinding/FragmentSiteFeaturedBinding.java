/*
 * Defines the binding type for the featured-sites layout. It holds the featured recycler view and
 * "show all" text view found in that layout, plus three bindable variables: click handler, site
 * view model and grid adapter. The setters are abstract so a concrete binding can react to each
 * new value. Static inflate and bind helpers create or attach a binding for
 * R.layout.fragment_site_featured, and the short overloads use DataBindingUtil's default
 * component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter;
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentSiteFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView featuredRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextViewMemberFeatured;

  /**
   * Written by the concrete setters; each getter returns the last value set, or null before the
   * first set.
   */
  protected OnClickListenerSite mClickmodel;

  protected SiteListViewModel mSiteViewModel;

  protected SiteGridAdapter mSitefeaturedadapter;

  /**
   * _localFieldCount is how many observable fields the concrete binding registers; both views come
   * from its mapped bindings array.
   */
  protected FragmentSiteFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView featuredRecyclerView, CustomTextView_Regular showallTextViewMemberFeatured) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuredRecyclerView = featuredRecyclerView;
    this.showallTextViewMemberFeatured = showallTextViewMemberFeatured;
  }

  public abstract void setClickmodel(@Nullable OnClickListenerSite clickmodel);

  @Nullable
  public OnClickListenerSite getClickmodel() {
    return mClickmodel;
  }

  public abstract void setSiteViewModel(@Nullable SiteListViewModel siteViewModel);

  @Nullable
  public SiteListViewModel getSiteViewModel() {
    return mSiteViewModel;
  }

  /**
   * Abstract so the implementing binding can record the change and schedule a rebind, not just
   * store the adapter.
   */
  public abstract void setSitefeaturedadapter(@Nullable SiteGridAdapter sitefeaturedadapter);

  @Nullable
  public SiteGridAdapter getSitefeaturedadapter() {
    return mSitefeaturedadapter;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_site_featured and casts the binding created for it to this type.
    return (FragmentSiteFeaturedBinding)ViewDataBinding.<FragmentSiteFeaturedBinding>inflateInternal(inflater, R.layout.fragment_site_featured, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSiteFeaturedBinding)ViewDataBinding.<FragmentSiteFeaturedBinding>inflateInternal(inflater, R.layout.fragment_site_featured, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fragment_site_featured, otherwise no
   * matching binding can be created.
   */
  public static FragmentSiteFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSiteFeaturedBinding)bind(component, view, R.layout.fragment_site_featured);
  }
}
