/*
 * Bridges a Retrofit favourite-listing call into an RxJava emitter. A successful body whose status
 * is not "error" goes to onNext. Transport failures, error statuses and most HTTP errors are
 * handed to the repository's handleError.
 */
package com.oblalin.aurora.sfcore.favourites.sites.reprository

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.SimpplrModel

import io.reactivex.ObservableEmitter

import retrofit2.Call
import retrofit2.Response

public class FavouriteSitesListingCallback(private val subscriber: ObservableEmitter<SimpplrModel>,
                                           private val repository: FavouriteSitesRepository) : retrofit2.Callback<FavoriteListing> {


    override fun onFailure(call: Call<FavoriteListing>, throwable: Throwable) {
        repository.handleError(subscriber, throwable)
    }

    override fun onResponse(call: Call<FavoriteListing>, response: Response<FavoriteListing>) {
        if (response.isSuccessful) {
            // A successful response with a null body emits nothing.
            response.body()?.let {
                // The comparison ignores case, so "ERROR" also counts as an error.
                if (!it.status.equals("error", true)) {
                    subscriber.onNext(it)
                } else {
                    repository.handleError(subscriber, it.message ?: "Genric")
                }
            }

        } else {
            // Only 500, 502, 503 and 504 get this fixed error; any other failure code, for example
            // 404 or 501, goes to handleError with "Genric".
            if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
            } else {
                repository.handleError(subscriber, "Genric")
            }
        }
    }
}
