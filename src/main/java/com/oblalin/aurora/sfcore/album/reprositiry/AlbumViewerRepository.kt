/*
 * Provides one shared repository, reached through getInstance, that sends album, like,
 * video-status and notification requests through the inherited restInterface. The album-detail and
 * like calls turn Retrofit callbacks into Observables. A usable body goes to onNext, a transport
 * failure goes to onError, and every other outcome goes to handleError. The remaining methods hand
 * back whatever restInterface returns, without changing it.
 */
package com.oblalin.aurora.sfcore.album.reprositiry

import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.album.model.ContentDetail
import com.oblalin.aurora.sfcore.album.model.LikeUnlike
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.uploadvideo.reprository.KalturaSessionReprository

import com.google.gson.JsonObject

import io.reactivex.Observable

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class AlbumViewerRepository private constructor() : KalturaSessionReprository() {

    companion object {
        /**
         * Volatile makes a thread that skips the lock see a fully built instance, not a partly
         * written reference.
         */
        @Volatile
        var albumViewerRepository: AlbumViewerRepository? = null

        // Lazily creates the shared instance with double-checked locking.
        fun getInstance(): AlbumViewerRepository? {
            if (albumViewerRepository == null) {
                synchronized(AlbumViewerRepository::class.java) {
                    // Two threads can both pass the outer null check, and this second check inside
                    // the lock stops the second one from creating another instance.
                    if (albumViewerRepository == null) {
                        albumViewerRepository = AlbumViewerRepository()
                    }
                }
            }
            return albumViewerRepository
        }
    }

    fun getAlbumDetail(hashMap: Map<String, String>): Observable<SimpplrModel> {
        // Observable.create runs this block once for each subscription, so each subscriber starts
        // its own network call.
        return Observable.create { subscriber ->
            restInterface
                .getAlbumDetailCall(hashMap)
                .enqueue(object : Callback<ContentDetail> {
                    override fun onFailure(call: Call<ContentDetail>, t: Throwable) {
                        subscriber.onError(t)
                    }

                    override fun onResponse(call: Call<ContentDetail>, response: Response<ContentDetail>) {
                        // A non-2xx response, or a 2xx response with a null body, skips this block
                        // and reaches the generic handleError below.
                        if (response.isSuccessful) {
                            val albumDetailModel = response.body()
                            if (albumDetailModel != null) {
                                // The comparison ignores case, so "ERROR" also counts as failure,
                                // while a null status does not equal "error" and the model is
                                // emitted.
                                if (!albumDetailModel.status.equals("error", ignoreCase = true)) {
                                    subscriber.onNext(albumDetailModel)
                                } else {
                                    // If the server sends no message, the fixed "Genric" text is
                                    // passed instead.
                                    handleError(subscriber, albumDetailModel.message ?: "Genric")
                                }
                                // Returning here stops a non-null body from also reaching the
                                // generic handleError call.
                                return
                            }
                        }
                        handleError(subscriber, "Genric")
                    }
                })
        }
    }

    /**
     * Follows the same success, server-error and transport-failure routing as getAlbumDetail, but
     * for a LikeUnlike reply.
     */
    fun getLikeUnlikeContent(hashMap: Map<String, String>): Observable<SimpplrModel> {
        return Observable.create { subscriber ->
            restInterface
                .getLikeUnlikeContentCall(hashMap)
                .enqueue(object : Callback<LikeUnlike> {
                    override fun onFailure(call: Call<LikeUnlike>, t: Throwable) {
                        subscriber.onError(t)
                    }

                    override fun onResponse(call: Call<LikeUnlike>, response: Response<LikeUnlike>) {
                        if (response.isSuccessful) {
                            val likeUnlikeContentResponse = response.body()
                            if (likeUnlikeContentResponse != null) {
                                if (!likeUnlikeContentResponse.status.equals("error", ignoreCase = true)) {
                                    subscriber.onNext(likeUnlikeContentResponse)
                                } else {
                                    handleError(subscriber, likeUnlikeContentResponse.message ?: "Genric")
                                }
                                return
                            }
                        }
                        handleError(subscriber, "Genric")
                    }
                })
        }
    }

    fun kalturaVideoStatus(mapData: JsonObject): Observable<VideoStatus> {
        // Builds the endpoint by passing the Kaltura media-get constant through ServerSetting.url,
        // then sends mapData to it.
        return restInterface.kalturaVideoStatus(com.oblalin.aurora.commons.utils.ServerSetting.url(com.oblalin.aurora.sfcore.utils.AppConstants.kalturaMediaGetUrl), mapData)
    }

    fun markActivityNotificationAsRead(hashMap: Map<String, String>): Call<NotificationAsRead> {
        // The Call is returned without being run, so the request goes out only when the caller
        // executes or enqueues it.
        return restInterface.markActivityNotification_AsRead(hashMap)
    }

    fun updateVideoStatus(mapData: Map<String, Any>): Observable<Follow> {
        // The map is turned into a JSON text string with org.json before it is handed to
        // restInterface.
        return restInterface.updateVideoStatus(JSONObject(mapData).toString())
    }
}
