/*
 * Declares the typed entry points for the bottom must-read bar layout. A caller gets an instance
 * by inflating R.layout.fragment_content_mustread_bottombar or by binding a view already inflated
 * from it, then hands it a PageViewModel through setMustreadbottombar. Every static method ends in
 * ViewDataBinding's inflateInternal or bind with that same layout id, and the overloads without a
 * component pass DataBindingUtil's default component. The subclass setter stores the model in
 * mMustreadbottombar, and the getter returns it.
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
 * Binding for R.layout.fragment_content_mustread_bottombar, the must-read bar at the bottom of a content page.
 */
public abstract class FragmentContentMustreadBottombarBinding extends ViewDataBinding {
  /**
   * Null until the setter runs. The subclass reads this field on every binding pass, and a null
   * model leaves the bar hidden (GONE).
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mMustreadbottombar;

  protected FragmentContentMustreadBottombarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMustreadbottombar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mustreadbottombar);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getMustreadbottombar() {
    return mMustreadbottombar;
  }

  @NonNull
  public static FragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view, but
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentMustreadBottombarBinding>inflateInternal(inflater, R.layout.fragment_content_mustread_bottombar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached, and the layout_
    // attributes on its root element are not turned into layout parameters.
    return ViewDataBinding.<FragmentContentMustreadBottombarBinding>inflateInternal(inflater, R.layout.fragment_content_mustread_bottombar, null, false, component);
  }

  public static FragmentContentMustreadBottombarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentMustreadBottombarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContentMustreadBottombarBinding)bind(component, view, R.layout.fragment_content_mustread_bottombar);
  }
}
