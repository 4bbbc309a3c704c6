/*
 * Loads a video file's details and then the language list, and merges both into one
 * VideoFileDetails object that it republishes through videoFileDetailsLiveData. On success,
 * fetchVideoDetails chains to fetchVideoLanguages. Both calls share isLoading to reject
 * overlapping requests. Each sets videoFileDetailsResult to true once a response or an error
 * arrives. Errors are passed to setErrorUI.
 */
package com.oblalin.aurora.sfcore.viewmodels.videodetails

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetailsLanguages
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileLanguages
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.repository.VideoFileDetailRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.WeakHashMap

class VideoFileDetailViewModel(
    private val videoFileDetailRepository: VideoFileDetailRepository,
    private val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(videoFileDetailRepository) {

    var isLoading = false
    var videoFileDetailsResult = false
    @JvmField
    var videoFileDetailsLiveData: MutableLiveData<VideoFileDetails> =
        MutableLiveData<VideoFileDetails>()

    /**
     * Placeholder with empty strings until a response replaces it. fetchVideoLanguages writes
     * languages into whichever object this holds at the time.
     */
    var result = VideoFileDetails("", Result(), "", "")

    fun fetchVideoDetails(context: Context, id: String) {
        if (isLoading) return
        isLoading = true
        val jsonAny: MutableMap<String, Any> = WeakHashMap<String, Any>()
        jsonAny["id"] = id
        addToDisposable(
            videoFileDetailRepository.fectchVideoDetails(MyUtility.getJson_Any(jsonAny))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    {
                        videoFileDetailsResult = true
                        if (it is VideoFileDetails) {
                            result = it
                            videoFileDetailsLiveData.value = result
                        }
                        // Cleared before the chained call, because fetchVideoLanguages returns at
                        // once while isLoading is true.
                        isLoading = false
                        // Languages are fetched even when the response was not a VideoFileDetails.
                        // In that case they attach to the previous result or to the placeholder.
                        fetchVideoLanguages(context)
                    },
                    { throwable ->
                        videoFileDetailsResult = true
                        setErrorUI(context, throwable)
                        isLoading = false
                        // On failure, observers still receive a value: the last loaded result, or
                        // the empty placeholder if nothing has loaded yet.
                        videoFileDetailsLiveData.value = result
                    }
                )

        )
    }

    fun fetchVideoLanguages(context: Context) {
        if (isLoading) return
        isLoading = true
        addToDisposable(
            videoFileDetailRepository.fetchVideoLanguages()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    {
                        videoFileDetailsResult = true
                        if (it is VideoFileDetailsLanguages) {

                            // The server's list replaces any languages already on result. An entry
                            // named "Other" with id "0" is then appended to the end.
                            result.result.languages = it.result.listOfLanguages
                            result.result.languages.add(VideoFileLanguages("Other", "0"))
                        }
                        // Published even when the response type does not match, which republishes
                        // the unchanged result.
                        videoFileDetailsLiveData.value = result
                        isLoading = false
                    },
                    { throwable ->
                        videoFileDetailsResult = true
                        setErrorUI(context, throwable)
                        isLoading = false
                    }
                )

        )
    }
}
