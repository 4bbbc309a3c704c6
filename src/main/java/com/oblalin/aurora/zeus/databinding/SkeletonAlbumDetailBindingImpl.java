/*
 * Drives the visibility of the album skeleton's CustomShimmerFrameLayout root from an Integer
 * LiveData that the page view model exposes. Setting the model, or a change in that LiveData,
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags, re-registers observable slot 0 on whatever LiveData the current model returns, and passes
 * its value to setVisibility. Every read and write of mDirtyFlags happens under the instance lock,
 * and the view update runs only in executeBindings.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonAlbumDetailBindingImpl extends SkeletonAlbumDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID in the layout to its index in the bindings array. Index 0 is left for the
     * root, so the six IDs fill slots 1 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout_skeleton, 1);
        sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
        sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
        sViewsWithIds.put(R.id.linearlayout, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.seperator, 6);
    }

    public SkeletonAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: the root plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkeletonAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 reserves observable slot 0 for the hideSkeletonLayout_album LiveData.
        // bindings[0] is the root, which is the shimmer layout itself.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.SquareImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // Clears the tag left on the shimmer root; setRootTag then tags the root with this
        // binding.
        this.skeletonLayoutAlbum.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no model is ever set, so visibility starts
        // from safeUnbox(null), which is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 0x4 alone makes executeBindings rerun
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any outstanding bit counts as pending, including bits set by LiveData changes that
            // have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable ID. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.skeletonAlbumViewmodel == variableId) {
            setSkeletonAlbumViewmodel((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkeletonAlbumViewmodel(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel SkeletonAlbumViewmodel) {
        this.mSkeletonAlbumViewmodel = SkeletonAlbumViewmodel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed, so executeBindings re-reads which
            // LiveData to observe; a new model may return a different one or none.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the @Bindable property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.skeletonAlbumViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers it.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonAlbumViewmodelHideSkeletonLayoutAlbum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonAlbumViewmodelHideSkeletonLayoutAlbum(androidx.lifecycle.MutableLiveData<java.lang.Integer> HideSkeletonLayoutAlbum, int fieldId) {
        // Only a whole-value change (BR._all), the kind LiveData reports, sets flag 0x1. Returning
        // true asks ViewDataBinding to schedule a rebind.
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
            // Taking and clearing the flags in one locked step means changes that arrive during
            // the view update set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> skeletonAlbumViewmodelHideSkeletonLayoutAlbum = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel skeletonAlbumViewmodel = mSkeletonAlbumViewmodel;

        // 0x7 covers all three flags, so a change to either source reruns the whole read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (skeletonAlbumViewmodel != null) {
                    // read SkeletonAlbumViewmodel.hideSkeletonLayout_album
                    skeletonAlbumViewmodelHideSkeletonLayoutAlbum = skeletonAlbumViewmodel.getHideSkeletonLayout_album();
                }
                // With no model the LiveData is null, and registering null drops the previous
                // observer, so an old model no longer triggers rebinds.
                updateLiveDataRegistration(0, skeletonAlbumViewmodelHideSkeletonLayoutAlbum);


                if (skeletonAlbumViewmodelHideSkeletonLayoutAlbum != null) {
                    skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = skeletonAlbumViewmodelHideSkeletonLayoutAlbum.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns null into 0, which is View.VISIBLE. For example, a value of 8
            // (View.GONE) hides the shimmer, while a missing model or an unset value leaves it
            // visible.
            this.skeletonLayoutAlbum.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skeletonAlbumViewmodel.hideSkeletonLayout_album
        flag 1 (0x2L): skeletonAlbumViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
