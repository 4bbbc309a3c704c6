/*
 * Loads one social campaign by id and exposes the server reply as LiveData. getCampaignData puts
 * the id into the shared networkRequest and posts it to loadListInput. The LiveData from
 * fetchValueFromRepository switchMaps each posted request into getData, which forwards the json,
 * map and multipart parts to the campaign-info repository singleton. Results flow only while that
 * LiveData is observed.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.SingleSocialCampaignInfoRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class SingleSocialCampaignInfoViewModel(baseRepository: BaseRepository):BaseViewModel(baseRepository)
{

    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * Reused on every call, so each new id replaces the previous map in the same request object.
     */
    private val networkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input ->
            getData(input)
        }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val baseRepository: BaseRepository = SingleSocialCampaignInfoRepository.instance!!
        return baseRepository.fectchValueFromRepository(input.json,input.hashMap as Map<String, Any>?,input.multiPart)
    }

    fun getCampaignData(campaignId:String){
        val hashMap= WeakHashMap<String,Any>()
        // json is never set in this class, so getData forwards whatever json value the request
        // object already holds.
        hashMap["campaignId"] = campaignId
        networkRequest.hashMap=hashMap
        loadListInput.value = networkRequest
    }


}
