/*
 * Starts the followUnFollowData request from hashMap and returns a fresh LiveData that
 * ProfileFollowCallback fills when the call ends. instance hands out one shared repository, which
 * it creates on first use.
 */
package com.oblalin.aurora.zeus.repository.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.MyUtility
import okhttp3.MultipartBody
import java.util.WeakHashMap

class ProfileFollowRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    /**
     * hashMap is passed twice: once as given, and once through MyUtility.getJson after a cast to
     * WeakHashMap. A map of any other type throws ClassCastException there, while a null map
     * passes the cast.
     */
    override fun fectchValueFromRepository(
        accessToken: String?, hashMap: Map<String, Any>?, imagePart: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // Each call replaces apiResponse; the callback keeps the holder of its own call.
        apiResponse = MutableLiveData<NetworkResponse<*>>()

        (restInterface.followUnFollowData(hashMap,MyUtility.getJson(hashMap as WeakHashMap<Any, Any>?))
            .enqueue(ProfileFollowCallback(hashMap, this)))

        return apiResponse!!
    }


    companion object {

        /**
         * This field is public and mutable, so setting it to null makes the next read of instance
         * build a new repository.
         */
        var profileRepository: ProfileFollowRepository? = null

        // Stores an instance on first use and hands out that one
        val instance: ProfileFollowRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileFollowRepository()
                }
                return profileRepository!!
            }
    }
}
