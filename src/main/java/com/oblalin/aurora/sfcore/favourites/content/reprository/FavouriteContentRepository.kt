/*
 * Wraps REST calls for content search and favourites behind one lazily created shared instance.
 * Search returns a cold Flow that emits one parsed Resource and turns any exception into an error
 * Resource. Loading and updating favourites wrap Retrofit enqueue callbacks in RxJava Observables
 * that emit the response body on success and send failures to handleError or onError. Nothing runs
 * until the Flow is collected or an Observable is subscribed, and neither Observable calls
 * onComplete after its value.
 */
package com.oblalin.aurora.sfcore.favourites.content.reprository

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearchResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.Callback

class FavouriteContentRepository private constructor() : BaseRepository() {

        companion object {
            /**
             * Volatile lets a thread that reads the field outside the lock see an instance that
             * another thread has fully built.
             */
            @Volatile
            private var favouriteContentRepository: FavouriteContentRepository? = null
            fun getInstance(): FavouriteContentRepository? {
                // The outer check skips locking once the instance exists, and the inner check
                // under the lock stops two threads that both passed the outer check from each
                // building one.
                if (favouriteContentRepository == null) //if there is no instance available... create new one
                {
                    synchronized(LaunchpadRepository::class.java) {
                        if (favouriteContentRepository == null)  favouriteContentRepository = FavouriteContentRepository()

                    }
                }

                return favouriteContentRepository
            }
        }


    fun getContentSearchDataNew(
        searchStr: String,

        ):
            Flow<Resource<BaseResponse<ContentSearchResult>>> {
        // Each collection sends a new search request and emits a single Resource; any exception is
        // caught below and emitted as an error Resource with the message "error".
        return flow<Resource<BaseResponse<ContentSearchResult>>> {
            emit(
                parseResponse(
                    restService.getGlobalSearchResultsContent(searchStr)
                )
            )
        }
            .catch { e ->
                emit(Resource.Error(null, "error", getThrowable(e)))
            }
    }

        fun getFavrioutData(data: String): Observable<SimpplrModel>{
            // The request is enqueued only on subscription, and if restInterface is null nothing
            // is sent and the Observable never emits.
            return Observable.create { subscriber ->
                restInterface?.getFavriouteData_firstTime(data)
                        ?.enqueue(object : Callback<FavoriteListing>{
                            override fun onFailure(call: Call<FavoriteListing>, t: Throwable) {
                                  handleError(subscriber,t)
                            }

                            override fun onResponse(
                                    call: Call<FavoriteListing>,
                                    response: retrofit2.Response<FavoriteListing>
                            ) {
                                if(response.isSuccessful) {
                                    val objResponse = response?.body()
                                    objResponse?.let {
                                        // A successful HTTP response whose status equals "error",
                                        // ignoring case, is still an error and goes to handleError
                                        // with its message or "Genric"; a null body also goes to
                                        // handleError.
                                        if (!it.status.equals("error", ignoreCase = true)) {
                                            subscriber.onNext(it)
                                        } else
                                            handleError(subscriber, it?.message ?: "Genric")
                                    } ?: handleError(subscriber, "Genric")
                                }else if (response.code() == 500 || response.code() == 502
                                        || response.code() == 503 || response.code() == 504) {
                                    // Only 500, 502, 503 and 504 skip handleError and signal this
                                    // fixed message, so a 501 or 404 goes to the branch below with
                                    // the HTTP reason phrase.
                                    subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                                } else {
                                    handleError(subscriber, response.message() ?: "Genric")
                                }
                            }

                        })
            }

        }

    fun updateFavrioute(hashMap: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            restInterface?.updateFavrioute(
                    hashMap
            )
                    ?.enqueue(object : Callback<Favrioute?> {
                        override fun onFailure(call: Call<Favrioute?>, t: Throwable) {
                            // Checks isDisposed before onError, while the other transport failures
                            // in this class go through handleError.
                            if (!subscriber.isDisposed) {
                                subscriber.onError(t)
                            }
                        }

                        override fun onResponse(call: Call<Favrioute?>, response: retrofit2.Response<Favrioute?>) {
                            if (response.isSuccessful) {
                                val objResponse = response?.body()
                                objResponse?.let {
                                    // Uses the same status check as the favourites listing, so a
                                    // body marked "error" is never emitted through onNext.
                                    if (!objResponse.status.equals("error", ignoreCase = true)) {
                                        subscriber.onNext(objResponse)
                                    } else
                                        handleError(subscriber, objResponse?.message ?: "Genric")
                                } ?: handleError(subscriber, "Genric")
                            } else {
                                // Unlike the listing call, 5xx codes are not singled out here:
                                // every unsuccessful code goes to handleError with the reason
                                // phrase.
                                handleError(subscriber, response.message() ?: "Genric")
                            }
                        }

                    })
        }
    }

}
