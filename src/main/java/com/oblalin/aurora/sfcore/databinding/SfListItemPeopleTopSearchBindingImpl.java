/*
 * Implements the people-row binding by tracking which bound variables changed in a bit mask and,
 * on each rebind, copying the item's text, visibility and profile image into the views. The
 * setters for Picasso, item and callback set a bit and request a rebind; executeBindings later
 * snapshots and clears the mask, then updates only the views whose inputs changed. Bit 0x20 marks
 * a full refresh requested from the constructor through invalidateAll, and it is the only bit that
 * attaches the row click listener. Clicks reach _internalCallbackOnClick, which hands the current
 * item to the callback.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters;
import com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt;

public class SfListItemPeopleTopSearchBindingImpl extends SfListItemPeopleTopSearchBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the seven views that carry only an id to
     * slots 5 to 11 of the bindings array, while slots 0 to 4 hold the views whose attributes use
     * binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentLayoutTopc, 5);
        sViewsWithIds.put(R.id.managerProfilePicLayout, 6);
        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 7);
        sViewsWithIds.put(R.id.textViewPeopleTag, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.lastline, 11);
    }
    /**
     * A single listener is created for the row, so every rebind attaches the same object.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;

    public SfListItemPeopleTopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array. Index 0 is the root
        // ConstraintLayout, 1 to 4 are the picture, title, designation and location views, and 5
        // to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SfListItemPeopleTopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        // Clears the tags that mapBindings used to find the expression views, then setRootTag
        // links the root view back to this binding.
        this.peopleDesignation.setTag(null);
        this.peopleLayout.setTag(null);
        this.peopleLocation.setTag(null);
        this.peopleProfilePic.setTag(null);
        this.textViewPeopleTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback21 exists, because the first executeBindings attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone makes every section of executeBindings run,
                // since each mask tested there (0x23, 0x22, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a callback-only change for which
            // executeBindings writes nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. A value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (BR.picasso == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData) variable);
        }
        else if (BR.parentItem == variableId) {
            setParentItem((com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem) variable);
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

    /**
     * Sets bit 0x1, which only takes part in the image section, so swapping loaders reloads the
     * picture without touching the text.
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
     * Bit 0x2 drives the text, visibility and image sections alike.
     */
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the value only: it sets no dirty bit, sends no property notice and requests no
     * rebind, so the row's views do not change when it is set.
     */
    @Override
    public void setParentItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem ParentItem) {
        this.mParentItem = ParentItem;
    }
    /**
     * Bit 0x8 schedules a rebind, but no section of executeBindings tests it; the click handler
     * reads mCallback when the click happens.
     */
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Like setParentItem, this only stores the value.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit and schedules another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso picasso = mPicasso;
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemLocation = null;
        java.lang.String itemTitleAndDesignation = null;
        java.lang.String itemImgUrl = null;
        boolean itemTitleNull = false;
        boolean itemLocationNull = false;
        boolean itemTitleAndDesignationNull = false;
        int locationVisibility = 0;
        int designationVisibility = 0;
        java.lang.String locationText = null;
        java.lang.String designationText = null;

        // 0x23 covers a Picasso change, an item change or a full refresh: the cases that need the
        // image URL.
        if ((dirtyFlags & 0x23L) != 0) {
            // 0x22 covers an item change or a full refresh: the cases that need the text fields.
            if ((dirtyFlags & 0x22L) != 0) {

                    // With a null item every string stays null, so the title, location and
                    // designation all end up as empty text.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.location
                        itemLocation = item.getLocation();
                        // read item.titleAndDesignation
                        itemTitleAndDesignation = item.getTitleAndDesignation();
                    }

                    // read item.title == null
                    itemTitleNull = itemTitle == null;
                    // isValidString decides visibility, apart from the null checks that decide the
                    // text. A non-null string it rejects is still set as text, but hidden.
                    boolean locationValid = StringExtentionKt.isValidString(itemLocation);
                    // read item.location == null
                    itemLocationNull = itemLocation == null;
                    boolean titleAndDesignationValid = StringExtentionKt.isValidString(itemTitleAndDesignation);
                    // read item.titleAndDesignation == null
                    itemTitleAndDesignationNull = itemTitleAndDesignation == null;
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemTitleNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(locationValid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemLocationNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(titleAndDesignationValid) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(itemTitleAndDesignationNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read isValidString(item.location) ? View.VISIBLE : View.GONE
                    locationVisibility = safeUnbox(Integer.valueOf(locationValid ? View.VISIBLE : View.GONE));
                    // read isValidString(item.titleAndDesignation) ? View.VISIBLE : View.GONE
                    designationVisibility = safeUnbox(Integer.valueOf(titleAndDesignationValid ? View.VISIBLE : View.GONE));
            }

                // Also read when only Picasso changed, so a new loader reloads the current item's
                // URL; a null item passes a null URL.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                }
        }
        // Null strings become empty text. For example, a null item.location gives locationText "",
        // and a null title gives itemTitle "".
        if ((dirtyFlags & 0x22L) != 0) {
            locationText = itemLocationNull ? "" : itemLocation;
            designationText = itemTitleAndDesignationNull ? "" : itemTitleAndDesignation;
            if (itemTitleNull) {
                itemTitle = "";
            }
        }
        else {
            itemTitle = null;
        }

        // Runs only for an item change or a full refresh, so a Picasso-only rebind leaves the text
        // and visibility as they are.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.peopleDesignation, designationText);
            this.peopleDesignation.setVisibility(designationVisibility);
            TextViewBindingAdapter.setText(this.peopleLocation, locationText);
            this.peopleLocation.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.textViewPeopleTitle, itemTitle);
        }
        // Only a full refresh attaches the listener, and later item or callback changes leave it
        // in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.peopleLayout.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Passes the systemgrey2 color and the tinted placeholder drawable along with the URL
            // and loader. Both are resolved from the picture view's own context on every call.
            BindingAdapters.setImageUrl(this.peopleProfilePic, itemImgUrl, picasso,
                    getColorFromResource(this.peopleProfilePic, R.color.systemgrey2),
                    AppCompatResources.getDrawable(this.peopleProfilePic.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
    }
    /**
     * Copies mCallback and mItem into locals first, so the null check and the call see the same
     * callback even if a setter runs meanwhile. A null callback makes the click do nothing, while
     * a null item is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onItemClick(item);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
