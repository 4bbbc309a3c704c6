/*
 * Base binding for the approve/reject layout. It exposes the two buttons and their container, and
 * it holds a bindable PageViewModel that subclasses set. The static inflate and bind helpers route
 * through ViewDataBinding with layout sf_fragment_content_approve_reject, using the default
 * component unless one is given.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;

public abstract class SfFragmentContentApproveRejectBinding extends ViewDataBinding {
  @NonNull
  public final Button approveButton;

  @NonNull
  public final LinearLayout llayoutApproveReject;

  @NonNull
  public final Button rejectButton;

  /**
   * Holds the view model for this layout; it is assigned only through setApprovereject in a
   * subclass.
   */
  @Bindable
  protected PageViewModel mApprovereject;

  /**
   * The three views arrive already resolved from the inflated tree; _localFieldCount is the number
   * of observed fields the subclass uses.
   */
  protected SfFragmentContentApproveRejectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button approveButton, LinearLayout llayoutApproveReject,
      Button rejectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.llayoutApproveReject = llayoutApproveReject;
    this.rejectButton = rejectButton;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setApprovereject(@Nullable PageViewModel approvereject);

  @Nullable
  public PageViewModel getApprovereject() {
    return mApprovereject;
  }

  @NonNull
  public static SfFragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<SfFragmentContentApproveRejectBinding>inflateInternal(inflater, R.layout.sf_fragment_content_approve_reject, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentApproveRejectBinding>inflateInternal(inflater, R.layout.sf_fragment_content_approve_reject, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from sf_fragment_content_approve_reject.
   */
  public static SfFragmentContentApproveRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentApproveRejectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SfFragmentContentApproveRejectBinding)bind(component, view, R.layout.sf_fragment_content_approve_reject);
  }
}
