/*
 * Sends profile-about edits (about text, timezone, names and language) through the injected
 * repository and exposes the response as LiveData. setProfileAboutData stores the form params on
 * the reused networkRequest and posts it. fetchValueFromRepository passes each posted request
 * straight to that repository, without choosing by request type.
 */
package com.oblalin.aurora.zeus.viewmodels.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

import java.util.WeakHashMap

class ProfileAboutViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {


    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()

    /**
     * The repository gets whatever json and multiPart the shared request already holds, because
     * setProfileAboutData replaces only hashMap.
     */
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) { input ->
            baseRepository.fectchValueFromRepository(
                input.json,
                input.hashMap as Map<String, Any>?,
                input.multiPart
            )
        }
    }


    fun setProfileAboutData(
        text: String,
        timeZoneId: String,
        firstName: String,
        lastName: String,
        supportedLanguageId: String
    ) {
        val formParams: WeakHashMap<String, Any?> = WeakHashMap()

        formParams["about"] = text
        formParams["timezone"] = timeZoneId
        formParams["firstName"] = firstName
        formParams["lastName"] = lastName
        formParams["supportedLanguageId"] = supportedLanguageId


        networkRequest.hashMap = formParams
        // Must run on the main thread; setting the same instance again still triggers the
        // switchMap.
        loadListInput.value = networkRequest
    }


}
