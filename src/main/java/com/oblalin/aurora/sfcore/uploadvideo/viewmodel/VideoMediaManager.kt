/*
 * Keeps a single process-wide queue of media items and uploads them one at a time through
 * UploadVideoTask, and deletes the local temporary files they leave behind. queueElement points at
 * the current item. retryItemIndex holds unique ids whose items are served before the normal
 * forward step. isUploadingFile stops addUploadFile and checkRetryImage from starting a second
 * request while one is running. initVideoMediaUpload must run first: it sets the lateinit context,
 * task and uploadState, then empties the queue and the app's external files directory.
 */
package com.oblalin.aurora.sfcore.uploadvideo.viewmodel

import android.content.Context
import android.net.Uri

import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems
import com.oblalin.aurora.sfcore.helper.SchedulerProvider
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath
import com.oblalin.aurora.sfcore.update.model.ChunkUploadModel
import com.oblalin.aurora.sfcore.update.model.MediaUploadState
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.uploadvideo.reprository.UploadVideoReprository

import java.io.File

object VideoMediaManager {

    /**
     * Set to true only when a key request starts; checkNextItem, findIndex, checkCurrentItem and
     * initVideoMediaUpload set it back to false.
     */
    var isUploadingFile: Boolean = false

    private lateinit var context: Context
    /**
     * Index into attachmentFileQueue of the current item; -1 means no item is selected.
     */
    var queueElement: Int = -1
    var attachmentFileQueue = mutableListOf<MediaFileItems>()
    private lateinit var uploadVideoTask: UploadVideoTask
    /**
     * Holds unique ids, not positions, consumed first-in first-out by findUniquieIdIndex.
     */
    var retryItemIndex = mutableListOf<String>()
    var siteId: String? = null


    private lateinit var uploadState: UploadMediaState

    /**
     * Does nothing for an index outside the queue. An item whose Kaltura file object is already
     * set counts as done and is skipped through checkNextItem, which can recurse along the queue.
     */
    private fun uploadData() {
        if (queueElement > -1 && queueElement < attachmentFileQueue.size) {
            if (attachmentFileQueue[queueElement].getKalturaFileObject() == null) {

                isUploadingFile = true

                // Starts the request for the current item; isUploadingFile stays true until a
                // check method resets it.
                uploadVideoTask.getKalturaKey(
                    mediaFileItems = attachmentFileQueue[queueElement],
                    context = context,
                    uploadState = uploadState,
                    siteId = siteId
                )

            } else {
                checkNextItem()
            }
        }
    }

    fun initVideoMediaUpload(
        context: Context,
        uploadState: UploadMediaState,
        siteId: String? = null
    ) {

        // A new task is built on each init, replacing any earlier one.
        uploadVideoTask = UploadVideoTask(
            uploadVideoReprository = UploadVideoReprository.getInstance()!!,
            scheduler = SchedulerProvider()
        )
        this@VideoMediaManager.context = context
        isUploadingFile = false
        this.uploadState = uploadState
        VideoMediaManager.siteId = siteId
        // Runs after uploadVideoTask is assigned, because cleanUpUpload calls onCleared on it.
        cleanUpUpload()
    }

    fun addUploadFile(mediaFileItems: MediaFileItems) {
        attachmentFileQueue.add(mediaFileItems)
        // Starts the queue only when idle; otherwise the item waits for a later checkNextItem.
        if (!isUploadingFile) {
            checkNextItem()
        }
    }


    /**
     * Queued retry ids win over the incremented index. Example: with size 3, queueElement 2 and no
     * retries, the index becomes 3 ≥ 3, so findIndex picks the first item whose state is null, or
     * -1, in which case uploadData does nothing.
     */
    fun checkNextItem() {
        isUploadingFile = false
        queueElement++
        val retryIndex = findUniquieIdIndex()
        if (retryIndex > -1) {
            queueElement = retryIndex
        } else if (queueElement >= attachmentFileQueue.size) {
            queueElement = findIndex()
        }
        uploadData()
    }

