/*
 * Runs the multi-step upload of one video item on the io scheduler and reports every stage to an
 * UploadMediaState listener on the ui scheduler. getKalturaKey is the entry point: it restores
 * saved progress through checkState, fetches a session key and passes control to uploadNext, which
 * picks the first stage still to run. The full chain is: get an upload token, split the source
 * into 20,971,520-byte chunk files, upload the chunks one after another, create an entry, attach
 * the token as its content, and post the video to a feed. The fields index, list, mediaFileItems
 * and siteId are shared by all steps, and each getKalturaKey call replaces them with the new
 * item's data. Each failure handler writes the failed stage into mediaUploadState and calls
 * uploadFileFailed, and each subscription is kept in disposables so that cancelTask or onCleared
 * can stop the chain.
 */
package com.oblalin.aurora.sfcore.uploadvideo.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log

import com.oblalin.aurora.sfcore.Model.feed.KalturaFileObject
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.restclient.ProgressEmittingRequestBody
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
import com.oblalin.aurora.sfcore.uploadvideo.reprository.UploadVideoReprository
import com.oblalin.aurora.sfcore.uploadvideo.utility.KalturaSession
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

import org.json.JSONObject

/**
 * The repository makes the network calls, and the scheduler provider supplies the io and ui
 * schedulers that every request chain switches between.
 */
class UploadVideoTask(private val uploadVideoReprository: UploadVideoReprository, private val scheduler: BaseSchedulerProvider) {

    /**
     * Zero-based position of the next chunk to upload in list. checkState can set it from a saved
     * failure, and a value above zero makes uploadNext and splitFiles resume instead of splitting
     * the file again.
     */
    var index = 0
    /**
     * getKalturaKey sets this before any other step runs. Every later method reads and updates it,
     * so calling one of them first throws UninitializedPropertyAccessException.
     */
    lateinit var mediaFileItems: MediaFileItems
    /**
     * When this is null or blank, addVideoToFeed posts the payload without a site.
     */
    var siteId: String? = null


    /**
     * Holds every subscription. After cancelTask or onCleared disposes it, RxJava disposes
     * anything added later right away, so this instance can't start new work.
     */
    var disposables = CompositeDisposable()

