/*
 * Singleton repository that requests a LinkedIn access token for the given id. Each call returns a
 * new LiveData, which LinkedinAccessTokenCallback fills through this repository's apiResponse
 * field. The options argument is not used.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody

class LinkedinAccessTokengetRepository private constructor() : BaseRepository() {

    /**
     * Replaced on every fetch. The callback looks it up only when a result arrives, so overlapping
     * fetches all report to the most recent LiveData.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(
        userId: String,
        hashMap: Map<String, Any>,
        options: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        apiResponse = MutableLiveData()
        restInterface.getLinkedinAccessToken(userId).enqueue(LinkedinAccessTokenCallback(hashMap,this))
        return apiResponse as MutableLiveData<NetworkResponse<*>>
    }
    companion object {
        var homeRepository: LinkedinAccessTokengetRepository? = null

        /**
         * Creates the instance at most once, under the class lock, and returns it on every later
         * call.
         */
        fun getInstance(): LinkedinAccessTokengetRepository? {
            if (homeRepository == null) {
                synchronized(LinkedinAccessTokengetRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = LinkedinAccessTokengetRepository()
                    }
                }
            }
            return homeRepository
        }
    }
}
