/*
 * Declares the my-sites section binding: one RecyclerView reference, and bindable variables for
 * the view model and the section adapter, with getters for both. Static inflate and bind factories
 * resolve to R.layout.sf_fragment_site_mysites. The grid-list binding includes this layout and
 * calls both setters from its executeBindings. The concrete subclass implements them.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

/**
 * Binding for R.layout.sf_fragment_site_mysites, the my-sites listing.
 */
public abstract class SfFragmentSiteMysitesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mySitesRecyclerView;

  @Bindable
  protected com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel mSiteViewModel;

  /**
   * Notified with BR.mySitesAdapter by the subclass setter.
   */
  @Bindable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mMySitesAdapter;

  /**
   * The subclass passes 2 as _localFieldCount and the RecyclerView cast from slot 2.
   */
  protected SfFragmentSiteMysitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mySitesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySitesRecyclerView = mySitesRecyclerView;
  }

  /**
   * Implemented by the subclass. The value is applied only when the next binding pass runs.
   */
  public abstract void setSiteViewModel(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel siteViewModel);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel getSiteViewModel() {
    return mSiteViewModel;
  }

  public abstract void setMySitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mySitesAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter getMySitesAdapter() {
    return mMySitesAdapter;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null if none was set.
   */
  @NonNull
  public static SfFragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentSiteMysitesBinding>inflateInternal(inflater, R.layout.sf_fragment_site_mysites, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentSiteMysitesBinding>inflateInternal(inflater, R.layout.sf_fragment_site_mysites, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast to this type to succeed.
   */
  public static SfFragmentSiteMysitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentSiteMysitesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentSiteMysitesBinding)bind(component, view, R.layout.sf_fragment_site_mysites);
  }
}
