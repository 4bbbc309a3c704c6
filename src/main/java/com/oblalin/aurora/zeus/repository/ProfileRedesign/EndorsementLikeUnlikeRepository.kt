/*
 * Sends an endorse or unendorse request for a user and reports the outcome through a LiveData. The
 * caller puts the target user and the current endorsement state in the request map.
 * fectchValueFromRepository pulls those two entries out, picks the action from the state, and
 * passes the rest of the map to markEndorse. The Retrofit callback then wraps the outcome in a
 * NetworkResponse, attaches the map as response extensions, and sets it on the LiveData returned
 * by that same call.
 */
package com.oblalin.aurora.zeus.repository.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.viewmodels.Profile.model.ProfileImageResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback

/**
 * A new MutableLiveData is created on every call, and the callbacks below set the one of their
 * own call when they complete.
 */
class EndorsementLikeUnlikeRepository private constructor() : BaseRepository() {
    /**
     * Holds only the LiveData of the most recent call, because each call overwrites it; earlier
     * calls are reached only through the LiveData they returned.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    companion object {

        var profileRepository: EndorsementLikeUnlikeRepository? = null
        /**
         * Creates the repository on first access and returns that same object afterwards.
         */
        val instance: EndorsementLikeUnlikeRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = EndorsementLikeUnlikeRepository()
                }
                return profileRepository!!
            }
    }

    override fun fectchValueFromRepository(value: String?, map: Map<String, Any?>?,
                                           multipartBodyPart: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData

        // A missing userId becomes an empty string, while a present value that is not a String
        // fails the cast.
        val userId: String = (map?.get("userId") ?: "") as String

        // Only HashMap instances, LinkedHashMap included, are edited in place, so the caller's own
        // map loses this key; other Map types keep it and pass it on to markEndorse.
        if (map is HashMap<String, Any?>) {

            if (map.containsKey("userId")) {
                map.remove("userId")
            }
        }

        val isEndorsed: Boolean = (map?.get("isEndorsed") ?: false) as Boolean

        if (map is HashMap<String, Any?>) {

            if (map.containsKey("isEndorsed")) {
                map.remove("isEndorsed")
            }
        }

        // The action is the opposite of the current state: {userId: "u1", isEndorsed: true, x: 1}
        // becomes markEndorse("u1", "unendorse", {x: 1}).
        val endorseAction = when (isEndorsed) {
            true -> "unendorse"
            else -> "endorse"
        }

        restInterface.markEndorse(userId, endorseAction, map).enqueue(object :
            Callback<ProfileImageResponse> {
            override fun onFailure(call: Call<ProfileImageResponse>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<ProfileImageResponse>()
                errorResponse.setResponseExtensions(map)
                liveData.value = NetworkResponse(errorResponse)
            }

            override fun onResponse(call: Call<ProfileImageResponse>, response: retrofit2.Response<ProfileImageResponse>) {
                // A non-2xx response or an error body is reported as an error response carrying
                // the request map.
                val result = if (response.isSuccessful && response.errorBody() == null)
                    // A successful status with no body is still reported as an error.
                    if (response.body() != null) {
                        val successResponse = APISuccessResponse<Any>()
                        successResponse.setResponseExtensions(map)
                        successResponse.setResponseData(response)
                        NetworkResponse(successResponse)
                    } else {
                        val errorResponse = APIErrorResponse<ProfileImageResponse>()
                        errorResponse.setResponseExtensions(map)
                        NetworkResponse(errorResponse)
                    }
                else {
                    val errorResponse = APIErrorResponse<ProfileImageResponse>()
                    errorResponse.setResponseExtensions(map)
                    NetworkResponse(errorResponse)
                }
                liveData.value = result
            }
        })
        return liveData
    }
}
