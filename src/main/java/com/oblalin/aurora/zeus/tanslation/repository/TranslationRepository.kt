/*
 * Calls a remote translation service through Retrofit with RxJava 2 call adapters. One method
 * detects the language of a string, and the other translates a batch of strings. Each call builds
 * its own OkHttpClient with 60-second timeouts and a Retrofit whose base URL comes from
 * ServerSetting.url, and installs a global RxJava error handler before subscribing. Results are
 * returned as Observables. A batch subscription is kept in compositeDisposable, which
 * clearRepository disposes and the next batch replaces, and callers share a single instance
 * obtained from getInstance.
 */
package com.oblalin.aurora.zeus.tanslation.repository

import android.annotation.SuppressLint
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.tanslation.SOURCE_LANGUAGE
import com.oblalin.aurora.zeus.tanslation.STRING
import com.oblalin.aurora.zeus.tanslation.TARGET_LANGUAGE
import com.oblalin.aurora.zeus.tanslation.model.LanguageDetectionData
import com.oblalin.aurora.zeus.tanslation.model.TranslatedStringList
import com.oblalin.aurora.zeus.tanslation.model.TranslationObject
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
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
 * The constructor is private, so callers obtain the shared instance through getInstance.
 */
open class TranslationRepository private constructor() : BaseRepository() {

