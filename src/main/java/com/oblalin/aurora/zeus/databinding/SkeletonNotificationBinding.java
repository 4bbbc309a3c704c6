/*
 * Declares the binding type for the notification skeleton layout: it holds the lmainLayout and
 * skeletonLayout views and the NotificationViewModel variable. A subclass supplies
 * setNotificationVM and the binding logic. The static inflate and bind methods create an instance
 * from R.layout.skeleton_notification, either by inflating the layout or by attaching to a view
 * that already exists.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonNotificationBinding extends ViewDataBinding {
  public final LinearLayout lmainLayout;

  public final CustomShimmerFrameLayout skeletonLayout;

  protected NotificationViewModel mNotificationVM;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable fields that the subclass tracks.
   */
  protected SkeletonNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setNotificationVM(NotificationViewModel notificationVM);

  /**
   * Returns the last value passed to setNotificationVM, or null before the first call.
   */
  public NotificationViewModel getNotificationVM() {
    return mNotificationVM;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
   * overloads below.
   */
  public static SkeletonNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SkeletonNotificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkeletonNotificationBinding>inflateInternal(inflater, R.layout.skeleton_notification, root, attachToRoot, component);
  }

  @Deprecated
  public static SkeletonNotificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<SkeletonNotificationBinding>inflateInternal(inflater, R.layout.skeleton_notification, null, false, component);
  }

  @Deprecated
  public static SkeletonNotificationBinding bind(View view, Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (SkeletonNotificationBinding)bind(component, view, R.layout.skeleton_notification);
  }
}
