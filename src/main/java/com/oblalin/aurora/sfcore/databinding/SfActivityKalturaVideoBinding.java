/*
 * Gives typed access to the eight views of the sf_activity_kaltura_video layout: an
 * AdvancedWebView with a processing panel and a retry panel. It declares no bindable variables, so
 * after inflation only the view fields are of use. The inflate and bind overloads resolve a
 * DataBindingComponent and go through ViewDataBinding, which constructs the concrete binding with
 * the views already found.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfActivityKalturaVideoBinding extends ViewDataBinding {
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
   * Parameters follow the alphabetical order of the field names. The caller passes them out of
   * slot order, for example closeIcon from slot 2 and webview from slot 1, so both sides must
   * change together.
   */
  protected SfActivityKalturaVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout closeIcon, View line, RelativeLayout processingLayout,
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
  public static SfActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfActivityKalturaVideoBinding>inflateInternal(inflater, R.layout.sf_activity_kaltura_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfActivityKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, using the component given.
    return ViewDataBinding.<SfActivityKalturaVideoBinding>inflateInternal(inflater, R.layout.sf_activity_kaltura_video, null, false, component);
  }

  public static SfActivityKalturaVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfActivityKalturaVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from sf_activity_kaltura_video, because the layout id selects
    // the mapping that the cast assumes.
    return (SfActivityKalturaVideoBinding)bind(component, view, R.layout.sf_activity_kaltura_video);
  }
}
