/*
 * Concrete binding for the full-screen image layout. It finds the root RelativeLayout and eleven
 * child views through a fixed id-to-slot table and hands them to the parent constructor. The
 * layout binds no variables and observes nothing, so the binding cycle only sets and clears one
 * refresh bit.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class SfLayoutFullscreenImageBindingImpl extends com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 11 and the root takes slot 0, which gives the 12 slots
        // requested in the constructor.
        sViewsWithIds.put(R.id.frameLayou, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.imgDisplay, 3);
        sViewsWithIds.put(R.id.videoplay_button, 4);
        sViewsWithIds.put(R.id.processingLayout, 5);
        sViewsWithIds.put(R.id.videoProcessing, 6);
        sViewsWithIds.put(R.id.retryLayout, 7);
        sViewsWithIds.put(R.id.retryMessage, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.retryButton, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SfLayoutFullscreenImageBindingImpl(@Nullable DataBindingComponent binding, @NonNull View root) {
        // mapBindings walks the root view tree and fills the 12 slots according to sViewsWithIds.
        this(binding, root, mapBindings(binding, root, 12, sIncludes, sViewsWithIds));
    }
    private SfLayoutFullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the parent's field order, so the slot numbers jump around. For example,
        // slot 3 (imgDisplay) is passed second and slot 9 (line) is passed third.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.TouchImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (CustomTextView_Regular) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (CustomTextView_Regular) bindings[8]
            , (CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[2]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding marker tag on the root after the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks a pending pass; executeBindings has nothing to write to the views.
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
        // Accepts any variable id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
