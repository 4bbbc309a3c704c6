/*
 * Holds typed references to the fifteen views of the sf_help_feedback_activity layout and one
 * variable, a HelpFeedbackViewModel, that a subclass binds to them. The view fields are final and
 * set once in the constructor. The model sits in a protected field that getHelpFeedbackViewModel
 * returns, null until it is set. Instances come from the static inflate and bind factories, all
 * keyed to that layout id, with the shorter overloads passing DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.sfcore.views.CustomScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Abstract because setHelpFeedbackViewModel is left to a subclass, which decides how the model
 * reaches the views.
 */
public abstract class SfHelpFeedbackActivityBinding extends ViewDataBinding {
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
  public final CustomTextView_Semibold textviewHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBarLayoutsection1;

  @NonNull
  public final CustomTextView_Regular txtDescription;

  /**
   * Null until setHelpFeedbackViewModel runs; while set, this binding keeps a reference to the
   * model.
   */
  protected HelpFeedbackViewModel mHelpFeedbackViewModel;

  /**
   * Views are stored in the declared order, so a subclass must pass them in that order: several
   * share a type (three CustomTextView_Regular, two CustomTextView_Semibold, two RelativeLayout),
   * and swapping two of them would still compile.
   */
  protected SfHelpFeedbackActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backbuttonAction, EditText edDescription,
      CustomTextView_Semibold headerHelpFeedback, AppCompatSpinner helpOption,
      LinearLayout layoutFeedback, Switch participantSwitch, ProgressBar progressBar,
      CustomScrollView scrollView, CustomTextView_Regular snackbarTextView, Button submit,
      CustomTextView_Regular textSpinnerHint, CustomTextView_Semibold textviewHeader,
      Toolbar toolbar, RelativeLayout topBarLayoutsection1, CustomTextView_Regular txtDescription) {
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
   * The getter below returns whatever the subclass stores in mHelpFeedbackViewModel here.
   */
  public abstract void setHelpFeedbackViewModel(@Nullable HelpFeedbackViewModel helpFeedbackViewModel);

  @Nullable
  public HelpFeedbackViewModel getHelpFeedbackViewModel() {
    return mHelpFeedbackViewModel;
  }

  @NonNull
  public static SfHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfHelpFeedbackActivityBinding bind(@NonNull View view) {
    // Binds to a view already inflated from sf_help_feedback_activity; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // These annotated overloads take an explicit component, which may be null; the others pass the
    // default one into them.
    return ViewDataBinding.<SfHelpFeedbackActivityBinding>inflateInternal(inflater, R.layout.sf_help_feedback_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SfHelpFeedbackActivityBinding>inflateInternal(inflater, R.layout.sf_help_feedback_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SfHelpFeedbackActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for it, so the cast assumes view is
    // the root of this layout.
    return (SfHelpFeedbackActivityBinding)bind(component, view, R.layout.sf_help_feedback_activity);
  }
}
