/*
 * Declares the typed binding for the related-content section: it holds the bound PageViewModel and
 * provides static inflate and bind entry points. Each of them routes, with the default or a given
 * component, into ViewDataBinding's inflateInternal or bind for
 * R.layout.sf_fragment_content_releated_content. SfFragmentContentReleatedContentBindingImpl
 * implements setReleatedcontent and the visibility update.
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
 * Binding for R.layout.sf_fragment_content_releated_content, the related-content section of a content page.
 */
public abstract class SfFragmentContentReleatedContentBinding extends ViewDataBinding {
  /**
   * Holds the model the section reads from. The subclass setter writes it, each binding pass reads
   * it once, and null is allowed.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mReleatedcontent;

  /**
   * _localFieldCount sizes the observer slots; the subclass passes 1, for the single visibility
   * LiveData.
   */
  protected SfFragmentContentReleatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the view updates on
   * the next binding pass.
   */
  public abstract void setReleatedcontent(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel releatedcontent);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getReleatedcontent() {
    return mReleatedcontent;
  }

  @NonNull
  public static SfFragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent of the inflated view or only lends its
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SfFragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentReleatedContentBinding>inflateInternal(inflater, R.layout.sf_fragment_content_releated_content, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root view is not attached to anything.
   */
  @NonNull
  @Deprecated
  public static SfFragmentContentReleatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentReleatedContentBinding>inflateInternal(inflater, R.layout.sf_fragment_content_releated_content, null, false, component);
  }

  public static SfFragmentContentReleatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding created for view, and the cast narrows it to this type.
   */
  @Deprecated
  public static SfFragmentContentReleatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentContentReleatedContentBinding)bind(component, view, R.layout.sf_fragment_content_releated_content);
  }
}
