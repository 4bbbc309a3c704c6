/*
 * Declares the binding for the fragment_links layout: a pull-to-refresh container, a custom
 * recycler view and a RelativeLayout. It also holds bindable slots for a links adapter and the
 * launchpad view model, which a subclass fills through its setters. The static inflate and bind
 * methods supply the default binding component where none is given and hand the fragment_links
 * layout id to the library, which returns the matching binding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.launchpad.adapter.LinksLaunchpadAdapter;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentLinksBinding extends ViewDataBinding {

  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  @Bindable
  protected LinksLaunchpadAdapter mLinksAdapter;

  @Bindable
  protected LaunchpadViewModel mLaunchpadViewModel;

  /**
   * Subclasses pass the three views in this order after locating them. The fields are final, so
   * the views stay fixed for the life of the binding.
   */
  protected FragmentLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Implementations store the adapter in mLinksAdapter, which getLinksAdapter returns.
   */
  public abstract void setLinksAdapter(@Nullable LinksLaunchpadAdapter linksAdapter);

  @Nullable
  public LinksLaunchpadAdapter getLinksAdapter() {
    return mLinksAdapter;
  }

  /**
   * Implementations store the view model in mLaunchpadViewModel, which getLaunchpadViewModel
   * returns.
   */
  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller has to add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentLinksBinding>inflateInternal(inflater, R.layout.fragment_links, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives the layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentLinksBinding>inflateInternal(inflater, R.layout.fragment_links, root, attachToRoot, bindingComponent);
  }

  public static FragmentLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(DataBindingComponent, View)}
   */
  @Deprecated
  public static FragmentLinksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view has to come from the fragment_links layout, since the result is cast to this type.
    return (FragmentLinksBinding)bind(bindingComponent, view, R.layout.fragment_links);
  }
}
