/*
 * Loads the about-me data. alterData posts a NetworkRequest whose fresh map holds only the key
 * aboutme. The LiveData returned by fetchValueFromRepository reruns the repository call for each
 * request posted this way.
 */
package com.oblalin.aurora.zeus.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository

import java.util.WeakHashMap

class AlertViewModel(var baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    private val loadListInput = MutableLiveData<NetworkRequest>()
    val networkRequest = NetworkRequest()


    fun alterData() {
        val hashMap = WeakHashMap<Any, Any>()
        networkRequest.setHashMap(hashMap)
        networkRequest.getHashMap().put("aboutme", "")
        loadListInput.value = networkRequest
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        // Emits nothing until alterData sets loadListInput, and each new request drops the
        // previous repository LiveData. Each call builds a new chain, so callers should keep one
        // result and observe it.
        return Transformations.switchMap<NetworkRequest, NetworkResponse<*>>(loadListInput) {
            baseRepository.fectchValueFromRepository(it.json, it.hashMap as Map<String, Any>?, it.multiPart)
        }


    }
}
