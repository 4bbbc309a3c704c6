/*
 * Wraps two REST calls on membership requests in cold flows that each emit one Resource, either
 * the parsed response or an error.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SiteMembershipRequestRepository : KotlinBaseRepository() {
      suspend fun getSiteMembershipRequestData(mapRequestId: Map<String, String>): Flow<Resource<BaseResponse<PrivateSiteResult>>> {
            // Nothing runs until the flow is collected, and each collect repeats the call.
            return flow {
                  // A failure in the call or in parseResponse is caught and emitted as
                  // Resource.Error with null data; exceptions thrown by the collector are not
                  // caught here.
                  emit(parseResponse(restService.callMembershipRequestApi(mapRequestId)))
            }.catch { e -> emit(Resource.Error(null, e.message, getThrowable(e))) }
      }
      suspend fun getRequestApprovalStatus(payLoadMap: Map<String, String>, data: String): Flow<Resource<BaseResponse<Boolean>>> {
            return flow {
                  emit(parseResponse(restService.callRequestApprovalApi(payLoadMap,data)))
            }.catch { e -> emit(Resource.Error(null, e.message, getThrowable(e))) }
      }

}
