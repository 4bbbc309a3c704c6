/*
 * Concrete binding for the site-request skeleton layout: the constructor maps three views (the
 * root shimmer layout in slot 0 and the two LinearLayouts by id in slots 1 and 2) and passes them
 * to the parent. No variable or LiveData is observed, so the dirty-flag cycle only schedules and
 * clears one pass that applies nothing.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfSkeletonSiteRequestBindingImpl extends SfSkeletonSiteRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two LinearLayouts are looked up by id; slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.rLayoutOthers, 2);
    }

    public SfSkeletonSiteRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfSkeletonSiteRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the binding dirty, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
     * Accepts only BR.siteRequestSkeleton; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.siteRequestSkeleton == variableId) {
            setSiteRequestSkeleton((com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
     * reads nothing from it.
     */
    public void setSiteRequestSkeleton(@Nullable com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel SiteRequestSkeleton) {
        this.mSiteRequestSkeleton = SiteRequestSkeleton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied; the pass only clears the flags while holding the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
