/*
 * Holds typed references to the two inner LinearLayouts and the CustomShimmerFrameLayout root of
 * the skeleton_content layout, plus a ContentBaseViewModel variable. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.skeleton_content. When no
 * component is given, DataBindingUtil's default component is used. The model is set only through
 * the abstract setter, whose subclass triggers the rebind, and the getter returns the stored
 * value.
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

public abstract class SkeletonContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final LinearLayout rLayoutOthers;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Null until setContentBaseViewModel is called. The subclass reads it when binding.
   */
  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * _localFieldCount is the number of observable slots handed to ViewDataBinding.
   */
  protected SkeletonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayout, LinearLayout rLayoutOthers,
      CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.rLayoutOthers = rLayoutOthers;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  @NonNull
  public static SkeletonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkeletonContentBinding>inflateInternal(inflater, R.layout.skeleton_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonContentBinding>inflateInternal(inflater, R.layout.skeleton_content, null, false, component);
  }

  @NonNull
  public static SkeletonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonContentBinding)bind(component, view, R.layout.skeleton_content);
  }
}
