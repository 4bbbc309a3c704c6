/*
 * Keeps the page-detail shimmer skeleton's visibility in step with a PageViewModel's
 * hideSkeletonLayout_page LiveData. Four views are located by id and the root by position in one
 * mapBindings pass. Model changes and LiveData notifications each set their own bit in mDirtyFlags
 * and request a rebind. executeBindings consumes those bits and applies the LiveData's Integer to
 * the root with setVisibility.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfSkeletonPageDetailBindingImpl extends SfSkeletonPageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four id-mapped views take slots 1 to 4 and slot 0 holds the root, giving the 5 that
        // mapBindings is asked for.
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
        sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
        sViewsWithIds.put(R.id.view_for_page_blog, 4);
    }

    public SfSkeletonPageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SfSkeletonPageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter order: bindings[2] is
        // linearLayoutAlbumSkeleton, [1] lmainLayout, [3] profileMobileButtonSkeleton, [0] the
        // root shimmer layout and [4] viewForPageBlog.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // Clears the layout's marker tag once mapBindings has used it to find the root.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 exists only to force a full pass; every recomputation step is guarded by
                // the combined mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true right after construction, because the constructor leaves flag 2 set until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than skeletonPageViewmodel so generic binding code knows
        // the variable was not taken.
        if (BR.skeletonPageViewmodel == variableId) {
            setSkeletonPageViewmodel((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkeletonPageViewmodel(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel SkeletonPageViewmodel) {
        this.mSkeletonPageViewmodel = SkeletonPageViewmodel;
        synchronized(this) {
            // Flag 1 marks the model itself as changed; the model is stored before the flag so the
            // next pass reads the new reference.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.skeletonPageViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it is registered in executeBindings.
                return onChangeSkeletonPageViewmodelHideSkeletonLayoutPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonPageViewmodelHideSkeletonLayoutPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> SkeletonPageViewmodelHideSkeletonLayoutPage, int fieldId) {
        // Only BR._all, which LiveData change notices carry, marks flag 0 and asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, so a notice arriving mid-pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer skeletonPageViewmodelHideSkeletonLayoutPageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> skeletonPageViewmodelHideSkeletonLayoutPage = null;
        int skeletonPageViewmodelHideSkeletonLayoutPageViewVISIBLEViewGONE = 0;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel skeletonPageViewmodel = mSkeletonPageViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (skeletonPageViewmodel != null) {
                    // read SkeletonPageViewmodel.hideSkeletonLayout_page
                    skeletonPageViewmodelHideSkeletonLayoutPage = skeletonPageViewmodel.getHideSkeletonLayout_page();
                }
                // Slot 0 is pointed at the LiveData of whatever model is current, dropping any
                // earlier model's LiveData.
                updateLiveDataRegistration(0, skeletonPageViewmodelHideSkeletonLayoutPage);


                if (skeletonPageViewmodelHideSkeletonLayoutPage != null) {
                    // read SkeletonPageViewmodel.hideSkeletonLayout_page.getValue()
                    skeletonPageViewmodelHideSkeletonLayoutPageGetValue = skeletonPageViewmodelHideSkeletonLayoutPage.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(SkeletonPageViewmodel.hideSkeletonLayout_page.getValue())
                skeletonPageViewmodelHideSkeletonLayoutPageViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(skeletonPageViewmodelHideSkeletonLayoutPageGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.skeletonLayout.setVisibility(skeletonPageViewmodelHideSkeletonLayoutPageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SkeletonPageViewmodel.hideSkeletonLayout_page
        flag 1 (0x2L): skeletonPageViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
