/*
 * Wraps three asynchronous REST calls as RxJava Observables: video file details, the available
 * video languages, and a file-details update. Each method uses Observable.create, so every
 * subscription enqueues its own Retrofit call. The callback emits the body with onNext and sends
 * transport failures unchanged to onError. HTTP failures and bodies whose status is error go to
 * handleError. getInstance hands out one lazily created shared instance.
 */
package com.oblalin.aurora.sfcore.repository

import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetailsLanguages
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class VideoFileDetailRepository : BaseRepository() {

    companion object {
        /**
         * Created on the first getInstance call and returned on every later call.
         */
        private var videoFileDetailRepository: VideoFileDetailRepository? = null

        fun getInstance(): VideoFileDetailRepository? {
            if (videoFileDetailRepository == null) {
                if (videoFileDetailRepository == null) {
                    videoFileDetailRepository = VideoFileDetailRepository()
                }
            }

            return videoFileDetailRepository
        }
    }

    fun fectchVideoDetails(fileIdAndPageToken: String?): Observable<SimpplrModel> {
        return Observable.create { h ->
            val service = restInterface?.getVideoFileDetails(fileIdAndPageToken)
            service?.enqueue(object : Callback<VideoFileDetails?> {

                override fun onFailure(call: Call<VideoFileDetails?>, throwable: Throwable) {
                    // The raw throwable goes to onError unconverted, unlike the HTTP paths, so
                    // subscribers see the original exception type.
                    h.onError(throwable)
                }

                override fun onResponse(
                    call: Call<VideoFileDetails?>,
                    response: Response<VideoFileDetails?>
                ) {
                    // A non-2xx response is reported through handleError with the HTTP status code.
                    if (response.isSuccessful) {
                        // The status comparison is case-sensitive, so only the exact lowercase
                        // "error" takes the error branch.
                        if (!response.body()!!.status.equals("error")) {
                            h.onNext(response.body()!!)
                        } else {
                            // response.message() is the HTTP reason phrase from the status line,
                            // not any message field in the body.
                            handleError(h, response.message() ?: "Genric")
                        }
                    } else {
                        handleError(h, response.code().toString())
                    }
                }
            })
        }
    }

    /**
     * Follows the same emission rules as fectchVideoDetails: one item per subscription, no
     * completion, and a non-2xx status reported through handleError.
     */
    fun fetchVideoLanguages(): Observable<SimpplrModel> {
        return Observable.create { h ->
            val service = restInterface?.videoFileLanguages

            service?.enqueue(object : Callback<VideoFileDetailsLanguages?> {

                override fun onFailure(call: Call<VideoFileDetailsLanguages?>, throwable: Throwable) {
                    h.onError(throwable)
                }

                override fun onResponse(
                    call: Call<VideoFileDetailsLanguages?>,
                    response: Response<VideoFileDetailsLanguages?>
                ) {
                    if (response.isSuccessful) {
                        if (!response.body()!!.status.equals("error")) {
                            h.onNext(response.body()!!)
                        } else {
                            handleError(h, response.message() ?: "Genric")
                        }
                    } else {
                        handleError(h, response.code().toString())
                    }
                }
            })
        }
    }

    /**
     * Same callback shape as fectchVideoDetails but a different endpoint; the emitted item is the
     * VideoFileDetails body that the update call returns.
     */
    fun updateFileDetails(fileIdAndPageToken: String?): Observable<SimpplrModel> {
        return Observable.create { h ->
            val service = restInterface?.updateFileDetails(fileIdAndPageToken)
            // Because Observable.create defers work to each subscription, subscribing twice sends
            // the update request twice.
            service?.enqueue(object : Callback<VideoFileDetails?> {

                override fun onFailure(call: Call<VideoFileDetails?>, throwable: Throwable) {
                    h.onError(throwable)
                }

                override fun onResponse(
                    call: Call<VideoFileDetails?>,
                    response: Response<VideoFileDetails?>
                ) {
                    if (response.isSuccessful) {
                        if (!response.body()!!.status.equals("error")) {
                            h.onNext(response.body()!!)
                        } else {
                            handleError(h, response.message() ?: "Genric")
                        }
                    } else {
                        handleError(h, response.code().toString())
                    }
                }
            })
        }
    }


}
