/*
 * Binds one search-result row for an event to its views. The row shows a day and a month worked
 * out from the record's start time, shows the record's name, and passes taps on the whole row to a
 * click listener. Each setter stores its variable, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits and updates only the views whose
 * inputs changed. The root's click listener is a wrapper that calls _internalCallbackOnClick,
 * which reads the current callback and record at the moment of the tap.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfListItemSearchTypeEventBindingImpl extends SfListItemSearchTypeEventBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. contentLayout and eventImageLayout are found by id and go
        // into slots 4 and 5 of the bindings array. Slots 0 to 3 hold the root and the three bound
        // text views, which mapBindings finds from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.eventImageLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    //-------------------------------------------------------------------
    // Constructors
    public SfListItemSearchTypeEventBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 to 3 are the bound text views, and 4 and 5 are the
        // id-mapped layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SfListItemSearchTypeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The casts fix which
        // slot feeds which view, so the slot indexes must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that identified these views in the layout.
        this.mboundView0.setTag(null);
        this.monthDate.setTag(null);
        this.monthMonth.setTag(null);
        this.textViewContentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Source id 1 is the value _internalCallbackOnClick receives. invalidateAll schedules the
        // first full binding, which is also when this listener is attached to the root.
        invalidateAll();
    }

    /**
     * The variable bits are 0x1 callback, 0x2 data and 0x4 context. Bit 0x8 sits above them and is
     * part of every mask in executeBindings, so a full invalidation refreshes every view. It
     * assigns rather than ORs, but because 0x8 already covers everything, no pending update is
     * lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
     */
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
     * Dispatches by BR id to the matching setter. Any id this layout does not declare returns
     * false, telling the caller the variable was not applied. A value of the wrong type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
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
     * Bit 0x1 matches no mask in executeBindings, so a new callback refreshes no view. It still
     * takes effect because the click handler reads mCallback at tap time.
     */
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of masks 0xe and 0xa, so a new record refreshes the date, the month and the
     * title.
     */
    public void setData(@Nullable com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0xe. A new context recomputes the date and month text but
     * leaves the title as it is.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A setter that runs while the views are
     * being updated therefore marks its bit for the next pass instead of losing it.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search data = mData;
        android.content.Context context = mContext;

        java.lang.String eventCalendarMonth2TimeAgodata = null;
        java.lang.String selectAllEventViewModelGetEventImageJavaLangStringNullGetName = null;
        java.lang.String eventCalendarMonth2TimeAgodataStartsAt = null;
        java.lang.String eventCalendarDate = null;
        boolean selectAllEventViewModelGetEventImageJavaLangStringNull = false;
        java.lang.String eventCalendarDateJavaLangStringNullJavaLangStringEventCalendarDate = null;
        java.lang.String eventCalendarMonth2TimeAgodataJavaLangStringNullJavaLangStringEventCalendarMonth2TimeAgodata = null;
        boolean eventCalendarMonth2TimeAgodataJavaLangStringNull = false;
        boolean eventCalendarDateJavaLangStringNull = false;

        // Example: after setContext alone the snapshot is 0x4. 0x4 & 0xe is non-zero, so the date
        // and month are recomputed; 0x4 & 0xa is zero, so the title keeps its text. With a null
        // record, startsAt stays null and is still passed to MyUtility along with the context.
        if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.startsAt
                    eventCalendarMonth2TimeAgodataStartsAt = data.getStartsAt();
                }


                // read com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarMonth(data.startsAt, false, context)
                eventCalendarMonth2TimeAgodata = com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarMonth(eventCalendarMonth2TimeAgodataStartsAt, false, context);
                // read com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarDate(data.startsAt, false, context)
                eventCalendarDate = com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarDate(eventCalendarMonth2TimeAgodataStartsAt, false, context);
                // read (eventCalendarMonth2TimeAgodata) == (null)
                eventCalendarMonth2TimeAgodataJavaLangStringNull = (eventCalendarMonth2TimeAgodata) == (null);
                // read (eventCalendarDate) == (null)
                eventCalendarDateJavaLangStringNull = (eventCalendarDate) == (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(eventCalendarMonth2TimeAgodata  == null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(eventCalendarDate  == null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only the record bit and the full-invalidate bit affect the title, which comes from the
        // record's name.
        if ((dirtyFlags & 0xaL) != 0) {


                if (data != null) {
                    // read data.name
                    selectAllEventViewModelGetEventImageJavaLangStringNullGetName = data.getName();
                }


                // read (selectAllEventViewModelGetEventImageJavaLangStringNullGetName) == (null)
                selectAllEventViewModelGetEventImageJavaLangStringNull = (selectAllEventViewModelGetEventImageJavaLangStringNullGetName) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectAllEventViewModelGetEventImageJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // A null date or month string becomes an empty string, so setText always receives a
        // non-null value and a reused row loses its old text.
        if ((dirtyFlags & 0xeL) != 0) {
                // read eventCalendarMonth2TimeAgodataJavaLangStringNull ? ("") : (eventCalendarMonth2TimeAgodata)
                eventCalendarMonth2TimeAgodataJavaLangStringNullJavaLangStringEventCalendarMonth2TimeAgodata = ((eventCalendarMonth2TimeAgodataJavaLangStringNull) ? ("") : (eventCalendarMonth2TimeAgodata));
                // read eventCalendarDateJavaLangStringNull ? ("") : (eventCalendarDate)
                eventCalendarDateJavaLangStringNullJavaLangStringEventCalendarDate = ((eventCalendarDateJavaLangStringNull) ? ("") : (eventCalendarDate));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read selectAllEventViewModelGetEventImageJavaLangStringNull ? ("") : (selectAllEventViewModelGetEventImageJavaLangStringNullGetName)
                selectAllEventViewModelGetEventImageJavaLangStringNullGetName = ((selectAllEventViewModelGetEventImageJavaLangStringNull) ? ("") : (selectAllEventViewModelGetEventImageJavaLangStringNullGetName));
        }
        // The row listener is attached only on a full invalidation, which the constructor triggers
        // once. Later setter calls never touch it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.monthDate, eventCalendarDateJavaLangStringNullJavaLangStringEventCalendarDate);
            TextViewBindingAdapter.setText(this.monthMonth, eventCalendarMonth2TimeAgodataJavaLangStringNullJavaLangStringEventCalendarMonth2TimeAgodata);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.textViewContentTitle, selectAllEventViewModelGetEventImageJavaLangStringNullGetName);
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



        // A tap on the root arrives here through mCallback18 with source id 1. The current mData
        // is passed on even if it is null. With no callback set, the tap does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onItemClick(data);
        }
    }
}
