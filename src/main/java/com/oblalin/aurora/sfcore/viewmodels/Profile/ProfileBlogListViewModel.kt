/*
 * Requests one page of a person's blog list. getProfileBlogListData builds the request body as a
 * JSON string and posts the shared request to loadListInput. The switchMap in
 * fetchValueFromRepository turns each post into a call on the constructor's repository, and the
 * caller reads the result through the LiveData it returns.
 */
package com.oblalin.aurora.sfcore.viewmodels.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

class ProfileBlogListViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val  networkRequest = NetworkRequest()
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return loadListInput.switchMap { request ->
            baseRepository.fectchValueFromRepository(
                request.json,
                request.hashMap as Map<String, Any>?,
                request.multiPart
            )
        }
    }
    fun getProfileBlogListData(profileId: String,nextPageToken:Int?) {
        // For "p1", token 2 and a stored listing count of 10, the body is
        // {"peopleId":"p1","sortBy":"latest","term":"","nextPageToken":2,"size":10}; a null token
        // is written as the bare word null.
        val json =
            "{\"peopleId\":" + "\"" + profileId + "\"" + ",\"sortBy\":\"latest\",\"term\":\"\",\"nextPageToken\":"+nextPageToken+",\"size\":" + SharedPreferencesManager.getListingCount() + "}"
        networkRequest.json = json
        loadListInput.value = networkRequest
    }
}
