/*
 * Declares the binding for the content files section: final references to
 * attachedFileTextViewCount, filesRecyclerView and showallTextView, plus a bindable PageViewModel
 * named filesview. setFilesview is left to a concrete subclass, and getFilesview returns the
 * stored model. The static inflate and bind factories all target the fragment_content_files
 * layout. When no binding component is given, they use the default one.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentContentFilesBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular attachedFileTextViewCount;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final CustomTextView_Regular showallTextView;

  @Bindable
  protected PageViewModel mFilesview;

  protected FragmentContentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView_Regular attachedFileTextViewCount, RecyclerView filesRecyclerView,
      CustomTextView_Regular showallTextView) {
    // Subclasses pass the mapped views in this parameter order, and each is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachedFileTextViewCount = attachedFileTextViewCount;
    this.filesRecyclerView = filesRecyclerView;
    this.showallTextView = showallTextView;
  }

  public abstract void setFilesview(@Nullable PageViewModel filesview);

  @Nullable
  public PageViewModel getFilesview() {
    // Returns the most recently set model, or null.
    return mFilesview;
  }

  @NonNull
  public static FragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with root null and attachToRoot false, so the caller attaches the result itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated section to root, so root must then not be null.
    return (FragmentContentFilesBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_files, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentFilesBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_files, null, false, component);
  }

  public static FragmentContentFilesBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from fragment_content_files.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContentFilesBinding)bind(component, view, com.oblalin.aurora.zeus.R.layout.fragment_content_files);
  }
}
