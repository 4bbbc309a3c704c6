/*
 * Concrete binding for the video favorite row. mapBindings fills eight slots, slot 0 holding the
 * ConstraintLayout root and slots 1 to 7 the views found by id, and the private constructor passes
 * them to the parent in the parent's parameter order. Nothing is observed and executeBindings
 * applies nothing, so the dirty flag only records whether the pending pass has run.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.sfcore.R;

public class SfVideoFavoriteRowBindingImpl extends SfVideoFavoriteRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indices into the array from mapBindings, and the constructor picks
        // views by these same indices; slot 6, for example, becomes imageViewFavourite.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imagePreview, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.videoplayButton, 3);
        sViewsWithIds.put(R.id.textFileName, 4);
        sViewsWithIds.put(R.id.textFileSize, 5);
        sViewsWithIds.put(R.id.imageViewFavourite, 6);
        sViewsWithIds.put(R.id.view, 7);
    }

    public SfVideoFavoriteRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SfVideoFavoriteRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so no LiveData or observable is ever registered.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[1]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag; setting it keeps hasPendingBindings true until
                // the next executeBindings.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied; the pass only clears the flag while holding the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
