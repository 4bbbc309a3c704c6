/*
 * Binds a FavouritePeopleViewModel and a FavouritePeopleAdapter onto the people listing layout. It
 * drives the pull-to-refresh state, two error texts, a no-data panel, the recycler view's items
 * and adapter, and an included skeleton layout that receives the same view model. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and rewrites just the views whose inputs changed. Each of the view
 * model's five LiveData fields has a local field id, 0 to 4, that ties together its observer
 * registration, its onChange handler and its dirty bit. The included skeleton binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.binding.BindingAdapters;
import com.oblalin.aurora.zeus.favourites.people.adapter.FavouritePeopleAdapter;
import com.oblalin.aurora.zeus.favourites.people.viewmodel.FavouritePeopleViewModel;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentCommonListingPeopleBindingImpl extends FragmentCommonListingPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all: slot 0, the root, includes the skeleton layout, and its
        // binding lands in slot 6, which the constructor picks up as mboundView0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"skeleton_people_favorite"},
            new int[]{6},
            new int[]{R.layout.skeleton_people_favorite});
        // No id table is used, so mapBindings fills all seven slots from the root and the include
        // alone.
        sViewsWithIds = null;
    }
    /**
     * Child binding of the included skeleton layout; it shares this binding's lifecycle owner,
     * invalidation, pending-binding check and execution pass.
     */
    @NonNull
    private final SkeletonPeopleFavoriteBinding mboundView0;

    /**
     * Bit set of pending work, laid out in the flag mapping at the end, where 0x80 means rebind
     * everything. It starts as all ones and is replaced by 0x80 in the constructor's
     * invalidateAll. After construction, every read and write of it takes the instance lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommonListingPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the seven-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommonListingPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one for each observed LiveData id, 0 to 4, handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Bound views have their tags cleared once mapping has found them.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.zeus.databinding.SkeletonPeopleFavoriteBinding) bindings[6];
        // Registering the child routes the skeleton binding's rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, since 0x80 is part of every mask
        // there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, because 0x80 alone already selects
                // every branch in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The skeleton binding is invalidated too, because it keeps its own flags apart from this
        // binding's.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton counts as pending here too, so anyone waiting on
        // this binding also waits for the child.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // wrong object type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.favouritePeopleViewModel == variableId) {
            setFavouritePeopleViewModel((FavouritePeopleViewModel) variable);
        }
        else if (BR.favouritePeopleAdapter == variableId) {
            setFavouritePeopleAdapter((FavouritePeopleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavouritePeopleViewModel(@Nullable FavouritePeopleViewModel FavouritePeopleViewModel) {
        this.mFavouritePeopleViewModel = FavouritePeopleViewModel;
        synchronized(this) {
            // Bit 0x20 is in every LiveData mask and in the skeleton mask. A new view model
            // therefore re-reads and re-registers all five LiveData fields and passes the model to
            // the skeleton. null is accepted: each read then yields null and the views take
            // default values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.favouritePeopleViewModel);
        super.requestRebind();
    }
    @Override
    public void setFavouritePeopleAdapter(@Nullable FavouritePeopleAdapter FavouritePeopleAdapter) {
        this.mFavouritePeopleAdapter = FavouritePeopleAdapter;
        synchronized(this) {
            // 0x40 only matches the 0xc0 mask, so swapping the adapter reaches nothing but
            // setRecyclerAdapter. For example, 0x40 & 0xbf = 0, which skips every view model read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.favouritePeopleAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included skeleton binding gets the same owner, so its LiveData observers follow the
        // same lifecycle as this binding's.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so each
        // case casts to the LiveData type registered under that id. Returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFavouritePeopleViewModelIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFavouritePeopleViewModelErrroMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeFavouritePeopleViewModelErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFavouritePeopleViewModelIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeFavouritePeopleViewModelAllPeopleResultsMutableLiveData((MutableLiveData<List<ListOfItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavouritePeopleViewModelIsPullToRefresh(MutableLiveData<Boolean> FavouritePeopleViewModelIsPullToRefresh, int fieldId) {
        // Only BR._all, which a LiveData value change reports, marks the field dirty; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouritePeopleViewModelErrroMessage(MutableLiveData<String> FavouritePeopleViewModelErrroMessage, int fieldId) {
        // Bit 0x2 reruns only the errroMessage read and the noresultstextview writes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouritePeopleViewModelErrroUIMessage(MutableLiveData<String> FavouritePeopleViewModelErrroUIMessage, int fieldId) {
        // Bit 0x4 reruns only the errroUIMessage read and the noresultstextviewText writes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouritePeopleViewModelIsRLayoutNodataAvailable(MutableLiveData<Integer> FavouritePeopleViewModelIsRLayoutNodataAvailable, int fieldId) {
        // Bit 0x8 reruns only the no-data panel's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavouritePeopleViewModelAllPeopleResultsMutableLiveData(MutableLiveData<List<ListOfItem>> FavouritePeopleViewModelAllPeopleResultsMutableLiveData, int fieldId) {
        // Bit 0x10 reruns only the list handed to the recycler view.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one view model and one
        // adapter.
        com.oblalin.aurora.zeus.favourites.people.viewmodel.FavouritePeopleViewModel favouritePeopleViewModel = mFavouritePeopleViewModel;
        com.oblalin.aurora.zeus.favourites.people.adapter.FavouritePeopleAdapter favouritePeopleAdapter = mFavouritePeopleAdapter;
        java.lang.String favouritePeopleViewModelErrroMessageGetValue = null;
        java.lang.String favouritePeopleViewModelErrroUIMessageGetValue = null;
        int favouritePeopleViewModelIsRLayoutNodataAvailableGetValueInt = 0;
        java.lang.Boolean favouritePeopleViewModelIsPullToRefreshGetValue = null;
        boolean favouritePeopleViewModelIsPullToRefreshGetValueBoolean = false;
        java.lang.Integer favouritePeopleViewModelIsRLayoutNodataAvailableGetValue = null;
        java.util.List<com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem> favouritePeopleViewModelAllPeopleResultsMutableLiveDataGetValue = null;
        int noresultstextviewVisibility = 0;
        int noresultstextviewTextVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> favouritePeopleViewModelIsPullToRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> favouritePeopleViewModelErrroMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> favouritePeopleViewModelErrroUIMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> favouritePeopleViewModelIsRLayoutNodataAvailable = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem>> favouritePeopleViewModelAllPeopleResultsMutableLiveData = null;

        // 0xbf covers bits 0 to 5 and 0x80 but not 0x40, so a change to the adapter alone skips
        // every view model read.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1, so this block runs on full invalidation, on a new view
            // model, or on a change to the pull-to-refresh value.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read favouritePeopleViewModel.isPullToRefresh
                    favouritePeopleViewModelIsPullToRefresh = (favouritePeopleViewModel != null) ? favouritePeopleViewModel.isPullToRefresh() : null;
                    // Registers the observer for id 0 on this LiveData and moves it off any
                    // earlier one; a null LiveData leaves id 0 unobserved.
                    updateLiveDataRegistration(0, favouritePeopleViewModelIsPullToRefresh);


                    if (favouritePeopleViewModelIsPullToRefresh != null) {
                        // read favouritePeopleViewModel.isPullToRefresh.getValue()
                        favouritePeopleViewModelIsPullToRefreshGetValue = favouritePeopleViewModelIsPullToRefresh.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or a
                    // missing value stops the refresh indicator.
                    favouritePeopleViewModelIsPullToRefreshGetValueBoolean = ViewDataBinding.safeUnbox(favouritePeopleViewModelIsPullToRefreshGetValue);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read favouritePeopleViewModel.errroMessage
                    favouritePeopleViewModelErrroMessage = (favouritePeopleViewModel != null) ? favouritePeopleViewModel.getErrroMessage() : null;
                    updateLiveDataRegistration(1, favouritePeopleViewModelErrroMessage);


                    // A non-null message shows the text view and null hides it. An empty string is
                    // non-null, so it still gives View.VISIBLE, with no text.
                    if (favouritePeopleViewModelErrroMessage != null) {
                        // read favouritePeopleViewModel.errroMessage.getValue()
                        favouritePeopleViewModelErrroMessageGetValue = favouritePeopleViewModelErrroMessage.getValue();
                    }


                    // read (favouritePeopleViewModel.errroMessage.getValue()) != null
                    boolean favouritePeopleViewModelErrroMessageGetValueNotNull = (favouritePeopleViewModelErrroMessageGetValue) != (null);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(favouritePeopleViewModelErrroMessageGetValueNotNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                    noresultstextviewVisibility = favouritePeopleViewModelErrroMessageGetValueNotNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read favouritePeopleViewModel.errroUIMessage
                    favouritePeopleViewModelErrroUIMessage = (favouritePeopleViewModel != null) ? favouritePeopleViewModel.getErrroUIMessage() : null;
                    updateLiveDataRegistration(2, favouritePeopleViewModelErrroUIMessage);


                    // noresultstextviewText follows the same rule as noresultstextview, but
                    // errroUIMessage drives it instead of errroMessage.
                    if (favouritePeopleViewModelErrroUIMessage != null) {
                        // read favouritePeopleViewModel.errroUIMessage.getValue()
                        favouritePeopleViewModelErrroUIMessageGetValue = favouritePeopleViewModelErrroUIMessage.getValue();
                    }


                    // read (favouritePeopleViewModel.errroUIMessage.getValue()) != null
                    boolean favouritePeopleViewModelErrroUIMessageGetValueNotNull = (favouritePeopleViewModelErrroUIMessageGetValue) != (null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(favouritePeopleViewModelErrroUIMessageGetValueNotNull) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                    noresultstextviewTextVisibility = favouritePeopleViewModelErrroUIMessageGetValueNotNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read favouritePeopleViewModel.isRLayoutNodataAvailable
                    favouritePeopleViewModelIsRLayoutNodataAvailable = (favouritePeopleViewModel != null) ? favouritePeopleViewModel.isRLayoutNodataAvailable() : null;
                    updateLiveDataRegistration(3, favouritePeopleViewModelIsRLayoutNodataAvailable);


                    // A null LiveData or null value unboxes to 0, which equals View.VISIBLE, so
                    // the no-data panel shows when the view model is missing.
                    if (favouritePeopleViewModelIsRLayoutNodataAvailable != null) {
                        // read favouritePeopleViewModel.isRLayoutNodataAvailable.getValue()
                        favouritePeopleViewModelIsRLayoutNodataAvailableGetValue = favouritePeopleViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // the value is used directly as the layout's visibility
                    favouritePeopleViewModelIsRLayoutNodataAvailableGetValueInt = ViewDataBinding.safeUnbox(favouritePeopleViewModelIsRLayoutNodataAvailableGetValue);
            }
            // 0xb0 = 0x80 | 0x20 | 0x10. The list, including null, is passed on as it is to
            // BindingAdapters.setRecyclerViewProperties.
            if ((dirtyFlags & 0xb0L) != 0) {

                    // read favouritePeopleViewModel.allPeopleResultsMutableLiveData
                    favouritePeopleViewModelAllPeopleResultsMutableLiveData = (favouritePeopleViewModel != null) ? favouritePeopleViewModel.getAllPeopleResultsMutableLiveData() : null;
                    updateLiveDataRegistration(4, favouritePeopleViewModelAllPeopleResultsMutableLiveData);


                    if (favouritePeopleViewModelAllPeopleResultsMutableLiveData != null) {
                        // read favouritePeopleViewModel.allPeopleResultsMutableLiveData.getValue()
                        favouritePeopleViewModelAllPeopleResultsMutableLiveDataGetValue = favouritePeopleViewModelAllPeopleResultsMutableLiveData.getValue();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when
        // its inputs were just recomputed.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.activityMainSwipeRefreshLayout.setRefreshing(favouritePeopleViewModelIsPullToRefreshGetValueBoolean);
        }
        // 0xa0 has no LiveData bit, so the skeleton gets the view model only on full invalidation
        // or a new view model, not on value changes.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView0.setContentBaseViewModel(favouritePeopleViewModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextview, favouritePeopleViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(noresultstextviewVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.noresultstextviewText, favouritePeopleViewModelErrroUIMessageGetValue);
            this.noresultstextviewText.setVisibility(noresultstextviewTextVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(favouritePeopleViewModelIsRLayoutNodataAvailableGetValueInt);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, favouritePeopleViewModelAllPeopleResultsMutableLiveDataGetValue);
        }
        // 0xc0 = 0x80 | 0x40, so the adapter is bound independently of the view model.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, favouritePeopleAdapter);
        }
        // Runs the skeleton binding's pending work after this layout's writes, so it sees the view
        // model it was given above in the same pass.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): favouritePeopleViewModel.isPullToRefresh
        flag 1 (0x2L): favouritePeopleViewModel.errroMessage
        flag 2 (0x4L): favouritePeopleViewModel.errroUIMessage
        flag 3 (0x8L): favouritePeopleViewModel.isRLayoutNodataAvailable
        flag 4 (0x10L): favouritePeopleViewModel.allPeopleResultsMutableLiveData
        flag 5 (0x20L): favouritePeopleViewModel
        flag 6 (0x40L): favouritePeopleAdapter
    flag mapping end*/
}
