/*
 * Declares the binding type for the sf_fragment_links_adapter layout: it holds the root
 * RelativeLayout and the link text view and stores a view model and a ListOfLink as variables. A
 * subclass implements the variable setters, and static factories here either inflate the layout or
 * bind a view that is already inflated.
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
import com.oblalin.aurora.sfcore.launchpad.model.ListOfLink;
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentLinksAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMainInference;

  @NonNull
  public final CustomTextView_Regular textLink;

  protected LaunchpadViewModel mLaunchpadViewModel;

  protected ListOfLink mListOfLink;

  /**
   * Subclasses pass in views already located in the inflated tree; _localFieldCount is the number
   * of observed objects the subclass tracks.
   */
  protected SfFragmentLinksAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMainInference, CustomTextView_Regular textLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainInference = activityMainInference;
    this.textLink = textLink;
  }

  public abstract void setLaunchpadViewModel(@Nullable LaunchpadViewModel launchpadViewModel);

  @Nullable
  public LaunchpadViewModel getLaunchpadViewModel() {
    return mLaunchpadViewModel;
  }

  public abstract void setListOfLink(@Nullable ListOfLink listOfLink);

  @Nullable
  public ListOfLink getListOfLink() {
    return mListOfLink;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static SfFragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfFragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it, typed by this
    // method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_links_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SfFragmentLinksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_links_adapter, null, false, component);
  }

  /**
   * For a view already inflated from sf_fragment_links_adapter, using the default component.
   */
  public static SfFragmentLinksAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentLinksAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from sf_fragment_links_adapter.
    return (SfFragmentLinksAdapterBinding)bind(component, view, R.layout.sf_fragment_links_adapter);
  }
}
