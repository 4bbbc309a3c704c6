/*
 * Holds the single title view of the "did you mean" top tab layout and provides the inflate and
 * bind entry points. Each overload without a component adds DataBindingUtil's default component
 * and forwards to ViewDataBinding, with the layout id selecting the concrete binding.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.R;

public abstract class SfDidYouMeanTopTabLayoutBinding extends ViewDataBinding {
  /**
   * Unlike the sfcore card bindings, this field uses the commons package's CustomTextView_Semibold
   * type.
   */
  @NonNull
  public final CustomTextView_Semibold tvShowResultForTitle;

  /**
   * _localFieldCount is passed through to the base class, and the single view comes from a
   * subclass.
   */
  protected SfDidYouMeanTopTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Semibold tvShowResultForTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShowResultForTitle = tvShowResultForTitle;
  }

  @NonNull
  public static SfDidYouMeanTopTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfDidYouMeanTopTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfDidYouMeanTopTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attach, so the caller adds the view.
    return ViewDataBinding.<SfDidYouMeanTopTabLayoutBinding>inflateInternal(inflater, R.layout.sf_did_you_mean_top_tab_layout, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SfDidYouMeanTopTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A non-null root with attachToRoot false supplies layout params without adding the view.
    return ViewDataBinding.<SfDidYouMeanTopTabLayoutBinding>inflateInternal(inflater, R.layout.sf_did_you_mean_top_tab_layout, root, attachToRoot, _bindingComponent);
  }

  public static SfDidYouMeanTopTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfDidYouMeanTopTabLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be inflated from sf_did_you_mean_top_tab_layout for the layout id to match.
    return (SfDidYouMeanTopTabLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.sf_did_you_mean_top_tab_layout);
  }
}
