/*
 * Provides typed references to the views of the sf_file_detail_edit_detail layout, among them two
 * EditTexts, an AppCompatSpinner, a CustomScrollView and a Toolbar, plus one VideoEditViewModel
 * variable. The constructor only stores each view. The model lives in mFileEditViewModel: it is
 * written through the abstract setFileEditViewModel and read back by getFileEditViewModel. The
 * static inflate and bind factories build the binding for R.layout.sf_file_detail_edit_detail,
 * using DataBindingUtil.getDefaultComponent() unless a component is supplied.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel;
import com.oblalin.aurora.sfcore.views.CustomScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFileDetailEditDetailBinding extends ViewDataBinding {
  public final Button backBtn;

  public final RelativeLayout backbuttonAction;

  public final EditText edDescription;

  public final EditText edFileName;

  public final AppCompatSpinner languageOptions;

  public final CustomScrollView nestedscroll;

  public final CustomTextView_Regular textViewLanguageHint;

  public final CustomTextView_Semibold textViewSave;

  public final CustomTextView_Semibold textviewHeader;

  public final Toolbar toolbar;

  public final RelativeLayout topBarLayoutsection1;

  /**
   * Starts null and is read by getFileEditViewModel, so it holds only what a setFileEditViewModel
   * implementation stored.
   */
  protected VideoEditViewModel mFileEditViewModel;

  /**
   * Views are passed in field-declaration order. The two EditTexts, the two RelativeLayouts and
   * the two Semibold text views share types, so a swapped argument compiles and binds the wrong
   * view.
   */
  protected SfFileDetailEditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backBtn, RelativeLayout backbuttonAction, EditText edDescription,
      EditText edFileName, AppCompatSpinner languageOptions, CustomScrollView nestedscroll,
      CustomTextView_Regular textViewLanguageHint, CustomTextView_Semibold textViewSave,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar, RelativeLayout topBarLayoutsection1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backbuttonAction = backbuttonAction;
    this.edDescription = edDescription;
    this.edFileName = edFileName;
    this.languageOptions = languageOptions;
    this.nestedscroll = nestedscroll;
    this.textViewLanguageHint = textViewLanguageHint;
    this.textViewSave = textViewSave;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
  }

  /**
   * Abstract, so the concrete binding decides how a new model marks views for rebinding. It must
   * also assign mFileEditViewModel for getFileEditViewModel to return the model.
   */
  public abstract void setFileEditViewModel(VideoEditViewModel fileEditViewModel);

  public VideoEditViewModel getFileEditViewModel() {
    return mFileEditViewModel;
  }

  public static SfFileDetailEditDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFileDetailEditDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<SfFileDetailEditDetailBinding>inflateInternal(inflater, R.layout.sf_file_detail_edit_detail, null, false, component);
  }

  public static SfFileDetailEditDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFileDetailEditDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the layout is added to root as part of inflation.
    return ViewDataBinding.<SfFileDetailEditDetailBinding>inflateInternal(inflater, R.layout.sf_file_detail_edit_detail, root, attachToRoot, component);
  }

  public static SfFileDetailEditDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFileDetailEditDetailBinding bind(View view, Object component) {
    // The view must have been inflated from sf_file_detail_edit_detail; the layout id chooses the
    // binding class, and the cast narrows the result.
    return (SfFileDetailEditDetailBinding)bind(component, view, R.layout.sf_file_detail_edit_detail);
  }
}
