/*
 * Declares the binding for an event row in search results, backed by
 * R.layout.sf_list_item_search_type_event. It exposes the row's five views and three bound
 * variables: a click callback, a Context and a Recent_search record. The setters for those
 * variables are abstract, so a subclass implements them. Rows are created with the inflate
 * overloads or attached to an existing view with bind.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemSearchTypeEventBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout eventImageLayout;

  @NonNull
  public final CustomTextView_Regular monthDate;

  @NonNull
  public final CustomTextView_Bold_Event monthMonth;

  @NonNull
  public final CustomTextView_Semibold textViewContentTitle;

  /**
   * Holds the last value passed to setCallback, and stays null until then.
   */
  protected IRecyclerViewClickListener mCallback;

  protected Context mContext;

  /**
   * The search record shown in this row; getData returns it as last set.
   */
  protected Recent_search mData;

  /**
   * Stores the views found in the inflated layout. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected SfListItemSearchTypeEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, LinearLayout eventImageLayout,
      CustomTextView_Regular monthDate, CustomTextView_Bold_Event monthMonth,
      CustomTextView_Semibold textViewContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.eventImageLayout = eventImageLayout;
    this.monthDate = monthDate;
    this.monthMonth = monthMonth;
    this.textViewContentTitle = textViewContentTitle;
  }

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @Nullable
  public Recent_search getData() {
    return mData;
  }

  /**
   * Left to the subclass, which decides whether a change schedules a rebind; the getters read the
   * same protected fields.
   */
  public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

  public abstract void setContext(@Nullable Context context);

  public abstract void setData(@Nullable Recent_search data);

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static SfListItemSearchTypeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfListItemSearchTypeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component, and both paths end in inflateInternal with
   * this row's layout id.
   */
  @NonNull
  @Deprecated
  public static SfListItemSearchTypeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfListItemSearchTypeEventBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_event, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SfListItemSearchTypeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfListItemSearchTypeEventBinding>inflateInternal(inflater, R.layout.sf_list_item_search_type_event, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SfListItemSearchTypeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemSearchTypeEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfListItemSearchTypeEventBinding)bind(component, view, R.layout.sf_list_item_search_type_event);
  }
}
