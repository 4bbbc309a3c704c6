/*
 * Declares the binding for the fragment_links_adapter layout: the root RelativeLayout and the link
 * text view, plus two bindable variables that a concrete subclass stores through its setters. The
 * static inflate and bind methods pass the default binding component to the overloads that take
 * one, and those call the library with the fragment_links_adapter layout id.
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
import com.oblalin.aurora.zeus.launchpad.model.ListOfLink;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentLinksAdapterBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout activityMainInference;

  @NonNull
  public final CustomTextView_Regular textLink;

  @Bindable
  protected ListOfLink mListOfLink;

  @Bindable
  protected LaunchpadViewModel mLaunchpadViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount sizes the library's table
   * of observed fields.
   */
  protected FragmentLinksAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMainInference, CustomTextView_Regular textLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainInference = activityMainInference;
    this.textLink = textLink;
  }

  /**
   * Implementations store the value in mListOfLink, which getListOfLink returns.
   */
  public abstract void setListOfLink(@Nullable ListOfLink listOfLink);

  @Nullable
  public ListOfLink getListOfLink() {
    return mListOfLink;
  }

  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  @NonNull
  public static FragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<FragmentLinksAdapterBinding>inflateInternal(inflater, R.layout.fragment_links_adapter, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies the layout parameters; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentLinksAdapterBinding>inflateInternal(inflater, R.layout.fragment_links_adapter, root, attachToRoot, bindingComponent);
  }

  public static FragmentLinksAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(DataBindingComponent, View)}
   */
  @Deprecated
  public static FragmentLinksAdapterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_links_adapter.
    return (FragmentLinksAdapterBinding)bind(bindingComponent, view, R.layout.fragment_links_adapter);
  }
}
