/*
 * Describes the sf_feedback_result_view layout: a row that shows one SentimentModel through a
 * progress bar and several text views. Besides the view references, it keeps the bound item in
 * mItem. setItem is abstract so the concrete binding can store the item and schedule a rebind,
 * while getItem simply reads mItem. The inflate and bind factories forward the default component
 * and R.layout.sf_feedback_result_view to ViewDataBinding, as in the other bindings.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfFeedbackResultViewBinding extends ViewDataBinding {
  public final LinearLayout layoutCell;

  public final ProgressBar progress;

  public final CustomTextView_Regular progressStatus;

  public final CustomTextView_Semibold progressType;

  public final CustomTextView_Semibold progressValue;

  public final CustomTextView_Regular progressVote;

  /**
   * Null until an item is set. The concrete setItem writes this field before a rebind runs, so
   * getItem can return an item the views do not show yet.
   */
  protected SentimentModel mItem;

  protected SfFeedbackResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCell, ProgressBar progress, CustomTextView_Regular progressStatus,
      CustomTextView_Semibold progressType, CustomTextView_Semibold progressValue,
      CustomTextView_Regular progressVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCell = layoutCell;
    this.progress = progress;
    this.progressStatus = progressStatus;
    this.progressType = progressType;
    this.progressValue = progressValue;
    this.progressVote = progressVote;
  }

  /**
   * Implementations must store into mItem, because getItem reads only that field.
   */
  public abstract void setItem(SentimentModel item);

  public SentimentModel getItem() {
    return mItem;
  }

  public static SfFeedbackResultViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFeedbackResultViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Unattached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<SfFeedbackResultViewBinding>inflateInternal(inflater, R.layout.sf_feedback_result_view, null, false, component);
  }

  public static SfFeedbackResultViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFeedbackResultViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SfFeedbackResultViewBinding>inflateInternal(inflater, R.layout.sf_feedback_result_view, root, attachToRoot, component);
  }

  public static SfFeedbackResultViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFeedbackResultViewBinding bind(View view, Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // layout id.
    return (SfFeedbackResultViewBinding)bind(component, view, R.layout.sf_feedback_result_view);
  }
}
