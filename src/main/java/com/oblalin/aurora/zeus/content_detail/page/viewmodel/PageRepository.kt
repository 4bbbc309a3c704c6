/*
 * Turns content-detail page requests into RxJava Observables over the inherited restInterface.
 * Some methods hand back the interface's own Observable unchanged. Others build one with
 * Observable.create, enqueue a Retrofit Call, and pass the body, a status "error", or an HTTP
 * failure to the emitter through handleError or handleResponseError. Callers reach it only through
 * the lazily created companion instance, because the constructor is private.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.zeus.constants.INVALID_VALUE
import com.oblalin.aurora.zeus.constants.NOT_ALLOWED
import com.oblalin.aurora.zeus.content_detail.models.moderationhistory.ModerationHistory
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.MustReadMessageResult
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac.RSVP_R
import com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus.MustReadStatus
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.Errors
import com.oblalin.aurora.zeus.uploadvideo.reprository.KalturaSessionReprository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * A single shared repository whose methods add no state of their own beyond the companion
 * instance; every request goes through restInterface from KalturaSessionReprository.
 */
class PageRepository private constructor() : KalturaSessionReprository() {
    internal var apiResponse: Observable<MergedUserInfoResult>? = null

    /**
     * Passes the content id and map straight to rsvpEventDetails, so scheduling and error handling
     * are left to whoever subscribes.
     */
    fun rsvpAPI(contentId: String,mapData:Map<String,Any>): Observable<RSVP_R> {
        return restInterface.rsvpEventDetails(contentId,mapData)
    }

    fun getAlbumMediaFiles(contentId: String): Observable<SimpplrModel> {
        // The lambda runs once per subscription, so each subscriber starts its own request; if
        // restInterface returns a null Call, nothing is enqueued and nothing is emitted.
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            val call = restInterface.getAlbumMediaFilesAPI(contentId)
            call?.enqueue(object : Callback<ContentDetail> {
                override fun onFailure(call: Call<ContentDetail>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(call: Call<ContentDetail>, response: Response<ContentDetail>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        // A successful response with a null body skips this block, so the
                        // subscriber gets neither a value nor an error.
                        data?.let { response ->
                            if (!response.getStatus().equals("error", true)) {
                                subscriber.onNext(response)
                            } else {
                                handleError(subscriber, response.message ?: "Genric")
                            }
                        }
                    } else {
                        // Non-2xx responses are passed on by their numeric code as text, for
                        // example 500 becomes "500".
                        handleResponseError(subscriber, response.code().toString())
                    }
                }
            })
        }
    }

    fun getPageDetail(mapData: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            val call = restInterface.getPageDetailAPI(mapData["siteId"] as String?, mapData["contentId"] as String?)
            call?.enqueue(object : Callback<ContentDetail> {
                override fun onFailure(call: Call<ContentDetail>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(call: Call<ContentDetail>, response: Response<ContentDetail>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        data?.let { response ->
                            if (!response.getStatus().equals("error", true)) {
                                subscriber.onNext(response)
                            } else {
                                handleError(subscriber, response.message ?: "Genric")
                            }
                        }
                    } else if (response.code() == 400 && response.errorBody() != null) {
                        val gson = Gson()
                        val type: Type = object : TypeToken<Errors>() {}.type
                        // Gson reads the error body stream into Errors, and the TypeToken supplies
                        // the target type.
                        val errorResponse = gson.fromJson<Errors>(response.errorBody()!!.charStream(), type)
                        // Error codes 1011 and 1004 are reported as "404"
                        if (errorResponse.errors?.get(0)?.error_code == NOT_ALLOWED || errorResponse.errors?.get(0)?.error_code == INVALID_VALUE) {
                            handleResponseError(subscriber, "404")
                        } else {
                            // A 400 whose first error code is neither of the two constants is
                            // reported as "400".
                            handleResponseError(subscriber, response.code().toString())
                        }
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }
            })
        }
    }

    fun getRelatedContent(mapData: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            val call = restInterface.getRelatedContent(JSONObject(mapData).toString())
            call?.enqueue(object : Callback<ContentListing> {
                override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                    handleError(subscriber, t)
                }

                override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        data?.let { response ->
                            if (!response.getStatus().equals("error", true)) {
                                subscriber.onNext(response)
                            } else {
                                handleError(subscriber, response.message ?: "Genric")
                            }
                        }
                    } else {
                        handleResponseError(subscriber, response.code().toString())
                    }
                }
            })
        }
    }

    companion object {
        private var pageRepository: PageRepository? = null
        /**
         * Created on first access; later reads return the same object, although the declared type
         * is still nullable.
         */
        val instance: PageRepository?
            get() {
                if (pageRepository == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized(PageRepository::class.java) {
                        if (pageRepository == null) {
                            pageRepository = PageRepository()
                        }
                    }
                }
                return pageRepository
            }
    }

    fun downloadInlineImages(url: String): Observable<ResponseBody> {
        // Unlike the other Call-based methods, the body is emitted raw with no status check, for
        // use as image bytes.
        return Observable.create { subscriber ->
            val call: Call<ResponseBody>? = restInterface.downloadFileWithDynamicUrlSync(url)
            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        response.body()?.let { data ->
                            if (response.isSuccessful && response.errorBody() == null) {
                                subscriber.onNext(data)
                            }
                        }
                    }
                }

                // A transport failure is only printed; the subscriber receives no error and no
                // value.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }

    fun getMustReadMessage(contentId: String, messageId: String ): Observable<MustReadMessageResult> {
        return restInterface.getMustReadMessage(contentId, messageId)
    }

    fun updateVideoStatus(mapData: Map<String, Any>): Observable<Follow> {
        // Same JSON-string serialisation of the map as getRelatedContent; the reply is parsed as
        // Follow.
        return restInterface.updateVideoStatus(JSONObject(mapData).toString())
    }
    /**
     * Sends the map as one JSON string and returns the interface Observable of ModerationHistory
     * unchanged.
     */
    fun getRejectedHistory(mapData: Map<String, Any>): Observable<ModerationHistory> {
        return restInterface.getRejectedHistory(JSONObject(mapData).toString())
    }
    /**
     * Site and content ids go in as path arguments, and the RequestModel is passed through
     * untouched.
     */
    fun approveRejectContent(siteId:String,contentId:String,requestModel: RequestModel): Observable<ContentDetail> {
        return restInterface.approveRejectContent(siteId,contentId,requestModel)
    }
    /**
     * The map goes with the content id unchanged; paging or filter keys are whatever the caller
     * puts in it.
     */
    fun getAttending(contentId: String, mapData: Map<String, Any>): Observable<AttendingData> {
        return restInterface.getAttendingList(contentId,mapData)
    }
    /**
     * Needs only the content id; the MustReadStatus result comes straight from restInterface.
     */
    fun markMustRead(contentId: String): Observable<MustReadStatus> {
        return restInterface.markMustReadContent(contentId)
    }
    fun kalturaVideoStatus(mapData: JsonObject) : Observable<VideoStatus> {
        // The full URL is built from the server setting and the media-get constant, and the body
        // is passed as a Gson JsonObject rather than a map.
        return restInterface.kalturaVideoStatus(com.oblalin.aurora.commons.utils.ServerSetting.url(com.oblalin.aurora.sfcore.utils.AppConstants.kalturaMediaGetUrl), mapData)
    }
}
