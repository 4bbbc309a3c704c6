/*
 * Keeps the listing's recycler view in step with two variables through a bitmask of dirty flags.
 * Each setter and each change of the observed list LiveData sets a bit and requests a rebind, and
 * executeBindings later applies only what the bits select. The bits are 0x1 for a list change, 0x2
 * for the adapter, 0x4 for the view model and 0x8 for a full invalidation. The only observed value
 * is the view model's content-list LiveData, held in registration slot 0 and re-registered on each
 * pass that has any bit set.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Fills the views of R.layout.fragment_common_listing_content by id and binds the recycler to
 * mustReadAdapter, fed with mustReadViewModel.allContentResultsMutableLiveData.
 */
public class FragmentCommonListingContentBindingImpl extends FragmentCommonListingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout,
        // which gives the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.noresultstextview, 2);
        sViewsWithIds.put(R.id.noresultstextviewText, 3);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.relativelayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommonListingContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommonListingContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means a single observable slot, and that slot is used for the
        // content-list LiveData.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings that pushes both variables, even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches both masks, 0xf and 0xa, used
                // in executeBindings.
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
        // Any id other than the two declared variables yields false; a value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.mustReadAdapter == variableId) {
            setMustReadAdapter((com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter) variable);
        }
        else if (BR.mustReadViewModel == variableId) {
            setMustReadViewModel((com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMustReadAdapter(@Nullable com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter MustReadAdapter) {
        this.mMustReadAdapter = MustReadAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mustReadAdapter);
        super.requestRebind();
    }

    public void setMustReadViewModel(@Nullable com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel MustReadViewModel) {
        this.mMustReadViewModel = MustReadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mustReadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Reads and clears the flags under the same lock the setters use, so a bit set while
            // the views are updating is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter mustReadAdapter = mMustReadAdapter;
        com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel mustReadViewModel = mMustReadViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest>> mustReadViewModelAllContentResultsMutableLiveData = null;
        java.util.List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest> mustReadViewModelAllContentResultsMutableLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (mustReadViewModel != null) {
                    // read mustReadViewModel.allContentResultsMutableLiveData
                    mustReadViewModelAllContentResultsMutableLiveData = mustReadViewModel.getAllContentResultsMutableLiveData();
                }
                // Called even with null, so slot 0 stops observing the old model's LiveData when
                // the view model is cleared or replaced.
                updateLiveDataRegistration(0, mustReadViewModelAllContentResultsMutableLiveData);


                if (mustReadViewModelAllContentResultsMutableLiveData != null) {
                    // read mustReadViewModel.allContentResultsMutableLiveData.getValue()
                    mustReadViewModelAllContentResultsMutableLiveDataGetValue = mustReadViewModelAllContentResultsMutableLiveData.getValue();
                }
        }
        // 0xa is adapter (0x2) or invalidation (0x8). For example, a list change alone sets 0x1,
        // and 0x1 & 0xa = 0, so the adapter is not reset.
        if ((dirtyFlags & 0xaL) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, mustReadAdapter);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs after the adapter step, and 0xf also matches 0x2, so a new adapter gets the
            // current list in the same pass. The list is null when there is no view model,
            // LiveData or value.
            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, mustReadViewModelAllContentResultsMutableLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
