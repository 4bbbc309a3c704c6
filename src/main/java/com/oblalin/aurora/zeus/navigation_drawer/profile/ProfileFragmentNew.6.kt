package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.FileUtil
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel
import com.oblalin.aurora.zeus.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {
    fun noDataAvailable(){
        // Requires the view hierarchy to exist. Called before onCreateView or after the view is
        // gone, the `!!` and the cast throw.
        rLayoutComplete!!.visibility = View.GONE
        rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.noresultstextview) as CustomTextView_Semibold).text =  getString(R.string.common_no_list_item)
    }

    fun fileNotSupported(){
        Toast.makeText(activity,getString(R.string.common_filenotsupported),Toast.LENGTH_LONG).show()
    }

    internal var aboutTextView: TextView? = null
    internal var about_layout: LinearLayout? = null
    internal var btnFollow: TextView? = null
    internal var call_email_message_layout: LinearLayout? = null
    internal var coverLayout: ConstraintLayout? = null
    internal var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    lateinit var destinationPath: String
    internal var directReportyCount: TextView? = null
    internal var directReportyTitle: TextView? = null
    internal var editAboutTextView: TextView? = null
    internal var edit_about_layout: LinearLayout? = null
    internal var endorseTextView: TextView? = null
    internal var endorse_layout: LinearLayout? = null
    var eventStandardViewModel: EventStandardViewModel? = null
    internal var favoriteImageView: ImageView? = null
    lateinit var fileCover: File
    lateinit var fileCoverUri: Uri
    internal var fileObserver: Observer<NetworkResponse<*>>? = null
    internal var followLayout: RelativeLayout? = null
    internal var imageResultData: Intent? = null
    internal var imageViewDirectReporty: ImageView? = null
    var isFromPullToRefresh = false
    internal var lineBelowManagerView: View? = null
    internal var listofmembers: FrameLayout? = null
    internal var mRefreshLayout: PullRefreshLayout? = null
    internal var managerAndReportsTitle: TextView? = null
    internal var managerAndReports_layout: View? = null
    internal var managerLayout: RelativeLayout? = null
    internal var managerProfilePic: ImageView? = null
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
    internal var publishedContentRecyclerView: RecyclerView? = null
    internal var publishedContentTitle: TextView? = null
    internal var publishedContent_Layout: View? = null
    internal var rLayoutComplete: ScrollView? = null
    internal var relativelayoutReportyCount: RelativeLayout? = null
    internal var reportyLayout: RelativeLayout? = null
    internal var rootView: WeakReference<View>? = null
    internal var showAllContentLayout: LinearLayout? = null
    internal var showAllContentTextView: TextView? = null
    internal var skeletonLayout: ShimmerFrameLayout? = null
    lateinit var socialAdapter: ProfileSocialAdapter
    lateinit var socialDetailsRecyclerView: RecyclerView
    internal var socialFieldsLayout: View? = null
    internal var textViewDesignation: TextView? = null
    internal var textViewLocation: TextView? = null
    internal var textViewManagerDesignation: TextView? = null
    internal var textViewManagerLocation: TextView? = null
    internal var textViewManagerTitle: TextView? = null
    internal var textViewTitle: TextView? = null
    internal var title: TextView? = null
    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null
    internal var viewInOrgChartTextView: TextView? = null
    internal var viewOrgChart_layout: LinearLayout? = null
    internal var picasso: Picasso = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    /**
     * Defaults to the viewer's own profile and is cleared only in onCreateView when another
     * person's id is given.
     */
    internal var isSelfProfile = true
    internal var dialogUtil = DialogUtil()
    internal val balloonUtils = BalloonUtils()
    var zoomUrl = ""
    var skypeUrl = ""
    var slackUrl = ""
    var msteamUrl = ""
    private var compositeDisposable = CompositeDisposable()
    var userName = ""
    /**
     * A `when` takes the first matching branch, so this must stay distinct from 203, 223 and 1234.
     */
    var CAMERA_REQUEST = 2230
    var contentVersionID = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Results that arrive while the fragment is detached are ignored, but super is still
        // called for every request code.
        if(isAdded){
            try{
                imageResultData = resultData
                when (requestCode) {
                    // profile picture was changed
                    203 -> {
                        updateUserProfilePic(SharedPreferencesManager.getMediumPhotoUrl())
                    }

                    CAMERA_REQUEST -> {
                        // fileCover is lateinit and must be assigned before the camera is
                        // launched. Otherwise the access throws and the outer catch hides the
                        // skeleton.
                        uploadFileWithRequiredCompression(fileCover,true)
                    }

                    // about text was edited
                    223 -> {
                        resultData?.let {
                            // If the "MESSAGE" extra is absent, the about text is left unchanged.
                            it.getStringExtra("MESSAGE")?.let {
                                    message -> updateAboutText(message)
                            }
                        }
                    }

                    // image picked from the device
                    1234 -> {
                        try {
                            // The `!!` throws on a null result Intent. The catch below hides the
                            // skeleton and logs it.
                            if(resultData!!.data!= null){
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The view is inflated with a null parent. Only a WeakReference is kept here, so after the
        // fragment manager drops the view, get() may return null.
        rootView = WeakReference(inflater.inflate(R.layout.profile_redesign, null))
        MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_menu_camera)


        // The `!!` throws if the "profileId" argument is missing. A blank value is allowed and
        // handled below.
        profileId = requireArguments().getString("profileId")!!
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        // A blank id, or the viewer's own id, opens the viewer's own profile. Profile-view and
        // screen analytics are logged only in that case.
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
        // requireActivity() throws if the fragment is not attached when the link is tapped.
        requireActivity().startActivity(intent)
    }

    override fun onDestroy() {
        // After dispose(), any disposable added to this composite is disposed immediately.
        // Subscriptions made after this point do not run.
        compositeDisposable.dispose()
        super.onDestroy()
    }



    /**
     * Formats the current time in the user's time zone, followed by the zone name when there is one.
     */
    fun getLocalTime(userResult: Result): String {
        // This stays "" and is what callers get when anything in the try throws. The inner
        // localTime shadows it.
        var localTime = ""
        try {
            val timeZoneOffsetInMS = userResult.timezoneOffset
            val symbols = DateFormatSymbols(Locale.getDefault())
            val ampmStrings = arrayOf("am", "pm")
            // Replaces the locale's AM/PM markers with lower-case "am"/"pm", so "hh:mma" prints
            // e.g. "02:20pm" rather than "02:20PM".
            symbols.amPmStrings = ampmStrings
            val df = SimpleDateFormat("hh:mma", Locale.ENGLISH) //eg: 02:20pm
            df.timeZone = TimeZone.getTimeZone(userResult.timezoneDetails.offset)
            df.dateFormatSymbols = symbols
            val currentTimeMS = Calendar.getInstance().timeInMillis
            // The `!!` throws when timezoneOffset is null. The catch then logs it and returns "".
            // The offset is added to the current instant, and the formatter also uses the zone
            // from timezoneDetails.offset, so both adjustments apply to the printed time.
            val localTime = df.format(Date(currentTimeMS + timeZoneOffsetInMS!!))

            // A non-blank zone name is appended in parentheses, e.g. "02:20pm (name)". Otherwise
            // only the time is returned.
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




    companion object {


        /**
         * @param source                      - source file to compress
         * @param needsDeleteSourceAfterUpload - whether the source file is deleted once compressed
         * @param compressFile                - compressed file that is uploaded as the cover image
         */
        private fun uploadCompressedCover(source: File, needsDeleteSourceAfterUpload: Boolean,
                                               context: ProfileFragmentNew, compressFile: File) {
            // The source is deleted before the upload starts, only when the flag asks for it.
            // compressFile must therefore be a separate file from source.
            if (source.exists() && needsDeleteSourceAfterUpload) {
                source.delete()
            }
            // The `!!` throws if uploadFileAttachmentViewModel has not been created yet.
            context.uploadFileAttachmentViewModel!!.getUploadResponseCoverImage(compressFile,SharedPreferencesManager.getPeopleId())

        }
    }

}
