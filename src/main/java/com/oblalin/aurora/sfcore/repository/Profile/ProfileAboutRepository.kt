/*
 * Sends the about-me update parameters through restInterface.updateAboutMe and hands the outcome
 * to callers as LiveData. fectchValueFromRepository creates a fresh MutableLiveData, stores it in
 * apiResponse, enqueues the Retrofit call and returns at once. The callback later sets one
 * NetworkResponse, which wraps either an APISuccessResponse or an APIErrorResponse, and every
 * outcome carries myParameters as its extensions. The one shared object is reached through the
 * companion's instance getter.
 */
package com.oblalin.aurora.sfcore.repository.Profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.Profile.About.About
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("CheckResult")
class ProfileAboutRepository private constructor() : BaseRepository() {

    /**
     * Points to the LiveData of the most recent call; each new call replaces it, while earlier
     * calls still deliver to the LiveData they returned.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null

    @Override
    override fun fectchValueFromRepository(urlString: String?, myParameters: Map<String, Any>?, filePart: MultipartBody.Part? ): LiveData<NetworkResponse<*>?> {
        val liveData = MutableLiveData<NetworkResponse<*>?>()
        apiResponse = liveData


        restInterface.updateAboutMe(myParameters).enqueue(object : Callback<About> {
            override fun onResponse(call: Call<About>, response: Response<About>) {
                // This local shadows the field. A non-2xx reply is reported to observers as an
                // error response.
                var apiResponse: NetworkResponse<*>? = null
                // Success needs a 2xx status and a non-null body; for example a 204 reply, which
                // Retrofit gives a null body, ends up as an error.
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body() != null) {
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
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(myParameters)
                    apiResponse = NetworkResponse(errorResponse)
                }
                // setValue is only allowed on the main thread, so this depends on the callback
                // being delivered there.
                liveData.setValue(apiResponse)
            }

            // Called on a transport error or when the reply can't be converted; the LiveData still
            // receives exactly one value.
            override fun onFailure(call: Call<About>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(myParameters)
                val networkResponse = NetworkResponse(errorResponse)
                liveData.setValue(networkResponse)
            }
        })

        // The LiveData is returned before the request completes.
        return liveData
    }


    companion object {
        var profileRepository: ProfileAboutRepository? = null

       /**
        * Creates the object on first access; the private constructor leaves this getter as the way
        * to obtain one.
        */
       val instance: ProfileAboutRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileAboutRepository()
                }
                return profileRepository!!
            }
    }

}
