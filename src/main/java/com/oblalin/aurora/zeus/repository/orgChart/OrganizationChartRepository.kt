/*
 * Fetches org chart data for one person and delivers the outcome as a NetworkResponse through
 * LiveData, using one shared repository instance. fectchValueFromRepository builds a RequestModel
 * from the caller's map, cancels the previous call if it was already executed, enqueues the new
 * call and returns a fresh LiveData at once. The Retrofit callback then fills that LiveData
 * through createApiNetworkResponse or createHttpErrorResponse. The apiResponse and call fields are
 * shared across fetches, and the callbacks write through the field, so a late result from an
 * earlier call lands in the newest LiveData.
 */
package com.oblalin.aurora.zeus.repository.orgChart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.HttpResponseInterface
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances are obtained only through getInstance.
 */
class OrganizationChartRepository private constructor() : BaseRepository() {


    companion object {
        private var orgChartRepository: OrganizationChartRepository? = null

        /**
         * The outer null check skips locking once the instance exists, and the inner check stops
         * two threads that both saw null from each creating an instance.
         */
        fun getInstance(): OrganizationChartRepository? {

            if (orgChartRepository == null) {
                synchronized(OrganizationChartRepository::class.java) {
                    if (orgChartRepository == null) {
                        orgChartRepository = OrganizationChartRepository()
                    }
                }
            }
            return orgChartRepository
        }
    }

    /**
     * Replaced with a new LiveData on every fetch; the callbacks read this field when they finish,
     * not a local copy.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>?>? = null
    /**
     * Holds the most recent request so the next fetch can cancel it.
     */
    var call: Call<OrgChart>? = null


    /**
     * A non-successful status or any error body becomes an APIErrorResponse. A successful response
     * with a body becomes a success carrying that body and the request map as responseExtensions.
     * A successful response with a null body falls through and returns null, so observers receive
     * a null value.
     */
    private fun createApiNetworkResponse(response: Response<OrgChart>, map: Map<String, Any>): NetworkResponse<*>? {

        var apiNetworkResponse: NetworkResponse<*>? = null

        if (!response.isSuccessful || response.errorBody() != null) {
            //When response is not successful or has error body.
            val errorResponse = APIErrorResponse<OrgChart>()
            apiNetworkResponse = NetworkResponse(errorResponse)
        }else{
            if(response.body()!=null){
                val successResponse = APISuccessResponse<OrgChart>()
                successResponse.responseData = response.body()!!
                successResponse.responseExtensions = map
                apiNetworkResponse = NetworkResponse(successResponse)
            }
        }

        return apiNetworkResponse
    }

    /**
     * Wraps whatever BaseRepository's getThrowable returns for the failure, so transport errors
     * reach observers as HttpErrorResponse rather than APIErrorResponse.
     */
    private fun createHttpErrorResponse(e: Throwable): NetworkResponse<*> {
        val errorResponse: HttpErrorResponse<Any?>? = HttpErrorResponse(getThrowable(e))
        return NetworkResponse(errorResponse)

    }


    override fun fectchValueFromRepository(
        type: String?,
        hashMap: MutableMap<String, Any>?,
        parts: MultipartBody.Part?
    ): LiveData<NetworkResponse<HttpResponseInterface<*>>> {


        apiResponse = MutableLiveData()

        // Cancel a request that is still running before starting a new one
        if (call != null) {
            // Cancellation is attempted only on a call that has already been executed.
            if (call?.isExecuted == true) {
                call?.cancel()
            }
        }

        var requestModel = RequestModel()
        // The map must be non-null and contain peopleId as a String and the three include flags as
        // Booleans, otherwise the cast or the non-null assertion throws before any request is
        // sent.
        requestModel.peopleId =hashMap!!["peopleId"] as String
        requestModel.includeChildren = hashMap["includeChild"] as Boolean
        requestModel.includeParent = hashMap["includeParent"] as Boolean
        requestModel.includeGrandparent = hashMap["includeGrandParent"] as Boolean

        call = restInterface.getOrgChartData(requestModel)
        call?.enqueue(object : Callback<OrgChart> {
            override fun onFailure(call: Call<OrgChart>, t: Throwable) {
                // Cancelled requests are not reported as errors
                if (!(t.message?.contains("Canceled") ?: false)) {
                    apiResponse?.value = createHttpErrorResponse(t)
                }
            }

            override fun onResponse(
                call: Call<OrgChart>,
                response: Response<OrgChart>
            ) {
                // The request map is passed along so a success carries the parameters it was made
                // with.
                apiResponse?.value = createApiNetworkResponse(response, hashMap)
            }

        })
        return apiResponse as MutableLiveData<NetworkResponse<HttpResponseInterface<*>>>
    }


}
