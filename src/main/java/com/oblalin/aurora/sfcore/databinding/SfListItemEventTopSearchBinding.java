/*
 * Defines the common binding API for the event search row layout sf_list_item_event_top_search. It
 * holds public references to the row's views, five bindable variables whose setters a subclass
 * implements, and static factories. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. Getters return
 * the stored fields directly, so they reflect the last setter call even before a rebind has run.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * A subclass supplies the view references through the constructor and implements the five setters;
 * this class only stores and exposes them.
 */
public abstract class SfListItemEventTopSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final CustomTextView_Light_Event_Bottom monthDate;

  @NonNull
  public final CustomTextView_Bold_Event monthMonth;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * SfListItemEventTopSearchBindingImpl passes null here because its layout has no such view, so
   * check for null before using it through that subclass.
   */
  @NonNull
  public final CustomTextView_Regular textViewDescription;

  @NonNull
  public final CustomTextView_Semibold tvContentTitle;

  @NonNull
  public final CustomTextView_Regular tvContentType;

  @NonNull
  public final CustomTextView_Regular tvModifyDate;

  /**
   * Bindable variables are protected so a subclass can read them while binding; assign them
   * through the setters so the subclass can schedule the matching rebind.
   */
  @Bindable
  protected Picasso mPicasso;

  @Bindable
  protected Context mContext;

  @Bindable
  protected IRecyclerViewClickListener mCallback;

  @Bindable
  protected TopData mItem;

  @Bindable
  protected Drawable mPlaceHolder;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * document passes 0.
   */
  protected SfListItemEventTopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDateLayout, CustomTextView_Light_Event_Bottom monthDate,
      CustomTextView_Bold_Event monthMonth, ConstraintLayout parentLayout,
      CustomTextView_Regular textViewDescription, CustomTextView_Semibold tvContentTitle,
      CustomTextView_Regular tvContentType, CustomTextView_Regular tvModifyDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDateLayout = llDateLayout;
    this.monthDate = monthDate;
    this.monthMonth = monthMonth;
    this.parentLayout = parentLayout;
    this.textViewDescription = textViewDescription;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvModifyDate = tvModifyDate;
  }

  public abstract void setPicasso(@Nullable Picasso picasso);

  @Nullable
  public Picasso getPicasso() {
    return mPicasso;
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

  @NonNull
  public static SfListItemEventTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemEventTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning: when true the new row is added to root, and root
    // may be null.
    return ViewDataBinding.<SfListItemEventTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_event_top_search, root, attachToRoot, component);
  }

  @NonNull
  public static SfListItemEventTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfListItemEventTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is returned detached.
    return ViewDataBinding.<SfListItemEventTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_event_top_search, null, false, component);
  }

  public static SfListItemEventTopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemEventTopSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result is cast to this binding type.
    return (SfListItemEventTopSearchBinding)bind(component, view, R.layout.sf_list_item_event_top_search);
  }
}
