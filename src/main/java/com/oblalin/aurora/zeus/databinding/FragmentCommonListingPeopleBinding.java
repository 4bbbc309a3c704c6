/*
 * Declares the binding for the favourite-people listing layout. It holds the six views found in
 * that layout and two bound variables, a FavouritePeopleAdapter and a FavouritePeopleViewModel,
 * whose setters a concrete subclass must supply. The static inflate and bind helpers create or
 * attach an instance for R.layout.fragment_common_listing_people. The short forms pass
 * DataBindingUtil's default component to the long forms.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.people.adapter.FavouritePeopleAdapter;
import com.oblalin.aurora.zeus.favourites.people.viewmodel.FavouritePeopleViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentCommonListingPeopleBinding extends ViewDataBinding {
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
   * Protected so the concrete subclass can store the value its setter receives; the getter below
   * reads it back.
   */
  protected FavouritePeopleAdapter mFavouritePeopleAdapter;

  protected FavouritePeopleViewModel mFavouritePeopleViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots the subclass
   * will use. The views arrive already located and are only stored here.
   */
  protected FragmentCommonListingPeopleBinding(Object _bindingComponent, View _root,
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
   * Implementations must store the value in mFavouritePeopleAdapter, or getFavouritePeopleAdapter
   * will not return it.
   */
  public abstract void setFavouritePeopleAdapter(@Nullable FavouritePeopleAdapter favouritePeopleAdapter);

  /**
   * Returns the last stored value, or null before any set.
   */
  public FavouritePeopleAdapter getFavouritePeopleAdapter() {
    return mFavouritePeopleAdapter;
  }

  public abstract void setFavouritePeopleViewModel(@Nullable FavouritePeopleViewModel favouritePeopleViewModel);

  public FavouritePeopleViewModel getFavouritePeopleViewModel() {
    return mFavouritePeopleViewModel;
  }

  @NonNull
  public static FragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated with a null root and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonListingPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and is forwarded unchanged to inflateInternal
    // together with this layout's id.
    return ViewDataBinding.<FragmentCommonListingPeopleBinding>inflateInternal(inflater, R.layout.fragment_common_listing_people, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonListingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListingPeopleBinding>inflateInternal(inflater, R.layout.fragment_common_listing_people, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonListingPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonListingPeopleBinding)bind(component, view, R.layout.fragment_common_listing_people);
  }
}
