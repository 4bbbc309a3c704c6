/*
 * Sends a like or unlike action for a user on a topic or expertise. markLikeUnlike puts the action
 * into the request's map and the user and topic ids into a second map, which MyUtility.getJson
 * turns into the request body. It then posts the shared request. The switchMap in
 * fetchValueFromRepository hands each post to getData, which calls the
 * EndorsementLikeUnlikeRepository singleton rather than the repository given to the constructor.
 */
package com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.EndorsementLikeUnlikeRepository
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

import java.util.WeakHashMap

class EndorsementlikeUnlikeViewModel(baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return loadListInput.switchMap { request -> getData(request) }
    }
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // instance creates the repository on first use, so it is never null.
        return EndorsementLikeUnlikeRepository.instance.fectchValueFromRepository(input.json,
                input.hashMap as Map<String, Any>?,
                input.multiPart)

    }

    fun markLikeUnlike(action: String, sfUserId: String, topicId: String) {
        val hashMap = WeakHashMap<String, String>()
        // This map only gathers body fields and is serialized before it is stored, while hashMap
        // is stored as it is.
        val json = WeakHashMap<String, String>()
        json.put("sfUserId", sfUserId)
        hashMap.put("action", action)
        // Managed expertise is sent as expertiseId, otherwise as topicId
        if (MyUtility.isValidString(SharedPreferencesManager.getExpertiseControlledByManager()) || MyUtility.isValidString(SharedPreferencesManager.getExpertiseCreateControlledByManager())) {
            json.put("expertiseId", topicId)
        } else {
            json.put("topicId", topicId)
        }

        val jsonString = MyUtility.getJson(json)
        networkRequest.json = jsonString
        networkRequest.hashMap = hashMap
        // Posting the same instance again still notifies observers, because setValue dispatches on
        // every call whether or not the value is equal.
        loadListInput.value = networkRequest
    }
}
