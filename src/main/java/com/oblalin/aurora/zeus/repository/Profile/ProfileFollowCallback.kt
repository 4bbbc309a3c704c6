/*
 * Turns the followUnFollowData result into a NetworkResponse tagged PROFILE_FOLLOW and sets it on
 * the LiveData that ProfileFollowRepository created for that call; target reads it once, when the
 * callback is built. Transport failures, and readable replies whose status is not success, become
 * error wrappers that carry hashMap. On success, the whole Retrofit Response is stored as
 * responseData.
 */
package com.oblalin.aurora.zeus.repository.Profile

import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFollowCallback(
    private val hashMap: Map<String, Any>?,
    private val repository: ProfileFollowRepository
) : Callback<Follow?> {
    private val target = repository.apiResponse

    override fun onFailure(call: Call<Follow?>, t: Throwable) {
        t.printStackTrace()
        val error = APIErrorResponse<Follow>()
        error.responseExtensions = hashMap
        val networkResponse = NetworkResponse(error)
        networkResponse.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
        // target!! throws if the repository's apiResponse was null when this callback was built.
        target!!.setValue(networkResponse)
    }

    override fun onResponse(call: Call<Follow?>, response: Response<Follow?>) {
        var networkResponse: NetworkResponse<*>? = null
        if (response.isSuccessful && response.errorBody() == null) {
            val res = response.body()
            // The status test ignores case, so "Success" and "SUCCESS" both pass, while a null or
            // "ok" status becomes an error.
            if (response.body() != null && res!!.status != null && res.status.equals("success", ignoreCase = true)) {
                val success = APISuccessResponse<Any>()
                success.responseExtensions = (hashMap)
                success.responseData = (response)
                networkResponse = NetworkResponse(success)
            } else {
                val error = APIErrorResponse<Follow>()
                error.responseExtensions = (hashMap)
                networkResponse = NetworkResponse(error)
            }
        }
        // An HTTP error reply leaves networkResponse null, so null is set on target.
        networkResponse?.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
        target!!.setValue(networkResponse)
    }
}
