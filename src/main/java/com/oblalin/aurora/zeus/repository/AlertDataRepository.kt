/*
 * Fetches alert data with an asynchronous Retrofit call and returns a LiveData that starts empty
 * and receives one value when the call ends. A failure posts an HttpErrorResponse built from the
 * inherited getThrowable. A successful response posts an APISuccessResponse or APIErrorResponse
 * carrying the caller's hashMap as extensions. The same LiveData is also kept in apiResponse.
 */
package com.oblalin.aurora.zeus.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertDataRepository private constructor() : BaseRepository() {
    /**
     * Replaced on every fetch, so it holds only the LiveData of the latest request.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null

    public override fun fectchValueFromRepository(
        key: String, hashMap: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>?> {
        // Returned at once while the request is still running; observers see no value until a
        // callback sets one.
        val liveData = MutableLiveData<NetworkResponse<*>?>()
        apiResponse = liveData

        val call = restInterface.alertData()
        call.enqueue(object : Callback<AlertData?> {
            override fun onFailure(call: Call<AlertData?>, t: Throwable) {
                t.printStackTrace()
                // Retrofit on Android runs enqueue callbacks on the main thread by default, which
                // lets value be set directly instead of through postValue.
                liveData.value =
                    NetworkResponse(HttpErrorResponse<Any>(getThrowable(t)))
            }

            override fun onResponse(call: Call<AlertData?>, response: Response<AlertData?>) {

                var networkResponse: NetworkResponse<*>? = null
                // When the response is not successful or has an error body, networkResponse stays
                // null and observers receive null.
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body() != null) {
                        val apiSuccessResponse: APISuccessResponse<*> =
                            APISuccessResponse<AlertData>()
                        (apiSuccessResponse as APISuccessResponse<Any?>).setResponseExtensions(
                            hashMap
                        )
                        apiSuccessResponse.setResponseData(response)
                        networkResponse = NetworkResponse(apiSuccessResponse)
                    } else {
                        // A successful response with an empty body becomes an APIErrorResponse
                        // that has the extensions but no response data.
                        val apiErrorResponse: APIErrorResponse<*> =
                            APIErrorResponse<AlertData>()
                        (apiErrorResponse as APIErrorResponse<AlertData>).setResponseExtensions(hashMap)
                        networkResponse = NetworkResponse(apiErrorResponse)
                    }
                }

                liveData.value = networkResponse
            }
        })


        return liveData
    }

    companion object {
        var profileRepository: AlertDataRepository? = null
        val instance: AlertDataRepository?
            get() {
                if (profileRepository == null) profileRepository = AlertDataRepository()
                return AlertDataRepository()
            }
    }
}
