/*
 * Declares typed fields for the views of the skeleton_favorite_files layout and for the bound
 * ContentBaseViewModel, plus static entry points that create a binding for that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.skeleton_favorite_files. A concrete subclass fills the fields and binds the view model.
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

/**
 * Typed handle for skeleton_favorite_files; the view fields are fixed at bind time.
 */
public abstract class SkeletonFavoriteFilesBinding extends ViewDataBinding {
  @NonNull
  public final View image1;

  @NonNull
  public final View image2;

  @NonNull
  public final View image3;

  @NonNull
  public final LinearLayout lmainLayout;

  /**
   * Root of the layout; the subclass binds only this view's visibility.
   */
  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  protected SkeletonFavoriteFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View image1, View image2, View image3, LinearLayout lmainLayout,
      CustomShimmerFrameLayout skeletonLayout) {
    // _localFieldCount is the number of observable slots the base class tracks; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * An implementation must store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    // Null until a view model is set, and null again if null is set.
    return mContentBaseViewModel;
  }

  @NonNull
  public static SkeletonFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.skeleton_favorite_files, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component stays null unless one has been set app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<SkeletonFavoriteFilesBinding>inflateInternal(inflater, R.layout.skeleton_favorite_files, null, false, component);
  }

  @NonNull
  public static SkeletonFavoriteFilesBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds for a view inflated from skeleton_favorite_files.
   */
  @NonNull
  @Deprecated
  public static SkeletonFavoriteFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonFavoriteFilesBinding)bind(component, view, R.layout.skeleton_favorite_files);
  }
}
