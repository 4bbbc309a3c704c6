/*
 * Connects the full-screen album viewer layout to Java references. A static table gives each id'd
 * view a slot, and the public constructor has the library walk the inflated tree into a 23-slot
 * array. The private constructor hands those slots to the parent class and keeps slot 0, the root
 * layout. One variable, the album viewer model, can be set by id or by its setter. A long of dirty
 * flags records pending work: invalidateAll raises it and schedules a rebind, and executeBindings
 * clears it without writing to any view.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class ActivityFullscreenViewBindingImpl extends ActivityFullscreenViewBinding  {

    /**
     * Null because no included binding layouts are resolved through this table, so mapBindings has
     * none to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1 and the highest slot is 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.rlayoutDetailAction, 3);
        sViewsWithIds.put(R.id.thumbnails_scroll_view, 4);
        sViewsWithIds.put(R.id.thumbnails_container, 5);
        sViewsWithIds.put(R.id.likeLine, 6);
        sViewsWithIds.put(R.id.lLayoutLike, 7);
        sViewsWithIds.put(R.id.likeDImage, 8);
        sViewsWithIds.put(R.id.likeCount, 9);
        sViewsWithIds.put(R.id.commentsLayout, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.infoDetail, 12);
        sViewsWithIds.put(R.id.closeAlbumDetailLayout, 13);
        sViewsWithIds.put(R.id.closeAlbumDetail, 14);
        sViewsWithIds.put(R.id.userLayoutBg, 15);
        sViewsWithIds.put(R.id.userLayout, 16);
        sViewsWithIds.put(R.id.imgAuthor, 17);
        sViewsWithIds.put(R.id.txtAuthor, 18);
        sViewsWithIds.put(R.id.txtDateUploaded, 19);
        sViewsWithIds.put(R.id.transparentView, 20);
        sViewsWithIds.put(R.id.image_description, 21);
        sViewsWithIds.put(R.id.customViewContainer, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFullscreenViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is one more than the highest slot, 22, leaving room for slot 0 plus every
        // entry in sViewsWithIds; a smaller count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFullscreenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can always return false; each argument reads the slot number put into sViewsWithIds, so
        // the id table and these indexes must change together.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[22]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[21]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[17]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.view.View) bindings[20]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[18]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used while mapping, so the root no longer carries a layout marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only; any nonzero value makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only the album viewer model id is accepted; any other id returns false and leaves state
        // alone, and a value of the wrong type for that id throws ClassCastException at the cast.
        if (BR.albumViewerViewModel == variableId) {
            setAlbumViewerViewModel((com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumViewerViewModel(@Nullable com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel AlbumViewerViewModel) {
        // Stores into the inherited field only; no dirty bit is set and executeBindings reads
        // nothing from it.
        this.mAlbumViewerViewModel = AlbumViewerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here; no view property is written, so a
            // pending rebind only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
