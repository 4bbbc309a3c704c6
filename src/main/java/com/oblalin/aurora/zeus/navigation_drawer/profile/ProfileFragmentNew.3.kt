package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import java.lang.ref.WeakReference

/**
 * Profile screen. It receives link taps from ExpandCollapseTextView and social row taps from
 * ProfileSocialAdapter, which is given this fragment as its click handler.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    private var profileViewModel: ProfileRedesignViewModel? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    private lateinit var skeletonLayout: ShimmerFrameLayout

    lateinit var socialDetailsRecyclerView: RecyclerView
    private var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    private var profileFieldsRecyclerView: RecyclerView? = null
    private var imageViewDirectReporty: ImageView? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var profileImageView: ImageView? = null
    private var favoriteImageView: ImageView? = null
    private var managerProfilePic: ImageView? = null
    private var title: TextView? = null

    private var profileMobileButton: ImageView? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var followLayout: RelativeLayout? = null


    private var profileLandlineButton: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var profileCoverImageView: ImageView? = null
    private var textViewDesignation: TextView? = null
    private var textViewTitle: TextView? = null
    private var textViewLocation: TextView? = null
    private var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    private var showAllContentTextView: TextView? = null
    private var viewInOrgChartTextView: TextView? = null
    private var endorseTextView: TextView? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null

    private var profilePicAddButton: ImageView? = null
    private var profileCoverAddButtonView: ImageView? = null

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
    private var showAllContentLayout: LinearLayout? = null
    private var profileFields_layout: View? = null
    private var socialFieldsLayout: View? = null
    private var listofmembers: FrameLayout? = null

    private var managerLayout: RelativeLayout? = null
    private var reportyLayout: RelativeLayout? = null
    private var managerAndReports_layout: View? = null

    private var relativelayoutReportyCount: RelativeLayout? = null
    private var viewOrgChart_layout: LinearLayout? = null
    private var lineBelowManagerView: View? = null

    private var coverLayout: ConstraintLayout? = null
    /**
     * Defaults to true. It decides whether the stored people id or profileId is loaded online, and
     * whether the header shows the stored user name.
     */
    private var isSelfProfile = true


    private var publishedContent_Layout: View? = null

    /**
     * The root view is held weakly, and init() dereferences it with !! throughout. It must be set
     * and still alive before init() runs, or the first lookup throws.
     */
    private var rootView: WeakReference<View>? = null
    private var d_btnFollow: GradientDrawable? = null
    private var btnFollow: TextView? = null
    private var rLayoutComplete: ScrollView? = null

    /**
     * Both lists are handed to their adapters when the adapters are built. They are val, so new
     * data has to go into these same instances for the adapters to see it.
     */
    private val customFieldsList: ArrayList<CustomFieldsModel> = ArrayList()
    private val socialFieldsList: ArrayList<SocialModel> = ArrayList()

    /**
     * Stored as Observer<*> and cast unchecked when observed in init(). It must be assigned before
     * that point, because casting null to the non-null Observer type throws.
     */
    private var profileFollowFavoriteDataObserver: Observer<*>? = null


    /**
     * Binds every view, wires the adapters and listeners, registers observers and buses, then
     * starts loading. Each cast assumes the layout has that id with that view type, and a missing
     * id fails with an exception.
     */
    private fun init() {
        skeletonLayout = rootView!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout

        val toolbar = rootView!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        title = rootView!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        val back = rootView!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout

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


        call_email_message_layout =
            rootView!!.get()!!.findViewById<View>(R.id.call_email_message_layout) as LinearLayout
        about_layout = rootView!!.get()!!.findViewById<View>(R.id.about_layout) as LinearLayout
        edit_about_layout = rootView!!.get()!!.findViewById<View>(R.id.edit_about_layout) as LinearLayout
        endorse_layout = rootView!!.get()!!.findViewById<View>(R.id.endorse_layout) as LinearLayout
        showAllContentLayout = rootView!!.get()!!.findViewById<View>(R.id.showAllContentLayout) as LinearLayout
        profileFields_layout = rootView!!.get()!!.findViewById<View>(R.id.profileFields_layout) as LinearLayout
        socialFieldsLayout = rootView!!.get()!!.findViewById<View>(R.id.social_layout) as LinearLayout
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
        // Nested scrolling is off and focus is refused, so this list scrolls with the surrounding
        // page instead of on its own or pulling the page to itself.
        publishedContentRecyclerView?.setNestedScrollingEnabled(false)
        publishedContentRecyclerView?.setHasFixedSize(true)
        publishedContentRecyclerView?.setLayoutManager(LinearLayoutManager(simpplr.getInstance()))
        publishedContentRecyclerView?.setFocusable(false)

        // Unlike the lookups above, this uses safe calls. If the id is missing, the field stays
        // null and the calls on it below do nothing.
        profileFieldsRecyclerView = rootView?.get()?.findViewById(R.id.profileFieldsRecyclerView)
        profileFieldsRecyclerView?.setNestedScrollingEnabled(false)
        profileFieldsRecyclerView?.setHasFixedSize(true)
        profileFieldsRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        profileFieldsRecyclerView?.setFocusable(false)

        // Shares customFieldsList with the adapter, so the adapter reads the fragment's list
        // directly.
        customFieldsAdapter = ProfileCustomFieldsAdapter(context, customFieldsList, false)
        profileFieldsRecyclerView?.setAdapter(customFieldsAdapter)

        //social details
        socialDetailsRecyclerView = rootView?.get()?.findViewById<RecyclerView>(R.id.socialDetailsRecyclerView)!!
        socialDetailsRecyclerView.setNestedScrollingEnabled(false)
        socialDetailsRecyclerView.setHasFixedSize(true)
        socialDetailsRecyclerView.setLayoutManager(LinearLayoutManager(context))
        socialDetailsRecyclerView.setFocusable(false)

        // Passes this fragment as the ItemClick target for social rows.
        socialAdapter = ProfileSocialAdapter(this, socialFieldsList)
        socialDetailsRecyclerView.setAdapter(socialAdapter)


        editAboutTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        showAllContentTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        viewInOrgChartTextView?.setTextColor(SharedPreferencesManager.getBrandColor())


        // Only the own profile gets a title here, taken from the stored user name. Another
        // person's profile leaves the header untouched at this point.
        if (isSelfProfile) {
            title?.setText(SharedPreferencesManager.getUserName())
        }

        back.setOnClickListener { view -> onBackButtonClick(view) }

        rLayoutComplete = rootView!!.get()!!.findViewById<View>(R.id.rLayoutComplete) as ScrollView
        // The content stays hidden while data loads. The skeleton is shown in its place when
        // online.
        rLayoutComplete?.setVisibility(View.GONE)

        // View.setOnScrollChangeListener needs API level 23 or higher.
        rLayoutComplete!!.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onProfileScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        btnFollow = rootView!!.get()!!.findViewById<View>(R.id.btnFollow) as TextView
        // The button and its drawable are created before buttonFollowingState() runs, so both
        // exist by then.
        d_btnFollow = GradientDrawable()

        buttonFollowingState()
        // profileViewModel and profileFollowFavoriteViewModel are dereferenced with !! further
        // down. These registration calls have to leave them assigned, or the observe and fetch
        // calls throw.
        registerViewModel()

        registerFollowUnfollowBus()
        registerEndorseChangedEventBus()
        registerFavoriteUnfavoriteBus()

        // register viewmodel
        registerUploadFileAttachmentViewModel()
        profileObserver()
        clickActions()

        // Bound to the view lifecycle, so delivery stops when the view is destroyed, even if the
        // fragment remains. The cast is unchecked because the observer is stored with a star type.
        @Suppress("UNCHECKED_CAST")
        profileFollowFavoriteViewModel!!.fetchValueFromRepository()
            .observe(getViewLifecycleOwner(), profileFollowFavoriteDataObserver as Observer<in NetworkResponse<*>>)


        // Online, the skeleton is shown and the profile is requested for the stored people id (own
        // profile) or profileId. Offline, ProfileInOffline is run with profileId. The no-data view
        // is hidden in both branches.
        if (MyUtility.isConnected()) {

            showSkeletonLayout()
            rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE

            // API Call
            if (isSelfProfile) {
                val peopleId: String = SharedPreferencesManager.getPeopleId()
                profileViewModel!!.getProfileData(peopleId)
            } else {
                profileViewModel!!.getProfileData(profileId)
            }

        } else {
            rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
            ProfileInOffline().execute(profileId)
        }

        // Borders are added only when addTopPadding returns true for this context.
        if (MyUtility.addTopPadding(context)) {
            addBorders()
        }
    }
}