    /**
     * Videos built by getAttachmentObject start as notStarted, so this scan does not pick them.
     */
    fun findIndex(): Int {
        isUploadingFile = false
        attachmentFileQueue.forEachIndexed { index, mediaFileItems ->
            if (mediaFileItems.getMediaUploadState() == null) {
                return index
            }
        }
        return -1
    }

    /**
     * Re-runs the upload at the current index without advancing, used after a removal shifts the
     * next item into that slot.
     */
    fun checkCurrentItem() {
        if (retryItemIndex.isNotEmpty()) {
            // May give -1 when every queued id is gone from the queue.
            queueElement = findUniquieIdIndex()
        }
        isUploadingFile = false
        // A queueElement equal to the size is kept; uploadData's range check then skips it.
        if (queueElement > attachmentFileQueue.size) {
            queueElement = -1
        }
        uploadData()
    }

    /**
     * Only a video with a matching id is queued for retry, once per call. If an upload is running,
     * the id waits for the next checkNextItem.
     */
    fun checkRetryImage(attachment: MediaFileItems) {

        attachmentFileQueue.forEach { mediaFileItems ->
            if (mediaFileItems.getUniqueId() == attachment.getUniqueId() &&
                mediaFileItems.isVideo()
            ) {
                retryItemIndex.add(attachment.getUniqueId())


                if (!isUploadingFile) {
                    checkNextItem()
                }
                return
            }
        }
    }

    /**
     * Expects a bare extension with no dot: "MP4" gives true, ".mp4" and null give false.
     */
    fun checkIfVideo(attachment: String?): Boolean {
        val videoExtensions = listOf(
            "mp4", "flv", "avi", "3gp", "mkv", "wmv",
            "webm", "mpg", "mpeg", "ts", "m4v", "mxf",
            "mov", "ogg", "wma"
        )
        return videoExtensions.contains(attachment?.lowercase())
    }

    fun findUniquieIdIndex(): Int {
        // The head id is consumed when it is found. An id no longer in the queue is dropped and
        // the next id is tried; -1 when none is left.
        while (retryItemIndex.size > 0) {
            val uniqueId = retryItemIndex[0]
            attachmentFileQueue.forEachIndexed { index, mediaFileItems ->
                if (mediaFileItems.getUniqueId() == uniqueId) {
                    retryItemIndex.removeAt(0)

                    return index
                }
            }
            retryItemIndex.removeAt(0)
        }
        return -1
    }

    fun getAttachmentObject(
        context: Context,
        uri: Uri,
        isVideo: Boolean
    ): Pair<ImageAttachment, MediaFileItems> {
        // The file name plus the current milliseconds forms the unique id that links the preview
        // object to the queue item, so the same file added twice gets distinct ids.
        val fileName =
            FileAttachmentPath.getFileName(context, uri) + System.currentTimeMillis()
        val mediaObj = ImageAttachment()
        mediaObj.setUrl(uri.toString())
        mediaObj.setUploading(false)
        mediaObj.setVideo(isVideo)
        mediaObj.setUniqueId(fileName)

        val attachment = MediaFileItems()
        attachment.setUniqueId(fileName)
        attachment.setVideo(isVideo)
        attachment.setImage(!isVideo)
        attachment.isCompressionRequired(true)
        attachment.setLocal(true)
        attachment.setAttachmentUri(uri.toString())
        attachment.setUriFileDescriptor(
            FileAttachmentPath.getUriFileDescriptor(
                context,
                uri
            )
        )

        // Only videos get notStarted; for images the state keeps its default.
        if (isVideo) {
            attachment.setMediaUploadState(MediaUploadState.notStarted)
        }

        return Pair(mediaObj, attachment)
    }

