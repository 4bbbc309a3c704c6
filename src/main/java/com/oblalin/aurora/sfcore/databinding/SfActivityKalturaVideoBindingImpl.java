/*
 * Concrete binding for the Kaltura video layout. A static id-to-slot table guides mapBindings, and
 * the constructor casts the nine slots into the parent's view fields. With no variables and no
 * observed fields, its bind cycle only sets and clears one dirty bit under synchronized(this).
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public class SfActivityKalturaVideoBindingImpl extends SfActivityKalturaVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 8, and slot 0 is the root, which is why mapBindings is asked for 9.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.processingLayout, 3);
        sViewsWithIds.put(R.id.videoProcessing, 4);
        sViewsWithIds.put(R.id.retryLayout, 5);
        sViewsWithIds.put(R.id.retryMessage, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.retryButton, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SfActivityKalturaVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SfActivityKalturaVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding can return it later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables to track separately.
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
        // this layout declares no variables
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing, so the result never signals
            // an unknown id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is what makes hasPendingBindings
            // return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
