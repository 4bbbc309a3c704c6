/*
 * Binds the album skeleton layout to a PageViewModel so that the shimmer root's visibility follows
 * an Integer LiveData exposed by the model. Setting the model marks bit 0x2, an emission from the
 * LiveData marks 0x1 through onFieldChange, and invalidateAll marks 0x4. executeBindings reacts to
 * any of the three: it re-reads the LiveData, keeps it registered in observer slot 0, and passes
 * its value straight to setVisibility as a View visibility constant.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public class SfSkeletonAlbumDetailBindingImpl extends SfSkeletonAlbumDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the inner views and slot 0 the root shimmer layout, which gives the
        // array size of 7 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout_skeleton, 1);
        sViewsWithIds.put(R.id.linearLayoutAlbumSkeleton, 2);
        sViewsWithIds.put(R.id.profileMobileButton_skeleton, 3);
        sViewsWithIds.put(R.id.linearlayout, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.seperator, 6);
    }

    public SfSkeletonAlbumDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfSkeletonAlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings fills with the
        // hide-skeleton LiveData.
        super(bindingComponent, root, 1
            , (SquareImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (View) bindings[3]
            , (View) bindings[6]
            , (CustomShimmerFrameLayout) bindings[0]
            );
        // Clears the root's existing tag before setRootTag stores this binding on it.
        this.skeletonLayoutAlbum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests the combined mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than skeletonAlbumViewmodel, leaving state unchanged.
        if (BR.skeletonAlbumViewmodel == variableId) {
            setSkeletonAlbumViewmodel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkeletonAlbumViewmodel(@Nullable PageViewModel SkeletonAlbumViewmodel) {
        this.mSkeletonAlbumViewmodel = SkeletonAlbumViewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new model and move the
            // observer slot to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.skeletonAlbumViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonAlbumViewmodelHideSkeletonLayoutAlbum((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonAlbumViewmodelHideSkeletonLayoutAlbum(MutableLiveData<Integer> SkeletonAlbumViewmodelHideSkeletonLayoutAlbum, int fieldId) {
        // Only a whole-value change, reported as BR._all, sets bit 0x1 and returns true to request
        // a rebind.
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
        int androidxDatabindingViewDataBindingSafeUnboxSkeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = 0;
        LiveData<Integer> skeletonAlbumViewmodelHideSkeletonLayoutAlbum = null;
        Integer skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = null;

        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageViewModel skeletonAlbumViewmodel = mSkeletonAlbumViewmodel;
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the LiveData null; registering null in slot 0 then drops any
                // earlier observer, so emissions from an old model stop reaching this binding.
                if (skeletonAlbumViewmodel != null) {
                    // read skeletonAlbumViewmodel.hideSkeletonLayoutAlbum
                    skeletonAlbumViewmodelHideSkeletonLayoutAlbum = skeletonAlbumViewmodel.getHideSkeletonLayout_album();
                }
                // LiveData registered here only delivers updates to this binding once a lifecycle
                // owner is set on it.
                updateLiveDataRegistration(0, skeletonAlbumViewmodelHideSkeletonLayoutAlbum);

                if (skeletonAlbumViewmodelHideSkeletonLayoutAlbum != null) {
                    // read skeletonAlbumViewmodel.hideSkeletonLayoutAlbum.getValue()
                    skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = skeletonAlbumViewmodelHideSkeletonLayoutAlbum.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(skeletonAlbumViewmodel.hideSkeletonLayoutAlbum.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSkeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue = ViewDataBinding.safeUnbox(skeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue);
        }
        // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so the skeleton shows
        // until the model emits. An emitted View.GONE (8) hides it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.skeletonLayoutAlbum.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSkeletonAlbumViewmodelHideSkeletonLayoutAlbumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
