/*
 * Declares the typed binding for the rejected top bar layout: it holds the bound PageViewModel and
 * offers static inflate and bind entry points. Every one of them routes, with the default or a
 * given component, into ViewDataBinding's inflateInternal or bind for
 * R.layout.sf_fragment_content_rejected_topbar. SfFragmentContentRejectedTopbarBindingImpl
 * supplies setApproverejecttopbar and the actual view updates.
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
 * Binding for R.layout.sf_fragment_content_rejected_topbar, the bar at the top of a rejected or pending content page.
 */
public abstract class SfFragmentContentRejectedTopbarBinding extends ViewDataBinding {
  /**
   * Holds the model the bar reads from. The subclass setter writes it, each binding pass reads it
   * once, and it may be null.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mApproverejecttopbar;

  /**
   * _localFieldCount sizes the slots for observed fields; the subclass passes 6, one per watched
   * LiveData.
   */
  protected SfFragmentContentRejectedTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change only
   * on the next binding pass.
   */
  public abstract void setApproverejecttopbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel approverejecttopbar);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getApproverejecttopbar() {
    return mApproverejecttopbar;
  }

  @NonNull
  public static SfFragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent of the inflated view or only supplies its
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SfFragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentRejectedTopbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_rejected_topbar, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is unattached.
   */
  @NonNull
  @Deprecated
  public static SfFragmentContentRejectedTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentRejectedTopbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_rejected_topbar, null, false, component);
  }

  public static SfFragmentContentRejectedTopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding built for view, and the cast narrows the result to this type.
   */
  @Deprecated
  public static SfFragmentContentRejectedTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentContentRejectedTopbarBinding)bind(component, view, R.layout.sf_fragment_content_rejected_topbar);
  }
}
