/*
 * Fetches a LinkedIn access token. getLinkedinAccessToken builds a full query URL and posts it as
 * the json of the shared networkRequest. The switchMap in fetchValueFromRepository passes that
 * request to LinkedinAccessTokengetRepository, so observers of the returned LiveData get the
 * response for the most recent request.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.LinkedinAccessTokengetRepository
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class LinkedinAccessTokenGetViewModel : BaseViewModel {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest: NetworkRequest

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
        networkRequest = NetworkRequest()
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        return Transformations.switchMap(loadListInput) { input -> getData(input) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>?> {
        val mRepository = LinkedinAccessTokengetRepository.getInstance()!!
        return mRepository.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>, input.multiPart) as LiveData<NetworkResponse<*>?>
    }

    //▶▶▶▶▶▶▶▶▶▶ WEB SERVICE CALL ◀◀◀◀◀◀◀◀◀◀◀◀
    fun getLinkedinAccessToken(clientId: String, clientSecret: String, redirectUrl: String, code: String) {
        val hashMap = WeakHashMap<String, Any>()
        // Appends code, grant_type=authorization_code, client_id, client_secret and redirect_uri
        // to the base URL from ServerSetting.url. For code abc the query part begins
        // code=abc&grant_type=authorization_code.
        val linkedinAccesstokenUrl = com.oblalin.aurora.commons.utils.ServerSetting.url(AppConstants.linkedinAccesstokenUrl) + "code=" + code + "&grant_type=authorization_code" + "&client_id=" + clientId + "&client_secret=" + clientSecret + "&redirect_uri=" + redirectUrl
        networkRequest.hashMap = hashMap
        // The json field carries the request URL here, not a JSON body.
        networkRequest.json = linkedinAccesstokenUrl
        loadListInput.value = networkRequest
    }
}
