/*
 * Gives typed access to the sf_empty_view layout, whose one exposed view has the id emptyView. The
 * factories either inflate that layout or bind to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.sf_empty_view.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public abstract class SfEmptyViewBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so the reference stays fixed for the binding's
   * lifetime.
   */
  public final View emptyView;

  protected SfEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  public static SfEmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfEmptyViewBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<SfEmptyViewBinding>inflateInternal(inflater, R.layout.sf_empty_view, null, false, component);
  }

  public static SfEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfEmptyViewBinding>inflateInternal(inflater, R.layout.sf_empty_view, root, attachToRoot, component);
  }

  public static SfEmptyViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfEmptyViewBinding bind(View view, Object component) {
    // The layout id picks the binding class; the cast is needed because ViewDataBinding.bind
    // returns the general binding type.
    return (SfEmptyViewBinding)bind(component, view, R.layout.sf_empty_view);
  }
}
