/*
 * Bridges a Retrofit favourite-update call into an RxJava emitter. Unlike the listing callback,
 * transport failures go straight to onError rather than through handleError.
 */
package com.oblalin.aurora.sfcore.favourites.sites.reprository

import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.Model.SimpplrModel

import io.reactivex.ObservableEmitter

import retrofit2.Call
import retrofit2.Response

public class FavouriteSitesUpdateCallback(private val subscriber: ObservableEmitter<SimpplrModel>,
                                          private val repository: FavouriteSitesRepository) : retrofit2.Callback<Favrioute> {
    override fun onFailure(call: Call<Favrioute>, throwable: Throwable) {
        subscriber.onError(throwable)
    }

    override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // The comparison ignores case; an error status passes the server message, or
                // "Genric" when it is null.
                if (!it.status.equals("error", true)) {
                    subscriber.onNext(it)
                } else {
                    repository.handleError(subscriber, it.message ?: "Genric")
                }
            }
        } else {
            // Every non-success code, including 5xx, takes this path.
            repository.handleError(subscriber, "Genric")
        }
    }
}
