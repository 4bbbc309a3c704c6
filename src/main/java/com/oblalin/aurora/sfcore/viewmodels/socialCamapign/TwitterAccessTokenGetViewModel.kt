/*
 * Exchanges Twitter OAuth values for an access token. getTwitterAccessToken puts oauth_token,
 * oauth_verifier and oauth_consumer_key into a new map, stores it on the shared networkRequest and
 * posts it. fetchValueFromRepository switch-maps each posted request to
 * TwitterAccessTokengetRepository and exposes its response.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.TwitterAccessTokengetRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class TwitterAccessTokenGetViewModel : BaseViewModel {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest: NetworkRequest

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
        networkRequest = NetworkRequest()
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        return Transformations.switchMap(loadListInput) { input -> getData(input) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>?> {
        val mRepository = TwitterAccessTokengetRepository.getInstance()!!
        // The repository result is cast to a LiveData of nullable responses to match the return
        // type of fetchValueFromRepository.
        return mRepository.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart) as LiveData<NetworkResponse<*>?>
    }

    //▶▶▶▶▶▶▶▶▶▶ WEB SERVICE CALL ◀◀◀◀◀◀◀◀◀◀◀◀
    fun getTwitterAccessToken(oauth_token: String, oauth_verifier: String, oauth_consumer_key: String) {
        val hashMap = WeakHashMap<String, Any>()
        hashMap["oauth_token"] = oauth_token
        hashMap["oauth_verifier"] = oauth_verifier
        hashMap["oauth_consumer_key"] = oauth_consumer_key
        // Only the map is set, and json is never assigned in this class, so the repository gets
        // these three values through the map.
        networkRequest.hashMap = hashMap
        loadListInput.value = networkRequest
    }
}
