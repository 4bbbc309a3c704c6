/*
 * Declares the typed binding for the my-sites layout. Static inflate and bind methods obtain an
 * instance from the data binding library for R.layout.fragment_site_mysites. Callers then pass in
 * a click handler, a grid adapter and a list view model through abstract setters. The getters
 * return the protected fields that the concrete subclass assigns in those setters, so a getter
 * reflects the last value set even before the views have been rebound.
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

/**
 * Binding for R.layout.fragment_site_mysites. It exposes the two views that have ids and
 * three layout variables. The setters are abstract so the subclass can mark its dirty bits and
 * schedule a rebind.
 */
public abstract class FragmentSiteMysitesBinding extends ViewDataBinding {
  /**
   * Grid of sites, bound to the adapter variable by the subclass.
   */
  @NonNull
  public final RecyclerView mySitesRecyclerView;

  /**
   * Show-all link whose clicks the subclass forwards to the click handler variable.
   */
  @NonNull
  public final CustomTextView_Regular showallTextViewMemberFeatured;

  /**
   * Last value passed to setClickmodel, or null until one is set.
   */
  protected OnClickListenerSite mClickmodel;

  protected SiteGridAdapter mMySitesAdapter;

  protected SiteListViewModel mSiteViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two views come
   * from the view array the subclass mapped from the inflated layout.
   */
  protected FragmentSiteMysitesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mySitesRecyclerView,
      CustomTextView_Regular showallTextViewMemberFeatured) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySitesRecyclerView = mySitesRecyclerView;
    this.showallTextViewMemberFeatured = showallTextViewMemberFeatured;
  }

  public abstract void setClickmodel(@Nullable OnClickListenerSite clickmodel);

  @Nullable
  public OnClickListenerSite getClickmodel() {
    return mClickmodel;
  }

  public abstract void setMySitesAdapter(@Nullable SiteGridAdapter mySitesAdapter);

  @Nullable
  public SiteGridAdapter getMySitesAdapter() {
    return mMySitesAdapter;
  }

  public abstract void setSiteViewModel(@Nullable SiteListViewModel siteViewModel);

  @Nullable
  public SiteListViewModel getSiteViewModel() {
    return mSiteViewModel;
  }

  @NonNull
  public static FragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. When attachToRoot is true, the new layout root
    // is added under root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and inflateInternal returns the binding generated for this
    // layout, cast to this type.
    return ViewDataBinding.<FragmentSiteMysitesBinding>inflateInternal(inflater, R.layout.fragment_site_mysites, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSiteMysitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSiteMysitesBinding>inflateInternal(inflater, R.layout.fragment_site_mysites, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_site_mysites layout.
   */
  public static FragmentSiteMysitesBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteMysitesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSiteMysitesBinding)bind(component, view, R.layout.fragment_site_mysites);
  }
}
