package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.event.ActivityResultEvent
import com.oblalin.aurora.sfcore.bus.eventbus.other.ActivityResultEventBus
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.UploadFileAttachmentViewModel
import com.oblalin.aurora.sfcore.views.CircleImageView
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ProfileFragmentNew() : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {
    internal val balloonUtils = BalloonUtils()
    private var compositeDisposable = CompositeDisposable()
    internal var coverLayout: ConstraintLayout? = null
    internal var about_layout: LinearLayout? = null
    internal var btnFollow: android.widget.TextView? = null
    internal var call_email_message_layout: LinearLayout? = null
    var CAMERA_REQUEST = 2230
    internal var customFieldsAdapter: ProfileCustomFieldsAdapter? = null
    var contentVersionID: String = ""
    lateinit var destinationPath: String
    internal var rootView: WeakReference<View>? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var uploadFileAttachmentViewModel: UploadFileAttachmentViewModel? = null

    private fun showHideProgressbar(isShow: Boolean) {
        // The root view is weakly held, so this does nothing once that view is gone or has no
        // progress bar.
        val progressBarCenter = rootView?.get()?.findViewById<ProgressBar?>(R.id.progressBarCenter)
        if (progressBarCenter != null) {
            progressBarCenter.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }
    }

    internal var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    private var picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    private fun showReporties(reportiesList: MutableList<OrganizationChild>) {
        listofmembers?.removeAllViews()
        // At most eight avatars are drawn, however long the list is.
        var userCount = if(reportiesList.size <= 8) reportiesList.size else 8
        // The list is walked in reverse so that list item 0 is added last. It then draws on top of
        // the others at slot 0.
        for (user in reportiesList.subList(0, userCount).reversed()) {
            // The count is decremented before it is used, so eight reportees get slot indices 7
            // down to 0.
            userCount = userCount.dec()
            //Creating CircularImageView( userView)
            val userView = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(user.user.img, requireContext(), userView,picasso)
            val px = MyUtility.convertDpToPixel(50f)
            val params = FrameLayout.LayoutParams(px, px)
            // Each slot is shifted by four fifths of a width, so neighbours overlap by one fifth.
            // With px = 100 the step is 80, and slot 7 starts at 560 while slot 0 starts at 0.
            params.setMargins((px - (px / 5)) * (userCount), 0, 0, 0)
            userView.layoutParams = params
            userView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.white))
            userView.setBorderWidth(MyUtility.convertDpToPixel(4f))

            //Creating CircularImageView( borderView[Last(Which is below)])
            val borderView = CircleImageView(context)
            borderView.layoutParams = params
            borderView.setBorderColor(requireContext().resources.getColor(R.color.systemgrey6))
            borderView.setBorderWidth(MyUtility.convertDpToPixel(4f))
            borderView.background = requireContext().getDrawable(R.drawable.profile_pic_border)

            //Adding the Views
            listofmembers?.addView(borderView)
            listofmembers?.addView(userView)
            // This leaves the loop after slot 0 is filled, before the badge check below can run.
            if (userCount == 0) {
                break
            }
            // More than eight reportees: put a "more" badge over the first slot drawn
            if (reportiesList.size > 8 && userCount == 7) {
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
        if (MyUtility.isConnected()) {
            val map = WeakHashMap<String, String>()
            map["sfUserId"] = userResult.sfUserId
            // A tag of "follow" means the user is not yet followed, so this click follows. Any
            // other tag unfollows.
            if (btnFollow!!.tag.toString() == "follow") {
                map["action"] = "followUser"
                // The follow event is posted before the request is sent, so it does not wait for
                // the server reply.
                MyUtility.postPeopleFolowUnFollowEvent(true, profileId)
                profileFollowFavoriteViewModel!!.markFollowUnfollow(map)
            } else {
                map["action"] = "unFollowUser"
                MyUtility.postPeopleFolowUnFollowEvent(false, profileId)
                profileFollowFavoriteViewModel!!.markFollowUnfollow(map)
            }
        } else {
            // When offline, only the dialog is shown and no follow request is made.
            dialogUtil.offlineProfileNoInternet(activity, false)
        }
    }

    // Favorite / unfavorite icon click
    private fun onFavoriteClicked() {
        if (MyUtility.isConnected()) {
            val map = WeakHashMap<String, String>()
            map["peopleId"] = profileId
            // A tag of "enabled" means the person is already a favorite, so this click removes it.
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
        val fragment = AboutDetail_Fragment.newInstance(aboutTextView!!.text.toString())
        // The about text is stored before navigating, so the detail screen can read it back.
        SharedPreferencesManager.getInstance().saveUserAboutText(aboutTextView!!.text.toString())
        activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, fragment!!).addToBackStack("selfProfile").commit()
    }

    private fun onMobileClicked(userResult: Result, view: View) {
        if (MyUtility.isTablet()) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val transparentView = rootView?.get()?.findViewById<View>(R.id.transparent_view)
                // On tablets the row is scrolled into view first, so the balloon anchored to it
                // appears on screen. Without an activity nothing is shown.
                scrollToView(view)
                balloonUtils.profileCallEmailPhoneSkypeActions(fragmentActivity, "Mobile", userResult.mobile, this, view, transparentView)
            }
        } else {
            dialogUtil.profileCallEmailPhoneSkypeActions(activity, "Mobile", userResult.mobile)
        }
    }

    private fun onLandlineClicked(userResult: Result, view: View) {
        // The extension and its separator are appended only when a valid extension is present.
        // Otherwise the bare phone number is used.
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
                // Zoom and Skype both use the same videoCallUsername field.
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

    private var listofmembers: FrameLayout? = null

    override fun clickedLink(link: String, type: Int) {
        val uri = Uri.parse(link)
        val i = if(!link.startsWith("http://") && !link.startsWith("https://")) Intent(Intent.ACTION_VIEW, Uri.parse("http://$link"))
        else Intent(Intent.ACTION_VIEW, uri)
        activity!!.startActivity(i)
    }

    fun fileNotSupported() {
        Toast.makeText(activity, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show()
    }

    private fun subscribeActivityResult() {
        compositeDisposable.add(ActivityResultEventBus.getBusInstance().toObservable().subscribe(object : Consumer<ActivityResultEvent> {
            override fun accept(activityResultEvent: ActivityResultEvent) {
                // Events can arrive after this fragment is detached. They are dropped then,
                // because the handlers below need a context and views.
                if (!isAdded) return
                // An about-text change is applied here directly. Every other event is passed on as
                // an activity result.
                if (activityResultEvent.isAboutChanged()) {
                    updateAboutText(activityResultEvent.getAboutText())
                } else {
                    onActivityResult(activityResultEvent.getRequestCode(), activityResultEvent.getResultCode(), activityResultEvent.getData())
                }
            }
        }))
    }

    private fun updateAboutText(aboutText: String) {
        // Blank text hides the about view and relabels the edit action as "add". Non-blank text
        // shows it with an "edit" label.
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

    private fun showSkeletonLayout() {
        // The shimmer starts only while attached and after the skeleton view has been found.
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.VISIBLE
            skeletonLayout!!.showShimmer(true)
        }
    }

    // Called with the compressed cover image; optionally removes the source file before uploading
    private fun onCoverImageCompressed(sourceFile: File, deleteSource: Boolean, compressedFile: File) {
        // The source file is removed only when the caller asks for it and the file still exists.
        if (sourceFile.exists() && deleteSource) {
            sourceFile.delete()
        }
        // The spinner needs an attached activity, but the upload below starts either way.
        if (activity != null) {
            showHideProgressbar(true)
        }
        uploadFileAttachmentViewModel!!.getUploadResponseCoverImage(compressedFile)
    }
}
