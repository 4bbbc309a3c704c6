/*
 * Gives typed access to the views of fragment_site_listing and holds one site-list view model,
 * whose setter a subclass must supply. inflate creates the layout and returns its binding; bind
 * wraps a root view that was already inflated from that layout. The overloads without a component
 * pass DataBindingUtil's default component to deprecated overloads that take it explicitly, so
 * every path uses R.layout.fragment_site_listing.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

/**
 * Binding for R.layout.fragment_site_listing, a list of sites with a toolbar, a refresh layout and a loading skeleton.
 */
public abstract class FragmentSiteListingBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final android.widget.RelativeLayout backbuttonAction;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView siteListingRecyclerView;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout skeletonLayout;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold textviewHeader;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Read back through getSiteList and written only by the subclass's setSiteList; it stays null
   * until that setter is called.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel mSiteList;

  protected FragmentSiteListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout activityMainSwipeRefreshLayout,
      android.widget.RelativeLayout backbuttonAction,
      androidx.recyclerview.widget.RecyclerView siteListingRecyclerView,
      com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout skeletonLayout,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold textviewHeader,
      androidx.appcompat.widget.Toolbar toolbar) {
    // The base class must be built first; each view field is then assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.backbuttonAction = backbuttonAction;
    this.siteListingRecyclerView = siteListingRecyclerView;
    this.skeletonLayout = skeletonLayout;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
  }

  /**
   * The implementing subclass is expected to store the value in mSiteList; null is accepted.
   */
  public abstract void setSiteList(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteList);

  @Nullable
  public com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel getSiteList() {
    return mSiteList;
  }

  @NonNull
  public static FragmentSiteListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then forwards to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent ends here. attachToRoot decides whether the new root is
    // added to that parent.
    return ViewDataBinding.<FragmentSiteListingBinding>inflateInternal(inflater, R.layout.fragment_site_listing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSiteListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentSiteListingBinding>inflateInternal(inflater, R.layout.fragment_site_listing, null, false, component);
  }

  public static FragmentSiteListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_site_listing.
    return (FragmentSiteListingBinding)bind(component, view, R.layout.fragment_site_listing);
  }
}
