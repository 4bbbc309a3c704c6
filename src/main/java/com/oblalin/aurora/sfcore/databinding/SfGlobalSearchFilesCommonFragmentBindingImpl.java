/*
 * Maps the inflated views into seven slots and turns isNoData into the visibility of two views. A
 * bitmask, mDirtyFlags, records what changed: setIsNoData sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the instance lock. If either bit was set, it
 * shows the pull-refresh layout and hides the no-data layout, or the reverse. Setters only mark
 * and request a rebind, so the views change when executeBindings later runs.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfGlobalSearchFilesCommonFragmentBindingImpl extends SfGlobalSearchFilesCommonFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that are only referenced to slots 3 to 6 of the bindings array; the
        // three views whose tags the constructor clears fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noresultstextview, 3);
        sViewsWithIds.put(R.id.noresultstextviewText, 4);
        sViewsWithIds.put(R.id.imageViewRefresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public SfGlobalSearchFilesCommonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one per view field; mapBindings walks the tree under root and
        // returns the array the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfGlobalSearchFilesCommonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags these three views carried for mapping, now that their slots are filled.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings applies isNoData even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidate already covers any pending 0x1
                // change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isNoData == variableId) {
            // A value that is not a Boolean throws ClassCastException here; any other id returns
            // false so the caller knows this layout has no such variable.
            setIsNoData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoData(@Nullable Boolean IsNoData) {
        this.mIsNoData = IsNoData;
        synchronized(this) {
            // Marked under the lock so the bit cannot be lost while executeBindings is reading and
            // clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isNoData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is watched and no field
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step; a set arriving after this stays pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNoData = mIsNoData;
        boolean safeUnboxIsNoData = false;
        int isNoDataViewVISIBLEViewGONE = 0;
        int isNoDataViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isNoData, treating null as false
                safeUnboxIsNoData = ViewDataBinding.safeUnbox(isNoData);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNoData) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read isNoData ? View.GONE : View.VISIBLE
            isNoDataViewVISIBLEViewGONE = ((safeUnboxIsNoData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isNoData ? View.VISIBLE : View.GONE
            isNoDataViewVISIBLE = ((safeUnboxIsNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isNoData true gives GONE here and VISIBLE below, so only the no-data layout
            // shows; false or null gives the opposite.
            this.activityMainSwipeRefreshLayout.setVisibility(isNoDataViewVISIBLEViewGONE);
            this.rLayoutNodataAvailable.setVisibility(isNoDataViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, but the field initializer runs before the constructor body, whose
     * invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
