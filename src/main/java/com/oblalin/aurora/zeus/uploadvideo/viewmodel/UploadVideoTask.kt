/*
 * Uploads one local video to Kaltura in 20 MB chunks under an upload token, then creates a media
 * entry, attaches the uploaded token to it and posts the entry to a category feed, reporting each
 * stage through UploadMediaState. Control starts at getKalturaKey and runs as a chain of Rx
 * subscriptions: each step's success callback starts the next (token, split, chunk uploads one at
 * a time, add entry, add content, add to feed), and its failure callbacks record
 * MediaUploadState.failed with the stage reached. The fields mediaFileItems, index, list and
 * siteId are set at the start of getKalturaKey and read by every later step, so a second item
 * started on the same instance overwrites them. Because the failed stage, chunk list, upload
 * token, entry id and media params are stored on the item, a later getKalturaKey call resumes at
 * the chunk upload, add-content or add-to-feed step when the item stopped there. Every
 * subscription goes into one CompositeDisposable that cancelTask and onCleared dispose.
 */
package com.oblalin.aurora.zeus.uploadvideo.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.Model.feed.KalturaFileObject
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems
import com.oblalin.aurora.zeus.restclient.ProgressEmittingRequestBody
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategory
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryResponse
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryWithSite
import com.oblalin.aurora.sfcore.update.model.ChunkUploadModel
import com.oblalin.aurora.sfcore.update.model.ChunkUploadStatus
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken
import com.oblalin.aurora.sfcore.update.model.MediaInterMediateState
import com.oblalin.aurora.sfcore.update.model.MediaParams
import com.oblalin.aurora.sfcore.update.model.MediaUploadState
import com.oblalin.aurora.sfcore.update.model.UploadVideoFileResponse
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.zeus.uploadvideo.reprository.UploadVideoReprository
import com.oblalin.aurora.zeus.uploadvideo.utility.KalturaSession
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import org.json.JSONObject

/**
 * Context and the UploadMediaState listener are not stored; each entry point receives them and
 * passes them down the chain as arguments.
 */
