/*
 * Builds one shared repository that adds the video upload calls to the session-key logic it
 * inherits. Its init reads the stored base URL and creates a dedicated OkHttp client with
 * 60-second timeouts and a Retrofit interface, which only uploadVideo uses; the other four calls
 * go through the inherited restInterface with absolute URLs. Each public method first installs a
 * global RxJava error handler, then returns an Observable.create that enqueues its request on
 * subscription and turns the Retrofit callback into onNext or onError. Successful bodies are
 * emitted as SimpplrModel values, all but uploadVideo's stamped with the HTTP code and reason
 * phrase.
 */
package com.oblalin.aurora.zeus.uploadvideo.reprository

import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryResponse
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken
import com.oblalin.aurora.sfcore.update.model.MediaParams
import com.oblalin.aurora.sfcore.update.model.UploadVideoFileResponse
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import io.reactivex.Observable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class UploadVideoReprository private constructor():
    KalturaSessionReprository() {
    /**
     * These three values are seconds, as the TimeUnit.SECONDS arguments in init show, so connect,
     * read and write may each wait up to 60 s before the call fails.
     */
    private val CONNECTTIMEOUT: Long = 60
    private val READTIMEOUT: Long = 60
    private val WRITETIMEOUT: Long = 60
    /**
     * Read once in init, so a base URL stored later does not reach an instance that is already
     * built.
     */
    private val baseUrl: String
    var okHttpClient: OkHttpClient?
    var restInterfaceUploadVideo: RestAPIInterface

    companion object {
        /**
         * Volatile lets the unsynchronized first null check in getInstance see the instance only
         * once another thread has fully published it.
         */
        @Volatile
        private var uploadVideoReprository: UploadVideoReprository? = null
        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two threads that both saw null from each constructing one. The return
         * type is nullable, though a non-null value comes back once construction succeeds.
         */
        fun getInstance(): UploadVideoReprository? {
            if (uploadVideoReprository == null) {
                // The lock is LaunchpadRepository's class object, so this block also waits on any
                // other code synchronized on that class.
                synchronized(LaunchpadRepository::class.java) {
                    if (uploadVideoReprository == null) {
                        uploadVideoReprository = UploadVideoReprository()
                    }
                }
            }
            return uploadVideoReprository
        }
    }

    init {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", and that exception
        // would propagate out of the constructor and out of getInstance.
        baseUrl = SharedPreferencesManager.getBaseUrl()

         okHttpClient = OkHttpClient.Builder()
             .connectTimeout(CONNECTTIMEOUT,TimeUnit.SECONDS)
             .readTimeout(READTIMEOUT,TimeUnit.SECONDS)
             .writeTimeout(WRITETIMEOUT,TimeUnit.SECONDS)
             .build()

        // Gson converts the response bodies; the RxJava2 adapter lets interface methods return Rx
        // types, while the methods here enqueue Calls instead.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
        // This interface is bound to the dedicated client above and serves the file transfer in
        // uploadVideo.
        restInterfaceUploadVideo =retrofit.create(RestAPIInterface::class.java)
    }

    /**
     * setErrorHandler replaces the process-wide RxJava handler, so every public method call
     * overwrites it with an equal lambda. The handler logs an UndeliverableException, which RxJava
     * raises for an error that no longer has a subscriber to reach, and does nothing with any
     * other throwable.
     */
    private fun configureRxJavaErrorHandler() {
        // This sets a custom error handler for the rxjava pipeline
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                // Only a fixed message is logged under BugFenderUtil.Moduleerror, not the
                // throwable itself.
                BugFenderUtil.logError(BugFenderUtil.Moduleerror,"configureRxJavaErrorHandler -> UndeliverableException exception")
                var e = throwable.cause!!
            }
        }
    }

    /**
     * Sends the map and JSON body to the hard-coded media add endpoint and emits the parsed
     * GetUploadedToken reply.
     */
    fun addContent(map: Map<String, Any>, data: JsonObject) : Observable<SimpplrModel> {
        // The handler is installed before the Observable is built, so it is in place by the time
        // the enqueued call reports.
        configureRxJavaErrorHandler()

            // Observable.create runs this block once per subscriber, so each subscription sends
            // its own request, and a call that is never subscribed sends nothing.
            return Observable.create<SimpplrModel> { subscriber ->
                    restInterface?.addEntry("https://www.kaltura.com/api_v3/service/media/action/add", map, data)
                        ?.enqueue(object : Callback<GetUploadedToken> {
                            override fun onFailure(
                                call: Call<GetUploadedToken>,
                                t: Throwable
                            ) {
                                subscriber.onError(t)
                            }

                            override fun onResponse(
                                call: Call<GetUploadedToken>,
                                response: Response<GetUploadedToken>
                            ) {
                                // Only a 2xx reply with a non-null body reaches the subscriber;
                                // anything else reaches it as an error.
                                if (response.isSuccessful) {
                                    val uploadLaunchpadResponse: SimpplrModel? = response.body()
                                    if (uploadLaunchpadResponse != null) {
                                        // Example: a 201 reply with reason "Created" emits the
                                        // body with code 201 and errorMessage "Created", so the
                                        // message field holds the reason phrase even on success.
                                        uploadLaunchpadResponse.code = response.code()
                                        uploadLaunchpadResponse.errorMessage = response.message()
                                        subscriber.onNext(uploadLaunchpadResponse)
                                    } else subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                } else {
                                    // A 404 reply with reason "Not Found" reaches the subscriber
                                    // as an Exception reading "HTTP 404 Not Found".
                                    subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                }
                            }
                        })
            }
    }
    /**
     * Posts the jsonData string through restInterface and emits the category reply, with the same
     * success and error handling as addContent.
     */
    fun addVideoToCategory(jsonData:String): Observable<SimpplrModel> {
        configureRxJavaErrorHandler()

            return Observable.create<SimpplrModel> { subscriber ->
                    restInterface?.addVideoToCategory(jsonData)
                        ?.enqueue(object : Callback<AddVideoToCategoryResponse> {
                            override fun onFailure(
                                call: Call<AddVideoToCategoryResponse>,
                                t: Throwable
                            ) {
                                subscriber.onError(t)
                            }

                            override fun onResponse(
                                call: Call<AddVideoToCategoryResponse>,
                                response: Response<AddVideoToCategoryResponse>
                            ) {
                                if (response.isSuccessful) {
                                    val addVideoToCategoryResponse: SimpplrModel? = response.body()
                                    if (addVideoToCategoryResponse != null) {
                                        addVideoToCategoryResponse.code = response.code()
                                        addVideoToCategoryResponse.errorMessage = response.message()
                                        subscriber.onNext(addVideoToCategoryResponse)
                                    } else subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                } else {
                                    subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                }
                            }
                        })
            }
    }

    /**
     * Sends the map and JSON body to the media addContent endpoint and emits the MediaParams
     * reply.
     */
    fun getKalturaAddContent(map: Map<String, Any>, data: JsonObject) : Observable<SimpplrModel> {
        configureRxJavaErrorHandler()

        return Observable.create<SimpplrModel> { subscriber ->
                    restInterface?.addContent("https://www.kaltura.com/api_v3/service/media/action/addContent", map, data)
                        ?.enqueue(object : Callback<MediaParams> {
                            override fun onFailure(
                                call: Call<MediaParams>,
                                t: Throwable
                            ) {
                                subscriber.onError(t)
                            }

                            override fun onResponse(
                                call: Call<MediaParams>,
                                response: Response<MediaParams>
                            ) {
                                if (response.isSuccessful) {
                                    val mediaParams: SimpplrModel? = response.body()
                                    if (mediaParams != null) {
                                        mediaParams.code = response.code()
                                        mediaParams.errorMessage = response.message()
                                        subscriber.onNext(mediaParams)
                                    }
                                } else {
                                    subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                }
                            }
                        })
        }
    }
    /**
     * Requests an upload token from the hard-coded uploadtoken add endpoint using only the map,
     * and emits the GetUploadedToken reply.
     */
    fun getTokenId(map: Map<String, Any>) : Observable<SimpplrModel> {
        configureRxJavaErrorHandler()
        return Observable.create<SimpplrModel> { subscriber ->
                    restInterface?.getUploadId("https://www.kaltura.com/api_v3/service/uploadtoken/action/add", map)
                        ?.enqueue(object : Callback<GetUploadedToken> {
                            override fun onFailure(
                                call: Call<GetUploadedToken>,
                                t: Throwable
                            ) {
                                subscriber.onError(t)
                            }

                            override fun onResponse(
                                call: Call<GetUploadedToken>,
                                response: Response<GetUploadedToken>
                            ) {
                                if (response.isSuccessful) {
                                    val getUploadToken: SimpplrModel? = response.body()
                                    if (getUploadToken != null) {
                                        getUploadToken.code = response.code()
                                        getUploadToken.errorMessage = response.message()
                                        subscriber.onNext(getUploadToken)
                                    }
                                } else {
                                    subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                }
                            }
                        })
        }
    }

    /**
     * Sends the file part and the request map to the given full url through
     * restInterfaceUploadVideo, so this transfer runs on the dedicated 60-second client rather
     * than the inherited one.
     */
    fun uploadVideo(url:String,request: HashMap<String, Any?>, file: MultipartBody.Part) :Observable<SimpplrModel>{
        configureRxJavaErrorHandler()
        return Observable.create<SimpplrModel> { subscriber ->
                    try {
                        restInterfaceUploadVideo.uploadVideo(url,request,file)
                            ?.enqueue(object : Callback<UploadVideoFileResponse> {
                                override fun onFailure(
                                    call: Call<UploadVideoFileResponse>,
                                    t: Throwable
                                ) {
                                    subscriber.onError(t)
                                }

                                override fun onResponse(
                                    call: Call<UploadVideoFileResponse>,
                                    response: Response<UploadVideoFileResponse>
                                ) {
                                    if (response.isSuccessful) {
                                        val uploadVideoFileResponse = response.body()
                                        if (uploadVideoFileResponse != null) {
                                            // Unlike the other calls, the body is emitted without
                                            // code or errorMessage being set.
                                            subscriber.onNext(uploadVideoFileResponse)
                                        } else {
                                            subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                        }
                                    } else {
                                        subscriber.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    }
                                }
                            })
                    }catch (e:Exception){
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
        }
    }
}
