package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.Model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import java.lang.ref.WeakReference

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {
    private var rLayoutComplete: ScrollView? = null
    private var showAllContentLayout: LinearLayout? = null
    private var managerLayout: RelativeLayout? = null
    private var showAllContentTextView: TextView? = null
    private var reportyLayout: RelativeLayout? = null
    private var directReportyTitle: TextView? = null
    private var profileImageView: ImageView? = null
    private var profileCoverAddButtonView: ImageView? = null
    private var profileCoverImageView: ImageView? = null
    /**
     * Images load through the application-wide instance with the shared image HTTP client.
     * setPicasso can replace this instance, and the manager photo uses whichever one is current.
     */
    private var picasso: Picasso = Picasso
            .Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    private var profilePicAddButton: ImageView? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var textViewTitle: TextView? = null
    private var textViewDesignation: TextView? = null
    private var textViewLocation: TextView? = null
    private var profileMobileButton: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var profileLandlineButton: ImageView? = null
    private var profileFieldsRecyclerView: RecyclerView? = null
    private var profileFields_layout: View? = null
    private var publishedContent_Layout: View? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var publishedContentTitle: TextView? = null
    private var lineBelowManagerView: View? = null
    private var title: TextView? = null
    private var relativelayoutReportyCount: RelativeLayout? = null
    private var textViewManagerTitle: TextView? = null
    private var textViewManagerDesignation: TextView? = null
    private var textViewManagerLocation: TextView? = null
    private var managerProfilePic: ImageView? = null
    private var profileViewModel: ProfileRedesignViewModel? = null
    private var profileDataObserver: Observer<*>? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var sfUserId: String = ""
    /**
     * Held weakly so that this field does not keep the view hierarchy alive after it is discarded.
     */
    private var rootView: WeakReference<View>? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    private var profileFollowFavoriteDataObserver: Observer<*>? = null
    /**
     * Starts as true until setSelfProfile changes it.
     */
    private var isSelfProfile = true
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var profileId: String

    /**
     * Every view used here is dereferenced with !!, so the matching setters must have run before
     * this is called or it throws a NullPointerException.
     */
    fun setOrgChartDataManager(orgChartResult: OrgChart) {
        if (orgChartResult.result.parent != null) {
            managerLayout!!.visibility = View.VISIBLE
            lineBelowManagerView!!.visibility = View.VISIBLE
            val managerData = orgChartResult.result.parent.person.user
            textViewManagerTitle!!.text = managerData.name
            // The listener captures this call's managerData, so binding a new org chart replaces
            // the target instead of adding a second one.
            managerLayout!!.setOnClickListener { view ->
                OpenProfileUtil.getInstance().openProfile(managerData.sfid, getContext())
            }
            if (MyUtility.isValidString(managerData.location)) {
                textViewManagerLocation!!.text = managerData.location
                textViewManagerLocation!!.visibility = View.VISIBLE
            } else {
                textViewManagerLocation!!.visibility = View.GONE
            }
            // Designation shows "title - department" when both are valid, then title alone, then
            // department alone, and is hidden when neither is valid. For example, "Engineer" and
            // "Platform" give "Engineer - Platform".
            if (MyUtility.isValidString(managerData.title)) {
                textViewManagerDesignation!!.text = managerData.title
                textViewManagerDesignation!!.visibility = View.VISIBLE
                if (MyUtility.isValidString(managerData.department)) {
                    textViewManagerDesignation!!.text = managerData.title + " - " + managerData.department
                }
            } else if (MyUtility.isValidString(managerData.department)) {
                textViewManagerDesignation!!.visibility = View.VISIBLE
                textViewManagerDesignation!!.text = managerData.department
            } else {
                textViewManagerDesignation!!.visibility = View.GONE
            }
            MyUtility.setProfilePlaceHolder(managerData.img, requireContext(), managerProfilePic, picasso)
        } else {
            managerLayout!!.visibility = View.GONE
            lineBelowManagerView!!.visibility = View.GONE
            directReportyTitle!!.visibility = View.GONE
        }
    }

    fun setOrgChartDataMember(orgChartResult: OrgChart) {
        // A null or empty children list hides the whole reports block.
        if (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()) {
            reportyLayout!!.visibility = View.VISIBLE
            // The singular label is used for exactly one report and the plural for two or more.
            if (orgChartResult.result.childrenList.size > 1) {
                directReportyTitle!!.text = this.getString(R.string.profile_direct_reports)
            } else {
                directReportyTitle!!.text = this.getString(R.string.profile_direct_report)
            }
            reportyLayout!!.setOnClickListener {
                // The list size is read when the row is tapped. One report opens that person's
                // profile directly, and more open the member list screen.
                if (orgChartResult.result.childrenList.size == 1) {
                    OpenProfileUtil.getInstance().openProfile(orgChartResult.result.childrenList.get(0).person.user.sfid, getContext())
                } else {
                    if (orgChartResult.result.childrenList.size > 1) {
                        val fragment = OrgChartMemberListDM()
                        val bundle = Bundle()
                        // The key is the decimal text of the resource id rather than the
                        // resource's string value, while the next key uses the resolved string. A
                        // reader of this bundle must build its keys the same way.
                        bundle.putString(Integer.toString(R.string.PROFILEID), javaClass.simpleName)
                        // sfUserId is read at tap time, so setSfUserId must have been called
                        // before the user taps the row.
                        bundle.putString(resources.getString(R.string.sourceEntityId), sfUserId)
                        fragment.arguments = bundle
                        profileFragmentCommunicator.don(fragment)
                    }
                }
            }
            showReporties(orgChartResult.result.childrenList)
        } else {
            reportyLayout!!.visibility = View.GONE
        }
    }

    /**
     * These internal setters let the views, observers and view models be assigned from outside the
     * fragment, so the binding methods above work on whatever was last set.
     */
    internal fun setPicasso(picasso: Picasso) {
        this.picasso = picasso
    }

    internal fun setProfileCoverAddButtonView(profileCoverAddButtonView: ImageView?) {
        this.profileCoverAddButtonView = profileCoverAddButtonView
    }

    internal fun setProfileCoverImageView(profileCoverImageView: ImageView?) {
        this.profileCoverImageView = profileCoverImageView
    }

    internal fun setProfileDataObserver(profileDataObserver: Observer<*>?) {
        this.profileDataObserver = profileDataObserver
    }

    internal fun setProfileEmailButton(profileEmailButton: ImageView?) {
        this.profileEmailButton = profileEmailButton
    }

    internal fun setProfileFieldsRecyclerView(profileFieldsRecyclerView: RecyclerView?) {
        this.profileFieldsRecyclerView = profileFieldsRecyclerView
    }

    internal fun setProfileFields_layout(profileFields_layout: View?) {
        this.profileFields_layout = profileFields_layout
    }

    internal fun setProfileFollowFavoriteDataObserver(profileFollowFavoriteDataObserver: Observer<*>?) {
        this.profileFollowFavoriteDataObserver = profileFollowFavoriteDataObserver
    }

    internal fun setProfileFollowFavoriteViewModel(profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel?) {
        this.profileFollowFavoriteViewModel = profileFollowFavoriteViewModel
    }

    internal fun setProfileImageView(profileImageView: ImageView?) {
        this.profileImageView = profileImageView
    }

    internal fun setProfileLandlineButton(profileLandlineButton: ImageView?) {
        this.profileLandlineButton = profileLandlineButton
    }

    internal fun setProfileMobileButton(profileMobileButton: ImageView?) {
        this.profileMobileButton = profileMobileButton
    }

    internal fun setProfilePicAddButton(profilePicAddButton: ImageView?) {
        this.profilePicAddButton = profilePicAddButton
    }

    internal fun setProfilePicImageLayout(profilePicImageLayout: RelativeLayout?) {
        this.profilePicImageLayout = profilePicImageLayout
    }

    internal fun setProfileVideoCallButtonSkype(profileVideoCallButtonSkype: ImageView?) {
        this.profileVideoCallButtonSkype = profileVideoCallButtonSkype
    }

    internal fun setProfileVideoCallButtonZoom(profileVideoCallButtonZoom: ImageView?) {
        this.profileVideoCallButtonZoom = profileVideoCallButtonZoom
    }

    internal fun setProfileViewModel(profileViewModel: ProfileRedesignViewModel?) {
        this.profileViewModel = profileViewModel
    }

    internal fun setPublishedContentRecyclerView(publishedContentRecyclerView: RecyclerView?) {
        this.publishedContentRecyclerView = publishedContentRecyclerView
    }

    internal fun setPublishedContentTitle(publishedContentTitle: TextView?) {
        this.publishedContentTitle = publishedContentTitle
    }

    internal fun setPublishedContent_Layout(publishedContent_Layout: View?) {
        this.publishedContent_Layout = publishedContent_Layout
    }

    internal fun setRLayoutComplete(rLayoutComplete: ScrollView?) {
        this.rLayoutComplete = rLayoutComplete
    }

    internal fun setRelativelayoutReportyCount(relativelayoutReportyCount: RelativeLayout?) {
        this.relativelayoutReportyCount = relativelayoutReportyCount
    }

    internal fun setReportyLayout(reportyLayout: RelativeLayout?) {
        this.reportyLayout = reportyLayout
    }

    internal fun setRootView(rootView: WeakReference<View>?) {
        this.rootView = rootView
    }

    internal fun setSelfProfile(selfProfile: Boolean) {
        isSelfProfile = selfProfile
    }

    fun setSfUserId(sfUserId: String) {
        this.sfUserId = sfUserId
    }

    internal fun setShowAllContentLayout(showAllContentLayout: LinearLayout?) {
        this.showAllContentLayout = showAllContentLayout
    }

    internal fun setShowAllContentTextView(showAllContentTextView: TextView?) {
        this.showAllContentTextView = showAllContentTextView
    }

    internal fun setSkeletonLayout(skeletonLayout: ShimmerFrameLayout?) {
        this.skeletonLayout = skeletonLayout
    }

    internal fun setTextViewDesignation(textViewDesignation: TextView?) {
        this.textViewDesignation = textViewDesignation
    }

    internal fun setTextViewLocation(textViewLocation: TextView?) {
        this.textViewLocation = textViewLocation
    }

    internal fun setTextViewManagerDesignation(textViewManagerDesignation: TextView?) {
        this.textViewManagerDesignation = textViewManagerDesignation
    }

    internal fun setTextViewManagerLocation(textViewManagerLocation: TextView?) {
        this.textViewManagerLocation = textViewManagerLocation
    }

    internal fun setTextViewManagerTitle(textViewManagerTitle: TextView?) {
        this.textViewManagerTitle = textViewManagerTitle
    }

    internal fun setTextViewTitle(textViewTitle: TextView?) {
        this.textViewTitle = textViewTitle
    }

    internal fun setTitle(title: TextView?) {
        this.title = title
    }

}
