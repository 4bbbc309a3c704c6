/*
 * Fills one top-search content row from a TopData item. The title, sub-type and a second line are
 * shown as text, an image is loaded through a Picasso instance with a placeholder, and a click on
 * the whole row is forwarded to a callback along with the item. Each of the five setters stores
 * its variable, sets one dirty bit and requests a rebind; executeBindings later copies and clears
 * those bits under the lock and recomputes only the views whose inputs changed. Row clicks go
 * through mCallback20 to _internalCallbackOnClick, which reads the current item and callback at
 * click time rather than at bind time.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters;
import com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt;

/**
 * Implementing the click Listener lets one row-wide handler read this binding's current item and
 * callback.
 */
public class SfListItemContentTopSearchBindingImpl extends SfListItemContentTopSearchBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rl_image_layout is found by id, into slot 5 of the six-slot array.
        sViewsWithIds.put(R.id.rl_image_layout, 5);
    }
    /**
     * Built once in the constructor and kept for the binding's lifetime; it is attached to the row
     * only on a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public SfListItemContentTopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SfListItemContentTopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 parentLayout, 1 imageTitleMain, 2 tvContentType, 3 tvContentTitle, 4
        // tvModifyDate, 5 rlImageLayout. textViewDescription is given null, so in this binding
        // that field holds no view.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) null
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            );
        this.imageTitleMain.setTag(null);
        this.parentLayout.setTag(null);
        this.tvContentTitle.setTag(null);
        this.tvContentType.setTag(null);
        this.tvModifyDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback20 is assigned, so the first bind attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone reaches every block in executeBindings, since each mask there
                // (0x37, 0x22, 0x27, 0x32, 0x20) contains it.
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

    /**
     * Returns false for an id this layout does not declare; each cast throws ClassCastException if
     * the value has the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.picasso == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData) variable);
        }
        else if (BR.placeHolder == variableId) {
            setPlaceHolder((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            // Bit 0x1 reaches only the image block (mask 0x27).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picasso);
        super.requestRebind();
    }
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in the 0x22, 0x27 and 0x32 masks, so a new item refreshes the texts, the
            // image and the second line.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPlaceHolder(@Nullable android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
        synchronized(this) {
            // Bit 0x4 reaches only the image block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeHolder);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so no view changes. The click handler
            // reads mCallback when a click happens, so the new callback still applies.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x10 is in the 0x32 mask, so only the second line and its visibility are
            // recomputed with the new context.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: bits set by a setter during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals fix the inputs for the whole pass, so texts, image and visibility all come from
        // the same values.
        com.squareup.picasso.Picasso picasso = mPicasso;
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        android.graphics.drawable.Drawable placeHolder = mPlaceHolder;
        android.content.Context context = mContext;

        java.lang.String itemGetImgUrl4 = null;
        java.lang.String itemGetSubType5 = null;
        java.lang.String itemGetTitle = null;
        boolean itemGetSubTypeContentTitleNull = false;
        boolean contentTitleIsNull = false;
        java.lang.String itemGetSecondLineForContentPageContext3 = null;
        boolean secondLineForContentPageIsNull = false;
        boolean ifBlock = false;
        int tvModifyDateAndroidVisibility = 0;
        java.lang.String tvContentTitleAndroidStringEmptyItemGetTitleTvContentTitleAndroidStringEmpty = null;
        java.lang.String tvContentTypeAndroidStringEmptyItemGetSubTypeContentTypeAndroidStringEmpty = null;
        java.lang.String tvModifyDateAndroidStringEmptyItemGetSecondLineForContentPage = null;

        if ((dirtyFlags & 0x37L) != 0) {

            // Title and sub-type depend only on item (0x2) and full invalidation (0x20); a null
            // item leaves both null.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (item != null) {
                        // read item.getTitle()
                        itemGetTitle = item.getTitle();
                        // read item.getSubType()
                        itemGetSubType5 = item.getSubType();
                    }

                    // read (item.getTitle()) == (null)
                    contentTitleIsNull = (itemGetTitle) == (null);
                    // read (item.getSubType()) == (null)
                    itemGetSubTypeContentTitleNull = (itemGetSubType5) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(contentTitleIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemGetSubTypeContentTitleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // The URL is recomputed when picasso, item or placeholder change, because setImageUrl
            // receives all three together; a null item yields a null URL.
            if ((dirtyFlags & 0x27L) != 0) {

                    // read (item) != (null) ? item.getImgUrl() : null
                    itemGetImgUrl4 = ((item) != (null) ? (item.getImgUrl()) : (null));
            }
        }
        // Example: setContext alone sets 0x10; 0x10 & 0x32 is nonzero, so this block runs, while
        // 0x10 & 0x22 is zero, so the title and type texts are left alone.
        if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.getSecondLineForContentPage(context)
                    itemGetSecondLineForContentPageContext3 = item.getSecondLineForContentPage(context);
                }

                // read (item.getSecondLineForContentPage(context)) == (null)
                secondLineForContentPageIsNull = (itemGetSecondLineForContentPageContext3) == (null);
                // read StringExtentionKt.isValidString(item.getSecondLineForContentPage(context))
                boolean validString = StringExtentionKt.isValidString(itemGetSecondLineForContentPageContext3);
            if((dirtyFlags & 0x32L) != 0) {
                if(secondLineForContentPageIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // ifBlock drives tvModifyDate: VISIBLE when isValidString accepts the line, GONE
                // otherwise.
                ifBlock = ViewDataBinding.safeUnbox(validString);
            if((dirtyFlags & 0x32L) != 0) {
                if(ifBlock) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read ifBlock ? View.VISIBLE : View.GONE
                tvModifyDateAndroidVisibility = ((ifBlock) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: title "Q3 report" with sub-type null shows "Q3 report" in tvContentTitle and ""
        // in tvContentType.
        if ((dirtyFlags & 0x22L) != 0) {

                // read (item.getTitle()) == (null) ? "" : item.getTitle()
                tvContentTitleAndroidStringEmptyItemGetTitleTvContentTitleAndroidStringEmpty = ((contentTitleIsNull) ? ("") : (itemGetTitle));
                // read (item.getSubType()) == (null) ? "" : item.getSubType()
                tvContentTypeAndroidStringEmptyItemGetSubTypeContentTypeAndroidStringEmpty = ((itemGetSubTypeContentTitleNull) ? ("") : (itemGetSubType5));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read (item.getSecondLineForContentPage(context)) == (null) ? "" : item.getSecondLineForContentPage(context)
                tvModifyDateAndroidStringEmptyItemGetSecondLineForContentPage = ((secondLineForContentPageIsNull) ? ("") : (itemGetSecondLineForContentPageContext3));
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {

                // The grey colour is read from imageTitleMain's resources on each image bind and
                // is passed along with the URL, the loader and the placeholder.
                BindingAdapters.setImageUrl(this.imageTitleMain, itemGetImgUrl4, picasso, getColorFromResource(this.imageTitleMain, R.color.systemgrey2), placeHolder);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on a full invalidate (0x20), so the listener is attached again only when
            // invalidateAll runs, not on each item change.
            this.parentLayout.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.tvContentTitle, tvContentTitleAndroidStringEmptyItemGetTitleTvContentTitleAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvContentType, tvContentTypeAndroidStringEmptyItemGetSubTypeContentTypeAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text is set even when the visibility on the next line hides it.
            TextViewBindingAdapter.setText(this.tvModifyDate, tvModifyDateAndroidStringEmptyItemGetSecondLineForContentPage);
            this.tvModifyDate.setVisibility(tvModifyDateAndroidVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The item is passed even when it is null; only a missing callback makes the click do
        // nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picasso
        flag 1 (0x2L): item
        flag 2 (0x3L): placeHolder
        flag 3 (0x4L): callback
        flag 4 (0x5L): context
        flag 5 (0x6L): null
        flag 6 (0x7L): (item.getSubType()) == (null) ? "" : item.getSubType()
        flag 7 (0x8L): (item.getSubType()) == (null) ? "" : item.getSubType()
        flag 8 (0x9L): StringExtentionKt.isValidString(item.getSecondLineForContentPage(context)) ? View.VISIBLE : View.GONE
        flag 9 (0xaL): StringExtentionKt.isValidString(item.getSecondLineForContentPage(context)) ? View.VISIBLE : View.GONE
        flag 10 (0xbL): (item.getTitle()) == (null) ? "" : item.getTitle()
        flag 11 (0xcL): (item.getTitle()) == (null) ? "" : item.getTitle()
        flag 12 (0xdL): (item.getSecondLineForContentPage(context)) == (null) ? "" : item.getSecondLineForContentPage(context)
        flag 13 (0xeL): (item.getSecondLineForContentPage(context)) == (null) ? "" : item.getSecondLineForContentPage(context)
    flag mapping end*/
}
