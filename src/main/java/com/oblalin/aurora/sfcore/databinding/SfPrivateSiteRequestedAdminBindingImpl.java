/*
 * Binds a layout that shows a private-site membership request to two variables: a nullable Boolean
 * saying whether the approval call succeeded, and a PrivateSiteResult holding the site and the
 * requesting person. Each setter stores its value, sets a dirty bit (0x1 for the Boolean, 0x2 for
 * the response) and asks for a rebind. executeBindings later snapshots and clears the bits under
 * the lock, then writes derived text, images and visibilities only to the views whose inputs
 * changed. The constructor captures 34 views from the inflated hierarchy and calls invalidateAll,
 * so the first pass fills every bound view even before any variable is set.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.zeus.model.AllPeople.AllPeopleResult;
import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.BindingAdapterKt;
import com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

/**
 * Keeps the two variables in inherited fields and the pending-change bits in mDirtyFlags; every
 * read or write of the bits happens inside synchronized(this).
 */
public class SfPrivateSiteRequestedAdminBindingImpl extends SfPrivateSiteRequestedAdminBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id alone. Slots 0 to 11
        // go to the root and to the views located by their binding tags, which the constructor
        // clears with setTag(null), so numbering here starts at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 13);
        sViewsWithIds.put(R.id.backAction, 14);
        sViewsWithIds.put(R.id.textviewHeader, 15);
        sViewsWithIds.put(R.id.layoutMain, 16);
        sViewsWithIds.put(R.id.userHeading, 17);
        sViewsWithIds.put(R.id.lLayourPersonlayout, 18);
        sViewsWithIds.put(R.id.managerProfilePicLayout, 19);
        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 20);
        sViewsWithIds.put(R.id.textViewlocation, 21);
        sViewsWithIds.put(R.id.lLayoutSiteDetails, 22);
        sViewsWithIds.put(R.id.llayoutnoOfPeople_featured, 23);
        sViewsWithIds.put(R.id.imageViewNoOfpeople, 24);
        sViewsWithIds.put(R.id.tvDesignation, 25);
        sViewsWithIds.put(R.id.rejectButton, 26);
        sViewsWithIds.put(R.id.approveButton, 27);
        sViewsWithIds.put(R.id.tvApproveReject, 28);
        sViewsWithIds.put(R.id.tvApproveBy, 29);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 30);
        sViewsWithIds.put(R.id.noresultstextview, 31);
        sViewsWithIds.put(R.id.noresultstextviewText, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SfPrivateSiteRequestedAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 34 slots; the count must
        // exceed the highest index used, 33 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private SfPrivateSiteRequestedAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. The 0 is the
        // number of observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[31]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.Button) bindings[26]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[21]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[29]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[28]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[25]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[17]
            );
        // These views were found through layout tags during mapping; clearing the tags leaves them
        // free for other code.
        this.btnOwner.setTag(null);
        this.imageTitleMain.setTag(null);
        this.imgSitePlaceholder.setTag(null);
        this.layApproveReject.setTag(null);
        this.layRequestSection.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privateSiteLockIcon.setTag(null);
        this.textViewCategoryName.setTag(null);
        this.textViewDesignation.setTag(null);
        this.textViewNoOfPeople.setTag(null);
        this.textViewTitlText.setTag(null);
        this.textViewUserTitle.setTag(null);
        // Stores this binding on the root view so the library can return it later for the same
        // view.
        setRootTag(root);
        // invalidateAll sets 0x4, which falls inside both masks tested in executeBindings (0x4 &
        // 0x5 = 0x4, 0x4 & 0x6 = 0x4), so both blocks run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x4 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; executeBindings resets the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isRequestApprovalApiSuccess == variableId) {
            setIsRequestApprovalApiSuccess((java.lang.Boolean) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRequestApprovalApiSuccess(@Nullable java.lang.Boolean IsRequestApprovalApiSuccess) {
        // The field is written before the lock is taken; executeBindings reads it only after it
        // sees the dirty bit, which is set under the lock.
        this.mIsRequestApprovalApiSuccess = IsRequestApprovalApiSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRequestApprovalApiSuccess);
        // requestRebind schedules executeBindings instead of running it now, so calling both
        // setters in a row leads to one pass.
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a setter that runs during the pass sets its bit
        // for the next pass and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so the whole pass works from one consistent pair of values.
        java.lang.Boolean isRequestApprovalApiSuccess = mIsRequestApprovalApiSuccess;
        PrivateSiteResult response = mResponse;
        int layRequestSectionVisibility = 0;
        int layApproveRejectVisibility = 0;
        AllSitesResult responseSite = null;
        AllPeopleResult responsePeople = null;
        int responseSiteMemberCount = 0;
        boolean responseSiteFeatured = false;
        java.lang.String responseSiteCategoryName = null;
        java.lang.String responseSiteAccess = null;
        java.lang.String responseSiteName = null;
        java.lang.String responseSiteImgUrl = null;
        java.lang.String responsePeopleMediumPhotoUrl = null;
        java.lang.String responsePeopleTitle = null;
        java.lang.String responsePeopleName = null;
        java.lang.String responseSiteMemberCountString = null;
        int btnOwnerVisibility = 0;
        boolean categoryNameValid = false;
        boolean siteNameValid = false;
        boolean peopleTitleValid = false;
        boolean peopleNameValid = false;
        boolean accessIsPrivate = false;
        boolean titleDisplayOn = false;
        int textViewTitlTextVisibility = 0;
        int textViewUserTitleVisibility = 0;
        int privateSiteLockIconVisibility = 0;
        int textViewDesignationVisibility = 0;
        java.lang.String siteNameText = null;
        java.lang.String peopleTitleText = null;
        java.lang.String peopleNameText = null;
        java.lang.String categoryNameWithDot = null;
        java.lang.String categoryNameText = null;

        // Mask 0x5 means the Boolean changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a null Boolean shows the approve/reject row and
            // hides the request section.
            boolean requestApprovalApiSuccess = ViewDataBinding.safeUnbox(isRequestApprovalApiSuccess);
            if ((dirtyFlags & 0x5L) != 0) {
                if (requestApprovalApiSuccess) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            // the request section shows after a successful approval call, the approve/reject buttons before it
            layRequestSectionVisibility = ((requestApprovalApiSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layApproveRejectVisibility = ((requestApprovalApiSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 means the response changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null response, site and people stay null and every derived value below
                // keeps its default.
                if (response != null) {
                    // read response.site
                    responseSite = response.getSite();
                    // read response.people
                    responsePeople = response.getPeople();
                }


                // With no site, the member count stays 0, shown as "0", and featured stays false,
                // which hides the owner button.
                if (responseSite != null) {
                    responseSiteMemberCount = responseSite.getMemberCount();
                    responseSiteFeatured = responseSite.isFeatured();
                    responseSiteCategoryName = responseSite.getCategoryName();
                    responseSiteAccess = responseSite.getAccess();
                    responseSiteName = responseSite.getName();
                    responseSiteImgUrl = responseSite.getImgUrl();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(responseSiteFeatured) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                if (responsePeople != null) {
                    responsePeopleMediumPhotoUrl = responsePeople.getMediumPhotoUrl();
                    responsePeopleTitle = responsePeople.getTitle();
                    responsePeopleName = responsePeople.getName();
                }


                responseSiteMemberCountString = java.lang.String.valueOf(responseSiteMemberCount);
                // The owner button appears only for featured sites.
                btnOwnerVisibility = ((responseSiteFeatured) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Each of these four checks decides both the text written and, for most of the
                // views, their visibility further down.
                categoryNameValid = StringExtentionKt.isValidString(responseSiteCategoryName);
                siteNameValid = StringExtentionKt.isValidString(responseSiteName);
                peopleTitleValid = StringExtentionKt.isValidString(responsePeopleTitle);
                peopleNameValid = StringExtentionKt.isValidString(responsePeopleName);


                if ((dirtyFlags & 0x6L) != 0) {
                    if(categoryNameValid) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(siteNameValid) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(peopleTitleValid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(peopleNameValid) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // equalsIgnoreCase makes "Private" and "PRIVATE" match as well. A null access
                // counts as not private and hides the lock icon.
                if (responseSiteAccess != null) {
                    // read response.site.access.equalsIgnoreCase("private")
                    accessIsPrivate = responseSiteAccess.equalsIgnoreCase("private");
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(accessIsPrivate) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // The site title view is removed from the layout (GONE) when the site name fails
                // the check, not just left blank.
                textViewTitlTextVisibility = ((siteNameValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the designation is only shown when the title is valid and title display is enabled
                titleDisplayOn = ((peopleTitleValid) ? (SharedPreferencesManager.getisTitleDisplayOn()) : (false));
                textViewUserTitleVisibility = ((peopleNameValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                privateSiteLockIconVisibility = ((accessIsPrivate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if ((dirtyFlags & 0x6L) != 0) {
                    if(titleDisplayOn) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // Because titleDisplayOn is false whenever the title fails the check, the shared
                // preference is read only for valid titles.
                textViewDesignationVisibility = ((titleDisplayOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Falling back to "" instead of keeping the previous text makes sure a view never
                // shows a value left over from an earlier response.
                siteNameText = ((siteNameValid) ? (responseSiteName) : (""));
                peopleTitleText = ((titleDisplayOn) ? (responsePeopleTitle) : (""));
                peopleNameText = ((peopleNameValid) ? (responsePeopleName) : (""));
        }
        // Bit 0x100000 is set in this pass only when the category name passed its check, so the
        // bullet prefix is built only then; for example "News" becomes "• News".
        if ((dirtyFlags & 0x100000L) != 0) {
                categoryNameWithDot = "\u2022 " + responseSiteCategoryName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // An invalid category gives "", so a bullet never appears without a name after it.
                categoryNameText = ((categoryNameValid) ? (categoryNameWithDot) : (""));
        }

        // Every view that depends on the response is written together, and the URLs passed to
        // setAvatar and setImage are null when the person or the site is missing.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnOwner.setVisibility(btnOwnerVisibility);
            BindingAdapterKt.setAvatar(this.imageTitleMain, responsePeopleMediumPhotoUrl);
            BindingAdapterKt.setImage(this.imgSitePlaceholder, responseSiteImgUrl);
            this.privateSiteLockIcon.setVisibility(privateSiteLockIconVisibility);
            TextViewBindingAdapter.setText(this.textViewCategoryName, categoryNameText);
            TextViewBindingAdapter.setText(this.textViewDesignation, peopleTitleText);
            this.textViewDesignation.setVisibility(textViewDesignationVisibility);
            TextViewBindingAdapter.setText(this.textViewNoOfPeople, responseSiteMemberCountString);
            TextViewBindingAdapter.setText(this.textViewTitlText, siteNameText);
            this.textViewTitlText.setVisibility(textViewTitlTextVisibility);
            TextViewBindingAdapter.setText(this.textViewUserTitle, peopleNameText);
            this.textViewUserTitle.setVisibility(textViewUserTitleVisibility);
        }
        // This block runs only for the Boolean's bit or a full invalidate, so setting a new
        // response alone leaves the approve/reject state unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layApproveReject.setVisibility(layApproveRejectVisibility);
            this.layRequestSection.setVisibility(layRequestSectionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
