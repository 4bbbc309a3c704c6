/*
 * Turns site-listing REST calls into RxJava Observables of SimpplrModel, each subscription
 * enqueuing one Retrofit call through the restInterface inherited from BaseRepository. One shared
 * instance is reached through the companion's instance getter. Each method either takes a
 * caller-built RequestModel or builds a fixed one for featured, managed, popular or recently used
 * sites. Every onResponse takes the same path: a 2xx body whose status is not "error" is emitted
 * with onNext, an "error" status goes to handleError with the body's message, and a non-2xx
 * response goes to handleResponseError with its HTTP code as text. Transport failures pass on the
 * Throwable, through handleError or, in updateFavrioute, straight to onError.
 */
package com.oblalin.aurora.zeus.sitelisting.viewmodel

import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site.SiteSearchModel
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the companion's instance getter is the only way to obtain this
 * repository.
 */
class SiteListRepository private constructor():BaseRepository() {

    companion object{
        /**
         * Volatile makes the newly built instance visible to threads that read this field in the
         * unlocked first check of the getter.
         */
        @Volatile
        private var homeRepository:SiteListRepository?=null
        /**
         * Double-checked locking: the outer null check skips the lock once the instance exists,
         * and the inner check inside synchronized stops two threads that both saw null from each
         * building one. The type is nullable, but after the block the field is set, so every call
         * returns the same object.
         */
        val  instance:SiteListRepository?
            get() {
                if (homeRepository == null) {
                    synchronized(SiteListRepository::class.java) {
                        if (homeRepository == null) {
                            homeRepository = SiteListRepository()
                        }
                    }
                }
                return homeRepository
            }
    }

    internal var apiResponse: Observable<MergedUserInfoResult>?=null

    /**
     * Despite its name, this sends requestModel to the getSites endpoint and emits SiteSearch
     * bodies. It is the only method here that registers a cancellable. If restInterface is null,
     * call is null, nothing is enqueued and the Observable emits nothing.
     */
    fun getFavrioutData(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->

            val call = restInterface?.getSites(requestModel)
            // Registered before enqueue, so disposing the subscription while the request is in
            // flight cancels the Retrofit call.
            subscriber.setCancellable { call?.cancel() }
            call?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        // A successful response with no body gets a generic error.
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                // The status check ignores case, so "ERROR" is also an error; a
                                // null status does not equal "error" and the body is emitted as a
                                // success.
                                subscriber.onNext(body)
                            } else {
                                // A body that says "error" but carries no message is reported with
                                // the fallback text "Genric".
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        // Non-2xx responses pass only the status code as text, so a 404 reaches
                        // handleResponseError as "404" and the error body is not read.
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Requests the first 24 sites with filter and sort both set to "featured". The model is built
     * once per call, outside create, so each subscription to the returned Observable sends the
     * same object. No cancellable is registered: disposing only suppresses failure reporting
     * through the isDisposed check, while the request keeps running.
     */
    fun getFeaturedSites(): Observable<SimpplrModel> {
        val requestModel = RequestModel()
        requestModel.setSize(24)
        requestModel.setFilter("featured")
        requestModel.setSortBy("featured")

        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSites(requestModel)?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    // A failure that arrives after the subscriber was disposed is dropped instead
                    // of being delivered.
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Uses the separate getSearchSites endpoint with the caller's request, and its bodies are
     * SiteSearchModel rather than SiteSearch; the status and message handling is the same.
     */
    fun getGlobalSearch(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSearchSites(requestModel)?.enqueue(object : Callback<SiteSearchModel> {

                override fun onResponse(call: Call<SiteSearchModel>, response: Response<SiteSearchModel>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        // As elsewhere, the HTTP code, for example 500 as "500", is the only
                        // detail passed on for a failed response.
                        handleResponseError(subscriber, response.code().toString())

                    }
                }

                override fun onFailure(call: Call<SiteSearchModel>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Lists sites the user can manage: size 24 with canManage set to true and no filter or sort.
     */
    fun getMySites(): Observable<SimpplrModel> {
        val requestModel = RequestModel()
        requestModel.setSize(24)
        requestModel.setCanManage(true)
        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSites(requestModel)?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Same shape as the featured request but smaller: 16 sites filtered and sorted by "popular".
     */
    fun getPopularSites(): Observable<SimpplrModel> {
        val requestModel = RequestModel()
        requestModel.setSize(16)
        requestModel.setFilter("popular")
        requestModel.setSortBy("popular")

        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSites(requestModel)?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Assigns filter and size as properties rather than through the setters used above; asks for
     * the 8 recently used sites.
     */
    fun getRecentSearchList(): Observable<SimpplrModel> {
        val requestModel = RequestModel()
        requestModel.filter = "recentUsedSites"
        requestModel.size = 8
        return  Observable.create<SimpplrModel> { subscriber ->
            restInterface?.getSites(requestModel)?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Passes the caller's RequestModel to getSites unchanged, so paging, filters and sorting are
     * whatever the caller set.
     */
    fun getSiteListing(requestModel: RequestModel): Observable<SimpplrModel> {

        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSites(requestModel)?.enqueue(object : Callback<SiteSearch> {
                override fun onResponse(call: Call<SiteSearch>, response: Response<SiteSearch>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteSearch>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }

    }
    /**
     * Calls the getSiteCateogries endpoint, whose bodies are SiteResult, with the caller's
     * request.
     */
    fun getSitesCategories(requestModel: RequestModel): Observable<SimpplrModel> {

        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.getSiteCateogries(requestModel)?.enqueue(object : Callback<SiteResult> {
                override fun onResponse(call: Call<SiteResult>, response: Response<SiteResult>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                subscriber.onNext(body)
                            } else {
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteResult>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        handleError(subscriber, t)
                }
            })
        }

    }

    /**
     * Sends the site id and the hashMap entries to favoriteSites and emits the Favrioute body.
     * JvmSuppressWildcards keeps the value type as plain Object in the Java signature instead of a
     * wildcard.
     */
    fun updateFavrioute(id:String, hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<SimpplrModel> {

        return Observable.create<SimpplrModel> { subscriber ->

            restInterface?.favoriteSites(id,hashMap)?.enqueue(object : Callback<Favrioute> {
                // Unlike the other methods, the Throwable goes straight to onError rather than
                // through handleError, so any mapping that handleError applies is skipped here.
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    if (!subscriber.isDisposed)
                        subscriber.onError(t)
                }

                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            if (!"error".equals(body.status, ignoreCase = true)) {
                                // The Favrioute body goes to the subscriber only when its status
                                // is not "error". An empty body gets a generic error.
                                subscriber.onNext(body)
                            } else {
                                // The same "Genric" fallback applies when an "error" status
                                // arrives without a message.
                                val message = body.message ?: "Genric"
                                handleError(subscriber, message)
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        // An unsuccessful favorite update reports only its HTTP status code, as
                        // text, to handleResponseError.
                        handleResponseError(subscriber, response.code().toString())
                    }

                }

            })

        }
    }
}
