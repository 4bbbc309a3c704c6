/*
 * Casts a poll vote. castVote serializes the element and choice ids into JSON on a reused request
 * and posts it, and the LiveData from fetchValueFromRepository runs one repository call per posted
 * vote through getData.
 */
package com.oblalin.aurora.sfcore.viewmodels.Feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.GsonBuilder
import com.oblalin.aurora.sfcore.Model.FeedPollRequestModel
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

class FeedPollViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    private val networkRequest = NetworkRequest()
    private val feedPolltrigger = MutableLiveData<NetworkRequest>()

    fun castVote(feedElementId: String, selectedChoiceID: String) {

        var feedPollRequestModel = FeedPollRequestModel(null,feedElementId,selectedChoiceID)
        // Nulls are serialized so the request body carries every field
        val gson = GsonBuilder().serializeNulls().create()
        var jsonModel = gson.toJson(feedPollRequestModel)
        networkRequest.json = jsonModel
        // Posting the same object again still notifies, since LiveData dispatches on every
        // setValue; this call must run on the main thread.
        feedPolltrigger.value = networkRequest

    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(feedPolltrigger) {
            getData(it)
        }
    }


    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {

        // hashMap is not set in this class, and the cast passes it through unchecked as a nullable
        // map.
        return baseRepository.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String, Any>?,
            input.multiPart
        )
    }

}
