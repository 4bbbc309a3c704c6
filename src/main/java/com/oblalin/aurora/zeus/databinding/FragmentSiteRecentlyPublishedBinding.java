/*
 * Declares the recently-published binding's public view fields and three variable holders, and
 * provides its static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_site_recently_published, and every bind
 * ends in the base bind with the same layout id, cast to this type. Overloads without a component
 * argument use DataBindingUtil's default component. The getters return whatever the concrete
 * setters last stored.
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
 * Binding for R.layout.fragment_site_recently_published. It exposes the RecyclerView and
 * show-all view and three layout variables. The setters are abstract so the subclass can mark its
 * dirty bits and schedule a rebind.
 */
public abstract class FragmentSiteRecentlyPublishedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recentlyVisitedRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextViewMemberRecentlyPublished;

  /**
   * Read only when show-all is clicked; while it is null the click is ignored.
   */
  protected OnClickListenerSite mClickmodel;

  protected SiteListViewModel mSiteViewModel;

  /**
   * Serves both as the RecyclerView's adapter and as the source of the screen name list sent to
   * the click handler.
   */
  protected SiteGridAdapter mSiterecentadapter;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; the recently-published
   * implementation passes 2.
   */
  protected FragmentSiteRecentlyPublishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recentlyVisitedRecyclerView,
      CustomTextView_Regular showallTextViewMemberRecentlyPublished) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyVisitedRecyclerView = recentlyVisitedRecyclerView;
    this.showallTextViewMemberRecentlyPublished = showallTextViewMemberRecentlyPublished;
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

  public abstract void setSiterecentadapter(@Nullable SiteGridAdapter siterecentadapter);

  @Nullable
  public SiteGridAdapter getSiterecentadapter() {
    return mSiterecentadapter;
  }

  @NonNull
  public static FragmentSiteRecentlyPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteRecentlyPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload that passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSiteRecentlyPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSiteRecentlyPublishedBinding>inflateInternal(inflater, R.layout.fragment_site_recently_published, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSiteRecentlyPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSiteRecentlyPublishedBinding>inflateInternal(inflater, R.layout.fragment_site_recently_published, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_site_recently_published layout.
   */
  public static FragmentSiteRecentlyPublishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSiteRecentlyPublishedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast holds only for a view inflated
    // from fragment_site_recently_published.
    return (FragmentSiteRecentlyPublishedBinding)bind(component, view, R.layout.fragment_site_recently_published);
  }
}
