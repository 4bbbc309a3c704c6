/*
 * Keeps the RSVP part of the screen in step with ten LiveData values of one PageViewModel. Bits 0
 * to 9 of the dirty mask follow the INDEX_ constants, bit 10 marks a new view model and bit 11 a
 * full refresh. Every block in executeBindings tests its own bit together with bits 10 and 11, so
 * a LiveData change rebinds only its block, while a new model or invalidateAll re-reads all ten
 * values and moves each observer to the current LiveData. The values are visibility integers,
 * background drawables, Spanned texts and plain strings; a null string or Spanned hides its view.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Binds the RSVP fields of a PageViewModel to R.layout.sf_fragment_event_rsvp: the panel, the
 * answer tabs and their backgrounds, the counts, the due date, the full notice and the note row
 * (shown while the answer is yes). Each LiveData has its own dirty bit.
 */
public class SfFragmentEventRsvpBindingImpl extends SfFragmentEventRsvpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 13 go to the twelve views with ids. Slots 0 and 1 are the two LinearLayouts
        // bound by expressions, which have no ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attandingCapacityTextView, 2);
        sViewsWithIds.put(R.id.eventFullTextView, 3);
        sViewsWithIds.put(R.id.imageViewArrow, 4);
        sViewsWithIds.put(R.id.rsvpAnswerTextView, 5);
        sViewsWithIds.put(R.id.rsvpAnswerTextViewDummy, 6);
        sViewsWithIds.put(R.id.rsvpByDateTextview, 7);
        sViewsWithIds.put(R.id.rsvpMaybeTextView, 8);
        sViewsWithIds.put(R.id.rsvpNoTextView, 9);
        sViewsWithIds.put(R.id.rsvpNoteHeader, 10);
        sViewsWithIds.put(R.id.rsvp_question_toplayout, 11);
        sViewsWithIds.put(R.id.rsvpYesTextView, 12);
        sViewsWithIds.put(R.id.textViewRsvpQuestion, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // OnChangeLiveData
    private static final int INDEX_EVENTRSVPMODEL_RSVPLAYOUT = 0;
    private static final int INDEX_EVENTRSVPMODEL_RSVPLAYOUTYESNO = 1;
    private static final int INDEX_EVENTRSVPMODEL_MAYBEVISIBLITY = 2;
    private static final int INDEX_EVENTRSVPMODEL_YESLAYOUTOBSERVER = 3;
    private static final int INDEX_EVENTRSVPMODEL_NOLAYOUTOBSERVER = 4;
    private static final int INDEX_EVENTRSVPMODEL_MAYBELAYOUTOBSERVER = 5;
    private static final int INDEX_EVENTRSVPMODEL_ATTENDINGCAPACITYTEXT = 6;
    private static final int INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE = 7;
    private static final int INDEX_EVENTRSVPMODEL_EVENTBECOMEFULLVIEW = 8;
    private static final int INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT = 9;

    public SfFragmentEventRsvpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, the inner LinearLayout and twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SfFragmentEventRsvpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observed fields, one for each INDEX_ constant. The twelve casts must follow the
        // order of the superclass constructor parameters.
        super(bindingComponent, root, 10
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[12]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the mask to bit 11, which every block tests, so the first pass binds all ten
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, which is harmless because 0x800 is part of
                // every mask.
                mDirtyFlags = 0x800L;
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
        // Returns false for any id other than BR.eventRsvpModel; a value of another type fails the
        // cast.
        if (BR.eventRsvpModel == variableId) {
            setEventRsvpModel((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventRsvpModel(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel EventRsvpModel) {
        this.mEventRsvpModel = EventRsvpModel;
        synchronized(this) {
            // Bit 10 is part of every mask, so a new model, or a null one, rebinds all ten blocks
            // on the next pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.eventRsvpModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= INDEX_EVENTRSVPMODEL_RSVPLAYOUT && localFieldId <= INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a change that arrives mid-pass keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel eventRsvpModel = mEventRsvpModel;
        // 0xc00: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0xc01L) != 0) {
            // With a null model this passes null and drops the observer on the previous LiveData.
            androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelRsvpLayout = eventRsvpModel == null ? null : eventRsvpModel.getRsvpLayout();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPLAYOUT, eventRsvpModelRsvpLayout);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. For example, a missing
            // model or value leaves the panel shown. Any other value goes to setVisibility
            // unchanged.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelRsvpLayout == null ? null : eventRsvpModelRsvpLayout.getValue()));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelRsvpLayoutYesNo = eventRsvpModel == null ? null : eventRsvpModel.getRsvpLayoutYesNo();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPLAYOUTYESNO, eventRsvpModelRsvpLayoutYesNo);
            // The inner LinearLayout follows the same rule, so it is also VISIBLE when the value
            // is null.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelRsvpLayoutYesNo == null ? null : eventRsvpModelRsvpLayoutYesNo.getValue()));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> eventRsvpModelMayBeVisiblity = eventRsvpModel == null ? null : eventRsvpModel.getMayBeVisiblity();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_MAYBEVISIBLITY, eventRsvpModelMayBeVisiblity);
            // Only the visibility of rsvpMaybeTextView is set here. Its background comes from the
            // maybeLayoutObserver block on its own bit, so either can change without the other.
            this.rsvpMaybeTextView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(eventRsvpModelMayBeVisiblity == null ? null : eventRsvpModelMayBeVisiblity.getValue()));
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelYesLayoutObserver = eventRsvpModel == null ? null : eventRsvpModel.getYesLayoutObserver();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_YESLAYOUTOBSERVER, eventRsvpModelYesLayoutObserver);
            // The drawable is passed to setRsvpBackground even when it is null, for example when
            // there is no model.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpYesTextView, eventRsvpModelYesLayoutObserver == null ? null : eventRsvpModelYesLayoutObserver.getValue());
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelNoLayoutObserver = eventRsvpModel == null ? null : eventRsvpModel.getNoLayoutObserver();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_NOLAYOUTOBSERVER, eventRsvpModelNoLayoutObserver);
            // Like the yes block, but for rsvpNoTextView, with its own dirty bit 0x10.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpNoTextView, eventRsvpModelNoLayoutObserver == null ? null : eventRsvpModelNoLayoutObserver.getValue());
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.lifecycle.MutableLiveData<android.graphics.drawable.GradientDrawable> eventRsvpModelMaybeLayoutObserver = eventRsvpModel == null ? null : eventRsvpModel.getMaybeLayoutObserver();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_MAYBELAYOUTOBSERVER, eventRsvpModelMaybeLayoutObserver);
            // Sets the background of the same view whose visibility the mayBeVisiblity block
            // controls.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setRsvpBackground(this.rsvpMaybeTextView, eventRsvpModelMaybeLayoutObserver == null ? null : eventRsvpModelMaybeLayoutObserver.getValue());
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.lifecycle.MutableLiveData<android.text.Spanned> eventRsvpModelAttendingCapacityText = eventRsvpModel == null ? null : eventRsvpModel.getAttendingCapacityText();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_ATTENDINGCAPACITYTEXT, eventRsvpModelAttendingCapacityText);
            // Only the text is bound here, so a null Spanned clears the text but leaves the view
            // visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attandingCapacityTextView, eventRsvpModelAttendingCapacityText == null ? null : eventRsvpModelAttendingCapacityText.getValue());
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.lifecycle.MutableLiveData<android.text.Spanned> eventRsvpModelRsvpByDueDate = eventRsvpModel == null ? null : eventRsvpModel.getRsvpByDueDate();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPBYDUEDATE, eventRsvpModelRsvpByDueDate);
            android.text.Spanned eventRsvpModelRsvpByDueDateGetValue = eventRsvpModelRsvpByDueDate == null ? null : eventRsvpModelRsvpByDueDate.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rsvpByDateTextview, eventRsvpModelRsvpByDueDateGetValue);
            // Unlike the capacity text, a null due date also hides the view, while any non-null
            // Spanned shows it.
            this.rsvpByDateTextview.setVisibility((eventRsvpModelRsvpByDueDateGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> eventRsvpModelEventBecomeFullView = eventRsvpModel == null ? null : eventRsvpModel.getEventBecomeFullView();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_EVENTBECOMEFULLVIEW, eventRsvpModelEventBecomeFullView);
            java.lang.String eventRsvpModelEventBecomeFullViewGetValue = eventRsvpModelEventBecomeFullView == null ? null : eventRsvpModelEventBecomeFullView.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventFullTextView, eventRsvpModelEventBecomeFullViewGetValue);
            // The full notice shows only while the string is non-null; an empty string still makes
            // it VISIBLE.
            this.eventFullTextView.setVisibility((eventRsvpModelEventBecomeFullViewGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The note row and its header show only while a question is held (a yes answer).
            androidx.lifecycle.MutableLiveData<java.lang.String> eventRsvpModelRsvpQuestionText = eventRsvpModel == null ? null : eventRsvpModel.getRsvpQuestionText();
            updateLiveDataRegistration(INDEX_EVENTRSVPMODEL_RSVPQUESTIONTEXT, eventRsvpModelRsvpQuestionText);
            java.lang.String eventRsvpModelRsvpQuestionTextGetValue = eventRsvpModelRsvpQuestionText == null ? null : eventRsvpModelRsvpQuestionText.getValue();
            // One value sets both visibilities, so in every pass the header and the question row
            // show or hide together.
            int eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE = (eventRsvpModelRsvpQuestionTextGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRsvpQuestion, eventRsvpModelRsvpQuestionTextGetValue);
            this.rsvpNoteHeader.setVisibility(eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE);
            this.rsvpQuestionToplayout.setVisibility(eventRsvpModelRsvpQuestionTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-9 (0x1L-0x200L): eventRsvpModel.rsvpLayout, rsvpLayoutYesNo, mayBeVisiblity, yesLayoutObserver,
            noLayoutObserver, maybeLayoutObserver, attendingCapacityText, rsvpByDueDate, eventBecomeFullView, rsvpQuestionText
        flag 10 (0x400L): eventRsvpModel
        flag 11 (0x800L): null
    flag mapping end*/
}
