/*
 * Declares the abstract binding type for the RSVP section of an event page. Callers build it
 * through the inflate or bind factories, which resolve fragment_event_rsvp through ViewDataBinding
 * and narrow the result, and then hand it a model through the abstract setter. A subclass
 * implements setEventRsvpModel. getEventRsvpModel returns mEventRsvpModel, which stays null until
 * a subclass writes it.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for R.layout.fragment_event_rsvp. It exposes its views and one variable,
 * eventRsvpModel, of type PageViewModel.
 */
public abstract class FragmentEventRsvpBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView_Regular attandingCapacityTextView;

  @NonNull
  public final CustomTextView_Semibold eventFullTextView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final CustomTextView_Regular rsvpAnswerTextView;

  @NonNull
  public final CustomTextView_Regular rsvpAnswerTextViewDummy;

  @NonNull
  public final CustomTextView_Regular rsvpByDateTextview;

  @NonNull
  public final CustomTextView_Semibold rsvpMaybeTextView;

  @NonNull
  public final CustomTextView_Semibold rsvpNoTextView;

  @NonNull
  public final CustomTextView_Semibold rsvpNoteHeader;

  @NonNull
  public final RelativeLayout rsvpQuestionToplayout;

  @NonNull
  public final CustomTextView_Semibold rsvpYesTextView;

  @NonNull
  public final CustomTextView_Semibold textViewRsvpQuestion;

  @Bindable
  protected PageViewModel mEventRsvpModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Each view argument is assigned once to its final field.
   */
  protected FragmentEventRsvpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView_Regular attandingCapacityTextView,
      CustomTextView_Semibold eventFullTextView, ImageView imageViewArrow,
      CustomTextView_Regular rsvpAnswerTextView, CustomTextView_Regular rsvpAnswerTextViewDummy,
      CustomTextView_Regular rsvpByDateTextview, CustomTextView_Semibold rsvpMaybeTextView,
      CustomTextView_Semibold rsvpNoTextView, CustomTextView_Semibold rsvpNoteHeader,
      RelativeLayout rsvpQuestionToplayout, CustomTextView_Semibold rsvpYesTextView,
      CustomTextView_Semibold textViewRsvpQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attandingCapacityTextView = attandingCapacityTextView;
    this.eventFullTextView = eventFullTextView;
    this.imageViewArrow = imageViewArrow;
    this.rsvpAnswerTextView = rsvpAnswerTextView;
    this.rsvpAnswerTextViewDummy = rsvpAnswerTextViewDummy;
    this.rsvpByDateTextview = rsvpByDateTextview;
    this.rsvpMaybeTextView = rsvpMaybeTextView;
    this.rsvpNoTextView = rsvpNoTextView;
    this.rsvpNoteHeader = rsvpNoteHeader;
    this.rsvpQuestionToplayout = rsvpQuestionToplayout;
    this.rsvpYesTextView = rsvpYesTextView;
    this.textViewRsvpQuestion = textViewRsvpQuestion;
  }

  /**
   * Declared abstract so callers can set the model through this type without naming the concrete
   * subclass.
   */
  public abstract void setEventRsvpModel(@Nullable PageViewModel eventRsvpModel);

  @Nullable
  public PageViewModel getEventRsvpModel() {
    // Returns null if no model has been stored yet.
    return mEventRsvpModel;
  }

  /**
   * Passing the container with attachToRoot false lets the root view pick up layout parameters
   * without being added to the container.
   */
  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on fragment_event_rsvp mapping to this binding class.
    return (FragmentEventRsvpBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_event_rsvp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument variant with a null parent and no attaching.
    return (FragmentEventRsvpBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_event_rsvp, null, false, component);
  }

  /**
   * Fills in the default component before delegating.
   */
  @NonNull
  public static FragmentEventRsvpBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_event_rsvp layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the inherited bind so the view tree is matched to this binding class,
   * then narrows the result.
   */
  @Deprecated
  @NonNull
  public static FragmentEventRsvpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventRsvpBinding)bind(component, view, R.layout.fragment_event_rsvp);
  }
}
