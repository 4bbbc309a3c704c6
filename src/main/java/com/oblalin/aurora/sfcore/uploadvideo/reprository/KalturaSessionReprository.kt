/*
 * Supplies an upload session key as an Observable, serving the model cached in KalturaSession
 * while its token is still usable and otherwise fetching a new one through the inherited
 * restInterface. The cache check runs when getUploadKey is called, not when the Observable is
 * subscribed, so the branch is fixed at call time. A fetched key with a non-null result,
 * accessToken and ks is written back into KalturaSession.getKeyUploadVideo before it is emitted,
 * which lets later calls take the cached branch.
 */
package com.oblalin.aurora.sfcore.uploadvideo.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.uploadvideo.utility.KalturaSession

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.util.HashMap
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class KalturaSessionReprository : BaseRepository() {

    // The expiry is given in seconds; the session counts as expired one hour early
    private fun isNotExpire(timeExpire: Long): Boolean {
        // Converts seconds to milliseconds so the value can be compared with
        // System.currentTimeMillis; for example, an expiry of 7,200 becomes 7,200,000 ms.
        val expTimeMillis = timeExpire * TimeUnit.SECONDS.toMillis(1)
        val oneHourMilliSeconds = TimeUnit.HOURS.toMillis(1)

        // Continuing the example, 7,200,000 minus 3,600,000 leaves 3,600,000, which is far below
        // the current clock, so the result is false and a new key is fetched.
        return (expTimeMillis - oneHourMilliSeconds) > System.currentTimeMillis()
    }

    /**
     * Returns a cold Observable that emits one SimpplrModel, either the cached key or the body of
     * a new request, or signals an error.
     */
    fun getUploadKey(): Observable<SimpplrModel> {
        // Reuse the cached session while it is still valid
        if (KalturaSession.getKeyUploadVideo != null &&
            KalturaSession.getKeyUploadVideo!!.result != null &&
            KalturaSession.getKeyUploadVideo!!.result!!.accessToken != null &&
            KalturaSession.getKeyUploadVideo!!.result!!.accessToken!!.ks != null &&
            isNotExpire(KalturaSession.getKeyUploadVideo!!.result!!.accessToken!!.expiry) ) {

            // Emits the cached model on each subscription without any network call.
            return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->
                    emitter.onNext(KalturaSession.getKeyUploadVideo!!)
                }
            )
        }


        return Observable.create(
            ObservableOnSubscribe<SimpplrModel> { emitter ->

                val map = HashMap<String, Long>()
                // The "_" entry carries the current time in milliseconds, so each request sends a
                // different parameter value.
                map["_"] = System.currentTimeMillis()

                // The call is enqueued, so the emitter is driven later from Retrofit's callback
                // and not from the subscribe call.
                restInterface?.getUploadKey(map)?.let{call->

                    call.enqueue(
                        object : Callback<GetKeyUploadVideo> {

                            override fun onFailure(
                                call: Call<GetKeyUploadVideo>,
                                t: Throwable
                            ) {
                                // A transport failure reaches the subscriber unchanged as the
                                // throwable Retrofit reports.
                                emitter.onError(t)

                            }

                            override fun onResponse(
                                call: Call<GetKeyUploadVideo>,
                                response: Response<GetKeyUploadVideo>
                            ) {
                                // A non-2xx response or a null body goes to handleError.
                                if (response.isSuccessful) {

                                    val responseModel = response.body()

                                    if (responseModel == null) {
                                        // Because responseModel is null, the let block below is
                                        // skipped and this is the only outcome.
                                        handleError(emitter, "Genric")
                                    }

                                    responseModel?.let {
                                        // The status is compared ignoring case, so "ERROR" and
                                        // "Error" both count as failure.
                                        if (it.status.equals("error", true)) {

                                            handleError(emitter, it.message ?: "Genric")

                                        } else {

                                            // These are the same token fields as in the cache
                                            // condition, except that expiry is not checked here.
                                            if (it.result != null && it.result?.accessToken != null && it.result?.accessToken?.ks != null) {
                                                // The cache is written before emitting, so a call
                                                // that arrives after the subscriber reacts already
                                                // finds the new key.
                                                KalturaSession.getKeyUploadVideo =
                                                    responseModel
                                                emitter.onNext(KalturaSession.getKeyUploadVideo!!)
                                            } else {
                                                handleError(emitter, it.message ?: "Genric")
                                            }
                                        }
                                    }

                                } else {
                                    // For a non-2xx response, the HTTP reason phrase is passed on
                                    // as the error text.
                                    handleError(emitter, response.message())
                                }
                            }
                        }
                    )

                }



            }
        )
    }


}
