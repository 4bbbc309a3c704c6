/*
 * Holds a terms alert's submit button, agree checkbox, header and message text as public final
 * fields, with static factories that inflate or bind R.layout.sf_alert_terms. The plain inflate
 * and bind overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfAlertTermsBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CheckBox chAgree;

  public final CustomTextView_Semibold txtHeader;

  public final CustomTextView_Regular txtMessage;

  /**
   * A subclass passes in the located views; each field is set once here and never reassigned.
   */
  protected SfAlertTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox chAgree, CustomTextView_Semibold txtHeader,
      CustomTextView_Regular txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chAgree = chAgree;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  public static SfAlertTermsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the root to a
   * parent.
   */
  public static SfAlertTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfAlertTermsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfAlertTermsBinding>inflateInternal(inflater, R.layout.sf_alert_terms, root, attachToRoot, component);
  }

  @Deprecated
  public static SfAlertTermsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SfAlertTermsBinding>inflateInternal(inflater, R.layout.sf_alert_terms, null, false, component);
  }

  public static SfAlertTermsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfAlertTermsBinding bind(View view, Object component) {
    // The cast expects the binding that bind returns for the terms layout id to be this type.
    return (SfAlertTermsBinding)bind(component, view, R.layout.sf_alert_terms);
  }
}
