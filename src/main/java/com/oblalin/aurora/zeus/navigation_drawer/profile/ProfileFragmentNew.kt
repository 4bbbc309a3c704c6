package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable

/**
 * Profile screen for the signed-in user or another person. It handles link taps in expandable text
 * and social row callbacks, and it offers the edit-photo, edit-cover, follow and video-call entry
 * points.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    var isFromPullToRefresh = false
    private var managerLayout: RelativeLayout? = null
    private var profileImageUrl: String? = null
    private var relativelayoutReportyCount: RelativeLayout? = null
    private var reportyLayout: RelativeLayout? = null
    private var call_email_message_layout: LinearLayout? = null

    private var managerAndReportsTitle: TextView? = null
    private var managerProfilePic: ImageView? = null
    private var managerAndReports_layout: View? = null
    private var publishedContentTitle: TextView? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var publishedContent_Layout: View? = null
    private var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    private var profileFields_layout: View? = null
    private var fileObserver: Observer<NetworkResponse<*>>? = null
    private var followLayout: RelativeLayout? = null
    private var title: TextView? = null
    private var profileCoverImageView: ImageView? = null
    internal var profileCoverAddButtonView: ImageView? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var profileImageView: ImageView? = null
    private var profilePicAddButton: ImageView? = null
    private var coverLayout: ConstraintLayout? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var rLayoutComplete: ScrollView? = null
    private var viewOrgChart_layout: LinearLayout? = null
    private var showAllContentLayout: LinearLayout? = null
    private var showAllContentTextView: TextView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var imageResultData: Intent? = null


    private var lineBelowManagerView: View? = null
    private var textViewManagerTitle: TextView? = null
    private var textViewManagerDesignation: TextView? = null
    private var textViewManagerLocation: TextView? = null

    private var profileEmailButton: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var profileVideoCallButtonSkype: ImageView? = null

    private var directReportyTitle: TextView? = null
    private var directReportyCount: TextView? = null
    private var imageViewDirectReporty: ImageView? = null

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned. The cover file and its URI are set only when the tablet camera capture starts.
     */
    lateinit var destinationPath: String
    lateinit var fileCoverUri: Uri
    lateinit var fileCover: File

    private var listofmembers: FrameLayout? = null

    internal var profileViewModel: ProfileRedesignViewModel? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    private var profileDataObserver: Observer<*>? = null
    private var profileFollowFavoriteDataObserver: Observer<*>? = null

    private var rootView: WeakReference<View>? = null

    private var favoriteImageView: ImageView? = null

    private var textViewTitle: TextView? = null
    private var textViewLocation: TextView? = null
    private var textViewDesignation: TextView? = null

    private var endorseTextView: TextView? = null
    private var endorse_layout: LinearLayout? = null

    private var viewInOrgChartTextView: TextView? = null
    private var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    private var edit_about_layout: LinearLayout? = null
    private var about_layout: LinearLayout? = null

    private var eventStandardViewModel: EventStandardViewModel? = null

    private var profileFieldsRecyclerView: RecyclerView? = null

    /**
     * Read in onActivityCreated and on refresh, so it must be assigned before either runs.
     */
    lateinit var profileId: String

    private var socialFieldsLayout: View? = null
    lateinit var socialDetailsRecyclerView: RecyclerView
    private var profileLandlineButton: ImageView? = null
    private var profileMobileButton: ImageView? = null
    lateinit var socialAdapter: ProfileSocialAdapter

    private var btnFollow: TextView? = null

    /**
     * Profile images load through the OkHttp client from MyUtility.imageClient rather than
     * Picasso's default downloader.
     */
    private var picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    internal var isSelfProfile = true

    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null

    internal var dialogUtil = DialogUtil()
    private val balloonUtils = BalloonUtils()

    private val customFieldsList = ArrayList<CustomFieldsModel>()
    private val socialFieldsList = ArrayList<SocialModel>()

    private var zoomUrl = ""
    private var skypeUrl = ""
    private var slackUrl = ""
    private var msteamUrl = ""

    private var compositeDisposable = CompositeDisposable()
    private var userName = ""

    /**
     * Request code for the cover camera capture. Any result handling must match this value.
     */
    var CAMERA_REQUEST = 2230
    private var contentVersionID = ""

    override fun itemClick(positon: Int) {
    }

    override fun itemClickLongPress(pos: Int) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A tag of "favorite" means the tap adds a favorite, and any other tag removes it. Offline
        // taps only show the no-internet dialog.
        favoriteImageView!!.setOnClickListener {
            if (MyUtility.isConnected()) {
                profileId?.let { it1 ->
                    if (favoriteImageView?.tag == "favorite") {
                        profileFollowFavoriteViewModel?.addProfileFavoriteData(it1)
                    } else {
                        profileFollowFavoriteViewModel?.deleteProfileFavoriteData(it1)
                    }
                }
            } else {
                dialogUtil.offlineProfileNoInternet(activity, true)
            }
        }
        // The first tap expands the text and replaces this listener with the collapse handler.
        // That handler then receives every later tap.
        aboutTextView?.setOnClickListener {
            UIBlocksUtil.expandTextView(aboutTextView, 100)
            aboutTextView?.setOnClickListener {
                UIBlocksUtil.collapseTextView(aboutTextView, 3, 60)
            }
        }

        // The full profile request runs only when both the self flag is set and the stored sandbox
        // user ID equals profileId. In every other case the manager request is used.
        if (isSelfProfile && (SharedPreferencesManager.getSandboxUserID() == profileId)) {
            profileViewModel?.getProfileData(profileId)
        } else {
            profileViewModel?.getManagerData(profileId)
        }

        // Tablets always hide the endorse row. On phones it is shown only when all of these hold:
        // the host is the oblalin activity, the data is the user's own, celebrating people is
        // allowed, and the current thread has a Looper. If the first two checks fail, the row's
        // visibility is left unchanged.
        if (MyUtility.isTablet().not()) {
            if (requireActivity().isOblalin && profileViewModel?.isSelfProfileData == true) {
                if (SharedPreferencesManager.isCelebratePeopleAllowed() && Looper.myLooper() !== null) {
                    rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.visibility = View.VISIBLE
                    rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.setOnClickListener {
                        activity.launchActivity<EndorsePeople> {}
                    }
                } else {
                    rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.visibility = View.GONE
                }
            }
        } else {
            rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.visibility = View.GONE
        }
    }

    /**
     * Builds a route from a tapped link's type and content. Types that match no branch reach the
     * router with url still at its initial value.
     */
    override fun listener(type: String?, content: String?) {
        val id: Int
        var url: String? = ""
        when (type) {
            "hashTag" -> {
                // For example, content "news" becomes "/news", and the value passed to getExtras
                // is "Topic,/news".
                url = String.format(
                    Locale.US, "/%s",
                    content
                )
                url = MyUtility.getExtras("Topic,$url", context)
            }
            "people" -> {
                // Content must be non-null and contain a comma, otherwise substring(-1, ...)
                // throws. The resulting url is "/" followed by the whole content. The same holds
                // for messageMention, event and page.
                id = content!!.indexOf(",")
                content.substring(id, content.length - 1)
                url = "/$content"
                url = MyUtility.getExtras(url, context)
            }
            "messageMention" -> {
                id = content!!.indexOf(",")
                content.substring(id, content.length - 1)
                url = "/$content"
                url = MyUtility.getExtras(url, context)
            }
            "event" -> {
                id = content!!.indexOf(",")
                url = content.substring(id, content.length - 1)
                url = "/$content"
                url = MyUtility.getExtras(url, context)
            }
            "page" -> {
                id = content!!.indexOf(",")
                content.substring(id, content.length - 1)
                url = "/$content"
                url = MyUtility.getExtras(url, context)
            }
            "url" -> {
                url = content
                if (url?.isNotEmpty() == true) {
                    if (!url.contains("http")) {
                        url = "http://$url"
                    }
                }
            }
            "FasterRedirect" -> {
                url = content
            }
            "email" -> url = "mailto:$content"
            "call" -> url = "tel:$content"
        }
        MyUtility.routeToExtraWebsite(url, activity)
    }

    /**
     * Each of the four start methods sends the user's own people ID with resumeMeet 0 and
     * isSearchUser false. As a result the phone row in the mobile sheet stays hidden.
     */
    private fun startZoomCall() {
        val extras = Bundle()
        extras.putString("people", SharedPreferencesManager.getPeopleId())
        extras.putInt("resumeMeet", 0)
        showVideoCallBalloon(extras, "zoom", false, null)
    }

    private fun startSkypeCall() {
        val extras = Bundle()
        extras.putString("people", SharedPreferencesManager.getPeopleId())
        extras.putInt("resumeMeet", 0)
        showVideoCallBalloon(extras, "skype", false, null)
    }

    private fun startSlackCall() {
        val extras = Bundle()
        extras.putString("people", SharedPreferencesManager.getPeopleId())
        extras.putInt("resumeMeet", 0)
        showVideoCallBalloon(extras, "slack", false, null)
    }

    private fun startMsteamCall() {
        val extras = Bundle()
        extras.putString("people", SharedPreferencesManager.getPeopleId())
        extras.putInt("resumeMeet", 0)
        showVideoCallBalloon(extras, "msteam", false, null)
    }

    private fun showVideoCallBalloon(
        extras: Bundle,
        videoCallName: String,
        isSearchUser: Boolean,
        userName: String?
    ) {
        // Runs only while the fragment is added. On tablets the balloon is anchored to
        // socialFieldsLayout, and a missing view there throws; that exception and any other are
        // caught and printed rather than rethrown. On phones videoCallName is not passed on.
        try {
            if (isAdded) {
                if (MyUtility.isTablet()) {
                    val balloon = videocallBalloonTablet(requireContext(), this, extras, isSearchUser, videoCallName)
                    balloon.showAlignLeft(rootView?.get()?.findViewById<View>(R.id.socialFieldsLayout)!!)
                } else {
                    videocallBalloonMobile(extras, isSearchUser )
                }
            }
        } catch (exception: Exception) {
            MyActivityManager.printStackTrace(exception)
        }
    }

    /**
     * Dialog with one row per call option. The phone row follows isSearchUser. A provider row
     * becomes visible only when its integration is enabled and the stored provider equals that
     * provider's string resource.
     */
    private fun videocallBalloonMobile(
        extras: Bundle,
        isSearchUser: Boolean
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.new_video_call_sheet)
        val phoneLayout = dialog.findViewById<LinearLayout>(R.id.phone_layout)
        if (isSearchUser)
            phoneLayout.visibility = View.VISIBLE
        else
            phoneLayout.visibility = View.GONE
        phoneLayout.setOnClickListener {
            videocallBalloonMobileLambda22(dialog, it, extras)
        }
        if (SharedPreferencesManager.isZoomIntegrationEnabled() && (SharedPreferencesManager.getVideochatProvider() == getString(R.string.zoom) || SharedPreferencesManager.getVideochatProvider() == getString(
                R.string.zoom
            ))
        ) {
            val zoomLayout = dialog.findViewById<LinearLayout>(R.id.zoom_layout)
            zoomLayout.visibility = View.VISIBLE
            zoomLayout.setOnClickListener {
                videocallBalloonMobileLambda23(dialog, it)
            }
        }
        if (SharedPreferencesManager.isSkypeIntegrationEnabled() && (SharedPreferencesManager.getVideochatProvider() == getString(R.string.skype) || SharedPreferencesManager.getVideochatProvider() == getString(
                R.string.skype
            ))
        ) {
            val skypeLayout = dialog.findViewById<LinearLayout>(R.id.skype_layout)
            skypeLayout.visibility = View.VISIBLE
            skypeLayout.setOnClickListener {
                videocallBalloonMobileLambda24(dialog, it)
            }
        }
        if (SharedPreferencesManager.isSlackIntegrationEnabled() && (SharedPreferencesManager.getVideochatProvider() == getString(R.string.slack) || SharedPreferencesManager.getVideochatProvider() == getString(
                R.string.slack
            ))
        ) {
            val slackLayout = dialog.findViewById<LinearLayout>(R.id.slack_layout)
            slackLayout.visibility = View.VISIBLE
            slackLayout.setOnClickListener {
                videocallBalloonMobileLambda25(dialog, it)
            }
        }
        if (SharedPreferencesManager.isTeamsIntegrationEnabled() && (SharedPreferencesManager.getVideochatProvider() == getString(R.string.msteam) || SharedPreferencesManager.getVideochatProvider() == getString(
                R.string.msteam
            ))
        ) {
            val msteamLayout = dialog.findViewById<LinearLayout>(R.id.msteam_layout)
            msteamLayout.visibility = View.VISIBLE
            msteamLayout.setOnClickListener {
                videocallBalloonMobileLambda26(dialog, it)
            }
        }
        dialog.show()
    }

    /**
     * Analytics failures are logged and never propagate to the caller.
     */
    private fun followingBtnTapped() {
        try {
            FireBaseAnalytics.getInstance().sendPeopleView(
                "Following_Icon_Click"
            )
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }


    /**
     * Does nothing while offline. Tablets get an anchored balloon over a transparent overlay, and
     * phones open the web edit page in the auth web view.
     */
    private fun editProfile() {
        when {
            isConnected() -> when (MyUtility.isTablet()) {
                true -> this.context?.let { context ->
                    val balloon = balloonUtils.getEditProfile(context, this, com.skydoves.balloon.ArrowOrientation.RIGHT)
                    // Tapping the overlay outside the balloon goes through the P/v check. The
                    // handler passed to Q hides the overlay again and logs the layover-cancel
                    // event.
                    view?.findViewById<View>(R.id.transparent_view)?.setOnClickListener {
                        if (balloon.isShowing) balloon.dismiss()
                    }
                    balloon.setOnBalloonDismissListener {
                        view?.findViewById<View>(R.id.transparent_view)?.visibility = View.GONE
                        FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text2).setOnClickListener {
                        balloon.dismiss()
                        // The profile photo uses options 1, 1, while the cover path below uses 5,
                        // 2.
                        takePictureWithZoomOptions(
                            MediaType.PROFILE_IMAGE.name,
                            context,
                            this, 1, 1
                        )
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text3).setOnClickListener {
                        FireBaseAnalytics.getInstance().sendProfileIconEdit()
                        balloon.dismiss()
                        // The image-edit page is chosen when a stored profile photo URL exists,
                        // otherwise the general edit page. The phone branch below makes the same
                        // choice.
                        if (SharedPreferencesManager.getProfilePhotoUrl()
                                .isNullOrEmpty().not()
                        )
                            context.launchWebsite(
                                getString(R.string.edit_profile_image_url),
                                false
                            )
                        else context.launchWebsite(
                                getString(R.string.edit_profile_url), false
                            )
                    }
                    // The overlay becomes visible only when the add button exists to anchor the
                    // balloon.
                    profilePicAddButton?.let {
                        view?.findViewById<View>(R.id.transparent_view)?.visibility =
                            View.VISIBLE
                        balloon.showAlignLeft(it)
                    }
                }
                false -> activity?.launchActivity<SimpplrWebViewAuthActivity> {
                    putExtra(
                        EKeys.MESSAGE_WEBSITE,
                        if (SharedPreferencesManager.getProfilePhotoUrl()
                                .isNullOrEmpty().not()
                        ) getString(R.string.edit_profile_image_url) else getString(R.string.edit_profile_url)
                    )
                }
            }
        }
    }

    /**
     * Does nothing while offline. Tablets capture the cover with the camera, and phones choose
     * between the zoom picker and the web edit page.
     */
    private fun editCoverImage() {
        if (MyUtility.isConnected()) {
            if (MyUtility.isTablet()) {
                context?.let { context ->
                    val balloon = BalloonUtils().getEditProfile(context, this, com.skydoves.balloon.ArrowOrientation.RIGHT)
                    view!!.findViewById<View>(R.id.transparent_view).setOnClickListener {
                        if (balloon.isShowing) {
                            balloon.dismiss()
                        }
                    }
                    balloon.setOnBalloonDismissListener {
                        view!!.findViewById<View>(R.id.transparent_view).visibility = View.GONE
                        FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text2).setOnClickListener {
                        balloon.dismiss()
                        // Capture starts only when both CAMERA and READ_EXTERNAL_STORAGE are
                        // granted. Otherwise both are requested with code 100 and no capture is
                        // started on that tap.
                        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Capture the new cover photo into a file in the external cache
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // File name is the current time in milliseconds plus ".png", so each
                            // capture gets a new file in the external cache.
                            fileCover = File(activity?.externalCacheDir, "${System.currentTimeMillis()}.png")
                            // The authority is the application package name plus ".provider".
                            // FileProvider.getUriForFile throws IllegalArgumentException if no
                            // provider with that authority covers the cache path.
                            fileCoverUri = FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".provider",
                                fileCover
                            )
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                            startActivityForResult(intent, CAMERA_REQUEST)
                            balloon.dismiss()
                        } else {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ), 100
                            )
                            balloon.dismiss()
                        }
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text3).setOnClickListener {
                        FireBaseAnalytics.getInstance().sendProfileCoverEdit()
                        balloon.dismiss()
                        if (SharedPreferencesManager.getProfilePhotoUrl().isNullOrEmpty().not()) {
                            this.context?.let { context ->
                                context.launchWebsite(
                                    getString(R.string.edit_profile_image_url),
                                    false
                                )
                            }
                        } else {
                            this.context?.let { context ->
                                context.launchWebsite(
                                    getString(R.string.edit_profile_url),
                                    false
                                )
                            }
                        }
                    }
                    profileCoverAddButtonView?.let {
                        view!!.findViewById<View>(R.id.transparent_view).visibility = View.VISIBLE
                        balloon.showAlignLeft(it)
                    }
                }
            } else {
                // Phone dialog: text2 opens the picker with options 5, 2, text3 opens the web edit
                // page, and cancel_action only dismisses.
                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.profile_dialog)
                val yesBtn = dialog.findViewById(R.id.text2) as TextView
                val noBtn = dialog.findViewById(R.id.text3) as TextView
                val close = dialog.findViewById(R.id.cancel_action) as TextView
                yesBtn.setOnClickListener { view ->
                    dialog.dismiss()
                    takePictureWithZoomOptions(MediaType.PROFILE_IMAGE.name, context, this, 5, 2)
                }
                noBtn.setOnClickListener { view ->
                    FireBaseAnalytics.getInstance().sendProfileCoverEdit()
                    dialog.dismiss()
                    if (SharedPreferencesManager.getProfilePhotoUrl().isNullOrEmpty().not()) {
                        this.context?.let { context ->
                            context.launchWebsite(
                                getString(R.string.edit_profile_image_url),
                                false
                            )
                        }
                    } else {
                        this.context?.let { context ->
                            context.launchWebsite(
                                getString(R.string.edit_profile_url),
                                false
                            )
                        }
                    }
                }
                close.setOnClickListener { view -> dialog.dismiss() }
                dialog.show()
            }
        }
    }

    private fun addBorders() {
        // Needs rootView set and its view still alive, otherwise the !! throws. topLayout_1 must
        // be a RelativeLayout for the cast.
        val topProfileLayout = rootView!!.get()!!.findViewById<View>(R.id.topLayout_1) as RelativeLayout
        topProfileLayout.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_borders)
        publishedContent_Layout?.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_borders)
        managerAndReports_layout?.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_borders)
        profileFields_layout?.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_borders)
        socialFieldsLayout?.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_borders)

        val linePublishedContent = rootView?.get()?.findViewById<View>(R.id.linePublishedContent)
        linePublishedContent?.visibility = View.GONE
    }

    /**
     * Both follow-button states reuse this one drawable, so it must be assigned before either
     * state method runs.
     */
    private var d_btnFollow: GradientDrawable? = null
    /**
     * Follow state: brand-colour fill, 1dp brand stroke, 2dp corners, white text and tag "follow".
     */
    private fun buttonFollowState() {
        d_btnFollow!!.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        d_btnFollow!!.setStroke(
            MyUtility.convertDpToPixel(1F),
            SharedPreferencesManager.getBrandColor()
        )
        d_btnFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        d_btnFollow!!.setCornerRadius(MyUtility.convertDpToPixelFloat(2F))
        d_btnFollow!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow!!.background = d_btnFollow
        btnFollow!!.text = resources.getString(R.string.profile_follow)
        btnFollow!!.tag = "follow"
        btnFollow!!.setTextColor(Color.WHITE)
    }

    /**
     * Following state: white fill with the same 1dp brand stroke and 2dp corners, brand-colour
     * text and tag "following".
     */
    private fun buttonFollowingState() {
        d_btnFollow!!.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        d_btnFollow!!.setStroke(
            MyUtility.convertDpToPixel(1F),
            SharedPreferencesManager.getBrandColor()
        )
        d_btnFollow!!.setColor(requireContext().getColor(R.color.white))
        d_btnFollow!!.setCornerRadius(MyUtility.convertDpToPixelFloat(2F))
        d_btnFollow!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow!!.background = d_btnFollow
        btnFollow!!.text = resources.getString(R.string.sites_following)
        btnFollow!!.tag = "following"
        btnFollow!!.setTextColor(SharedPreferencesManager.getBrandColor())
    }

    /**
     * Both edit buttons show the no-internet dialog while offline. Requires the buttons and
     * rootView to be set, because of the !! operators.
     */
    private fun clickActions() {
        profilePicAddButton!!.setOnClickListener {
            if (MyUtility.isConnected()) {
                editProfile()
            } else {
                dialogUtil.offlineProfileNoInternet(activity, true)
            }
        }
        profileCoverAddButtonView!!.setOnClickListener {
            if (MyUtility.isConnected()) {
                editCoverImage()
            } else {
                dialogUtil.offlineProfileNoInternet(activity, true)
            }
        }
        mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(distance: Int, fraction: Float) {
            }

            override fun onRefresh() {
                isFromPullToRefresh = true
                // Social entries are dropped before the reload request is made.
                socialFieldsList.clear()
                if (isSelfProfile) {
                    // A self refresh uses the stored people ID rather than profileId.
                    profileViewModel!!.getProfileData(SharedPreferencesManager.getPeopleId())
                } else {
                    profileViewModel!!.getProfileData(profileId)
                }
            }
        })
    }

    override fun linkClicked(url: String?) {
        MyUtility.launchUrl(context, url)
    }

    override fun linkLongClicked(url: String?) {
    }

    /**
     * Observers bound to this fragment are removed and the view models destroyed before
     * super.onDestroyView. removeObservers(this) drops every observer registered with this
     * fragment as owner.
     */
    override fun onDestroyView() {
        if (profileFollowFavoriteViewModel != null) {
            profileFollowFavoriteViewModel?.networkLiveData?.removeObservers(this)
            profileFollowFavoriteViewModel?.onDestroy()
        }
        if (profileViewModel != null) {
            profileViewModel?.networkLiveData?.removeObservers(this)
            profileViewModel?.onDestroy()
        }
        if (uploadFileAttachmentViewModel != null) {
            uploadFileAttachmentViewModel?.userProfileImageUploadNetworkStatusLiveData?.removeObservers(
                this
            )
            uploadFileAttachmentViewModel?.onDestroy()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * The "profileId" argument is always present; strings that fail isValidString are stored
         * as "" instead of the given value.
         */
        fun newInstance(profileId: String): ProfileFragmentNew {
            val profileFragment = ProfileFragmentNew()
            profileFragment.arguments = Bundle()
            if (MyUtility.isValidString(profileId)) {
                profileFragment.requireArguments().putString("profileId", profileId)
            } else {
                profileFragment.requireArguments().putString("profileId", "")
            }
            return profileFragment
        }
    }
}
