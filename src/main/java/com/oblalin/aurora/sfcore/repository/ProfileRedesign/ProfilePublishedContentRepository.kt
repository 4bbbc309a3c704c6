/*
 * Loads the list of content a user has published and reports it through LiveData as a
 * NetworkResponse. fectchValueFromRepository reads the request JSON from params under the key
 * allContentJson, enqueues the listing call and returns a fresh LiveData that is also kept in
 * apiResponse. A transport failure posts an HttpErrorResponse built from getThrowable. An HTTP
 * answer becomes a success holding the raw response, or an APIErrorResponse when the body is
 * empty, and both of these carry params as responseExtensions. Instances come from the lazily
 * created singleton in the companion object.
 */
package com.oblalin.aurora.sfcore.repository.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.network.APIErrorResponse
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfilePublishedContentRepository private constructor() : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(url: String?, params: Map<String, Any>?, file: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        //set the extensions
        //hit the api
        val liveData = MutableLiveData<NetworkResponse<*>>()
        apiResponse = liveData
        // params must not be null, or !! throws before any request is made. A missing
        // allContentJson entry passes null to the API, and a value that is not a String throws
        // ClassCastException.
        val networkPublishedContentApi = restInterface.getUserAllContentsListApi(params!!["allContentJson"] as String?)
        networkPublishedContentApi.enqueue(object : Callback<ContentListing> {
            override fun onFailure(call: Call<ContentListing>, t: Throwable) {
                t.printStackTrace()
                // Unlike the HTTP paths, this error carries the converted throwable and no params.
                val networkResponse = NetworkResponse(HttpErrorResponse<Any>(getThrowable(t)))
                liveData.setValue(networkResponse)
            }

            override fun onResponse(call: Call<ContentListing>, response: Response<ContentListing>) {
                var networkResponse : NetworkResponse<*>?= null

                if (response.isSuccessful && response.errorBody() == null) {

                    // An empty body with a 2xx status is posted as an error.
                    if (response.body() != null) { //notify the view model
                        val successResponse = APISuccessResponse<Any>()
                        successResponse.responseExtensions = params
                        successResponse.responseData = response
                        networkResponse = NetworkResponse(successResponse)
                    }else{
                        var errorResponse = APIErrorResponse<ContentListing>()
                        errorResponse.responseExtensions = params
                        networkResponse = NetworkResponse(errorResponse)
                    }

                }
                liveData.setValue(networkResponse)



            }


        })


        return liveData

    }

    companion object {
        var profileRepository : ProfilePublishedContentRepository? = null
        val instance: ProfilePublishedContentRepository
            get() {
                // Created on first access and shared afterwards.
                if (profileRepository == null) {
                    profileRepository = ProfilePublishedContentRepository()
                }
                return profileRepository!!
            }
    }

}
