/*
 * Runs a video search from a JSON string as a cold flow that emits one parsed Resource.
 */
package com.oblalin.aurora.sfcore.videosearch.reprository

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchResult

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GlobalSearchVideoRepo: KotlinBaseRepository() {
    fun getGlobalNativeSearchVideoList(json : String) = flow<Resource<BaseResponse<VideoSearchResult>?>>  {
        val response =
            restService.nativeVideoData(json)
        emit(parseResponse(response))
    }.catch {
        // Exceptions from the call or parsing become one Error with no data and the message
        // "error".
        emit(Resource.Error(null, message = "error", throwable = getThrowable(it)))
    }
}
