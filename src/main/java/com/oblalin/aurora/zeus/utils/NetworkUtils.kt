package com.oblalin.aurora.zeus.utils

import com.oblalin.aurora.zeus.network.IRestApiService
import okhttp3.OkHttpClient
import q7.f_2
import retrofit2.Retrofit
import zc.a_2

class NetworkUtils {
    companion object {
        // this will give the create instance of the retrofit
        fun getRetrofitClient(baseUrl: String): IRestApiService {
            // Every call builds a new OkHttpClient with default settings, so no client is shared
            // between calls. Retrofit requires baseUrl to end with "/".
            val client = OkHttpClient.Builder()
                .build()

            return Retrofit.Builder()
                .b(a_2.a())
                .baseUrl(baseUrl)
                .a(f_2.d())
                .client(client)
                .build()
                .create(IRestApiService::class.java)
        }
    }
}
