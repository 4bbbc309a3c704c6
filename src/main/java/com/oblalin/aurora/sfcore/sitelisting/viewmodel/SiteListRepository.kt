/*
 * Wraps the site listing, site search and favourite REST endpoints in a single shared repository.
 * Most methods send a map of request fields as a JSON string over a Retrofit call from
 * restInterface and return an RxJava Observable that the Retrofit callback feeds. Each callback
 * sorts the response the same way: 500, 502, 503 and 504 become an onError with
 * "ERROR_SERVICE_NOT_AVAILABLE"; a body whose status is not "error" is emitted; everything else
 * goes to handleError with the body's message or "Genric". getGlobalSearch uses a coroutine Flow
 * over restService instead, and getRecentSearchList reads the local Room database. Callers reach
 * the repository only through getInstance.
 */
package com.oblalin.aurora.sfcore.sitelisting.viewmodel

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearchResult
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow

import io.reactivex.Observable

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so getInstance holds the one instance; restInterface, restService,
 * handleError, parseResponse and getThrowable come from BaseRepository.
 */
class SiteListRepository private constructor() : BaseRepository() {
    internal var apiResponse: Observable<MergedUserInfoResult>? = null

    /**
     * Sends the caller's map as a JSON string to the favourite site listing endpoint. This is the
     * only method here that registers a cancellable, so it can stop its request when the
     * subscription is disposed.
     */
    fun getFavrioutData(mapData: Map<String, Any?>):Observable<SimpplrModel>{
        return Observable.create { subscribe ->
            val call = restInterface?.getFavriouteSiteListing(JSONObject(mapData).toString())
            // Disposing the subscription cancels the Retrofit call while it is still in flight.
            subscribe.setCancellable { call?.cancel() }
            call?.enqueue(object :Callback<SiteSearch>{
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    // Here the 5xx check only runs when the call was not successful. Other
                    // non-success codes, such as 4xx, get a generic error.
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        // A successful response with a null body gets a generic error.
                        if (favrioute != null) {
                            // The status is compared ignoring case, so "ERROR" or "Error" also
                            // take the error branch.
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)
                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                // Network and conversion failures pass the raw Throwable to handleError, without
                // the isDisposed check that the other listing methods make.
                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    handleError(subscribe, t)
                }

            })
        }
    }

    /**
     * Asks for a fixed page of featured sites sorted by featured. The size goes as the string
     * "24", not as a number, and this is the only method that uses searchSites rather than
     * searchSitesCall.
     */
    fun getFeaturedSites():Observable<SimpplrModel>{
        val mapData = mutableMapOf<String, Any>()
        mapData["size"] = "24"
        mapData["filter"] = "featured"
        mapData["sortBy"] = "featured"
        return Observable.create { subscribe ->
            restInterface?.searchSites(JSONObject(mapData).toString())?.enqueue(object :Callback<SiteSearch>{
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    // Unlike getFavrioutData, the outage codes are checked first and return early,
                    // so a 503 reaches onError before isSuccessful is looked at.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        return
                    }
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    // Skips error delivery once the subscriber has disposed, so no error is pushed
                    // to a subscription that is already gone.
                    if (!subscribe.isDisposed)
                        handleError(subscribe, t)
                }
            })
        }

    }

    /**
     * Returns a cold Flow, so each collector makes its own request. It emits exactly one Resource:
     * the parsed response, or, if the call or parsing throws, an Error with null data, the message
     * "error" and the Throwable mapped by getThrowable.
     */
    fun getGlobalSearch(query: String): Flow<Resource<BaseResponse<SiteSearchResult>>> {
        return flow {
            emit(parseResponse(restService.getGlobalSearchResultsSite(query)))
        }.catch { ex ->
            emit(Resource.Error<BaseResponse<SiteSearchResult>>(null, "error", getThrowable(ex)))
        }
    }

    /**
     * Requests up to 16 active sites with isManager sent as a JSON boolean true, not a string,
     * while size stays a string.
     */
    fun getMySites():Observable<SimpplrModel>{
        val mapData = mutableMapOf<String, Any>()
        mapData["size"] = "16"
        mapData["isManager"] = true
        mapData["filter"] = "active"
        return Observable.create { subscribe ->
            restInterface?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(object : Callback<SiteSearch>{
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    // The same outage check as in getFeaturedSites runs before the success check
                    // and returns early.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        return
                    }
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                // The error is dropped if the subscriber has already disposed, as in
                // getFeaturedSites.
                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscribe.isDisposed)
                        handleError(subscribe, t)
                }
            })

        }
    }

    /**
     * Requests up to 16 sites, with both the sort order and the filter set to popular; the
     * response handling is the same as in getMySites.
     */
    fun getPopularSites():Observable<SimpplrModel>{
        val mapData = mutableMapOf<String, Any>()
        mapData["size"] = "16"
        mapData["sortBy"] = "popular"
        mapData["filter"] = "popular"
        return Observable.create { subscribe ->
            restInterface?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(object : Callback<SiteSearch>{
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    // The same four 5xx codes end the stream with the service-unavailable error.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        return
                    }
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscribe.isDisposed)
                        handleError(subscribe, t)
                }
            })
        }
    }

    /**
     * Reads the recently visited sites from the Room database each time a subscriber subscribes,
     * on whatever thread the subscription runs on, and emits that list once.
     */
    fun getRecentSearchList():Observable<List<Latest>>{
        return Observable.create { subscribe ->
            subscribe.onNext(DatabaseManager_room.getInstance().recentlyVisitedSitesOffline)

        }
    }

    /**
     * Sends a caller-built filter map to the same endpoint as getMySites and getPopularSites.
     * Which keys to send is left entirely to the caller.
     */
    fun getSiteListing(mapData: Map<String, Any?>):Observable<SimpplrModel>{
        return Observable.create { subscribe ->
            restInterface?.searchSitesCall(JSONObject(mapData).toString())?.enqueue(object : Callback<SiteSearch>{
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    // Outage codes end the stream before the body is read.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        return
                    }
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscribe.isDisposed)
                        handleError(subscribe, t)
                }
            })


        }
    }

    /**
     * Fetches site categories from a separate endpoint whose body type is SiteResult, but it
     * follows the same status and error rules as the site searches.
     */
    fun getSitesCategories(mapData: Map<String, Any?>):Observable<SimpplrModel>{
        return Observable.create { subscribe ->
            restInterface?.getSiteCateogries(JSONObject(mapData).toString())?.enqueue(object : Callback<SiteResult>{
                override fun onResponse(call: Call<SiteResult>, response: Response<SiteResult>) {
                    // A 5xx outage code is handled before any attempt to read the SiteResult body.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscribe.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                        return
                    }

                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        } else {
                            handleError(subscribe, "Genric")
                        }
                    } else {
                        handleError(subscribe, "Genric")
                    }
                }

                override fun onFailure(call: Call<SiteResult>, t: Throwable) {
                    if (!subscribe.isDisposed)
                        handleError(subscribe, t)
                }
            })
        }
    }

    /**
     * Unlike the other calls, the map is handed to updateFavrioute as it is, not turned into a
     * JSON string. Only a successful response with a non-null body leads to an emission or to
     * handleError.
     */
    fun updateFavrioute(hashMap: Map<String,Any>):Observable<SimpplrModel>{
        return Observable.create { subscribe ->
            restInterface?.updateFavrioute(hashMap)?.enqueue(object : Callback<Favrioute>{
                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                    if (response.isSuccessful) {
                        val favrioute = response.body()
                        if (favrioute != null) {
                            // A status other than "error", in any letter case, emits the Favrioute
                            // body as the result.
                            if (!favrioute.status.equals("error", true)) {
                                subscribe.onNext(favrioute)
                            } else {
                                var message = favrioute.message
                                if (message == null) {
                                    message = "Genric"
                                }
                                handleError(subscribe, message)

                            }
                        }
                    }
                }

                // Transport failures go straight to onError instead of through handleError, so the
                // subscriber gets the original Throwable.
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    if (!subscribe.isDisposed)
                        subscribe.onError(t)
                }
            })

        }
    }

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read the
         * field without locking.
         */
        @Volatile
        private var homeRepository: SiteListRepository? = null

        /**
         * The outer null check avoids taking the lock once the instance exists. The inner check
         * stops two threads that both saw null from each building an instance.
         */
        fun getInstance(): SiteListRepository {
            // double lock
            if (homeRepository == null) {
                synchronized(SiteListRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = SiteListRepository()
                    }
                }
            }
            // The field has been set above and nothing here clears it, so the cast cannot fail.
            return homeRepository as SiteListRepository
        }
    }


}
