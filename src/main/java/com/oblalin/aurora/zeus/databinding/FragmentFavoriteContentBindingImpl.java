/*
 * Connects the favourite-content layout to a FavouriteContentViewModel and a
 * FavouriteContentAdapter by recording what changed in one long bitmask and then updating only the
 * affected views. The setters and the LiveData change callbacks set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears the mask, re-reads the view model's five
 * LiveData, moves its observers onto them, and pushes the values into the refresh layout, the two
 * error texts, the no-data container, the recycler view and the included skeleton binding. Every
 * access to the mask happens under synchronized(this), so a bit set while a pass runs is not lost
 * between the read and the clear. The constructor ends with invalidateAll, so the first pass binds
 * everything.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentFavoriteContentBindingImpl extends FragmentFavoriteContentBinding {

    /**
     * Records that view slot 1 (mboundView1) contains an include of skeleton_content, whose
     * binding goes into slot 7 of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"skeleton_content"},
            new int[] {7},
            new int[] {R.layout.skeleton_content});
        // progress_bar_top_detail is located by id rather than by binding tag and lands in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_top_detail, 8);
    }
    /**
     * Container of the skeleton include; it is kept so that its tag can be cleared, and
     * executeBindings never writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings fills a nine-element array, with tagged views in slots 0 to 6, the include in
     * slot 7 and the id-only view in slot 8, and the private constructor unpacks it.
     */
    public FragmentFavoriteContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves six observable slots, ids 0 to 5, which onFieldChange dispatches on. The casts
        // fix which array slot feeds which field; for example, slot 0 is the root RelativeLayout
        // stored as relativelayout.
        super(bindingComponent, root, 6
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[5]
            , (com.oblalin.aurora.zeus.databinding.SkeletonContentBinding) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views. progressBarTopDetail
        // is skipped because it was found by id, not by tag.
        this.activityMainSwipeRefreshLayout.setTag(null);
        // Marks the skeleton binding as contained in this one; executeBindings later runs it
        // through executeBindingsOn.
        setContainedBinding(this.includeSkeleton);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x100, so the first pass reads and binds every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask that executeBindings tests, so this one bit forces
                // all of its blocks to run.
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty state, so it is invalidated separately; setting bits
        // here does not reach it.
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
        // Pending work in the skeleton binding also counts, because executeBindings runs that
        // binding as part of this binding's pass.
        if (includeSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to the typed setter. An object of the wrong type throws
        // ClassCastException, and an id this layout does not use returns false without changing
        // anything.
        boolean variableSet = true;
        if (BR.favouriteContentViewModel == variableId) {
            setFavouriteContentViewModel((com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel) variable);
        }
        else if (BR.favouriteContentAdapter == variableId) {
            setFavouriteContentAdapter((com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavouriteContentViewModel(@Nullable com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel FavouriteContentViewModel) {
        // Bit 0x40 re-runs every view-model block, because each LiveData is fetched from this
        // object and must be re-registered on the new instance. A null view model leaves every
        // LiveData null, which drops the observers and binds null, false or 0.
        this.mFavouriteContentViewModel = FavouriteContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding right away; the views themselves change only in the
        // later executeBindings pass that requestRebind schedules.
        notifyPropertyChanged(BR.favouriteContentViewModel);
        super.requestRebind();
    }
    @Override
    public void setFavouriteContentAdapter(@Nullable com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter FavouriteContentAdapter) {
        this.mFavouriteContentAdapter = FavouriteContentAdapter;
        synchronized(this) {
            // Bit 0x80 only matches the 0x180 block, so changing the adapter re-reads no LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.favouriteContentAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        includeSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change; the slot id chooses the handler and so
        // the dirty bit. For example, a new value in slot 4, the no-data visibility, sets 0x10.
        // Returning true makes the base class schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavouriteContentViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFavouriteContentViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFavouriteContentViewModelAllContentResultsMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest>>) object, fieldId);
            case 3 :
                return onChangeIncludeSkeleton((com.oblalin.aurora.zeus.databinding.SkeletonContentBinding) object, fieldId);
            case 4 :
                return onChangeFavouriteContentViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFavouriteContentViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavouriteContentViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavouriteContentViewModelErrroUIMessage, int fieldId) {
        // A LiveData change arrives with BR._all, and only that id marks the slot dirty; any other
        // property id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteContentViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FavouriteContentViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteContentViewModelAllContentResultsMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest>> FavouriteContentViewModelAllContentResultsMutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSkeleton(com.oblalin.aurora.zeus.databinding.SkeletonContentBinding IncludeSkeleton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteContentViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> FavouriteContentViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouriteContentViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavouriteContentViewModelErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in the mask: 0x1 UI error message, 0x2 refresh flag, 0x4 content list, 0x8 skeleton
     * include, 0x10 no-data visibility, 0x20 error message, 0x40 view model, 0x80 adapter, 0x100
     * everything. The first phase reads values for the matching bits, and the second writes them
     * to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the mask and then zeroing it inside the lock means a change that arrives
            // during this pass sets a fresh bit and causes another pass, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0, and that default reaches the view whenever the
        // view model or its LiveData is absent.
        java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest> javaUtilListFavouriteContentViewModelAllContentResults2 = null;
        com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel favouriteContentViewModel = mFavouriteContentViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest>> favouriteContentViewModelAllContentResultsMutableLiveData = null;
        java.lang.String favouriteContentViewModelErrroUIMessageGetValue = null;
        com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter favouriteContentAdapter = mFavouriteContentAdapter;

        java.lang.String favouriteContentViewModelErrroMessageGetValue = null;
        java.lang.Boolean favouriteContentViewModelIsPullToRefreshGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> favouriteContentViewModelIsPullToRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> favouriteContentViewModelErrroUIMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> favouriteContentViewModelErrroMessage = null;
        boolean javaLangStringFavouriteContentViewModelErrroMessage = false;
        int javaLangStringFavouriteContentViewModelErrroMessageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> favouriteContentViewModelIsRLayoutNodataAvailable = null;
        java.lang.Integer favouriteContentViewModelIsRLayoutNodataAvailableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsPullToRefreshGetValue = false;
        boolean javaLangStringFavouriteContentViewModelErrroUIMessage = false;
        int javaLangStringFavouriteContentViewModelErrroUIMessageViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsRLayoutNodataAvailableGetValue = 0;

        // 0x177 combines every bit that needs the view model, so a change to the adapter alone
        // (0x80) skips all the reads below.
        if ((dirtyFlags & 0x177L) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {
                    if (favouriteContentViewModel != null) {
                        favouriteContentViewModelErrroUIMessage = favouriteContentViewModel.getErrroUIMessage();
                    }
                    // updateLiveDataRegistration moves slot 0's observer to whatever LiveData is
                    // current and drops the old one, so a replaced view model stops driving these
                    // views; passing null only removes the observer.
                    updateLiveDataRegistration(0, favouriteContentViewModelErrroUIMessage);


                    if (favouriteContentViewModelErrroUIMessage != null) {
                        favouriteContentViewModelErrroUIMessageGetValue = favouriteContentViewModelErrroUIMessage.getValue();
                    }


                    // Only null counts as no error, so a non-null string of length zero still
                    // makes noresultstextviewText VISIBLE.
                    javaLangStringFavouriteContentViewModelErrroUIMessage = (favouriteContentViewModelErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0x141L) != 0) {
                    if(javaLangStringFavouriteContentViewModelErrroUIMessage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // shown only while there is an error text
                    javaLangStringFavouriteContentViewModelErrroUIMessageViewVISIBLEViewGONE = ((javaLangStringFavouriteContentViewModelErrroUIMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x142L) != 0) {


                    if (favouriteContentViewModel != null) {
                        favouriteContentViewModelIsPullToRefresh = favouriteContentViewModel.isPullToRefresh();
                    }
                    updateLiveDataRegistration(1, favouriteContentViewModelIsPullToRefresh);


                    if (favouriteContentViewModelIsPullToRefresh != null) {
                        favouriteContentViewModelIsPullToRefreshGetValue = favouriteContentViewModelIsPullToRefresh.getValue();
                    }


                    // safeUnbox turns a missing Boolean into false, so the refresh indicator stops
                    // when the LiveData is absent or has no value yet.
                    androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(favouriteContentViewModelIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0x144L) != 0) {


                    if (favouriteContentViewModel != null) {
                        favouriteContentViewModelAllContentResultsMutableLiveData = favouriteContentViewModel.getAllContentResultsMutableLiveData();
                    }
                    updateLiveDataRegistration(2, favouriteContentViewModelAllContentResultsMutableLiveData);


                    if (favouriteContentViewModelAllContentResultsMutableLiveData != null) {
                        javaUtilListFavouriteContentViewModelAllContentResults2 = favouriteContentViewModelAllContentResultsMutableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {



                    if (favouriteContentViewModel != null) {
                        favouriteContentViewModelIsRLayoutNodataAvailable = favouriteContentViewModel.isRLayoutNodataAvailable();
                    }
                    updateLiveDataRegistration(4, favouriteContentViewModelIsRLayoutNodataAvailable);


                    if (favouriteContentViewModelIsRLayoutNodataAvailable != null) {
                        favouriteContentViewModelIsRLayoutNodataAvailableGetValue = favouriteContentViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // A null Integer becomes 0, which equals View.VISIBLE, so the no-data
                    // container shows when the value is missing. Any other value goes straight to
                    // setVisibility; for example, 8 (View.GONE) hides the container.
                    androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(favouriteContentViewModelIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0x160L) != 0) {


                    if (favouriteContentViewModel != null) {
                        favouriteContentViewModelErrroMessage = favouriteContentViewModel.getErrroMessage();
                    }
                    updateLiveDataRegistration(5, favouriteContentViewModelErrroMessage);


                    if (favouriteContentViewModelErrroMessage != null) {
                        favouriteContentViewModelErrroMessageGetValue = favouriteContentViewModelErrroMessage.getValue();
                    }


                    // Uses the same null test as the UI message: noresultstextview shows for any
                    // non-null value and hides for null.
                    javaLangStringFavouriteContentViewModelErrroMessage = (favouriteContentViewModelErrroMessageGetValue) != (null);
                if((dirtyFlags & 0x160L) != 0) {
                    if(javaLangStringFavouriteContentViewModelErrroMessage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // shown only while there is an error text
                    javaLangStringFavouriteContentViewModelErrroMessageViewVISIBLEViewGONE = ((javaLangStringFavouriteContentViewModelErrroMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on, a view is written only when its bits changed, using the values computed
        // above; a block whose mask does not match leaves its view as it was.
        if ((dirtyFlags & 0x142L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsPullToRefreshGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Hands the same view model to the skeleton include whenever 0x40 or 0x100 is set,
            // passing null through unchanged.
            this.includeSkeleton.setContentBaseViewModel(favouriteContentViewModel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextview, favouriteContentViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(javaLangStringFavouriteContentViewModelErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextviewText, favouriteContentViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(javaLangStringFavouriteContentViewModelErrroUIMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavouriteContentViewModelIsRLayoutNodataAvailableGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The list and the adapter go through separate helpers, so a data change (0x4) and an
            // adapter change (0x80) are applied independently of each other.
            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, javaUtilListFavouriteContentViewModelAllContentResults2);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, favouriteContentAdapter);
        }
        // Runs last, so the skeleton binding applies the view model that was set on it earlier in
        // this same pass.
        executeBindingsOn(includeSkeleton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
