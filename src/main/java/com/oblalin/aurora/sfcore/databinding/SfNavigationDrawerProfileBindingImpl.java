/*
 * Concrete binding for sf_navigation_drawer_profile. mapBindings fills a seven-slot array: the
 * root RelativeLayout at slot 0 and the six ids in sViewsWithIds at slots 1 to 6. The constructor
 * passes the six child views to the superclass in its parameter order, keeps the root privately to
 * clear its tag, stores the binding on the root and marks it dirty. The lifecycle methods share
 * mDirtyFlags under the instance lock.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class SfNavigationDrawerProfileBindingImpl extends SfNavigationDrawerProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 6. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.profileLyt, 1);
        sViewsWithIds.put(R.id.profilePicImageLayout, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.userNamenav, 4);
        sViewsWithIds.put(R.id.viewProfileTxt, 5);
        sViewsWithIds.put(R.id.closeMenuDrawer, 6);
    }
    // set bits mark bindings that still have to run
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public SfNavigationDrawerProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfNavigationDrawerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // closeMenuDrawer is slot 6 but comes first, and imageView is slot 3 but comes second.
        super(bindingComponent, root, 0
            , (SimpplrImageView) bindings[6]
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (CustomTextView_Semibold) bindings[4]
            , (CustomTextView_Semibold) bindings[5]
            );
        // The root must be a RelativeLayout, or this cast throws. It has no public field, so it is
        // held here.
        this.mboundView0 =  (RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first execution.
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
            // No expressions exist, so execution only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
