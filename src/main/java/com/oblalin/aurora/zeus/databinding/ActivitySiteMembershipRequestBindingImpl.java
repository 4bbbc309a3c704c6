/*
 * Binds a MembershipRequest and an approval-success Boolean onto a site membership request screen:
 * the user's avatar, name, title and location, and the site's image, name, category, member count,
 * featured button and private lock icon, plus the approve/reject panel and the request section.
 * Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object's lock and recomputes only the groups whose bits were
 * set. The approval flag drives only the two panel visibilities and the response drives every
 * other view, so either input can change without the other's views being rewritten.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest;
import com.oblalin.aurora.zeus.modelnew.site.Site;
import com.oblalin.aurora.zeus.modelnew.site.User;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.BindingAdapterKt;
import com.oblalin.aurora.zeus.utils.extensions.StringExtentionKt;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

public class ActivitySiteMembershipRequestBindingImpl extends ActivitySiteMembershipRequestBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to a fixed slot in the bindings array, 13 through 33.
        // mapBindings fills the remaining slots, 0 through 12, from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 14);
        sViewsWithIds.put(R.id.backAction, 15);
        sViewsWithIds.put(R.id.textviewHeader, 16);
        sViewsWithIds.put(R.id.layoutMain, 17);
        sViewsWithIds.put(R.id.userHeading, 18);
        sViewsWithIds.put(R.id.layUser, 19);
        sViewsWithIds.put(R.id.managerProfilePicLayout, 20);
        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 21);
        sViewsWithIds.put(R.id.laySiteDetails, 22);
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
    private final RelativeLayout mboundView0;

    public ActivitySiteMembershipRequestBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, one more than the highest slot (33). This number
        // and the slot indices below must change together if the layout's mapped views change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivitySiteMembershipRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the superclass constructor. Each slot
        // index comes from sViewsWithIds or from the layout tags.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[6]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[31]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.Button) bindings[26]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[29]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[28]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[25]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[18]
            );
        // Clears the tags mapBindings used to find the views with expressions, now that those
        // views are held in fields. setRootTag then tags the root with this binding.
        this.btnOwner.setTag(null);
        this.imageTitleMain.setTag(null);
        this.imgPrivateSiteLockIcon.setTag(null);
        this.imgSitePlaceholder.setTag(null);
        this.layApproveReject.setTag(null);
        this.layRequestSection.setTag(null);
        // Slot 0 is the root RelativeLayout, and it is kept here only as a private field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDesignation.setTag(null);
        this.textViewTitlText.setTag(null);
        this.textViewUserTitle.setTag(null);
        this.textViewlocation.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvMembersCount.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-rebind bit and
        // schedules the first pass. The views are therefore filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings (0x4 & 0x5 = 0x4, 0x4 & 0x6 =
                // 0x4). A full invalidation therefore reruns both the approval group and the
                // response group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. There are no child bindings or observed fields,
            // so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter. The cast throws ClassCastException if
        // the value has the wrong type, and an unknown id returns false without changing any
        // state.
        boolean variableSet = true;
        if (BR.isRequestApprovalApiSuccess == variableId) {
            setIsRequestApprovalApiSuccess((java.lang.Boolean) variable);
        }
        else if (BR.response == variableId) {
            setResponse((MembershipRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRequestApprovalApiSuccess(@Nullable java.lang.Boolean IsRequestApprovalApiSuccess) {
        // Null is accepted here and is unboxed to false during the next pass. The bit is set under
        // the lock before requestRebind, so the scheduled pass is sure to see it.
        this.mIsRequestApprovalApiSuccess = IsRequestApprovalApiSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRequestApprovalApiSuccess);
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable MembershipRequest Response) {
        // Same pattern as the approval setter, using bit 0x2. A null response leaves every
        // response-driven text blank on the next pass.
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered; the local field count
        // passed to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter called during this pass then sets
        // fresh bits and triggers a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every value derived in this pass comes from
        // the same snapshot even if a setter runs concurrently.
        java.lang.Boolean isRequestApprovalApiSuccess = mIsRequestApprovalApiSuccess;
        MembershipRequest response = mResponse;
        Site responseSite = null;
        User responsePeople = null;
        java.lang.Integer responseMemberCount = null;
        boolean booleanSiteFeatured = false;
        java.lang.String responseSiteCategoryName = null;
        java.lang.String responseSiteImg = null;
        java.lang.String responseSiteAccess = null;
        java.lang.String responseSiteName = null;
        java.lang.String responsePeopleTitle = null;
        java.lang.String responsePeopleName = null;
        java.lang.String responsePeopleLocation = null;
        java.lang.String responsePeopleImg = null;
        java.lang.String MembersCount = null;
        boolean isValidResponseSiteCategoryName = false;
        boolean isValidResponseSiteName = false;
        boolean isValidResponsePeopleTitle = false;
        boolean isValidResponsePeopleName = false;
        boolean isValidResponsePeopleLocation = false;
        boolean equalsResponseSiteAccessPrivate = false;
        boolean isTitleDisplayOn = false;
        boolean showLocation = false;
        java.lang.String responsePeopleTitle_isTitleDisplayOn = null;
        java.lang.String siteNameText = null;
        java.lang.String categoryNameText = null;
        java.lang.String peopleNameText = null;
        java.lang.String locationText = null;
        int layAskJoin2Visible = 0;
        int imgPrivateSiteLockIconVisibleGoneInteger = 0;
        int textViewDesignationVisibleVisibleGone = 0;
        int booleanIsValidResponseSiteNameViewGoneVisible = 0;
        int booleanIsValidResponsePeopleNameViewGoneVisible = 0;
        int textViewlocationVisibleVisibleGone = 0;
        int imageApprovedVisibleGoneGone = 0;
        int layRequestSectionVisibleGone = 0;

        // Mask 0x5 matches the approval bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox maps null to false. An unset flag therefore shows the approve/reject panel
            // and hides the request section.
            boolean isRequestApprovalApiSuccessBoolean = ViewDataBinding.safeUnbox(isRequestApprovalApiSuccess);
            // The bits ORed into the local dirtyFlags here and in the response group only record
            // which branch was taken. They never reach mDirtyFlags, and of them only 0x100 is read
            // again further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(isRequestApprovalApiSuccessBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }


            // Example: true gives layRequestSection VISIBLE and layApproveReject GONE, while false
            // or null gives the reverse.
            layRequestSectionVisibleGone = ((isRequestApprovalApiSuccessBoolean) ? (View.VISIBLE) : (View.GONE));
            imageApprovedVisibleGoneGone = ((isRequestApprovalApiSuccessBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 matches the response bit or the full-rebind bit. A null response, site or
        // people object leaves its derived values at the defaults declared above.
        if ((dirtyFlags & 0x6L) != 0) {

            if (response != null) {
                // read response.site
                responseSite = response.getSite();
                // read response.people
                responsePeople = response.getPeople();
            }

            if (responseSite != null) {
                    // read response.site.memberCount
                    responseMemberCount = responseSite.getMemberCount();
                    // read response.site.featured
                    booleanSiteFeatured = responseSite.isFeatured();
                    // read response.site.categoryName
                    responseSiteCategoryName = responseSite.getCategoryName();
                    // read response.site.img
                    responseSiteImg = responseSite.getImg();
                    // read response.site.access
                    responseSiteAccess = responseSite.getAccess();
                    // read response.site.name
                    responseSiteName = responseSite.getName();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(booleanSiteFeatured) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (responsePeople != null) {
                // read response.people.title
                responsePeopleTitle = responsePeople.getTitle();
                // read response.people.name
                responsePeopleName = responsePeople.getName();
                // read response.people.location
                responsePeopleLocation = responsePeople.getLocation();
                // read response.people.img
                responsePeopleImg = responsePeople.getImg();
            }


            // read response.site.memberCount.toString()
            MembersCount = (responseMemberCount)!=null ? (responseMemberCount.toString()) : null;
            // A missing site counts as not featured, which leaves btnOwner GONE. A member count of
            // 12 becomes "12", while a null count stays null rather than turning into "null".
            layAskJoin2Visible = ((booleanSiteFeatured) ? (View.VISIBLE) : (View.GONE));
            // read StringExtentionKt.isValidString(response.site.categoryName)
            isValidResponseSiteCategoryName = StringExtentionKt.isValidString(responseSiteCategoryName);
            // read StringExtentionKt.isValidString(response.site.name)
            isValidResponseSiteName = StringExtentionKt.isValidString(responseSiteName);
            // read StringExtentionKt.isValidString(response.people.title)
            isValidResponsePeopleTitle = StringExtentionKt.isValidString(responsePeopleTitle);
            // read StringExtentionKt.isValidString(response.people.name)
            isValidResponsePeopleName = StringExtentionKt.isValidString(responsePeopleName);
            // read StringExtentionKt.isValidString(response.people.location)
            isValidResponsePeopleLocation = StringExtentionKt.isValidString(responsePeopleLocation);


            // Each validity result later chooses the text, either the raw string or "". For the
            // site name and the user name it also chooses VISIBLE or GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                if(isValidResponseSiteCategoryName) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isValidResponseSiteName) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isValidResponsePeopleTitle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isValidResponsePeopleName) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // A valid location sets 0x100, the only branch bit read later. An invalid location
                // sets 0x80 instead, and the "false" check below is then skipped.
                if(isValidResponsePeopleLocation) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read response.site.access.equalsIgnoreCase("private")
            equalsResponseSiteAccessPrivate = responseSiteAccess != null ? responseSiteAccess.equalsIgnoreCase("private") : false;


            // The access comparison ignores case, so "private", "Private" and "PRIVATE" all show
            // the lock icon. A null access counts as not private.
            if ((dirtyFlags & 0x6L) != 0) {
                if(equalsResponseSiteAccessPrivate) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            booleanIsValidResponseSiteNameViewGoneVisible = ((isValidResponseSiteName) ? (View.VISIBLE) : (View.GONE));
            // The title-display preference is read only when the title is valid. An invalid title
            // therefore hides the designation whatever the preference says.
            if(isValidResponsePeopleTitle) {
                    // read SharedPreferencesManager.getisTitleDisplayOn()
                    isTitleDisplayOn = SharedPreferencesManager.getisTitleDisplayOn();
            }
            booleanIsValidResponsePeopleNameViewGoneVisible = ((isValidResponsePeopleName) ? (View.VISIBLE) : (View.GONE));
            imgPrivateSiteLockIconVisibleGoneInteger = ((equalsResponseSiteAccessPrivate) ? (View.VISIBLE) : (View.GONE));


            if ((dirtyFlags & 0x6L) != 0) {
                if(isTitleDisplayOn) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }


            // The designation is VISIBLE only when the title is valid and the preference is on.
            // Otherwise it is GONE and its text is "".
            textViewDesignationVisibleVisibleGone = ((isTitleDisplayOn) ? (View.VISIBLE) : (View.GONE));
        }

        // Invalid strings are replaced with "", so no text from an earlier binding stays on
        // screen.
        if ((dirtyFlags & 0x6L) != 0) {

            siteNameText = isValidResponseSiteName ? responseSiteName : "";
            responsePeopleTitle_isTitleDisplayOn = isTitleDisplayOn ? responsePeopleTitle : "";
            categoryNameText = isValidResponseSiteCategoryName ? responseSiteCategoryName : "";
            peopleNameText = isValidResponsePeopleName ? responsePeopleName : "";
        }
        // Runs only when a valid location set bit 0x100 above. Unlike the access check, equals
        // here is case-sensitive.
        if ((dirtyFlags & 0x100L) != 0) {
            // a location stored as the literal "false" is not shown
            showLocation = !(responsePeopleLocation != null ? responsePeopleLocation.equals("false") : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies the validity gate again, so showLocation is false whenever the location is
            // invalid. Example: a location "false" that passes isValidString gives showLocation
            // false, the location view GONE and its text "".
            if(!isValidResponsePeopleLocation) {
                    showLocation = false;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showLocation) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                }
            }


            textViewlocationVisibleVisibleGone = ((showLocation) ? (View.VISIBLE) : (View.GONE));
            locationText = showLocation ? responsePeopleLocation : "";
        }
        // Writes every response-driven view in one place. tvCategoryName and tvMembersCount only
        // get text, and their visibility is never changed. The avatar and site image go through
        // the project's own adapters, which receive the raw image strings.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnOwner.setVisibility(layAskJoin2Visible);
            BindingAdapterKt.setAvatar(this.imageTitleMain, responsePeopleImg);
            this.imgPrivateSiteLockIcon.setVisibility(imgPrivateSiteLockIconVisibleGoneInteger);
            BindingAdapterKt.setImage(this.imgSitePlaceholder, responseSiteImg);
            TextViewBindingAdapter.setText(this.textViewDesignation, responsePeopleTitle_isTitleDisplayOn);
            this.textViewDesignation.setVisibility(textViewDesignationVisibleVisibleGone);
            TextViewBindingAdapter.setText(this.textViewTitlText, siteNameText);
            this.textViewTitlText.setVisibility(booleanIsValidResponseSiteNameViewGoneVisible);
            TextViewBindingAdapter.setText(this.textViewUserTitle, peopleNameText);
            this.textViewUserTitle.setVisibility(booleanIsValidResponsePeopleNameViewGoneVisible);
            TextViewBindingAdapter.setText(this.textViewlocation, locationText);
            this.textViewlocation.setVisibility(textViewlocationVisibleVisibleGone);
            TextViewBindingAdapter.setText(this.tvCategoryName, categoryNameText);
            TextViewBindingAdapter.setText(this.tvMembersCount, MembersCount);
        }
        // Applied independently of the response group, so changing only the approval flag touches
        // just these two panels.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layApproveReject.setVisibility(imageApprovedVisibleGoneGone);
            this.layRequestSection.setVisibility(layRequestSectionVisibleGone);
        }
    }
    // dirty flag: 0x1 isRequestApprovalApiSuccess, 0x2 response, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
