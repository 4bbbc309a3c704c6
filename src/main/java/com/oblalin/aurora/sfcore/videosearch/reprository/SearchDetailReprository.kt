/*
 * Runs a video search through a shared repository instance and reports the outcome as an
 * Observable. The getter lazily builds one instance under a lock. getNativeVideos queues a call
 * whose callback emits the body on success. It signals an error when the status is "error", when
 * the body is missing or when the call fails.
 */
package com.oblalin.aurora.sfcore.videosearch.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchResultModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class SearchDetailReprository : BaseRepository() {

    companion object {
        private var searchDetailReprository: SearchDetailReprository? = null
        /**
         * The null check repeats inside the lock so that threads which both saw null create the
         * instance only once.
         */
        val instance: SearchDetailReprository?
            get() {
                if (searchDetailReprository == null) {
                    synchronized(LaunchpadRepository::class.java) {
                        if (searchDetailReprository == null) {
                            searchDetailReprository = SearchDetailReprository()
                        }
                    }
                }
                return searchDetailReprository
            }
    }

    /**
     * If restInterface is null, no call is queued and the Observable emits nothing.
     */
    fun getNativeVideos(nativeQuery: String?): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.nativeVideoData(nativeQuery)?.enqueue(object :
                Callback<VideoSearchResultModel> {
                override fun onResponse(
                    call: Call<VideoSearchResultModel?>,
                    response: Response<VideoSearchResultModel>
                ) {
                    // Non-2xx responses and a null body go to handleError with "Genric".
                    if (response.isSuccessful && response.body() != null) {
                        val model = response.body()
                        model?.let {
                            // Status is compared ignoring case, so "ERROR" also fails, and a null
                            // status counts as success.
                            if (model.status.equals("error", true)) {
                                handleError(subscriber, model.message ?: "Genric")
                            } else {
                                subscriber.onNext(model)
                            }
                        }
                    } else {
                        handleError(subscriber, "Genric")
                    }
                }

                override fun onFailure(call: Call<VideoSearchResultModel?>, t: Throwable) {
                    // Network or conversion failures pass the Throwable through unchanged.
                    subscriber.onError(t)
                }
            })
        }
    }

}
