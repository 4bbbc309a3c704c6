/*
 * Sends a favorite update with myParameters through restInterface.updateFavrioute and exposes the
 * reply as LiveData. fectchValueFromRepository creates a fresh MutableLiveData, saves it in
 * apiResponse, enqueues the call and returns it before any reply. Success needs a 2xx reply whose
 * body status field equals "success" ignoring case. Every result, failures included, is tagged
 * PROFILE_FAVORITE and carries myParameters. The companion hands out one lazily made instance.
 */
package com.oblalin.aurora.sfcore.repository.Profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("CheckResult")
class ProfileFavoriteRepository private constructor() : BaseRepository() {

    /**
     * Holds the LiveData of the latest call only; it is overwritten each time.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null

    @Override
    override fun fectchValueFromRepository(urlString: String?, myParameters: Map<String, Any>?, filePart: MultipartBody.Part? ): LiveData<NetworkResponse<*>?> {
       val liveData = MutableLiveData<NetworkResponse<*>?>()
       apiResponse = liveData

        restInterface.updateFavrioute(myParameters).enqueue(object : Callback<Favrioute> {
            override fun onResponse(call: Call<Favrioute>, response: Response<Favrioute>) {
                // Shadows the field and holds the result chosen below.
                var apiResponse: NetworkResponse<*>? = null
                if (response.isSuccessful && response.errorBody() == null) {
                    // The == true turns a null body or null status into false; for example status
                    // "SUCCESS" passes, while "failed" or a missing status goes to the error
                    // branch even on HTTP 200.
                    if (response.body()?.status?.equals("success",true)==true) {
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
                    // Non-2xx replies end here, with no response data attached.
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(myParameters)
                    apiResponse = NetworkResponse(errorResponse)
                }
                // The request type is set so an observer of several calls can route the result.
                apiResponse?.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
                // Assigning value requires the main thread, which is where this callback is
                // expected to run.
                liveData.value=apiResponse


            }

            // Network or conversion failures still produce one tagged error result, so observers
            // always get an answer.
            override fun onFailure(call: Call<Favrioute>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(myParameters)
                val networkResponse = NetworkResponse(errorResponse)
                networkResponse.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
                liveData.value=networkResponse

            }
        })

        return liveData
    }


    companion object {
        var profileRepository: ProfileFavoriteRepository? = null

       /**
        * First read creates the object; later reads return the same one while profileRepository
        * stays set.
        */
       val instance: ProfileFavoriteRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileFavoriteRepository()
                }
                return profileRepository!!
            }
    }

}
