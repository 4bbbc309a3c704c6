/*
 * Concrete binding for the fullscreen layout. A static table maps each view id to a slot in the
 * array that mapBindings fills by walking the view tree, and the constructor casts those slots
 * into the parent's typed fields. The album view model can be set, but executeBindings only clears
 * the dirty flags, so this class never writes any view value. Dirty state is a long bit set
 * guarded by synchronized(this); hasPendingBindings reads it and each rebind clears it.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfActivityFullscreenViewBindingImpl extends SfActivityFullscreenViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slots run from 1 to 23, and slot 0 holds the root, so mapBindings is asked for 24. For
        // example, R.id.app_bar_layout maps to 11, and bindings[11] becomes appBarLayout.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.closeAlbumDetailLayout, 12);
        sViewsWithIds.put(R.id.infoDetail, 13);
        sViewsWithIds.put(R.id.closeAlbumDetailLayoutchild, 14);
        sViewsWithIds.put(R.id.closeAlbumDetail, 15);
        sViewsWithIds.put(R.id.userLayoutBg, 16);
        sViewsWithIds.put(R.id.userLayout, 17);
        sViewsWithIds.put(R.id.imgAuthor, 18);
        sViewsWithIds.put(R.id.txtAuthor, 19);
        sViewsWithIds.put(R.id.txtDateUploaded, 20);
        sViewsWithIds.put(R.id.transparentView, 21);
        sViewsWithIds.put(R.id.image_description, 22);
        sViewsWithIds.put(R.id.customViewContainer, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SfActivityFullscreenViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is absent from the inflated tree, its slot in the returned array stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SfActivityFullscreenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange can ignore every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[23]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[22]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[18]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.view.View) bindings[21]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[19]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2 rather than ORing them in; requestRebind
                // schedules the pass that resets them to 0.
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
        // Returns true only for the albumViewerViewModel id. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.albumViewerViewModel == variableId) {
            setAlbumViewerViewModel((com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumViewerViewModel(@Nullable com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel AlbumViewerViewModel) {
        // Stores the reference only, without touching mDirtyFlags or calling requestRebind.
        this.mAlbumViewerViewModel = AlbumViewerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression binds to a view here, so a pass just resets the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
