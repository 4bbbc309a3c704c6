/*
 * Holds final references to the seven views of the attached-files list layout and provides static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_content_attached_files_list layout. Both bind
 * overloads attach a binding to a view already inflated from that layout. When no binding
 * component is passed, they use the default one. The layout declares no variables, so the class
 * exposes views only.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentContentAttachedFilesListBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final TextView textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  protected FragmentContentAttachedFilesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      RelativeLayout backbuttonAction, RelativeLayout container, RecyclerView filesRecyclerView,
      TextView textviewHeader, Toolbar toolbar, RelativeLayout topBarLayoutsection1) {
    // Subclasses pass views already cast from their mapped slots, and each field is set once here.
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
  public static FragmentContentAttachedFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes its component from DataBindingUtil.getDefaultComponent(), which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentAttachedFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (root null, attachToRoot false), so the caller must add the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentAttachedFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root and root must not be null.
    return (FragmentContentAttachedFilesListBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_attached_files_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentAttachedFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentAttachedFilesListBinding)ViewDataBinding.inflateInternal(inflater, com.oblalin.aurora.zeus.R.layout.fragment_content_attached_files_list, null, false, component);
  }

  /**
   * Expects the root view of a layout inflated from fragment_content_attached_files_list.
   */
  public static FragmentContentAttachedFilesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentAttachedFilesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentAttachedFilesListBinding)bind(component, view, com.oblalin.aurora.zeus.R.layout.fragment_content_attached_files_list);
  }
}
