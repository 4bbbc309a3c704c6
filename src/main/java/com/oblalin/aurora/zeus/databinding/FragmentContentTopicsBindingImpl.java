/*
 * Keeps one text view in step with a LiveData of the PageViewModel. setTopicsbar stores the model
 * and sets one dirty bit, and onFieldChange sets another when the watched LiveData changes.
 * executeBindings takes and clears the bits under the lock, re-registers the observer on the
 * current model's LiveData and writes its SpannableString to mboundView1. mDirtyFlags is the
 * shared state, guarded by synchronizing on this: 0x1 is the LiveData, 0x2 the model and 0x4 a
 * full invalidation.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the topics of a PageViewModel to this layout: the topic names, each a link to its topic.
 */
public class FragmentContentTopicsBindingImpl extends FragmentContentTopicsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: the layout includes no other layout and has no view that is
        // looked up by id, so the two bound views are mapped without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Takes the topics text; it sits in slot 1 of the bindings array, and the root LinearLayout
     * sits in slot 0.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;

    // OnChangeLiveData
    private static final int INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW = 0;

    public FragmentContentTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 2 is the number of slots mapBindings fills, the root at 0 and the text view at 1; adding
        // a bound view to the layout means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContentTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the local field count, one slot for the single LiveData watched at
        // INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place each view, then setRootTag ties this
        // binding to root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the text, as null, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and sets only 0x4, but executeBindings tests every step
                // against 0x7, so this one bit forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is from a change until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.topicsbar is handled; any other id returns false and changes nothing, and a
        // value that is not a PageViewModel fails the cast.
        if (BR.topicsbar == variableId) {
            setTopicsbar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicsbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Topicsbar) {
        this.mTopicsbar = Topicsbar;
        synchronized(this) {
            // ORs 0x2 so that a pending LiveData bit is kept; the write is inside the lock because
            // executeBindings reads and clears the flags there.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that topicsbar changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.topicsbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW :
                // Index 0 is the slot registered through updateLiveDataRegistration in
                // executeBindings; every other index returns false.
                return onChangeTopicsbarTopicsbarTopicsTextView((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicsbarTopicsbarTopicsTextView(androidx.lifecycle.MutableLiveData<android.text.SpannableString> TopicsbarTopicsbarTopicsTextView, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, sets bit 0x1 and returns true to
        // ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change that lands during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel topicsbar = mTopicsbar;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> topicsbarTopicsbarTopicsTextView = null;
        android.text.SpannableString topicsbarTopicsbarTopicsTextViewGetValue = null;

        // Any of the three bits leads to the same read, since the one expression depends on the
        // model, the LiveData and a full invalidation alike.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (topicsbar != null) {
                        // read topicsbar.topicsbarTopicsTextView
                        topicsbarTopicsbarTopicsTextView = topicsbar.getTopicsbarTopicsTextView();
                    }
                    // Runs even when the LiveData is null, so slot 0 follows whichever model is
                    // current, and later changes to it reach onFieldChange with index 0.
                    updateLiveDataRegistration(INDEX_TOPICSBAR_TOPICSBARTOPICSTEXTVIEW, topicsbarTopicsbarTopicsTextView);


                    // With no model or no LiveData the value stays null, and setText below
                    // receives null.
                    if (topicsbarTopicsbarTopicsTextView != null) {
                        // read topicsbar.topicsbarTopicsTextView.getValue()
                        topicsbarTopicsbarTopicsTextViewGetValue = topicsbarTopicsbarTopicsTextView.getValue();
                    }
            }
        }
        // Same mask as the read step, so the text is written on each pass that read it, whichever
        // of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, topicsbarTopicsbarTopicsTextViewGetValue);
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
