/*
 * Fetches an upload key through the repository on the io scheduler and posts the result to
 * kalturaUrl on the ui scheduler, so observers of that LiveData get it on the main thread.
 * kalturaApi sets a busy flag before subscribing and clears it when the response or the error
 * arrives. A failure posts null, so observers can tell a failed fetch apart from a successful one.
 * The subscription is passed to the base class through addToDisposable.
 */
package com.oblalin.aurora.sfcore.videoplay.viewmodel

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.videoplay.reprository.KalturaVideoPlayReprository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

class KalturaVideoPlayViewModel(private val kalturaVideoPlayReprository: KalturaVideoPlayReprository, private val scheduler: BaseSchedulerProvider) : BaseViewModel(kalturaVideoPlayReprository) {
    val kalturaUrl = MutableLiveData<GetKeyUploadVideo?>()
    val kalturaStatus = MutableLiveData<VideoStatus?>()
    /**
     * True from the start of kalturaApi until its response or error has been handled.
     */
    private var isKsApiTrigered = false

    fun kalturaApi() {
        isKsApiTrigered = true
        addToDisposable(kalturaVideoPlayReprository.getUploadKey()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ resource ->
                BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,
                    "native_video kaltura token api response data= $resource")
                // Only a GetKeyUploadVideo result is posted; any other value leaves kalturaUrl as
                // it was but still clears the flag below.
                if (resource is GetKeyUploadVideo) {
                    kalturaUrl.value = resource as GetKeyUploadVideo?
                }
                isKsApiTrigered = false
            }) { th: Throwable ->
                BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,
                    "native_video kaltura token api exception " + th.message)
                // Null tells observers that the key request failed.
                kalturaUrl.value = null
                isKsApiTrigered = false
            }
        )
    }
}
