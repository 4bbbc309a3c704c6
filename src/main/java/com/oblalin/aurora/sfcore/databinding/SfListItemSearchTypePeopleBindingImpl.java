/*
 * Fills a person row in the search results. The record's name goes into the title. The image URL
 * goes to BindingAdapters.setImageUrl together with the Picasso instance, a grey colour and a
 * placeholder drawable. A tap anywhere on the row reports the record to the click listener.
 * Setters record a dirty bit and request a rebind, and executeBindings checks masks over those
 * bits so only the views that depend on a changed variable are updated.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfListItemSearchTypePeopleBindingImpl extends SfListItemSearchTypePeopleBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contentLayout and profilePicImageLayout are found by id and go into slots 3 and 4. Slots
        // 1 and 2 are the image and title views, found from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.profilePicImageLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // -------------------------------------------------------------------
    // Constructors
    public SfListItemSearchTypePeopleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image, the title and the two id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SfListItemSearchTypePeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.textViewContentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Listener source id 1 is what _internalCallbackOnClick receives. The listener is attached
        // to the root during this first full binding.
        invalidateAll();
    }

    /**
     * The full-refresh bit is 0x10. Masks 0x15, 0x14 and 0x10 all contain it, so a full
     * invalidation refreshes the image, the title and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id to the matching setter. An undeclared id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.picasso == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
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

    /**
     * Bit 0x1 is only in mask 0x15, so a new Picasso instance reloads the image but leaves the
     * title alone.
     */
    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picasso);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask, so no view is refreshed. The click handler picks up the new
     * listener because it reads mCallback at tap time.
     */
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Stores the context without setting a dirty bit or requesting a rebind. executeBindings never
     * reads it; the image call takes its context from the image view instead.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }
    /**
     * Bit 0x4 is in masks 0x15 and 0x14, so a new record refreshes both the image and the title.
     */
    public void setData(@Nullable com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter running during the update marks
     * its bit for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso picasso = mPicasso;
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data = mData;

        java.lang.String dataImg = null;
        java.lang.String dataName = null;
        boolean dataNameJavaLangStringNull = false;
        java.lang.String dataNameJavaLangStringNulldataName = null;

        // Example: setPicasso alone gives 0x1. 0x1 & 0x15 is non-zero, so data.img is read. 0x1 &
        // 0x14 is zero, so the name is not read and the title is not rewritten.
        if ((dirtyFlags & 0x15L) != 0) {


                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                }
            if ((dirtyFlags & 0x14L) != 0) {


                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }


                // read (dataName) == (null)
                dataNameJavaLangStringNull = (dataName) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(dataNameJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            }
        }

        // A null name becomes an empty string, so a reused row does not keep an earlier person's
        // name.
        if ((dirtyFlags & 0x14L) != 0) {
                // read dataNameJavaLangStringNull ? ("") : (dataName)
                dataNameJavaLangStringNulldataName = ((dataNameJavaLangStringNull) ? ("") : (dataName));
        }
        // Attached only on a full invalidation, so setters never re-register the listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null record, dataImg stays null and is still passed to setImageUrl along with
            // the colour and placeholder.
            com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters.setImageUrl(this.profileImage, dataImg, picasso, androidx.databinding.ViewDataBinding.getColorFromResource(this.profileImage, R.color.systemgrey2), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.textViewContentTitle, dataNameJavaLangStringNulldataName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // data
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data = mData;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;



        // A tap on the root arrives here through mCallback15. The current mData is passed on even
        // if it is null, and with no callback set the tap does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onItemClick(data);
        }
    }
}
