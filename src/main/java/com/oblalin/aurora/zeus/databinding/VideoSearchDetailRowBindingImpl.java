/*
 * Finds the row's seven views once from the root and tracks pending work with a single dirty-flag
 * word. The data variable arrives through setVariable or setData and is only stored.
 * executeBindings writes nothing to the views and only clears the flags, so the row's text and
 * images have to be set elsewhere.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class VideoSearchDetailRowBindingImpl extends VideoSearchDetailRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to its slot in the array that mapBindings fills. Slot 0 is the root
        // parentLayout and the six children take slots 1 to 6, which is why the array size is 7.
        sViewsWithIds.put(R.id.imagePreview, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.textFileName, 3);
        sViewsWithIds.put(R.id.textFileSize, 4);
        sViewsWithIds.put(R.id.textVideoSize, 5);
        sViewsWithIds.put(R.id.view, 6);
    }

    public VideoSearchDetailRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoSearchDetailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow that slot order, for example bindings[0] becomes parentLayout and
        // bindings[6] becomes view.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.parentLayout.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Marks the row dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the flags are nonzero is ever tested, so this one bit just means
                // that work is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads the flags under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem) variable);
        }
        else {
            // Returns false for any variable ID other than BR.data, which tells the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem Data) {
        // Nothing changes the dirty flags here, so no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, which matches the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
