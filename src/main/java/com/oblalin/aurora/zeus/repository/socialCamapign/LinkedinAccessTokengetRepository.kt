/*
 * Requests a LinkedIn access token and delivers the outcome as a NetworkResponse through a
 * LiveData created for each call. A single repository instance comes from getInstance. Only the
 * string argument is sent to getLinkedinAccessToken; the map is never sent and only travels back
 * as responseExtensions on either outcome. The returned LiveData stays empty until a callback sets
 * its value, and the callbacks write to the local LiveData rather than the shared apiResponse
 * field.
 */
package com.oblalin.aurora.zeus.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinkedinAccessTokengetRepository private constructor() : BaseRepository() {
    companion object {
        var homeRepository: LinkedinAccessTokengetRepository? = null
        /**
         * The lock is taken only while the instance is still null, and the second check inside it
         * prevents creating two instances.
         */
        fun getInstance(): LinkedinAccessTokengetRepository? {
            if (homeRepository == null) {
                synchronized(LinkedinAccessTokengetRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = LinkedinAccessTokengetRepository()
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
        // Recorded for outside access; the callbacks below ignore this field and use the local
        // liveData.
        apiResponse = liveData
        restInterface.getLinkedinAccessToken(
           string
        ).enqueue(object :
            Callback<LinkedinAccessTokenApi> {
            // Failures are logged and reported as APIErrorResponse with the request map attached,
            // the same type used for bad HTTP responses.
            override fun onFailure(call: Call<LinkedinAccessTokenApi>, t: Throwable) {
                t.printStackTrace()
                val failureResponse = APIErrorResponse<LinkedinAccessTokenApi>()
                failureResponse.responseExtensions = map
                val networkResponse = NetworkResponse(failureResponse)
                liveData.value = networkResponse
            }

            override fun onResponse(call: Call<LinkedinAccessTokenApi>, response: Response<LinkedinAccessTokenApi>) {
                var networkResponse: NetworkResponse<*>? = null
                // A non-successful status, an error body or a missing body all count as errors;
                // for example a 200 with no body is reported as APIErrorResponse.
                if (!response.isSuccessful || response.errorBody() != null || response.body() == null) {
                    val apiErrorResponse = APIErrorResponse<LinkedinAccessTokenApi>()
                    apiErrorResponse.responseExtensions = map
                    networkResponse = NetworkResponse(apiErrorResponse)
                } else {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = map
                    // The whole Retrofit Response is stored as the data, so the token must be read
                    // from its body by the observer.
                    apiSuccessResponse.responseData = response
                    networkResponse = NetworkResponse(apiSuccessResponse)
                }
                // Setting value directly works only on the main thread.
                liveData.value = networkResponse
            }
        })
        return liveData
    }



}
