/*
 * Launches the system picker, photo camera and video camera screens for a result, going through
 * the given fragment when there is one and through the activity otherwise. Both pickers share
 * GALLERY_REQUEST, while photo and video capture each have their own request code, so the caller's
 * result handler can tell them apart. Before a camera launch, a file named after the current
 * millisecond time is created, and its FileProvider content Uri is stored in outputFileUri or
 * outputVideoUri for the result handler to read back. Those Uri fields are lateinit, so reading
 * one before its start method has run throws.
 */
package com.oblalin.aurora.sfcore.objector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import java.io.File

object MediaSelector {

    /**
     * Request code used by both selectFromPhotos and selectPhotosVideo, so their results arrive
     * under the same code.
     */
    const val GALLERY_REQUEST: Int = 234

    private  var filePath: File? = null
    private var filePathVideo: File? = null
    const val CAMERA_IMAGES_REQUEST = 256
    const val CAMERA_VIDEO_REQUEST = 257
    /**
     * Target of the latest photo capture; each startCameraIntent call overwrites it, so only the
     * most recent capture's Uri is kept.
     */
    lateinit var outputFileUri: Uri
    lateinit var outputVideoUri: Uri

    fun selectFromPhotos(
        activity: Activity,
        fragment: BaseFragment? = null,
        isMultiImageSelect: Boolean
    ) {
        val intent = Intent()
        intent.type = "image/*"
        // When true, the picker may return several items (as ClipData) instead of a single data
        // Uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiImageSelect)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only the activity path is wrapped in runCatching, so an exception there (such as no app
        // handling the intent) is discarded, while on the fragment path it reaches the caller.
        if (fragment == null)
            runCatching {
                activity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        activity.resources.getString(R.string.chooser_title_selectpicture)
                    ),
                    GALLERY_REQUEST
                )
            }
        else
            fragment.startActivityForResult(
                Intent.createChooser(
                    intent,
                    activity.resources.getString(R.string.chooser_title_selectpicture)
                ),
                GALLERY_REQUEST
            )
    }

    fun selectPhotosVideo(
        activity: Activity,
        fragment: BaseFragment? = null,
        isMultiImageSelect: Boolean
    ) {
        val intent = Intent()
        // A single MIME type cannot name both images and videos, so the type is left broad and
        // EXTRA_MIME_TYPES narrows the choice.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiImageSelect)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (fragment == null)
            runCatching {
                activity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        activity.resources.getString(R.string.chooser_title_selectpicture)
                    ),
                    GALLERY_REQUEST
                )
            }
        else
            fragment.startActivityForResult(
                Intent.createChooser(
                    intent,
                    activity.resources.getString(R.string.chooser_title_selectpicture)
                ),
                GALLERY_REQUEST
            )
    }

    fun startCameraIntent(activity: Activity, fragment: BaseFragment? = null) {
        // Determine Uri of camera image to  save.
        filePath =  File(
            activity.externalCacheDir,
            System.currentTimeMillis().toString() + ".jpg"
        )
        // The authority is the package name plus ".provider", which must match a declared
        // FileProvider whose paths cover the external cache dir, or getUriForFile throws
        // IllegalArgumentException.
        outputFileUri = FileProvider.getUriForFile(activity, activity.application.packageName + ".provider", filePath!!)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the camera writes the full image to this Uri instead of returning
        // a small thumbnail in the result.
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            outputFileUri
        )

        if (fragment == null)
            runCatching {
                activity.startActivityForResult(
                    intent,
                    CAMERA_IMAGES_REQUEST
                )
            }
        else
            fragment.startActivityForResult(
                intent,
                CAMERA_IMAGES_REQUEST
            )
    }
    /**
     * Unlike photos, videos go to getExternalFilesDir(null) rather than the cache dir, which the
     * system may clear.
     */
    fun startCameraVideoIntent(activity: Activity, fragment: BaseFragment? = null) {
        // Determine Uri of camera video to  save.
        filePathVideo =  File(
            activity.getExternalFilesDir(null),
            System.currentTimeMillis().toString() + ".mp4"
        )
        outputVideoUri = FileProvider.getUriForFile(activity, activity.application.packageName + ".provider",filePathVideo!!)

        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputVideoUri)

        // Same fragment-or-activity routing as the other methods, with the branches in reverse
        // order; only the activity launch is wrapped in runCatching.
        if (fragment != null)
            fragment.startActivityForResult(
                intent,
                CAMERA_VIDEO_REQUEST
            )
        else
            runCatching {
                activity.startActivityForResult(
                    intent,
                    CAMERA_VIDEO_REQUEST
                )

            }
    }
}
