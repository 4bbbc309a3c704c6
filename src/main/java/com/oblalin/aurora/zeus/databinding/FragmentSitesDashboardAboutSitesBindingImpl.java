/*
 * Links the fragment_sites_dashboard_about_sites views to a SiteFollowMemberViewmodel. The
 * constructor maps the inflated hierarchy into a 39-slot array, hands the slots to the parent's
 * typed fields, and then requests a first full binding. Five LiveData values of the view model are
 * observed as local fields 0 to 4: a member count, a follower count, two heading texts and a brand
 * colour. A change in any of them, a new view model, or a full invalidate sets a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object's lock, re-reads
 * only the affected LiveData, and applies visibility, heading text and brand colour to the views.
 * Setting data, noting a change and updating views thus happen at different times, and the dirty
 * mask is the only state that links them.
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
 * Supports exactly one variable, the site follow view model. All view writes happen inside
 * executeBindings, never in the setters.
 */
public class FragmentSitesDashboardAboutSitesBindingImpl extends FragmentSitesDashboardAboutSitesBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array. Slots 8 to 38 come from here; slots 0 to 7 are
     * not found through this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slots by these numbers and casts each one. A slot changed here
        // without the matching cast there yields the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.progress_bar_top_detail, 8);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 9);
        sViewsWithIds.put(R.id.noresultstextview, 10);
        sViewsWithIds.put(R.id.noresultstextviewText, 11);
        sViewsWithIds.put(R.id.imageViewRefresh, 12);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 13);
        sViewsWithIds.put(R.id.nestedscroll, 14);
        sViewsWithIds.put(R.id.rlayoutimagefavouriteIcon, 15);
        sViewsWithIds.put(R.id.imagefavouriteIcon, 16);
        sViewsWithIds.put(R.id.imageViewUserSiteAbtImage, 17);
        sViewsWithIds.put(R.id.textViewSiteName, 18);
        sViewsWithIds.put(R.id.imageViewFeatured, 19);
        sViewsWithIds.put(R.id.textViewInDepartment, 20);
        sViewsWithIds.put(R.id.follow_site, 21);
        sViewsWithIds.put(R.id.btnFollow, 22);
        sViewsWithIds.put(R.id.membershipRequested, 23);
        sViewsWithIds.put(R.id.frameAboutTextSite, 24);
        sViewsWithIds.put(R.id.linesep, 25);
        sViewsWithIds.put(R.id.textViewAboutdetail, 26);
        sViewsWithIds.put(R.id.gradeint_textsummery, 27);
        sViewsWithIds.put(R.id.buttonSeeMore_summery_linear, 28);
        sViewsWithIds.put(R.id.buttonMoreAbout, 29);
        sViewsWithIds.put(R.id.seemoreabout_img, 30);
        sViewsWithIds.put(R.id.managersList_linear, 31);
        sViewsWithIds.put(R.id.recycler_view, 32);
        sViewsWithIds.put(R.id.gradeint_managerslist, 33);
        sViewsWithIds.put(R.id.buttonSeeMore_summery_linear_members, 34);
        sViewsWithIds.put(R.id.buttonMoreManagers, 35);
        sViewsWithIds.put(R.id.img_more_manager, 36);
        sViewsWithIds.put(R.id.listMemberFrameLayout, 37);
        sViewsWithIds.put(R.id.listFollowerFrameLayout, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility follows the member count. This view and mboundView3, mboundView5
     * and mboundView6 have no parent field, so they are kept privately for executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Receives the member heading text.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView3;
    /**
     * Container whose visibility follows the follower count.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Receives the follower heading text.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView6;

    /**
     * Entry point used when the layout is inflated. mapBindings walks root and fills 39 slots,
     * indexed 0 to 38, before the private constructor casts them.
     */
    public FragmentSitesDashboardAboutSitesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the array always comes from mapBindings with the matching slot layout.
     */
    private FragmentSitesDashboardAboutSitesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData sources observed; it matches local field ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. Each cast assumes its slot holds the view
        // type of the matching parent parameter.
        super(bindingComponent, root, 5
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[13]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[22]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[29]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[35]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[23]
            , (com.oblalin.aurora.zeus.views.CustomNestedScrollView) bindings[14]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[26]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[20]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[18]
            );
        // Slots 0 to 7, the views not located through sViewsWithIds, each have their tag reset to
        // null once mapping has finished with it.
        this.lmainlayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6];
        this.mboundView6.setTag(null);
        this.showallTextViewFollower.setTag(null);
        this.showallTextViewMember.setTag(null);
        // Stores this binding on root so the library can return it for the same view later.
        setRootTag(root);
        // Schedules the first full binding. Until that pass runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Setting only bit 0x40 forces a full refresh, because every section mask in executeBindings
     * (0x61, 0x62, 0x64, 0x68, 0x70) contains it. The plain assignment also drops narrower pending
     * bits, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, including LiveData changes not yet applied.
     * It reads under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.siteFollowMembers. For that id, a value of another type fails at
     * the cast with ClassCastException, and null passes the cast and clears the view model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.siteFollowMembers == variableId) {
            setSiteFollowMembers((com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before notifying, so listeners and the later executeBindings see the
     * new view model. Bit 0x20 is in every section mask, so a new view model, or null, makes the
     * next pass re-read and re-register all five LiveData values.
     */
    public void setSiteFollowMembers(@Nullable com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel SiteFollowMembers) {
        this.mSiteFollowMembers = SiteFollowMembers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.siteFollowMembers);
        // Views change only later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 member count, 1 follower
     * heading, 2 follower count, 3 member heading, 4 brand colour. Any other id returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSiteFollowMembersMemberListObserver((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSiteFollowMembersFollowerHeadingTextView((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeSiteFollowMembersFollowerListObserver((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSiteFollowMembersMemberHeadingTextView((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeSiteFollowMembersBrandColorTextview((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that case sets bit 0x1 and returns
     * true to request a rebind. Any other fieldId leaves the mask unchanged.
     */
    private boolean onChangeSiteFollowMembersMemberListObserver(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteFollowMembersMemberListObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 0x2 for the follower heading.
     */
    private boolean onChangeSiteFollowMembersFollowerHeadingTextView(androidx.lifecycle.MutableLiveData<android.text.Spanned> SiteFollowMembersFollowerHeadingTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the follower count.
     */
    private boolean onChangeSiteFollowMembersFollowerListObserver(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteFollowMembersFollowerListObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for the member heading.
     */
    private boolean onChangeSiteFollowMembersMemberHeadingTextView(androidx.lifecycle.MutableLiveData<android.text.Spanned> SiteFollowMembersMemberHeadingTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x10 for the brand colour.
     */
    private boolean onChangeSiteFollowMembersBrandColorTextview(androidx.lifecycle.MutableLiveData<java.lang.Integer> SiteFollowMembersBrandColorTextview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads and re-registers the sources chosen by a snapshot of the
     * dirty bits, then writes to views using the same masks. Locals start as null, 0 or false, so
     * a missing view model still flows through: the counts become 0 and the headings and colour
     * stay null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock. A LiveData change that arrives during the rest of
        // this method therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.text.Spanned> siteFollowMembersFollowerHeadingTextView = null;
        android.text.Spanned siteFollowMembersFollowerHeadingTextViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> siteFollowMembersBrandColorTextview = null;
        java.lang.Integer siteFollowMembersBrandColorTextviewGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> siteFollowMembersMemberHeadingTextView = null;
        android.text.Spanned siteFollowMembersMemberHeadingTextViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> siteFollowMembersMemberListObserver = null;
        androidx.lifecycle.LiveData<java.lang.Integer> siteFollowMembersFollowerListObserver = null;
        int siteFollowMembersMemberListVisibility = 0;
        int showallTextViewMemberVisibility = 0;
        int siteFollowMembersFollowerListVisibility = 0;
        int showallTextViewFollowerVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueA = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueB = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueA = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueB = false;
        // Read once so the whole pass uses one view model, even if setSiteFollowMembers runs
        // meanwhile.
        com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel SiteFollowMembers = mSiteFollowMembers;

        // 0x7f covers bits 0 to 6, the source bits. With none of them set, nothing is re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is member count bit 0x1 plus view model bit 0x20 plus full refresh bit
                // 0x40.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (SiteFollowMembers != null) {
                            // read SiteFollowMembers.memberListObserver
                            siteFollowMembersMemberListObserver = SiteFollowMembers.getMemberListObserver();
                        }
                        // Registration is redone on every pass, so a new view model moves the
                        // observer to its LiveData, and null stops observing slot 0. safeUnbox
                        // then turns a null LiveData or null value into 0.
                        updateLiveDataRegistration(0, siteFollowMembersMemberListObserver);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValue = androidx.databinding.ViewDataBinding.safeUnbox(siteFollowMembersMemberListObserver != null ? siteFollowMembersMemberListObserver.getValue() : null);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 7
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueA = (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValue > 7);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 0
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueB = (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValue > 0);
                    if((dirtyFlags & 0x61L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueA) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueB) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
                        showallTextViewMemberVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
                        siteFollowMembersMemberListVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersMemberListObserverGetValueB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x62 selects the follower heading. Its value stays null when the view model or
                // the LiveData is missing.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (SiteFollowMembers != null) {
                            // read SiteFollowMembers.followerHeadingTextView
                            siteFollowMembersFollowerHeadingTextView = SiteFollowMembers.getFollowerHeadingTextView();
                        }
                        // Keeps slot 1 observing the current view model's follower heading, or
                        // nothing when that is null.
                        updateLiveDataRegistration(1, siteFollowMembersFollowerHeadingTextView);


                        if (siteFollowMembersFollowerHeadingTextView != null) {
                            // read SiteFollowMembers.followerHeadingTextView.getValue()
                            siteFollowMembersFollowerHeadingTextViewGetValue = siteFollowMembersFollowerHeadingTextView.getValue();
                        }
                }

                // Follower count uses the same thresholds as the member branch: above 0 shows
                // mboundView5, and above 7 shows the follower show-all text.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (SiteFollowMembers != null) {
                            // read SiteFollowMembers.followerListObserver
                            siteFollowMembersFollowerListObserver = SiteFollowMembers.getFollowerListObserver();
                        }
                        updateLiveDataRegistration(2, siteFollowMembersFollowerListObserver);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValue = androidx.databinding.ViewDataBinding.safeUnbox(siteFollowMembersFollowerListObserver != null ? siteFollowMembersFollowerListObserver.getValue() : null);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 0
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueA = (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValue > 0);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 7
                        androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueB = (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValue > 7);
                    if((dirtyFlags & 0x64L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueA) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueB) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
                        siteFollowMembersFollowerListVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
                        showallTextViewFollowerVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSiteFollowMembersFollowerListObserverGetValueB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x68 selects the member heading. Null is handled as in the follower heading
                // branch.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (SiteFollowMembers != null) {
                            // read SiteFollowMembers.memberHeadingTextView
                            siteFollowMembersMemberHeadingTextView = SiteFollowMembers.getMemberHeadingTextView();
                        }
                        updateLiveDataRegistration(3, siteFollowMembersMemberHeadingTextView);


                        if (siteFollowMembersMemberHeadingTextView != null) {
                            // read SiteFollowMembers.memberHeadingTextView.getValue()
                            siteFollowMembersMemberHeadingTextViewGetValue = siteFollowMembersMemberHeadingTextView.getValue();
                        }
                }

                // 0x70 selects the brand colour. The Integer stays boxed and may be null when
                // passed on.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (SiteFollowMembers != null) {
                            // read SiteFollowMembers.brandColorTextview
                            siteFollowMembersBrandColorTextview = SiteFollowMembers.getBrandColorTextview();
                        }
                        updateLiveDataRegistration(4, siteFollowMembersBrandColorTextview);


                        if (siteFollowMembersBrandColorTextview != null) {
                            // read SiteFollowMembers.brandColorTextview.getValue()
                            siteFollowMembersBrandColorTextviewGetValue = siteFollowMembersBrandColorTextview.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // For a member count of 5, mboundView2 is VISIBLE and showallTextViewMember is GONE.
            // At 8 both are VISIBLE. At 0, or with no view model, both are GONE.
            this.mboundView2.setVisibility(siteFollowMembersMemberListVisibility);
            this.showallTextViewMember.setVisibility(showallTextViewMemberVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The Spanned is passed as a CharSequence, so its spans reach mboundView3. Null
            // arrives when there is no view model or no heading yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, siteFollowMembersMemberHeadingTextViewGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // For a follower count of 3, mboundView5 is VISIBLE and showallTextViewFollower is
            // GONE. Above 7 the show-all text appears too.
            this.mboundView5.setVisibility(siteFollowMembersFollowerListVisibility);
            this.showallTextViewFollower.setVisibility(showallTextViewFollowerVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, siteFollowMembersFollowerHeadingTextViewGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both show-all texts get the same brand colour value, possibly null, and only when
            // bit 0x10, 0x20 or 0x40 was set.
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewFollower, siteFollowMembersBrandColorTextviewGetValue);
            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setBrandColor(this.showallTextViewMember, siteFollowMembersBrandColorTextviewGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteFollowMembers.memberListObserver
        flag 1 (0x2L): siteFollowMembers.followerHeadingTextView
        flag 2 (0x4L): siteFollowMembers.followerListObserver
        flag 3 (0x8L): siteFollowMembers.memberHeadingTextView
        flag 4 (0x10L): siteFollowMembers.brandColorTextview
        flag 5 (0x20L): siteFollowMembers
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 7 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.memberListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(SiteFollowMembers.followerListObserver.getValue()) > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
