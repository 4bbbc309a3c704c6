package com.oblalin.aurora.zeus.repository.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody

/**
 * Sends the about-me update and returns its outcome as LiveData. accessToken and imagePart are not
 * used.
 */
class ProfileAboutRepository private constructor()
    : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(
        accessToken: String?, hashMap: Map<String, Any>?, imagePart: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // Each call replaces apiResponse; the callback keeps the holder of its own call.
        apiResponse = MutableLiveData<NetworkResponse<*>>()
        (restInterface.updateAboutMe(hashMap)
            .enqueue(ProfileAboutCallback(hashMap, this)))

        return apiResponse!!
    }


    companion object {

        var profileRepository: ProfileAboutRepository? = null

        // Stores an instance on first use and hands out that one
        val instance: ProfileAboutRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileAboutRepository()
                }
                return profileRepository!!
            }
    }
}
