/*
 * Connects the views of a content card layout variant to the fields of
 * ContentAdapterLayoutNewdesignBinding. Unlike the other implementation of that parent, this
 * layout also holds the event date, event time and description views, so every field is filled.
 * The static map gives each id'd view a slot, mapBindings fills 22 slots from the root, and the
 * private constructor casts them into the parent's fields. No variables are bound: one dirty flag
 * is set at construction and by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports that flag.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

public class ContentAdapterLayoutNewdesignBindingSw600dpImpl extends ContentAdapterLayoutNewdesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        // The five event and description ids in slots 15 to 20 are the views this variant adds, so
        // textViewDate moves to slot 21, whereas the other variant puts it at 15; slot numbers are
        // local to each class, and other code should reach views through the parent's fields.
        sViewsWithIds.put(R.id.eventTimeDateUI, 15);
        sViewsWithIds.put(R.id.eventDateFromToParent, 16);
        sViewsWithIds.put(R.id.eventFromToDate, 17);
        sViewsWithIds.put(R.id.eventTimeFromToParent, 18);
        sViewsWithIds.put(R.id.eventFromToTime, 19);
        sViewsWithIds.put(R.id.textViewDescription, 20);
        sViewsWithIds.put(R.id.textViewDate, 21);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ContentAdapterLayoutNewdesignBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root plus slots 1 through 21 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ContentAdapterLayoutNewdesignBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth through ninth view arguments and the last one receive the event and
        // description views here; the other variant passes null in the same positions, so code
        // reading those parent fields has to allow for null when that layout is used.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[17]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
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
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[21]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[20]
            );
        // Clears the root's tag after the lookup; setRootTag then records this binding on the root
        // view.
        this.lmainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never an observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
}
