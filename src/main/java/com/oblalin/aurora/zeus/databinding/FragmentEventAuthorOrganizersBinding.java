/*
 * Declares the typed view references for the fragment_event_author_organizers layout: two
 * FrameLayouts and four text views, plus a PageViewModel variable. A concrete subclass supplies
 * setEventOrganizerAttending. The static inflate and bind helpers pass the layout id to
 * ViewDataBinding; the overloads that take no component use DataBindingUtil's default component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FragmentEventAuthorOrganizersBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular attandingTextViewCount;

  @NonNull
  public final FrameLayout listAttendingFrameLayout;

  @NonNull
  public final FrameLayout listOrganizersFrameLayout;

  @NonNull
  public final CustomTextView_Regular organizersTextViewCount;

  @NonNull
  public final CustomTextView_Regular showallTextViewAttanding;

  @NonNull
  public final CustomTextView_Regular showallTextViewOrganizers;

  /**
   * Protected so the subclass setter can store it; the getter returns whatever was last stored,
   * which is null until a model is set.
   */
  protected PageViewModel mEventOrganizerAttending;

  protected FragmentEventAuthorOrganizersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView_Regular attandingTextViewCount,
      FrameLayout listAttendingFrameLayout, FrameLayout listOrganizersFrameLayout,
      CustomTextView_Regular organizersTextViewCount, CustomTextView_Regular showallTextViewAttanding,
      CustomTextView_Regular showallTextViewOrganizers) {
    // _localFieldCount comes from the subclass and sizes the base class's table of observed
    // sources.
    super(_bindingComponent, _root, _localFieldCount);
    this.attandingTextViewCount = attandingTextViewCount;
    this.listAttendingFrameLayout = listAttendingFrameLayout;
    this.listOrganizersFrameLayout = listOrganizersFrameLayout;
    this.organizersTextViewCount = organizersTextViewCount;
    this.showallTextViewAttanding = showallTextViewAttanding;
    this.showallTextViewOrganizers = showallTextViewOrganizers;
  }

  public abstract void setEventOrganizerAttending(@Nullable PageViewModel eventOrganizerAttending);

  @Nullable
  public PageViewModel getEventOrganizerAttending() {
    return mEventOrganizerAttending;
  }

  @NonNull
  public static FragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot are handed to the layout inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventAuthorOrganizersBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated fragment_event_author_organizers layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, typed to this
    // class through the explicit type argument.
    return ViewDataBinding.<FragmentEventAuthorOrganizersBinding>inflateInternal(inflater, R.layout.fragment_event_author_organizers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentEventAuthorOrganizersBinding>inflateInternal(inflater, R.layout.fragment_event_author_organizers, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEventAuthorOrganizersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (FragmentEventAuthorOrganizersBinding)bind(component, view, R.layout.fragment_event_author_organizers);
  }
}
