/*
 * Declares the typed view holder for the sf_apps_fragment layout. It holds final references to the
 * layout's views, a bindable AppsViewModel slot, and static factories that inflate or bind that
 * layout. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.sf_apps_fragment. The concrete subclass
 * supplies setViewModel and performs the view updates, while this class only stores the views and
 * returns the last stored model from getViewModel.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Abstract, so setViewModel and all rebinding logic live in a subclass; callers hold this type and
 * normally obtain instances through the static factories below.
 */
public abstract class SfAppsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SfSkeletonAppsBinding includeSkeleton;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected AppsViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and stores them in the final fields;
   * _localFieldCount is the number of observable slots the subclass tracks, handed on to the base
   * class.
   */
  protected SfAppsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SfSkeletonAppsBinding includeSkeleton, CustomTextView_Semibold noresultstextview,
      CustomTextView_Regular noresultstextviewText, RelativeLayout rLayoutNodataAvailable,
      CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout,
      RelativeLayout relativelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSkeleton = includeSkeleton;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativelayout = relativelayout;
  }

  public abstract void setViewModel(@Nullable AppsViewModel viewModel);

  @Nullable
  public AppsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SfAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfAppsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, and the layout id decides which view tree is built.
    return ViewDataBinding.<SfAppsFragmentBinding>inflateInternal(inflater, R.layout.sf_apps_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfAppsFragmentBinding>inflateInternal(inflater, R.layout.sf_apps_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SfAppsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sf_apps_fragment instead of inflating a new one.
    return (SfAppsFragmentBinding)bind(component, view, R.layout.sf_apps_fragment);
  }
}