class UploadVideoTask constructor(
    private val uploadVideoReprository: UploadVideoReprository,
    private val scheduler: BaseSchedulerProvider
) {

    companion object {
        // Size of each uploaded chunk (20 MB)
        const val mChunkSize: Int = 1024 * 1024 * 20
    }

    /**
     * Set by getKalturaKey before any other step runs; every later callback reads and updates it,
     * so calling another step first throws UninitializedPropertyAccessException.
     */
    lateinit var mediaFileItems: MediaFileItems
    /**
     * Zero-based index of the next chunk in list to send; it is advanced only after a chunk is
     * confirmed and is stored in the uploadingMedia state so a failed upload can resume at that
     * chunk.
     */
    var index = 0
    /**
     * Chunk descriptions built by splitFiles; after splitting, this same list object is stored on
     * mediaFileItems.chunkUploadModelList, so status changes made through list are visible on the
     * item.
     */
    var list: MutableList<ChunkUploadModel> = mutableListOf()
    private var disposables = CompositeDisposable()
    /**
     * When non-blank, addVideoToFeed sends the site-scoped request body instead of the plain one.
     */
    var siteId: String? = null

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added to it later at once,
     * so this task cannot start new requests unless setDisposables supplies a fresh container.
     */
    fun onCleared() {
        disposables.dispose()
    }

    fun cancelTask() {
        disposables.dispose()
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * Replaces the container without disposing the old one, so subscriptions still held in the old
     * one keep running.
     */
    fun setDisposables(disposables: CompositeDisposable) {
        this.disposables = disposables
    }

    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Resets the resume state, then restores the chunk index and chunk list only when the item
     * failed during chunk upload; any other failed stage, or an item that has not failed, starts
     * with index 0 and an empty list. Example: failed(uploadingMedia(_, 3)) restores index 3 and
     * the saved list.
     */
    fun checkState(mediaFileItems: MediaFileItems) {
        index = 0
        list = mutableListOf()
        val state = mediaFileItems.mediaUploadState
        if (state is MediaUploadState.failed) {
            val mediaUploadState = state.mediaInterMediateState
            if (mediaUploadState is MediaInterMediateState.uploadingMedia) {
                index = mediaUploadState.chunkIndex
                list = mediaFileItems.chunkUploadModelList
            }
        }
    }

    /**
     * Entry point: resets or restores the resume state, stores the item and site id, then requests
     * the upload key. Only a GetKeyUploadVideo result continues to uploadNext; any other result or
     * a thrown error marks the item failed at getKs. Later steps read the session key and partner
     * ids from KalturaSession, not from this result.
     */
    fun getKalturaKey(
        mediaFileItems: MediaFileItems,
        context: Context,
        uploadState: UploadMediaState,
        siteId: String?
    ) {
        checkState(mediaFileItems)
        this.mediaFileItems = mediaFileItems
        this.siteId = siteId
        logData("getKalturaKey --> inside ks")
        // Requests run on the io scheduler and results are delivered on the ui scheduler, so state
        // changes and listener calls in these callbacks happen there; the same pattern is used by
        // every request below.
        val addDisposable: Disposable = uploadVideoReprository.getUploadKey()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ result ->

                if (result is GetKeyUploadVideo) {
                    logData("getKalturaKey --> sucess")
                    uploadNext(mediaFileItems, context, uploadState)
                } else {
                    logData("getKalturaKey --> exception $result")

                    mediaUploaderKSFailed(mediaFileItems, uploadState)
                    sendMixPanelEventError(
                        MixPanelEvents.videoStatus,
                        result.errorMessage,
                        result.code
                    )
                }
            }) {
                logData("getKalturaKey --> exception ${it.message}")
                mediaUploaderKSFailed(mediaFileItems, uploadState)
                // A thrown error sends an event with code 0, and none at all if the throwable has
                // no message.
                it.message?.let {
                    sendMixPanelEventError(MixPanelEvents.videoStatus, it, 0)
                }
            }
        addToDisposable(addDisposable)
    }

    /**
     * Picks the starting step from the item's saved state: a missing local file goes to
     * downloadFile; a stored entry id that failed at addToFeed re-posts the stored mediaParams;
     * any other stored entry id re-runs add-content with the saved token id; a restored chunk
     * index above 0 resumes chunk upload with the saved token; otherwise a fresh upload token is
     * requested.
     */
    @Throws(IOException::class)
    private fun uploadNext(
        mediaFileItems: MediaFileItems,
        context: Context,
        uploadState: UploadMediaState
    ) {
        val filepath = File(mediaFileItems.filePath)
        if (filepath.exists()) {
            logData("inside ks file path ${mediaFileItems.filePath}")
            val state = mediaFileItems.mediaUploadState
            if (mediaFileItems.entryId != null && state is MediaUploadState.failed && state.mediaInterMediateState is MediaInterMediateState.addToFeed) {
                addVideoToFeed(
                    mediaFileItems.mediaParams,
                    uploadState,
                    mediaFileItems.entryId.toString()
                )
                uploadState.updateMediaProgress(mediaFileItems)
                // Returns early so the listener is notified once here; the other branches notify
                // at the end of the method.
                return
            } else if (mediaFileItems.entryId != null) {
                // Uses the token saved by getKalturaUploadToken; a null id is sent as an empty
                // string.
                val tokenId = mediaFileItems.getUploadedToken.id ?: ""
                getKalturaAddContent(mediaFileItems.entryId.toString(), tokenId, uploadState)
            } else {
                // A failure on chunk 0 leaves index at 0, so it falls through to a new token and a
                // fresh split rather than a resume.
                if (index > 0) {
                    val token = mediaFileItems.getUploadedToken
                    splitFiles(
                        token,
                        uploadState,
                        context
                    )
                } else {
                    mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.getKs)
                    getKalturaUploadToken(context, uploadState)
                }
            }
        } else {
            downloadFile(context, Uri.parse(mediaFileItems.attachmentUri), uploadState)
        }
        uploadState.updateMediaProgress(mediaFileItems)
    }

    @Throws(IOException::class)
    fun downloadFile(context: Context, pathFrom: Uri, uploadState: UploadMediaState) {
        // defer makes copyFile run at subscription on the io scheduler instead of on the calling
        // thread; a copied file leads to a token request, while an error marks preprocessing
        // failed.
        val addDisposable: Disposable = Observable.defer { copyFile(context, pathFrom) }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it != null) {
                    logData("downloadFile --> file : ${it.name}")
                    getKalturaUploadToken(context, uploadState)
                } else {
                    logData("downloadFile --> file : null")
                    uploadfilePreprocessingFail(uploadState)
                }
            }) {
                logData("downloadFile --> error : ${it.message}")
                uploadfilePreprocessingFail(uploadState)
            }
        addToDisposable(addDisposable)
    }

    /**
     * Streams the content Uri into a file named "temp." plus the MIME type in the app's external
     * files directory, replacing any earlier copy of that name, and fails with an IOException when
     * that directory is unavailable.
     */
    @Throws(IOException::class)
    fun copyFile(context: Context, pathFrom: Uri): Observable<File?> {
        val mimeType: String? = FileUtil.getMimeType(context, pathFrom)
        val dir = context.getExternalFilesDir(null)
        if (dir == null) {
            logData("copyFile --> dir is null")
            return Observable.error(IOException("External files directory unavailable"))
        }
        if (!dir.exists()) {
            dir.createNewFile()
            dir.mkdir()
        }
        val tempfile = File(dir, "temp.$mimeType")
        val tempPath = Uri.fromFile(tempfile)
        context.contentResolver.openInputStream(pathFrom)?.use { input ->
            context.contentResolver.openOutputStream(tempPath)?.use { output ->
                val buf = ByteArray(1024)
                var len: Int
                // Copies 1 KB at a time until read reports the end of the stream.
                while (input.read(buf).also { len = it } > 0) {
                    output.write(buf, 0, len)
                }
            }
        }?: return Observable.just(null)
        logData("copyFile --> new file : ${tempfile.absoluteFile}")
        return Observable.just(tempfile)
    }

    /**
     * Requests one upload token sized for the whole file, using the file name and size from
     * uriFileDescriptor and the session key from KalturaSession. A GetUploadedToken result is
     * saved on the item, which uploadNext later reuses to resume, and splitting starts; any other
     * result or an error marks the item failed at getUploadToken.
     */
    fun getKalturaUploadToken(context: Context, uploadState: UploadMediaState) {
        val justFileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
        val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
        val uploadKalturaMap = mutableMapOf<String, Any>()
        uploadKalturaMap["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        uploadKalturaMap["format"] = 1
        uploadKalturaMap["partnerId"] = KalturaSession.getKeyUploadVideo?.result?.partnerId ?: ""
        uploadKalturaMap["uploadToken:objectType"] = "KalturaUploadToken"
        uploadKalturaMap["uploadToken:fileName"] = "${justFileName}"
        uploadKalturaMap["uploadToken:fileSize"] = fileSize
        val addDisposable: Disposable = uploadVideoReprository.getTokenId(uploadKalturaMap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ vidoResource ->
                if (vidoResource is GetUploadedToken) {
                    mediaFileItems.getUploadedToken = vidoResource
                    logData("getKalturaUploadToken -> upload token sucess ${mediaFileItems.filePath}")
                    splitFiles(vidoResource, uploadState, context)
                } else {
                    mediaUploaderTokenFailed(mediaFileItems, uploadState)
                    sendMixPanelEventError(
                        MixPanelEvents.videoStatus,
                        vidoResource.errorMessage,
                        vidoResource.code
                    )
                }
            }) {
                logData("getKalturaUploadToken --> exception ${it.message}")
                mediaUploaderTokenFailed(mediaFileItems, uploadState)
                it.message?.let {
                    sendMixPanelEventError(MixPanelEvents.videoStatus, it, 0)
                }
            }
        addToDisposable(addDisposable)
    }

    /**
     * With a restored index above 0 the saved chunk files are reused and upload resumes at
     * list[index]; otherwise the file is split on the io scheduler, one ChunkUploadModel is built
     * per part, and upload starts at chunk 0.
     */
    fun splitFiles(
        getUploadedToken: GetUploadedToken,
        uploadState: UploadMediaState,
        context: Context
    ) {
        if (index > 0) {
            uploadVideo(getUploadedToken, list[index], uploadState)
        } else {
            val justFileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
            val fileExtension = mediaFileItems.uriFileDescriptor?.fileExtenstion ?: ""
            val addDisposable: Disposable = Observable.defer { splitFile(justFileName, context) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    if (it == null) {
                        uploadfilePreprocessingFail(uploadState)
                    } else {
                        // Clears any restored list so chunk descriptions from an earlier attempt
                        // are not mixed with the new split.
                        list.clear()
                        var counter = 0
                        it.forEach { file ->
                            val chunkNumber = counter + 1
                            val chunkSize = file.length()
                            val type = "video/$fileExtension"
                            val filename = file.name!!
                            val totalChunks = it.size
                            val resume = if (counter > 0) 1 else 0
                            // Example: a 47,185,920-byte file splits into three parts; the third
                            // model gets chunk number 3, current size 5,242,880, total chunks 3,
                            // resume 1, resumeAt 2 * 20,971,520 = 41,943,040 and finalChunk 1,
                            // while the first gets resume 0 and resumeAt 0.
                            val resumeAt = counter * mChunkSize.toLong()
                            val finalChunk = if (chunkNumber == it.size) 1 else 0
                            val model = ChunkUploadModel(
                                chunkNumber,
                                mChunkSize,
                                chunkSize,
                                fileSize,
                                type,
                                filename,
                                justFileName,
                                justFileName,
                                totalChunks,
                                resume,
                                resumeAt,
                                finalChunk,
                                file
                            )
                            list.add(model)
                            counter = chunkNumber
                        }
                        logData("splitFiles -> inside split file")
                        mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.preProcessing)
                        // mutableListOf creates an ArrayList on the JVM, so the cast holds and the
                        // item shares this list object.
                        mediaFileItems.chunkUploadModelList = list as java.util.ArrayList<ChunkUploadModel>?
                        uploadState.updateMediaProgress(mediaFileItems)
                        uploadVideo(getUploadedToken, list[index], uploadState)

                    }
                }) {
                    logData("splitFiles --> exception ${it.message}")
                    uploadfilePreprocessingFail(uploadState)
                }
            addToDisposable(addDisposable)
        }
    }

    /**
     * Reads from attachmentUri, not filePath. It writes chunks of mChunkSize bytes (20 MB; only the
     * last can be shorter) to files named "<fileName>.001", "<fileName>.002" and so on. An
     * IOException is passed on as an error, which the caller treats as a preprocessing failure.
     */
    fun splitFile(fileName: String, context: Context): Observable<List<File>?> {
        try {
            val returnFileList = mutableListOf<File>()
            // The whole 20 MB chunk is held in memory, and the same buffer is reused for every
            // chunk.
            val buffer = ByteArray(mChunkSize)
            val input =
                context.contentResolver.openInputStream(Uri.parse(mediaFileItems.attachmentUri))
            val dir = context.getExternalFilesDir(null)
            // use closes the input even when a write throws; a null stream or a null directory
            // leaves the returned list empty.
            input.use {
            if (dir != null) {
                if (!dir.exists()) {
                    dir.createNewFile()
                    dir.mkdir()
                }
                var bytesAmount: Int
                var i = 1
                if (input != null) {
                    while (readChunk(input, buffer).also { bytesAmount = it } > 0) {
                        // Zero-padded three-digit suffix: chunk 1 becomes ".001" and chunk 12
                        // ".012"; past 999 the suffix grows to four digits.
                        val fileCounter = String.format("%03d", i++)
                        val file = File(dir, "$fileName.$fileCounter")
                        FileOutputStream(file).use { out -> out.write(buffer, 0, bytesAmount) }
                        if (file.length() > 0) {
                            returnFileList.add(file)
                        }
                    }
                }
            }
            }
            return Observable.just(returnFileList)

        } catch (e: IOException) {
            e.printStackTrace()
            logData("splitFile -> exception : ${e.message}")
            return Observable.error(e)
        }
    }

    /**
     * Keeps reading until the buffer is full or the stream ends, because one InputStream.read call
     * may return fewer bytes than asked. Returns the bytes gathered, so every chunk except the
     * last is exactly buffer.size bytes and 0 means the stream is exhausted.
     */
    private fun readChunk(input: InputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            if (read < 0) break
            total += read
        }
        return total
    }

    /**
     * Writes each message both to logcat under the tag VideoLog and to the BugFender video module.
     */
    fun logData(message: String) {
        Log.d("VideoLog", "VideoLog$message")
        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, message)
    }

    /**
     * Sends one chunk and, from its success callback, calls itself for the next one, so chunks go
     * strictly one after another. After the last chunk it starts getKalturaAddEntry with the
     * upload token id and reports 100% progress with index equal to the chunk count.
     */
    fun uploadVideo(
        getUploadedToken: GetUploadedToken,
        chunkUploadModel: ChunkUploadModel,
        uploadState: UploadMediaState
    ) {
        val id = getUploadedToken.id
        if (index == list.size && id != null) {
            getKalturaAddEntry(id, uploadState)

            mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(100f, index))
            uploadState.updateMediaProgress(mediaFileItems)
            return
        }
        val kalturaItemMap = HashMap<String, Any>()
        kalturaItemMap["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""


        kalturaItemMap["partnerId"] =
            KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
        kalturaItemMap["uploadTokenId"] = id ?: ""

        kalturaItemMap["format"] = 1
        kalturaItemMap["resumableChunkNumber"] = chunkUploadModel.resumableChunkNumber
        kalturaItemMap["resumableChunkSize"] = chunkUploadModel.resumableChunkSize
        kalturaItemMap["resumableCurrentChunkSize"] = chunkUploadModel.resumableCurrentChunkSize
        kalturaItemMap["resumableTotalSize"] = chunkUploadModel.resumableTotalSize
        kalturaItemMap["resumableType"] = chunkUploadModel.resumableType
        // Example: total size 47185920 and resumableFilename "clip.mp4.002" give
        // "47185920-clipmp4002".
        kalturaItemMap["resumableIdentifier"] =
            "${chunkUploadModel.resumableTotalSize}-" + chunkUploadModel.resumableFilename.replace(".", "")
        kalturaItemMap["resumableFilename"] = chunkUploadModel.resumableFilename
        kalturaItemMap["resumableRelativePath"] = chunkUploadModel.resumableRelativePath
        kalturaItemMap["resumableTotalChunks"] = chunkUploadModel.resumableTotalChunks
        kalturaItemMap["resume"] = chunkUploadModel.resume
        kalturaItemMap["resumeAt"] = chunkUploadModel.resumeAt
        kalturaItemMap["finalChunk"] = chunkUploadModel.finalChunk
        val uploadUrl =
            "https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success"
        val file = chunkUploadModel.file
        // A missing or empty chunk file is treated as a preprocessing failure rather than a chunk
        // failure, so no chunk index is kept for resuming.
        if (file.exists() && file.length() > 0) {
            val justFileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val filePath = mediaFileItems.uriFileDescriptor?.filePath ?: ""
            // The multipart part is named with the original file name, not the chunk file name.
            val pictureRequestBody = ProgressEmittingRequestBody("video/*", file)
            val filePart =
                MultipartBody.Part.createFormData("fileData", justFileName, pictureRequestBody)
            logData("uploadVideo -> chunk ${index} " + " and file Name : " + justFileName + " and file path : " + filePath)

            // A new progress subscription is added for every chunk; each emitted value becomes an
            // overall percentage that is pushed to the listener together with the current index.
            val addDisposableProgress: Disposable = pictureRequestBody.progressSubject
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    if (it != null) {
                        val progress = getProgress(it, chunkUploadModel.resumableTotalSize)
                        mediaFileItems.mediaUploadState =
                            MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(progress, index))
                        uploadState.updateMediaProgress(mediaFileItems)
                    }
                }) {
                    logData("uploadVideo ${it.message}")
                }
            addToDisposable(addDisposableProgress)


            val addDisposable: Disposable =
                uploadVideoReprository.uploadVideo(uploadUrl, kalturaItemMap as HashMap<String, Any?>, filePart)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({

                        if (it is UploadVideoFileResponse) {
                            logData("uploadVideo -> chunk uploaded $index")
                            list[index].chunkUploadStatus = ChunkUploadStatus.UPLOADING.ordinal
                            // Advancing only after a confirmed chunk means a failure leaves index
                            // on the chunk that must be sent again.
                            index += 1
                            if (index == list.size) {
                                val entryId = getUploadedToken.id
                                if (entryId != null) {
                                    getKalturaAddEntry(entryId, uploadState)
                                    mediaFileItems.mediaUploadState =
                                        MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(100f, index))
                                    uploadState.updateMediaProgress(mediaFileItems)
                                    return@subscribe
                                } else {
                                    // Without a token id there is nothing to attach to an entry,
                                    // so the last uploaded chunk is marked failed instead.
                                    uploadChunkFailed(index - 1, uploadState)
                                    return@subscribe
                                }
                            }
                            uploadVideo(getUploadedToken, list[index], uploadState)
                        } else {
                            // Any result other than UploadVideoFileResponse counts as a failure of
                            // the current chunk, and index is not advanced.
                            uploadChunkFailed(index, uploadState)
                        }
                    }) {
                        logData("uploadVideo -> exception ${it.message}")
                        logData("uploadVideo -> exception index ${index}")
                        uploadChunkFailed(index, uploadState)
                    }
            addToDisposable(addDisposable)
        } else {
            logData("chunk file not exist ${file.name}")
            uploadfilePreprocessingFail(uploadState)

        }
    }

    /**
     * Adds the bytes of all earlier chunks, index * mChunkSize, to the bytes sent of the current
     * chunk and divides by the whole file size. Example: index 1, 5,242,880 bytes sent and total
     * 47,185,920 give (5,242,880 + 20,971,520) / 47,185,920 * 100, about 55.6.
     */
    private fun getProgress(uploaded: Long, total: Long): Float {
        val actualUploaded = uploaded.toFloat() + index.toLong() * mChunkSize
        val progress = (actualUploaded / total) * 100
        return progress
    }

    /**
     * Treats the text as a byte count of the whole file: null gives 0, and text that is not a
     * number makes toFloat throw NumberFormatException.
     */
    private fun getProgress(value: String?, total: Long): Float {
        if (value == null) {
            return 0f

        } else {
            val progress = (value.toFloat() / total) * 100
            return progress
        }

    }

    /**
     * Covers copy, split and missing-chunk failures; checkState restores no chunk index for this
     * state, so a retry without an entry id requests a new token and splits again.
     */
    private fun uploadfilePreprocessingFail(uploadState: UploadMediaState) {
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.preProcessing)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("uploadfilePreprocessingFail -> failed")
    }

    /**
     * Marks chunk i FAILED and records failed(uploadingMedia) with the current index, which
     * checkState restores on the next attempt so upload resumes at that chunk, with progress shown
     * as 0 meanwhile.
     */
    private fun uploadChunkFailed(
        i: Int,
        uploadState: UploadMediaState
    ) {
        list[i].chunkUploadStatus = ChunkUploadStatus.FAILED.ordinal
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.uploadingMedia(0f, index))
        uploadState.uploadFileFailed(mediaFileItems)
        logData("uploadChunkFailed -> failed index : $index")
    }

    /**
     * Creates an empty media entry (mediaType 1, blank name and description); the response is
     * parsed as GetUploadedToken, whose id is the new entry id. With an id, it attaches the
     * uploaded token through getKalturaAddContent and saves the id on the item, which later lets
     * uploadNext go straight to add-content; a missing id, another result type or an error records
     * failed(addEntry).
     */
    fun getKalturaAddEntry(uploadTokenId: String, uploadState: UploadMediaState) {
        val addContentMap = mutableMapOf<String, Any>()
        addContentMap["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        addContentMap["format"] = 1
        addContentMap["partnerId"] =
            KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
        val entryObj = JsonObject()
        entryObj.addProperty("description", "")
        entryObj.addProperty("mediaType", 1)
        entryObj.addProperty("name", "")
        val params = JsonObject()
        params.add("entry", entryObj)
        val addDisposable: Disposable = uploadVideoReprository.addContent(addContentMap, params)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it is GetUploadedToken) {
                    val entryId = it.id
                    if (entryId != null) {
                        getKalturaAddContent(entryId, uploadTokenId, uploadState)
                        logData("getKalturaAddEntry --> entry id : $entryId")
                        mediaFileItems.entryId = entryId
                        mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.addEntry)
                        uploadState.updateMediaProgress(mediaFileItems)
                    } else {
                        addEntryFailed(mediaFileItems, uploadState)
                    }
                } else {
                    addEntryFailed(mediaFileItems, uploadState)
                }
            }) {
                addEntryFailed(mediaFileItems, uploadState)
            }
        addToDisposable(addDisposable)
    }


    /**
     * Attaches the uploaded token to the entry as a KalturaUploadedFileTokenResource. Success
     * needs a MediaParams whose objectType is not "KalturaAPIException", since an error can come
     * back in the same shape; the returned params are saved on the item so a failure at the feed
     * step can resume without repeating this call.
     */
    fun getKalturaAddContent(
        entryId: String,
        uploadTokenId: String,
        uploadState: UploadMediaState
    ) {
        val addContentMap = mutableMapOf<String, Any>()
        addContentMap["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        addContentMap["format"] = 1
        addContentMap["partnerId"] =
            KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""

        addContentMap["entryId"] = entryId
        val params = JsonObject()
        val jsonResource = JsonObject()
        jsonResource.addProperty("objectType", "KalturaUploadedFileTokenResource")
        jsonResource.addProperty("token", uploadTokenId)
        params.add("resource", jsonResource)
        val addDisposable: Disposable = uploadVideoReprository.getKalturaAddContent(
            addContentMap, params
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it is MediaParams && it.objectType != "KalturaAPIException") {
                    mediaFileItems.thumbnail = it.thumbnailUrl
                    mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.addContent)
                    mediaFileItems.mediaParams = it
                    uploadState.updateMediaProgress(mediaFileItems)
                    addVideoToFeed(it, uploadState, entryId)
                    logData("getKalturaAddContent --> sucess")
                } else {
                    addContentFailed(mediaFileItems, uploadState)
                    sendMixPanelEventError(MixPanelEvents.videoStatus, it.errorMessage, it.code)
                }
            }) {
                addContentFailed(mediaFileItems, uploadState)
                // A thrown error without a message sends an empty message and code 0.
                sendMixPanelEventError(MixPanelEvents.videoStatus, it.message ?: "", 0)
            }
        addToDisposable(addDisposable)
    }

    /**
     * Records failed(addContent); with the entry id saved by getKalturaAddEntry, the next attempt
     * goes to getKalturaAddContent again instead of re-uploading.
     */
    fun addContentFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addContent)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addContentFailed --> failed")
    }

    /**
     * Records failed(addEntry); checkState restores no chunk index for it, so unless an entry id
     * was already saved, a retry uploads the file again under a new token.
     */
    fun addEntryFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addEntry)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addEntryFailed -->failed")
    }

    /**
     * Records failed(addToFeed); together with the saved entry id this makes uploadNext re-post
     * the saved mediaParams directly.
     */
    fun addToFeedFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addToFeed)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addToFeedFailed --> failed")
    }


    /**
     * Serialises the media params with Gson, wrapped with siteId when one is set, and posts them
     * to the category. Only an AddVideoToCategoryResponse with status "success" completes the
     * upload: it builds the player embed URL and a 550 x 480 thumbnail URL from the session ids
     * and the entry id, marks the item uploaded and sends the success event; any other result or
     * an error records failed(addToFeed).
     */
    fun addVideoToFeed(
        mediaParams: MediaParams,
        uploadState: UploadMediaState,
        entryId: String
    ) {

        val mGson = Gson()
        var addVideoasoJson = ""

        if (siteId.isNullOrBlank().not()) {
            addVideoasoJson = mGson.toJson(
                AddVideoToCategoryWithSite(siteId ?: "", mediaParams)
            )
        } else {
            addVideoasoJson = mGson.toJson(AddVideoToCategory(mediaParams))
        }

        val addDisposable: Disposable = uploadVideoReprository.addVideoToCategory(
            addVideoasoJson
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it is AddVideoToCategoryResponse) {
                    if (it.status.equals("success")) {
                        val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
                        val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
                        val fileExtension = mediaFileItems.uriFileDescriptor?.fileExtenstion ?: ""
                        val partnerId =
                            KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
                        val playerId =
                            KalturaSession.getKeyUploadVideo?.result?.playerId ?: ""
                        val subPartnerId =
                            KalturaSession.getKeyUploadVideo?.result?.subPartnerId ?: ""
                        val uiconfId = KalturaSession.getKeyUploadVideo?.result?.uiconfId ?: ""
                        // Session values that are absent become empty strings inside the URLs
                        // rather than stopping the upload.
                        mediaFileItems.kalturaFileObject = KalturaFileObject(
                            fileName, fileSize, fileExtension,
                            "native_video",
                            "https://cdnapisec.kaltura.com/p/$partnerId/sp/$subPartnerId/embedIframeJs/uiconf_id/$uiconfId/partner_id/$partnerId?iframeembed=true&playerId=$playerId&entry_id=$entryId&flashvars[streamerType]=auto",
                            entryId
                        )
                        mediaFileItems.thumbnail =
                            "https://cdnapisec.kaltura.com/p/$partnerId/thumbnail/entry_id/$entryId/width/550/height/480"

                        mediaFileItems.mediaUploadState = MediaUploadState.uploaded
                        uploadState.uploadedFileSucessfully(mediaFileItems)
                        logData("addVideoToFeed --> sucess")
                        sendMixPanelEventSuccess(MixPanelEvents.videoStatus)
                    } else {
                        addToFeedFailed(mediaFileItems, uploadState)
                        sendMixPanelEventError(
                            MixPanelEvents.videoStatus,
                            it.errorMessage,
                            it.code
                        )
                    }
                } else {
                    addToFeedFailed(mediaFileItems, uploadState)
                    sendMixPanelEventError(MixPanelEvents.videoStatus, it.errorMessage, it.code)
                }
            }) {
                addToFeedFailed(mediaFileItems, uploadState)
                it.message?.let {
                    sendMixPanelEventError(MixPanelEvents.videoStatus, it, 0)
                }
            }
        addToDisposable(addDisposable)
    }

    /**
     * Records failed(getKs); checkState restores nothing for it, so a retry starts again from the
     * key request.
     */
    fun mediaUploaderKSFailed(
        mediaFileItems: MediaFileItems,
        uploadState: UploadMediaState
    ) {
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.getKs)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("mediaUploaderKSFailed --> ks api failed")
    }

    /**
     * Records failed(getUploadToken); a retry requests a new token and splits the file again.
     */
    fun mediaUploaderTokenFailed(
        mediaFileItems: MediaFileItems,
        uploadState: UploadMediaState
    ) {
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.getUploadToken)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("mediaUploaderTokenFailed -> upload token failed")
    }

    /**
     * Sends the event with status "yes"; a JSON error is logged and the event is still sent.
     */
    private fun sendMixPanelEventSuccess(events: MixPanelEvents) {
        val mObject = JSONObject()
        try {
            mObject.put("status", "yes")
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.getMixpanelManager().sendEventFor(events, mObject)
    }

    /**
     * Sends status "no" with the server message and code; callers pass code 0 when the error came
     * from a thrown exception.
     */
    private fun sendMixPanelEventError(
        events: MixPanelEvents,
        errorMessage: String,
        code: Int
    ) {
        val mObject = JSONObject()
        try {
            mObject.put("status", "no")
            mObject.put("error_message", errorMessage)
            mObject.put("error_code", code)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.getMixpanelManager().sendEventFor(events, mObject)
    }
}
