/*
 * Gives typed access to the rejected-content top bar layout, bound to a PageViewModel kept in
 * mApproverejecttopbar. A caller gets an instance by inflating
 * R.layout.fragment_content_rejected_topbar or by binding a view already inflated from it. The
 * caller then passes the model to the abstract setApproverejecttopbar, whose subclass
 * implementation stores it. getApproverejecttopbar returns whatever was stored. Each static method
 * funnels into ViewDataBinding's inflateInternal or bind with the same layout id, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

/**
 * Binding for R.layout.fragment_content_rejected_topbar, the bar at the top of a rejected or pending content page.
 */
public abstract class FragmentContentRejectedTopbarBinding extends ViewDataBinding {
  /**
   * Stays null until the setter runs; the getter returns it unchanged.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mApproverejecttopbar;

  protected FragmentContentRejectedTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setApproverejecttopbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel approverejecttopbar);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getApproverejecttopbar() {
    return mApproverejecttopbar;
  }

  @NonNull
  public static FragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged. With true, the new view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentRejectedTopbarBinding>inflateInternal(inflater, R.layout.fragment_content_rejected_topbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentRejectedTopbarBinding>inflateInternal(inflater, R.layout.fragment_content_rejected_topbar, null, false, component);
  }

  public static FragmentContentRejectedTopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentRejectedTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to view, if there is one, or builds a new one. The cast
    // holds only for a view inflated from this layout.
    return (FragmentContentRejectedTopbarBinding)bind(component, view, R.layout.fragment_content_rejected_topbar);
  }
}
