/*
 * Requests a Twitter access token with a Retrofit client built on every call, aimed at
 * AppConstants.twitterAccesstokenUrl and using ToStringConverterFactory, so the reply reaches the
 * callback as a String. The shared restInterface is not used, and apiResponse is never assigned
 * here, so only the returned LiveData carries the result. Success wraps the Response together with
 * params. Failures, whether thrown or HTTP, produce an APIErrorResponse that holds only params,
 * with no message or cause.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.deeplink.DeepLinkRestInterface
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.sfcore.utils.ToStringConverterFactory
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class TwitterAccessTokengetRepository private constructor(): BaseRepository()
{
    internal  var apiResponse:MutableLiveData<NetworkResponse<*>>?=null
    companion object {
        var homeRepository: TwitterAccessTokengetRepository? = null

        // Lazily creates the shared instance with double-checked locking.
        fun getInstance(): TwitterAccessTokengetRepository? {
            if (homeRepository==null)
                synchronized(TwitterAccessTokengetRepository::class.java){
                    run {
                        if (homeRepository == null)
                            homeRepository = TwitterAccessTokengetRepository()
                    }
                }
            return homeRepository
        }

    }

    override fun fectchValueFromRepository(
        url: String?,
        params: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        // A new OkHttpClient with default builder settings is created per call, so no connection
        // pool or configuration is shared with other requests.
        val builder = OkHttpClient.Builder()
        val httpClient = builder.build()

        // Retrofit throws IllegalArgumentException when a base URL's path does not end in "/", so
        // the constant must keep that form or this line throws before any request is sent.
        val retrofit = Retrofit.Builder().addConverterFactory(ToStringConverterFactory())
            .baseUrl(AppConstants.twitterAccesstokenUrl)
            .client(httpClient)
            .build()
        val data:MutableLiveData<NetworkResponse<*>> = MutableLiveData()


        retrofit.create(DeepLinkRestInterface::class.java).getTwitterAccessToken(params).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                t.printStackTrace()
                // The throwable is only printed, so observers cannot tell a network failure from a
                // rejected reply. Both give an APIErrorResponse with just the params.
                val response= APIErrorResponse<String>().apply {
                    setResponseExtensions(params)
                }
                 val  response1= NetworkResponse(response)
                data.value=response1

            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                val response1:NetworkResponse<*>
                // Same success test as the other repositories, applied to the raw String body. An
                // empty string still counts as success, because only null is rejected.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    val response = APISuccessResponse<Any>().apply {
                        setResponseExtensions(params)
                        setResponseData(response)
                    }
                    response1 = NetworkResponse(response)

                } else {
                    val response = APIErrorResponse<String>().apply {
                        setResponseExtensions(params)
                    }
                    response1= NetworkResponse(response)

                }
                // Both branches assign response1 before this single post, which keeps the val
                // definitely assigned.
                data.value=response1
            }

        })
        return data
    }
}
