/*
 * Declares typed handles for the views of the favourite-content layout, the two bindable
 * variables, and static factories that either inflate that layout or attach to an existing view.
 * The inflate overloads that take no component pass DataBindingUtil's default component to their
 * deprecated counterparts. Those counterparts hand R.layout.fragment_favorite_content to
 * ViewDataBinding.inflateInternal, and bind works the same way through ViewDataBinding.bind.
 * Variables can only be changed through the abstract setters, so the implementing class decides
 * how a new value triggers a rebind. The getters just return the last stored value.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter;
import com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Base binding for fragment_favorite_content. It exposes the views that have ids and declares
 * the two variables an implementation must bind.
 */
public abstract class FragmentFavoriteContentBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  /**
   * Binding of the included skeleton_content layout, held as a nested binding object rather than
   * as a plain view.
   */
  @NonNull
  public final SkeletonContentBinding includeSkeleton;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Holds the last adapter passed to the setter and stays null until one is set;
   * getFavouriteContentAdapter reads it back unchanged.
   */
  @Bindable
  protected FavouriteContentAdapter mFavouriteContentAdapter;

  @Bindable
  protected FavouriteContentViewModel mFavouriteContentViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values. The view arguments are
   * stored in final fields and never reassigned, so they must belong to the hierarchy rooted at
   * _root.
   */
  protected FragmentFavoriteContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      SkeletonContentBinding includeSkeleton, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, ProgressBar progressBarTopDetail,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.includeSkeleton = includeSkeleton;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Abstract so that the implementing class can mark the change and schedule a rebind; assigning
   * the field alone would not update any view.
   */
  public abstract void setFavouriteContentAdapter(@Nullable FavouriteContentAdapter favouriteContentAdapter);

  @Nullable
  public FavouriteContentAdapter getFavouriteContentAdapter() {
    return mFavouriteContentAdapter;
  }

  public abstract void setFavouriteContentViewModel(@Nullable FavouriteContentViewModel favouriteContentViewModel);

  @Nullable
  public FavouriteContentViewModel getFavouriteContentViewModel() {
    return mFavouriteContentViewModel;
  }

  /**
   * With attachToRoot true, the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_content, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must be the root of fragment_favorite_content, or
   * the cast fails.
   */
  public static FragmentFavoriteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning the binding object made for this layout id.
   */
  @Deprecated
  public static FragmentFavoriteContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFavoriteContentBinding)bind(component, view, R.layout.fragment_favorite_content);
  }
}
