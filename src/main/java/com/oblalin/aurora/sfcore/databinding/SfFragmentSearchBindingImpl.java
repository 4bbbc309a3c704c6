/*
 * Wires the search binding's views by id and does no view work during binding passes: there are no
 * includes and no observed fields, and executeBindings only clears the dirty flags.
 * isDataAvailable is stored only; setting it marks no flag and requests no rebind.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public class SfFragmentSearchBindingImpl extends SfFragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids
        // take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 1);
        sViewsWithIds.put(R.id.noresultstextview, 2);
        sViewsWithIds.put(R.id.noresultstextviewText, 3);
        sViewsWithIds.put(R.id.imageViewRefresh, 4);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    // runtime fields
    private long mDirtyFlags = -1L;

    public SfFragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the superclass parameter order; the local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (PullRefreshLayout) bindings[5]
            , (ImageView) bindings[4]
            , (CustomTextView_Semibold) bindings[2]
            , (CustomTextView_Regular) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomRecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.relativelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the field's starting value of -1L already
                // counts as pending before this call.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only isDataAvailable is known here; any other id returns false and changes nothing.
        if (BR.isDataAvailable == variableId) {
            setIsDataAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDataAvailable(Boolean IsDataAvailable) {
        // Stores the value without touching mDirtyFlags or calling requestRebind, so no binding
        // pass follows from it.
        this.mIsDataAvailable = IsDataAvailable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock so that hasPendingBindings returns false afterward;
            // no view is written.
            mDirtyFlags = 0;
        }
    }
}
