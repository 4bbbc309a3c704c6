/*
 * Fetches login data through the injected REST service, wrapping each call in a cold Flow that
 * makes the request and emits one value only when collected. The refresh-token and user-details
 * calls turn responses into Resource values and map any thrown exception to Resource.Error, so
 * collectors see failures as data.
 */
package com.oblalin.aurora.zeus.loginflow.login

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent
import com.oblalin.aurora.zeus.di.modules.NetworkModule
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse
import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.repository.KotlinBaseRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

open class LoginRepository : KotlinBaseRepository() {
    @Inject
    lateinit var restService: IRestApiService

    /**
     * Injection runs in init so restService is set before any flow built below is collected.
     */
    init {
        DaggerNetworkComponent.builder()
            .networkModule(NetworkModule())
            .build()
            .inject(this)
    }

    suspend fun getRefreshToken(requestModel: RequestModel) =
        flow {
            emit(parseResponseWithoutStatus(restService.getRefreshTokenAtLogin(requestModel)))
        }.catch { emit(Resource.Error(null, it.message, getThrowable(it))) }

    fun getUserDetails() =
        flow {
            emit(parseResponseWithoutStatus(restService.getUserDetails()))
        }.catch { exception -> emit(Resource.Error(null, exception.message, getThrowable(exception))) }

    /**
     * Emits the raw service response with no catch, so any failure reaches the collector as an
     * exception.
     */
    fun sendAppInstallLog(url: String, payload: Map<String, String>) = flow {
        emit(
            restService.sendAppInstallLog(
                url,
                payload
            )
        )
    }
}
