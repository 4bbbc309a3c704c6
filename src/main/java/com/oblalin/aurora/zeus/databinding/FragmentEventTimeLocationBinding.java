/*
 * Declares the abstract data-binding class for the event time and location layout, holding typed
 * references to seven of its views and a nullable PageViewModel variable. A concrete subclass
 * fills the view fields through the protected constructor and implements setEventTimeLocation. The
 * static inflate and bind methods create or attach a binding. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones, which pass this layout's id to the
 * ViewDataBinding helpers.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

/**
 * Binding for R.layout.fragment_event_time_location.
 */
public abstract class FragmentEventTimeLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout eventDateTimezone;

  @NonNull
  public final android.widget.LinearLayout eventDayMonthLayout;

  @NonNull
  public final android.widget.RelativeLayout eventLocationView;

  @NonNull
  public final android.widget.ImageView locationImageView;

  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular monthDate;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event monthMonth;

  @NonNull
  public final android.widget.ImageView rightArrowLocationImageView;

  /**
   * Written only by the subclass setter. getEventTimeLocation returns it as stored, so it stays
   * null until a model is set.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mEventTimeLocation;

  protected FragmentEventTimeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout eventDateTimezone,
      android.widget.LinearLayout eventDayMonthLayout,
      android.widget.RelativeLayout eventLocationView,
      android.widget.ImageView locationImageView,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular monthDate,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event monthMonth,
      android.widget.ImageView rightArrowLocationImageView) {
    // _localFieldCount is the number of observable slots the superclass tracks for change
    // notifications, so it must be passed before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDateTimezone = eventDateTimezone;
    this.eventDayMonthLayout = eventDayMonthLayout;
    this.eventLocationView = eventLocationView;
    this.locationImageView = locationImageView;
    this.monthDate = monthDate;
    this.monthMonth = monthMonth;
    this.rightArrowLocationImageView = rightArrowLocationImageView;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted.
   */
  public abstract void setEventTimeLocation(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel eventTimeLocation);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getEventTimeLocation() {
    return mEventTimeLocation;
  }

  @NonNull
  public static FragmentEventTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentEventTimeLocationBinding>inflateInternal(inflater, R.layout.fragment_event_time_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give the view no parent layout parameters and leave it unattached.
    return ViewDataBinding.<FragmentEventTimeLocationBinding>inflateInternal(inflater, R.layout.fragment_event_time_location, null, false, component);
  }

  public static FragmentEventTimeLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventTimeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so view should be the root of
    // fragment_event_time_location.
    return (FragmentEventTimeLocationBinding)bind(component, view, R.layout.fragment_event_time_location);
  }
}
