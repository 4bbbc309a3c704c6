/*
 * Loads one page of a person's published content. getPublishedContent builds a JSON query string,
 * stores it in the request's map under allContentJson and posts the shared request. The switchMap
 * in fetchValueFromRepository passes each post to getData, which calls the
 * ProfilePublishedContentRepository singleton instead of the constructor's repository.
 */
package com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.ProfilePublishedContentRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

import java.util.WeakHashMap

class ProfilePublishedContentViewModel(baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return loadListInput.switchMap { request -> getData(request) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        return ProfilePublishedContentRepository.instance.fectchValueFromRepository(input.json, input.hashMap as Map<String, Any>?, input.multiPart)
    }
    fun getPublishedContent(nexcount: Int, peopleidUser: String) {
        val hashMap = WeakHashMap<String, String>()

        // For nexcount 0 and user "u7", the string is
        // {"peopleId":"u7","sortBy":"publishedNewest","filter":"author","status":"published","nextPageToken":0,"size":16}.
        // The page size is fixed at 16 and is not read from preferences.
        val json =
            "{\"peopleId\":" + "\"" + peopleidUser + "\"" + ",\"sortBy\":\"publishedNewest\",\"filter\":\"author\",\"status\":\"published\",\"nextPageToken\":" + nexcount + ",\"size\":" + "16" + "}"

        println("json allcontents $json")
        hashMap["allContentJson"] = json
        networkRequest.hashMap = hashMap
        loadListInput.value = networkRequest
    }
}
