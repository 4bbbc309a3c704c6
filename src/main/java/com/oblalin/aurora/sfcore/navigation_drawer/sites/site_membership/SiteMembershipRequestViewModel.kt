/*
 * Exposes two repository calls to the UI as state flows. Each method launches a coroutine in the
 * view model's scope on the IO dispatcher, collects the repository's flow and copies every emitted
 * Resource into its own MutableStateFlow. The membership flow starts as loading with true and the
 * approval flow with false, so before any call only membership data reads as loading.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class SiteMembershipRequestViewModel(
    private val siteMembershipRequestRepository: SiteMembershipRequestRepository = SiteMembershipRequestRepository()
) :
    ViewModel() {
    var membershipRequestResponse: MutableStateFlow<Resource<BaseResponse<PrivateSiteResult>>> =
        MutableStateFlow(Resource.Loading(true, ""))
    var requestApprovalResponse: MutableStateFlow<Resource<BaseResponse<Boolean>>> =
        MutableStateFlow(Resource.Loading(false, ""))

    // Failures of either request are reported through the membership request flow.
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        membershipRequestResponse.value = Resource.Error(null, e.message, e, null)
    }

    fun getRequestApprovalStatus(payLoadMap: Map<String, String>, data: String) =
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Resets to loading before each approval request, so an earlier result isn't shown
            // while the new one is pending.
            requestApprovalResponse.value = Resource.Loading(true, "")
            siteMembershipRequestRepository.getRequestApprovalStatus(payLoadMap, data)
                .collect {
                    requestApprovalResponse.value = it
                }
        }

    fun getSiteMembershipRequestData(mapRequestId: Map<String, String>) =
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // There is no loading reset here, so the flow keeps its last value until the
            // repository emits.
            siteMembershipRequestRepository.getSiteMembershipRequestData(mapRequestId)
                .collect {
                    membershipRequestResponse.value = it
                }
        }
}
