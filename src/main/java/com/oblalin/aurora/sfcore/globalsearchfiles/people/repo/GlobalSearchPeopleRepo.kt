/*
 * Wraps the people search request in a cold Flow: each collection calls restService with the query
 * and emits the parsed Resource, while any exception upstream becomes a Resource.Error emission
 * instead of reaching the collector.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.repo

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GlobalSearchPeopleRepo : KotlinBaseRepository() {

    /**
     * The query is sent unchanged; the view model below passes a JSON string built from its
     * request map.
     */
    fun getGlobalSearchPeopleResult(query: String): Flow<Resource<BaseResponse<PeopleSearchResult>>> = flow {
        val response = restService.getGlobalSearchResults_People(query)
        emit(parseResponse(response))
    }.catch { throwable ->
        emit(Resource.Error(null, "error", getThrowable(throwable)))
    }
}
