/*
 * Holds typed references to the views of the content card layout and provides the static entry
 * points that inflate the layout or attach to one already inflated. Overloads without a component
 * add DataBindingUtil's default component and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Which concrete subclass is built, and therefore which views exist, depends
 * on the layout variant that is inflated. The six @Nullable views, the event date/time block and
 * the description, are null in the variant that lacks them, so callers must check them before use.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfContentAdapterLayoutNewdesignBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular buttonContentType;

  @NonNull
  public final CustomTextView_Semibold buttonMustread;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Null when the inflated variant has no event date range block.
   */
  @Nullable
  public final LinearLayout eventDateFromToParent;

  @Nullable
  public final CustomTextView_Regular eventFromToDate;

  @Nullable
  public final CustomTextView_Regular eventFromToTime;

  /**
   * Wraps the event date and time rows and is null in the same variant as them.
   */
  @Nullable
  public final RelativeLayout eventTimeDateUI;

  @Nullable
  public final LinearLayout eventTimeFromToParent;

  @NonNull
  public final FrameLayout frameimagePlaceHolder;

  @NonNull
  public final FrameLayout frameimageTitleMain;

  @NonNull
  public final ImageView imageTitleMain;

  @NonNull
  public final ImageView imageViewFavourite;

  @NonNull
  public final ImageView imageviewPlaceHolder;

  @NonNull
  public final LinearLayout lmainLayout;

  @NonNull
  public final CustomTextView_Light_Event_Bottom monthDate;

  @NonNull
  public final CustomTextView_Bold_Event monthMonth;

  @NonNull
  public final LinearLayout rLayoutFavorite;

  @NonNull
  public final LinearLayout rLayoutOthers;

  @NonNull
  public final CustomTextView_Semibold textViewContentTitle;

  @NonNull
  public final CustomTextView_Regular textViewDate;

  /**
   * Present only in the variant that includes the description text. Otherwise it is null.
   */
  @Nullable
  public final CustomTextView_Regular textViewDescription;

  /**
   * Receives views already located and cast by a subclass, in this parameter order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected SfContentAdapterLayoutNewdesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular buttonContentType,
      CustomTextView_Semibold buttonMustread, LinearLayout dateLayout,
      LinearLayout eventDateFromToParent, CustomTextView_Regular eventFromToDate,
      CustomTextView_Regular eventFromToTime, RelativeLayout eventTimeDateUI,
      LinearLayout eventTimeFromToParent, FrameLayout frameimagePlaceHolder,
      FrameLayout frameimageTitleMain, ImageView imageTitleMain, ImageView imageViewFavourite,
      ImageView imageviewPlaceHolder, LinearLayout lmainLayout, CustomTextView_Light_Event_Bottom monthDate,
      CustomTextView_Bold_Event monthMonth, LinearLayout rLayoutFavorite,
      LinearLayout rLayoutOthers, CustomTextView_Semibold textViewContentTitle,
      CustomTextView_Regular textViewDate, CustomTextView_Regular textViewDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContentType = buttonContentType;
    this.buttonMustread = buttonMustread;
    this.dateLayout = dateLayout;
    this.eventDateFromToParent = eventDateFromToParent;
    this.eventFromToDate = eventFromToDate;
    this.eventFromToTime = eventFromToTime;
    this.eventTimeDateUI = eventTimeDateUI;
    this.eventTimeFromToParent = eventTimeFromToParent;
    this.frameimagePlaceHolder = frameimagePlaceHolder;
    this.frameimageTitleMain = frameimageTitleMain;
    this.imageTitleMain = imageTitleMain;
    this.imageViewFavourite = imageViewFavourite;
    this.imageviewPlaceHolder = imageviewPlaceHolder;
    this.lmainLayout = lmainLayout;
    this.monthDate = monthDate;
    this.monthMonth = monthMonth;
    this.rLayoutFavorite = rLayoutFavorite;
    this.rLayoutOthers = rLayoutOthers;
    this.textViewContentTitle = textViewContentTitle;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
  }

  @NonNull
  public static SfContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent while keeping attachToRoot false lets the inflater apply the parent's
    // layout params, and leaves adding the view to the caller, as list adapters need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null root the layout_ attributes on the root view have no parent to resolve against,
    // so they are dropped.
    return ViewDataBinding.<SfContentAdapterLayoutNewdesignBinding>inflateInternal(inflater, R.layout.sf_content_adapter_layout_newdesign, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SfContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SfContentAdapterLayoutNewdesignBinding>inflateInternal(inflater, R.layout.sf_content_adapter_layout_newdesign, root, attachToRoot, _bindingComponent);
  }

  /**
   * For a view inflated elsewhere from this layout, for example by a plain LayoutInflater.
   */
  public static SfContentAdapterLayoutNewdesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfContentAdapterLayoutNewdesignBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id passed here picks which binding class is built, so the view must come from
    // sf_content_adapter_layout_newdesign.
    return (SfContentAdapterLayoutNewdesignBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.sf_content_adapter_layout_newdesign);
  }
}
