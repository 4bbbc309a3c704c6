/*
 * Loads a page of social campaigns. getCampaignData writes a JSON body with page size, page token
 * and sort order, plus an empty map, into the shared networkRequest and posts it. The switchMap in
 * fetchValueFromRepository hands each posted request to SocialCampaignRepository.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.SocialCampaignRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class SocialCampaignViewModel:BaseViewModel{

    private val loadListInput = MutableLiveData<NetworkRequest>()

    private val networkRequest:NetworkRequest = NetworkRequest()

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        // Build this once and observe it, since each new post to loadListInput replaces the
        // previous repository source.
        return Transformations.switchMap(loadListInput) { input -> this.getData(input) }
    }

    //▶▶▶▶▶▶▶▶▶▶ WEB SERVICE CALL ◀◀◀◀◀◀◀◀◀◀◀◀
    fun getCampaignData(pageCount: Int, campaignCount: Int, sortBy: String) {
        val hashMap = WeakHashMap<String, Any>()
        // size is written as a number, while nextPageToken is the page count quoted as a string.
        // For 2, 10 and date this gives {"size":10,"nextPageToken":"2","sortBy":"date"}.
        val json = "{\"size\":$campaignCount,\"nextPageToken\":\"$pageCount\",\"sortBy\":\"$sortBy\"}"
        networkRequest.hashMap = hashMap
        networkRequest.json = json
        loadListInput.value = networkRequest
    }
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val mRepository: SocialCampaignRepository = SocialCampaignRepository.getInstance()!!
        return mRepository.fectchValueFromRepository(input.getJson(), input.getHashMap() as Map<String, Any>?, input.getMultiPart())

    }
}
