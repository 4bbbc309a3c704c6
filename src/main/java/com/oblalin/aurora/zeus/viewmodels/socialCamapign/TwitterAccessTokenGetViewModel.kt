/*
 * Trades Twitter OAuth request values for an access token through the repository and exposes the
 * server reply as LiveData. getTwitterAccessToken stores the three OAuth values in the shared
 * networkRequest and posts it to loadListInput. The LiveData from fetchValueFromRepository
 * switchMaps each request into getData, which forwards the request's parts to the token repository
 * singleton.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.TwitterAccessTokengetRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class TwitterAccessTokenGetViewModel (baseRepository: BaseRepository): BaseViewModel(baseRepository) {

    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input ->
            getData(input)
        }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // The repository is fetched from its singleton on every call, not from the constructor
        // argument; the !! throws if that instance is null.
        val baseRepository: BaseRepository = TwitterAccessTokengetRepository.instance!!
        return baseRepository.fectchValueFromRepository(input.json,input.hashMap as Map<String, Any>?,input.multiPart)
    }

    /**
     * The parameters go into the map under their own names, and json is left unset here.
     */
    fun getTwitterAccessToken(oauth_token:String,oauth_verifier:String,oauth_consumer_key:String){
        val hashMap= WeakHashMap<String,Any>()
        hashMap["oauth_token"] = oauth_token
        hashMap["oauth_verifier"] = oauth_verifier
        hashMap["oauth_consumer_key"] = oauth_consumer_key
        networkRequest.hashMap=hashMap
        loadListInput.value = networkRequest
    }


}
