/*
 * Concrete binding for sf_favourites_files_adapter_row. The constructor asks mapBindings for
 * fourteen slots: slot 0 holds the root and slots 1 to 13 hold the views listed in sViewsWithIds.
 * It then casts each slot to the superclass field's type. With no variables and no observed
 * fields, the dirty flag only tracks whether a binding pass is still pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public class SfFavouritesFilesAdapterRowBindingImpl extends SfFavouritesFilesAdapterRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the constructor reads. For example, rLayoutOthers is
        // slot 1 and is passed as bindings[1]. The 13 ids plus the root make the 14 slots given to
        // mapBindings.
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.imageFilePreview, 3);
        sViewsWithIds.put(R.id.imageFilePreview_file, 4);
        sViewsWithIds.put(R.id.fileExtension, 5);
        sViewsWithIds.put(R.id.textvIewFileTag, 6);
        sViewsWithIds.put(R.id.textViewTitlText, 7);
        sViewsWithIds.put(R.id.textViewFileSize, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.imgArrow, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.imageViewUpload, 13);
    }

    public SfFavouritesFilesAdapterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SfFavouritesFilesAdapterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: errorLayout comes first,
        // from slot 12, and parentLayout is the root at bindings[0]. A local field count of 0
        // means no observable objects are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            );
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // There is nothing to write to the views, so a pass only clears the pending state
            // under the same lock invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
