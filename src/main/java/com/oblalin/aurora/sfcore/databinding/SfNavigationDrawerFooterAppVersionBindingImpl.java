/*
 * Concrete binding for sf_navigation_drawer_footer_app_version. The layout root is itself the one
 * bound view, so mapBindings fills a single slot. The constructor passes that slot to the
 * superclass as the text view, clears its tag, stores the binding on the root, and marks it dirty.
 * executeBindings only clears mDirtyFlags, because nothing is bound.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public class SfNavigationDrawerFooterAppVersionBindingImpl extends SfNavigationDrawerFooterAppVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the only bound view is the root, which always takes slot 0.
        sViewsWithIds = null;
    }
    // set bits mark bindings that still have to run
    private long mDirtyFlags = -1L;

    public SfNavigationDrawerFooterAppVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SfNavigationDrawerFooterAppVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to CustomTextView_Regular, so the layout's top element must be that
        // view type.
        super(bindingComponent, root, 0
            , (CustomTextView_Regular) bindings[0]
            );
        // The text view is also the root, so this clears the root's mapping tag.
        this.textviewfooterAppVersion.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings.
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
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions exist.
            mDirtyFlags = 0;
        }
    }
}