    /**
     * Cancels the task if the item is current, drops its retry ids, deletes its chunk files and
     * any app-owned local copy, then removes it and fixes queueElement.
     */
    fun removeUpload(mediaFileItems: MediaFileItems) {
        attachmentFileQueue.forEachIndexed { index, item ->
            if (item.getUniqueId() == mediaFileItems.getUniqueId()) {


                if (queueElement == index) {
                    uploadVideoTask.cancelTask()
                }
                // drops the removed item's pending retry ids
                retryItemIndex.removeAll { it == mediaFileItems.getUniqueId() }

                if (attachmentFileQueue[index].getChunkUploadModelList() != null && attachmentFileQueue[index].getChunkUploadModelList().size > 0) {
                    deleteFileforQueue(attachmentFileQueue[index].getChunkUploadModelList())
                }

                try {

                    // Only URIs containing the package name are deleted, so files outside the
                    // app's storage stay untouched.
                    if (attachmentFileQueue[index].attachmentUri.contains(
                            context.packageName,
                            false
                        )
                    ) {
                        // Uri.parse gives the path of a file URI; the raw string is used when it
                        // yields none.
                        val file = File(Uri.parse(attachmentFileQueue[index].attachmentUri).path ?: attachmentFileQueue[index].attachmentUri)
                        if (file.exists()) {

                            file.delete()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A failed delete does not stop the item from leaving the queue.
                    e.printStackTrace()
                }

                // The return right after this removal ends the iteration before it would touch the
                // changed list.
                attachmentFileQueue.removeAt(index)
                // Example: removing index 1 while queueElement is 3 makes it 2, so it still points
                // at the same item. Removing the current item restarts at the same index, which
                // now holds the next item.
                if (queueElement == index) {
                    checkCurrentItem()
                } else if (index < queueElement) {
                    queueElement--
                }

                return
            }
        }
    }

    fun deleteFileforQueue(chunkList: List<ChunkUploadModel>) {
        // Files are deleted only when there are at least two chunks; a one-chunk list is left
        // alone.
        if (chunkList.size > 1) {
            chunkList.forEach {
                if (it.file.exists()) {
                    it.file.delete()
                }
            }
        }
    }

    /**
     * Deletes the temporary files of an uploaded item but leaves the item in the queue.
     */
    fun removeFileUploaded(mediaFileItems: MediaFileItems) {

        attachmentFileQueue.forEachIndexed { index, item ->
            if (item.getUniqueId() == mediaFileItems.getUniqueId()) {
                if (attachmentFileQueue[index].getChunkUploadModelList() != null && attachmentFileQueue[index].getChunkUploadModelList().size > 0) {
                    deleteFileforQueue(attachmentFileQueue[index].getChunkUploadModelList())

                }
                removeDirFile(attachmentFileQueue[index].getFilePath())
                return
            }
        }
    }

    /**
     * Resets queue state, clears the task, and deletes the top-level files of the app's external
     * files directory.
     */
    fun cleanUpUpload() {
        queueElement = -1
        attachmentFileQueue.clear()
        retryItemIndex.clear()

        uploadVideoTask.onCleared()
        val directory: File? =
            context.getExternalFilesDir(null)
        if (directory != null && directory.exists()) {
            deleteRecursive(directory)
        }

    }

    /**
     * Same directory sweep as cleanUpUpload, but it takes its own context and touches no queue
     * state.
     */
    fun deleteFileDir(context: Context) {
        val directory: File? =
            context.getExternalFilesDir(null)
        if (directory != null && directory.exists()) {
            deleteRecursive(directory)
        }
    }

    // deletes the direct children of the directory only
    fun deleteRecursive(fileOrDirectory: File) {
        // File.delete fails on a non-empty subdirectory, so such subdirectories and their contents
        // remain.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                child.delete()
            }
        }
    }

    fun removeDirFile(attachmentUri: String) {
        try {
            val file = File(attachmentUri)
            // Deletes only files whose parent path contains "<package>/files", which is the app's
            // own files directory.
            if (file.exists() && file.parent?.let { it.contains(context.packageName + File.separator + "files") } == true) {
                file.delete()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun isFileSizeGreater(size: Long): Boolean {
        // Uses decimal units: 1,500,000,000 bytes gives 1.5, so true; exactly 1,000,000,000 gives
        // 1.0, so false.
        val fileConversion = size / 1000000000.0 > 1.0
        return fileConversion
    }
}
