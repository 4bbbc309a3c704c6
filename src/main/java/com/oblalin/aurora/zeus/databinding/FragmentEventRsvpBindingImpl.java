/*
 * Keeps the RSVP panel in step with ten LiveData fields of a PageViewModel. setEventRsvpModel sets
 * bit 0x400, invalidateAll sets 0x800, and each onChange handler sets the single bit of its
 * LiveData when that LiveData changes. executeBindings takes and clears mDirtyFlags under the
 * lock. For each LiveData whose own bit, the model bit or the invalidate bit is set, it
 * re-registers the observer on the current model's LiveData, reads the value and writes it to one
 * or more views. The flag mapping at the end of the class lists which bit belongs to which
 * LiveData.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the RSVP panel of a PageViewModel to this layout: attending and capacity, the due date, the full or passed message, the Yes/No/Maybe tabs with the chosen one marked, and the note's question row, shown only while the answer is yes.
 */
public class FragmentEventRsvpBindingImpl extends FragmentEventRsvpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imageViewArrow and rsvpAnswerTextViewDummy are looked up by id, in slots 12 and 13;
        // slot 0 is the root, and slots 1 to 11 hold the views that take bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewArrow, 12);
        sViewsWithIds.put(R.id.rsvpAnswerTextViewDummy, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The LinearLayout in slot 4, whose visibility follows rsvpLayoutYesNo; it has no public
     * field, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    // OnChangeLiveData
    private static final int INDEX_EVENTRSVPMODEL_RSVPLAYOUT = 0;
    /**
     * Each index n names one LiveData slot and pairs with dirty bit 1 << n; for example
     * INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE is 7, and its handler sets 0x80.
     */
    private static final int INDEX_EVENTRSVPMODEL_RSVPLAYOUTYESNO = 1;
    private static final int INDEX_EVENTRSVPMODEL_MAYBEVISIBLITY = 2;
    private static final int INDEX_EVENTRSVPMODEL_YESLAYOUTOBSERVER = 3;
    private static final int INDEX_EVENTRSVPMODEL_NOLAYOUTOBSERVER = 4;
    private static final int INDEX_EVENTRSVPMODEL_MAYBELAYOUTOBSERVER = 5;
    private static final int INDEX_EVENTRSVPMODEL_ATTENDINGCAPACITYTEXT = 6;
    private static final int INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE = 7;
    private static final int INDEX_EVENTRSVPMODEL_EVENTBECOMEFULLVIEW = 8;
    private static final int INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT = 9;

    public FragmentEventRsvpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 slots: the root at 0, the bound views at 1 to 11 and the two id-only views at 12 and
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEventRsvpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 10 local fields, one for each LiveData index 0 to 9. The casts follow constructor
        // parameter order rather than slot order: attandingCapacityTextView comes from slot 1 but
        // imageViewArrow from slot 12, so both lists must change together.
        super(bindingComponent, root, 10
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[11]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[13]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and slot 4 are held privately because each takes a bound visibility and neither
        // has a public field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared on each view that takes a bound value; imageViewArrow and
        // rsvpAnswerTextViewDummy, which are mapped by id, are left as they are.
        this.attandingCapacityTextView.setTag(null);
        this.eventFullTextView.setTag(null);
        this.rsvpAnswerTextView.setTag(null);
        this.rsvpByDateTextview.setTag(null);
        this.rsvpMaybeTextView.setTag(null);
        this.rsvpNoTextView.setTag(null);
        this.rsvpNoteHeader.setTag(null);
        this.rsvpQuestionToplayout.setTag(null);
        this.rsvpYesTextView.setTag(null);
        this.textViewRsvpQuestion.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views get their defaults even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x800, but every mask in executeBindings includes 0x800, so this
                // single bit refreshes all ten reads and all the view writes.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit from 0x1 up to 0x800 means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.eventRsvpModel is handled; other ids return false and change nothing, and a
        // value of another type fails the cast.
        if (BR.eventRsvpModel == variableId) {
            setEventRsvpModel((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventRsvpModel(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel EventRsvpModel) {
        this.mEventRsvpModel = EventRsvpModel;
        synchronized(this) {
            // ORs 0x400 so pending LiveData bits survive; because 0x400 is in every mask, a new
            // model, or null, re-registers all ten slots on the next pass.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding of the variable change before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.eventRsvpModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot index. Each cast must match the LiveData type registered at that
        // index in executeBindings, so a slot's type and its handler change together, and an
        // unknown index returns false.
        switch (localFieldId) {
            case INDEX_EVENTRSVPMODEL_RSVPLAYOUT :
                return onChangeEventRsvpModelRsvpLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_RSVPLAYOUTYESNO :
                return onChangeEventRsvpModelRsvpLayoutYesNo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_MAYBEVISIBLITY :
                return onChangeEventRsvpModelMayBeVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_YESLAYOUTOBSERVER :
                return onChangeEventRsvpModelYesLayoutObserver((androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_NOLAYOUTOBSERVER :
                return onChangeEventRsvpModelNoLayoutObserver((androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_MAYBELAYOUTOBSERVER :
                return onChangeEventRsvpModelMaybeLayoutObserver((androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_ATTENDINGCAPACITYTEXT :
                return onChangeEventRsvpModelAttendingCapacityText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE :
                return onChangeEventRsvpModelRsvpByDueDate((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_EVENTBECOMEFULLVIEW :
                return onChangeEventRsvpModelEventBecomeFullView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT :
                return onChangeEventRsvpModelRsvpQuestionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventRsvpModelRsvpLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> EventRsvpModelRsvpLayout, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, sets bit 0x1, which makes the
        // next pass reset the root's visibility, and returns true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelRsvpLayoutYesNo(androidx.lifecycle.MutableLiveData<java.lang.Integer> EventRsvpModelRsvpLayoutYesNo, int fieldId) {
        // Bit 0x2 makes the next pass reset mboundView4's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelMayBeVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> EventRsvpModelMayBeVisiblity, int fieldId) {
        // Bit 0x4 makes the next pass reset rsvpMaybeTextView's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelYesLayoutObserver(androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> EventRsvpModelYesLayoutObserver, int fieldId) {
        // Bit 0x8 makes the next pass pass a fresh drawable to rsvpYesTextView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelNoLayoutObserver(androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> EventRsvpModelNoLayoutObserver, int fieldId) {
        // Bit 0x10 does the same for rsvpNoTextView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelMaybeLayoutObserver(androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> EventRsvpModelMaybeLayoutObserver, int fieldId) {
        // Bit 0x20 does the same for rsvpMaybeTextView, independently of its visibility bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelAttendingCapacityText(androidx.lifecycle.MutableLiveData<android.text.Spanned> EventRsvpModelAttendingCapacityText, int fieldId) {
        // Bit 0x40 makes the next pass rewrite attandingCapacityTextView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelRsvpByDueDate(androidx.lifecycle.MutableLiveData<android.text.Spanned> EventRsvpModelRsvpByDueDate, int fieldId) {
        // Bit 0x80 makes the next pass rewrite rsvpByDateTextview.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelEventBecomeFullView(androidx.lifecycle.MutableLiveData<java.lang.String> EventRsvpModelEventBecomeFullView, int fieldId) {
        // Bit 0x100 makes the next pass rewrite eventFullTextView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventRsvpModelRsvpQuestionText(androidx.lifecycle.MutableLiveData<java.lang.String> EventRsvpModelRsvpQuestionText, int fieldId) {
        // Bit 0x200 makes the next pass rewrite the question text and the visibility of three
        // views together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step; a change that arrives during the pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every step of this pass works from the same
        // model.
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel eventRsvpModel = mEventRsvpModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelRsvpLayout = null;
        java.lang.Integer eventRsvpModelRsvpLayoutGetValue = null;
        int eventRsvpModelRsvpLayoutBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelRsvpLayoutYesNo = null;
        java.lang.Integer eventRsvpModelRsvpLayoutYesNoGetValue = null;
        int eventRsvpModelRsvpLayoutYesNoBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelMayBeVisiblity = null;
        java.lang.Integer eventRsvpModelMayBeVisiblityGetValue = null;
        int eventRsvpModelMayBeVisiblityBoxLong = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelYesLayoutObserver = null;
        android.graphics.drawable.GradientDrawable eventRsvpModelYesLayoutObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelNoLayoutObserver = null;
        android.graphics.drawable.GradientDrawable eventRsvpModelNoLayoutObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelMaybeLayoutObserver = null;
        android.graphics.drawable.GradientDrawable eventRsvpModelMaybeLayoutObserverGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> eventRsvpModelAttendingCapacityText = null;
        android.text.Spanned eventRsvpModelAttendingCapacityTextGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> eventRsvpModelRsvpByDueDate = null;
        android.text.Spanned eventRsvpModelRsvpByDueDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventRsvpModelEventBecomeFullView = null;
        java.lang.String eventRsvpModelEventBecomeFullViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> eventRsvpModelRsvpQuestionText = null;
        java.lang.String eventRsvpModelRsvpQuestionTextGetValue = null;
        int eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE = 0;

        // 0xfff covers all twelve bits; with none set, nothing is read, registered or written.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 is this LiveData's bit 0x1 together with the model bit 0x400 and the
            // invalidate bit 0x800; each later block has the same form with its own low bit, for
            // example 0xc80 for bit 0x80.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.rsvpLayout
                        eventRsvpModelRsvpLayout = eventRsvpModel.getRsvpLayout();
                    }
                    // Runs even when the LiveData is null, so slot 0 always follows the current
                    // model's LiveData, and later changes to it reach onFieldChange with index 0.
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPLAYOUT, eventRsvpModelRsvpLayout);


                    // If the model, the LiveData or its value is null, safeUnbox below yields 0,
                    // which equals View.VISIBLE, so the root shows by default.
                    if (eventRsvpModelRsvpLayout != null) {
                        // read eventRsvpModel.rsvpLayout.getValue()
                        eventRsvpModelRsvpLayoutGetValue = eventRsvpModelRsvpLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModel.rsvpLayout.getValue())
                    eventRsvpModelRsvpLayoutBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelRsvpLayoutGetValue);
            }
            // Bit 0x2, for mboundView4's visibility; a null value unboxes to 0 in the same way.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.rsvpLayoutYesNo
                        eventRsvpModelRsvpLayoutYesNo = eventRsvpModel.getRsvpLayoutYesNo();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPLAYOUTYESNO, eventRsvpModelRsvpLayoutYesNo);


                    if (eventRsvpModelRsvpLayoutYesNo != null) {
                        // read eventRsvpModel.rsvpLayoutYesNo.getValue()
                        eventRsvpModelRsvpLayoutYesNoGetValue = eventRsvpModelRsvpLayoutYesNo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModel.rsvpLayoutYesNo.getValue())
                    eventRsvpModelRsvpLayoutYesNoBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelRsvpLayoutYesNoGetValue);
            }
            // Bit 0x4, for rsvpMaybeTextView's visibility, also unboxed from a nullable Integer.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.mayBeVisiblity
                        eventRsvpModelMayBeVisiblity = eventRsvpModel.getMayBeVisiblity();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_MAYBEVISIBLITY, eventRsvpModelMayBeVisiblity);


                    if (eventRsvpModelMayBeVisiblity != null) {
                        // read eventRsvpModel.mayBeVisiblity.getValue()
                        eventRsvpModelMayBeVisiblityGetValue = eventRsvpModelMayBeVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModel.mayBeVisiblity.getValue())
                    eventRsvpModelMayBeVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelMayBeVisiblityGetValue);
            }
            // Bits 0x8, 0x10 and 0x20 each fetch a GradientDrawable that is passed on without
            // unboxing, so a null drawable reaches setRsvpBackground as null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.yesLayoutObserver
                        eventRsvpModelYesLayoutObserver = eventRsvpModel.getYesLayoutObserver();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_YESLAYOUTOBSERVER, eventRsvpModelYesLayoutObserver);


                    if (eventRsvpModelYesLayoutObserver != null) {
                        // read eventRsvpModel.yesLayoutObserver.getValue()
                        eventRsvpModelYesLayoutObserverGetValue = eventRsvpModelYesLayoutObserver.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.noLayoutObserver
                        eventRsvpModelNoLayoutObserver = eventRsvpModel.getNoLayoutObserver();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_NOLAYOUTOBSERVER, eventRsvpModelNoLayoutObserver);


                    if (eventRsvpModelNoLayoutObserver != null) {
                        // read eventRsvpModel.noLayoutObserver.getValue()
                        eventRsvpModelNoLayoutObserverGetValue = eventRsvpModelNoLayoutObserver.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.maybeLayoutObserver
                        eventRsvpModelMaybeLayoutObserver = eventRsvpModel.getMaybeLayoutObserver();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_MAYBELAYOUTOBSERVER, eventRsvpModelMaybeLayoutObserver);


                    if (eventRsvpModelMaybeLayoutObserver != null) {
                        // read eventRsvpModel.maybeLayoutObserver.getValue()
                        eventRsvpModelMaybeLayoutObserverGetValue = eventRsvpModelMaybeLayoutObserver.getValue();
                    }
            }
            // The Spanned values for attendance and for the due date are passed to setText as they
            // are, null included.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.attendingCapacityText
                        eventRsvpModelAttendingCapacityText = eventRsvpModel.getAttendingCapacityText();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_ATTENDINGCAPACITYTEXT, eventRsvpModelAttendingCapacityText);


                    if (eventRsvpModelAttendingCapacityText != null) {
                        // read eventRsvpModel.attendingCapacityText.getValue()
                        eventRsvpModelAttendingCapacityTextGetValue = eventRsvpModelAttendingCapacityText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.rsvpByDueDate
                        eventRsvpModelRsvpByDueDate = eventRsvpModel.getRsvpByDueDate();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE, eventRsvpModelRsvpByDueDate);


                    if (eventRsvpModelRsvpByDueDate != null) {
                        // read eventRsvpModel.rsvpByDueDate.getValue()
                        eventRsvpModelRsvpByDueDateGetValue = eventRsvpModelRsvpByDueDate.getValue();
                    }
            }
            // 0xd00 is bit 0x100 together with the model and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.eventBecomeFullView
                        eventRsvpModelEventBecomeFullView = eventRsvpModel.getEventBecomeFullView();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_EVENTBECOMEFULLVIEW, eventRsvpModelEventBecomeFullView);


                    if (eventRsvpModelEventBecomeFullView != null) {
                        // read eventRsvpModel.eventBecomeFullView.getValue()
                        eventRsvpModelEventBecomeFullViewGetValue = eventRsvpModelEventBecomeFullView.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (eventRsvpModel != null) {
                        // read eventRsvpModel.rsvpQuestionText
                        eventRsvpModelRsvpQuestionText = eventRsvpModel.getRsvpQuestionText();
                    }
                    updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT, eventRsvpModelRsvpQuestionText);


                    // A null question, including when there is no model, gives GONE for the three
                    // views below; any non-null String, empty included, gives VISIBLE.
                    if (eventRsvpModelRsvpQuestionText != null) {
                        // read eventRsvpModel.rsvpQuestionText.getValue()
                        eventRsvpModelRsvpQuestionTextGetValue = eventRsvpModelRsvpQuestionText.getValue();
                    }


                    // read (eventRsvpModel.rsvpQuestionText.getValue()) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE = (eventRsvpModelRsvpQuestionTextGetValue) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The write phase uses the same masks as the read phase, so a view is written only when
        // its value was just read, and a change to one LiveData leaves the other views untouched.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(eventRsvpModelRsvpLayoutBoxLong);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(eventRsvpModelRsvpLayoutYesNoBoxLong);
        }
        // rsvpMaybeTextView gets its visibility here and its background under 0x20; either can
        // change without the other.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            this.rsvpMaybeTextView.setVisibility(eventRsvpModelMayBeVisiblityBoxLong);
        }
        // The yes, no and maybe tabs each get their drawable through
        // PageViewModelKt.setRsvpBackground together with the tab's view.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpYesTextView, eventRsvpModelYesLayoutObserverGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpNoTextView, eventRsvpModelNoLayoutObserverGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpMaybeTextView, eventRsvpModelMaybeLayoutObserverGetValue);
        }
        // Writes the Spanned as the view's text; when the value is null, null is passed through.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.attandingCapacityTextView, eventRsvpModelAttendingCapacityTextGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.rsvpByDateTextview, eventRsvpModelRsvpByDueDateGetValue);
        }
        // eventFullTextView takes the String from eventBecomeFullView, with null passed through
        // unchanged.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.eventFullTextView, eventRsvpModelEventBecomeFullViewGetValue);
        }
        // One computed visibility is applied to three views, so they always show or hide together,
        // while textViewRsvpQuestion takes the question text itself.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.rsvpAnswerTextView.setVisibility(eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE);
            this.rsvpNoteHeader.setVisibility(eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE);
            this.rsvpQuestionToplayout.setVisibility(eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textViewRsvpQuestion, eventRsvpModelRsvpQuestionTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventRsvpModel.rsvpLayout
        flag 1 (0x2L): eventRsvpModel.rsvpLayoutYesNo
        flag 2 (0x4L): eventRsvpModel.mayBeVisiblity
        flag 3 (0x8L): eventRsvpModel.yesLayoutObserver
        flag 4 (0x10L): eventRsvpModel.noLayoutObserver
        flag 5 (0x20L): eventRsvpModel.maybeLayoutObserver
        flag 6 (0x40L): eventRsvpModel.attendingCapacityText
        flag 7 (0x80L): eventRsvpModel.rsvpByDueDate
        flag 8 (0x100L): eventRsvpModel.eventBecomeFullView
        flag 9 (0x200L): eventRsvpModel.rsvpQuestionText
        flag 10 (0x400L): eventRsvpModel
        flag 11 (0x800L): null
    flag mapping end*/
}