    /**
     * Chunk descriptors in upload order. splitFiles builds it, or checkState restores it from the
     * item, and index points into it.
     */
    var list: MutableList<ChunkUploadModel> = mutableListOf()

    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    //region get copy of file
    fun copyFile(context: Context, pathFrom: Uri): Observable<File> {
        // Whatever getMimeType returns becomes the extension of the temp file name.
        val mimeType = FileUtil.getMimeType(context, pathFrom)
        val dir = context.getExternalFilesDir(null)

        // Without app-specific external storage there is nowhere to copy to, so the stream ends
        // with an IOException, which downloadFile handles as a preprocessing failure.
        if(dir == null) {
            logData("copyFile --> dir is null")
            return Observable.error(IOException("External files directory unavailable"))
        }

        if (!dir.exists()) {
            dir.createNewFile()
            dir.mkdir()
        }


        // The name is fixed, so each copy overwrites the previous temp file that has the same
        // extension.
        val file = File(dir, "temp.$mimeType")

        val pathTo = Uri.fromFile(file)
        // Copies 1024 bytes at a time until read returns 0 or -1, and use closes both streams even
        // if a write throws. If either stream can't be opened, the method returns early without
        // the file, and downloadFile sends both that outcome and any error to the
        // preprocessing-failure path.
        context.contentResolver.openInputStream(pathFrom)?.use { input ->
            context.contentResolver.openOutputStream(pathTo)?.use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) break
                    output.write(buffer, 0, read)
                }
            } ?: return Observable.just(null)
        } ?: return Observable.just(null)

        logData("copyFile --> new file : ${file.absoluteFile}")

        return Observable.just(file)
    }
    //endregion



    //region api request again
    fun checkState(mediaFileItems: MediaFileItems) {
        // Starts from a clean state, then restores the saved chunk position and chunk list only
        // when the item failed while uploading chunks. Any other failed stage leaves index at 0,
        // so the file is split again. Example: an item that failed at chunk index 3 resumes with
        // index 3 and its stored chunkUploadModelList.
        index = 0
        list = mutableListOf()
        if(mediaFileItems.mediaUploadState is MediaUploadState.failed) {
            val mediaInterMediateState = (mediaFileItems.mediaUploadState as MediaUploadState.failed).mediaInterMediateState
            when(mediaInterMediateState) {
                is MediaInterMediateState.uploadingMedia -> {
                    index = mediaInterMediateState.chunkIndex
                    list = mediaFileItems.chunkUploadModelList
                }
            }
        }
    }
    //endregion


    //region api request download file from android uri
    fun downloadFile(context: Context, pathFrom: Uri, uploadState: UploadMediaState) {
        // After a successful copy, the chain continues with the upload token. A null file or an
        // error marks the item as failed.
        disposables.add(Observable.defer { copyFile(context, pathFrom) }.subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                .subscribe({
                    if (it != null) {
                        logData("downloadFile --> file : ${it.name}")
                        // The token request reads the stored mediaFileItems, so getKalturaKey must
                        // have set it before this callback runs.
                        getKalturaUploadToken(context, uploadState)
                    } else {
                        logData("downloadFile --> file : null")
                        uploadfilePreprocessingFail(uploadState)
                    }
                }) {
                    logData("downloadFile --> error : ${it.message}")
                    uploadfilePreprocessingFail(uploadState)
                })
    }
    //endregion


    //region  api request to get kalura key
    fun getKalturaKey(mediaFileItems: MediaFileItems, context: Context, uploadState: UploadMediaState, siteId: String?) {
        // Runs before the item is stored, so that index and list hold this item's saved progress
        // before uploadNext decides where to resume.
        checkState(mediaFileItems)
        this.mediaFileItems = mediaFileItems
        this.siteId = siteId
        logData("getKalturaKey --> inside ks")

        disposables.add(uploadVideoReprository.getUploadKey()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    // Only a GetKeyUploadVideo counts as success. Any other response is read as an
                    // error object, and its errorMessage and code go into the analytics event.
                    when(it) {
                        is GetKeyUploadVideo -> {
                            logData("getKalturaKey --> sucess")
                            // uploadNext decides from the item's saved state which stage comes
                            // next.
                            uploadNext(mediaFileItems, context,uploadState)
                        }
                       else -> {
                           logData("getKalturaKey --> exception $it")
                           mediaUploaderKSFailed(mediaFileItems, uploadState)
                           sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                       }
                    }
                }, {
                    logData("getKalturaKey --> exception ${it.message}")
                    mediaUploaderKSFailed(mediaFileItems, uploadState)
                    // The analytics event is sent only when the throwable has a message, and the
                    // code is always 0.
                    it.message?.let { message -> sendMixPanelEventError(MixPanelEvents.videoStatus, message, 0) }
                }))
    }
    //endregion


    //region api request
    fun getKalturaUploadToken( context: Context, uploadState: UploadMediaState) {
        // A missing descriptor gives an empty name and a size of 0, and those values are still
        // sent.
        val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
        val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
        // Form fields for the token request; LinkedHashMap keeps them in insertion order.
        val body: HashMap<String,Any> =  LinkedHashMap()
        body["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        body["format"] = 1
        body["partnerId"] = KalturaSession.getKeyUploadVideo?.result?.partnerId ?: ""
        body["uploadToken:objectType"]  = "KalturaUploadToken"
        body["uploadToken:fileName"]  = fileName
        body["uploadToken:fileSize"]  = fileSize

        // A failed call or a response that isn't a token both mark the item failed at the
        // upload-token stage.
        disposables.add(uploadVideoReprository.getTokenId(body)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    when(it) {
                        is GetUploadedToken -> {
                            // Stored on the item so that a later retry can resume chunk uploads,
                            // or add content, with the same token id.
                            mediaFileItems.getUploadedToken = it
                            logData("getKalturaUploadToken -> upload token sucess ${mediaFileItems.filePath}")
                            splitFiles(it, uploadState, context)
                        }
                        else -> {
                            mediaUploaderTokenFailed(mediaFileItems, uploadState)
                            sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                        }
                    }
                }) {
                    logData("getKalturaUploadToken --> exception ${it.message}")
                    mediaUploaderTokenFailed(mediaFileItems, uploadState)
                    it.message?.let { message -> sendMixPanelEventError(MixPanelEvents.videoStatus, message, 0) }
                })
    }
    //endregion


    //region api request
    fun getKalturaAddEntry( uploadTokenId: String, uploadState: UploadMediaState) {
        val body: HashMap<String,Any> =  LinkedHashMap()
        body["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        body["format"] = 1
        body["partnerId"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""

        // Creates an entry with an empty name and description and mediaType 1. The uploaded file
        // is attached to it by a separate call afterwards.
        val entry = com.google.gson.JsonObject().apply {
            addProperty("description","")
            addProperty("mediaType",1)
            addProperty("name","")
        }

        val entiles = com.google.gson.JsonObject().apply {
            add("entry",entry)
        }
        disposables.add(uploadVideoReprository.addContent(body, entiles)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    when(it) {
                        is GetUploadedToken -> {
                            // A response without an id can't be linked to content, so it counts as
                            // an add-entry failure.
                            if(it.id == null) {
                                addEntryFailed(mediaFileItems, uploadState)
                            } else {
                                getKalturaAddContent(it.id, uploadTokenId, uploadState)
                                logData("getKalturaAddEntry --> entry id : ${it.id}")
                                // Saved so that a retry through uploadNext goes straight to
                                // getKalturaAddContent instead of uploading chunks again.
                                mediaFileItems.entryId = it.id
                                mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.addEntry)
                                uploadState.updateMediaProgress(mediaFileItems)
                            }
                        }
                        else -> {
                            addEntryFailed(mediaFileItems, uploadState)
                        }
                    }
                }) {
                    addEntryFailed(mediaFileItems, uploadState)

                })
    }
    //endregion


    //region api request
    fun getKalturaAddContent(entryId: String, uploadTokenId: String, uploadState: UploadMediaState) {

        val body: HashMap<String,Any> =  LinkedHashMap()
        body["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        body["format"] = 1
        body["partnerId"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
        body["entryId"] = entryId

        // The resource points the entry at the upload token whose chunks were sent, so that
        // uploaded file becomes the entry's content.
        val resource = com.google.gson.JsonObject().apply {
            addProperty("objectType" , "KalturaUploadedFileTokenResource")
            addProperty("token",uploadTokenId)
        }

        val entiles = com.google.gson.JsonObject().apply {
            add("resource",resource)
        }

        disposables.add(uploadVideoReprository.getKalturaAddContent(body, entiles)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    when(it) {
                        is MediaParams -> {
                            // Server errors are also parsed into MediaParams, so this objectType
                            // string is what separates a failure from a valid result.
                            if(it.objectType == "KalturaAPIException") {
                                addContentFailed(mediaFileItems, uploadState)
                                sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                            } else {
                                mediaFileItems.thumbnail = it.thumbnailUrl
                                mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.addContent)
                                // Kept on the item because a retry after a feed failure calls
                                // addVideoToFeed again with these params.
                                mediaFileItems.mediaParams = it
                                uploadState.updateMediaProgress(mediaFileItems)
                                addVideoToFeed(it, uploadState, entryId)
                                logData("getKalturaAddContent --> sucess")
                            }
                        }
                        else -> {
                            addContentFailed(mediaFileItems, uploadState)
                            sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                        }
                    }
                }) {
                    addContentFailed(mediaFileItems, uploadState)
                    // Unlike the other error handlers, this one passes the throwable message even
                    // when it is null, with code 0.
                    sendMixPanelEventError(MixPanelEvents.videoStatus,it.message, 0)

                })
    }
    //endregion


    //region add video to feed
    fun addVideoToFeed(mediaParams: MediaParams, uploadState: UploadMediaState, entryId: String) {

        // siteId decides which payload class is serialized, and a blank siteId is treated the same
        // as null.
        val objectJsonString = if(siteId.isNullOrBlank()) {
            Gson().toJson(AddVideoToCategory(mediaParams))
        } else {
            Gson().toJson(AddVideoToCategoryWithSite(siteId ?: "", mediaParams))
        }

        disposables.add(uploadVideoReprository.addVideoToCategory(objectJsonString)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    when(it) {
                        is AddVideoToCategoryResponse -> {
                            // Only the exact status string success completes the upload; any other
                            // status is a feed failure.
                            if (it.status == "success") {
                                val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
                                val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
                                val fileExtenstion = mediaFileItems.uriFileDescriptor?.fileExtenstion ?: ""
                                val partnerId = KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
                                val playerId = KalturaSession.getKeyUploadVideo?.result?.playerId ?: ""
                                val subPartnerId = KalturaSession.getKeyUploadVideo?.result?.subPartnerId ?: ""
                                val uiconfId = KalturaSession.getKeyUploadVideo?.result?.uiconfId ?: ""
                                // The player and thumbnail URLs are built from session fields and
                                // the entry id. A missing session field leaves an empty segment in
                                // the path instead of stopping the upload.
                                val videoUrl = "https://cdnapisec.kaltura.com/p/$partnerId/sp/$subPartnerId/embedIframeJs/uiconf_id/$uiconfId/partner_id/$partnerId?iframeembed=true&playerId=$playerId&entry_id=$entryId&flashvars[streamerType]=auto"
                                mediaFileItems.kalturaFileObject = KalturaFileObject(fileName, fileSize, fileExtenstion, "native_video", videoUrl, entryId)
                                mediaFileItems.thumbnail = "https://cdnapisec.kaltura.com/p/$partnerId/thumbnail/entry_id/$entryId/width/550/height/480"
                                // This is the final state. From here the listener gets
                                // uploadedFileSucessfully instead of another progress update.
                                mediaFileItems.mediaUploadState = MediaUploadState.uploaded
                                uploadState.uploadedFileSucessfully(mediaFileItems)
                                logData("addVideoToFeed --> sucess")
                                sendMixPanelEventSuccess(MixPanelEvents.videoStatus)
                            } else {
                                addToFeedFailed(mediaFileItems, uploadState)
                                sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                            }
                        }
                        else -> {
                            addToFeedFailed(mediaFileItems, uploadState)
                            sendMixPanelEventError(MixPanelEvents.videoStatus,it.errorMessage,it.code)
                        }
                    }
                }) {
                    addToFeedFailed(mediaFileItems, uploadState)
                    it.message?.let { message -> sendMixPanelEventError(MixPanelEvents.videoStatus, message, 0) }
                })
    }
    //endregion

    fun splitFile(fileName: String, context: Context): Observable<MutableList<File>> {
        try {
            // 20 * 1024 * 1024 = 20,971,520 bytes, the same chunk size splitFiles uses to compute
            // resumeAt. One buffer of this size is reused for every chunk.
            val sourceSizeK = 20 * 1024 * 1024
            val list: MutableList<File> = ArrayList<File>()
            val buffer = ByteArray(sourceSizeK)

            // Reads from the item's attachment URI. If openInputStream returns null, the loop is
            // skipped and the result is an empty list.
            val inputStream = context.contentResolver.openInputStream(Uri.parse(mediaFileItems.attachmentUri))

            var out: FileOutputStream
            var currentOutStreamSize: Long
            var n: Int
            var i = 1
            val dir = context.getExternalFilesDir(null)
            inputStream.use {
            if(dir != null) {

                if (!dir.exists()) {
                    dir.createNewFile()
                    dir.mkdir()
                }

                if (inputStream != null) {
                    // Each chunk file is filled with up to 20971520 bytes, so only the last chunk
                    // can be shorter.
                    while (readChunk(inputStream, buffer).also { n = it } > 0) {

                        // Chunk files are named after the source plus a three-digit counter, e.g.
                        // clip.mp4.001 and clip.mp4.002.
                        val count = String.format("%03d",i++)
                        val newFileName = "$fileName.$count"
                        val newFile = File(dir,newFileName)
                        out = FileOutputStream(newFile)
                        out.use { it.write(buffer, 0, n) }
                        currentOutStreamSize = newFile.length()
                        // Empty chunk files are left out of the list.
                        if(currentOutStreamSize > 0)
                            list.add(newFile)
                    }
                }
            }
            }

            // If the directory or the stream is unavailable, this list is empty.
            return Observable.just(list)
        } catch (e: IOException) {
            e.printStackTrace()
            logData("splitFile -> exception : ${e.message}")
            // An IOException is passed on as an error, which splitFiles reports as a
            // preprocessing failure.
            return Observable.error(e)
        }

    }

    /**
     * Keeps reading until the buffer is full or the stream ends, because a single read may return
     * fewer bytes. It returns the number of bytes filled, so 0 means end of stream. Example: a
     * 52,428,800-byte stream gives 20971520, 20971520, 10485760 and then 0.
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

    fun splitFiles(getUploadedToken: GetUploadedToken, uploadState: UploadMediaState, context: Context) {
        // A positive index means checkState restored a chunk list from an earlier failure, so the
        // upload resumes at that chunk without splitting again.
        if(index > 0) {
            uploadVideo(getUploadedToken, list[index],uploadState)
        } else {
            val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
            val fileExtenstion = mediaFileItems.uriFileDescriptor?.fileExtenstion ?: ""

            disposables.add(Observable.defer { splitFile(fileName, context) }
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({
                        if (it == null) {
                            uploadfilePreprocessingFail(uploadState)
                        } else {
                            // count is each chunk's 1-based number. resume is 0 only for the first
                            // chunk, resumeAt is the byte offset where the chunk starts, and
                            // finalChunk marks the last one. Example: a 52,428,800-byte file gives
                            // three chunks at offsets 0, 20971520 and 41943040, and the last one
                            // holds 10485760 bytes with finalChunk 1.
                            var count = 0
                            // The shared list is cleared and refilled here, and this same list
                            // object is stored on the item below.
                            list.clear()
                            for (fileSplit in it) {
                                val fileChunkName = fileSplit.name
                                val resumableChunkNumber = ++count
                                val resumableCurrentChunkSize = fileSplit.length()
                                val resumableTotalSize = fileSize
                                val type = "video/$fileExtenstion"
                                val label = fileChunkName
                                val resumableFilename = fileName
                                val resumableRelativePath = fileName
                                val resumableTotalChunks = it.size
                                val resume = if (count > 1) 1 else 0
                                val resumeAt = ((count-1) * 20971520L)
                                val finalChunk = if (resumableTotalChunks == resumableChunkNumber) 1 else 0

                                val fileModel = ChunkUploadModel(
                                        resumableChunkNumber, // resumableChunkNumber
                                        20971520, // resumableChunkSize
                                        resumableCurrentChunkSize, // resumableCurrentChunkSize
                                        resumableTotalSize,
                                        type, label, resumableFilename, resumableRelativePath, resumableTotalChunks, resume, resumeAt, finalChunk, fileSplit)
                                list.add(fileModel)
                            }
                            logData("splitFiles -> inside split file")
                            mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.preProcessing)
                            // Stored on the item so that checkState can restore it after a chunk
                            // fails.
                            mediaFileItems.chunkUploadModelList = list as ArrayList<ChunkUploadModel>
                            uploadState.updateMediaProgress(mediaFileItems)
                            // index is 0 on this path, so the upload starts with the first chunk.
                            uploadVideo(getUploadedToken, list[index], uploadState)
                        }
                    }) {
                        logData("splitFiles --> exception ${it.message}")
                        uploadfilePreprocessingFail(uploadState)
                    })
        }
    }


    //region api request
    fun uploadVideo(getUploadedToken: GetUploadedToken, chunkUploadModel: ChunkUploadModel, uploadState: UploadMediaState) {

        val uploadTokenId = getUploadedToken.id

        // If a restored index already equals the list size, every chunk was sent, so the method
        // goes straight to creating the entry and reports 100 percent.
        if(index == list.size && uploadTokenId != null) {
            getKalturaAddEntry(uploadTokenId, uploadState)
            mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(100F, index))
            uploadState.updateMediaProgress(mediaFileItems)
            return
        }

        // Resumable-upload fields for this chunk. A plain HashMap is used here, so field order
        // isn't kept.
        val body: HashMap<String,Any> =  HashMap()
        body["ks"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.ks ?: ""
        body["partnerId"] = KalturaSession.getKeyUploadVideo?.result?.accessToken?.partnerId ?: ""
        body["uploadTokenId"] = uploadTokenId ?: ""
        body["format"] = 1
        body["resumableChunkNumber"] = chunkUploadModel.resumableChunkNumber
        body["resumableChunkSize"] = chunkUploadModel.resumableChunkSize
        body["resumableCurrentChunkSize"] = chunkUploadModel.resumableCurrentChunkSize
        body["resumableTotalSize"] = chunkUploadModel.resumableTotalSize
        body["resumableType"] = chunkUploadModel.resumableType
        // The identifier is the total size, a dash and the filename with dots removed, e.g.
        // 52428800-clipmp4 for clip.mp4. It is the same for every chunk of one file.
        body["resumableIdentifier"] = "${chunkUploadModel.resumableTotalSize}-${chunkUploadModel.resumableFilename.replace(".","")}"
        body["resumableFilename"] = chunkUploadModel.resumableFilename
        body["resumableRelativePath"] = chunkUploadModel.resumableRelativePath
        body["resumableTotalChunks"] = chunkUploadModel.resumableTotalChunks
        body["resume"] = chunkUploadModel.resume
        body["resumeAt"] = chunkUploadModel.resumeAt
        body["finalChunk"] = chunkUploadModel.finalChunk

        val file = chunkUploadModel.file
        // A chunk file that is missing or empty counts as a preprocessing failure, not a chunk
        // failure, so a retry splits the file again.
        if(file.exists() && file.length() > 0) {
            val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val filePath = mediaFileItems.uriFileDescriptor?.filePath ?: ""
            // The request body emits progress through progressSubject while it is written. The
            // multipart part carries the original file name, not the chunk file's name.
            val filePart = ProgressEmittingRequestBody("video/*", file)
            val multiPart = MultipartBody.Part.createFormData("fileData",fileName , filePart)

            logData("uploadVideo -> chunk $index  and file Name : $fileName and file path : $filePath" )

            disposables.add(filePart.progressSubject
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({
                        if (it != null) {
                            val fileProgress = getProgress(it, chunkUploadModel.resumableTotalSize)
                            mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(fileProgress, index))
                            uploadState.updateMediaProgress(mediaFileItems)
                        }
                    }, { error -> logData("uploadVideo ${error.message}") }))

            disposables.add(uploadVideoReprository.uploadVideo("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success", body, multiPart)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({
                        when(it) {
                            is UploadVideoFileResponse -> {

                                logData("uploadVideo -> chunk uploaded $index")
                                // The chunk status is stored as the enum's ordinal value.
                                list[index].chunkUploadStatus = ChunkUploadStatus.UPLOADING.ordinal
                                // index moves forward only after a chunk succeeds. A failure
                                // therefore leaves index on the failed chunk, and
                                // uploadChunkFailed saves it for a later resume.
                                index+=1
                                if(index == list.size) {
                                    if(uploadTokenId != null) {
                                        getKalturaAddEntry(uploadTokenId, uploadState)
                                        mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.uploadingMedia(100F, index))
                                        uploadState.updateMediaProgress(mediaFileItems)
                                    } else {
                                        // index has already moved past the last chunk, so index-1
                                        // is the last valid position to mark as failed.
                                        uploadChunkFailed(index-1, uploadState)
                                    }

                                } else {
                                    // Chunks are sent one at a time: the next request starts only
                                    // from this success callback.
                                    uploadVideo(getUploadedToken, list[index],uploadState)
                                }
                            }
                            else -> {
                                uploadChunkFailed(index, uploadState)
                            }
                        }
                    }) {
                        logData("uploadVideo -> exception ${it.message}")
                        logData("uploadVideo -> exception index $index")
                        uploadChunkFailed(index, uploadState)
                    })
        } else {
            logData("chunk file not exist ${file.name}")
            uploadfilePreprocessingFail(uploadState)
        }
    }
    //endregion



    //region failed
    private fun uploadfilePreprocessingFail(state: UploadMediaState) {
        // With preprocessing marked as the failed stage, checkState later resets index to 0, so a
        // retry splits the file again.
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.preProcessing)
        state.uploadFileFailed(mediaFileItems)
        logData("uploadfilePreprocessingFail -> failed")

    }


    fun mediaUploaderKSFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.getKs)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("mediaUploaderKSFailed --> ks api failed")

    }

    fun mediaUploaderTokenFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.getUploadToken)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("mediaUploaderTokenFailed -> upload token failed")


    }

    private fun uploadChunkFailed(chunkIndex: Int, state: UploadMediaState) {
        // Marks the chunk failed and stores the current index in the failed state, and checkState
        // reads it back as the chunk to resume from.
        list[chunkIndex].chunkUploadStatus = ChunkUploadStatus.FAILED.ordinal
        mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.uploadingMedia(0f, index))
        state.uploadFileFailed(mediaFileItems)
        logData("uploadChunkFailed -> failed index : $index")

    }

    fun addContentFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addContent)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addContentFailed --> failed")

    }

    fun addEntryFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addEntry)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addEntryFailed -->failed")
    }

    fun addToFeedFailed(mediaFileItems: MediaFileItems, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = MediaUploadState.failed(MediaInterMediateState.addToFeed)
        uploadState.uploadFileFailed(mediaFileItems)
        logData("addToFeedFailed --> failed")
    }
    //endregion

    private fun uploadNext(mediaFileItems: MediaFileItems, context: Context, uploadState: UploadMediaState) {

        // Retry order: a missing local file starts over with a copy; a saved entry id after a feed
        // failure reposts to the feed; any other saved entry id re-adds content with the stored
        // token; a positive index resumes chunk uploads; otherwise a new token is requested.
        val file = File(mediaFileItems.filePath)
        if(file.exists()) {
            logData("inside ks file path ${mediaFileItems.filePath}")
            val entryId = mediaFileItems.entryId
            val state = mediaFileItems.mediaUploadState
            if(entryId != null && state is MediaUploadState.failed && state.mediaInterMediateState is MediaInterMediateState.addToFeed) {
                addVideoToFeed(mediaFileItems.mediaParams,uploadState,entryId)
                uploadState.updateMediaProgress(mediaFileItems)
                return
            } else if (entryId != null) {
                // Uses an empty token id when the stored token has none.
                getKalturaAddContent(entryId, mediaFileItems.getUploadedToken.id ?: "", uploadState)
            } else if(index > 0) {
                splitFiles(mediaFileItems.getUploadedToken, uploadState, context)
            } else {
                mediaFileItems.mediaUploadState = MediaUploadState.uploading(MediaInterMediateState.getKs)
                getKalturaUploadToken( context, uploadState)
            }
        } else {
            val uri = Uri.parse(mediaFileItems.attachmentUri)
            downloadFile(context, uri, uploadState)
        }
        // The listener gets a progress update after every branch except the feed retry, which
        // sends its own update and returns above.
        uploadState.updateMediaProgress(mediaFileItems)
    }


    // bytes of the chunks already sent (20 MB each) plus the bytes sent of the current chunk
    private fun getProgress(currentSize: Long, totalSize: Long) : Float{
        // Example with index 2, 5,242,880 bytes sent of the current chunk and a 52,428,800-byte
        // total: (5242880 + 41943040) / 52428800 * 100 = 90.
        return (currentSize.toFloat() + index.toLong() * 20971520) / totalSize * 100
    }

    /**
     * Gives a plain percentage of the total from a numeric string, e.g. 10485760 of 52428800 is
     * 20, and null gives 0. A string that isn't a number makes toFloat throw
     * NumberFormatException.
     */
    private fun getProgress(progressValue: String?, totalValue: Long) : Float{
        return if (progressValue == null) {
            0f
        } else {
            progressValue.toFloat() / totalValue.toFloat() * 100
        }
    }

    /**
     * A JSON error is logged, and the event is still sent with the fields set so far. On Android,
     * putting a null errorMessage leaves error_message out of the object.
     */
    private fun sendMixPanelEventError(events: MixPanelEvents, errorMessage: String?, errorCode: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("status", "no")
            jsonObject.put("error_message", errorMessage)
            jsonObject.put("error_code", errorCode)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(events, jsonObject)
    }

    private fun sendMixPanelEventSuccess(events: MixPanelEvents) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("status", "yes")
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(events, jsonObject)
    }

    /**
     * Both onCleared and cancelTask end all running requests in the same way.
     */
    fun onCleared() {
        disposables.dispose()
    }

    fun cancelTask() {
        disposables.dispose()
    }

    fun logData(message: String) {
        // Writes the message to Logcat with the tag text as a prefix, and also to the remote video
        // log module.
        Log.d("VideoLog", "VideoLog" + message)
        com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil.logData(com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil.ModuleVideoLog,message)
    }
}
