/*
 * Implements the sf_apps_layout binding, which only wires views together. mapBindings collects the
 * root ConstraintLayout at index 0 and the list RecyclerView, found by its id, at index 1. No
 * variables or LiveData are observed, so the dirty flags use a single invalidation bit and
 * executeBindings only clears it.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;

public class SfAppsLayoutBindingImpl extends SfAppsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Only bit 0x1 is used: invalidateAll sets it, executeBindings clears it, and
     * hasPendingBindings reports it.
     */
    private long mDirtyFlags = -1;

    public SfAppsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SfAppsLayoutBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Zero observable local fields, which matches onFieldChange always reporting no change.
        super(bindings, root, 0
                , (RecyclerView) bindingComponent[1]);
        this.mboundView0 = (ConstraintLayout) bindingComponent[0];
        // Clears the root's lookup tag; setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
    }
}
