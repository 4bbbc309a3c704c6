/*
 * Wraps two REST calls on a site membership request as cold flows of Resource: one loads the
 * request and one posts an approval payload for it. A call runs only when its flow is collected.
 * The response passes through the base repository's parseResponse, and any exception is caught and
 * emitted as Resource.Error rather than thrown.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent
import com.oblalin.aurora.zeus.di.modules.NetworkModule
import com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject.ApproveRejectRequest
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.repository.KotlinBaseRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SiteMembershipRequestRepository : KotlinBaseRepository() {
    @Inject
    lateinit var restService: IRestApiService

    /**
     * Injection runs in init, so restService is set before any flow can be built.
     */
    init {
        DaggerNetworkComponent
            .builder()
            .networkModule(NetworkModule())
            .build()
            .inject(this)
    }

    suspend fun getRequestApprovalStatus
                (siteRequestId: String?,
                 payLoad: Map<String, String?>?)
    : Flow<Resource<BaseResponse<ApproveRejectRequest>>> =
        flow {
            // A null id fails the !! and a null payload fails the cast; both throw inside flow, so
            // catch turns them into Resource.Error.
            val response = restService.callRequestApprovalApi(siteRequestId!!, payLoad as Map<String, String>)
            emit(parseResponse(response))
        }.catch { exception ->
            emit(Resource.Error(null, exception.message, getThrowable(exception)))
        }

    suspend fun getSiteMembershipRequestData
                (siteRequestId: String?)
    :  Flow<Resource<BaseResponse<MembershipRequest>>> =
        flow {
            val response = restService.callMembershipRequestApi(siteRequestId!!)
            emit(parseResponse(response))
        }.catch { exception ->
            emit(Resource.Error(null, exception.message, getThrowable(exception)))
        }
}
