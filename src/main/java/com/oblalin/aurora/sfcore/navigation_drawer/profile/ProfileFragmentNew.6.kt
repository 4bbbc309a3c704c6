package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.cropper.CropImage
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    internal var profileViewModel: ProfileRedesignViewModel? = null
    internal var profileFollowFavoriteViewModel: ProfileRedesignFollowFavoriteViewModel? = null
    var eventStandardViewModel: EventStandardViewModel? = null
    internal var profileDataObserver: Observer<*>? = null
    internal var profileFollowFavoriteDataObserver: Observer<*>? = null
    internal var fileObserver: Observer<NetworkResponse<*>>? = null
    lateinit var profileId: String
    internal var skeletonLayout: ShimmerFrameLayout? = null
    internal var rootView: WeakReference<View>? = null
    internal var profileImageView: ImageView? = null
    internal var profileCoverImageView: ImageView? = null
    internal var managerProfilePic: ImageView? = null
    internal var profilePicAddButton: ImageView? = null
    internal var profileCoverAddButtonView: ImageView? = null


    internal var imageViewDirectReporty: ImageView? = null
    internal var picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    internal var reportyLayout: RelativeLayout? = null
    internal var rLayoutComplete: ScrollView? = null

    internal var listofmembers: FrameLayout? = null
    internal var followLayout: RelativeLayout? = null
    internal var relativelayoutReportyCount: RelativeLayout? = null
    internal var managerLayout: RelativeLayout? = null

    internal var mRefreshLayout: PullRefreshLayout? = null
    var isFromPullToRefresh: Boolean = false

    internal var isSelfProfile: Boolean = true

    internal var profileVideoCallButtonSkype: ImageView? = null
    internal var profileVideoCallButtonZoom: ImageView? = null
    internal var profileMobileButton: ImageView? = null
    internal var profileEmailButton: ImageView? = null
    internal var profileLandlineButton: ImageView? = null
    internal var profilePicImageLayout: RelativeLayout? = null
    internal var favoriteImageView: ImageView? = null

    internal var textViewTitle: TextView? = null
    internal var textViewDesignation: TextView? = null
    internal var textViewLocation: TextView? = null

    internal var endorse_layout: LinearLayout? = null
    internal var edit_about_layout: LinearLayout? = null
    internal var endorseTextView: TextView? = null
    internal var editAboutTextView: TextView? = null
    internal var managerAndReports_layout: View? = null
    internal var profileFields_layout: View? = null
    internal var publishedContent_Layout: View? = null

    internal var viewOrgChart_layout: LinearLayout? = null
    internal var showAllContentLayout: LinearLayout? = null
    internal var viewInOrgChartTextView: TextView? = null

    internal var publishedContentTitle: TextView? = null
    internal var publishedContentRecyclerView: RecyclerView? = null
    internal var showAllContentTextView: TextView? = null

    internal var managerAndReportsTitle: TextView? = null
    internal var textViewManagerTitle: TextView? = null
    internal var textViewManagerDesignation: TextView? = null
    internal var textViewManagerLocation: TextView? = null
    internal var directReportyTitle: TextView? = null
    internal var directReportyCount: TextView? = null

    internal var lineBelowManagerView: View? = null

    internal var profileFieldsRecyclerView: RecyclerView? = null

    internal var title: TextView? = null

    internal var dialogUtil = DialogUtil()

    var sfUserId = ""
    private var compositeDisposable = CompositeDisposable()
    var userName: String? = ""

    /**
     * Must stay distinct from 203, 223 and 1234, which onActivityResult also dispatches on.
     */
    private var CAMERA_REQUEST = 2230

    lateinit var fileCover: File
    lateinit var fileCoverUri: Uri
    internal var imageResultData: Intent? = null


    /**
     * Shows the profile owner's current local time plus zone name. timezoneOffset is added to the
     * current epoch milliseconds, so it is treated as milliseconds. For example, an offset of
     * 19800000 (5.5 h) at 03:35 UTC gives "09:05am (<timezoneName>)". Any exception is logged and
     * "" is returned.
     */
    fun getLocalTime(userResult: Result): String {
        try {
            var date = Date()

            val localeForServerDate =
                LocaleManager().getLocale(simpplr.getInstance())
            val df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", localeForServerDate)
            // Formats in UTC so the added offset alone shifts the clock fields. With the device
            // zone, the device's own offset would be added on top.
            df.timeZone = TimeZone.getTimeZone("UTC")


            val localeForTimeFormatter =
                LocaleManager().getLocale(simpplr.getInstance())
            val dateFormatter = SimpleDateFormat("hh:mma", localeForTimeFormatter)
            val symbole =
                DateFormatSymbols(LocaleManager().getLocale(simpplr.getInstance()))
            // Forces lowercase "am"/"pm" for every locale, so "hh:mma" yields "09:05am" rather
            // than a locale-specific marker.
            symbole!!.amPmStrings = arrayOf("am", "pm")
            dateFormatter!!.dateFormatSymbols = symbole
            var convertedDate = df.format(date.time + userResult.timezoneOffset.toLong())
            // The "yyyy/MM/dd HH:mm:ss" text is parsed back by Date(String) in the device zone and
            // reformatted in the device zone, so the shifted clock fields come through unchanged.
            convertedDate = dateFormatter.format(Date(convertedDate))
            return convertedDate + " (" + userResult.timezoneName + ")"

        } catch (exp: Exception) {
            exp.printStackTrace()
            BugFenderUtil.logErrorModule(exp)
        }
        return ""
    }

    /**
     * Requires the view to exist: rLayoutComplete and the view held by rootView are dereferenced
     * with !!.
     */
    fun noDataAvailable() {


        rLayoutComplete!!.visibility = View.GONE
        rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility =
            View.VISIBLE
    }



    /**
     * Builds both observers. This must run before any viewProfile(...).observe call, because
     * profileDataObserver is force-cast there.
     */
    fun profileObserver(){
        profileDataObserver = Observer<Any>{
            data->
            var result = data as MergedUserInfoResult
            try {
                    // When the stored COUNTRY is in italy_intl_data, a "0" is prepended to a valid
                    // mobile number. Errors here are swallowed so the profile still renders.
                    if (italy_intl_data.contains(SharedPreferencesManager.getString(SharedPreferencesManager.COUNTRY))) {
                        if (MyUtility.isValidString(result.mobilePhone))
                            result.setMobilePhone("0" + result.mobilePhone)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            hideSkeletonLayout()

            rLayoutComplete!!.visibility = View.VISIBLE
            setupProfile(result)

            // Every delivery ends a pull-to-refresh, whether or not one was in progress.
            isFromPullToRefresh = false
            mRefreshLayout!!.setRefreshing(false);


        }

        profileFollowFavoriteDataObserver = Observer<NetworkResponse<*>> { networkResponse ->



                when (networkResponse.responseData) {
                    is FollowFavoriteUnFollowaResult -> {
                        val result = networkResponse.responseData as FollowFavoriteUnFollowaResult
                        if (!networkResponse.hasError()) {
                            if (result.status.equals(RequestStatus.POSITIVE_STATUS, ignoreCase = true)) {
                                // mode is the action the button now offers. When follow is false
                                // the button reads "Follow" in grey; when it is true it reads
                                // "Following" in blue.
                                val mode = if (!result.result.follow) RequestStatus.FOLLOW else RequestStatus.UNFOLLOW
                                when (mode) {
                                    RequestStatus.FOLLOW -> {
                                        followImageview!!.setColorFilter(ContextCompat.getColor(simpplr.getAppContext(), R.color.simpplr_grey_color))
                                        textViewFollow!!.text = getString(R.string.follow)
                                    }
                                    RequestStatus.UNFOLLOW -> {
                                        followImageview!!.setColorFilter(ContextCompat.getColor(simpplr.getAppContext(), R.color.simpplr_blue_diff_shade))
                                        textViewFollow!!.text = getString(R.string.following)
                                    }
                                    else->{ }
                                }
                            }
                        } else {
                            (activity as BaseAppCompatActivity).showSnackBar(parent_layout, getString(R.string.error_on_server), true)
                        }
                    }

                }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated without a parent, so container layout params are not applied. Later
        // rootView!!.get()!! calls assume the view is still alive.
        rootView = WeakReference(inflater.inflate(R.layout.sf_profile_redesign, null))
        MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_menu_camera)

        // A "profileId" argument is required; a missing bundle or key throws here.
        profileId = arguments!!.getString("profileId")!!
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel::class.java)

        // The profile counts as another person's only when the id is valid and differs from the
        // signed-in people id. Otherwise the signed-in id is used, and profile-view analytics are
        // logged only for that self case.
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
        // Runs after profileId and isSelfProfile are settled.
        init()

        registerAlertEvent()


        return rootView!!.get()
    }

    override fun onStart() {
        subscribeActivityResult()
        super.onStart()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()


    }

    override fun onPause() {
        (activity as NavigationDrawerActivity).hideSnackBar()
        super.onPause()

    }

    override fun onDestroy() {
        // Once disposed, the CompositeDisposable disposes anything added later straight away. It
        // is created once per fragment instance, so this is done only at the end.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data__: Intent?) {

        // Results arriving while the fragment is detached are ignored. Any exception below hides
        // the skeleton and is logged.
        if (isAdded) {
            try {
                imageResultData = data__
                // Restores the profile picture from the stored medium photo URL.
                if (requestCode == 203) {
                    MyUtility.setProfilePlaceHolder(
                        SharedPreferencesManager.getMediumPhotoUrl(),
                        requireContext(),
                        profileImageView,
                        picasso
                    )

                } else if (requestCode == CAMERA_REQUEST) {

                    // The camera wrote to fileCover, which was set in the 100 permission branch.
                    // If that branch never ran, the lateinit throws and the catch below handles
                    // it.
                    uploadFileWithRequiredCompression(fileCover, true)

                } else if (requestCode == 223) {
                    if (data__ != null) {
                        val promptAnswer =
                            data__.getStringExtra("MESSAGE")
                        if (promptAnswer != null)
                            updateAboutText(promptAnswer)
                    }

                } else if (requestCode == 1234) {

                    if (data__!!.data != null) {

                        val path = FileUtil.getPath(context, data__.data!!)


                        renderTheSelectedImage(path)

                    }

                }
            } catch (ex: Exception) {
                hideSkeletonLayout()
                ex.printStackTrace()
                BugFenderUtil.logErrorModule(ex)
            }

        }
        super.onActivityResult(requestCode, resultCode, data__)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            // Denied or empty grants do nothing. On a grant, a millisecond-named .png in the
            // external cache becomes the capture target.
            100 -> if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    fileCover =
                        File(
                            activity!!.externalCacheDir,
                            System.currentTimeMillis().toString() + ".png"
                        )
                    // The "<package>.provider" authority must match the FileProvider declared for
                    // this app, or getUriForFile throws.
                    fileCoverUri =
                        FileProvider.getUriForFile(
                            context!!,
                            context!!.applicationContext.packageName + ".provider",
                            fileCover
                        )


                    putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                }
                // The photo lands in fileCover, and the result returns as CAMERA_REQUEST.
                startActivityForResult(takePictureIntent, CAMERA_REQUEST)
            }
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

                    // The picked image comes back in the result intent's data URI, which the 1234
                    // branch reads, not in fileCover.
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

            2011 -> {
                if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else {
                    // Picking is handed to CropImage for code 2011.
                    CropImage.startPickImageActivity(activity!!)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Handles upload results. On the user's own profile it saves the picture, stores the medium
     * URL, reloads the profile and pushes the URL to the group member service. For other profiles
     * it calls doCoverOrProfilePicUpdate. Errors and unexpected payloads show the wrong-flow
     * alert.
     */
    fun registerFileObserver() {
        fileObserver = Observer<NetworkResponse<*>> { networkResponse ->

            hideSkeletonLayout()

            when (networkResponse.responseData) {
                is ObjectUploadModel -> {
                    val result =
                        networkResponse.responseData as ObjectUploadModel
                    if (!networkResponse.hasError()) {
                        MyUtility.dismissProgressDialog()
                        var res = result
                        // Only the first upload result is used; an empty results list throws
                        // inside the observer.
                        val medium = res.results[0].mediumUrl
                        // Removes every "/image" occurrence, e.g. "a/b/image" becomes "a/b".
                        val filePath = medium.toString().replace("/image", "")
                        val scopeId = res.results[0].scopeId
                        val objectTypeId = res.results[0].objectTypeId
                        val objectId = res.results[0].objectId

                        if (SharedPreferencesManager.isMyProfile(profileId)) {
                            doProfileUpdate(
                                Constants.PROFILE_PIC,
                                "$objectId",
                                "" + filePath,
                                "" + scopeId,
                                "" + objectTypeId
                            )
                            SharedPreferencesManager.setMediumPhotoUrl("" + filePath)
                            // Relies on profileObserver() having set profileDataObserver; a null
                            // value fails the cast.
                            profileViewModel!!
                                .viewProfile(profileId, isSelfProfile)
                                ?.observe(
                                    this,
                                    profileDataObserver as Observer<Any>
                                )
                            eventStandardViewModel!!.setServiceForGroupAddMember(
                                SharedPreferencesManager.getPeopleId(),
                                "" + filePath,
                                Constants.BASE_TYPE_PEOPLE
                            )

                        } else {
                            doCoverOrProfilePicUpdate(Constants.PROFILE_PIC, "" + objectId)

                        }
                    } else {
                        DialogUtil.showCustomAlertOnWrongFlow(activity)
                    }
                }
                else -> {
                    DialogUtil.showCustomAlertOnWrongFlow(activity)
                }
            }
        }
    }

}
