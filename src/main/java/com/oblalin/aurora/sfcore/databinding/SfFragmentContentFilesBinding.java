/*
 * Declares the typed holder for the content files section: two text views, a RecyclerView and a
 * bindable PageViewModel stored in mFilesview. Callers create it through the inflate or bind
 * factories, then pass the model to setFilesview, which a subclass implements to store it and
 * rebind. The non-deprecated factories add DataBindingUtil's default component and forward to the
 * deprecated ones, which hand the layout resource to ViewDataBinding.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentContentFilesBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular attachedFileTextViewCount;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextView;

  /**
   * Last model passed to setFilesview, null until set; getFilesview returns this reference as is.
   */
  @Bindable
  protected PageViewModel mFilesview;

  protected SfFragmentContentFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular attachedFileTextViewCount,
      RecyclerView filesRecyclerView, CustomTextView_Regular showallTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachedFileTextViewCount = attachedFileTextViewCount;
    this.filesRecyclerView = filesRecyclerView;
    this.showallTextView = showallTextView;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setFilesview(@Nullable PageViewModel filesview);

  @Nullable
  public PageViewModel getFilesview() {
    return mFilesview;
  }

  @NonNull
  public static SfFragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater uses it for the inflated tree's layout params even if
    // attachToRoot is false.
    return ViewDataBinding.<SfFragmentContentFilesBinding>inflateInternal(inflater, R.layout.sf_fragment_content_files, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent.
    return ViewDataBinding.<SfFragmentContentFilesBinding>inflateInternal(inflater, R.layout.sf_fragment_content_files, null, false, component);
  }

  @NonNull
  public static SfFragmentContentFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentFilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build, so view must be the root of
    // sf_fragment_content_files for the cast to hold.
    return (SfFragmentContentFilesBinding)bind(component, view, R.layout.sf_fragment_content_files);
  }
}
