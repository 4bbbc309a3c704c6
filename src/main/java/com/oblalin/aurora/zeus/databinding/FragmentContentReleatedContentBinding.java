/*
 * Abstract data-binding type for the fragment_content_releated_content layout that keeps the
 * PageViewModel bound as releatedcontent and offers static inflate and bind factories. Each
 * non-deprecated factory forwards to a deprecated one with DataBindingUtil's default component,
 * and each factory passes the same layout id to ViewDataBinding, which builds and returns the
 * binding for that layout.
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
 * Binding for R.layout.fragment_content_releated_content, the related-content section of a content page.
 */
public abstract class FragmentContentReleatedContentBinding extends ViewDataBinding {
  /**
   * Written by a subclass's setReleatedcontent; the getter returns null until a model is set.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mReleatedcontent;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the shown implementation
   * passes 1.
   */
  protected FragmentContentReleatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReleatedcontent(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel releatedcontent);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getReleatedcontent() {
    return mReleatedcontent;
  }

  @NonNull
  public static FragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentContentReleatedContentBinding>inflateInternal(inflater, R.layout.fragment_content_releated_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes have nothing to resolve against, so the
    // caller must size the view when adding it.
    return ViewDataBinding.<FragmentContentReleatedContentBinding>inflateInternal(inflater, R.layout.fragment_content_releated_content, null, false, component);
  }

  /**
   * The view should be the root of this layout, because the result is cast to this type.
   */
  public static FragmentContentReleatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentReleatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContentReleatedContentBinding)bind(component, view, R.layout.fragment_content_releated_content);
  }
}
