/*
 * Loads the People tab listing by passing the whole map to getPeopleTabList, and reports the
 * result as a NetworkResponse tagged PEOPLE_FETCH. getInstance returns one shared instance.
 * fectchValueFromRepository returns a new LiveData straight away, and the Retrofit callback sets
 * its value once. Failures pass through BaseRepository's getThrowable or handleError before being
 * wrapped in an HttpErrorResponse.
 */
package com.oblalin.aurora.zeus.repository.PeopleTab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeopleTabRepository private constructor():BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    override fun fectchValueFromRepository(
        s: String?,
        map: Map<String, Any?>?,
        part: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData

        restInterface.getPeopleTabList(map).enqueue(object : Callback<PeopleTabListing> {

            override fun onFailure(call: Call<PeopleTabListing>, t: Throwable) {
                t.printStackTrace()
                // Unlike the success branch, this error does not carry the request map.
                val httpErrorResponse = HttpErrorResponse<Any>(getThrowable(t));
                var networkResponse = NetworkResponse(httpErrorResponse);
                networkResponse.requestType=APICallType.PeopleTabAPI.PEOPLE_FETCH
                liveData.value = networkResponse
            }

            override fun onResponse(
                call: Call<PeopleTabListing>,
                response: Response<PeopleTabListing>
            ) {
                var networkResponse: NetworkResponse<*>
                // This uses the same success rule as the filter request: 2xx, no error body, a
                // body, and a status string equal to "200". Anything else, such as a 404 or a body
                // status of "error", goes to handleError.
                if (response.isSuccessful && response.errorBody() == null  && response.body()!= null&& MyUtility.isValidString(response.body()!!.status) && response.body()!!.status.equals("200")) {
                    var apiSuccessResponse = APISuccessResponse<Any>()
                    apiSuccessResponse.responseExtensions = map
                    apiSuccessResponse.responseData = response
                    networkResponse = NetworkResponse(
                        apiSuccessResponse
                    )
                } else {
                    val apiErrorResponse = HttpErrorResponse<Any>(handleError(response))

                    networkResponse = NetworkResponse(apiErrorResponse)
                }
                // The request type is set after both branches, so observers sharing one handler
                // can route PEOPLE_FETCH results.
                networkResponse.requestType=APICallType.PeopleTabAPI.PEOPLE_FETCH
                liveData.value = networkResponse
            }
        })
        return liveData
    }

    companion object{
        var profileRepository: PeopleTabRepository? = null
        /**
         * Builds the single instance on the first call and returns the same one on every later
         * call.
         */
        fun getInstance(): PeopleTabRepository {

            if(profileRepository == null){
                profileRepository = PeopleTabRepository()
            }


            return profileRepository!!
        }

    }
}
