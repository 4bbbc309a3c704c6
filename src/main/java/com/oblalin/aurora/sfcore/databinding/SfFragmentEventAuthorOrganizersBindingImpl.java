/*
 * Fills the exposed fields from the view ids and keeps a dirty bitmask that no view depends on.
 * Bit 0 marks a new eventOrganizerAttending and bit 1 a full refresh. executeBindings only clears
 * that mask, so passes change nothing on screen, and with no observed fields onFieldChange always
 * returns false.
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
 * Fills the views of R.layout.sf_fragment_event_author_organizers by id; it binds no expressions.
 */
public class SfFragmentEventAuthorOrganizersBindingImpl extends SfFragmentEventAuthorOrganizersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings places these views
        // at slots 1 to 6, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attandingTextViewCount, 1);
        sViewsWithIds.put(R.id.listAttendingFrameLayout, 2);
        sViewsWithIds.put(R.id.listOrganizersFrameLayout, 3);
        sViewsWithIds.put(R.id.organizersTextViewCount, 4);
        sViewsWithIds.put(R.id.showallTextViewAttanding, 5);
        sViewsWithIds.put(R.id.showallTextViewOrganizers, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SfFragmentEventAuthorOrganizersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentEventAuthorOrganizersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange never needs to react.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to bit 1, so hasPendingBindings reports true until the first pass clears
        // it.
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
        // Returns false for any id other than BR.eventOrganizerAttending; a value of the wrong
        // type fails the cast.
        if (BR.eventOrganizerAttending == variableId) {
            setEventOrganizerAttending((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventOrganizerAttending(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel EventOrganizerAttending) {
        this.mEventOrganizerAttending = EventOrganizerAttending;
        synchronized(this) {
            // Bit 0 is set only so that a pass runs and the mask reads as pending; the pass itself
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventOrganizerAttending);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with the base class, so no field change can ever be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no expressions: the variables are kept for the code that reads them.
        synchronized(this) {
            // Clearing the mask is still needed, because hasPendingBindings stays true until it is
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
