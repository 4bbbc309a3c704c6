/*
 * Sends a vote on a poll and reports the outcome through a new LiveData for each call. getInstance
 * hands out one shared instance. Each fectchValueFromRepository call puts its string argument
 * under the "data" key, enqueues postVoteOnPoll, and later posts a NetworkResponse, or null, into
 * the LiveData it returned. apiResponse points at the LiveData of the most recent call.
 */
package com.oblalin.aurora.zeus.repository.Feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.feed.FeedPollModel
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedPollRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        private var feedPollRepository: FeedPollRepository? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards, so all
         * callers share apiResponse.
         */
        fun getInstance() : FeedPollRepository {
            if (feedPollRepository == null) {
                feedPollRepository = FeedPollRepository()
            }
            return feedPollRepository!!
        }
    }

    override fun fectchValueFromRepository(
        s: String?,
        map: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        var encryptedPayloadMap = HashMap<String, String>()
        // The payload goes under the single key "data". A null s is sent as the text "null",
        // because toString is called on the nullable value.
        encryptedPayloadMap["data"] = s.toString()
        restInterface.postVoteOnPoll(encryptedPayloadMap).enqueue(object : Callback<FeedPollModel> {
            // Network or conversion failures become an HttpErrorResponse that wraps the throwable.
            override fun onFailure(call: Call<FeedPollModel>, t: Throwable) {
                liveData.value = NetworkResponse(HttpErrorResponse<Any>(t))
            }

            override fun onResponse(
                call: Call<FeedPollModel>,
                response: Response<FeedPollModel>
            ) {
                // Stays null when the call failed or the poll reported an "error" status
                var networkResponse: NetworkResponse<*>? = null
                if (response.isSuccessful && response.errorBody()==null) {
                    // A missing body also passes this check, because null differs from "error",
                    // and it falls to the else branch below. For example, an HTTP 200 with an
                    // empty body yields an APIErrorResponse carrying the status line message.
                    if(response.body()?.status!="error") {
                        if (response.body() !=null) {
                            var apiSuccessResponse = APISuccessResponse<Any>()
                            apiSuccessResponse.setResponseData(response)
                            networkResponse = NetworkResponse(
                                apiSuccessResponse
                            )
                        } else {
                            var apiErrorResponse = APIErrorResponse<Any>()
                            apiErrorResponse.setMessage(response.message())
                            networkResponse = NetworkResponse(apiErrorResponse)
                        }
                    }
                }
                liveData.value = networkResponse
            }
        })
        return apiResponse as LiveData<NetworkResponse<*>>   }


}
