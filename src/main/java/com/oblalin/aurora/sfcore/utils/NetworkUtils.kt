package com.oblalin.aurora.sfcore.utils

import com.oblalin.aurora.sfcore.network.IRestApiService
import okhttp3.OkHttpClient
import q7.f_2
import retrofit2.Retrofit
import zc.a_2

class NetworkUtils {
    companion object{

        /**
         * Retrofit requires baseUrl to end with "/" and throws otherwise. Every call builds a new
         * client and service instance.
         */
        fun getRetrofitClient(baseUrl: String): IRestApiService {

            var client = OkHttpClient.Builder()
                .build()

            return Retrofit.Builder()
                .addCallAdapterFactory(a_2.a())
                .baseUrl(baseUrl)
                .addConverterFactory(f_2.d())
                .client(client)
                .build()
                .create(IRestApiService::class.java)
        }
    }
}
