/*
 * Builds a Retrofit implementation of IRestApiService for the given base URL. Bodies go through
 * Gson, and calls are adapted to RxJava2 types.
 */
package com.oblalin.aurora.zeus.utils

import com.oblalin.aurora.zeus.network.IRestApiService
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkUtils {
    companion object {
        // this will give the create instance of the retrofit
        fun getRetrofitClient(baseUrl: String): IRestApiService {
            // Each call creates a new default OkHttpClient with its own connection pool and no
            // interceptors. Retrofit rejects a base URL that does not end in "/".
            val client = OkHttpClient.Builder()
                .build()

            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(IRestApiService::class.java)
        }
    }
}
