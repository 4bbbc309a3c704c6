/*
 * Keeps an edit form for a video file: changes to the title and language live data feed a mediator
 * flag, and updateFileDetails posts the edited fields through the repository and publishes the
 * returned details. addSource must be called before isSendEnabled emits anything, and onCleared
 * detaches both sources. The isLoading flag drops a second update while one is in flight and is
 * reset on success or on error.
 */
package com.oblalin.aurora.sfcore.viewmodels.videodetails

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.repository.VideoFileEditRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class VideoEditViewModel(
    private val videoFileDetailRepository: VideoFileEditRepository,
    private val scheduler: BaseSchedulerProvider
) : BaseViewModel(videoFileDetailRepository) {

    var titleLiveData = MutableLiveData<String>()
    var isLoading = false
    val languageLiveData = MutableLiveData<String>()

    val isSendEnabled = MediatorLiveData<Boolean>()

    /**
     * Runs on every change of either source. A null or whitespace-only value in either one gives
     * false; for example, title "Intro" with language " " disables sending.
     */
    private fun validateForm() {
        isSendEnabled.value = titleLiveData.value?.isNotBlank() == true &&
                languageLiveData.value?.isNotBlank() == true
    }


    /**
     * Call this once only: a second call passes new lambdas for sources already added, and
     * MediatorLiveData rejects that with an exception.
     */
    fun addSource() {
        isSendEnabled?.addSource(titleLiveData) { validateForm() }
        isSendEnabled?.addSource(languageLiveData) { validateForm() }
    }

    override fun onCleared() {
        isSendEnabled?.removeSource(titleLiveData)
        isSendEnabled?.removeSource(languageLiveData)
        super.onCleared()
    }

    var videoFileDetailsLiveData: MutableLiveData<VideoFileDetails> =
        MutableLiveData<VideoFileDetails>()

    fun updateFileDetails(
        context: Context,
        fileId: String,
        description: String,
        provider: String,
        languageId: String
    ) {
        // A call made while a request is pending is ignored rather than queued, so its field
        // values are lost.
        if (isLoading)
            return
        isLoading = true
        val mapReq: MutableMap<String, Any?> = WeakHashMap()
        mapReq["fileId"] = fileId
        mapReq["description"] = description
        mapReq["provider"] = provider
        mapReq["languageId"] = languageId
        // The title is read from titleLiveData rather than taken as a parameter, so it is null if
        // nothing has set it yet.
        mapReq["title"] = titleLiveData.value
        addToDisposable(
            videoFileDetailRepository.updateFileDetails(MyUtility.getJson_Any(mapReq))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    { it1: SimpplrModel ->
                        if (it1 is VideoFileDetails) {
                            // Only a VideoFileDetails response is published. Any other model type
                            // still clears isLoading but leaves the live data unchanged.
                            videoFileDetailsLiveData.value = it1
                        }
                        isLoading = false
                    },
                    { err: Throwable? ->
                        isLoading = false
                    }
                )

        )
    }
}
