/*
 * Requests a connection for a named app by posting a NetworkRequest into loadListInput. The view
 * observes the LiveData from fetchValueFromRepository, whose switchMap turns each posted request
 * into a ConnectAppRepository call. connectApp then fills the shared networkRequest with an empty
 * map and a JSON body and posts it.
 */
package com.oblalin.aurora.sfcore.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.repository.socialCamapign.ConnectAppRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.WeakHashMap

class ConnectAppViewModel : BaseViewModel {

    private val loadListInput = MutableLiveData<NetworkRequest>()

    /**
     * Every connectApp call reuses this one instance, overwriting its map and JSON before posting
     * it again.
     */
    private val networkRequest:NetworkRequest = NetworkRequest()

    constructor(baseRepository: BaseRepository) : super(baseRepository) {
    }

    fun connectApp(appName: String) {
        val hashMap = WeakHashMap<String, Any>()
        val json = "{\"appName\":\"$appName\"}"
        networkRequest.hashMap = hashMap
        networkRequest.setJson(json)
        loadListInput.value = networkRequest
    }

    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>?> {
        // Each call returns a new switchMap LiveData. While it is observed, every value posted to
        // loadListInput calls getData and swaps the source to that repository LiveData.
        return Transformations.switchMap(loadListInput) { input -> this.getData(input) }
    }

    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> {
        val mRepository: ConnectAppRepository = ConnectAppRepository.getInstance()!!
        return mRepository.fectchValueFromRepository(input.getJson(), input.getHashMap() as Map<String, Any>, input.getMultiPart())

    }


}
