/*
 * Wraps the splash screen's network calls in cold flows that each emit a single Resource: Success
 * when the call returns a usable body, Error otherwise. Every request goes through the injected
 * restService except the update check, which builds its own Retrofit client from a base URL. Org
 * info and user details can also be saved through LoginUtil before they are emitted, but only when
 * both isFromSplash and isNeedToSave are true. Exceptions thrown by a call are caught inside the
 * flow and turned into Error, so collectors need no catch of their own.
 */
package com.oblalin.aurora.zeus.splash.repo

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent
import com.oblalin.aurora.zeus.di.modules.NetworkModule
import com.oblalin.aurora.zeus.loginflow.utils.LoginUtil
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.BasicOrgInfo.Result
import com.oblalin.aurora.sfcore.Model.Profile.User
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.repository.KotlinBaseRepository
import com.oblalin.aurora.zeus.update.model.AppUpdateModel
import com.oblalin.aurora.zeus.utils.NetworkUtils

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

class SyncUpdateDataRepository: KotlinBaseRepository() {

    /**
     * Filled in by the Dagger injection in init; because it is lateinit, reading it before
     * injection would throw.
     */
    @Inject
    lateinit var restService: IRestApiService

    init {
        // Runs on construction, so restService is set before any of the flow builders below can
        // use it.
        DaggerNetworkComponent.builder().networkModule(NetworkModule()).build()
            .inject(this)
    }

    //region Saving data to database
    private fun saveOrgInfoDataToDatabase(data: Result?) {
        // A null org result is skipped silently, so a Success without a result leaves the stored
        // data untouched.
        if (data != null) {
            LoginUtil.saveZeusData(data)
        }
    }

    private fun saveUserInfoDataToDatabase(data: UserDetails?) {
        if (data != null) {
            LoginUtil.saveUserData(data)
        }
    }
    //endregion

    //Splash
    //region App Update check
    fun checkForAppUpdate(map: HashMap<String, Any>, header: String): Flow<Resource<AppUpdateModel>> {

        // Production builds query the production update endpoint, all others use staging
        val baseUrl = if ("com.example.production" == "com.oblalin.aurora") {
            "https://api.vendor.example/mobile/"
        } else {
            "https://staging.api.vendor.example/mobile/"
        }

        // Uses a client built per call from baseUrl instead of restService, so this one request
        // does not go through the injected network setup.
        val appUpdateRestInterface : IRestApiService = NetworkUtils.getRetrofitClient(com.oblalin.aurora.commons.utils.ServerSetting.url(baseUrl))
        // Cold flow: the request is sent only when the flow is collected, and again on every new
        // collection.
        return flow {
            try{
                val response = appUpdateRestInterface.checkForAppUpdate(map, header)
                val resBody = response.body()
                // Requires both a 2xx status and a non-null body; a 2xx with no body falls to the
                // Error branch, where handleError turns the response into the throwable.
                if(response.isSuccessful && resBody != null){
                    emit(Resource.Success(resBody, null))

                } else {
                    emit( Resource.Error(null, message = "error", throwable = handleError(response)))
                }
            } catch(e: Exception){
                emit(Resource.Error(null, message = "error", throwable = getThrowable(e)))
            }
        }
    }


    //endregion

    //Splash
    //region Download CSS and JS files from Server
    fun downloadCSSAndJSFromServer(fileImageUrl: String): Flow<Resource<ResponseBody>> {
        // Same single-emission pattern as downloadSplashImage; the full fileImageUrl is handed to
        // downloadFileWithDynamicUrlSync as it is.
        return flow {
            try {
                val response = restService.downloadFileWithDynamicUrlSync(fileImageUrl)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null) {
                    emit(Resource.Success(resBody, null))
                } else {
                    emit(Resource.Error(null, message = "error", throwable = handleError(response)))
                }
            } catch (e: Exception) {
                emit(Resource.Error(null, message = "error", throwable = getThrowable(e)))
            }
        }
    }
    //endregion

    //Splash
    //region Download Splash Image
    fun downloadSplashImage(fileImageUrl: String): Flow<Resource<ResponseBody>> {
        return flow {
            try {
                val response = restService.downloadFileWithDynamicUrlSync(fileImageUrl)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null) {
                    emit(Resource.Success(resBody, null))
                } else {
                    emit(Resource.Error(null, message = "error", throwable = handleError(response)))
                }
            } catch (e: Exception) {
                emit(Resource.Error(null, message = "error", throwable = getThrowable(e)))
            }
        }
    }
    //endregion

    //Splash
    //region Org Info api call from server

    fun getOrgInfoFromServer(
        isFromSplash: Boolean = false,
        isNeedToSave: Boolean = false
    ): Flow<Resource<BaseResponse<Result>>>{
        return flow {
            try {

                // Saving happens only when both flags are true; for example, isFromSplash = true
                // with isNeedToSave = false emits the parsed response without storing it.
                if(isFromSplash && isNeedToSave) {
                    val response =  parseResponse(restService.getOrganisationInfo())
                    when(response){
                        is Resource.Success -> {
                            // Stored before emit, so a collector reacting to Success can already
                            // read the saved org info.
                            saveOrgInfoDataToDatabase(response.data?.result)
                        }
                        else -> {}
                    }
                    emit(response)
                }else{
                    emit(parseResponse(restService.getOrganisationInfo()))
                }

            } catch (e: Exception) {
                emit(Resource.Error(null, message = "error", throwable = getThrowable(e)))
            }
        }
    }

    //splash
    // region User details from server
    fun getUserDetails(
        isFromSplash: Boolean = false,
        isNeedToSave: Boolean = false
    ): Flow<Resource<UserDetails>> {
        return flow {
            try {
                // Unlike org info, the response is parsed with parseResponseWithoutStatus, and on
                // success the whole UserDetails object is saved rather than a nested result.
                if(isFromSplash && isNeedToSave) {
                    val response =  parseResponseWithoutStatus(restService.getUserDetails())
                    when(response){
                        is Resource.Success -> {
                            saveUserInfoDataToDatabase(response.data)
                        }
                        else -> {}
                    }
                    emit(response)
                }else{
                    emit(parseResponseWithoutStatus(restService.getUserDetails()))
                }

            } catch (e: Exception) {
                // Unlike the other calls, the Error message carries the exception's own message,
                // which may be null.
                emit(Resource.Error(null, message = e.message, throwable = getThrowable(e)))
            }
        }
    }

    fun sendFCMTokenToServer(requestModel: RequestModel): Flow<Resource<User>> {
        return flow {
            try {
                // The RequestModel is sent as given, and on success the reply body is emitted as a
                // User.
                val response = restService.sendFCMToken(requestModel)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null) {
                    emit(Resource.Success(resBody, null))
                } else {
                    emit(Resource.Error(null, message = "error", throwable = handleError(response)))
                }
            } catch (e: Exception) {
                emit(Resource.Error(null, message = "error", throwable = getThrowable(e)))
            }
        }
    }


}
