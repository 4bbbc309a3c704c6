/*
 * Declares the binding for a search-list row that shows a person. It exposes the row's two
 * layouts, a circular profile image and a title. It also holds four bindable variables: a Picasso
 * instance, a click listener, a Context and a Recent_search record. Every setter is abstract and
 * each getter returns its stored field, so values reach the views only through the concrete
 * binding's setters. The static inflate and bind methods either build the binding from
 * sf_list_item_search_type_people or attach it to an existing view.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemSearchTypePeopleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profilePicImageLayout;

  @NonNull
  public final CustomTextView_Semibold textViewContentTitle;

  /**
   * Passed with the record's image URL when the profile image is bound. It is null until
   * setPicasso is called.
   */
  @Bindable
  protected Picasso mPicasso;

  /**
   * Receives the row's record when the row is tapped.
   */
  @Bindable
  protected IRecyclerViewClickListener mCallback;

  @Bindable
  protected Context mContext;

  /**
   * The record whose name and image URL the row shows.
   */
  @Bindable
  protected Recent_search mData;

  protected SfListItemSearchTypePeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, CircleImageView profileImage,
      RelativeLayout profilePicImageLayout, CustomTextView_Semibold textViewContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.profileImage = profileImage;
    this.profilePicImageLayout = profilePicImageLayout;
    this.textViewContentTitle = textViewContentTitle;
  }

  public abstract void setPicasso(@Nullable Picasso picasso);

  @Nullable
  public Picasso getPicasso() {
    return mPicasso;
  }

  public abstract void setCallback(@Nullable IRecyclerViewClickListener Callback);

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setData(@Nullable Recent_search data);

  @Nullable
  public Recent_search getData() {
    return mData;
  }

  @NonNull
  public static SfListItemSearchTypePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListItemSearchTypePeopleBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_people, root, attachToRoot, component);
  }

  @NonNull
  public static SfListItemSearchTypePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller adds
    // the view itself.
    return ViewDataBinding.<SfListItemSearchTypePeopleBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_people, null, false, component);
  }

  @NonNull
  public static SfListItemSearchTypePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypePeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (SfListItemSearchTypePeopleBinding)bind(component, view, R.layout.sf_list_item_search_type_people);
  }
}
