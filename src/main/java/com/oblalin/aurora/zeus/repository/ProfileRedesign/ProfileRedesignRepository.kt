/*
 * Wraps the profile-screen REST calls in RxJava Observables. Each method enqueues a Retrofit call
 * on the inherited restInterface inside Observable.create, so every subscription sends a new
 * request. A usable body goes to onNext, and failures go to the inherited handleError or
 * handleResponseError. None of these methods call onComplete themselves. If restInterface is null,
 * the safe call skips the request and the Observable emits nothing.
 */
package com.oblalin.aurora.zeus.repository.ProfileRedesign

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfoResult
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldInfoResponse
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor leaves the companion's instance getter as the only way to get a
 * repository.
 */
class ProfileRedesignRepository private constructor() : BaseRepository() {
    internal var apiResponse: MutableLiveData<MergedUserInfoResult>? = null

    /**
     * The disposal check guards only onFailure; onResponse emits whether or not the subscriber has
     * been disposed.
     */
    fun getProfiledetail(id: String): Observable<SimpplrModel> = Observable.create { subscriber ->
        restInterface?.getProfileDetail(id)?.enqueue(object : Callback<UserInfo> {
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                if (!subscriber.isDisposed)
                    handleError(subscriber, t)
            }

            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                if (response.isSuccessful) {
                    val profileDetailModel: UserInfo? = response.body()
                    // A successful response with an empty body falls through both branches, so the
                    // subscriber gets no item and no error.
                    if (profileDetailModel != null) {
                        // The match ignores case, so "ERROR" also counts as a failure. Any other
                        // status emits the model, including null, because the nullable equals
                        // returns false when the receiver is null and the other value is not.
                        if (profileDetailModel.status.equals("error", true)) {
                            // A null server message is replaced by the fixed fallback text before
                            // being handed to handleError.
                            handleError(subscriber, profileDetailModel.message ?: "Genric")
                        } else {
                            subscriber.onNext(profileDetailModel)
                        }
                    }
                } else {
                    // The HTTP status code is passed as text; for example, a 404 reply becomes
                    // "404".
                    handleResponseError(subscriber, "" + response.code())
                }
            }
        })
    }

    fun getPublishedContent(requestModel: RequestModel): Observable<SimpplrModel> = Observable.create { subscriber ->
        restInterface?.getContentList(requestModel)?.enqueue(object : Callback<com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing> {
            // This onFailure has no isDisposed check, so handleError runs even after the
            // subscriber is gone.
            override fun onFailure(call: Call<com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing>, t: Throwable) {
                handleError(subscriber, t)
            }

            override fun onResponse(call: Call<com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing>, response: Response<com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing>) {
                response.let { it1 ->
                    if (it1.isSuccessful) {
                        val detailResponse: com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing? = it1.body()
                        // As with the profile detail call, a null body emits nothing.
                        detailResponse?.let {
                            if (detailResponse.status.equals("error", true)) {
                                handleError(subscriber, detailResponse.message ?: "Genric")
                            } else {
                                subscriber.onNext(detailResponse)
                            }
                        }
                    } else {
                        handleResponseError(subscriber, "${it1.code()}")
                    }
                }
            }
        })
    }


  fun getCustomFieldData(): Observable<SimpplrModel> = Observable.create { subscriber ->
      restInterface?.getCustomFieldData()?.enqueue(object: Callback<CustomFieldInfoResponse>{
          override fun onFailure(call: Call<CustomFieldInfoResponse>, t: Throwable) {
              if (!subscriber.isDisposed){
                  handleError(subscriber, t!!)
              }
          }

          override fun onResponse(call: Call<CustomFieldInfoResponse>, response: Response<CustomFieldInfoResponse>) {
              if (response!!.isSuccessful()){
                  val customFieldResponse = response.body()
                  if (customFieldResponse != null){
                      // Success here needs the status string to be exactly "200". Any other value,
                      // such as "ok" or null, goes to the error branch with the server message.
                      if (customFieldResponse.status == "200"){
                          subscriber.onNext(customFieldResponse)
                      }else{
                          handleError(subscriber, customFieldResponse.message ?: "Genric")
                      }
                  }
              }else{
                  handleResponseError(subscriber, "" + response.code())
              }
          }

      })

    }

    /**
     * This method follows the same flow as getCustomFieldData, but the endorsement model's status
     * is compared as a number.
     */
    fun getProfileExpertise(id: String): Observable<SimpplrModel> = Observable.create { subscriber ->
        restInterface?.getProfileExpertise(id)?.enqueue(object: Callback<UserEndrosement>{
            override fun onFailure(call: Call<UserEndrosement>, t: Throwable) {
                if (!subscriber.isDisposed){
                    handleError(subscriber, t!!)
                }
            }

            override fun onResponse(call: Call<UserEndrosement>, response: Response<UserEndrosement>) {
                if (response!!.isSuccessful){
                    val customFieldResponse = response.body()
                    if (customFieldResponse != null){
                        // Only a numeric status of 200 emits the endorsement data; every other
                        // value is reported through handleError.
                        if (customFieldResponse.status == 200){
                            subscriber.onNext(customFieldResponse)
                        }else{
                            handleError(subscriber, customFieldResponse.message ?: "Genric")
                        }
                    }
                }else{
                    handleResponseError(subscriber, "" + response.code())
                }
            }

        })
    }

    fun getOrgChart(requestModel: RequestModel): Observable<SimpplrModel> = Observable.create { subscriber ->
        restInterface?.getOrgChartData(requestModel)?.enqueue(object : Callback<OrgChart> {
            override fun onFailure(call: Call<OrgChart>, t: Throwable) {
                if (!subscriber.isDisposed)
                handleError(subscriber, t!!)
            }

            override fun onResponse(call: Call<OrgChart>, response: Response<OrgChart>) {
                if (response.isSuccessful) {
                    // This local shadows the response parameter inside the if block, so the rest
                    // of the block reads the body. The else branch still sees the original
                    // Response for its code() call.
                    val response = response.body()
                    if (response != null) {
                        // Success is judged by a numeric status of 200, as in getProfileExpertise.
                        if (response.status == 200){
                            subscriber.onNext(response)
                        }else{
                            handleError(subscriber, response.message ?: "Genric")
                        }
                    }
                } else {
                    handleResponseError(subscriber, "" + response.code())
                }
            }
        })
    }

    companion object{
        /**
         * Holds the shared instance and stays null until the instance getter is first read.
         */
        var profileRepository: ProfileRedesignRepository? = null
        val instance: ProfileRedesignRepository
            get() {
                // The repository is created on first access and reused on every later read.
                if (profileRepository == null) {
                    profileRepository = ProfileRedesignRepository()
                }
                return profileRepository!!
            }
    }

}
