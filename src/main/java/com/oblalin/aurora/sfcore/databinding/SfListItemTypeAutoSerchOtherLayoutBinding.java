/*
 * Declares the bound views and variables of a row that shows one Recent_search entry, with
 * abstract setters so the implementing class can mark its dirty bits and rebind. Static inflate
 * and bind methods create or attach a binding for the sf_list_item_type_auto_serch_other_layout
 * layout, using the default binding component unless one is passed.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemTypeAutoSerchOtherLayoutBinding extends ViewDataBinding {
  /**
   * The views are assigned once by the constructor. contentLayout has an id but no bound
   * expression.
   */
  public final RelativeLayout contentLayout;

  public final Simpplr_Round_Corner_ImageView_2dp imageTitleMain;

  public final RelativeLayout imageTitleMainLayout;

  public final ImageView ivLock;

  public final CustomTextView_Semibold textViewContentTitle;

  /**
   * The variables are kept here so the getters can return them; only the subclass setters write
   * them.
   */
  protected Picasso mPicasso;

  protected Drawable mPlaceHolder;

  protected IRecyclerViewClickListener mCallback;

  protected Context mContext;

  protected Recent_search mData;

  /**
   * Takes views already found by the subclass. _localFieldCount is the number of observable fields
   * watched.
   */
  protected SfListItemTypeAutoSerchOtherLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout,
      Simpplr_Round_Corner_ImageView_2dp imageTitleMain, RelativeLayout imageTitleMainLayout,
      ImageView ivLock, CustomTextView_Semibold textViewContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageTitleMain = imageTitleMain;
    this.imageTitleMainLayout = imageTitleMainLayout;
    this.ivLock = ivLock;
    this.textViewContentTitle = textViewContentTitle;
  }

  public abstract void setPicasso(Picasso Picasso);

  public Picasso getPicasso() {
    return mPicasso;
  }

  public abstract void setPlaceHolder(Drawable PlaceHolder);

  public Drawable getPlaceHolder() {
    return mPlaceHolder;
  }

  public abstract void setCallback(IRecyclerViewClickListener Callback);

  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  public abstract void setContext(Context Context);

  public Context getContext() {
    return mContext;
  }

  public abstract void setData(Recent_search data);

  public Recent_search getData() {
    return mData;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  public static SfListItemTypeAutoSerchOtherLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemTypeAutoSerchOtherLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_list_item_type_auto_serch_other_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static SfListItemTypeAutoSerchOtherLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemTypeAutoSerchOtherLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_list_item_type_auto_serch_other_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the component variant requires that the
   * view came from this layout.
   */
  public static SfListItemTypeAutoSerchOtherLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemTypeAutoSerchOtherLayoutBinding bind(View view,
      Object component) {
    return (SfListItemTypeAutoSerchOtherLayoutBinding)bind(component, view, R.layout.sf_list_item_type_auto_serch_other_layout);
  }
}
