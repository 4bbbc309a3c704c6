/*
 * Runs one upload at a time from a process-wide queue: queueElement points into
 * attachmentFileQueue, and uploadData asks UploadVideoTask for a key for an item whose
 * kalturaFileObject is still null. checkNextItem and checkCurrentItem move the pointer, and
 * uniqueIds in retryItemIndex take precedence over queue order. initVideoMediaUpload must run
 * first; other members build queue items and delete cached files.
 */
package com.oblalin.aurora.zeus.uploadvideo.viewmodel

import android.content.Context
import android.net.Uri

import com.oblalin.aurora.zeus.helper.SchedulerProvider
import com.oblalin.aurora.sfcore.Model.feed.ImageAttachment
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachmentPath
import com.oblalin.aurora.sfcore.update.model.ChunkUploadModel
import com.oblalin.aurora.sfcore.update.model.MediaUploadState
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.zeus.uploadvideo.reprository.UploadVideoReprository

import java.io.File

object VideoMediaManager {

    /**
     * Assigned only in initVideoMediaUpload; methods that touch these before it runs throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var uploadVideoTask: UploadVideoTask
    private lateinit var uploadState: UploadMediaState
    /**
     * Set true only when uploadData starts a key request; while it is true, adds and retries don't
     * advance the queue.
     */
    var isUploadingFile = false
    var attachmentFileQueue: MutableList<MediaFileItems> = mutableListOf()
    /**
     * -1 means no item is selected; uploadData ignores any value outside the list.
     */
    var queueElement = -1
    /**
     * Holds uniqueIds, not positions; they are consumed from the front, so the oldest retry is
     * served first.
     */
    var retryItemIndex = mutableListOf<String>()
    var siteId: String? = null

    fun initVideoMediaUpload(context: Context, uploadState: UploadMediaState, siteId: String? = null) {
        uploadVideoTask = UploadVideoTask(UploadVideoReprository.getInstance()!!, SchedulerProvider())
        this.context = context
        this.isUploadingFile = false
        this.uploadState = uploadState
        this.siteId = siteId
        // Must follow the assignments above, since it uses both uploadVideoTask and context.
        cleanUpUpload()
    }

    private fun uploadData() {
        // An item that already has a kalturaFileObject is skipped through checkNextItem, which
        // recurses until it reaches a pending item or an out-of-range index.
        if (queueElement > -1 && queueElement < attachmentFileQueue.size) {
            if (attachmentFileQueue[queueElement].kalturaFileObject == null) {
                isUploadingFile = true
                val item = attachmentFileQueue[queueElement]
                uploadVideoTask.getKalturaKey(item, context, uploadState,siteId)
            } else {
                checkNextItem()
            }
        }
    }

    fun addUploadFile(mediaFileItems: MediaFileItems) {
        attachmentFileQueue.add(mediaFileItems)
        if (!isUploadingFile) {
            checkNextItem()
        }
    }

    /**
     * Re-runs the current index rather than advancing; after removeUpload takes out the current
     * item, the next item has shifted into this slot. A pending retry id overrides the index
     * first.
     */
    fun checkCurrentItem() {
        if (!retryItemIndex.isEmpty()) {
            queueElement = findUniquieIdIndex()
        }
        isUploadingFile = false
        if (queueElement > attachmentFileQueue.size)
            queueElement = -1

        uploadData()
    }


    fun checkIfVideo(url: String?): Boolean {
        val videoNames = listOf("mp4", "flv", "avi", "3gp", "mkv", "wmv", "webm", "mpg", "mpeg", "ts", "m4v", "mxf", "mov", "ogg", "wma")
        // Compares the whole lowercased string, so it expects a bare extension: "MOV" gives true,
        // while "clip.mov" and null give false.
        return videoNames.contains(url?.lowercase())
    }


    fun checkNextItem() {
        isUploadingFile = false
        // Example: with 3 items, queueElement 2 becomes 3; with no retry match, findIndex picks
        // the first item with a null mediaUploadState, or -1.
        queueElement += 1
        val retryIndex = findUniquieIdIndex()
        if (retryIndex > -1) {
            queueElement = retryIndex
        } else if (queueElement >= attachmentFileQueue.size)
            queueElement = findIndex()
        uploadData()
    }

    fun checkRetryImage(attachment: MediaFileItems) {
        for (item in attachmentFileQueue) {
            if (item.uniqueId == attachment.uniqueId && item.isVideo) {
                retryItemIndex.add(attachment.uniqueId)
                if (!isUploadingFile)
                    checkNextItem()
                break
            }
        }
    }

    fun cleanUpUpload() {
        queueElement = -1
        attachmentFileQueue.clear()
        retryItemIndex.clear()
        uploadVideoTask.onCleared()

        // getExternalFilesDir returns null when that storage is unavailable, so the null check is
        // required.
        val rawCacheDir: File? =
            context.getExternalFilesDir(null)
        if (rawCacheDir != null && rawCacheDir.exists()) {
            deleteRecursive(rawCacheDir)
        }

    }

