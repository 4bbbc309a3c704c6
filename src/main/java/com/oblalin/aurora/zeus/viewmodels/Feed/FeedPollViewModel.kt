/*
 * Sends a poll vote through the repository and exposes the reply as LiveData. castVote serializes
 * the choice into the one shared NetworkRequest and pushes it into a trigger. Once a LiveData from
 * fetchValueFromRepository is observed, it reacts to each push by calling getData, which hands the
 * request to BaseRepository.
 */
package com.oblalin.aurora.zeus.viewmodels.Feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.GsonBuilder

import com.oblalin.aurora.zeus.model.FeedPollRequestModel
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

class FeedPollViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository)
{
    private val feedPolltrigger = MutableLiveData<NetworkRequest>()
    /**
     * The same request object is reused for every vote; castVote changes only its json field.
     */
    private val networkRequest = NetworkRequest()

    fun castVote(feedElementId: String, selectedChoiceID: String) {
        val feedPollRequestModel = FeedPollRequestModel(null, feedElementId, selectedChoiceID)
        // serializeNulls keeps the null first field as an explicit JSON null instead of dropping
        // it.
        val gson = GsonBuilder().serializeNulls().create()
        val json = gson.toJson(feedPollRequestModel)
        networkRequest.json = json
        feedPolltrigger.value = networkRequest
    }
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {

        // switchMap follows only the newest repository LiveData. Because the trigger keeps its
        // last value, an observer attached after castVote still gets that vote's response.
        var fetchValueFromRepository = Transformations.switchMap(feedPolltrigger){ input->
            getData(input)
        }
        return fetchValueFromRepository
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {

        var fetchValueFromRepository = baseRepository.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String, Any>?,
            input.multiPart
        )
        return fetchValueFromRepository
    }
}
