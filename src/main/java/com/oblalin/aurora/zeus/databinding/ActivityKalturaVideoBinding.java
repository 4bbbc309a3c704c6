/*
 * Declares typed, non-null references to the eight id'd views of the Kaltura video screen, along
 * with static factories that produce them. The inflate overloads that take no component pass the
 * library's default component on to the deprecated overloads. Those overloads inflate
 * R.layout.activity_kaltura_video through inflateInternal, while the bind overloads attach to a
 * view that is already inflated.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Abstract so that a concrete subclass performs view lookup and rebinding; the fields here are
 * final and set once in the constructor.
 */
public abstract class ActivityKalturaVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout processingLayout;

  @NonNull
  public final CustomTextView_Semibold retryButton;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final CustomTextView_Semibold retryMessage;

  @NonNull
  public final CustomTextView_Semibold videoProcessing;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * Each view argument is stored as given, in the order the concrete subclass passes its mapped
   * slots, so the parameter order must match that call.
   */
  protected ActivityKalturaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeIcon, View line, RelativeLayout processingLayout,
      CustomTextView_Semibold retryButton, RelativeLayout retryLayout,
      CustomTextView_Semibold retryMessage, CustomTextView_Semibold videoProcessing,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.line = line;
    this.processingLayout = processingLayout;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.retryMessage = retryMessage;
    this.videoProcessing = videoProcessing;
    this.webview = webview;
  }

  @NonNull
  public static ActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument deprecated overload, which passes a null parent and false for
    // attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kaltura_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kaltura_video, null, false, component);
  }

  public static ActivityKalturaVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKalturaVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id to this binding type.
    return (ActivityKalturaVideoBinding)bind(component, view, R.layout.activity_kaltura_video);
  }
}
