/*
 * Ties the visibility of the single root LinearLayout to one LiveData of a PageViewModel. Setting
 * the model, or that LiveData changing, marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits under the lock, re-reads the LiveData from the current
 * model, moves the observer onto it and applies the Integer as the root's visibility.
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
 * Binds R.layout.sf_fragment_content_releated_content to a PageViewModel: the section shows while
 * the related-content list holds items.
 */
public class SfFragmentContentReleatedContentBindingImpl extends SfFragmentContentReleatedContentBinding {

    /**
     * With no includes and no views found by id alone, the root is the only bound view and fills
     * slot 0 of the mapBindings array.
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

    // OnChangeLiveData
    private static final int INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY = 0;

    public SfFragmentContentReleatedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentReleatedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY; onFieldChange's
        // upper bound of 1 matches it.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 2 forces the first pass, so the root's visibility is set even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false and changes nothing.
        if (BR.releatedcontent == variableId) {
            setReleatedcontent((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReleatedcontent(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Releatedcontent) {
        this.mReleatedcontent = Releatedcontent;
        synchronized(this) {
            // Bit 1 lies inside the 0x7 mask, so swapping models re-reads the LiveData and moves
            // the observer onto the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.releatedcontent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    // Only localFieldId 0 gets past the check, so this always sets 0x1.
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
            // Taking and clearing the bits together under the lock lets a change that arrives
            // mid-pass set a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel releatedcontent = mReleatedcontent;
        // 0x6: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> releatedcontentRelatedContentVisiblity = releatedcontent == null ? null : releatedcontent.getRelatedContentVisiblity();
            // With a null model the LiveData is null, and the observer slot is cleared.
            updateLiveDataRegistration(INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY, releatedcontentRelatedContentVisiblity);
            java.lang.Integer releatedcontentRelatedContentVisiblityGetValue = releatedcontentRelatedContentVisiblity == null ? null : releatedcontentRelatedContentVisiblity.getValue();
            // A null model or a null value gives safeUnbox 0, which is View.VISIBLE. For example,
            // the model posting 8 (View.GONE) hides the section on the next pass.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(releatedcontentRelatedContentVisiblityGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): releatedcontent.relatedContentVisiblity
        flag 1 (0x2L): releatedcontent
        flag 2 (0x4L): null
    flag mapping end*/
}
