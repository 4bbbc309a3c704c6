/*
 * Requests one page of a person's published content. getPublishedContent puts the page offset and
 * person id into a shared request and posts it. The switchMap from fetchValueFromRepository turns
 * each post into a repository call in getData.
 */
package com.oblalin.aurora.zeus.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.ProfileRedesign.ProfilePublishedContentRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class ProfilePublishedContentViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest: NetworkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { networkRequest -> getData(networkRequest) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // If the request has no map, the nullable cast passes null on to the repository.
        return ProfilePublishedContentRepository.instance!!.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any?>?, input.multiPart)
    }

    fun getPublishedContent(offset: Int, peopleId: String){
        var weakHashMap = WeakHashMap<String,Any>()
        // The integer offset is sent under the nextpagetoken key.
        weakHashMap.set("nextpagetoken",offset)
        weakHashMap.set("peopleId",peopleId)
        networkRequest.hashMap = weakHashMap
        loadListInput.value = networkRequest
    }

}
