/*
 * Wraps one search call to restService in a cold flow. Each collection sends the query once and
 * emits what parseResponse returns. Any thrown exception becomes a Resource.Error carrying
 * getThrowable's result.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.repo

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GlobalSearchConfulenceFileRepo : KotlinBaseRepository() {

  /**
   * Nothing is sent until the flow is collected, and each collection makes a new request.
   */
  fun getGlobalSearchConfulenceResult(query: String) =
    flow<Resource<BaseResponse<ConfluenceResult>>> {
      val response = restService.getGlobalSearchResultsConfluenceFiles(query)
      response.run { emit(parseResponse(this)) }
    }.catch { emit(Resource.Error(null, message = "error", getThrowable(it))) }
}
