package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import android.Manifest
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.views.cropper.CropImage
import com.oblalin.aurora.sfcore.views.cropper.CropImageView
import android.content.res.ColorStateList
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import android.graphics.Rect
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.sfcore.bus.event.EndorseResultEvent
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel
import io.reactivex.functions.Consumer
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.bus.event.ActivityResultEvent
import com.oblalin.aurora.zeus.bus.eventbus.other.ActivityResultEventBus
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.sfcore.views.CircleImageView
import java.util.WeakHashMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import android.os.Build
import android.text.Html
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import java.util.ArrayList
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.UserEndrosement
import java.util.Collections
import java.util.Comparator
import android.graphics.Bitmap
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import java.util.Locale
import android.os.AsyncTask
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Besides the fragment lifecycle, the class implements ExpandCollapseTextView.LinksClickInterface,
 * whose clickedLink callback opens tapped links in an external viewer.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    companion object {
        /**
         * Always puts a "profileId" key into the arguments, so the
         * arguments!!.getString("profileId")!! in onCreateView finds a non-null value. An id that
         * MyUtility.isValidString rejects is replaced by an empty string instead of being passed
         * through.
         */
        fun newInstance(profileId: String?): ProfileFragmentNew {
            val pfn = ProfileFragmentNew()
            pfn.arguments = Bundle()
            if (MyUtility.isValidString(profileId)) {
                pfn.arguments!!.putString("profileId", profileId)
            } else {
                pfn.arguments!!.putString("profileId", "")
            }
            return pfn
        }
    }

    /**
     * Created in registerViewModel during init. It is nullable and used with !!, so refresh and
     * init must not run before registerViewModel. Its LiveData feeds profileDataObserver.
     */
    private var profileViewModel: ProfileRedesignViewModel? = null
    /**
     * Set by registerViewModel. Its LiveData carries the follow and favourite request results to
     * profileFollowFavoriteDataObserver, and onFollowClicked sends requests through it.
     */
    private lateinit var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel
    /**
     * Set by registerUploadFileAttachmentViewModel. getUploadResponseCoverImage sends the
     * compressed cover, and the result comes back through fileObserver.
     */
    private lateinit var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel
    /**
     * Image loads from this fragment go through the app's one shared Picasso, which uses the
     * client from MyUtility.imageClient() rather than a default Picasso instance.
     */
    private var picasso: Picasso = PicassoUtility.getPicasso()
    private var textViewTitle: TextView? = null
    private var textViewManagerTitle: TextView? = null
    private var textViewDesignation: TextView? = null
    private var textViewLocation: TextView? = null
    private var textViewManagerDesignation: TextView? = null
    private var textViewManagerLocation: TextView? = null
    private var directReportyCount: TextView? = null
    private var directReportyTitle: TextView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    /**
     * Built in profileObserver and attached to the profile view model's LiveData in init. It stays
     * null until profileObserver runs, and init casts it, so that order must hold.
     */
    private var profileDataObserver: Observer<*>? = null
    private var fileObserver: Observer<NetworkResponse<*>>? = null
    /**
     * Starts true. onCreateView sets it to false only when profileId is valid and differs from the
     * stored people id. It decides whether the edit buttons or the follow and favourite controls
     * show, and which endorsement wording is used.
     */
    private var isSelfProfile: Boolean = true
    private var favoriteImageView: ImageView? = null
    /**
     * Used on phones for the offline notice and the contact-action dialogs. On tablets,
     * balloonUtils shows the equivalent popups.
     */
    internal var dialogUtil: DialogUtil = DialogUtil()
    /**
     * Wraps customFieldsList, and setCustomFields mutates that same list in place before calling
     * notifyDataSetChanged. Replacing the list object would leave the adapter showing the old one.
     */
    private lateinit var customFieldsAdapter: ProfileCustomFieldsAdapter
    private val customFieldsList: ArrayList<CustomFieldsModel> = ArrayList<CustomFieldsModel>()
    /**
     * Set to true in the pull-to-refresh callback, read by onUserMergedResult to decide whether a
     * failed request shows the error view, and reset to false by profileDataObserver after each
     * result.
     */
    var isFromPullToRefresh: Boolean = false
    private val balloonUtils: BalloonUtils = BalloonUtils()
    /**
     * Filled by setUserData only when the server value is valid, so an invalid value keeps the
     * previous id. The endorsements screen and the favourite toggle in setUserData use it.
     */
    var sfUserId = ""
        private set
    /**
     * Set in onCreateView from the arguments (or to the stored people id for the user's own
     * profile), then overwritten with peopleId in setUserData. Bus events are matched against this
     * value, and the offline lookup uses it.
     */
    lateinit var profileId: String
    /**
     * Created once in init and restyled in place by buttonFollowState and buttonFollowingState.
     * btnFollow's tag ("follow" or "following") is what onFollowClicked reads to choose the
     * action.
     */
    private var d_btnFollow: GradientDrawable? = null
    private var btnFollow: TextView? = null
    /**
     * Scroll view holding the whole profile. init hides it, and it becomes visible once a result
     * arrives; noDataAvailable and the no-data branches hide it again.
     */
    private  var rLayoutComplete: ScrollView? = null
    /**
     * Collects every event-bus subscription. onDestroy disposes it, and under RxJava's
     * CompositeDisposable rules anything added afterwards is disposed immediately.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Name of the shown person. It fills the name slot in the endorsement sentences used for other
     * people's profiles.
     */
    private var userName: String = ""
    private var aboutTextView: TextView? = null
    private var about_layout: LinearLayout? = null
    private var call_email_message_layout: LinearLayout? = null
    private var coverLayout: ConstraintLayout? = null
    /**
     * Absolute path of the compressed copy made in uploadFileWithRequiredCompression.
     * onFileUploadResponse deletes that file once the upload succeeds.
     */
    lateinit var destinationPath: String
    private var editAboutTextView: TextView? = null
    private var edit_about_layout: LinearLayout? = null
    private var endorseTextView: TextView? = null
    private var endorse_layout: LinearLayout? = null
    private var eventStandardViewModel: EventStandardViewModel? = null
    /**
     * Camera output target. It is created just before each ACTION_IMAGE_CAPTURE launch, and the
     * CAMERA_REQUEST result uploads it. Being lateinit, it throws if read before any capture has
     * been started.
     */
    lateinit var fileCover: File
    /**
     * Content URI for fileCover, produced by FileProvider and passed to the camera as EXTRA_OUTPUT
     * so the camera app can write into the app's cache file.
     */
    lateinit var fileCoverUri: Uri
    private var followLayout: RelativeLayout? = null
    private var imageResultData: Intent? = null
    private var imageViewDirectReporty: ImageView? = null
    private var lineBelowManagerView: View? = null
    private var listofmembers: FrameLayout? = null
    private var managerAndReportsTitle: TextView? = null
    private var managerAndReports_layout: View? = null
    private var managerLayout: RelativeLayout? = null
    private var managerProfilePic: ImageView? = null
    private var profileCoverAddButtonView: ImageView? = null
    private var profileCoverImageView: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var profileFieldsRecyclerView: RecyclerView? = null
    private var profileFields_layout: View? = null
    private var profileFollowFavoriteDataObserver: Observer<*>? = null
    private var profileImageView: ImageView? = null
    private var profileLandlineButton: ImageView? = null
    private var profileMobileButton: ImageView? = null
    private var profilePicAddButton: ImageView? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var publishedContentRecyclerView: RecyclerView? = null
    private var publishedContentTitle: TextView? = null
    private var publishedContent_Layout: View? = null
    private var relativelayoutReportyCount: RelativeLayout? = null
    private var reportyLayout: RelativeLayout? = null
    /**
     * Weak reference to the inflated layout. Most lookups go through rootView!!.get()!!, so they
     * throw if the reference is null or the view has been released.
     */
    private var rootView: WeakReference<View>? = null
    private var showAllContentLayout: LinearLayout? = null
    private var showAllContentTextView: TextView? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var title: TextView? = null
    private var viewInOrgChartTextView: TextView? = null
    private var viewOrgChart_layout: LinearLayout? = null
    /**
     * Request code that ties camera captures to the upload branch in onActivityResult and in
     * onRequestPermissionsResult.
     */
    var CAMERA_REQUEST = 2230
    /**
     * Id of the current cover image file. setUserData fills it from coverImageFile and
     * onFileUploadResponse from the upload result. Full-screen cover views build their thumbnail
     * URL from it.
     */
    private var contentVersionID = ""
    /**
     * Keeps onStart from adding a second ActivityResultEventBus subscription each time the
     * fragment restarts. One subscription lasts for the life of this instance.
     */
    private var isActivityResultSubscribed = false
    /**
     * Gallery picks from the edit menus; the result is handled like the 1234 request in
     * onActivityResult.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(1234, result.resultCode, result.data)
    }






        /**
         * Called from init only when MyUtility.addTopPadding is true. It gives the top block and
         * the content, manager and custom-field sections the border drawable, and removes the
         * published-content divider line.
         */
        private fun addBorders(){
            rootView!!.get()!!.findViewById<RelativeLayout>(R.id.topLayout_1).background = context!!.getDrawable(R.drawable.profile_borders)
            publishedContent_Layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            managerAndReports_layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            profileFields_layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            rootView!!.get()!!.findViewById<View>(R.id.linePublishedContent).visibility = View.GONE
    }




        /**
         * Filled brand-colour button with white text, tagged "follow", meaning the next tap sends
         * a follow request. The 1dp stroke and 2dp radius match the following state, so only the
         * fill and text swap.
         */
        private fun buttonFollowState() {
            d_btnFollow!!.setGradientType(GradientDrawable.RECTANGLE)
            d_btnFollow!!.setStroke(MyUtility.convertDpToPixel(1f), SharedPreferencesManager.getBrandColor())
            d_btnFollow!!.setColor(SharedPreferencesManager.getBrandColor())
            d_btnFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(2f)
            d_btnFollow!!.shape = GradientDrawable.RECTANGLE

            btnFollow!!.background = d_btnFollow
            btnFollow!!.text = resources.getString(R.string.profile_follow)
            btnFollow!!.tag = "follow"
            btnFollow!!.setTextColor(Color.WHITE)
        }

        /**
         * White fill with brand-coloured stroke and text, tagged "following". init calls it once
         * so the button has a drawable before any profile data arrives.
         */
        private fun buttonFollowingState() {
            d_btnFollow!!.setGradientType(GradientDrawable.RECTANGLE)
            d_btnFollow!!.setStroke(MyUtility.convertDpToPixel(1f), SharedPreferencesManager.getBrandColor())
            d_btnFollow!!.setColor(requireContext().getColor(R.color.white))
            d_btnFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(2f)
            d_btnFollow!!.shape = GradientDrawable.RECTANGLE

            btnFollow!!.background = d_btnFollow
            btnFollow!!.text = resources.getString(R.string.sites_following)
            btnFollow!!.tag = "following"
            btnFollow!!.setTextColor(SharedPreferencesManager.getBrandColor())
        }

        /**
         * Must run after init has bound profilePicAddButton and profileCoverAddButtonView; both
         * are dereferenced with !! here. Offline taps show the no-internet dialog instead of the
         * edit menus.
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
                    // Ignore the tap while an upload is still in progress
                    if (rootView != null && rootView!!.get() != null && rootView!!.get()!!
                                    .findViewById<ProgressBar>(R.id.progressBarCenter) != null && rootView!!.get()!!
                                    .findViewById<ProgressBar>(R.id.progressBarCenter).visibility == View.VISIBLE) return@setOnClickListener
                    editCoverImage()
                } else {
                    dialogUtil.offlineProfileNoInternet(activity, true)
                }
            }

            // The refresh layout is looked up here, not in init, so mRefreshLayout stays null
            // until clickActions runs. profileDataObserver uses it with !!.
            mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
            mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    isFromPullToRefresh = true
                    // The user's own profile refreshes by the stored people id rather than
                    // profileId, because setUserData may have replaced profileId with the server's
                    // peopleId.
                    if (isSelfProfile) {
                        profileViewModel!!.getProfileData(SharedPreferencesManager.getPeopleId())
                    } else {
                        profileViewModel!!.getProfileData(profileId)
                    }
                }

                override fun onRefreshDistance(i: Int, v: Float) {
                    // skip
                }
            })
        }






        /**
         * Cover picture menu. Tablets get a balloon anchored to the cover add button, and phones
         * get a dialog. In both, text2 starts the camera (if permissions allow) and text3 opens a
         * gallery chooser whose result comes back as request 1234.
         */
        private fun editCoverImage() {
            if (MyUtility.isConnected()) {
                if (MyUtility.isTablet()) {

                    val context = context
                    if (context != null) {
                        // The balloon is paired with transparent_view: the view becomes visible
                        // when the balloon shows, a tap on it dismisses the balloon, and the
                        // dismiss listener hides it again and logs the cancel.
                        val editProfile = BalloonUtils().getEditProfile(context, this, ArrowOrientation.RIGHT)

                        view!!.findViewById<View>(R.id.transparent_view).setOnClickListener {
                            if (editProfile.isShowing) editProfile.dismiss()
                        }
                        editProfile.setOnBalloonDismissListener {
                            view!!.findViewById<View>(R.id.transparent_view).visibility = View.GONE
                            FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                        }

                        editProfile.getContentView().findViewById<TextView>(R.id.text2).setOnClickListener {
                            editProfile.dismiss()

                            // The camera opens only when both CAMERA and READ_EXTERNAL_STORAGE are
                            // granted. Otherwise both are requested with code 100, and that branch
                            // of onRequestPermissionsResult opens the camera itself once the grant
                            // returns.
                            if (activity!!.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && activity!!.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // Each capture gets a new file in the external cache named by the
                                // current millisecond time plus ".png". FileProvider.getUriForFile
                                // needs a provider declared with the authority packageName +
                                // ".provider" that covers that directory.
                                fileCover = File(activity?.externalCacheDir, System.currentTimeMillis().toString() + ".png")
                                fileCoverUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", fileCover)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                                // The result arrives in onActivityResult under CAMERA_REQUEST,
                                // which uploads fileCover and deletes it afterwards.
                                startActivityForResult(intent, CAMERA_REQUEST)
                                editProfile.dismiss()
                            } else {
                                requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                                editProfile.dismiss()
                            }
                        }

                        editProfile.getContentView().findViewById<TextView>(R.id.text3).setOnClickListener {
                            editProfile.dismiss()
                            try {
                                val intent = Intent()
                                intent.type = "image/*"
                                intent.action = Intent.ACTION_GET_CONTENT
                                if (context.applicationContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                                    // Nothing is launched while the host activity is finishing.
                                    // The launcher's callback replays the result as request 1234.
                                    if (!activity!!.isFinishing) activityResultLauncher.launch(Intent.createChooser(intent, resources.getString(R.string.edit_activity_select_a_picture)))
                                } else {
                                    Toast.makeText(context, resources.getString(R.string.edit_activity_picture_gallery_error), Toast.LENGTH_LONG).show()
                                }
                            } catch (ex: Exception) {
                                // Any failure while building or launching the chooser shows the
                                // gallery error toast with the exception message appended.
                                Toast.makeText(context, resources.getString(R.string.edit_activity_picture_gallery_error) + ex.message, Toast.LENGTH_LONG).show()
                            }
                        }
                        // If the anchor view is gone, the method returns before showing the
                        // overlay or the balloon, even though the listeners above are already
                        // attached.
                        val anchor = profileCoverAddButtonView ?: return
                        view!!.findViewById<View>(R.id.transparent_view).visibility = View.VISIBLE
                        editProfile.showAlignLeft(anchor)
                    }
                } else {

                    val context = context
                    // Phone path. sf_profile_dialog supplies text2, text3 and cancel_action, the
                    // same ids the tablet balloon uses, so both menus behave alike.
                    val dialog = Dialog(context!!)
                    dialog.setContentView(R.layout.sf_profile_dialog)

                    val text2 = dialog.findViewById<View>(R.id.text2) as TextView
                    val text3 = dialog.findViewById<View>(R.id.text3) as TextView
                    val cancel_action = dialog.findViewById<View>(R.id.cancel_action) as TextView
                    text2.setOnClickListener {
                        if (activity!!.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                activity!!.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            fileCover = File(activity?.externalCacheDir, System.currentTimeMillis().toString() + ".png")
                            fileCoverUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", fileCover)
                            @Suppress("DEPRECATION")
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                            startActivityForResult(intent, CAMERA_REQUEST)
                            dialog.dismiss()
                        } else {
                            requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                            dialog.dismiss()
                        }
                    }
                    text3.setOnClickListener {
                        try {
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            if (requireContext().applicationContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                                if (!activity!!.isFinishing) activityResultLauncher.launch(Intent.createChooser(intent, resources.getString(R.string.edit_activity_select_a_picture)))
                            } else {
                                Toast.makeText(requireContext(), resources.getString(R.string.edit_activity_picture_gallery_error), Toast.LENGTH_LONG).show()
                            }
                            // The dialog is dismissed only after the chooser launches or the
                            // no-app toast shows; if an exception is thrown first, the dialog
                            // stays open with the error toast.
                            dialog.dismiss()
                        } catch (ex: Exception) {
                            Toast.makeText(requireContext(), resources.getString(R.string.edit_activity_picture_gallery_error) + ex.message, Toast.LENGTH_LONG).show()
                        }
                    }
                    cancel_action.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }
        }

    /**
     * Profile picture menu. Both options open CropImage with a 1:1 rectangle, and its result comes
     * back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. In this fragment, that result only
     * reloads the stored medium photo URL into profileImageView.
     */
    private fun editProfile() {
        // Returns silently when offline. clickActions has already shown the offline dialog before
        // calling here.
        if (!MyUtility.isConnected()) return

        if (MyUtility.isTablet()) {
            // Nothing is shown if the fragment has no context. The balloon uses a TOP arrow and
            // appears below profilePicAddButton.
            this.context?.let { context ->
                val editProfile = BalloonUtils().getEditProfile(context, this, ArrowOrientation.TOP)
                // Tapping the overlay dismisses an open balloon. The dismiss listener below hides
                // the overlay and logs the cancel.
                view?.findViewById<View>(R.id.transparent_view)!!.setOnClickListener { _ ->
                    if (editProfile.isShowing)
                        editProfile.dismiss()
                }
                editProfile.setOnBalloonDismissListener {
                    view?.findViewById<View>(R.id.transparent_view)!!.visibility = View.GONE
                    FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                }
                val textView2 = editProfile.getContentView().findViewById<View>(R.id.text2) as TextView
                // The tablet text2 option passes true to start, and the text3 option below passes
                // false. The phone dialog maps the same ids to the same flags.
                textView2.setOnClickListener { _ ->
                    editProfile.dismiss()
                    // Both options open the same square crop screen. They differ only in the last
                    // flag passed to start: the picture comes from the camera, or from the gallery.
                    CropImage.activity()
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMultiTouchEnabled(true)
                            .setAspectRatio(1, 1)
                            .start(context, this@ProfileFragmentNew, true)
                }

                val textView3 = editProfile.getContentView().findViewById<View>(R.id.text3) as TextView
                textView3.setOnClickListener { _ ->
                    editProfile.dismiss()
                    CropImage.activity()
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMultiTouchEnabled(true)
                            .setAspectRatio(1, 1)
                            .start(context, this@ProfileFragmentNew, false)
                }
                // The overlay becomes visible only when the anchor exists, so a missing button
                // never leaves an overlay with no balloon above it.
                profilePicAddButton?.let { anchor ->
                    view?.findViewById<View>(R.id.transparent_view)!!.visibility = View.VISIBLE
                    editProfile.showAlignBottom(anchor)
                }

            }
        } else {
            // Phone version of the same menu in a plain dialog. Each option dismisses the dialog
            // before launching the crop screen, and cancel_action only closes it.
            val dialog = Dialog(context!!)
            dialog.setContentView(R.layout.sf_profile_dialog)
            (dialog.findViewById<View>(R.id.text2) as TextView).setOnClickListener {
                dialog.dismiss()
                CropImage.activity()
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .setAspectRatio(1, 1)
                        .start(context!!, this@ProfileFragmentNew, true)
            }
            (dialog.findViewById<View>(R.id.text3) as TextView).setOnClickListener {
                dialog.dismiss()
                CropImage.activity()
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .setAspectRatio(1, 1)
                        .start(context!!, this@ProfileFragmentNew, false)
            }
            (dialog.findViewById<View>(R.id.cancel_action) as TextView).setOnClickListener { dialog.dismiss() }
            dialog.show()

        }
    }

    /**
     * The cast throws if requestType is not an APICallType.ProfileAPI, so callers pass only
     * ProfileAPI responses (onProfileNetworkResponse checks this). Follow and favourite results go
     * to their handlers, and other ProfileAPI values are ignored.
     */
    private fun handleAPICall(response: NetworkResponse<*>?) {
        when (response!!.requestType as APICallType.ProfileAPI) {
            APICallType.ProfileAPI.PROFILE_FOLLOW -> {
                handleProfileFollowUnfollowAPIResult(response)
            }
            APICallType.ProfileAPI.PROFILE_FAVORITE -> {
                 handleProfileFavoriteAPIResult(response)
            }
            else -> {
            }
        }
    }

    /**
     * Undoes the favourite state shown before the request. A failed "unFavoritePeople" (any letter
     * case) posts true to mark the person favourite again, and any other action posts false. The
     * id comes from the "peopleId" extension; toString turns a missing value into the text "null".
     */
    private fun handleAPIErrorFavorite(response: APIErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("peopleId").toString()
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("unFavoritePeople", true), userId)
    }

    /**
     * Reads the action that failed from the response extensions. The revert is posted for
     * profileId, which is the id registerFollowUnfollowBus compares events against.
     */
    private fun handleAPIErrorFollow(response: APIErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("sfUserId").toString()
        // The follow state goes back to what it was before the request: a failed "followUser"
        // (any case) reverts to not following, any other action to following.
        MyUtility.postPeopleFolowUnFollowEvent(!action.equals("followUser", true), profileId)
    }

    /**
     * The user info part is required; without it the no-data view shows. Endorsements, published
     * content and the org chart are optional, and each section is hidden when its part is null.
     * The org chart is also hidden for inactive users. The offline path fills only userInfoResult,
     * so those three sections hide there.
     */
    private fun handleHTTPSuccess(result: MergedUserInfoResult) {
        if (result.userInfoResult != null) {
            setUserData(result.userInfoResult)
            if (result.userEndrosementResult != null) {
                setEndrosementData(result.userEndrosementResult)
            } else {
                endorse_layout!!.visibility = View.GONE
            }
            if (result.contentResult != null) {
                setContentsData(result.contentResult)
            } else {
                publishedContent_Layout!!.visibility = View.GONE
            }
            // Both the active flag and the org chart part are needed; an inactive user with an org
            // chart still gets the section hidden.
            if (result.userInfoResult.result.isActive && result.orgChartResult != null) {
                setOrgChartData(result.orgChartResult)
            } else {
                managerAndReports_layout!!.visibility = View.GONE
            }
        } else noDataAvailable()
    }

    /**
     * HTTP-level failures revert the favourite state the same way as API errors: a failed
     * "unFavoritePeople" posts true, and any other action posts false.
     */
    private fun handleHttpErrorFavorite(response: HttpErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("peopleId").toString()
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("unFavoritePeople", true), userId)
    }

    /**
     * Same revert as handleAPIErrorFollow: a failed "followUser" posts not-following, and anything
     * else posts following, always for profileId.
     */
    private fun handleHttpErrorFollow(response: HttpErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("sfUserId").toString()
        MyUtility.postPeopleFolowUnFollowEvent(!action.equals("followUser", true), profileId)
    }

    /**
     * Applies a favourite state from the bus: true sets tag "enabled" and the selected drawable,
     * false sets "disabled" and the unselected drawable. The tag is what the favourite click
     * listener in setUserData reads to choose the next action.
     */
    private fun handlePeopleFavoriteUnfavorite(isFollow: Boolean) {
        if (isFollow) {
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else {
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }
    }

    /**
     * Returns when the fragment is detached so that no view is touched after detach. Success needs
     * no UI work because the new state was already posted before the request.
     */
    private fun handleProfileFavoriteAPIResult(response: NetworkResponse<*>) {
        if (!isAdded) { // Fragment not attached to an Activity
            return
        }

        when (response.networkResposnse) {
            is APISuccessResponse<*> -> {
                // nothing to do on success
            }
            is APIErrorResponse<*> -> handleAPIErrorFavorite(response.networkResposnse as APIErrorResponse<*>)
            is HttpErrorResponse<*> -> handleHttpErrorFavorite(response.networkResposnse as HttpErrorResponse<*>)
        }

    }

    /**
     * Same shape as the favourite handler: ignored when detached, nothing on success, and each
     * error type is routed to its follow revert.
     */
    private fun handleProfileFollowUnfollowAPIResult(response: NetworkResponse<*>) {
        if (!isAdded) { // Fragment not attached to an Activity
            return
        }
        when (response.networkResposnse) {
            is APISuccessResponse<*> -> {
                // nothing to do on success
            }
            is APIErrorResponse<*> -> handleAPIErrorFollow(response.networkResposnse as APIErrorResponse<*>)
            is HttpErrorResponse<*> -> handleHttpErrorFollow(response.networkResposnse as HttpErrorResponse<*>)
        }

    }

    /**
     * Checks isAdded so a late result after detach does nothing. hideShimmer stops the animation
     * as well as hiding the placeholder.
     */
    private fun hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout?.visibility = View.GONE
            skeletonLayout?.hideShimmer()
        }

    }

    /**
     * Binds the profile views, wires up view models and observers, and loads the profile
     * either from the network or from the offline store.
     */
    private fun init() {

        // Every lookup below casts with "as", so a layout without one of these ids throws during
        // init instead of failing later.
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
        // Nested scrolling is off so the list scrolls with the outer ScrollView rather than on its
        // own. Its layout manager uses the application instance as context.
        publishedContentRecyclerView?.isNestedScrollingEnabled = false
        publishedContentRecyclerView?.setHasFixedSize(true)
        publishedContentRecyclerView?.layoutManager = LinearLayoutManager(simpplr.getInstance())
        publishedContentRecyclerView?.isFocusable = false
        profileFieldsRecyclerView = rootView?.get()?.findViewById(R.id.profileFieldsRecyclerView)
        profileFieldsRecyclerView?.isNestedScrollingEnabled = false
        profileFieldsRecyclerView?.setHasFixedSize(true)
        profileFieldsRecyclerView?.layoutManager = LinearLayoutManager(simpplr.getInstance())
        profileFieldsRecyclerView?.isFocusable = false
        // The adapter is created once over customFieldsList while the list is still empty;
        // setCustomFields fills it when data arrives.
        customFieldsAdapter = ProfileCustomFieldsAdapter(context, customFieldsList)
        profileFieldsRecyclerView?.adapter = customFieldsAdapter
        editAboutTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        showAllContentTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        viewInOrgChartTextView?.setTextColor(SharedPreferencesManager.getBrandColor())
        // The user's own profile shows the stored user name at once. setUserData later replaces it
        // with the name from the result.
        if (isSelfProfile) {
            title?.text = (SharedPreferencesManager.getUserName())
        }
        // Taps arriving after the fragment has left its activity are ignored, so onBackClick's
        // activity!! is not reached with a null activity.
        backbuttonAction.setOnClickListener { view: View ->
            if (activity == null) return@setOnClickListener
            onBackClick()
        }
        rLayoutComplete = rootView!!.get()!!.findViewById<View>(R.id.rLayoutComplete) as ScrollView
        // The content stays hidden behind the skeleton until a result arrives; onUserMergedResult
        // and profileDataObserver make it visible.
        rLayoutComplete?.visibility = View.GONE
        // The centre progress bar is tinted with the brand colour. showHideProgressbar uses it as
        // the upload indicator, and the cover add button and cover click handlers check whether it
        // is visible.
        rootView?.get()?.findViewById<ProgressBar>(R.id.progressBarCenter)?.apply {
            progressTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            backgroundTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            indeterminateTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            isIndeterminate = true
        }
        rLayoutComplete!!.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> }
        btnFollow = rootView!!.get()!!.findViewById<View>(R.id.btnFollow) as TextView
        // A new drawable is created, then set to the following style, so btnFollow has a
        // background and a "following" tag before any data or bus event.
        d_btnFollow = GradientDrawable()
        buttonFollowingState()
        // Order matters: registerViewModel must precede profileObserver's consumers and the
        // observe calls below, profileObserver must run before the casts that attach its
        // observers, and clickActions needs profileViewModel for pull-to-refresh.
        registerViewModel()
        registerFollowUnfollowBus()
        registerEndorseChangedEventBus()
        registerFavoriteUnfavoriteBus()
        registerUploadFileAttachmentViewModel()
        profileObserver()
        clickActions()

        // Both LiveData streams are observed with the fragment itself as lifecycle owner, so
        // results are delivered only while the fragment is at least started.
        val profileRedesignResponseLiveData = profileViewModel!!.fetchValueFromRepository()
        profileRedesignResponseLiveData.observe(this, profileDataObserver as Observer<in NetworkResponse<*>>)
        val profileRedesignFollowFavoriteResponseLiveData = profileFollowFavoriteViewModel!!.fetchValueFromRepository()
        profileRedesignFollowFavoriteResponseLiveData.observe(this, profileFollowFavoriteDataObserver as Observer<in NetworkResponse<*>>)
        // Online, the skeleton shows and the request goes out by id; the user's own profile uses
        // the stored people id. Offline, ProfileInOffline reads the cached person for profileId,
        // which onCreateView has already set to the stored id for the user's own profile.
        if (MyUtility.isConnected()) {
            showSkeletonLayout()
            rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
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
        // Borders are added only when MyUtility.addTopPadding is true; setContentsData and
        // setEndorseMentResult check the same condition for their divider lines.
        if (MyUtility.addTopPadding(context)) addBorders()
    }

    /**
     * A null path shows the unsupported-file toast. An existing file is compressed and uploaded
     * with deleteSource false, so the picked gallery file is kept. A path to a missing file is
     * ignored without a message.
     */
    private fun renderTheSelectedImage(filePathUri: String?) {
        if (null != filePathUri) {
            val file = File(filePathUri)
            if (file.exists()) uploadFileWithRequiredCompression(file, false)
        } else fileNotSupported()
    }

    /**
     * getDrawingRect gives the visible area in content coordinates, so rect.bottom is scrollY plus
     * the view's height. Example: if 750dp converts to 2250px and the visible bottom is 1800px,
     * the view scrolls down by 450px.
     */
    private fun scrollToView(view: View) {
        val convertDpToPixel = MyUtility.convertDpToPixel(750f)
        val rect = Rect()
        rLayoutComplete?.getDrawingRect(rect)
        val bottom = rect.bottom
        // Scroll down until at least 750dp of the content is in view
        if (bottom < convertDpToPixel) {
            rLayoutComplete?.scrollBy(0, convertDpToPixel - bottom)
        }
    }

    /**
     * The back button in the toolbar delegates to the activity's back handling, which pops this
     * fragment when it was added to the back stack.
     */
    private fun onBackClick() {
        activity!!.onBackPressed()
    }

    private fun onScrollChanged(y: Int) {
        MyUtility.print("y")
        if (y > 0) {
            (activity as NavigationDrawerActivity).hideSnackBar()
        } else {
            (activity as NavigationDrawerActivity).showSnackBar()
        }
    }

    /**
     * Runs only while attached. An "error" status with a throwable falls back to the cached
     * person, and shows the error view only for pull-to-refresh. A null result goes to the cache
     * when offline and to the no-data view when online. Every case ends by hiding the skeleton and
     * finishing the refresh.
     */
    private fun onUserMergedResult(userMergedResult: MergedUserInfoResult?) {
        if (isAdded) {
            rLayoutComplete!!.visibility = View.VISIBLE
            if (userMergedResult != null) {
                // An "error" status without a throwable does not match this test and is handled
                // like a success by handleHTTPSuccess.
                if (userMergedResult.status.equals("error") && userMergedResult.throwable != null) {
                    // Request failed: show the profile stored in the database
                    ProfileInOffline().execute(profileId)
                    if (isFromPullToRefresh) {
                        // The error view is shown only for pull-to-refresh; a failed first load
                        // relies on the cached data loaded just above.
                        setErrorUI(
                            userMergedResult.throwable,
                            1,
                            view?.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout,
                            view?.findViewById<View>(R.id.noresultstextview) as TextView,
                            view?.findViewById<View>(R.id.noresultstextviewText) as TextView
                        )
                    }
                } else {
                    handleHTTPSuccess(userMergedResult)
                }
            } else if (!MyUtility.isConnected()) {
                ProfileInOffline().execute(profileId)
            } else {
                // Online with no result at all, the content is hidden and the no-data layout is
                // shown instead.
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
            }
            // Cleanup runs on every branch. The refresh layout is re-enabled and its spinner
            // stopped, so a later pull can start a new request.
            hideSkeletonLayout()
            if (mRefreshLayout != null) {
                mRefreshLayout!!.isEnabled = true
                mRefreshLayout!!.completeRefresh()
            }
        }
    }

    /**
     * Forwards only responses whose requestType is an APICallType.ProfileAPI value, so the cast in
     * handleAPICall holds. Anything else from the follow/favourite LiveData is dropped.
     */
    private fun onProfileNetworkResponse(response: NetworkResponse<*>?) {
        if (response!!.requestType is APICallType.ProfileAPI && response.requestType != null
            || response.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE) {
            handleAPICall(response)
        }
    }

    /**
     * Subscribed from onCreateView. Alert removal hides the host's snack bar, and an updated or
     * newly shown alert shows it. The host must be a NavigationDrawerActivity. Bus errors are only
     * printed.
     */
    private fun registerAlertEvent() {
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable()
            .subscribe({ event: AlertEvent ->
                if (isAdded) {
                    // The flags are tested in order (removed, then updated, then show), so an
                    // event with several flags set takes the first matching branch.
                    if (event.isAlertRemoved) {
                        (activity as NavigationDrawerActivity).hideSnackBar()
                    } else if (event.isAlertUpdated) {
                        (activity as NavigationDrawerActivity).showSnackBar()
                    } else if (event.isShowAlert) {
                        (activity as NavigationDrawerActivity).showSnackBar()
                    }
                }
            }, { e -> MyUtility.print("error $e") }))
    }

    /**
     * Every endorsement event re-renders the endorsement text while attached; unlike the follow
     * and favourite buses, there is no profile id filter.
     */
    private fun registerEndorseChangedEventBus() {
        compositeDisposable.add(EndorseEventBus.getBusInstance().toObservable().subscribe(object : Consumer<EndorseResultEvent> {
            override fun accept(event: EndorseResultEvent?) {
                if (isAdded) {
                    setEndorseMentResult(event!!.endorseList)
                }
            }
        }))
    }

    /**
     * Events for other people are dropped by comparing with profileId. This fragment's own
     * optimistic posts and error reverts come back through here as well and update the icon.
     */
    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(PeopleFavoriteEventBus.getBusInstance().toObservable().subscribe(object : Consumer<FavoriteEvent> {
            override fun accept(event: FavoriteEvent?) {
                if (isAdded) {
                    if (event!!.id == profileId) {
                        handlePeopleFavoriteUnfavorite(event.getIsMarkingFavorite())
                    }
                }
            }
        }))
    }

    /**
     * Filtered by profileId in the same way. isFollowed true gives the following style, and false
     * gives the follow style, which also resets the tag onFollowClicked reads.
     */
    private fun registerFollowUnfollowBus() {
        compositeDisposable.add(PeopleFollowUnfollowEventBus.getBusInstance().toObservable().subscribe(object : Consumer<FollowUnfollowEvent> {
            override fun accept(event: FollowUnfollowEvent?) {
                if (isAdded) {
                    if (event!!.id == profileId) {
                        if (event.isFollowed) {
                            buttonFollowingState()
                        } else {
                            buttonFollowState()
                        }
                    }
                }
            }
        }))
    }

    /**
     * The progress bar is hidden for every upload response. On success, the user's own profile
     * stores the new contentVersionId and rewires the cover tap, and the compressed file at
     * destinationPath is deleted. On failure, the compressed file is left in place.
     */
    private fun onFileUploadResponse(response: NetworkResponse<*>?) {
        showHideProgressbar(false)
        if (response!!.networkResposnse is APISuccessResponse<*>) {
            // The new id is kept only when profileId is the stored people id, that is, when the
            // user is viewing their own profile.
            if (profileId == SharedPreferencesManager.getPeopleId()) {
                if (MyUtility.isValidString((response.networkResposnse!! as APISuccessResponse<*>).responseExtensions
                        .get("contentVersionId") as String?)) {
                    contentVersionID = ((response.networkResposnse!! as APISuccessResponse<*>).responseExtensions
                        .get("contentVersionId") as String?)!!
                    if (isAdded) {
                        // This listener replaces the one set in setUserData, so after an upload
                        // the cover opens the new image by its content version id.
                        profileCoverImageView!!.setOnClickListener { onUploadedCoverImageClick() }
                    }
                }
            }
            // Remove the local copy once the upload has finished
            val file = File(destinationPath)
            // Deletes the compressed copy made by uploadFileWithRequiredCompression. The original
            // capture has already been removed in onCoverImageCompressed when deleteSource was
            // true.
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Does nothing until an upload has produced a valid contentVersionID. The full-screen activity
     * receives the thumbnail URL built from that id, with type "cover".
     */
    private fun onUploadedCoverImageClick() {
        if (MyUtility.isValidString(contentVersionID)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", MyUtility.sitethumbnailImageUrl(contentVersionID))
            intent.putExtra("type", "cover")
            startActivity(intent)
        }
    }

    /**
     * Fragments are added over container_layout with a back-stack name, not replaced, so this
     * profile stays underneath and returns on back.
     */
    private fun onMembersClick(orgChartServer: OrgChart) {
        val fragment = ProfileDirectReportsFragment.newInstance(profileId, orgChartServer.result.childrenList)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("profileReporty")
            .commit()
    }

    /**
     * Opens the manager's profile in a new instance of this fragment, keyed by peopleId.
     * setOrgChartDataMember also uses it when there is exactly one direct report.
     */
    private fun onManagerClick(managerData: OrganizationUser) {
        val fragment = newInstance(managerData.peopleId)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment)
            .addToBackStack("managerProfile")
            .commit()
    }

    /**
     * Hands the full content list and the next page token to the published-content screen, which
     * can page on from there; only four items are shown inline here.
     */
    private fun onShowContentsClick(contentResult: ContentListing) {
        val fragment = ProfilePublishedContent.newInstance(
            profileId,
            contentResult.result.blogNextPageTokenInt,
            contentResult.result.listOfItem as ArrayList<Latest?>,
            isSelfProfile
        )
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("profilepublishedContent")
            .commit()
    }

    private fun onEventDateUpdated(contentResult: ContentListing, adapter: ContentAdapter, model: EventDetailDateModel) {
        publishedContentRecyclerView!!.post {
            contentResult.result.listOfItem[model.position].standardizedEvent = model
            adapter.notifyItemChanged(model.position)
        }
    }

    private fun onCoverImageClick(imageUrl: String?) {
        // Ignore the click while the cover image is still uploading
        if (MyUtility.isValidString(imageUrl) && rootView?.get()?.findViewById<ProgressBar?>(R.id.progressBarCenter)?.visibility != View.VISIBLE) {
            val intentCoverImageFullScreenActivity = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intentCoverImageFullScreenActivity.putExtra("imageUrl", MyUtility.sitethumbnailImageUrl(contentVersionID))
            intentCoverImageFullScreenActivity.putExtra("type", "cover")
            startActivity(intentCoverImageFullScreenActivity)
        }
    }

    private fun onProfileImageClick(userResultServer: com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result) {
        if (MyUtility.isValidString(userResultServer.profileImageUrl)) {
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", userResultServer.profileImageUrl)
            intent.putExtra("type", "profile")
            startActivity(intent)
        }
    }

    /**
     * Opens the org chart centred on profileId with the result already loaded, again added on top
     * with a back-stack entry.
     */
    private fun onOrgChartClick(orgChartServer: OrgChart) {
        val fragment = OrgChartFragment.newInstance(profileId, orgChartServer)
        activity!!.supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment!!)
            .addToBackStack("orgChart")
            .commit()
    }

    /**
     * An empty endorsement list does nothing. Otherwise the expertise screen is opened for
     * sfUserId, not profileId.
     */
    private fun onEndorsementsClick(endorsementData: List<com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result>) {
        if (endorsementData.isNotEmpty()) {
            val fragment = ProfileExpertiseFragment.newInstance(sfUserId, endorsementData)
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.container_layout, fragment!!)
                .addToBackStack("profilepublishedContent")
                .commit()
        }
    }

    /**
     * Looks the bar up each time through the weak root; it does nothing if the view is gone.
     */
    private fun showHideProgressbar(isShow: Boolean) {
        val progressBarCenter = rootView?.get()?.findViewById<ProgressBar?>(R.id.progressBarCenter)
        if (progressBarCenter != null) {
            progressBarCenter.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Draws up to eight overlapping avatars, each shifted right by four fifths of its width.
     * Example: 10 reports with px = 150 draw items 7 down to 0 at offsets 840, 720 … 0. Item 7
     * gets the "more" badge, and item 0 is drawn last, so it sits on top at the left.
     */
    private fun showReporties(reportiesList: List<OrganizationChild>) {
        listofmembers?.removeAllViews()
        // Capped at eight; subList(0, userCount) takes the first eight reports, and reversed()
        // draws the rightmost first.
        var userCount = if(reportiesList.size <= 8) reportiesList.size else 8
        for (user in reportiesList.subList(0, userCount).reversed()) {
            // Decremented before use, so the first view drawn (eight reports) gets slot 7 and the
            // last gets slot 0.
            userCount = userCount.dec()
            //Creating CircularImageView( userView)
            val userView = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(user.user.img, requireContext(), userView,picasso)
            val px = MyUtility.convertDpToPixel(50f)
            val params = FrameLayout.LayoutParams(px, px)
            // Offset = (px − px/5) × slot. With px = 150 that is 120px per slot, leaving 30px of
            // overlap between neighbours.
            params.setMargins((px - (px / 5)) * (userCount), 0, 0, 0)
            userView.layoutParams = params
            userView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.white))
            userView.setBorderWidth(MyUtility.convertDpToPixel(4f))

            //Creating CircularImageView( borderView[Last(Which is below)])
            val borderView = CircleImageView(context)
            // The border view shares the same params and is added first, so it sits under the
            // avatar as its grey ring.
            borderView.layoutParams = params
            borderView.setBorderColor(requireContext().resources.getColor(R.color.systemgrey6))
            borderView.setBorderWidth(MyUtility.convertDpToPixel(4f))
            borderView.background = requireContext().getDrawable(R.drawable.profile_pic_border)

            //Adding the Views
            listofmembers?.addView(borderView)
            listofmembers?.addView(userView)
            // Stops after slot 0 is drawn, before the badge check, so the badge can appear only at
            // slot 7.
            if (userCount == 0) {
                break
            }
            // More than eight reportees: put a "more" badge over the first slot drawn
            if (reportiesList.size > 8 && userCount == 7) {
                // The badge uses the same size and offset as slot 7 and is added after that
                // avatar, so it covers it.
                val relativeLayout = RelativeLayout(context)
                val images = ImageView(context)
                val px = MyUtility.convertDpToPixel(50f)
                val params = FrameLayout.LayoutParams(px, px)
                params.setMargins((px - (px / 5)) * (userCount), 0, 0, 0)
                images.setBackgroundResource(R.drawable.more_attendies)
                images.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = params
                relativeLayout.background= requireActivity().getDrawable(R.drawable.relativelayoutcircle)
                relativeLayout.addView(images)
                val listlayout = LinearLayout(context)
                listlayout.layoutParams = params
                listofmembers!!.addView(relativeLayout)
            }

        }

    }

    // Follow / unfollow button click
    private fun onFollowClicked(userResult: Result) {
        // The new state is posted on the bus first, so the follow bus listener restyles the button
        // at once; the request follows. The error handlers post the opposite state if it fails.
        // Offline taps show the offline dialog and send nothing.
        if (MyUtility.isConnected()) {
            val map = WeakHashMap<String, String>()
            map["sfUserId"] = userResult.sfUserId
            // The button's tag, not the loaded isFollowing flag, chooses the action, so repeated
            // taps toggle correctly even after bus updates.
            if (btnFollow!!.tag.toString() == "follow") {
                map["action"] = "followUser"
                MyUtility.postPeopleFolowUnFollowEvent(true, profileId)
                profileFollowFavoriteViewModel!!.markFollowUnfollow(map)
            } else {
                map["action"] = "unFollowUser"
                MyUtility.postPeopleFolowUnFollowEvent(false, profileId)
                profileFollowFavoriteViewModel!!.markFollowUnfollow(map)
            }
        } else {
            dialogUtil.offlineProfileNoInternet(activity, false)
        }
    }

    // Favorite / unfavorite icon click
    private fun onFavoriteClicked() {
        if (MyUtility.isConnected()) {
            val map = WeakHashMap<String, String>()
            map["peopleId"] = profileId
            if (favoriteImageView!!.tag == "enabled") {
                map["action"] = "unFavoritePeople"
                MyUtility.postPeopleFavoriteUnfavorite(false, profileId)
                profileFollowFavoriteViewModel!!.markFavorite(map)
            } else {
                map["action"] = "favoritePeople"
                MyUtility.postPeopleFavoriteUnfavorite(true, profileId)
                profileFollowFavoriteViewModel!!.markFavorite(map)
            }
        } else {
            dialogUtil.offlineProfileNoInternet(activity, false)
        }
    }

    // Opens the about detail screen with the current about text
    private fun onAboutClicked() {
        // The current about text is passed to the detail screen and saved to preferences. Edited
        // text returns through updateAboutText, either from an about-changed ActivityResultEvent
        // or from a 223 result carrying "MESSAGE".
        val fragment = AboutDetail_Fragment.newInstance(aboutTextView!!.text.toString())
        SharedPreferencesManager.getInstance().saveUserAboutText(aboutTextView!!.text.toString())
        activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment!!).addToBackStack("selfProfile").commit()
    }

    /**
     * Tablets scroll the content first and show a balloon anchored to the tapped button, with
     * transparent_view as its overlay; phones show a dialog. The "Mobile" label selects the action
     * type.
     */
    private fun onMobileClicked(userResult: Result, view: View) {
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Mobile", userResult.mobile, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Mobile", userResult.mobile)
        }
    }

    private fun onLandlineClicked(userResult: Result, view: View) {
        // Joins the number and the extension with the localized separator. Example: phone "2000"
        // and extension "15" give "2000" + separator + "15"; without a valid extension, the phone
        // alone is used.
        val landlineNumber = if (MyUtility.isValidString(userResult.phoneExtension)) {
            userResult.phone + getString(R.string.profile_landline_extension) + userResult.phoneExtension
        } else {
            userResult.phone
        }
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Landline", landlineNumber, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Landline", landlineNumber)
        }
    }

    private fun onEmailClicked(userResult: Result, view: View) {
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Email", userResult.email, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Email", userResult.email)
        }
    }

    private fun onZoomClicked(userResult: Result, view: View) {
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Zoom", userResult.videoCallUsername, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Zoom", userResult.videoCallUsername)
        }
    }

    private fun onSkypeClicked(userResult: Result, view: View) {
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Skype", userResult.videoCallUsername, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Skype", userResult.videoCallUsername)
        }
    }

    override fun clickedLink(link: String, type: Int) {
        val uri = Uri.parse(link)
        val i = if(!link.startsWith("http://") && !link.startsWith("https://")) Intent(Intent.ACTION_VIEW, Uri.parse("http://$link"))
        else Intent(Intent.ACTION_VIEW, uri)
        activity!!.startActivity(i)
    }

    /**
     * Shown when a picked file cannot be resolved to a path, and when compression fails.
     */
    fun fileNotSupported() {
        Toast.makeText(activity, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show()
    }

    /**
     * Results delivered to the activity reach this fragment through the bus. About-text changes
     * update the view directly, and everything else is replayed into onActivityResult with its
     * original request code.
     */
    private fun subscribeActivityResult() {
        compositeDisposable.add(ActivityResultEventBus.getBusInstance().toObservable().subscribe(object : Consumer<ActivityResultEvent> {
            override fun accept(activityResultEvent: ActivityResultEvent) {
                // Events are ignored while detached, so a replayed result never touches views that
                // are gone.
                if (!isAdded) return
                if (activityResultEvent.isAboutChanged()) {
                    updateAboutText(activityResultEvent.getAboutText())
                } else {
                    onActivityResult(activityResultEvent.getRequestCode(), activityResultEvent.getResultCode(), activityResultEvent.getData())
                }
            }
        }))
    }

    /**
     * Valid text shows the about line and labels the link "edit". Otherwise the line is cleared
     * and hidden, and the link reads "add".
     */
    private fun updateAboutText(aboutText: String) {
        if (MyUtility.isValidString(aboutText)) {
            aboutTextView!!.visibility = View.VISIBLE
            aboutTextView!!.text = aboutText
            editAboutTextView!!.text = getString(R.string.profile_about_edit)
        } else {
            aboutTextView!!.text = ""
            aboutTextView!!.visibility = View.GONE
            editAboutTextView!!.text = getString(R.string.common_alert_add)
        }
    }

    /**
     * Shown only while attached. showShimmer(true) starts the shimmer animation along with making
     * it visible.
     */
    private fun showSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.VISIBLE
            skeletonLayout!!.showShimmer(true)
        }
    }

    // Called with the compressed cover image; optionally removes the source file before uploading
    private fun onCoverImageCompressed(sourceFile: File, deleteSource: Boolean, compressedFile: File) {
        // deleteSource is true for camera captures, whose temporary file is no longer needed, and
        // false for gallery picks, which stay on the device.
        if (sourceFile.exists() && deleteSource) {
            sourceFile.delete()
        }
        // The progress bar shows only while an activity is attached. The upload starts either way,
        // and its result goes to onFileUploadResponse.
        if (activity != null) {
            showHideProgressbar(true)
        }
        uploadFileAttachmentViewModel!!.getUploadResponseCoverImage(compressedFile)
    }


    /**
     * The current instant plus the person's timezoneOffset (added to epoch millis, so treated as
     * milliseconds) is formatted in UTC, parsed back, and printed as "hh:mma" with lowercase
     * am/pm. Example: 14:05 UTC with offset 19800000 gives "02:35am"? No: 14:05 + 5h30m = 19:35,
     * printed "07:35pm" followed by the zone name.
     */
    fun getLocalTime(userResult: Result): String {
        try {
            var date = Date()

            val localeForServerDate =
                LocaleManager().getLocale(simpplr.getInstance())
            // Formatting in UTC turns the shifted instant into the person's wall-clock time as
            // text, for example "…19:35:00".
            val df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", localeForServerDate)
            df.timeZone = TimeZone.getTimeZone("UTC")


            val localeForTimeFormatter =
                LocaleManager().getLocale(simpplr.getInstance())
            // The second format keeps only the hour, minutes and marker. The symbols below force
            // the marker to "am" or "pm" whatever the locale's own strings are.
            val dateFormatter = SimpleDateFormat("hh:mma", localeForTimeFormatter)
            val symbole =
                DateFormatSymbols(LocaleManager().getLocale(simpplr.getInstance()))
            symbole!!.amPmStrings = arrayOf("am", "pm")
            dateFormatter!!.dateFormatSymbols = symbole
            var convertedDate = df.format(date.time + userResult.timezoneOffset.toLong())
            // Date(String) parses that text in the device's default zone, and dateFormatter also
            // uses the default zone, so the wall-clock hour and minute pass through unchanged.
            convertedDate = dateFormatter.format(Date(convertedDate))
            return convertedDate + " (" + userResult.timezoneName + ")"

        } catch (exp: Exception) {
            exp.printStackTrace()
            BugFenderUtil.logErrorModule(exp)
        }
        // Any failure is logged, and an empty string is returned; setCustomFields still adds the
        // local-time row with that empty value.
        return ""
    }

    /**
     * Hides the content scroll view and shows the no-data layout. handleHTTPSuccess calls it when
     * the result has no user info.
     */
    fun noDataAvailable() {


        rLayoutComplete!!.visibility = View.GONE
        rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility =
            View.VISIBLE
    }



    /**
     * Builds both observers. It must run before init attaches them, because init casts these
     * fields and a null value would fail there.
     */
    fun profileObserver(){
        // The emitted value must be a MergedUserInfoResult; any other type makes this cast throw.
        profileDataObserver = Observer<Any>{
            data->
            var result = data as MergedUserInfoResult

            hideSkeletonLayout()

            // The content is made visible before onUserMergedResult, which may hide it again for a
            // null online result.
            rLayoutComplete!!.visibility = View.VISIBLE
            onUserMergedResult(result)

            // Cleared after every result, so the next automatic load does not show the
            // pull-to-refresh error view.
            isFromPullToRefresh = false
            mRefreshLayout!!.setRefreshing(false);


        }

        // Follow and favourite request results go through onProfileNetworkResponse, which drops
        // anything that is not a ProfileAPI response.
        profileFollowFavoriteDataObserver = Observer<NetworkResponse<*>> { networkResponse ->
            onProfileNetworkResponse(networkResponse)
        }

    }

    /**
     * The layout is inflated, profileId and the self flag are decided, and then init runs.
     * eventStandardViewModel is created before init because setContentsData passes it to the
     * content adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated with a null parent and kept only through a WeakReference. The
        // returned view is what the fragment manager attaches.
        rootView = WeakReference(inflater.inflate(R.layout.sf_profile_redesign, null))
        MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_menu_camera)

        // The key is always present when the fragment is built with newInstance; it may hold an
        // empty string.
        profileId = arguments!!.getString("profileId")!!
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel::class.java)

        // Example: a valid id that differs from the stored people id marks another person's
        // profile. An invalid id, or the user's own id, falls to the else branch, which uses the
        // stored id and logs the profile view and screen view.
        if (MyUtility.isValidString(profileId) && !profileId.equals(
                SharedPreferencesManager.getPeopleId()
            )
        ) {
            isSelfProfile = false

        } else {
            profileId = SharedPreferencesManager.getPeopleId()
            FireBaseAnalytics.getInstance().profileViews()
            FireBaseAnalytics.getInstance()
                .setScreenView(
                    ScreenViewMapping.UserProfileScreen.User_Profile.toString(),
                    activity, null
                )
        }
        init()

        // Subscribed after init; this subscription also lives in compositeDisposable and ends in
        // onDestroy.
        registerAlertEvent()


        return rootView!!.get()
    }

    /**
     * The subscription is made once per instance, before super.onStart.
     */
    override fun onStart() {
        if (!isActivityResultSubscribed) {
            subscribeActivityResult()
            isActivityResultSubscribed = true
        }
        super.onStart()
    }

    /**
     * The host must be a NavigationDrawerActivity; the cast and !! throw otherwise. The snack bar
     * shows while this screen is resumed and is hidden again in onPause.
     */
    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()


    }

    override fun onPause() {
        (activity as NavigationDrawerActivity).hideSnackBar()
        super.onPause()

    }

    /**
     * Disposing ends every bus subscription this fragment made, including the
     * ActivityResultEventBus one from onStart.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Result routing: the crop code reloads the profile picture from the stored medium photo URL;
     * CAMERA_REQUEST with RESULT_OK uploads fileCover and deletes it; 223 applies a "MESSAGE"
     * about text; 1234 resolves a picked gallery image. Results arriving while detached are
     * skipped, but super is always called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data__: Intent?) {

        if (isAdded) {
            try {
                imageResultData = data__
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    MyUtility.setProfilePlaceHolder(
                        SharedPreferencesManager.getMediumPhotoUrl(),
                        requireContext(),
                        profileImageView,
                        picasso
                    )

                } else if (requestCode == CAMERA_REQUEST) {

                    // Only RESULT_OK uploads; a cancelled capture does nothing here.
                    if (resultCode == Activity.RESULT_OK) uploadFileWithRequiredCompression(fileCover, true)

                } else if (requestCode == 223) {
                    // A 223 result without data, or without the "MESSAGE" extra, leaves the about
                    // text unchanged.
                    if (data__ != null) {
                        val promptAnswer =
                            data__.getStringExtra("MESSAGE")
                        if (promptAnswer != null)
                            updateAboutText(promptAnswer)
                    }

                } else if (requestCode == 1234) {

                    // A 1234 result with a null Intent throws at data__!!, and the catch below
                    // handles it by hiding the skeleton and logging.
                    if (data__!!.data != null) {

                        // FileUtil.getPath turns the picked content URI into a file path. A null
                        // path shows the unsupported-file toast in renderTheSelectedImage.
                        val path = FileUtil.getPath(context, data__.data!!)


                        renderTheSelectedImage(path)

                    }

                }
            } catch (ex: Exception) {
                // Any failure while handling a result hides the skeleton, so a loading placeholder
                // is not left on screen, and logs the error.
                hideSkeletonLayout()
                ex.printStackTrace()
                BugFenderUtil.logErrorModule(ex)
            }

        }
        super.onActivityResult(requestCode, resultCode, data__)
    }

    /**
     * Only the first grant result is checked for each code. Denials do nothing. Code 2, used by
     * the CALL_PHONE requests from the contact buttons, has no branch, so after a grant the user
     * must tap again.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 100 comes from the cover camera option. On grant, it rebuilds fileCover and its
            // URI and opens the camera with CAMERA_REQUEST, as editCoverImage does when permission
            // is already held.
            100 -> if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    fileCover =
                        File(
                            activity!!.externalCacheDir,
                            System.currentTimeMillis().toString() + ".png"
                        )
                    fileCoverUri =
                        FileProvider.getUriForFile(
                            context!!,
                            context!!.applicationContext.packageName + ".provider",
                            fileCover
                        )


                    putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                }
                startActivityForResult(takePictureIntent, CAMERA_REQUEST)
            }
            // Code 101 opens a single-image gallery chooser whose result returns as request 1234,
            // the same branch the launcher's gallery picks use.
            101 -> {
                if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {
                    val photoPickerIntent = Intent()
                    photoPickerIntent.type = "image/*"
                    photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    photoPickerIntent.action = Intent.ACTION_GET_CONTENT

                    fileCover =
                        File(
                            activity!!.externalCacheDir,
                            System.currentTimeMillis().toString() + ".png"
                        )
                    fileCoverUri =
                        FileProvider.getUriForFile(
                            context!!,
                            context!!.applicationContext.packageName + ".provider",
                            fileCover
                        )

                    // The cover file and its URI are created and passed with read permission
                    // alongside the gallery intent; the 1234 handler reads the picked URI from the
                    // result, not this file.
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityForResult(
                        Intent.createChooser(
                            photoPickerIntent,
                            resources.getString(R.string.chooser_title_selectpicture)
                        ), 1234
                    )

                }
            }

            // Code 2011 starts CropImage's own image picker from the activity.
            2011 -> {
                if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {
                    CropImage.startPickImageActivity(activity!!)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Upload results go to onFileUploadResponse, which keeps the cover's content version id and
     * removes the local compressed copy.
     */
    fun registerFileObserver() {
        // Assigned before registerUploadFileAttachmentViewModel observes it; that method uses
        // fileObserver!!.
        fileObserver = Observer<NetworkResponse<*>> { networkResponse ->
            onFileUploadResponse(networkResponse)
        }
    }

    fun registerUploadFileAttachmentViewModel() {
        // The factory receives a repository name string and builds the matching view model.
        // Scoping it to this fragment keeps one instance for the fragment's lifetime.
        uploadFileAttachmentViewModel = ViewModelProviders.of(this, BaseViewModelFactory("uploadFileAttachmentRepository"))
                .get(UploadFileAttachmentViewModel::class.java)
        // The observer is built first, then attached with the fragment as lifecycle owner.
        registerFileObserver()
        uploadFileAttachmentViewModel!!.fetchValueFromRepository().observe(this, fileObserver!!)
    }

    /**
     * Both view models come from the same factory keyed by repository name. Nothing here observes
     * them; init attaches the observers afterwards.
     */
    fun registerViewModel() {
        profileViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileRepository")).get(ProfileRedesignViewModel::class.java)
        profileFollowFavoriteViewModel = ViewModelProviders.of(this, BaseViewModelFactory("profileFollowFavoriteRepository"))
                .get(ProfileRedesignFollowFavoriteViewModel::class.java)
    }

    /**
     * Needs a non-empty item list; otherwise the section hides. Example: 7 items show the first 4
     * and a "show all" link that passes all 7 on; 3 items show all 3 and hide the link.
     */
    fun setContentsData(contentResult: ContentListing) {
        if (contentResult.result != null && contentResult.result!!.listOfItem != null && !contentResult.result!!.listOfItem.isEmpty()) {
            publishedContent_Layout!!.visibility = View.VISIBLE
            val adapter: ContentAdapter
            // Only the first four items are shown inline; the rest are reached through "show all".
            if (contentResult.result!!.listOfItem.size > 4) {
                // subList is copied into a new ArrayList, so the adapter gets its own four-item
                // list, not a view over the full one.
                val cardViewModels = ArrayList(contentResult.result!!.listOfItem.subList(0, 4))
                adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, cardViewModels, activity, "",
                        null, 0, isSelfProfile)
                // "Show all" opens ProfilePublishedContent with the full listing and its next page
                // token.
                showAllContentLayout!!.visibility = View.VISIBLE
                showAllContentTextView!!.setOnClickListener {
                    onShowContentsClick(contentResult)
                }
                // With top padding, the line above the manager section is hidden when "show all"
                // is present, and the line below the show-all area when it is not.
                if (MyUtility.addTopPadding(context)) {
                    rootView!!.get()!!.findViewById<View>(R.id.linemanagerAndReports).visibility = View.GONE
                }
            } else {
                adapter = ContentAdapter(eventStandardViewModel, publishedContentRecyclerView, contentResult.result!!.listOfItem,
                        activity, "", null, 0, isSelfProfile)
                showAllContentLayout!!.visibility = View.GONE
                if (MyUtility.addTopPadding(context)) {
                    rootView!!.get()!!.findViewById<View>(R.id.lineShowAll_publishecontentBelow).visibility = View.GONE
                }
            }
            eventStandardViewModel!!.dateListing.observe(this, Observer { dateModel -> })
            // A non-zero total is appended in grey after the bold title, for example "Published
            // content (12)"; a zero total shows the bold title alone.
            if (contentResult.result!!.totalRecordsPublishedContent != 0) {
                // FROM_HTML_MODE_LEGACY exists only from Android N, so older versions use the
                // one-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>" + " <font color='" + MyUtility.getColorBlack40(context) + "' size='" + context?.resources?.getDimension(R.dimen.callout) + "'>" + " (" + contentResult.result!!.totalRecordsPublishedContent + ")" + "</font>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>" + " <font color='" + MyUtility.getColorBlack40(context) + "' size='" + context?.resources?.getDimension(R.dimen.callout) + "'>" + " (" + contentResult.result!!.totalRecordsPublishedContent + ")" + "</font>")
                }
            } else {
                publishedContentTitle!!.text = Html.fromHtml("<b>" + getString(R.string.profile_published_content) + "</b>")
            }
            // Both branches assign the adapter they built here, so the recycler's adapter is
            // replaced on every call.
            publishedContentRecyclerView!!.adapter = adapter
        } else {
            publishedContent_Layout!!.visibility = View.GONE
        }
    }

    /**
     * Order of the rows: server custom fields with a valid value, then category, birthday, hire
     * date, local time, location, division and company. Each row is added only when its value is
     * valid; local time needs only a non-null offset.
     */
    fun setCustomFields(userResult: com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result) {
        // Clearing first means a second call, for example the online result after the offline one,
        // does not duplicate rows.
        customFieldsList!!.clear()
        if (userResult.listOfCustomFields != null && !userResult.listOfCustomFields.isEmpty()) {
            for (model in userResult.listOfCustomFields) {
                if (MyUtility.isValidString(model.value)) {
                    customFieldsList!!.add(model)
                }
            }
        }
        // The category row uses the singular category label stored in preferences as its title.
        if (userResult.userCategory != null && MyUtility.isValidString(userResult.userCategory!!.name)) {
            customFieldsList!!.add(CustomFieldsModel(SharedPreferencesManager.getInstance().peopleCategorySingular, userResult.userCategory!!.name, false, ""))
        }
        if (MyUtility.isValidString(userResult.birthday)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_birthday), MyUtility.birtdayFormat(userResult.birthday), false, ""))
        }
        if (MyUtility.isValidString(userResult.hireDate)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_hire_date), MyUtility.hireDateFormat(userResult.hireDate), false, ""))
        }
        // Only a null offset is skipped; a failed conversion still adds the row with an empty
        // value.
        if (userResult.timezoneOffset != null) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_local_time), getLocalTime(userResult), false, ""))
        }
        if (MyUtility.isValidString(userResult.location)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.common_location), userResult.location, false, ""))
        }
        if (MyUtility.isValidString(userResult.division)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_division), userResult.division, false, ""))
        }
        if (MyUtility.isValidString(userResult.company)) {
            customFieldsList!!.add(CustomFieldsModel(getString(R.string.profile_details_company), userResult.company, false, ""))
        }

        // The section shows only when at least one row was added.
        if (!customFieldsList!!.isEmpty()) {
            profileFields_layout!!.visibility = View.VISIBLE
        } else {
            profileFields_layout!!.visibility = View.GONE
        }
        // The adapter holds this same list instance, so a full refresh is enough after the
        // in-place edits.
        customFieldsAdapter!!.notifyDataSetChanged()
    }

    // Orders endorsements by count, highest first.
    class CustomComparator : Comparator<com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result> {
        /**
         * Subtracting o1 from o2 puts larger counts first: counts 5 and 9 give 9 − 5 = 4 when o1
         * is the 5, so the 9 sorts ahead.
         */
        override fun compare(o1: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result, o2: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result): Int {
            return o2.count - o1.count
        }
    }

    /**
     * Sorts the list in place, so the caller's list must be mutable. The highest counts are shown:
     * more than three items give three names plus "N more" with a link, three or two items give a
     * name list, and one gives a single name. Tapping the text opens the full list.
     */
    @SuppressLint("NewApi")
    fun setEndorseMentResult(result: List<com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result>) {
        if (result.isNotEmpty()) {
            // Because the sort is in place, the list later passed to onEndorsementsClick is
            // already in count order.
            Collections.sort(result, CustomComparator())
            endorse_layout!!.visibility = View.VISIBLE
            if (MyUtility.addTopPadding(context)) {
                rootView!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.VISIBLE
            }
            // On another person's profile, the lines below the about section are hidden and the
            // line above the endorsements is shown.
            if (!isSelfProfile) {
                val linearLayoutLinesBelowAbout = view?.findViewById<LinearLayout>(R.id.linesbelowAbout)
                linearLayoutLinesBelowAbout!!.visibility = View.GONE
                val lineEndorseAbove =  view?.findViewById<View>(R.id.lineEndorseAbove);
                lineEndorseAbove!!.visibility = View.VISIBLE
            }
            // The section is shown only when the top endorsement has a topic with a valid name;
            // otherwise it is hidden.
            if (result[0].topic != null && MyUtility.isValidString(result[0].topic.name)) {
                // Example: five endorsements show the first three names in bold, "2" as the
                // remaining count, and the brand-coloured "view all" label.
                if (result.size > 3) {
                    val firstExpertise =
                        "<b>" + result[0].topic.name + ", " + result[1].topic.name + ", " + result[2].topic.name + "</b>"
                    val viewAllExpertise =
                        context!!.getString(R.string.profile_view_all_expertise)
                    val highlightColor =
                        "<font color=" + SharedPreferencesManager.getBrandColor() + ">" + viewAllExpertise
                    // This span is placed over the "view all" label found in the rendered text
                    // below.
                    val clickableSpan: ClickableSpan = ProfileFragmentNewSetEndorseMentResultClickableSpan()
                    // Own profiles use the self wording; other profiles use the wording that takes
                    // userName as its first argument.
                    val builderReport: SpannableString = if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_self_endorse_for_and_more,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor),Html.FROM_HTML_MODE_LEGACY)
                            )
                        } else {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_self_endorse_for_and_more,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor)
                                )
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_user_endorse_for_and_more,
                                    userName,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor),Html.FROM_HTML_MODE_LEGACY)
                            )
                        } else {
                            SpannableString(
                                Html.fromHtml(
                                    this.getString(
                                    R.string.profile_user_endorse_for_and_more,
                                    userName,
                                    firstExpertise,
                                    "" + (result.size - 3),
                                    highlightColor)
                                )
                            )
                        }
                    }

                    // fromHtml removes the font tag, so the plain label text can be found in the
                    // rendered string. The label must appear there for setSpan to get a valid
                    // range.
                    val startIndexOfLink =
                        builderReport.toString().indexOf(viewAllExpertise)
                    builderReport.setSpan(
                        clickableSpan,
                        startIndexOfLink,
                        builderReport.toString().indexOf(viewAllExpertise) + viewAllExpertise.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    endorseTextView!!.setText(builderReport, TextView.BufferType.SPANNABLE)
                    // Without LinkMovementMethod, the clickable span would not receive taps.
                    endorseTextView!!.setMovementMethod(LinkMovementMethod.getInstance())
                } else if (result.size == 3) {
                    // Three items: the first two names form the first argument and the third the
                    // second, giving "a, b and c" style text.
                    val firstExpertise =
                        "<b>" + result[0].topic.name + ", " + result[1].topic.name
                    val secondExpertise = "<b>" + result[2].topic.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    }
                } else if (result.size == 2) {
                    // Two items: one bold name per argument of the same "and" string used for
                    // three items.
                    val firstExpertise = "<b>" + result[0].topic.name + "</b>"
                    val secondExpertise = "<b>" + result[1].topic.name + "</b>"
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for_and,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for_and,
                                userName,
                                firstExpertise,
                                secondExpertise)
                            )
                        }
                    }
                } else if (result.size == 1 && result[0].topic != null) {
                    // One item: the single-topic string, with the name in bold.
                    if (isSelfProfile) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for,
                                "<b>" + result[0].topic.name + "</b>"
                            ),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_self_endorse_for,
                                "<b>" + result[0].topic.name + "</b>"
                            )
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for,
                                userName,
                                "<b>" + result[0].topic.name + "</b>"),Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            endorseTextView!!.text = Html.fromHtml(
                                this.getString(
                                R.string.profile_user_endorse_for,
                                userName,
                                "<b>" + result[0].topic.name + "</b>"
                            )
                            )
                        }
                    }
                } else {
                    // Sizes that match no branch hide the section.
                    endorse_layout!!.visibility = View.GONE
                }
            } else {
                endorse_layout!!.visibility = View.GONE
            }
            // The whole text opens the expertise screen with the sorted list, whatever branch
            // produced the text.
            endorseTextView!!.setOnClickListener { v: View? ->
                onEndorsementsClick(
                    result
                )
            }
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }
    /**
     * A null or empty result hides the section; otherwise setEndorseMentResult decides what to
     * show.
     */
    fun setEndrosementData(userEndrosementResult: UserEndrosement) {
        if (userEndrosementResult.result != null && userEndrosementResult.result
                .isNotEmpty()
        ) {
            setEndorseMentResult(userEndrosementResult.result)
        } else {
            endorse_layout!!.visibility = View.GONE
        }
    }

    /**
     * With a manager and reports, the combined title is used, plural when there is more than one
     * report. A manager alone gives the manager title, and reports alone give the direct report or
     * direct reports title.
     */
    fun setManagerTitle(orgChartResult: OrgChart) {
        if (orgChartResult.result.parent != null && orgChartResult.result.childrenList != null
            && orgChartResult.result.childrenList.isNotEmpty()
        ) {
            if (orgChartResult.result.childrenList.size > 1) {
                managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_reports)
            } else {
                managerAndReportsTitle?.text = getString(R.string.profile_manager_direct_report)
            }
        } else if (orgChartResult.result.parent != null) {
            // Manager only; setOrgChartData has already made sure that either a manager or a
            // non-empty report list exists.
            managerAndReportsTitle!!.text = getString(R.string.profile_details_manager)
        } else if (orgChartResult.result.childrenList != null) {
            managerAndReportsTitle!!.text = getString(R.string.profile_manager_direct_report)
            if (orgChartResult.result.childrenList.size > 1) {
                managerAndReportsTitle!!.text = getString(R.string.profile_direct_reports)
            } else {
                managerAndReportsTitle!!.text = getString(R.string.profile_direct_report)
            }
        }
    }

    /**
     * The section appears only when the org chart feature is enabled in preferences and there is a
     * manager or at least one report. The manager row, reports row and org chart link are filled
     * in that order.
     */
    fun setOrgChartData(orgChartResult: OrgChart) {
        if (SharedPreferencesManager.getIsOrgChartEnabled() && (orgChartResult.result.parent != null ||
                    orgChartResult.result.childrenList != null && orgChartResult.result.childrenList
                .isNotEmpty())
        ) {
            managerAndReports_layout!!.visibility = View.VISIBLE
            setManagerTitle(orgChartResult)
            setOrgChartDataManager(orgChartResult)
            setOrgChartDataMember(orgChartResult)
            viewOrgChart_layout!!.setOnClickListener { v: View? ->
                onOrgChartClick(
                    orgChartResult
                )
            }
        } else {
            managerAndReports_layout!!.visibility = View.GONE
        }
    }

    /**
     * Fills the manager row from parent.person.user. Tapping it opens the manager's profile
     * through onManagerClick.
     */
    fun setOrgChartDataManager(orgChartResult: OrgChart) {
        if (orgChartResult.result.parent != null) {
            managerLayout!!.visibility = View.VISIBLE
            lineBelowManagerView!!.visibility = View.VISIBLE
            val managerData = orgChartResult.result.parent.person.user
            textViewManagerTitle!!.text = managerData.name
            managerLayout!!.setOnClickListener { view ->
                onManagerClick(managerData)
            }
            // The location line shows only when valid; otherwise it collapses.
            if (MyUtility.isValidString(managerData.location)) {
                textViewManagerLocation!!.text = managerData.location
                textViewManagerLocation!!.visibility = View.VISIBLE
            } else {
                textViewManagerLocation!!.visibility = View.GONE
            }
            // The designation is "title - department" when both are valid, either one alone when
            // only one is, and hidden when neither is.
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
            // Without a manager, the manager row, its divider and directReportyTitle are all
            // hidden.
            managerLayout!!.visibility = View.GONE
            lineBelowManagerView!!.visibility = View.GONE
            directReportyTitle!!.visibility = View.GONE
        }
    }

    /**
     * The count shows the full report list size, while showReporties draws at most eight avatars.
     */
    fun setOrgChartDataMember(orgChartResult: OrgChart) {
        if (orgChartResult.result.childrenList != null && !orgChartResult.result.childrenList.isEmpty()) {
            reportyLayout!!.visibility = View.VISIBLE
            directReportyCount!!.text = orgChartResult.result.childrenList.size.toString()
            if (orgChartResult.result.childrenList.size > 1) {
                directReportyTitle!!.text = this.getString(R.string.profile_direct_reports)
            } else {
                directReportyTitle!!.text = this.getString(R.string.profile_direct_report)
            }
            // One report opens that person's profile directly; two or more open the direct-reports
            // list.
            reportyLayout!!.setOnClickListener {
                if (orgChartResult.result.childrenList.size == 1) {
                    onManagerClick(orgChartResult.result.childrenList.get(0).user)
                } else {
                    if (orgChartResult.result.childrenList.size > 1) {
                        onMembersClick(orgChartResult)
                    }
                }
            }
            showReporties(orgChartResult.result.childrenList)
        } else {
            reportyLayout!!.visibility = View.GONE
        }
    }

    /**
     * These internal setters replace bound fields directly, so code in the same module can supply
     * views, observers and view models without running init.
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

    internal fun setProfileFollowFavoriteViewModel(profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel) {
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

    /**
     * Every rootView!!.get()!! lookup reads this reference, so a null value here makes those calls
     * throw.
     */
    internal fun setRootView(rootView: WeakReference<View>?) {
        this.rootView = rootView
    }

    internal fun setSelfProfile(selfProfile: Boolean) {
        isSelfProfile = selfProfile
    }

    /**
     * Public setter that overrides the value setUserData stores.
     */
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

    // Fills the profile screen from the user's info and wires its click listeners.
    fun setUserData(userInfoResult: UserInfo) {
        // Makes the content visible first; the sections below then show or hide their own parts.
        rLayoutComplete!!.visibility = View.VISIBLE
        val userResult = userInfoResult.result
        // An invalid server value leaves the previous sfUserId in place.
        if (MyUtility.isValidString(userResult.sfUserId)) {
            sfUserId = userResult.sfUserId!!
        }

        // profileId becomes the server's peopleId, so bus events and later requests use it.
        // peopleId must be non-null here.
        profileId = userResult.peopleId!!
        userName = userResult.name ?: ""
        title!!.text = userResult.name
        // The custom-field rows are rebuilt from this result before the header is filled.
        setCustomFields(userResult)

        // Three cases. A cover file id replaces the URL with the thumbnail URL for that id and
        // shows the cover. Another person's profile without a file hides the cover. The user's own
        // profile without a file still shows the cover area with the server URL.
        var coverImageUrl = userResult.coverImageUrl
        // The id is kept in contentVersionID so full-screen views and later uploads refer to the
        // same image.
        if (userResult.coverImageFile != null && MyUtility.isValidString(userResult.coverImageFile?.id)) {
            contentVersionID = userResult.coverImageFile?.id!!
            coverImageUrl = MyUtility.sitethumbnailImageUrl(contentVersionID)
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            // A cover pulls the profile picture up by 30dp over it, with 12dp below.
            params.setMargins(0, MyUtility.convertDpToPixel(-30f), 0, MyUtility.convertDpToPixel(12f))
            profilePicImageLayout!!.layoutParams = params
            profileCoverImageView!!.setOnClickListener {
                if (isSelfProfile) {
                    MyUtility.showCoverImage(parentFragmentManager, coverImageUrl, "/sitethumbnail", "ProfileFragmentNew", "Profile", contentVersionID, profileId, "People", false)
                } else {
                    MyUtility.showCoverImage(parentFragmentManager, coverImageUrl, "/sitethumbnail", "ProfileFragmentNew", "Profile", contentVersionID, profileId, "People", false)
                }
            }

        } else if (!isSelfProfile) {
            // Without a cover, the picture moves down by 20dp, with 11dp below.
            coverLayout!!.visibility = View.GONE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, MyUtility.convertDpToPixel(20f), 0, MyUtility.convertDpToPixel(11f))
            profilePicImageLayout!!.layoutParams = params

        } else {
            // The user's own profile keeps the cover area visible, so the cover add button remains
            // reachable even without an image.
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, MyUtility.convertDpToPixel(-30f), 0, MyUtility.convertDpToPixel(12f))
            profilePicImageLayout!!.layoutParams = params
        }
        // RGB_565 uses half the memory per pixel of ARGB_8888. fit() waits for the ImageView to be
        // measured, and centerCrop fills it.
        picasso!!
                .load(coverImageUrl)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(profileCoverImageView)
        // Tapping the picture opens the image viewer only for a valid URL other than the literal
        // compared here.
        if (MyUtility.isValidString(userResult.profileImageUrl) && userResult.profileImageUrl != "http://company.example") {
            profileImageView!!.setOnClickListener {
                // The URL list is passed empty.
                val listOfUrlPost = ArrayList<String>()
                if (isSelfProfile) {
                    MyUtility.showImage(activity, listOfUrlPost, 0, parentFragmentManager, activity, ActivityPeopleProfile.recyclerViewAdapterPost, "", "", "ProfileFragmentNew")
                } else {
                    MyUtility.showImage(activity, listOfUrlPost, 0, parentFragmentManager, activity, ActivityPeopleProfileSub.recyclerViewAdapterPost, "", "", "ProfileFragmentNew")
                }
            }
        }
        // The placeholder helper is called even with an invalid URL, so the view always gets
        // either the photo or a placeholder.
        MyUtility.setProfilePlaceHolder(userResult.profileImageUrl, requireContext(), profileImageView, picasso)


        // App managers get the uppercase role label above the name; everyone else has it hidden.
        if (userResult.permissions.isAppManager) {
            textViewDesignation!!.visibility = View.VISIBLE
            textViewDesignation!!.text = getString(R.string.profile_role).uppercase(Locale.getDefault())
        } else {
            textViewDesignation!!.visibility = View.GONE
        }
        textViewTitle!!.text = userResult.name
        // Example: title T, department D, division V, company C, street S and location L give "T -
        // D\nV - C\nS\nL". With only a department, the first line is D.
        var location = ""
        if (MyUtility.isValidString(userResult.title) && MyUtility.isValidString(userResult.department)) {
            location = "${userResult.title} - ${userResult.department}"
        } else {
            if (MyUtility.isValidString(userResult.title)) {
                location = userResult.title!!
            }
            if (MyUtility.isValidString(userResult.department)) {
                location = userResult.department!!
            }
        }
        // With no first line, these lines start with a newline, so the text begins with an empty
        // line.
        if (MyUtility.isValidString(userResult.company) && MyUtility.isValidString(userResult.division)) {
            location += "\n${userResult.division} - ${userResult.company}"
        } else {
            if (MyUtility.isValidString(userResult.company)) {
                location += "\n${userResult.company}"
            }
            if (MyUtility.isValidString(userResult.division)) {
                location += "\n${userResult.division}"
            }
        }
        if (MyUtility.isValidString(userResult.streetAddress)) {
            location += "\n${userResult.streetAddress}"
        }
        if (MyUtility.isValidString(userResult.location)) {
            location += "\n${userResult.location}"
        }

        // The block is hidden only when every part was invalid.
        if (MyUtility.isValidString(location)) {
            textViewLocation!!.visibility = View.VISIBLE
            textViewLocation!!.text = location
        } else {
            textViewLocation!!.visibility = View.GONE
        }

        // The user's own profile shows the picture and cover edit buttons and hides follow and
        // favourite; other profiles do the reverse and never offer about editing.
        if (isSelfProfile) {
            favoriteImageView!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
            profilePicAddButton!!.visibility = View.VISIBLE
            profileCoverAddButtonView!!.visibility = View.VISIBLE
            // Editing the about text also needs the about-editable preference and a connection;
            // otherwise the edit link and, with top padding, the about line are hidden.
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
        // The tag written here is what the favourite click listener below reads to decide the next
        // action.
        if (userResult.isFavorited) {
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else {
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }

        // When following is not allowed, the whole follow layout hides, including on other
        // people's profiles.
        if (userResult.canFollow) {
            btnFollow!!.visibility = View.VISIBLE
            if (userResult.isFollowing) {
                buttonFollowingState()
            } else {
                buttonFollowState()
            }
        } else {
            btnFollow!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
        }

        // Both branches call onFollowClicked, which chooses follow or unfollow from btnFollow's
        // tag.
        btnFollow!!.setOnClickListener {
            if (userResult.isFollowing) {
                onFollowClicked(userResult)
            } else {
                onFollowClicked(userResult)
            }
        }

        // The contact row shows when at least one of mobile, phone, email or video provider is
        // valid. Each button then shows only for its own valid value.
        if (MyUtility.isValidString(userResult.mobile) || MyUtility.isValidString(userResult.phone) || MyUtility.isValidString(userResult.email) || MyUtility.isValidString(userResult.videoCallProvider)) {
            call_email_message_layout!!.visibility = View.VISIBLE
            if (MyUtility.isValidString(userResult.mobile)) {
                profileMobileButton!!.visibility = View.VISIBLE
            } else {
                profileMobileButton!!.visibility = View.GONE
            }
            if (MyUtility.isValidString(userResult.phone)) {
                profileLandlineButton!!.visibility = View.VISIBLE
            } else {
                profileLandlineButton!!.visibility = View.GONE
            }
            if (MyUtility.isValidString(userResult.email)) {
                profileEmailButton!!.visibility = View.VISIBLE
            } else {
                profileEmailButton!!.visibility = View.GONE
            }
            // The video button needs both a provider and a username. The provider must be exactly
            // "zoom" or "skype"; any other value hides both buttons.
            if (MyUtility.isValidString(userResult.videoCallProvider) && MyUtility.isValidString(userResult.videoCallUsername)) {
                when (userResult.videoCallProvider) {
                    "zoom" -> {
                        profileVideoCallButtonZoom!!.visibility = View.VISIBLE
                        profileVideoCallButtonSkype!!.visibility = View.GONE
                    }
                    "skype" -> {
                        profileVideoCallButtonZoom!!.visibility = View.GONE
                        profileVideoCallButtonSkype!!.visibility = View.VISIBLE
                    }
                    else -> {
                        profileVideoCallButtonZoom!!.visibility = View.GONE
                        profileVideoCallButtonSkype!!.visibility = View.GONE
                    }
                }
            } else {
                profileVideoCallButtonZoom!!.visibility = View.GONE
                profileVideoCallButtonSkype!!.visibility = View.GONE
            }
        } else {
            call_email_message_layout!!.visibility = View.GONE
        }


        // With about display enabled, the user's own profile shows the section even when it is
        // empty, so the "add" link is reachable; other profiles show it only when there is text.
        if (SharedPreferencesManager.getisAboutMeDisplayOn()) {
            if (isSelfProfile || MyUtility.isValidString(userResult.about)) {
                about_layout!!.visibility = View.VISIBLE
                if (MyUtility.isValidString(userResult.about)) {
                    editAboutTextView!!.text = getString(R.string.profile_about_edit)
                    aboutTextView!!.visibility = View.VISIBLE
                    aboutTextView!!.text = userResult.about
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

        // The icon and tag flip locally before the MyUtility call for sfUserId with type "people".
        favoriteImageView!!.setOnClickListener {
            if (favoriteImageView?.tag == "enabled") {
                MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)?.let {it1 ->  favoriteImageView?.setBackgroundResource(it1)}
                favoriteImageView?.tag = "disabled"
                MyUtility.unfavFavorite(sfUserId, "people")

            } else {
                favoriteImageView?.setBackgroundResource(R.drawable.favourites_profile_selected)
                favoriteImageView?.tag = "enabled"
                MyUtility.favFavorite(sfUserId, "people")
            }
        }
        // This layout is visible only on the owner's profile.
        edit_about_layout!!.setOnClickListener {
            onAboutClicked()
        }

        // Without CALL_PHONE, the tap only requests the permission with code 2, and the action
        // needs another tap after the grant.
        profileMobileButton!!.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 2)
            } else {
                onMobileClicked(userResult, it)
            }
        }

        profileLandlineButton!!.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 2)
            } else {
                onLandlineClicked(userResult, it)
            }
        }

        // setPackage limits the send intent to the Gmail app, so that app must be installed for
        // startActivity to find a target.
        profileEmailButton?.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(userResult.email))
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        }
        profileVideoCallButtonZoom!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://zoom.us/j/${userResult.videoCallUsername}"))
            startActivity(intent)
        }
        profileVideoCallButtonSkype!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("skype://${userResult.videoCallUsername}"))
            startActivity(intent)
        }

    }


    /**
     * The picked file is previewed in the cover view at once, then compressed on the io scheduler
     * into a new png in the external cache, and handed back on the main thread.
     * isProfileImageUpdate is passed on as deleteSource.
     */
    fun uploadFileWithRequiredCompression(sourceFile: File?, isProfileImageUpdate: Boolean) {
        picasso!!.load("file://" + sourceFile!!.absolutePath).config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop().into(profileCoverImageView)
        // The file extension is passed as the compressor's type argument, for example "png" for a
        // camera capture.
        val mimeType = sourceFile.extension
        // The output path is stored in destinationPath so onFileUploadResponse can delete the copy
        // after a successful upload.
        destinationPath = File(activity!!.externalCacheDir,
                System.currentTimeMillis().toString() + ".png").absolutePath
        ImageCompressor().compressToFileAsFlowable(sourceFile, mimeType, destinationPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                // Compression errors show the unsupported-file toast only while the fragment is
                // attached.
                onCoverImageCompressed(sourceFile, isProfileImageUpdate, it)
                },{ if (isAdded) fileNotSupported() })
    }



    // Loads the cached profile from the local database and shows it, or the "no data" view if none is found.
    inner class ProfileInOffline : AsyncTask<String, Void, People>() {

        /**
         * Runs off the main thread. Ids that MyUtility.isSfUserId recognises are looked up by user
         * id, and others by people id, always with the passed argument. It returns null when the
         * database manager is unavailable.
         */
        override fun doInBackground(vararg params: String?): People? {
            return if (MyUtility.isSfUserId(profileId))
                DatabaseManager_room.getInstance()?.getpeopleOfflineByUserId(params[0])
            else
                DatabaseManager_room.getInstance()?.getpeopleOfflineById(params[0])
        }

        /**
         * Runs on the main thread and returns early when detached. A cached person with a name is
         * mapped into a Result and shown through handleHTTPSuccess; anything else shows the
         * no-data view.
         */
        override fun onPostExecute(result: People?) {
            if (!isAdded) return
            // A cached row without a name counts as missing.
            if (result != null && result.name != null) {
                val profileResult = Result()
                profileResult.name = result.name
                profileResult.title = result.title
                profileResult.department = result.department
                profileResult.sfUserId = result.sfUserId
                profileResult.phoneExtension = result.phoneExtension
                profileResult.peopleId = result.peopleId
                profileResult.isFollowing = result.isFollowing
                profileResult.isFavorited = result.isFavorited
                profileResult.phone = result.phone
                profileResult.mobile = result.mobile
                profileResult.email = result.email
                profileResult.img = result.mediumPhotoUrl
                profileResult.isFavorited = result.isFavorited
                profileResult.isFollowing = result.isFollowing
                profileResult.canFollow = result.canFollow
                profileResult.location = result.location
                profileResult.department = result.department
                // A fresh Permissions object is created here because the isAppManager assignment a
                // few lines down writes into it.
                profileResult.permissions = com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Permissions()
                profileResult.coverImageFile = result.coverImageFile
                profileResult.segmentId = result.segmentId
                profileResult.videoCallUsername = result.videoCallUsername
                profileResult.videoCallProvider = result.videoCallProvider
                profileResult.permissions.isAppManager = result.isAppManager
                profileResult.about = result.about
                // The profile image URL is set only for a valid cached photo URL; otherwise it
                // stays at the Result default.
                if (MyUtility.isValidString(result.mediumPhotoUrl))
                    profileResult.profileImageUrl = result.mediumPhotoUrl
                // setUserData does not read this flag, but handleHTTPSuccess does. The org chart
                // part is null on this path, so that section hides anyway.
                profileResult.isActive = result.isActivated

                // Only userInfoResult is filled, so handleHTTPSuccess hides the endorsement,
                // content and org chart sections.
                val mergedUserInfoResult = MergedUserInfoResult()
                val userInfoResult = UserInfo()
                userInfoResult.result = profileResult
                mergedUserInfoResult.userInfoResult = userInfoResult
                handleHTTPSuccess(mergedUserInfoResult)
            } else {
                // Nothing usable was cached, so the content is hidden and the no-data layout is
                // shown.
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
            }
            // The skeleton is hidden after either branch, so the offline load never leaves the
            // placeholder showing.
            super.onPostExecute(result)
            hideSkeletonLayout()
        }

    }




}
