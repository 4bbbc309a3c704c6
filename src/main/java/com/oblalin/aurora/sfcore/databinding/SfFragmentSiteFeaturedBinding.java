/*
 * Base binding for the featured-sites fragment layout. It holds the recycler view and the "show
 * all" text view, plus three variables: a click handler, a view model and a grid adapter. The
 * setters are abstract, so a subclass decides how each variable reaches the views, and each getter
 * returns the protected field that the subclass stores. The static inflate and bind factories all
 * resolve to the sf_fragment_site_featured layout, and the short forms use the default binding
 * component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter;
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentSiteFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView featuredRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextViewMemberFeatured;

  protected OnClickListenerSite mClickmodel;

  protected SiteListViewModel mSiteViewModel;

  protected SiteGridAdapter mSitefeaturedadapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected SfFragmentSiteFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setSitefeaturedadapter(@Nullable SiteGridAdapter sitefeaturedadapter);

  @Nullable
  public SiteGridAdapter getSitefeaturedadapter() {
    return mSitefeaturedadapter;
  }

  @NonNull
  public static SfFragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the component-taking
    // versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentSiteFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfFragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<SfFragmentSiteFeaturedBinding>inflateInternal(inflater, R.layout.sf_fragment_site_featured, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfFragmentSiteFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated without a root, so it gets no layout params
    // from a parent.
    return ViewDataBinding.<SfFragmentSiteFeaturedBinding>inflateInternal(inflater, R.layout.sf_fragment_site_featured, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SfFragmentSiteFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, and the result of ViewDataBinding.bind is cast to this
    // type.
    return (SfFragmentSiteFeaturedBinding)bind(component, view, R.layout.sf_fragment_site_featured);
  }
}
