/*
 * Exposes one site membership request and the outcome of approving or rejecting it as two state
 * flows that the repository feeds. Each public method launches a coroutine on the IO dispatcher in
 * viewModelScope. It collects the repository's flow and writes every emitted Resource into its own
 * state, so observers see each loading, success or error value in turn.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject.ApproveRejectRequest
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SiteMembershipRequestViewModel(
        private val approveRejectSiteRepository: SiteMembershipRequestRepository = SiteMembershipRequestRepository()
) : ViewModel() {

    /**
     * Starts as Loading(true), so the UI shows loading before the first fetch returns.
     */
    var membershipRequestResponse: MutableStateFlow<Resource<BaseResponse<MembershipRequest>>> = MutableStateFlow(
            Resource.Loading(true,""))

    /**
     * Starts as Loading(false), meaning idle until an approve or reject call is made.
     */
    var requestApprovalResponse: MutableStateFlow<Resource<BaseResponse<ApproveRejectRequest>>> = MutableStateFlow(
        Resource.Loading(false,""))

    // Failures of either request are reported through the membership request state.
    private val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
        membershipRequestResponse.value = Resource.Error(null, error.message, error, null)
    }

    fun getRequestApprovalStatus(siteRequestId : String, payLoad: Map<String, String?>) = viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
        // Reset on every call so a previous approval result is not shown while the new request
        // runs.
        requestApprovalResponse.value = Resource.Loading(true,"")
        approveRejectSiteRepository.getRequestApprovalStatus(siteRequestId, payLoad).collect { requestApprovalResponse.value = it }
    }

    fun getSiteMembershipRequestData(siteRequestId : String) = viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
        // Unlike the approval call, this does not reset to loading, so the last value stays until
        // the repository emits.
        approveRejectSiteRepository.getSiteMembershipRequestData(siteRequestId)
                .collect { membershipRequestResponse.value = it }
    }
}
