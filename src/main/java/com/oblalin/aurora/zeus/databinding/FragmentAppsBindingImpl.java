/*
 * Drives the fragment_apps views from a LaunchpadViewModel and an AppsLaunchpadAdapter. Setting
 * either variable, or a change in one of the view model's three LiveData (app list, refresh state,
 * column count), ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then swaps the
 * flags for zero under the lock and re-reads and reapplies only the parts that the set bits cover.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.zeus.BR;

public class FragmentAppsBindingImpl extends FragmentAppsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings finds the views only through their binding tags, which all
        // three views have because each is bound in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the refresh layout and 2 the recycler view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one watched slot to each view-model LiveData; slots 0, 1
        // and 2 are the ids that executeBindings registers and that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags used for mapping are cleared, and setRootTag records this binding on the root
        // so that a later bind call finds it again.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The construction value of -1 is narrowed to 0x20, the full-invalidation bit. It
                // matches every mask in executeBindings, so the next pass re-reads all three
                // LiveData and reapplies the adapter.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.appAdapter == variableId) {
            setAppAdapter((com.oblalin.aurora.zeus.launchpad.adapter.AppsLaunchpadAdapter) variable);
        }
        else if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppAdapter(@Nullable com.oblalin.aurora.zeus.launchpad.adapter.AppsLaunchpadAdapter AppAdapter) {
        this.mAppAdapter = AppAdapter;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x28 block, so a new adapter is reapplied without any
            // LiveData being re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appAdapter);
        super.requestRebind();
    }
    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            // Bit 0x10 falls in 0x31, 0x32 and 0x34 but not in 0x28. A new view model therefore
            // re-reads and re-registers all three LiveData and leaves the adapter alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered LiveData changes, with localFieldId being the slot passed to
        // updateLiveDataRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelAppsLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfApp>>) object, fieldId);
            case 1 :
                return onChangeLaunchpadViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLaunchpadViewModelNumberOfCol((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelAppsLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfApp>> LaunchpadViewModelAppsLiveData, int fieldId) {
        // Only the whole-value id BR._all is handled, and that is the id a LiveData change
        // delivers. Bit 0x1 then re-runs the app-list block alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LaunchpadViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelNumberOfCol(androidx.lifecycle.MutableLiveData<java.lang.Integer> LaunchpadViewModelNumberOfCol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.launchpad.adapter.AppsLaunchpadAdapter appAdapter = mAppAdapter;
        com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfApp> appsLiveDataGetValue = null;
        java.lang.Integer launchpadViewModelNumberOfColGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> launchpadViewModelNumberOfCol = null;
        java.lang.Boolean launchpadViewModelIsPullToRefreshGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfApp>> launchpadViewModelAppsLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> launchpadViewModelIsPullToRefresh = null;
        // Stays false when the view model, its LiveData or the value is null, because safeUnbox
        // turns a null Boolean into false.
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLaunchpadViewModelIsPullToRefrGetValue = false;

        // 0x37 holds every bit except the adapter's 0x8, so the view model is not read when only
        // the adapter changed.
        if ((dirtyFlags & 0x37) != 0) {


            if ((dirtyFlags & 0x31) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.AppsLiveData
                        launchpadViewModelAppsLiveData = launchpadViewModel.getAppsLiveData();
                    }
                    // Moves the slot-0 observer to the current LiveData and drops any earlier one;
                    // a null LiveData simply releases the slot.
                    updateLiveDataRegistration(0, launchpadViewModelAppsLiveData);


                    if (launchpadViewModelAppsLiveData != null) {
                        // read launchpadViewModel.AppsLiveData.getValue()
                        appsLiveDataGetValue = launchpadViewModelAppsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.isPullToRefresh
                        launchpadViewModelIsPullToRefresh = launchpadViewModel.isPullToRefresh();
                    }
                    updateLiveDataRegistration(1, launchpadViewModelIsPullToRefresh);


                    if (launchpadViewModelIsPullToRefresh != null) {
                        // read launchpadViewModel.isPullToRefresh.getValue()
                        launchpadViewModelIsPullToRefreshGetValue = launchpadViewModelIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModel.isPullToRefresh.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLaunchpadViewModelIsPullToRefrGetValue = androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0x34) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.NumberOfCol
                        launchpadViewModelNumberOfCol = launchpadViewModel.getNumberOfCol();
                    }
                    updateLiveDataRegistration(2, launchpadViewModelNumberOfCol);


                    if (launchpadViewModelNumberOfCol != null) {
                        // read launchpadViewModel.NumberOfCol.getValue()
                        launchpadViewModelNumberOfColGetValue = launchpadViewModelNumberOfCol.getValue();
                    }
            }
        }
        // Example: isPullToRefresh changes to true, onFieldChange sets 0x2, and this pass runs
        // only the 0x32 read and setRefreshing(true), skipping the list, column and adapter
        // blocks.
        if ((dirtyFlags & 0x32) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLaunchpadViewModelIsPullToRefrGetValue);
        }
        if ((dirtyFlags & 0x28) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, appAdapter);
        }
        if ((dirtyFlags & 0x34) != 0) {

            // setColSpam is handed the numberOfCol LiveData object itself, which is null when
            // there is no view model.
            com.oblalin.aurora.zeus.binding.BindingAdapters.setColSpam(this.recyclerView, launchpadViewModelNumberOfCol);
        }
        if ((dirtyFlags & 0x31) != 0) {

            // The list passed here is null when the view model, its LiveData or the current value
            // is missing.
            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, appsLiveDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): launchpadViewModel.appsLiveData
        flag 1 (0x2L): launchpadViewModel.isPullToRefresh
        flag 2 (0x4L): launchpadViewModel.numberOfCol
        flag 3 (0x8L): appAdapter
        flag 4 (0x10L): launchpadViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
