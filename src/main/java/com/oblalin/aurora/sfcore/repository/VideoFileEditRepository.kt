/*
 * Sends edited video file details and exposes the result as an RxJava Observable. Each
 * subscription starts its own Retrofit request. A body whose status is not "error" is emitted with
 * onNext. An "error" status or a non-2xx response goes to handleError with the HTTP message, and
 * transport failures go to onError.
 */
package com.oblalin.aurora.sfcore.repository

import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import io.reactivex.Emitter
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class is open and has a public constructor, so the cached instance is not the only one that
 * can exist.
 */
open class VideoFileEditRepository : BaseRepository() {

    companion object {

        private var videoFileDetailRepository: VideoFileEditRepository? = null
        val instance: VideoFileEditRepository?
            get() {

                if (videoFileDetailRepository == null) {
                    videoFileDetailRepository = VideoFileEditRepository()
                }
                return videoFileDetailRepository
            }
    }

    fun updateFileDetails(s: String): Observable<SimpplrModel> {
        return Observable.create { subscriber ->

            restInterface?.updateFileDetails(s)?.enqueue(object : Callback<VideoFileDetails> {
                override fun onFailure(call: Call<VideoFileDetails>, t: Throwable) {
                    subscriber.onError(t)
                }

                override fun onResponse(call: Call<VideoFileDetails>, response: Response<VideoFileDetails>) {

                    if (response.isSuccessful) {
                        if (response.body()!!.status != "error") {
                            (subscriber as Emitter<SimpplrModel>).onNext(response.body()!!)
                        } else {
                            // Falls back to the literal "Genric" when the response has no message.
                            handleError(subscriber, response.message() ?: "Genric")
                        }
                    } else {
                        handleError(subscriber, response.message() ?: "Genric")
                    }

                }
            })
        }

    }


}
