/*
 * Shows or hides the CustomShimmerFrameLayout root of skeleton_content according to an Integer
 * LiveData from ContentBaseViewModel. Setting the model raises flag 0x2, and a LiveData update
 * raises flag 0x1. Each of these requests a rebind, and executeBindings then clears the flags,
 * re-observes the model's current LiveData in slot 0, and applies its value with setVisibility.
 * mDirtyFlags is only touched under the instance lock.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonContentBindingImpl extends SkeletonContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.rLayoutOthers, 2);
    }

    public SkeletonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length: the root plus two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkeletonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for hideSkeletonLayout. bindings[0], the root, becomes
        // skeletonLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // Clears the shimmer root's tag, then setRootTag tags the root with this binding.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass, so visibility is set even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces the full rebind in executeBindings.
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
        // Any other ID returns false. A wrong-typed value fails the cast.
        if (BR.contentBaseViewModel == variableId) {
            setContentBaseViewModel((com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBaseViewModel(@Nullable com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel ContentBaseViewModel) {
        this.mContentBaseViewModel = ContentBaseViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read which LiveData to observe from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentBaseViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings, and no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBaseViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBaseViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> HideSkeletonLayout, int fieldId) {
        // LiveData changes arrive as BR._all. Setting 0x1 and returning true leads ViewDataBinding
        // to schedule a rebind.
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
        // Snapshot and reset under one lock, so bits set during the update survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer contentBaseViewModelHideSkeletonLayoutGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> contentBaseViewModelHideSkeletonLayout = null;
        com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel contentBaseViewModel = mContentBaseViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (contentBaseViewModel != null) {
                    // read ContentBaseViewModel.hideSkeletonLayout
                    contentBaseViewModelHideSkeletonLayout = contentBaseViewModel.getHideSkeletonLayout();
                }
                // A null LiveData, as when no model is set, unregisters slot 0 from any earlier
                // LiveData.
                updateLiveDataRegistration(0, contentBaseViewModelHideSkeletonLayout);


                if (contentBaseViewModelHideSkeletonLayout != null) {
                    contentBaseViewModelHideSkeletonLayoutGetValue = contentBaseViewModelHideSkeletonLayout.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox maps null to 0 (View.VISIBLE). A value of 8 (View.GONE) removes the
            // shimmer from layout, and 4 (View.INVISIBLE) hides it but keeps its space.
            this.skeletonLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(contentBaseViewModelHideSkeletonLayoutGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBaseViewModel.hideSkeletonLayout
        flag 1 (0x2L): contentBaseViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
