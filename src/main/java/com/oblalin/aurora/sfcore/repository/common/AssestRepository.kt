/*
 * Downloads a file from a caller-given URL and emits its raw ResponseBody, or an error Resource,
 * once the returned flow is collected.
 */
package com.oblalin.aurora.sfcore.repository.common

import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class AssestRepository : KotlinBaseRepository() {

    fun downloadCSSAndJSFromServer(fileImageUrl: String): Flow<Resource<ResponseBody>> {
        return flow<Resource<ResponseBody>> {
            val response = parseResponseWithoutStatus<ResponseBody>(
                response = restService.downloadFileWithDynamicUrlSync(fileImageUrl)
            )
            emit(response)
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }
}
