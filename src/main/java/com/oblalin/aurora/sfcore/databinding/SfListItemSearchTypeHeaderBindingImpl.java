/*
 * Fills a section-header row with the text of a StringData value. setData stores the value, sets
 * bit 0x1 and requests a rebind. executeBindings then reads the value's string and writes it into
 * tvSearchTypeHeader, using an empty string when the value or its string is null. No click
 * handling or observable fields are involved.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.sfcore.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfListItemSearchTypeHeaderBindingImpl extends SfListItemSearchTypeHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, the two binding slots are the root and the header text view, both
        // found by mapBindings from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // -------------------------------------------------------------------
    // Constructors
    public SfListItemSearchTypeHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfListItemSearchTypeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearchTypeHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and data uses 0x1. Mask 0x3 in executeBindings
                // covers both, so either a new value or a full invalidation rewrites the header
                // text.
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

    /**
     * Only the data id is accepted. Any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.oblalin.aurora.sfcore.search.models.StringData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.oblalin.aurora.sfcore.search.models.StringData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so a setData call made during the update
     * schedules another pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.search.models.StringData data = mData;

        boolean dataValueJavaLangStringNull = false;
        java.lang.String dataValue = null;
        java.lang.String dataValueJavaLangStringNulldataValue = null;

        // Example: setData(null) gives a snapshot of 0x1. dataValue stays null, so the header is
        // set to an empty string rather than keeping the text of a previous value.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                }


                // read (dataValue) == (null)
                dataValueJavaLangStringNull = (dataValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataValueJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read dataValueJavaLangStringNull ? ("") : (dataValue)
                dataValueJavaLangStringNulldataValue = ((dataValueJavaLangStringNull) ? ("") : (dataValue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSearchTypeHeader, dataValueJavaLangStringNulldataValue);
        }
    }
}
