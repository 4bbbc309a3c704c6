/*
 * Binds the content card variant that also contains the event date/time block and the description,
 * so every view field of the base class gets a real view. It finds twenty views by id into slots 1
 * to 20, with the root in slot 0, and casts each slot to its field's type. It binds no variables,
 * so a bind pass only clears the dirty flag.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.sfcore.R;

public class SfContentAdapterLayoutNewdesignBindingSw600dpImpl extends SfContentAdapterLayoutNewdesignBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 match the default variant's numbering.
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 3);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 4);
        sViewsWithIds.put(R.id.imageTitleMain, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
        sViewsWithIds.put(R.id.monthMonth, 7);
        sViewsWithIds.put(R.id.monthDate, 8);
        sViewsWithIds.put(R.id.buttonContentType, 9);
        sViewsWithIds.put(R.id.buttonMustread, 10);
        sViewsWithIds.put(R.id.rLayoutFavorite, 11);
        sViewsWithIds.put(R.id.imageViewFavourite, 12);
        sViewsWithIds.put(R.id.textViewContentTitle, 13);
        // Slots 14 to 19 are the event block and the description. Because they occupy those slots,
        // textViewDate moves from slot 14 in the default variant to slot 20 here.
        sViewsWithIds.put(R.id.eventTimeDateUI, 14);
        sViewsWithIds.put(R.id.eventDateFromToParent, 15);
        sViewsWithIds.put(R.id.eventFromToDate, 16);
        sViewsWithIds.put(R.id.eventTimeFromToParent, 17);
        sViewsWithIds.put(R.id.eventFromToTime, 18);
        sViewsWithIds.put(R.id.textViewDescription, 19);
        sViewsWithIds.put(R.id.textViewDate, 20);
    }

    public SfContentAdapterLayoutNewdesignBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SfContentAdapterLayoutNewdesignBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 14 to 19 fill the six fields the default variant leaves null. Any cast throws
        // ClassCastException if the layout's view type differs from the field type.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[16]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[13]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[20]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[19]
            );
        // Clears the root's binding tag. All other views are found by id rather than by tag.
        this.lmainLayout.setTag(null);
        setRootTag(root);
        // Sets the only flag and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because this layout has no variables.
                mDirtyFlags = 0x1L;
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
        // Accepts every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, clearing the flag completes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
