/*
 * Singleton repository that turns two asynchronous Retrofit requests into RxJava Observables. Each
 * method serialises a map into a JSON string body, enqueues the call, and forwards the outcome to
 * the emitter: a successful body whose status is not "error" is emitted, and all other outcomes go
 * to an error path.
 */
package com.oblalin.aurora.sfcore.home.viewmodel

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.repository.BaseRepository

import io.reactivex.ObservableEmitter
import io.reactivex.Observable

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor leaves the companion instance as the only way to obtain a repository.
 */
open class HomeRepository private constructor() : BaseRepository() {

    /**
     * Nothing is sent until something subscribes, because the enqueue runs inside
     * Observable.create.
     */
    fun getCarousalList(mapData: Map<String, Any>): Observable<SimpplrModel> {

        return Observable.create { subscriber: ObservableEmitter<in SimpplrModel> ->
            val call = restInterface?.getDashboardCarousal(JSONObject(mapData).toString())
            call?.enqueue(object : Callback<CarousalNew> {
                override fun onResponse(call: Call<CarousalNew>, response: Response<CarousalNew>) {
                    if (response.isSuccessful()) {
                        response.body()?.let {
                            // The comparison ignores case, so a status of "ERROR" also counts as a
                            // failure; a null errorMessage falls back to "Genric".
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.errorMessage ?: "Genric")
                            }
                        }

                    } else if (response.code() == 500 || response.code() == 502
                        || response.code() == 503 || response.code() == 504
                    ) {
                        // Only 500, 502, 503 and 504 become this fixed message, bypassing
                        // handleError; a 404, for example, falls to the next branch.
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        // Passes the HTTP reason phrase, or "Genric" when the phrase is empty.
                        handleError(subscriber, response.message().ifEmpty { "Genric" })
                    }
                }

                // Transport failures such as a lost connection hand the original throwable to
                // handleError unchanged.
                override fun onFailure(call: Call<CarousalNew>, t: Throwable) {
                    handleError(subscriber, t)
                }


            })
        }


    }


    /**
     * Follows the same flow as getCarousalList, except that siteIdMap is passed to the request as
     * a separate argument and the failure text comes from the message field.
     */
    fun getHomeDashboardList(siteIdMap: Map<String, Any>, mapData: Map<String, Any>): Observable<SimpplrModel> {

        return Observable.create { subscriber: ObservableEmitter<in SimpplrModel> ->
            val call = restInterface?.getHomeActivityDashboard(siteIdMap, JSONObject(mapData).toString())

            call?.enqueue(object : Callback<ContentListing> {
                override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                    if (response.isSuccessful()) {
                        response.body()?.let {
                            if (!it.status.equals("error", true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        }

                    } else if (response.code() == 500 || response.code() == 502
                        || response.code() == 503 || response.code() == 504
                    ) {
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscriber, response.message().ifEmpty { "Genric" })
                    }
                }

                override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                    handleError(subscriber, t)
                }


            })
        }


    }

    companion object {
        @Volatile
        private var homeRepository: HomeRepository? = null
        val instance: HomeRepository
            get() {
                if (homeRepository == null) {
                    synchronized(HomeRepository::class.java) {
                        // The second check inside the lock stops two threads that both saw null
                        // from each creating an instance.
                        if (homeRepository == null) {
                            homeRepository = HomeRepository()
                        }
                    }
                }
                // The !! cannot fail here, because the branch above assigns the field whenever it
                // was null.
                return homeRepository!!
            }
    }

    internal var apiResponse: Observable<MergedUserInfoResult>? = null
}
