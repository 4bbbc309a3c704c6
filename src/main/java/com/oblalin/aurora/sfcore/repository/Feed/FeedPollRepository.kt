/*
 * Posts a poll vote and reports the outcome through LiveData. One shared instance is created on
 * first access. Each call builds a fresh LiveData, remembers it in apiResponse and returns it at
 * once while the Retrofit request runs in the background. The callback later sets one of three
 * results on it: a success wrapper, an error wrapper, or a transport-failure wrapper.
 */
package com.oblalin.aurora.sfcore.repository.Feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.feed.FeedPollModel
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedPollRepository private constructor() : BaseRepository() {

    /**
     * Holds the LiveData of the most recent call only; each call replaces it.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null


    companion object {
        private var feedPollRepository: FeedPollRepository? = null


        /**
         * Creates the one instance lazily on first read; the constructor is private, so this
         * getter is the only way to get an instance.
         */
        val instance: FeedPollRepository?
            get() {
                if (feedPollRepository == null)
                    feedPollRepository = FeedPollRepository()

                return feedPollRepository
            }
    }

    override fun fectchValueFromRepository(s: String?, map: Map<String, Any>?, part: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        // The incoming map and part are not used. The request body is a new map whose only entry
        // is "data", holding s as text, so a null s is sent as the string "null".
        var map = HashMap<String, String>()
        map.put("data", s.toString())

        restInterface.postVoteOnPoll(map).enqueue(object : Callback<FeedPollModel> {
            override fun onResponse(call: Call<FeedPollModel>, response: Response<FeedPollModel>) {
                var response1: NetworkResponse<*>? = null


                // After a 2xx response with no error body, a null body yields an APIErrorResponse
                // carrying the HTTP status message, while a body whose status is "error" leaves
                // response1 unset.
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body()?.status == "error") {

                    } else {


                        if (response.body() != null) {
                            val networkResponse = APISuccessResponse<Any>()

                            networkResponse.setResponseData(response)
                            response1 = NetworkResponse(networkResponse)
                        } else {
                            val errorResponse = APIErrorResponse<Any>()
                            errorResponse.setMessage(response.message())
                            response1 = NetworkResponse(errorResponse)
                        }
                    }

                }


                // Posts whatever response1 holds, which stays null on the paths that did not
                // assign it; setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                liveData.setValue(response1)

            }

            // Network and conversion failures arrive here and are wrapped, with the throwable, as
            // HttpErrorResponse rather than APIErrorResponse.
            override fun onFailure(call: Call<FeedPollModel>, t: Throwable) {
                val networkResponse = HttpErrorResponse<Any>(t)
                val nResponse = NetworkResponse(networkResponse)
                liveData.setValue(nResponse)
            }
        })
        // Returns the same object as liveData, read back through the field.
        return apiResponse as LiveData<NetworkResponse<*>>
    }
}
