/*
 * Binds a PageViewModel to an approve/reject layout, and drives only the visibility of the root
 * LinearLayout from the model's approve-reject layout LiveData. Setting the model, a change in
 * that LiveData, or invalidateAll each raise a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits under the object lock, re-registers the observer
 * on whichever LiveData the current model returns, and passes the unboxed Integer to
 * setVisibility. The two buttons are only looked up by id and exposed through the parent class.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentContentApproveRejectBindingImpl extends SfFragmentContentApproveRejectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each button id maps to a slot in the bindings array; slot 0 is kept for the root, so
        // mapBindings needs 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rejectButton, 1);
        sViewsWithIds.put(R.id.approveButton, 2);
    }

    public SfFragmentContentApproveRejectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentApproveRejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: slot 0 is the approve-reject LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[1]
        );
        this.llayoutApproveReject.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies visibility even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because any one of the three bits makes executeBindings
                // recompute everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the approvereject id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.approvereject == variableId) {
            setApprovereject((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApprovereject(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Approvereject) {
        this.mApprovereject = Approvereject;
        synchronized(this) {
            // Bit 0x2 records a new model, so the next pass re-reads which LiveData to observe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.approvereject);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, registered by
                // updateLiveDataRegistration(0, ...); any other id reports no change.
                return onChangeApproverejectApproveRejectlayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApproverejectApproveRejectlayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ApproverejectApproveRejectlayout, int fieldId) {
        // LiveData changes arrive as BR._all; setting 0x1 and returning true lets the base class
        // schedule a rebind.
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
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int approverejectApproveRejectlayoutGetValueViewVISIBLEViewGONE = 0;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel approvereject = mApprovereject;
        androidx.lifecycle.LiveData<java.lang.Integer> approverejectApproveRejectlayout = null;
        java.lang.Integer approverejectApproveRejectlayoutGetValue = null;

        // 0x7 covers all three bits, so a model swap, a LiveData change or invalidateAll each
        // recompute the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (approvereject != null) {
                    // read approvereject.approveRejectlayout
                    approverejectApproveRejectlayout = approvereject.getApproveRejectlayout();
                }
                // Runs even when the model is null: registering null drops the previous observer,
                // so an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, approverejectApproveRejectlayout);


                if (approverejectApproveRejectlayout != null) {
                    // read approvereject.approveRejectlayout.getValue()
                    approverejectApproveRejectlayoutGetValue = approverejectApproveRejectlayout.getValue();
                }


                // read ViewDataBinding.safeUnbox(approvereject.approveRejectlayout.getValue())
                approverejectApproveRejectlayoutGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(approverejectApproveRejectlayoutGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is passed to setVisibility unchanged, so it must be View.VISIBLE,
            // INVISIBLE or GONE; if the model, the LiveData or its value is null, safeUnbox gives
            // 0, which is View.VISIBLE, so the layout shows, while a stored View.GONE (8) hides
            // it.
            this.llayoutApproveReject.setVisibility(approverejectApproveRejectlayoutGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approvereject.approveRejectlayout
        flag 1 (0x2L): approvereject
        flag 2 (0x4L): null
    flag mapping end*/
}
