/*
 * Typed binding for the notification skeleton layout. It exposes the inner linear layout and the
 * shimmer root, and holds the NotificationViewModel variable, which is read by getNotificationVM
 * and set through the abstract setter. Every inflate and bind overload resolves
 * R.layout.sf_skeleton_notification through ViewDataBinding; the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonNotificationBinding extends ViewDataBinding {
  public final LinearLayout lmainLayout;

  public final CustomShimmerFrameLayout skeletonLayout;

  /**
   * Stays null until setNotificationVM stores a model.
   */
  protected NotificationViewModel mNotificationVM;

  protected SfSkeletonNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    // _localFieldCount is the number of observable fields a subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setNotificationVM(NotificationViewModel notificationVM);

  public NotificationViewModel getNotificationVM() {
    return mNotificationVM;
  }

  public static SfSkeletonNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfSkeletonNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent supplies the root's layout params, and the root joins parent only when attachToParent
    // is true.
    return ViewDataBinding.<SfSkeletonNotificationBinding>inflateInternal(inflater, R.layout.sf_skeleton_notification, parent, attachToParent, component);
  }

  public static SfSkeletonNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfSkeletonNotificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<SfSkeletonNotificationBinding>inflateInternal(inflater, R.layout.sf_skeleton_notification, null, false, component);
  }

  public static SfSkeletonNotificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfSkeletonNotificationBinding bind(View view, Object component) {
    // The view must come from sf_skeleton_notification for the cast to hold.
    return (SfSkeletonNotificationBinding)bind(component, view, R.layout.sf_skeleton_notification);
  }
}
