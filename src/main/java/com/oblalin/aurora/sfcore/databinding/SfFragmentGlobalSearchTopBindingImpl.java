/*
 * Binds the global search results screen to a GlobalSearchTopFragment and a
 * GlobalSearchTopViewModel, deriving visibility, refresh state, list items and texts from the view
 * model's topUiModelData LiveData. Setting the fragment or view model, a LiveData change, or
 * invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the current LiveData value once, and updates only
 * the views whose inputs the set bits cover. The search-again button's click goes through one
 * callback object that forwards to the fragment read at click time.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentGlobalSearchTopBindingImpl extends SfFragmentGlobalSearchTopBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view id with no binding expression to slot 8 of the array mapBindings fills,
        // which the constructor passes on as the last view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_try_again_result_for, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Collects the root's views into a 9-slot array (indices 0 to 8) and hands it to the private
     * constructor.
     */
    public SfFragmentGlobalSearchTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SfFragmentGlobalSearchTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the topUiModelData LiveData, the
        // same id used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, so they don't stay on the
        // views.
        this.activityMainSwipeRefreshLayout.setTag(null);
        // Unlike the other views, the button's tag is replaced with a string resource instead of
        // cleared.
        this.btnSearchAgain.setTag(this.btnSearchAgain.getResources().getString(R.string.accessibility));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.rlDidYouMeanNoData.setTag(null);
        this.tvDidYouMeanValueCenter.setTag(null);
        this.tvNoResultFor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value is replaced with just the
        // full-refresh bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit every block in executeBindings tests for, so the next pass
                // rewrites all bound views.
                mDirtyFlags = 0x80L;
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
        if (BR.fragment == variableId) {
            setFragment((com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment) variable);
        }
        else if (BR.searchTerm == variableId) {
            setSearchTerm((java.lang.String) variable);
        }
        else if (BR.isNeedToShowTopDidYouMean == variableId) {
            setIsNeedToShowTopDidYouMean((java.lang.Boolean) variable);
        }
        else if (BR.suggestedTerm == variableId) {
            setSuggestedTerm((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel) variable);
        }
        else if (BR.isNoData == variableId) {
            setIsNoData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 reaches only the 0xa3 checks, so a new fragment refreshes the span text but
            // not the visibility group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setSearchTerm(@Nullable java.lang.String SearchTerm) {
        this.mSearchTerm = SearchTerm;
    }
    public void setIsNeedToShowTopDidYouMean(@Nullable java.lang.Boolean IsNeedToShowTopDidYouMean) {
        this.mIsNeedToShowTopDidYouMean = IsNeedToShowTopDidYouMean;
    }
    public void setSuggestedTerm(@Nullable java.lang.String SuggestedTerm) {
        this.mSuggestedTerm = SuggestedTerm;
    }
    public void setViewModel(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in both the 0xa1 and 0xa3 masks, so a new view model refreshes every
            // data-driven view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setIsNoData(@Nullable java.lang.Boolean IsNoData) {
        this.mIsNoData = IsNoData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; changes reported for any other id are ignored and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopUiModelData((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.globalsearchfiles.top.model.GlobalSearchTopUiModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopUiModelData(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.globalsearchfiles.top.model.GlobalSearchTopUiModel> ViewModelTopUiModelData, int fieldId) {
        // Only a whole-value change marks the data dirty; a change reported for a single property
        // returns false.
        if (fieldId == BR._all) {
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
        // Copies and clears the flags together, so a change arriving during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment fragment = mFragment;
        com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel viewModel = mViewModel;
        java.lang.String viewModelTopUiModelDataSearchString = null;
        java.lang.String viewModelTopUiModelDataSuggestedString = null;
        android.text.SpannableString fragmentSetSpanStringViewModelTopUiModelDataSuggestedString = null;
        java.lang.String noResultsForText = null;
        boolean viewModelTopUiModelDataLoading = false;
        boolean viewModelTopUiModelDataNeedToShowList = false;
        boolean viewModelTopUiModelDataNoDataFound = false;
        int viewModelTopUiModelDataNeedToShowListViewVISIBLEViewGONE = 0;
        int viewModelTopUiModelDataNoDataFoundViewVISIBLEViewGONE = 0;
        int suggestedStringViewGONEViewVISIBLE = 0;
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.GlobalSearchTopUiModel viewModelTopUiModelDataValue = null;
        java.util.ArrayList<com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData> viewModelTopUiModelDataItem = null;

        // 0xa3 is the LiveData, fragment, view model and full-refresh bits; only the fragment bit
        // is left out of the 0xa1 blocks below.
        if ((dirtyFlags & 0xa3L) != 0) {
                // read viewModel.topUiModelData
                androidx.lifecycle.LiveData<com.oblalin.aurora.sfcore.globalsearchfiles.top.model.GlobalSearchTopUiModel> viewModelTopUiModelData = null;

                if (viewModel != null) {
                    viewModelTopUiModelData = viewModel.getTopUiModelData();
                }
                // Re-registers observation on whatever LiveData the current view model returns, or
                // drops it when there is none.
                updateLiveDataRegistration(0, viewModelTopUiModelData);

                if (viewModelTopUiModelData != null) {
                    // read viewModel.topUiModelData.value
                    viewModelTopUiModelDataValue = viewModelTopUiModelData.getValue();
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    // With no value yet, the booleans stay false and the texts and list stay null,
                    // so the list and no-data views end up GONE.
                    if (viewModelTopUiModelDataValue != null) {
                        viewModelTopUiModelDataNeedToShowList = viewModelTopUiModelDataValue.isNeedToShowList();
                        viewModelTopUiModelDataNoDataFound = viewModelTopUiModelDataValue.isNoDataFound();
                        viewModelTopUiModelDataSearchString = viewModelTopUiModelDataValue.getSearchString();
                        viewModelTopUiModelDataItem = viewModelTopUiModelDataValue.getItem();
                        viewModelTopUiModelDataLoading = viewModelTopUiModelDataValue.isLoading();
                    }
                    boolean needToShowList = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopUiModelDataNeedToShowList);
                    boolean noDataFound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopUiModelDataNoDataFound);

                    // read (resources.getString(R.string.peopleSearch_no_results_for)) + (viewModel.topUiModelData.value.searchString)
                    noResultsForText = java.lang.String.format("%s%s", tvNoResultFor.getResources().getString(R.string.peopleSearch_no_results_for), viewModelTopUiModelDataSearchString);

                    if (needToShowList) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    if (noDataFound) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    viewModelTopUiModelDataNeedToShowListViewVISIBLEViewGONE = needToShowList ? android.view.View.VISIBLE : android.view.View.GONE;
                    viewModelTopUiModelDataNoDataFoundViewVISIBLEViewGONE = noDataFound ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                if (viewModelTopUiModelDataValue != null) {
                    // read viewModel.topUiModelData.value.suggestedString
                    viewModelTopUiModelDataSuggestedString = viewModelTopUiModelDataValue.getSuggestedString();
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    // read StringExtention.isValidString(viewModel.topUiModelData.value.suggestedString)
                    boolean validSuggestedString = com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt.isValidString(viewModelTopUiModelDataSuggestedString);
                    if (validSuggestedString) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    suggestedStringViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox((!validSuggestedString ? android.view.View.GONE : android.view.View.VISIBLE));
                }

                // Runs even when the suggestion is null; with no fragment the centered text is set
                // to null.
                if (fragment != null) {
                    fragmentSetSpanStringViewModelTopUiModelDataSuggestedString = fragment.setSpanString(viewModelTopUiModelDataSuggestedString);
                }
        }

        // Example: after only setFragment, the flags are 0x2, so this block and the listener block
        // are skipped and only the centered text below is set.
        if ((dirtyFlags & 0xa1L) != 0) {
                this.activityMainSwipeRefreshLayout.setVisibility(viewModelTopUiModelDataNeedToShowListViewVISIBLEViewGONE);
                // Shows the pull-to-refresh spinner while the model reports loading.
                this.activityMainSwipeRefreshLayout.setRefreshing((viewModelTopUiModelDataLoading));
                this.mboundView1.setVisibility(viewModelTopUiModelDataNoDataFoundViewVISIBLEViewGONE);
                // Passes the item list, null when there is no value, to the shared recycler
                // adapter helper.
                com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, viewModelTopUiModelDataItem);
                this.rlDidYouMeanNoData.setVisibility(suggestedStringViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoResultFor, noResultsForText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full refresh because it is a fixed object that
            // never changes.
            this.btnSearchAgain.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDidYouMeanValueCenter, fragmentSetSpanStringViewModelTopUiModelDataSuggestedString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment fragmentOnClickSearchAgain = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragmentOnClickSearchAgain) != (null);
        if (fragmentJavaLangObjectNull) {
            fragmentOnClickSearchAgain.onClickSearchAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
