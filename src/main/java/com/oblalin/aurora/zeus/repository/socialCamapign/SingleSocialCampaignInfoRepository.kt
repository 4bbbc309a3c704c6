/*
 * Sends one enqueued request for a single social campaign's details, using the caller's request
 * map, and returns a new LiveData that is filled when the callback runs. The caller gets an empty
 * LiveData at once and observes it for one NetworkResponse: success, API error or transport error.
 * The private constructor means the only way to get an instance is the companion's instance
 * getter, which creates the repository on first access and then reuses it.
 */
package com.oblalin.aurora.zeus.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SingleCampaign
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

class SingleSocialCampaignInfoRepository private constructor() : BaseRepository() {
    /**
     * Replaced by each fetch, so it only points at the LiveData of the most recent request.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    override fun fectchValueFromRepository(
        s: String,
        jsonObject: Map<String, Any>,
        media: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {


        // A fresh LiveData per fetch keeps results of separate requests apart.
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData

        restInterface.getSingleCampaignInfo(jsonObject).enqueue(object : retrofit2.Callback<SingleCampaign> {
            override fun onFailure(call: Call<SingleCampaign>, throwable: Throwable) {
                throwable.printStackTrace()
                // A failure with no HTTP response becomes an HttpErrorResponse built from
                // getThrowable's result.
                liveData.value = NetworkResponse(HttpErrorResponse<Any>(getThrowable(throwable)))
            }

            override fun onResponse(call: Call<SingleCampaign>, response: Response<SingleCampaign>) {
                // All four checks must hold: 2xx, no error body, a non-null body, and a status
                // other than "error" ignoring case. A 200 whose body has status "Error" therefore
                // goes to the error branch.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null && !response.body()!!.status.equals(
                        "error",
                        true
                    )
                ) {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    // Attaching the request map lets observers match the result to the request
                    // that produced it.
                    apiSuccessResponse.responseExtensions = jsonObject
                    apiSuccessResponse.setResponseData(response)
                    liveData.setValue(NetworkResponse(apiSuccessResponse))
                } else {
                    val apiSuccessResponse = APIErrorResponse<Any>()
                    apiSuccessResponse.responseExtensions = jsonObject
                    // The server message is copied only when a body exists and its message passes
                    // isValidString, so an HTTP error with no body yields an APIErrorResponse with
                    // no message set.
                    if (response.body() != null && MyUtility.isValidString(response.body()!!.message)) {
                        apiSuccessResponse.setMessage(response.body()!!.message)
                    }
                    liveData.setValue(NetworkResponse(apiSuccessResponse))
                }
            }
        })
        return liveData
    }

    companion object {
        var homeRepository: SingleSocialCampaignInfoRepository? = null
        val instance: SingleSocialCampaignInfoRepository?
            get() {
                // The first null check avoids locking once created; the second, inside the lock,
                // stops two threads from both creating an instance.
                if (homeRepository == null) {
                    synchronized(SingleSocialCampaignInfoRepository::class.java) {
                        if (homeRepository == null) {
                            //create the instance
                            homeRepository = SingleSocialCampaignInfoRepository()
                        }
                    }
                }
                return homeRepository
            }
    }

}
