/*
 * Wraps the video upload steps as RxJava Observables on a single shared repository that extends
 * the session-key repository. Each method adapts one enqueued Retrofit call: a transport failure
 * becomes onError, and a successful body is emitted, in most cases after the HTTP code and message
 * are copied onto it. uploadVideo uses its own Retrofit client with 60-second timeouts. The other
 * calls go through the inherited restInterface, and most of them target fixed absolute URLs. Every
 * public method installs the global RxJava error handler before it builds its Observable.
 */
package com.oblalin.aurora.sfcore.uploadvideo.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.network.RestAPIInterface
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryResponse
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken
import com.oblalin.aurora.sfcore.update.model.MediaParams
import com.oblalin.aurora.sfcore.update.model.UploadVideoFileResponse
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import com.google.gson.JsonObject

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor means instances come only from getInstance, which builds at most one per
 * process.
 */
class UploadVideoReprository private constructor() : KalturaSessionReprository() {

    /**
     * All three timeouts are in seconds and apply only to okHttpClient, which only
     * restInterfaceUploadVideo uses.
     */
    private val CONNECTTIMEOUT = 60L
    private val READTIMEOUT = 60L
    private val WRITETIMEOUT = 60L
    private val baseUrl: String

    // KALTURA
    var okHttpClient: OkHttpClient?
    var restInterfaceUploadVideo: RestAPIInterface

    init {
        // The base URL is read once during construction, so with the singleton a later change to
        // the stored URL does not reach restInterfaceUploadVideo.
        baseUrl = SharedPreferencesManager.getBaseUrl()
        okHttpClient =
            OkHttpClient.Builder().connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                .build()
        // Built with Gson conversion and the RxJava2 adapter, although the methods here use
        // Call.enqueue callbacks.
        restInterfaceUploadVideo = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build().create(RestAPIInterface::class.java)
    }

