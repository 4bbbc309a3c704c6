/*
 * Fetches one social campaign's details through restInterface.getSingleCampaignInfo, sending the
 * given params, and reports the outcome as a NetworkResponse on a LiveData that is new for each
 * call. getInstance gives one shared instance, and each fetch also stores its LiveData in
 * apiResponse, so that field points to the latest call only. A thrown call failure becomes an
 * HttpErrorResponse built by getThrowable. An HTTP reply becomes either an APISuccessResponse or
 * an APIErrorResponse, and a body whose status says "error" counts as a failure even on a 2xx
 * code. The url and part arguments are not used.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SingleCamapignInfo.SingleCampaign
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleSocialCampaignInfoRepository  private constructor():BaseRepository(){
  internal  var apiResponse: MutableLiveData<NetworkResponse<*>>?=null
    companion object {
        var homeRepository: SingleSocialCampaignInfoRepository? = null

        // Lazily creates the shared instance with double-checked locking.
        fun getInstance(): SingleSocialCampaignInfoRepository? {
            if (homeRepository == null) synchronized(SingleSocialCampaignInfoRepository::class.java) {
                run {
                    if (homeRepository == null) homeRepository =
                        SingleSocialCampaignInfoRepository()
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
        // Replaced on every fetch; the callbacks below write to the LiveData created for this
        // call.
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse= liveData
        restInterface.getSingleCampaignInfo(params)
            .enqueue(object :Callback<SingleCampaign>
            {
                override fun onFailure(call: Call<SingleCampaign>, t: Throwable) {
                    t.printStackTrace()
                    // Retrofit calls onFailure when the request throws, for example on a network
                    // error, and on Android it delivers callbacks on the main thread, so setting
                    // value directly is allowed.
                    liveData.value= NetworkResponse(HttpErrorResponse<Any>(getThrowable(t)))

                }

                override fun onResponse(
                    call: Call<SingleCampaign>,
                    response: Response<SingleCampaign>
                ) {
                  // All four checks must pass. For example, a 200 reply whose body has status
                  // "ERROR" fails the case-insensitive equals and goes to the else branch.
                  if(response.isSuccessful&&response.errorBody()==null&&response.body()!=null&&!response.body()!!.status.equals("error",true))
                  {
                      // Inside apply, `response` still means the Retrofit Response, because the
                      // new local is not in scope until its initializer finishes.
                      val response= APISuccessResponse<Any>().apply {
                          setResponseExtensions(params)
                          setResponseData(response)
                      }
                      liveData.value= NetworkResponse(response)
                  }else{
                      val response= APIErrorResponse<SingleCampaign>().apply {
                          setResponseExtensions(params)
                          // An HTTP error usually has no parsed body, so the server message is
                          // copied only when a body exists and MyUtility.isValidString accepts it.
                          // Otherwise the error carries just the params.
                          val body = response.body()
                          if(body != null && MyUtility.isValidString(body.message))
                              setMessage(body.message)
                      }
                      liveData.value= NetworkResponse(response)
                  }
                }

            })
        return liveData
    }
}
