/*
 * Saves a connected-app token by sending the string argument to saveConnectedAppToken, then
 * reports the outcome as a NetworkResponse through a LiveData created for each call. A single
 * repository instance comes from getInstance. The map is never sent; it is attached as
 * responseExtensions to both error and success results so observers get their request context
 * back. Every call returns its own LiveData immediately, and only that call's callbacks set its
 * value.
 */
package com.oblalin.aurora.zeus.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ConnectApp
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveTokenAppRepository private constructor() : BaseRepository() {
    companion object {
        var homeRepository: SaveTokenAppRepository? = null
        /**
         * The outer check avoids locking after creation; the inner check keeps two racing threads
         * from both creating an instance.
         */
        fun getInstance(): SaveTokenAppRepository? {
            if (homeRepository == null) {
                synchronized(SaveTokenAppRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = SaveTokenAppRepository()
                    }
                }
            }
            return homeRepository
        }
    }
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null
    override fun fectchValueFromRepository(
        string: String?,
        map: Map<String?, Any>?,
        multipartBody: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>?> {
        val liveData = MutableLiveData<NetworkResponse<*>?>()
        // The field is overwritten on each call, while the callbacks hold the local liveData, so
        // overlapping saves each report to their own LiveData.
        apiResponse = liveData

            restInterface.saveConnectedAppToken(
               string
            ).enqueue(object :
                Callback<ConnectApp> {
                // The failure is logged and reported as APIErrorResponse, which observers also
                // receive for bad HTTP responses.
                override fun onFailure(call: Call<ConnectApp>, t: Throwable) {
                    t.printStackTrace()
                    val failureResponse = APIErrorResponse<ConnectApp>()
                    failureResponse.responseExtensions = map
                    val networkResponse = NetworkResponse(failureResponse)
                    liveData.value = networkResponse
                }

                override fun onResponse(
                    call: Call<ConnectApp>,
                    response: Response<ConnectApp>
                ) {
                    var networkResponse: NetworkResponse<*>? = null
                    // For example a 204 or a 200 with an empty body leaves body null and is
                    // reported as an error, not a success.
                    if (!response.isSuccessful || response.errorBody() != null || response.body() == null) {
                        val apiErrorResponse = APIErrorResponse<ConnectApp>()
                        apiErrorResponse.responseExtensions = map
                        networkResponse = NetworkResponse(apiErrorResponse)
                    } else {
                        val apiSuccessResponse = APISuccessResponse<Any>()
                        apiSuccessResponse.responseExtensions = map
                        // The Retrofit Response itself is stored, so observers read the body and
                        // status code from it.
                        apiSuccessResponse.responseData = response
                        networkResponse = NetworkResponse(apiSuccessResponse)
                    }

                    // Set directly, so this runs only on the main thread.
                    liveData.value = networkResponse

                }
            })
        return liveData
    }



}
