/*
 * Supplies the concrete people_adapter binding: it locates the views, clears the root's binding
 * tag and has no data to bind. The id map and mapBindings fill a twelve-slot array, which the
 * constructor casts into the superclass fields. The dirty-flag methods keep the usual rebind
 * cycle, but executeBindings only resets the flag, so a rebind changes no view.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

public class PeopleAdapterBindingImpl extends PeopleAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are found by id; slot 0, the root LinearLayout, is not in the map and is
        // found through its binding tag.
        sViewsWithIds.put(R.id.parentLayoutTopc, 1);
        sViewsWithIds.put(R.id.managerProfilePicLayout, 2);
        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 3);
        sViewsWithIds.put(R.id.peopleProfilePic, 4);
        sViewsWithIds.put(R.id.textViewPeopleTag, 5);
        sViewsWithIds.put(R.id.textViewPeopleTitle, 6);
        sViewsWithIds.put(R.id.peopleDesignation, 7);
        sViewsWithIds.put(R.id.peopleLocation, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.lastline, 11);
    }

    public PeopleAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PeopleAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            );
        // Removes the binding tag from the root once it has been mapped; setRootTag then attaches
        // this binding to the root view.
        this.peopleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. With no expressions, it just keeps hasPendingBindings true until
                // the next executeBindings.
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
        // Accepts any variable id and reports it as set, but stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
