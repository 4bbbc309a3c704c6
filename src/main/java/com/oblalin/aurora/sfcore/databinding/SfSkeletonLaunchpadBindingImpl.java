/*
 * Binds the launchpad skeleton layout to a LaunchpadViewModel and drives two kinds of visibility.
 * The shimmer root follows the observed hideSkeletonLayout LiveData, while six child views take
 * the model's isViewVisible value, which is not observed. Setting the model, or a LiveData change,
 * sets dirty bits and requests a rebind. executeBindings takes the bits and refreshes
 * isViewVisible only when the model changed or a full rebind is pending.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.RectangleImageView;

public class SfSkeletonLaunchpadBindingImpl extends SfSkeletonLaunchpadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views with ids sit at slots 7 to 10. Slot 0 is the shimmer root, and slots 1 to
        // 6 are the six views bound to isViewVisible.
        sViewsWithIds.put(R.id.lmainLayout, 7);
        sViewsWithIds.put(R.id.linearlayout, 8);
        sViewsWithIds.put(R.id.img1, 9);
        sViewsWithIds.put(R.id.seperator, 10);
    }
    /**
     * Six child views whose visibility comes from isViewVisible; only executeBindings changes
     * them.
     */
    private final View mboundView1;
    private final RectangleImageView mboundView2;
    private final View mboundView3;
    private final RectangleImageView mboundView4;
    private final View mboundView5;
    private final RectangleImageView mboundView6;

    // 0x1: hideSkeletonLayout changed, 0x2: view model changed, 0x4: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SfSkeletonLaunchpadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots: the root, the six bound views and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SfSkeletonLaunchpadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.RectangleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            );
        this.mboundView1 = (android.view.View) bindings[1];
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
        // 0x4 starts the first pass and also falls inside the 0x6 mask, so isViewVisible is
        // applied at startup.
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
        // Any other id returns false and changes nothing.
        if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchpadViewModel(com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            // 0x2 is inside both 0x6 and 0x7, so the next pass refreshes the six views and the
            // shimmer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelHideSkeletonLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelHideSkeletonLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> LaunchpadViewModelHideSkeletonLayout, int fieldId) {
        // A whole-value change sets only 0x1. That bit re-reads the LiveData but does not re-read
        // isViewVisible.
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
            // Clearing under the lock lets a change that arrives mid-pass set new bits and start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        int launchpadViewModelIsViewVisible = 0;
        int launchpadViewModelHideSkeletonLayoutVisibility = 0;
        java.lang.Integer launchpadViewModelHideSkeletonLayoutGetValue = null;
        LiveData<java.lang.Integer> launchpadViewModelHideSkeletonLayout = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read launchpadViewModel.isViewVisible
                    launchpadViewModelIsViewVisible = ((dirtyFlags & 0x6L) != 0) && launchpadViewModel != null ? launchpadViewModel.isViewVisible() : 0;

                if (launchpadViewModel != null) {
                    // read launchpadViewModel.hideSkeletonLayout
                    launchpadViewModelHideSkeletonLayout = launchpadViewModel.getHideSkeletonLayout();
                }
                // Null, as when no model is set, removes any earlier observation, so a replaced
                // model's LiveData stops causing rebinds.
                updateLiveDataRegistration(0, launchpadViewModelHideSkeletonLayout);


                if (launchpadViewModelHideSkeletonLayout != null) {
                    // read launchpadViewModel.hideSkeletonLayout.getValue()
                    launchpadViewModelHideSkeletonLayoutGetValue = launchpadViewModelHideSkeletonLayout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModel.hideSkeletonLayout.getValue())
                launchpadViewModelHideSkeletonLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelHideSkeletonLayoutGetValue);
        }
        // Only a model change or a full rebind reaches this block; this matches the mask used when
        // isViewVisible was read above.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(launchpadViewModelIsViewVisible);
            this.mboundView2.setVisibility(launchpadViewModelIsViewVisible);
            this.mboundView3.setVisibility(launchpadViewModelIsViewVisible);
            this.mboundView4.setVisibility(launchpadViewModelIsViewVisible);
            this.mboundView5.setVisibility(launchpadViewModelIsViewVisible);
            this.mboundView6.setVisibility(launchpadViewModelIsViewVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every bit lies in 0x7, so each pass reapplies the shimmer's visibility.
            this.skeletonLayout.setVisibility(launchpadViewModelHideSkeletonLayoutVisibility);
        }
    }
}
