/*
 * Gives typed access to the top must-read bar layout, which is bound to a PageViewModel. A caller
 * gets an instance by inflating R.layout.fragment_content_mustread_topbar or by binding a view
 * already inflated from it. Each static method ends in ViewDataBinding's inflateInternal or bind
 * with that id, and the overloads without a component supply DataBindingUtil's default one. The
 * caller then passes the model to setMustreadtopbar, which the subclass stores in mMustreadtopbar
 * for the getter to return.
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
 * Binding for R.layout.fragment_content_mustread_topbar, the must-read bar at the top of a content page.
 */
public abstract class FragmentContentMustreadTopbarBinding extends ViewDataBinding {
  /**
   * Null until set. While it is null, the subclass gives its text views null text and unboxes each
   * visibility to 0, which is View.VISIBLE.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mMustreadtopbar;

  protected FragmentContentMustreadTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMustreadtopbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mustreadtopbar);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getMustreadtopbar() {
    return mMustreadtopbar;
  }

  @NonNull
  public static FragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentMustreadTopbarBinding>inflateInternal(inflater, R.layout.fragment_content_mustread_topbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached, and its root
    // element's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentContentMustreadTopbarBinding>inflateInternal(inflater, R.layout.fragment_content_mustread_topbar, null, false, component);
  }

  public static FragmentContentMustreadTopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentMustreadTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to view, if there is one, or builds a new one. The cast
    // holds only when view was inflated from this layout.
    return (FragmentContentMustreadTopbarBinding)bind(component, view, R.layout.fragment_content_mustread_topbar);
  }
}
