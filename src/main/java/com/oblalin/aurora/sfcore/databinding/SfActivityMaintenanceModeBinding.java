/*
 * Holds the maintenance-mode screen's back container and two text views as public final fields,
 * and offers static factories that inflate or bind R.layout.sf_activity_maintenance_mode. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work through ViewDataBinding.inflateInternal or bind.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfActivityMaintenanceModeBinding extends ViewDataBinding {
  public final RelativeLayout btnBack;

  public final CustomTextView_Regular tvDescNoResult;

  public final CustomTextView_Semibold tvTitleNoResult;

  /**
   * A subclass locates the views and hands them in here; each field is assigned once and cannot
   * change afterwards.
   */
  protected SfActivityMaintenanceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, CustomTextView_Regular tvDescNoResult,
      CustomTextView_Semibold tvTitleNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvDescNoResult = tvDescNoResult;
    this.tvTitleNoResult = tvTitleNoResult;
  }

  public static SfActivityMaintenanceModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  public static SfActivityMaintenanceModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivityMaintenanceModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfActivityMaintenanceModeBinding>inflateInternal(inflater, R.layout.sf_activity_maintenance_mode, root, attachToRoot, component);
  }

  @Deprecated
  public static SfActivityMaintenanceModeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SfActivityMaintenanceModeBinding>inflateInternal(inflater, R.layout.sf_activity_maintenance_mode, null, false, component);
  }

  public static SfActivityMaintenanceModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivityMaintenanceModeBinding bind(View view, Object component) {
    // The cast expects the binding that ViewDataBinding.bind returns for this layout id to be of
    // this type.
    return (SfActivityMaintenanceModeBinding)bind(component, view, R.layout.sf_activity_maintenance_mode);
  }
}
