/*
 * Concrete binding for sf_navigation_drawer_footer. mapBindings fills a three-slot array: the root
 * at slot 0, footerItem at 1 and settingsDivider at 2. The two child views go to the superclass,
 * and the root is kept in a private field so its tag can be cleared. The constructor then marks
 * the binding dirty. executeBindings only resets mDirtyFlags, since no expressions are bound.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public class SfNavigationDrawerFooterBindingImpl extends SfNavigationDrawerFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. That is why mapBindings is asked for
        // three slots.
        sViewsWithIds.put(R.id.footerItem, 1);
        sViewsWithIds.put(R.id.settingsDivider, 2);
    }
    // set bits mark bindings that still have to run
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public SfNavigationDrawerFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfNavigationDrawerFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView_Regular) bindings[1]
            , (View) bindings[2]
            );
        // The root LinearLayout has no public field, so it is kept here. The cast requires the
        // layout's top element to be a LinearLayout.
        this.mboundView0 =  (LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until bindings first execute.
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
            // Nothing is bound, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
