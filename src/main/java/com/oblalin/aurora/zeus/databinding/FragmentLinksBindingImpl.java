/*
 * Binds the links layout to a links adapter and a launchpad view model. The setters and the
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads those bits, fetches the current LiveData values and pushes them into the pull-to-refresh
 * layout and the recycler view. Every read or write of mDirtyFlags is inside synchronized(this),
 * so a setter or observer can mark bits while a pass is taking its snapshot. The flag mapping at
 * the end of the class names each bit.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;

public class FragmentLinksBindingImpl extends FragmentLinksBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings locates all three views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root into a 3-slot array, and the private constructor
        // casts each slot to its view type, so the slot count and the indices used there must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching LiveData slots 0 and 1 in
        // onFieldChange and executeBindings; view slot 0 is the root RelativeLayout, 1 the refresh
        // layout and 2 the recycler view.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Starts the first bind with bit 0x10 alone, which is in every mask of executeBindings
        // (0x19, 0x14, 0x1a), so every view is filled on the first pass. It also replaces the
        // all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR ids are compared one at a time; an id this layout does not declare leaves both
        // variables untouched and returns false.
        if (BR.linksAdapter == variableId) {
            setLinksAdapter((com.oblalin.aurora.zeus.launchpad.adapter.LinksLaunchpadAdapter) variable);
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
    public void setLinksAdapter(@Nullable com.oblalin.aurora.zeus.launchpad.adapter.LinksLaunchpadAdapter LinksAdapter) {
        this.mLinksAdapter = LinksAdapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new adapter re-runs setRecyclerAdapter without
            // re-reading the view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.linksAdapter);
        super.requestRebind();
    }
    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        this.mLaunchpadViewModel = LaunchpadViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19 and 0x1a but not 0x14: 0x8 & 0x19 = 0x8 and 0x8 & 0x1a = 0x8, so
            // both LiveData values are re-read and re-registered while the adapter is left as it
            // is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.launchpadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 for
        // isPullToRefresh and 1 for getLinksLiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLaunchpadViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLaunchpadViewModelLinksLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfLink>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LaunchpadViewModelIsPullToRefresh, int fieldId) {
        // Only BR._all marks bit 0x1, and returning true tells the base class that this binding
        // needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaunchpadViewModelLinksLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfLink>> LaunchpadViewModelLinksLiveData, int fieldId) {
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
        // Copies and clears the shared bits in one locked step, so bits set after this point start
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean launchpadViewModelIsPullToRefreshGetValue = null;
        com.oblalin.aurora.zeus.launchpad.adapter.LinksLaunchpadAdapter linksAdapter = mLinksAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> launchpadViewModelIsPullToRefresh = null;
        com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel launchpadViewModel = mLaunchpadViewModel;
        java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfLink> launchpadViewModelLinksLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.oblalin.aurora.zeus.launchpad.model.ListOfLink>> launchpadViewModelLinksLiveData = null;

        // 0x1b joins 0x1, 0x2, 0x8 and 0x10, which are all the bits that need the view model read;
        // an adapter-only change (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.isPullToRefresh
                        launchpadViewModelIsPullToRefresh = launchpadViewModel.isPullToRefresh();
                    }
                    // Runs even when the view model or its LiveData is null, so observer slot 0
                    // moves to whatever LiveData is current and stops following a replaced one.
                    updateLiveDataRegistration(0, launchpadViewModelIsPullToRefresh);


                    if (launchpadViewModelIsPullToRefresh != null) {
                        // read launchpadViewModel.isPullToRefresh.getValue()
                        launchpadViewModelIsPullToRefreshGetValue = launchpadViewModelIsPullToRefresh.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (launchpadViewModel != null) {
                        // read launchpadViewModel.getLinksLiveData
                        launchpadViewModelLinksLiveData = launchpadViewModel.getLinksLiveData();
                    }
                    updateLiveDataRegistration(1, launchpadViewModelLinksLiveData);


                    if (launchpadViewModelLinksLiveData != null) {
                        // read launchpadViewModel.getLinksLiveData.getValue()
                        launchpadViewModelLinksLiveDataGetValue = launchpadViewModelLinksLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean, for example from a null view model, into false, so
            // the refresh indicator is switched off.
            this.activityMainSwipeRefreshLayout.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(launchpadViewModelIsPullToRefreshGetValue));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, linksAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, launchpadViewModelLinksLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): launchpadViewModel.isPullToRefresh
        flag 1 (0x2L): launchpadViewModel.linksLiveData
        flag 2 (0x4L): linksAdapter
        flag 3 (0x8L): launchpadViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
