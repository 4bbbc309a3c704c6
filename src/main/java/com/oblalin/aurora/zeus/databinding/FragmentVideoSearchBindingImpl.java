/*
 * Implements the video search binding by tracking which inputs changed in the bitmask mDirtyFlags.
 * The setters and the five LiveData change callbacks only set bits and request a rebind;
 * executeBindings later takes and clears the mask under the lock, reads only the view-model
 * LiveData whose bits are set, re-registers observers on them, and writes the values into the
 * views. Bit 7 (0x80) is included in every mask tested, so invalidateAll, which the constructor
 * calls, forces a full first pass. Bit 5 (adapter) and bit 6 (view model) are set by the two
 * setters, and bits 0 to 4 by the matching LiveData callbacks.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentVideoSearchBindingImpl extends FragmentVideoSearchBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageViewRefresh has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 6; the other six views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRefresh, 6);
    }

    public FragmentVideoSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-slot array whose indices match the
        // casts in the private constructor, for example slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observer slot for each view-model LiveData, ids 0 to 4, the same ids
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.zeus.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate these views, then associates this binding
        // with the root view so bind() on that root can find it.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Schedules a first full binding so the views reflect whatever variables are set before it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 is present in every mask
                // executeBindings tests, so every read and every view update runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a BR id this layout does not declare; a value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        if (BR.videoSearchAdapter == variableId) {
            setVideoSearchAdapter((com.oblalin.aurora.zeus.videosearch.adapter.VideoSearchAdapter) variable);
        }
        else if (BR.searchDetailViewModel == variableId) {
            setSearchDetailViewModel((com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSearchAdapter(@Nullable com.oblalin.aurora.zeus.videosearch.adapter.VideoSearchAdapter VideoSearchAdapter) {
        // The field is written before the bit is set, so a rebind that sees 0x20 (flag 5) also
        // sees the new adapter; 0x20 only falls inside mask 0xa0, so just the RecyclerView adapter
        // is re-applied.
        this.mVideoSearchAdapter = VideoSearchAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoSearchAdapter);
        super.requestRebind();
    }
    @Override
    public void setSearchDetailViewModel(@Nullable com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel SearchDetailViewModel) {
        // 0x40 (flag 6) is part of all five view-model masks 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0, so a
        // new view model makes every LiveData be re-read and its observer moved to the new object.
        this.mSearchDetailViewModel = SearchDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.searchDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes
        // ViewDataBinding request a rebind, and an unknown slot returns false so nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchDetailViewModelVideoSearchLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem>>) object, fieldId);
            case 1 :
                return onChangeSearchDetailViewModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchDetailViewModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSearchDetailViewModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSearchDetailViewModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelVideoSearchLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem>> SearchDetailViewModelVideoSearchLiveData, int fieldId) {
        // LiveData observers report BR._all as the field id, so this branch is the one that marks
        // bit 0 (the result list) dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> SearchDetailViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchDetailViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchDetailViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> SearchDetailViewModelErrroMessage, int fieldId) {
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
        // Taking and clearing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.videosearch.adapter.VideoSearchAdapter videoSearchAdapter = mVideoSearchAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchDetailViewModelIsPullToRefresh = null;
        java.util.List<com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem> searchDetailViewModelVideoSearchLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> searchDetailViewModelErrroUIMessage = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem>> searchDetailViewModelVideoSearchLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> searchDetailViewModelIsRLayoutNodataAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> searchDetailViewModelErrroMessage = null;
        java.lang.String searchDetailViewModelErrroUIMessageGetValue = null;
        com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel searchDetailViewModel = mSearchDetailViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsPullToRefreshGetValue = false;
        java.lang.Boolean searchDetailViewModelIsPullToRefreshGetValue = null;
        int searchDetailViewModelErrroUIMessageVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsRLayoutNodataAvailableGetValue = 0;
        java.lang.Integer searchDetailViewModelIsRLayoutNodataAvailableGetValue1 = null;
        java.lang.String searchDetailViewModelErrroMessageGetValue = null;
        int searchDetailViewModelErrroMessageVisibility = 0;

        // 0xdf is every bit from 0 to 7 except 5, so when only the adapter changed the view model
        // is not read at all.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 covers the list LiveData (bit 0), the view model (bit 6) and the full refresh
            // (bit 7).
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (searchDetailViewModel != null) {
                        // read SearchDetailViewModel.videoSearchLiveData
                        searchDetailViewModelVideoSearchLiveData = searchDetailViewModel.videoSearchLiveData;
                    }
                    // Moves observer slot 0 to the current LiveData; when the view model is null
                    // the LiveData stays null and the slot no longer observes anything.
                    updateLiveDataRegistration(0, searchDetailViewModelVideoSearchLiveData);


                    // With no view model or no LiveData the list stays null and null is what
                    // setRecyclerViewProperties receives.
                    if (searchDetailViewModelVideoSearchLiveData != null) {
                        // read SearchDetailViewModel.videoSearchLiveData.getValue()
                        searchDetailViewModelVideoSearchLiveDataGetValue = searchDetailViewModelVideoSearchLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (searchDetailViewModel != null) {
                        // read SearchDetailViewModel.errroUIMessage
                        searchDetailViewModelErrroUIMessage = searchDetailViewModel.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(1, searchDetailViewModelErrroUIMessage);


                    // Visibility below depends only on nullness: any non-null message, for example
                    // "No results", makes noresultstextviewText VISIBLE, and null makes it GONE.
                    if (searchDetailViewModelErrroUIMessage != null) {
                        // read SearchDetailViewModel.errroUIMessage.getValue()
                        searchDetailViewModelErrroUIMessageGetValue = searchDetailViewModelErrroUIMessage.getValue();
                    }


                    // read SearchDetailViewModel.errroUIMessage.getValue() != null
                    boolean searchDetailViewModelErrroUIMessageGetValueNotNull = searchDetailViewModelErrroUIMessageGetValue != null;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(searchDetailViewModelErrroUIMessageGetValueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read SearchDetailViewModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
                    searchDetailViewModelErrroUIMessageVisibility = ((searchDetailViewModelErrroUIMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (searchDetailViewModel != null) {
                        // read SearchDetailViewModel.isRLayoutNodataAvailable
                        searchDetailViewModelIsRLayoutNodataAvailable = searchDetailViewModel.isRLayoutNodataAvailable();
                    }
                    updateLiveDataRegistration(2, searchDetailViewModelIsRLayoutNodataAvailable);


                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE; the value
                    // is used directly as a visibility, so the LiveData is expected to hold
                    // VISIBLE, INVISIBLE or GONE.
                    if (searchDetailViewModelIsRLayoutNodataAvailable != null) {
                        // read SearchDetailViewModel.isRLayoutNodataAvailable.getValue()
                        searchDetailViewModelIsRLayoutNodataAvailableGetValue1 = searchDetailViewModelIsRLayoutNodataAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SearchDetailViewModel.isRLayoutNodataAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsRLayoutNodataAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModelIsRLayoutNodataAvailableGetValue1);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (searchDetailViewModel != null) {
                        // read SearchDetailViewModel.isPullToRefresh
                        searchDetailViewModelIsPullToRefresh = searchDetailViewModel.isPullToRefresh();
                    }
                    updateLiveDataRegistration(3, searchDetailViewModelIsPullToRefresh);


                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // stops the refresh indicator.
                    if (searchDetailViewModelIsPullToRefresh != null) {
                        // read SearchDetailViewModel.isPullToRefresh.getValue()
                        searchDetailViewModelIsPullToRefreshGetValue = searchDetailViewModelIsPullToRefresh.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SearchDetailViewModel.isPullToRefresh.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsPullToRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModelIsPullToRefreshGetValue);
            }
            // 0xd0 covers errroMessage (bit 4), the view model (bit 6) and the full refresh (bit
            // 7).
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (searchDetailViewModel != null) {
                        // read SearchDetailViewModel.errroMessage
                        searchDetailViewModelErrroMessage = searchDetailViewModel.getErrroMessage();
                    }
                    updateLiveDataRegistration(4, searchDetailViewModelErrroMessage);


                    // The same string feeds both the text and the visibility of noresultstextview,
                    // so a null message clears the text and hides the view.
                    if (searchDetailViewModelErrroMessage != null) {
                        // read SearchDetailViewModel.errroMessage.getValue()
                        searchDetailViewModelErrroMessageGetValue = searchDetailViewModelErrroMessage.getValue();
                    }


                    // read SearchDetailViewModel.errroMessage.getValue() != null
                    boolean searchDetailViewModelErrroMessageGetValueNotNull = searchDetailViewModelErrroMessageGetValue != null;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(searchDetailViewModelErrroMessageGetValueNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read SearchDetailViewModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
                    searchDetailViewModelErrroMessageVisibility = ((searchDetailViewModelErrroMessageGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the read that fills its value; outside that mask
        // the local still holds its default and writing it would overwrite the view.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsPullToRefreshGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextview, searchDetailViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(searchDetailViewModelErrroMessageVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Only visibility comes from errroUIMessage; the text of noresultstextviewText is
            // never set here.
            this.noresultstextviewText.setVisibility(searchDetailViewModelErrroUIMessageVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchDetailViewModelIsRLayoutNodataAvailableGetValue);
        }
        // 0xa0 is bits 5 and 7, so replacing the view model does not re-set the adapter, only a
        // new adapter or a full refresh does.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, videoSearchAdapter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs whenever bit 0, 6 or 7 was set, passing the current list or null.
            com.oblalin.aurora.zeus.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, searchDetailViewModelVideoSearchLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchDetailViewModel.videoSearchLiveData
        flag 1 (0x2L): searchDetailViewModel.errroUIMessage
        flag 2 (0x4L): searchDetailViewModel.isRLayoutNodataAvailable
        flag 3 (0x8L): searchDetailViewModel.isPullToRefresh
        flag 4 (0x10L): searchDetailViewModel.errroMessage
        flag 5 (0x20L): videoSearchAdapter
        flag 6 (0x40L): searchDetailViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): searchDetailViewModel.errroMessage.getValue() == null
        flag 9 (0x200L): searchDetailViewModel.errroMessage.getValue() != null
        flag 10 (0x400L): searchDetailViewModel.errroUIMessage.getValue() == null
        flag 11 (0x800L): searchDetailViewModel.errroUIMessage.getValue() != null
    flag mapping end*/
}
