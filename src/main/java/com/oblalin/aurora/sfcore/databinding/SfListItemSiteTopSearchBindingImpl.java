/*
 * Binds one top-search result row from five inputs: a Picasso instance, a TopData item, a
 * placeholder drawable, a click callback and a Context. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock. It reads the item once and writes only the views whose inputs changed: the image,
 * the texts, and the visibility of the site layout and the date view. Bit 0x20 means a full
 * refresh and is part of every mask, so invalidateAll redraws all views and is the only path that
 * attaches the row click listener.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters;

public class SfListItemSiteTopSearchBindingImpl extends SfListItemSiteTopSearchBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds lists the two views that have ids but no bound
     * expressions, at slots 8 and 9, so mapBindings still places them in the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image_layout, 8);
        sViewsWithIds.put(R.id.imageViewNoOfpeople, 9);
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public SfListItemSiteTopSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-slot array: slot 0 is the root ConstraintLayout,
        // slots 1 to 7 are the bound views, and slots 8 and 9 are the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SfListItemSiteTopSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. The local field
        // count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
            );
        // Clears the tags mapBindings used to find the bound views, then tags the root with this
        // binding so the binding can be looked up from the view.
        this.imageTitleMain.setTag(null);
        this.llSiteLayout.setTag(null);
        this.parentLayout.setTag(null);
        this.textViewCategoryName.setTag(null);
        this.textViewNoOfPeople.setTag(null);
        this.tvContentTitle.setTag(null);
        this.tvContentType.setTag(null);
        this.tvModifyDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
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
    public void setItem(com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPlaceHolder(android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeHolder);
        super.requestRebind();
    }

    @Override
    public void setCallback(com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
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
        // These defaults hold when the item is null: false flags turn into GONE visibilities, and
        // null strings turn into empty text.
        java.lang.Boolean subTypeIsSite = false;
        java.lang.Boolean needToShowSubDescriptionForSite = false;
        com.squareup.picasso.Picasso picasso = mPicasso;
        java.lang.String itemSubDescription = null;
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        android.graphics.drawable.Drawable placeHolder = mPlaceHolder;
        int modifyDateVisibility = 0;
        int siteLayoutVisibility = 0;
        android.text.SpannableString itemTitle = null;
        java.lang.String itemImgUrl = null;
        android.content.Context context = mContext;
        boolean itemIsSubTypeIsSite = false;
        boolean itemNeedToShowSubDescriptionForSite = false;
        java.lang.String itemMemberCountString = null;
        boolean itemMemberCountStringIsNull = false;
        java.lang.String itemSubType = null;
        boolean itemSubTypeIsNull = false;
        java.lang.String itemCateGory = null;
        boolean itemCateGoryIsNull = false;
        java.lang.String memberCountText = null;
        java.lang.String subTypeText = null;
        java.lang.String categoryNameText = null;

        // 0x37 covers picasso, item, placeholder, context and full refresh. The inner blocks
        // narrow it to what each read needs.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {

                // With a null item the Booleans stay false and the strings stay null. After
                // unboxing, this hides the site layout and the date and leaves the texts empty.
                if (item != null) {
                    // read item.isSubTypeIsSite()
                    subTypeIsSite = item.isSubTypeIsSite();
                    // read item.needToShowSubDescriptionForSite()
                    needToShowSubDescriptionForSite = item.needToShowSubDescriptionForSite();
                    // read item.getSubType()
                    itemSubType = item.getSubType();
                    // read item.getMemberCountString()
                    itemMemberCountString = item.getMemberCountString();
                    // read item.getCateGory()
                    itemCateGory = item.getCateGory();
                }
                // read safeUnbox(item.isSubTypeIsSite())
                itemIsSubTypeIsSite = ViewDataBinding.safeUnbox(subTypeIsSite);
                // read safeUnbox(item.needToShowSubDescriptionForSite())
                itemNeedToShowSubDescriptionForSite = ViewDataBinding.safeUnbox(needToShowSubDescriptionForSite);
                // read (item.getSubType()) == (null)
                itemSubTypeIsNull = (itemSubType) == (null);
                // read (item.getMemberCountString()) == (null)
                itemMemberCountStringIsNull = (itemMemberCountString) == (null);
                // read (item.getCateGory()) == (null)
                itemCateGoryIsNull = (itemCateGory) == (null);
                // Records in the local copy which branch each condition took. mDirtyFlags was
                // already cleared, so these bits last only for this pass. A null isSubTypeIsSite
                // was unboxed to false, so it picks 0x40.
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemIsSubTypeIsSite) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemNeedToShowSubDescriptionForSite) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemSubTypeIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemMemberCountStringIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemCateGoryIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read item.isSubTypeIsSite() ? View.VISIBLE : View.GONE
                siteLayoutVisibility = (itemIsSubTypeIsSite) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.needToShowSubDescriptionForSite() ? View.VISIBLE : View.GONE
                modifyDateVisibility = (itemNeedToShowSubDescriptionForSite) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The image URL is re-read whenever the item, Picasso, placeholder or full-refresh bit
            // is set, because the image call needs all of them together.
            if ((dirtyFlags & 0x27L) != 0) {

                if (item != null) {
                    // read item.getImgUrl()
                    itemImgUrl = item.getImgUrl();
                }
            }
        }
        // The title and sub-description depend on both item and context (mask 0x32). With a null
        // item both stay null; a null context is still passed to the item's methods.
        if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.getTitleForSite(context)
                    itemTitle = item.getTitleForSite(context);
                    // read item.getSubDescriptionForSite(context)
                    itemSubDescription = item.getSubDescriptionForSite(context);
                }
        }
        // Null strings become empty text here. Example: category "News" gives "• News", while a
        // null category gives the bullet followed by a space, not an empty string.
        if ((dirtyFlags & 0x22L) != 0) {

                // read (item.getMemberCountString()) ? "" : item.getMemberCountString()
                memberCountText = itemMemberCountStringIsNull ? "" : itemMemberCountString;
                // read (item.getSubType()) ? "" : item.getSubType()
                subTypeText = itemSubTypeIsNull ? "" : itemSubType;
                // read String.format("• %s", item.getCateGory())
                categoryNameText = java.lang.String.format("• %s", (itemCateGoryIsNull) ? "" : itemCateGory);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Passes the view, the URL, Picasso, a grey colour resolved from resources and the
            // placeholder in one call, so a change in any of them repeats the whole call.
            BindingAdapters.setImageUrl(this.imageTitleMain, itemImgUrl, picasso, ViewDataBinding.getColorFromResource(imageTitleMain, R.color.systemgrey2) , placeHolder);
        }
        // Only a full refresh attaches the listener. The listener object never changes, so later
        // passes need not set it again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.parentLayout.setOnClickListener(mCallback1);
        }
        // These views depend on the item alone. The site layout is visible only when
        // isSubTypeIsSite is true, and the date view only when needToShowSubDescriptionForSite is
        // true.
        if ((dirtyFlags & 0x22L) != 0) {

            this.llSiteLayout.setVisibility(siteLayoutVisibility);
            TextViewBindingAdapter.setText(this.textViewCategoryName, categoryNameText);
            TextViewBindingAdapter.setText(this.textViewNoOfPeople, memberCountText);
            TextViewBindingAdapter.setText(this.tvContentType, subTypeText);
            this.tvModifyDate.setVisibility(modifyDateVisibility);
        }
        // The date view gets its text here but its visibility from the 0x22 block, so it can hold
        // text while GONE.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvContentTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvModifyDate, itemSubDescription);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only listener. mItem and mCallback are
     * read at click time, so the latest set values are used. Without a callback the click does
     * nothing; a null item is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;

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
        flag 2 (0x4L): placeHolder
        flag 3 (0x8L): callback
        flag 4 (0x10L): context
        flag 5 (0x20L): null
        flag 6 (0x40L): item.isSubTypeIsSite() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.isSubTypeIsSite() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (item.getMemberCountString()) ? "" : item.getMemberCountString()
        flag 9 (0x200L): (item.getMemberCountString()) ? "" : item.getMemberCountString()
        flag 10 (0x400L): (item.getSubType()) ? "" : item.getSubType()
        flag 11 (0x800L): (item.getSubType()) ? "" : item.getSubType()
        flag 12 (0x1000L): (item.getCateGory()) ? "" : item.getCateGory()
        flag 13 (0x2000L): (item.getCateGory()) ? "" : item.getCateGory()
        flag 14 (0x4000L): item.needToShowSubDescriptionForSite() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): item.needToShowSubDescriptionForSite() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
