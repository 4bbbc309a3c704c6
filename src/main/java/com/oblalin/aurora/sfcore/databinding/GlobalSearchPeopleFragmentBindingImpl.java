/*
 * Concrete binding for global_search_people_fragment that shows or hides rLayoutNodataAvailable
 * according to the isDataBlank variable. mapBindings collects the views once, using the id table
 * for id-only views and layout tags for the root and the no-data layout, and passes them to the
 * parent constructor. Setting the variable records a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock and applies the
 * visibility.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class GlobalSearchPeopleFragmentBindingImpl extends GlobalSearchPeopleFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent because the root ConstraintLayout and rLayoutNodataAvailable
        // carry binding tags, and mapBindings places tagged views by the index in their tag.
        sViewsWithIds.put(R.id.noresultstextview, 2);
        sViewsWithIds.put(R.id.noresultstextviewText, 3);
        sViewsWithIds.put(R.id.imageViewRefresh, 4);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public GlobalSearchPeopleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GlobalSearchPeopleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the binding tags that mapBindings relied on.
        this.rLayoutNodataAvailable.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale and bit 0x1 belongs to isDataBlank;
                // executeBindings tests 0x3, so either bit refreshes the visibility.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.isDataBlank == variableId) {
            setIsDataBlank((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDataBlank(@Nullable Boolean IsDataBlank) {
        this.mIsDataBlank = IsDataBlank;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // flags, so a change made during a pass leaves a bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.isDataBlank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together lets the checks below work on one consistent
            // set.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDataBlank = mIsDataBlank;
        int isDataBlankRLayoutNodataAvailableAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Example: after setIsDataBlank(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // value becomes View.VISIBLE; with false it becomes View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null value counts as false, which hides the no-data layout
                isDataBlankRLayoutNodataAvailableAndroidViewViewVISIBLEAndroidViewViewGONE = ((safeUnbox(isDataBlank)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(isDataBlankRLayoutNodataAvailableAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
