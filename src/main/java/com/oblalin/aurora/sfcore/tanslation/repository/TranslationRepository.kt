/*
 * Detects a string's language and translates batches of strings through Retrofit with RxJava 2.
 * Each request method builds its own OkHttp client with 60-second timeouts and a Gson-converting
 * Retrofit instance, and installs a process-wide RxJava error handler. It then returns an
 * Observable that starts the network work only when subscribed. getTranslatedString reuses texts
 * already present for the target language and requests the rest one after another. Its
 * subscriptions live in a shared CompositeDisposable that clearRepository disposes.
 */
package com.oblalin.aurora.sfcore.tanslation.repository

import com.oblalin.aurora.sfcore.network.RestAPIInterface
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.tanslation.SOURCE_LANGUAGE
import com.oblalin.aurora.sfcore.tanslation.STRING
import com.oblalin.aurora.sfcore.tanslation.TARGET_LANGUAGE
import com.oblalin.aurora.sfcore.tanslation.model.LanguageDetectionData
import com.oblalin.aurora.sfcore.tanslation.model.TranslatedStringList
import com.oblalin.aurora.sfcore.tanslation.model.TranslationObject
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import io.reactivex.exceptions.UndeliverableException

import java.net.SocketException
import java.util.concurrent.TimeUnit

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

import okhttp3.OkHttpClient

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The private constructor blocks direct creation, so callers share the one instance from
 * getInstance.
 */
