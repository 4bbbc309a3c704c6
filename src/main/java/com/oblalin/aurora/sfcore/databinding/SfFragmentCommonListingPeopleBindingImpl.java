/*
 * Binds a FavouritePeopleViewModel's people list and a FavouritePeopleAdapter to the recycler of
 * the people listing layout. The view model sets dirty bit 0x2, the adapter 0x4, a change in the
 * observed list LiveData 0x1, and invalidateAll 0x8. executeBindings takes these under the lock
 * and re-registers the slot-0 observer on the view model's current LiveData. It reattaches the
 * adapter only for bits 0x4 or 0x8, and passes the list to setRecyclerViewProperties for any bit.
 * The remaining views are looked up by id and never written.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Fills the views of R.layout.sf_fragment_common_listing_people by id and binds its recycler to the
 * adapter, fed with the view model's list.
 */
public class SfFragmentCommonListingPeopleBindingImpl extends SfFragmentCommonListingPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are filled by id and slot 0 is the root, seven slots in all.
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.noresultstextview, 2);
        sViewsWithIds.put(R.id.noresultstextviewText, 3);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.relativelayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SfFragmentCommonListingPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentCommonListingPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the people list LiveData registered in slot 0.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other views come from the id map.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xc and 0xf, so the first pass sets the adapter and the list
                // together.
                mDirtyFlags = 0x8L;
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
        // The two ids are checked in turn. Any other id returns false and changes nothing.
        if (BR.favouritePeopleViewModel == variableId) {
            setFavouritePeopleViewModel((com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel) variable);
        }
        else if (BR.favouritePeopleAdapter == variableId) {
            setFavouritePeopleAdapter((com.oblalin.aurora.sfcore.favourites.people.adapter.FavouritePeopleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavouritePeopleViewModel(@Nullable com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel FavouritePeopleViewModel) {
        this.mFavouritePeopleViewModel = FavouritePeopleViewModel;
        synchronized(this) {
            // Bit 0x2 is only in 0xf, so a new view model refreshes the list and observer but
            // leaves the adapter. The must-read binding uses the reverse bit order.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favouritePeopleViewModel);
        super.requestRebind();
    }

    public void setFavouritePeopleAdapter(@Nullable com.oblalin.aurora.sfcore.favourites.people.adapter.FavouritePeopleAdapter FavouritePeopleAdapter) {
        this.mFavouritePeopleAdapter = FavouritePeopleAdapter;
        synchronized(this) {
            // Bit 0x4 is in both 0xc and 0xf, so the new adapter is attached and given the current
            // list in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favouritePeopleAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and a list change sets 0x1, which only the 0xf
        // sections test.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a change during the pass sets a new bit and
            // brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.favourites.people.adapter.FavouritePeopleAdapter adapter = mFavouritePeopleAdapter;
        com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel viewModel = mFavouritePeopleViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem>> viewModelList = null;
        java.util.List<com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem> viewModelListGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAllPeopleResultsMutableLiveData()
                    viewModelList = viewModel.getAllPeopleResultsMutableLiveData();
                }
                // Runs with null when there is no view model or no LiveData, which drops the
                // previous observer.
                updateLiveDataRegistration(0, viewModelList);


                if (viewModelList != null) {
                    // read viewModel.getAllPeopleResultsMutableLiveData().getValue()
                    viewModelListGetValue = viewModelList.getValue();
                }
        }
        // 0xc = adapter 0x4 | invalidate 0x8. For example, flags 0x3 (list and view model) skip
        // this and only refresh the list.
        if ((dirtyFlags & 0xcL) != 0) {

            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives null when the view model, its LiveData or the value is absent.
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, viewModelListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
