/*
 * Declares the typed binding for the fragment_content_topics layout. Its static inflate and bind
 * methods build an instance through ViewDataBinding, either from a LayoutInflater or from an
 * already inflated root view. The one variable is a PageViewModel held in mTopicsbar, which is set
 * through the abstract setTopicsbar and read back with getTopicsbar. The inflate and bind forms
 * without a component pass DataBindingUtil's default component on to the deprecated forms that
 * take one.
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
 * Binding for R.layout.fragment_content_topics, the topics section of a content page.
 */
public abstract class FragmentContentTopicsBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setTopicsbar, or null if none has been given or null was passed.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mTopicsbar;

  protected FragmentContentTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so storing the model and scheduling the rebind are left to the concrete class; the
   * parameter accepts null.
   */
  public abstract void setTopicsbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel topicsbar);

  @Nullable
  public com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel getTopicsbar() {
    return mTopicsbar;
  }

  @NonNull
  public static FragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_content_topics and returns its binding; the type argument
    // only holds while that layout id maps to this binding class.
    return ViewDataBinding.<FragmentContentTopicsBinding>inflateInternal(inflater, R.layout.fragment_content_topics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentTopicsBinding>inflateInternal(inflater, R.layout.fragment_content_topics, null, false, component);
  }

  public static FragmentContentTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_content_topics layout for this cast to hold.
    return (FragmentContentTopicsBinding)bind(component, view, R.layout.fragment_content_topics);
  }
}
