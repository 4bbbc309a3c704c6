/*
 * Holds typed references to the four views of activity_favourites that carry ids (a
 * CustomTabLayout, the FrameLayout and RelativeLayout around it, and a ViewPagerCustomDuration)
 * and two bindable variables whose setters a concrete subclass supplies. The inflate overloads
 * build a binding by inflating the layout, and the bind overloads wrap a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * to the deprecated overload that takes one, which does the work.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter;
import com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

/**
 * Binding for activity_favourites, with an adapter variable and a view-model variable.
 */
public abstract class ActivityFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final FrameLayout tabsFrame;

  @NonNull
  public final RelativeLayout tabslayoutRelative;

  @NonNull
  public final ViewPagerCustomDuration viewpager;

  @Bindable
  protected FavouriteContentAdapter mFavouriteContentAdapter;

  @Bindable
  protected FavouriteContentViewModel mFavouriteContentViewModel;

  /**
   * The views arrive already cast by the subclass, which takes them from the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding can
   * watch.
   */
  protected ActivityFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTabLayout tabs, FrameLayout tabsFrame, RelativeLayout tabslayoutRelative,
      ViewPagerCustomDuration viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.tabsFrame = tabsFrame;
    this.tabslayoutRelative = tabslayoutRelative;
    this.viewpager = viewpager;
  }

  public abstract void setFavouriteContentAdapter(@Nullable FavouriteContentAdapter favouriteContentAdapter);

  @Nullable
  public FavouriteContentAdapter getFavouriteContentAdapter() {
    return mFavouriteContentAdapter;
  }

  public abstract void setFavouriteContentViewModel(
      @Nullable FavouriteContentViewModel favouriteContentViewModel);

  @Nullable
  public FavouriteContentViewModel getFavouriteContentViewModel() {
    return mFavouriteContentViewModel;
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouritesBinding>inflateInternal(inflater, R.layout.activity_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, so no parent's layout params are applied
    // to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouritesBinding>inflateInternal(inflater, R.layout.activity_favourites, null, false, component);
  }

  public static ActivityFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an activity_favourites layout.
    return (ActivityFavouritesBinding)bind(component, view, R.layout.activity_favourites);
  }
}
