/*
 * Loads the People tab listing for the given action and hands the result to observers through
 * LiveData tagged PEOPLE_FETCH. The shared instance creates a LiveData per call, keeps the latest
 * one in apiResponse and returns it at once; the Retrofit callback then sets exactly one
 * NetworkResponse on it. Unlike the filter repository, this one does not send the map with the
 * request; the map only travels back as response extensions.
 */
package com.oblalin.aurora.sfcore.repository.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing
import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeopleTabRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null


    companion object {
        /**
         * Public and mutable like the other cached instances; clearing it makes the getter build a
         * fresh repository.
         */
        var profileRepository: PeopleTabRepository? = null
        val instance: PeopleTabRepository
            get() {
                if (profileRepository == null)
                    profileRepository = PeopleTabRepository()
                return profileRepository!!
            }
    }

    override fun fectchValueFromRepository(
        action: String?,
        map: Map<String, Any>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        // Only action goes to the endpoint; map is passed to the wrappers so observers can see
        // what was asked.
        restInterface.getPeopleTabList(action).enqueue(object : Callback<PeopleTabListing> {
            override fun onResponse(
                call: Call<PeopleTabListing>,
                response: Response<PeopleTabListing>
            ) {
                val response1: NetworkResponse<*>

                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    // This is a substring test, so a status such as "partial_success" also counts
                    // as success, while a status that MyUtility.isValidString rejects goes to the
                    // error branch.
                    if (MyUtility.isValidString(response.body()!!.status) && response.body()!!.status!!.contains("success")) {
                        val successResponse = APISuccessResponse<Any>()
                        successResponse.setResponseExtensions(map)
                        successResponse.setResponseData(response)
                        response1 = NetworkResponse(successResponse)
                    } else {
                        val errorResponse = APIErrorResponse<Any>()
                        errorResponse.setResponseExtensions(map)
                        response1 = NetworkResponse(errorResponse)
                    }
                } else {
                    // Non-2xx codes, an error body or a null body all land here, producing the
                    // same APIErrorResponse as a non-success status.
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(map)
                    response1 = NetworkResponse(errorResponse)
                }
                response1.setRequestType(APICallType.PeopleTabAPI.PEOPLE_FETCH)
                if (apiResponse != null) {
                    liveData.setValue(response1)
                }
            }

            override fun onFailure(call: Call<PeopleTabListing>, t: Throwable) {
                // Transport errors are printed and then reported like any other failure, with the
                // same request type and map.
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(map)
                val response = NetworkResponse(errorResponse)
                response.setRequestType(APICallType.PeopleTabAPI.PEOPLE_FETCH)
                if (apiResponse != null) {
                    liveData.setValue(response)
                }
            }
        })
        return liveData

    }

}
