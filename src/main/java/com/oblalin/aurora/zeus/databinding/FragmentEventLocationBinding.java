/*
 * Declares the abstract binding type for the event location screen: view references from
 * fragment_event_location plus static factories that build or attach a binding. Every inflate
 * variant ends in ViewDataBinding.inflateInternal with that layout id, which creates the view tree
 * and returns the binding for it. The bind variants instead wrap a view tree that already exists.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * FragmentEventLocationBindingImpl extends this class and passes the located views to the
 * protected constructor.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for R.layout.fragment_event_location. Each final field is a view from that layout and
 * is never null once the binding is built.
 */
public abstract class FragmentEventLocationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout directionsLayout;

  @NonNull
  public final CustomTextView_Regular directionsTextView;

  @NonNull
  public final CustomTextView_Regular locationTextview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView_Regular snackbarTextViewLocation;

  @NonNull
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final CustomTextView_Semibold viewInMapsTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass will register;
   * FragmentEventLocationBindingImpl passes 0.
   */
  protected FragmentEventLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backbuttonAction, RelativeLayout container,
      LinearLayout directionsLayout, CustomTextView_Regular directionsTextView,
      CustomTextView_Regular locationTextview, NestedScrollView nestedScrollView,
      CustomTextView_Regular snackbarTextViewLocation, CustomTextView_Semibold textviewHeader,
      Toolbar toolbar, RelativeLayout topBarLayoutsection1, CustomTextView_Semibold viewInMapsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbuttonAction = backbuttonAction;
    this.container = container;
    this.directionsLayout = directionsLayout;
    this.directionsTextView = directionsTextView;
    this.locationTextview = locationTextview;
    this.nestedScrollView = nestedScrollView;
    this.snackbarTextViewLocation = snackbarTextViewLocation;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.viewInMapsTextView = viewInMapsTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new root view is not
   * added to it, as with a plain LayoutInflater call.
   */
  @NonNull
  public static FragmentEventLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component object is passed through to inflateInternal unchanged; the non-deprecated
   * overloads supply the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentEventLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a plain ViewDataBinding, so the result is narrowed here; a layout
    // tied to another binding class would fail with ClassCastException.
    return (FragmentEventLocationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_event_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEventLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument variant with a null parent and no attaching.
    return (FragmentEventLocationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_event_location, null, false, component);
  }

  /**
   * Wraps a view tree inflated by other means, using the default component.
   */
  @NonNull
  public static FragmentEventLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the inherited static bind with this layout id, so the view tree is matched to the
   * binding class for fragment_event_location.
   */
  @Deprecated
  @NonNull
  public static FragmentEventLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_event_location layout.
    return (FragmentEventLocationBinding)bind(component, view, R.layout.fragment_event_location);
  }
}
