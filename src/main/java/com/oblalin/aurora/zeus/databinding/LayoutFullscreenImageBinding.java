/*
 * Declares the binding type for layout_fullscreen_image. It exposes eleven child views as final
 * fields, among them a TouchImageView, an AdvancedWebView, a CircleImageView, a progress bar and
 * two RelativeLayout panels with their text views. The static inflate and bind overloads all pass
 * R.layout.layout_fullscreen_image to inflateInternal or ViewDataBinding.bind, and they supply
 * DataBindingUtil's default component when none is given.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.TouchImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class LayoutFullscreenImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayou;

  @NonNull
  public final TouchImageView imgDisplay;

  /**
   * Typed as a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout processingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView_Regular retryButton;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final CustomTextView_Regular retryMessage;

  @NonNull
  public final CustomTextView_Semibold videoProcessing;

  @NonNull
  public final AdvancedWebView videoView;

  @NonNull
  public final CircleImageView videoplayButton;

  /**
   * Each view argument is stored into the matching final field. LayoutFullscreenImageBindingImpl
   * supplies them from its bindings array and passes 0 as _localFieldCount.
   */
  protected LayoutFullscreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayou, TouchImageView imgDisplay, View line,
      RelativeLayout processingLayout, ProgressBar progressBar, CustomTextView_Regular retryButton,
      RelativeLayout retryLayout, CustomTextView_Regular retryMessage,
      CustomTextView_Semibold videoProcessing, AdvancedWebView videoView,
      CircleImageView videoplayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayou = frameLayou;
    this.imgDisplay = imgDisplay;
    this.line = line;
    this.processingLayout = processingLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.retryMessage = retryMessage;
    this.videoProcessing = videoProcessing;
    this.videoView = videoView;
    this.videoplayButton = videoplayButton;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged, so a null component means no custom DataBindingComponent
    // is used.
    return inflateInternal(inflater, R.layout.layout_fullscreen_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_fullscreen_image, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one, using the default component.
   */
  public static LayoutFullscreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullscreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_fullscreen_image layout.
    return (LayoutFullscreenImageBinding)bind(component, view, R.layout.layout_fullscreen_image);
  }
}
