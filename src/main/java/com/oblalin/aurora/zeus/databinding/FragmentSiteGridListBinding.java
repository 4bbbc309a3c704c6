/*
 * Declares the binding type for the fragment_site_grid_list layout. It holds five view references
 * fixed at construction and seven nullable variables: four SiteGridAdapters, one
 * SiteCategoryAdapter, a click model and a view model. The setters are abstract, so a concrete
 * subclass decides how each change reaches the views. All inflate and bind entry points end in
 * inflateInternal or bind with R.layout.fragment_site_grid_list, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter;
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter;
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentSiteGridListBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  /**
   * This variable and the six below it are null until their setters run; nothing in this class
   * assigns them.
   */
  protected SiteGridAdapter mRecentadapter;

  protected SiteGridAdapter mFeaturedAdapter;

  protected SiteGridAdapter mMySitesAdapter;

  protected SiteGridAdapter mPopularSitesAdapter;

  protected SiteCategoryAdapter mCategoriesAdapter;

  protected OnClickListenerSite mClickmodel;

  protected SiteListViewModel mSiteList;

  /**
   * _localFieldCount goes to the superclass unchanged and sets how many observable slots the
   * subclass may register.
   */
  protected FragmentSiteGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, NestedScrollView nestedScrollView,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable) {
    // The view fields are final and assigned once here from the views the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
  }

  /**
   * Each getter below returns its field directly, so it reflects the last value a subclass setter
   * stored.
   */
  public abstract void setRecentadapter(@Nullable SiteGridAdapter recentadapter);

  @Nullable
  public SiteGridAdapter getRecentadapter() {
    return mRecentadapter;
  }

  public abstract void setFeaturedAdapter(@Nullable SiteGridAdapter featuredAdapter);

  @Nullable
  public SiteGridAdapter getFeaturedAdapter() {
    return mFeaturedAdapter;
  }

  public abstract void setMySitesAdapter(@Nullable SiteGridAdapter mySitesAdapter);

  @Nullable
  public SiteGridAdapter getMySitesAdapter() {
    return mMySitesAdapter;
  }

  public abstract void setPopularSitesAdapter(@Nullable SiteGridAdapter popularSitesAdapter);

  @Nullable
  public SiteGridAdapter getPopularSitesAdapter() {
    return mPopularSitesAdapter;
  }

  public abstract void setCategoriesAdapter(@Nullable SiteCategoryAdapter categoriesAdapter);

  @Nullable
  public SiteCategoryAdapter getCategoriesAdapter() {
    return mCategoriesAdapter;
  }

  public abstract void setClickmodel(@Nullable OnClickListenerSite clickmodel);

  @Nullable
  public OnClickListenerSite getClickmodel() {
    return mClickmodel;
  }

  public abstract void setSiteList(@Nullable SiteListViewModel siteList);

  @Nullable
  public SiteListViewModel getSiteList() {
    return mSiteList;
  }

  @NonNull
  public static FragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteGridListBinding bind(@NonNull View view) {
    // Uses the default component, then casts the result of the layout-specific bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentSiteGridListBinding>inflateInternal(inflater, R.layout.fragment_site_grid_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSiteGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the view unattached, for the caller to
    // place.
    return ViewDataBinding.<FragmentSiteGridListBinding>inflateInternal(inflater, R.layout.fragment_site_grid_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSiteGridListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against fragment_site_grid_list, and the result is cast to this type.
    return (FragmentSiteGridListBinding)bind(component, view, R.layout.fragment_site_grid_list);
  }
}
