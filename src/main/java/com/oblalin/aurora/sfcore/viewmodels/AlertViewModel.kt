/*
 * Builds a request whose parameter map holds only an empty aboutMe entry, and exposes the
 * repository's response as LiveData that reruns the repository call whenever alterData posts that
 * request.
 */
package com.oblalin.aurora.sfcore.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import java.util.WeakHashMap

class AlertViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    var baseRepository: BaseRepository = baseRepository
    private val loadListInput = MutableLiveData<NetworkRequest>()
    val networkRequest = NetworkRequest()

    fun alterData()
    {
        val hProp = WeakHashMap<String, Any>()
        networkRequest.hashMap = hProp
        networkRequest.hashMap["aboutMe"] = ""
        loadListInput.value = networkRequest
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        // switchMap drops the previous repository LiveData and follows the new one on each posted
        // request; the setValue in alterData must run on the main thread.
        return Transformations.switchMap(loadListInput) {
            baseRepository.fectchValueFromRepository(it.json,it.hashMap as Map<String, Any>?,it.multiPart)
        }
    }

}
