/*
 * Declares the binding for a people row in top search results. It holds final references to the
 * row's twelve views and five bound variables: a click callback, a Context, the row's TopData
 * item, a parent TopItem and a Picasso loader. The setters for those variables are abstract, and
 * the getters return whatever a setter last stored. The static inflate overloads create the row
 * from R.layout.sf_list_item_people_top_search, while bind wraps a row that is already inflated; a
 * concrete subclass writes the variables into the views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemPeopleTopSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFavourite;

  @NonNull
  public final View lastline;

  @NonNull
  public final ImageView managerProfilePicBackPlaceholder;

  @NonNull
  public final RelativeLayout managerProfilePicLayout;

  @NonNull
  public final LinearLayout parentLayoutTopc;

  @NonNull
  public final CustomTextView_Regular peopleDesignation;

  @NonNull
  public final ConstraintLayout peopleLayout;

  @NonNull
  public final CustomTextView_Regular peopleLocation;

  @NonNull
  public final CircleImageView peopleProfilePic;

  @NonNull
  public final RelativeLayout rLayoutFavorite;

  @NonNull
  public final CustomTextView_Regular textViewPeopleTag;

  @NonNull
  public final CustomTextView_Semibold textViewPeopleTitle;

  /**
   * Holds the last value passed to setCallback, and stays null until then.
   */
  protected IRecyclerViewClickListener mCallback;

  protected Context mContext;

  /**
   * Row data whose title, location, designation text and image URL fill the row's views.
   */
  protected TopData mItem;

  protected TopItem mParentItem;

  /**
   * Image loader handed to the profile picture binding together with the item's image URL.
   */
  protected Picasso mPicasso;

  /**
   * Receives views already located in the inflated layout. The first three arguments go unchanged
   * to ViewDataBinding, and _localFieldCount is the number of observable fields it watches.
   */
  protected SfListItemPeopleTopSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewFavourite, View lastline,
      ImageView managerProfilePicBackPlaceholder, RelativeLayout managerProfilePicLayout,
      LinearLayout parentLayoutTopc, CustomTextView_Regular peopleDesignation,
      ConstraintLayout peopleLayout, CustomTextView_Regular peopleLocation,
      CircleImageView peopleProfilePic, RelativeLayout rLayoutFavorite,
      CustomTextView_Regular textViewPeopleTag,
      CustomTextView_Semibold textViewPeopleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFavourite = imageViewFavourite;
    this.lastline = lastline;
    this.managerProfilePicBackPlaceholder = managerProfilePicBackPlaceholder;
    this.managerProfilePicLayout = managerProfilePicLayout;
    this.parentLayoutTopc = parentLayoutTopc;
    this.peopleDesignation = peopleDesignation;
    this.peopleLayout = peopleLayout;
    this.peopleLocation = peopleLocation;
    this.peopleProfilePic = peopleProfilePic;
    this.rLayoutFavorite = rLayoutFavorite;
    this.textViewPeopleTag = textViewPeopleTag;
    this.textViewPeopleTitle = textViewPeopleTitle;
  }

  /**
   * Returns the value last stored by setCallback, or null before any call; the other getters below
   * work the same way for their fields.
   */
  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @Nullable
  public TopData getItem() {
    return mItem;
  }

  @Nullable
  public TopItem getParentItem() {
    return mParentItem;
  }

  @Nullable
  public Picasso getPicasso() {
    return mPicasso;
  }

  /**
   * Implementations store the value in the protected field that the matching getter reads, and may
   * schedule a rebind.
   */
  public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

  public abstract void setContext(@Nullable Context context);

  public abstract void setItem(@Nullable TopData item);

  public abstract void setParentItem(@Nullable TopItem parentItem);

  public abstract void setPicasso(@Nullable Picasso picasso);

  /**
   * Uses the app-wide default binding component. With attachToRoot true the row is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static SfListItemPeopleTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfListItemPeopleTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemPeopleTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfListItemPeopleTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_people_top_search, null, false, component);
  }

  /**
   * Both deprecated forms take an explicit component, and every inflate path ends in
   * inflateInternal with this row's layout id.
   */
  @NonNull
  @Deprecated
  public static SfListItemPeopleTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListItemPeopleTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_people_top_search, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static SfListItemPeopleTopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemPeopleTopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfListItemPeopleTopSearchBinding)bind(component, view, R.layout.sf_list_item_people_top_search);
  }
}
