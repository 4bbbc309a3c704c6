/*
 * Fetches a person's profile and also routes favorite and follow requests. getProfileData fills
 * the shared request's map with the profile query, tags it PROFILE_FETCH and posts it to
 * loadListInput. The switchMap in fetchValueFromRepository passes every post to getData, which
 * picks a repository singleton by request type. No method in this class sets the favorite or
 * follow type.
 */
package com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.oblalin.aurora.sfcore.network.APICallType
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.Profile.ProfileFavoriteRepository
import com.oblalin.aurora.sfcore.repository.Profile.ProfileFollowRepository
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.ProfileRedesignRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

import java.util.WeakHashMap

class ProfileRedesignViewModel(baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return loadListInput.switchMap { request -> getData(request) }
    }
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // PROFILE_FETCH and any unmatched type both end at ProfileRedesignRepository. Favorite and
        // follow go to their own repositories, and their results are cast to the common LiveData
        // type.
        if(input.requestType == APICallType.ProfileAPI.PROFILE_FETCH){
            return ProfileRedesignRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
        }else if(input.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE){
            return ProfileFavoriteRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart) as LiveData<NetworkResponse<*>>
        }else if(input.requestType == APICallType.ProfileAPI.PROFILE_FOLLOW){
            return ProfileFollowRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart) as LiveData<NetworkResponse<*>>
        }else{
            return ProfileRedesignRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
        }

    }

    fun getProfileData(peopleidUser: String) {
        val hashMap = WeakHashMap<String, String>()
        // The quote characters are part of people_id. For "u7", userInfoJson becomes
        // {"peopleId":"u7","includeCustomFields":true}, and the peopleId entry holds "u7" with its
        // quotes included.
        val people_id = "\"" + peopleidUser + "\""
        hashMap["userInfoJson"] = "{\"peopleId\":" + people_id + ",\"includeCustomFields\":true}"
        hashMap["peopleId"] = people_id
        networkRequest.hashMap = hashMap
        networkRequest.requestType = APICallType.ProfileAPI.PROFILE_FETCH
        // setValue requires the main thread. The repository call is made only when the LiveData
        // returned by fetchValueFromRepository is observed.
        loadListInput.value = networkRequest
    }
}
