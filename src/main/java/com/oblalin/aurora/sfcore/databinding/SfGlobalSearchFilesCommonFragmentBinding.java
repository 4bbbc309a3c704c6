/*
 * Holds typed references to the views of the sf_global_search_files_common_fragment layout, plus
 * one nullable Boolean variable, isNoData, that a subclass turns into view state. Callers get an
 * instance through the static inflate or bind factories, which all pass this layout id to
 * ViewDataBinding. The shorter overloads supply DataBindingUtil's default component. The view
 * fields are final and set once in the constructor, while the variable sits in a protected field
 * that getIsNoData returns.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Abstract because setIsNoData is left to a subclass; the one in this package stores the value and
 * requests a rebind.
 */
public abstract class SfGlobalSearchFilesCommonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relativelayout;

  /**
   * Null until setIsNoData runs; the subclass in this package treats null the same as false when
   * binding.
   */
  protected Boolean mIsNoData;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the seven views must be passed in the
   * declared order, since a swap between same-typed arguments would not exist here but a wrong
   * cast would fail.
   */
  protected SfGlobalSearchFilesCommonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
      ImageView imageViewRefresh, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, RelativeLayout rLayoutNodataAvailable,
      CustomRecyclerView recyclerView, ConstraintLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.imageViewRefresh = imageViewRefresh;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.relativelayout = relativelayout;
  }

  public abstract void setIsNoData(@Nullable Boolean isNoData);

  @Nullable
  public Boolean getIsNoData() {
    return mIsNoData;
  }

  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfGlobalSearchFilesCommonFragmentBinding>inflateInternal(inflater, R.layout.sf_global_search_files_common_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfGlobalSearchFilesCommonFragmentBinding>inflateInternal(inflater, R.layout.sf_global_search_files_common_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SfGlobalSearchFilesCommonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for it, so the cast assumes view is
    // the root of this layout.
    return (SfGlobalSearchFilesCommonFragmentBinding)bind(component, view, R.layout.sf_global_search_files_common_fragment);
  }
}
