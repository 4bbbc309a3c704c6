/*
 * Connects the dashboard-latest layout to a HomeViewModel. Five of the model's LiveData values
 * drive the pull-to-refresh spinner, a spacer view's visibility, two message texts and the no-data
 * container's visibility, and the included skeleton binding receives the same model. A bit mask
 * records what changed: setDashboardLatest, invalidateAll and the onChange handlers set bits under
 * the object's lock, and executeBindings takes and clears the mask, re-reads only the sources
 * whose bits are set, then pushes the values into views. The skeleton binding is invalidated,
 * given the lifecycle owner and executed together with this one, so pending work in either counts
 * as pending here.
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
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDashboardLatestBindingImpl extends FragmentDashboardLatestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the size of the array mapBindings fills; slot 1, the RelativeLayout
        // kept as mboundView1, hosts the skeleton_home include, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"skeleton_home"},
            new int[] {7},
            new int[] {R.layout.skeleton_home});
        // Views that have ids but no binding expression are still located by id, the recycler into
        // slot 8 and the progress bar into slot 9, so the parent class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentDashboardLatestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 10-element array indexed by the
        // slot numbers above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardLatestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots: five LiveData sources plus the skeleton binding,
        // matching cases 0 to 5 in onFieldChange. The casts must follow the parent constructor's
        // parameter order, since slots are passed by position.
        super(bindingComponent, root, 6
            , (PullRefreshLayout) bindings[2]
            , (CustomTextView_Semibold) bindings[4]
            , (SkeletonHomeBinding) bindings[7]
            , (CustomTextView_Semibold) bindings[5]
            , (CustomTextView_Regular) bindings[6]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[3]
            , (CustomRecyclerView) bindings[8]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so only the app's own tags
        // remain on them afterwards.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.dummylayout.setTag(null);
        // Registers the skeleton binding as a child, so changes reported by it reach onFieldChange
        // as slot 5.
        setContainedBinding(this.includeSkeleton);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.relativelayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules the first full bind
        // that writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit, and every condition in executeBindings includes it
                // (for example 0x80 & 0xc4 is non-zero), so the next pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // The skeleton is invalidated too, otherwise it would keep its old state through a full
        // refresh of this layout.
        includeSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is any of this binding's own dirty bits, or failing that whatever the
            // skeleton reports.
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
        // Only the dashboardLatest id is accepted; any other id returns false without changing
        // state. A value that is not a HomeViewModel fails at the cast.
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
        // A null model is accepted; executeBindings then reads every LiveData as null, which stops
        // the spinner, sets both null-driven visibilities to GONE and sets both texts to null.
        this.mDashboardLatest = DashboardLatest;
        synchronized(this) {
            // Bit 0x40 is part of every LiveData mask in executeBindings, so swapping the model
            // re-reads all five sources and moves the observers to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dashboardLatest);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The skeleton needs the same owner for its own LiveData observers to follow the
        // fragment's lifecycle.
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 4) or the skeleton's
        // slot (5). The result tells the base class whether a bit was set and a rebind is needed;
        // unknown slots return false.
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
                return onChangeDashboardLatestExtraSpace((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeIncludeSkeleton((SkeletonHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardLatestIsPullToRefresh(MutableLiveData<Boolean> DashboardLatestIsPullToRefresh, int fieldId) {
        // Only a whole-object change (BR._all) marks the source dirty; a change reported with any
        // other field id is ignored and returns false.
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
    private boolean onChangeDashboardLatestExtraSpace(MutableLiveData<String> DashboardLatestExtraSpace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSkeleton(SkeletonHomeBinding includeSkeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a bit set by another thread while
        // views are being updated survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue = false;
        androidx.lifecycle.LiveData<Boolean> dashboardLatestIsPullToRefresh = null;
        java.lang.String dashboardLatestErrroUIMessageGetValue = null;
        java.lang.String dashboardLatestErrroMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dashboardLatestIsRLayoutNodataAvailable = null;
        int dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE = 0;
        java.lang.Integer dashboardLatestIsRLayoutNodataAvailableGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue = 0;
        int dashboardLatestExtraSpaceJavaLangStringNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> dashboardLatestExtraSpace = null;
        androidx.lifecycle.LiveData<java.lang.String> dashboardLatestErrroUIMessage = null;
        HomeViewModel dashboardLatest = mDashboardLatest;
        java.lang.String dashboardLatestExtraSpaceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dashboardLatestErrroMessage = null;
        java.lang.Boolean dashboardLatestIsPullToRefreshGetValue = null;

        // 0xdf is every bit except 0x20, the skeleton bit, so a change inside the skeleton alone
        // skips all LiveData reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each mask is the source's own bit plus 0xc0 (new model or full invalidate). For
            // example, if only errroMessage changed (0x4), 0x4 & 0xc1 is zero and the spinner is
            // left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.isPullToRefresh
                        dashboardLatestIsPullToRefresh = dashboardLatest.isPullToRefresh();
                    }
                    // This runs even when the model is null, so the observer on the previous
                    // model's LiveData is dropped instead of lingering in slot 0.
                    updateLiveDataRegistration(0, dashboardLatestIsPullToRefresh);


                    // A missing LiveData or a null value leaves the Boolean null, and safeUnbox
                    // turns that into false, so the spinner stops.
                    if (dashboardLatestIsPullToRefresh != null) {
                        // read dashboardLatest.isPullToRefresh.getValue()
                        dashboardLatestIsPullToRefreshGetValue = dashboardLatestIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatest.isPullToRefresh.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatestIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.isRLayoutNodataAvailable
                        dashboardLatestIsRLayoutNodataAvailable = dashboardLatest.isRLayoutNodataAvailable();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or changes from this LiveData
                    // would set the wrong bit.
                    updateLiveDataRegistration(1, dashboardLatestIsRLayoutNodataAvailable);


                    // A null Integer unboxes to 0 in the step below, and that number goes straight
                    // into setVisibility.
                    if (dashboardLatestIsRLayoutNodataAvailable != null) {
                        // read dashboardLatest.isRLayoutNodataAvailable.getValue()
                        dashboardLatestIsRLayoutNodataAvailableGetValue = dashboardLatestIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatest.isRLayoutNodataAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashboardLatestIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.errroMessage
                        dashboardLatestErrroMessage = dashboardLatest.getErrroMessage();
                    }
                    // Unlike the other texts, errroMessage only feeds its text here; no visibility
                    // is derived from it in this layout.
                    updateLiveDataRegistration(2, dashboardLatestErrroMessage);


                    if (dashboardLatestErrroMessage != null) {
                        // read dashboardLatest.errroMessage.getValue()
                        dashboardLatestErrroMessageGetValue = dashboardLatestErrroMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.errroUIMessage
                        dashboardLatestErrroUIMessage = dashboardLatest.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(3, dashboardLatestErrroUIMessage);


                    // The text view is VISIBLE whenever the value is non-null, so an empty string
                    // still shows, and null hides it with GONE.
                    if (dashboardLatestErrroUIMessage != null) {
                        // read dashboardLatest.errroUIMessage.getValue()
                        dashboardLatestErrroUIMessageGetValue = dashboardLatestErrroUIMessage.getValue();
                    }


                    // read dashboardLatest.errroUIMessage.getValue() != null
                    dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE = (dashboardLatestErrroUIMessageGetValue) != (null) ? View.VISIBLE : View.GONE;
            }
            // 0xd0 is the extraSpace bit 0x10 plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (dashboardLatest != null) {
                        // read dashboardLatest.extraSpace
                        dashboardLatestExtraSpace = dashboardLatest.getExtraSpace();
                    }
                    updateLiveDataRegistration(4, dashboardLatestExtraSpace);


                    // The extraSpace string is never shown; only whether it is null decides
                    // whether the spacer view is VISIBLE or GONE.
                    if (dashboardLatestExtraSpace != null) {
                        // read dashboardLatest.extraSpace.getValue()
                        dashboardLatestExtraSpaceGetValue = dashboardLatestExtraSpace.getValue();
                    }


                    // read dashboardLatest.extraSpace.getValue() != null
                    dashboardLatestExtraSpaceJavaLangStringNullViewVISIBLEViewGONE = (dashboardLatestExtraSpaceGetValue) != (null) ? View.VISIBLE : View.GONE;
            }
        }
        // The reads above and the view writes below use the same masks, so a view is touched only
        // when one of its sources, the model or the full-invalidate bit changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsPullToRefreshGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.dummylayout.setVisibility(dashboardLatestExtraSpaceJavaLangStringNullViewVISIBLEViewGONE);
        }
        // 0xc0 leaves out every LiveData bit, so the skeleton gets the model only when the model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.includeSkeleton.setSkeletonViewmodel(dashboardLatest);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextview, dashboardLatestErrroMessageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, dashboardLatestErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(dashboardLatestErrroUIMessageJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The stored Integer is passed to setVisibility unchanged, so the model's value acts
            // directly as the view's visibility.
            this.rLayoutNodataAvailable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDashboardLatestIsRLayoutNodataAvailableGetValue);
        }
        // Runs after the model has been handed to the skeleton above, so the skeleton's pending
        // bindings in this same pass already see the new model.
        executeBindingsOn(includeSkeleton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardLatest.isPullToRefresh
        flag 1 (0x2L): dashboardLatest.isRLayoutNodataAvailable
        flag 2 (0x4L): dashboardLatest.errroMessage
        flag 3 (0x8L): dashboardLatest.errroUIMessage
        flag 4 (0x10L): dashboardLatest.extraSpace
        flag 5 (0x20L): includeSkeleton
        flag 6 (0x40L): dashboardLatest
        flag 7 (0x80L): null
    flag mapping end*/
}
