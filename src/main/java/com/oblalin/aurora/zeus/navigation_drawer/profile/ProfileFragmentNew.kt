/*
 * Shows one person's profile, either the signed-in user's own or another person's, and lets the
 * owner change their photo and cover. onCreateView resolves profileId and runs init, which binds
 * the views, wires the view models and event buses, and asks for one merged result.
 * handleProfileResult and handleHTTPSuccess then fill the header, details, endorsements, published
 * content and org chart sections. Follow and favourite taps in the header post the new state on an
 * event bus before the request goes out, and failed responses post the old state back. When
 * offline or after a failed load, ProfileInOffline rebuilds the profile from the local database
 * and sends it down the same display path.
 */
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
import android.app.Activity
import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.sfcore.views.cropper.CropImage
import com.oblalin.aurora.sfcore.views.cropper.CropImageView
import com.skydoves.balloon.ArrowOrientation
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import android.graphics.Rect
import com.google.gson.Gson
import com.oblalin.aurora.zeus.bus.event.EndorseResultEvent
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.zeus.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel
import android.view.Gravity
import com.oblalin.aurora.zeus.bus.eventbus.other.ActivityResultEventBus
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.CircleImageView
import java.util.ArrayList
import java.util.WeakHashMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import android.os.Build
import android.text.Html
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import java.util.Collections
import java.util.Comparator
import com.oblalin.aurora.zeus.utils.ConstantUtils
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import android.graphics.Bitmap
import android.os.AsyncTask
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Permissions
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor

