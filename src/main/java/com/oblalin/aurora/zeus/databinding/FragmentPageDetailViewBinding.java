/*
 * Declares handles for the page-detail content layout: a LinearLayout, an included title-bar
 * binding and a PageViewModel slot. It also provides static inflate and bind entry points that
 * resolve to the fragment_page_detail_view layout id. FragmentPageDetailBindingImpl holds one of
 * these as contentLayout and passes its PageViewModel in through setPageDetaillayout.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;

public abstract class FragmentPageDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rLayoutComplete;

  /**
   * titleBar is a nested binding for an included layout, with its own variables and pending work.
   */
  @NonNull
  public final FragmentContentTitlebarBinding titleBar;

  /**
   * Returned by getPageDetaillayout; written by a subclass's setPageDetaillayout.
   */
  protected PageViewModel mPageDetaillayout;

  protected FragmentPageDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rLayoutComplete,
      FragmentContentTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rLayoutComplete = rLayoutComplete;
    this.titleBar = titleBar;
  }

  public abstract void setPageDetaillayout(@Nullable PageViewModel pageDetaillayout);

  @Nullable
  public PageViewModel getPageDetaillayout() {
    return mPageDetaillayout;
  }

  @NonNull
  public static FragmentPageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false for attachToRoot, so the inflated root is not attached.
   */
  @NonNull
  public static FragmentPageDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageDetailViewBinding>inflateInternal(inflater, R.layout.fragment_page_detail_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageDetailViewBinding>inflateInternal(inflater, R.layout.fragment_page_detail_view, root, attachToRoot, component);
  }

  /**
   * The cast in the overload below expects a view that was inflated from
   * fragment_page_detail_view.
   */
  public static FragmentPageDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPageDetailViewBinding)bind(component, view, R.layout.fragment_page_detail_view);
  }
}
