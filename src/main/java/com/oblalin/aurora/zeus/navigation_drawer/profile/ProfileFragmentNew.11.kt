package com.oblalin.aurora.zeus.navigation_drawer.profile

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Permissions
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.Result
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.compressor.ImageCompressor
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import java.io.File
import java.util.Comparator
import io.reactivex.disposables.CompositeDisposable

class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextView.LinksClickInterface, ProfileSocialAdapter.ItemClick {
    private var profileCoverImageView: ImageView? = null
    lateinit var profileId: String

    private var getPeopleData: GetPeopleData? = null
    private var picasso: Picasso? = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    internal var viewInOrgChartTextView: TextView? = null
    internal var viewOrgChart_layout: LinearLayout? = null
    var zoomUrl = ""
    var userName = ""
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    lateinit var destinationPath: String

    fun uploadFileWithRequiredCompression(itemFile: File?, required: Boolean) {
        // The chosen file is shown as the cover at once, before compression and upload finish.
        picasso!!.load("file://" + itemFile!!.absolutePath).config(Bitmap.Config.RGB_565).fit().centerCrop().into(profileCoverImageView)
        val extension = itemFile.extension
        // The timestamp makes every compression write a new file rather than reuse an earlier one.
        destinationPath = File(requireActivity().externalCacheDir, System.currentTimeMillis().toString() + ".png").absolutePath
        compositeDisposable.add(ImageCompressor().compressToFileAsFlowable(itemFile, extension, destinationPath)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ compressed ->
                    val imageWidth = getDimensionsImage(itemFile).first
                    // Images at most 1920 px wide skip rescaling unless required is set, and GIF
                    // files never get rescaled, whatever their width or the flag.
                    if ((imageWidth <= 1920 && !required) || "gif".equals(itemFile.extension, ignoreCase = true)) {
                        getPeopleData!!.coverImageFileUpdate = UpdatedCoverImage(compressed, compressed.name, compressed.readBytes().size.toLong())
                        updataDataToServer()
                    } else {
                        val dimension = 1920
                        // The width is capped at 1920; a 3000 px wide image is scaled to 1920, and
                        // a narrower one keeps its own width.
                        val targetBitmap = ImageScalingUtils().scaleImageBitmap(compressed, minOf(imageWidth, dimension))
                        val userProfileDir = File(context!!.externalCacheDir, "temp")
                        // mkdirs returns false when the folder already exists, so setExecutable
                        // lets an existing folder pass too. If both return false, nothing is
                        // uploaded and no error is shown.
                        if (userProfileDir.mkdirs() || userProfileDir.setExecutable(true)) {
                            val compressedFile = ImageScalingUtils().createImageFile(userProfileDir)
                            ImageScalingUtils().compressBitmapToFile(targetBitmap, compressedFile, 100)
                            context!!.cacheDir.deleteRecursively()
                            context!!.externalCacheDir?.deleteRecursively()
                            getPeopleData!!.coverImageFileUpdate = UpdatedCoverImage(compressedFile, compressedFile.name, compressedFile.readBytes().size.toLong())
                            updataDataToServer()
                        }
                    }
                }, { }))
    }


    class CustomComparator : Comparator<ListOfItem> {
        override fun compare(o1: ListOfItem, o2: ListOfItem): Int {
            // Sorts by count from high to low: counts 3 and 5 give 5 - 3 = 2, so the item with 5
            // comes first. A null count throws.
            return o2.count!! - o1.count!!
        }
    }

    inner class ProfileInOffline : AsyncTask<String, Void, People?>() {
        override fun doInBackground(vararg params: String?): People? {
            // With no database instance the result is null, so the no-data view is shown.
            val dbManager = DatabaseManager_room.getInstance() ?: return null

            return dbManager.getpeopleOfflineById((params[0]))
        }

        override fun onPostExecute(people: People?) {
            // A cached row without a name counts as no cached data.
            if (people != null && people.name != null) {
                val result = Result()
                result.name = people.name
                result.title = people.title
                result.firstName = people.firstName
                result.lastName = people.lastName
                result.department = people.department
                result.peopleId = people.peopleId
                result.phoneExtension = people.phoneExtension
                result.peopleId = people.peopleId
                result.isFollowing = people.isFollowing
                result.isFavorited = people.isFavorited
                result.phone = people.phone
                result.mobile = people.mobile
                result.email = people.email
                result.img = people.mediumPhotoUrl
                result.isFollowing = people.isFollowing
                result.canFollow = people.canFollow
                result.location = people.location
                result.department = people.department
                // Permissions must exist before isAppManager is set on it further down.
                result.permissions = Permissions()
                result.coverImageUrlOriginal = people.coverImageFile
                result.segmentId = people.segmentId
                result.videoCallUsername = people.videoCallUsername
                result.videoCallProvider = people.videoCallProvider
                result.permissions.isAppManager = people.isAppManager
                result.about = people.about
                // img always takes the cached photo URL; profileImageUrlOriginal is set only when
                // that URL is a valid string.
                if (MyUtility.isValidString(people.mediumPhotoUrl))
                    result.profileImageUrlOriginal = people.mediumPhotoUrl
                result.isActive = people.isActivated

                // The cached row is wrapped in the same shape as the network response, so
                // handleHTTPSuccess renders both the same way.
                val mergedUserInfoResult = MergedUserInfoResult().apply {
                    userInfoResult = UserInfo().apply { this.result = result }
                }
                handleHTTPSuccess(mergedUserInfoResult)

            } else {
                // No cached data available
                rLayoutComplete!!.visibility = View.GONE
                rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.VISIBLE
                (view?.findViewById<View>(R.id.noresultstextview) as CustomTextView_Semibold).text =
                    getString(R.string.internet_fail)
            }
            super.onPostExecute(people)
            //Hideskeleton loading
            hideSkeletonLayout()
        }


    }


    companion object {
        fun newInstance(profileId: String): ProfileFragmentNew {
            val profileFragment = ProfileFragmentNew()
            profileFragment.arguments = Bundle()
            // An invalid id is stored as an empty string, so the "profileId" argument is always
            // present.
            if (MyUtility.isValidString(profileId))
                profileFragment.requireArguments().putString("profileId", profileId)
            else
                profileFragment.requireArguments().putString("profileId", "")
            return profileFragment
        }
    }

}
