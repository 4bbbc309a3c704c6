/*
 * Declares typed fields for the four views of the activity_zeus_login layout, along with static
 * factories that create the binding. The factories either inflate that layout or wrap a view that
 * is already inflated. Overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

@SuppressWarnings("unused")
public abstract class ActivityZeusLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Semibold almostthere;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final RelativeLayout waitForAuthLayout;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is protected, so instances come from a subclass that passes in the views it
   * found. The local field count tells the base class how many observable fields it tracks.
   */
  protected ActivityZeusLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView_Semibold almostthere, RelativeLayout fragmentContainer,
      RelativeLayout waitForAuthLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.almostthere = almostthere;
    this.fragmentContainer = fragmentContainer;
    this.waitForAuthLayout = waitForAuthLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityZeusLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeusLoginBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityZeusLoginBinding>inflateInternal(inflater, R.layout.activity_zeus_login, null, false, component);
  }

  @NonNull
  public static ActivityZeusLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root's layout parameters come from that
    // parent while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeusLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityZeusLoginBinding>inflateInternal(inflater, R.layout.activity_zeus_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeusLoginBinding bind(@NonNull View view) {
    // The view must be the root of an activity_zeus_login layout. The result of the base bind call
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeusLoginBinding bind(@NonNull View view, Object component) {
    return (ActivityZeusLoginBinding)bind(component, view, R.layout.activity_zeus_login);
  }
}
