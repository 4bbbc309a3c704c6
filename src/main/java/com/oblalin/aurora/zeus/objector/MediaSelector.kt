/*
 * Launches image and video pickers and camera apps, from the fragment when one is passed and
 * otherwise from the activity. Both pickers report under GALLERY_REQUEST, while the camera methods
 * first create a file named by the current time in milliseconds, wrap it in a FileProvider URI,
 * and pass that URI as EXTRA_OUTPUT. The URI is kept in outputFileUri or outputVideoUri so the
 * code that handles the result can find the captured file, so a camera method must run before its
 * URI is read.
 */
package com.oblalin.aurora.zeus.objector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.BaseFragment

import java.io.File

object MediaSelector {
    /**
     * Set on each image capture and replaced by the next one, so only the most recent capture's
     * file is kept.
     */
    private var filePath: File? = null
    private var filePathVideo: File? = null
    /**
     * Reading this before startCameraIntent has run throws UninitializedPropertyAccessException,
     * as for any lateinit property.
     */
    lateinit var outputFileUri: Uri
    lateinit var outputVideoUri: Uri
    /**
     * These codes tell the capture type apart in a result handler, but both pickers share
     * GALLERY_REQUEST, so a gallery result does not show which picker was used.
     */
    const val CAMERA_IMAGES_REQUEST = 256
    const val CAMERA_VIDEO_REQUEST = 257
    const val GALLERY_REQUEST = 234

    fun selectFromPhotos(
        activity: Activity,
        fragment: BaseFragment? = null,
        allowMultiple: Boolean
    ) {
        val getImageFromGalleryIntent = Intent()
        getImageFromGalleryIntent.type = "image/*"
        getImageFromGalleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        getImageFromGalleryIntent.action = Intent.ACTION_GET_CONTENT
        getImageFromGalleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // startActivityForResult returns Unit, so the elvis branch runs only when fragment is
        // null; only that activity path is wrapped in runCatching, which drops any exception such
        // as ActivityNotFoundException.
        fragment?.startActivityForResult(
            Intent.createChooser(
                getImageFromGalleryIntent,
                activity.resources.getString(R.string.chooser_title_selectpicture)
            ), GALLERY_REQUEST
        )
            ?: runCatching {
                activity.startActivityForResult(
                    Intent.createChooser(
                        getImageFromGalleryIntent,
                        activity.resources.getString(R.string.chooser_title_selectpicture)
                    ), GALLERY_REQUEST
                )
            }
    }

    fun selectPhotosVideo(
        activity: Activity,
        fragment: BaseFragment? = null,
        allowMultiple: Boolean
    ) {
        val getImageFromGalleryIntent = Intent()
        // The wildcard type plus EXTRA_MIME_TYPES narrows a picker that honours the extra to
        // images and videos only.
        getImageFromGalleryIntent.type = "*/*"
        getImageFromGalleryIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "video/*")
        )
        getImageFromGalleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        getImageFromGalleryIntent.action = Intent.ACTION_GET_CONTENT
        getImageFromGalleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment?.startActivityForResult(
            Intent.createChooser(
                getImageFromGalleryIntent,
                activity.resources.getString(R.string.chooser_title_selectpicture)
            ), GALLERY_REQUEST
        )
            ?: runCatching {
                activity.startActivityForResult(
                    Intent.createChooser(
                        getImageFromGalleryIntent,
                        activity.resources.getString(R.string.chooser_title_selectpicture)
                    ), GALLERY_REQUEST
                )
            }
    }

    fun startCameraIntent(activity: Activity, fragment: BaseFragment? = null) {

        // The name comes from the current time, for example <millis>.jpg in the external cache
        // dir, so two calls within the same millisecond would reuse one file.
        filePath = File(activity.externalCacheDir, "${System.currentTimeMillis()}" + ".jpg")
        // getUriForFile throws IllegalArgumentException unless a provider with authority
        // packageName + ".provider" is declared and its paths cover this directory.
        outputFileUri = FileProvider.getUriForFile(
            activity,
            activity.application.packageName + ".provider", filePath!!
        )

        //Creating intent to capture image
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)

        //Start a activity to capture
        fragment?.startActivityForResult(cameraIntent, CAMERA_IMAGES_REQUEST)
            ?: runCatching { activity.startActivityForResult(cameraIntent, CAMERA_IMAGES_REQUEST) }
    }

    fun startCameraVideoIntent(activity: Activity, fragment: BaseFragment? = null) {

        // Video goes to the app's external files dir, not the cache dir used for images, so the
        // provider's paths must cover both.
        filePathVideo =
            File(activity.getExternalFilesDir(null), "${System.currentTimeMillis()}" + ".mp4")
        outputVideoUri = FileProvider.getUriForFile(
            activity,
            activity.application.packageName + ".provider",
            filePathVideo!!
        )

        //Creating intent to capture video
        val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputVideoUri)

        //Start a activity to capture video
        fragment?.startActivityForResult(cameraIntent, CAMERA_VIDEO_REQUEST)
            ?: runCatching { activity.startActivityForResult(cameraIntent, CAMERA_VIDEO_REQUEST) }
    }
}
