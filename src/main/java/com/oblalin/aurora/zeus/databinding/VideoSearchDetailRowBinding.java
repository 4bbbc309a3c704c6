/*
 * Gives typed access to the views of the video search result row and holds its
 * VideoSearchListOfItem data variable. A caller either inflates a new row through one of the
 * inflate overloads, which all end in ViewDataBinding.inflateInternal with the row's layout
 * resource, or wraps a row view that already exists with bind. The overloads without a component
 * pass DataBindingUtil's default component. The concrete subclass supplies the views to the
 * constructor and implements setData, and getData returns whatever that subclass stored in mData.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Generated binding for the video_search_detail_row layout. Each final field is the view with
 * the matching ID, and parentLayout is the layout root.
 */
public abstract class VideoSearchDetailRowBinding extends ViewDataBinding {
  @NonNull
  public final SimpplrImageView imagePreview;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final CustomTextView_Semibold textFileName;

  @NonNull
  public final CustomTextView_Regular textFileSize;

  @NonNull
  public final CustomTextView_Regular textVideoSize;

  @NonNull
  public final View view;

  /**
   * The last value given to setData, or null until one is given; getData reads it.
   */
  protected VideoSearchListOfItem mData;

  protected VideoSearchDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpplrImageView imagePreview, ConstraintLayout parentLayout, View progressLayout,
      CustomTextView_Semibold textFileName, CustomTextView_Regular textFileSize,
      CustomTextView_Regular textVideoSize, View view) {
    // The subclass passes a local field count of 0, so the base class tracks no observable fields
    // for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.parentLayout = parentLayout;
    this.progressLayout = progressLayout;
    this.textFileName = textFileName;
    this.textFileSize = textFileSize;
    this.textVideoSize = textVideoSize;
    this.view = view;
  }

  /**
   * Implementations decide whether storing the value also schedules a rebind.
   */
  public abstract void setData(@Nullable VideoSearchListOfItem data);

  @Nullable
  public VideoSearchListOfItem getData() {
    return mData;
  }

  @NonNull
  public static VideoSearchDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload, so root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSearchDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, as the overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated root of video_search_detail_row.
    return ViewDataBinding.<VideoSearchDetailRowBinding>inflateInternal(inflater, R.layout.video_search_detail_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoSearchDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached row, which the caller must add to a
    // parent itself.
    return ViewDataBinding.<VideoSearchDetailRowBinding>inflateInternal(inflater, R.layout.video_search_detail_row, null, false, component);
  }

  /**
   * For a view already inflated from video_search_detail_row, such as a recycled row.
   */
  public static VideoSearchDetailRowBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSearchDetailRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the row's layout ID makes the static helper return this layout's
    // binding type.
    return (VideoSearchDetailRowBinding)bind(component, view, R.layout.video_search_detail_row);
  }
}
