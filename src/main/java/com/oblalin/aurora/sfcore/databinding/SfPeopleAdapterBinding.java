/*
 * Base binding for the sf_people_adapter layout. It holds final references to the layout's views,
 * set once through the constructor, and offers static factories that either inflate that layout or
 * attach to an already inflated view. It declares no bindable variables. Each factory without a
 * component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(), and that overload calls the ViewDataBinding helper with
 * the layout id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfPeopleAdapterBinding extends ViewDataBinding {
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
  public final LinearLayout peopleLayout;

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
   * Called by a subclass with views already looked up. _localFieldCount is handed to
   * ViewDataBinding unchanged, and each view reference is stored as given.
   */
  protected SfPeopleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFavourite, View lastline, ImageView managerProfilePicBackPlaceholder,
      RelativeLayout managerProfilePicLayout, LinearLayout parentLayoutTopc,
      CustomTextView_Regular peopleDesignation, LinearLayout peopleLayout,
      CustomTextView_Regular peopleLocation, CircleImageView peopleProfilePic,
      RelativeLayout rLayoutFavorite, CustomTextView_Regular textViewPeopleTag,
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

  @NonNull
  public static SfPeopleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPeopleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters apply; use the
    // three-argument form to supply a parent.
    return ViewDataBinding.<SfPeopleAdapterBinding>inflateInternal(inflater, R.layout.sf_people_adapter, null, false, component);
  }

  @NonNull
  public static SfPeopleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPeopleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SfPeopleAdapterBinding>inflateInternal(inflater, R.layout.sf_people_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static SfPeopleAdapterBinding bind(@NonNull View view) {
    // Binds to a view already inflated from sf_people_adapter rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfPeopleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the ViewDataBinding helper returning a binding for this layout id.
    return (SfPeopleAdapterBinding)bind(component, view, R.layout.sf_people_adapter);
  }
}
