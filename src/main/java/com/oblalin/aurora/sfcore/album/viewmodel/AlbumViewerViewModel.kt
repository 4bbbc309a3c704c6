package com.oblalin.aurora.sfcore.album.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.oblalin.aurora.sfcore.album.reprositiry.AlbumViewerRepository
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

/**
 * Fetches the video platform session (ks) and a video's processing status for the video player.
 */
class AlbumViewerViewModel(
    private val albumViewerReprository: AlbumViewerRepository?,
    private val scheduler: BaseSchedulerProvider
) : BaseViewModel(albumViewerReprository) {

    private val kalturaUrl = MutableLiveData<GetKeyUploadVideo?>()
    private val kalturaStatus = MutableLiveData<VideoStatus?>()

    /**
     * Stays true while the session request is running.
     */
    var isKsApiTrigered: Boolean = false

    fun getKalturaUrl(): LiveData<GetKeyUploadVideo?> = kalturaUrl

    fun getKalturaStatus(): LiveData<VideoStatus?> = kalturaStatus

    fun kalturaApi() {
        val repository = albumViewerReprository ?: return
        isKsApiTrigered = true
        addToDisposable(repository.getUploadKey().subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video kaltura token api response data= $it")
            if (it is GetKeyUploadVideo) {
                kalturaUrl.value = it
            }
            isKsApiTrigered = false
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video kaltura token api exception " + error.message)
            // Posting null lets observers see that the request failed.
            kalturaUrl.value = null
            isKsApiTrigered = false
        }))
    }

    /**
     * Posts the status of the entry. A ready video (status 2) is also reported to the server
     * through updateVideoStatus; a failed request posts a status of null.
     */
    fun kalturaVideoStatus(mapData: JsonObject) {
        val repository = albumViewerReprository ?: return
        addToDisposable(repository.kalturaVideoStatus(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status api request data= $mapData responsedata $it")
            kalturaStatus.value = it
            if (it?.status == "2") {
                val updateData = mutableMapOf<String, Any>()
                updateData["entryId"] = it.id ?: ""
                updateData["status"] = 2
                addToDisposable(
                    repository.updateVideoStatus(updateData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ response ->
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video update video status api response $response")
                    }, { error ->
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video update video status api exception " + error.message)
                    })
                )
            }
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status api request data= $mapData exception " + error.message)
            kalturaStatus.value = VideoStatus()
        }))
    }
}
