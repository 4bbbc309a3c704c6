package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.eventbus.other.ActivityResultEventBus
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.CircleImageView
import java.util.ArrayList
import java.util.WeakHashMap

import io.reactivex.disposables.CompositeDisposable

/**
 * Profile screen that also handles link taps in the about text and taps on social items.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {

    internal var aboutTextView: TextView? = null

    private var editAboutTextView: TextView? = null

    private var listofmembers: FrameLayout? = null

    private var profileImageUrl: String? = null

    private var profileImageView: ImageView? = null

    private var skeletonLayout: ShimmerFrameLayout? = null

    private var picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    private val socialFieldsList = ArrayList<SocialModel>()

    private var compositeDisposable = CompositeDisposable()

    private fun onFollowClick(userResult: Result, profileFragmentNew: ProfileFragmentNew, view: View?) {
        if (MyUtility.isConnected()) {
            val followFav = WeakHashMap<String?, String?>()
            followFav["peopleId"] = userResult.peopleId
            // The button tag holds the current state. "follow" means not yet following, so the
            // request asks to follow; any other tag sends an unfollow. The event is posted before
            // the view model request.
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
            // Without a connection, no request or event is sent and only the offline dialog is
            // shown.
            profileFragmentNew.dialogUtil.offlineProfileNoInternet(profileFragmentNew.getActivity(), false)
        }
    }

    private fun updateSocialFieldsVisibility(profileFragmentNew: ProfileFragmentNew) {
        // The adapter is refreshed in both cases, so an emptied list also clears its rows.
        if (!profileFragmentNew.socialFieldsList.isEmpty()) {
            profileFragmentNew.socialFieldsLayout!!.visibility = View.VISIBLE
        } else {
            profileFragmentNew.socialFieldsLayout!!.visibility = View.GONE
        }
        profileFragmentNew.socialAdapter.notifyDataSetChanged()
    }

    private fun onFavoriteClick(profileFragmentNew: ProfileFragmentNew, view: View?) {
        if (MyUtility.isConnected()) {
            val followFav = WeakHashMap<String?, String?>()
            followFav["peopleId"] = profileFragmentNew.profileId
            // An "enabled" tag means the person is already a favorite, so the request removes it.
            // Any other tag adds it.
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

    private fun onAboutClick(profileFragmentNew: ProfileFragmentNew, userResult: Result, view: View?) {
        // The editor is seeded with the text currently shown, not a fresh server value. The same
        // text is saved to preferences before the fragment is swapped in.
        val aboutDetailFragment: BaseFragment? = AboutDetail_Fragment.newInstance(profileFragmentNew.aboutTextView!!.getText().toString(), userResult.timezoneDetails.id.toString(), userResult.firstName, userResult.lastName, userResult.language.id.toString())
        val sharedPreferencesManager = SharedPreferencesManager.getInstance()
        sharedPreferencesManager.saveUserAboutText(profileFragmentNew.aboutTextView!!.getText().toString())
        profileFragmentNew.requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, aboutDetailFragment!!).addToBackStack("selfProfile").commit()
    }

    private fun onMobileClick(profileFragmentNew: ProfileFragmentNew, view: Result, view1: View?) {
        // Tablets show a balloon anchored to the tapped view after scrolling it into view, with
        // the transparent overlay passed along. Phones get a dialog instead. If the fragment has
        // no activity, the tablet path does nothing. The landline, email, Zoom and Skype handlers
        // follow the same split.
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

    private fun onLandlineClick(result: Result, profileFragmentNew: ProfileFragmentNew, view: View?) {
        val landLineNumber: String
        // A valid extension is joined after the number with the localized separator: the number,
        // then the separator, then e.g. "12". Otherwise the bare number is used.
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
    private fun showReporties(reportiesList: kotlin.collections.MutableList<OrganizationChild>) {
        // Clears views from an earlier call so redrawing the row does not stack avatars.
        if (listofmembers != null) {
            listofmembers!!.removeAllViews()
        }
        // Caps the row at eight slots. With 12 reports, index starts at 8 and only the first eight
        // are drawn. With an empty list, nothing is added after the clear.
        var index = if (reportiesList.size <= 8) reportiesList.size else 8
        // Walks the slots from the highest index down. Each later, further-left avatar is added
        // after the one to its right, so it draws over that one's edge in the FrameLayout.
        for (child in reportiesList.subList(0, index).reversed()) {
            --index

            val circleImageView = CircleImageView(getContext())
            MyUtility.setProfilePlaceHolder(child.user.img, requireContext(), circleImageView, picasso)
            val marginInDp = MyUtility.convertDpToPixel(50.0f)
            val layoutParams = FrameLayout.LayoutParams(marginInDp, marginInDp)
            // Each slot is shifted by four fifths of the avatar width, so neighbours overlap by
            // one fifth. If 50dp converts to 150px, the step is 150 - 30 = 120px and slot 7 starts
            // at 840px. The fifth uses integer division.
            layoutParams.setMargins((marginInDp - marginInDp / 5) * index, 0, 0, 0)
            circleImageView.setLayoutParams(layoutParams)
            circleImageView.setBorderColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white))
            circleImageView.setBorderWidth(MyUtility.convertDpToPixel(4.0f))


            // A second circle with the grey border and the border drawable as background shares
            // the same layout params. It is added first, so it sits underneath the photo circle.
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
            // Only the first pass can reach index 7, and only when there are more than eight
            // reports. The badge is added after the eighth avatar, so it covers it.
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
        // Skipped when the fragment is not added or the layout is null.
        if (skeletonLayout != null && isAdded()) {
            skeletonLayout!!.setVisibility(View.VISIBLE)
            skeletonLayout!!.showShimmer(true)
        }

    }

    private fun subscribeActivityResult() {
        // The subscription goes into compositeDisposable so it can be disposed with the others.
        // Events that arrive while the fragment is not added are dropped.
        compositeDisposable.add(ActivityResultEventBus.getBusInstance().toObservable().subscribe { activityResultEvent ->
            if (isAdded()) {
                // An about change updates the text in place. Every other event is passed to
                // onActivityResult with its request code, result code and data.
                if (activityResultEvent != null && activityResultEvent.isAboutChanged) {
                    val aboutText = activityResultEvent.aboutText
                    updateAboutText(aboutText)
                } else {
                    onActivityResult(activityResultEvent.requestCode, activityResultEvent.resultCode, activityResultEvent.data)
                }
            }
        })
    }

    private fun updateAboutText(aboutuserText: String) {
        // An invalid or empty text hides the about view and switches the edit label to the add
        // wording.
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
     * The URL is stored first, so it is kept even if loading then throws. Any exception, such as
     * requireContext() on a detached fragment, is logged and swallowed.
     */
    private fun updateUserProfilePic(imageUrl: String?) {
        try {
            profileImageUrl = imageUrl
            MyUtility.setProfilePlaceHolder(imageUrl, requireContext(), profileImageView, picasso)
            // The host activity is matched by its local class name, and its imgprofile view gets
            // the same picture. In any other host, only the fragment's own image changes.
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


}
