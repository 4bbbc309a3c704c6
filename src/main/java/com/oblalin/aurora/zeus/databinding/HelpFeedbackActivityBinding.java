/*
 * Binds the help_feedback_activity layout to code through final references to fifteen of its views
 * and one bindable HelpFeedbackViewModel. The setter for the view model is abstract, so a concrete
 * subclass controls how a new model reaches the views, and the getter returns the protected field
 * as stored. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.help_feedback_activity, differing only in parent, attach flag and binding
 * component.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.zeus.views.CustomScrollView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class HelpFeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backbuttonAction;

  @NonNull
  public final EditText edDescription;

  @NonNull
  public final CustomTextView_Semibold headerHelpFeedback;

  @NonNull
  public final AppCompatSpinner helpOption;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final Switch participantSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CustomTextView_Regular snackbarTextView;

  @NonNull
  public final Button submit;

  @NonNull
  public final CustomTextView_Regular textSpinnerHint;

  @NonNull
  public final TextView textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final CustomTextView_Regular txtDescription;

  /**
   * Written only through the concrete setHelpFeedbackViewModel; it remains null until a setter or
   * setVariable call assigns it.
   */
  @Bindable
  protected HelpFeedbackViewModel mHelpFeedbackViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * concrete binding tracks; each view argument is stored as given.
   */
  protected HelpFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backbuttonAction, EditText edDescription,
      CustomTextView_Semibold headerHelpFeedback, AppCompatSpinner helpOption,
      LinearLayout layoutFeedback, Switch participantSwitch, ProgressBar progressBar,
      CustomScrollView scrollView, CustomTextView_Regular snackbarTextView, Button submit,
      CustomTextView_Regular textSpinnerHint, TextView textviewHeader, Toolbar toolbar,
      RelativeLayout topBarLayoutsection1, CustomTextView_Regular txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbuttonAction = backbuttonAction;
    this.edDescription = edDescription;
    this.headerHelpFeedback = headerHelpFeedback;
    this.helpOption = helpOption;
    this.layoutFeedback = layoutFeedback;
    this.participantSwitch = participantSwitch;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.snackbarTextView = snackbarTextView;
    this.submit = submit;
    this.textSpinnerHint = textSpinnerHint;
    this.textviewHeader = textviewHeader;
    this.toolbar = toolbar;
    this.topBarLayoutsection1 = topBarLayoutsection1;
    this.txtDescription = txtDescription;
  }

  /**
   * Implementations store the model and request a rebind, so views change on the next binding pass
   * rather than during this call.
   */
  public abstract void setHelpFeedbackViewModel(HelpFeedbackViewModel helpFeedbackViewModel);

  public HelpFeedbackViewModel getHelpFeedbackViewModel() {
    return mHelpFeedbackViewModel;
  }

  @NonNull
  public static HelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, like the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.help_feedback_activity under root and returns the binding
    // made for that layout.
    return ViewDataBinding.<HelpFeedbackActivityBinding>inflateInternal(inflater, R.layout.help_feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<HelpFeedbackActivityBinding>inflateInternal(inflater, R.layout.help_feedback_activity, null, false, component);
  }

  public static HelpFeedbackActivityBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // R.layout.help_feedback_activity.
    return (HelpFeedbackActivityBinding)bind(component, view, R.layout.help_feedback_activity);
  }
}
