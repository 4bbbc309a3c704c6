/*
 * Sends favorite and follow/unfollow actions for a profile. Each mark method stores the caller's
 * map and a request type in one shared request and posts it. The switchMap from
 * fetchValueFromRepository passes each post to getData, which picks a repository by that type.
 * Because the request object and its type are kept between calls, the last mark call decides the
 * route for the next post.
 */
package com.oblalin.aurora.zeus.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.Profile.ProfileFavoriteRepository
import com.oblalin.aurora.zeus.repository.Profile.ProfileFollowRepository
import com.oblalin.aurora.zeus.repository.ProfileRedesign.ProfileRedesignRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class ProfileRedesignFollowFavoriteViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest: NetworkRequest = NetworkRequest()

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { networkRequest -> getData(networkRequest) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {

        // PROFILE_FAVORITE goes to the favorite repository, PROFILE_FOLLOW to the follow
        // repository, and any other value to the redesign repository.
        val requestType = input.requestType
        var baseRepository : BaseRepository
        if(requestType == APICallType.ProfileAPI.PROFILE_FAVORITE)
            baseRepository  = ProfileFavoriteRepository.instance!!
        else if(requestType == APICallType.ProfileAPI.PROFILE_FOLLOW)
            baseRepository  = ProfileFollowRepository.instance!!
        else
            baseRepository  = ProfileRedesignRepository.instance!!

        return baseRepository.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
    }

    fun markFavorite(action: WeakHashMap<String,String>){
        // The caller builds the whole map, and only the request type is set here.
        networkRequest.hashMap = action
        networkRequest.requestType = APICallType.ProfileAPI.PROFILE_FAVORITE
        loadListInput.value = networkRequest
    }

    fun markFollowUnfollow(action: WeakHashMap<String,String>){
        networkRequest.hashMap = action
        networkRequest.requestType = APICallType.ProfileAPI.PROFILE_FOLLOW
        loadListInput.value = networkRequest
    }
}
