/*
 * Drives the visibility of the apps skeleton's shimmer root from an Integer LiveData held by an
 * AppsViewModel. A new model sets bit 0x2, an emission of that LiveData sets 0x1 via
 * onFieldChange, and invalidateAll sets 0x4. Any of these leads executeBindings to fetch the
 * LiveData again, keep it registered in observer slot 0, and apply its value to setVisibility.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public class SfSkeletonAppsBindingImpl extends SfSkeletonAppsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only lmainLayout needs an id mapping; it takes slot 1 and the root takes slot 0, hence
        // the array size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
    }

    public SfSkeletonAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfSkeletonAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observer slot used for the hide-skeleton
        // LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (CustomShimmerFrameLayout) bindings[0]
            );
        // Clears the root's existing tag before setRootTag stores this binding on the root view.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still passes the 0x7 test in executeBindings, so a full pass
                // runs.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the LiveData of the new model and re-register slot
            // 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideSkeletonLayout((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideSkeletonLayout(MutableLiveData<Integer> ViewModelHideSkeletonLayout, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true to request a rebind.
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
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHideSkeletonLayoutGetValue = 0;
        LiveData<Integer> viewModelHideSkeletonLayout = null;
        Integer viewModelHideSkeletonLayoutGetValue = null;

        // Copies and clears the flags under the lock, so updates that arrive during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the LiveData stays null, and registering null in slot 0
                // detaches any earlier observer.
                if (viewModel != null) {
                    // read viewModel.hideSkeletonLayout
                    viewModelHideSkeletonLayout = viewModel.getHideSkeletonLayout();
                }
                // The registered LiveData only reports changes to this binding after a lifecycle
                // owner is set on it.
                updateLiveDataRegistration(0, viewModelHideSkeletonLayout);

                if (viewModelHideSkeletonLayout != null) {
                    // read viewModel.hideSkeletonLayout.getValue()
                    viewModelHideSkeletonLayoutGetValue = viewModelHideSkeletonLayout.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideSkeletonLayout.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHideSkeletonLayoutGetValue = ViewDataBinding.safeUnbox(viewModelHideSkeletonLayoutGetValue);
        }
        // The value was unboxed with safeUnbox, so a null model or an unset value gives 0
        // (View.VISIBLE) and keeps the skeleton shown; a value of 8 (View.GONE) hides it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.skeletonLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHideSkeletonLayoutGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
