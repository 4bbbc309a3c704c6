/*
 * Declares the binding type for fragment_content_toolbar: final references to seven views, a
 * protected PageViewModel slot that subclasses fill through setToolbarview, and static helpers
 * that inflate the layout or attach to an existing view. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;

public abstract class FragmentContentToolbarBinding extends ViewDataBinding {
  public final RelativeLayout backbuttonAction;

  public final RelativeLayout container;

  public final TextView textviewHeader;

  public final Toolbar toolbar;

  public final RelativeLayout toolbarparent;

  public final RelativeLayout topBarLayoutsection1;

  public final TextView tvSubTitle;

  /**
   * Holds the model last passed to the concrete setToolbarview; getToolbarview only returns it.
   */
  protected PageViewModel mToolbarview;

  protected FragmentContentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backbuttonAction, RelativeLayout container, TextView textviewHeader,
      Toolbar toolbar, RelativeLayout toolbarparent, RelativeLayout topBarLayoutsection1,
      TextView tvSubTitle) {
    // _localFieldCount is the number of observable slots the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backbuttonAction = backbuttonAction;
    this.container = container;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.toolbarparent = toolbarparent;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setToolbarview(PageViewModel toolbarview);

  public PageViewModel getToolbarview() {
    return mToolbarview;
  }

  public static FragmentContentToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContentToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentContentToolbarBinding>inflateInternal(inflater, R.layout.fragment_content_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentContentToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent: the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentContentToolbarBinding>inflateInternal(inflater, R.layout.fragment_content_toolbar, null, false, component);
  }

  public static FragmentContentToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentToolbarBinding bind(View view, Object component) {
    // view must be the root of a fragment_content_toolbar layout; the cast assumes the lookup
    // returns a binding of this type.
    return (FragmentContentToolbarBinding)bind(component, view, R.layout.fragment_content_toolbar);
  }
}
