/*
 * Wraps the must-read listing request in an RxJava Observable and hands out one shared repository
 * instance. Each subscription enqueues the request; a successful HTTP response is emitted unless
 * its body reports an error status. Transport failures and non-success codes go to the base class
 * error handlers.
 */
package com.oblalin.aurora.zeus.mustread.reprository

import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.mustread.model.ContentListing
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MustReadReprository private constructor() : BaseRepository()
{
    companion object {

        /**
         * Created lazily by getInstance and then reused for every later call.
         */
        private var mustReadReprository: MustReadReprository?=null

        fun getInstance(): MustReadReprository?
        {
            if (mustReadReprository==null)
            {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                synchronized(LaunchpadRepository::class.java)
                {
                    if (mustReadReprository==null)
                    {
                        mustReadReprository= MustReadReprository()
                    }
                }
            }
            return mustReadReprository
        }
    }

    /**
     * If restInterface or the response body is null, the subscriber receives no event at all.
     */
    fun getMustReadResult(data: Map<String, Any>): Observable<SimpplrModel> =
        Observable.create { subscriber ->
        restInterface?.mustRead(data)?.enqueue(object : Callback<ContentListing> {
            override fun onFailure(call: Call<ContentListing>, t: Throwable) =
                    handleError(subscriber, t)

            override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                when (response.isSuccessful) {
                    true -> response.body()?.let {
                        // A successful response can still carry an error status
                        if (!it.status.equals("error", true)) {
                            subscriber.onNext(it)
                        } else {
                            handleError(subscriber, it.message ?: "Genric")
                        }
                    }

                    // The numeric status code is passed on as text, so a 404 becomes "404".
                    false -> handleResponseError(subscriber, response.code().toString())
                }

            }
        })

    }


}
