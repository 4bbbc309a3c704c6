/*
 * Sends the favoritePeople request for one person and returns a fresh LiveData that
 * ProfileFavoriteCallback fills when the call ends. The person id comes from the "peopleId" entry
 * in hashMap, and the request body's isChecked flag comes from the "action" entry.
 */
package com.oblalin.aurora.zeus.repository.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.repository.BaseRepository
import okhttp3.MultipartBody

class ProfileFavoriteRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null

    override fun fectchValueFromRepository(
        accessToken: String?, hashMap: Map<String, Any>?, imagePart: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // Each call replaces apiResponse, but the callback copies the holder that is current when
        // it is built, so overlapping calls each keep their own.
        apiResponse = MutableLiveData<NetworkResponse<*>>()
        val requestModel = RequestModel()

        // hashMap must be non-null and hold Strings under "action" and "peopleId", or a cast
        // throws. Only an exact "favorite" gives true, so "Favorite" and "unfavorite" both give
        // false.
        if ((hashMap!!.get("action") as String).equals("favorite")) {
            requestModel.isChecked = true
        } else {
            requestModel.isChecked = false
        }

        (restInterface.favoritePeople(hashMap["peopleId"] as String, requestModel)
            .enqueue(ProfileFavoriteCallback(hashMap, this)))

        return apiResponse!!
    }


    companion object {

        var profileRepository: ProfileFavoriteRepository? = null

        // Stores an instance on first use and hands out that one
        val instance: ProfileFavoriteRepository
            get() {
                if (profileRepository == null) {
                    profileRepository = ProfileFavoriteRepository()
                }
                return profileRepository!!
            }
    }
}
