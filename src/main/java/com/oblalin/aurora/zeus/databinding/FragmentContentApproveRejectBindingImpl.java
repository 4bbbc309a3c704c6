/*
 * Keeps the visibility of the approve/reject container in step with a PageViewModel. A model given
 * to setApprovereject, directly or through setVariable, is stored and marked dirty. The base class
 * later runs executeBindings, which reads the model's approve-reject layout LiveData, observes it
 * in slot 0 and passes its Integer value to setVisibility. When that LiveData changes,
 * onFieldChange sets flag 0x1 so the next pass reads it again. Every write to mDirtyFlags happens
 * under the instance lock.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentContentApproveRejectBindingImpl extends FragmentContentApproveRejectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rejectButton, 1);
        sViewsWithIds.put(R.id.approveButton, 2);
    }

    public FragmentContentApproveRejectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root LinearLayout, 1 for rejectButton and 2 for approveButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentApproveRejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 holds the LiveData. Arguments follow
        // the parent constructor's order, not slot order, so slot 2 comes before slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        this.llayoutApproveReject.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass sets
        // visibility even before a model exists.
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
        // Any set bit means executeBindings has not run since the last change.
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
        // Only approvereject belongs to this layout, so any other id returns false. An object of
        // the wrong type fails the cast.
        if (BR.approvereject == variableId) {
            setApprovereject((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApprovereject(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Approvereject) {
        this.mApprovereject = Approvereject;
        synchronized(this) {
            // Flag 0x2 records that the model itself changed, so its LiveData must be fetched and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.approvereject);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApproverejectApproveRejectlayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApproverejectApproveRejectlayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> Approvereject, int fieldId) {
        // A LiveData change arrives as BR._all; returning true tells the base class the binding is
        // dirty.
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
            // The snapshot and the clear happen together under the lock. A change made while views
            // update sets a new flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxApproverejectApproveRejectlayoutGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> approvereject = null;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel approverejectJavaLangObjectNullObject = null;

        approverejectJavaLangObjectNullObject = mApprovereject;
        // 0x7 covers all three flags, so a model change, a LiveData change and a full invalidation
        // all lead to the same read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (approverejectJavaLangObjectNullObject != null) {
                    // read approvereject.approveRejectlayout
                    approvereject = approverejectJavaLangObjectNullObject.getApproveRejectlayout();
                }
                // Runs even with null. This drops the LiveData that an earlier model left in slot
                // 0, so a replaced model stops sending updates.
                updateLiveDataRegistration(0, approvereject);


                // safeUnbox turns null into 0. Example: a model whose LiveData holds 8 sets flag
                // 0x2, 8 is read here, and setVisibility(8) follows.
                if (approvereject != null) {
                    // read approvereject.approveRejectlayout.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxApproverejectApproveRejectlayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(approvereject.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value goes straight to setVisibility, so it must be a View visibility constant.
            // A missing model gives 0, which is View.VISIBLE.
            this.llayoutApproveReject.setVisibility(androidxDatabindingViewDataBindingSafeUnboxApproverejectApproveRejectlayoutGetValue);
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
