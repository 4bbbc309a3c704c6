/*
 * Calls the connect-app endpoint with an app name and state taken from the caller's map and
 * reports the outcome as a NetworkResponse through LiveData. A single repository instance comes
 * from getInstance. Each fetch creates its own LiveData, records it in apiResponse and returns it
 * before the request completes. Both callbacks attach the caller's map as responseExtensions, so
 * observers get the request parameters back with either outcome, and a success carries the whole
 * Retrofit Response rather than just its body.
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

class ConnectAppRepository private constructor() : BaseRepository() {
    companion object {
        var homeRepository: ConnectAppRepository? = null
        /**
         * Double-checked creation: the lock is only taken while the instance is still null.
         */
        fun getInstance(): ConnectAppRepository? {
            if (homeRepository == null) {
                synchronized(ConnectAppRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = ConnectAppRepository()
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
        apiResponse = liveData
        // Both keys must be present with String values; a null map or a missing key makes the cast
        // throw before the request is enqueued.
        val appName = map?.get("appName") as String
        val state = map?.get("state") as String
        restInterface.connectAppApi(
            appName,
            state
        ).enqueue(object :
            Callback<ConnectApp> {
            // Network or conversion failures produce the same APIErrorResponse type as a bad HTTP
            // response, so observers cannot tell the two apart by type.
            override fun onFailure(call: Call<ConnectApp>, t: Throwable) {
                t.printStackTrace()
                val failureResponse = APIErrorResponse<ConnectApp>()
                failureResponse.responseExtensions = map
                val networkResponse = NetworkResponse(failureResponse)
                // The check reads the field, but the value goes to the liveData captured for this
                // call, so a later fetch that replaces apiResponse does not redirect this result.
                if (apiResponse != null) {
                    liveData.value = networkResponse
                }
            }

            override fun onResponse(call: Call<ConnectApp>, response: Response<ConnectApp>) {
                var networkResponse: NetworkResponse<*>? = null
                // Any of the three conditions counts as an error; for example a 200 status with an
                // empty body is reported as APIErrorResponse.
                if (!response.isSuccessful || response.errorBody() != null || response.body() == null) {
                    val apiErrorResponse = APIErrorResponse<ConnectApp>()
                    apiErrorResponse.responseExtensions = map
                    networkResponse = NetworkResponse(apiErrorResponse)
                } else {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = map
                    // The full Retrofit Response is stored, so observers must read the body and
                    // status from it themselves.
                    apiSuccessResponse.responseData = response
                    networkResponse = NetworkResponse(apiSuccessResponse)
                }
                if (apiResponse != null) {
                    liveData.value = networkResponse
                }
            }
        })
        return liveData
    }



}
