/*
 * Binds one search-list row whose only data variable, isImgEmpty, switches which of two views
 * shows: the image or the LinearLayout at binding slot 2. The setter stores the value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object's lock, and applies both visibilities only when the value changed or everything was
 * invalidated. The dirty-bit word is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfListItemAppsSearchBindingImpl extends SfListItemAppsSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only txtName is looked up by id, into slot 3 of the four-slot bindings array; slots 0 to
        // 2 hold the root layout, the image and the LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public SfListItemAppsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfListItemAppsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            );
        this.img.setTag(null);
        this.layout2.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so both visibilities get applied
        // from the initial isImgEmpty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 mask in executeBindings,
                // so every view is refreshed from the current isImgEmpty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose bind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isImgEmpty is the only variable this layout accepts; any other id returns false so the
        // caller knows it was not consumed.
        if (BR.isImgEmpty == variableId) {
            // A non-Boolean value throws ClassCastException here; null is accepted and later
            // unboxes to false.
            setIsImgEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsImgEmpty(@Nullable Boolean IsImgEmpty) {
        this.mIsImgEmpty = IsImgEmpty;
        synchronized(this) {
            // OR keeps bits already set by invalidateAll, so a pending full bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isImgEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter running during this bind sets fresh bits that
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both visibilities are computed from the same value.
        java.lang.Boolean isImgEmpty = mIsImgEmpty;
        int isImgEmptyImgAndroidVisibility = 0;
        boolean safeUnboxIsImgEmpty = false;
        boolean isImgEmptyInvNot = false;
        int isImgEmptyNotIsImgEmptyImgVisibility = 0;

        // 0x3 covers bit 0x1 (setIsImgEmpty) and bit 0x2 (invalidateAll); the views are touched
        // only when one of them is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isImgEmpty)
                safeUnboxIsImgEmpty = ViewDataBinding.safeUnbox(isImgEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsImgEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isImgEmpty ? View.GONE : View.VISIBLE
                isImgEmptyImgAndroidVisibility = ((safeUnboxIsImgEmpty) ? (View.GONE) : (View.VISIBLE));
                // read !isImgEmpty
                isImgEmptyInvNot = ViewDataBinding.safeUnbox(!safeUnboxIsImgEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(isImgEmptyInvNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read !isImgEmpty ? View.GONE : View.VISIBLE
                isImgEmptyNotIsImgEmptyImgVisibility = ((isImgEmptyInvNot) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: null unboxes to false, so img is VISIBLE and the LinearLayout GONE; TRUE
            // gives img GONE and the LinearLayout VISIBLE, so exactly one of the two shows.
            this.img.setVisibility(isImgEmptyImgAndroidVisibility);
            this.mboundView2.setVisibility(isImgEmptyNotIsImgEmptyImgVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isImgEmpty
        flag 1 (0x2L): null
        flag 2 (0x3L): isImgEmpty ? View.GONE : View.VISIBLE
        flag 3 (0x4L): isImgEmpty ? View.GONE : View.VISIBLE
        flag 4 (0x5L): !isImgEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x6L): !isImgEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
