/*
 * Connects a favourite-video listing layout to a VideoFavouriteViewModel and a
 * VideoFavouriteAdapter, and also drives the skeleton layout included at its root. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and clears them under the lock. It then re-reads only the LiveData groups
 * whose bits are set, re-registers observation for each of them, and writes the values into the
 * refresh layout, two text views, the no-data container and the recycler view. The included
 * skeleton binding shares the lifecycle owner, invalidation and pending state, and it is executed
 * at the end of each pass.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.binding.BindingAdapters;

/**
 * Concrete binding that holds the bound variables and the dirty-bit bookkeeping; the view fields
 * come from the superclass.
 */
public class SfFragmentCommonListingVideoBindingImpl extends SfFragmentCommonListingVideoBinding  {

    /**
     * Describes seven bound slots; the root (slot 0) includes the skeleton layout, and that
     * layout's binding is placed in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"sf_skeleton_favorite_files"},
            new int[] {6},
            new int[] {R.layout.sf_skeleton_favorite_files});
        // No extra id-only views need mapping, so every slot is found through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    /**
     * Child binding for the included skeleton. It is kept so that invalidation, pending checks,
     * the lifecycle owner and execution can be passed on to it.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills a seven-entry array by slot index, which the
     * private constructor then casts into typed views.
     */
    public SfFragmentCommonListingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentCommonListingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, which are the LiveData slots 0 to 4 handled in
        // onFieldChange. The arguments follow slot order: 4 refresh layout, 2 and 3 text views, 1
        // no-data container, 5 recycler, 0 root.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.CustomRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that were used only to locate views, so they do not stay attached to the
        // views.
        this.activityMainSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBinding) bindings[6];
        // Registers the skeleton binding as a child of this binding so it takes part in this
        // binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.noresultstextview.setTag(null);
        this.noresultstextviewText.setTag(null);
        this.rLayoutNodataAvailable.setTag(null);
        this.recyclerView.setTag(null);
        this.relativelayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set by no variable or LiveData, and every mask in executeBindings
                // contains it (0xdf, 0xc1, 0xc0, 0xa0 ...), so it forces all groups to rebind.
                // Plain assignment is used because this bit already covers every other bit.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so the skeleton also redraws fully.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included skeleton binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id, so the caller can tell that the id does not
        // belong to this layout.
        if (BR.videoFavouriteAdapter == variableId) {
            setVideoFavouriteAdapter((com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter) variable);
        }
        else if (BR.videoFavouriteModel == variableId) {
            setVideoFavouriteModel((com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoFavouriteAdapter(@Nullable com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter VideoFavouriteAdapter) {
        this.mVideoFavouriteAdapter = VideoFavouriteAdapter;
        synchronized(this) {
            // Adapter bit 0x20 is checked only by the 0xa0 mask, so a new adapter only re-sets the
            // recycler adapter; the 0xdf read block excludes it, and no LiveData is re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoFavouriteAdapter);
        super.requestRebind();
    }
    @Override
    public void setVideoFavouriteModel(@Nullable com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel VideoFavouriteModel) {
        this.mVideoFavouriteModel = VideoFavouriteModel;
        synchronized(this) {
            // Model bit 0x40 is part of every LiveData mask (0xc1 to 0xd0) and of 0xc0. A new view
            // model therefore re-reads all five LiveData, re-registers them and is handed to the
            // skeleton binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoFavouriteModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the same owner is also given to the
        // included skeleton binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. Slots 0 to 4 map to
        // dirty bits 0x1 to 0x10, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoFavouriteModelAllFileResultsMutableLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile>>) object, fieldId);
            case 1 :
                return onChangeVideoFavouriteModelErrroUIMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoFavouriteModelIsRLayoutNodataAvailable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVideoFavouriteModelErrroMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideoFavouriteModelIsPullToRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoFavouriteModelAllFileResultsMutableLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile>> VideoFavouriteModelAllFileResultsMutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning false for any other
        // field id tells the caller that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFavouriteModelErrroUIMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VideoFavouriteModelErrroUIMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFavouriteModelIsRLayoutNodataAvailable(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoFavouriteModelIsRLayoutNodataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFavouriteModelErrroMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VideoFavouriteModelErrroMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFavouriteModelIsPullToRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoFavouriteModelIsPullToRefresh, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile> videoFavouriteModelAllFileResultsMutableLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile>> videoFavouriteModelAllFileResultsMutableLiveData = null;
        java.lang.String videoFavouriteModelErrroMessageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoFavouriteModelErrroMessage = null;
        boolean intValueOfVideoFavouriteModelIsPullToRefreshGetBoolean0 = false;
        com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter videoFavouriteAdapter = mVideoFavouriteAdapter;
        com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel videoFavouriteModel = mVideoFavouriteModel;
        int videoFavouriteModelErrroMessageGetJavaLangStringNullViewVISIBLEViewGONE = 0;
        int rLayoutNodataAvailableVisibility = 0;
        int videoFavouriteModelErrroUIMessageGetJavaLangStringNullViewVISIBLEViewGONE = 0;
        java.lang.String videoFavouriteModelErrroUIMessageGet = null;
        java.lang.Integer videoFavouriteModelIsRLayoutNodataAvailableGet = null;
        java.lang.Boolean videoFavouriteModelIsPullToRefreshGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoFavouriteModelIsPullToRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoFavouriteModelIsRLayoutNodataAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoFavouriteModelErrroUIMessage = null;

        // 0xdf covers every bit except the adapter bit 0x20, which needs no LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 means the result list changed, the model changed, or there was a full
            // invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (videoFavouriteModel != null) {
                        // read videoFavouriteModel.allFileResultsMutableLiveData
                        videoFavouriteModelAllFileResultsMutableLiveData = videoFavouriteModel.getAllFileResultsMutableLiveData();
                    }
                    // Points slot 0 at the current LiveData. When the model is null this passes
                    // null, which stops observation of the previous LiveData.
                    updateLiveDataRegistration(0, videoFavouriteModelAllFileResultsMutableLiveData);


                    if (videoFavouriteModelAllFileResultsMutableLiveData != null) {
                        // read videoFavouriteModel.allFileResultsMutableLiveData.getValue()
                        videoFavouriteModelAllFileResultsMutableLiveDataGet = videoFavouriteModelAllFileResultsMutableLiveData.getValue();
                    }
            }
            // Example: an errroUIMessage value of "x" gives VISIBLE, while null gives GONE. An
            // empty string is not null, so it still shows the view.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (videoFavouriteModel != null) {
                        // read videoFavouriteModel.errroUIMessage
                        videoFavouriteModelErrroUIMessage = videoFavouriteModel.getErrroUIMessage();
                    }
                    updateLiveDataRegistration(1, videoFavouriteModelErrroUIMessage);


                    if (videoFavouriteModelErrroUIMessage != null) {
                        // read videoFavouriteModel.errroUIMessage.getValue()
                        videoFavouriteModelErrroUIMessageGet = videoFavouriteModelErrroUIMessage.getValue();
                    }


                    // read (videoFavouriteModel.errroUIMessage.getValue()) != (null)
                    boolean videoFavouriteModelErrroUIMessageGetJavaLangStringNull = (videoFavouriteModelErrroUIMessageGet) != (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(videoFavouriteModelErrroUIMessageGetJavaLangStringNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ((videoFavouriteModel.errroUIMessage.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                    videoFavouriteModelErrroUIMessageGetJavaLangStringNullViewVISIBLEViewGONE = ((videoFavouriteModelErrroUIMessageGetJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Integer is used directly as the visibility constant. safeUnbox turns null into
            // 0, which equals View.VISIBLE, so a missing value leaves the no-data layout shown.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (videoFavouriteModel != null) {
                        // read videoFavouriteModel.isRLayoutNodataAvailable
                        videoFavouriteModelIsRLayoutNodataAvailable = videoFavouriteModel.isRLayoutNodataAvailable();
                    }
                    updateLiveDataRegistration(2, videoFavouriteModelIsRLayoutNodataAvailable);


                    if (videoFavouriteModelIsRLayoutNodataAvailable != null) {
                        // read videoFavouriteModel.isRLayoutNodataAvailable.getValue()
                        videoFavouriteModelIsRLayoutNodataAvailableGet = videoFavouriteModelIsRLayoutNodataAvailable.getValue();
                    }


                    // read safeUnbox(videoFavouriteModel.isRLayoutNodataAvailable.getValue())
                    rLayoutNodataAvailableVisibility = androidx.databinding.ViewDataBinding.safeUnbox(videoFavouriteModelIsRLayoutNodataAvailableGet);
            }
            // Same rule as the UI message: the text view for errroMessage is visible exactly when
            // the value is non-null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (videoFavouriteModel != null) {
                        // read videoFavouriteModel.errroMessage
                        videoFavouriteModelErrroMessage = videoFavouriteModel.getErrroMessage();
                    }
                    updateLiveDataRegistration(3, videoFavouriteModelErrroMessage);


                    if (videoFavouriteModelErrroMessage != null) {
                        // read videoFavouriteModel.errroMessage.getValue()
                        videoFavouriteModelErrroMessageGet = videoFavouriteModelErrroMessage.getValue();
                    }


                    // read (videoFavouriteModel.errroMessage.getValue()) != (null)
                    boolean videoFavouriteModelErrroMessageGetJavaLangStringNull = (videoFavouriteModelErrroMessageGet) != (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(videoFavouriteModelErrroMessageGetJavaLangStringNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ((videoFavouriteModel.errroMessage.getValue()) != (null)) ? (View.VISIBLE) : (View.GONE)
                    videoFavouriteModelErrroMessageGetJavaLangStringNullViewVISIBLEViewGONE = ((videoFavouriteModelErrroMessageGetJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Boolean into false, so a missing value stops the refresh
            // indicator.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (videoFavouriteModel != null) {
                        // read videoFavouriteModel.isPullToRefresh
                        videoFavouriteModelIsPullToRefresh = videoFavouriteModel.isPullToRefresh();
                    }
                    updateLiveDataRegistration(4, videoFavouriteModelIsPullToRefresh);


                    if (videoFavouriteModelIsPullToRefresh != null) {
                        // read videoFavouriteModel.isPullToRefresh.getValue()
                        videoFavouriteModelIsPullToRefreshGet = videoFavouriteModelIsPullToRefresh.getValue();
                    }


                    // read safeUnbox(videoFavouriteModel.isPullToRefresh.getValue())
                    intValueOfVideoFavouriteModelIsPullToRefreshGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(videoFavouriteModelIsPullToRefreshGet);
            }
        }
        // The write phase reuses the read masks, so each view is touched only when its own inputs,
        // the model, or a full invalidation made it dirty.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.activityMainSwipeRefreshLayout.setRefreshing(intValueOfVideoFavouriteModelIsPullToRefreshGetBoolean0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 means the model or a full invalidation; the skeleton binding receives the same
            // view model object.
            this.mboundView0.setContentBaseViewModel(videoFavouriteModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextview, videoFavouriteModelErrroMessageGet);
            this.noresultstextview.setVisibility(videoFavouriteModelErrroMessageGetJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noresultstextviewText, videoFavouriteModelErrroUIMessageGet);
            this.noresultstextviewText.setVisibility(videoFavouriteModelErrroUIMessageGetJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.rLayoutNodataAvailable.setVisibility(rLayoutNodataAvailableVisibility);
        }
        // 0xa0 means the adapter changed or there was a full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {


            BindingAdapters.setRecyclerAdapter(this.recyclerView, videoFavouriteAdapter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The list passed here is null when the model, the LiveData or its value is null.
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, videoFavouriteModelAllFileResultsMutableLiveDataGet);
        }
        // Runs the skeleton binding's pending work after this binding's views have been updated.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): videoFavouriteModel.allFileResultsMutableLiveData
        flag 1 (0x2L): videoFavouriteModel.errroUIMessage
        flag 2 (0x4L): videoFavouriteModel.isRLayoutNodataAvailable
        flag 3 (0x8L): videoFavouriteModel.errroMessage
        flag 4 (0x10L): videoFavouriteModel.isPullToRefresh
        flag 5 (0x20L): videoFavouriteAdapter
        flag 6 (0x40L): videoFavouriteModel
        flag 7 (0x80L): null
        flag 8 (0x100L): videoFavouriteModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): videoFavouriteModel.errroMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): videoFavouriteModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): videoFavouriteModel.errroUIMessage.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
