/*
 * Wraps two REST calls, one fetching a people favourites listing and one updating a person's
 * favourite entry, as RxJava Observables backed by asynchronous Retrofit callbacks. One lazily
 * created instance is shared through getInstance. The request is enqueued only when an Observable
 * is subscribed, using restInterface from BaseRepository. If restInterface is null, nothing is
 * enqueued and the Observable stays silent. A body whose status is "error", a missing body, or a
 * non-2xx code goes to BaseRepository's error helpers, and any other body is passed to onNext with
 * no following onComplete.
 */
package com.oblalin.aurora.zeus.favourites.people.reprository

import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing
import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.repository.BaseRepository

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavouritePeopleRepository private constructor () : BaseRepository() {

    companion object {
        /**
         * Uses double-checked creation: the outer null test skips locking after the first call.
         * The lock is the LaunchpadRepository class object, so it is shared with any other code
         * that synchronizes on that class.
         */
        fun getInstance(): FavouritePeopleRepository? {
            if (favouriteContentRepository== null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (favouriteContentRepository == null) {
                        favouriteContentRepository = FavouritePeopleRepository()
                    }
                }
            }

            return favouriteContentRepository
        }
        /**
         * Holds the shared instance; it stays null until the first getInstance call.
         */
        private var favouriteContentRepository: FavouritePeopleRepository? = null

    }

    /**
     * Each subscription sends a fresh request, so subscribing twice fetches twice.
     */
    fun getFavrioutData( requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.getFavriouteData_People(requestModel)?.enqueue(object :
                Callback<PeopleFavoriteListing> {
                override fun onFailure(
                    call: Call<PeopleFavoriteListing>,
                    t: Throwable
                ) {
                    handleError(subscriber,t)
                }

                override fun onResponse(
                    call: Call<PeopleFavoriteListing>,
                    response: Response<PeopleFavoriteListing>
                ) {
                    if (response.isSuccessful) {
                        val listing: PeopleFavoriteListing? = response.body()
                        // A successful reply with no body is reported as a "Genric" error.
                        if (listing != null) {
                            // The comparison ignores case, so a status of "ERROR" or "Error" is
                            // also treated as a failure.
                            if (!listing.status.equals("error", true)) {
                                subscriber.onNext(listing)
                            }
                            else{
                                // Falls back to "Genric" when the error body carries no message.
                                handleError(subscriber,listing.message?:"Genric")
                            }
                        } else {
                            handleError(subscriber,"Genric")
                        }
                    } else {
                        // Non-2xx replies pass response.code() to handleResponseError as text.
                        handleResponseError(subscriber,"${response.code()}")
                    }
                }

            })
        }

    }
    /**
     * Forwards id together with requestModel to favoritePeople, and the reply is checked the same
     * way as in getFavrioutData.
     */
    fun updateFavrioute(id:String,requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.favoritePeople(id,requestModel)?.enqueue(object :
                Callback<Favrioute> {
                override fun onFailure(
                    call: Call<Favrioute>,
                    t: Throwable
                ) {
                    // Transport failures go straight to subscriber.onError here, bypassing
                    // handleError, unlike getFavrioutData.
                    subscriber.onError(t)
                }

                override fun onResponse(
                    call: Call<Favrioute>,
                    response: Response<Favrioute>
                ) {
                    if (response.isSuccessful) {
                        val listing = response.body()
                        if (listing != null) {
                            if (!listing.status.equals("error", true)) {
                                subscriber.onNext(listing)
                            }
                            else{
                                handleError(subscriber,listing.message?:"Genric")
                            }
                        } else {
                            handleError(subscriber,"Genric")
                        }
                    } else {
                        // The HTTP code is converted to text before it reaches
                        // handleResponseError, so a 404 arrives as "404".
                        handleResponseError(subscriber,"${response.code()}")
                    }
                }

            })
        }

    }




}
