/*
 * Delivers the access-token call result to the repository's LiveData as a NetworkResponse. A 2xx
 * response with no error body and a non-null body becomes an APISuccessResponse holding the whole
 * Response. Any other response, or a transport failure, becomes an APIErrorResponse. Each one
 * carries the caller's map as extensions.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinkedinAccessTokenCallback(private val hashMap: Map<String, Any>, private val outer: LinkedinAccessTokengetRepository) :
    Callback<LinkedinAccessTokenApi> {
    override fun onFailure(call: Call<LinkedinAccessTokenApi>, t: Throwable) {
        t.printStackTrace()
        val apiErrorResponse = APIErrorResponse<Any>()
        apiErrorResponse.setResponseExtensions(hashMap)
        val networkResponse = NetworkResponse(apiErrorResponse)
        // Unlike the other callbacks, this one reads outer.apiResponse at delivery time. A result
        // that arrives after a newer fetch therefore goes to the newer LiveData, and a null field
        // drops it.
        outer.apiResponse?.value = networkResponse
    }

    override fun onResponse(call: Call<LinkedinAccessTokenApi>, response: Response<LinkedinAccessTokenApi>) {
        val networkResponse: NetworkResponse<*>?
        if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
            val apiSuccessResponse = APISuccessResponse<Any>()
            apiSuccessResponse.setResponseExtensions(hashMap)
            // The full Retrofit Response is stored, so consumers call body() on it themselves.
            apiSuccessResponse.setResponseData(response)
            networkResponse = NetworkResponse(apiSuccessResponse)
        } else {
            val apiErrorResponse = APIErrorResponse<Any>()
            apiErrorResponse.setResponseExtensions(hashMap)
            networkResponse = NetworkResponse(apiErrorResponse)
        }
        // Same lookup as in onFailure: it writes to whatever LiveData the repository holds right
        // now.
        outer.apiResponse?.value = networkResponse
    }
}
