/*
 * Typed handle for the page detail view layout. It exposes its LinearLayout and the PageViewModel
 * it is bound to. A subclass implements setPageDetaillayout, which the page detail binding calls
 * whenever its own model changes. The static inflate and bind methods resolve through
 * ViewDataBinding with the sf_fragment_page_detail_view resource, and use the default component
 * when none is given.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;

public abstract class SfFragmentPageDetailViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  public final LinearLayout rLayoutComplete;

  /**
   * The last model passed to setPageDetaillayout, null until one is set.
   */
  protected PageViewModel mPageDetaillayout;

  protected SfFragmentPageDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rLayoutComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rLayoutComplete = rLayoutComplete;
  }

  /**
   * Called with whatever model the parent holds, which can be null.
   */
  public abstract void setPageDetaillayout(PageViewModel pageDetaillayout);

  public PageViewModel getPageDetaillayout() {
    return mPageDetaillayout;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters.
   */
  public static SfFragmentPageDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply.
   */
  public static SfFragmentPageDetailViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a sf_fragment_page_detail_view layout for the cast in the
   * two-argument bind to hold.
   */
  public static SfFragmentPageDetailViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentPageDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfFragmentPageDetailViewBinding>inflateInternal(inflater, R.layout.sf_fragment_page_detail_view, root, attachToRoot, component);
  }

  @Deprecated
  public static SfFragmentPageDetailViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SfFragmentPageDetailViewBinding>inflateInternal(inflater, R.layout.sf_fragment_page_detail_view, null, false, component);
  }

  @Deprecated
  public static SfFragmentPageDetailViewBinding bind(View view,
      Object component) {
    return (SfFragmentPageDetailViewBinding)bind(component, view, R.layout.sf_fragment_page_detail_view);
  }
}
