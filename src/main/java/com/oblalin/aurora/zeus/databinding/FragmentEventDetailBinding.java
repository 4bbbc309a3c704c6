/*
 * Declares the typed handle for the event detail layout: its pull-to-refresh container, included
 * content binding, scroll view, no-results texts, progress bar and no-data layout, plus a bindable
 * PageViewModel. Every static inflate and bind method routes to ViewDataBinding with
 * R.layout.fragment_event_detail, and a concrete subclass fills in the variable setter.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.views.CustomNestedScrollView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  /**
   * A binding for an included layout rather than a plain view, so that layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final FragmentEventDetailViewBinding contentLayout;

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
   * Set only through the subclass's setPageDetail; getPageDetail returns the last value set, or
   * null before any call.
   */
  @Bindable
  protected PageViewModel mPageDetail;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount is how many
   * observable slots the subclass watches.
   */
  protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout,
      FragmentEventDetailViewBinding contentLayout, CustomNestedScrollView nestedScrollView,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable) {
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
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_event_detail and returns the binding for its root, attaching the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view comes back unattached.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, null, false, component);
  }

  public static FragmentEventDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for fragment_event_detail, and the result is cast to this
    // type.
    return (FragmentEventDetailBinding)bind(component, view, R.layout.fragment_event_detail);
  }
}
