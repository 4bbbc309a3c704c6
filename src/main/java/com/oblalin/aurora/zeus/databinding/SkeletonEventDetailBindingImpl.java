/*
 * Ties the visibility of the event skeleton's CustomShimmerFrameLayout root to the
 * hideSkeletonLayout_page LiveData of a PageViewModel. The setter raises flag 0x2, and a LiveData
 * change raises flag 0x1. Either one requests a rebind, and executeBindings clears the flags,
 * re-registers slot 0 on the current model's LiveData, and passes its value to setVisibility. All
 * mDirtyFlags access is under the instance lock.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonEventDetailBindingImpl extends SkeletonEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
        sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
    }

    public SkeletonEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length: the root plus three IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkeletonEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to linearLayoutAlbumSkeleton and slot 1 to lmainLayout, matching the
        // constructor's parameter order rather than slot order. One observable slot is reserved.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // Removes the layout tag from the shimmer root, and setRootTag then tags the root with
        // this binding.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so visibility starts at safeUnbox(null), which is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to rerun the whole binding.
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
        // Other IDs return false. A wrong-typed value throws ClassCastException at the cast.
        if (BR.skeletonPageViewmodel == variableId) {
            setSkeletonPageViewmodel((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkeletonPageViewmodel(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel SkeletonPageViewmodel) {
        this.mSkeletonPageViewmodel = SkeletonPageViewmodel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read the LiveData, since a new model may return a
            // different one or null.
            mDirtyFlags |= 0x2L;
        }
        // Notifies the @Bindable property's listeners before the rebind is requested.
        notifyPropertyChanged(BR.skeletonPageViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonPageViewmodelHideSkeletonLayoutPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonPageViewmodelHideSkeletonLayoutPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> HideSkeletonLayoutPage, int fieldId) {
        // Only BR._all, as LiveData reports changes, sets 0x1. Returning true makes
        // ViewDataBinding schedule a rebind.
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
            // Copying and zeroing together means a change during the view update raises new bits
            // rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer skeletonPageViewmodelHideSkeletonLayoutPageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> skeletonPageViewmodelHideSkeletonLayoutPage = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel skeletonPageViewmodel = mSkeletonPageViewmodel;

        // Mask 0x7 takes in all three flags, so any change rereads everything.
        if ((dirtyFlags & 0x7L) != 0) {



                if (skeletonPageViewmodel != null) {
                    // read SkeletonPageViewmodel.hideSkeletonLayout_page
                    skeletonPageViewmodelHideSkeletonLayoutPage = skeletonPageViewmodel.getHideSkeletonLayout_page();
                }
                // Registering null when no model is set drops the old observer.
                updateLiveDataRegistration(0, skeletonPageViewmodelHideSkeletonLayoutPage);


                if (skeletonPageViewmodelHideSkeletonLayoutPage != null) {
                    skeletonPageViewmodelHideSkeletonLayoutPageGetValue = skeletonPageViewmodelHideSkeletonLayoutPage.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // null unboxes to 0 (View.VISIBLE). For example, 8 (View.GONE) hides the shimmer and
            // removes it from layout.
            this.skeletonLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(skeletonPageViewmodelHideSkeletonLayoutPageGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skeletonPageViewmodel.hideSkeletonLayout_page
        flag 1 (0x2L): skeletonPageViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
