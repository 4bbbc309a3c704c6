/*
 * Fetches social campaign data through one of two endpoints, chosen by the app-manager flag in
 * shared preferences, with the same request map for both. The result reaches the caller through a
 * new LiveData returned before the call completes. Unlike the single-campaign fetch, success does
 * not look at a status field in the body, and every failure becomes an HttpErrorResponse.
 */
package com.oblalin.aurora.zeus.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SocialCampaign
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

class SocialCampaignRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    override fun fectchValueFromRepository(
        s: String?, jsonObject: Map<String, Any>, media: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {


        val liveData = MutableLiveData<NetworkResponse<*>>()
        // Overwritten on each fetch, so only the latest request's LiveData is kept here.
        apiResponse = liveData

        val callingApi: Call<SocialCampaign>

        // The flag is read on every fetch, so changing it affects the next request. True selects
        // getCampaignData; false selects getCampaignDataSelf.
        if (SharedPreferencesManager.getIsAppManager())
            callingApi = restInterface.getCampaignData(jsonObject)
        else
            callingApi = restInterface.getCampaignDataSelf(jsonObject)


        callingApi.enqueue(object : retrofit2.Callback<SocialCampaign> {
            override fun onFailure(call: Call<SocialCampaign>, throwable: Throwable) {
                throwable.printStackTrace()
                liveData.value = NetworkResponse(HttpErrorResponse<Any>(getThrowable(throwable)))
            }

            override fun onResponse(call: Call<SocialCampaign>, response: Response<SocialCampaign>) {
                // Any 2xx with no error body and a non-null body counts as success, whatever its
                // content.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = jsonObject
                    apiSuccessResponse.setResponseData(response)
                    liveData.value = NetworkResponse(apiSuccessResponse)
                } else {
                    // Non-2xx responses, and 2xx responses with a null body, are both handed to
                    // handleError.
                    liveData.value =
                        NetworkResponse(HttpErrorResponse<Any>(handleError(response)))
                }
            }
        })
        return liveData

    }


    companion object {
        var homeRepository: SocialCampaignRepository? = null
        val instance: SocialCampaignRepository?
            get() {
                // Double-checked creation: only the first access that finds no instance builds one
                // under the class lock.
                if (homeRepository == null) {
                    synchronized(SocialCampaignRepository::class.java) {
                        if (homeRepository == null) {
                            //create the instance
                            homeRepository = SocialCampaignRepository()
                        }
                    }
                }
                return homeRepository
            }
    }
}
