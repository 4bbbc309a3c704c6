/*
 * Keeps the event date, month, time-zone, location and arrow views in step with six
 * MutableLiveData properties of the PageViewModel set as the eventTimeLocation variable. Each
 * property owns one dirty bit, 0x1 to 0x20. The model itself owns 0x40, and a full invalidation
 * owns 0x80. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * later snapshots and clears the bits, re-reads only the properties whose bits are set, moves
 * observers onto the current LiveData objects and writes the affected views. Every method that
 * touches the shared field mDirtyFlags does so under the binding's own lock.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Bound views are split between this class (mboundView3, 4 and 6) and the superclass (monthDate,
 * monthMonth and rightArrowLocationImageView).
 */
public class FragmentEventTimeLocationBindingImpl extends FragmentEventTimeLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views that are never written here appear in this table, at slots 7 to 10.
        // Slots 0 to 6 hold the root and the six views that executeBindings writes.
        sViewsWithIds.put(R.id.event_date_timezone, 7);
        sViewsWithIds.put(R.id.event_day_month_layout, 8);
        sViewsWithIds.put(R.id.eventLocationView, 9);
        sViewsWithIds.put(R.id.locationImageView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows eventTimeDateTimezone. Because the value is a Spanned, it can carry styling into the
     * view.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular mboundView3;
    /**
     * Shows eventLocation.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView4;
    /**
     * Only its visibility is bound: GONE while a cover image URL is present, VISIBLE otherwise.
     */
    @NonNull
    private final android.view.View mboundView6;

    // OnChangeLiveData
    private static final int INDEX_EVENTTIMELOCATION_MONTHMONTHOBSERVER = 3;
    /**
     * Each index is both the slot used with updateLiveDataRegistration and the case in
     * onFieldChange. Index n corresponds to dirty bit 1 << n; for example, index 4 sets 0x10.
     */
    private static final int INDEX_EVENTTIMELOCATION_EVENTTIMEDATETIMEZONE = 4;
    private static final int INDEX_EVENTTIMELOCATION_TITLEBARCOVERIMAGEURL = 2;
    private static final int INDEX_EVENTTIMELOCATION_EVENTLOCATION = 1;
    private static final int INDEX_EVENTTIMELOCATION_EVENTARROWVISIBILITY = 0;
    private static final int INDEX_EVENTTIMELOCATION_MONTHDATEOBSERVER = 5;

    public FragmentEventTimeLocationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills 11 slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEventTimeLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 6 is the number of LiveData slots the base class reserves, matching indexes 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags on the root and bound views that mapBindings used to locate them.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.monthDate.setTag(null);
        this.monthMonth.setTag(null);
        this.rightArrowLocationImageView.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no model. That pass sets both text views and the month
        // views to null and shows mboundView6. It also gives the arrow visibility 0, which is
        // View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidation bit, and every mask in executeBindings includes it, so
                // all six properties are re-read. Assigning rather than OR-ing drops pending bits,
                // but 0x80 already covers them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter call or
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets callers that only know the BR id set the model; the cast throws ClassCastException
        // for an object that is not a PageViewModel.
        if (BR.eventTimeLocation == variableId) {
            setEventTimeLocation((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            // Any other id is rejected and the value ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventTimeLocation(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel EventTimeLocation) {
        this.mEventTimeLocation = EventTimeLocation;
        synchronized(this) {
            // Setting the model, even to null or the same instance, marks 0x40. Every mask
            // includes that bit, so all six properties are re-read and their observers move to the
            // new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners registered on this binding for BR.eventTimeLocation.
        notifyPropertyChanged(BR.eventTimeLocation);
        // The rebind is scheduled, not run inside this call, so several changes in a row fold into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so the switch picks the
        // handler for the LiveData that fired. The cast matches the type registered at that index.
        switch (localFieldId) {
            case INDEX_EVENTTIMELOCATION_EVENTARROWVISIBILITY :
                return onChangeEventTimeLocationEventArrowVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_EVENTTIMELOCATION_EVENTLOCATION :
                return onChangeEventTimeLocationEventLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_EVENTTIMELOCATION_TITLEBARCOVERIMAGEURL :
                return onChangeEventTimeLocationTitlebarCoverImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_EVENTTIMELOCATION_MONTHMONTHOBSERVER :
                return onChangeEventTimeLocationMonthMonthObserver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_EVENTTIMELOCATION_EVENTTIMEDATETIMEZONE :
                return onChangeEventTimeLocationEventTimeDateTimezone((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case INDEX_EVENTTIMELOCATION_MONTHDATEOBSERVER :
                return onChangeEventTimeLocationMonthDateObserver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown index returns false, so the base class requests no rebind.
        return false;
    }
    private boolean onChangeEventTimeLocationEventArrowVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> EventTimeLocationEventArrowVisibility, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks the bit. Returning true
        // tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventTimeLocationEventLocation(androidx.lifecycle.MutableLiveData<java.lang.String> EventTimeLocationEventLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4; only the mboundView6 visibility depends on it.
     */
    private boolean onChangeEventTimeLocationTitlebarCoverImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> EventTimeLocationTitlebarCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventTimeLocationMonthMonthObserver(androidx.lifecycle.MutableLiveData<java.lang.String> EventTimeLocationMonthMonthObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventTimeLocationEventTimeDateTimezone(androidx.lifecycle.MutableLiveData<android.text.Spanned> EventTimeLocationEventTimeDateTimezone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventTimeLocationMonthDateObserver(androidx.lifecycle.MutableLiveData<java.lang.String> EventTimeLocationMonthDateObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock: a change arriving while views are being written
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> eventTimeLocationEventArrowVisibility = null;
        java.lang.Integer eventTimeLocationEventArrowVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventTimeLocationEventLocation = null;
        java.lang.String eventTimeLocationEventLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventTimeLocationTitlebarCoverImageUrl = null;
        java.lang.String eventTimeLocationTitlebarCoverImageUrlGetValue = null;
        boolean eventTimeLocationTitlebarCoverImageUrlGetValueNotNull = false;
        int eventTimeLocationTitlebarCoverImageUrlViewGONEViewVISIBLE = 0;
        // Read once into a local, so the whole pass works from a single model reference.
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel eventTimeLocation = mEventTimeLocation;
        int eventTimeLocationEventArrowVisibilityBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventTimeLocationMonthMonthObserver = null;
        java.lang.String eventTimeLocationMonthMonthObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> eventTimeLocationEventTimeDateTimezone = null;
        android.text.Spanned eventTimeLocationEventTimeDateTimezoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventTimeLocationMonthDateObserver = null;
        java.lang.String eventTimeLocationMonthDateObserverGetValue = null;

        // 0xff covers bits 0 to 7; the branch bits 0x100 and 0x200 alone never cause a read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: runs on full invalidation, a model change, or when the
            // arrow LiveData fired.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.eventArrowVisibility
                        eventTimeLocationEventArrowVisibility = eventTimeLocation.getEventArrowVisibility();
                    }
                    // Registering a null LiveData still clears any observer left at this index
                    // from the previous model, so an old model stops driving the view.
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_EVENTARROWVISIBILITY, eventTimeLocationEventArrowVisibility);


                    // A null model, LiveData or value all become 0 through safeUnbox, and 0 is
                    // View.VISIBLE, so the arrow shows until the model says otherwise.
                    if (eventTimeLocationEventArrowVisibility != null) {
                        // read eventTimeLocation.eventArrowVisibility.getValue()
                        eventTimeLocationEventArrowVisibilityGetValue = eventTimeLocationEventArrowVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(eventTimeLocation.eventArrowVisibility.getValue())
                    eventTimeLocationEventArrowVisibilityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(eventTimeLocationEventArrowVisibilityGetValue);
            }
            // 0xc2: event location text, bit 0x2 plus the shared model and invalidation bits.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.eventLocation
                        eventTimeLocationEventLocation = eventTimeLocation.getEventLocation();
                    }
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_EVENTLOCATION, eventTimeLocationEventLocation);


                    if (eventTimeLocationEventLocation != null) {
                        // read eventTimeLocation.eventLocation.getValue()
                        eventTimeLocationEventLocationGetValue = eventTimeLocationEventLocation.getValue();
                    }
            }
            // 0xc4: the cover image URL feeds only a visibility, not an image.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.titlebarCoverImageUrl
                        eventTimeLocationTitlebarCoverImageUrl = eventTimeLocation.getTitlebarCoverImageUrl();
                    }
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_TITLEBARCOVERIMAGEURL, eventTimeLocationTitlebarCoverImageUrl);


                    if (eventTimeLocationTitlebarCoverImageUrl != null) {
                        // read eventTimeLocation.titlebarCoverImageUrl.getValue()
                        eventTimeLocationTitlebarCoverImageUrlGetValue = eventTimeLocationTitlebarCoverImageUrl.getValue();
                    }


                    // read eventTimeLocation.titlebarCoverImageUrl.getValue() != null
                    eventTimeLocationTitlebarCoverImageUrlGetValueNotNull = (eventTimeLocationTitlebarCoverImageUrlGetValue) != (null);
                    if ((dirtyFlags & 0xc4L) != 0) {
                        // mark which branch of the visibility condition was taken
                        if (eventTimeLocationTitlebarCoverImageUrlGetValueNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // The test is inverted: a non-null URL hides mboundView6, while a null URL or
                    // a missing model shows it. An empty string is still non-null and hides it.
                    eventTimeLocationTitlebarCoverImageUrlViewGONEViewVISIBLE = ((eventTimeLocationTitlebarCoverImageUrlGetValueNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc8: month text, bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.monthMonthObserver
                        eventTimeLocationMonthMonthObserver = eventTimeLocation.getMonthMonthObserver();
                    }
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_MONTHMONTHOBSERVER, eventTimeLocationMonthMonthObserver);


                    if (eventTimeLocationMonthMonthObserver != null) {
                        // read eventTimeLocation.monthMonthObserver.getValue()
                        eventTimeLocationMonthMonthObserverGetValue = eventTimeLocationMonthMonthObserver.getValue();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10: time-zone text.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.eventTimeDateTimezone
                        eventTimeLocationEventTimeDateTimezone = eventTimeLocation.getEventTimeDateTimezone();
                    }
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_EVENTTIMEDATETIMEZONE, eventTimeLocationEventTimeDateTimezone);


                    if (eventTimeLocationEventTimeDateTimezone != null) {
                        // read eventTimeLocation.eventTimeDateTimezone.getValue()
                        eventTimeLocationEventTimeDateTimezoneGetValue = eventTimeLocationEventTimeDateTimezone.getValue();
                    }
            }
            // 0xe0: day text, bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (eventTimeLocation != null) {
                        // read eventTimeLocation.monthDateObserver
                        eventTimeLocationMonthDateObserver = eventTimeLocation.getMonthDateObserver();
                    }
                    updateLiveDataRegistration(INDEX_EVENTTIMELOCATION_MONTHDATEOBSERVER, eventTimeLocationMonthDateObserver);


                    if (eventTimeLocationMonthDateObserver != null) {
                        // read eventTimeLocation.monthDateObserver.getValue()
                        eventTimeLocationMonthDateObserverGetValue = eventTimeLocationMonthDateObserver.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view is written only in a pass that
        // computed its value; otherwise the locals still hold their defaults. After eventLocation
        // alone fires (0x2), only mboundView4 is updated.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, eventTimeLocationEventTimeDateTimezoneGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, eventTimeLocationEventLocationGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Set only under 0xc4, the mask that computed the value.
            this.mboundView6.setVisibility(eventTimeLocationTitlebarCoverImageUrlViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.monthDate, eventTimeLocationMonthDateObserverGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.monthMonth, eventTimeLocationMonthMonthObserverGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setVisibility takes the model's raw int, so the LiveData must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.rightArrowLocationImageView.setVisibility(eventTimeLocationEventArrowVisibilityBoxLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventTimeLocation.eventArrowVisibility
        flag 1 (0x2L): eventTimeLocation.eventLocation
        flag 2 (0x4L): eventTimeLocation.titlebarCoverImageUrl
        flag 3 (0x8L): eventTimeLocation.monthMonthObserver
        flag 4 (0x10L): eventTimeLocation.eventTimeDateTimezone
        flag 5 (0x20L): eventTimeLocation.monthDateObserver
        flag 6 (0x40L): eventTimeLocation
        flag 7 (0x80L): null
        flag 8 (0x100L): eventTimeLocation.titlebarCoverImageUrl.getValue() != null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): eventTimeLocation.titlebarCoverImageUrl.getValue() != null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
