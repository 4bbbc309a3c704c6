/*
 * Concrete binding for activity_favourites. Its constructor finds the id-bearing views through the
 * static id-to-slot table, hands them to the base class and requests a first pass. Both variable
 * setters only store their value, and executeBindings only clears the dirty flags, so no view is
 * written from the adapter or the view model.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class ActivityFavouritesBindingImpl extends ActivityFavouritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // four ids take slots 1 to 4, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabslayout_relative, 1);
        sViewsWithIds.put(R.id.tabsFrame, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.CustomTabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // so a later bind call on it finds the same binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with bit 0x4 alone. Any non-zero value
                // makes hasPendingBindings true until executeBindings zeroes it.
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
        if (BR.favouriteContentAdapter == variableId) {
            setFavouriteContentAdapter((com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter) variable);
        }
        else if (BR.favouriteContentViewModel == variableId) {
            setFavouriteContentViewModel((com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter only; no dirty bit is set and no rebind is requested, so setting it
     * changes nothing in the layout. The view-model setter below behaves the same way.
     */
    @Override
    public void setFavouriteContentAdapter(@Nullable com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter FavouriteContentAdapter) {
        this.mFavouriteContentAdapter = FavouriteContentAdapter;
    }
    @Override
    public void setFavouriteContentViewModel(@Nullable com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel FavouriteContentViewModel) {
        this.mFavouriteContentViewModel = FavouriteContentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