    /**
     * Holds batch subscriptions. It is replaced after disposal because a disposed
     * CompositeDisposable immediately disposes anything added to it.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Logs UndeliverableException and SocketException; other throwables go to the current thread's
     * uncaught exception handler. It runs before each request.
     */
    private fun configureRxJavaErrorHandler() {
        // RxJavaPlugins.setErrorHandler is process-wide, so every request replaces any handler set
        // elsewhere in the app.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                BugFenderUtil.logError(BugFenderUtil.Moduleerror,"TranslationRepository configureRxJavaErrorHandler -> UndeliverableException exception")
                throwable.cause
            } else if (throwable is SocketException) {
                BugFenderUtil.logError(BugFenderUtil.Moduleerror,"TranslationRepository configureRxJavaErrorHandler -> SocketException exception")
                throwable.cause
            } else {
                // If the current thread has no handler, the safe call drops the throwable.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
            }
        }
    }

    /**
     * Disposing cancels any batch still in flight; the next getTranslatedString sees the disposed
     * state and creates a fresh container.
     */
    fun clearRepository() {
        if(compositeDisposable.isDisposed.not())
            compositeDisposable.dispose()
    }

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * during the unlocked first check.
         */
        @Volatile
        private var translationRepository: TranslationRepository? = null

        // Lazily creates the shared repository using double-checked locking
        fun getInstance(): TranslationRepository? {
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
     * Emits the code of the first detection. A null body, an empty detections list or an empty
     * first list gives an error.
     */
    fun fetchSourceLanguage(sourceString: String): Observable<String> {
        // Each call gets a new client, so no connection pool is shared between requests.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()
        httpClient.retryOnConnectionFailure()
        // retrofit ends up holding the prepared detection Call, built from the source string and
        // SharedPreferencesManager.getBaseUrl().
        val retrofit = Retrofit
            .Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(com.oblalin.aurora.commons.utils.ServerSetting.url("https://translation.googleapis.com/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()) //data to obj
            .client(httpClient)
            .build()
            .create(RestAPIInterface::class.java).fetchSourceData(sourceString,
                SharedPreferencesManager.getBaseUrl())
        configureRxJavaErrorHandler()
        // The Call is enqueued only when the Observable is subscribed; it then emits at most one
        // value and never calls onComplete.
        val observable = Observable.create<String>{ emitter ->
            retrofit.enqueue(object : Callback<LanguageDetectionData> {
                override fun onFailure(call: Call<LanguageDetectionData>, t: Throwable) {
                    // Network failures reach subscribers as onError with the original throwable.
                    emitter.onError(t)
                }
                override fun onResponse(
                    call: Call<LanguageDetectionData>,
                    response: Response<LanguageDetectionData>
                ) {
                    // A non-successful HTTP response has a null body here, so it ends in the same
                    // generic error.
                    response.body()?.languageData?.detections?.run {
                        if (isNotEmpty()) {
                            if(this[0].isNotEmpty())
                            emitter.onNext(this[0][0].language)
                            else emitter.onError(Throwable("Genric"))
                        }else{
                            emitter.onError(Throwable("Genric"))
                        }
                    } ?: run {
                        emitter.onError(Throwable("Genric"))
                    }
                }
            })
        }
        return observable
    }

    /**
     * Entries that already have the target language are used as they are; every other entry
     * becomes one translation call. The result follows input order: cached texts fill their slots
     * at once, fetched texts fill theirs as responses arrive.
     */
    @SuppressLint("CheckResult")
    fun getTranslatedString(
        map: Map<String, String>,
        translatedStringList: ArrayList<TranslatedStringList>
    ): Observable<ArrayList<String>> {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()
        httpClient.retryOnConnectionFailure()
        val retrofit = Retrofit
            .Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(com.oblalin.aurora.commons.utils.ServerSetting.url("https://translation.googleapis.com/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()) //data to obj
            .client(httpClient)
            .build()

        // Holds one slot per input entry in input order, filled either with the cached text or
        // with an empty placeholder that a response fills later.
        val translatedArrayList = ArrayList<String>()

        val arrayCallList = ArrayList<Observable<TranslationObject>>()
        val pendingIndexes = ArrayList<Int>()
        for (i in translatedStringList) {
            // A cache hit needs a target in map and that target in the entry's map. For example,
            // with target "fr" the entry {en: Hi, fr: Salut} gives Salut with no request, while
            // the entry {en: Hi} queues a request with q=Hi.
            if (map.containsKey(TARGET_LANGUAGE) && i.map.containsKey(map[TARGET_LANGUAGE])) {
                translatedArrayList.add(i.map[map[TARGET_LANGUAGE]] ?: "")
            } else {
                val request = HashMap<String, String>()
                // A missing source or target becomes an empty string, and a missing source text
                // sends an empty q.
                request[TARGET_LANGUAGE] = map[TARGET_LANGUAGE] ?: ""
                request[SOURCE_LANGUAGE] = map[SOURCE_LANGUAGE] ?: ""
                request[STRING] = i.map[map[SOURCE_LANGUAGE]] ?: ""
                // Creating this Observable sends nothing; the request goes out only when the
                // concat below is subscribed.
                val call = retrofit.create(RestAPIInterface::class.java).getTranslationData(request,SharedPreferencesManager.getBaseUrl())
                arrayCallList.add(call)
                // The index is taken before the placeholder is added, so it equals the slot's
                // position. For example, inputs [cached, miss, cached, miss] give pendingIndexes
                // [1, 3].
                pendingIndexes.add(translatedArrayList.size)
                translatedArrayList.add("")
            }
        }

        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        configureRxJavaErrorHandler()
        // Requests start only when the returned Observable is subscribed. concat runs them one at
        // a time in list order on the IO scheduler and delivers results on the main thread.
        return Observable.create<ArrayList<String>>{ emitter ->
            val disposable =
                Observable.concat(arrayCallList)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // concat keeps the requests in order, so each response fills the
                            // earliest remaining pending index. With pendingIndexes [1, 3], the
                            // first response fills slot 1 and the second fills slot 3. Only the
                            // first translation in each response is used.
                            translatedArrayList[pendingIndexes.removeAt(0)] = it.data.translationsList[0].translatedText
                        },
                        {
                            // The first failed request ends the batch with its error, and no
                            // partial list is emitted.
                            emitter.onError(it)
                        },
                        {
                            // Emits the full list once, after every request has succeeded. If
                            // nothing needed fetching, concat over an empty list completes at once
                            // and the all-cached list is emitted.
                            emitter.onNext(translatedArrayList)
                            emitter.onComplete()
                        }
                    )
            compositeDisposable.add(disposable)
            // Cancelling the returned Observable removes the inner subscription from the
            // container, which also disposes it.
            emitter.setCancellable { compositeDisposable.remove(disposable) }
        }
    }
}
