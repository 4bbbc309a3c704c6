/*
 * Binds one recent-search row from four inputs: Picasso, placeholder, click callback and a
 * Recent_search entry. Each marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits to refresh the image, the title text, the image frame's visibility
 * and the lock icon. Context is stored but never read while binding, so setting it marks nothing.
 * Bit 0x20 is a full refresh included in every mask, and it is the only path that attaches the row
 * click listener, which hands the current entry to the callback.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters;

public class SfListItemTypeAutoSerchOtherLayoutBindingImpl extends SfListItemTypeAutoSerchOtherLayoutBinding implements OnClickListener.Listener {

    /**
     * Only contentLayout has an id without a bound expression; it goes to slot 5 of the 6-slot
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;

    public SfListItemTypeAutoSerchOtherLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, kept here as mboundView0 because the parent class has no field for it.
     * Slots 1 to 4 are the bound views.
     */
    private SfListItemTypeAutoSerchOtherLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            );
        this.imageTitleMain.setTag(null);
        this.imageTitleMainLayout.setTag(null);
        this.ivLock.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewContentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.picasso == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (BR.placeHolder == variableId) {
            setPlaceHolder((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicasso(com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picasso);
        super.requestRebind();
    }

    @Override
    public void setPlaceHolder(android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.placeHolder);
        super.requestRebind();
    }

    @Override
    public void setCallback(com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setData(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso picasso = mPicasso;
        java.lang.String dataImg = null;
        android.graphics.drawable.Drawable placeHolder = mPlaceHolder;
        int imageTitleMainLayoutVisibility = 0;
        java.lang.String dataName = null;
        java.lang.String dataNameText = null;
        java.lang.Boolean stringType = false;
        java.lang.Boolean needToShowLockScreen = false;
        boolean dataIsStringType = false;
        boolean dataIsNeedToShowLockScreen = false;
        boolean dataNameIsNull = false;
        int ivLockVisibility = 0;
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data = mData;

        if ((dirtyFlags & 0x2bL) != 0) {

                // The image URL is read whenever picasso, placeholder or data changes, because the
                // image call needs all three.
                if (data != null) {
                    // read data.getImg()
                    dataImg = data.getImg();
                }
            if ((dirtyFlags & 0x28L) != 0) {

                    // A null entry leaves both Booleans false after unboxing and the name null, so
                    // the image frame shows, the lock icon hides and the title is empty.
                    if (data != null) {
                        // read data.isStringType()
                        stringType = data.isStringType();
                        // read data.getName()
                        dataName = data.getName();
                        // read data.isNeedToShowLockScreen()
                        needToShowLockScreen = data.isNeedToShowLockScreen();
                    }
                // read safeUnbox(data.isStringType())
                dataIsStringType = ViewDataBinding.safeUnbox(stringType);
                // read (data.getName()) == (null)
                dataNameIsNull = (dataName) == (null);
                // read safeUnbox(data.isNeedToShowLockScreen())
                dataIsNeedToShowLockScreen = ViewDataBinding.safeUnbox(needToShowLockScreen);
                // The branch bits go into the local copy only and last just for this pass.
                if((dirtyFlags & 0x28L) != 0) {
                    if(dataIsStringType) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(dataNameIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(dataIsNeedToShowLockScreen) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read data.isStringType() ? View.GONE : View.VISIBLE
                imageTitleMainLayoutVisibility = (dataIsStringType) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.isNeedToShowLockScreen() ? View.VISIBLE : View.GONE
                ivLockVisibility = (dataIsNeedToShowLockScreen) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // A null name becomes empty text.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (data.getName()) ? "" : data.getName()
                dataNameText = dataNameIsNull ? "" : dataName;
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            BindingAdapters.setImageUrl(this.imageTitleMain, dataImg, picasso, ViewDataBinding.getColorFromResource(imageTitleMain, R.color.systemgrey2) , placeHolder);
        }
        // Only a full refresh attaches the listener to the root. The listener object is fixed, so
        // it is set once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        // A string-type entry hides the image frame. The lock icon shows only when
        // isNeedToShowLockScreen is true.
        if ((dirtyFlags & 0x28L) != 0) {

            this.imageTitleMainLayout.setVisibility(imageTitleMainLayoutVisibility);
            this.ivLock.setVisibility(ivLockVisibility);
            TextViewBindingAdapter.setText(this.textViewContentTitle, dataNameText);
        }
    }

    /**
     * sourceId is not checked because only one listener exists. mCallback and mData are read at
     * click time, and without a callback nothing happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;
        // data
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picasso
        flag 1 (0x2L): placeHolder
        flag 2 (0x4L): callback
        flag 3 (0x8L): data
        flag 4 (0x10L): context
        flag 5 (0x20L): null
        flag 6 (0x40L): (data.getName()) ? "" : data.getName()
        flag 7 (0x80L): (data.getName()) ? "" : data.getName()
        flag 8 (0x100L): data.isStringType() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): data.isStringType() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): data.isNeedToShowLockScreen() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): data.isNeedToShowLockScreen() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
