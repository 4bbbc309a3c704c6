/*
 * Sends an endorse or un-endorse request for one expertise topic of a user. markLikeUnlike fills a
 * shared request with its four fields and posts it to loadListInput. The LiveData returned by
 * fetchValueFromRepository then reruns getData for each post, which hands the request to the
 * endorsement repository.
 */
package com.oblalin.aurora.zeus.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.ProfileRedesign.EndorsementLikeUnlikeRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class EndorsementlikeUnlikeViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * One request object is reused, so each call replaces the map sent by the call before.
     */
    private val networkRequest: NetworkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { networkRequest -> getData(networkRequest) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        return EndorsementLikeUnlikeRepository.instance!!.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any?>?, input.multiPart)
    }

    fun markLikeUnlike(isLike: Boolean, userId: String, topicId: String){
        var weakHashMap = WeakHashMap<String,Any>()
        weakHashMap.set("isRemoveExpertiseFromProfile",false)
        weakHashMap.set("expertiseId",topicId)
        weakHashMap.set("userId",userId)
        weakHashMap.set("isEndorsed",isLike)
        networkRequest.hashMap = weakHashMap
        // Setting the value must happen on the main thread, and it triggers getData through the
        // switchMap.
        loadListInput.value = networkRequest
    }

}
