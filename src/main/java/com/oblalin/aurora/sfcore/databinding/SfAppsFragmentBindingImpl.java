/*
 * Implements the sf_apps_fragment binding by copying AppsViewModel LiveData values onto the
 * fragment's views. Setting the model, or a change in any observed LiveData, records bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then snapshots and
 * clears those bits, rereads only the affected LiveData, and re-registers observers in slots 0 to
 * 4. It then pushes text, visibility and refresh state to the views. The included skeleton binding
 * is a sixth observed slot and shares this binding's lifecycle owner, invalidation and
 * pending-binding checks. LiveData changes reach onFieldChange only once a lifecycle owner has
 * been set.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfAppsFragmentBindingImpl extends SfAppsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots match the seven views that mapBindings collects: index 0 is the root, 1 the
        // refresh layout, 2 the no-data layout, 3 and 4 the two text views, 5 the skeleton include
        // and 6 the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root at index 0 contains one include, sf_skeleton_apps, whose binding is stored at
        // index 5.
        sIncludes.setIncludes(0, new String[]{"sf_skeleton_apps"}, new int[]{5}, new int[]{R.layout.sf_skeleton_apps});
        sViewsWithIds = new SparseIntArray();
        // recycler_view is located by its id and stored at index 6; no value is ever written to it
        // here.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80, which
     * still matches every block mask in executeBindings. Bit meanings are listed in the flag
     * mapping at the end of the class.
     */
    private long mDirtyFlags = -1;

    public SfAppsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the 7-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SfAppsFragmentBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Six observable local fields: slots 0 to 4 hold the model's LiveData and slot 5 the
        // included skeleton, matching the cases in onFieldChange.
        super(bindings, root, 6,
                (SfSkeletonAppsBinding) bindingComponent[5], (CustomTextView_Semibold) bindingComponent[3], (CustomTextView_Regular) bindingComponent[4], (RelativeLayout) bindingComponent[2]
                , (CustomRecyclerView) bindingComponent[6], (PullRefreshLayout) bindingComponent[1], (RelativeLayout) bindingComponent[0]);
        // Makes this binding the container of the skeleton binding.
        this.setContainedBinding(this.includeSkeleton);
        // Clears the tags that marked these views for lookup; setRootTag then links the root view
        // back to this binding.
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.refreshLayout.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-invalidation bit and appears in every block mask in
            // executeBindings, so the next pass recomputes and reapplies every value.
            mDirtyFlags = 128;
        }
        // The skeleton keeps its own flags, so it has to be invalidated separately.
        includeSkeleton.invalidateAll();
        // Schedules a pass rather than running executeBindings at once, so several invalidations
        // in a row are served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any of its own bits is set or the included skeleton still has
        // work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a variable of the wrong
        // type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AppsViewModel) variable);
        } else variableSet = false;

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppsViewModel ViewModel) {
        // The model is stored before the flag is raised so the next pass reads it; 0x40 is in
        // every block mask, so switching models rereads all five LiveData and moves each observer
        // to the new model's instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property observers of this binding that viewModel changed; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The skeleton binding observes LiveData on its own, so it needs the same owner to receive
        // changes.
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0 to
        // 4), or 5 for the included skeleton; returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrroMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeIncludeSkeleton((SfSkeletonAppsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrroMessage(MutableLiveData<String> ViewModelErrroMessage, int fieldId) {
        // A LiveData change arrives as BR._all and marks bit 0x1, which drives noresultstextview;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x2 drives the skeleton's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPullToRefresh(MutableLiveData<Boolean> ViewModelIsPullToRefresh, int fieldId) {
        // Bit 0x4 drives the refreshing state of refreshLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRLayoutNodataAvailable(MutableLiveData<Integer> ViewModelIsRLayoutNodataAvailable, int fieldId) {
        // Bit 0x8 drives the visibility of the no-data layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrroUIMessage(MutableLiveData<String> ViewModelErrroUIMessage, int fieldId) {
        // Bit 0x10 drives the text and visibility of noresultstextviewText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeSkeleton(SfSkeletonAppsBinding includeSkeleton, int fieldId) {
        // Bit 0x20 alone triggers no rereads, because the outer mask 0xdf excludes it; the
        // skeleton is still updated by executeBindingsOn at the end of the pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model; the getters below come from its
        // ContentBaseViewModel type.
        ContentBaseViewModel viewModel = mViewModel;
        // A view is written only under the same mask that computed its value, so the null and zero
        // defaults of a skipped block never reach a view.
        boolean viewModelErrroMessage = false;
        java.lang.String viewModelErrroMessageGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Integer viewModelIsRLayoutNodataAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrroMessage1 = null;
        java.lang.Boolean viewModelIsPullToRefreshGetValue = null;
        int viewModelErrroUIMessageViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPullToRefreshGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsRLayoutNodataAvailableGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrroUIMessage1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPullToRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsRLayoutNodataAvailable = null;
        int viewModelErrroMessageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelErrroUIMessageGetValue = null;

        // 0xdf covers bits 0 to 4, 6 and 7 but not 0x20, so a change in the skeleton alone skips
        // every read below.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: full invalidation, a new model, or a change in
            // errroMessage.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errroMessage
                    viewModelErrroMessage1 = viewModel.getErrroMessage();
                }
                // Re-registers slot 0 on the LiveData just read: a null model gives null and drops
                // the old observer, and a different instance replaces it.
                updateLiveDataRegistration(0, viewModelErrroMessage1);


                // A null LiveData or null value leaves the text null and the view GONE; any
                // non-null string, even an empty one, makes it VISIBLE.
                if (viewModelErrroMessage1 != null) {
                    // read viewModel.errroMessage.getValue()
                    viewModelErrroMessageGetValue = viewModelErrroMessage1.getValue();
                }


                // read (viewModel.errroMessage.getValue()) != null
                viewModelErrroMessage = ((viewModelErrroMessageGetValue) != (null));
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelErrroMessage) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read (viewModel.errroMessage.getValue()) != null ? View.VISIBLE : View.GONE
                viewModelErrroMessageViewVISIBLEViewGONE = ((viewModelErrroMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 = 0x80 | 0x40 | 0x2: full invalidation, a new model, or a change in loading.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                // safeUnbox below turns a null value into false, so with no model or no value the
                // skeleton is GONE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox((viewModel.loading.getValue() ? View.VISIBLE : View.GONE))
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            }
            // A null refresh value unboxes to false, so the refresh indicator is stopped.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPullToRefresh
                    viewModelIsPullToRefresh = viewModel.isPullToRefresh();
                }
                updateLiveDataRegistration(2, viewModelIsPullToRefresh);


                if (viewModelIsPullToRefresh != null) {
                    // read viewModel.isPullToRefresh.getValue()
                    viewModelIsPullToRefreshGetValue = viewModelIsPullToRefresh.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPullToRefresh.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRLayoutNodataAvailable
                    viewModelIsRLayoutNodataAvailable = viewModel.isRLayoutNodataAvailable();
                }
                updateLiveDataRegistration(3, viewModelIsRLayoutNodataAvailable);


                // The Integer is passed straight to setVisibility, so it holds a View visibility
                // constant. A null value unboxes to 0, which equals View.VISIBLE, so the no-data
                // layout is shown when the model or its value is missing.
                if (viewModelIsRLayoutNodataAvailable != null) {
                    // read viewModel.isRLayoutNodataAvailable.getValue()
                    viewModelIsRLayoutNodataAvailableGetValue = viewModelIsRLayoutNodataAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRLayoutNodataAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errroUIMessage
                    viewModelErrroUIMessage1 = viewModel.getErrroUIMessage();
                }
                updateLiveDataRegistration(4, viewModelErrroUIMessage1);


                // The same null rule applies here: a null LiveData or value leaves
                // noresultstextviewText empty and GONE.
                if (viewModelErrroUIMessage1 != null) {
                    // read viewModel.errroUIMessage.getValue()
                    viewModelErrroUIMessageGetValue = viewModelErrroUIMessage1.getValue();
                }


                // read (viewModel.errroUIMessage.getValue()) != null
                viewModelErrroMessage = ((viewModelErrroUIMessageGetValue) != (null));
                // The boolean viewModelErrroMessage is reused here; the errroMessage visibility
                // was already computed above, so overwriting it does not change that result.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelErrroMessage) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read (viewModel.errroUIMessage.getValue()) != null ? View.VISIBLE : View.GONE
                viewModelErrroUIMessageViewVISIBLEViewGONE = ((viewModelErrroMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Example: loading set to true gives dirtyFlags 0x2, so only this step runs and the
            // skeleton root becomes VISIBLE.
            this.includeSkeleton.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.noresultstextview, viewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(viewModelErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.noresultstextviewText, viewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(viewModelErrroUIMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Applies the model's Integer directly as the visibility.
            this.rLayoutNodataAvailable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRLayoutNodataAvailableGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Starts or stops the pull-to-refresh indicator to match isPullToRefresh.
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPullToRefreshGetValue);
        }
        // Runs the skeleton's own pending bindings after this pass; this is how a change flagged
        // only by 0x20 reaches its views.
        executeBindingsOn(includeSkeleton);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errroMessage
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.isPullToRefresh
        flag 3 (0x8L): viewModel.isRLayoutNodataAvailable
        flag 4 (0x10L): viewModel.errroUIMessage
        flag 5 (0x20L): includeSkeleton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (viewModel.errroMessage.getValue()) != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (viewModel.errroMessage.getValue()) != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (viewModel.errroUIMessage.getValue()) != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (viewModel.errroUIMessage.getValue()) != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (viewModel.loading.getValue() ? View.VISIBLE : View.GONE)
        flag 13 (0x2000L): (viewModel.loading.getValue() ? View.VISIBLE : View.GONE)
    flag mapping end*/
}
