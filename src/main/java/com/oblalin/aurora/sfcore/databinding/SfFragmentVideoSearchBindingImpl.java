/*
 * Binds the video-search layout to its adapter and view model by tracking dirty bits that
 * executeBindings turns into view updates. Each setter sets a variable bit (0x20 for the adapter,
 * 0x40 for the view model) and schedules a rebind. Five LiveData objects from the view model are
 * registered as local fields 0 to 4. When one of them changes, onFieldChange sets the matching bit
 * from 0x1 to 0x10. executeBindings reads and clears the flags under the lock, re-reads only the
 * LiveData whose masks match, then updates only the views whose masks match. invalidateAll sets
 * 0x80, which every mask includes, so a full pass runs.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.videosearch.adapter.VideoSearchAdapter;
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem;
import com.oblalin.aurora.sfcore.videosearch.viewmodel.GlobalSearchVideoViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentVideoSearchBindingImpl extends SfFragmentVideoSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only imageViewRefresh is found by id, in slot 6. mapBindings fills slots 0 to 5 with the
        // root and the other views from their layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRefresh, 6);
    }

    public SfFragmentVideoSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentVideoSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching the cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (PullRefreshLayout) bindings[4]
            , (ImageView) bindings[6]
            , (CustomTextView_Semibold) bindings[2]
            , (CustomTextView_Regular) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomRecyclerView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags of the views mapped by tag. imageViewRefresh is skipped because it was
        // mapped by id.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to read all view-model values and set the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the whole layout is
                // refreshed.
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
        // Returns false for any other variable id. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.videoSearchAdapter == variableId) {
            setVideoSearchAdapter((VideoSearchAdapter) variable);
        }
        else if (BR.searchDetailViewModel == variableId) {
            setSearchDetailViewModel((GlobalSearchVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSearchAdapter(@Nullable VideoSearchAdapter VideoSearchAdapter) {
        this.mVideoSearchAdapter = VideoSearchAdapter;
        synchronized(this) {
            // 0x20 alone passes only the 0xa0 mask. It skips the view-model section (0xdf excludes
            // 0x20) and only re-sets the recycler adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoSearchAdapter);
        super.requestRebind();
    }
    @Override
    public void setSearchDetailViewModel(@Nullable GlobalSearchVideoViewModel SearchDetailViewModel) {
        this.mSearchDetailViewModel = SearchDetailViewModel;
        synchronized(this) {
            // 0x40 is in all five view-model masks, so a new model (or null) re-reads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.searchDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. For example, 2 is
        // isRLayoutNodataAvailable and leads to bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchDetailViewModelVideoSearchLiveData((MutableLiveData<List<VideoSearchListOfItem>>) object, fieldId);
            case 1 :
                return onChangeSearchDetailViewModelErrroUIMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSearchDetailViewModelIsRLayoutNodataAvailable((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeSearchDetailViewModelIsPullToRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSearchDetailViewModelErrroMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelVideoSearchLiveData(MutableLiveData<List<VideoSearchListOfItem>> SearchDetailViewModelVideoSearchLiveData, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true marks the binding for a rebind, while
        // other field ids return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelErrroUIMessage(MutableLiveData<String> SearchDetailViewModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelIsRLayoutNodataAvailable(MutableLiveData<Integer> SearchDetailViewModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelIsPullToRefresh(MutableLiveData<Boolean> SearchDetailViewModelIsPullToRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDetailViewModelErrroMessage(MutableLiveData<String> SearchDetailViewModelErrroMessage, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that comes in during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoSearchAdapter videoSearchAdapter = mVideoSearchAdapter;
        GlobalSearchVideoViewModel searchDetailViewModel = mSearchDetailViewModel;
        LiveData<List<VideoSearchListOfItem>> searchDetailViewModelVideoSearchLiveData = null;
        List<VideoSearchListOfItem> searchDetailViewModelVideoSearchLiveDataGetValue = null;
        LiveData<String> searchDetailViewModelErrroUIMessage = null;
        String searchDetailViewModelErrroUIMessageGetValue = null;
        boolean isSearchDetailViewModelErrroUIMessage = false;
        int searchDetailViewModelErrroUIMessageViewVisibility = 0;
        LiveData<Integer> searchDetailViewModelIsRLayoutNodataAvailable = null;
        Integer searchDetailViewModelIsRLayoutNodataAvailableGetValue = null;
        int searchDetailViewModelIsRLayoutNodataAvailableViewVisibility = 0;
        LiveData<Boolean> searchDetailViewModelIsPullToRefresh = null;
        Boolean searchDetailViewModelIsPullToRefreshGetValue = null;
        boolean searchDetailViewModelIsPullToRefreshSafeUnbox = false;
        LiveData<String> searchDetailViewModelErrroMessage = null;
        String searchDetailViewModelErrroMessageGetValue = null;
        boolean isSearchDetailViewModelErrroMessage = false;
        int searchDetailViewModelErrroMessageViewVisibility = 0;

        // 0xdf covers bits 0x1 to 0x10 plus 0x40 and 0x80, but not 0x20. An adapter-only change
        // therefore skips all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is 0x1, 0x40 or 0x80: the list LiveData changed, the model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (searchDetailViewModel != null) {
                    // read searchDetailViewModel.videoSearchLiveData
                    searchDetailViewModelVideoSearchLiveData = searchDetailViewModel.videoSearchLiveData;
                }
                // Registers this LiveData as field 0, replacing any earlier one. With a null
                // model, null is passed and nothing is observed for that slot.
                updateLiveDataRegistration(0, searchDetailViewModelVideoSearchLiveData);

                if (searchDetailViewModelVideoSearchLiveData != null) {
                    // read searchDetailViewModel.videoSearchLiveData.getValue()
                    searchDetailViewModelVideoSearchLiveDataGetValue = searchDetailViewModelVideoSearchLiveData.getValue();
                }
            }
            // 0xc2 is 0x2, 0x40 or 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (searchDetailViewModel != null) {
                    // read searchDetailViewModel.getErrroUIMessage()
                    searchDetailViewModelErrroUIMessage = searchDetailViewModel.getErrroUIMessage();
                }
                updateLiveDataRegistration(1, searchDetailViewModelErrroUIMessage);
                if (searchDetailViewModelErrroUIMessage != null) {
                    // read searchDetailViewModel.getErrroUIMessage().getValue()
                    searchDetailViewModelErrroUIMessageGetValue = searchDetailViewModelErrroUIMessage.getValue();
                }

                // read (searchDetailViewModel.getErrroUIMessage().getValue() != null)
                isSearchDetailViewModelErrroUIMessage = searchDetailViewModelErrroUIMessageGetValue != null;

                // Records in the local copy whether the UI message was non-null (0x800) or null
                // (0x400), following the flag mapping below.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(isSearchDetailViewModelErrroUIMessage) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }

                    // read (isSearchDetailViewModelErrroUIMessage) ? (View.VISIBLE) : (View.GONE)
                    searchDetailViewModelErrroUIMessageViewVisibility = ((isSearchDetailViewModelErrroUIMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 is 0x4, 0x40 or 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (searchDetailViewModel != null) {
                    // read searchDetailViewModel.isRLayoutNodataAvailable()
                    searchDetailViewModelIsRLayoutNodataAvailable = searchDetailViewModel.isRLayoutNodataAvailable();
                }
                updateLiveDataRegistration(2, searchDetailViewModelIsRLayoutNodataAvailable);
                if (searchDetailViewModelIsRLayoutNodataAvailable != null) {
                    // read searchDetailViewModel.isRLayoutNodataAvailable().getValue()
                    searchDetailViewModelIsRLayoutNodataAvailableGetValue = searchDetailViewModelIsRLayoutNodataAvailable.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModel.isRLayoutNodataAvailable().getValue())
                    searchDetailViewModelIsRLayoutNodataAvailableViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModelIsRLayoutNodataAvailableGetValue);
            }
            // 0xc8 is 0x8, 0x40 or 0x80.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (searchDetailViewModel != null) {
                    // read searchDetailViewModel.isPullToRefresh()
                    searchDetailViewModelIsPullToRefresh = searchDetailViewModel.isPullToRefresh();
                }
                updateLiveDataRegistration(3, searchDetailViewModelIsPullToRefresh);
                if (searchDetailViewModelIsPullToRefresh != null) {
                    // read searchDetailViewModel.isPullToRefresh().getValue()
                    searchDetailViewModelIsPullToRefreshGetValue = searchDetailViewModelIsPullToRefresh.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModel.isPullToRefresh().getValue())
                searchDetailViewModelIsPullToRefreshSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(searchDetailViewModelIsPullToRefreshGetValue);
            }
            // 0xd0 is 0x10, 0x40 or 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (searchDetailViewModel != null) {
                    // read searchDetailViewModel.getErrroMessage()
                    searchDetailViewModelErrroMessage = searchDetailViewModel.getErrroMessage();
                }
                updateLiveDataRegistration(4, searchDetailViewModelErrroMessage);
                if (searchDetailViewModelErrroMessage != null) {
                    // read searchDetailViewModel.getErrroMessage().getValue()
                    searchDetailViewModelErrroMessageGetValue = searchDetailViewModelErrroMessage.getValue();
                }

                // read (searchDetailViewModel.getErrroMessage().getValue() != null)
                isSearchDetailViewModelErrroMessage = searchDetailViewModelErrroMessageGetValue != null;

                if((dirtyFlags & 0xd0L) != 0) {
                    if(isSearchDetailViewModelErrroMessage) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                    // read (isSearchDetailViewModelErrroMessage) ? (View.VISIBLE) : (View.GONE)
                    searchDetailViewModelErrroMessageViewVisibility = ((isSearchDetailViewModelErrroMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view below is touched only when its own source bit, the model bit or the invalidate
        // bit is set. The masks match the ones used when the values were read.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.activityMainSwipeRefreshLayout.setRefreshing(searchDetailViewModelIsPullToRefreshSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when the new text is the same
            // as the current one.
            TextViewBindingAdapter.setText(this.noresultstextview, searchDetailViewModelErrroMessageGetValue);
            this.noresultstextview.setVisibility(searchDetailViewModelErrroMessageViewVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Only the visibility of this view follows the UI message. Its text is not bound here.
            this.noresultstextviewText.setVisibility(searchDetailViewModelErrroUIMessageViewVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.rLayoutNodataAvailable.setVisibility(searchDetailViewModelIsRLayoutNodataAvailableViewVisibility);
        }
        // 0xa0 is the adapter bit or invalidateAll. A new view model alone does not re-set the
        // adapter.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerAdapter(this.recyclerView, videoSearchAdapter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The list is null when the model, its LiveData or the current value is null. That
            // null is still passed to setRecyclerViewProperties.
            com.oblalin.aurora.sfcore.binding.BindingAdapters.setRecyclerViewProperties(this.recyclerView, searchDetailViewModelVideoSearchLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchDetailViewModel.videoSearchLiveData
        flag 1 (0x2L): searchDetailViewModel.getErrroUIMessage()
        flag 2 (0x4L): searchDetailViewModel.isRLayoutNodataAvailable()
        flag 3 (0x8L): searchDetailViewModel.isPullToRefresh()
        flag 4 (0x10L): searchDetailViewModel.getErrroMessage()
        flag 5 (0x20L): videoSearchAdapter
        flag 6 (0x40L): searchDetailViewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): searchDetailViewModel.getErrroMessage().getValue() == null
        flag 9 (0x200L): searchDetailViewModel.getErrroMessage().getValue() != null
        flag 10 (0x400L): searchDetailViewModel.getErrroUIMessage().getValue() == null
        flag 11 (0x800L): searchDetailViewModel.getErrroUIMessage().getValue() != null
    flag mapping end*/
}
