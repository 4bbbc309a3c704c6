/*
 * Wraps three Retrofit calls made through the inherited restInterface as RxJava Observables:
 * content search, the favourite-content listing and a favourite update. Each Observable is built
 * with create, so every subscription enqueues its own request. The callback either emits the
 * parsed body through onNext or sends failures to the inherited error helpers. A body whose flag
 * field equals "error" (ignoring case) becomes an error, with its message or "Genric" as the text.
 */
package com.oblalin.aurora.zeus.favourites.content.reprository

import com.oblalin.aurora.zeus.favourites.content.model.ContentFavoriteListing
import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ContentSearch
import com.oblalin.aurora.zeus.repository.BaseRepository

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavouriteContentRepository private constructor() : BaseRepository() {




    companion object {
        /**
         * Volatile so a thread reading the field outside the lock sees an instance fully published
         * by another thread.
         */
        @Volatile
        private var favouriteContentRepository: FavouriteContentRepository? = null


        /**
         * Double-checked creation: the unlocked check skips locking once the instance exists, and
         * the check inside the lock stops two threads that both saw null from each building one.
         * The lock is the LaunchpadRepository class object.
         */
        fun getInstance(): FavouriteContentRepository? {
            if (favouriteContentRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (favouriteContentRepository == null) {
                        favouriteContentRepository = FavouriteContentRepository()
                    }
                }
            }
            return favouriteContentRepository
        }
    }


    fun getContentSearchData(requestModel: RequestModel): Observable<SimpplrModel> {

        // If restInterface is null, no request is made and the Observable emits nothing.
        return Observable.create({ subscriber ->
            restInterface?.getSearchContent(requestModel)?.enqueue(object : Callback<ContentSearch> {
                override fun onFailure(call: Call<ContentSearch>, t: Throwable) {
                    handleError(
                            subscriber,
                            t)
                }

                override fun onResponse(call: Call<ContentSearch>, response: Response<ContentSearch>) {
                    if (response.isSuccessful) {
                        // The check here is on message, not status; a null message compares
                        // unequal to "error", so the body is emitted. A null body is skipped with
                        // no emission and no error, unlike in the two methods below.
                        response.body()?.let { dataObject ->
                            if (!dataObject.message.equals("error", true)) {
                                subscriber.onNext(dataObject)
                            } else
                                handleError(subscriber,
                                        dataObject.message ?: "Genric")
                        }

                    } else {
                        // Non-2xx HTTP replies pass the status code as text; for example, 404
                        // becomes "404".
                        handleResponseError(
                                subscriber,
                                response.code().toString())
                    }
                }
            })
        })
    }

    fun getFavrioutData(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create({ subscriber ->
            restInterface?.getFavriouteData_Content(requestModel)?.enqueue(object : Callback<ContentFavoriteListing> {
                override fun onFailure(call: Call<ContentFavoriteListing>, t: Throwable) {
                    handleError(
                            subscriber,
                            t)
                }

                override fun onResponse(call: Call<ContentFavoriteListing>, response: Response<ContentFavoriteListing>) {
                    if (response.isSuccessful) {
                        response.body()?.let { dataObject ->
                            if (!dataObject.status.equals("error", true)) {
                                subscriber.onNext(dataObject)
                            } else
                                handleError(subscriber,
                                        dataObject.message ?: "Genric")
                        } ?: handleError(subscriber, "Genric")

                    } else {
                        handleResponseError(
                                subscriber,
                                response.code().toString())
                    }
                }
            })
        })
    }

    fun updateFavrioute(requestModel: RequestModel): Observable<SimpplrModel> {
        return Observable.create({ subscriber ->
            restInterface?.favoriteContent(requestModel)?.enqueue(object : Callback<Favrioute> {
                override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                    // Transport failures here go straight to onError, skipped once the subscriber
                    // is disposed, instead of through handleError as in the other two methods.
                    if (!subscriber.isDisposed) {
                        subscriber.onError(t)
                    }
                }

                override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {

                    if (response.isSuccessful) {
                        response.body()?.let { dataObject ->
                            if (!dataObject.status.equals("error", true)) {
                                subscriber.onNext(dataObject)
                            } else
                                handleError(subscriber,
                                        dataObject.message ?: "Genric")
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(
                                subscriber,
                                response.code().toString())
                    }
                }
            })
        })
    }

}
