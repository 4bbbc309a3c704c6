package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Intent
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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ConstantUtils
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import java.lang.ref.WeakReference

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick{

    internal var viewOrgChart_layout: LinearLayout? = null
    internal var managerLayout: RelativeLayout? = null
    internal var managerProfilePic: ImageView? = null
    internal var textViewManagerTitle: TextView? = null
    internal var textViewManagerDesignation: TextView? = null
    internal var textViewManagerLocation: TextView? = null
    internal var reportyLayout: RelativeLayout? = null
    internal var relativelayoutReportyCount: RelativeLayout? = null
    internal var lineBelowManagerView: View? = null
    internal var managerAndReports_layout: View? = null
    internal var directReportyTitle: TextView? = null
    lateinit var socialAdapter : ProfileSocialAdapter
    lateinit var socialDetailsRecyclerView : RecyclerView
    var skypeUrl = ""
    var slackUrl = ""
    internal var publishedContentTitle: TextView? = null
    internal var publishedContentRecyclerView: RecyclerView? = null
    internal var showAllContentLayout: LinearLayout? = null
    internal var showAllContentTextView: TextView? = null
    /**
     * Built from the application instance rather than the fragment, so the loader does not hold
     * the fragment's context.
     */
    internal var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    internal var profileCoverAddButtonView: ImageView? = null
    internal var profileCoverImageView: ImageView? = null
    internal var profileDataObserver: Observer<*>? = null
    internal var profileEmailButton: ImageView? = null
    internal var profileFieldsRecyclerView: RecyclerView? = null
    internal var profileFields_layout: View? = null
    internal var profileFollowFavoriteDataObserver: Observer<*>? = null
    internal var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    lateinit var profileId: String
    var profileImageUrl: String? = null
    internal var profileImageView: ImageView? = null
    internal var profileLandlineButton: ImageView? = null
    internal var profileMobileButton: ImageView? = null
    internal var profilePicAddButton: ImageView? = null
    internal var profilePicImageLayout: RelativeLayout? = null
    internal var profileVideoCallButtonSkype: ImageView? = null
    internal var profileVideoCallButtonZoom: ImageView? = null
    internal var profileViewModel: ProfileRedesignViewModel? = null
    internal var publishedContent_Layout: View? = null
    internal var rLayoutComplete: ScrollView? = null
    /**
     * The root view is held weakly, so this reference alone does not keep the view alive after it
     * is destroyed.
     */
    internal var rootView: WeakReference<View>? = null
    /**
     * Defaults to true until set otherwise.
     */
    internal var isSelfProfile = true
    internal var skeletonLayout: ShimmerFrameLayout? = null
    internal var socialFieldsLayout: View? = null
    internal var textViewDesignation: TextView? = null
    internal var textViewLocation: TextView? = null
    internal var textViewTitle: TextView? = null
    internal var title: TextView? = null

    fun setOrgChartData(orgChartResult: OrgChart) {
        // The section shows only when the org chart is enabled and there is a manager or at least
        // one direct report. In every other case it is hidden and none of the manager or report
        // views are filled.
        if (SharedPreferencesManager.getIsOrgChartEnabled() && (orgChartResult.result.parent != null || (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()))) {
            managerAndReports_layout!!.visibility = View.VISIBLE
            setManagerTitle(orgChartResult)
            setOrgChartDataManager(orgChartResult)
            setOrgChartDataMember(orgChartResult)
            viewOrgChart_layout!!.setOnClickListener {
                val vo = VirtualOrgChartFragment(orgChartResult.result.virtualChartUrl)
                // The click can arrive after the fragment is detached. isAdded guards
                // parentFragmentManager, which throws when the fragment has no host.
                if (isAdded && parentFragmentManager != null) {
                    // The fragment is added to the back stack, so Back returns to this profile.
                    // The same tag is used for the fragment and the back-stack entry.
                    parentFragmentManager.beginTransaction().replace(R.id.fragment_container, vo, "ProfileFragmentVirtualOrgChart").addToBackStack("ProfileFragmentVirtualOrgChart").commit()
                }
            }
        } else {
            managerAndReports_layout!!.visibility = View.GONE
        }
    }

    fun setOrgChartDataManager(orgChartResult: OrgChart) {
        // A parent without a person counts as no manager, so the manager row and divider are
        // hidden.
        if (orgChartResult.result.parent?.person != null) {
            managerLayout!!.visibility = View.VISIBLE
            lineBelowManagerView!!.visibility = View.VISIBLE
            val manager = orgChartResult.result.parent.person.user
            textViewManagerTitle!!.text = manager.name
            managerLayout!!.setOnClickListener {
                openParentProfile(manager.waykey, ConstantUtils.PROFILE_VIEW_TYPE_manager)
            }
            if (MyUtility.isValidString(manager.location)) {
                textViewManagerLocation!!.text = manager.location
                textViewManagerLocation!!.visibility = View.VISIBLE
            } else {
                textViewManagerLocation!!.visibility = View.GONE
            }
            if (MyUtility.isValidString(manager.title)) {
                textViewManagerDesignation!!.text = manager.title
                textViewManagerDesignation!!.visibility = View.VISIBLE
                if (MyUtility.isValidString(manager.department)) {
                    // Title and department are joined when both are present, e.g. "Engineer -
                    // Platform". A department with no title is shown on its own.
                    textViewManagerDesignation!!.text = manager.title + " - " + manager.department
                }
            } else {
                if (MyUtility.isValidString(manager.department)) {
                    textViewManagerDesignation!!.visibility = View.VISIBLE
                    textViewManagerDesignation!!.text = manager.department
                } else {
                    textViewManagerDesignation!!.visibility = View.GONE
                }
            }
            MyUtility.setProfilePlaceHolder(manager.img, requireContext(), managerProfilePic, picasso)
        } else {
            // The whole section is hidden only when there are no reports either. Otherwise only
            // the manager row is hidden.
            if (orgChartResult.result.childrenList == null || orgChartResult.result.childrenList.isEmpty()) {
                managerAndReports_layout!!.visibility = View.GONE
            }
            managerLayout!!.visibility = View.GONE
            lineBelowManagerView!!.visibility = View.GONE
            directReportyTitle!!.visibility = View.GONE
        }
    }

    fun setOrgChartDataMember(orgChartResult: OrgChart) {
        if (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()) {
            reportyLayout!!.visibility = View.VISIBLE
            // One report uses the singular label, and two or more use the plural.
            if (orgChartResult.result.childrenList.size > 1) {
                directReportyTitle!!.text = getString(R.string.profile_direct_reports)
            } else {
                directReportyTitle!!.text = getString(R.string.profile_direct_report)
            }
            reportyLayout!!.setOnClickListener {
                val direcrtReport = ProfileOrgchartUsersFragment()
                val bundle = Bundle()
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value. The copy is taken at click time from the chart passed in.
                bundle.putSerializable("DIRECTREPORT_DATA", ArrayList(orgChartResult.result.childrenList))
                direcrtReport.setArguments(bundle)
                if (isAdded && parentFragmentManager != null) {
                    parentFragmentManager.beginTransaction().replace(R.id.fragment_container, direcrtReport, "ProfileFragmentDirectReport").addToBackStack("ProfileFragmentDirectReport").commit()
                }
            }
            showReporties(orgChartResult.result.childrenList)
        } else {
            reportyLayout!!.visibility = View.GONE
        }
    }

    /**
     * Opens the profile in a new ProfileActivity, passing the user key and how the profile was
     * reached.
     */
    private fun openParentProfile(userId: String, viewType: String) {
        val parentProfile = Intent(activity, ProfileActivity::class.java)
        parentProfile.putExtra(ConstantUtils.PROFILE_ARGUMENT_KEY, userId)
        parentProfile.putExtra(ConstantUtils.PROFILE_VIEW_TYPE, viewType)
        startActivity(parentProfile)
    }
}
