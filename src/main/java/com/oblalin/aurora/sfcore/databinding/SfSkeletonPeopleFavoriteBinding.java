/*
 * Exposes the lmainLayout and root shimmer views of the sf_skeleton_people_favorite layout,
 * together with a bindable ContentBaseViewModel. The static factories inflate the layout, or wrap
 * an inflated one, and return a subclass such as SfSkeletonPeopleFavoriteBindingImpl that fills
 * the fields and implements the setter. After creating a binding, callers pass the model through
 * setContentBaseViewModel.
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

public abstract class SfSkeletonPeopleFavoriteBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's mapped views and never reassigned, as the fields are final.
   */
  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Null until a model is set; the getter returns whatever was last stored here.
   */
  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * SfSkeletonPeopleFavoriteBindingImpl passes 1 as the local field count, for its one observed
   * LiveData.
   */
  protected SfSkeletonPeopleFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  /**
   * Inflates sf_skeleton_people_favorite with the default binding component, attaching to root
   * only if attachToRoot is true.
   */
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form: the view is created detached and without parent layout params.
   */
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms let a caller choose the binding component explicitly.
   */
  @Deprecated
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonPeopleFavoriteBinding>inflateInternal(inflater, R.layout.sf_skeleton_people_favorite, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonPeopleFavoriteBinding>inflateInternal(inflater, R.layout.sf_skeleton_people_favorite, root, attachToRoot, component);
  }

  /**
   * The given view must be the root of this layout, since the generic bind result is cast to this
   * class.
   */
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfSkeletonPeopleFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfSkeletonPeopleFavoriteBinding)bind(component, view, R.layout.sf_skeleton_people_favorite);
  }
}