    /**
     * Replaces the process-wide RxJavaPlugins error handler, so it affects every RxJava chain in
     * the app, not only the ones in this class. An UndeliverableException, an error raised after a
     * stream has already ended, is logged through BugFenderUtil.
     */
    private fun configureRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                BugFenderUtil.logError(
                    BugFenderUtil.Moduleerror,
                    "configureRxJavaErrorHandler -> UndeliverableException exception"
                )
                throwable.cause!! //Extract the cause of the UndeliverableException
            }
        }
    }

    // KALTURA

    fun addContent(map: Map<String, Any>, data: JsonObject): Observable<SimpplrModel> {
        // Runs again on every call, and each time it sets the same handler.
        configureRxJavaErrorHandler()

        // The request is made once for each subscription, inside the subscribe lambda.
        return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->
                    restInterface?.let {
                        // Sends the map and the JSON body to the media add endpoint at an absolute
                        // URL, which Retrofit uses in place of the base URL.
                        it.addEntry(
                            "https://www.kaltura.com/api_v3/service/media/action/add",
                            map,
                            data
                        )?.enqueue(
                            object : Callback<GetUploadedToken> {
                                override fun onFailure(
                                    call: Call<GetUploadedToken>,
                                    t: Throwable
                                ) {
                                    emitter.onError(t)

                                }

                                override fun onResponse(
                                    call: Call<GetUploadedToken>,
                                    response: Response<GetUploadedToken>
                                ) {
                                    // Only a 2xx response with a non-null body produces an event.
                                    // Anything else reaches the subscriber as an error.
                                    if (response.isSuccessful) {
                                        response.body()?.let {
                                            // Copies the HTTP status and reason phrase onto the
                                            // body model, so subscribers can read them from the
                                            // emitted SimpplrModel.
                                            it.code = response.code()
                                            it.errorMessage = response.message()
                                            emitter.onNext(it)
                                        } ?: emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    } else {
                                        emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    }

                                }
                            }
                        )
                    }
                })

    }

    /**
     * Sends jsonData to the category endpoint declared on restInterface and emits the parsed
     * AddVideoToCategoryResponse.
     */
    fun addVideoToCategory(jsonData: String): Observable<SimpplrModel> {
        configureRxJavaErrorHandler()

        return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->
                    restInterface?.let {
                        it.addVideoToCategory(jsonData)
                            ?.enqueue(
                                object : Callback<AddVideoToCategoryResponse> {
                                    override fun onFailure(
                                        call: Call<AddVideoToCategoryResponse>,
                                        t: Throwable
                                    ) {
                                        emitter.onError(t)

                                    }

                                    override fun onResponse(
                                        call: Call<AddVideoToCategoryResponse>,
                                        response: Response<AddVideoToCategoryResponse>
                                    ) {
                                        // Uses the same outcome rules as addContent: a non-null
                                        // 2xx body is emitted, and a null body or a non-2xx status
                                        // becomes an "HTTP code message" exception.
                                        if (response.isSuccessful) {
                                            response.body()?.let {
                                                it.code = response.code()
                                                it.errorMessage = response.message()
                                                emitter.onNext(it)
                                            } ?: emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                        } else {
                                            emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                        }

                                    }
                                }
                            )
                    }
                })
    }

    /**
     * Posts the map and the JSON body to the media addContent endpoint and emits the resulting
     * MediaParams with the HTTP code and message attached.
     */
    fun getKalturaAddContent(map: Map<String, Any>, data: JsonObject): Observable<SimpplrModel> {
        configureRxJavaErrorHandler()

        return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->
                    restInterface?.let {
                        it.addContent(
                            "https://www.kaltura.com/api_v3/service/media/action/addContent",
                            map,
                            data
                        )
                            ?.enqueue(
                                object : Callback<MediaParams> {
                                    override fun onFailure(
                                        call: Call<MediaParams>,
                                        t: Throwable
                                    ) {
                                        emitter.onError(t)

                                    }

                                    override fun onResponse(
                                        call: Call<MediaParams>,
                                        response: Response<MediaParams>
                                    ) {
                                        if (response.isSuccessful) {
                                            response.body()?.let {
                                                it.code = response.code()
                                                it.errorMessage = response.message()
                                                emitter.onNext(it)
                                            }
                                        } else {
                                            // A non-2xx status becomes an exception whose text is
                                            // "HTTP", the code and the reason phrase, for example
                                            // "HTTP 401 Unauthorized".
                                            emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                        }
                                    }
                                }
                            )
                    }
                })
    }



    /**
     * Requests a new upload token from the upload-token add endpoint, using only the map as its
     * input, and emits the GetUploadedToken body.
     */
    fun getTokenId(map: Map<String, Any>) : Observable<SimpplrModel>{
        configureRxJavaErrorHandler()

        return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->
                    restInterface?.let {
                        it.getUploadId(
                            "https://www.kaltura.com/api_v3/service/uploadtoken/action/add"
                            , map
                        )?.enqueue(
                            object : Callback<GetUploadedToken> {
                                override fun onFailure(
                                    call: Call<GetUploadedToken>,
                                    t: Throwable
                                ) {
                                    emitter.onError(t)

                                }

                                override fun onResponse(
                                    call: Call<GetUploadedToken>,
                                    response: Response<GetUploadedToken>
                                ) {
                                    if (response.isSuccessful) {
                                        // Attaches the HTTP code and message in the same way as
                                        // the other token and content calls.
                                        response.body()?.let {
                                            it.code = response.code()
                                            it.errorMessage = response.message()
                                            emitter.onNext(it)
                                        }
                                    } else {
                                        emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    }

                                }
                            }
                        )
                    }
                }
            )

    }

    /**
     * Sends the file part and request fields to the caller-supplied url through
     * restInterfaceUploadVideo, so the longer 60-second timeouts apply to the upload.
     */
    fun uploadVideo(
        url: String,
        request: HashMap<String, Any>,
        file: MultipartBody.Part
    ): Observable<SimpplrModel> {

        configureRxJavaErrorHandler()

        return Observable.create(
                ObservableOnSubscribe<SimpplrModel> { emitter ->


                    try {


                        // Unlike the other methods, this one emits the body without setting a code
                        // or errorMessage on it.
                        restInterfaceUploadVideo.uploadVideo(url, request, file)?.let {
                            it.enqueue(object : Callback<UploadVideoFileResponse> {
                                override fun onFailure(
                                    call: Call<UploadVideoFileResponse>,
                                    t: Throwable
                                ) {
                                    emitter.onError(t)
                                }

                                override fun onResponse(
                                    call: Call<UploadVideoFileResponse>,
                                    response: Response<UploadVideoFileResponse>
                                ) {
                                    if (response.isSuccessful) {


                                        response.body()?.let { emitter.onNext(it) }
                                            ?: emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    } else {
                                        emitter.onError(Exception("HTTP " + response.code() + " " + response.message()))
                                    }
                                }
                            })
                        }

                    } catch (e: Exception) {
                        // An exception thrown while building or enqueuing the call is printed and
                        // passed to the emitter.
                        e.printStackTrace()
                        // Routes a synchronous failure into the stream, so the subscriber sees it
                        // in the same way as a network failure.
                        emitter.onError(e)
                    }


                }
            )
    }


    companion object{
        @Volatile
        private var uploadVideoReprository: UploadVideoReprository? = null

        fun getInstance(): UploadVideoReprository? {
            // Uses double-checked locking: the outer check skips the lock once the instance
            // exists, and the inner check under the LaunchpadRepository class monitor stops two
            // threads from both constructing it.
            if (uploadVideoReprository == null) synchronized(LaunchpadRepository::class.java) {
                if (uploadVideoReprository == null) {
                    uploadVideoReprository = UploadVideoReprository()
                }
            }
            // The return type is nullable, but once construction has succeeded this returns the
            // same non-null instance every time.
            return uploadVideoReprository
        }
    }


    


}
