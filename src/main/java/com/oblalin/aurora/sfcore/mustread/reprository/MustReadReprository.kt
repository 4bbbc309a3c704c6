/*
 * Wraps a content-listing request in an RxJava Observable. Each subscription sends a Retrofit call
 * with the given string. A body whose status is not "error" is emitted through onNext, while
 * failures, error statuses and non-success HTTP codes go to error handling. One shared instance
 * comes from getInstance.
 */
package com.oblalin.aurora.sfcore.mustread.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class MustReadReprository private constructor() : BaseRepository() {
    fun getMustReadResult(data: String): Observable<SimpplrModel?> {
        // Observable.create runs this block on every subscribe, so each subscriber starts its own
        // call.
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel?> ->
            val call = restInterface?.getUserAllContentsListApi(data)
            call?.enqueue(object : Callback<ContentListing> {
                override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                    if (response.isSuccessful) {
                        val dataListing = response.body()
                        if (dataListing != null) {

                            // A null status is not equal to "error", so such a body is still
                            // emitted.
                            if (!dataListing.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(dataListing)
                            } else {
                                // Falls back to the fixed "Genric" text when the server sends no
                                // message.
                                handleError(subscriber, dataListing.message ?: "Genric")
                            }
                        }
                    } else {
                        // Only 500, 502, 503 and 504 emit the fixed "ERROR_SERVICE_NOT_AVAILABLE"
                        // error. Any other code, such as 404, goes to handleError.
                        if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                            subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        } else {
                            handleError(subscriber, "Genric")
                        }
                    }
                }
            })
        }
    }

    companion object {
        private var mustReadReprository: MustReadReprository? = null
        fun getInstance(): MustReadReprository? {
            if (mustReadReprository == null) {
                // Double-checked creation: the inner null check stops two racing callers from both
                // building an instance. The lock is LaunchpadRepository's class object.
                synchronized(LaunchpadRepository::class.java) {
                    if (mustReadReprository == null) {
                        mustReadReprository = MustReadReprository()
                    }
                }
            }
            return mustReadReprository
        }
    }
}
