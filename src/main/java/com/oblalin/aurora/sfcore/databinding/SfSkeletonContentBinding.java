/*
 * Holds typed references to the views of the sf_skeleton_content layout, along with the
 * ContentBaseViewModel bound to it. Its static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory ends in the base class's inflateInternal or bind
 * with R.layout.sf_skeleton_content, so the concrete subclass that comes back is the one the data
 * binding mapper pairs with that layout. The subclass decides what setting the view model does to
 * the views.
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

public abstract class SfSkeletonContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final LinearLayout rLayoutOthers;

  @NonNull
  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Read by getContentBaseViewModel; subclasses write it in setContentBaseViewModel before marking
   * the binding dirty.
   */
  @Bindable
  protected ContentBaseViewModel mContentBaseViewModel;

  /**
   * All view arguments must belong to the same inflated tree as _root. _localFieldCount tells the
   * base class how many observable fields the subclass will register.
   */
  protected SfSkeletonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayout, LinearLayout rLayoutOthers,
      CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.rLayoutOthers = rLayoutOthers;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Implementations store the model and schedule a rebind rather than touching views at once.
   */
  public abstract void setContentBaseViewModel(@Nullable ContentBaseViewModel contentBaseViewModel);

  @Nullable
  public ContentBaseViewModel getContentBaseViewModel() {
    return mContentBaseViewModel;
  }

  @NonNull
  public static SfSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. With attachToRoot false, root only
    // supplies layout parameters and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_skeleton_content, root, attachToRoot, component);
  }

  @NonNull
  public static SfSkeletonContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root are not applied
    // until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfSkeletonContentBinding>inflateInternal(inflater, R.layout.sf_skeleton_content, null, false, component);
  }

  @NonNull
  public static SfSkeletonContentBinding bind(@NonNull View view) {
    // The view must be the root of a sf_skeleton_content layout for the mapper to return this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfSkeletonContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.sf_skeleton_content.
    return (SfSkeletonContentBinding)bind(component, view, R.layout.sf_skeleton_content);
  }
}
