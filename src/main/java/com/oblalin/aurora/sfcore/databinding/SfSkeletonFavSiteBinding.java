/*
 * Holds typed references to the two views of the sf_skeleton_fav_site layout, along with the
 * ContentBaseViewModel bound to it. Its static factories inflate the layout or wrap a view already
 * inflated from it. All of them hand R.layout.sf_skeleton_fav_site to the base class, which picks
 * the concrete subclass for that layout. The subclass turns the view model into a visibility on
 * the shimmer root.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonFavSiteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Returned by getContentBaseViewModel; the subclass setter assigns it and then marks the binding
   * dirty.
   */
  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * Both views must come from the tree under _root. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected SfSkeletonFavSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; views change only when that pass runs.
   */
  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  @NonNull
  public static SfSkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil. With attachToRoot false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_skeleton_fav_site, root, attachToRoot, component);
  }

  @NonNull
  public static SfSkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout parameters on the layout's root are left unapplied until the
    // view joins a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonFavSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonFavSiteBinding>inflateInternal(inflater, R.layout.sf_skeleton_fav_site, null, false, component);
  }

  @NonNull
  public static SfSkeletonFavSiteBinding bind(@NonNull View view) {
    // Expects the root of an inflated sf_skeleton_fav_site layout; the mapper is keyed by that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonFavSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows from asking the mapper for R.layout.sf_skeleton_fav_site.
    return (SfSkeletonFavSiteBinding)bind(component, view, R.layout.sf_skeleton_fav_site);
  }
}
