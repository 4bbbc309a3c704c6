/*
 * Downloads a file from a caller-given URL as a flow that emits exactly one Resource: the parsed
 * response from parseResponseWithoutStatus, or, if anything in the call throws, an Error with the
 * message "error" wrapping the thrown exception.
 */
package com.oblalin.aurora.sfcore.SyncData.repo

import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class SplashRepository: KotlinBaseRepository() {
    fun downloadSplashImage(fileImageUrl: String): Flow<Resource<ResponseBody>> {
        return flow {
            try {
                val response = restService.downloadFileWithDynamicUrlSync(fileImageUrl)
                emit(parseResponseWithoutStatus(response))
            } catch (e: Exception) {
                emit(Resource.Error(null, "error", getThrowable(e)))
            }
        }
    }
}
