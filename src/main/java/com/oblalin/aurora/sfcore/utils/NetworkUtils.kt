/*
 * Builds a Retrofit implementation of IRestApiService for a given base URL, with Gson converters
 * and RxJava2 call adapters. A new default OkHttpClient is created on every call, so no client is
 * shared between services.
 */
package com.oblalin.aurora.sfcore.utils

import com.oblalin.aurora.sfcore.network.IRestApiService
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkUtils {
    companion object{

        fun getRetrofitClient(baseUrl: String): IRestApiService {

            var client = OkHttpClient.Builder()
                .build()

            // Retrofit throws IllegalArgumentException here if the base URL is malformed or its
            // path does not end with "/".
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
