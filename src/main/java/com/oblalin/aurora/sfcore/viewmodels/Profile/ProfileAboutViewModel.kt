/*
 * Sends a profile "about me" text to the server through the repository given to the constructor.
 * setProfileAboutData puts the text and the stored people id into the shared request object and
 * posts it to loadListInput. The switchMap in fetchValueFromRepository turns each post into a
 * repository call, so nothing is sent until the LiveData it returns is observed.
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

import java.util.WeakHashMap

class ProfileAboutViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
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



    /**
     * The request goes out through setValue, so this must run on the main thread.
     */
    fun setProfileAboutData(text: String) {
        val hashMap = WeakHashMap<String, String>()
        hashMap["aboutMe"] = text
        hashMap["peopleId"] = SharedPreferencesManager.getPeopleId()
        networkRequest.hashMap = hashMap
        loadListInput.value = networkRequest
    }
}
