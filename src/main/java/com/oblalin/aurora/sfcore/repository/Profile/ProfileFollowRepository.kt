/*
 * Sends a follow or unfollow request and reports the outcome as LiveData.
 * fectchValueFromRepository builds a fresh MutableLiveData and stores it in apiResponse. It passes
 * restInterface.followUnFollowData both the parameter map and its JSON form from
 * MyUtility.getJson, then returns before the reply. The callback counts it a success only for a
 * 2xx reply whose body status equals "success" ignoring case, and everything else, including
 * transport failures, becomes an APIErrorResponse. Each result is tagged PROFILE_FOLLOW and
 * carries myParameters, and the companion gives out one lazily created instance.
 */
package com.oblalin.aurora.sfcore.repository.Profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

@SuppressLint("CheckResult")
class ProfileFollowRepository private constructor() : BaseRepository() {

    /**
     * Always the LiveData of the latest call; earlier calls keep delivering to the object they
     * returned.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null

    @Override
    override fun fectchValueFromRepository(urlString: String?, myParameters: Map<String, Any>?, filePart: MultipartBody.Part? ): LiveData<NetworkResponse<*>?> {
       val liveData = MutableLiveData<NetworkResponse<*>?>()
       apiResponse = liveData
        // myParameters must be null or a WeakHashMap at runtime; any other Map makes this cast
        // throw ClassCastException before the request is sent.
        restInterface.followUnFollowData(myParameters , MyUtility.getJson(myParameters as WeakHashMap<String, String>?)).enqueue(object : Callback<Follow> {
            override fun onResponse(call: Call<Follow>, response: Response<Follow>) {
                var apiResponse: NetworkResponse<*>? = null
                if (response.isSuccessful && response.errorBody() == null) {
                    // A null body or status compares as false, so an HTTP 200 reply with status
                    // "error" is still reported as an error.
                    if (response.body()?.status?.equals("success",true)== true) {
                             val successResponse = APISuccessResponse<Any>()
                        successResponse.setResponseExtensions(myParameters)
                        successResponse.setResponseData(response)
                        apiResponse = NetworkResponse(successResponse)
                    } else {
                        val errorResponse = APIErrorResponse<Any>()
                        errorResponse.setResponseExtensions(myParameters)
                        apiResponse = NetworkResponse(errorResponse)
                    }
                } else {
                    // Taken for non-2xx replies; no response data is attached.
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(myParameters)
                    apiResponse = NetworkResponse(errorResponse)
                }
                // Tagging with PROFILE_FOLLOW lets a shared observer tell this result apart.
                apiResponse?.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
                // Setting value is main-thread only; this relies on the callback arriving there.
                liveData.value=apiResponse

            }

            // Called on a transport error or when the body can't be converted; observers still
            // receive exactly one tagged error.
            override fun onFailure(call: Call<Follow>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(myParameters)
                val networkResponse = NetworkResponse(errorResponse)
                networkResponse.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
                liveData.value=networkResponse
            }
        })

        return liveData
    }


    companion object {
        var profileRepository: ProfileFollowRepository? = null

       /**
        * Creates the object on the first read and returns it afterwards; a null profileRepository
        * leads to a new one.
        */
       val instance: ProfileFollowRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileFollowRepository()
                }
                return profileRepository!!
            }
    }

}
