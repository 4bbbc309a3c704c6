/*
 * Maps the file-row layout's views into the base class fields, tracks changed inputs in a bit
 * mask, and wires one click listener on the root layout. A click forwards the current item to the
 * current IRecyclerViewClickListener. Because that handler reads both fields at click time,
 * setItem and setCallback only set flags and request a rebind. The only work executeBindings does
 * is attach the listener after a full invalidation.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class SfSiteFileRowBindingImpl extends SfSiteFileRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root layout, so
        // the ids fill slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.imageFilePreview, 3);
        sViewsWithIds.put(R.id.imageFilePreview_file, 4);
        sViewsWithIds.put(R.id.fileExtension, 5);
        sViewsWithIds.put(R.id.textvIewFileTag, 6);
        sViewsWithIds.put(R.id.textViewTitlText, 7);
        sViewsWithIds.put(R.id.textViewFileSize, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.imgForwardArrow, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.imageViewUpload, 13);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;

    /**
     * The array size of 14 is the root plus the 13 ids in sViewsWithIds.
     */
    public SfSiteFileRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SfSiteFileRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot read for each cast must match sViewsWithIds; for example errorLayout comes from
        // slot 12 because R.id.errorLayout was put at 12. A local field count of 0 means no
        // observable is watched.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (CustomTextView_Regular) bindings[5]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (CustomTextView_Regular) bindings[8]
            , (CustomTextView_Semibold) bindings[7]
            , (CustomTextView_Semibold) bindings[6]
            );
        // Clears the root's existing tag, then setRootTag stores this binding on the root view so
        // it can be looked up from that view later.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Runs after the click listener is created so the first executeBindings has a listener to
        // attach; it also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already makes executeBindings do
                // all of its work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the item and callback bits that bind
            // nothing here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sets a variable by its BR id and returns false, changing nothing, for an id this layout
        // does not declare; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ListOfItems) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((IRecyclerViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListOfItems Item) {
        // Bit 0x1 marks the item; executeBindings does not test it, but the next click reads the
        // new value from mItem.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable IRecyclerViewClickListener Callback) {
        // Bit 0x2 marks the callback; like the item, it takes effect at the next click rather than
        // through executeBindings.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made while binding sets fresh
        // bits and causes another pass. Example: after construction the flags are 0x4, so the
        // listener is attached; a later setItem leaves 0x1, and 0x1 & 0x4 is 0, so nothing is
        // rebound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.parentLayout.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        ListOfItems item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        IRecyclerViewClickListener callback = mCallback;

        // Uses the values copied into locals at the start of the handler. With no callback the
        // click is dropped; a null item is still passed on when a callback exists. sourceId is not
        // checked because 1 is the only listener id created.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
