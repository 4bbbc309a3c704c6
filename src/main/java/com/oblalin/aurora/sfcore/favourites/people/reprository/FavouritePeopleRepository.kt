/*
 * Wraps two Retrofit calls, fetching the favourites listing and updating a favourite, in RxJava
 * Observables served by a single shared repository. Each Observable enqueues its call only when
 * subscribed, and every subscription makes a new request. A successful body whose status is not
 * "error" is emitted once with onNext. An error status, a missing body or an unsuccessful response
 * goes to handleError from BaseRepository. No onComplete is emitted, and when restInterface is
 * null the call is skipped and nothing is emitted.
 */
package com.oblalin.aurora.sfcore.favourites.people.reprository

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor means instances come only from getInstance.
 */
open class FavouritePeopleRepository private constructor() : BaseRepository() {

    companion object {
        private var favouriteContentRepository: FavouritePeopleRepository? = null
        /**
         * Double-checked lazy creation. The first caller builds the instance inside the lock, and
         * later callers get the same object.
         */
        fun getInstance(): FavouritePeopleRepository? {
            if (favouriteContentRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (favouriteContentRepository == null) {
                        favouriteContentRepository = FavouritePeopleRepository()
                    }
                }
            }
            return favouriteContentRepository
        }
    }


    /**
     * data is passed unchanged to getFavriouteData_firstTime, and the callback runs asynchronously
     * after subscription.
     */
    fun getFavrioutData(data: String): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.getFavriouteData_firstTime(data)?.enqueue(object : Callback<FavoriteListing> {
                override fun onFailure(call: Call<FavoriteListing>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(call: Call<FavoriteListing>, response: Response<FavoriteListing>) {

                    if (response.isSuccessful) {

                        response.body()?.let {
                            // The status is compared ignoring case, so "Error" or "ERROR" also
                            // count as failure. The server message is used when present, with
                            // "Genric" as the fallback.
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        // Codes 500, 502, 503 and 504 skip handleError and emit
                        // ERROR_SERVICE_NOT_AVAILABLE directly. Any other failing code, such as
                        // 404, goes to handleError with "Genric".
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscriber, "Genric")
                    }

                }
            })
        }
    }


    /**
     * hashMap is passed unchanged to updateFavrioute. Unlike getFavrioutData, a network failure
     * goes straight to onError, and every unsuccessful code, 5xx included, is sent to handleError
     * with "Genric".
     */
    fun updateFavrioute(hashMap: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.updateFavrioute(hashMap)?.enqueue(object : Callback<Favrioute> {
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    subscriber.onError(t)
                }

                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleError(subscriber, "Genric")
                    }
                }
            })
        }
    }

}
