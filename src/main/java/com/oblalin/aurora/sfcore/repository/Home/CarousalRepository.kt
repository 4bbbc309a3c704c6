/*
 * Fetches carousel content and delivers it through LiveData as a tagged NetworkResponse. The
 * shared instance makes a new LiveData per call, stores it in apiResponse, starts the Retrofit
 * request with the given map and action, and returns the LiveData before the answer arrives. Every
 * outcome is tagged CAROUSAL_FETCH and carries the request map as extensions, so observers can
 * match an answer to its request.
 */
package com.oblalin.aurora.sfcore.repository.Home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarousalRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        private var carousalRepository: CarousalRepository? = null

        /**
         * Lazy creation that checks the field before and after taking the class lock, so only
         * callers arriving before the instance exists take the lock.
         */
        fun getInstance(): CarousalRepository? {
            if (carousalRepository == null) {
                synchronized(CarousalRepository::class.java) {
                    if (carousalRepository == null)
                        carousalRepository = CarousalRepository()
                }
            }
            return carousalRepository
        }
    }


    override fun fectchValueFromRepository(
        action: String?,
        map: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        restInterface.getCarousal(map, action).enqueue(object : Callback<CarousalNew> {
            override fun onResponse(
                call: Call<CarousalNew>,
                response: Response<CarousalNew>
            ) {
                val response1: NetworkResponse<*>
                // Success needs all three conditions: a 2xx status, no error body and a non-null
                // body. Anything else, such as a 404 or a 204 with no body, becomes an
                // APIErrorResponse with no message set.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    val successResponse = APISuccessResponse<Any>()
                    successResponse.setResponseExtensions(map)
                    successResponse.setResponseData(response)
                    response1 = NetworkResponse(successResponse)
                } else {
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(map)
                    response1 = NetworkResponse(errorResponse)
                }
                response1.setRequestType(APICallType.HomeAPI.CAROUSAL_FETCH)
                // The field is checked, but the value goes to this call's local liveData, so a
                // later call that replaces the field does not redirect this result.
                if(apiResponse !=null)
                {
                    liveData.setValue(response1)
                }


            }

            override fun onFailure(call: Call<CarousalNew>, t: Throwable) {
                // The failure is printed and then reported as an APIErrorResponse, the same type
                // used for a rejected response, so observers cannot tell the two apart by type.
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(map)
                val response = NetworkResponse(errorResponse)
                response.setRequestType(APICallType.HomeAPI.CAROUSAL_FETCH)
                liveData.setValue(response)
            }
        })
        return liveData

    }

}
