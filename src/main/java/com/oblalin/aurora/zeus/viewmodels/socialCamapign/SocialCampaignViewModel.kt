/*
 * Requests one page of social campaigns and exposes the server reply as LiveData. getCampaignData
 * writes the paging parameters into the shared networkRequest and posts it to loadListInput. The
 * LiveData from fetchValueFromRepository switchMaps each request into getData, which forwards the
 * json, map and multipart parts to the campaign repository singleton.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.SocialCampaignRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class SocialCampaignViewModel(baseRepository: BaseRepository):BaseViewModel(baseRepository)
{
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input ->
            getData(input)
        }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val baseRepository: BaseRepository = SocialCampaignRepository.instance!!
        return baseRepository.fectchValueFromRepository(input.json,input.hashMap as Map<String, Any>?,input.multiPart)
    }

    /**
     * For example, getCampaignData(0, 10, s) builds the map {size=10, filter=s, nextPageToken=0}.
     * The Ints are boxed as map values, and sortBy is sent under the key "filter".
     */
    fun getCampaignData(nextPageToken:Int,size:Int,sortBy:String){
        val hashMap= WeakHashMap<String,Any>()
        hashMap["size"] = size
        hashMap["filter"] = sortBy
        hashMap["nextPageToken"] = nextPageToken
        // Only the map changes between calls. Because switchMap follows only the newest request,
        // an older page whose reply has not arrived is dropped.
        networkRequest.hashMap=hashMap
        loadListInput.value = networkRequest
    }


}
