/*
 * Binds the favourite-files listing layout to a FavoriteFileViewModel and a FavoriteFileAdapter
 * through androidx data binding. The two setters and five LiveData listeners each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the LiveData whose bits are set, and pushes the values into the pull-to-refresh layout, the two
 * message views, the no-data container and the recycler view. The included skeleton layout is a
 * child binding: invalidation, pending checks, lifecycle owner and execution are all passed on to
 * it.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.favourites.files.adapter.FavoriteFileAdapter;
import com.oblalin.aurora.sfcore.favourites.files.viewmodel.FavoriteFileViewModel;

import java.util.List;

/**
 * Concrete binding for the layout; the view fields and mFavoriteFileViewModel and
 * mFavouriteFileAdapter it assigns are declared in the superclass.
 */
public class SfFragmentCommonListingFilesBindingImpl extends SfFragmentCommonListingFilesBinding {

    /**
     * Describes the include in the root layout at index 0: layout sf_skeleton_favorite_files,
     * whose binding goes into slot 6 of the seven-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"sf_skeleton_favorite_files"},
            new int[] {6},
            new int[] {R.layout.sf_skeleton_favorite_files});
        // No extra view ids are mapped, so the seven slots hold only the tagged views and the
        // included binding.
        sViewsWithIds = null;
    }
    /**
     * Child binding for the skeleton include; every method here that works on this binding also
     * forwards to it.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding mboundView0;

    /**
     * Inflated views are collected into a seven-element array (indices 0–6), which the private
     * constructor then unpacks by index.
     */
    public SfFragmentCommonListingFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentCommonListingFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, which must match the registration ids 0–4
        // used in executeBindings and onFieldChange; the casts fix which array index holds which
        // view, e.g. index 4 is the pull-to-refresh layout and index 0 the root RelativeLayout.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each mapped view's tag is cleared once it has been located, so the view no longer
        // carries binding tag data.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding) bindings[6];
        // Registering the include as a contained binding ties its rebinding to this parent
        // binding.
        setContainedBinding(this.mboundView0);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in, because every mask tested in executeBindings includes
     * 0x80, so that one bit already forces every branch to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the skeleton binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id; any other id is ignored and false is returned so the caller
     * knows this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.favoriteFileViewModel == variableId) {
            setFavoriteFileViewModel((FavoriteFileViewModel) variable);
        }
        else if (BR.favouriteFileAdapter == variableId) {
            setFavouriteFileAdapter((FavoriteFileAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every LiveData mask (0xa1 to 0xb0) and of 0xa0, so replacing the view
     * model rereads all five LiveData and re-points their observers at the new instance.
     */
    public void setFavoriteFileViewModel(@Nullable FavoriteFileViewModel FavoriteFileViewModel) {
        this.mFavoriteFileViewModel = FavoriteFileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.favoriteFileViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested only by mask 0xc0, so changing the adapter re-applies just the recycler
     * adapter and skips every LiveData read.
     */
    public void setFavouriteFileAdapter(@Nullable FavoriteFileAdapter FavouriteFileAdapter) {
        this.mFavouriteFileAdapter = FavouriteFileAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.favouriteFileAdapter);
        super.requestRebind();
    }

    /**
     * The owner is passed to the skeleton binding as well, so both bindings observe LiveData with
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, 0 to 4, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteFileViewModelAllFileResultsMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem>>) object, fieldId);
            case 1 :
                return onChangeFavoriteFileViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFavoriteFileViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFavoriteFileViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFavoriteFileViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for BR._all marks bit 0x1 and returns true; any other fieldId returns
     * false and leaves the views untouched. The four handlers below follow the same rule for bits
     * 0x2 to 0x10.
     */
    private boolean onChangeFavoriteFileViewModelAllFileResultsMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem>> FavoriteFileViewModelAllFileResultsMutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> FavoriteFileViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FavoriteFileViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavoriteFileViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFileViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FavoriteFileViewModelErrroMessage, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ListOfItem> FavoriteFileViewModelAllFileResultsMutableLiveDataGetValue = null;
        java.lang.Integer FavoriteFileViewModelIsRLayoutNodataAvailableGetValue = null;
        java.lang.Boolean FavoriteFileViewModelIsPullToRefreshGetValue = null;
        java.lang.String FavoriteFileViewModelErrroUIMessageGetValue = null;
        boolean FavoriteFileViewModelErrroUIMessageGetValueNotNull = false;
        int FavoriteFileViewModelErrroUIMessageViewVISIBLEViewGONE = 0;
        java.lang.String FavoriteFileViewModelErrroMessageGetValue = null;
        boolean FavoriteFileViewModelErrroMessageGetValueNotNull = false;
        LiveData<List<ListOfItem>> FavoriteFileViewModelAllFileResultsMutableLiveData = null;
        int FavoriteFileViewModelErrroMessageViewVISIBLEViewGONE = 0;
        com.oblalin.aurora.sfcore.favourites.files.viewmodel.FavoriteFileViewModel FavoriteFileViewModel = mFavoriteFileViewModel;
        com.oblalin.aurora.sfcore.favourites.files.adapter.FavoriteFileAdapter FavouriteFileAdapter = mFavouriteFileAdapter;
        LiveData<java.lang.Integer> FavoriteFileViewModelIsRLayoutNodataAvailable = null;
        LiveData<java.lang.Boolean> FavoriteFileViewModelIsPullToRefresh = null;
        LiveData<java.lang.String> FavoriteFileViewModelErrroUIMessage = null;
        LiveData<java.lang.String> FavoriteFileViewModelErrroMessage = null;
        boolean safeUnboxFavoriteFileViewModelIsPullToRefreshGetValue = false;
        int safeUnboxFavoriteFileViewModelIsRLayoutNodataAvailableGetValue = 0;

        // 0xbf is every bit in 0x1–0x80 except the adapter bit 0x40, so a change to only the
        // adapter skips all view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 means a full invalidation, a new view model, or a change in the file list.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (FavoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.allFileResultsMutableLiveData
                        FavoriteFileViewModelAllFileResultsMutableLiveData = FavoriteFileViewModel.getAllFileResultsMutableLiveData();
                    }
                    // Registers slot 0 on the current LiveData; if the view model is null, null is
                    // passed, which drops any earlier observer in that slot.
                    updateLiveDataRegistration(0, FavoriteFileViewModelAllFileResultsMutableLiveData);


                    if (FavoriteFileViewModelAllFileResultsMutableLiveData != null) {
                        // read FavoriteFileViewModel.allFileResultsMutableLiveData.getValue()
                        FavoriteFileViewModelAllFileResultsMutableLiveDataGetValue = FavoriteFileViewModelAllFileResultsMutableLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (FavoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.isRLayoutNodataAvailable
                        FavoriteFileViewModelIsRLayoutNodataAvailable = FavoriteFileViewModel.isRLayoutNodataAvailable();
                    }
                    updateLiveDataRegistration(1, FavoriteFileViewModelIsRLayoutNodataAvailable);


                    if (FavoriteFileViewModelIsRLayoutNodataAvailable != null) {
                        // read FavoriteFileViewModel.isRLayoutNodataAvailable.getValue()
                        FavoriteFileViewModelIsRLayoutNodataAvailableGetValue = FavoriteFileViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(FavoriteFileViewModel.isRLayoutNodataAvailable.getValue())
                    safeUnboxFavoriteFileViewModelIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(FavoriteFileViewModelIsRLayoutNodataAvailableGetValue);
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (FavoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.isPullToRefresh
                        FavoriteFileViewModelIsPullToRefresh = FavoriteFileViewModel.isPullToRefresh();
                    }
                    updateLiveDataRegistration(2, FavoriteFileViewModelIsPullToRefresh);


                    if (FavoriteFileViewModelIsPullToRefresh != null) {
                        // read FavoriteFileViewModel.isPullToRefresh.getValue()
                        FavoriteFileViewModelIsPullToRefreshGetValue = FavoriteFileViewModelIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(FavoriteFileViewModel.isPullToRefresh.getValue())
                    safeUnboxFavoriteFileViewModelIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(FavoriteFileViewModelIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (FavoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.errroUIMessage
                        FavoriteFileViewModelErrroUIMessage = FavoriteFileViewModel.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(3, FavoriteFileViewModelErrroUIMessage);


                    if (FavoriteFileViewModelErrroUIMessage != null) {
                        // read FavoriteFileViewModel.errroUIMessage.getValue()
                        FavoriteFileViewModelErrroUIMessageGetValue = FavoriteFileViewModelErrroUIMessage.getValue();
                    }


                    // read (FavoriteFileViewModel.errroUIMessage.getValue()) != (null)
                    FavoriteFileViewModelErrroUIMessageGetValueNotNull = ((FavoriteFileViewModelErrroUIMessageGetValue) != (null));
                if((dirtyFlags & 0xa8L) != 0) {
                    if(FavoriteFileViewModelErrroUIMessageGetValueNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (FavoriteFileViewModel.errroUIMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
                    FavoriteFileViewModelErrroUIMessageViewVISIBLEViewGONE = (FavoriteFileViewModelErrroUIMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0xb0 covers full invalidation, a new view model, or a change in errroMessage, which
            // drives noresultstextview.
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (FavoriteFileViewModel != null) {
                        // read FavoriteFileViewModel.errroMessage
                        FavoriteFileViewModelErrroMessage = FavoriteFileViewModel.getErrroMessage();
                    }
                    updateLiveDataRegistration(4, FavoriteFileViewModelErrroMessage);


                    if (FavoriteFileViewModelErrroMessage != null) {
                        // read FavoriteFileViewModel.errroMessage.getValue()
                        FavoriteFileViewModelErrroMessageGetValue = FavoriteFileViewModelErrroMessage.getValue();
                    }


                    // read (FavoriteFileViewModel.errroMessage.getValue()) != (null)
                    FavoriteFileViewModelErrroMessageGetValueNotNull = ((FavoriteFileViewModelErrroMessageGetValue) != (null));
                if((dirtyFlags & 0xb0L) != 0) {
                    if(FavoriteFileViewModelErrroMessageGetValueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (FavoriteFileViewModel.errroMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
                    FavoriteFileViewModelErrroMessageViewVISIBLEViewGONE = (FavoriteFileViewModelErrroMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Applies the refresh state only when bit 0x4, 0x20 or 0x80 was set, so other changes do
        // not restart or stop the indicator.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(safeUnboxFavoriteFileViewModelIsPullToRefreshGetValue);
        }
        // The skeleton binding receives the whole view model, not a LiveData value, so it only
        // needs updating when the view model itself changes or on full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView0.setContentBaseViewModel(FavoriteFileViewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextview, FavoriteFileViewModelErrroMessageGetValue);
            // Text and visibility are set together from the same snapshot, so the view is never
            // shown with stale text.
            this.noresultstextview.setVisibility(FavoriteFileViewModelErrroMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextviewText, FavoriteFileViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(FavoriteFileViewModelErrroUIMessageViewVISIBLEViewGONE);
        }
        // The Integer is passed straight to setVisibility, so the LiveData has to hold View
        // constants; a null value becomes 0, which is View.VISIBLE, so the no-data container is
        // shown.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(safeUnboxFavoriteFileViewModelIsRLayoutNodataAvailableGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Passes the list value, which may be null when the view model or its LiveData is
            // null.
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, FavoriteFileViewModelAllFileResultsMutableLiveDataGetValue);
        }
        // 0xc0 is the adapter bit plus full invalidation, so the adapter is applied on the first
        // pass and after each setFavouriteFileAdapter call.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, FavouriteFileAdapter);
        }
        // Runs the skeleton binding's own pending updates after this binding has given it the view
        // model.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoriteFileViewModel.allFileResultsMutableLiveData
        flag 1 (0x2L): favoriteFileViewModel.isRLayoutNodataAvailable
        flag 2 (0x4L): favoriteFileViewModel.isPullToRefresh
        flag 3 (0x8L): favoriteFileViewModel.errroUIMessage
        flag 4 (0x10L): favoriteFileViewModel.errroMessage
        flag 5 (0x20L): favoriteFileViewModel
        flag 6 (0x40L): favouriteFileAdapter
        flag 7 (0x80L): null
        flag 8 (0x100L): (favoriteFileViewModel.errroUIMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (favoriteFileViewModel.errroUIMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (favoriteFileViewModel.errroMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (favoriteFileViewModel.errroMessage.getValue()) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
