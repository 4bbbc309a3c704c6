/*
 * Abstract binding for the activity_verify_email layout: it holds the email EditText, four custom
 * text views and the VerifyEmailViewModel variable. Subclasses implement setVerifyViewModel, which
 * must store into mVerifyViewModel for getVerifyViewModel to see it. The static inflate and bind
 * overloads mirror the splash binding, resolving R.layout.activity_verify_email through
 * ViewDataBinding with the default component when none is given.
 */
package com.oblalin.aurora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.verifyEmail.VerifyEmailViewModel;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final CustomTextView_Regular textBottom;

  @NonNull
  public final CustomTextView_Semibold textViewResend;

  @NonNull
  public final CustomTextView_Regular tvShowErrorMsg;

  @NonNull
  public final CustomTextView_Semibold tvVerify;

  /**
   * Protected so the concrete binding can assign it; null until setVerifyViewModel is called.
   */
  protected VerifyEmailViewModel mVerifyViewModel;

  /**
   * Views arrive in this fixed order from the subclass, which picks each from the slot array by
   * position.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtEmail, CustomTextView_Regular textBottom,
      CustomTextView_Semibold textViewResend, CustomTextView_Regular tvShowErrorMsg,
      CustomTextView_Semibold tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmail = edtEmail;
    this.textBottom = textBottom;
    this.textViewResend = textViewResend;
    this.tvShowErrorMsg = tvShowErrorMsg;
    this.tvVerify = tvVerify;
  }

  /**
   * Implementations record the model and schedule a rebind so the views reading it refresh.
   */
  public abstract void setVerifyViewModel(@Nullable VerifyEmailViewModel verifyViewModel);

  @Nullable
  public VerifyEmailViewModel getVerifyViewModel() {
    return mVerifyViewModel;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
