/*
 * Keeps the links screen in step with a LaunchpadViewModel and a LinksLaunchpadAdapter. The
 * pull-to-refresh spinner follows the view model's isPullToRefresh LiveData, and the recycler view
 * gets the adapter and the current links list. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose inputs are marked. The bits are 0x1 for the
 * pull-to-refresh LiveData, 0x2 for the links LiveData, 0x4 for the adapter, 0x8 for the view
 * model and 0x10 for a full invalidation.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.launchpad.adapter.LinksLaunchpadAdapter;
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel;

public class SfFragmentLinksBindingImpl extends SfFragmentLinksBinding {

    /**
     * Both are null because the layout includes no other layouts and has no views found by id
     * alone, so mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public SfFragmentLinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three views into an array: index 0 is the root RelativeLayout, 1
        // the PullRefreshLayout and 2 the recycler view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfFragmentLinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the isPullToRefresh LiveData
        // and slot 1 for the links LiveData, the same slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view gets a value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings (0x1b, 0x19, 0x1a and 0x14) and so forces all inputs to be
                // reread.
                mDirtyFlags = 0x10L;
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
        // Returns false for any other id, so the caller can tell that the variable is not part of
        // this layout.
        if (BR.linksAdapter == variableId) {
            setLinksAdapter((LinksLaunchpadAdapter) variable);
        }
        else if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinksAdapter(@Nullable LinksLaunchpadAdapter LinksAdapter) {
        this.mLinksAdapter = LinksAdapter;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so a new adapter rebinds the recycler adapter
            // without rereading the view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.linksAdapter);
        super.requestRebind();
    }
    @Override
    public void setLaunchpadViewModel(@Nullable LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            // Bit 0x8 matches both 0x19 and 0x1a, so a new view model rereads both LiveData
            // objects and moves both observer registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true makes a
        // rebind happen, and false means nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLaunchpadViewModelLinksLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.sfcore.launchpad.model.ListOfLink>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LaunchpadViewModelIsPullToRefresh, int fieldId) {
        // A LiveData change arrives with BR._all as fieldId; any other id is ignored and reports
        // no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelLinksLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.sfcore.launchpad.model.ListOfLink>> LaunchpadViewModelLinksLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.launchpad.adapter.LinksLaunchpadAdapter linksAdapter = mLinksAdapter;
        com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        java.lang.Boolean launchpadViewModelIsPullToRefresh = null;
        java.util.ArrayList<com.oblalin.aurora.sfcore.launchpad.model.ListOfLink> launchpadViewModelLinksLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.sfcore.launchpad.model.ListOfLink>> launchpadViewModelLinksLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> launchpadViewModelIsPullToRefresh1 = null;

        // 0x1b is the union of the two LiveData masks below, so the view model is read only when
        // one of them will use it.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.isPullToRefresh()
                        launchpadViewModelIsPullToRefresh1 = launchpadViewModel.isPullToRefresh();
                    }
                    // Runs even when the view model is null: passing null drops the observer on
                    // any earlier LiveData, and a new LiveData instance replaces the old
                    // registration.
                    updateLiveDataRegistration(0, launchpadViewModelIsPullToRefresh1);


                    if (launchpadViewModelIsPullToRefresh1 != null) {
                        // read launchpadViewModel.isPullToRefresh().getValue()
                        launchpadViewModelIsPullToRefresh = launchpadViewModelIsPullToRefresh1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.getLinksLiveData()
                        launchpadViewModelLinksLiveData = launchpadViewModel.getLinksLiveData();
                    }
                    updateLiveDataRegistration(1, launchpadViewModelLinksLiveData);


                    if (launchpadViewModelLinksLiveData != null) {
                        // read launchpadViewModel.getLinksLiveData().getValue()
                        launchpadViewModelLinksLiveDataGet = launchpadViewModelLinksLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null value into false, so with no view model, no LiveData or no
            // value yet the spinner stops instead of throwing.
            this.activityMainSwipeRefreshLayout.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelIsPullToRefresh));
        }
        // Example: if only setLinksAdapter was called, dirtyFlags is 0x4; 0x4 & 0x14 is nonzero
        // here, while 0x1b, 0x19 and 0x1a all give zero, so nothing else runs.
        if ((dirtyFlags & 0x14L) != 0) {

            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, linksAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is missing.
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, launchpadViewModelLinksLiveDataGet);
        }
    }

}
