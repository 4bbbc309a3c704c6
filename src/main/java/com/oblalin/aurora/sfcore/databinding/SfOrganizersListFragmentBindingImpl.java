/*
 * Keeps one ProgressBar's visibility in step with an Integer LiveData read from the bound
 * OrganizersViewModel; the other views in the layout are exposed but never updated here. Changes
 * are recorded as bits in mDirtyFlags, which is read and written under synchronized(this):
 * invalidateAll sets 0x4, setting the view model sets 0x2, and a LiveData change reported through
 * onFieldChange sets 0x1. Each of these requests a rebind. executeBindings later takes the flags,
 * re-registers the observer on whatever LiveData the current view model returns, and copies its
 * value to the progress bar.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersViewModel;

public class SfOrganizersListFragmentBindingImpl extends SfOrganizersListFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed; they
        // are the root layout and the progress bar, the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 3);
        sViewsWithIds.put(R.id.backbutton_action, 4);
        sViewsWithIds.put(R.id.textviewHeader, 5);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout_organizers, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 8);
        sViewsWithIds.put(R.id.noresultstextview, 9);
        sViewsWithIds.put(R.id.noresultstextviewText, 10);
        sViewsWithIds.put(R.id.imageViewRefresh, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SfOrganizersListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, covering slots 0 through 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SfOrganizersListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered at
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarTopDetail.setTag(null);
        setRootTag(root);
        // Marks flag 0x4 so the first executeBindings pass updates the progress bar even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already passes the 0x7 test in
                // executeBindings and earlier bits would add nothing.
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

    /**
     * Accepts only BR.organziersViewModel and reports false for any other id. A value of the wrong
     * type for that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.organziersViewModel == variableId) {
            setOrganziersViewModel((OrganizersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrganziersViewModel(@Nullable OrganizersViewModel OrganziersViewModel) {
        this.mOrganziersViewModel = OrganziersViewModel;
        synchronized(this) {
            // Flag 0x2 marks the view model itself as changed, and requestRebind below then
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.organziersViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot passed to updateLiveDataRegistration in executeBindings, so it
        // carries the progress-bar LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeOrganziersViewModelShowProgressBarObserver((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrganziersViewModelShowProgressBarObserver(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShowProgressBarObserver, int fieldId) {
        // Only a whole-object change (BR._all) dirties flag 0x1 and returns true; any other field
        // id is ignored.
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
        // Flags are copied and zeroed in one locked step. A change arriving while bindings run
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int organziersViewModelShowProgressBarObserverViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> organziersViewModelShowProgressBarObserver = null;
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersViewModel organziersViewModel = mOrganziersViewModel;
        java.lang.Integer organziersViewModelShowProgressBarObserverJavaLangObjectNull = null;

        // Mask 0x7 covers all three flags, so a new view model, a LiveData change or a full
        // invalidation each recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (organziersViewModel != null) {
                    // read organziersViewModel.showProgressBarObserver
                    organziersViewModelShowProgressBarObserver = organziersViewModel.getShowProgressBarObserver();
                }
                // Called even with null so that switching or clearing the view model stops
                // observing the previous LiveData.
                updateLiveDataRegistration(0, organziersViewModelShowProgressBarObserver);


                if (organziersViewModelShowProgressBarObserver != null) {
                    // read organziersViewModel.showProgressBarObserver.getValue()
                    organziersViewModelShowProgressBarObserverJavaLangObjectNull = organziersViewModelShowProgressBarObserver.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(organziersViewModel.showProgressBarObserver.getValue())
                organziersViewModelShowProgressBarObserverViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(organziersViewModelShowProgressBarObserverJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBarTopDetail.setVisibility(organziersViewModelShowProgressBarObserverViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): organziersViewModel.showProgressBarObserver
        flag 1 (0x2L): organziersViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
