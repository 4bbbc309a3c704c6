/*
 * Fetches a user's org chart and delivers the outcome through LiveData wrapped in NetworkResponse.
 * Each fetch creates a fresh MutableLiveData, cancels the previous call if it was started, and
 * enqueues a new request. The anonymous callback turns a response or failure into an
 * APISuccessResponse, APIErrorResponse or HttpErrorResponse. Instances come from a lazily created
 * singleton.
 */
package com.oblalin.aurora.sfcore.repository.orgChart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.HttpResponseInterface
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganizationChartRepository private constructor() : BaseRepository() {

    /**
     * Replaced on every fetch. The callback reads this field when a result arrives, not when it
     * was enqueued, so any result lands in the most recently returned LiveData.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    /**
     * Kept so that the next fetch can cancel this request.
     */
    var call: Call<OrgChart>? = null

    override fun fectchValueFromRepository(
        userId: String,
        hashMap: Map<String, Any>,
        options: MultipartBody.Part?
    ): LiveData<NetworkResponse<HttpResponseInterface<*>>> {
        apiResponse = MutableLiveData()
        // isExecuted is true once a call has been enqueued. This means any earlier request still
        // in flight is cancelled before the new one starts.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        call = restInterface.getOrgChart(userId)
        call?.enqueue(object : Callback<OrgChart> {
            override fun onFailure(call: Call<OrgChart>, throwable: Throwable) {
                // A call cancelled above reaches onFailure with a message containing "Canceled".
                // Skipping it stops a superseded request from posting an error. A null message
                // counts as a real failure.
                if (!(throwable.message?.contains("Canceled") ?: false)) {
                    apiResponse?.value = createHttpErrorResponse(throwable)
                }
            }

            override fun onResponse(call: Call<OrgChart>, response: Response<OrgChart>) {
                apiResponse?.value = createApiNetworkResponse(response, hashMap)
            }
        })
        // The same LiveData object is returned under a wider generic type. No copy is made.
        return apiResponse as MutableLiveData<NetworkResponse<HttpResponseInterface<*>>>

    }

    private fun createHttpErrorResponse(throwable: Throwable): NetworkResponse<*>? {
        val httpErrorResponse = HttpErrorResponse<Any>(getThrowable(throwable))
        return NetworkResponse(httpErrorResponse)
    }

    private fun createApiNetworkResponse(
        response: Response<OrgChart>,
        extension: Map<String, Any>?
    ): NetworkResponse<*>? {
        // For example, a 200 response with a null body returns null, and that null becomes the
        // LiveData value. A non-2xx status gives an APIErrorResponse without the caller's map,
        // while success carries it as extensions.
        return if (response.isSuccessful && response.errorBody() == null) {
            if (response.body() == null) return null
            val apiSuccessResponse = APISuccessResponse<Any>()
            apiSuccessResponse.setResponseData(response.body())
            apiSuccessResponse.setResponseExtensions(extension)
            NetworkResponse(apiSuccessResponse)
        } else {
            NetworkResponse(APIErrorResponse<Any>())
        }
    }

    companion object {
        private var orgChartRepository: OrganizationChartRepository? = null
        /**
         * Created at most once, under the class lock. Later reads skip the lock and return the
         * same object.
         */
        val instance : OrganizationChartRepository?
          get() {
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
}
