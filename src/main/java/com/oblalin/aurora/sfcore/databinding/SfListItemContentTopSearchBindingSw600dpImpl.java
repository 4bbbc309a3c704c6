/*
 * Binds one TopData search result to a list row in the sw600dp layout. Each of the five variables
 * (picasso, item, placeHolder, callback, context) is stored by its own setter, which also sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, recomputes only the values whose inputs changed, and pushes them into the image, the
 * three text views, and the date line with its visibility. A single click listener on the row root
 * forwards taps to the callback with the item, reading both at the moment of the tap.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the Listener hook lets the row's click listener, created with source id 1, call
 * back into _internalCallbackOnClick on this instance.
 */
public class SfListItemContentTopSearchBindingSw600dpImpl extends SfListItemContentTopSearchBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rl_image_layout is found by id and lands in slot 6 of the bindings array; slots 0
        // to 5 are filled from the views' binding tags during mapping.
        sViewsWithIds.put(R.id.rl_image_layout, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    // status bits
    private long mDirtyFlags = -1L;
    /**
     * Maps the inflated view tree into a seven-slot array (size 7 matches slots 0 to 6) and hands
     * it to the private constructor, which casts each slot to the view type the base class
     * expects.
     */
    public SfListItemContentTopSearchBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfListItemContentTopSearchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root ConstraintLayout, 1 the image, 2 to 5 the text views, 6 the
        // RelativeLayout found by id; the 0 passed before them is the observable field count,
        // which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            );
        // The binding tags are only needed to locate views during mapping, so they are cleared
        // once the references are stored.
        this.imageTitleMain.setTag(null);
        this.parentLayout.setTag(null);
        this.textViewDescription.setTag(null);
        this.tvContentTitle.setTag(null);
        this.tvContentType.setTag(null);
        this.tvModifyDate.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback19 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener and
        // fills every view, even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 is part of every update mask in executeBindings
                // (0x37, 0x22, 0x27, 0x32, 0x20), so it alone forces a complete rebind.
                mDirtyFlags = 0x20L;
        }
        // Schedules a pass rather than binding now, so several setter calls before the next frame
        // are merged into one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from construction, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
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
    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            // Bit 0x1 only reaches the image load, through mask 0x27 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding; this happens after the lock is released.
        notifyPropertyChanged(BR.picasso);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in every data mask, so a new item refreshes the image, all three texts
            // and the date line.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPlaceHolder(@Nullable android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
        synchronized(this) {
            // Bit 0x4 only reaches the image load, where the drawable is passed as the
            // placeholder.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeHolder);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x8 is in no update mask; the click handler reads mCallback when tapped, so a
            // new callback takes effect without any view change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x10 only reaches the date line (mask 0x32), because getSecondLineForContentPage
            // takes the context.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets a fresh bit
        // in mDirtyFlags and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // picasso
        com.squareup.picasso.Picasso picasso = mPicasso;
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        // placeHolder
        android.graphics.drawable.Drawable placeHolder = mPlaceHolder;
        // context
        android.content.Context context = mContext;
        // item.title
        java.lang.String itemTitle = null;
        // item.title == null
        boolean itemTitleNull = false;
        // item.subType
        java.lang.String itemSubType = null;
        // item.subType == null
        boolean itemSubTypeNull = false;
        // item.subDescription
        java.lang.String itemSubDescription = null;
        // item.subDescription == null
        boolean itemSubDescriptionNull = false;
        // item.imgUrl
        java.lang.String itemImgUrl = null;
        // item.getSecondLineForContentPage(context)
        java.lang.String itemSecondLineForContentPage = null;
        // item.getSecondLineForContentPage(context) == null
        boolean itemSecondLineForContentPageNull = false;
        // isValidString(item.getSecondLineForContentPage(context)) ? View.VISIBLE : View.GONE
        int tvModifyDateVisibility = 0;
        // item.subDescription == null ? "" : item.subDescription
        java.lang.String textViewDescriptionText = null;
        // item.title == null ? "" : item.title
        java.lang.String tvContentTitleText = null;
        // item.subType == null ? "" : item.subType
        java.lang.String tvContentTypeText = null;
        // item.getSecondLineForContentPage(context) == null ? "" : item.getSecondLineForContentPage(context)
        java.lang.String tvModifyDateText = null;

        // 0x37 groups the inputs of the image and the three item texts; e.g. after only setContext
        // the flags are 0x10, this block is entered, but neither inner mask 0x22 nor 0x27 matches,
        // so nothing is read here.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {

                    // With a null item the three strings stay null, which the ternaries further
                    // down turn into empty text.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subType
                        itemSubType = item.getSubType();
                        // read item.subDescription
                        itemSubDescription = item.getSubDescription();
                    }

                    // read item.title == null
                    itemTitleNull = (itemTitle) == (null);
                    // read item.subType == null
                    itemSubTypeNull = (itemSubType) == (null);
                    // read item.subDescription == null
                    itemSubDescriptionNull = (itemSubDescription) == (null);
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemTitleNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemSubTypeNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemSubDescriptionNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // The URL is read again when picasso, the placeholder or the item changes, since
            // setImageUrl receives all of them in one call.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (item != null) {
                        // read item.imgUrl
                        itemImgUrl = item.getImgUrl();
                    }
            }
        }
        // The date line depends on item and context together; with a null item the string stays
        // null and is shown as empty text.
        if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.getSecondLineForContentPage(context)
                    itemSecondLineForContentPage = item.getSecondLineForContentPage(context);
                }

                // read item.getSecondLineForContentPage(context) == null
                itemSecondLineForContentPageNull = (itemSecondLineForContentPage) == (null);
                // read isValidString(item.getSecondLineForContentPage(context))
                boolean itemSecondLineForContentPageValid = com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt.isValidString(itemSecondLineForContentPage);
            if ((dirtyFlags & 0x32L) != 0) {
                if (itemSecondLineForContentPageNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

                // read safeUnbox(isValidString(item.getSecondLineForContentPage(context)))
                boolean itemSecondLineForContentPageValidBoolean = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(itemSecondLineForContentPageValid));
            if ((dirtyFlags & 0x32L) != 0) {
                // VISIBLE when isValidString accepts the second line, otherwise GONE, so the row
                // drops the date line from layout instead of showing an empty view.
                if (itemSecondLineForContentPageValidBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

                // read itemSecondLineForContentPageValidBoolean ? View.VISIBLE : View.GONE
                tvModifyDateVisibility = (itemSecondLineForContentPageValidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Null strings become empty text so that text from an earlier bind is replaced rather than
        // left in place.
        if ((dirtyFlags & 0x22L) != 0) {

                // read item.title == null ? "" : item.title
                tvContentTitleText = (itemTitleNull) ? ("") : (itemTitle);
                // read item.subType == null ? "" : item.subType
                tvContentTypeText = (itemSubTypeNull) ? ("") : (itemSubType);
                // read item.subDescription == null ? "" : item.subDescription
                textViewDescriptionText = (itemSubDescriptionNull) ? ("") : (itemSubDescription);
        }
        // The date text follows the same null-to-empty rule, while its visibility comes only from
        // the isValidString result above.
        if ((dirtyFlags & 0x32L) != 0) {

                // read item.getSecondLineForContentPage(context) == null ? "" : item.getSecondLineForContentPage(context)
                tvModifyDateText = (itemSecondLineForContentPageNull) ? ("") : (itemSecondLineForContentPage);
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {
            // api target 1

            com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters.setImageUrl(this.imageTitleMain, itemImgUrl, picasso, getColorFromResource(imageTitleMain, R.color.systemgrey2), placeHolder);
        }
        // The listener object never changes, so it is attached only on passes that start from
        // invalidateAll, the first pass included.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.parentLayout.setOnClickListener(mCallback19);
        }
        // Only an item change or full invalidation reaches here; e.g. setItem leaves 0x2, and 0x2
        // & 0x22 = 0x2, so all three texts are set.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textViewDescription, textViewDescriptionText);
            TextViewBindingAdapter.setText(this.tvContentTitle, tvContentTitleText);
            TextViewBindingAdapter.setText(this.tvContentType, tvContentTypeText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvModifyDate, tvModifyDateText);
            // Text and visibility are updated in the same pass, so both always describe the same
            // second-line value.
            this.tvModifyDate.setVisibility(tvModifyDateVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;

        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // The row has a single listener with id 1, so sourceId is not checked; a null callback
        // makes the tap a no-op, and a null item is passed on as is.
        if (callbackJavaLangObjectNull) {

            callback.onItemClick(item);
        }
    }
}
