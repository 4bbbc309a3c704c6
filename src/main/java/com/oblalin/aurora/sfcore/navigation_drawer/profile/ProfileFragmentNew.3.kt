package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import java.lang.ref.WeakReference

/**
 * The fragment itself is the LinksClickInterface callback for ExpandCollapseTextView link taps.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {
    private val customFieldsList: ArrayList<CustomFieldsModel> = ArrayList<CustomFieldsModel>()
    /**
     * Held weakly, so every rootView!!.get()!! below throws if the view was never set or has been
     * collected; init() must run while the inflated view is alive.
     */
    private var rootView: WeakReference<View>? = null
    private var profileMobileButton: ImageView? = null
    private var profileLandlineButton: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var profilePicAddButton: ImageView? = null
    private var profileCoverAddButtonView: ImageView? = null
    private var managerProfilePic: ImageView? = null
    private var title: TextView? = null
    private var favoriteImageView: ImageView? = null
    private var textViewDesignation: TextView? = null
    private var textViewTitle: TextView? = null
    private var textViewLocation: TextView? = null
    private var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    private var showAllContentTextView: TextView? = null
    private var viewInOrgChartTextView: TextView? = null
    private var endorseTextView: TextView? = null
    private var publishedContentTitle: TextView? = null
    private var managerAndReportsTitle: TextView? = null
    private var directReportyTitle: TextView? = null
    private var textViewManagerTitle: TextView? = null
    private var textViewManagerDesignation: TextView? = null
    private var textViewManagerLocation: TextView? = null
    private var directReportyCount: TextView? = null
    private var call_email_message_layout: LinearLayout? = null
    private var about_layout: LinearLayout? = null
    private var edit_about_layout: LinearLayout? = null
    private var endorse_layout: LinearLayout? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var followLayout: RelativeLayout? = null
    private var coverLayout: ConstraintLayout? = null
    private var listofmembers: FrameLayout? = null
    private var managerLayout: RelativeLayout? = null
    private var reportyLayout: RelativeLayout? = null
    private var relativelayoutReportyCount: RelativeLayout? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var publishedContent_Layout: View? = null
    private var managerAndReports_layout: View? = null
    private var viewOrgChart_layout: LinearLayout? = null
    private var lineBelowManagerView: View? = null
    private var showAllContentLayout: LinearLayout? = null
    private var imageViewDirectReporty: ImageView? = null

    private var profileImageView: ImageView? = null
    private var profileCoverImageView: ImageView? = null
    /**
     * Defaults to true; while it stays true the fragment loads the signed-in user's own profile by
     * their stored people id instead of profileId.
     */
    private var isSelfProfile = true
    private var profileFields_layout: View? = null
    private var profileFieldsRecyclerView: RecyclerView? = null
    private var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    /**
     * Stored star-projected and cast to Observer<in NetworkResponse<*>> when attached in init(); a
     * null value here makes that cast throw.
     */
    private var profileDataObserver: Observer<*>? = null
    private var profileFollowFavoriteDataObserver: Observer<*>? = null
    private var skeletonLayout: ShimmerFrameLayout? = null

    private var profileViewModel: ProfileRedesignViewModel? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null

    private var btnFollow: TextView? = null
    private var rLayoutComplete: ScrollView? = null
    private var d_btnFollow: GradientDrawable? = null

    /**
     * Binds the profile views, wires up view models and observers, and loads the profile
     * either from the network or from the offline store.
     */
    private fun init() {

        // Precondition: rootView already wraps the inflated layout, otherwise the first !! fails
        // here.
        skeletonLayout = rootView!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        val toolbar = rootView!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        title = rootView!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        val backbuttonAction = rootView!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        profileCoverImageView = rootView!!.get()!!.findViewById<View>(R.id.profileCoverImage) as ImageView
        profileImageView = rootView!!.get()!!.findViewById<View>(R.id.peopleProfilePic) as ImageView
        favoriteImageView = rootView!!.get()!!.findViewById<View>(R.id.favoriteImageView) as ImageView
        profileMobileButton = rootView!!.get()!!.findViewById<View>(R.id.profileMobileButton) as ImageView
        profileLandlineButton = rootView!!.get()!!.findViewById<View>(R.id.profileLandlineButton) as ImageView
        profileEmailButton = rootView!!.get()!!.findViewById<View>(R.id.profileEmailButton) as ImageView
        profileVideoCallButtonSkype = rootView!!.get()!!.findViewById<View>(R.id.profileVideoCallButtonSkype) as ImageView
        profileVideoCallButtonZoom = rootView!!.get()!!.findViewById<View>(R.id.profileVideoCallButtonZoom) as ImageView
        MyUtility.darkModeImagePlaceholder(context, R.drawable.mobile_profile)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.landline_profile)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.email_profile)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.zoom_profile)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.skype_profile)
        managerProfilePic = rootView!!.get()!!.findViewById<View>(R.id.managerProfilePic) as ImageView
        imageViewDirectReporty = rootView!!.get()!!.findViewById<View>(R.id.imageViewDirectReporty) as ImageView
        profilePicAddButton = rootView!!.get()!!.findViewById<View>(R.id.profilePicAddButton) as ImageView
        profileCoverAddButtonView = rootView!!.get()!!.findViewById<View>(R.id.profileCoverAddButton) as ImageView
        textViewDesignation = rootView!!.get()!!.findViewById<View>(R.id.textViewDesignation) as TextView
        textViewTitle = rootView!!.get()!!.findViewById<View>(R.id.textViewTitle) as TextView
        textViewLocation = rootView!!.get()!!.findViewById<View>(R.id.textViewLocation) as TextView
        aboutTextView = rootView!!.get()!!.findViewById<View>(R.id.aboutTextView) as TextView
        editAboutTextView = rootView!!.get()!!.findViewById<View>(R.id.editAboutTextView) as TextView
        showAllContentTextView = rootView!!.get()!!.findViewById<View>(R.id.showAllContentTextView) as TextView
        viewInOrgChartTextView = rootView!!.get()!!.findViewById<View>(R.id.viewInOrgChartTextView) as TextView
        endorseTextView = rootView!!.get()!!.findViewById<View>(R.id.endorseTextView) as TextView
        publishedContentTitle = rootView!!.get()!!.findViewById<View>(R.id.publishedContentTitle) as TextView
        managerAndReportsTitle = rootView!!.get()!!.findViewById<View>(R.id.managerAndReportsTitle) as TextView
        directReportyTitle = rootView!!.get()!!.findViewById<View>(R.id.directReportyTitle) as TextView
        textViewManagerTitle = rootView!!.get()!!.findViewById<View>(R.id.textViewManagerTitle) as TextView
        textViewManagerDesignation = rootView!!.get()!!.findViewById<View>(R.id.textViewManagerDesignation) as TextView
        textViewManagerLocation = rootView!!.get()!!.findViewById<View>(R.id.textViewManagerLocation) as TextView
        directReportyCount = rootView!!.get()!!.findViewById<View>(R.id.directReportyCount) as TextView
        call_email_message_layout = rootView!!.get()!!.findViewById<View>(R.id.call_email_message_layout) as LinearLayout
        about_layout = rootView!!.get()!!.findViewById<View>(R.id.about_layout) as LinearLayout
        edit_about_layout = rootView!!.get()!!.findViewById<View>(R.id.edit_about_layout) as LinearLayout
        endorse_layout = rootView!!.get()!!.findViewById<View>(R.id.endorse_layout) as LinearLayout
        showAllContentLayout = rootView!!.get()!!.findViewById<View>(R.id.showAllContentLayout) as LinearLayout
        profileFields_layout = rootView!!.get()!!.findViewById<View>(R.id.profileFields_layout) as LinearLayout
        managerLayout = rootView!!.get()!!.findViewById<View>(R.id.managerLayout) as RelativeLayout
        reportyLayout = rootView!!.get()!!.findViewById<View>(R.id.reportyLayout) as RelativeLayout
        listofmembers = rootView!!.get()!!.findViewById<View>(R.id.listofmembers) as FrameLayout
        relativelayoutReportyCount = rootView!!.get()!!.findViewById<View>(R.id.relativelayoutReportyCount) as RelativeLayout
        viewOrgChart_layout = rootView!!.get()!!.findViewById<View>(R.id.viewOrgChart_layout) as LinearLayout
        profilePicImageLayout = rootView!!.get()!!.findViewById<View>(R.id.profilePicImageLayout) as RelativeLayout
        followLayout = rootView!!.get()!!.findViewById<View>(R.id.followLayout) as RelativeLayout
        coverLayout = rootView!!.get()!!.findViewById<View>(R.id.coverLayout) as ConstraintLayout
        lineBelowManagerView = rootView!!.get()!!.findViewById<View>(R.id.lineorgChart_reportyAbove) as View
        publishedContent_Layout = rootView!!.get()!!.findViewById<View>(R.id.publishedContent_Layout) as View
        managerAndReports_layout = rootView!!.get()!!.findViewById<View>(R.id.managerAndReports_layout) as View
        publishedContentRecyclerView = rootView!!.get()!!.findViewById<View>(R.id.publishedContentRecyclerView) as RecyclerView
        // Both lists sit inside the rLayoutComplete ScrollView, so nested scrolling is off and the
        // outer ScrollView does all scrolling.
        publishedContentRecyclerView?.isNestedScrollingEnabled = false
        publishedContentRecyclerView?.setHasFixedSize(true)
        publishedContentRecyclerView?.layoutManager = LinearLayoutManager(simpplr.getInstance())
        // Not focusable, so the list cannot take focus from the surrounding content when it is
        // laid out.
        publishedContentRecyclerView?.isFocusable = false
        profileFieldsRecyclerView = rootView?.get()?.findViewById(R.id.profileFieldsRecyclerView)
        profileFieldsRecyclerView?.isNestedScrollingEnabled = false
        profileFieldsRecyclerView?.setHasFixedSize(true)
        profileFieldsRecyclerView?.layoutManager = LinearLayoutManager(simpplr.getInstance())
        profileFieldsRecyclerView?.isFocusable = false
        // The adapter is handed customFieldsList itself; the field is a val, so this same list
        // instance stays the adapter's data for the fragment's life.
        customFieldsAdapter = ProfileCustomFieldsAdapter(context, customFieldsList)
        profileFieldsRecyclerView?.adapter = customFieldsAdapter
        editAboutTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        showAllContentTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        viewInOrgChartTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        // Only the own-profile case gets a header title here, taken from the stored user name.
        if (isSelfProfile) {
            title?.text = (SharedPreferencesManager.getUserName())
        }
        backbuttonAction.setOnClickListener { view: View ->
            if (activity == null) return@setOnClickListener
            // For the own profile the host is cast to ProfileActivity, so this fragment must be
            // hosted there in that case or the cast throws.
            if (isSelfProfile) (activity as ProfileActivity).updateCurrentTab(R.id.bottom_tab_home)
            activity!!.supportFinishAfterTransition()
        }
        rLayoutComplete = rootView!!.get()!!.findViewById<View>(R.id.rLayoutComplete) as ScrollView
        // Content stays hidden until data is shown; the skeleton or progress bar stands in
        // meanwhile.
        rLayoutComplete?.visibility = View.GONE
        // The progress bar is tinted with the brand color on every tint layer so it matches the
        // toolbar.
        rootView?.get()?.findViewById<ProgressBar>(R.id.progressBarCenter)?.apply {
            progressTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            backgroundTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            indeterminateTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            isIndeterminate = true
        }
        rLayoutComplete!!.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> }
        btnFollow = rootView!!.get()!!.findViewById<View>(R.id.btnFollow) as TextView
        // The follow button's background drawable is created before buttonFollowingState() and the
        // registration calls run.
        d_btnFollow = GradientDrawable()
        buttonFollowingState()
        // Order matters: these calls must assign profileViewModel, profileFollowFavoriteViewModel
        // and both observers before the code below, which dereferences them with !! and casts the
        // observers.
        registerViewModel()
        registerFollowUnfollowBus()
        registerEndorseChangedEventBus()
        registerFavoriteUnfavoriteBus()
        registerUploadFileAttachmentViewModel()
        profileObserver()
        clickActions()

        // Observers are attached to the LiveData before any request is started below.
        val profileRedesignResponseLiveData = profileViewModel!!.fetchValueFromRepository()
        // The fragment itself is the lifecycle owner, so delivery stops when the fragment is
        // destroyed.
        profileRedesignResponseLiveData.observe(this, profileDataObserver as Observer<in NetworkResponse<*>>)
        val profileRedesignFollowFavoriteResponseLiveData = profileFollowFavoriteViewModel!!.fetchValueFromRepository()
        profileRedesignFollowFavoriteResponseLiveData.observe(this, profileFollowFavoriteDataObserver as Observer<in NetworkResponse<*>>)
        // Online: show the skeleton and request fresh data. Offline: load the stored profile
        // instead. Both branches hide the no-data layout first.
        if (MyUtility.isConnected()) {
            showSkeletonLayout()
            rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
            if (isSelfProfile) {
                // Own profile: the id comes from preferences; profileId is only used for other
                // people's profiles on this path.
                val peopleId: String = SharedPreferencesManager.getPeopleId()
                profileViewModel!!.getProfileData(peopleId)
            } else {
                profileViewModel!!.getProfileData(profileId)
            }
        } else {
            rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
            // Offline loading always goes through ProfileInOffline with profileId, whatever
            // isSelfProfile is.
            ProfileInOffline().execute(profileId)
        }
        // Borders are added only when MyUtility.addTopPadding reports that top padding applies for
        // this context.
        if (MyUtility.addTopPadding(context)) addBorders()
    }

}
