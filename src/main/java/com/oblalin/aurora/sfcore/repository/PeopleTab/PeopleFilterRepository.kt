/*
 * Loads People tab filter data, either the standard filter list or custom field values, and
 * reports it through LiveData tagged PEOPLE_FILTER_FETCH. Each call builds a new LiveData, stores
 * it in apiResponse and returns it while the chosen Retrofit call runs. A response counts as
 * success only when it has a body whose status is exactly "success". Every other answer, and every
 * failure, becomes an APIErrorResponse carrying the request map.
 */
package com.oblalin.aurora.sfcore.repository.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData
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

class PeopleFilterRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null


    companion object {
        /**
         * This field is public and mutable, so other code can replace or clear the cached
         * instance; if it is cleared, the getter builds a new one.
         */
        var profileRepository: PeopleFilterRepository? = null
        val instance: PeopleFilterRepository
            get() {
                if (profileRepository == null)
                    profileRepository = PeopleFilterRepository()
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
        // Building a Retrofit Call sends nothing; only the call passed to enqueue below reaches
        // the network.
        val list = restInterface.getPeopleTabFilterData(map, action)
        // map must be non-null and contain "action", otherwise the !! throws before any request
        // starts. With action "getFieldValues" the custom-filter endpoint is used; any other value
        // keeps the standard list call.
        val optionList = if (map?.get("action")!!.equals("getFieldValues")) restInterface.getPeopleTabCustomFilterData(map, action) else list
        optionList.enqueue(object : Callback<FilterData?> {
            override fun onResponse(call: Call<FilterData?>, response: Response<FilterData?>) {
                var response1: NetworkResponse<*>? = null
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body() != null) {
                        // The comparison is exact, so a status of "SUCCESS" or "success " fails
                        // and is reported as an error.
                        if (MyUtility.isValidString(response.body()!!.status) && response.body()!!.status == "success") {
                            val successResponse = APISuccessResponse<Any>()
                            successResponse.setResponseExtensions(map)
                            successResponse.setResponseData(response)
                            response1 = NetworkResponse(successResponse)
                        }
                    }
                }
                // Catches every path that did not produce a success: non-2xx codes, an error body,
                // a null body and any status other than "success".
                if (response1 == null) {
                    val errorResponse = APIErrorResponse<Any>()
                    errorResponse.setResponseExtensions(map)
                    response1 = NetworkResponse(errorResponse)
                }
                response1.setRequestType(APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH)
                if (apiResponse != null) {
                    liveData.setValue(response1)
                }
            }

            override fun onFailure(call: Call<FilterData?>, t: Throwable) {
                t.printStackTrace()
                val errorResponse = APIErrorResponse<Any>()
                errorResponse.setResponseExtensions(map)
                val response = NetworkResponse(errorResponse)
                response.setRequestType(APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH)
                // As in onResponse, the result is posted to this call's own liveData, not to
                // whatever the field currently holds.
                if (apiResponse != null) {
                    liveData.setValue(response)
                }
            }
        })
        return liveData

    }

}
