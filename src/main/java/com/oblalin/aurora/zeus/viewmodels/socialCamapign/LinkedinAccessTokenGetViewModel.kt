/*
 * Requests a LinkedIn access token through LinkedinAccessTokengetRepository.
 * getLinkedinAccessToken puts the full token URL into the request's json field and pushes the
 * request into a LiveData input. The LiveData from fetchValueFromRepository maps each push to the
 * repository's result and only delivers while it is observed.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.repository.socialCamapign.LinkedinAccessTokengetRepository
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import java.util.WeakHashMap

class LinkedinAccessTokenGetViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    private val loadListInput = MutableLiveData<NetworkRequest>()
    private val networkRequest = NetworkRequest()


    /**
     * Each call builds a new switchMap LiveData. A new input drops the previous repository
     * LiveData.
     */
    fun fetchValueFromRepository(): LiveData<NetworkResponse<*>> {
        return Transformations.switchMap(loadListInput) {
            getData(it)
        }
    }

    /**
     * Throws NullPointerException when getInstance returns null, and the map cast is unchecked.
     */
    fun getData(input: NetworkRequest): LiveData<NetworkResponse<*>> =
        LinkedinAccessTokengetRepository.getInstance()!!.fectchValueFromRepository(
            input.json,
            input.hashMap as Map<String?, Any>?,
            input.multiPart
        ) as LiveData<NetworkResponse<*>>


    fun getLinkedinAccessToken(clientId: String, clientSecret: String, redirectUrl: String, code: String) {
        val map = WeakHashMap<String, String>()
        // The code, client id, client secret and redirect URL are inserted as given, with
        // grant_type fixed to authorization_code.
        val linkedinEditUrl=
            "code=$code&grant_type=authorization_code&client_id=$clientId&client_secret=$clientSecret&redirect_uri=$redirectUrl"
        // The map stays empty, and the URL travels in json instead.
        networkRequest.hashMap = map
        networkRequest.json = AppConstants.linkedinAccesstokenUrl + linkedinEditUrl
        loadListInput.value = networkRequest
    }
}
