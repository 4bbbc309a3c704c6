/*
 * Serves the content-detail page from one shared instance, wrapping network calls for moderation,
 * page and site details, related content, attendance, RSVP, must-read, video status, inline image
 * download and sentiment feedback. Most RxJava methods turn a key-value map into a JSON string
 * body and return the service Observable unchanged. Three methods instead build an Observable
 * around an enqueued Retrofit Call and turn each HTTP outcome into onNext or onError. The
 * sentiment methods return cold Flows of Resource, where any thrown exception becomes a
 * Resource.Error rather than ending the flow with an exception.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.RSVP_Pac.RSVP_R
import com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus.MustReadStatus
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory.ModerationHistory
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentConfiguration
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentToken
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.sitedetail.SiteDetail
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.uploadvideo.reprository.KalturaSessionReprository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

/**
 * The private constructor makes getInstance the only way to get an instance.
 */
class PageRepository private constructor() : KalturaSessionReprository() {

    companion object {
        private var pageRepository: PageRepository? = null
        /**
         * Creates the instance lazily under a class-level lock. The second null check stops two
         * threads that both passed the first check from each building an instance.
         */
        fun getInstance() : PageRepository? {
            if (pageRepository == null) {
                synchronized(PageRepository::class.java) {
                    if (pageRepository == null) {
                        pageRepository = PageRepository()
                    }
                }
            }
            return pageRepository
        }
    }
    internal var apiResponse: Observable<MergedUserInfoResult>? = null
    /**
     * queryMap is passed through as is, while mapData is serialised by JSONObject, so {"status":
     * "approved"} is sent as the string {"status":"approved"}.
     */
    fun approveRejectContent(queryMap: Map<String, Any>, mapData: Map<String, Any>): Observable<ContentDetail>  {
        return restInterface.approveRejectContent(queryMap, JSONObject(mapData).toString())
    }

