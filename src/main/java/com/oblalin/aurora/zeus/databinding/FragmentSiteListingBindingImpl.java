/*
 * Binds the site listing fragment layout. The constructor maps the inflated view tree into an
 * eight-slot array, casts the slots into the parent's view fields and takes the included skeleton
 * binding as a child. Setting the site list view model marks dirty bit 0x1, and invalidateAll
 * marks 0x2 and also invalidates the child. executeBindings clears the bits under the lock and,
 * when either bit is set, passes the view model to the skeleton binding before running the child's
 * pending bindings. Pending checks, invalidation and the lifecycle owner all reach the child too,
 * so the two rebind together.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Fills the views of R.layout.fragment_site_listing by id and hands the view model to the loading skeleton it
 * includes.
 */
public class FragmentSiteListingBindingImpl extends FragmentSiteListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the shimmer container that holds the include, 2 the
        // skeleton binding, and 3 to 7 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside slot 1, and its binding lands in slot 2 of the same array.
        sIncludes.setIncludes(1,
            new String[] {"skeleton_site"},
            new int[] {2},
            new int[] {R.layout.skeleton_site});
        // Each id maps to the array slot that the constructor casts into a parent field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.backbutton_action, 4);
        sViewsWithIds.put(R.id.siteListingRecyclerView, 5);
        sViewsWithIds.put(R.id.textviewHeader, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.SkeletonSiteBinding mboundView11;

    public FragmentSiteListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSiteListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing here registers LiveData, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.oblalin.aurora.zeus.databinding.SkeletonSiteBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 replaces any earlier bits, and that is enough because
                // the mask 0x3 covers it.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the skeleton counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.siteList == variableId) {
            setSiteList((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteList(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteList) {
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
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteList = mSiteList;

        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, so the skeleton receives mSiteList even
        // if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setSiteSkeleton(siteList);
        }
        // This runs outside the mask, so the child still flushes its own changes when this binding
        // has none.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
