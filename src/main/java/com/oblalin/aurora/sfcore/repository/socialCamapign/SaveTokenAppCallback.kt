/*
 * Converts the save-token call result into a NetworkResponse on the LiveData captured from the
 * repository when this callback was created. A 2xx response with no error body and a non-null body
 * becomes an APISuccessResponse. Any other response, or a transport failure, becomes an
 * APIErrorResponse. Both carry the caller's map.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.ConnectApp
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveTokenAppCallback(private val hashMap: Map<String, Any>,private val outer: SaveTokenAppRepository):Callback<ConnectApp> {
    /**
     * Copied once, at construction, so the result reaches the LiveData returned by the fetch that
     * created this callback, even if another fetch follows.
     */
    private val target = outer.apiResponse

    override fun onFailure(call: Call<ConnectApp>, t: Throwable) {
        t.printStackTrace()
        val apiErrorResponse = APIErrorResponse<Any?>()
        apiErrorResponse.setResponseExtensions(hashMap)
        val networkResponse = NetworkResponse(apiErrorResponse)
        // Relies on fectchValueFromRepository assigning apiResponse before creating this callback.
        target!!.value = networkResponse
    }

    override fun onResponse(call: Call<ConnectApp>, response: Response<ConnectApp>) {
        val networkResponse: NetworkResponse<*>?
        if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
            val apiSuccessResponse = APISuccessResponse<Any>()
            apiSuccessResponse.setResponseExtensions(hashMap)
            // The full Retrofit Response is stored rather than its body.
            apiSuccessResponse.setResponseData(response)
            networkResponse = NetworkResponse(apiSuccessResponse)
        } else {
            val apiErrorResponse = APIErrorResponse<Any>()
            apiErrorResponse.setResponseExtensions(hashMap)
            networkResponse = NetworkResponse(apiErrorResponse)
        }
        // Same precondition as onFailure: a null target throws a NullPointerException here instead
        // of posting the result.
        target!!.value = networkResponse
    }
}
