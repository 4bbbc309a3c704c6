package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Profile screen filled from a UserInfo result. The view fields are nullable but setUserData
 * dereferences them with !!, so it must only run after they are bound, or it throws
 * NullPointerException.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface,
    ProfileSocialAdapter.ItemClick {

    private var rLayoutComplete: ScrollView? = null
    private var profileImageView: ImageView? = null
    private var profileLandlineButton: ImageView? = null
    private var profileMobileButton: ImageView? = null
    private var favoriteImageView: ImageView? = null
    private var profileCoverImageView: ImageView? = null
    private var call_email_message_layout: LinearLayout? = null
    private var profileVideoCallButtonZoom: ImageView? = null
    private var profileVideoCallButtonSkype: ImageView? = null
    private var profileEmailButton: ImageView? = null
    private var coverLayout: ConstraintLayout? = null
    private var btnFollow: TextView? = null
    private var followLayout: RelativeLayout? = null
    private var profilePicImageLayout: RelativeLayout? = null
    private var rootView: WeakReference<View>? = null
    private var profileCoverAddButtonView: ImageView? = null
    private var profilePicAddButton: ImageView? = null
    private var about_layout: LinearLayout? = null
    private var edit_about_layout: LinearLayout? = null
    private var aboutTextView: TextView? = null
    private var editAboutTextView: TextView? = null
    private var title: TextView? = null
    private var textViewTitle: TextView? = null

    private var textViewLocation: TextView? = null
    private var textViewDesignation: TextView? = null

    private var profileImageUrl: String? = null

    /**
     * Built once per fragment so profile and cover images load through the OkHttp client from
     * MyUtility.imageClient() instead of Picasso's default downloader.
     */
    private var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    /**
     * Defaults to true. It chooses between edit controls and favorite/follow controls. With no
     * cover image, it also decides whether the cover area stays visible.
     */
    private var isSelfProfile = true
    private val socialFieldsList = ArrayList<SocialModel>()
    private var userName = ""

    /**
     * Each call sets new click listeners, which replace earlier ones. Every listener captures this
     * call's result.
     */
    fun setUserData(userInfoResult: UserInfo) {
        rLayoutComplete!!.visibility = View.VISIBLE

        val result: Result = userInfoResult.result
        if (MyUtility.isValidString(result.peopleId)) {
            setProfileId(result.peopleId)
        }
        setProfileId(result.peopleId)
        userName = result.name ?: ""
        title!!.text = result.name
        setCustomFields(result)
        val coverImageUrlOriginal: String? = result.coverImageUrlOriginal
        // With a cover image, or on the user's own profile, the cover shows and the avatar is
        // pulled up 30dp to overlap it, with 12dp below. On another person's profile with no
        // cover, the cover is hidden and the avatar is pushed down 20dp instead.
        if (MyUtility.isValidString(coverImageUrlOriginal)) {
            coverLayout!!.visibility = View.VISIBLE
            profileCoverImageView!!.visibility = View.VISIBLE
            // The cast assumes the avatar layout's parent is a RelativeLayout. Any other parent
            // throws ClassCastException.
            val cfl = profilePicImageLayout!!.layoutParams as RelativeLayout.LayoutParams
            cfl.setMargins(
                0,
                MyUtility.convertDpToPixel(-30f),
                0,
                MyUtility.convertDpToPixel(12f)
            )
            // Assigning the params back is what applies the new margins to the layout.
            profilePicImageLayout!!.layoutParams = cfl
            profileCoverImageView!!.setOnClickListener {
                onCoverImageClick(coverImageUrlOriginal, this, it)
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

        // fit() waits until the view has been measured, and centerCrop() fills the cover area
        // without distortion.
        picasso!!.load(coverImageUrlOriginal).fit().centerCrop().into(profileCoverImageView)
        // The placeholder URL counts as having no picture. profileImageUrl stays unset and no
        // avatar click handler is attached.
        if (MyUtility.isValidString(result.profileImageUrlOriginal) && result.profileImageUrlOriginal != "http://placeholder.example") {
            profileImageUrl = result.profileImageUrlOriginal
            profileImageView!!.setOnClickListener {
                onProfileImageClick(result, this, it)
            }
        }

        MyUtility.setProfilePlaceHolder(result.profileImageUrlOriginal, requireContext(), profileImageView, picasso)
        if (result.isAppManager) {
            textViewDesignation!!.visibility = View.VISIBLE
            textViewDesignation!!
                .setText(getString(R.string.profile_role).uppercase(Locale.getDefault()))
        } else {
            textViewDesignation!!.visibility = View.GONE
        }

        textViewTitle!!.text = result.name

        // Example: title "Engineer", department "R&D", division "Apps", company "Co" and location
        // "Pune" give "Engineer - R&D\nApps - Co\nPune". The street address and location each add
        // a line of their own.
        var profileTitle = ""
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

        if (isSelfProfile) {
            favoriteImageView!!.visibility = View.GONE
            followLayout!!.visibility = View.GONE
            profilePicAddButton!!.visibility = View.VISIBLE
            profileCoverAddButtonView!!.visibility = View.VISIBLE
            // Editing "about" requires both the preference to allow it and a connection. Otherwise
            // aboutLastline may be hidden. rootView must still be referenced there, because
            // get()!! throws once it is cleared.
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

        // The tag keeps the favorite state on the view itself, next to the matching background.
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

        // This runs after the self/other block, so canFollow == false hides followLayout even on
        // another person's profile.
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
        // The listener is attached even while btnFollow is hidden.
        btnFollow!!.setOnClickListener {
            onFollowClick(result, this, it)
        }

        // The contact row is hidden only when mobile, phone, email and the IM list are all empty.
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

        // Posted through the activity. If the fragment is detached, activity is null and
        // onUserDataShown is skipped.
        activity?.runOnUiThread {
            onUserDataShown(this)
        }

        // The about section needs the display preference. When it is on, the section shows on the
        // user's own profile even when empty, so the user can add text. Other profiles show it
        // only when "about" has content. The edit label reads "edit" or "add" to match.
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

        favoriteImageView!!.setOnClickListener {
            onFavoriteClick(this, it)
        }

        edit_about_layout!!.setOnClickListener {
            onEditAboutClick(this, result, it)
        }

        profileMobileButton!!.setOnClickListener {
            onMobileClick(this, result, it)
        }

        profileLandlineButton!!.setOnClickListener {
            onLandlineClick(result, this, it)
        }

        // The email button uses a safe call here, so a missing email view is skipped rather than
        // throwing.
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

}
