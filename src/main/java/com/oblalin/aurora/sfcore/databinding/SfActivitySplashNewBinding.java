/*
 * Holds the splash screen's logo image, logo background and outer ConstraintLayout as public final
 * fields, with static factories that inflate or bind R.layout.sf_activity_splash_new. Each
 * non-deprecated overload adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload, which calls ViewDataBinding.inflateInternal or bind.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public abstract class SfActivitySplashNewBinding extends ViewDataBinding {
  public final ImageView imageLogo;

  public final RelativeLayout logobackground;

  public final ConstraintLayout splashLayout;

  /**
   * Each view is assigned once from what a subclass passes in and stays fixed for the binding's
   * life.
   */
  protected SfActivitySplashNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, RelativeLayout logobackground, ConstraintLayout splashLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.logobackground = logobackground;
    this.splashLayout = splashLayout;
  }

  public static SfActivitySplashNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller attaches the root view.
   */
  public static SfActivitySplashNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivitySplashNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfActivitySplashNewBinding>inflateInternal(inflater, R.layout.sf_activity_splash_new, root, attachToRoot, component);
  }

  @Deprecated
  public static SfActivitySplashNewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SfActivitySplashNewBinding>inflateInternal(inflater, R.layout.sf_activity_splash_new, null, false, component);
  }

  public static SfActivitySplashNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivitySplashNewBinding bind(View view, Object component) {
    // The cast expects bind to return this binding type for the splash layout id.
    return (SfActivitySplashNewBinding)bind(component, view, R.layout.sf_activity_splash_new);
  }
}
