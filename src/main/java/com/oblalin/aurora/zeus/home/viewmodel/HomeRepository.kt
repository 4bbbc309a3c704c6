/*
 * Wraps three Retrofit calls (dashboard carousel, content listing and site dashboard) in RxJava
 * Observables that pass the parsed body to onNext. Because Observable.create is lazy, each call is
 * sent only when something subscribes, and each new subscription sends a new request through
 * enqueue. A body whose status equals error ignoring case goes to handleError, a non-2xx code goes
 * to handleResponseError, and a transport failure goes to handleError with the Throwable. Callers
 * get the single shared object through the companion's instance getter, because the constructor is
 * private.
 */
package com.oblalin.aurora.zeus.home.viewmodel

import com.oblalin.aurora.zeus.home.constants.error
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository private constructor() : BaseRepository() {

    internal var apiResponse: Observable<MergedUserInfoResult>? = null

    /**
     * Sends getDashboardCarousal with mapData. If restInterface or the returned Call is null, the
     * safe calls skip the request and the observable never signals.
     */
    fun getCarousalList(mapData: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            restInterface
                ?.getDashboardCarousal(mapData)
                ?.enqueue(object : Callback<CarousalNew> {
                    override fun onResponse(call: Call<CarousalNew>, response: Response<CarousalNew>) {
                        if (response.isSuccessful) {
                            // A successful response with a null body skips the let block, so the
                            // subscriber receives nothing.
                            response.body()?.let {
                                if (!it.status.equals(error, true)) {
                                    subscriber.onNext(it)
                                } else {
                                    // When the server sends no errorMessage, the literal "Genric"
                                    // is passed on as the message.
                                    handleError(subscriber, it.errorMessage ?: "Genric")
                                }
                            }
                        } else {
                            // Passes the HTTP code as text, so a 404 response becomes "404".
                            handleResponseError(subscriber, response.code().toString())
                        }
                    }

                    override fun onFailure(call: Call<CarousalNew>, t: Throwable) {
                        // Called when the request fails without an HTTP response, for example on a
                        // connection or body-conversion error.
                        handleError(subscriber, t)
                    }
                })

        }

    }

    /**
     * Uses the same success and error routing as getCarousalList, but posts a RequestModel to
     * getContentList.
     */
    fun getHomeDashboardList(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            restInterface
                ?.getContentList(requestModel)
                ?.enqueue(object : Callback<ContentListing> {
                    override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (!it.status.equals(error, true)) {
                                    subscriber.onNext(it)
                                } else {
                                    // ContentListing carries its failure text in message rather
                                    // than errorMessage.
                                    handleError(subscriber, it.message ?: "Genric")
                                }
                            }
                        } else {
                            handleResponseError(subscriber, response.code().toString())
                        }
                    }

                    override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                        handleError(subscriber, t)
                    }
                })
        }
    }

    /**
     * Fetches the dashboard for one siteId. An empty or unknown id still sends a request, and the
     * outcome follows the same routing as the calls above.
     */
    fun getSiteData(siteId: String): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            restInterface
                ?.getSiteDashboard(siteId)
                ?.enqueue(object : Callback<SiteModel> {
                    override fun onResponse(call: Call<SiteModel>, response: Response<SiteModel>) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (!it.status.equals(error, true)) {
                                    subscriber.onNext(it)
                                } else {
                                    handleError(subscriber, it.errorMessage ?: "Genric")
                                }
                            }
                        } else {
                            handleResponseError(subscriber, response.code().toString())
                        }
                    }

                    override fun onFailure(call: Call<SiteModel>, t: Throwable) {
                        handleError(subscriber, t)
                    }
                })
        }
    }

    companion object {

        /**
         * Volatile makes a reference written inside the synchronized block visible to threads that
         * read it in the unlocked first check.
         */
        @Volatile
        private var homeRepository: HomeRepository? = null

        // Lazily created singleton with double-checked locking
        val instance: HomeRepository?
            get() {
                if (homeRepository == null) {
                    synchronized(HomeRepository::class.java) {
                        // The second check stops two threads that both passed the first check from
                        // each building a separate repository. The first check lets later calls
                        // skip the lock entirely.
                        if (homeRepository == null) {
                            homeRepository = HomeRepository()
                        }
                    }
                }
                return homeRepository
            }
    }
}
