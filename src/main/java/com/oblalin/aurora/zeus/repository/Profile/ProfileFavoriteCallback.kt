/*
 * Turns the favoritePeople result into a NetworkResponse tagged PROFILE_FAVORITE and sets it on
 * the LiveData that ProfileFavoriteRepository created for that call; target reads it once, when
 * the callback is built. A reply counts as success only if it is an HTTP success with no error
 * body, a body, and a status that reads as 200. A readable reply with any other status becomes an
 * error.
 */
package com.oblalin.aurora.zeus.repository.Profile

import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFavoriteCallback(
    private val hashMap: Map<String, Any>?,
    private val repository: ProfileFavoriteRepository
) : Callback<Favrioute?> {
    private val target = repository.apiResponse

    override fun onFailure(call: Call<Favrioute?>, t: Throwable) {
        t.printStackTrace()
        val error = APIErrorResponse<Favrioute>()
        error.responseExtensions = hashMap
        val networkResponse = NetworkResponse(error)
        networkResponse.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
        target!!.setValue(networkResponse)
    }

    override fun onResponse(call: Call<Favrioute?>, response: Response<Favrioute?>) {
        var networkResponse: NetworkResponse<*>? = null
        if (response.isSuccessful && response.errorBody() == null) {
            val res = response.body()
            // status is turned into text first, so a status of 200 passes whether it is a number
            // or a string. A null status becomes "null" and fails. res!! is safe to reach because
            // body() was checked first.
            if (response.body() != null && "${res!!.status}" == "200") {
                val success = APISuccessResponse<Any>()
                success.responseExtensions = (hashMap)
                success.responseData = (response)
                networkResponse = NetworkResponse(success)
            } else {
                val error = APIErrorResponse<Favrioute>()
                error.responseExtensions = (hashMap)
                networkResponse = NetworkResponse(error)
            }
        }
        // An unsuccessful HTTP reply skips both branches and leaves networkResponse null, so null
        // itself is set on target and observers must handle it.
        networkResponse?.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
        target!!.setValue(networkResponse)
    }
}
