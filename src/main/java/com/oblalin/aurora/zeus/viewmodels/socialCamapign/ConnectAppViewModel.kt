/*
 * Turns a connect-app call into a NetworkRequest and pushes it through a LiveData input. Each push
 * is mapped to the LiveData that ConnectAppRepository returns. The result only arrives while the
 * LiveData from fetchValueFromRepository is observed.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.ConnectAppRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import java.util.WeakHashMap

class ConnectAppViewModel (baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    /**
     * One request object is reused. Each connectApp call overwrites its map and json and sets the
     * same object again, which still notifies switchMap because setValue always dispatches.
     */
    private val networkRequest = NetworkRequest()

    fun connectApp(appName:String,pos:Long) {
        val map = WeakHashMap<String, String>()
        map["appName"] = appName
        map["state"] = pos.toString()
        networkRequest.hashMap = map
        networkRequest.json = null
        // setValue must run on the main thread.
        loadListInput.value = networkRequest

    }


    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        // Each call builds a new switchMap LiveData. A new input drops the previous repository
        // LiveData.
        return Transformations.switchMap(loadListInput) {
            getData(it)
        }
    }


    /**
     * Throws NullPointerException when getInstance returns null, and the map cast is unchecked.
     */
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> =
        ConnectAppRepository.getInstance()!!.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String?, Any>?,
            input.multiPart
        ) as LiveData<NetworkResponse<*>>}
