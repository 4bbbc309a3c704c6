package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.views.cropper.CropImage
import com.oblalin.aurora.sfcore.views.cropper.CropImageView
import com.skydoves.balloon.ArrowOrientation
import java.io.File

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    private var skeletonLayout: ShimmerFrameLayout? = null
    private var favoriteImageView: ImageView? = null
    private var endorse_layout: LinearLayout? = null
    private var managerAndReports_layout: View? = null
    private var publishedContent_Layout: View? = null

    private fun editProfile() {
        // Offline, the edit menu is not shown and nothing tells the user why.
        if (!MyUtility.isConnected()) return

        if (MyUtility.isTablet()) {
            this.context?.let { context ->
                val editProfile = BalloonUtils().getEditProfile(context, this, ArrowOrientation.TOP)
                // The transparent overlay covers the screen while the balloon is open, so a tap
                // outside closes it.
                view?.findViewById<View>(R.id.transparent_view)!!.setOnClickListener { _ ->
                    if (editProfile.isShowing)
                        editProfile.dismiss()
                }
                // When the balloon is dismissed, the overlay is hidden again so it stops catching
                // taps.
                editProfile.setOnBalloonDismissListener {
                    view?.findViewById<View>(R.id.transparent_view)!!.visibility = View.GONE
                    FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                }
                val textView2 = editProfile.getContentView().findViewById<View>(R.id.text2) as TextView
                textView2.setOnClickListener { _ ->
                    editProfile.dismiss()
                    // Both options open the same square crop screen. They differ only in the last
                    // flag passed to start.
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
                // With no anchor button, the balloon is never shown and the overlay stays hidden.
                profilePicAddButton?.let { anchor ->
                    view?.findViewById<View>(R.id.transparent_view)!!.visibility = View.VISIBLE
                    editProfile.showAlignBottom(anchor)
                }

            }
        } else {
            // Phones get a dialog instead of an anchored balloon.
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

    private fun handleAPICall(response: NetworkResponse<*>?) {
        // Throws on a null response, and the cast throws when the request type is not a ProfileAPI
        // value. ProfileAPI values other than follow and favorite are ignored.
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

    private fun handleAPIErrorFavorite(response: APIErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("peopleId").toString()
        // The flag is true only when the failed action was "unFavoritePeople" (any case). A
        // missing action gives false, because equals on a null String? with a non-null argument
        // returns false. A missing peopleId turns into the text "null".
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("unFavoritePeople", true), userId)
    }

    private fun handleAPIErrorFollow(response: APIErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("sfUserId").toString()
        // Unlike the favorite path, the flag here is true when the failed action was "followUser"
        // (any case). A null action gives false, and a missing sfUserId becomes "null".
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("followUser", true), userId)
    }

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
            // The org chart is shown only for an active user with org chart data. Each section is
            // hidden when its own result is null.
            if (result.userInfoResult.result.isActive && result.orgChartResult != null) {
                setOrgChartData(result.orgChartResult)
            } else {
                managerAndReports_layout!!.visibility = View.GONE
            }
        } else noDataAvailable()
    }

    private fun handleHttpErrorFavorite(response: HttpErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("peopleId").toString()
        // The HTTP failure is handled the same way as the API error for favorites, so both failure
        // kinds post the same state.
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("unFavoritePeople", true), userId)
    }

    private fun handleHttpErrorFollow(response: HttpErrorResponse<*>) {
        val action = response.responseExtensions.get("action") as String?
        val userId = response.responseExtensions.get("sfUserId").toString()
        // The HTTP failure is handled the same way as the API error for follows.
        MyUtility.postPeopleFavoriteUnfavorite(action.equals("followUser", true), userId)
    }

    private fun handlePeopleFavoriteUnfavorite(isFollow: Boolean) {
        if (isFollow) {
            // The tag records the current state on the view, using "enabled" or "disabled".
            favoriteImageView!!.tag = "enabled"
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
        } else {
            favoriteImageView!!.tag = "disabled"
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }
    }

    private fun handleProfileFavoriteAPIResult(response: NetworkResponse<*>) {
        // Network callbacks can arrive after the fragment has been detached. Going on from here
        // would touch context and views that are gone.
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

    private fun handleProfileFollowUnfollowAPIResult(response: NetworkResponse<*>) {
        // Same guard as for favorites: results that arrive after detach are dropped.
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

    private fun hideSkeletonLayout() {
        // The shimmer is touched only while the fragment is attached and the skeleton exists.
        if (skeletonLayout != null && isAdded) {
            skeletonLayout?.visibility = View.GONE
            skeletonLayout?.hideShimmer()
        }

    }

    private fun editCoverImage() {
               if (MyUtility.isTablet()) {
            // On tablets, if the fragment has no context, nothing happens.
            this.context?.let { context ->
                val editProfile = BalloonUtils().getEditCoverImageLayout(context, this, ArrowOrientation.TOP)
                view?.findViewById<View>(R.id.transparent_view)?.setOnClickListener { _ ->
                    if (editProfile.isShowing)
                        editProfile.dismiss()
                }
                editProfile.setOnBalloonDismissListener {
                    view?.findViewById<View>(R.id.transparent_view)?.setVisibility(View.GONE)
                    FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                }
                val textView2 = editProfile.getContentView().findViewById<TextView>(R.id.text2)
                textView2.setOnClickListener { _ ->
                    editProfile.dismiss()
                    // If activity is null, the safe call gives null, which is not
                    // PERMISSION_GRANTED, so the code asks for permissions instead of opening the
                    // camera. Camera capture needs both CAMERA and READ_EXTERNAL_STORAGE.
                    if (activity?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || activity?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                        editProfile.dismiss()
                    } else {
                        var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The file and its URI are stored in fields so the result handler can find
                        // the captured image. A millisecond timestamp name such as
                        // "1700000000000.png" keeps captures from overwriting one another.
                        fileCover = File(activity?.externalCacheDir, "${System.currentTimeMillis()}.png")
                        // The authority is the package name plus ".provider", for example
                        // "com.example.app.provider". It has to match the FileProvider authority
                        // declared by the app, or getUriForFile throws.
                        fileCoverUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileCover)
                        // Tells the camera app to write the full image to this URI instead of
                        // returning only a thumbnail.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                        startActivityForResult(intent, CAMERA_REQUEST)
                        editProfile.dismiss()
                    }

                }

                val textView3 = editProfile.getContentView().findViewById<TextView>(R.id.text3)
                textView3.setOnClickListener { _ ->
                    editProfile.dismiss()
                    // Picking from the gallery needs only READ_EXTERNAL_STORAGE, so it uses its
                    // own request code, 101.
                    if (activity!!.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 101)
                        editProfile.dismiss()
                    } else {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                        intent.action = Intent.ACTION_GET_CONTENT
                        fileCover = File(activity!!.externalCacheDir, "${System.currentTimeMillis()}.png")
                        fileCoverUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileCover)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                        // Lets the chosen app read the FileProvider URI passed in EXTRA_OUTPUT.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Request code 1234 marks a gallery pick, so the result handler can tell
                        // it apart from CAMERA_REQUEST.
                        startActivityForResult(
                            Intent.createChooser(
                                intent,
                                resources.getString(R.string.chooser_title_selectpicture)
                            ),
                            1234
                        )
                        editProfile.dismiss()
                    }

                }

            }
        } else {
            // On phones, each option dismisses the dialog first and then either asks for
            // permissions or starts the chosen picker.
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.editcoverimagelayout_dialog)
            dialog.findViewById<TextView>(R.id.text2).setOnClickListener {
                dialog.dismiss()
                if (activity!!.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || activity!!.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                    dialog.dismiss()
                } else {
                    var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fileCover = File(activity!!.externalCacheDir, "${System.currentTimeMillis()}.png")
                    // Uses the same authority and cache file scheme as the tablet path.
                    fileCoverUri = FileProvider.getUriForFile(context!!, context!!.applicationContext.packageName + ".provider", fileCover)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                    startActivityForResult(intent, CAMERA_REQUEST)
                    dialog.dismiss()
                }

            }
            dialog.findViewById<TextView>(R.id.text3).setOnClickListener {
                dialog.dismiss()
                if (activity!!.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 101)
                    dialog.dismiss()
                } else {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    intent.action = Intent.ACTION_GET_CONTENT
                    fileCover = File(activity!!.externalCacheDir, "${System.currentTimeMillis()}.png")
                    // Uses the same authority and file scheme as the tablet gallery path.
                    fileCoverUri = FileProvider.getUriForFile(context!!, context!!.applicationContext.packageName + ".provider", fileCover)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityForResult(
                            Intent.createChooser(
                                    intent,
                                    resources.getString(R.string.chooser_title_selectpicture)
                            ),
                            1234
                    )
                    dialog.dismiss()
                }

            }
            dialog.findViewById<TextView>(R.id.cancel_action).setOnClickListener { dialog.dismiss() }
        }
    }

}
