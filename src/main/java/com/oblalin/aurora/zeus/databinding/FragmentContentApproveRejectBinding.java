/*
 * Declares the two action buttons, their container and the PageViewModel variable for the
 * approve/reject layout, and leaves the setter to the concrete binding. Every static inflate and
 * bind method resolves to fragment_content_approve_reject, using DataBindingUtil's default
 * component when none is given.
 */
package com.oblalin.aurora.zeus.databinding;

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

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;

public abstract class FragmentContentApproveRejectBinding extends ViewDataBinding {
  @NonNull
  public final Button approveButton;

  @NonNull
  public final LinearLayout llayoutApproveReject;

  @NonNull
  public final Button rejectButton;

  /**
   * Written by the concrete setApprovereject and read back by getApprovereject; null until set.
   */
  @Bindable
  protected PageViewModel mApprovereject;

  /**
   * The views arrive already mapped from the subclass's binding array; _localFieldCount is the
   * number of fields the subclass observes.
   */
  protected FragmentContentApproveRejectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button approveButton, LinearLayout llayoutApproveReject,
      Button rejectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.llayoutApproveReject = llayoutApproveReject;
    this.rejectButton = rejectButton;
  }

  public abstract void setApprovereject(@Nullable PageViewModel approvereject);

  @Nullable
  public PageViewModel getApprovereject() {
    return mApprovereject;
  }

  @NonNull
  public static FragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root with the default component; attachToRoot has LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply to the root.
    return (FragmentContentApproveRejectBinding)inflateInternal(inflater, R.layout.fragment_content_approve_reject, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentApproveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContentApproveRejectBinding)inflateInternal(inflater, R.layout.fragment_content_approve_reject, root, attachToRoot, component);
  }

  /**
   * Binds an existing view; the cast assumes the view was inflated from
   * fragment_content_approve_reject.
   */
  public static FragmentContentApproveRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentApproveRejectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentApproveRejectBinding)bind(component, view, R.layout.fragment_content_approve_reject);
  }
}
