/*
 * Declares the binding type for the people favourite skeleton layout. It exposes the lmainLayout
 * and skeletonLayout views and a ContentBaseViewModel variable, and a subclass supplies
 * setContentBaseViewModel. The static inflate and bind methods build an instance from
 * R.layout.skeleton_people_favorite, either by inflating the layout or by binding a view that
 * already exists.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonPeopleFavoriteBinding extends ViewDataBinding {
  public final LinearLayout lmainLayout;

  public final CustomShimmerFrameLayout skeletonLayout;

  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * The subclass finds and casts the views; _localFieldCount is how many observable fields it
   * tracks.
   */
  protected SkeletonPeopleFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Must store the view model in mContentBaseViewModel for the getter below to return it.
   */
  public abstract void setContentBaseViewModel(
      ContentBaseViewModel contentBaseViewModel);

  /**
   * Returns null until a view model has been stored.
   */
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  /**
   * These overloads use DataBindingUtil.getDefaultComponent() and delegate to the overloads that
   * take a component.
   */
  public static SkeletonPeopleFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonPeopleFavoriteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonPeopleFavoriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonPeopleFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkeletonPeopleFavoriteBinding>inflateInternal(inflater, R.layout.skeleton_people_favorite, root, attachToRoot, component);
  }

  @Deprecated
  public static SkeletonPeopleFavoriteBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SkeletonPeopleFavoriteBinding>inflateInternal(inflater, R.layout.skeleton_people_favorite, null, false, component);
  }

  @Deprecated
  public static SkeletonPeopleFavoriteBinding bind(View view, Object component) {
    // The cast narrows the general binding returned by the base bind.
    return (SkeletonPeopleFavoriteBinding)bind(component, view, R.layout.skeleton_people_favorite);
  }
}
