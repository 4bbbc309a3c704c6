/*
 * Holds typed references to the skeleton_fav_site layout's LinearLayout and its
 * CustomShimmerFrameLayout, plus a ContentBaseViewModel variable. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.skeleton_fav_site. When
 * no component is given, DataBindingUtil's default component is passed. The model can be set only
 * through the abstract setContentBaseViewModel, so a subclass decides how a change is recorded,
 * and the getter returns the stored field.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonFavSiteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Null until setContentBaseViewModel is called.
   */
  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * Both views are stored unchanged. _localFieldCount is the number of observable slots handed to
   * ViewDataBinding.
   */
  protected SkeletonFavSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  @NonNull
  public static SkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads name R.layout.skeleton_fav_site, so every inflate path builds the
    // same layout.
    return ViewDataBinding.<SkeletonFavSiteBinding>inflateInternal(inflater, R.layout.skeleton_fav_site, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonFavSiteBinding>inflateInternal(inflater, R.layout.skeleton_fav_site, null, false, component);
  }

  @NonNull
  public static SkeletonFavSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonFavSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonFavSiteBinding)bind(component, view, R.layout.skeleton_fav_site);
  }
}