    fun deleteFileDir(context: Context) {
        val rawCacheDir: File? =
            context.getExternalFilesDir(null)
        if (rawCacheDir != null && rawCacheDir.exists()) {
            deleteRecursive(rawCacheDir)
        }
    }

    fun deleteFileforQueue(chunkList: List<ChunkUploadModel>) {
        // A list of one or zero chunks is left on disk.
        if (chunkList.size > 1) {
            for (f in chunkList) {
                if (f.file.exists())
                    f.file.delete()
            }
        }
    }

    fun deleteRecursive(fileOrDirectory: File) {
        // Deletes only the direct children; File.delete fails on a non-empty directory, so nested
        // folders with content remain.
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles())
                child.delete()
    }

    fun findIndex(): Int {
        var i = 0
        isUploadingFile = false
        for (item in attachmentFileQueue) {
            if (item.mediaUploadState == null) {
                break
            }
            i++
        }
        return if (i >= attachmentFileQueue.size)
            -1
        else
            i
    }

    /**
     * Example: with retry ids [x, b] and queue ids [a, b], x is not queued and is dropped, then b
     * matches and is consumed, returning 1.
     */
    fun findUniquieIdIndex(): Int {
        while (retryItemIndex.size > 0) {
            var i = 0
            val id = retryItemIndex[0]
            for (item in attachmentFileQueue) {
                if (item.uniqueId == id) {
                    // Consumes the retry id when it is found in the queue; an id no longer queued is
                    // dropped and the next one tried.
                    retryItemIndex.removeAt(0)
                    return i
                }
                i++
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
        // Both returned objects share this id, made of the file name plus the current
        // milliseconds, and queue lookups and retries match on it later.
        val uniqueId = FileAttachmentPath.getFileName(context, uri) + System.currentTimeMillis()
        val attachment = ImageAttachment()
        attachment.url = uri.toString()
        attachment.setUploading(false)
        attachment.isVideo = isVideo
        attachment.uniqueId = uniqueId
        val media = MediaFileItems()
        media.uniqueId = uniqueId
        media.isVideo = isVideo
        media.isImage = !isVideo
        media.isCompressionRequired(true)
        media.isLocal = true
        media.attachmentUri = uri.toString()
        media.uriFileDescriptor = FileAttachmentPath.getUriFileDescriptor(context, uri)

        if (isVideo) {
            media.mediaUploadState = MediaUploadState.notStarted
        }

        return Pair(attachment, media)
    }

    fun removeDirFile(attachmentUri: String) {
        try {
            val file = File(attachmentUri)
            if (file.exists()) {
                val dirName = file.parent
                // Deletes only files whose parent path contains <package>/files, which is the
                // app's own storage; errors are printed and swallowed.
                if (dirName != null && dirName.contains(
                        context.packageName + File.separator + "files"
                    )
                ) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeFileUploaded(mediaFileItems: MediaFileItems) {
        var count = 0
        // Deletes the matching item's chunk files and its filePath file but leaves the item in the
        // queue.
        for (item1 in attachmentFileQueue) {
            if (item1.uniqueId == mediaFileItems.uniqueId) {
                val media = attachmentFileQueue[count]
                if (media.chunkUploadModelList != null && media.chunkUploadModelList.size > 0) {
                    val input = media.chunkUploadModelList
                    deleteFileforQueue(input)
                }

                val attachmentUri: String = media.filePath

                removeDirFile(attachmentUri)
                break
            }
            count++
        }
    }

    fun removeUpload(mediaFileItems: MediaFileItems) {
        var count = 0
        for (item in attachmentFileQueue) {
            if (item.uniqueId == mediaFileItems.uniqueId) {
                if (queueElement == count) {
                    uploadVideoTask.cancelTask()
                }
                retryItemIndex.removeAll { it == mediaFileItems.uniqueId }
                val media = attachmentFileQueue[count]
                if (media.chunkUploadModelList != null && media.chunkUploadModelList.size > 0) {
                    val input = media.chunkUploadModelList
                    deleteFileforQueue(input)
                }
                try {
                    // The file is deleted only when the URI string contains the package name; the
                    // code uses the parsed URI path, or the raw string when that path is null.
                    if (media.attachmentUri.contains(context.packageName, false)) {
                        val fdelete = File(Uri.parse(media.attachmentUri).path ?: media.attachmentUri)
                        if (fdelete.exists()) {
                            fdelete.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                attachmentFileQueue.removeAt(count)
                // Keeps the pointer on the same item: with queue [a, b, c] at index 2, removing a
                // moves c to index 1, so queueElement becomes 1.
                if (queueElement == count)
                    checkCurrentItem()
                else if (count < queueElement)
                    queueElement--

                break
            }
            count++
        }
    }

    // True when the size in bytes is above 1E9
    fun isFileSizeGreater(size: Long): Boolean {
        // Example: 1_500_000_000 gives 1.5, so the result is true; exactly 1_000_000_000 gives
        // 1.0, so it is false.
        return size / 1E09 > 1.0
    }
}
