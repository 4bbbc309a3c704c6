/*
 * Concrete binding for sf_fragment_auto_complete_search that locates the root and nine id'd views
 * and binds no data. The layout has no variables and no observed fields, so setVariable stores
 * nothing, onFieldChange always returns false, and executeBindings only clears the single dirty
 * bit.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.sfcore.R;

public class SfFragmentAutoCompleteSearchBindingImpl extends SfFragmentAutoCompleteSearchBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so the nine ids fill slots 1 through 9, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_top_detail, 1);
        sViewsWithIds.put(R.id.topBorder, 2);
        sViewsWithIds.put(R.id.pullToRefreshSearch, 3);
        sViewsWithIds.put(R.id.parentScroll, 4);
        sViewsWithIds.put(R.id.rvSearch, 5);
        sViewsWithIds.put(R.id.tvSeeMoreResult, 6);
        sViewsWithIds.put(R.id.appsLayout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SfFragmentAutoCompleteSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus the nine views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SfFragmentAutoCompleteSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange never receives a field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.oblalin.aurora.sfcore.views.CustomNestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Only the root's tag is reset, because the other nine views were found by id through
        // sViewsWithIds.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and applies nothing, since no view takes a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
