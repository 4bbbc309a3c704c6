/*
 * Builds a merged profile for one user in two stages and delivers it through LiveData. First the
 * user-info call is enqueued with the JSON found in params under userInfoJson. If that call
 * succeeds with a status other than "error", its peopleId and sfUserId are used to build the
 * requests for endorsements, newest published content and the org chart. Those three run in
 * parallel through RxJava Single.zip and are combined with the stored user info into one
 * MergedUserInfoResult. A failure at either stage posts a MergedUserInfoResult with status
 * "error", and the LiveData is returned before either stage completes.
 */
package com.oblalin.aurora.sfcore.repository.ProfileRedesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.sfcore.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

class ProfileRedesignRepository private constructor() : BaseRepository() {

    /**
     * Holds the LiveData of the latest call. Each call replaces it.
     */
    internal var apiResponse: MutableLiveData<MergedUserInfoResult>? = null

    override fun fectchValueFromRepository(url: String?, params: Map<String, Any>?, file: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        //set the extensions
        //hit the api
        val liveData = MutableLiveData<MergedUserInfoResult>()
        apiResponse = liveData

        // Captured by the callbacks: it is set from the first response and read later inside the
        // zip combiner, so the merged result includes the user info.
        var userInfoResult : UserInfo? = null
        // Query map for the endorsements call, filled with peopleId and sfUserId once the user
        // info arrives.
        val otherInfoParams = WeakHashMap<String, Any>()
        // params must not be null, or !! throws before the request is made.
        val userinfo_api = restInterface.getUserInfoNewApi(params!!["userInfoJson"] as String? )

        userinfo_api.enqueue(object : Callback<UserInfo> {
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                // This is the only error path that keeps the converted throwable; the later error
                // paths set only status.
                var mergedUserInfoResult = MergedUserInfoResult()
                mergedUserInfoResult.status = "error"
                mergedUserInfoResult.throwable = getThrowable(t)
                liveData.setValue(mergedUserInfoResult)
            }

            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                // Assigned before the checks below, but it is read only by the combiner, which
                // runs only after this body has passed them.
                userInfoResult = response.body()

                // A non-successful status posts an error result.
                if (response.isSuccessful && response.errorBody() == null) {
                    val userinfo = response.body()
                    // A body whose own status field is "error" is treated like an HTTP failure.
                    if (userinfo != null && userinfo.status!="error") {
                        val peopleId = userinfo.getResult().getPeopleId()
                        val sfUserId = userinfo.getResult().getSfUserId()
                        otherInfoParams["peopleId"] = peopleId
                        otherInfoParams["sfUserId"] = sfUserId

                        // For peopleId p1 and sfUserId s1 this yields a JSON body asking for the
                        // 16 newest items by that author with status published, sorted by
                        // publishedNewest and with the total included. The ids are inserted as raw
                        // text.
                        val contentParams = "{\"includeTotal\":true,\"peopleId\":\"" + peopleId + "\",\"sortBy\":\"publishedNewest\",\"filter\":\"author\",\"status\":\"published\",\"sfUserId\":\"" + sfUserId + "\",\"size\":16}"
                        // Requests the person's parent and children but not the grandparent.
                        val orgChartParams = "{\"peopleId\":\"" + peopleId + "\",\"includeParent\":true,\"includeGrandparent\":false,\"includeChildren\":true}"

                        // These three calls return Singles, so nothing is sent until the zipped
                        // Single is subscribed below.
                        val userEndorsmentsApi = restInterface.getUserEndorsmentsApi(otherInfoParams)
                        val userOrgChartApi = restInterface.getPeopleOrgChart(orgChartParams)
                        val userPreviouslyContentApi = restInterface.getUserAllContentsApi(contentParams)

                        // Merge the endorsements, published content and org chart into one result
                        val apis = Single.zip(
                                userEndorsmentsApi.subscribeOn(Schedulers.io()),
                                userPreviouslyContentApi.subscribeOn(Schedulers.io()),
                                userOrgChartApi.subscribeOn(Schedulers.io()),object : Function3<UserEndrosement, ContentListing, OrgChart, MergedUserInfoResult> {

                                    // Runs only when all three Singles succeed, since zip emits
                                    // once with one value from each.
                                    @Throws(Exception::class)
                                    override fun apply(endrosements: UserEndrosement, contentListing: ContentListing, orgChart: OrgChart): MergedUserInfoResult {
                                        var mInfoResult = MergedUserInfoResult()
                                        mInfoResult.userInfoResult = userInfoResult
                                        mInfoResult.contentResult = contentListing
                                        mInfoResult.orgChartResult = orgChart
                                        mInfoResult.userEndrosementResult = endrosements
                                        return mInfoResult
                                    }


                                }

                        )

                        // Each source already has subscribeOn(io), which decides where its request
                        // runs. observeOn puts the observer on the main thread, where
                        // LiveData.setValue must be called.
                        apis.subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : DisposableSingleObserver<MergedUserInfoResult>() {
                                    // If any of the three calls fails, zip ends with that error
                                    // and the other results are dropped. The posted result has no
                                    // throwable.
                                    override fun onError(e: Throwable) {
                                        val mergedUserInfoResult = MergedUserInfoResult()
                                        mergedUserInfoResult.status = "error"
                                        liveData.setValue(mergedUserInfoResult)
                                    }

                                    override fun onSuccess(stuff: MergedUserInfoResult) {
                                        liveData.setValue(stuff)
                                    }


                                })



                    }  else {
                        val mergedUserInfoResult = MergedUserInfoResult()
                        mergedUserInfoResult.status = "error"
                        liveData.setValue(mergedUserInfoResult)
                    }
                } else {
                    val mergedUserInfoResult = MergedUserInfoResult()
                    mergedUserInfoResult.status = "error"
                    liveData.setValue(mergedUserInfoResult)
                }
            }


        })
        // The LiveData holds MergedUserInfoResult values. The cast only matches the base
        // signature, so observers must cast each value back to MergedUserInfoResult.
        return liveData as LiveData<NetworkResponse<*>>


    }

    companion object {
        var profileRepository : ProfileRedesignRepository? = null
        val instance: ProfileRedesignRepository
            get() {
                // Created on first access and reused afterwards.
                if (profileRepository == null) {
                    profileRepository = ProfileRedesignRepository()
                }
                return profileRepository!!
            }
    }

}
