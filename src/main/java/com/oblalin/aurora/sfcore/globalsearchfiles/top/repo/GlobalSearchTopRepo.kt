/*
 * Exposes the top global search results for a query as a flow that emits one Resource, built from
 * the REST response or, on any exception, an error.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.repo

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GlobalSearchTopRepo : KotlinBaseRepository() {


    /**
     * Cold flow: the request runs only when collected, and again for each collector.
     */
    fun getGlobalSearchTopResult(query: String): Flow<Resource<BaseResponse<TopResponse>>> = flow {
        val result = restService.getGlobalSearchResultsTop(query)
        emit(parseResponse(result))
    }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }


}
