/*
 * Fetches parsed deep-link data as a cold Flow: it builds a Retrofit client for the base URL,
 * sends the body to the endpoint, and emits the parsed result once, turning any thrown exception
 * into an emitted Resource.Error.
 */
package com.oblalin.aurora.deeplink

import android.content.Context
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.network.KotlinBaseRepository
import com.oblalin.aurora.network.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DeepLinkHandlerRepository :
    KotlinBaseRepository() {

    fun getDeepLinkData(
        baseUrl: String,
        endPoint: String,
        deepLinkUrlBody: DeepLinkUrlBody,
        context: Context
    ): Flow<Resource<BaseResponse<LinkJson>?>> {
        // Nothing runs until the flow is collected, so each collection builds a new client and
        // sends a new request.
        return flow {
            val retrofitClientForDeepLink = NetworkUtils.getRetrofitClientForDeepLink(baseUrl, context)
            val response = retrofitClientForDeepLink.getDeepLinkParsedURLForCore(endPoint, deepLinkUrlBody)
            emit(parseResponse(response))
        }.catch { e -> emit(Resource.Error(null, e.message, getThrowable(e))) }
    }

}
