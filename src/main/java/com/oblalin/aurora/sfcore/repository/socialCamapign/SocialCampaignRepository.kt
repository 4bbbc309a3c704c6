/*
 * Loads social campaign data by passing url to restInterface.getCampaignData and posts the result
 * to a LiveData that is new for each call, which is also kept in apiResponse. params is not sent
 * with the request; it is only attached as response extensions on success, and part is ignored.
 * Unlike the single-campaign fetch, a successful reply is not checked for an error status in its
 * body. Both thrown failures and HTTP errors arrive as HttpErrorResponse.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SocialCampaign
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialCampaignRepository  private constructor():BaseRepository(){
    internal var apiResponse:MutableLiveData<NetworkResponse<*>>?=null
    companion object {
        var homeRepository: SocialCampaignRepository? =null

        // Lazily creates the shared instance with double-checked locking.
        fun getInstance(): SocialCampaignRepository? {
            if(homeRepository==null)
                synchronized(SocialCampaignRepository::class.java){
                    run{
                        if(homeRepository==null)
                            homeRepository= SocialCampaignRepository()
                    }
                }
            return homeRepository
        }

    }

    override fun fectchValueFromRepository(
        url: String?,
        params: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse= liveData
        restInterface.getCampaignData(url)
            .enqueue(object :Callback<SocialCampaign>{
                override fun onFailure(call: Call<SocialCampaign>, t: Throwable) {
                    t.printStackTrace()
                    liveData.value = NetworkResponse(HttpErrorResponse<Any>(getThrowable(t)))
                }

                override fun onResponse(
                    call: Call<SocialCampaign>,
                    response: Response<SocialCampaign>
                ) {
                  // Success needs a 2xx code, no error body and a non-null body. Any other reply,
                  // including a 204 with no content, takes the error branch.
                  if(response.isSuccessful&&response.errorBody()==null&&response.body()!=null){
                      val response= APISuccessResponse<Any>().apply {
                          setResponseExtensions(params)
                          setResponseData(response)
                      }
                      liveData.value= NetworkResponse(response)
                  }else{
                      // The raw Response goes to handleError from BaseRepository, so the error
                      // detail comes from that method, not from the body parsed here.
                      liveData.value= NetworkResponse(HttpErrorResponse<Any>(handleError(response)));
                  }
                }

            })
        return  liveData
    }
}
