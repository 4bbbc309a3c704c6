/*
 * Wraps album REST calls in one shared repository, turning callback-style Retrofit calls into
 * RxJava observables. Each subscription enqueues a fresh request. The detail and like/unlike calls
 * send server-reported errors and HTTP failures to the inherited handleError and
 * handleResponseError helpers. The remaining methods return the rest interface's result unchanged.
 */
package com.oblalin.aurora.zeus.album.reprositiry

import com.oblalin.aurora.zeus.album.model.ContentDetail
import com.oblalin.aurora.zeus.album.model.LikeUnlike
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.uploadvideo.reprository.KalturaSessionReprository
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumViewerRepository private constructor() : KalturaSessionReprository() {

    /**
     * Singleton Manager
     */
    companion object {
        /**
         * Volatile so a thread that skips the lock in getInstance sees the instance only once it
         * is fully constructed.
         */
        @Volatile
        var albumViewerRepository: AlbumViewerRepository? = null

        fun getInstance(): AlbumViewerRepository? {
            // Double checked Locking
            if (albumViewerRepository == null) {
                synchronized(AlbumViewerRepository::class.java) {
                    // Checked again inside the lock because another thread may have created the
                    // instance while this one waited.
                    if (albumViewerRepository == null) {
                        albumViewerRepository = AlbumViewerRepository()
                    }
                }
            }

            return albumViewerRepository
        }

    }

    /**
     * Emits the parsed album detail as one item or hands the failure to the error helpers, and
     * requests nothing until subscribed.
     */
    fun getAlbumDetail(string: String): Observable<SimpplrModel> {

        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            restInterface.getAlbumDetailCall(string).enqueue(object : Callback<ContentDetail> {
                override fun onFailure(call: Call<ContentDetail>, t: Throwable) {
                    subscriber.onError(t)
                }

                override fun onResponse(call: Call<ContentDetail>, response: Response<ContentDetail>) {
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // A status of "error" in any letter case means the server rejected the
                            // request despite HTTP success. The body's message, or "Genric" if it
                            // has none, goes to handleError.
                            if (!status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(this)
                            } else {
                                handleError(subscriber, this.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        // A non-2xx response is reported only by its status code as text, for
                        // example "404".
                        handleResponseError(subscriber, "${response.code()}")
                    }
                }
            })
        }
    }  //here we get like and unlike api call


    /**
     * Sends the like or unlike request built from these parameters and uses the same success and
     * error rules as getAlbumDetail.
     */
    fun getLikeUnlikeContent(hashMap: Map<String, String>): Observable<SimpplrModel> {
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            restInterface.getLikeUnlikeMediaContent(hashMap).enqueue(object : Callback<LikeUnlike?> {
                override fun onFailure(call: Call<LikeUnlike?>, t: Throwable) {
                    subscriber.onError(t)

                }

                override fun onResponse(call: Call<LikeUnlike?>, response: Response<LikeUnlike?>) {
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // Status is nullable, so a missing status does not equal "error" and
                            // the body is emitted as a success.
                            if (!status.equals("error", ignoreCase = true)) {
                                subscriber.onNext(this)
                            } else {
                                handleError(subscriber, this.message ?: "Genric")
                            }
                        } ?: handleError(subscriber, "Genric")
                    } else {
                        handleResponseError(subscriber, "${response.code()}")
                    }
                }
            })
        }
    }

    /**
     * Returns the rest interface's observable directly, with no status check on the body.
     */
    fun kalturaVideoStatus(mapData: JsonObject): Observable<VideoStatus> {
        return restInterface.kalturaVideoStatus(com.oblalin.aurora.commons.utils.ServerSetting.url(com.oblalin.aurora.sfcore.utils.AppConstants.kalturaMediaGetUrl), mapData)
    }
    /**
     * Returns the Retrofit call without running it, so the caller must execute or enqueue it.
     */
    fun markActivityNotificationAsRead(hashMap: Map<String, String?>): Call<NotificationAsRead?>? {
        return restInterface.markActivityNotification_AsRead(hashMap)
    }

    fun updateVideoStatus(mapData: Map<String?, Any?>): Observable<Follow> {
        // The map is serialized to a JSON string before it is sent.
        return restInterface.updateVideoStatus(JSONObject(mapData).toString())
    }
}
