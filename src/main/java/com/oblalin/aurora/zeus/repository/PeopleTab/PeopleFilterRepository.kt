/*
 * Fetches People tab filter data for a title and an optional term, and delivers the result as a
 * NetworkResponse tagged PEOPLE_FILTER_FETCH through a LiveData made for each call. getInstance
 * hands out one shared instance. fectchValueFromRepository reads "title" and "term" from the map,
 * enqueues getPeopleTabFilterData and returns the LiveData at once, and the Retrofit callback
 * fills it later. Success and error responses both carry the request map in responseExtensions, so
 * observers can tell which request they answer.
 */
package com.oblalin.aurora.zeus.repository.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeopleFilterRepository private  constructor (): BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    override fun fectchValueFromRepository(
        s: String?,
        map: Map<String, Any?>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // An empty or missing term becomes null, so no company value is sent. A non-empty term is
        // read again from the map and kept as it is: "abc" stays "abc", while "" becomes null.
        var companyId = map?.get("term")?.toString()
        if(companyId.isNullOrEmpty().not())
            companyId=map?.get("term")?.toString()
        else companyId=null

        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        // If the map is null or has no "title", toString on the null yields the text "null", and
        // that text is sent.
        restInterface.getPeopleTabFilterData(map?.get("title").toString(),companyId ).enqueue(object : Callback<FilterData> {
            override fun onFailure(call: Call<FilterData>, t: Throwable) {
                t.printStackTrace()
                val apiErrorResponse = APIErrorResponse<Any>()
                apiErrorResponse.responseExtensions = map
                val networkResponse = NetworkResponse(apiErrorResponse)
                networkResponse.requestType = APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH

                liveData.value = networkResponse
            }

            override fun onResponse(call: Call<FilterData>, response: Response<FilterData>) {
                var networkResponse: NetworkResponse<*>
                // Success needs a 2xx HTTP code, no error body, a body, and a body status of
                // exactly "200". An HTTP 200 whose body status is "500" therefore ends as an
                // APIErrorResponse.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null && MyUtility.isValidString(response.body()!!.status) && response.body()!!.status == "200") {
                    val apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = map
                    apiSuccessResponse.responseData = response
                    networkResponse = NetworkResponse(apiSuccessResponse)
                } else {
                    val apiErrorResponse = APIErrorResponse<Any>()
                    apiErrorResponse.responseExtensions = map
                    networkResponse = NetworkResponse(apiErrorResponse)
                }
                networkResponse.requestType = APICallType.PeopleTabAPI.PEOPLE_FILTER_FETCH
                liveData.value = networkResponse
            }
        })
        return liveData    }


    companion object{
        var profileRepository : PeopleFilterRepository? = null
        /**
         * Creates the instance on first use and returns it after that. The field is public, so
         * other code can also replace it.
         */
        fun getInstance() : PeopleFilterRepository {

            if(profileRepository == null){
                profileRepository =
                    PeopleFilterRepository()
            }


            return profileRepository!!
        }

    }

}
