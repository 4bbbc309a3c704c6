/*
 * Declares the typed handle to the bottom must-read bar layout. Its only bindable variable is the
 * PageViewModel kept in mMustreadbottombar. A concrete subclass stores the model through the
 * abstract setter, and the getter returns what was last set, or null before that. Instances come
 * from the inflate overloads, which inflate the layout, or from bind for a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default one.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

/**
 * Binding for R.layout.sf_fragment_content_mustread_bottombar, the must-read bar at the bottom of a content page.
 */
public abstract class SfFragmentContentMustreadBottombarBinding extends ViewDataBinding {
  /**
   * Written only through setMustreadbottombar, so it is null until a model is set.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mMustreadbottombar;

  /**
   * No views are exposed as fields; the bound root view is kept privately by the subclass.
   */
  protected SfFragmentContentMustreadBottombarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMustreadbottombar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mustreadbottombar);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getMustreadbottombar() {
    return mMustreadbottombar;
  }

  @NonNull
  public static SfFragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. attachToRoot behaves as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<SfFragmentContentMustreadBottombarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_mustread_bottombar, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentMustreadBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<SfFragmentContentMustreadBottombarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_mustread_bottombar, null, false, component);
  }

  public static SfFragmentContentMustreadBottombarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentMustreadBottombarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from sf_fragment_content_mustread_bottombar.
    return (SfFragmentContentMustreadBottombarBinding)bind(component, view, R.layout.sf_fragment_content_mustread_bottombar);
  }
}
