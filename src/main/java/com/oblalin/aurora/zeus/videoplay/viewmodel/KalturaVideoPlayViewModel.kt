/*
 * Fetches the upload key from the repository on the IO scheduler and publishes the result on the
 * UI scheduler through kalturaUrl. A GetKeyUploadVideo response is posted as the new value and any
 * other response type posts nothing, while an error posts null, so observers must handle a null
 * key. The subscription is passed to addToDisposable from BaseViewModel, which ties the request to
 * that base class's disposal.
 */
package com.oblalin.aurora.zeus.videoplay.viewmodel

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil.ModuleVideoLog
import com.oblalin.aurora.zeus.videoplay.reprository.KalturaVideoPlayReprository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

class KalturaVideoPlayViewModel(private val kalturaVideoPlayReprository: KalturaVideoPlayReprository, private val scheduler: BaseSchedulerProvider): BaseViewModel(kalturaVideoPlayReprository) {


    val kalturaUrl: MutableLiveData<GetKeyUploadVideo> = MutableLiveData<GetKeyUploadVideo>()

     val kalturaStatus: MutableLiveData<VideoStatus> = MutableLiveData<VideoStatus>()

    private var isKsApiTrigered: Boolean = false
    fun kalturaApi() {
        // Set before subscribing and cleared in both the success and the error callback.
        isKsApiTrigered = true

        addToDisposable( kalturaVideoPlayReprository.getUploadKey()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({

                    // Only the response type is logged; the response carries the session token
                    BugFenderUtil.logData(ModuleVideoLog,"native_video kaltura token api response data= "+it?.javaClass?.simpleName)
                    // Only a GetKeyUploadVideo response is posted; any other type leaves
                    // kalturaUrl holding its previous value.
                    if (it is GetKeyUploadVideo) {
                        kalturaUrl.value = it
                    }
                    isKsApiTrigered= false
                },{

                    BugFenderUtil.logData(ModuleVideoLog,"native_video kaltura token api exception "+it.message)
                    // Observers receive null on failure, so they must treat a null key as a failed
                    // fetch.
                    kalturaUrl.value = null
                    isKsApiTrigered= false
                }))
    }

}
