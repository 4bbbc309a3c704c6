/*
 * Requests a Twitter access token from AppConstants.twitterAccesstokenUrl through its own Retrofit
 * instance, built on every call, rather than the shared restInterface. The token endpoint's
 * callback type is String?, and any non-null successful body is wrapped in an APISuccessResponse.
 * Both a transport failure and an unsuccessful response produce an APIErrorResponse carrying only
 * the request map, with no message or exception attached. This repository does not assign the
 * apiResponse field; only the returned LiveData receives the result.
 */
package com.oblalin.aurora.zeus.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.deeplink.DeepLinkRestInterface
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.sfcore.utils.ToStringConverterFactory
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class TwitterAccessTokengetRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    override fun fectchValueFromRepository(
        s: String,
        jsonObject: Map<String, Any>,
        media: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // A new OkHttpClient and Retrofit are created on each fetch, so nothing is cached between
        // token requests.
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        val retrofitConfig = Retrofit.Builder()
            .addConverterFactory(ToStringConverterFactory())
            .baseUrl(AppConstants.twitterAccesstokenUrl)
            .client(httpClient.build())
            .build()


        // Named response, so the callback parameter is response1; response.value below therefore
        // writes to this LiveData, not to the HTTP response.
        val response = MutableLiveData<NetworkResponse<*>> ()

        retrofitConfig.create(DeepLinkRestInterface::class.java).getTwitterAccessToken(jsonObject).enqueue(object :
            Callback<String?> {
            // The throwable is only printed; observers see an APIErrorResponse with the request
            // map and no cause.
            override fun onFailure(call: Call<String?>, throwable: Throwable) {
                throwable.printStackTrace()
                val apiErrorResponse = APIErrorResponse<Any>()
                apiErrorResponse.responseExtensions = jsonObject
                response.value = NetworkResponse(apiErrorResponse)
            }

            // Because this Retrofit instance sets no callback executor, on Android the callback
            // runs on the main thread, where LiveData.setValue may be called.
            override fun onResponse(call: Call<String?>, response1: Response<String?>) {

                // Success needs a 2xx, no error body and a non-null string body.
                if (response1.isSuccessful && response1.errorBody() == null && response1.body() != null) {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = jsonObject
                    apiSuccessResponse.setResponseData(response1)
                    response.value = NetworkResponse(apiSuccessResponse)
                } else {
                    // No message is set, so observers cannot tell an HTTP error apart from an
                    // empty body.
                    val apiSuccessResponse = APIErrorResponse<Any>()
                    apiSuccessResponse.responseExtensions = jsonObject
                    response.value = NetworkResponse(apiSuccessResponse)
                }

            }
        })
        return response

    }


    companion object {
        var homeRepository: TwitterAccessTokengetRepository? = null
        val instance: TwitterAccessTokengetRepository?
            get() {
                // The check is repeated inside the lock, so concurrent first calls still create
                // only one instance.
                if (homeRepository == null) {
                    synchronized(TwitterAccessTokengetRepository::class.java) {
                        if (homeRepository == null) {
                            //create the instance
                            homeRepository = TwitterAccessTokengetRepository()
                        }
                    }
                }
                return homeRepository
            }
    }


}
