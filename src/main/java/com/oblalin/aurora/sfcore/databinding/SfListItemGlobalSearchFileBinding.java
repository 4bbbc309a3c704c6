/*
 * Declares the typed view handles and three bindable variables (a click callback, a FileListItem
 * and a Picasso instance) for the sf_list_item_global_search_file row layout. It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and
 * the concrete subclass returned there fills the view fields and implements the abstract setters.
 * Callers assign the variables through the setters; the getters only return the stored fields,
 * which the subclass reads when it writes values into the views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Subclasses must implement the three setters so that storing a variable also schedules a rebind.
 * The protected m-fields are the single storage shared by the getters and the subclass.
 */
public abstract class SfListItemGlobalSearchFileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular fileExtension;

  @NonNull
  public final FrameLayout frameimageTitleMain;

  @NonNull
  public final ImageView imageFilePreview;

  @NonNull
  public final ImageView imageFilePreviewFile;

  @NonNull
  public final ImageView imageViewFavourite;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout rLayoutFavorite;

  @NonNull
  public final RelativeLayout rLayoutOthers;

  @NonNull
  public final CustomTextView_Regular textViewFileSize;

  @NonNull
  public final CustomTextView_Semibold textViewTitlText;

  @NonNull
  public final CustomTextView_Semibold textvIewFileTag;

  @Bindable
  protected IRecyclerViewClickListener mCallback;

  @Bindable
  protected FileListItem mItem;

  @Bindable
  protected Picasso mPicasso;

  /**
   * Stores the eleven views resolved by the subclass in final fields, so each handle stays fixed
   * for the life of the binding; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected SfListItemGlobalSearchFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular fileExtension,
      FrameLayout frameimageTitleMain, ImageView imageFilePreview, ImageView imageFilePreviewFile,
      ImageView imageViewFavourite, ConstraintLayout parentLayout, RelativeLayout rLayoutFavorite,
      RelativeLayout rLayoutOthers, CustomTextView_Regular textViewFileSize,
      CustomTextView_Semibold textViewTitlText, CustomTextView_Semibold textvIewFileTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileExtension = fileExtension;
    this.frameimageTitleMain = frameimageTitleMain;
    this.imageFilePreview = imageFilePreview;
    this.imageFilePreviewFile = imageFilePreviewFile;
    this.imageViewFavourite = imageViewFavourite;
    this.parentLayout = parentLayout;
    this.rLayoutFavorite = rLayoutFavorite;
    this.rLayoutOthers = rLayoutOthers;
    this.textViewFileSize = textViewFileSize;
    this.textViewTitlText = textViewTitlText;
    this.textvIewFileTag = textvIewFileTag;
  }

  /**
   * Abstract so the subclass decides which views a new callback affects; the getter returns
   * whatever was last stored, null included.
   */
  public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

  @Nullable
  public IRecyclerViewClickListener getCallback() {
    return mCallback;
  }

  public abstract void setItem(@Nullable FileListItem item);

  @Nullable
  public FileListItem getItem() {
    return mItem;
  }

  public abstract void setPicasso(@Nullable Picasso picasso);

  @Nullable
  public Picasso getPicasso() {
    return mPicasso;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root may be null when the row has no
   * parent yet, and attachToRoot follows LayoutInflater's rules.
   */
  @NonNull
  public static SfListItemGlobalSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the row without a parent, because the overload it reaches passes a null root and false
   * for attaching.
   */
  @NonNull
  public static SfListItemGlobalSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfListItemGlobalSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here, tying this binding type to the sf_list_item_global_search_file
    // layout resource.
    return ViewDataBinding.<SfListItemGlobalSearchFileBinding>inflateInternal(inflater, R.layout.sf_list_item_global_search_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfListItemGlobalSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfListItemGlobalSearchFileBinding>inflateInternal(inflater, R.layout.sf_list_item_global_search_file, null, false, component);
  }

  /**
   * Binds a view already inflated from the same layout, using the default component.
   */
  public static SfListItemGlobalSearchFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfListItemGlobalSearchFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id to this class.
    return (SfListItemGlobalSearchFileBinding)bind(component, view, R.layout.sf_list_item_global_search_file);
  }
}