open class TranslationRepository private constructor() : BaseRepository() {
    /**
     * Holds the batch subscriptions started by getTranslatedString so clearRepository can stop
     * them together; it is replaced after disposal.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        // Volatile so a thread that skips the lock still sees a fully built instance.
        @Volatile
        private var translationRepository: TranslationRepository? = null;
        fun getInstance(): TranslationRepository? {

            // Checked without the lock and again inside it, so racing threads create only one
            // instance; the value is never null on return.
            if (translationRepository == null) {
                synchronized(TranslationRepository::class.java) {
                    if (translationRepository == null) {
                        translationRepository = TranslationRepository()
                    }
                }
            }
            return translationRepository
        }
    }

    /**
     * Only these two throwable types are logged; any other error reaching the handler goes to the
     * current thread's uncaught exception handler.
     */
    private fun configureRxJavaErrorHandler() {
        // RxJavaPlugins keeps one global handler, so each call replaces the previous one for the
        // whole process; it gets only errors RxJava cannot deliver to a subscriber.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler {

                e: Throwable ->

            if (e is UndeliverableException) {

                BugFenderUtil.logError(BugFenderUtil.Moduleerror, "TranslationRepository configureRxJavaErrorHandler -> UndeliverableException exception")
                e.cause

            } else if (e is SocketException) {

                BugFenderUtil.logError(BugFenderUtil.Moduleerror, "TranslationRepository configureRxJavaErrorHandler -> SocketException exception")
                e.cause
            } else {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }

        }

    }


    /**
     * The composite stays disposed until the next getTranslatedString call replaces it.
     */
    fun clearRepository() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }


    /**
     * Emits the first candidate of the first detection list, e.g. [[fr, it]] gives fr; the request
     * is enqueued only when the result is subscribed.
     */
    fun fetchSourceLanguage(sourceString: String): Observable<String> {
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        okHttpClient.retryOnConnectionFailure()
        val rf = Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(com.oblalin.aurora.commons.utils.ServerSetting.url("https://translation.googleapis.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
        val api = rf.create(RestAPIInterface::class.java)
        val call = api.fetchSourceData(sourceString, SharedPreferencesManager.getBaseUrl())

        configureRxJavaErrorHandler()

        return Observable.create { subscriber ->
            call.enqueue(object : Callback<LanguageDetectionData> {
                override fun onResponse(call: Call<LanguageDetectionData?>, response: Response<LanguageDetectionData?>) {
                    // A null body or null detections falls through to the generic error below. If
                    // detections is non-empty but its first list is empty, onError is called.
                    response.body()?.languageData?.detections?.let{
                        if(!it.isNullOrEmpty()){
                            if (!it[0].isEmpty()) {
                                subscriber.onNext(it[0][0].language)
                            } else {
                                subscriber.onError(Throwable("Genric"))
                            }
                        } else {
                            subscriber.onError(Throwable("Genric"))
                        }
                        // Returns so the generic error below is not sent after this branch has
                        // already signalled.
                        return
                    }
                    subscriber.onError(Throwable("Genric"))


                }

                override fun onFailure(call: Call<LanguageDetectionData?>, t: Throwable) {

                    // Network and response-conversion failures from Retrofit pass straight to the
                    // subscriber.
                    subscriber.onError(t)

                }
            })

        }
    }





    /**
     * Result order follows input order. Cached hits fill their slots at once; fetched texts fill
     * theirs as responses arrive.
     */
    fun getTranslatedString(map: Map<String, String>, translatedStringList: ArrayList<TranslatedStringList>): Observable<ArrayList<String>> {

        // A new client per call means no connection pool is shared between calls.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        okHttpClient.retryOnConnectionFailure()

        val rf = Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(com.oblalin.aurora.commons.utils.ServerSetting.url("https://translation.googleapis.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
        // One slot per input item, in input order, holding a cached text or an empty placeholder.
        val transList:ArrayList<String> = ArrayList()

        val listApiCall = ArrayList<Observable<TranslationObject>>()
        // For each queued request, in queue order, the slot its response must fill.
        val pendingIndexes = ArrayList<Int>()
        translatedStringList.forEach { translation ->
            if (map.containsKey(TARGET_LANGUAGE) && translation.map.containsKey(map[TARGET_LANGUAGE])) {
                // Cached text for the target language is used directly and no request is made for
                // this item.
                transList.add(translation.map[map[TARGET_LANGUAGE]]?:"")
            }else {
                // A missing target language, source language or source text becomes an empty
                // string in the query.
                var newQueryMap = HashMap<String, String>()
                newQueryMap[TARGET_LANGUAGE] = map[TARGET_LANGUAGE] ?: ""
                newQueryMap[SOURCE_LANGUAGE] = map[SOURCE_LANGUAGE] ?: ""
                newQueryMap[STRING] = translation.map[map[SOURCE_LANGUAGE]] ?: ""
                val api = rf.create(RestAPIInterface::class.java)
                val call = api.getTranslationData(newQueryMap, SharedPreferencesManager.getBaseUrl())
                listApiCall.add(call)
                // Recorded before the add, so size is this item's own slot; e.g. inputs [uncached,
                // cached, uncached] give pendingIndexes [0, 2].
                pendingIndexes.add(transList.size)
                transList.add("")
            }
        }

        // A disposed composite disposes anything added at once, so a new one is made; this runs at
        // call time, not on subscription.
        if (compositeDisposable.isDisposed) compositeDisposable =CompositeDisposable()

        configureRxJavaErrorHandler()

        // concat runs the requests one after another, so responses arrive in queue order and
        // removeAt(0) pops the matching slot. The list is emitted once, on the main thread, after
        // every request completes. The first failure ends the chain with no list. With nothing
        // pending, the cached list is emitted at once.
        return Observable.create { subscriber ->
            val disposable =
                    Observable.concat(listApiCall)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                transList[pendingIndexes.removeAt(0)] = response.data.translationsList[0].translatedText
                            },
                                    { t ->
                                        subscriber.onError(t)
                                    }, {
                                subscriber.onNext(transList)
                                subscriber.onComplete()
                            })
            compositeDisposable.add(disposable)
            // Disposing the returned Observable removes this chain from the composite, and remove
            // also disposes it.
            subscriber.setCancellable { compositeDisposable.remove(disposable) }
        }
    }


}
