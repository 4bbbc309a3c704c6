/*
 * Holds typed references to the views of the skeleton_album_detail layout and a PageViewModel
 * variable, so callers reach those views without looking them up by ID. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout resource.
 * When no component is passed, DataBindingUtil's default component is used. The model is changed
 * only through the abstract setter, whose subclass records the change and schedules a rebind. The
 * getter only reads the stored field.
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
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView img1;

  @NonNull
  public final LinearLayout linearLayoutAlbumSkeleton;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout lmainLayoutSkeleton;

  @NonNull
  public final View profileMobileButtonSkeleton;

  @NonNull
  public final View seperator;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayoutAlbum;

  /**
   * Null until setSkeletonAlbumViewmodel is called. The subclass writes it in its setter and reads
   * it back in executeBindings.
   */
  @Bindable
  protected PageViewModel mSkeletonAlbumViewmodel;

  /**
   * Each view argument is stored as given in a final field. _localFieldCount is the number of
   * observable slots handed to ViewDataBinding, and the subclass passes 1.
   */
  protected SkeletonAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView img1, LinearLayout linearLayoutAlbumSkeleton, LinearLayout linearlayout,
      LinearLayout lmainLayoutSkeleton, View profileMobileButtonSkeleton, View seperator,
      CustomShimmerFrameLayout skeletonLayoutAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
    this.linearlayout = linearlayout;
    this.lmainLayoutSkeleton = lmainLayoutSkeleton;
    this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
    this.seperator = seperator;
    this.skeletonLayoutAlbum = skeletonLayoutAlbum;
  }

  public abstract void setSkeletonAlbumViewmodel(@Nullable PageViewModel skeletonAlbumViewmodel);

  @Nullable
  public PageViewModel getSkeletonAlbumViewmodel() {
    return mSkeletonAlbumViewmodel;
  }

  @NonNull
  public static SkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads name R.layout.skeleton_album_detail directly, so every inflate
    // path builds the same layout.
    return ViewDataBinding.<SkeletonAlbumDetailBinding>inflateInternal(inflater, R.layout.skeleton_album_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonAlbumDetailBinding>inflateInternal(inflater, R.layout.skeleton_album_detail, null, false, component);
  }

  @NonNull
  public static SkeletonAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonAlbumDetailBinding)bind(component, view, R.layout.skeleton_album_detail);
  }
}
