/*
 * Wraps favourite-file REST calls for callers. Two methods turn Retrofit callbacks into RxJava
 * Observables that emit one parsed body or an error, and one builds a coroutine Flow for a file
 * search. The single instance comes from getInstance, and every call goes through restInterface or
 * restService inherited from BaseRepository. A body whose status reads "error", in any letter
 * case, goes to handleError with its message instead of being emitted.
 */
package com.oblalin.aurora.sfcore.favourites.files.repository

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.FileListResult
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so getInstance is the only way to get an instance.
 */
class FavoriteFileRepository private constructor(): BaseRepository()  {


    companion object {

        private var favouriteContentRepository: FavoriteFileRepository? = null

        /**
         * The outer null check skips the lock once the instance exists. The inner check stops two
         * threads that both saw null from each building one. The lock is the LaunchpadRepository
         * class object.
         */
        fun getInstance() : FavoriteFileRepository {

            if (favouriteContentRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if(favouriteContentRepository == null) {
                        favouriteContentRepository = FavoriteFileRepository()
                    }}
            }
            return favouriteContentRepository!!

        }
    }

    /**
     * The request is enqueued only on subscription, because enqueue runs inside create. When
     * restInterface is null, no call is made and nothing is emitted.
     */
    public fun getFavrioutData(data : String) : Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.getFiles_Favourite(data)?.enqueue(object : Callback<FavoriteListing> {
                override fun onResponse(call: Call<FavoriteListing>, response: Response<FavoriteListing>) {
                    if (response.isSuccessful) {
                        // A successful response with an empty body goes to handleError with
                        // "Genric".
                        response.body()?.let {
                            if (!it.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else if (response.code() == 500 || response.code() == 502
                            || response.code() == 503 || response.code() == 504) {
                        // Only 500, 502, 503 and 504 map to this error. Other unsuccessful codes
                        // take the generic branch below.
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscriber, "Genric")
                    }
                }

                // Network or conversion failures arrive here, and the Throwable itself is passed
                // on rather than a message string.
                override fun onFailure(call: Call<FavoriteListing>, t: Throwable) {
                    handleError(subscriber, t)
                }
            })
        }
    }


    /**
     * Emits a single value: the result of getGlobalSearchResultsFiles passed through
     * parseResponse. Any exception thrown there is caught and emitted as Resource.Error with
     * message "error" and the throwable from getThrowable, so collectors never receive it as a
     * thrown exception.
     */
    fun getFileSearchData1(query: String): Flow<Resource<BaseResponse<FileListResult>>> =
        flow {
            emit(
                restService.run {
                    getGlobalSearchResultsFiles(query)
                }.let {
                    parseResponse(it)
                })
        }.catch {
            emit(Resource.Error(data = null, message = "error", throwable = getThrowable(it)))
        }


    /**
     * Uses the same status rule as getFavrioutData. A successful response with an empty body emits
     * nothing, and every unsuccessful code, 500 included, goes to handleError with "Genric".
     */
    fun updateFavrioute(hashMap : Map<String, Any>) : Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.updateFavrioute(hashMap)?.enqueue(object : Callback<Favrioute> {
                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (!it.status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(it)
                            } else {
                                handleError(subscriber, it.message ?: "Genric")
                            }
                        }
                    } else {
                        handleError(subscriber, "Genric")
                    }
                }

                // onError is called only if the subscriber has not been disposed.
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    if (!subscriber.isDisposed) {
                        subscriber.onError(t)
                    }

                }
            })
        }
    }
}
