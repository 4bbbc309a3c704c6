/*
 * Saves a LinkedIn or Twitter token set on the server. Each save method fills a fresh map with
 * appName and the token fields. It stores that map, and the string MyUtility.getJson_Any returns
 * for it, on the shared networkRequest and posts the request to loadListInput.
 * fetchValueFromRepository switch-maps each posted request to a SaveTokenAppRepository call, so an
 * observer sees the response of the latest save.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.SaveTokenAppRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class SaveTokenAppViewModel : BaseViewModel {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * Both save methods share this one request object, so a later call replaces the map and json
     * set by an earlier one.
     */
    private val networkRequest: NetworkRequest

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
        networkRequest = NetworkRequest()
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        return Transformations.switchMap(loadListInput) { input -> getData(input) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>?> {
        val mRepository = SaveTokenAppRepository.getInstance()!!
        return mRepository.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>, input.multiPart) as LiveData<NetworkResponse<*>?>
    }

    //▶▶▶▶▶▶▶▶▶▶ WEB SERVICE CALL ◀◀◀◀◀◀◀◀◀◀◀◀
    fun saveAppTokenLinkedin(access_token: String, expire: Int) {
        val hashMap = WeakHashMap<String, Any>()
        hashMap["appName"] = "linkedin"
        hashMap["access_token"] = access_token
        // expires_in keeps the Int value rather than a string.
        hashMap["expires_in"] = expire
        networkRequest.hashMap = hashMap
        val json = MyUtility.getJson_Any(hashMap)
        networkRequest.json = json
        loadListInput.value = networkRequest
    }

    fun saveAppTokenTwitter(oauth_token: String, oauth_token_secret: String, user_id: String, screen_name: String) {
        val hashMap = WeakHashMap<String, Any>()
        // appName tells the two payloads apart: linkedin or twitter.
        hashMap["appName"] = "twitter"
        hashMap["oauth_token"] = oauth_token
        hashMap["oauth_token_secret"] = oauth_token_secret
        hashMap["user_id"] = user_id
        hashMap["screen_name"] = screen_name
        networkRequest.hashMap = hashMap
        val json = MyUtility.getJson_Any(hashMap)
        networkRequest.json = json
        loadListInput.value = networkRequest
    }
}
