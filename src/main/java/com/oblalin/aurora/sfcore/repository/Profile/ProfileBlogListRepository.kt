/*
 * Loads the profile's blog content list from the address in urlString via
 * restInterface.getBlogs_Profile and reports it as LiveData. Each fectchValueFromRepository call
 * makes a new MutableLiveData, records it in apiResponse, enqueues the request and returns
 * immediately, and the Retrofit callback then sets exactly one NetworkResponse. The wrapped result
 * is an APISuccessResponse holding the whole Retrofit response only when the status is 2xx and a
 * body exists, otherwise an APIErrorResponse. Both kinds carry myParameters. Access goes through
 * the companion's lazily created instance.
 */
package com.oblalin.aurora.sfcore.repository.Profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("CheckResult")
class ProfileBlogListRepository private constructor() : BaseRepository() {

    /**
     * Replaced on every call, so it refers only to the latest request's LiveData.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null

    @Override
    override fun fectchValueFromRepository(urlString: String?, myParameters: Map<String, Any>?, filePart: MultipartBody.Part? ): LiveData<NetworkResponse<*>?> {
        val liveData = MutableLiveData<NetworkResponse<*>?>()
        apiResponse = liveData


        // myParameters is not sent with this request; it is only attached to the result as
        // extensions.
        restInterface.getBlogs_Profile(urlString).enqueue(object : Callback<ContentListing> {
            override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                // This local shadows the field. A non-2xx reply yields an error response for
                // observers.
                var apiResponse: NetworkResponse<*>? = null
                // Example: a 404 reply has isSuccessful false and takes the error branch, with no
                // body data attached.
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
                // Must run on the main thread, as setValue throws otherwise.
                liveData.setValue(apiResponse)
            }

            override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(myParameters)
                val networkResponse = NetworkResponse(errorResponse)
                liveData.setValue(networkResponse)
            }
        })

        // Observers get a value only after the callback runs.
        return liveData
    }


    companion object {
        var profileRepository: ProfileBlogListRepository? = null

       /**
        * Lazily builds the single object on first read; profileRepository is a public var, so
        * resetting it to null causes a new object on the next read.
        */
       val instance: ProfileBlogListRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileBlogListRepository()
                }
                return profileRepository!!
            }
    }

}
