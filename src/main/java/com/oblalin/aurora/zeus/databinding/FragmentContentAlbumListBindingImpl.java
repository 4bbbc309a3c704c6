/*
 * Shows or hides the album list views from a PageViewModel. The show-more button's visibility
 * comes straight from one Integer LiveData, and the whole album layout is visible only while the
 * album media list is non-empty. The setter and the LiveData callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings then snapshots the bits and reruns just the affected reads and
 * writes. LiveData id 0 is the show-more value and id 1 the media list; the grid view is exposed
 * but never written here.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;

import java.util.List;

public class FragmentContentAlbumListBindingImpl extends FragmentContentAlbumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The grid view has no bound expression, so it is found by id and placed in slot 2 of the
        // three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridView, 2);
    }

    /**
     * 0x8 means rebind all, 0x4 a new view model, and 0x1 and 0x2 the two LiveData values. It
     * starts as all ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentContentAlbumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentAlbumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching LiveData ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView) bindings[2]
            );
        // Only the two views with bound attributes have their tags cleared, since gridView was
        // found by id.
        this.albumShowMore.setTag(null);
        this.albumlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every branch in executeBindings, so the old bits need not be
                // kept.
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
        // Only BR.albumImageList is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.albumImageList == variableId) {
            setAlbumImageList((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumImageList(@Nullable PageViewModel AlbumImageList) {
        this.mAlbumImageList = AlbumImageList;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new or null view model re-reads both
            // LiveData fields and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.albumImageList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls in executeBindings. Only a BR._all
        // change, which a new LiveData value reports, marks a field dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumImageListAlbumShowMoreButton((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeAlbumImageListAlbumMediaObserver((MutableLiveData<List<AlbumMedia>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumImageListAlbumShowMoreButton(MutableLiveData<Integer> AlbumImageListAlbumShowMoreButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumImageListAlbumMediaObserver(MutableLiveData<List<AlbumMedia>> AlbumImageListAlbumMediaObserver, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel albumImageList = mAlbumImageList;
        java.lang.Integer albumImageListAlbumShowMoreButtonGetValue = null;
        int albumShowMoreVisibility = 0;
        int albumlayoutVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> albumImageListAlbumShowMoreButton = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia>> albumImageListAlbumMediaObserver = null;
        java.util.List<com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia> albumImageListAlbumMediaObserverGetValue = null;
        int albumImageListAlbumMediaObserverGetValueSize = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, so this reruns on full invalidation, a new view model, or a
            // change to the show-more value.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read albumImageList.albumShowMoreButton
                    albumImageListAlbumShowMoreButton = (albumImageList != null) ? albumImageList.getAlbumShowMoreButton() : null;
                    updateLiveDataRegistration(0, albumImageListAlbumShowMoreButton);


                    // A null view model, LiveData or value unboxes to 0, which is View.VISIBLE, so
                    // the button shows by default.
                    if (albumImageListAlbumShowMoreButton != null) {
                        // read albumImageList.albumShowMoreButton.getValue()
                        albumImageListAlbumShowMoreButtonGetValue = albumImageListAlbumShowMoreButton.getValue();
                    }


                    // the value is used directly as the button's visibility
                    albumShowMoreVisibility = ViewDataBinding.safeUnbox(albumImageListAlbumShowMoreButtonGetValue);
            }
            // 0xe = 0x8 | 0x4 | 0x2, so this reruns on full invalidation, a new view model, or a
            // new media list.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read albumImageList.albumMediaObserver
                    albumImageListAlbumMediaObserver = (albumImageList != null) ? albumImageList.getAlbumMediaObserver() : null;
                    updateLiveDataRegistration(1, albumImageListAlbumMediaObserver);


                    // Example: a list of 3 items gives size 3 > 0, so VISIBLE; an empty list or
                    // null gives size 0, so GONE.
                    if (albumImageListAlbumMediaObserver != null) {
                        // read albumImageList.albumMediaObserver.getValue()
                        albumImageListAlbumMediaObserverGetValue = albumImageListAlbumMediaObserver.getValue();
                    }


                    // read albumImageList.albumMediaObserver.getValue().size(), 0 for a missing list
                    albumImageListAlbumMediaObserverGetValueSize = (albumImageListAlbumMediaObserverGetValue != null) ? albumImageListAlbumMediaObserverGetValue.size() : 0;
                    // read albumImageList.albumMediaObserver.getValue().size() > 0
                    boolean albumImageListAlbumMediaObserverGetValueSizeGreaterThan0 = (albumImageListAlbumMediaObserverGetValueSize) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(albumImageListAlbumMediaObserverGetValueSizeGreaterThan0) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                    // read albumImageList.albumMediaObserver.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    albumlayoutVisibility = albumImageListAlbumMediaObserverGetValueSizeGreaterThan0 ? View.VISIBLE : View.GONE;
            }
        }
        // The writes use the same masks as the reads, so a show-more change leaves the album
        // layout untouched, and a media list change leaves the button untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.albumShowMore.setVisibility(albumShowMoreVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.albumlayout.setVisibility(albumlayoutVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): albumImageList.albumShowMoreButton
        flag 1 (0x2L): albumImageList.albumMediaObserver
        flag 2 (0x4L): albumImageList
    flag mapping end*/
}
