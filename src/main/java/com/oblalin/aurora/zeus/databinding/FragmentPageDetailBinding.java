/*
 * Declares typed handles for the views of the fragment_page_detail layout, a slot for its
 * PageViewModel, and static entry points that inflate or bind that layout. The real binding work
 * is left to a subclass through setPageDetail. The inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.views.CustomNestedScrollView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentPageDetailBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  /**
   * contentLayout is a nested binding for an included layout, not a plain view, so it carries its
   * own variables and pending work.
   */
  @NonNull
  public final FragmentPageDetailViewBinding contentLayout;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView_Semibold noresultstextview;

  @NonNull
  public final CustomTextView_Regular noresultstextviewText;

  @NonNull
  public final ProgressBar progressBarTopDetail;

  @NonNull
  public final RelativeLayout rLayoutNodataAvailable;

  /**
   * Returned by getPageDetail; only a subclass's setPageDetail writes it.
   */
  protected PageViewModel mPageDetail;

  protected FragmentPageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout,
      FragmentPageDetailViewBinding contentLayout, CustomNestedScrollView nestedScrollView,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes how
    // many LiveData or child-binding slots it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
  }

  public abstract void setPageDetail(@Nullable PageViewModel pageDetail);

  @Nullable
  public PageViewModel getPageDetail() {
    return mPageDetail;
  }

  @NonNull
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false for attachToRoot, so the inflated root is not attached to anything.
   */
  @NonNull
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageDetailBinding>inflateInternal(inflater, R.layout.fragment_page_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageDetailBinding>inflateInternal(inflater, R.layout.fragment_page_detail, root, attachToRoot, component);
  }

  /**
   * The cast in the overload below expects a view that was inflated from fragment_page_detail.
   */
  public static FragmentPageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPageDetailBinding)bind(component, view, R.layout.fragment_page_detail);
  }
}
