/*
 * Exposes the eleven views of sf_activity_login as typed fields and declares five bindable
 * variables: four nullable Boolean flags and a LoginViewModel. Each variable has a protected
 * field, a getter that returns it unchanged, and an abstract setter whose effect on the views is
 * left to the implementing class. The static inflate and bind methods reach the constructor
 * through ViewDataBinding, which passes in the views it located.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold btnGoBack;

  @NonNull
  public final CustomTextView_Semibold btnTryAgain;

  @NonNull
  public final ImageView btnTryAgain1;

  @NonNull
  public final SimpplrImageView imgPowerBy;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final CustomTextView_Semibold tvErrorMsg;

  @NonNull
  public final CustomTextView_Regular tvLoginLoadingMsg;

  @NonNull
  public final CustomTextView_Semibold tvLoginLoadingTitle;

  @NonNull
  public final RelativeLayout waitForAuthLayout;

  @NonNull
  public final WebView webView;

  /**
   * The flags are boxed Boolean, so null is a third state; check a getter's result before unboxing
   * it, or a NullPointerException follows.
   */
  @Bindable
  protected Boolean mAnyError;

  @Bindable
  protected Boolean mIsComingFromBrowserLogin;

  @Bindable
  protected Boolean mIsLoginVaiBrowser;

  @Bindable
  protected Boolean mShowLoading;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, so passing
   * two of them in swapped order would still compile and silently mix up the fields.
   */
  protected SfActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView_Semibold btnGoBack, CustomTextView_Semibold btnTryAgain,
      ImageView btnTryAgain1, SimpplrImageView imgPowerBy, ProgressBar progressBottom,
      ProgressBar progressDialog, CustomTextView_Semibold tvErrorMsg,
      CustomTextView_Regular tvLoginLoadingMsg, CustomTextView_Semibold tvLoginLoadingTitle,
      RelativeLayout waitForAuthLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBack = btnGoBack;
    this.btnTryAgain = btnTryAgain;
    this.btnTryAgain1 = btnTryAgain1;
    this.imgPowerBy = imgPowerBy;
    this.progressBottom = progressBottom;
    this.progressDialog = progressDialog;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoginLoadingMsg = tvLoginLoadingMsg;
    this.tvLoginLoadingTitle = tvLoginLoadingTitle;
    this.waitForAuthLayout = waitForAuthLayout;
    this.webView = webView;
  }

  /**
   * Each getter below returns the last value its setter stored, or null before the first call.
   */
  public abstract void setAnyError(@Nullable Boolean anyError);

  @Nullable
  public Boolean getAnyError() {
    return mAnyError;
  }

  public abstract void setIsComingFromBrowserLogin(@Nullable Boolean isComingFromBrowserLogin);

  @Nullable
  public Boolean getIsComingFromBrowserLogin() {
    return mIsComingFromBrowserLogin;
  }

  public abstract void setIsLoginVaiBrowser(@Nullable Boolean isLoginVaiBrowser);

  @Nullable
  public Boolean getIsLoginVaiBrowser() {
    return mIsLoginVaiBrowser;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  @Nullable
  public Boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SfActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfActivityLoginBinding>inflateInternal(inflater, R.layout.sf_activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, using the component given.
    return ViewDataBinding.<SfActivityLoginBinding>inflateInternal(inflater, R.layout.sf_activity_login, null, false, component);
  }

  public static SfActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from sf_activity_login, because the layout id picks the
    // mapping that the cast assumes.
    return (SfActivityLoginBinding)bind(component, view, R.layout.sf_activity_login);
  }
}
