/*
 * Binds one event row of the top search results in the sw600dp layout: title, subtype, the month
 * and day of the event date, the start date, and a click on the whole row. Only the item setter
 * and the callback setter mark bits and request a rebind; the picasso, placeholder and context
 * setters just store their values. When the item bit (0x2) or the full-rebind bit (0x20) is set,
 * executeBindings reads the item, adds follow-up bits to its local copy for the date fields it
 * needs, and writes all five texts, using "" in place of any null. Clicking the row passes the
 * current item to the current callback.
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
 * Implements the click Listener so that the OnClickListener with source id 1, built in the
 * constructor, reaches _internalCallbackOnClick.
 */
public class SfListItemEventTopSearchBindingSw600dpImpl extends SfListItemEventTopSearchBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the date layout is found by its view id, at index 6 of the bindings array; the
        // other views are found by binding tag.
        sViewsWithIds.put(R.id.ll_date_layout, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // status bits
    private long mDirtyFlags = -1L;
    public SfListItemEventTopSearchBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects seven views, indices 0 to 6, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfListItemEventTopSearchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Has zero observable slots, since nothing in this row is watched for changes; this is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null // this layout has no textViewDescription
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.monthDate.setTag(null);
        this.monthMonth.setTag(null);
        this.parentLayout.setTag(null);
        this.tvContentTitle.setTag(null);
        this.tvContentType.setTag(null);
        this.tvModifyDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings fills every text and attaches the
        // row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 alone. It lies in both masks 0x22 and 0x20, which between them
                // reach every view this binding sets.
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
            // Returns false for an id this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
        // Picasso, placeholder and context are only stored. No bit is set and no rebind is
        // requested, so setting one does not update any view on its own.
        this.mPicasso = Picasso;
    }
    @Override
    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
        // Bit 0x2 triggers mask 0x22, so a new item rewrites all five texts.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPlaceHolder(@Nullable android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
    }
    @Override
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        // No mask below tests bit 0x8; the row click reads mCallback when it fires, so a new
        // callback applies from the next click.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. The follow-up bits added below go only into
        // this local copy, so they last for this pass alone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
        // item.title
        java.lang.String itemTitle = null;
        // item.title == null
        boolean itemTitleNull = false;
        // item.subType
        java.lang.String itemSubType = null;
        // item.subType == null
        boolean itemSubTypeNull = false;
        // item.getEventDateModel()
        com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel itemGetEventDateModel = null;
        // safeUnbox(item.getEventDateModel() != null)
        boolean itemGetEventDateModelNotNullBoolean = false;
        // item.getEventDateModel().startDate
        java.lang.String itemGetEventDateModelStartDate = null;
        // item.getEventDateModel().startDate == null
        boolean itemGetEventDateModelStartDateNull = false;
        // item.getEventDateModel().monthDate
        java.lang.String itemGetEventDateModelMonthDate = null;
        // MyUtility.getEventCalendarMonth(item.getEventDateModel().monthDate)
        java.lang.String eventCalendarMonth = null;
        // MyUtility.getEventCalendarMonth(item.getEventDateModel().monthDate) == null
        boolean eventCalendarMonthNull = false;
        // MyUtility.getEventCalendarDate(item.getEventDateModel().monthDate)
        java.lang.String eventCalendarDate = null;
        // MyUtility.getEventCalendarDate(item.getEventDateModel().monthDate) == null
        boolean eventCalendarDateNull = false;
        // item.title == null ? "" : item.title
        java.lang.String tvContentTitleText = null;
        // item.subType == null ? "" : item.subType
        java.lang.String tvContentTypeText = null;
        // itemGetEventDateModelNotNullBoolean ? eventCalendarMonth : ""
        java.lang.String monthMonthText = null;
        // itemGetEventDateModelNotNullBoolean ? eventCalendarDate : ""
        java.lang.String monthDateText = null;
        // itemGetEventDateModelNotNullBoolean ? item.getEventDateModel().startDate : ""
        java.lang.String tvModifyDateText = null;

        // On an item change or a full rebind, the item's title, subtype and date model are read.
        // With a null item all three stay null, and every text ends as "".
        if ((dirtyFlags & 0x22L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subType
                    itemSubType = item.getSubType();
                    // read item.getEventDateModel()
                    itemGetEventDateModel = item.getEventDateModel();
                }

                // read item.title == null
                itemTitleNull = (itemTitle) == (null);
                // read item.subType == null
                itemSubTypeNull = (itemSubType) == (null);
                // read item.getEventDateModel() != null
                boolean itemGetEventDateModelNotNull = (itemGetEventDateModel) != (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (itemTitleNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (itemSubTypeNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(item.getEventDateModel() != null)
                itemGetEventDateModelNotNullBoolean = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(itemGetEventDateModelNotNull));
            // With a date model, bits 0x200 (month), 0x800 (day) and 0x200000 (start date) request
            // the three date reads below. Without one, bits 0x100, 0x400 and 0x100000 are set
            // instead; none of the masks below include them, so the date reads are skipped.
            if ((dirtyFlags & 0x22L) != 0) {
                if (itemGetEventDateModelNotNullBoolean) {
                    dirtyFlags |= 0x200L | 0x800L | 0x200000L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L | 0x100000L;
                }
            }
        }

        // 0x200a00 combines the three date bits, so this block runs only in a pass that found a
        // date model, which is read from the item again here.
        if ((dirtyFlags & 0x200a00L) != 0) {

                if (item != null) {
                    // read item.getEventDateModel()
                    itemGetEventDateModel = item.getEventDateModel();
                }
            if ((dirtyFlags & 0x200000L) != 0) {

                    if (itemGetEventDateModel != null) {
                        // read item.getEventDateModel().startDate
                        itemGetEventDateModelStartDate = itemGetEventDateModel.getStartDate();
                    }

                    // read item.getEventDateModel().startDate == null
                    itemGetEventDateModelStartDateNull = (itemGetEventDateModelStartDate) == (null);
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (itemGetEventDateModelStartDateNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (itemGetEventDateModel != null) {
                        // read item.getEventDateModel().monthDate
                        itemGetEventDateModelMonthDate = itemGetEventDateModel.getMonthDate();
                    }
                // getEventCalendarMonth and getEventCalendarDate both take the same monthDate
                // string, and a null result from either is turned into "" further down.
                if ((dirtyFlags & 0x200L) != 0) {

                        // read MyUtility.getEventCalendarMonth(item.getEventDateModel().monthDate)
                        eventCalendarMonth = com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarMonth(itemGetEventDateModelMonthDate);
                        // read eventCalendarMonth == null
                        eventCalendarMonthNull = (eventCalendarMonth) == (null);
                    if ((dirtyFlags & 0x200L) != 0) {
                        if (eventCalendarMonthNull) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {

                        // read MyUtility.getEventCalendarDate(item.getEventDateModel().monthDate)
                        eventCalendarDate = com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarDate(itemGetEventDateModelMonthDate);
                        // read eventCalendarDate == null
                        eventCalendarDateNull = (eventCalendarDate) == (null);
                    if ((dirtyFlags & 0x800L) != 0) {
                        if (eventCalendarDateNull) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                }
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {

                // read item.title == null ? "" : item.title
                tvContentTitleText = (itemTitleNull) ? ("") : (itemTitle);
                // read item.subType == null ? "" : item.subType
                tvContentTypeText = (itemSubTypeNull) ? ("") : (itemSubType);
        }
        // Nulls from the date reads become "" here, before the texts are chosen, so a row with a
        // date model never gets a null date text.
        if ((dirtyFlags & 0x200L) != 0) {

                if (eventCalendarMonthNull) {
                    eventCalendarMonth = "";
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                if (itemGetEventDateModelStartDateNull) {
                    itemGetEventDateModelStartDate = "";
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (eventCalendarDateNull) {
                    eventCalendarDate = "";
                }
        }
        // For example, an item with a date model whose startDate is null gets "" for the start
        // date, while its month and day still come from monthDate. An item without a date model
        // gets "" for all three.
        if ((dirtyFlags & 0x22L) != 0) {

                // read itemGetEventDateModelNotNullBoolean ? eventCalendarMonth : ""
                monthMonthText = (itemGetEventDateModelNotNullBoolean) ? (eventCalendarMonth) : ("");
                // read itemGetEventDateModelNotNullBoolean ? eventCalendarDate : ""
                monthDateText = (itemGetEventDateModelNotNullBoolean) ? (eventCalendarDate) : ("");
                // read itemGetEventDateModelNotNullBoolean ? item.getEventDateModel().startDate : ""
                tvModifyDateText = (itemGetEventDateModelNotNullBoolean) ? (itemGetEventDateModelStartDate) : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.monthDate, monthDateText);
            // All five texts are written together on each item change or full rebind, including
            // any whose value did not change.
            TextViewBindingAdapter.setText(this.monthMonth, monthMonthText);
            TextViewBindingAdapter.setText(this.tvContentTitle, tvContentTitleText);
            TextViewBindingAdapter.setText(this.tvContentType, tvContentTypeText);
            TextViewBindingAdapter.setText(this.tvModifyDate, tvModifyDateText);
        }
        // The row listener is attached only on a full rebind and stays in place for later items,
        // because the click reads mItem and mCallback when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.parentLayout.setOnClickListener(mCallback2);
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
        // A click with no callback set does nothing. With a callback, the current item is passed,
        // which is null if no item was set.
        if (callbackJavaLangObjectNull) {

            callback.onItemClick(item);
        }
    }
}
