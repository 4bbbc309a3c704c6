/*
 * Defines the binding type for the site categories layout: the recycler view and "show all" text
 * view found in that layout, plus three bindable variables (click handler, category adapter, site
 * view model). Their setters are abstract so the concrete binding can mark dirty bits and request
 * a rebind. Static inflate and bind helpers create or attach a binding for
 * R.layout.fragment_site_categories. The shorter overloads fill in DataBindingUtil's default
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
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter;
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentSiteCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextViewMemberFeatured;

  /**
   * Protected so the concrete setters can store the value. Each getter returns the last value set,
   * or null before any set.
   */
  protected OnClickListenerSite mClickmodel;

  protected SiteCategoryAdapter mCategoriesAdapter;

  protected SiteListViewModel mSiteViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding will register; the
   * two views come from its mapped bindings array.
   */
  protected FragmentSiteCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesRecyclerView, CustomTextView_Regular showallTextViewMemberFeatured) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.showallTextViewMemberFeatured = showallTextViewMemberFeatured;
  }

  public abstract void setClickmodel(@Nullable OnClickListenerSite clickmodel);

  @Nullable
  public OnClickListenerSite getClickmodel() {
    return mClickmodel;
  }

  public abstract void setCategoriesAdapter(@Nullable SiteCategoryAdapter categoriesAdapter);

  @Nullable
  public SiteCategoryAdapter getCategoriesAdapter() {
    return mCategoriesAdapter;
  }

  public abstract void setSiteViewModel(@Nullable SiteListViewModel siteViewModel);

  @Nullable
  public SiteListViewModel getSiteViewModel() {
    return mSiteViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with it false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSiteCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_site_categories and returns the binding created
    // for it, cast to this type.
    return (FragmentSiteCategoriesBinding)ViewDataBinding.<FragmentSiteCategoriesBinding>inflateInternal(inflater, R.layout.fragment_site_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSiteCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSiteCategoriesBinding)ViewDataBinding.<FragmentSiteCategoriesBinding>inflateInternal(inflater, R.layout.fragment_site_categories, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fragment_site_categories for the
   * layout-specific binding to be found.
   */
  public static FragmentSiteCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSiteCategoriesBinding)bind(component, view, R.layout.fragment_site_categories);
  }
}
