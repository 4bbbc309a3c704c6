/*
 * Shows or hides the shimmer skeleton root using the Integer held in ContentBaseViewModel's
 * hideSkeletonLayout LiveData. Setting the view model, calling invalidateAll, or a change in that
 * LiveData sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock, re-reads the LiveData and registers it as observed field 0. It then
 * passes the value straight to skeletonLayout.setVisibility. The Integer is used as a View
 * visibility constant, so 8 gives GONE, while a null model or null value unboxes to 0, VISIBLE.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonPeopleFavoriteBindingImpl extends SkeletonPeopleFavoriteBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps lmainLayout's id to slot 1 of the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
    }

    public SkeletonPeopleFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length, one slot each for the root and lmainLayout; mapping another view
        // needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkeletonPeopleFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData, matching local field id 0 in
        // updateLiveDataRegistration and onFieldChange. The casts assume the layout's view types,
        // so a mismatch throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        // skeletonLayout is the root, so its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and schedules the first executeBindings, so
        // the skeleton starts VISIBLE until a model says otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes the 0x7 mask used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, the only place that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.contentBaseViewModel is accepted; other ids return false and change nothing, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (BR.contentBaseViewModel == variableId) {
            setContentBaseViewModel((com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBaseViewModel(@Nullable com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel ContentBaseViewModel) {
        // Only the flags are guarded by the lock; the field itself is written outside it.
        this.mContentBaseViewModel = ContentBaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the variable changed, then schedules a rebind that
        // re-reads the new model's LiveData.
        notifyPropertyChanged(BR.contentBaseViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; 0 is the only one used, so
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBaseViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBaseViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContentBaseViewModelHideSkeletonLayout, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1 and returns true; any other field id
        // sets nothing.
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
            // Copying and clearing the bits under the lock means a change that arrives while the
            // view is being set adds new bits and a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer contentBaseViewModelHideSkeletonLayoutGetValue = null;
        int contentBaseViewModelHideSkeletonLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> contentBaseViewModelHideSkeletonLayout = null;
        com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel contentBaseViewModel = mContentBaseViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the LiveData stays null, so registration below drops any earlier
                // observer and visibility falls back to 0.
                if (contentBaseViewModel != null) {
                    // read ContentBaseViewModel.hideSkeletonLayout
                    contentBaseViewModelHideSkeletonLayout = contentBaseViewModel.getHideSkeletonLayout();
                }
                // Moves observation of slot 0 to the current LiveData, so later value changes
                // reach onFieldChange.
                updateLiveDataRegistration(0, contentBaseViewModelHideSkeletonLayout);


                // A LiveData with no value yet yields null, which safeUnbox below turns into 0,
                // VISIBLE.
                if (contentBaseViewModelHideSkeletonLayout != null) {
                    // read ContentBaseViewModel.hideSkeletonLayout.getValue()
                    contentBaseViewModelHideSkeletonLayoutGetValue = contentBaseViewModelHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ContentBaseViewModel.hideSkeletonLayout.getValue())
                contentBaseViewModelHideSkeletonLayoutViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(contentBaseViewModelHideSkeletonLayoutGetValue);
        }
        // The same 0x7 mask as the read block, so the value applied was read in this pass; for
        // example, a value of 8 makes the root GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.skeletonLayout.setVisibility(contentBaseViewModelHideSkeletonLayoutViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContentBaseViewModel.hideSkeletonLayout
        flag 1 (0x2L): contentBaseViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
