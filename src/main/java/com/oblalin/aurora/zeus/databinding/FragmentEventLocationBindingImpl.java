/*
 * Concrete binding for the event location layout: it locates the eleven views with ids, plus the
 * root, and hands them to FragmentEventLocationBinding. The layout has no variables or observed
 * fields, so the dirty-flag cycle only marks the binding as pending. The constructor sets one flag
 * and schedules a rebind, and executeBindings just clears it. mapBindings finds the views using
 * the id-to-slot table built in the static block.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public class FragmentEventLocationBindingImpl extends FragmentEventLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and the constructor reads the same slots,
        // so a slot changed here must change there too. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.backbutton_action, 4);
        sViewsWithIds.put(R.id.textviewHeader, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.locationTextview, 7);
        sViewsWithIds.put(R.id.viewInMapsTextView, 8);
        sViewsWithIds.put(R.id.directionsLayout, 9);
        sViewsWithIds.put(R.id.directionsTextView, 10);
        sViewsWithIds.put(R.id.snackbarTextViewLocation, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentEventLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus slots 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEventLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (CustomTextView_Regular) bindings[10]
            , (CustomTextView_Regular) bindings[7]
            , (NestedScrollView) bindings[6]
            , (CustomTextView_Regular) bindings[11]
            , (CustomTextView_Semibold) bindings[5]
            , (Toolbar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (CustomTextView_Semibold) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit; invalidateAll narrows them to
        // bit 0 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable or field to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears under the same lock as invalidateAll, so hasPendingBindings sees a consistent
        // value; there are no view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
