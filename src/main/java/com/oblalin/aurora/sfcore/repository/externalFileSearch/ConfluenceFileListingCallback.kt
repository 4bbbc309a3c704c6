/*
 * Bridges a Retrofit callback for the Confluence file search to an RxJava emitter. A successful
 * response whose body status is not "error" is pushed to the subscriber with onNext. HTTP failures
 * and "error" bodies go to the repository's handleError with the response message. Transport
 * failures go straight to onError.
 */
package com.oblalin.aurora.sfcore.repository.externalFileSearch

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence.ConfluenceFileSearch
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfluenceFileListingCallback (private val subscriber: ObservableEmitter<SimpplrModel>, private val outer: ConfluenceFileListingRepository): Callback<ConfluenceFileSearch?> {

    override fun onFailure(call: Call<ConfluenceFileSearch?>, t: Throwable) {
        subscriber.onError(t)
    }
    override fun onResponse(call: Call<ConfluenceFileSearch?>, response: Response<ConfluenceFileSearch?>) {
        if (response.isSuccessful) {
            // On a successful status the body is dereferenced with !!, so a null body throws here
            // instead of reaching handleError.
            if (!response.body()!!.status.equals("error")) {
                subscriber.onNext(response.body()!!)
            } else {
                outer.handleError(subscriber, response.message() ?: "Genric")
            }

        } else {
            outer.handleError(subscriber, response.message() ?: "Genric")
        }
    }
}
