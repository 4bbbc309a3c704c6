package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Fills the views of R.layout.fragment_event_rsvp by id; it binds no expressions.
 */
public class FragmentEventRsvpBindingImpl extends FragmentEventRsvpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attandingCapacityTextView, 1);
        sViewsWithIds.put(R.id.eventFullTextView, 2);
        sViewsWithIds.put(R.id.imageViewArrow, 3);
        sViewsWithIds.put(R.id.rsvpAnswerTextView, 4);
        sViewsWithIds.put(R.id.rsvpAnswerTextViewDummy, 5);
        sViewsWithIds.put(R.id.rsvpByDateTextview, 6);
        sViewsWithIds.put(R.id.rsvpMaybeTextView, 7);
        sViewsWithIds.put(R.id.rsvpNoTextView, 8);
        sViewsWithIds.put(R.id.rsvpNoteHeader, 9);
        sViewsWithIds.put(R.id.rsvp_question_toplayout, 10);
        sViewsWithIds.put(R.id.rsvpYesTextView, 11);
        sViewsWithIds.put(R.id.textViewRsvpQuestion, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventRsvpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEventRsvpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[6]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[11]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventRsvpModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no expressions: the variables are kept for the code that reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
