/*
 * Base binding for sf_fragment_apps_adapter, a layout holding an app's image and label inside a
 * placeholder layout and a root layout. It exposes those views and two variables, a ListOfApp and
 * a LaunchpadViewModel, whose setters subclasses implement. The inflate and bind overloads resolve
 * the binding through the DataBinding library with that layout id. The shorter ones fill in
 * DataBindingUtil's default component.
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
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp;
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentAppsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMainInference;

  @NonNull
  public final SimpplrImageView imageViewApps;

  @NonNull
  public final RelativeLayout placeholderLayout;

  @NonNull
  public final CustomTextView_Regular textApp;

  /**
   * Last ListOfApp given to the subclass setter, or null until one is set.
   */
  protected ListOfApp mListOfApps;

  /**
   * Last LaunchpadViewModel given to the subclass setter, or null until one is set.
   */
  protected LaunchpadViewModel mLaunchpadViewModel;

  protected SfFragmentAppsAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMainInference, SimpplrImageView imageViewApps,
      RelativeLayout placeholderLayout, CustomTextView_Regular textApp) {
    // The views are stored as passed, and the base class sizes its observed slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainInference = activityMainInference;
    this.imageViewApps = imageViewApps;
    this.placeholderLayout = placeholderLayout;
    this.textApp = textApp;
  }

  public abstract void setListOfApps(@Nullable ListOfApp listOfApps);

  @Nullable
  public ListOfApp getListOfApps() {
    return mListOfApps;
  }

  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @NonNull
  public static SfFragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SfFragmentAppsAdapterBinding>inflateInternal(inflater, R.layout.sf_fragment_apps_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is left unattached, since no parent is given.
    return ViewDataBinding.<SfFragmentAppsAdapterBinding>inflateInternal(inflater, R.layout.sf_fragment_apps_adapter, null, false, component);
  }

  public static SfFragmentAppsAdapterBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentAppsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for sf_fragment_apps_adapter.
    return (SfFragmentAppsAdapterBinding)bind(component, view, R.layout.sf_fragment_apps_adapter);
  }
}
