/*
 * Ties the visibility of progressBarTopDetail to the Integer held in the view model's
 * showProgressBarObserver LiveData. Pending work is tracked as bits in mDirtyFlags. invalidateAll,
 * setOrganziersViewModel and LiveData change callbacks each set a bit and request a rebind.
 * executeBindings later takes all the bits at once and refreshes the view. The flags are read and
 * written under the instance lock, while the view update happens outside it. The LiveData is
 * watched under local field id 0, which is why the superclass is told there is one local field.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class OrganizersListFragmentBindingImpl extends OrganizersListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot
        // 1 are absent because those views carry binding tags and are found by tag instead.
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
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrganizersListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the progress bar and the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrganizersListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one watched LiveData. Each cast takes the slot
        // given in sViewsWithIds, and bindings[1] is the progress bar found by its tag.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[9]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, now that the views are stored;
        // setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.progressBarTopDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no property behind it. Assigning instead of OR-ing is
                // enough, because executeBindings refreshes on any of the three bits.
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
        // Returns true only for BR.organziersViewModel; any other id is ignored and reported as
        // not set.
        if (BR.organziersViewModel == variableId) {
            setOrganziersViewModel((com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOrganziersViewModel(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel OrganziersViewModel) {
        this.mOrganziersViewModel = OrganziersViewModel;
        synchronized(this) {
            // Flag 0x2 makes executeBindings fetch showProgressBarObserver again from the new
            // model, even when that model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.organziersViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgressBarObserver LiveData registered in
                // executeBindings. Returning true tells ViewDataBinding that a rebind is needed.
                return onChangeOrganziersViewModelShowProgressBarObserver((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrganziersViewModelShowProgressBarObserver(androidx.lifecycle.MutableLiveData<java.lang.Integer> organziersViewModelShowProgressBarObserver, int fieldId) {
        // A LiveData change reports BR._all, so every new value sets flag 0x1; other field ids are
        // ignored.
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
            // Taking and zeroing the flags in one locked step means changes that arrive while this
            // method runs set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxOrganziersViewModelShowProgressBarObserverGetValue = 0;
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel OrganziersViewModel = mOrganziersViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> OrganziersViewModelShowProgressBarObserver = null;
        java.lang.Integer OrganziersViewModelShowProgressBarObserverGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (OrganziersViewModel != null) {
                    // read OrganziersViewModel.showProgressBarObserver
                    OrganziersViewModelShowProgressBarObserver = OrganziersViewModel.getShowProgressBarObserver();
                }
                // Points the observer in slot 0 at the current LiveData; a null model or null
                // LiveData drops the old registration. Updates only arrive once a lifecycle owner
                // has been set on the binding.
                updateLiveDataRegistration(0, OrganziersViewModelShowProgressBarObserver);


                if (OrganziersViewModelShowProgressBarObserver != null) {
                    // read OrganziersViewModel.showProgressBarObserver.getValue()
                    OrganziersViewModelShowProgressBarObserverGetValue = OrganziersViewModelShowProgressBarObserver.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(OrganziersViewModel.showProgressBarObserver.getValue())
                androidxDatabindingViewDataBindingSafeUnboxOrganziersViewModelShowProgressBarObserverGetValue = androidx.databinding.ViewDataBinding.safeUnbox(OrganziersViewModelShowProgressBarObserverGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used directly as a View visibility code. Null (no model, no LiveData
            // or no value yet) unboxes to 0, which is View.VISIBLE. A value of View.GONE (8) hides
            // the bar.
            this.progressBarTopDetail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOrganziersViewModelShowProgressBarObserverGetValue);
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
