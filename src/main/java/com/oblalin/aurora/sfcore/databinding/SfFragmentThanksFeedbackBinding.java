/*
 * Declares the binding type for the thanks-feedback layout. It holds four id-bearing views and two
 * bindable variables, and offers static `inflate` and `bind` factories that all resolve to
 * `R.layout.sf_fragment_thanks_feedback`. The variable setters are left abstract for the
 * implementation to define.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFragmentThanksFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold question;

  @NonNull
  public final LinearLayout sentimentParent;

  @NonNull
  public final Button viewResultsButton;

  @NonNull
  public final CustomTextView_Regular yourResponseWithDateTextview;

  /**
   * Stored by the implementation's setter and returned as it is by the getter.
   */
  @Bindable
  protected BaseContentFragment mBaseContentFragment;

  /**
   * View model whose LiveData drive the implementation's visibility and colour bindings.
   */
  @Bindable
  protected PageViewModel mSentiment;

  /**
   * `_localFieldCount` is the number of LiveData observer slots the subclass registers.
   */
  protected SfFragmentThanksFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView_Semibold question, LinearLayout sentimentParent, Button viewResultsButton,
      CustomTextView_Regular yourResponseWithDateTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.sentimentParent = sentimentParent;
    this.viewResultsButton = viewResultsButton;
    this.yourResponseWithDateTextview = yourResponseWithDateTextview;
  }

  public abstract void setBaseContentFragment(@Nullable BaseContentFragment baseContentFragment);

  @Nullable
  public BaseContentFragment getBaseContentFragment() {
    return mBaseContentFragment;
  }

  public abstract void setSentiment(@Nullable PageViewModel sentiment);

  @Nullable
  public PageViewModel getSentiment() {
    return mSentiment;
  }

  /**
   * Uses the default binding component; when `attachToParent` is true the inflated root is added
   * to `parent`.
   */
  @NonNull
  public static SfFragmentThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding attached to it.
    return ViewDataBinding.<SfFragmentThanksFeedbackBinding>inflateInternal(inflater, R.layout.sf_fragment_thanks_feedback, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is not attached anywhere.
   */
  @NonNull
  public static SfFragmentThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentThanksFeedbackBinding>inflateInternal(inflater, R.layout.sf_fragment_thanks_feedback, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static SfFragmentThanksFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentThanksFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the given view and casts it to this type.
    return (SfFragmentThanksFeedbackBinding)bind(component, view, R.layout.sf_fragment_thanks_feedback);
  }
}
