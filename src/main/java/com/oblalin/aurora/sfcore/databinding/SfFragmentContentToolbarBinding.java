/*
 * Abstract binding for the content toolbar layout: it exposes the layout's seven views as final
 * fields and holds a bindable PageViewModel whose setter a concrete subclass implements. The
 * static inflate and bind methods hand the layout id R.layout.sf_fragment_content_toolbar to the
 * data binding library, which returns the binding object. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFragmentContentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarparent;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Backing field for the toolbarview variable; it is written by the subclass's setToolbarview,
   * and getToolbarview returns it.
   */
  @Bindable
  protected PageViewModel mToolbarview;

  /**
   * The superclass receives only the component, the root and the observer slot count; the seven
   * views are stored exactly as the caller passes them.
   */
  protected SfFragmentContentToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backbuttonAction, RelativeLayout container,
      CustomTextView_Semibold textviewHeader, Toolbar toolbar, RelativeLayout toolbarparent,
      RelativeLayout topBarLayoutsection1, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbuttonAction = backbuttonAction;
    this.container = container;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.toolbarparent = toolbarparent;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setToolbarview(@Nullable PageViewModel toolbarview);

  @Nullable
  public PageViewModel getToolbarview() {
    return mToolbarview;
  }

  @NonNull
  public static SfFragmentContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so all inflation goes
    // through the single inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentContentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentToolbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<SfFragmentContentToolbarBinding>inflateInternal(inflater, R.layout.sf_fragment_content_toolbar, null, false, component);
  }

  /**
   * Binds to an already inflated view, using the default component.
   */
  public static SfFragmentContentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the toolbar layout.
    return (SfFragmentContentToolbarBinding)bind(component, view, R.layout.sf_fragment_content_toolbar);
  }
}
