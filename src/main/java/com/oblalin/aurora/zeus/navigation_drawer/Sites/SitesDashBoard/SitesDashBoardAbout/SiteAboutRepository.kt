/*
 * Wraps three Retrofit calls for a site's about page (dashboard details, a page of people, and
 * member stats) as RxJava Observables typed to SimpplrModel. Each call is enqueued asynchronously
 * inside Observable.create, and its callback maps the outcome onto the emitter. A successful body
 * whose status is not "error" is emitted with onNext, and an "error" status goes to handleError
 * with the body's message or "Genric". An HTTP failure code goes to handleResponseError as a
 * string, and a transport failure passes its Throwable to handleError. Callers reach one shared
 * instance through the companion's instance getter, since the constructor is private.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.site.SiteAbout.Stats.Stats
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Inherits restInterface and the handleError/handleResponseError helpers from BaseRepository, and
 * all three fetch methods share them.
 */
class SiteAboutRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<MergedUserInfoResult>? = null


    fun getSiteAboutData(siteId: String): Observable<SimpplrModel> {
        // The request is enqueued only when the Observable is subscribed, and only if
        // restInterface is non-null; with a null restInterface the Observable never emits. The
        // stream emits at most one item and is never completed here, so subscribers see either one
        // value or one error.
        return Observable.create<SimpplrModel> { emitter ->
            restInterface?.getSiteDashboard(siteId)?.enqueue(object : Callback<SiteModel> {
                override fun onResponse(call: Call<SiteModel>, response: Response<SiteModel>) {
                    if (response.isSuccessful) {
                        val model = response.body()
                        // A successful HTTP response with an empty body falls through this check
                        // and signals neither a value nor an error.
                        if (model != null) {
                            // The comparison ignores case, so "ERROR" or "Error" also takes the
                            // error branch; any other status, including null-free values like
                            // "success", is emitted.
                            if (!model!!.getStatus().equals(
                                    "error",
                                    true
                                )
                            ) {
                                emitter.onNext(model)
                            } else {
                                val errorMsg = model!!.errorMessage ?: "Genric"
                                handleError(emitter, errorMsg)
                            }
                        }
                    } else {
                        // Non-2xx responses never reach body parsing; only the numeric code, for
                        // example "404", is passed on.
                        handleResponseError(emitter, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<SiteModel>, t: Throwable) {
                    handleError(emitter, t)
                }
            }
            )
        }
    }

    /**
     * The request body carries paging and the people type, so the same endpoint serves members,
     * managers or followers depending on requestModel.type.
     */
    fun getMembersList(siteId: String, requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { emitter ->
            restInterface?.getMembers(siteId, requestModel)
                ?.enqueue(object : Callback<PeopleFavoriteListing> {
                    override fun onResponse(call: Call<PeopleFavoriteListing>, response: Response<PeopleFavoriteListing>) {
                        if (response.isSuccessful) {
                            val model = response.body()
                            if (model != null) {
                                if (!model!!.status.equals(
                                        "error",
                                        true
                                    )
                                ) {
                                    emitter.onNext(model)
                                } else {
                                    val errorMsg = model!!.errorMessage ?: "Genric"
                                    handleError(emitter, errorMsg)
                                }
                            }
                        } else {
                            handleResponseError(emitter, response.code().toString())
                        }
                    }

                    override fun onFailure(call: Call<PeopleFavoriteListing>, t: Throwable) {
                        handleError(emitter, t)
                    }
                }
                )
        }
    }

    /**
     * Has the same status and failure mapping as the other two fetches, applied to the stats
     * response.
     */
    fun getSiteMemberStats(siteId: String): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { emitter ->
            restInterface?.getSiteStats(siteId)?.enqueue(object : Callback<Stats> {
                override fun onResponse(call: Call<Stats>, response: Response<Stats>) {
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) {
                            if (!model!!.status.equals(
                                    "error",
                                    true
                                )
                            ) {
                                emitter.onNext(model)
                            } else {
                                val errorMsg = model!!.errorMessage ?: "Genric"
                                handleError(emitter, errorMsg)
                            }
                        }
                    } else {
                        handleResponseError(emitter, response.code().toString())
                    }
                }

                override fun onFailure(call: Call<Stats>, t: Throwable) {
                    handleError(emitter, t)
                }
            }
            )
        }
    }

    companion object {
        var profileRepository: SiteAboutRepository? = null

        /**
         * Creates the repository on first access and returns that same object on every later
         * access, so state set on it is shared by all callers.
         */
        val instance: SiteAboutRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = SiteAboutRepository()
                }
                return profileRepository!!
            }
    }

}
