/*
 * Declares typed handles for the views of the sf_fragment_auto_complete_search layout, plus static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sf_fragment_auto_complete_search, and uses DataBindingUtil's default component when
 * none is given. A concrete subclass locates the views and passes them through the protected
 * constructor. There are no bindable variables, so the binding only exposes views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentAutoCompleteSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appsLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomNestedScrollView parentScroll;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final PullRefreshLayout pullToRefreshSearch;

  @NonNull
  public final CustomRecyclerView rvSearch;

  @NonNull
  public final View topBorder;

  @NonNull
  public final CustomTextView_Semibold tvSeeMoreResult;

  @NonNull
  public final View view;

  /**
   * Stores each view handed in by the subclass. The fields are final, so each handle stays fixed
   * to the one inflated view tree for the life of the binding.
   */
  protected SfFragmentAutoCompleteSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appsLayout, ConstraintLayout layout, RecyclerView list,
      CustomNestedScrollView parentScroll, ProgressBar progressBarTopDetail,
      PullRefreshLayout pullToRefreshSearch, CustomRecyclerView rvSearch, View topBorder,
      CustomTextView_Semibold tvSeeMoreResult, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsLayout = appsLayout;
    this.layout = layout;
    this.list = list;
    this.parentScroll = parentScroll;
    this.progressBarTopDetail = progressBarTopDetail;
    this.pullToRefreshSearch = pullToRefreshSearch;
    this.rvSearch = rvSearch;
    this.topBorder = topBorder;
    this.tvSeeMoreResult = tvSeeMoreResult;
    this.view = view;
  }

  @NonNull
  public static SfFragmentAutoCompleteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static SfFragmentAutoCompleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentAutoCompleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentAutoCompleteSearchBinding>inflateInternal(inflater, R.layout.sf_fragment_auto_complete_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentAutoCompleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false means the inflated root gets no layout
    // parameters from a container.
    return ViewDataBinding.<SfFragmentAutoCompleteSearchBinding>inflateInternal(inflater, R.layout.sf_fragment_auto_complete_search, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one. The view must be
   * the root of sf_fragment_auto_complete_search.
   */
  public static SfFragmentAutoCompleteSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentAutoCompleteSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfFragmentAutoCompleteSearchBinding) ViewDataBinding.bind(component, view, R.layout.sf_fragment_auto_complete_search);
  }
}
