/*
 * Binds a sentiment view model to the thanks-feedback layout. One integer LiveData sets the
 * visibility of the root layout and another sets the text colour of the view-results button.
 * Setting the model or a change to either LiveData sets a bit in `mDirtyFlags` and schedules a
 * rebind. `executeBindings` then re-reads only the dirty groups. The fragment variable is only
 * stored.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentThanksFeedbackBindingImpl extends SfFragmentThanksFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The question and response-date views have ids but no expressions and sit in slots 2 and
        // 3; slots 0 and 1 are the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.yourResponseWithDateTextview, 3);
    }

    public SfFragmentThanksFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to a 4-slot bindings array, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfFragmentThanksFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two LiveData observer slots, 0 and 1.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            );
        // `bindings[0]` is the root view, so `sentimentParent` is the whole layout and hiding it
        // hides everything.
        this.sentimentParent.setTag(null);
        this.viewResultsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) lies in both group masks, 0x15 and 0x16, so both bindings are
                // rebuilt.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is set, including the initial all-ones value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two variable ids are accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.baseContentFragment == variableId) {
            setBaseContentFragment((com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment) variable);
        }
        else if (BR.sentiment == variableId) {
            setSentiment((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: it sets no dirty bit and schedules no rebind, and
     * `executeBindings` never reads it.
     */
    public void setBaseContentFragment(@Nullable com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment BaseContentFragment) {
        this.mBaseContentFragment = BaseContentFragment;
    }
    public void setSentiment(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Sentiment) {
        // Flag 2 (0x4) lies in both group masks, so a new model, or null, refreshes both views.
        this.mSentiment = Sentiment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sentiment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 (the visibility source) and slot 1 sets bit 0x2 (the colour source).
        switch (localFieldId) {
            case 0 :
                return onChangeSentimentSentimentFeedbackResultPageUI((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSentimentSentimentColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSentimentSentimentFeedbackResultPageUI(androidx.lifecycle.MutableLiveData<java.lang.Integer> SentimentSentimentFeedbackResultPageUI, int fieldId) {
        // Only a LiveData change, which arrives as `BR._all`, marks the visibility group dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSentimentSentimentColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> SentimentSentimentColor, int fieldId) {
        // Only a LiveData change, which arrives as `BR._all`, marks the colour group dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes during this pass schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> sentimentFeedbackResultPageUI = null;
        androidx.lifecycle.LiveData<java.lang.Integer> sentimentSentimentColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentColorGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentFeedbackResultPageUIGetValue = 0;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel sentiment = mSentiment;

        // 0x17 is bits 0, 1, 2 and 4: either LiveData, the model, or invalidate.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is the visibility LiveData (0x1), the model (0x4) and invalidate (0x10).
                if ((dirtyFlags & 0x15L) != 0) {

                        if (sentiment != null) {
                            // read sentiment.sentimentFeedbackResultPageUI
                            sentimentFeedbackResultPageUI = sentiment.getSentimentFeedbackResultPageUI();
                        }
                        // Observer slot 0 moves to the current LiveData, or is dropped when that
                        // LiveData is null.
                        updateLiveDataRegistration(0, sentimentFeedbackResultPageUI);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(sentiment.sentimentFeedbackResultPageUI.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentFeedbackResultPageUIGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sentimentFeedbackResultPageUI != null ? sentimentFeedbackResultPageUI.getValue() : null);
                }

                // 0x16 is the colour LiveData (0x2), the model and invalidate.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (sentiment != null) {
                            // read sentiment.sentimentColor
                            sentimentSentimentColor = sentiment.getSentimentColor();
                        }
                        // Observer slot 1 follows the colour LiveData.
                        updateLiveDataRegistration(1, sentimentSentimentColor);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(sentiment.sentimentColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sentimentSentimentColor != null ? sentimentSentimentColor.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // The integer is used directly as a visibility constant, so it should be
            // `View.VISIBLE` (0), `INVISIBLE` (4) or `GONE` (8). A null model or value unboxes to
            // 0, which shows the layout.
            this.sentimentParent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentFeedbackResultPageUIGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null model or value unboxes to 0, which as an ARGB colour is fully transparent
            // text.
            this.viewResultsButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSentimentSentimentColorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sentiment.sentimentFeedbackResultPageUI
        flag 1 (0x2L): sentiment.sentimentColor
        flag 2 (0x4L): sentiment
        flag 4 (0x10L): null
    flag mapping end*/
}
