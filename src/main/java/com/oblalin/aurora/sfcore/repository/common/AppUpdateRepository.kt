/*
 * Checks the server for an app update. A Retrofit client is built for the chosen base URL, and the
 * request runs only when the returned flow is collected. The flow emits exactly one value: the
 * parsed BaseResponse, or an error Resource.
 */
package com.oblalin.aurora.sfcore.repository.common

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import com.oblalin.aurora.sfcore.update.model.AppUpdateResult
import com.oblalin.aurora.sfcore.utils.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.HashMap

class AppUpdateRepository : KotlinBaseRepository() {

    fun checkForAppUpdate(map: HashMap<String, Any>, header: String): Flow<Resource<BaseResponse<AppUpdateResult>>> {
        // The production API is used only when the application id is the customer build's; otherwise staging.
        var urlBase = "https://staging.api.vendor.example/mobile/"
        if("com.example.cb.customer" == "com.oblalin.aurora") {
            urlBase = "https://api.vendor.example/mobile/"
        }
        // The client is built anew on each call, so the base URL is fixed when checkForAppUpdate
        // runs, not when the flow is collected.
        val appUpdateRestInterface = NetworkUtils.getRetrofitClient(com.oblalin.aurora.commons.utils.ServerSetting.url(urlBase))

        return flow<Resource<BaseResponse<AppUpdateResult>>> {
            val response = parseResponse<AppUpdateResult>(
                response = appUpdateRestInterface.checkForAppUpdate(map, header)
            )
            emit(response)
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }

    }
}
