/*
 * Fetches the alert listing through restInterface.alertData() and delivers the outcome as a
 * LiveData of NetworkResponse. fectchValueFromRepository creates a fresh MutableLiveData on each
 * call and stores it in apiResponse. It then enqueues the call asynchronously and returns the
 * LiveData at once, so observers see a value only when Retrofit's callback sets it.
 */
package com.oblalin.aurora.sfcore.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertDataRepository private constructor() : BaseRepository() {

    /**
     * Holds the LiveData of the most recent fectchValueFromRepository call; each call replaces it.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        var profileRepository: AlertDataRepository? = null

        fun getInstance(): AlertDataRepository {
            if (profileRepository == null) {
                profileRepository =
                    AlertDataRepository()
            }
            return AlertDataRepository()
        }
    }

    override fun fectchValueFromRepository(
        urlPath: String?, map: Map<String, Any>?, part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        val service = restInterface.alertData()
        service.enqueue(object : Callback<AlertData> {
            override fun onResponse(call: Call<AlertData>, response: Response<AlertData>) {
                var responseobj: NetworkResponse<*>? = null
                // A 2xx status with a body yields an APISuccessResponse holding the whole Retrofit
                // Response, and a 2xx status with an empty body yields an APIErrorResponse. Any
                // other status, or an error body, leaves responseobj null, and null is what
                // observers then receive.
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body() != null) {
                        val apiSuccessResponse = APISuccessResponse<Any>()
                        // The caller's map is carried unchanged as responseExtensions in both the
                        // success and empty-body cases; the failure path in onFailure does not
                        // carry it.
                        apiSuccessResponse.responseExtensions = map
                        apiSuccessResponse.responseData = response
                        responseobj = NetworkResponse(apiSuccessResponse)
                    } else {
                        val response1 = APIErrorResponse<Any>()
                        response1.responseExtensions = map
                        responseobj = NetworkResponse(response1)
                    }
                }
                liveData.value = responseobj
            }

            override fun onFailure(call: Call<AlertData>, throwable: Throwable) {
                throwable.printStackTrace()
                // The raw throwable is printed, then converted by getThrowable and wrapped in an
                // HttpErrorResponse, so transport failures reach the same LiveData as responses.
                liveData.value = NetworkResponse(HttpErrorResponse<Any>(getThrowable(throwable)))
            }
        })
        return liveData
    }
}
