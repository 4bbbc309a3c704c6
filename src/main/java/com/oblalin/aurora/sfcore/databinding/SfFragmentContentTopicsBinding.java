/*
 * Gives typed access to the sf_fragment_content_topics layout and to its one PageViewModel
 * variable, topicsbar, kept in mTopicsbar. Each static inflate or bind overload either fills in
 * the default binding component or passes the given one to ViewDataBinding, always with this
 * layout's id. A subclass decides how setting topicsbar reaches the views. The getter only returns
 * what was last set.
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
 * Binding for R.layout.sf_fragment_content_topics, the topics section of a content page.
 */
public abstract class SfFragmentContentTopicsBinding extends ViewDataBinding {
  /**
   * Null until setTopicsbar is called, and null may be set again later;
   * SfFragmentContentTopicsBindingImpl reads it during each pass and treats null as having no
   * topics.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mTopicsbar;

  /**
   * _localFieldCount is how many observable values the subclass watches;
   * SfFragmentContentTopicsBindingImpl passes 1, for its one topics LiveData.
   */
  protected SfFragmentContentTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * SfFragmentContentTopicsBindingImpl stores the value, marks a dirty bit and schedules a pass
   * instead of touching the views directly.
   */
  public abstract void setTopicsbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel topicsbar);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getTopicsbar() {
    return mTopicsbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static SfFragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentTopicsBinding>inflateInternal(inflater, R.layout.sf_fragment_content_topics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so binding.getRoot() must still be placed in a
   * container.
   */
  @NonNull
  public static SfFragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentTopicsBinding>inflateInternal(inflater, R.layout.sf_fragment_content_topics, null, false, component);
  }

  /**
   * The view should come from sf_fragment_content_topics, because the result of the base bind is
   * cast to this type.
   */
  public static SfFragmentContentTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentContentTopicsBinding)bind(component, view, R.layout.sf_fragment_content_topics);
  }
}
