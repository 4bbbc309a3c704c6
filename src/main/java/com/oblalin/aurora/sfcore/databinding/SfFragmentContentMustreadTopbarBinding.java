/*
 * Declares the typed handle to the top must-read bar layout. Its only bindable variable is the
 * PageViewModel kept in mMustreadtopbar. A concrete subclass stores the model through the abstract
 * setter, and the getter returns the last one set, or null before that. The inflate overloads
 * inflate the layout, and bind wraps a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default one.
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
 * Binding for R.layout.sf_fragment_content_mustread_topbar, the must-read bar at the top of a content page.
 */
public abstract class SfFragmentContentMustreadTopbarBinding extends ViewDataBinding {
  /**
   * Written only through setMustreadtopbar, so it is null until a model is set.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mMustreadtopbar;

  /**
   * Holds no view fields; the seven bound views are captured privately by the subclass.
   */
  protected SfFragmentContentMustreadTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMustreadtopbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mustreadtopbar);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getMustreadtopbar() {
    return mMustreadtopbar;
  }

  @NonNull
  public static SfFragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. attachToRoot behaves as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<SfFragmentContentMustreadTopbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_mustread_topbar, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentMustreadTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentMustreadTopbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_mustread_topbar, null, false, component);
  }

  public static SfFragmentContentMustreadTopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentMustreadTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from sf_fragment_content_mustread_topbar.
    return (SfFragmentContentMustreadTopbarBinding)bind(component, view, R.layout.sf_fragment_content_mustread_topbar);
  }
}
