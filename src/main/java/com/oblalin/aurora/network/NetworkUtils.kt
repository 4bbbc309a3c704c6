/*
 * Builds Retrofit clients for this package's IRestApiService, each on a fresh OkHttpClient with a
 * Gson converter and an RxJava2 call adapter. The two builders differ only in logging. The general
 * client always adds a body-level logging interceptor, while the deep-link client picks its
 * interceptor by App.appType and may add none. Because the interface methods take @Url, a full URL
 * passed at call time replaces baseUrl, but baseUrl must still be a URL that Retrofit accepts.
 */
package com.oblalin.aurora.network

import android.content.Context
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.deeplink.ExternalHttpLoggingInterceptor
import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkUtils {

    companion object {
        /**
         * These values are in seconds, since they are applied with TimeUnit.SECONDS below.
         */
        const val CONNECTTIMEOUT: Long = 60
        const val READTIMEOUT: Long = 60
        const val WRITETIMEOUT: Long = 60

        fun getRetrofitClient(baseUrl: String): IRestApiService {

            // At body level, full request and response bodies are logged for every call made
            // through this client.
            val interceptor = HttpLoggingInterceptor(simpplr.getInstance(), true)
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor).build()

            okHttpClient.retryOnConnectionFailure()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(IRestApiService::class.java)

            return retrofit
        }

        fun getRetrofitClientForDeepLink(baseUrl: String, context: Context): IRestApiService {

            // The builder stays unbuilt so an interceptor can still be added; build is called when
            // it is passed to Retrofit.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)

                // For any other app type, no logging interceptor is added.
                if (App.appType == App.CORE_APP) {
                    val interceptor = ExternalHttpLoggingInterceptor(context)
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                    okHttpClient.addInterceptor(interceptor)
                } else if (App.appType == App.ZEUS_APP) {
                    // The ZEUS branch uses its own interceptor and Level classes, so the Level
                    // must come from the same package as the interceptor.
                    val interceptor = com.oblalin.aurora.zeus.deeplink.ExternalHttpLoggingInterceptor(context)
                    interceptor.setLevel(com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor.Level.BODY)
                    okHttpClient.addInterceptor(interceptor)
                }

            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.build())
                .build()
                .create(IRestApiService::class.java)

            return retrofit
        }
    }

}
