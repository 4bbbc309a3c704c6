/*
 * Observes one LiveData<Integer>, relatedContentVisiblity, on the PageViewModel set as
 * releatedcontent and copies its value into the visibility of the root LinearLayout, the only
 * bound view. The setter and the LiveData callback each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under lock, re-registers the observer on the
 * current model's LiveData, and applies the unboxed value.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the related content of a PageViewModel to this layout: the list shows only for published content that has related items.
 */
public class FragmentContentReleatedContentBindingImpl extends FragmentContentReleatedContentBinding {

    /**
     * Both tables are null because the layout has no includes and no views looked up by id, so
     * mapBindings finds only the tagged root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnChangeLiveData
    private static final int INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY = 0;

    public FragmentContentReleatedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot, for the root LinearLayout at position 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentContentReleatedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single slot constant.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit; the 0x7 mask below covers bits 0 to 2, so this, the
                // model bit or the LiveData bit all rebind the one view.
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
        // Any other id returns false so generic callers know the variable is not this layout's.
        if (BR.releatedcontent == variableId) {
            setReleatedcontent((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReleatedcontent(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Releatedcontent) {
        this.mReleatedcontent = Releatedcontent;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch relatedContentVisiblity from the new model, even
            // if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.releatedcontent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY :
                return onChangeReleatedcontentRelatedContentVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReleatedcontentRelatedContentVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ReleatedcontentRelatedContentVisiblity, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1 and requests a rebind.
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
            // Copy and clear in one locked step, so changes made during the pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel releatedcontent = mReleatedcontent;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> releatedcontentRelatedContentVisiblity = null;
        java.lang.Integer releatedcontentRelatedContentVisiblityGetValue = null;
        // Stays 0 when the model, its LiveData or the value is null, since safeUnbox maps null to
        // 0, which is View.VISIBLE; so a binding without a model shows the section.
        int releatedcontentRelatedContentVisiblityBoxLong = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (releatedcontent != null) {
                        // read releatedcontent.relatedContentVisiblity
                        releatedcontentRelatedContentVisiblity = releatedcontent.getRelatedContentVisiblity();
                    }
                    // Passing null drops the observer on an old model's LiveData; passing the same
                    // LiveData keeps it.
                    updateLiveDataRegistration(INDEX_RELEATEDCONTENT_RELATEDCONTENTVISIBLITY, releatedcontentRelatedContentVisiblity);


                    if (releatedcontentRelatedContentVisiblity != null) {
                        // read releatedcontent.relatedContentVisiblity.getValue()
                        releatedcontentRelatedContentVisiblityGetValue = releatedcontentRelatedContentVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(releatedcontent.relatedContentVisiblity.getValue())
                    releatedcontentRelatedContentVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(releatedcontentRelatedContentVisiblityGetValue);
            }
        }
        // The raw integer goes to setVisibility, so the LiveData has to hold View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(releatedcontentRelatedContentVisiblityBoxLong);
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
