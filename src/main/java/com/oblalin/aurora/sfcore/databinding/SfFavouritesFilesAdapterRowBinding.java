/*
 * Holds typed references to the views of the sf_favourites_files_adapter_row layout and creates
 * such a binding either by inflating that layout or by binding to a row that is already inflated.
 * The layout declares no variables, so callers read and change the exposed views directly, for
 * example setting a preview image or the title text. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFavouritesFilesAdapterRowBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, which fixes the references for
   * the binding's lifetime.
   */
  public final RelativeLayout errorLayout;

  public final CustomTextView_Regular fileExtension;

  public final FrameLayout frameimageTitleMain;

  public final ImageView imageFilePreview;

  public final ImageView imageFilePreviewFile;

  public final ImageView imageViewFavourite;

  public final ImageView imageViewUpload;

  public final ImageView imgArrow;

  public final LinearLayout parentLayout;

  public final RelativeLayout rLayoutFavorite;

  public final RelativeLayout rLayoutOthers;

  public final CustomTextView_Regular textViewFileSize;

  public final CustomTextView_Semibold textViewTitlText;

  public final CustomTextView_Semibold textvIewFileTag;

  /**
   * Views arrive in field-declaration order. Several parameters share a type: five ImageViews,
   * three RelativeLayouts, two Regular and two Semibold text views. Swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  protected SfFavouritesFilesAdapterRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorLayout, CustomTextView_Regular fileExtension,
      FrameLayout frameimageTitleMain, ImageView imageFilePreview, ImageView imageFilePreviewFile,
      ImageView imageViewFavourite, ImageView imageViewUpload, ImageView imgArrow,
      LinearLayout parentLayout, RelativeLayout rLayoutFavorite, RelativeLayout rLayoutOthers,
      CustomTextView_Regular textViewFileSize, CustomTextView_Semibold textViewTitlText,
      CustomTextView_Semibold textvIewFileTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.fileExtension = fileExtension;
    this.frameimageTitleMain = frameimageTitleMain;
    this.imageFilePreview = imageFilePreview;
    this.imageFilePreviewFile = imageFilePreviewFile;
    this.imageViewFavourite = imageViewFavourite;
    this.imageViewUpload = imageViewUpload;
    this.imgArrow = imgArrow;
    this.parentLayout = parentLayout;
    this.rLayoutFavorite = rLayoutFavorite;
    this.rLayoutOthers = rLayoutOthers;
    this.textViewFileSize = textViewFileSize;
    this.textViewTitlText = textViewTitlText;
    this.textvIewFileTag = textvIewFileTag;
  }

  public static SfFavouritesFilesAdapterRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFavouritesFilesAdapterRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null as the parent means the row's root layout attributes are not resolved against
    // any parent; the three-argument overload lets a caller supply one.
    return ViewDataBinding.<SfFavouritesFilesAdapterRowBinding>inflateInternal(inflater, R.layout.sf_favourites_files_adapter_row, null, false, component);
  }

  public static SfFavouritesFilesAdapterRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFavouritesFilesAdapterRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the row is added to root during inflation, and the returned binding
    // still refers to the inflated row.
    return ViewDataBinding.<SfFavouritesFilesAdapterRowBinding>inflateInternal(inflater, R.layout.sf_favourites_files_adapter_row, root, attachToRoot, component);
  }

  public static SfFavouritesFilesAdapterRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFavouritesFilesAdapterRowBinding bind(View view,
      Object component) {
    // The view must come from sf_favourites_files_adapter_row; the layout id selects the binding
    // class, and the result is cast back to this type.
    return (SfFavouritesFilesAdapterRowBinding)bind(component, view, R.layout.sf_favourites_files_adapter_row);
  }
}
