/*
 * Drives visibility in a shimmer skeleton grid from three Integer LiveData of a SiteListViewModel.
 * hideSkeletonLayout sets the root shimmer, hideFifthSkeletonItem sets the first, third and fifth
 * id-less ConstraintLayouts, and hideSixthSkeletonItem sets the second, fourth and sixth. The
 * constructor maps 50 views, passes the id'd ones to the superclass, keeps the six
 * ConstraintLayouts in private fields and calls invalidateAll. Setting the model, invalidateAll,
 * or a change in an observed LiveData sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears the bits under the lock and updates only the views whose mask
 * they match.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class SkeletonSiteGridsBindingImpl extends SkeletonSiteGridsBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 7 to 49 come from this table,
     * slot 0 is the root, and slots 1 to 6 hold the id-less ConstraintLayouts that mapBindings
     * finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come in image and line pairs, for example image1 at 8 and line1 at 9, and the
        // constructor casts each even slot to AspectRatioImageView and each odd one to View
        // accordingly.
        sViewsWithIds.put(R.id.lmainLayout, 7);
        sViewsWithIds.put(R.id.image1, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.image2, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.image3, 12);
        sViewsWithIds.put(R.id.line3, 13);
        sViewsWithIds.put(R.id.image4, 14);
        sViewsWithIds.put(R.id.line4, 15);
        sViewsWithIds.put(R.id.image5, 16);
        sViewsWithIds.put(R.id.line5, 17);
        sViewsWithIds.put(R.id.image6, 18);
        sViewsWithIds.put(R.id.line6, 19);
        sViewsWithIds.put(R.id.halfImage, 20);
        sViewsWithIds.put(R.id.linehalf, 21);
        sViewsWithIds.put(R.id.image11, 22);
        sViewsWithIds.put(R.id.line11, 23);
        sViewsWithIds.put(R.id.image21, 24);
        sViewsWithIds.put(R.id.line21, 25);
        sViewsWithIds.put(R.id.image31, 26);
        sViewsWithIds.put(R.id.line31, 27);
        sViewsWithIds.put(R.id.image41, 28);
        sViewsWithIds.put(R.id.line41, 29);
        sViewsWithIds.put(R.id.image51, 30);
        sViewsWithIds.put(R.id.line51, 31);
        sViewsWithIds.put(R.id.image61, 32);
        sViewsWithIds.put(R.id.line61, 33);
        sViewsWithIds.put(R.id.halfImage1, 34);
        sViewsWithIds.put(R.id.linehalf1, 35);
        sViewsWithIds.put(R.id.image111, 36);
        sViewsWithIds.put(R.id.line111, 37);
        sViewsWithIds.put(R.id.image211, 38);
        sViewsWithIds.put(R.id.line211, 39);
        sViewsWithIds.put(R.id.image311, 40);
        sViewsWithIds.put(R.id.line311, 41);
        sViewsWithIds.put(R.id.image411, 42);
        sViewsWithIds.put(R.id.line411, 43);
        sViewsWithIds.put(R.id.image511, 44);
        sViewsWithIds.put(R.id.line511, 45);
        sViewsWithIds.put(R.id.image611, 46);
        sViewsWithIds.put(R.id.line611, 47);
        sViewsWithIds.put(R.id.halfImage11, 48);
        sViewsWithIds.put(R.id.linehalf11, 49);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * mboundView1 to mboundView6 hold slots 1 to 6; executeBindings gives the odd-numbered ones
     * the fifth-item value and the even-numbered ones the sixth-item value.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final ConstraintLayout mboundView6;

    public SkeletonSiteGridsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the array length: slot 0, slots 1 to 6 and slots 7 to 49 from sViewsWithIds;
        // adding a slot above 49 needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private SkeletonSiteGridsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData, matching local field ids 0, 1 and 2 in
        // updateLiveDataRegistration and onFieldChange. Literal nulls fill the superclass slots
        // this layout supplies no view for, and a slot whose view type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 3
            , null
            , null
            , null
            , null
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[20]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[34]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[48]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[8]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[22]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[36]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[10]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[24]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[38]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[12]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[26]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[40]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[14]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[28]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[42]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[16]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[30]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[44]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[18]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[32]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[46]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[7]
            , (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[0]
            , null
            , null
            , null
            , null
            , null
            );
        // The six id-less layouts are kept only as private fields of this class; clearing each tag
        // after mapping leaves the tag free for other use.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // skeletonLayout is the root, slot 0, so its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.skeletonLayout.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x10 and schedules the first pass; with no model every value unboxes to
        // 0, so all views start VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone passes every mask used below
                // (0x19, 0x1a, 0x1c, 0x1f), and it replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, the only place that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.siteSkeleton is accepted; other ids return false and change nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.siteSkeleton == variableId) {
            setSiteSkeleton((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteSkeleton(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteSkeleton) {
        // Only the flags are guarded by the lock; the field itself is written outside it.
        this.mSiteSkeleton = SiteSkeleton;
        synchronized(this) {
            // 0x8 is part of all three read masks, so a new model makes the next pass re-read and
            // re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that siteSkeleton changed, then schedules the rebind.
        notifyPropertyChanged(BR.siteSkeleton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 fifth item, 1 skeleton
        // layout, 2 sixth item; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSiteSkeletonHideFifthSkeletonItem((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSiteSkeletonHideSkeletonLayout((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSiteSkeletonHideSixthSkeletonItem((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiteSkeletonHideFifthSkeletonItem(MutableLiveData<java.lang.Integer> SiteSkeletonHideFifthSkeletonItem, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1 and returns true; other field ids set
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteSkeletonHideSkeletonLayout(MutableLiveData<java.lang.Integer> SiteSkeletonHideSkeletonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls only inside the 0x1a mask, so only skeletonLayout is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteSkeletonHideSixthSkeletonItem(MutableLiveData<java.lang.Integer> SiteSkeletonHideSixthSkeletonItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 falls only inside the 0x1c mask, so only mboundView2, mboundView4 and
                    // mboundView6 are rebound.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // set adds new bits and another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0 or null; a skipped read block leaves its value unused, because the
        // view block that uses it has the same mask.
        int siteSkeletonHideFifthSkeletonItemGetValue = 0;
        int skeletonLayoutVisibility = 0;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteSkeleton = mSiteSkeleton;
        int siteSkeletonHideSixthSkeletonItemGetValue = 0;
        LiveData<java.lang.Integer> siteSkeletonHideFifthSkeletonItem = null;
        java.lang.Integer siteSkeletonHideFifthSkeletonItemGetValueJavaLangObjectNull = null;
        LiveData<java.lang.Integer> siteSkeletonHideSixthSkeletonItem = null;
        LiveData<java.lang.Integer> siteSkeletonHideSkeletonLayout = null;
        java.lang.Integer siteSkeletonHideSixthSkeletonItemGetValueJavaLangObjectNull = null;
        java.lang.Integer siteSkeletonHideSkeletonLayoutGetValueJavaLangObjectNull = null;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1, 0x8 and 0x10 together: a fifth-item change, a new model or
            // invalidateAll enters here, while a change only in hideSixthSkeletonItem (0x4) does
            // not.
            if ((dirtyFlags & 0x19L) != 0) {
                // With no model the LiveData stays null, so the registration below drops any
                // earlier observer for slot 0.
                if (siteSkeleton != null) {
                    // read SiteSkeleton.hideFifthSkeletonItem
                    siteSkeletonHideFifthSkeletonItem = siteSkeleton.getHideFifthSkeletonItem();
                }
                // Moves observation of slot 0 to the current LiveData so later value changes reach
                // onFieldChange case 0.
                updateLiveDataRegistration(0, siteSkeletonHideFifthSkeletonItem);

                // A LiveData with no value yet yields null, which safeUnbox then turns into 0,
                // View.VISIBLE.
                if (siteSkeletonHideFifthSkeletonItem != null) {
                    // read SiteSkeleton.hideFifthSkeletonItem.getValue()
                    siteSkeletonHideFifthSkeletonItemGetValueJavaLangObjectNull = siteSkeletonHideFifthSkeletonItem.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(SiteSkeleton.hideFifthSkeletonItem.getValue())
                siteSkeletonHideFifthSkeletonItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonHideFifthSkeletonItemGetValueJavaLangObjectNull);
            }
            // 0x1a is 0x2, 0x8 and 0x10 together, the hideSkeletonLayout path.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (siteSkeleton != null) {
                    // read SiteSkeleton.hideSkeletonLayout
                    siteSkeletonHideSkeletonLayout = siteSkeleton.getHideSkeletonLayout();
                }
                // Slot 1 must match case 1 in onFieldChange, or changes would set the wrong flag.
                updateLiveDataRegistration(1, siteSkeletonHideSkeletonLayout);

                if (siteSkeletonHideSkeletonLayout != null) {
                    // read SiteSkeleton.hideSkeletonLayout.getValue()
                    siteSkeletonHideSkeletonLayoutGetValueJavaLangObjectNull = siteSkeletonHideSkeletonLayout.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(SiteSkeleton.hideSkeletonLayout.getValue())
                skeletonLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonHideSkeletonLayoutGetValueJavaLangObjectNull);
            }
            // 0x1c is 0x4, 0x8 and 0x10 together, the hideSixthSkeletonItem path; slot 2 below
            // matches case 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (siteSkeleton != null) {
                    // read SiteSkeleton.hideSixthSkeletonItem
                    siteSkeletonHideSixthSkeletonItem = siteSkeleton.getHideSixthSkeletonItem();
                }
                updateLiveDataRegistration(2, siteSkeletonHideSixthSkeletonItem);

                if (siteSkeletonHideSixthSkeletonItem != null) {
                    // read SiteSkeleton.hideSixthSkeletonItem.getValue()
                    siteSkeletonHideSixthSkeletonItemGetValueJavaLangObjectNull = siteSkeletonHideSixthSkeletonItem.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(SiteSkeleton.hideSixthSkeletonItem.getValue())
                siteSkeletonHideSixthSkeletonItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(siteSkeletonHideSixthSkeletonItemGetValueJavaLangObjectNull);
            }
        }
        // Each Integer goes straight to setVisibility as a View constant: 8 makes views 1, 3 and 5
        // GONE, 4 makes them INVISIBLE, and 0 makes them VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(siteSkeletonHideFifthSkeletonItemGetValue);
            this.mboundView3.setVisibility(siteSkeletonHideFifthSkeletonItemGetValue);
            this.mboundView5.setVisibility(siteSkeletonHideFifthSkeletonItemGetValue);
        }
        // Uses the same mask as the matching read block, so the value applied was read in this
        // pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(siteSkeletonHideSixthSkeletonItemGetValue);
            this.mboundView4.setVisibility(siteSkeletonHideSixthSkeletonItemGetValue);
            this.mboundView6.setVisibility(siteSkeletonHideSixthSkeletonItemGetValue);
        }
        // Example: setting hideSkeletonLayout to 8 flags 0x2; the pass enters only the 0x1f and
        // 0x1a blocks, and the shimmer root goes GONE while the six layouts keep their last
        // visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.skeletonLayout.setVisibility(skeletonLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteSkeleton.hideFifthSkeletonItem
        flag 1 (0x2L): siteSkeleton.hideSkeletonLayout
        flag 2 (0x4L): siteSkeleton.hideSixthSkeletonItem
        flag 3 (0x8L): siteSkeleton
        flag 4 (0x10L): null
    flag mapping end*/
}
