/*
 * Holds typed references to the views of the site grid layout, plus seven bound variables: a
 * category adapter, a click model, four SiteGridAdapter instances and a SiteListViewModel. Each
 * variable has a getter here, while its setter is abstract and is supplied by the concrete
 * subclass for the layout. That subclass also passes in the already found views and the number of
 * observable slots through the constructor. The static inflate and bind overloads all resolve
 * R.layout.sf_fragment_site_grid_list and hand the work to ViewDataBinding. The overloads that
 * take no component use DataBindingUtil's default one.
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
 * Binding for R.layout.sf_fragment_site_grid_list, the site grid: recent, featured, my, popular sites and categories.
 */
public abstract class SfFragmentSiteGridListBinding extends ViewDataBinding {
  /**
   * The five view fields cover the pull-to-refresh container, the scroll view, two no-results text
   * views and the no-data layout. Each is final and is set once in the constructor.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final android.widget.RelativeLayout rLayoutNodataAvailable;

  /**
   * Every bound variable stays null until its subclass setter runs, and its getter returns the
   * stored reference with no copy.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter mCategoriesAdapter;

  /**
   * The click model is a separate variable from the adapters, so whatever uses it has to cope with
   * either one being null.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite mClickmodel;

  /**
   * The four SiteGridAdapter fields share a single type, so passing an adapter to the wrong setter
   * still compiles; the only thing that tells the sections apart is which field holds it.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mFeaturedAdapter;

  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mMySitesAdapter;

  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mPopularSitesAdapter;

  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mRecentadapter;

  /**
   * The site list view model is the source that the subclass reads for data-driven view state.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel mSiteList;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
   * subclass can register.
   */
  protected SfFragmentSiteGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      androidx.core.widget.NestedScrollView nestedScrollView,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText,
      android.widget.RelativeLayout rLayoutNodataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
  }

  /**
   * Like the other six setters, this one is abstract; the implementation decides which dirty bits
   * to set and what to rebind.
   */
  public abstract void setCategoriesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter categoriesAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter getCategoriesAdapter() {
    return mCategoriesAdapter;
  }

  public abstract void setClickmodel(@Nullable com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite clickmodel);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite getClickmodel() {
    return mClickmodel;
  }

  public abstract void setFeaturedAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter featuredAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter getFeaturedAdapter() {
    return mFeaturedAdapter;
  }

  public abstract void setMySitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter mySitesAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter getMySitesAdapter() {
    return mMySitesAdapter;
  }

  public abstract void setPopularSitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter popularSitesAdapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter getPopularSitesAdapter() {
    return mPopularSitesAdapter;
  }

  public abstract void setRecentadapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter recentadapter);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter getRecentadapter() {
    return mRecentadapter;
  }

  public abstract void setSiteList(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel siteList);

  @Nullable
  public com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel getSiteList() {
    return mSiteList;
  }

  @NonNull
  public static SfFragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the possibly null default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding typed for this class.
    return ViewDataBinding.<SfFragmentSiteGridListBinding>inflateInternal(inflater, R.layout.sf_fragment_site_grid_list, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<SfFragmentSiteGridListBinding>inflateInternal(inflater, R.layout.sf_fragment_site_grid_list, null, false, component);
  }

  public static SfFragmentSiteGridListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentSiteGridListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is already inflated; the cast assumes the view came from
    // this layout.
    return (SfFragmentSiteGridListBinding)bind(component, view, R.layout.sf_fragment_site_grid_list);
  }
}
