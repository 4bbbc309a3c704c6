/*
 * Typed handle for the page detail layout. It exposes the pull-to-refresh container, the scroll
 * view, the two message text views, the progress bar and the no-data panel, and holds the bound
 * PageViewModel. A subclass supplies setPageDetail and the binding logic. The static inflate and
 * bind methods all end in ViewDataBinding with the sf_fragment_page_detail resource, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentPageDetailBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views the subclass has already
   * located, and being final they never change afterwards.
   */
  public final PullRefreshLayout activityMainSwipeRefreshLayout;

  public final CustomNestedScrollView nestedScrollView;

  public final CustomTextView_Semibold noresultstextview;

  public final CustomTextView_Regular noresultstextviewText;

  public final ProgressBar progressBarTopDetail;

  public final RelativeLayout rLayoutNodataAvailable;

  /**
   * The last model given to setPageDetail, null until one is set. getPageDetail returns this
   * field.
   */
  protected PageViewModel mPageDetail;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The implementation
   * below passes 4, one for each LiveData it observes.
   */
  protected SfFragmentPageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout activityMainSwipeRefreshLayout, CustomNestedScrollView nestedScrollView,
      CustomTextView_Semibold noresultstextview, CustomTextView_Regular noresultstextviewText,
      ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.noresultstextview = noresultstextview;
    this.noresultstextviewText = noresultstextviewText;
    this.progressBarTopDetail = progressBarTopDetail;
    this.rLayoutNodataAvailable = rLayoutNodataAvailable;
  }

  /**
   * Implementations store the model and schedule a rebind so that the views reflect it.
   */
  public abstract void setPageDetail(PageViewModel pageDetail);

  public PageViewModel getPageDetail() {
    return mPageDetail;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the inflated view is not
   * added to it.
   */
  public static SfFragmentPageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  public static SfFragmentPageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a sf_fragment_page_detail layout, because the cast in the
   * two-argument bind depends on it.
   */
  public static SfFragmentPageDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentPageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflation paths end here, so the layout resource is named in one place per overload.
    return ViewDataBinding.<SfFragmentPageDetailBinding>inflateInternal(inflater, R.layout.sf_fragment_page_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static SfFragmentPageDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SfFragmentPageDetailBinding>inflateInternal(inflater, R.layout.sf_fragment_page_detail, null, false, component);
  }

  @Deprecated
  public static SfFragmentPageDetailBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from sf_fragment_page_detail.
    return (SfFragmentPageDetailBinding)bind(component, view, R.layout.sf_fragment_page_detail);
  }
}
