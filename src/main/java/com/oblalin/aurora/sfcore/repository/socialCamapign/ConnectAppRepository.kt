/*
 * Singleton repository that starts the connect-app request for a user id. Each call returns a new
 * LiveData, which ConnectAppCallback fills once the request finishes or fails. The options
 * argument is not used.
 */
package com.oblalin.aurora.sfcore.repository.socialCamapign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import okhttp3.MultipartBody

class ConnectAppRepository private constructor() : BaseRepository(){
    /**
     * Reassigned on each fetch. ConnectAppCallback keeps the LiveData this field holds when the
     * call is made.
     */
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(
        userId: String,
        hashMap: Map<String, Any>,
        options: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {

        // Must come before the callback is constructed on the next line. The callback copies this
        // field in its initializer, so reversing the order would bind it to the previous LiveData
        // or to null.
        apiResponse = MutableLiveData<NetworkResponse<*>>()
        restInterface.connectAppApi(userId).enqueue(ConnectAppCallback(hashMap,this))

        return apiResponse as MutableLiveData<NetworkResponse<*>>
    }
    companion object {
        var homeRepository: ConnectAppRepository? = null

        /**
         * Creates the instance at most once, under the class lock, and returns it on every later
         * call.
         */
        fun getInstance(): ConnectAppRepository? {
            if (homeRepository == null) {
                synchronized(ConnectAppRepository::class.java) {
                    if (homeRepository == null) {
                        homeRepository = ConnectAppRepository()
                    }
                }
            }
            return homeRepository
        }
    }
}
