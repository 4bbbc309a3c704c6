/*
 * Declares the binding type for the favourite-people listing layout: six view references and two
 * bindable variables, a FavouritePeopleViewModel and a FavouritePeopleAdapter. The static inflate
 * and bind factories all go through androidx DataBindingUtil or ViewDataBinding using
 * R.layout.sf_fragment_common_listing_people. Setting the variables is left to a subclass, whose
 * setters store into the protected fields that the getters read.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.people.adapter.FavouritePeopleAdapter;
import com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentCommonListingPeopleBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Written by the subclass setter and returned by the getter; it may be null until a view model
   * is set.
   */
  protected FavouritePeopleViewModel mFavouritePeopleViewModel;

  protected FavouritePeopleAdapter mFavouritePeopleAdapter;

  /**
   * Stores the views a subclass has resolved from the inflated layout; _localFieldCount is the
   * number of observable slots that subclass will register.
   */
  protected SfFragmentCommonListingPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      RelativeLayout rLayoutNodataAvailable, CustomRecyclerView recyclerView,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  /**
   * Subclasses store the view model and schedule a rebind so the views pick up its data.
   */
  public abstract void setFavouritePeopleViewModel(
      @Nullable FavouritePeopleViewModel favouritePeopleViewModel);

  @Nullable
  public FavouritePeopleViewModel getFavouritePeopleViewModel() {
    return mFavouritePeopleViewModel;
  }

  public abstract void setFavouritePeopleAdapter(
      @Nullable FavouritePeopleAdapter favouritePeopleAdapter);

  @Nullable
  public FavouritePeopleAdapter getFavouritePeopleAdapter() {
    return mFavouritePeopleAdapter;
  }

  /**
   * Uses the app-wide default binding component set in DataBindingUtil, which may be null.
   */
  @NonNull
  public static SfFragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the people layout with the given component; with attachToRoot false, the root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static SfFragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentCommonListingPeopleBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing_people, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentCommonListingPeopleBinding>inflateInternal(inflater, R.layout.sf_fragment_common_listing_people, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from sf_fragment_common_listing_people, using the
   * default component.
   */
  public static SfFragmentCommonListingPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentCommonListingPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; bind resolves the binding class from the
    // layout id.
    return (SfFragmentCommonListingPeopleBinding)bind(component, view, R.layout.sf_fragment_common_listing_people);
  }
}
