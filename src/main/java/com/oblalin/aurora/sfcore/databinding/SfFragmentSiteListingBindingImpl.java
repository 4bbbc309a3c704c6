/*
 * Sets up the listing screen binding. The constructor maps 8 slots, passes views 1 to 6 to the
 * superclass and registers the skeleton include from slot 7, then calls invalidateAll. The only
 * variable, the view model, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings passes
 * the model on under mask 0x3 and always runs the skeleton's bindings. The lifecycle owner,
 * invalidation and pending checks are forwarded to the skeleton.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Fills the views of R.layout.sf_fragment_site_listing by id and hands its view model to the
 * sites skeleton included in the shimmer.
 */
public class SfFragmentSiteListingBindingImpl extends SfFragmentSiteListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The skeleton is included in the shimmer at slot 4; its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4,
            new String[] {"sf_skeleton_site"},
            new int[] {7},
            new int[] {R.layout.sf_skeleton_site});
        // Slots 1, 2, 3, 5 and 6 are found by id. Slot 0 is the root, and slot 4, the shimmer, is
        // covered by the include table above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.backbutton_action, 2);
        sViewsWithIds.put(R.id.siteListingRecyclerView, 3);
        sViewsWithIds.put(R.id.textviewHeader, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final SfSkeletonSiteBinding mboundView41;

    public SfFragmentSiteListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here must match the size of sIncludes and cover slot 7, the highest index
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView41 = (SfSkeletonSiteBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        // The shimmer at slot 4 is also the parent of the include, and its tag is cleared like the
        // root's.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. This does no harm, because mask 0x3
                // rebinds the model for either bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the skeleton too makes it rebind its own views even if the model is
        // unchanged.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton counts as pending here.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // siteList is the only id handled. Any other returns false and leaves the state untouched.
        if (BR.siteList == variableId) {
            setSiteList((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1, then a rebind request. Several calls before the pass merge into one rebind that
     * uses the last value.
     */
    public void setSiteList(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteList) {
        this.mSiteList = SiteList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.siteList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the skeleton's LiveData follow the same lifecycle.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable slots were registered, since the constructor passed
        // zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setSiteList call during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The skeleton gets the model when it is set or on a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView41.setSiteSkeleton(mSiteList);
        }
        // Runs on every pass, so changes inside the skeleton apply even when this binding's bits
        // were zero.
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
