package com.oblalin.aurora.sfcore.navigation_drawer.profile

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CustomFieldsModel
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

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    companion object {
        /**
         * Always stores a "profileId" argument. An id that fails MyUtility.isValidString is stored
         * as an empty string, so later reads of the key are never null.
         */
        fun newInstance(profileId: String): ProfileFragmentNew {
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

    internal var profileViewModel: ProfileRedesignViewModel? = null
    private lateinit var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel
    private lateinit var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel
    /**
     * Image loads from this fragment go through the client from MyUtility.imageClient() rather
     * than a default Picasso instance.
     */
    private var picasso: Picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    private var textViewTitle: TextView? = null
    private var textViewManagerTitle: TextView? = null
    private var textViewDesignation: TextView? = null
    private var textViewLocation: TextView? = null
    private var textViewManagerDesignation: TextView? = null
    private var textViewManagerLocation: TextView? = null
    private var directReportyCount: TextView? = null
    private var directReportyTitle: TextView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var profileDataObserver: Observer<*>? = null
    private var fileObserver: Observer<NetworkResponse<*>>? = null
    /**
     * Starts as true, so a pull-to-refresh before this is changed reloads the signed-in user's own
     * profile.
     */
    internal var isSelfProfile: Boolean = true
    private var favoriteImageView: ImageView? = null
    internal var dialogUtil: DialogUtil = DialogUtil()
    private lateinit var customFieldsAdapter: ProfileCustomFieldsAdapter
    private val customFieldsList: ArrayList<CustomFieldsModel> = ArrayList<CustomFieldsModel>()
    var isFromPullToRefresh: Boolean = false
    private val balloonUtils: BalloonUtils = BalloonUtils()
    var sfUserId = ""
    /**
     * Must be assigned before a pull-to-refresh on another user's profile, or the refresh throws
     * on the uninitialised property.
     */
    lateinit var profileId: String
    private var d_btnFollow: GradientDrawable? = null
    private var btnFollow: TextView? = null
    private  var rLayoutComplete: ScrollView? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var userName: String = ""
    private var aboutTextView: TextView? = null
    private var about_layout: LinearLayout? = null
    private var call_email_message_layout: LinearLayout? = null
    private var coverLayout: ConstraintLayout? = null
    lateinit var destinationPath: String
    private var editAboutTextView: TextView? = null
    private var edit_about_layout: LinearLayout? = null
    private var endorseTextView: TextView? = null
    private var endorse_layout: LinearLayout? = null
    private var eventStandardViewModel: EventStandardViewModel? = null
    lateinit var fileCover: File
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
    internal var profileCoverAddButtonView: ImageView? = null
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
     * Callers read this with !!.get()!!, so they may only run while the fragment's view is alive.
     */
    internal var rootView: WeakReference<View>? = null
    private var showAllContentLayout: LinearLayout? = null
    private var showAllContentTextView: TextView? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var title: TextView? = null
    private var viewInOrgChartTextView: TextView? = null
    private var viewOrgChart_layout: LinearLayout? = null
    /**
     * Request code passed to startActivityForResult for the camera capture; the result handling
     * must check the same value.
     */
    var CAMERA_REQUEST = 2230
    private var contentVersionID = ""






        /**
         * The same border drawable goes on all four sections, and the published-content divider is
         * hidden because the borders separate the sections instead. Needs the view bound and the
         * fragment attached to a context.
         */
        private fun addBorders(){
            rootView!!.get()!!.findViewById<RelativeLayout>(R.id.topLayout_1).background = context!!.getDrawable(R.drawable.profile_borders)
            publishedContent_Layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            managerAndReports_layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            profileFields_layout!!.background = context!!.getDrawable(R.drawable.profile_borders)
            rootView!!.get()!!.findViewById<View>(R.id.linePublishedContent).visibility = View.GONE
    }




        /**
         * The tag "follow" marks this state apart from "following". The brand colour fills the
         * button and the text is white; the stroke is 1dp and the corner radius 2dp.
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
         * The reverse of buttonFollowState: white fill with brand-coloured text and stroke, tagged
         * "following". d_btnFollow and btnFollow must already be set.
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
         * Both edit buttons show the offline dialog instead of opening an editor when there is no
         * connection.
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

            // Needs rootView to be set, so this must run after the layout is inflated.
            mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
            mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Set before the request so the response handling can tell a pull-to-refresh
                    // apart from the first load.
                    isFromPullToRefresh = true
                    if (isSelfProfile) {
                        // The own profile reloads by the people id stored in preferences, not by
                        // profileId.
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
         * Tablets get a balloon anchored to the cover button over a transparent overlay. Phones
         * get a dialog with the same camera and gallery choices. Does nothing when offline.
         */
        private fun editCoverImage() {
            if (MyUtility.isConnected()) {
                if (MyUtility.isTablet()) {

                    val context = context
                    if (context != null) {
                        val editProfile = BalloonUtils().getEditProfile(context, this, ArrowOrientation.RIGHT)

                        // The overlay catches taps outside the balloon and dismisses it.
                        // Dismissing hides the overlay again and logs the analytics event.
                        view!!.findViewById<View>(R.id.transparent_view).setOnClickListener {
                            if (editProfile.isShowing) editProfile.dismiss()
                        }
                        editProfile.setOnDismissListener {
                            view!!.findViewById<View>(R.id.transparent_view).visibility = View.GONE
                            FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                        }

                        editProfile.contentView.findViewById<TextView>(R.id.text2).setOnClickListener {
                            editProfile.dismiss()

                            // The camera opens only when CAMERA and READ_EXTERNAL_STORAGE are both
                            // granted. Otherwise both are requested with code 100, and this tap
                            // does not open the camera.
                            if (activity!!.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && activity!!.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // The file is named after the current time in milliseconds, so
                                // captures in different milliseconds never share a file. It is
                                // kept in fileCover and fileCoverUri so the capture result can be
                                // read back from these fields.
                                fileCover = File(activity?.externalCacheDir, System.currentTimeMillis().toString() + ".png")
                                // The camera app receives a content URI from FileProvider, because
                                // plain file URIs cannot be shared with other apps on newer
                                // Android versions. The authority must match the provider declared
                                // for this package.
                                fileCoverUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", fileCover)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                                startActivityForResult(intent, CAMERA_REQUEST)
                                editProfile.dismiss()
                            } else {
                                requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                                editProfile.dismiss()
                            }
                        }

                        editProfile.contentView.findViewById<TextView>(R.id.text3).setOnClickListener {
                            editProfile.dismiss()
                            try {
                                val intent = Intent()
                                intent.type = "image/*"
                                intent.action = Intent.ACTION_GET_CONTENT
                                // Opens the chooser only if some app can handle ACTION_GET_CONTENT
                                // for images; otherwise it shows the gallery error toast.
                                if (context.applicationContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                                    // Launching is skipped while the activity is finishing.
                                    if (!activity!!.isFinishing) activityResultLauncher.launch(Intent.createChooser(intent, resources.getString(R.string.edit_activity_select_a_picture)))
                                } else {
                                    Toast.makeText(context, resources.getString(R.string.edit_activity_picture_gallery_error), Toast.LENGTH_LONG).show()
                                }
                            } catch (ex: Exception) {
                                // The exception message is appended to the error text shown to the
                                // user.
                                Toast.makeText(context, resources.getString(R.string.edit_activity_picture_gallery_error) + ex.message, Toast.LENGTH_LONG).show()
                            }
                        }
                        // Returns before the overlay is made visible, so a missing anchor never
                        // leaves the overlay showing without a balloon.
                        val anchor = profileCoverAddButtonView ?: return
                        view!!.findViewById<View>(R.id.transparent_view).visibility = View.VISIBLE
                        editProfile.showAt(anchor)
                    }
                } else {

                    val context = context
                    // Throws if the fragment is not attached to a context.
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
                            // Reached only when no exception is thrown; after a failure the toast
                            // shows and the dialog stays open.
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




}
