/*
 * Gives typed access to the sf_fragment_event_author_organizers layout: six views with ids are
 * exposed as public final fields, and one PageViewModel variable, eventOrganizerAttending, is kept
 * in mEventOrganizerAttending. The constructor receives each view from
 * SfFragmentEventAuthorOrganizersBindingImpl, which takes them from its mapped bindings array. The
 * inflate and bind overloads pass this layout's id to ViewDataBinding, with the default component
 * unless one is given. Callers reach the count texts, the show-all labels and the two containers
 * directly through these fields.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

/**
 * Binding for R.layout.sf_fragment_event_author_organizers, the organizers and attendees of an event.
 */
public abstract class SfFragmentEventAuthorOrganizersBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. No binding pass in
   * SfFragmentEventAuthorOrganizersBindingImpl writes to it, so its text is set only by code that
   * holds the binding.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular attandingTextViewCount;

  /**
   * A container that the binding never changes, exposed so callers can put content into it.
   */
  @NonNull
  public final android.widget.FrameLayout listAttendingFrameLayout;

  /**
   * Another container that the binding leaves untouched.
   */
  @NonNull
  public final android.widget.FrameLayout listOrganizersFrameLayout;

  /**
   * Only code that holds the binding writes to this count text.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular organizersTextViewCount;

  /**
   * Stays as the layout defines it unless a caller changes it, because no bound expression targets
   * it.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular showallTextViewAttanding;

  /**
   * Exposed for callers; no bound expression targets it.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular showallTextViewOrganizers;

  /**
   * Null until setEventOrganizerAttending is called; in SfFragmentEventAuthorOrganizersBindingImpl
   * no view depends on its value.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mEventOrganizerAttending;

  /**
   * The view arguments must come in this order, because SfFragmentEventAuthorOrganizersBindingImpl
   * passes bindings[1] to bindings[6] in the same order.
   */
  protected SfFragmentEventAuthorOrganizersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular attandingTextViewCount,
      android.widget.FrameLayout listAttendingFrameLayout,
      android.widget.FrameLayout listOrganizersFrameLayout,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular organizersTextViewCount,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular showallTextViewAttanding,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular showallTextViewOrganizers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attandingTextViewCount = attandingTextViewCount;
    this.listAttendingFrameLayout = listAttendingFrameLayout;
    this.listOrganizersFrameLayout = listOrganizersFrameLayout;
    this.organizersTextViewCount = organizersTextViewCount;
    this.showallTextViewAttanding = showallTextViewAttanding;
    this.showallTextViewOrganizers = showallTextViewOrganizers;
  }

  /**
   * SfFragmentEventAuthorOrganizersBindingImpl stores the value and notifies
   * BR.eventOrganizerAttending listeners, but changes no view.
   */
  public abstract void setEventOrganizerAttending(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel eventOrganizerAttending);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getEventOrganizerAttending() {
    return mEventOrganizerAttending;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static SfFragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentEventAuthorOrganizersBinding>inflateInternal(inflater, R.layout.sf_fragment_event_author_organizers, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view.
   */
  @NonNull
  public static SfFragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentEventAuthorOrganizersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentEventAuthorOrganizersBinding>inflateInternal(inflater, R.layout.sf_fragment_event_author_organizers, null, false, component);
  }

  /**
   * The view must come from this layout, because the result is cast to this type.
   */
  public static SfFragmentEventAuthorOrganizersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentEventAuthorOrganizersBinding bind(@NonNull View view, @Nullable Object component) {
    return (SfFragmentEventAuthorOrganizersBinding)bind(component, view, R.layout.sf_fragment_event_author_organizers);
  }
}
