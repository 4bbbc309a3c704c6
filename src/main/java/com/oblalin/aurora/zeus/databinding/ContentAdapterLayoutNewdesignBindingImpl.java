/*
 * Connects the views of a content card layout to the view fields declared by
 * ContentAdapterLayoutNewdesignBinding; the layout binds no variables or expressions. A static map
 * gives each id'd view a slot. mapBindings fills an array of views by those slots, and the private
 * constructor casts the slots into the parent's fields, leaving the event date, event time and
 * description fields null. One dirty flag starts set, is set again by invalidateAll and is cleared
 * by executeBindings, so hasPendingBindings is true from construction or invalidation until the
 * next binding pass.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

public class ContentAdapterLayoutNewdesignBindingImpl extends ContentAdapterLayoutNewdesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of the map; the constructor reads the root LinearLayout from
        // bindings[0], and the ids below take slots 1 through 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 3);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 4);
        sViewsWithIds.put(R.id.imageTitleMain, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
        sViewsWithIds.put(R.id.monthMonth, 7);
        sViewsWithIds.put(R.id.monthDate, 8);
        sViewsWithIds.put(R.id.contentTypeParent, 9);
        sViewsWithIds.put(R.id.buttonContentType, 10);
        sViewsWithIds.put(R.id.buttonMustread, 11);
        sViewsWithIds.put(R.id.rLayoutFavorite, 12);
        sViewsWithIds.put(R.id.imageViewFavourite, 13);
        sViewsWithIds.put(R.id.textViewContentTitle, 14);
        sViewsWithIds.put(R.id.textViewDate, 15);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ContentAdapterLayoutNewdesignBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 must be one above the highest slot in the map (15), so a new id'd view
        // needs both a map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are positional and must follow the parent constructor's parameter order; pairing
     * an index with the wrong parameter makes the cast fail or wires a field to the wrong view.
     */
    private ContentAdapterLayoutNewdesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no event date/time views or description view, so those are passed as null
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[14]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[15]
            , null
            );
        // Clears the root's tag after the lookup, then setRootTag records this binding on the root
        // view so it can be retrieved from that view later.
        this.lmainLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind so one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
     * Stores nothing and returns true for any id, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
}
