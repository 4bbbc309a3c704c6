/*
 * Turns one SentimentModel into the texts, progress and visibilities of a feedback-result row.
 * setItem, or setVariable with BR.item, stores the item and sets dirty bit 0x1; invalidateAll sets
 * bit 0x2; both then request a rebind. executeBindings takes and clears the flags under the lock,
 * reads each item property once and derives strings and visibilities. It writes them to the views
 * only when bit 0x1 or 0x2 was set. A null item gives the defaults: 0 percent, a null title, 0
 * votes and both response flags false.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel;

public class SfFeedbackResultViewBindingImpl extends SfFeedbackResultViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only layout_cell is looked up by id, into slot 7. Slot 0 is the root and slots 1 to 6
        // are the views this binding writes to, which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.layout_cell, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * A plain View at slot 6, shown or hidden according to item.isLastElement.
     */
    private final android.view.View mboundView6;

    public SfFeedbackResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SfFeedbackResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.progress.setTag(null);
        this.progressStatus.setTag(null);
        this.progressType.setTag(null);
        this.progressValue.setTag(null);
        this.progressVote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, separate from 0x1 for a changed item;
                // executeBindings recomputes everything when either is set (mask 0x3).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((SentimentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll survives; notifyPropertyChanged
            // then tells observers of this binding that item changed before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear: a change made during the pass sets fresh bits and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one item even if setItem runs
        // meanwhile.
        com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel item = mItem;
        java.lang.String resultValue = null;
        java.lang.String resultVoteSingular = null;
        java.lang.String resultVotePlural = null;
        java.lang.String resultTitle = null;
        int resultVote = 0;
        int itemIsLastElementViewGONEVISIBLE = 0;
        java.lang.String resultVoteLabel = null;
        java.lang.String itemIsYourResponseStatusText = null;
        boolean itemIsLastElement = false;
        int itemIsYourResponseViewVISIBILEGONE = 0;
        java.lang.String resultValueINT = null;
        int resultPercent = 0;
        boolean resultVoteInt1 = false;
        boolean itemIsYourResponse = false;
        boolean itemIsAverageResponse = false;
        java.lang.Object averageResponseSuffix = null;

        long jItemFlags = dirtyFlags & 0x3L;
        if (jItemFlags != 0) {
            // With a null item the locals keep their defaults, so the row shows "0%", progress 0
            // and the plural label for 0 votes.
            if (item != null) {
                // read item.percent
                resultPercent = item.getPercent();
                // read item.title
                resultTitle = item.getTitle();
                // read item.isLastElement
                itemIsLastElement = item.isLastElement();
                // read item.vote
                resultVote = item.getVote();
                // read item.isYourResponse
                itemIsYourResponse = item.isYourResponse();
                // read item.isAverageResponse
                itemIsAverageResponse = item.isAverageResponse();
            }
            // Records which side of each condition was taken, as extra bits in the local copy of
            // dirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsLastElement) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsYourResponse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsAverageResponse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read Integer.toString(item.percent)
            resultValueINT = java.lang.Integer.toString(resultPercent);
            // read item.isLastElement ? View.GONE : View.VISIBLE
            itemIsLastElementViewGONEVISIBLE = itemIsLastElement ? View.GONE : View.VISIBLE;
            // read item.vote == 1
            resultVoteInt1 = (resultVote) == (1);
            // read item.isYourResponse ? View.VISIBLE : View.GONE
            itemIsYourResponseViewVISIBILEGONE = itemIsYourResponse ? View.VISIBLE : View.GONE;
            // read item.isYourResponse ? @string/sentiment_result_your_response : @string/empty_string
            itemIsYourResponseStatusText = progressStatus.getResources().getString(itemIsYourResponse ? R.string.sentiment_result_your_response : R.string.empty_string);
            // read item.isAverageResponse ? "(" + @string/sentiment_result_average_response + ")" : ' '
            averageResponseSuffix = itemIsAverageResponse ? "(" + progressVote.getResources().getString(R.string.sentiment_result_average_response) + ")" : ' ';


            // Bit 0x8 selects the singular label when vote equals 1, and bit 0x4 the plural label
            // otherwise. Exactly one is set, so only one vote string resource is loaded.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultVoteInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read Integer.toString(item.percent)+"%"
            resultValue = (resultValueINT) + ("%");
        }
        // Example: vote 3 sets 0x4, so resultVoteCount is "3 " and resultVotePlural becomes "3 "
        // followed by the sentiment_result_votes string, while resultVoteSingular stays null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read Integer.toString(item.vote)+" "
            java.lang.String resultVoteCount = java.lang.Integer.toString(resultVote) + " ";
            if ((dirtyFlags & 0x8L) != 0) {
                resultVoteSingular = resultVoteCount + progressVote.getResources().getString(R.string.sentiment_result_vote);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                resultVotePlural = resultVoteCount + progressVote.getResources().getString(R.string.sentiment_result_votes);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Joins the vote text, a space and the suffix. When isAverageResponse is false the
            // suffix is the char ' ', so the label ends in two spaces; otherwise it ends in a
            // space and the bracketed average-response text.
            resultVoteLabel = (resultVoteInt1 ? resultVoteSingular : resultVotePlural) + " " + averageResponseSuffix;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes sit under one 0x3 test, so each pass refreshes every view from the
            // same item. mboundView6 is GONE for the last element, and progressStatus is VISIBLE
            // only for the user's own response.
            this.mboundView6.setVisibility(itemIsLastElementViewGONEVISIBLE);
            // Receives the raw percent: an item with percent 42 sets progress 42, and
            // progressValue shows "42%".
            this.progress.setProgress(resultPercent);
            this.progressStatus.setVisibility(itemIsYourResponseViewVISIBILEGONE);
            TextViewBindingAdapter.setText(this.progressStatus, itemIsYourResponseStatusText);
            TextViewBindingAdapter.setText(this.progressType, resultTitle);
            TextViewBindingAdapter.setText(this.progressValue, resultValue);
            TextViewBindingAdapter.setText(this.progressVote, resultVoteLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
