/*
 * Sends an endorsement like or unlike request and reports the outcome through LiveData as a
 * NetworkResponse. The repository is a singleton created on first use of instance. Each call to
 * fectchValueFromRepository makes a new MutableLiveData, stores it in apiResponse, enqueues the
 * request and returns the LiveData at once, before any result arrives. When the callback runs, it
 * posts either a success wrapper holding the whole Retrofit response or an error wrapper, and both
 * carry the caller's params as responseExtensions.
 */
package com.oblalin.aurora.sfcore.repository.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EndorsementLikeUnlikeRepository private constructor() : BaseRepository() {

    /**
     * Points to the LiveData of the latest call. Each call replaces it, so earlier callers keep
     * only the LiveData that was returned to them.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(url: String?, params: Map<String, Any>?, file: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        //set the extensions
        //hit the api
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        restInterface.endorseLikeUnlike(url,params).enqueue(object : Callback<LikeUnlikeFeed> {
            override fun onFailure(call: Call<LikeUnlikeFeed>, t: Throwable) {//notify the viewmodel
                t.printStackTrace()
                // On a transport failure the throwable is only printed, and the error wrapper
                // carries params but no cause.
                val errorResponse = APIErrorResponse<LikeUnlikeFeed>()
                errorResponse.responseExtensions = params
                var networkResponse = NetworkResponse(errorResponse)
                liveData.setValue(networkResponse)
            }

            override fun onResponse(call: Call<LikeUnlikeFeed>, response: Response<LikeUnlikeFeed>) {
                var networkResponse : NetworkResponse<*>?= null
                // A non-successful status is reported as an error response carrying the params.
                if (response.isSuccessful && response.errorBody() == null) {
                    // A 2xx status with an empty body is reported as an error, not a success.
                    if (response.body() != null) { //notify the view model
                        val successResponse = APISuccessResponse<Any>()
                        successResponse.responseExtensions = params
                        // The raw Response is stored, not the parsed body, so observers read
                        // body() themselves.
                        successResponse.responseData = response
                        networkResponse = NetworkResponse(successResponse)
                    }else{
                        val errorResponse = APIErrorResponse<LikeUnlikeFeed>()
                        errorResponse.responseExtensions = params
                        networkResponse = NetworkResponse(errorResponse)
                    }
                } else {
                    val errorResponse = APIErrorResponse<LikeUnlikeFeed>()
                    errorResponse.responseExtensions = params
                    networkResponse = NetworkResponse(errorResponse)
                }
                liveData.setValue(networkResponse)
            }


        })
        return liveData

    }

    companion object {
        var profileRepository : EndorsementLikeUnlikeRepository? = null
        val instance : EndorsementLikeUnlikeRepository
            get() {
                // Created on first access and reused by every later call.
                if (profileRepository == null) {
                    profileRepository = EndorsementLikeUnlikeRepository()
                }
                return profileRepository!!
            }
    }

}