    fun downloadInlineImages(url: String): Observable<ResponseBody> {
        // Nothing is emitted until the Retrofit callback runs. If downloadFileWithDynamicUrlSync
        // returns null, the safe call skips enqueue and the Observable neither emits nor
        // completes.
        return Observable.create { subscriber ->
            restInterface.downloadFileWithDynamicUrlSync(url)?.enqueue(object :
                Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The body is emitted, followed by onComplete, only for a 2xx response with a
                    // non-null body and no error body. Any other response fails with the HTTP
                    // status message.
                    if (response.isSuccessful && response.body() != null && response.isSuccessful && response.errorBody() == null) {
                        subscriber.onNext(response.body()!!)
                        subscriber.onComplete()
                    } else {
                        subscriber.onError(Throwable(response.message()))
                    }
                }

                // Transport failures such as timeouts or no connection reach the subscriber as the
                // original Throwable.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    subscriber.onError(t)
                }
            })
        }
    }

    fun getAttending(mapData: Map<String, Any>): Observable<AttendingData> {
        // The map is serialised to a JSON string before it is sent.
        return restInterface.getAttendingList(JSONObject(mapData).toString())
    }

    /**
     * Unlike most methods here, mapData is handed to the service as a map, not as a JSON string.
     * On success the item is emitted but onComplete is never called.
     */
    fun getPageDetail(mapData: Map<String, Any>) : Observable<ContentDetail>{
        return Observable.create { subscriber: ObservableEmitter<ContentDetail> ->
            val call = restInterface.getPageDetailAPI(mapData)
            call?.enqueue(object : Callback<ContentDetail?> {
                override fun onResponse(
                    call: Call<ContentDetail?>,
                    response: Response<ContentDetail?>
                ) {
                    if (response.isSuccessful) {
                        val baseData = response.body()
                        if (baseData != null) {
                            // A 2xx response can still carry a failure: status is compared with
                            // "error" ignoring case, so "ERROR" is reported through handleError
                            // with the server message, or "Genric" when the message is null.
                            if (!baseData.status.equals("error", true)) {
                                subscriber.onNext(baseData)
                            } else {
                                // The emitter is cast to ObservableEmitter<SimpplrModel> because
                                // handleError takes that type. The cast holds at runtime because
                                // generic types are erased.
                                handleError(
                                    subscriber as ObservableEmitter<SimpplrModel>,
                                    baseData.message ?: "Genric"
                                )
                            }
                        } else {
                            handleError(subscriber as ObservableEmitter<SimpplrModel>, "Genric")
                        }

                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscriber as ObservableEmitter<SimpplrModel>, "Genric")
                    }
                }

                override fun onFailure(call: Call<ContentDetail?>, t: Throwable) {
                    // Network failures go through handleError with the Throwable, not a message
                    // string.
                    handleError(subscriber as ObservableEmitter<SimpplrModel>, t)
                }
            })
        }
    }

    fun getRejectedHistory(mapData: Map<String, Any>): Observable<ModerationHistory> {
        // The map is serialised to a JSON string as the request body.
        return restInterface.getRejectedHistory(JSONObject(mapData).toString())
    }

    fun getRelatedContent(mapData: Map<String, Any>): Observable<SimpplrModel> {
        // Mirrors getPageDetail, but the emitter is already typed SimpplrModel, so the
        // ContentListing response is emitted and passed to handleError without a cast.
        return Observable.create { subscriber: ObservableEmitter<SimpplrModel> ->
            val call = restInterface.getRelatedContent(JSONObject(mapData).toString())
            call?.enqueue(object : Callback<ContentListing?> {
                override fun onResponse(
                    call: Call<ContentListing?>,
                    response: Response<ContentListing?>
                ) {
                    if (response.isSuccessful) {
                        val baseData = response.body()
                        if (baseData != null) {
                            if (!baseData.status.equals("error", true)) {
                                subscriber.onNext(baseData)
                            } else {
                                handleError(
                                    subscriber,
                                    baseData.message ?: "Genric"
                                )
                            }
                        } else {
                            handleError(subscriber, "Genric")
                        }

                    } else if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        subscriber.onError(Throwable("ERROR_SERVICE_NOT_AVAILABLE"))
                    } else {
                        handleError(subscriber, "Genric")
                    }
                }

                override fun onFailure(call: Call<ContentListing?>, t: Throwable) {
                    handleError(subscriber, t)
                }
            })
        }
    }

    /**
     * Each collection starts a new request. catch only handles exceptions thrown upstream,
     * emitting Resource.Error with null data, the message "error" and the Throwable mapped by
     * getThrowable.
     */
    fun getSentimentCheck(id: String?): Flow<Resource<SentimentCheck>> = flow<Resource<SentimentCheck>> {
        val data = externalRestServiceAws.getSentimentCheck(id)
        emit(parseResponseWithoutStatus(data))
    }.catch {
        emit(Resource.Error(null, "error", getThrowable(it)))
    }

    /**
     * Uses the same request, parse and catch pattern as getSentimentCheck, against the
     * configuration endpoint for the given id.
     */
    fun getSentimentConfiguration(id: String?): Flow<Resource<SentimentConfiguration>> =
        flow<Resource<SentimentConfiguration>> {
            val data = externalRestServiceAws.getSentimentConfigration(id)
            emit(parseResponseWithoutStatus(data))
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }

    /**
     * Unlike the other sentiment calls, this goes through restService rather than
     * externalRestServiceAws, and the result stays wrapped in BaseResponse.
     */
    fun getSentimentToken(): Flow<Resource<BaseResponse<SentimentToken>>> =
        flow<Resource<BaseResponse<SentimentToken>>> {
            val data = restService.getSentimentToken()
            emit(parseResponseWithoutStatus(data))
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }

    fun getSiteDetail(mapData: Map<String, Any>): Observable<SiteDetail> {
        // The map is passed as is, not serialised to JSON.
        return restInterface.getSiteDetailNewAPI(mapData)
    }

    fun kalturaVideoStatus(mapData: com.google.gson.JsonObject): Observable<VideoStatus> {
        // The full endpoint URL is built from the server setting plus the Kaltura media path
        // constant, and the Gson JsonObject is sent as the body.
        return restInterface.kalturaVideoStatus(com.oblalin.aurora.commons.utils.ServerSetting.url(com.oblalin.aurora.sfcore.utils.AppConstants.kalturaMediaGetUrl), mapData)
    }

    fun markMustRead(mapData: Map<String, Any>): Observable<MustReadStatus> {
        // The map is serialised to a JSON string as the request body.
        return restInterface.markMustReadContent(JSONObject(mapData).toString())
    }

    fun rsvpAPI(mapData: Map<String, Any>): Observable<RSVP_R> {
        // The RSVP payload map is serialised to a JSON string before sending.
        return restInterface.rsvpEventDetails(JSONObject(mapData).toString())
    }

    fun siteAboutAPI(queryMap: Map<String, Any>, mapData: Map<String, Any>): Observable<SiteAbout> {
        // Like approveRejectContent, this sends queryMap as query values and mapData as a JSON
        // string body.
        return restInterface.getSiteAboutInfoAPI(queryMap, JSONObject(mapData).toString())
    }

    /**
     * Collecting the flow sends the feedback request once and emits one parsed Resource.
     * Exceptions thrown upstream become Resource.Error in the same way as in the other sentiment
     * flows.
     */
    fun submitSentiMentFeedback(id: String?, sentimentOptions: SentimentCheck): Flow<Resource<SentimentCheck>> = flow<Resource<SentimentCheck>> {
        val data = WeakHashMap<String, Any?>()
        data["rating"] = sentimentOptions.rating?.plus(1)
        data["feedback"] = sentimentOptions.feedback
        // The request is built from sentimentOptions and id.
        val response = externalRestServiceAws.sendSentimentFeedback(sentimentOptions, id)
        emit(parseResponseWithoutStatus(response))
    }.catch {
        emit(Resource.Error(null, "error", getThrowable(it)))
    }

    fun updateVideoStatus(mapData: Map<String, Any>): Observable<Follow> {
        // The map is serialised to a JSON string, and the response is parsed as Follow.
        return restInterface.updateVideoStatus(JSONObject(mapData).toString())
    }
}
