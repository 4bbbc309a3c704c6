/*
 * Singleton repository that starts the save-connected-app-token request for a given id. Each call
 * returns a new LiveData, which SaveTokenAppCallback fills once the request finishes or fails. The
 * options argument is not used.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody

class SaveTokenAppRepository private constructor():BaseRepository(){
    /**
     * Reassigned on each fetch. SaveTokenAppCallback keeps the LiveData this field holds when the
     * call is made.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(
        userId: String,
        hashMap: Map<String, Any>,
        options: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // Must run before the callback is constructed on the next line. The callback copies this
        // field in its initializer and dereferences it with !!, so a null value would throw when
        // the result arrives.
        apiResponse = MutableLiveData()
        restInterface.saveConnectedAppToken(userId).enqueue(SaveTokenAppCallback(hashMap,this))
        return apiResponse as MutableLiveData<NetworkResponse<*>>
    }
    companion object {
        var homeRepository: SaveTokenAppRepository? = null

        /**
         * Creates the instance at most once, under the class lock, and returns it on every later
         * call.
         */
        fun getInstance(): SaveTokenAppRepository? {
            if (homeRepository == null) {
                synchronized(SaveTokenAppRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = SaveTokenAppRepository()
                    }
                }
            }
            return homeRepository
        }
    }
}
