/*
 * Gives typed access to the profile section of the navigation drawer layout
 * sf_navigation_drawer_profile. That section has six views: a close button, a circular image, two
 * layouts and two text views. The inflate overloads without a component pass DataBindingUtil's
 * default component to overloads that call ViewDataBinding.inflateInternal with this layout
 * resource. bind wraps a view that is already inflated. The fields are final and assigned once in
 * the constructor. The root layout itself is not exposed.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfNavigationDrawerProfileBinding extends ViewDataBinding {
  @NonNull
  public final SimpplrImageView closeMenuDrawer;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout profileLyt;

  @NonNull
  public final RelativeLayout profilePicImageLayout;

  @NonNull
  public final CustomTextView_Semibold userNamenav;

  @NonNull
  public final CustomTextView_Semibold viewProfileTxt;

  /**
   * userNamenav and viewProfileTxt are both CustomTextView_Semibold, so swapping those two
   * arguments would compile but would mix up the views. Subclasses must keep this parameter order.
   */
  protected SfNavigationDrawerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpplrImageView closeMenuDrawer, CircleImageView imageView,
      LinearLayout profileLyt, RelativeLayout profilePicImageLayout,
      CustomTextView_Semibold userNamenav, CustomTextView_Semibold viewProfileTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeMenuDrawer = closeMenuDrawer;
    this.imageView = imageView;
    this.profileLyt = profileLyt;
    this.profilePicImageLayout = profilePicImageLayout;
    this.userNamenav = userNamenav;
    this.viewProfileTxt = viewProfileTxt;
  }

  @NonNull
  public static SfNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false uses root only for layout parameters; true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource so the binding type registered for sf_navigation_drawer_profile
    // is created.
    return ViewDataBinding.<SfNavigationDrawerProfileBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SfNavigationDrawerProfileBinding>inflateInternal(inflater, R.layout.sf_navigation_drawer_profile, null, false, component);
  }

  public static SfNavigationDrawerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfNavigationDrawerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an sf_navigation_drawer_profile layout.
    return (SfNavigationDrawerProfileBinding)bind(component, view, R.layout.sf_navigation_drawer_profile);
  }
}
