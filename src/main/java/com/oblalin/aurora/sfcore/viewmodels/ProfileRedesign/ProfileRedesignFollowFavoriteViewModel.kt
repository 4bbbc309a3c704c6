/*
 * Marks a profile as a favorite or as followed. markFavorite and markFollowUnfollow store the
 * caller's map in the shared request, tag it with a request type and post it to loadListInput. The
 * switchMap in fetchValueFromRepository passes each post to getData, which picks a repository
 * singleton by that type. The two setters differ only in the type they write, so the caller's map
 * alone decides the request's contents.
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

class ProfileRedesignFollowFavoriteViewModel(baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return loadListInput.switchMap { request -> getData(request) }
    }
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        // Favorite goes to ProfileFavoriteRepository and follow goes to ProfileFollowRepository.
        // Any other type falls through to ProfileRedesignRepository. The results of the first two
        // are cast to the common LiveData type.
        if(input.requestType == APICallType.ProfileAPI.PROFILE_FAVORITE){
            return ProfileFavoriteRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart) as LiveData<NetworkResponse<*>>
        }else if(input.requestType == APICallType.ProfileAPI.PROFILE_FOLLOW){
            return ProfileFollowRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart) as LiveData<NetworkResponse<*>>
        }else{
            return ProfileRedesignRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
        }

    }

    fun markFavorite(action: WeakHashMap<String, String>) {
        networkRequest.hashMap = action
        networkRequest.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
        loadListInput.value = networkRequest
    }

    /**
     * Both setters share one request object, so this replaces whatever type and map an earlier
     * markFavorite left there.
     */
    fun markFollowUnfollow(action: WeakHashMap<String, String>) {
        networkRequest.hashMap = action
        networkRequest.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
        loadListInput.value = networkRequest
    }
}
