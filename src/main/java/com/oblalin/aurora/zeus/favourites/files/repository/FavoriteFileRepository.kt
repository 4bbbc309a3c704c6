/*
 * Wraps three Retrofit calls from the inherited restInterface as RxJava Observables, shared
 * through one lazily created instance: the favourite files listing, file search, and changing a
 * file's favourite state. Each method builds an Observable whose subscription enqueues one
 * asynchronous call. In the callback, a successful body whose status is not "error" becomes a
 * single onNext; other outcomes go to the inherited error helpers or to onError. If restInterface
 * is null, the call is skipped and the subscriber receives no signal.
 */
package com.oblalin.aurora.zeus.favourites.files.repository

import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.repository.BaseRepository

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteFileRepository private constructor() : BaseRepository() {

    companion object {
        private var favouriteContentRepository: FavoriteFileRepository? = null

        // Lazily creates the shared instance, locking on LaunchpadRepository's class
        fun getInstance(): FavoriteFileRepository? {
            // The outer null check skips locking once the instance exists; the inner check inside
            // the lock stops two threads that both saw null from each building an instance.
            if (favouriteContentRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (favouriteContentRepository == null) {
                        favouriteContentRepository = FavoriteFileRepository()
                    }
                    // Returning inside the lock hands the first caller the instance it has just
                    // created.
                    return favouriteContentRepository
                }
            }

            return favouriteContentRepository
        }
    }

    /**
     * The request is only enqueued when someone subscribes, and each subscription sends its own
     * request.
     */
    fun getFavrioutData(data: RequestModel): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            val call = restInterface?.getFiles_Favourite(data)
            call?.enqueue(object : Callback<FavoriteListing> {
                override fun onFailure(call: Call<FavoriteListing>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(
                    call: Call<FavoriteListing>,
                    response: Response<FavoriteListing>
                ) {
                    if (response.isSuccessful) {
                        val favoriteListing: FavoriteListing?
                        favoriteListing = response.body()
                        // A successful response with a null body is reported as a "Genric" error.
                        favoriteListing?.let {
                            // The status match ignores case, so "ERROR" or "Error" also counts as
                            // a failure; any other status value is emitted as a result.
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                // A body with an error status but no message falls back to the
                                // "Genric" text.
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        // A non-2xx HTTP response passes only its status code as text; for
                        // example, a 404 reaches handleResponseError as "404".
                        handleResponseError(subscriber, response.code().toString())
                    }
                }
            })
        }
    }

    /**
     * Same flow as getFavrioutData but against the search endpoint; a network failure goes
     * straight to onError instead of through handleError.
     */
    fun getFileSearchData(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            val call = restInterface?.getSearchFile(requestModel)
            call?.enqueue(object : Callback<FavoriteListing> {
                override fun onFailure(call: Call<FavoriteListing>, t: Throwable) {
                    // onError is skipped once the subscriber has disposed, so a failure arriving
                    // after unsubscribe is dropped.
                    if (!subscriber.isDisposed) {
                        subscriber.onError(t)
                    }
                }

                override fun onResponse(
                    call: Call<FavoriteListing>,
                    response: Response<FavoriteListing>
                ) {
                    if (response.isSuccessful) {
                        val favoriteListing: FavoriteListing?
                        favoriteListing = response.body()
                        // Unlike getFavrioutData, a successful response with a null body produces
                        // no signal at all here.
                        favoriteListing?.let {
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        }
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }
            })
        }
    }

    /**
     * The emitter here is the implicit lambda parameter it; the inner let names its own parameter
     * favrioute so that it still refers to the emitter.
     */
    fun updateFavrioute(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create {
            val call = restInterface?.favoriteFile(requestModel)
            call?.enqueue(object : Callback<Favrioute> {
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    if (!it.isDisposed) {
                        it.onError(t)
                    }
                }

                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                    if (response.isSuccessful) {
                        val favrioute: Favrioute?
                        favrioute = response.body()
                        // A null body emits nothing, as in getFileSearchData.
                        favrioute?.let { favrioute ->
                            if (!favrioute.status.equals("error", true)) {
                                it.onNext(favrioute)
                            } else {
                                handleError(it, favrioute.message ?: "Genric")
                            }
                        }
                    } else {
                        handleResponseError(it, response.code().toString())
                    }

                }
            })
        }
    }
}
