/*
 * Concrete binding for skeleton_home. It maps the root shimmer container and two LinearLayouts
 * into the base fields, and keeps the container's visibility in step with the hideSkeletonLayout
 * LiveData of the bound view model. setSkeletonViewmodel and LiveData callbacks only set dirty
 * bits and schedule a rebind. executeBindings clears the bits under the lock, observes whichever
 * LiveData the view model now returns and applies its value. The constructor's invalidateAll
 * requests one pass right after creation.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel;

public class SkeletonHomeBindingImpl extends SkeletonHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two LinearLayouts go to slots 1 and 2; the root takes slot 0.
        sViewsWithIds.put(R.id.lmainLayout_skeleton, 1);
        sViewsWithIds.put(R.id.rLayoutOthers_skeleton, 2);
    }

    // 0x1: hideSkeletonLayout changed, 0x2: view model changed, 0x4: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SkeletonHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkeletonHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes lmainLayoutSkeleton, bindings[2] becomes rLayoutOthersSkeleton and
        // bindings[0], the root, becomes skeletonLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // The mapping tag is cleared now that the view is held in its field.
        this.skeletonLayout.setTag(null);

        // Records this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Without this call, nothing would set the container's visibility until a view model
        // arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops earlier bits; 0x4 alone still forces a
                // full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a HomeViewModel throws at the cast.
        if (BR.skeletonViewmodel == variableId) {
            setSkeletonViewmodel((com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkeletonViewmodel(com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel SkeletonViewmodel) {
        this.mSkeletonViewmodel = SkeletonViewmodel;
        synchronized(this) {
            // ORing preserves a pending LiveData bit 0x1.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that skeletonViewmodel changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.skeletonViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, registered in executeBindings.
                return onChangeSkeletonViewmodelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonViewmodelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> SkeletonViewmodelHideSkeletonLayout, int fieldId) {
        // LiveData changes come in as BR._all; returning true has the base class request a rebind.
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
            // Taking and zeroing the bits under the lock means changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so this whole pass works with one view model even if the setter
        // runs meanwhile.
        ContentBaseViewModel skeletonViewmodel = mSkeletonViewmodel;
        int skeletonViewmodelHideSkeletonLayoutVisibility = 0;
        java.lang.Integer skeletonViewmodelHideSkeletonLayoutGetValue = null;
        LiveData<java.lang.Integer> skeletonViewmodelHideSkeletonLayout = null;

        // All three bits fall under 0x7; a LiveData change alone (0x1 & 0x7 = 1) also reruns the
        // whole computation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (skeletonViewmodel != null) {
                    // read skeletonViewmodel.hideSkeletonLayout
                    skeletonViewmodelHideSkeletonLayout = skeletonViewmodel.getHideSkeletonLayout();
                }
                // Moves slot 0's observer to the current LiveData; passing null when there is no
                // view model stops observing.
                updateLiveDataRegistration(0, skeletonViewmodelHideSkeletonLayout);


                // A missing LiveData leaves the value null, which safeUnbox then turns into 0.
                if (skeletonViewmodelHideSkeletonLayout != null) {
                    // read skeletonViewmodel.hideSkeletonLayout.getValue()
                    skeletonViewmodelHideSkeletonLayoutGetValue = skeletonViewmodelHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(skeletonViewmodel.hideSkeletonLayout.getValue())
                skeletonViewmodelHideSkeletonLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(skeletonViewmodelHideSkeletonLayoutGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value goes straight to setVisibility: 0 (VISIBLE) shows the skeleton, and 8
            // (GONE) hides it and frees its space.
            this.skeletonLayout.setVisibility(skeletonViewmodelHideSkeletonLayoutVisibility);
        }
    }
}
