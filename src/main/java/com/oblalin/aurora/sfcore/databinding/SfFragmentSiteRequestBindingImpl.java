/*
 * Acts as the concrete site-request binding: it locates the layout's views by slot index, hands
 * them to the abstract base, and forwards the SiteRequestViewModel into an included skeleton
 * binding. Construction maps the root once into a 21-slot array using the include table and id
 * table below, then clears tags, registers the child binding and marks everything dirty. Setting
 * the model raises a dirty bit and schedules a rebind. executeBindings later reads and clears the
 * bits under a lock, pushes the model into the child, and runs the child's own pending bindings.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentSiteRequestBindingImpl extends SfFragmentSiteRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count for mapBindings: slots 0 and 1 are the unnamed containers,
        // slot 2 is the included layout, and slots 3 to 20 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 1 and its binding lands in slot 2. The arrays give the
        // include's layout name and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"sf_skeleton_site_request"},
            new int[] {2},
            new int[] {R.layout.sf_skeleton_site_request});
        // Maps each view id to its slot, and the constructor's casts depend on these numbers. For
        // example, R.id.btnRequest maps to 15, so bindings[15] becomes btnRequest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 4);
        sViewsWithIds.put(R.id.backbutton_action, 5);
        sViewsWithIds.put(R.id.textviewHeader, 6);
        sViewsWithIds.put(R.id.relativelayout, 7);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.lmainlayout, 9);
        sViewsWithIds.put(R.id.imageViewUserSiteAbtImage, 10);
        sViewsWithIds.put(R.id.textViewSiteName, 11);
        sViewsWithIds.put(R.id.imageViewFeatured, 12);
        sViewsWithIds.put(R.id.textViewInDepartment, 13);
        sViewsWithIds.put(R.id.follow_site, 14);
        sViewsWithIds.put(R.id.btnRequest, 15);
        sViewsWithIds.put(R.id.membershipRequested, 16);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 17);
        sViewsWithIds.put(R.id.noresultstextview, 18);
        sViewsWithIds.put(R.id.noresultstextviewText, 19);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteRequestBinding mboundView11;

    public SfFragmentSiteRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, using both tables, and returns the 21-entry array. That
        // array goes to the private constructor so the lookup is not repeated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle. The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[16]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[18]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[13]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[11]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 have no id, so their tags are cleared once mapping has used them to find
        // the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteRequestBinding) bindings[2];
        // Registers the included skeleton binding as owned by this one, so it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the current model, even a null one, into
        // the skeleton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one above flag 0. executeBindings tests mask 0x3,
                // so this bit alone forces the model push. It replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a 64-bit value is never seen
            // half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton counts as pending work here as well.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the siteRequest id is accepted; any other id returns false and changes nothing. An
        // object of the wrong type throws ClassCastException in the cast below.
        if (BR.siteRequest == variableId) {
            setSiteRequest((com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSiteRequest(@Nullable com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel SiteRequest) {
        // The model is stored before the flag is raised, so a rebind started by the flag always
        // reads the new model.
        this.mSiteRequest = SiteRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property, then schedules the rebind rather than
        // running it at once.
        notifyPropertyChanged(BR.siteRequest);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so both bindings work under one lifecycle.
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
            // Snapshots and clears the flags under the lock. A setter call made after this point
            // raises a bit again and schedules another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel siteRequest = mSiteRequest;
        // Example: after setSiteRequest the flags are 0x1, and 0x1 & 0x3 = 1, so the model is
        // pushed. After invalidateAll, 0x2 & 0x3 = 2, so it is pushed too. On a pass with neither
        // bit set, the setter call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView11.setSiteRequestSkeleton(siteRequest);
        }
        // Runs the child's pending bindings now, so it updates in the same pass as this binding.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteRequest
    flag mapping end*/
}
