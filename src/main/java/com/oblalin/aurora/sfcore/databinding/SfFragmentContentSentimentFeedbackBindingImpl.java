/*
 * Binds a PageViewModel's sentiment data to the feedback layout: the question text, a vote-count
 * caption, the visibility of the parent container and the visibility of three avatar images chosen
 * by vote count. Setting the view model, or a change in any of the four observed
 * LiveData/StateFlow values, sets bits in mDirtyFlags under synchronized(this) and requests a
 * rebind. executeBindings then takes a snapshot of the flags and clears them. It re-reads and
 * re-registers only the observables whose bit, the view-model bit 0x10 or the full-invalidate bit
 * 0x20 is set, and then writes the computed values to the matching views.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentContentSentimentFeedbackBindingImpl extends SfFragmentContentSentimentFeedbackBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no binding expressions are given fixed slots 6, 7 and 8 in the
        // bindings array, so mapBindings puts them where the constructor below expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userimages, 6);
        sViewsWithIds.put(R.id.userimg1, 7);
        sViewsWithIds.put(R.id.optionsRecycerView, 8);
    }
    // views
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView4;

    public SfFragmentContentSentimentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 must cover the highest slot used, which is 8 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentSentimentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observer slots, ids 0 to 3, matching the cases in onFieldChange and
        // the registration calls in executeBindings; the array indices must line up with the order
        // of the superclass constructor parameters.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.utils.ReversedFrameLayout) bindings[6]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[7]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView4 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4];
        this.mboundView4.setTag(null);
        this.question.setTag(null);
        this.sentimentParent.setTag(null);
        this.userimg2.setTag(null);
        this.userimg3.setTag(null);
        this.userimg4.setTag(null);
        // Stores this binding on the root view so the framework can find it again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass reads every observable and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x20 is enough: every section mask in executeBindings
                // (0x3f, 0x31, 0x32, 0x34, 0x38) includes 0x20, so each section runs on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags are checked because this layout has no included child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A false result tells the caller that this layout does not declare the given variable id.
        if (BR.sentiment == variableId) {
            setSentiment((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSentiment(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Sentiment) {
        // Bit 0x10 is in every section mask, so a new model, or null, forces all four observables
        // to be re-read and re-registered. Traced with null: the vote count unboxes to 0, so all
        // three avatars go GONE; the question text is set to null; the parent visibility unboxes
        // to 0, which is View.VISIBLE.
        this.mSentiment = Sentiment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sentiment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings; a true
        // result tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSentimentSentimentVotesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSentimentSentimentQuestion((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSentimentSentimentVotesCountString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSentimentSentimentParentUI((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSentimentSentimentVotesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SentimentSentimentVotesCount, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSentimentSentimentQuestion(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SentimentSentimentQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSentimentSentimentVotesCountString(androidx.lifecycle.MutableLiveData<java.lang.String> SentimentSentimentVotesCountString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSentimentSentimentParentUI(androidx.lifecycle.MutableLiveData<java.lang.Integer> SentimentSentimentParentUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sentimentVotesCountGetValue = null;
        java.lang.String sentimentQuestionValue = null;
        java.lang.String sentimentQuestionValueJavaLangStringEmpty = null;
        int sentimentParentUIViewVISIBLEViewGONE = 0;
        int sentimentVotesCountGetValueInt3ViewVISIBLEViewGONE = 0;
        int sentimentVotesCountGetValueInt2ViewVISIBLEViewGONE = 0;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel sentiment = mSentiment;
        java.lang.String sentimentVotesCountStringGetValue = null;
        int sentimentVotesCountGetValueInt1ViewVISIBLEViewGONE = 0;
        int sentimentVotesCountGetValueInt = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> sentimentQuestion = null;
        java.lang.Integer sentimentParentUIGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sentimentVotesCountString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sentimentVotesCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sentimentParentUI = null;

        // 0x3f covers bits 0 to 5; when none of them is set, no observable is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    sentimentVotesCount = null;
                if (sentiment != null) {
                    // read sentiment.sentimentVotesCount
                    sentimentVotesCount = sentiment.getSentimentVotesCount();
                }
                // Moves the slot-0 observer onto the current LiveData, or drops it when null, so
                // later count changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, sentimentVotesCount);


                if (sentimentVotesCount != null) {
                    // read sentiment.sentimentVotesCount.getValue()
                    sentimentVotesCountGetValue = sentimentVotesCount.getValue();
                }

                    // safeUnbox turns a missing or null value into 0, which hides every avatar
                    // below.
                    sentimentVotesCountGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(sentimentVotesCountGetValue);


                // Worked example: a count of 2 makes only the >1 test true, so only userimg2
                // shows; a count of 4 shows userimg2, userimg3 and userimg4.
                boolean sentimentVotesCountGetValueIntInt2 = sentimentVotesCountGetValueInt > (2);
                boolean sentimentVotesCountGetValueIntInt3 = sentimentVotesCountGetValueInt > (3);
                boolean sentimentVotesCountGetValueIntInt1 = sentimentVotesCountGetValueInt > (1);
                if((dirtyFlags & 0x31L) != 0) {
                    if(sentimentVotesCountGetValueIntInt2) {
                            dirtyFlags |= 0x80L;
                        }
                    else {
                            dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(sentimentVotesCountGetValueIntInt3) {
                            dirtyFlags |= 0x200L;
                        }
                    else {
                            dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(sentimentVotesCountGetValueIntInt1) {
                            dirtyFlags |= 0x2000L;
                        }
                    else {
                            dirtyFlags |= 0x1000L;
                        }
                }


                    sentimentVotesCountGetValueInt2ViewVISIBLEViewGONE = sentimentVotesCountGetValueIntInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                    sentimentVotesCountGetValueInt3ViewVISIBLEViewGONE = sentimentVotesCountGetValueIntInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
                    sentimentVotesCountGetValueInt1ViewVISIBLEViewGONE = sentimentVotesCountGetValueIntInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    sentimentQuestion = null;
                if (sentiment != null) {
                    // read sentiment.sentimentQuestion
                    sentimentQuestion = sentiment.getSentimentQuestion();
                }
                // Slot 1 holds the StateFlow observer and matches onFieldChange case 1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sentimentQuestion);


                if (sentimentQuestion != null) {
                    // read sentiment.sentimentQuestion.getValue()
                    sentimentQuestionValue = sentimentQuestion.getValue();
                }


                // An empty question falls back to the sentiment_question_title string resource. A
                // null value leaves this false, so null is passed through and set as the text.
                boolean javaLangStringSentimentQuestionValueIsEmpty = false;
                if (sentimentQuestionValue != null) {
                    // read sentiment.sentimentQuestion.getValue().isEmpty()
                    javaLangStringSentimentQuestionValueIsEmpty = sentimentQuestionValue.isEmpty();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(javaLangStringSentimentQuestionValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                        }
                    else {
                            dirtyFlags |= 0x400L;
                        }
                }

                    // read (sentiment.sentimentQuestion.getValue().isEmpty()) ? @string/sentiment_question_title : sentiment.sentimentQuestion.getValue()
                    sentimentQuestionValueJavaLangStringEmpty = javaLangStringSentimentQuestionValueIsEmpty ? question.getResources().getString(R.string.sentiment_question_title) : sentimentQuestionValue;
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    sentimentVotesCountString = null;
                if (sentiment != null) {
                    // read sentiment.sentimentVotesCountString
                    sentimentVotesCountString = sentiment.getSentimentVotesCountString();
                }
                // Slot 2 matches onFieldChange case 2; a null LiveData or value leaves the caption
                // text null.
                updateLiveDataRegistration(2, sentimentVotesCountString);


                if (sentimentVotesCountString != null) {
                    // read sentiment.sentimentVotesCountString.getValue()
                    sentimentVotesCountStringGetValue = sentimentVotesCountString.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    sentimentParentUI = null;
                if (sentiment != null) {
                    // read sentiment.sentimentParentUI
                    sentimentParentUI = sentiment.getSentimentParentUI();
                }
                // Slot 3 matches onFieldChange case 3.
                updateLiveDataRegistration(3, sentimentParentUI);


                if (sentimentParentUI != null) {
                    // read sentiment.sentimentParentUI.getValue()
                    sentimentParentUIGetValue = sentimentParentUI.getValue();
                }

                    // The stored Integer is used as a raw View visibility constant; null unboxes
                    // to 0, which equals View.VISIBLE.
                    sentimentParentUIViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(sentimentParentUIGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Text goes through TextViewBindingAdapter, which leaves the view untouched when the
            // new text equals the current one.
            TextViewBindingAdapter.setText(this.mboundView4, sentimentVotesCountStringGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.question, sentimentQuestionValueJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The value comes straight from sentimentParentUI, so the model must hold a valid
            // visibility constant such as VISIBLE or GONE.
            this.sentimentParent.setVisibility(sentimentParentUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The thresholds step up one per avatar: userimg2 needs more than 1 vote, userimg3
            // more than 2 and userimg4 more than 3.
            this.userimg2.setVisibility(sentimentVotesCountGetValueInt1ViewVISIBLEViewGONE);
            this.userimg3.setVisibility(sentimentVotesCountGetValueInt2ViewVISIBLEViewGONE);
            this.userimg4.setVisibility(sentimentVotesCountGetValueInt3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sentiment.sentimentVotesCount
        flag 1 (0x2L): sentiment.sentimentQuestion
        flag 2 (0x4L): sentiment.sentimentVotesCountString
        flag 3 (0x8L): sentiment.sentimentParentUI
        flag 4 (0x10L): sentiment
        flag 5 (0x20L): null
        flag 6 (0x40L): (sentiment.sentimentVotesCount.getValue() > 2) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): (sentiment.sentimentVotesCount.getValue() > 2) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): (sentiment.sentimentVotesCount.getValue() > 3) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): (sentiment.sentimentVotesCount.getValue() > 3) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): (sentiment.sentimentQuestion.getValue().isEmpty()) ? @string/sentiment_question_title : sentiment.sentimentQuestion.getValue()
        flag 11 (0x800L): (sentiment.sentimentQuestion.getValue().isEmpty()) ? @string/sentiment_question_title : sentiment.sentimentQuestion.getValue()
        flag 12 (0x1000L): (sentiment.sentimentVotesCount.getValue() > 1) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): (sentiment.sentimentVotesCount.getValue() > 1) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
