/*
 * Gives typed access to the views of the activity_report layout: a toolbar, a back image, header
 * and info texts, a radio group, five radio buttons and a submit button. Every static inflate and
 * bind method ends in ViewDataBinding, which inflates or binds R.layout.activity_report and
 * returns a concrete instance. That instance's constructor passes each view to the protected
 * constructor here. The view fields are final and set once, so callers read them after inflate or
 * bind returns; the layout binds no variables.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rdAbusive;

  @NonNull
  public final RadioGroup rdGroupOptions;

  @NonNull
  public final RadioButton rdHarassment;

  @NonNull
  public final RadioButton rdSensitive;

  @NonNull
  public final RadioButton rdSomething;

  @NonNull
  public final RadioButton rdSpam;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  /**
   * Typed as the commons package's CustomTextView_Semibold, unlike textviewHeader, which uses the
   * sfcore class of the same name.
   */
  @NonNull
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold txtInfo;

  /**
   * Receives views the concrete subclass has already looked up; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ImageView imgBack, RadioButton rdAbusive, RadioGroup rdGroupOptions,
      RadioButton rdHarassment, RadioButton rdSensitive, RadioButton rdSomething,
      RadioButton rdSpam, CustomTextView_Semibold textviewHeader, Toolbar toolbar,
      RelativeLayout topBarLayoutsection1,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.rdAbusive = rdAbusive;
    this.rdGroupOptions = rdGroupOptions;
    this.rdHarassment = rdHarassment;
    this.rdSensitive = rdSensitive;
    this.rdSomething = rdSomething;
    this.rdSpam = rdSpam;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_report into root when attachToRoot is true; otherwise root only
    // supplies layout parameters and the returned root view stays detached.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the layout comes back detached, so the caller must
    // add the root view somewhere, for example through setContentView.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_report layout, since the binding found for
    // it is cast to this class.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
