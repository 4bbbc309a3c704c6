/*
 * Keeps the organizers and attending sections of an event screen in step with a PageViewModel's
 * five LiveData values. Each LiveData is registered under its own local field slot (0 to 4). A
 * change to one of them sets the matching dirty bit through onFieldChange. executeBindings later
 * reads only the values whose own bit is set, or whose group also has the view-model bit 0x20 or
 * the full-refresh bit 0x40 set. For each list, the section is shown when the list has any entry,
 * and its "show all" view only when it has more than eight; headings and brand colour are copied
 * straight from their LiveData.
 */
package com.oblalin.aurora.zeus.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.contentdetail.models.Attending;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfOrganizer;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import java.util.List;

public class FragmentEventAuthorOrganizersBindingImpl extends FragmentEventAuthorOrganizersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; the numbers are their slots in the array
     * built by mapBindings, so 7 and 8 (the two frame layouts) must stay inside the nine slots the
     * constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.listOrganizersFrameLayout, 7);
        sViewsWithIds.put(R.id.listAttendingFrameLayout, 8);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView4;

    public FragmentEventAuthorOrganizersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into a nine-slot array (indexes 0 to 8), which the private
        // constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEventAuthorOrganizersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, one per LiveData handled in onFieldChange;
        // adding a watched LiveData means growing this count and the slot ids used there together.
        super(bindingComponent, root, 5
            , (CustomTextView_Regular) bindings[5]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (CustomTextView_Regular) bindings[2]
            , (CustomTextView_Regular) bindings[6]
            , (CustomTextView_Regular) bindings[3]
            );
        // Clearing each tag removes the marker the layout carried so that mapBindings could find
        // the view.
        this.attandingTextViewCount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.organizersTextViewCount.setTag(null);
        this.showallTextViewAttanding.setTag(null);
        this.showallTextViewOrganizers.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view even before a model is set;
        // with no model every list counts as empty, so both sections start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x40 is part of every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by LiveData changes that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eventOrganizerAttending variable is accepted; any other id leaves state
        // untouched and returns false so the caller can tell it was not handled.
        if (BR.eventOrganizerAttending == variableId) {
            setEventOrganizerAttending((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventOrganizerAttending(@Nullable PageViewModel EventOrganizerAttending) {
        this.mEventOrganizerAttending = EventOrganizerAttending;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new model (or null) makes the next pass reread
            // all five LiveData and move each slot's registration to the new model's instances.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding's own bindable property about the new model;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.eventOrganizerAttending);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so these case numbers must
        // match those slots; each handler's bit matches the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeEventOrganizerAttendingAttendingListObserver((MutableLiveData<List<Attending>>) object, fieldId);
            case 1 :
                return onChangeEventOrganizerAttendingOrganizerListObserver((MutableLiveData<List<ListOfOrganizer>>) object, fieldId);
            case 2 :
                return onChangeEventOrganizerAttendingBrandColorTextview((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeEventOrganizerAttendingOrganizerHeadingTextView((MutableLiveData<Spanned>) object, fieldId);
            case 4 :
                return onChangeEventOrganizerAttendingAttendingHeadingTextView((MutableLiveData<Spanned>) object, fieldId);
        }
        // A slot with no handler reports no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeEventOrganizerAttendingAttendingListObserver(MutableLiveData<List<Attending>> EventOrganizerAttendingAttendingListObserver, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the base class a
        // rebind is needed, while false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventOrganizerAttendingOrganizerListObserver(MutableLiveData<List<ListOfOrganizer>> EventOrganizerAttendingOrganizerListObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventOrganizerAttendingBrandColorTextview(MutableLiveData<Integer> EventOrganizerAttendingBrandColorTextview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventOrganizerAttendingOrganizerHeadingTextView(MutableLiveData<Spanned> EventOrganizerAttendingOrganizerHeadingTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventOrganizerAttendingAttendingHeadingTextView(MutableLiveData<Spanned> EventOrganizerAttendingAttendingHeadingTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes arriving while this pass runs set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer eventOrganizerAttendingBrandColorTextviewJavaLangObjectNull = null;
        Spanned eventOrganizerAttendingAttendingHeadingTextViewJavaLangObjectNull = null;
        Spanned eventOrganizerAttendingOrganizerHeadingTextViewJavaLangObjectNull = null;
        int eventOrganizerAttendingOrganizersContainerVisibility = 0;
        int eventOrganizerAttendingOrganizersShowAllVisibility = 0;
        int eventOrganizerAttendingAttendingsContainerVisibility = 0;
        int eventOrganizerAttendingAttendingsShowAllVisibility = 0;
        int eventOrganizerAttendingAttendingListObserverSize = 0;
        int eventOrganizerAttendingOrganizerListObserverSize = 0;
        boolean eventOrganizerAttendingAttendingListObserverSizeGreaterThan8 = false;
        boolean eventOrganizerAttendingAttendingListObserverSizeGreaterThan0 = false;
        boolean eventOrganizerAttendingOrganizerListObserverSizeGreaterThan8 = false;
        boolean eventOrganizerAttendingOrganizerListObserverSizeGreaterThan0 = false;
        List<Attending> eventOrganizerAttendingAttendingListObserverJavaUtilListComOblalinAuroraZeusContentDetailModelsAttending = null;
        List<ListOfOrganizer> eventOrganizerAttendingOrganizerListObserverJavaUtilListComOblalinAuroraZeusModelContentDetailsContentDetailListOfOrganizer = null;
        PageViewModel eventOrganizerAttending = mEventOrganizerAttending;
        LiveData<Spanned> eventOrganizerAttendingAttendingHeadingTextView = null;
        LiveData<Spanned> eventOrganizerAttendingOrganizerHeadingTextView = null;
        LiveData<List<Attending>> eventOrganizerAttendingAttendingListObserver1 = null;
        LiveData<List<ListOfOrganizer>> eventOrganizerAttendingOrganizerListObserver1 = null;
        LiveData<Integer> eventOrganizerAttendingBrandColorTextview = null;

        // 0x7f covers bits 0 to 6, the only bits set from outside this method; with none set
        // nothing is read, and every write below is skipped as well, since each write guard uses
        // one of the same masks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the attending list bit 0x1 with the model bit 0x20 and the
            // full-refresh bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (eventOrganizerAttending != null) {
                        // read eventOrganizerAttending.attendingListObserver
                        eventOrganizerAttendingAttendingListObserver1 = eventOrganizerAttending.getAttendingListObserver();
                    }
                    // Ties slot 0 to the current LiveData, or to nothing when the model is null,
                    // so later changes to it arrive in onFieldChange with id 0.
                    updateLiveDataRegistration(0, eventOrganizerAttendingAttendingListObserver1);

                if (eventOrganizerAttendingAttendingListObserver1 != null) {
                    // read eventOrganizerAttending.attendingListObserver.getValue()
                    eventOrganizerAttendingAttendingListObserverJavaUtilListComOblalinAuroraZeusContentDetailModelsAttending = eventOrganizerAttendingAttendingListObserver1.getValue();
                }


                // A null model, null LiveData, null list and empty list all leave the size at 0,
                // so each of them hides the attending section.
                if (eventOrganizerAttendingAttendingListObserverJavaUtilListComOblalinAuroraZeusContentDetailModelsAttending != null) {
                    // read eventOrganizerAttending.attendingListObserver.getValue().size()
                    eventOrganizerAttendingAttendingListObserverSize = eventOrganizerAttendingAttendingListObserverJavaUtilListComOblalinAuroraZeusContentDetailModelsAttending.size();
                }


                // read eventOrganizerAttending.attendingListObserver.getValue().size() > 8
                eventOrganizerAttendingAttendingListObserverSizeGreaterThan8 = (eventOrganizerAttendingAttendingListObserverSize) > (8);
                // read eventOrganizerAttending.attendingListObserver.getValue().size() > 0
                eventOrganizerAttendingAttendingListObserverSizeGreaterThan0 = (eventOrganizerAttendingAttendingListObserverSize) > (0);
                // Records the outcome of each size test in bits 13/14 and 9/10 of the local copy,
                // as named in the flag mapping; these bits are set only on the local variable,
                // never on mDirtyFlags.
                if((dirtyFlags & 0x61L) != 0) {
                    if(eventOrganizerAttendingAttendingListObserverSizeGreaterThan8) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(eventOrganizerAttendingAttendingListObserverSizeGreaterThan0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // Worked example: 9 attendees give size 9, so the section and its show-all
                        // view are both VISIBLE; exactly 8 shows the section but leaves show-all
                        // GONE; 0 makes both GONE.
                        eventOrganizerAttendingAttendingsShowAllVisibility = ((eventOrganizerAttendingAttendingListObserverSizeGreaterThan8) ? (View.VISIBLE) : (View.GONE));
                        eventOrganizerAttendingAttendingsContainerVisibility = ((eventOrganizerAttendingAttendingListObserverSizeGreaterThan0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x62 combines the organizer list bit 0x2 with 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (eventOrganizerAttending != null) {
                        // read eventOrganizerAttending.organizerListObserver
                        eventOrganizerAttendingOrganizerListObserver1 = eventOrganizerAttending.getOrganizerListObserver();
                    }
                    // Slot 1 ties the organizer list LiveData to onFieldChange case 1.
                    updateLiveDataRegistration(1, eventOrganizerAttendingOrganizerListObserver1);

                if (eventOrganizerAttendingOrganizerListObserver1 != null) {
                    // read eventOrganizerAttending.organizerListObserver.getValue()
                    eventOrganizerAttendingOrganizerListObserverJavaUtilListComOblalinAuroraZeusModelContentDetailsContentDetailListOfOrganizer = eventOrganizerAttendingOrganizerListObserver1.getValue();
                }


                // Same rule as the attending list: a null or missing list keeps the size at 0.
                if (eventOrganizerAttendingOrganizerListObserverJavaUtilListComOblalinAuroraZeusModelContentDetailsContentDetailListOfOrganizer != null) {
                    // read eventOrganizerAttending.organizerListObserver.getValue().size()
                    eventOrganizerAttendingOrganizerListObserverSize = eventOrganizerAttendingOrganizerListObserverJavaUtilListComOblalinAuroraZeusModelContentDetailsContentDetailListOfOrganizer.size();
                }


                // read eventOrganizerAttending.organizerListObserver.getValue().size() > 8
                eventOrganizerAttendingOrganizerListObserverSizeGreaterThan8 = (eventOrganizerAttendingOrganizerListObserverSize) > (8);
                // read eventOrganizerAttending.organizerListObserver.getValue().size() > 0
                eventOrganizerAttendingOrganizerListObserverSizeGreaterThan0 = (eventOrganizerAttendingOrganizerListObserverSize) > (0);
                // Organizer outcomes go into bits 11/12 and 7/8 of the local copy.
                if((dirtyFlags & 0x62L) != 0) {
                    if(eventOrganizerAttendingOrganizerListObserverSizeGreaterThan8) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(eventOrganizerAttendingOrganizerListObserverSizeGreaterThan0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // Same thresholds as for attendees: more than 8 organizers shows show-all,
                        // and at least 1 shows the section.
                        eventOrganizerAttendingOrganizersShowAllVisibility = ((eventOrganizerAttendingOrganizerListObserverSizeGreaterThan8) ? (View.VISIBLE) : (View.GONE));
                        eventOrganizerAttendingOrganizersContainerVisibility = ((eventOrganizerAttendingOrganizerListObserverSizeGreaterThan0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x64 combines the brand colour bit 0x4 with 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (eventOrganizerAttending != null) {
                        // read eventOrganizerAttending.brandColorTextview
                        eventOrganizerAttendingBrandColorTextview = eventOrganizerAttending.getBrandColorTextview();
                    }
                    // Slot 2 ties the brand colour LiveData to onFieldChange case 2.
                    updateLiveDataRegistration(2, eventOrganizerAttendingBrandColorTextview);


                // The colour stays null when the model or LiveData is null or holds no value, and
                // that null is then passed to setBrandColor.
                if (eventOrganizerAttendingBrandColorTextview != null) {
                    // read eventOrganizerAttending.brandColorTextview.getValue()
                    eventOrganizerAttendingBrandColorTextviewJavaLangObjectNull = eventOrganizerAttendingBrandColorTextview.getValue();
                }
            }
            // 0x68 combines the organizer heading bit 0x8 with 0x20 and 0x40; slot 3 follows.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (eventOrganizerAttending != null) {
                        // read eventOrganizerAttending.organizerHeadingTextView
                        eventOrganizerAttendingOrganizerHeadingTextView = eventOrganizerAttending.getOrganizerHeadingTextView();
                    }
                    updateLiveDataRegistration(3, eventOrganizerAttendingOrganizerHeadingTextView);


                if (eventOrganizerAttendingOrganizerHeadingTextView != null) {
                    // read eventOrganizerAttending.organizerHeadingTextView.getValue()
                    eventOrganizerAttendingOrganizerHeadingTextViewJavaLangObjectNull = eventOrganizerAttendingOrganizerHeadingTextView.getValue();
                }
            }
            // 0x70 combines the attending heading bit 0x10 with 0x20 and 0x40; slot 4 follows.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (eventOrganizerAttending != null) {
                        // read eventOrganizerAttending.attendingHeadingTextView
                        eventOrganizerAttendingAttendingHeadingTextView = eventOrganizerAttending.getAttendingHeadingTextView();
                    }
                    updateLiveDataRegistration(4, eventOrganizerAttendingAttendingHeadingTextView);


                if (eventOrganizerAttendingAttendingHeadingTextView != null) {
                    // read eventOrganizerAttending.attendingHeadingTextView.getValue()
                    eventOrganizerAttendingAttendingHeadingTextViewJavaLangObjectNull = eventOrganizerAttendingAttendingHeadingTextView.getValue();
                }
            }
        }
        // All view writes come after all reads, and each uses the same mask as its read block, so
        // a view is touched only when its source may have changed; the attending heading goes into
        // attandingTextViewCount.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.attandingTextViewCount, eventOrganizerAttendingAttendingHeadingTextViewJavaLangObjectNull);
        }
        // mboundView1 is the organizers container, toggled together with its show-all view.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView1.setVisibility(eventOrganizerAttendingOrganizersContainerVisibility);
            this.showallTextViewOrganizers.setVisibility(eventOrganizerAttendingOrganizersShowAllVisibility);
        }
        // mboundView4 is the attending container, toggled together with its show-all view.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(eventOrganizerAttendingAttendingsContainerVisibility);
            this.showallTextViewAttanding.setVisibility(eventOrganizerAttendingAttendingsShowAllVisibility);
        }
        // The organizer heading goes into organizersTextViewCount.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.organizersTextViewCount, eventOrganizerAttendingOrganizerHeadingTextViewJavaLangObjectNull);
        }
        // A single colour value is applied to both show-all views, so any change to
        // brandColorTextview recolours both.
        if ((dirtyFlags & 0x64L) != 0) {

            PageViewModelKt.setBrandColor(this.showallTextViewAttanding, eventOrganizerAttendingBrandColorTextviewJavaLangObjectNull);
            PageViewModelKt.setBrandColor(this.showallTextViewOrganizers, eventOrganizerAttendingBrandColorTextviewJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventOrganizerAttending.attendingListObserver
        flag 1 (0x2L): eventOrganizerAttending.organizerListObserver
        flag 2 (0x4L): eventOrganizerAttending.brandColorTextview
        flag 3 (0x8L): eventOrganizerAttending.organizerHeadingTextView
        flag 4 (0x10L): eventOrganizerAttending.attendingHeadingTextView
        flag 5 (0x20L): eventOrganizerAttending
        flag 6 (0x40L): null
        flag 7 (0x80L): eventOrganizerAttending.organizerListObserver.size > 0 is false
        flag 8 (0x100L): eventOrganizerAttending.organizerListObserver.size > 0 is true
        flag 9 (0x200L): eventOrganizerAttending.attendingListObserver.size > 0 is false
        flag 10 (0x400L): eventOrganizerAttending.attendingListObserver.size > 0 is true
        flag 11 (0x800L): eventOrganizerAttending.organizerListObserver.size > 8 is false
        flag 12 (0x1000L): eventOrganizerAttending.organizerListObserver.size > 8 is true
        flag 13 (0x2000L): eventOrganizerAttending.attendingListObserver.size > 8 is false
        flag 14 (0x4000L): eventOrganizerAttending.attendingListObserver.size > 8 is true
    flag mapping end*/
}
