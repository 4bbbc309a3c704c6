/*
 * Keeps three skeleton visibility targets in step with three Integer LiveData values of a
 * SiteListViewModel. setSiteSkeleton, invalidateAll and onFieldChange only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes the bits under the lock, re-registers each
 * LiveData it reaches and applies that LiveData's value as a visibility. The category value drives
 * categorySkeleton, the site value drives siteSkeleton, and the follow-button value drives the
 * three tagged child views together. Each LiveData has its own bit, so a change in one refreshes
 * only its own views.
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
 * Binds the sites skeleton to its SiteListViewModel: the category or the site placeholders show
 * while that listing loads, and the rows' follow-button placeholders on a tablet.
 */
public class SfSkeletonSiteBindingImpl extends SfSkeletonSiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id take slots 4 to 10. The root takes slot 0 and the three
        // tagged views take slots 1 to 3, so mapBindings needs all 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categorySkeleton, 4);
        sViewsWithIds.put(R.id.image1, 5);
        sViewsWithIds.put(R.id.image2, 6);
        sViewsWithIds.put(R.id.image3, 7);
        sViewsWithIds.put(R.id.lmainLayout, 8);
        sViewsWithIds.put(R.id.siteSkeleton, 9);
        sViewsWithIds.put(R.id.skeletonLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These three views have no id and are reached only through their tag slots. Each gets the
     * same follow-button visibility.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    // OnChangeLiveData
    private static final int INDEX_SITESKELETON_CATEGORYSKELETONVISIBLE = 0;
    /**
     * Each index is also a bit position: 0 is 0x1, 1 is 0x2, 2 is 0x4. Three indices match the
     * local field count of 3 given to super.
     */
    private static final int INDEX_SITESKELETON_SITESKELETONVISIBLE = 1;
    private static final int INDEX_SITESKELETON_SKELETONFOLLOWBUTTONVISIBLITY = 2;

    public SfSkeletonSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SfSkeletonSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields the base class tracks for onFieldChange, one per
        // INDEX_ constant.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full pass is requested only after every view field is assigned, because
        // executeBindings dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value. 0x10 is in all
                // three masks (0x19, 0x1a, 0x1c), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (BR.siteSkeleton == variableId) {
            setSiteSkeleton((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteSkeleton(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteSkeleton) {
        this.mSiteSkeleton = SiteSkeleton;
        synchronized(this) {
            // 0x8 is in every executeBindings mask, so a new view model, or null, re-registers all
            // three LiveData fields and rewrites every visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.siteSkeleton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a change to siteSkeletonVisible arrives as field 1 and sets
                    // 0x2, so only the 0x1a block reruns. Returning true lets the base class
                    // request the rebind.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three blocks use the same view model even if
        // a setter runs during the pass.
        com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel siteSkeleton = mSiteSkeleton;
        // 0x18: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonCategorySkeletonVisible = siteSkeleton == null ? null : siteSkeleton.getCategorySkeletonVisible();
            // Registering before reading keeps the observer on the current LiveData. When the view
            // model is null, null is passed and the observation for this index is dropped.
            updateLiveDataRegistration(INDEX_SITESKELETON_CATEGORYSKELETONVISIBLE, siteSkeletonCategorySkeletonVisible);
            java.lang.Integer siteSkeletonCategorySkeletonVisibleGetValue = siteSkeletonCategorySkeletonVisible == null ? null : siteSkeletonCategorySkeletonVisible.getValue();
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view
            // model or an unset value leaves the placeholder shown.
            this.categorySkeleton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonCategorySkeletonVisibleGetValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonSiteSkeletonVisible = siteSkeleton == null ? null : siteSkeleton.getSiteSkeletonVisible();
            updateLiveDataRegistration(INDEX_SITESKELETON_SITESKELETONVISIBLE, siteSkeletonSiteSkeletonVisible);
            java.lang.Integer siteSkeletonSiteSkeletonVisibleGetValue = siteSkeletonSiteSkeletonVisible == null ? null : siteSkeletonSiteSkeletonVisible.getValue();
            this.siteSkeleton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSiteSkeletonVisibleGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonSkeletonFollowButtonVisiblity = siteSkeleton == null ? null : siteSkeleton.getSkeletonFollowButtonVisiblity();
            updateLiveDataRegistration(INDEX_SITESKELETON_SKELETONFOLLOWBUTTONVISIBLITY, siteSkeletonSkeletonFollowButtonVisiblity);
            java.lang.Integer siteSkeletonSkeletonFollowButtonVisiblityGetValue = siteSkeletonSkeletonFollowButtonVisiblity == null ? null : siteSkeletonSkeletonFollowButtonVisiblity.getValue();
            // One value sets all three follow-button placeholders, so they never differ from one
            // another.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSkeletonFollowButtonVisiblityGetValue));
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSkeletonFollowButtonVisiblityGetValue));
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSkeletonFollowButtonVisiblityGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteSkeleton.categorySkeletonVisible
        flag 1 (0x2L): siteSkeleton.siteSkeletonVisible
        flag 2 (0x4L): siteSkeleton.skeletonFollowButtonVisiblity
        flag 3 (0x8L): siteSkeleton
        flag 4 (0x10L): null
    flag mapping end*/
}
