/*
 * Sends a social app token to the server through the save-token repository and exposes the server
 * reply as LiveData. Each save method fills the one shared networkRequest and posts it to
 * loadListInput. The LiveData from fetchValueFromRepository switchMaps every posted request into
 * getData, which passes the request's json, map and multipart parts to the repository singleton. A
 * request reaches the repository only while that switchMap result has an active observer, and each
 * new request replaces the previous repository source.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.SaveTokenAppRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class SaveTokenAppViewModel(baseRepository: BaseRepository):BaseViewModel(baseRepository)
{
    /**
     * Trigger for switchMap; its value is assigned with setValue, so the save methods must run on
     * the main thread.
     */
    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * One request object is reused by both save methods, and each call overwrites its map and
     * json; MutableLiveData dispatches on every setValue, so posting the same instance again still
     * reaches switchMap.
     */
    private val networkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input ->
            getData(input)
        }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val baseRepository: BaseRepository = SaveTokenAppRepository.getInstance()!!
        return baseRepository.fectchValueFromRepository(input.json,input.hashMap as Map<String, Any>?,input.multiPart)
    }

    fun saveAppTokenLinkedin(access_token: String){
        val hashMap= WeakHashMap<String,Any>()
        hashMap["access_token"]=access_token
        networkRequest.hashMap=hashMap
        // This path carries no serialized map: json is the literal "linkedin", and the token goes
        // only in hashMap.
        networkRequest.json="linkedin"
        loadListInput.value = networkRequest
    }

    fun saveAppTokenTwitter(oauth_token: String,oauth_token_secret:String,user_id:String,screen_name:String){
        val hashMap= WeakHashMap<String,Any>()
        hashMap["appName"]="twitter"
        hashMap["oauth_token"]=oauth_token
        hashMap["oauth_token_secret"]=oauth_token_secret
        hashMap["user_id"]=user_id
        hashMap["screen_name"]=screen_name
        networkRequest.hashMap=hashMap
        // The json is built from the same map, so it carries appName together with all four
        // Twitter fields.
        networkRequest.json=MyUtility.getJson_Any(hashMap)
        loadListInput.value = networkRequest
    }
}
