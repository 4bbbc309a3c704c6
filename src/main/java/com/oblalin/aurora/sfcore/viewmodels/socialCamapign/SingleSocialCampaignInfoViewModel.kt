/*
 * Loads one social campaign by id. getCampaignData puts campaignId into a new map on the shared
 * networkRequest and posts it. fetchValueFromRepository switch-maps each posted request to
 * SingleSocialCampaignInfoRepository, passing the json, map and multiPart held by the request.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.SingleSocialCampaignInfoRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class SingleSocialCampaignInfoViewModel : BaseViewModel {

    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest:NetworkRequest = NetworkRequest()

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        return Transformations.switchMap(loadListInput) { input -> this.getData(input) }
    }

    //▶▶▶▶▶▶▶▶▶▶ WEB SERVICE CALL ◀◀◀◀◀◀◀◀◀◀◀◀
    fun getCampaignData(campaignId: String) {
        val hashMap = WeakHashMap<String, Any>()
        hashMap.put("campaignId", campaignId)
        // This class never sets json, so the campaign id reaches the repository only through the
        // map.
        networkRequest.hashMap = hashMap
        loadListInput.value = networkRequest
    }
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val mRepository: SingleSocialCampaignInfoRepository = SingleSocialCampaignInfoRepository.getInstance()!!
        // The map is cast to a nullable Map, so a request with no map passes null instead of
        // throwing.
        return mRepository.fectchValueFromRepository(input.getJson(), input.getHashMap() as Map<String, Any>?, input.getMultiPart())

    }
}
