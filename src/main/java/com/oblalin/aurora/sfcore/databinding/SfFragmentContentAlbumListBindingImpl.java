/*
 * Shows or hides the album section from a PageViewModel. One LiveData gives the visibility of the
 * show-more view directly, and the other gives the media list, whose size decides whether the
 * whole album container is shown. Changes only set bits in mDirtyFlags; executeBindings takes
 * those bits, re-reads and re-observes the affected LiveData, and writes the two visibilities.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentContentAlbumListBindingImpl extends SfFragmentContentAlbumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // gridView has an id but no bound expression, so it is located by id and placed in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gridView, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public SfFragmentContentAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the show-more LiveData and slot 1 is the media list
        // LiveData.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView) bindings[2]
            );
        // Only views located by binding tags have their tags cleared; gridView was found by id.
        this.albumShowMore.setTag(null);
        this.albumlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; masks 0xd and 0xe both include it, so every
                // view is rewritten.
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
        if (BR.albumImageList == variableId) {
            setAlbumImageList((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumImageList(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel AlbumImageList) {
        this.mAlbumImageList = AlbumImageList;
        synchronized(this) {
            // Model bit 0x4 is in both masks, so a new model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.albumImageList);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2; any other slot is ignored.
                return onChangeAlbumImageListAlbumShowMoreButton((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAlbumImageListAlbumMediaObserver((androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumImageListAlbumShowMoreButton(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlbumImageListAlbumShowMoreButton, int fieldId) {
        // Only whole-value changes mark the field dirty; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumImageListAlbumMediaObserver(androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia>> AlbumImageListAlbumMediaObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change made during the
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel albumImageList = mAlbumImageList;
        java.lang.Integer albumImageListAlbumShowMoreButtonGet = null;
        int albumShowMoreVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> albumImageListAlbumShowMoreButton = null;
        java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia> albumImageListAlbumMediaObserverGet = null;
        int albumImageListAlbumMediaObserverGetSize = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia>> albumImageListAlbumMediaObserver = null;
        int albumLayoutVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the show-more LiveData changed, the model changed, or there was a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (albumImageList != null) {
                        // read albumImageList.albumShowMoreButton
                        albumImageListAlbumShowMoreButton = albumImageList.getAlbumShowMoreButton();
                    }
                    // Re-targets slot 0 to the current LiveData; passing null when there is no
                    // model drops the old observation.
                    updateLiveDataRegistration(0, albumImageListAlbumShowMoreButton);


                    if (albumImageListAlbumShowMoreButton != null) {
                        // read albumImageList.albumShowMoreButton.getValue()
                        albumImageListAlbumShowMoreButtonGet = albumImageListAlbumShowMoreButton.getValue();
                    }


                    // read safeUnbox(albumImageList.albumShowMoreButton.getValue())
                    albumShowMoreVisibility = androidx.databinding.ViewDataBinding.safeUnbox(albumImageListAlbumShowMoreButtonGet);
            }
            // 0xe means the media list changed, the model changed, or there was a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (albumImageList != null) {
                        // read albumImageList.albumMediaObserver
                        albumImageListAlbumMediaObserver = albumImageList.getAlbumMediaObserver();
                    }
                    updateLiveDataRegistration(1, albumImageListAlbumMediaObserver);


                    if (albumImageListAlbumMediaObserver != null) {
                        // read albumImageList.albumMediaObserver.getValue()
                        albumImageListAlbumMediaObserverGet = albumImageListAlbumMediaObserver.getValue();
                    }


                    // read (albumImageList.albumMediaObserver.getValue()).size()
                    albumImageListAlbumMediaObserverGetSize = albumImageListAlbumMediaObserverGet != null ? albumImageListAlbumMediaObserverGet.size() : 0;


                    // read (albumImageList.albumMediaObserver.getValue()).size() > 0
                    boolean albumImageListAlbumMediaObserverGetSizeInt0 = (albumImageListAlbumMediaObserverGetSize) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(albumImageListAlbumMediaObserverGetSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ((albumImageList.albumMediaObserver.getValue()).size() > 0) ? (View.VISIBLE) : (View.GONE)
                    albumLayoutVisibility = ((albumImageListAlbumMediaObserverGetSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes each visibility only when its read group was dirty in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.albumShowMore.setVisibility(albumShowMoreVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.albumlayout.setVisibility(albumLayoutVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): albumImageList.albumShowMoreButton
        flag 1 (0x2L): albumImageList.albumMediaObserver
        flag 2 (0x4L): albumImageList
        flag 3 (0x8L): null
        flag 4 (0x10L): albumImageList.albumMediaObserver.getValue().size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): albumImageList.albumMediaObserver.getValue().size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
