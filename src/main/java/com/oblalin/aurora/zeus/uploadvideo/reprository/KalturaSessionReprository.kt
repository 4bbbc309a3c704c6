/*
 * Supplies the upload session key as an Observable. While the copy held in the shared
 * KalturaSession object has more than an hour left, it serves that copy; otherwise it fetches a
 * fresh one through the inherited restInterface. A fetched reply is stored back into
 * KalturaSession only when it carries a non-null ks, so the cache check and the store test the
 * same field. Each failure path ends in onError, built by handleError from the server message or
 * the HTTP code.
 */
package com.oblalin.aurora.zeus.uploadvideo.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.zeus.uploadvideo.utility.KalturaSession
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit

open class KalturaSessionReprository:BaseRepository() {
    fun getUploadKey(): Observable<SimpplrModel> {
        // KalturaSession is referenced as an object, so the key it holds is shared by every
        // repository instance, including the UploadVideoReprository subclass.
        val kalturaSession =  KalturaSession;
        // Reuse the cached session while its token is still valid
        if (kalturaSession.getKeyUploadVideo?.result?.accessToken?.ks!=null && isNotExpire(kalturaSession.getKeyUploadVideo?.result?.accessToken?.expiry ?: 0L)) {
            return Observable.create<SimpplrModel> {
                it.onNext( KalturaSession.getKeyUploadVideo!!)
            }
        }
        return Observable.create<SimpplrModel> { subscriber ->
                var params = HashMap<String, Long>()
                // Adds the current time in milliseconds under "_", so each request carries a
                // different parameter value.
                params.put("_", System.currentTimeMillis())
                restInterface?.getUploadKey(params)?.enqueue(object : Callback<GetKeyUploadVideo> {
                    override fun onFailure(call: Call<GetKeyUploadVideo>, t: Throwable) {
                        subscriber.onError(t)
                    }
                    override fun onResponse(
                        call: Call<GetKeyUploadVideo>,
                        response: Response<GetKeyUploadVideo>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            var getKeyUploadVideo = response.body()
                            // The case-insensitive compare treats "ERROR" like "error", and a null
                            // status counts as not an error, so it falls through to the ks check.
                            if (!getKeyUploadVideo?.status.equals("error",true)) {
                                if (getKeyUploadVideo?.result!=null && getKeyUploadVideo?.result?.accessToken!=null
                                    && getKeyUploadVideo?.result?.accessToken?.ks!=null) {
                                    KalturaSession.getKeyUploadVideo = getKeyUploadVideo
                                    subscriber.onNext(KalturaSession.getKeyUploadVideo!!)
                                } else if (!subscriber.isDisposed) subscriber.onError(handleError(getKeyUploadVideo?.message))
                            } else {
                                // Fallback text passed to handleError when an error-status reply
                                // has no message.
                                var message = "Genric"
                                if (getKeyUploadVideo?.message!=null) {
                                    message = getKeyUploadVideo.message!!
                                }
                                if (!subscriber.isDisposed) subscriber.onError(handleError(message))
                            }
                        } else if (!subscriber.isDisposed) subscriber.onError(handleError(response.code().toString()))
                    }
                })
        }
    }

    // Expiry is in seconds; the token counts as expired one hour before it really expires
    private fun isNotExpire(expiryTime:Long) : Boolean {
        // Example: an expiry of 10,000 s becomes 10,000,000 ms, and minus 3,600,000 ms gives
        // 6,400,000, so the cached token is reused only while the clock reads below 6,400,000 ms.
        return expiryTime * TimeUnit.SECONDS.toMillis(1) - TimeUnit.HOURS.toMillis(1) > System.currentTimeMillis()
    }

}
