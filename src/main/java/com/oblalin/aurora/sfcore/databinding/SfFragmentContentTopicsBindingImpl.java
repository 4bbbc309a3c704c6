/*
 * Implements the topics binding around one dirty bitmask: setting the view model marks bit 1, a
 * change to its topics LiveData marks bit 0, and invalidateAll sets bit 2, each followed by a
 * request for a pass. executeBindings then takes and clears the mask under the lock, observes the
 * current view model's LiveData, writes its SpannableString into the text view and hides the whole
 * bar while that value is null. A new view model therefore moves observation to its own LiveData
 * on the next pass.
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

/**
 * Binds R.layout.sf_fragment_content_topics to a PageViewModel: the content's topics, each a link;
 * the bar shows while the page has topics.
 */
public class SfFragmentContentTopicsBindingImpl extends SfFragmentContentTopicsBinding {

    /**
     * Both are null because the layout has no included layouts and no views that need ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView1;

    // OnChangeLiveData
    private static final int INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW = 0;

    /**
     * mapBindings fills a two-slot array: slot 0 holds the root LinearLayout and slot 1 holds the
     * text view.
     */
    public SfFragmentContentTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so bind() on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones starting mask with bit 2 alone, which still passes the 0x7 test,
        // so the first pass sets both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the other bits, which loses nothing because
                // the 0x7 test covers all three.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.topicsbar == variableId) {
            setTopicsbar((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicsbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Topicsbar) {
        this.mTopicsbar = Topicsbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.topicsbar);
        // This call only schedules a pass, so the views keep their old content until
        // executeBindings runs, for example through executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside one lock, so a change that arrives during
            // binding sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel topicsbar = mTopicsbar;
        // 0x6: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<android.text.SpannableString> topicsbarTopicsbarTopicsTextView = topicsbar == null ? null : topicsbar.getTopicsbarTopicsTextView();
            // A null view model passes null here, which drops the observer on the old LiveData;
            // otherwise observation moves to the new one, and its changes come back through
            // onFieldChange as field 0.
            updateLiveDataRegistration(INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW, topicsbarTopicsbarTopicsTextView);
            android.text.SpannableString topicsbarTopicsbarTopicsTextViewGetValue = topicsbarTopicsbarTopicsTextView == null ? null : topicsbarTopicsbarTopicsTextView.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topicsbarTopicsbarTopicsTextViewGetValue);
            // For example, a missing view model or a LiveData holding null gives null text and a
            // GONE bar, while any SpannableString, even an empty one, leaves the bar VISIBLE.
            this.mboundView0.setVisibility((topicsbarTopicsbarTopicsTextViewGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicsbar.topicsbarTopicsTextView
        flag 1 (0x2L): topicsbar
        flag 2 (0x4L): null
    flag mapping end*/
}
