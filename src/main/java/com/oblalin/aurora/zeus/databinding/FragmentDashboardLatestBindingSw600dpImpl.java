/*
 * Binds the tablet-width dashboard-latest layout to a HomeViewModel. Four of the model's LiveData
 * values drive the refresh spinner, both message texts together with their visibility, and the
 * no-data container's visibility, and the included skeleton receives the same model. The layout
 * has no spacer view: its parent slot is filled with null and no extraSpace source is observed, so
 * the dirty bits shift down by one compared with FragmentDashboardLatestBindingImpl. State changes
 * set bits under the object's lock, and executeBindings takes and clears them, re-reads only the
 * flagged sources, writes the views, then runs the skeleton's own bindings.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel;
import com.oblalin.aurora.zeus.views.BoundedRelativeLayout;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDashboardLatestBindingSw600dpImpl extends FragmentDashboardLatestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 1 is the BoundedRelativeLayout kept as mboundView1, and it hosts the
        // skeleton_home include, whose binding goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"skeleton_home"},
            new int[] {6},
            new int[] {R.layout.skeleton_home});
        // The recycler and progress bar have ids but no expressions; they are located into slots 7
        // and 8 only so the parent class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 8);
    }
    // views
    @NonNull
    private final BoundedRelativeLayout mboundView1;

    public FragmentDashboardLatestBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 9-element array indexed by the slot numbers above, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardLatestBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 counts four LiveData slots plus the skeleton, matching cases 0 to 4 in
        // onFieldChange. The second argument is null because this layout has no spacer view, so
        // dummylayout stays null here and is never touched.
        super(bindingComponent, root, 5
            , (PullRefreshLayout) bindings[5]
            , null
            , (SkeletonHomeBinding) bindings[6]
            , (CustomTextView_Semibold) bindings[3]
            , (CustomTextView_Regular) bindings[4]
            , (ProgressBar) bindings[8]
            , (RelativeLayout) bindings[2]
            , (CustomRecyclerView) bindings[7]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each view, leaving only the app's own
        // tags on them.
        this.activityMainSwipeRefreshLayout.setTag(null);
        // Makes the skeleton a child of this binding, so its changes come back through
        // onFieldChange as slot 4.
        setContainedBinding(this.includeSkeleton);
        // The wrapper is kept as its own type, BoundedRelativeLayout, rather than a plain
        // RelativeLayout.
        this.mboundView1 = (BoundedRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, because the bind it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit here, and it appears in every mask in executeBindings,
                // so the first pass and any later full invalidate refresh every view.
                mDirtyFlags = 0x40L;
        }
        // The skeleton is invalidated in the same call so it redraws along with this layout.
        includeSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits answer first; if there are none, the skeleton's pending state
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only dashboardLatest is recognised; any other id returns false and leaves the binding
        // untouched.
        if (BR.dashboardLatest == variableId) {
            setDashboardLatest((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardLatest(@Nullable HomeViewModel DashboardLatest) {
        // A null model is allowed; every LiveData then reads as null, so the spinner stops, both
        // texts clear and both text visibilities become GONE.
        this.mDashboardLatest = DashboardLatest;
        synchronized(this) {
            // 0x20 is the model bit in this layout and is included in every LiveData mask, so a
            // new model re-reads all four sources and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dashboardLatest);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding needs the same owner for its LiveData to be observed within the
        // fragment's lifecycle.
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the LiveData registered in executeBindings and slot 4 is the skeleton;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardLatestIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDashboardLatestIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeDashboardLatestErrroMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeDashboardLatestErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeIncludeSkeleton((SkeletonHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardLatestIsPullToRefresh(MutableLiveData<Boolean> DashboardLatestIsPullToRefresh, int fieldId) {
        // Only BR._all marks the source dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLatestIsRLayoutNodataAvailable(MutableLiveData<Integer> DashboardLatestIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLatestErrroMessage(MutableLiveData<String> DashboardLatestErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLatestErrroUIMessage(MutableLiveData<String> DashboardLatestErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is outside the 0x6f read mask, so a skeleton-only change just re-runs the
     * skeleton's bindings.
     */
    private boolean onChangeIncludeSkeleton(SkeletonHomeBinding includeSkeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps bits set during this pass for the
        // following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> dashboardLatestIsPullToRefresh = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> dashboardLatestErrroMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dashboardLatestIsRLayoutNodataAvailable = null;
        java.lang.String dashboardLatestErrroMessageGetValue = null;
        java.lang.Integer dashboardLatestIsRLayoutNodataAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dashboardLatestErrroUIMessage = null;
        int androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue = 0;
        int dashboardLatestErrroMessageJavaLangStringNullViewVISIBLEViewGONE = 0;
        java.lang.String dashboardLatestErrroUIMessageGetValue = null;
        int dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE = 0;
        HomeViewModel dashboardLatest = mDashboardLatest;
        java.lang.Boolean dashboardLatestIsPullToRefreshGetValue = null;

        // 0x6f is every bit except 0x10, the skeleton bit.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each mask is a source bit plus 0x60 (new model 0x20 or full invalidate 0x40). For
            // example, an errroUIMessage change (0x8) gives 0x8 & 0x61 = 0, so the spinner is not
            // re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.isPullToRefresh
                        dashboardLatestIsPullToRefresh = dashboardLatest.isPullToRefresh();
                    }
                    // Runs even when the model or its LiveData is null, so a stale observer in
                    // slot 0 is removed.
                    updateLiveDataRegistration(0, dashboardLatestIsPullToRefresh);


                    // When there is no value, safeUnbox below yields false, stopping the spinner.
                    if (dashboardLatestIsPullToRefresh != null) {
                        // read dashboardLatest.isPullToRefresh.getValue()
                        dashboardLatestIsPullToRefreshGetValue = dashboardLatestIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatest.isPullToRefresh.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatestIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.isRLayoutNodataAvailable
                        dashboardLatestIsRLayoutNodataAvailable = dashboardLatest.isRLayoutNodataAvailable();
                    }
                    // The slot number here must equal case 1 in onFieldChange so that updates set
                    // bit 0x2.
                    updateLiveDataRegistration(1, dashboardLatestIsRLayoutNodataAvailable);


                    // A null Integer becomes 0 after safeUnbox and is passed directly to
                    // setVisibility.
                    if (dashboardLatestIsRLayoutNodataAvailable != null) {
                        // read dashboardLatest.isRLayoutNodataAvailable.getValue()
                        dashboardLatestIsRLayoutNodataAvailableGetValue = dashboardLatestIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatest.isRLayoutNodataAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatestIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.errroMessage
                        dashboardLatestErrroMessage = dashboardLatest.getErrroMessage();
                    }
                    updateLiveDataRegistration(2, dashboardLatestErrroMessage);


                    // In this layout errroMessage drives both its text and its visibility:
                    // non-null, including an empty string, shows it and null gives GONE.
                    if (dashboardLatestErrroMessage != null) {
                        // read dashboardLatest.errroMessage.getValue()
                        dashboardLatestErrroMessageGetValue = dashboardLatestErrroMessage.getValue();
                    }


                    // read dashboardLatest.errroMessage.getValue() != null
                    dashboardLatestErrroMessageJavaLangStringNullViewVISIBLEViewGONE = (dashboardLatestErrroMessageGetValue) != (null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.errroUIMessage
                        dashboardLatestErrroUIMessage = dashboardLatest.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(3, dashboardLatestErrroUIMessage);


                    // Same rule as errroMessage: the text view is VISIBLE only while the value is
                    // non-null.
                    if (dashboardLatestErrroUIMessage != null) {
                        // read dashboardLatest.errroUIMessage.getValue()
                        dashboardLatestErrroUIMessageGetValue = dashboardLatestErrroUIMessage.getValue();
                    }


                    // read dashboardLatest.errroUIMessage.getValue() != null
                    dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE = (dashboardLatestErrroUIMessageGetValue) != (null) ? View.VISIBLE : View.GONE;
            }
        }
        // The write phase repeats the read masks, so a view changes only when one of its sources,
        // the model or the full-invalidate bit is dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue);
        }
        // 0x60 has no LiveData bits, so the skeleton receives the model only on a model swap or a
        // full invalidate.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeSkeleton.setSkeletonViewmodel(dashboardLatest);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextview, dashboardLatestErrroMessageGetValue);
            // The visibility is set right after the text, with both taken from the same snapshot
            // of the LiveData value.
            this.noresultstextview.setVisibility(dashboardLatestErrroMessageJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, dashboardLatestErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The model's Integer is used unchanged as the visibility value.
            this.rLayoutNodataAvailable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue);
        }
        // Runs after setSkeletonViewmodel above so the skeleton binds against the current model
        // within the same pass.
        executeBindingsOn(includeSkeleton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardLatest.isPullToRefresh
        flag 1 (0x2L): dashboardLatest.isRLayoutNodataAvailable
        flag 2 (0x4L): dashboardLatest.errroMessage
        flag 3 (0x8L): dashboardLatest.errroUIMessage
        flag 4 (0x10L): includeSkeleton
        flag 5 (0x20L): dashboardLatest
        flag 6 (0x40L): null
    flag mapping end*/
}
