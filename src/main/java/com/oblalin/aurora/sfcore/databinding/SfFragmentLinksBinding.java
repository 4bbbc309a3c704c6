/*
 * Declares the binding type for the sf_fragment_links layout, exposing its pull-to-refresh
 * container, a CustomRecyclerView and a RelativeLayout. It carries a LaunchpadViewModel and a
 * LinksLaunchpadAdapter as variables whose setters a subclass provides. Its static inflate and
 * bind methods route through ViewDataBinding with the sf_fragment_links layout id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.launchpad.adapter.LinksLaunchpadAdapter;
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentLinksBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  protected LaunchpadViewModel mLaunchpadViewModel;

  protected LinksLaunchpadAdapter mLinksAdapter;

  /**
   * The final view fields are assigned once here, from views the subclass located in the inflated
   * tree.
   */
  protected SfFragmentLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Each subclass decides how storing the view model affects pending bindings.
   */
  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  public abstract void setLinksAdapter(@Nullable LinksLaunchpadAdapter linksAdapter);

  /**
   * Returns whatever the subclass setter last stored, or null if nothing was stored.
   */
  @Nullable
  public LinksLaunchpadAdapter getLinksAdapter() {
    return mLinksAdapter;
  }

  /**
   * Uses the default component and delegates to the two-argument form, which inflates without a
   * parent.
   */
  @NonNull
  public static SfFragmentLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_links, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_links, null, false, component);
  }

  /**
   * For a view already inflated from sf_fragment_links, using the default component.
   */
  public static SfFragmentLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from sf_fragment_links.
    return (SfFragmentLinksBinding)bind(component, view, R.layout.sf_fragment_links);
  }
}
