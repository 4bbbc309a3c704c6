/*
 * Concrete binding for layout_fullscreen_image that only locates views: it declares no variables
 * and observes no fields. After the constructor it has one pending bit, which the first
 * executeBindings clears without writing to any view.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.R;

public class LayoutFullscreenImageBindingImpl extends LayoutFullscreenImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All eleven child views are found by resource id and fill slots 1 to 11, while the root
        // sits in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutFullscreenImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutFullscreenImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed. The casts must match the view classes
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.oblalin.aurora.sfcore.views.TouchImageView) bindings[3]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[11]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[8]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
                , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[2]
                , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[4]
                );
        // The root RelativeLayout's tag is cleared once mapBindings has used it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit only records that the first bind is still pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields, so nothing ever marks the binding dirty after
        // construction.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags completes the bind, and hasPendingBindings returns false from then
        // on.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
