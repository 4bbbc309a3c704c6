/*
 * Declares the typed view holder for the attached-files list layout: seven public final views
 * handed in by a subclass constructor, plus static factories that inflate that layout or bind an
 * already inflated view. The layout declares no bound variables, so callers only read these view
 * fields after creation. The non-deprecated inflate and bind overloads fill in DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout resource to
 * ViewDataBinding.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentContentAttachedFilesListBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  protected SfFragmentContentAttachedFilesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      RelativeLayout backbuttonAction, RelativeLayout container, RecyclerView filesRecyclerView,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar, RelativeLayout topBarLayoutsection1) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.backbuttonAction = backbuttonAction;
    this.container = container;
    this.filesRecyclerView = filesRecyclerView;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
  }

  @NonNull
  public static SfFragmentContentAttachedFilesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, routed through the
    // component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentAttachedFilesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given, LayoutInflater uses it to build layout params for the inflated tree even
    // if attachToRoot is false.
    return ViewDataBinding.<SfFragmentContentAttachedFilesListBinding>inflateInternal(inflater, R.layout.sf_fragment_content_attached_files_list, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentAttachedFilesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentAttachedFilesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached with no parent, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<SfFragmentContentAttachedFilesListBinding>inflateInternal(inflater, R.layout.sf_fragment_content_attached_files_list, null, false, component);
  }

  @NonNull
  public static SfFragmentContentAttachedFilesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentAttachedFilesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for view, and the result is
    // cast to this type, so view must be the root of this layout.
    return (SfFragmentContentAttachedFilesListBinding)bind(component, view, R.layout.sf_fragment_content_attached_files_list);
  }
}
