/*
 * Fetches video search results over the network and turns the callback-based request into an
 * RxJava stream. One shared repository comes from getInstance. getNativeVideos builds a cold
 * Observable whose subscription enqueues the request. A good reply is emitted to the subscriber,
 * and each failure goes to the base class's error helpers or to onError.
 */
package com.oblalin.aurora.zeus.videosearch.reprository

import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchResultModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class SearchDetailReprository : BaseRepository() {
    companion object {
        private var searchDetailReprository: SearchDetailReprository? = null
        /**
         * Lazily creates the single instance behind a double null check. It locks on
         * LaunchpadRepository's class object, not this class, and after the first call it returns
         * the same non-null instance.
         */
        fun getInstance(): SearchDetailReprository? {
            if (null == searchDetailReprository) {
                if (null == searchDetailReprository) {
                    synchronized(LaunchpadRepository::class.java) {
                        if (null == searchDetailReprository) {
                            searchDetailReprository = SearchDetailReprository()
                        }
                    }
                }
            }
            return searchDetailReprository
        }
    }

    fun getNativeVideos(searchString: String?): Observable<SimpplrModel> {

        // Each subscription enqueues a new request, and nothing runs until subscribe. If
        // restInterface is null, no call is made and the stream never emits.
        val observable = Observable.create(ObservableOnSubscribe<SimpplrModel>{
            subscriber ->

            val call = restInterface?.nativeVideoData(searchString)
            call?.enqueue(object : Callback<VideoSearchResultModel?> {
                override fun onResponse(
                    call: Call<VideoSearchResultModel?>,
                    response: Response<VideoSearchResultModel?>
                ) {
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        // A successful response with a null body goes to handleError with "Genric".
                        if (responseModel != null) {
                            // The status check ignores case, so "Error" or "ERROR" also count as
                            // failure. A good reply is emitted with onNext, and no onComplete
                            // follows here.
                            if (!responseModel.status.equals(
                                    "error",
                                    true
                                )
                            ) {
                                subscriber.onNext(responseModel)
                            } else {
                                handleError(subscriber, responseModel.message ?: "Genric")
                            }
                        } else {
                            handleError(subscriber, "Genric")
                        }
                    } else {
                        // A non-2xx reply passes its HTTP code as text, so a 404 becomes "404".
                        handleResponseError(subscriber, response.code().toString())
                    }

                }

                override fun onFailure(call: Call<VideoSearchResultModel?>, t: Throwable) {
                    subscriber.onError(t)
                }
            })

        })
        return observable;
    }
}
