package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.core.content.FileProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.views.cropper.CropImage
import com.oblalin.aurora.zeus.views.cropper.CropImageView
import com.skydoves.balloon.ArrowOrientation
import java.io.File
import java.lang.ref.WeakReference

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface,
    ProfileSocialAdapter.ItemClick {
    // GENERAL VARIABLES
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var rootView: WeakReference<View>? = null

    private var endorse_layout: LinearLayout? = null
    private var publishedContent_Layout: View? = null
    private var managerAndReports_layout: View? = null
    private var favoriteImageView: ImageView? = null

    /**
     * This is a no-op once the fragment is detached or before the skeleton is bound.
     */
    private fun hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.hideShimmer()
        }
    }

    /**
     * Nothing happens when offline. Tablets get a balloon over a transparent overlay; phones get a
     * plain dialog with the same two photo options.
     */
    private fun editProfile() {
        if (MyUtility.isConnected()) {
            if (MyUtility.isTablet()) {
                val context = context
                context?.let { ctx ->
                    val balloon =
                        BalloonUtils().getEditProfile(ctx, this, ArrowOrientation.TOP)
                    // The overlay catches taps outside the balloon and dismisses it.
                    view?.findViewById<View>(R.id.transparent_view)!!
                        .setOnClickListener {
                            if (balloon.isShowing) {
                                balloon.dismiss()
                            }
                        }

                    // Every dismissal hides the overlay and logs the cancel analytics event.
                    balloon.setOnBalloonDismissListener {
                        view?.findViewById<View>(R.id.transparent_view)!!.visibility =
                            View.GONE /*Dismiss the transparent_view*/
                        FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                    }

                    val selectPhotoTextView = balloon.getContentView().findViewById<TextView>(R.id.text2)
                    selectPhotoTextView.setOnClickListener {
                        balloon.dismiss()
                        val pfn = this
                        // Both options use the same square (1:1) rectangular crop. The last
                        // start() argument is true for the text2 option and false for the text3
                        // option.
                        CropImage.activity()
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMultiTouchEnabled(true)
                                .setAspectRatio(1, 1)
                                .start(ctx, pfn,true)
                    }
                    val takePhotoTextView = balloon.getContentView().findViewById<TextView>(R.id.text3)
                    takePhotoTextView.setOnClickListener {
                        balloon.dismiss()
                        val pfn = this
                        CropImage.activity()
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMultiTouchEnabled(true)
                                .setAspectRatio(1,1)
                                .start(ctx, pfn,false)
                    }

                    val profilePicEditIcon = this.profilePicAddButton
                    // The overlay is shown before the balloon call. If profilePicAddButton is
                    // null, neither the overlay nor the balloon appears.
                    profilePicEditIcon?.let {
                        view?.findViewById<View>(R.id.transparent_view)!!.visibility =
                            View.VISIBLE

                        /*Show the transparent View on edit dialog show*/
                        balloon.showAlignBottom(profilePicEditIcon)
                    }
                }
            } else {
                // The phone dialog uses the same text2 and text3 option ids as the tablet balloon.
                // cancel_action only closes it.
                val alertDialog = Dialog(requireContext())
                alertDialog.setContentView(R.layout.profile_dialog)

                val selectPhotoTextView = alertDialog.findViewById<TextView>(R.id.text2)
                selectPhotoTextView.setOnClickListener {
                    alertDialog.dismiss()
                    val pfn = this
                    CropImage.activity()
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .setAspectRatio(1, 1)
                        .start(requireContext(), pfn,true)
                }
                val takePhotoTextView = alertDialog.findViewById<TextView>(R.id.text3)
                takePhotoTextView.setOnClickListener {
                    alertDialog.dismiss()
                    val pfn = this
                    CropImage.activity()
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMultiTouchEnabled(true)
                            .setAspectRatio(1,1)
                            .start(requireContext(), pfn,false)
                }
                val cancel = alertDialog.findViewById<TextView>(R.id.cancel_action)
                cancel.setOnClickListener { alertDialog.dismiss() }
                alertDialog.show()
            }
        }
    }


    /**
     * The dialog is dismissed before the permission check, so it closes whether or not the picker
     * opens.
     */
    private fun editCoverImageDialogGallery(
        alertDialog: Dialog,
        profileFragmentNew: ProfileFragmentNew,
        view: View?
    ) { // Gallery Click.
        alertDialog.dismiss()
        // Without read permission the picker is not opened on this call. Only the permission
        // request, with code 101, is made.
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
            // The timestamp name gives each pick its own file in the external cache. For example,
            // 1700000000000.png.
            profileFragmentNew.fileCover = File(
                profileFragmentNew.requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".png"
            )
            // The authority is "<packageName>.provider", so it must match the FileProvider
            // declared for this app, or getUriForFile throws.
            profileFragmentNew.fileCoverUri = FileProvider.getUriForFile(
                profileFragmentNew.requireContext(),
                profileFragmentNew.requireContext().applicationContext.packageName + ".provider",
                profileFragmentNew.fileCover
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, profileFragmentNew.fileCoverUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The picker result comes back under request code 1234 to this fragment.
            profileFragmentNew.startActivityForResult(
                Intent.createChooser(
                    intent,
                    profileFragmentNew.resources.getString(R.string.chooser_title_selectpicture)
                ), 1234
            )

            alertDialog.dismiss()
        }
    }

    private fun editCoverImageDialogCamera(
        alertDialog: Dialog,
        profileFragmentNew: ProfileFragmentNew,
        view: View?
    ) { // Camera Click.
        alertDialog.dismiss()
        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both
        // are requested together with code 100 and no capture starts.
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
            // EXTRA_OUTPUT makes the camera app write the image to fileCoverUri rather than return
            // it in the result intent.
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

    private fun editCoverImageDialogCancel(alertDialog: Dialog, view: View?) { // Cancel Click.
        alertDialog.dismiss()
    }

    /**
     * This is the balloon counterpart of the dialog gallery path. The FileProvider URI is built
     * from the passed context rather than the fragment's.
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
     * A null response throws here. A requestType that is not an APICallType.ProfileAPI throws
     * ClassCastException. Only favorite and follow results are handled; other ProfileAPI values
     * are ignored.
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
     * Results that arrive after the fragment is detached are dropped. Success needs no action
     * here; only the two error kinds are forwarded.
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
     * When there is no userInfoResult, the whole profile is replaced by the no-data view.
     * Otherwise each later section is hidden on its own when its part of the merged result is
     * null.
     */
    private fun handleHTTPSuccess(result: MergedUserInfoResult) {
        if (result.userInfoResult != null) {
            // rootView holds only a weak reference, so the fragment view must still be alive when
            // this runs, or get() returns null and this throws.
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
     * A failed follow request posts true only when the action extension equals "followUser",
     * ignoring case. A missing action gives false, because a null receiver of equals is unequal to
     * a non-null string.
     */
    private fun handleAPIErrorFollow(response: APIErrorResponse<*>) {
        // If the "peopleId" extension is absent, toString() on the null lookup yields the text
        // "null", and that is what gets posted.
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("followUser", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    /**
     * Same as the follow handler, but the posted flag is true only when the action equals
     * "unFavoritePeople", ignoring case.
     */
    private fun handleAPIErrorFavorite(response: APIErrorResponse<*>) {
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("unFavoritePeople", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    private fun handleHttpErrorFollow(response: HttpErrorResponse<*>) {
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("followUser", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    private fun handleHttpErrorFavorite(response: HttpErrorResponse<*>) {
        val peopleid = response.responseExtensions["peopleId"].toString()
        val action = response.responseExtensions["action"] as String?
        val action_status = action.equals("unFavoritePeople", true)
        MyUtility.postPeopleFavoriteUnfavorite(action_status, peopleid)
    }

    /**
     * The tag records the current favorite state on the view as "enabled" or "disabled".
     * favoriteImageView must be set before this runs.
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

}
