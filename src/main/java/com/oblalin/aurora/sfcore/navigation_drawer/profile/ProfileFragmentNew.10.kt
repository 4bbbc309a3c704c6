package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Profile screen for one person. isSelfProfile decides between the owner's view (edit buttons, no
 * follow or favourite) and the view of someone else's profile.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {
    private var rootView: WeakReference<View>? = null
    private var isSelfProfile = true

    private var rLayoutComplete: ScrollView? = null
    private var profileImageView: ImageView? = null
    private var textViewDesignation: TextView? = null
    private var textViewLocation: TextView? = null
    private var textViewTitle: TextView? = null

    private var btnFollow: TextView? = null

    private var call_email_message_layout: LinearLayout? = null
    private var profileMobileButton: ImageView? = null
    private var profileLandlineButton: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var about_layout: LinearLayout? = null
    private var edit_about_layout: LinearLayout? = null
    private var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    var sfUserId: String = ""
        private set

    private var profileCoverImageView: ImageView? = null
    private var profileCoverAddButtonView: ImageView? = null
    private var profilePicAddButton: ImageView? = null
    private var favoriteImageView: ImageView? = null

    private var title: TextView? = null
    private var coverLayout: ConstraintLayout? = null
    private var profilePicImageLayout: RelativeLayout? = null

    /**
     * Image requests go through the OkHttp client from MyUtility.imageClient() instead of
     * Picasso's default downloader.
     */
    private var picasso: Picasso? = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    private var userName: String = ""

    private var followLayout: RelativeLayout? = null
    private var contentVersionID: String = ""

    // Fills the profile screen from the user's info and wires its click listeners.
    fun setUserData(userInfoResult: UserInfo) {
        // Requires the views to be bound before this is called, since every view field is
        // dereferenced with !! and would throw otherwise.
        rLayoutComplete!!.visibility = View.VISIBLE
        val userResult = userInfoResult.result
        // An invalid sfUserId leaves the previous value in place, and the favourite toggle sends
        // whatever value is held.
        if (MyUtility.isValidString(userResult.sfUserId)) {
            sfUserId = userResult.sfUserId!!
        }

        // Throws if peopleId is null. profileId is captured by the cover, image, follow and
        // unfollow listeners below.
        profileId = userResult.peopleId!!
        userName = userResult.name ?: ""
        title!!.text = userResult.name
        setCustomFields(userResult)

        // When the cover file has a valid id, its thumbnail URL replaces coverImageUrl, and the
        // cover click listener uses that replaced value.
        var coverImageUrl = userResult.coverImageUrl
        if (userResult.coverImageFile != null && MyUtility.isValidString(userResult.coverImageFile?.id)) {
            contentVersionID = userResult.coverImageFile?.id!!
            coverImageUrl = MyUtility.sitethumbnailImageUrl(contentVersionID)
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            // The -30dp top margin pulls the profile picture up over the cover. Without a cover,
            // the other-user branch uses +20dp so the picture sits below the header.
            params.setMargins(0, MyUtility.convertDpToPixel(-30f), 0, MyUtility.convertDpToPixel(12f))
            profilePicImageLayout!!.layoutParams = params
            profileCoverImageView!!.setOnClickListener {
                GlobalGsonJsonUtility.setFilesOfPhotos(Files())
                BaseActivity.myPeoplePermissionsList.clear()
                if (isSelfProfile) {
                    MyUtility.showCoverImage(parentFragmentManager, coverImageUrl, "/sitethumbnail", "ProfileFragmentNew", "Profile", contentVersionID, profileId, "People", false)
                } else {
                    MyUtility.showCoverImage(parentFragmentManager, coverImageUrl, "/sitethumbnail", "ProfileFragmentNew", "Profile", contentVersionID, profileId, "People", false)
                }
            }

        } else if (!isSelfProfile) {
            coverLayout!!.visibility = View.GONE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, MyUtility.convertDpToPixel(20f), 0, MyUtility.convertDpToPixel(11f))
            profilePicImageLayout!!.layoutParams = params

        } else {
            // The owner sees the cover area even without a cover file, so the add-cover button
            // stays reachable.
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            val params = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, MyUtility.convertDpToPixel(-30f), 0, MyUtility.convertDpToPixel(12f))
            profilePicImageLayout!!.layoutParams = params
        }
        // Runs in all three branches, including when coverLayout is GONE. RGB_565 uses 2 bytes per
        // pixel instead of 4.
        picasso!!
                .load(coverImageUrl)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(profileCoverImageView)
        // The viewer listener is attached only for a valid URL other than this fixed value. The
        // placeholder call after the block runs in every case.
        if (MyUtility.isValidString(userResult.profileImageUrl) && userResult.profileImageUrl != "http://company.example") {
            profileImageView!!.setOnClickListener {
                // The viewer reads the file details from the shared object in
                // GlobalGsonJsonUtility, so they are filled in before showImage. The URL list is
                // passed empty.
                GlobalGsonJsonUtility.getFiles().downloadurl = userResult.profileImageUrl
                GlobalGsonJsonUtility.getFiles().pageId = profileId
                GlobalGsonJsonUtility.getFiles().pageName = "People"
                GlobalGsonJsonUtility.getFiles().title = ""
                GlobalGsonJsonUtility.getFiles().type = "image"
                GlobalGsonJsonUtility.getFiles().contentVersionId = ""
                GlobalGsonJsonUtility.getFiles().contentDocumentId = profileId
                val listOfUrlPost = ArrayList<String>()
                BaseActivity.myPeoplePermissionsList.clear()
                if (isSelfProfile) {
                    // Own profiles are hosted by ActivityPeopleProfile and others by
                    // ActivityPeopleProfileSub, so each branch passes that host's adapter.
                    MyUtility.showImage(activity, listOfUrlPost, 0, parentFragmentManager, activity, ActivityPeopleProfile.recyclerViewAdapterPost, "", "", "ProfileFragmentNew")
                } else {
                    MyUtility.showImage(activity, listOfUrlPost, 0, parentFragmentManager, activity, ActivityPeopleProfileSub.recyclerViewAdapterPost, "", "", "ProfileFragmentNew")
                }
            }
        }
        MyUtility.setProfilePlaceHolder(userResult.profileImageUrl, requireContext(), profileImageView, picasso)


        if (userResult.permissions.isAppManager) {
            textViewDesignation!!.visibility = View.VISIBLE
            textViewDesignation!!.text = getString(R.string.profile_role).uppercase(Locale.getDefault())
        } else {
            textViewDesignation!!.visibility = View.GONE
        }
        textViewTitle!!.text = userResult.name
        // "Engineer" and "Sales" give "Engineer - Sales". With only one of the two, that one is
        // used, and department wins if both ifs matched.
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
        // Division comes before company, e.g. "Ops - X", on its own line. With no title or
        // department, the text starts with a line break.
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

        // Non-empty as soon as any one part was added above.
        if (MyUtility.isValidString(location)) {
            textViewLocation!!.visibility = View.VISIBLE
            textViewLocation!!.text = location
        } else {
            textViewLocation!!.visibility = View.GONE
        }

        if (isSelfProfile) {
            favoriteImageView!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
            profilePicAddButton!!.visibility = View.VISIBLE
            profileCoverAddButtonView!!.visibility = View.VISIBLE
            // Editing is offered only when the setting allows it and the device is online.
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
        // The tag string is the favourite state: the click listener reads "enabled"/"disabled"
        // rather than userResult.isFavorited.
        if (userResult.isFavorited) {
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else {
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }

        // When following isn't allowed, followLayout is hidden even on another person's profile,
        // overriding the visibility set above.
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

        btnFollow!!.setOnClickListener {
            if (userResult.isFollowing) {
                callUnfollow(profileId, "User", "Profile", userResult.name)
            } else {
                callfollow(profileId, "User", "Profile", userResult.name)
            }
        }

        // The contact row shows if any one field is valid. Each button is then shown or hidden on
        // its own.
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
            // A video button needs both provider and username. The provider must match "zoom" or
            // "skype" exactly, case included; any other value hides both buttons.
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


        // On the owner's profile the section shows even with an empty about text, and the label
        // becomes "add" instead of "edit".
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

        // The icon and tag flip before the request is sent, so the UI does not wait for the
        // server.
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
        // This layout is visible only on the owner's profile, whose host is ActivityPeopleProfile;
        // any other host would fail this cast.
        edit_about_layout!!.setOnClickListener {
            (activity as ActivityPeopleProfile).callFragment2EditAbout()
        }

        profileMobileButton!!.setOnClickListener {
            // Without CALL_PHONE this tap only asks for the permission (request code 2). The
            // number sheet is not opened on the same tap.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 2)
            } else {
                val bottomSheetFragment = PeopleProfilePopupFragment(userResult.mobile)
                bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
            }
        }

        profileLandlineButton!!.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 2)
            } else {
                val bottomSheetFragment = PeopleProfilePopupFragment(userResult.phone)
                bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
            }
        }

        profileEmailButton?.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(userResult.email))
            intent.type = "text/html"
            // Restricting the intent to this package means only that mail app can receive it.
            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        }
        profileVideoCallButtonZoom!!.setOnClickListener {
            // The username is used as the meeting id in the join URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://zoom.us/j/${userResult.videoCallUsername}"))
            startActivity(intent)
        }
        profileVideoCallButtonSkype!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("skype://${userResult.videoCallUsername}"))
            startActivity(intent)
        }

    }

    /**
     * Filled from peopleId in setUserData. It stays empty until then.
     */
    var profileId = ""
}