/**
 * Views are looked up once in init and kept in nullable fields, which later code mostly
 * dereferences with !!. Every setter below therefore assumes init has run for the current view.
 * Link taps from ExpandCollapseTextView arrive in clickedLink, and taps on rows of the social list
 * arrive in onItemClick. Bus subscriptions and the cover compression job share
 * compositeDisposable, which is disposed only in onDestroy, so their handlers check isAdded before
 * touching views.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    /**
     * Set by a pull-to-refresh. For an error result, handleProfileResult shows the error panel
     * only while this is true; on other loads an error just falls back to the cached profile.
     */
    var isFromPullToRefresh = false
    private var managerLayout: RelativeLayout? = null
    /**
     * The URL that onProfileImageClicked opens full screen. setUserData sets it from a usable
     * original image URL, and updateUserProfilePic replaces it after a new photo comes back from
     * the crop screen.
     */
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
    /**
     * Built in registerFileObserver and attached to the upload view model's LiveData; every upload
     * response goes to handleFileResponse.
     */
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
     * Path of the compressed copy written by uploadFileWithRequiredCompression. After a successful
     * upload, handleFileResponse deletes that file. It reads this lateinit field, so an upload
     * must first have been started from this instance, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var destinationPath: String
    /**
     * Content URI for fileCover. It is handed to the camera or chooser as EXTRA_OUTPUT so the
     * other app can write the image there.
     */
    lateinit var fileCoverUri: Uri
    /**
     * Cache file that the camera writes into. The CAMERA_REQUEST branch of onActivityResult
     * uploads it, so it must be set before that result arrives. Each capture gets a fresh name
     * from the current time in milliseconds.
     */
    lateinit var fileCover: File

    private var listofmembers: FrameLayout? = null

    internal var profileViewModel: ProfileRedesignViewModel? = null
    private var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    /**
     * Typed as Observer<*>, so profileObserver and init cast this field and the one below back to
     * the concrete observer type when they attach them.
     */
    private var profileDataObserver: Observer<*>? = null
    private var profileFollowFavoriteDataObserver: Observer<*>? = null

    /**
     * The inflated layout, held weakly. Fragment itself keeps a strong reference to the view
     * returned from onCreateView, so get() yields it while that view exists. The many
     * rootView!!.get()!! chains depend on being called only in that window.
     */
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
     * The person shown on this screen. onCreateView reads it from the arguments and replaces an
     * empty value, or the signed-in user's own id, with that own id. setUserData later overwrites
     * it with the peopleId of the loaded result, and the bus handlers compare event ids against
     * it.
     */
    lateinit var profileId: String

    private var socialFieldsLayout: View? = null
    lateinit var socialDetailsRecyclerView: RecyclerView
    private var profileLandlineButton: ImageView? = null
    private var profileMobileButton: ImageView? = null
    lateinit var socialAdapter: ProfileSocialAdapter

    /**
     * Follow button. Its tag, "follow" or "following", is written by buttonFollowState and
     * buttonFollowingState and read by onFollowClick to choose the action.
     */
    private var btnFollow: TextView? = null

    /**
     * Profile images load through the app's one shared Picasso, which downloads via the OkHttp
     * client from MyUtility.imageClient rather than Picasso's default downloader.
     */
    private var picasso = PicassoUtility.getPicasso()

    /**
     * Starts true and is cleared in onCreateView when the arguments name another person. It
     * decides which controls belong to the own profile, which id a refresh requests, and the
     * wording of the endorsement texts.
     */
    internal var isSelfProfile = true

    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null

    internal var dialogUtil = DialogUtil()
    private val balloonUtils = BalloonUtils()

    /**
     * Shared by reference with customFieldsAdapter. setCustomFields refills it in place and then
     * notifies the adapter, so it must not be swapped for a new list.
     */
    private val customFieldsList = ArrayList<CustomFieldsModel>()
    /**
     * Shared by reference with socialAdapter in the same way. setUserData clears it and refills it
     * from the IM details on every load.
     */
    private val socialFieldsList = ArrayList<SocialModel>()

    private var zoomUrl = ""
    private var skypeUrl = ""
    // The endorsements last shown by setEndorseMentResult; the endorse row opens them.
    private var endorsementList: List<ListOfItem> = emptyList()
    /**
     * Main-thread handler that the show-all click uses to scroll after the new adapter is set.
     */
    private val handler = android.os.Handler(Looper.getMainLooper())
    private var slackUrl = ""
    private var msteamUrl = ""

    /**
     * Holds the event bus subscriptions and the compression job. It is disposed in onDestroy, and
     * a disposed CompositeDisposable disposes anything added later at once, so this instance
     * cannot subscribe again after that.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Display name of the loaded person. It is the name argument of the endorsement texts shown
     * for other people.
     */
    private var userName = ""

    /**
     * Request code for the camera intent. onActivityResult and the permission handler both match
     * on it.
     */
    var CAMERA_REQUEST = 2230
    /**
     * Id of the newly uploaded cover, taken from the upload response. Tapping the cover opens its
     * thumbnail URL full screen.
     */
    private var contentVersionID = ""
    /**
     * Guards onStart, so the activity-result bus is subscribed to only once per fragment instance
     * and not on every start.
     */
    private var isActivityResultSubscribed = false

    fun itemClick(positon: Int) {
    }

    fun itemClickLongPress(pos: Int) {
    }

    /**
     * Runs after onCreateView, so the views bound in init exist. The favourite listener set here
     * lasts only until setUserData installs onFavoriteClick on the same view, which replaces it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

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
        // The first tap expands the about text and swaps in a listener that collapses it. That
        // collapsing listener then stays in place.
        aboutTextView?.setOnClickListener {
            UIBlocksUtil.expandTextView(aboutTextView, 100)
            aboutTextView?.setOnClickListener {
                UIBlocksUtil.collapseTextView(aboutTextView, 3, 60)
            }
        }

        // Both branches request the merged profile again, since getManagerData forwards to
        // getProfileData. init has already made the same request for the current id.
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
            // isSelfProfileData reads the view model's current merged value. That value is still
            // null while the request has not returned, and in that case this check is false and
            // the row is left as it was.
            if (requireActivity().isOblalin && profileViewModel?.isSelfProfileData == true) {
                if (SharedPreferencesManager.isCelebratePeopleAllowed() && Looper.myLooper() !== null) {
                    rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.visibility = View.VISIBLE
                    rootView?.get()?.findViewById<View>(R.id.endorse_layout)?.setOnClickListener {
                        // endorsementList is read at tap time, so the row opens the latest list
                        // set by setEndorseMentResult. An empty list makes onEndorseClicked return
                        // without navigating.
                        onEndorseClicked(endorsementList, it)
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
     * Turns a tapped link of the given type into a route and hands it to
     * MyUtility.routeToExtraWebsite. Mention types become a leading-slash path run through
     * MyUtility.getExtras. Plain URLs get a scheme when they lack one, and email and call values
     * become mailto: and tel: URIs. An unknown or null type leaves url as an empty string.
     */
    fun listener(type: String?, content: String?) {
        val id: Int
        var url: String? = ""
        when (type) {
            "hashTag" -> {
                // Example: a hashtag "news" becomes "/news" here and is then passed on as
                // "Topic,/news".
                url = String.format(
                    Locale.US, "/%s",
                    content
                )
                url = MyUtility.getExtras("Topic,$url", context)
            }
            "people" -> {
                // For the mention types, content must be non-null, or the !! throws
                // NullPointerException before any routing happens.
                id = content!!.indexOf(",")
                content.substring(id, content.length - 1)
                // The route is the whole content with a slash in front, so content "a,b" gives
                // "/a,b".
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
                // The prefix is added only when the value does not contain "http" anywhere, so a
                // value that already has an http or https scheme is left as it is. An empty value
                // is passed on empty.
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
        // Every branch, including an unmatched type, ends here with the url as built, which may be
        // empty.
        MyUtility.routeToExtraWebsite(url, activity)
    }

    /**
     * Each start…Call helper builds the same extras, the signed-in user's people id and resumeMeet
     * 0. The four differ only in the provider name they pass to showVideoCallBalloon.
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

    /**
     * Does nothing once the fragment is detached. On tablets the balloon shows only the row for
     * videoCallName and is anchored left of the view with id socialFieldsLayout; a missing anchor
     * throws inside the try and is only logged. On phones videoCallName is not used, and the sheet
     * picks its rows from the stored integration settings.
     */
    private fun showVideoCallBalloon(
        extras: Bundle,
        videoCallName: String,
        isSearchUser: Boolean,
        userName: String?
    ) {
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
            BugFenderUtil.logErrorModule(exception)
        }
    }

    /**
     * Builds a dialog from the same new_video_call_sheet layout. The phone row shows only for a
     * search user. Each provider row shows when its integration flag is on and the stored video
     * chat provider equals that provider's string resource. Rows whose test fails keep whatever
     * visibility the layout gives them.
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
            // Each row handler closes the dialog before acting, so the sheet is gone before the
            // next dialog or screen opens.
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
     * Only sends "Following_Icon_Click" through sendPeopleView. Any exception from the analytics
     * call is logged and swallowed.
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
     * phones open the web edit page.
     */
    private fun editProfile() {
        when {
            isConnected() -> when (MyUtility.isTablet()) {
                // The transparent_view overlay is shown together with the balloon. Tapping the
                // overlay dismisses the balloon, and the dismiss listener hides the overlay again
                // and calls sendOrgChartLayoverCancel.
                true -> this.context?.let { context ->
                    val balloon = balloonUtils.getEditProfile(context, this, com.skydoves.balloon.ArrowOrientation.RIGHT)
                    view?.findViewById<View>(R.id.transparent_view)?.setOnClickListener {
                        if (balloon.isShowing) balloon.dismiss()
                    }
                    balloon.setOnBalloonDismissListener {
                        view?.findViewById<View>(R.id.transparent_view)?.visibility = View.GONE
                        FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text2).setOnClickListener {
                        // text2 closes the balloon and opens the crop screen with a 1:1 ratio,
                        // which takes the square-photo path in takePictureWithZoomOptions.
                        balloon.dismiss()
                        takePictureWithZoomOptions(
                            MediaType.PROFILE_IMAGE.name,
                            context,
                            this, 1, 1
                        )
                    }
                    balloon.getContentView().findViewById<TextView>(R.id.text3).setOnClickListener {
                        FireBaseAnalytics.getInstance().sendProfileIconEdit()
                        balloon.dismiss()
                        // text3 opens a web edit page: the image page when a profile photo URL is
                        // stored, and the general edit page otherwise. launchWebsite resolves
                        // either path against the base URL.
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
                    // The overlay and balloon appear only when profilePicAddButton is bound, which
                    // init does. The balloon is anchored to the left of that button.
                    profilePicAddButton?.let {
                        view?.findViewById<View>(R.id.transparent_view)?.visibility =
                            View.VISIBLE
                        balloon.showAlignLeft(it)
                    }
                }
                // Phones skip the balloon and go straight to the web page, chosen by the same
                // stored-photo test as text3 above.
                false -> activity?.launchWebsite(
                        if (SharedPreferencesManager.getProfilePhotoUrl()
                                .isNullOrEmpty().not()
                        ) getString(R.string.edit_profile_image_url) else getString(R.string.edit_profile_url),
                        false
                    )
            }
        }
    }

    /**
     * Offline it does nothing. On tablets a balloon offers two actions: text2 captures a photo
     * straight into a cache file and needs CAMERA and READ_EXTERNAL_STORAGE, and text3 opens the
     * web edit page. On phones a dialog offers three: text2 opens the crop screen at 5:2 for the
     * cover, text3 opens the web page, and cancel_action closes it.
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
                        // Without both permissions the camera is not opened. Both are requested
                        // under code 100, and onRequestPermissionsResult starts the same capture
                        // once the first grant result comes back granted.
                        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Capture the new cover photo into a file in the external cache
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            fileCover = File(activity?.externalCacheDir, "${System.currentTimeMillis()}.png")
                            // The authority is the package name plus ".provider". It must match a
                            // FileProvider the app declares, or getUriForFile throws
                            // IllegalArgumentException.
                            fileCoverUri = FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".provider",
                                fileCover
                            )
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                            // The captured file comes back under CAMERA_REQUEST in
                            // onActivityResult, which uploads fileCover only on RESULT_OK.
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
                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.profile_dialog)
                // These casts throw if profile_dialog lacks any of these ids or if they are not
                // TextViews.
                val yesBtn = dialog.findViewById(R.id.text2) as TextView
                val noBtn = dialog.findViewById(R.id.text3) as TextView
                val close = dialog.findViewById(R.id.cancel_action) as TextView
                yesBtn.setOnClickListener { view ->
                    dialog.dismiss()
                    // A 5:2 ratio is not 1:1, so the cropped cover returns as request 1234 and
                    // goes through the picked-image upload path.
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

    /**
     * Used when MyUtility.addTopPadding is true. The top block and each section get the
     * profile_borders background, and the line above published content is hidden.
     */
    private fun addBorders() {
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
     * One drawable shared by both button states and changed in place. init creates it before the
     * first buttonFollowingState call, which dereferences it with !!.
     */
    private var d_btnFollow: GradientDrawable? = null
    /**
     * Not-yet-following look: brand-coloured fill and outline with white text. It is tagged
     * "follow", so the next tap sends followUser.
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
     * Following look: white fill with brand-coloured outline and text. It is tagged "following",
     * so the next tap sends unFollowUser.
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
     * Binds the two add buttons and pull-to-refresh. Without a connection, both add buttons show
     * the offline dialog instead of acting.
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

            // A refresh clears the social rows first and marks the load as user-started for
            // handleProfileResult. It then requests the signed-in user's id for the own profile,
            // or profileId otherwise. The spinner stops in handleProfileResult, which calls
            // completeRefresh after each result.
            override fun onRefresh() {
                isFromPullToRefresh = true
                socialFieldsList.clear()
                if (isSelfProfile) {
                    profileViewModel!!.getProfileData(SharedPreferencesManager.getPeopleId())
                } else {
                    profileViewModel!!.getProfileData(profileId)
                }
            }
        })
    }

    /**
     * Opens a tapped link through MyUtility.launchUrl. Long presses are ignored.
     */
    fun linkClicked(url: String?) {
        MyUtility.launchUrl(context, url)
    }

    fun linkLongClicked(url: String?) {
    }

    /**
     * Removes the observers tied to this fragment and clears each view model's disposables through
     * the onDestroy extension at the end of the file. That drops any requests still in flight when
     * the view goes away. super runs last, after the view models are cleaned up.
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
         * The id is always stored, as an empty string when MyUtility.isValidString rejects it.
         * onCreateView then treats the empty id as the signed-in user's own profile.
         */
        fun newInstance(profileId: String?): ProfileFragmentNew {
            val profileFragment = ProfileFragmentNew()
            profileFragment.arguments = Bundle()
            if (MyUtility.isValidString(profileId)) {
                profileFragment.requireArguments().putString("profileId", profileId)
            } else {
                profileFragment.requireArguments().putString("profileId", "")
            }
            return profileFragment
        }


        /**
         * @param source                      - source file to compress
         * @param needsDeleteSourceAfterUpload - whether the source file is deleted once compressed
         * @param compressFile                - compressed file that is uploaded as the cover image
         */
        private fun uploadCompressedCover(source: File, needsDeleteSourceAfterUpload: Boolean,
                                               context: ProfileFragmentNew, compressFile: File) {
            // Both callers pass false, so the source file is kept and only the compressed file is
            // uploaded.
            if (source.exists() && needsDeleteSourceAfterUpload) {
                source.delete()
            }
            // The upload always uses the signed-in user's people id, not profileId. Its response
            // reaches handleFileResponse through fileObserver.
            context.uploadFileAttachmentViewModel!!.getUploadResponseCoverImage(compressFile,SharedPreferencesManager.getPeopleId())

        }
    }

    /**
     * Skipped when skeletonLayout is unbound or the fragment is not added.
     */
    private fun hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.hideShimmer()
        }
    }


    /**
     * Gallery pick for the cover. Without READ_EXTERNAL_STORAGE it asks under code 101, whose
     * grant handler opens the same chooser. Otherwise it opens a chooser for one image. The pick
     * returns as request 1234, where onActivityResult reads the content URI from resultData and
     * does not use the fileCover set here.
     */
    private fun editCoverImageDialogGallery(
        alertDialog: Dialog,
        profileFragmentNew: ProfileFragmentNew,
        view: View?
    ) { // Gallery Click.
        alertDialog.dismiss()
        if (profileFragmentNew.requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            profileFragmentNew.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                101
            )
            alertDialog.dismiss()
        } else {
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            profileFragmentNew.fileCover = File(
                profileFragmentNew.requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".png"
            )
            profileFragmentNew.fileCoverUri = FileProvider.getUriForFile(
                profileFragmentNew.requireContext(),
                profileFragmentNew.requireContext().applicationContext.packageName + ".provider",
                profileFragmentNew.fileCover
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, profileFragmentNew.fileCoverUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            profileFragmentNew.startActivityForResult(
                Intent.createChooser(
                    intent,
                    profileFragmentNew.resources.getString(R.string.chooser_title_selectpicture)
                ), 1234
            )

            alertDialog.dismiss()
        }
    }

    /**
     * Camera capture for the cover, the dialog counterpart of the tablet balloon's text2. With
     * both permissions it writes into a new cache file and starts the camera under CAMERA_REQUEST;
     * otherwise it requests both under code 100.
     */
    private fun editCoverImageDialogCamera(
        alertDialog: Dialog,
        profileFragmentNew: ProfileFragmentNew,
        view: View?
    ) { // Camera Click.
        alertDialog.dismiss()
        if (profileFragmentNew.requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && profileFragmentNew.requireActivity().checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            profileFragmentNew.fileCover = File(
                profileFragmentNew.requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".png"
            )
            profileFragmentNew.fileCoverUri = FileProvider.getUriForFile(
                profileFragmentNew.requireContext(),
                profileFragmentNew.requireContext().applicationContext.packageName + ".provider",
                profileFragmentNew.fileCover
            )
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, profileFragmentNew.fileCoverUri)
            profileFragmentNew.startActivityForResult(photoIntent, profileFragmentNew.CAMERA_REQUEST)
            alertDialog.dismiss()
        } else {
            profileFragmentNew.requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 100
            )
            alertDialog.dismiss()
        }
    }

    /**
     * Only closes the dialog.
     */
    private fun editCoverImageDialogCancel(alertDialog: Dialog, view: View?) { // Cancel Click.
        alertDialog.dismiss()
    }

    /**
     * Balloon counterpart of editCoverImageDialogGallery, with the same permission code 101 and
     * pick request 1234. It builds the URI from the passed context instead of the fragment's own.
     */
    private fun editCoverImageBalloonGallery(
        balloon: Balloon,
        profileFragmentNew: ProfileFragmentNew,
        context: Context,
        view: View?
    ) { // Gallery Click.
        balloon.dismiss()
        if (profileFragmentNew.requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            profileFragmentNew.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                101
            )
            balloon.dismiss()
        } else {
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            profileFragmentNew.fileCover = File(
                profileFragmentNew.requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".png"
            )
            profileFragmentNew.fileCoverUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                profileFragmentNew.fileCover
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, profileFragmentNew.fileCoverUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            profileFragmentNew.startActivityForResult(
                Intent.createChooser(
                    intent,
                    profileFragmentNew.resources.getString(R.string.chooser_title_selectpicture)
                ), 1234
            )
            balloon.dismiss()
        }
    }

    /**
     * Routes a follow or favourite response by its request type and ignores other ProfileAPI
     * types. The cast throws ClassCastException for any non-ProfileAPI request type, and
     * handleProfileResponse filters those out first.
     */
    private fun handleAPICall(response: NetworkResponse<*>?) {
        val requestType = response!!.requestType as APICallType.ProfileAPI
        when (requestType) {
            APICallType.ProfileAPI.PROFILE_FAVORITE -> {
                handleProfileFavoriteAPIResult(response)
            }
            APICallType.ProfileAPI.PROFILE_FOLLOW -> {
                handleProfileFollowUnfollowAPIResult(response)
            }
            else -> {
            }
        }
    }

    /**
     * A success needs no UI work, because the click handler already posted the new state. API and
     * HTTP errors post the opposite state to undo it. Responses that arrive after detach are
     * dropped.
     */
    private fun handleProfileFavoriteAPIResult(response: NetworkResponse<*>) {
        if (isAdded) {
            val networkResposnse = response.networkResposnse
            when (networkResposnse) {
                is APISuccessResponse<*> -> {
                }
                is APIErrorResponse<*> -> {
                    handleAPIErrorFavorite(
                        networkResposnse
                    )
                }
                is HttpErrorResponse<*> -> {
                    handleHttpErrorFavorite(
                        networkResposnse
                    )
                }
            }
        }
    }

    /**
     * Same shape for follow: success is left alone, and both error kinds undo the follow state
     * posted before the request.
     */
    private fun handleProfileFollowUnfollowAPIResult(response: NetworkResponse<*>) {
        if (isAdded) {
            val networkResposnse = response.networkResposnse
            when (networkResposnse) {
                is APISuccessResponse<*> -> {
                }
                is APIErrorResponse<*> -> {
                    handleAPIErrorFollow(
                        networkResposnse
                    )
                }
                is HttpErrorResponse<*> -> {
                    handleHttpErrorFollow(
                        networkResposnse
                    )
                }
            }
        }
    }

    /**
     * Shared by the network path and ProfileInOffline. A missing userInfoResult shows the no-data
     * panel. Otherwise the user block is drawn, and each other part is drawn only when its result
     * is present; a null result hides that part's section.
     */
    private fun handleHTTPSuccess(result: MergedUserInfoResult) {
        if (result.userInfoResult != null) {
            val profileNoDataView =
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!
            profileNoDataView.visibility = View.GONE
            val userInfoResult = result.userInfoResult
            setUserData(userInfoResult!!)

            //SETTING ENDROSEMENT DATA
            if (result.userEndrosementResult != null) {
                val userEndrosementResult = result.userEndrosementResult
                setEndrosementData(
                    userEndrosementResult!!
                )
            } else {
                endorse_layout!!.visibility = View.GONE
            }

            //SETTING PUBLISHED CONTENTS DATA
            if (result.contentResult != null) {
                val contentResult = result.contentResult
                setContentsData(contentResult!!)
            } else {
                publishedContent_Layout!!.visibility = View.GONE
            }

            //SETTING ORG CHART DATA
            if (result.userInfoResult!!.result.isActive) {
                if (result.orgChartResult != null) {
                    val orgChartResult = result.orgChartResult
                    setOrgChartData(orgChartResult!!)
                } else {
                    managerAndReports_layout!!.visibility = View.GONE
                }
            } else {
                managerAndReports_layout!!.visibility = View.GONE
            }


        } else {
            noDataAvailable()
        }
    }

    /**
     * A failed follow request reverts the follow state to what it was before the request: a
     * failed "followUser" (ignoring case) to not following, any other action to following.
     */
    private fun handleAPIErrorFollow(response: APIErrorResponse<*>) {
        // A missing action reads as null, which equals(…, true) treats as no match, so it also
        // restores following. A failed "FOLLOWUSER", for example, posts false.
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("followUser", true)
        MyUtility.postPeopleFolowUnFollowEvent(!action_status, profileId)
    }

    /**
     * A failed "unFavoritePeople" (in any case) posts favourite true to restore it; any other or
     * missing action posts false. A missing peopleId becomes the string "null" through toString.
     */
    private fun handleAPIErrorFavorite(response: APIErrorResponse<*>) {
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("unFavoritePeople", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    /**
     * HTTP-error twin of handleAPIErrorFollow, with the same mapping from action to restored
     * state.
     */
    private fun handleHttpErrorFollow(response: HttpErrorResponse<*>) {
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("followUser", true)
        MyUtility.postPeopleFolowUnFollowEvent(!action_status, profileId)
    }

    /**
     * HTTP-error twin of handleAPIErrorFavorite, with the same action mapping.
     */
    private fun handleHttpErrorFavorite(response: HttpErrorResponse<*>) {
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("unFavoritePeople", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    /**
     * Draws the favourite state from a bus event. onFavoriteClick reads the tags "enabled" and
     * "disabled" to pick the next action, so they must stay in step with the drawable.
     */
    private fun handlePeopleFavoriteUnfavorite(isFavorite: Boolean) {
        if (isFavorite) { /* if the profile is already favorite, markas favorite*/
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else { /*Else remove the favorite status for the profile.*/
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(
                context,
                R.drawable.favourites_profile_unselected
            )
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }
    }


    /**
     * Binds every view from rootView, then sets up the rest in a required order. The follow
     * drawable must exist before the first buttonFollowingState call. The view models must exist
     * before profileObserver and before the follow/favourite LiveData is observed. The observers
     * must be attached before the first request.
     */
    private fun init() {
        skeletonLayout = rootView!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout

        // The toolbar takes the stored brand colour. The header title is filled later from the
        // stored or loaded name.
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
        publishedContentRecyclerView?.setNestedScrollingEnabled(false)
        publishedContentRecyclerView?.setHasFixedSize(true)
        publishedContentRecyclerView?.setLayoutManager(LinearLayoutManager(simpplr.getInstance()))
        publishedContentRecyclerView?.setFocusable(false)

        profileFieldsRecyclerView = rootView?.get()?.findViewById(R.id.profileFieldsRecyclerView)
        profileFieldsRecyclerView?.setNestedScrollingEnabled(false)
        profileFieldsRecyclerView?.setHasFixedSize(true)
        profileFieldsRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        profileFieldsRecyclerView?.setFocusable(false)

        // The adapter keeps customFieldsList itself, so later refills show after
        // notifyDataSetChanged without setting a new adapter.
        customFieldsAdapter = ProfileCustomFieldsAdapter(context, customFieldsList, false)
        profileFieldsRecyclerView?.setAdapter(customFieldsAdapter)

        //social details
        socialDetailsRecyclerView = rootView?.get()?.findViewById<RecyclerView>(R.id.socialDetailsRecyclerView)!!
        socialDetailsRecyclerView.setNestedScrollingEnabled(false)
        socialDetailsRecyclerView.setHasFixedSize(true)
        socialDetailsRecyclerView.setLayoutManager(LinearLayoutManager(context))
        socialDetailsRecyclerView.setFocusable(false)

        // Passing this as the click target routes row taps to onItemClick.
        socialAdapter = ProfileSocialAdapter(this, socialFieldsList)
        socialDetailsRecyclerView.setAdapter(socialAdapter)


        editAboutTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        showAllContentTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        viewInOrgChartTextView?.setTextColor(SharedPreferencesManager.getBrandColor())


        // For the own profile, the header shows the stored user name until setUserData replaces it
        // with the loaded name.
        if (isSelfProfile) {
            title?.setText(SharedPreferencesManager.getUserName())
        }

        back.setOnClickListener { view -> onBackButtonClicked(view) }

        rLayoutComplete = rootView!!.get()!!.findViewById<View>(R.id.rLayoutComplete) as ScrollView
        // The content stays hidden behind the skeleton until handleProfileResult or the cache path
        // shows it.
        rLayoutComplete?.setVisibility(View.GONE)

        // Scrolling away from the top hides the activity's snackbar, and returning to the top
        // shows it again.
        rLayoutComplete!!.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        btnFollow = rootView!!.get()!!.findViewById<View>(R.id.btnFollow) as TextView
        d_btnFollow = GradientDrawable()

        // Starts in the following look. Once data arrives, setUserData switches to the real state
        // or hides the button.
        buttonFollowingState()
        registerViewModel()

        // The three bus subscriptions go into compositeDisposable and are made each time the view
        // is created.
        registerFollowUnfollowBus()
        registerEndorseChangedEventBus()
        registerFavoriteUnfavoriteBus()

        // register viewmodel
        registerUploadFileAttachmentViewModel()
        // profileObserver must run before the cast below, because casting a null observer to that
        // non-null type throws.
        profileObserver()
        clickActions()

        // The follow and favourite responses are observed through viewLifecycleOwner, so delivery
        // stops when the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        profileFollowFavoriteViewModel!!.fetchValueFromRepository()
            .observe(getViewLifecycleOwner(), profileFollowFavoriteDataObserver as Observer<in NetworkResponse<*>>)


        // Online it shows the skeleton and requests the merged result for the own id or profileId.
        // Offline it loads the cached person from the database instead.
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
            // ProfileInOffline looks up profileId. For the own profile, onCreateView has already
            // replaced it with the signed-in user's id.
            ProfileInOffline().execute(profileId)
        }

        if (MyUtility.addTopPadding(context)) {
            addBorders()
        }
    }


    private fun onBackButtonClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The host must be a NavigationDrawerActivity, or the !! cast throws. Any positive scrollY,
     * even one pixel, hides the snackbar, and exactly zero shows it.
     */
    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        MyUtility.print("y")

        if (scrollY > 0) {
            (activity as NavigationDrawerActivity?)!!.hideSnackBar()
        } else {
            (activity as NavigationDrawerActivity?)!!.showSnackBar()

        }


    }


    /**
     * Nothing happens after detach. An error with a throwable shows the error panel only after a
     * pull-to-refresh. A null result loads the cache when offline and shows the no-data panel when
     * online. After any result that passes the isAdded check, pull-to-refresh is enabled again and
     * its spinner stopped.
     */
    private fun handleProfileResult(result: MergedUserInfoResult?) {
        if (!isAdded) {
            return
        }
        rLayoutComplete!!.visibility = View.VISIBLE
        if (result != null) {
            // Both an "error" status and a throwable are needed. An "error" status without a
            // throwable goes to handleHTTPSuccess like a normal result.
            if (result.status.equals("error") && result.throwable != null) {
                ProfileInOffline().execute(profileId)
                if (isFromPullToRefresh) {
                    setErrorUI(
                        result.throwable!!,
                        1,
                        view?.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)!!,
                        view?.findViewById<TextView>(R.id.noresultstextview)!!,
                        view?.findViewById<TextView>(R.id.noresultstextviewText)!!
                    )
                }
            } else {
                handleHTTPSuccess(result)
            }
        } else {
            if (!MyUtility.isConnected()) {
                ProfileInOffline().execute(profileId)
            } else {
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility =
                    View.VISIBLE
            }
        }
        hideSkeletonLayout()
        if (mRefreshLayout != null) {
            mRefreshLayout!!.isEnabled = true
            mRefreshLayout!!.completeRefresh()
        }

    }

    /**
     * Only ProfileAPI request types pass. The second test names a ProfileAPI value too, so it adds
     * no other case, and the cast in handleAPICall cannot fail on what gets through.
     */
    private fun handleProfileResponse(response: NetworkResponse<*>) {
        if (response.requestType is APICallType.ProfileAPI && response.requestType != null || response.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE) {
            handleAPICall(response)
        }
    }


    /**
     * Called once per view creation from onCreateView. A removed alert hides the snackbar, and an
     * updated or newly shown alert shows it. Events after detach are ignored, and stream errors
     * are only printed.
     */
    private fun registerAlertEvent() {
        compositeDisposable.add(
            AlertEventBus.getBusInstance().toObservable().subscribe({ alertEvent ->
                if (isAdded) {
                    if (alertEvent.isAlertRemoved) {
                        (activity as NavigationDrawerActivity?)?.hideSnackBar()
                    } else if (alertEvent.isAlertUpdated) {
                        (activity as NavigationDrawerActivity?)!!.showSnackBar()
                    } else if (alertEvent.isShowAlert) {
                        (activity as NavigationDrawerActivity?)!!.showSnackBar()
                    }
                }
            }, { e -> MyUtility.print("error $e") })
        )
    }

    /**
     * Replaces the endorsement summary whenever a changed list is posted on the bus. Through
     * setEndorseMentResult, the new list also becomes endorsementList.
     */
    private fun registerEndorseChangedEventBus() {
        compositeDisposable.add(
            EndorseEventBus.getBusInstance().toObservable()
                .subscribe { endorseResultEvent: EndorseResultEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    setEndorseMentResult(endorseResultEvent.endorseList!!)
                })
    }

    /**
     * Only events for the person on screen change the favourite icon.
     */
    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            PeopleFavoriteEventBus.getBusInstance().toObservable()
                .subscribe { favoriteEvent: FavoriteEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    if (favoriteEvent.id == profileId) {
                        handlePeopleFavoriteUnfavorite(favoriteEvent.isMarkingFavorite)
                    }
                })
    }

    /**
     * Acts only on a successful upload. If the screen shows the signed-in user and the response
     * carries a valid contentVersionId, the cover tap is rebound to open that version's thumbnail
     * full screen. On every success, the compressed file at destinationPath is then deleted if it
     * still exists.
     */
    private fun handleFileResponse(response: NetworkResponse<*>) {
        if (response.networkResposnse is APISuccessResponse<*>) {
            if (profileId == SharedPreferencesManager.getPeopleId()) {
                if (MyUtility.isValidString(
                        (response.networkResposnse as APISuccessResponse<*>).responseExtensions["contentVersionId"] as String?
                    )
                ) {
                    contentVersionID =
                        (response.networkResposnse as APISuccessResponse<*>).responseExtensions["contentVersionId"] as String
                    if (isAdded) {
                        profileCoverImageView!!.setOnClickListener { view ->
                            if (MyUtility.isValidString(contentVersionID)) {
                                val intent = Intent(
                                    activity,
                                    ProfileImageFullScreenActivity::class.java
                                )
                                intent.putExtra(
                                    "imageUrl",
                                    MyUtility.sitethumbnailImageUrl(contentVersionID)
                                )
                                intent.putExtra("type", "cover")
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
            // destinationPath is set by the upload that produced this response, so that upload
            // must have been started by uploadFileWithRequiredCompression on this instance.
            val file = File(destinationPath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun registerFollowUnfollowBus() {
        compositeDisposable.add(
            PeopleFollowUnfollowEventBus.getBusInstance().toObservable()
                .subscribe { followUnfollowEvent: FollowUnfollowEvent ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    // Events for other profiles are ignored. isFollowed selects buttonFollowingState,
                    // and otherwise buttonFollowState is used.
                    if (followUnfollowEvent.id == profileId) {
                        if (followUnfollowEvent.isFollowed) {
                            buttonFollowingState()
                        } else {
                            buttonFollowState()
                        }
                    }
                })
    }


    /**
     * A null path shows the not-supported toast. A path whose file is missing is ignored silently.
     * An existing file is uploaded without forced scaling.
     */
    private fun renderTheSelectedImage(filePath: String?) {
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                uploadFileWithRequiredCompression(file, false)
            }
        } else {
            fileNotSupported()
        }
    }





    /**
     * Scrolls the page down until the visible bottom reaches the pixel value
     * MyUtility.convertDpToPixel gives for 750. getDrawingRect includes the scroll offset, so
     * bottom is scrollY plus the view height. If that pixel value is 1500 and bottom is 1200, the
     * page scrolls down 300; a bottom of 1500 or more leaves it still.
     */
    private fun scrollToView(view: View) {
        val currentScroll = MyUtility.convertDpToPixel(750.0f)
        val visibleFrame = Rect()
        rLayoutComplete?.let {
            rLayoutComplete?.getDrawingRect(visibleFrame)
        }
        val visibleFrameHeight = visibleFrame.bottom
        if (visibleFrameHeight < currentScroll) // scroll only if it's not fully visible
            rLayoutComplete?.scrollBy(
                0,
                currentScroll - visibleFrameHeight
            )
    }


    /**
     * Opens ProfilePublishedContent with the first page's items serialised by Gson and the next
     * page token.
     */
    private fun onPublishedContentClicked(contentResult: ContentListing, v: View) {
        val clickedComponent = ProfilePublishedContent.newInstance(
            profileId,
            contentResult.result.nextPageToken, Gson().toJson(contentResult.result.listOfItem as ArrayList<Latest?>),
            isSelfProfile
        )
        // add instead of replace keeps this profile under the new fragment, and the back stack
        // entry brings it back on back press.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent)
            .addToBackStack("profilepublishedContent")
            .commit()
    }

    /**
     * Stores a standardised date on its item and redraws that row. Posting to the list runs the
     * change on a later main-thread turn rather than inside the current callback.
     */
    private fun onContentEventModel(
        contentResult: ContentListing,
        contentAdapter: ContentAdapter,
        eventModel: EventDetailDateModel
    ) {
        publishedContentRecyclerView!!.post {
            (contentResult.result.listOfItem[eventModel.position] as Latest).setStandardizedEvent(
                eventModel
            )
            contentAdapter.notifyItemChanged(eventModel.position)
        }
    }

    /**
     * An empty list does nothing. Otherwise ProfileExpertiseFragment is added over this screen
     * with the full list.
     */
    private fun onEndorseClicked(
        result: List<ListOfItem>,
        v: View
    ) {
        if (result.isEmpty()) return
        val clickedComponent = ProfileExpertiseFragment.newInstance(
            profileId, result
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("profilepublishedContent")
            .commit()
    }


    private fun onOrgChartClicked(orgChartResult: OrgChart, v: View) {

        val clickedComponent = OrgChartFragment.newInstance(
            profileId,
            orgChartResult
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("orgChart")
            .commit()


    }

    /**
     * Opens the manager in a new ProfileFragmentNew, so following a chain of managers stacks one
     * screen per tap on the back stack.
     */
    private fun onManagerClicked(managerData: OrganizationUser, v: View) {
        val nextFragment = newInstance(
            managerData.peopleId
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, nextFragment)
            .addToBackStack("managerProfile")
            .commit()

    }

    /**
     * Opens the direct reports screen with the whole children list, not just the avatars drawn by
     * showReporties.
     */
    private fun onMemberClicked(orgChartResult: OrgChart, v: View) {
        val clickedComponent = ProfileDirectReportsFragment.newInstance(
            profileId, orgChartResult.result.childrenList
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, clickedComponent!!)
            .addToBackStack("profileReporty")
            .commit()
    }

    /**
     * Opens the original cover image full screen; an invalid URL does nothing.
     */
    private fun onCoverImageClicked(coverImageUrl: String?, v: View) {
        if (MyUtility.isValidString(coverImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", coverImageUrl)
            intent.putExtra("type", "cover")
            startActivity(intent)
        }
    }

    /**
     * The test reads the result's profileImageUrl, while the image sent is the profileImageUrl
     * field that setUserData filled from profileImageUrlOriginal.
     */
    private fun onProfileImageClicked(userResult: Result, v: View) {
        if (MyUtility.isValidString(userResult.profileImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", profileImageUrl)
            intent.putExtra("type", "profile")
            startActivity(intent)
        }
    }

    /**
     * Offline it only shows the no-internet dialog. Otherwise the tag decides the action: "follow"
     * posts followed true and sends followUser, and anything else posts false and sends
     * unFollowUser. The bus event restyles the button before the request returns, and an error
     * response posts the previous state back.
     */
    private fun onFollowClick(userResult: Result, profileFragmentNew: ProfileFragmentNew, view: View?) {
        if (MyUtility.isConnected()) {
            val followFav = WeakHashMap<String, String>()
            followFav["peopleId"] = userResult.peopleId
            if (profileFragmentNew.btnFollow!!.getTag().toString() == "follow") {
                followFav["action"] = "followUser"
                MyUtility.postPeopleFolowUnFollowEvent(true, profileFragmentNew.profileId)
                profileFragmentNew.profileFollowFavoriteViewModel!!.markFollowUnfollow(followFav)
            } else {
                followFav["action"] = "unFollowUser"
                MyUtility.postPeopleFolowUnFollowEvent(false, profileFragmentNew.profileId)
                profileFragmentNew.profileFollowFavoriteViewModel!!.markFollowUnfollow(followFav)
            }
        } else {
            profileFragmentNew.dialogUtil.offlineProfileNoInternet(profileFragmentNew.getActivity(), false)
        }
    }

    /**
     * Shows the social section only when socialFieldsList has rows, then redraws the adapter.
     */
    private fun updateSocialFieldsVisibility(profileFragmentNew: ProfileFragmentNew) {
        if (!profileFragmentNew.socialFieldsList.isEmpty()) {
            profileFragmentNew.socialFieldsLayout!!.visibility = View.VISIBLE
        } else {
            profileFragmentNew.socialFieldsLayout!!.visibility = View.GONE
        }
        profileFragmentNew.socialAdapter.notifyDataSetChanged()
    }

    /**
     * Same pattern as onFollowClick. Tag "enabled" posts false and sends unfavorite; any other tag
     * posts true and sends favorite. The bus event updates the icon before the response arrives.
     */
    private fun onFavoriteClick(profileFragmentNew: ProfileFragmentNew, view: View?) {
        if (MyUtility.isConnected()) {
            val followFav = WeakHashMap<String, String>()
            followFav["peopleId"] = profileFragmentNew.profileId
            if (profileFragmentNew.favoriteImageView!!.tag == "enabled") {
                followFav["action"] = "unfavorite"
                MyUtility.postPeopleFavoriteUnfavorite(false, profileFragmentNew.profileId)
                profileFragmentNew.profileFollowFavoriteViewModel!!.markFavorite(followFav)
            } else {
                followFav["action"] = "favorite"
                MyUtility.postPeopleFavoriteUnfavorite(true, profileFragmentNew.profileId)
                profileFragmentNew.profileFollowFavoriteViewModel!!.markFavorite(followFav)
            }
        } else {
            profileFragmentNew.dialogUtil.offlineProfileNoInternet(profileFragmentNew.getActivity(), false)
        }
    }

    /**
     * Passes the current about text, time zone id, names and language id to AboutDetail_Fragment,
     * and saves the about text in preferences before the transaction. Edited text comes back
     * through updateAboutText, either from the activity-result bus or from request code 223.
     */
    private fun onAboutClick(profileFragmentNew: ProfileFragmentNew, userResult: Result, view: View?) {
        val aboutDetailFragment: BaseFragment? = AboutDetail_Fragment.newInstance(profileFragmentNew.aboutTextView!!.getText().toString(), userResult.timezoneDetails.id.toString(), userResult.firstName, userResult.lastName, userResult.language.id.toString())
        val sharedPreferencesManager = SharedPreferencesManager.getInstance()
        sharedPreferencesManager.saveUserAboutText(profileFragmentNew.aboutTextView!!.getText().toString())
        profileFragmentNew.requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, aboutDetailFragment!!).addToBackStack("selfProfile").commit()
    }

    /**
     * On tablets the page first scrolls (see scrollToView), then a balloon is anchored to the
     * tapped view with transparent_view as its overlay; the view must be non-null there. Phones
     * hand the number to dialogUtil.profileCallEmailPhoneSkypeActions with an empty last argument.
     */
    private fun onMobileClick(profileFragmentNew: ProfileFragmentNew, view: Result, view1: View?) {
        if (MyUtility.isTablet()) {
            val activity = profileFragmentNew.getActivity()
            if (activity != null) {
                val tvtransparentview = profileFragmentNew.rootView?.get()?.findViewById<View>(R.id.transparent_view)
                profileFragmentNew.scrollToView(view1!!)
                profileFragmentNew.balloonUtils.profileCallEmailPhoneSkypeActions(activity, "Mobile", view.mobile, profileFragmentNew, view1, tvtransparentview)
            }
        } else {
            profileFragmentNew.dialogUtil.profileCallEmailPhoneSkypeActions(profileFragmentNew.getActivity(), "Mobile", view.mobile, "")
        }
    }

    /**
     * A valid extension is appended after the profile_landline_extension string. Phone P with
     * extension E gives P, then that string, then E, with no spaces added.
     */
    private fun onLandlineClick(result: Result, profileFragmentNew: ProfileFragmentNew, view: View?) {
        val landLineNumber: String
        if (MyUtility.isValidString(result.phoneExtension)) {
            landLineNumber = result.phone + profileFragmentNew.getString(R.string.profile_landline_extension) + result.phoneExtension
        } else {
            landLineNumber = result.phone
        }
        if (MyUtility.isTablet()) {
            val activity = profileFragmentNew.getActivity()
            if (activity != null) {
                val landlineTransparentview = profileFragmentNew.rootView?.get()?.findViewById<View>(R.id.transparent_view)
                profileFragmentNew.scrollToView(view!!)
                profileFragmentNew.balloonUtils
                        .profileCallEmailPhoneSkypeActions(
                                activity,
                                "Landline",
                                landLineNumber,
                                profileFragmentNew,
                                view,
                                landlineTransparentview
                        )
            }
        } else {
            profileFragmentNew.dialogUtil
                    .profileCallEmailPhoneSkypeActions(
                            profileFragmentNew.getActivity(),
                            "Landline",
                            landLineNumber,
                            ""
                    )

        }
    }

    /**
     * Same tablet and phone split as onMobileClick, carrying the email address.
     */
    private fun onEmailClick(profileFragmentNew: ProfileFragmentNew, result: Result, view: View?) {
        if (MyUtility.isTablet()) {
            val activity = profileFragmentNew.getActivity()
            if (activity != null) {
                val emailTransparenview = profileFragmentNew.rootView?.get()?.findViewById<View>(R.id.transparent_view)
                profileFragmentNew.scrollToView(view!!)
                profileFragmentNew.balloonUtils
                        .profileCallEmailPhoneSkypeActions(
                                activity,
                                "Email",
                                result.email,
                                profileFragmentNew,
                                view,
                                emailTransparenview
                        )
            }
        } else {
            profileFragmentNew.dialogUtil
                    .profileCallEmailPhoneSkypeActions(
                            profileFragmentNew.getActivity(),
                            "Email",
                            result.email,
                            ""
                    )
        }
    }

    /**
     * Same tablet and phone split as onMobileClick, carrying zoomUrl.
     */
    private fun onZoomClick(profileFragmentNew: ProfileFragmentNew, view: View?) {
        if (MyUtility.isTablet()) {
            val activity = profileFragmentNew.getActivity()
            if (activity != null) {
                val zoomTransparentView = profileFragmentNew.rootView?.get()?.findViewById<View>(R.id.transparent_view)
                profileFragmentNew.scrollToView(view!!)
                profileFragmentNew.balloonUtils
                        .profileCallEmailPhoneSkypeActions(
                                activity,
                                "Zoom",
                                profileFragmentNew.zoomUrl,
                                profileFragmentNew,
                                view,
                                zoomTransparentView
                        )
            }
        } else {
            profileFragmentNew.dialogUtil
                    .profileCallEmailPhoneSkypeActions(
                            profileFragmentNew.getActivity(),
                            "Zoom",
                            profileFragmentNew.zoomUrl,
                            ""
                    )
        }
    }

    /**
     * Same tablet and phone split as onMobileClick, carrying skypeUrl.
     */
    private fun onSkypeClick(profileFragmentNew: ProfileFragmentNew, view: View?) {

        if (MyUtility.isTablet()) {
            val activity = profileFragmentNew.getActivity()
            if (activity != null) {
                val skypeTranparentView = profileFragmentNew.rootView?.get()?.findViewById<View>(R.id.transparent_view)
                profileFragmentNew.scrollToView(view!!)
                profileFragmentNew.balloonUtils
                        .profileCallEmailPhoneSkypeActions(activity,
                                "Skype",
                                profileFragmentNew.skypeUrl,
                                profileFragmentNew,
                                view,
                                skypeTranparentView
                        )
            }
        } else {
            profileFragmentNew.dialogUtil
                    .profileCallEmailPhoneSkypeActions(profileFragmentNew.getActivity(),
                            "Skype",
                            profileFragmentNew.skypeUrl,
                            ""
                    )
        }
    }

    // Draws up to eight overlapping avatars from right to left, with a "more" badge when the list is longer
    private fun showReporties(reportiesList: kotlin.collections.List<OrganizationChild>) {
        if (listofmembers != null) {
            // Old avatars are removed first, so redrawing after a reload does not stack them.
            listofmembers!!.removeAllViews()
        }
        // index starts at the number drawn, at most 8, and counts down as the loop walks that
        // slice backwards. With three reports it takes the values 2, 1 and 0, so the first report
        // is drawn last, on top, at the left edge.
        var index = if (reportiesList.size <= 8) reportiesList.size else 8
        for (child in reportiesList.subList(0, index).reversed()) {
            --index

            val circleImageView = CircleImageView(getContext())
            MyUtility.setProfilePlaceHolder(child.user.img, requireContext(), circleImageView, picasso)
            // Each avatar is a square of the pixel size MyUtility.convertDpToPixel gives for 50.
            // Its left margin is index times that size minus a fifth of it, using integer
            // division, so neighbours overlap by a fifth. A size of 100 gives a step of 80 and
            // puts index 7 at 560.
            val marginInDp = MyUtility.convertDpToPixel(50.0f)
            val layoutParams = FrameLayout.LayoutParams(marginInDp, marginInDp)
            layoutParams.setMargins((marginInDp - marginInDp / 5) * index, 0, 0, 0)
            circleImageView.setLayoutParams(layoutParams)
            circleImageView.setBorderColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white))
            circleImageView.setBorderWidth(MyUtility.convertDpToPixel(4.0f))


            // A second circle with the same params sits under each photo and carries the
            // profile_pic_border background and grey border.
            val circleImageView2 = CircleImageView(getContext())
            circleImageView2.setLayoutParams(layoutParams)
            circleImageView2.setBorderColor(requireContext().getResources().getColor(R.color.systemgrey6))
            circleImageView2.setBorderWidth(MyUtility.convertDpToPixel(4.0f))
            circleImageView2.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.profile_pic_border))

            listofmembers?.addView(circleImageView2)
            listofmembers?.addView(circleImageView)
            if (index == 0) {
                break
            }
            // With more than eight reports, a circular "more" badge is added right after the
            // eighth avatar is drawn at index 7, at the same position and on top of it.
            if (index == 7 && reportiesList.size > 8) {
                val marginInDp1 = MyUtility.convertDpToPixel(50.0f)
                val layoutParam1 = FrameLayout.LayoutParams(marginInDp1, marginInDp1)
                layoutParam1.setMargins((marginInDp1 - marginInDp1 / 5) * index, 0, 0, 0)
                val imageView = ImageView(getContext())
                val relativeLayout = RelativeLayout(getContext())
                val linearLayout = LinearLayout(getContext())
                imageView.setBackgroundResource(R.drawable.more_attendies)
                imageView.setScaleType(ImageView.ScaleType.CENTER)
                relativeLayout.setGravity(Gravity.CENTER)
                relativeLayout.setLayoutParams(layoutParam1)
                linearLayout.setLayoutParams(layoutParam1)
                relativeLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(), R.drawable.relativelayoutcircle))
                relativeLayout.addView(imageView)
                listofmembers!!.addView(relativeLayout)
            }
        }
    }

    private fun showSkeletonLayout() {
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout!!.setVisibility(View.VISIBLE)
            skeletonLayout!!.showShimmer(true)
        }

    }

    /**
     * An about change updates the text. Every other event is replayed through onActivityResult
     * with its request code, result code and data, so results posted on the bus reach the same
     * handlers as direct results.
     */
    private fun subscribeActivityResult() {
        compositeDisposable.add(ActivityResultEventBus.getBusInstance().toObservable().subscribe { activityResultEvent ->
            if (isAdded()) {
                if (activityResultEvent != null && activityResultEvent.isAboutChanged) {
                    val aboutText = activityResultEvent.aboutText
                    updateAboutText(aboutText)
                } else {
                    onActivityResult(activityResultEvent.requestCode, activityResultEvent.resultCode, activityResultEvent.data)
                }
            }
        })
    }

    /**
     * A valid text is shown and the edit button is labelled as edit. An empty or invalid text is
     * hidden and the button is labelled as add.
     */
    private fun updateAboutText(aboutuserText: String) {
        if (MyUtility.isValidString(aboutuserText)) {
            aboutTextView!!.visibility = View.VISIBLE
            aboutTextView!!.text = aboutuserText
            editAboutTextView!!.text = getString(R.string.profile_about_edit)
        } else {
            aboutTextView!!.text = ""
            aboutTextView!!.visibility = View.GONE
            editAboutTextView!!.text = getString(R.string.common_alert_add)
        }
    }

    /**
     * Redraws the profile photo here and in the host activity's header avatar. The host is matched
     * by its localClassName containing an activity class name, tested in the order shown, and the
     * first match wins. Any other host updates only this screen, and any exception is logged.
     */
    private fun updateUserProfilePic(imageUrl: String?) {
        try {
            profileImageUrl = imageUrl
            MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), profileImageView, picasso)
            if (requireActivity().localClassName.contains("Home_BaseActivity")) {
                MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), (activity as Home_BaseActivity?)!!.imgprofile, picasso)
            } else if (requireActivity().localClassName.contains("DetailActivity_All")) {
                MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), (activity as DetailActivity_All?)!!.imgprofile, picasso)
            } else if (requireActivity().localClassName.contains("SearchDetailBase_Activity")) {
                MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), (activity as SearchDetailBase_Activity?)!!.imgprofile, picasso)
            } else if (requireActivity().localClassName.contains("SiteDetailBase_Activity")) {
                MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), (activity as SiteDetailBase_Activity?)!!.imgprofile, picasso)
            }
        } catch (e: Exception) {
            BugFenderUtil.logErrorModule(e)
            e.printStackTrace()
        }
    }

    fun noDataAvailable(){
        rLayoutComplete!!.visibility = View.GONE
        rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.noresultstextview) as CustomTextView_Semibold).text =  getString(R.string.common_no_list_item)
    }

    fun fileNotSupported(){
        Toast.makeText(activity,getString(R.string.common_filenotsupported),Toast.LENGTH_LONG).show()
    }

    /**
     * Ignored while detached, though super always runs. Exceptions from any branch are caught,
     * hide the skeleton and are logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if(isAdded){
            try{
                imageResultData = resultData
                when (requestCode) {
                    // profile picture was changed
                    CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                        // Only the medium photo URL stored in preferences is redrawn; nothing is
                        // uploaded here.
                        updateUserProfilePic(SharedPreferencesManager.getMediumPhotoUrl())
                    }

                    CAMERA_REQUEST -> {
                        // Only RESULT_OK uploads. required true sends the capture through the
                        // scaling branch whatever its width.
                        if (resultCode == Activity.RESULT_OK) uploadFileWithRequiredCompression(fileCover,true)
                    }

                    // about text was edited
                    223 -> {
                        resultData?.let {
                            it.getStringExtra("MESSAGE")?.let {
                                    message -> updateAboutText(message)
                            }
                        }
                    }

                    // image picked from the device
                    1234 -> {
                        try {
                            // resultData itself is dereferenced with !!, so a pick that returns no
                            // intent throws NullPointerException here. The outer catch turns that
                            // into a hidden skeleton and a log entry.
                            if(resultData!!.data!= null){
                                // The path from FileUtil.getPath goes to renderTheSelectedImage,
                                // which reports a null path as unsupported.
                                val path = FileUtil.getPath(this.context, resultData.data)
                                renderTheSelectedImage(path)
                            }

                        } catch (e: Exception) {
                            hideSkeletonLayout()
                            e.printStackTrace()
                            BugFenderUtil.logErrorModule(e)
                        }
                    }
                    else -> {}
                }
            }catch (e:Exception){
                hideSkeletonLayout()
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }

        }

        super.onActivityResult(requestCode, resultCode, resultData)
    }

    /**
     * Inflates the layout, works out whose profile this is, then runs init and the alert
     * subscription. The arguments must hold "profileId", which newInstance always sets, or the !!
     * throws. An empty id or the signed-in user's own id becomes a self profile and calls the
     * profileViews and setScreenView analytics hooks. Any other id clears isSelfProfile before
     * init reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = WeakReference(inflater.inflate(R.layout.profile_redesign, null))
        MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_menu_camera)


        profileId = requireArguments().getString("profileId")!!
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        if (!MyUtility.isValidString(profileId) || profileId == SharedPreferencesManager.getPeopleId()) {
            profileId = SharedPreferencesManager.getPeopleId()
            FireBaseAnalytics.getInstance().profileViews()
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.UserProfileScreen.User_Profile.toString(), activity, null)
        } else {
            isSelfProfile = false
        }
        init()
        registerAlertEvent()
        return rootView!!.get()
    }

    override fun clickedLink(link: String, linkIndex: Int) {
        var uri= Uri.parse(link)
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            uri= Uri.parse("http://$link")
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        requireActivity().startActivity(intent)
    }

    /**
     * Disposing here rather than in onDestroyView keeps the bus subscriptions across view
     * recreation; their handlers check isAdded.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }



    /**
     * Formats the current time in the user's time zone, followed by the zone name when there is one.
     */
    fun getLocalTime(userResult: Result): String {
        // This outer value stays empty because the inner localTime shadows it. An empty string is
        // returned only after an exception, such as a null timezoneOffset failing the !!.
        var localTime = ""
        try {
            val timeZoneOffsetInMS = userResult.timezoneOffset
            val symbols = DateFormatSymbols(Locale.getDefault())
            // The formatter's am/pm markers become lowercase "am" and "pm".
            val ampmStrings = arrayOf("am", "pm")
            symbols.amPmStrings = ampmStrings
            val df = SimpleDateFormat("hh:mma", Locale.ENGLISH) //eg: 02:20pm
            // TimeZone.getTimeZone falls back to GMT for an id it cannot parse.
            df.timeZone = TimeZone.getTimeZone(userResult.timezoneDetails.offset)
            df.dateFormatSymbols = symbols
            val currentTimeMS = Calendar.getInstance().timeInMillis
            // The offset in milliseconds is added to the current instant before formatting.
            val localTime = df.format(Date(currentTimeMS + timeZoneOffsetInMS!!))

            // With a zone name the result reads like "02:20pm (Name)"; without one it is the time
            // alone.
            return if(MyUtility.isValidString(userResult.timezoneDetails.name)){
                "$localTime (${userResult.timezoneDetails.name})"
            } else{
                localTime.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        return localTime
    }

    /**
     * A tapped social row opens the shared action dialog with the row's value and label.
     */
    override fun onItemClick(position: Int) {
        val model = socialFieldsList[position]
        dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", model.value, model.label)
    }

    /**
     * Leaving the screen hides the host's snackbar. The non-null cast throws if the host is not a
     * NavigationDrawerActivity.
     */
    override fun onPause() {
        (activity as NavigationDrawerActivity).hideSnackBar()
        super.onPause()
    }

    // 2011: pick an image to crop, 101: choose a cover picture, 100: take a cover photo
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only grantResults[0] is checked. For code 100, which asks for CAMERA and then
        // READ_EXTERNAL_STORAGE, that is the camera grant. A denial leaves the screen as it was.
        when (requestCode) {
            2011 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Starts the image picker with the activity, not the fragment, as the receiver.
                CropImage.startPickImageActivity(requireActivity())
            }

            101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.action = Intent.ACTION_GET_CONTENT
                fileCover = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png")
                fileCoverUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", fileCover)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.chooser_title_selectpicture)), 1234)
            }

            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                fileCover = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png")
                fileCoverUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", fileCover)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                startActivityForResult(intent, CAMERA_REQUEST)
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Coming back shows the snackbar again; the same cast rule as onPause applies.
     */
    override fun onResume() {
        (activity as NavigationDrawerActivity).showSnackBar()
        super.onResume()
    }

    override fun onStart() {
        // The activity-result subscription is made once, before super.onStart() on the first start.
        if (!isActivityResultSubscribed) {
            subscribeActivityResult()
            isActivityResultSubscribed = true
        }
        super.onStart()
    }

    fun profileObserver() {
        // The merged profile result (profile, endorsements, org chart, published content, or the
        // error of a fully failed load) is shown by handleProfileResult, which also stops the
        // skeleton on every result, errors included, and falls back to the cached profile.
        profileDataObserver = Observer<MergedUserInfoResult?> { result ->
            handleProfileResult(result)
        }
        @Suppress("UNCHECKED_CAST")
        profileViewModel?.profieMergedResult?.observe(viewLifecycleOwner, profileDataObserver as Observer<in MergedUserInfoResult>)
        // Null responses are skipped; the rest go through handleProfileResponse's type check.
        profileFollowFavoriteDataObserver = Observer<NetworkResponse<*>?> { response ->
            if (response != null) handleProfileResponse(response)
        }
    }

    fun registerFileObserver() {
        fileObserver = Observer { response ->
            handleFileResponse(response)
        }
    }

    /**
     * Creates the upload view model scoped to this fragment and attaches fileObserver through
     * viewLifecycleOwner.
     */
    fun registerUploadFileAttachmentViewModel() {
        uploadFileAttachmentViewModel = ViewModelProvider(this, BaseViewModelFactory("uploadFileAttachmentRepository")).get(UploadFileAttachmentViewModel::class.java)
        registerFileObserver()
        uploadFileAttachmentViewModel!!.fetchValueFromRepository().observe(viewLifecycleOwner, fileObserver!!)
    }

    /**
     * Both view models are scoped to this fragment and built by BaseViewModelFactory from the
     * given repository keys.
     */
    fun registerViewModel() {
        profileViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileRepository")).get(ProfileRedesignViewModel::class.java)
        profileFollowFavoriteViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileFollowFavoriteRepository")).get(ProfileRedesignFollowFavoriteViewModel::class.java)
    }

    /**
     * Hides the section for a missing or empty list. More than four items shows the first four and
     * a show-all button. That button swaps in an adapter over the full list, hides itself and
     * scrolls the page 100 dp down on the next main-thread turn. The title carries the total count
     * in brackets when the total is not zero.
     */
    fun setContentsData(contentResult: ContentListing) {
        if (contentResult.result == null || contentResult.result.listOfItem == null || contentResult.result.listOfItem.isEmpty()) {
            publishedContent_Layout!!.visibility = View.GONE
            return
        }
        publishedContent_Layout!!.visibility = View.VISIBLE
        val adapter: ContentAdapter
        if (contentResult.result.listOfItem.size > 4) {
            // With six items, the first adapter holds items 0 to 3, and show-all later holds all
            // six.
            val list1 = ArrayList(contentResult.result.listOfItem.subList(0, 4))
            adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, list1, activity, "", null, 0, isSelfProfile)
            showAllContentLayout!!.visibility = View.VISIBLE
            showAllContentTextView!!.setOnClickListener { view ->
                val list = ArrayList(contentResult.result.listOfItem)
                val adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, list, activity, "", null, 0, isSelfProfile)
                publishedContentRecyclerView!!.adapter = adapter
                contentListingRecyclerViewObserver(list, view, adapter)
                view.visibility = View.GONE
                // Posting runs the scroll on a later main-thread turn, after the click handler has
                // returned.
                handler.post {
                    kotlin.run {
                        publishedContentRecyclerView!!.isNestedScrollingEnabled = false
                        val myScrollView = rootView!!.get()!!.findViewById<NestedScrollView>(R.id.profileNestedScrollView)
                        myScrollView.scrollBy(0, MyUtility.dpToPx(context, 100))
                    }
                }
            }
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.linemanagerAndReports).visibility = View.GONE
            }
        } else {
            adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, contentResult.result.listOfItem, activity, "", null, 0, isSelfProfile)
            showAllContentLayout!!.visibility = View.GONE
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.lineShowAll_publishecontentBelow).visibility = View.GONE
            }
        }
        // Each standardised date compares the current adapter's row count with the full list. For
        // a six-item list, the four-row adapter gives 4 against 6 and calls
        // updateCloudRemovedItemsList with all items, while a full adapter clears
        // cloudRemovedItemsList.
        eventStandardViewModel!!.dateListing.observe(viewLifecycleOwner) { model ->
            if (publishedContentRecyclerView!!.adapter != null) {
                if (publishedContentRecyclerView!!.adapter!!.itemCount == contentResult.result.listOfItem.size) adapter.cloudRemovedItemsList.clear() else adapter.updateCloudRemovedItemsList(contentResult.result.listOfItem)
            }
        }
        if (contentResult.result.totalRecordsPublishedContent != 0) {
            // A total of 12 renders as the section title followed by "(12)" in the colour from
            // MyUtility.getColorBlack40. FROM_HTML_MODE_LEGACY is passed only from API 24, where
            // that overload exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) publishedContentTitle!!.text = Html.fromHtml(getString(R.string.profile_published_content) + " <font color='" + MyUtility.getColorBlack40(context) + "'> (" + contentResult.result.totalRecordsPublishedContent + ")</font>", Html.FROM_HTML_MODE_LEGACY) else publishedContentTitle!!.text = Html.fromHtml(getString(R.string.profile_published_content) + " <font color='" + MyUtility.getColorBlack40(context) + "'> (" + contentResult.result.totalRecordsPublishedContent + ")</font>")
        } else publishedContentTitle!!.text = getString(R.string.profile_published_content)
        // The first adapter is attached last, after its observer and the title are set.
        publishedContentRecyclerView!!.adapter = adapter
    }

    /**
     * Rebuilds the detail rows in a fixed order: custom fields with a valid value, user category,
     * birthday, hire date, local time, location, division and company. The list is cleared first
     * so reloads do not duplicate rows, and the section hides when nothing qualifies.
     */
    fun setCustomFields(userResult: com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result) {

        if (customFieldsList.isNotEmpty()) customFieldsList.clear()

        if (userResult.listOfCustomFields != null && userResult.listOfCustomFields.isNotEmpty()) for (fields in userResult.listOfCustomFields) if (MyUtility.isValidString(fields.value)) customFieldsList.add(fields)

        // The category row uses the stored singular category label as its title.
        if (userResult.userCategory != null && MyUtility.isValidString(userResult.userCategory.name)) customFieldsList.add(CustomFieldsModel(SharedPreferencesManager.getInstance().peopleCategorySingular, userResult.userCategory.name, false, ""))

        if (MyUtility.isValidString(userResult.birthday)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_birthday), MyUtility.birtdayFormat(userResult.birthday), false, ""))

        if (MyUtility.isValidString(userResult.hireDate)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_hire_date), MyUtility.hireDateFormat(userResult.hireDate), false, ""))

        // The local time row needs a non-null zone name. Its value is computed once here, so it
        // does not move on while the screen stays open.
        if (userResult.timezoneDetails?.name != null) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_local_time), getLocalTime(userResult), false, ""))

        if (MyUtility.isValidString(userResult.location)) customFieldsList.add(CustomFieldsModel(getString(R.string.common_location), userResult.location, false, ""))

        if (MyUtility.isValidString(userResult.division)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_division), userResult.division, false, ""))

        if (MyUtility.isValidString(userResult.company)) customFieldsList.add(CustomFieldsModel(getString(R.string.profile_details_company), userResult.company, false, ""))

        if (customFieldsList.isNotEmpty()) {
            profileFields_layout!!.visibility = View.VISIBLE
        } else {
            profileFields_layout!!.visibility = View.GONE
        }

        customFieldsAdapter!!.notifyDataSetChanged()

    }

    // Sorts by endorsement count, highest first
    class CustomComparator : Comparator<ListOfItem> {
        /**
         * Subtracting gives descending order. Counts 3 and 7 return 7 minus 3, a positive 4, so
         * the item with 7 comes first. A null count throws at the !!.
         */
        override fun compare(o1: ListOfItem, o2: ListOfItem): Int{
            return o2.count!! - o1.count!!
        }
    }

    @SuppressLint("NewApi", "StringFormatMatches")
    fun setEndorseMentResult(result : List<ListOfItem>) {
        endorsementList = result

        if(result.isNotEmpty()) {

            Collections.sort(result, CustomComparator())

            endorse_layout!!.visibility = View.VISIBLE

            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.VISIBLE
            }

            // For other people, the lines around the about block are switched so the endorse row's
            // top divider shows.
            if (!isSelfProfile) {
                view?.findViewById<LinearLayout>(R.id.linesbelowAbout)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.lineEndorseAbove)!!.visibility = View.VISIBLE
            }

            // Only the top entry's name is tested. If it is invalid, the whole row hides, whatever
            // follows.
            if (MyUtility.isValidString(result[0].expertise!!.name)) {

                // With five entries, the text names the top three in bold, gives "2" as the count
                // of the rest and ends with the brand-coloured view-all text.
                if (result.size > 3) {
                    val endrosementNames = "<b>" + result[0].expertise!!.name.toString() + ", " + result[1].expertise!!.name.toString() + ", " + result[2].expertise!!.name + "</b>"
                    val viewAll = requireContext().getString(R.string.profile_view_all_expertise)
                    var spanString = "<font color="+SharedPreferencesManager.getBrandColor()+">" + viewAll

                    // Makes the "view all" part of the summary clickable
                    val clickableSpan = object : ClickableSpan() {
                        // Tapping view-all fires endorseTextView's own click listener, which is
                        // set at the end of this method.
                        override fun onClick(widget: View) {
                            endorseTextView!!.performClick()
                        }
                    }
                    lateinit var span:SpannableString
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            span = SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more, endrosementNames,""+ (result.size - 3), spanString
                                    ), Html.FROM_HTML_MODE_LEGACY
                                )
                            );
                        } else {
                            span = SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more,
                                        endrosementNames,
                                        ""+ (result.size - 3),
                                        spanString
                                    )
                                )
                            );
                        }
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            span = SpannableString(Html.fromHtml(getString(R.string.profile_user_endorse_for_and_more, userName, endrosementNames, "" + (result.size- 3), spanString), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            span = SpannableString(Html.fromHtml(getString(R.string.profile_user_endorse_for_and_more, userName, endrosementNames, "" + (result.size- 3), spanString)));
                        }
                    }

                    // The span covers the first occurrence of the view-all text in the rendered
                    // string, so that text must appear there unchanged.
                    span.setSpan(clickableSpan, span.toString().indexOf(viewAll, 0, false), span.toString().indexOf(viewAll, 0, false) + viewAll.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    endorseTextView!!.setText(span, TextView.BufferType.SPANNABLE)
                    endorseTextView!!.setMovementMethod(LinkMovementMethod.getInstance())

                } else if (result.size == 3) {
                    // Exactly three entries read as the first two joined by a comma, then the
                    // third as the last item.
                    val firstNames = "<b>" + result[0].expertise!!.name.toString() + ", " + result[1].expertise!!.name + "</b>"
                    val lastName = "<b>" + result[2].expertise!!.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, firstNames, lastName), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, firstNames, lastName))
                    }

                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, firstNames, lastName), Html.FROM_HTML_MODE_LEGACY);
                        } else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, firstNames, lastName))
                    }
                } else if (result.size == 2) {
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for_and, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"))
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for_and, userName, "<b>" + result[0].expertise!!.name + "</b>", "<b>" + result[1].expertise!!.name + "</b>"))
                    }
                } else if (result.size == 1 && result[0].expertise != null) {
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for, "<b>" + result[0].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY)
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_self_endorse_for, "<b>" + result[0].expertise!!.name + "</b>"))
                    }
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for, userName, "<b>" + result[0].expertise!!.name + "</b>"), Html.FROM_HTML_MODE_LEGACY);
                        else
                            endorseTextView!!.text = Html.fromHtml(getString(R.string.profile_user_endorse_for, userName, "<b>" + result[0].expertise!!.name + "</b>"));
                    }
                } else {
                    endorse_layout!!.visibility = View.GONE
                }
            } else {
                endorse_layout!!.visibility = View.GONE
            }

            // Tapping the summary opens the full list when a network is available. Otherwise the
            // host, cast to BaseActivity, shows its no-network message.
            endorseTextView!!.setOnClickListener {

                if(MyUtility.isNetworkAvailable(requireContext())) {
                    onEndorseClicked(result, it)
                }else
                    (requireContext() as BaseActivity).showNetworkUnavailableMessage()

            }
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    @SuppressLint("NewApi")
    fun setEndrosementData(userEndrosementResult: UserEndrosement) {
        // A null result, a null list or an empty list hides the row without touching
        // endorsementList.
        if (userEndrosementResult.result != null && userEndrosementResult.result!!.listOfItems != null && !userEndrosementResult.result!!.listOfItems!!.isEmpty()) {
            setEndorseMentResult(userEndrosementResult.result!!.listOfItems!!)
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    fun setManagerTitle(orgChartResult: OrgChart) {
        // Picks the section title. A manager plus reports gives a combined title, singular for one
        // report and plural for more. A manager alone gives the manager title, and reports alone
        // give the direct report title, singular or plural. With neither, the title is left
        // unchanged.
        when {
            orgChartResult.result.parent != null && orgChartResult.result.parent.person != null && orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty() -> {
                if (orgChartResult.result.childrenList.size > 1) {
                    if (managerAndReportsTitle != null) {
                        managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_reports)

                    }
                } else {
                    managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_report)
                }
            }

            orgChartResult.result.parent != null && orgChartResult.result.parent.person != null -> {
                managerAndReportsTitle!!.text = getString(R.string.profile_details_manager)

            }
            orgChartResult.result.childrenList != null -> {
                managerAndReportsTitle!!.text = getString(R.string.profile_manager_direct_report)
                if (orgChartResult.result.childrenList.size > 1) {
                    managerAndReportsTitle!!.text = getString(R.string.profile_direct_reports)
                } else {
                    managerAndReportsTitle!!.text = getString(R.string.profile_direct_report)

                }
            }
        }
    }

    fun setOrgChartData(orgChartResult: OrgChart) {
        // The section shows only when the org chart setting is on and there is a parent or at
        // least one report. The three setters then fill the title, the manager row and the reports
        // row.
        if (SharedPreferencesManager.getIsOrgChartEnabled() && (orgChartResult.result.parent != null || (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()))) {
            managerAndReports_layout!!.visibility = View.VISIBLE
            setManagerTitle(orgChartResult)
            setOrgChartDataManager(orgChartResult)
            setOrgChartDataMember(orgChartResult)
            viewOrgChart_layout!!.setOnClickListener {
                onOrgChartClicked(orgChartResult, it)
            }
        } else {
            managerAndReports_layout!!.visibility = View.GONE
        }
    }

    fun setOrgChartDataManager(orgChartResult: OrgChart) {
        // A manager row needs a parent with a person. Its subtitle combines title and department:
        // title Lead and department Ops give "Lead - Ops", either one alone is shown alone, and
        // with neither the subtitle hides.
        if (orgChartResult.result.parent?.person != null) {
            managerLayout!!.visibility = View.VISIBLE
            lineBelowManagerView!!.visibility = View.VISIBLE
            val manager = orgChartResult.result.parent.person.user
            textViewManagerTitle!!.text = manager.name
            managerLayout!!.setOnClickListener {
                onManagerClicked(manager, it)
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
            // Without a manager, the row, its divider and the reports title hide. With no reports
            // either, the whole section hides.
            if (orgChartResult.result.childrenList == null || orgChartResult.result.childrenList.isEmpty()) {
                managerAndReports_layout!!.visibility = View.GONE
            }
            managerLayout!!.visibility = View.GONE
            lineBelowManagerView!!.visibility = View.GONE
            directReportyTitle!!.visibility = View.GONE
        }
    }

    /**
     * Shows the report count and avatars. One report uses the singular label; two or more use the
     * plural.
     */
    fun setOrgChartDataMember(orgChartResult: OrgChart) {
        if (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()) {
            reportyLayout!!.visibility = View.VISIBLE
            directReportyCount!!.text = orgChartResult.result.childrenList.size.toString()
            if (orgChartResult.result.childrenList.size > 1) {
                directReportyTitle!!.text = getString(R.string.profile_direct_reports)
            } else {
                directReportyTitle!!.text = getString(R.string.profile_direct_report)
            }
            reportyLayout!!.setOnClickListener {
                onMemberClicked(orgChartResult, it)
            }
            showReporties(orgChartResult.result.childrenList)
        } else {
            reportyLayout!!.visibility = View.GONE
        }
    }

    /**
     * Opens ProfileActivity for the given user and view type, passed under the ConstantUtils keys.
     */
    private fun openParentProfile(userId: String, viewType: String) {
        val parentProfile = Intent(activity, ProfileActivity::class.java)
        parentProfile.putExtra(ConstantUtils.PROFILE_ARGUMENT_KEY, userId)
        parentProfile.putExtra(ConstantUtils.PROFILE_VIEW_TYPE, viewType)
        startActivity(parentProfile)
    }

    /**
     * Draws everything that comes from the user record and rebinds the header buttons for that
     * record. Self and other profiles differ in the edit, favourite and follow controls. The
     * contact row and social list come from the phone, mobile, email and IM details.
     */
    fun setUserData(userInfoResult: UserInfo) {
        rLayoutComplete!!.visibility = View.VISIBLE

        val result: Result = userInfoResult.result
        if (MyUtility.isValidString(result.peopleId)) {
            setProfileId(result.peopleId)
        }
        setProfileId(result.peopleId)
        // A null name is kept as an empty string for the endorsement texts.
        userName = result.name ?: ""
        title!!.text = result.name
        setCustomFields(result)
        val coverImageUrlOriginal: String? = result.coverImageUrlOriginal
        // Three layouts. With a cover, the photo moves up 30 to overlap it. For another person
        // without a cover, the cover area goes and the photo sits 20 below the top. The own
        // profile without a cover keeps the cover area visible, and the cover add button is made
        // visible further down.
        if (MyUtility.isValidString(coverImageUrlOriginal)) {
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val cfl = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            cfl.setMargins(
                0,
                MyUtility.convertDpToPixel(-30f),
                0,
                MyUtility.convertDpToPixel(12f)
            )
            profilePicImageLayout!!.layoutParams = cfl
            profileCoverImageView!!.setOnClickListener {
                onCoverImageClicked(coverImageUrlOriginal, it)
            }
        } else if (!isSelfProfile) {
            coverLayout!!.visibility = View.GONE
            val cfl = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            cfl.setMargins(
                0,
                MyUtility.convertDpToPixel(20f),
                0,
                MyUtility.convertDpToPixel(11f)
            )
            profilePicImageLayout!!.layoutParams = cfl
        } else {
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val cfl = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            cfl.setMargins(
                0,
                MyUtility.convertDpToPixel(-30f),
                0,
                MyUtility.convertDpToPixel(12f)
            )
            profilePicImageLayout!!.layoutParams = cfl
        }

        // The cover is loaded whichever branch ran above, scaled to fill the view and cropped at
        // the centre.
        picasso!!.load(coverImageUrlOriginal).fit().centerCrop().into(profileCoverImageView)
        // Only a valid URL other than the fixed placeholder value makes the photo tappable; the
        // placeholder drawing below runs in either case.
        if (MyUtility.isValidString(result.profileImageUrlOriginal) && result.profileImageUrlOriginal != "http://placeholder.example") {
            profileImageUrl = result.profileImageUrlOriginal
            profileImageView!!.setOnClickListener {
                onProfileImageClicked(result, it)
            }
        }

        MyUtility.setProfilePlaceHolder(result.profileImageUrlOriginal, requireContext(), profileImageView, picasso)
        // App managers get the profile_role label, upper-cased for the default locale.
        if (result.isAppManager) {
            textViewDesignation!!.visibility = View.VISIBLE
            textViewDesignation!!
                .setText(getString(R.string.profile_role).uppercase(Locale.getDefault()))
        } else {
            textViewDesignation!!.visibility = View.GONE
        }

        textViewTitle!!.text = result.name

        var profileTitle = ""
        // Title, department, division, company, street address and location are joined into one
        // block. With all six present it reads "Title - Department", then "Division - Company",
        // then the street, then the location, each on its own line. When only one of a pair is
        // valid, that one is used alone.
        if (MyUtility.isValidString(result.title) && MyUtility.isValidString(result.department)) {
            profileTitle = result.title + " - " + result.department
        } else {
            if (MyUtility.isValidString(result.title)) {
                profileTitle = result.title
            }
            if (MyUtility.isValidString(result.department)) {
                profileTitle = result.department
            }
        }
        if (MyUtility.isValidString(result.company) && MyUtility.isValidString(result.division)) {
            profileTitle = profileTitle + "\n" + result.division + " - " + result.company
        } else {
            if (MyUtility.isValidString(result.company)) {
                profileTitle = profileTitle + "\n" + result.company
            }
            if (MyUtility.isValidString(result.division)) {
                profileTitle = profileTitle + "\n" + result.division
            }
        }

        if (MyUtility.isValidString(result.streetAddress)) {
            profileTitle = profileTitle + "\n" + result.streetAddress
        }

        if (MyUtility.isValidString(result.location)) {
            profileTitle = profileTitle + "\n" + result.location
        }

        if (MyUtility.isValidString(profileTitle)) {
            textViewLocation!!.visibility = View.VISIBLE
            textViewLocation!!.text = profileTitle
        } else {
            textViewLocation!!.visibility = View.GONE
        }

        // The own profile hides favourite and follow and shows both add buttons; the about editor
        // shows only when about is editable and the device is online. Another person's profile
        // shows favourite and follow and hides all editing.
        if (isSelfProfile) {
            favoriteImageView!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
            profilePicAddButton!!.visibility = View.VISIBLE
            profileCoverAddButtonView!!.visibility = View.VISIBLE
            if (SharedPreferencesManager.getisAboutEditible() && MyUtility.isConnected()) {
                edit_about_layout!!.visibility = View.VISIBLE
            } else {
                if (MyUtility.addTopPadding(context)) {

                    rootView!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.GONE
                }

                edit_about_layout!!.visibility = View.GONE
            }
        } else {
            favoriteImageView!!.visibility = View.VISIBLE
            followLayout!!.visibility = View.VISIBLE
            profilePicAddButton!!.visibility = View.GONE
            profileCoverAddButtonView!!.visibility = View.GONE
            edit_about_layout!!.visibility = View.GONE
        }

        // The favourite tag set here is what onFavoriteClick reads on the next tap.
        if (result.isFavorited) {
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else {
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(
                this.context,
                R.drawable.favourites_profile_unselected
            )

            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }

        // canFollow false hides both the button and its layout, overriding the visibility set
        // above for another person.
        if (result.canFollow) {
            btnFollow!!.visibility = View.VISIBLE
            if (result.isFollowing) {
                buttonFollowingState()
            } else {
                buttonFollowState()
            }
        } else {
            btnFollow!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
        }
        btnFollow!!.setOnClickListener {
            onFollowClick(result, this, it)
        }

        // Cleared before refilling, so a reload does not repeat social rows.
        socialFieldsList.clear()
        // The contact row hides only when mobile, phone and email are all invalid and there are no
        // IM details.
        if (!MyUtility.isValidString(result.mobile)
            && !MyUtility.isValidString(result.phone)
            && !MyUtility.isValidString(result.email)
            && result.listOfIMDetails.size <= 0
        ) {
            call_email_message_layout!!.visibility = View.GONE
        } else {
            call_email_message_layout!!.visibility = View.VISIBLE
            if (MyUtility.isValidString(result.mobile)) {
                profileMobileButton!!.visibility = View.VISIBLE
            } else {
                profileMobileButton!!.visibility = View.GONE
            }

            if (MyUtility.isValidString(result.phone)) {
                profileLandlineButton!!.visibility = View.VISIBLE
            } else {
                profileLandlineButton!!.visibility = View.GONE
            }

            if (MyUtility.isValidString(result.email)) {
                profileEmailButton!!.visibility = View.VISIBLE
            } else {
                profileEmailButton!!.visibility = View.GONE
            }

            // Zoom and Skype buttons are hidden in both branches. IM entries go into
            // socialFieldsList instead, with each id lowercased and then capitalized.
            if (result.listOfIMDetails != null && result.listOfIMDetails.size > 0) {
                profileVideoCallButtonZoom!!.visibility = View.GONE
                profileVideoCallButtonSkype!!.visibility = View.GONE
                for (listOfIMDetails in result.listOfIMDetails) {
                    socialFieldsList.add(
                        SocialModel(
                            listOfIMDetails.instantMessagingId.lowercase().replaceFirstChar { it.titlecase() },
                            listOfIMDetails.instantMessagingName
                        )
                    )
                }
            } else {
                profileVideoCallButtonZoom!!.visibility = View.GONE
                profileVideoCallButtonSkype!!.visibility = View.GONE
            }
        }

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise. Nothing runs if the fragment has no activity.
        activity?.runOnUiThread {
            onUserDataShown(this)
        }

        // The about block needs the about display setting. The own profile always shows it, with
        // an add button when the text is empty; another person's shows only when there is text.
        if (SharedPreferencesManager.getisAboutMeDisplayOn()) {
            if (isSelfProfile || MyUtility.isValidString(result.about)) {
                about_layout!!.visibility = View.VISIBLE
                if (MyUtility.isValidString(result.about)) {
                    editAboutTextView!!.text = getString(R.string.profile_about_edit)
                    aboutTextView!!.visibility = View.VISIBLE
                    aboutTextView!!.text = result.about
                } else {
                    editAboutTextView!!.text = getString(R.string.common_alert_add)
                    aboutTextView!!.visibility = View.GONE
                    aboutTextView!!.text = ""
                }

            } else {
                about_layout!!.visibility = View.GONE
            }
        } else {
            about_layout!!.visibility = View.GONE
        }

        // These listeners replace any set earlier, such as the favourite listener from
        // onActivityCreated, and capture this load's result.
        favoriteImageView!!.setOnClickListener {
            onFavoriteClick(this, it)
        }

        edit_about_layout!!.setOnClickListener {
            onAboutClick(this, result, it)
        }

        profileMobileButton!!.setOnClickListener {
            onMobileClick(this, result, it)
        }

        profileLandlineButton!!.setOnClickListener {
            onLandlineClick(result, this, it)
        }

        profileEmailButton?.let { email ->
            email.setOnClickListener {
                onEmailClick(this, result, it)
            }
        }

        profileVideoCallButtonZoom!!.setOnClickListener {
            onZoomClick(this, it)
        }
        profileVideoCallButtonSkype!!.setOnClickListener {
            onSkypeClick(this, it)
        }
    }

    /**
     * The JvmName avoids a clash with the setProfileId that the compiler already generates for the
     * profileId property.
     */
    @JvmName("profileIdTo")
    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    private fun isConnected(): Boolean = MyUtility.isConnected()

    // The user data is on screen, so the loading skeleton goes away.
    private fun onUserDataShown(profileFragmentNew: ProfileFragmentNew) {
        profileFragmentNew.hideSkeletonLayout()
    }

    // The edit pages are paths on the org's host.
    private fun Context.launchWebsite(url: String, inApp: Boolean) {
        // resolve keeps the base URL's scheme and host. A path starting with a slash replaces the
        // base path, and a relative one replaces its last segment.
        MyUtility.launchUrl(this, java.net.URI(SharedPreferencesManager.getBaseUrl()).resolve(url).toString())
    }

    private enum class MediaType { PROFILE_IMAGE }

    // Opens the crop screen for a new photo with the given aspect ratio. The square profile photo is
    // uploaded by the crop screen and comes back as request code 203; the wider cover's cropped file
    // comes back as a picked image (1234), which is uploaded as the cover.
    private fun takePictureWithZoomOptions(type: String, context: Context?, fragment: ProfileFragmentNew, aspectX: Int, aspectY: Int) {
        // A null context does nothing.
        if (context == null) return
        val crop = CropImage.activity()
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .setAspectRatio(aspectX, aspectY)
        if (aspectX == aspectY) crop.start(context, fragment, false) // from the gallery
        else fragment.startActivityForResult(crop.getIntent(context, false), 1234)
    }

    // Width and height of an image file, read from its bounds without decoding the pixels.
    private fun getDimensionsImage(file: File): Pair<Int, Int> {
        val options = android.graphics.BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only the header is read and no bitmap is returned. A file
        // that cannot be decoded leaves both sizes at -1, which counts as within 1920 in the
        // upload check.
        android.graphics.BitmapFactory.decodeFile(file.absolutePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

    // Each date standardised for a row of the full list is put on that row, which is then redrawn.
    private fun contentListingRecyclerViewObserver(list: List<Latest>, view: View, adapter: ContentAdapter) {
        eventStandardViewModel?.dateListing?.observe(viewLifecycleOwner) { dateModel ->
            publishedContentRecyclerView?.post {
                // Dates for positions outside the list are ignored, and each valid one redraws
                // only its own row.
                if (dateModel.position in list.indices) {
                    list[dateModel.position].standardizedEvent = dateModel
                    adapter.notifyItemChanged(dateModel.position)
                }
            }
        }
    }

    /**
     * Builds the tablet balloon from new_video_call_sheet. Only the row named by videoCallName
     * shows, plus the phone row for a search user. Every row dismisses the balloon before acting.
     * The balloon dismisses itself on a tap inside or outside and is tied to lifecycleOwner.
     */
    private fun videocallBalloonTablet(context: Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner, extras: Bundle, isSearchUser: Boolean, videoCallName: String): Balloon {
        val balloon = Balloon.Builder(context).setLayout(R.layout.new_video_call_sheet).setArrowOrientation(ArrowOrientation.LEFT)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        val content = balloon.getContentView()
        content.findViewById<View>(R.id.phone_layout)?.visibility = if (isSearchUser) View.VISIBLE else View.GONE
        content.findViewById<View>(R.id.phone_layout)?.setOnClickListener { balloon.dismiss(); profileMobileButton?.performClick() }
        content.findViewById<View>(R.id.zoom_layout)?.visibility = if (videoCallName == "zoom") View.VISIBLE else View.GONE
        content.findViewById<View>(R.id.zoom_layout)?.setOnClickListener { balloon.dismiss(); onZoomClick(this, it) }
        content.findViewById<View>(R.id.skype_layout)?.visibility = if (videoCallName == "skype") View.VISIBLE else View.GONE
        content.findViewById<View>(R.id.skype_layout)?.setOnClickListener { balloon.dismiss(); onSkypeClick(this, it) }
        content.findViewById<View>(R.id.slack_layout)?.visibility = if (videoCallName == "slack") View.VISIBLE else View.GONE
        content.findViewById<View>(R.id.slack_layout)?.setOnClickListener { balloon.dismiss(); dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", "", "slack") }
        content.findViewById<View>(R.id.msteam_layout)?.visibility = if (videoCallName == "msteam") View.VISIBLE else View.GONE
        content.findViewById<View>(R.id.msteam_layout)?.setOnClickListener { balloon.dismiss(); dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", "", "teams") }
        return balloon
    }

    // Rows of the mobile call sheet: each closes the sheet and hands the call on.
    private fun videocallBalloonMobileLambda22(dialog: Dialog, view: View, extras: Bundle) {
        dialog.dismiss()
        profileMobileButton?.performClick()
    }

    private fun videocallBalloonMobileLambda23(dialog: Dialog, view: View) {
        dialog.dismiss()
        onZoomClick(this, view)
    }

    private fun videocallBalloonMobileLambda24(dialog: Dialog, view: View) {
        dialog.dismiss()
        onSkypeClick(this, view)
    }

    private fun videocallBalloonMobileLambda25(dialog: Dialog, view: View) {
        dialog.dismiss()
        dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", "", "slack")
    }

    private fun videocallBalloonMobileLambda26(dialog: Dialog, view: View) {
        dialog.dismiss()
        dialogUtil.profileCallEmailPhoneSkypeActions(activity, "social", "", "teams")
    }

    /**
     * Puts the chosen image straight into the cover view, then compresses it into a new cache file
     * at destinationPath on the io scheduler and decides on the main thread. A GIF, or an image at
     * most 1920 wide when required is false, is uploaded as compressed. Anything else is scaled to
     * the smaller of its width and 1920 and written into a temp folder before upload. A failure
     * shows the not-supported toast if the fragment is still added.
     */
    fun uploadFileWithRequiredCompression(itemFile: File?, required: Boolean) {
        picasso!!.load("file://" + itemFile!!.absolutePath).config(Bitmap.Config.RGB_565).fit().centerCrop().into(profileCoverImageView)
        val extension = itemFile.extension
        // Each call overwrites destinationPath, so handleFileResponse deletes the file of the
        // latest upload.
        destinationPath = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png").absolutePath
        compositeDisposable.add(ImageCompressor().compressToFileAsFlowable(itemFile, extension, destinationPath)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ compressed ->
                    val imageWidth = getDimensionsImage(itemFile).first
                    // Examples: a 1200-wide gallery pick with required false uploads the
                    // compressed file, and a 4000-wide pick is scaled to 1920. A camera capture
                    // with required true is always scaled, so a 1200-wide one is scaled to
                    // min(1200, 1920), which is 1200.
                    if ((imageWidth <= 1920 && !required) || "gif".equals(itemFile.extension, ignoreCase = true)) {
                        uploadCompressedCover(itemFile, false, this, compressed)
                    } else {
                        val dimension = 1920
                        val targetBitmap = ImageScalingUtils().scaleImageBitmap(compressed, minOf(imageWidth, dimension))
                        val userProfileDir = File(context!!.externalCacheDir, "temp")
                        // mkdirs returns false when the folder already exists, and setExecutable
                        // then returns true on success, so an existing folder also goes on to
                        // write the file.
                        if (userProfileDir.mkdirs() || userProfileDir.setExecutable(true)) {
                            val compressedFile = ImageScalingUtils().createImageFile(userProfileDir)
                            ImageScalingUtils().compressBitmapToFile(targetBitmap, compressedFile, 100)
                            // The internal cache and everything in the external cache except the
                            // temp folder are deleted before upload. That also removes the
                            // compressed file at destinationPath and any camera capture stored
                            // there.
                            context!!.cacheDir.deleteRecursively()
                            context!!.externalCacheDir?.listFiles()?.filter { it != userProfileDir }?.forEach { it.deleteRecursively() }
                            uploadCompressedCover(itemFile, false, this, compressedFile)
                        }
                    }
                }, { if (isAdded) fileNotSupported() }))
    }

    /**
     * Reads one cached person on a background thread and draws it on the main thread. Because it
     * is an inner class holding the fragment, it checks isAdded and view in onPostExecute before
     * touching anything.
     */
    inner class ProfileInOffline : AsyncTask<String, Void, People?>() {
        override fun doInBackground(vararg params: String?): People? {
            // With no database instance it returns null, which onPostExecute shows as no data.
            val dbManager = DatabaseManager_room.getInstance() ?: return null

            return dbManager.getpeopleOfflineById((params[0]))
        }

        override fun onPostExecute(people: People?) {
            if (!isAdded || view == null) return
            // A person is drawn only when it has a name. Its fields are copied into a new Result,
            // and the photo URL only when it is valid.
            if (people != null && people.name != null) {
                val result = Result()
                result.name = people.name
                result.title = people.title
                result.firstName = people.firstName
                result.lastName = people.lastName
                result.department = people.department
                result.peopleId = people.peopleId
                result.phoneExtension = people.phoneExtension
                result.peopleId = people.peopleId
                result.isFollowing = people.isFollowing
                result.isFavorited = people.isFavorited
                result.phone = people.phone
                result.mobile = people.mobile
                result.email = people.email
                result.img = people.mediumPhotoUrl
                result.isFollowing = people.isFollowing
                result.canFollow = people.canFollow
                result.location = people.location
                result.department = people.department
                result.permissions = Permissions()
                result.coverImageUrlOriginal = people.coverImageFile
                result.segmentId = people.segmentId
                result.videoCallUsername = people.videoCallUsername
                result.videoCallProvider = people.videoCallProvider
                result.permissions.isAppManager = people.isAppManager
                result.about = people.about
                if (MyUtility.isValidString(people.mediumPhotoUrl))
                    result.profileImageUrlOriginal = people.mediumPhotoUrl
                result.isActive = people.isActivated

                // Only userInfoResult is filled, so handleHTTPSuccess hides the endorsement and
                // published content sections. The org chart section hides too, since there is no
                // org chart result.
                val mergedUserInfoResult = MergedUserInfoResult().apply {
                    userInfoResult = UserInfo().apply { this.result = result }
                }
                handleHTTPSuccess(mergedUserInfoResult)

            } else {
                // No cached data available
                rLayoutComplete!!.visibility = View.GONE
                // Without a named cached person, the content hides and the no-data panel shows the
                // internet failure message.
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
                (view?.findViewById<View>(R.id.noresultstextview) as CustomTextView_Semibold).text =
                    getString(R.string.internet_fail)
            }
            super.onPostExecute(people)
            //Hideskeleton loading
            hideSkeletonLayout()
        }


    }
}

// The favourite calls of the profile screen, in the request form markFavorite sends.
private fun ProfileRedesignFollowFavoriteViewModel.addProfileFavoriteData(peopleId: String) {
    val followFav = WeakHashMap<String, String>()
    followFav["peopleId"] = peopleId
    followFav["action"] = "favorite"
    markFavorite(followFav)
}

private fun ProfileRedesignFollowFavoriteViewModel.deleteProfileFavoriteData(peopleId: String) {
    val followFav = WeakHashMap<String, String>()
    followFav["peopleId"] = peopleId
    followFav["action"] = "unfavorite"
    markFavorite(followFav)
}

private val ProfileRedesignFollowFavoriteViewModel.networkLiveData
    get() = fetchValueFromRepository()

// Another person's profile is fetched by the same merged profile request.
private fun ProfileRedesignViewModel.getManagerData(peopleId: String) {
    getProfileData(peopleId)
}

// True when the loaded profile is the signed-in user's own.
private val ProfileRedesignViewModel.isSelfProfileData: Boolean
    get() = profieMergedResult.value?.userInfoResult?.result?.peopleId == SharedPreferencesManager.getPeopleId()

private val ProfileRedesignViewModel.networkLiveData
    get() = fetchValueFromRepository()

private val UploadFileAttachmentViewModel.userProfileImageUploadNetworkStatusLiveData
    get() = fetchValueFromRepository()

// Drops the view model's running requests.
private fun com.oblalin.aurora.zeus.viewmodels.BaseViewModel.onDestroy() {
    disposables.clear()
}

// The profile screen runs in this app's drawer activity.
private val androidx.fragment.app.FragmentActivity.isOblalin: Boolean
    get() = this is NavigationDrawerActivity
