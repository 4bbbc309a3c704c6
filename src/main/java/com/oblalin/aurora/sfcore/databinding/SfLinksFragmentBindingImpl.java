/*
 * Keeps the sf_links_fragment views in sync with a LinksViewModel. The static tables describe the
 * layout to mapBindings: slot 5 holds the included sf_skeleton_apps binding, slot 6 holds the
 * recycler view found by id, and slots 0 to 4 come from tagged views. Changes reach the views
 * through the bit mask mDirtyFlags. setViewModel, invalidateAll and the LiveData callbacks routed
 * through onFieldChange each set bits under the object's lock and then lead to a rebind.
 * executeBindings later takes and clears the mask and refreshes only the views whose bits are set,
 * and the included skeleton binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfLinksFragmentBindingImpl extends SfLinksFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total; setIncludes index 0 places the include inside the root
        // view, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"sf_skeleton_apps"}, new int[]{5}, new int[]{R.layout.sf_skeleton_apps});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so mapBindings finds it by id and stores it
        // in slot 6.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public SfLinksFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 7-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfLinksFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields: the five LiveData properties (ids 0 to 4) plus
        // the included binding (id 5), matching the cases in onFieldChange. The cast order ties
        // each array slot to a field; for example, slot 1 is the PullRefreshLayout.
        super(bindingComponent, root, 6
            , (com.oblalin.aurora.sfcore.databinding.SfSkeletonAppsBinding) bindings[5]
            , (CustomTextView_Semibold) bindings[3]
            , (CustomTextView_Regular) bindings[4]
            , (RelativeLayout) bindings[2]
            , (CustomRecyclerView) bindings[6]
            , (PullRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Registers the skeleton binding as a child so its pending work is tracked with this
        // binding.
        setContainedBinding(this.includeSkeleton);
        // Clears the tags the layout used to mark bound views for mapping; setRootTag then links
        // the root view back to this binding.
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.refreshLayout.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view reflects the view model as soon as one is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7 (invalidate all), and it is contained in every section mask
                // executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xdf), so every view
                // section runs; this assignment replaces the mask rather than ORing into it.
                mDirtyFlags = 0x80L;
        }
        includeSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton also counts, because executeBindings runs it too.
        if (includeSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false, so callers can tell
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((LinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LinksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6; like 0x80 it is part of every section mask, so a new view model
            // refreshes all five properties and re-registers their LiveData observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included binding so that its LiveData observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets the matching dirty bit 1 << id; the casts depend on that slot mapping
        // staying in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrroMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHideSkeleton((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeIncludeSkeleton((com.oblalin.aurora.sfcore.databinding.SfSkeletonAppsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrroMessage(MutableLiveData<String> ViewModelErrroMessage, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData emission reports, marks
        // the field dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPullToRefresh(MutableLiveData<Boolean> ViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideSkeleton(MutableLiveData<Boolean> ViewModelHideSkeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRLayoutNodataAvailable(MutableLiveData<Integer> ViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrroUIMessage(MutableLiveData<String> ViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSkeleton(com.oblalin.aurora.sfcore.databinding.SfSkeletonAppsBinding IncludeSkeleton, int fieldId) {
        // Flag 5 is left out of every section mask in executeBindings, so it updates no view here;
        // it only keeps hasPendingBindings true until the next pass, and executeBindingsOn
        // refreshes the skeleton.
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
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so changes that arrive
            // during binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelErrroUIMessageGetValue = null;
        int viewModelErrroUIMessageViewVISIBLEViewGONE = 0;
        LinksViewModel viewModel = mViewModel;
        String viewModelErrroMessageGetValue = null;
        LiveData<Integer> viewModelIsRLayoutNodataAvailable = null;
        int includeSkeletonVisibility = 0;
        boolean viewModelIsPullToRefreshGetValue = false;
        LiveData<String> viewModelErrroMessage = null;
        LiveData<Boolean> viewModelIsPullToRefresh = null;
        LiveData<String> viewModelErrroUIMessage = null;
        Integer viewModelIsRLayoutNodataAvailableGetValueInteger = null;
        int viewModelIsRLayoutNodataAvailableGetValue1Int = 0;
        int viewModelErrroMessageViewVISIBLEViewGONE1 = 0;
        LiveData<Boolean> viewModelHideSkeleton = null;
        Boolean viewModelIsPullToRefreshGetValueBoolean = null;
        Boolean viewModelHideSkeletonGetValueBoolean = null;

        // 0xdf is every tracked bit except flag 5 (included skeleton); if none of them is set, no
        // view model property is read.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xc1 is invalidate all, viewModel and errroMessage. For example, a new errroMessage
            // value sets 0x1, and since 0x1 & 0xc1 != 0 this block runs, while 0x1 & 0xc2 == 0
            // skips the pull-to-refresh block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.errroMessage
                    viewModelErrroMessage = viewModel != null ? viewModel.getErrroMessage() : null;
                    // Re-registering on every pass moves the observer to whatever LiveData the
                    // current view model returns, or removes it when that LiveData is null.
                    updateLiveDataRegistration(0, viewModelErrroMessage);

                    if (viewModelErrroMessage != null) {
                        // read viewModel.errroMessage.getValue()
                        viewModelErrroMessageGetValue = viewModelErrroMessage.getValue();
                    }

                    // read viewModel.errroMessage.getValue() != null
                    boolean viewModelErrroMessageNotNull = viewModelErrroMessageGetValue != null;
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelErrroMessageNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelErrroMessageViewVISIBLEViewGONE1 = ((viewModelErrroMessageNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // A null view model, a null LiveData or a null value all unbox to false through
            // safeUnbox, which stops the refresh indicator.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.isPullToRefresh
                    viewModelIsPullToRefresh = viewModel != null ? viewModel.isPullToRefresh() : null;
                    updateLiveDataRegistration(1, viewModelIsPullToRefresh);

                    if (viewModelIsPullToRefresh != null) {
                        // read viewModel.isPullToRefresh.getValue()
                        viewModelIsPullToRefreshGetValueBoolean = viewModelIsPullToRefresh.getValue();
                    }

                    // read safeUnbox(viewModel.isPullToRefresh.getValue())
                    viewModelIsPullToRefreshGetValue = ViewDataBinding.safeUnbox(viewModelIsPullToRefreshGetValueBoolean);
            }
            // The skeleton shows while hideSkeleton is false or null: safeUnbox(null) is false,
            // the negation gives true, and the result is VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.hideSkeleton
                    viewModelHideSkeleton = viewModel != null ? viewModel.getHideSkeleton() : null;
                    updateLiveDataRegistration(2, viewModelHideSkeleton);

                    if (viewModelHideSkeleton != null) {
                        // read viewModel.hideSkeleton.getValue()
                        viewModelHideSkeletonGetValueBoolean = viewModelHideSkeleton.getValue();
                    }

                    // read !safeUnbox(viewModel.hideSkeleton.getValue())
                    boolean showSkeleton = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHideSkeletonGetValueBoolean));
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(showSkeleton) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read !safeUnbox(viewModel.hideSkeleton.getValue()) ? View.VISIBLE : View.GONE
                    includeSkeletonVisibility = ((showSkeleton) ? (View.VISIBLE) : (View.GONE));
            }
            // The Integer is applied directly as a visibility constant, so the view model has to
            // store View.VISIBLE, INVISIBLE or GONE; null unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.isRLayoutNodataAvailable
                    viewModelIsRLayoutNodataAvailable = viewModel != null ? viewModel.isRLayoutNodataAvailable() : null;
                    updateLiveDataRegistration(3, viewModelIsRLayoutNodataAvailable);

                    if (viewModelIsRLayoutNodataAvailable != null) {
                        // read viewModel.isRLayoutNodataAvailable.getValue()
                        viewModelIsRLayoutNodataAvailableGetValueInteger = viewModelIsRLayoutNodataAvailable.getValue();
                    }

                    // read safeUnbox(viewModel.isRLayoutNodataAvailable.getValue())
                    viewModelIsRLayoutNodataAvailableGetValue1Int = ViewDataBinding.safeUnbox(viewModelIsRLayoutNodataAvailableGetValueInteger);
            }
            // Same pattern as errroMessage: any non-null string, including an empty one, makes the
            // text view VISIBLE, and null hides it with GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.errroUIMessage
                    viewModelErrroUIMessage = viewModel != null ? viewModel.getErrroUIMessage() : null;
                    updateLiveDataRegistration(4, viewModelErrroUIMessage);

                    if (viewModelErrroUIMessage != null) {
                        // read viewModel.errroUIMessage.getValue()
                        viewModelErrroUIMessageGetValue = viewModelErrroUIMessage.getValue();
                    }

                    // read viewModel.errroUIMessage.getValue() != null
                    boolean viewModelErrroUIMessageNotNull = viewModelErrroUIMessageGetValue != null;
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelErrroUIMessageNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelErrroUIMessageViewVISIBLEViewGONE = ((viewModelErrroUIMessageNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Each view is written only under the same mask used to compute its value above, so a
        // default such as the 0 in includeSkeletonVisibility is not applied unless that block ran.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.includeSkeleton.getRoot().setVisibility(includeSkeletonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayouts.
            TextViewBindingAdapter.setText(this.noresultstextview, viewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(viewModelErrroMessageViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextviewText, viewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(viewModelErrroUIMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(viewModelIsRLayoutNodataAvailableGetValue1Int);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Runs whenever flag 0x2, 0x40 or 0x80 is set, even if the boolean is the same as
            // before.
            this.refreshLayout.setRefreshing(viewModelIsPullToRefreshGetValue);
        }
        // Runs on every pass, after this binding's own updates, so the included skeleton layout
        // applies its own pending bindings even when only flag 5 was set.
        executeBindingsOn(includeSkeleton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errroMessage
        flag 1 (0x2L): viewModel.isPullToRefresh
        flag 2 (0x4L): viewModel.hideSkeleton
        flag 3 (0x8L): viewModel.isRLayoutNodataAvailable
        flag 4 (0x10L): viewModel.errroUIMessage
        flag 5 (0x20L): includeSkeleton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.errroMessage.getValue() == null
        flag 9 (0x200L): viewModel.errroMessage.getValue() != null
        flag 10 (0x400L): safeUnbox(viewModel.hideSkeleton.getValue())
        flag 11 (0x800L): !safeUnbox(viewModel.hideSkeleton.getValue())
        flag 12 (0x1000L): viewModel.errroUIMessage.getValue() == null
        flag 13 (0x2000L): viewModel.errroUIMessage.getValue() != null
    flag mapping end*/
}
