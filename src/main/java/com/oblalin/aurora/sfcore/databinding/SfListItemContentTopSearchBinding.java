/*
 * Declares the base binding for the top-search content row. It holds final references to the row's
 * views, five bindable variables (image loader, item, placeholder, context, click callback) and
 * static factories that inflate or bind the sf_list_item_content_top_search layout. The setters
 * are abstract, so a concrete subclass decides how each stored variable reaches the views; the
 * getters return whatever the last setter stored. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * The view fields are assigned once in the constructor; the bindable fields stay null until a
 * subclass setter stores a value.
 */
public abstract class SfListItemContentTopSearchBinding extends ViewDataBinding {
  @NonNull
  public final Simpplr_Round_Corner_ImageView_2dp imageTitleMain;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final CustomTextView_Regular textViewDescription;

  @NonNull
  public final CustomTextView_Semibold tvContentTitle;

  @NonNull
  public final CustomTextView_Regular tvContentType;

  @NonNull
  public final CustomTextView_Regular tvModifyDate;

  @Bindable
  protected Picasso mPicasso;

  @Bindable
  protected TopData mItem;

  @Bindable
  protected Drawable mPlaceHolder;

  @Bindable
  protected Context mContext;

  @Bindable
  protected IRecyclerViewClickListener mCallback;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected SfListItemContentTopSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Simpplr_Round_Corner_ImageView_2dp imageTitleMain,
      ConstraintLayout parentLayout, RelativeLayout rlImageLayout,
      CustomTextView_Regular textViewDescription, CustomTextView_Semibold tvContentTitle,
      CustomTextView_Regular tvContentType, CustomTextView_Regular tvModifyDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTitleMain = imageTitleMain;
    this.parentLayout = parentLayout;
    this.rlImageLayout = rlImageLayout;
    this.textViewDescription = textViewDescription;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvModifyDate = tvModifyDate;
  }

  /**
   * Abstract, so the subclass decides how a new value reaches the views; null is permitted by the
   * annotation.
   */
  public abstract void setPicasso(@Nullable Picasso picasso);

  /**
   * Each getter returns the last stored value, or null before any setter ran.
   */
  @Nullable
  public Picasso getPicasso() {
    return mPicasso;
  }

  public abstract void setItem(@Nullable TopData item);

  @Nullable
  public TopData getItem() {
    return mItem;
  }

  public abstract void setPlaceHolder(@Nullable Drawable placeHolder);

  @Nullable
  public Drawable getPlaceHolder() {
    return mPlaceHolder;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the row is not added
   * to it.
   */
  @NonNull
  public static SfListItemContentTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemContentTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and returns the binding that the component creates for that
    // layout.
    return ViewDataBinding.<SfListItemContentTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_content_top_search, root, attachToRoot, component);
  }

  @NonNull
  public static SfListItemContentTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemContentTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<SfListItemContentTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_content_top_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static SfListItemContentTopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemContentTopSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the component which binding class to build for the given view.
    return (SfListItemContentTopSearchBinding)bind(component, view, R.layout.sf_list_item_content_top_search);
  }
}
