/*
 * Turns the outcome of the updateAboutMe call into a NetworkResponse and sets it on the LiveData
 * that ProfileAboutRepository created for that call. target is read once, when the callback is
 * built right after the repository assigns apiResponse, so later calls cannot redirect this
 * result. Each outcome carries the caller's hashMap as responseExtensions, and no requestType is
 * set.
 */
package com.oblalin.aurora.zeus.repository.Profile

import com.oblalin.aurora.zeus.model.Profile.about.AboutResponse
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileAboutCallback(
    private val hashMap: Map<String, Any>?,
    private val repository: ProfileAboutRepository
) : Callback<AboutResponse> {
    private val target = repository.apiResponse

    /**
     * Transport failures land here, and observers get an error wrapper that carries no data.
     */
    override fun onFailure(call: Call<AboutResponse>, t: Throwable) {
        t.printStackTrace()
        val error = APIErrorResponse<AboutResponse>()
        error.responseExtensions = hashMap
        val networkResponse = NetworkResponse(error)
        target?.setValue(networkResponse)
    }

    /**
     * A successful reply with no error body builds a success wrapper. Any other reply posts an error. A
     * successful reply with an empty body becomes an error.
     */
    override fun onResponse(call: Call<AboutResponse>, response: Response<AboutResponse>) {
        var networkResponse: NetworkResponse<*>? = null
        if (response.isSuccessful && response.errorBody() == null) {
            if (response.body() != null) {
                val success = APISuccessResponse<Any>()
                success.responseExtensions = hashMap
                // The whole Retrofit Response is stored, not just its body, so observers call
                // body() themselves.
                success.responseData = response
                networkResponse = NetworkResponse(success)
            } else {
                val error = APIErrorResponse<AboutResponse>()
                error.responseExtensions = hashMap
                networkResponse = NetworkResponse(error)
            }
        } else {
            val error = APIErrorResponse<AboutResponse>()
            error.responseExtensions = hashMap
            networkResponse = NetworkResponse(error)
        }
        // If target is null, the result is dropped without notice. setValue, unlike postValue,
        // must run on the main thread.
        target?.setValue(networkResponse)
    }
}
