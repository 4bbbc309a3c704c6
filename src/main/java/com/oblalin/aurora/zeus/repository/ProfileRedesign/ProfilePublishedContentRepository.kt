/*
 * Requests one page of published content by a given person, newest first, and reports the result
 * through a LiveData. The request filters are fixed inside fectchValueFromRepository, and only the
 * person id and the page token come from the caller's map. The Retrofit callback then sets the
 * outcome on the LiveData returned by that same call.
 */
package com.oblalin.aurora.zeus.repository.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback

class ProfilePublishedContentRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    companion object {

        var profileRepository: ProfilePublishedContentRepository? = null
        val instance: ProfilePublishedContentRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfilePublishedContentRepository()
                }
                return profileRepository!!
            }
    }

    override fun fectchValueFromRepository(value: String?, map: Map<String, Any?>?,
                                           multipartBodyPart: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData

        // Each page asks for 16 items. The caller must supply peopleId as a String and
        // nextpagetoken as an Int; otherwise the null map or a failed cast throws before any
        // request is sent.
        val data = RequestModel().apply {
            status = "published"
            size = 16
            filter = "author"
            sortBy = "publishedNewest"
            peopleId = map!!["peopleId"] as String
            nextPageToken = map["nextpagetoken"] as Int
        }

        restInterface.getContentList(data).enqueue(object : Callback<ContentListing> {
            override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                t.printStackTrace()
                // Transport failures carry the converted throwable rather than the request map.
                liveData.value =
                    NetworkResponse(
                        HttpErrorResponse<Any>(
                            getThrowable(
                                t
                            )
                        )
                    )
            }

            override fun onResponse(call: Call<ContentListing>, response: retrofit2.Response<ContentListing>) {
                // A non-2xx status or an error body sets null on the LiveData, so observers must
                // handle a null value, while a success with no body becomes an error response.
                val result = if (response.isSuccessful && response.errorBody() == null)
                    if (response.body() != null) {
                        val successResponse = APISuccessResponse<Any>()
                        successResponse.setResponseExtensions(map)
                        successResponse.setResponseData(response)
                        NetworkResponse(successResponse)
                    } else {
                        val errorResponse = APIErrorResponse<ContentListing>()
                        errorResponse.setResponseExtensions(map)
                        NetworkResponse(errorResponse)
                    }
                else null
                liveData.value = result
            }
        })
        return liveData
    }
}
