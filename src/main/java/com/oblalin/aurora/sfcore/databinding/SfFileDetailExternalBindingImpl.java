/*
 * Maps the views of sf_file_detail_external into the base class fields and otherwise does nothing
 * at bind time. Its one variable, a SiteRequestViewModel, is stored but read by no binding
 * expression. For that reason no local fields are observed and executeBindings only clears the
 * dirty mask. invalidateAll and hasPendingBindings still use the mask, so a requested rebind runs
 * once and then reports nothing pending.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFileDetailExternalBindingImpl extends SfFileDetailExternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are found by view id; slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.coordiantor, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 6);
        sViewsWithIds.put(R.id.noresultstextview, 7);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SfFileDetailExternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SfFileDetailExternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange below never has anything to handle.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. executeBindings clears it without doing any
                // view work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the externalFileDetail id is accepted; any other id returns false.
        if (BR.externalFileDetail == variableId) {
            setExternalFileDetail((com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExternalFileDetail(@Nullable com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel ExternalFileDetail) {
        // No dirty bit is set and no rebind is requested, because no expression reads this value.
        // It is only kept for getExternalFileDetail.
        this.mExternalFileDetail = ExternalFileDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the mask is the whole binding pass, and it
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
