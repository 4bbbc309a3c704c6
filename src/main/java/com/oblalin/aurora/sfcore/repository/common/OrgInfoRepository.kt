/*
 * Fetches organisation info with a request that takes no arguments and emits it as a BaseResponse
 * inside a Resource.
 */
package com.oblalin.aurora.sfcore.repository.common

import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OrgInfoRepository : KotlinBaseRepository() {

    fun getOrgInfoFromServer(): Flow<Resource<BaseResponse<OrgInfoDeatil>>> {
        return flow<Resource<BaseResponse<OrgInfoDeatil>>> {
            val response = parseResponse<OrgInfoDeatil>(
                response = restService.getOrganisationInfo()
            )
            emit(response)
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }
}
