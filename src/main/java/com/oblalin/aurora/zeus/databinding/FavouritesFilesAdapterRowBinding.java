/*
 * Declares typed references to the views of the favourites file row layout and the static entry
 * points that create or attach a binding for it. Each convenience bind or inflate overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload taking a component. That overload
 * calls ViewDataBinding.bind or inflateInternal with R.layout.favourites_files_adapter_row and
 * casts the result to this class. The fields are final and set once in the constructor, which a
 * concrete subclass calls with the views it located; no bindable variables are declared, so the
 * class exposes views only.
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
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class FavouritesFilesAdapterRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorLayout;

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
  public final ImageView imageViewUpload;

  /**
   * The layout's root view; the implementation takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final LinearLayout parentLayout;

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

  /**
   * Parameters follow the alphabetical field order, not the layout's order, so a subclass must
   * pass each view to its matching parameter; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FavouritesFilesAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout errorLayout, CustomTextView_Regular fileExtension, FrameLayout frameimageTitleMain,
      ImageView imageFilePreview, ImageView imageFilePreviewFile, ImageView imageViewFavourite,
      ImageView imageViewUpload, LinearLayout parentLayout, RelativeLayout rLayoutFavorite,
      RelativeLayout rLayoutOthers, CustomTextView_Regular textViewFileSize,
      CustomTextView_Semibold textViewTitlText, CustomTextView_Semibold textvIewFileTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.fileExtension = fileExtension;
    this.frameimageTitleMain = frameimageTitleMain;
    this.imageFilePreview = imageFilePreview;
    this.imageFilePreviewFile = imageFilePreviewFile;
    this.imageViewFavourite = imageViewFavourite;
    this.imageViewUpload = imageViewUpload;
    this.parentLayout = parentLayout;
    this.rLayoutFavorite = rLayoutFavorite;
    this.rLayoutOthers = rLayoutOthers;
    this.textViewFileSize = textViewFileSize;
    this.textViewTitlText = textViewTitlText;
    this.textvIewFileTag = textvIewFileTag;
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FavouritesFilesAdapterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout params for the row's root view, and when
   * attachToRoot is true the row is also added to root.
   */
  public static FavouritesFilesAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouritesFilesAdapterRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this view's layout to a subclass of this binding.
    return (FavouritesFilesAdapterRowBinding)bind(component, view, R.layout.favourites_files_adapter_row);
  }

  @Deprecated
  public static FavouritesFilesAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FavouritesFilesAdapterRowBinding)inflateInternal(inflater, R.layout.favourites_files_adapter_row, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's XML layout width and height are not turned into params, so the
   * caller must supply params when adding the view.
   */
  public static FavouritesFilesAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouritesFilesAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return (FavouritesFilesAdapterRowBinding)inflateInternal(inflater, R.layout.favourites_files_adapter_row, null, false, component);
  }
}
