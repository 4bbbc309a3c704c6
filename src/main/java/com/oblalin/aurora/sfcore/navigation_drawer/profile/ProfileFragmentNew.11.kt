package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.compressor.ImageCompressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Comparator

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface {

    lateinit var profileId: String

    var sfUserId = ""
    var userName = ""
    private var picasso: Picasso? = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()


    private var profileCoverImageView: ImageView? = null

    internal var viewInOrgChartTextView: TextView? = null
    internal var viewOrgChart_layout: LinearLayout? = null


    fun uploadFileWithRequiredCompression(sourceFile: File?, isProfileImageUpdate: Boolean) {
        // The picked file is shown in the cover view right away, before compression ends. RGB_565
        // takes 2 bytes per pixel instead of 4, so a 1000x1000 image needs about 2 MB rather than
        // 4 MB.
        picasso!!.load("file://" + sourceFile!!.absolutePath).config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop().into(profileCoverImageView)
        // The extension stands in for the type, so "photo.jpg" gives "jpg".
        val mimeType = sourceFile.extension
        // The timestamp gives each compressed output its own name in the external cache. It always
        // ends in .png, whatever the source type.
        destinationPath = File(activity!!.externalCacheDir,
                System.currentTimeMillis().toString() + ".png").absolutePath
        ImageCompressor().compressToFileAsFlowable(sourceFile, mimeType, destinationPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                uploadFileWithRequiredCompressionLambda52(sourceFile, isProfileImageUpdate, this, it)
                },{})
    }



    // Loads the cached profile from the local database and shows it, or the "no data" view if none is found.
    inner class ProfileInOffline : AsyncTask<String, Void, People>() {

        override fun doInBackground(vararg params: String?): People? {
            // The form of profileId decides whether the row is found by user id or by people id.
            // The id used is the first argument.
            return if (MyUtility.isSfUserId(profileId))
                DatabaseManager_room.getInstance()?.getpeopleOfflineByUserId(params[0])
            else
                DatabaseManager_room.getInstance()?.getpeopleOfflineById(params[0])
        }

        override fun onPostExecute(result: People?) {
            // A cached row without a name counts as no data.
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
                // A fresh permissions object is needed before isAppManager is set below. It is the
                // only permission restored from cache.
                profileResult.permissions = com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.Permissions()
                profileResult.coverImageFile = result.coverImageFile
                profileResult.segmentId = result.segmentId
                profileResult.videoCallUsername = result.videoCallUsername
                profileResult.videoCallProvider = result.videoCallProvider
                profileResult.permissions.isAppManager = result.isAppManager
                profileResult.about = result.about
                if (MyUtility.isValidString(result.mediumPhotoUrl))
                    profileResult.profileImageUrl = result.mediumPhotoUrl
                profileResult.isActive = result.isActivated

                val mergedUserInfoResult = MergedUserInfoResult()
                val userInfoResult = UserInfo()
                userInfoResult.result = profileResult
                mergedUserInfoResult.userInfoResult = userInfoResult
                // The cached row is wrapped in the same shape as a network reply, so the one
                // rendering path serves both.
                handleHTTPSuccess(mergedUserInfoResult)
            } else {
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
            }
            super.onPostExecute(result)
            // The skeleton is hidden whether or not cached data was found.
            hideSkeletonLayout()
        }

    }


    // Orders endorsements by descending count.
    class CustomComparator : Comparator<com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result> {
        override fun compare(o1: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result,
                             o2: com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result): Int {
            // Higher counts sort first: counts 3 and 7 order the 7 entry before the 3 entry.
            return o2.count!!.toInt() - o1.count!!.toInt()
        }
    }

    companion object {
        fun newInstance(profileId: String): ProfileFragmentNew {
            val fragment = ProfileFragmentNew()
            // The "profileId" key is always present. An invalid id is stored as an empty string.
            fragment.arguments = Bundle()
            if (MyUtility.isValidString(profileId))
                fragment.arguments!!.putString("profileId", profileId)
            else
                fragment.arguments!!.putString("profileId", "")
            return fragment
        }
    }
}
