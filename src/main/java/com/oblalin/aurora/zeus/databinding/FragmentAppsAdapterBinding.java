/*
 * Declares typed references to the four views of the apps adapter layout and two bindable
 * variables, a LaunchpadViewModel and a ListOfApp, plus static entry points that inflate or attach
 * the layout. The variable setters are abstract, so the implementation decides what each one
 * triggers; the getters return whatever was last set, or null before any set. Bind and inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_apps_adapter and cast the result.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.launchpad.model.ListOfApp;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentAppsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMainInference;

  /**
   * The implementation keeps this view's content description equal to the bound app's name.
   */
  @NonNull
  public final SimpplrImageView imageViewApps;

  @NonNull
  public final RelativeLayout placeholderLayout;

  @NonNull
  public final CustomTextView_Regular textApp;

  /**
   * Reachable through the getter, but setting it marks nothing dirty and updates no view in the
   * implementation.
   */
  @Bindable
  protected LaunchpadViewModel mLaunchpadViewModel;

  /**
   * Source of the name written into the content description of imageViewApps on each binding pass;
   * setting it schedules a rebind.
   */
  @Bindable
  protected ListOfApp mListOfApps;

  protected FragmentAppsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMainInference, SimpplrImageView imageViewApps,
      RelativeLayout placeholderLayout, CustomTextView_Regular textApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainInference = activityMainInference;
    this.imageViewApps = imageViewApps;
    this.placeholderLayout = placeholderLayout;
    this.textApp = textApp;
  }

  /**
   * setVariable with BR.launchpadViewModel also ends up here.
   */
  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  /**
   * The view reflects a new value on the next binding pass, or at once if executePendingBindings
   * is called.
   */
  public abstract void setListOfApps(@Nullable ListOfApp listOfApps);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @Nullable
  public ListOfApp getListOfApps() {
    return mListOfApps;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentAppsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppsAdapterBinding)bind(component, view, R.layout.fragment_apps_adapter);
  }

  @Deprecated
  public static FragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAppsAdapterBinding)inflateInternal(inflater, R.layout.fragment_apps_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller supplies layout params when
    // adding the view.
    return (FragmentAppsAdapterBinding)inflateInternal(inflater, R.layout.fragment_apps_adapter, null, false, component);
  }
}
