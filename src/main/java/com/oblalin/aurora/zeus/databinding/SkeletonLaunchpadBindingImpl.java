/*
 * Binds the launchpad skeleton layout to a LaunchpadViewModel. The root CustomShimmerFrameLayout's
 * visibility follows the Integer in the view model's hide-skeleton LiveData, and six tagged
 * placeholder views take the int returned by isViewVisible(). Setting the view model, a LiveData
 * change or invalidateAll each set a bit in mDirtyFlags and request a rebind. Bit 0x1 means the
 * LiveData changed, 0x2 means the view model was set and 0x4 means a full refresh. executeBindings
 * later takes and clears the flags under the lock and updates only the views whose bits are set.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import com.oblalin.aurora.zeus.BR;

public class SkeletonLaunchpadBindingImpl extends SkeletonLaunchpadBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array:
     * slots 7 to 10 come from here, slot 0 is the root and slots 1 to 6 are the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.lmainLayout, 7);
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.linearlayout, 8);
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.img1, 9);
        sViewsWithIds.put(com.oblalin.aurora.zeus.R.id.seperator, 10);
    }
    // views
    private final android.view.View mboundView1;
    private final com.oblalin.aurora.sfcore.views.RectangleImageView mboundView2;
    private final android.view.View mboundView3;
    private final com.oblalin.aurora.sfcore.views.RectangleImageView mboundView4;
    private final android.view.View mboundView5;
    private final com.oblalin.aurora.sfcore.views.RectangleImageView mboundView6;

    public SkeletonLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array: the root, six tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkeletonLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the hide-skeleton LiveData
        // registered as field 0 in executeBindings; the other arguments are the views in slots 9,
        // 8, 7, 10 and 0.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.RectangleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // The layout tags were only needed for mapBindings to find these views, so each is cleared
        // once the view is stored.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.oblalin.aurora.sfcore.views.RectangleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblalin.aurora.sfcore.views.RectangleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.oblalin.aurora.sfcore.views.RectangleImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        // Starts from the 0x4 bit alone so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than adding to them: 0x4 alone passes both the 0x6 and 0x7 masks
     * in executeBindings, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which zeroes them all.
     */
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
     * Returns false for any id other than BR.launchpadViewModel, so the caller learns this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches both the placeholder block (mask 0x6) and the skeleton block (mask 0x7);
     * listeners of launchpadViewModel are told of the change before the rebind is requested.
     */
    @Override
    public void setLaunchpadViewModel(com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }

    /**
     * Field 0 is the only observed field, the hide-skeleton LiveData; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. That bit passes mask 0x7 for the skeleton
     * but not mask 0x6, so the placeholders are left alone.
     */
    private boolean onChangeLaunchpadViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> LaunchpadViewModelHideSkeletonLayout, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer launchpadViewModelHideSkeletonLayoutGetValue = null;
        int launchpadViewModelHideSkeletonLayoutGetValueViewVISIBLE = 0;
        int launchpadViewModelViewInvisible = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> launchpadViewModelHideSkeletonLayout = null;
        com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;

        // Example: a LiveData change alone gives flags 0x1, so this block runs but the
        // isViewVisible() read below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0 && launchpadViewModel != null) {
                    // read launchpadViewModel.isViewVisible()
                    launchpadViewModelViewInvisible = launchpadViewModel.isViewVisible();
                }
                if (launchpadViewModel != null) {
                    // read launchpadViewModel.getHideSkeletonLayout()
                    launchpadViewModelHideSkeletonLayout = launchpadViewModel.getHideSkeletonLayout();
                }
                // Registers the LiveData as local field 0 so its changes arrive in onFieldChange.
                // Passing null drops any earlier registration, as when the view model is cleared.
                // The library observes it only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, launchpadViewModelHideSkeletonLayout);


                if (launchpadViewModelHideSkeletonLayout != null) {
                    // read launchpadViewModel.getHideSkeletonLayout().getValue()
                    launchpadViewModelHideSkeletonLayoutGetValue = launchpadViewModelHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModel.getHideSkeletonLayout().getValue())
                launchpadViewModelHideSkeletonLayoutGetValueViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelHideSkeletonLayoutGetValue);
        }
        // With a null view model the int stays 0, which is View.VISIBLE, so all six placeholders
        // are shown.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(launchpadViewModelViewInvisible);
            this.mboundView2.setVisibility(launchpadViewModelViewInvisible);
            this.mboundView3.setVisibility(launchpadViewModelViewInvisible);
            this.mboundView4.setVisibility(launchpadViewModelViewInvisible);
            this.mboundView5.setVisibility(launchpadViewModelViewInvisible);
            this.mboundView6.setVisibility(launchpadViewModelViewInvisible);
        }
        // A null view model, null LiveData or null value unboxes to 0 through safeUnbox, which is
        // View.VISIBLE, so the skeleton shows until the LiveData holds a nonzero visibility
        // constant.
        if ((dirtyFlags & 0x7L) != 0) {

            this.skeletonLayout.setVisibility(launchpadViewModelHideSkeletonLayoutGetValueViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
