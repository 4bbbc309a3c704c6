/*
 * Declares the typed binding for the sentiment feedback layout. It exposes eight views as public
 * final fields, holds the PageViewModel in mSentiment, and offers static inflate and bind entry
 * points. Those entry points route, with the default or a given component, into ViewDataBinding's
 * inflateInternal or bind for R.layout.sf_fragment_content_sentiment_feedback. A subclass hands in
 * the views through the constructor and implements setSentiment.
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
 * Binding for R.layout.sf_fragment_content_sentiment_feedback.
 */
public abstract class SfFragmentContentSentimentFeedbackBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final, so a caller can keep this reference for the binding's
   * lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optionsRecycerView;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold question;

  @NonNull
  public final android.widget.LinearLayout sentimentParent;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.ReversedFrameLayout userimages;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.CircleImageView userimg1;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.CircleImageView userimg2;

  @NonNull
  public final com.oblalin.aurora.sfcore.views.CircleImageView userimg3;

  /**
   * Unlike userimg1 to userimg3, this is a RelativeLayout rather than a CircleImageView, so code
   * that treats all four alike must handle the different type.
   */
  @NonNull
  public final android.widget.RelativeLayout userimg4;

  /**
   * Stays null until setSentiment stores a model; getSentiment returns it as it stands.
   */
  @Nullable
  protected com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mSentiment;

  /**
   * The subclass passes in the views it located in the inflated layout, and _localFieldCount sizes
   * its observer slots.
   */
  protected SfFragmentContentSentimentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView optionsRecycerView,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold question,
      android.widget.LinearLayout sentimentParent,
      com.oblalin.aurora.sfcore.utils.ReversedFrameLayout userimages,
      com.oblalin.aurora.sfcore.views.CircleImageView userimg1,
      com.oblalin.aurora.sfcore.views.CircleImageView userimg2,
      com.oblalin.aurora.sfcore.views.CircleImageView userimg3,
      android.widget.RelativeLayout userimg4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsRecycerView = optionsRecycerView;
    this.question = question;
    this.sentimentParent = sentimentParent;
    this.userimages = userimages;
    this.userimg1 = userimg1;
    this.userimg2 = userimg2;
    this.userimg3 = userimg3;
    this.userimg4 = userimg4;
  }

  /**
   * Only the subclass decides how the model is stored and when the views are rebound.
   */
  public abstract void setSentiment(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel sentiment);

  @Nullable
  public com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel getSentiment() {
    return mSentiment;
  }

  @NonNull
  public static SfFragmentContentSentimentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; the four-argument form below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent of the inflated view or only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SfFragmentContentSentimentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SfFragmentContentSentimentFeedbackBinding>inflateInternal(inflater, R.layout.sf_fragment_content_sentiment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static SfFragmentContentSentimentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SfFragmentContentSentimentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<SfFragmentContentSentimentFeedbackBinding>inflateInternal(inflater, R.layout.sf_fragment_content_sentiment_feedback, null, false, component);
  }

  public static SfFragmentContentSentimentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfFragmentContentSentimentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, and the cast then narrows the result
    // to this type.
    return (SfFragmentContentSentimentFeedbackBinding)bind(component, view, R.layout.sf_fragment_content_sentiment_feedback);
  }
}
