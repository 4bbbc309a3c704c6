/*
 * Gives typed access to the single text view of the sf_navigation_drawer_footer_app_version layout
 * and the ways to create a binding for it. The inflate overloads without a component pass
 * DataBindingUtil's default component to overloads that call ViewDataBinding.inflateInternal with
 * this layout resource. bind does the same for an existing view and casts the result to this type.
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
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfNavigationDrawerFooterAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular textviewfooterAppVersion;

  /**
   * The one view argument is kept in a final field, so it cannot be replaced after construction.
   */
  protected SfNavigationDrawerFooterAppVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular textviewfooterAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewfooterAppVersion = textviewfooterAppVersion;
  }

  @NonNull
  public static SfNavigationDrawerFooterAppVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false uses root only for layout parameters; true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfNavigationDrawerFooterAppVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached view without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerFooterAppVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SfNavigationDrawerFooterAppVersionBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_footer_app_version, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerFooterAppVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SfNavigationDrawerFooterAppVersionBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_footer_app_version, null, false, component);
  }

  public static SfNavigationDrawerFooterAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfNavigationDrawerFooterAppVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an sf_navigation_drawer_footer_app_version
    // layout.
    return (SfNavigationDrawerFooterAppVersionBinding)bind(component, view, R.layout.sf_navigation_drawer_footer_app_version);
  }
}
