/*
 * Keeps the visibility of five placeholder views in step with three LiveData<Integer> values of a
 * SiteListViewModel: categorySkeleton, siteSkeleton, and three untagged views (mboundView3 to
 * mboundView5) that share one value. setSiteSkeleton and the onChange handlers only set bits in
 * mDirtyFlags under synchronized(this) and ask for a rebind. executeBindings then snapshots and
 * clears those bits, and for each block whose bits are set it fetches the LiveData again,
 * re-registers the observer, unboxes the value and applies it with setVisibility. The constructor
 * has to finish with invalidateAll so that the first pass reads and observes all three values.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the loading skeleton of a SiteListViewModel to this layout: the category or the site placeholder rows, and the rows' follow-button placeholders where the device shows that button.
 */
public class SkeletonSiteBindingImpl extends SkeletonSiteBinding {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 6 to 10. Slots 0 to 5 hold views found by binding tag: the
        // root is 0, categorySkeleton is 1, siteSkeleton is 2, and the three follow-button
        // placeholders are 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.image3, 8);
        sViewsWithIds.put(R.id.lmainLayout, 9);
        sViewsWithIds.put(R.id.skeletonLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    // OnChangeLiveData
    private static final int INDEX_SITESKELETON_CATEGORYSKELETONVISIBLE = 0;
    /**
     * Each index is the local field slot that updateLiveDataRegistration uses, and onFieldChange
     * later receives it as localFieldId.
     */
    private static final int INDEX_SITESKELETON_SITESKELETONVISIBLE = 1;
    private static final int INDEX_SITESKELETON_SKELETONFOLLOWBUTTONVISIBLITY = 2;

    public SkeletonSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the size of the bindings array and must stay one above the highest slot in use,
        // which is 10 for skeletonLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkeletonSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the local field count and must cover indices 0 to 2 above. The arguments go by
        // position into the base constructor, so bindings[1] becomes categorySkeleton and
        // bindings[2] becomes siteSkeleton.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[10]
            );
        // Slot 0 is the root LinearLayout. Each tagged view has its tag cleared once it is mapped,
        // because the tag was only needed to locate it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.categorySkeleton.setTag(null);
        this.siteSkeleton.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Without this call no flag would select a block, and the views would keep their layout
        // defaults with no LiveData observed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. The masks 0x19, 0x1a and 0x1c all contain it, so setting it
                // alone makes the next executeBindings redo every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is owed. This includes the all-ones starting value,
            // before invalidateAll narrows it to 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only siteSkeleton is declared here. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.siteSkeleton == variableId) {
            setSiteSkeleton((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteSkeleton(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteSkeleton) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // already sees the new model.
        this.mSiteSkeleton = SiteSkeleton;
        synchronized(this) {
            // Flag 3 belongs to all three masks, so a new model, even a null one, causes every
            // LiveData to be fetched again from it.
            mDirtyFlags |= 0x8L;
        }
        // This notifies listeners of the @Bindable siteSkeleton property. It is separate from the
        // rebind requested next.
        notifyPropertyChanged(BR.siteSkeleton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, which means no rebind is needed.
        switch (localFieldId) {
            case INDEX_SITESKELETON_CATEGORYSKELETONVISIBLE :
                return onChangeSiteSkeletonCategorySkeletonVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_SITESKELETON_SITESKELETONVISIBLE :
                return onChangeSiteSkeletonSiteSkeletonVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_SITESKELETON_SKELETONFOLLOWBUTTONVISIBLITY :
                return onChangeSiteSkeletonSkeletonFollowButtonVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteSkeletonCategorySkeletonVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteSkeletonCategorySkeletonVisible, int fieldId) {
        // A LiveData change is reported with BR._all. Any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteSkeletonSiteSkeletonVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteSkeletonSiteSkeletonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteSkeletonSkeletonFollowButtonVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteSkeletonSkeletonFollowButtonVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A change that arrives while binding sets
        // new bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteSkeleton = mSiteSkeleton;
        // All results start at 0, which is View.VISIBLE. A null model, a null LiveData or a null
        // value therefore shows the view, since safeUnbox turns a null Integer into 0.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonCategorySkeletonVisible = null;
        java.lang.Integer siteSkeletonCategorySkeletonVisibleGetValue = null;
        int siteSkeletonCategorySkeletonVisibleBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonSiteSkeletonVisible = null;
        java.lang.Integer siteSkeletonSiteSkeletonVisibleGetValue = null;
        int siteSkeletonSiteSkeletonVisibleBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> siteSkeletonSkeletonFollowButtonVisiblity = null;
        java.lang.Integer siteSkeletonSkeletonFollowButtonVisiblityGetValue = null;
        int siteSkeletonSkeletonFollowButtonVisiblityBoxLong = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1 (categorySkeletonVisible) plus 0x8 (model) plus 0x10 (invalidate). For
            // example, if only siteSkeletonVisible posts a value, the flags are 0x2, so the 0x1a
            // block runs and this block and the 0x1c block are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (siteSkeleton != null) {
                        // read siteSkeleton.categorySkeletonVisible
                        siteSkeletonCategorySkeletonVisible = siteSkeleton.getCategorySkeletonVisible();
                    }
                    // This is called even when the LiveData is null, so the observer on a previous
                    // model's LiveData is removed.
                    updateLiveDataRegistration(INDEX_SITESKELETON_CATEGORYSKELETONVISIBLE, siteSkeletonCategorySkeletonVisible);


                    if (siteSkeletonCategorySkeletonVisible != null) {
                        // read siteSkeleton.categorySkeletonVisible.getValue()
                        siteSkeletonCategorySkeletonVisibleGetValue = siteSkeletonCategorySkeletonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(siteSkeleton.categorySkeletonVisible.getValue())
                    siteSkeletonCategorySkeletonVisibleBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonCategorySkeletonVisibleGetValue);
            }
            // 0x1a is 0x2 (siteSkeletonVisible) plus the model bit and the invalidate bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (siteSkeleton != null) {
                        // read siteSkeleton.siteSkeletonVisible
                        siteSkeletonSiteSkeletonVisible = siteSkeleton.getSiteSkeletonVisible();
                    }
                    updateLiveDataRegistration(INDEX_SITESKELETON_SITESKELETONVISIBLE, siteSkeletonSiteSkeletonVisible);


                    if (siteSkeletonSiteSkeletonVisible != null) {
                        // read siteSkeleton.siteSkeletonVisible.getValue()
                        siteSkeletonSiteSkeletonVisibleGetValue = siteSkeletonSiteSkeletonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(siteSkeleton.siteSkeletonVisible.getValue())
                    siteSkeletonSiteSkeletonVisibleBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSiteSkeletonVisibleGetValue);
            }
            // 0x1c is 0x4 (skeletonFollowButtonVisiblity) plus the model bit and the invalidate
            // bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (siteSkeleton != null) {
                        // read siteSkeleton.skeletonFollowButtonVisiblity
                        siteSkeletonSkeletonFollowButtonVisiblity = siteSkeleton.getSkeletonFollowButtonVisiblity();
                    }
                    updateLiveDataRegistration(INDEX_SITESKELETON_SKELETONFOLLOWBUTTONVISIBLITY, siteSkeletonSkeletonFollowButtonVisiblity);


                    if (siteSkeletonSkeletonFollowButtonVisiblity != null) {
                        // read siteSkeleton.skeletonFollowButtonVisiblity.getValue()
                        siteSkeletonSkeletonFollowButtonVisiblityGetValue = siteSkeletonSkeletonFollowButtonVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(siteSkeleton.skeletonFollowButtonVisiblity.getValue())
                    siteSkeletonSkeletonFollowButtonVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonSkeletonFollowButtonVisiblityGetValue);
            }
        }
        // The integer goes straight to setVisibility, so the model must supply View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.categorySkeleton.setVisibility(siteSkeletonCategorySkeletonVisibleBoxLong);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.siteSkeleton.setVisibility(siteSkeletonSiteSkeletonVisibleBoxLong);
        }
        // One value drives all three placeholder views, so they always show or hide together.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(siteSkeletonSkeletonFollowButtonVisiblityBoxLong);
            this.mboundView4.setVisibility(siteSkeletonSkeletonFollowButtonVisiblityBoxLong);
            this.mboundView5.setVisibility(siteSkeletonSkeletonFollowButtonVisiblityBoxLong);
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
