/*
 * Binds one sentiment option row: the text view takes the option's feedback text and colour, a
 * second view is hidden for the last option, and a tap on the root layout sends the option to an
 * IRecyclerViewClickListener. setItem and setCallback store a value, mark a bit in mDirtyFlags and
 * ask for a rebind. executeBindings reads and clears those bits under the object lock, then writes
 * only the affected views. The click listener is built once in the constructor and reads the
 * current item and callback at tap time, so changing the callback needs no view update.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;

public class SfListItemSentimentBindingImpl extends SfListItemSentimentBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bit 0x1 marks an item change, 0x2 a callback change and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public SfListItemSentimentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root layout, index 1 the option text and
        // index 2 the view whose visibility follows isLastChild.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfListItemSentimentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.sentimentiOptionItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4 so the first binding pass attaches the click listener and fills in
        // all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id this layout does not declare, telling the caller the value was
        // not applied.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies outside both masks 0x4 and 0x5, so this rebind rewrites no view; the new
     * listener is picked up on the next tap.
     */
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null callback leaves the tap unhandled; the item is passed on even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions Item = mItem;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (Callback) != (null);
        if (callbackJavaLangObjectNull) {




            Callback.onItemClick(Item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during binding sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getFeedback()
        java.lang.String itemGetFeedback = null;
        // item.isLastChild()
        java.lang.Boolean itemIsLastChild = null;
        // item.getColor()
        java.lang.Integer itemGetColor = null;
        // item.getFeedback() == null
        boolean itemGetFeedbackJavaLangObjectNull = false;
        // item
        com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions Item = mItem;
        // item.isLastChild() ? View.GONE : View.VISIBLE
        int itemIsLastChildViewGONEViewVISIBLE = 0;
        // item.getFeedback() == null ? "" : item.getFeedback()
        java.lang.String itemGetFeedbackJavaLangObjectNullItemGetFeedback = null;
        // unbox (Boolean) item.isLastChild()
        boolean itemIsLastChildBoolean = false;
        // unbox (Integer) item.getColor()
        int itemGetColorInt = 0;

        // Mask 0x5 covers an item change or a full refresh; a callback-only change (0x2) skips
        // every read below.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item every getter result stays null, and the defaults below apply.
            if (Item != null) {
                // read item.getFeedback()
                itemGetFeedback = Item.getFeedback();
                // read item.isLastChild()
                itemIsLastChild = Item.isLastChild();
                // read item.getColor()
                itemGetColor = Item.getColor();
            }


            // read item.getFeedback() == null
            itemGetFeedbackJavaLangObjectNull = (itemGetFeedback) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGetFeedbackJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read unbox (Boolean) item.isLastChild()
            itemIsLastChildBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastChild);
            // read item.isLastChild() ? View.GONE : View.VISIBLE
            itemIsLastChildViewGONEViewVISIBLE = ((itemIsLastChildBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read unbox (Integer) item.getColor()
            itemGetColorInt = androidx.databinding.ViewDataBinding.safeUnbox(itemGetColor);
            // read item.getFeedback() == null ? "" : item.getFeedback()
            itemGetFeedbackJavaLangObjectNullItemGetFeedback = itemGetFeedbackJavaLangObjectNull ? "" : itemGetFeedback;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsLastChildBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The listener is attached only on a full refresh, since the same object serves every tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        // Worked example: setItem leaves the flags at 0x1. Since 0x1 & 0x5 is 1, visibility,
        // colour and text are all set; since 0x1 & 0x4 is 0, the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(itemIsLastChildViewGONEViewVISIBLE);
            this.sentimentiOptionItem.setTextColor(itemGetColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentimentiOptionItem, itemGetFeedbackJavaLangObjectNullItemGetFeedback);
        }
    }
}
