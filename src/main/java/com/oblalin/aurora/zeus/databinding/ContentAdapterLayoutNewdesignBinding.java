/*
 * Exposes typed references to the views of the content_adapter_layout_newdesign layout and creates
 * the binding by inflating that layout or by wrapping an inflated view. Overloads without a
 * component fill in DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with the layout id. The constructor is
 * protected, so a concrete subclass supplies the views. Some event and description fields are
 * annotated @Nullable, and code that uses them has to check for null.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for content_adapter_layout_newdesign. It holds 22 view fields, each assigned once in the
 * constructor and never reassigned; the event date/time and description views are null in the
 * default (phone) binding, which binds none of them.
 */
@SuppressWarnings("unused")
public abstract class ContentAdapterLayoutNewdesignBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular buttonContentType;

  @NonNull
  public final CustomTextView_Semibold buttonMustread;

  @NonNull
  public final LinearLayout contentTypeParent;

  @NonNull
  public final LinearLayout dateLayout;

  @Nullable
  public final LinearLayout eventDateFromToParent;

  @Nullable
  public final CustomTextView_Regular eventFromToDate;

  @Nullable
  public final CustomTextView_Regular eventFromToTime;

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
  public final RelativeLayout rLayoutFavorite;

  @NonNull
  public final LinearLayout rLayoutOthers;

  @NonNull
  public final CustomTextView_Semibold textViewContentTitle;

  @NonNull
  public final CustomTextView_Regular textViewDate;

  @Nullable
  public final CustomTextView_Regular textViewDescription;

  /**
   * Takes one argument per view field, in the same order as the fields.
   */
  protected ContentAdapterLayoutNewdesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular buttonContentType,
      CustomTextView_Semibold buttonMustread, LinearLayout contentTypeParent,
      LinearLayout dateLayout, LinearLayout eventDateFromToParent,
      CustomTextView_Regular eventFromToDate, CustomTextView_Regular eventFromToTime,
      RelativeLayout eventTimeDateUI, LinearLayout eventTimeFromToParent,
      FrameLayout frameimagePlaceHolder, FrameLayout frameimageTitleMain, ImageView imageTitleMain,
      ImageView imageViewFavourite, ImageView imageviewPlaceHolder, LinearLayout lmainLayout,
      CustomTextView_Light_Event_Bottom monthDate, CustomTextView_Bold_Event monthMonth,
      RelativeLayout rLayoutFavorite, LinearLayout rLayoutOthers,
      CustomTextView_Semibold textViewContentTitle, CustomTextView_Regular textViewDate,
      CustomTextView_Regular textViewDescription) {
    // The base class receives the local field count for observable tracking before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so a binding's view references never change
    // after construction.
    this.buttonContentType = buttonContentType;
    this.buttonMustread = buttonMustread;
    this.contentTypeParent = contentTypeParent;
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
  public static ContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ContentAdapterLayoutNewdesignBinding>inflateInternal(inflater, R.layout.content_adapter_layout_newdesign, null, false, component);
  }

  @NonNull
  public static ContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAdapterLayoutNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // All four inflate overloads end in this call or the one in the two-argument variant, and both
    // name the same layout resource.
    return ViewDataBinding.<ContentAdapterLayoutNewdesignBinding>inflateInternal(inflater, R.layout.content_adapter_layout_newdesign, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAdapterLayoutNewdesignBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must come from
    // content_adapter_layout_newdesign, because the base bind call is made with that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAdapterLayoutNewdesignBinding bind(@NonNull View view, Object component) {
    // The cast relies on the base call returning a binding for this layout's id.
    return (ContentAdapterLayoutNewdesignBinding)bind(component, view, R.layout.content_adapter_layout_newdesign);
  }
}
