/*
 * Builds a network client for the given url, sends the login-domain verification request and emits
 * the parsed result as a Resource through a cold Flow, so nothing runs until the Flow is
 * collected.
 */
package com.oblalin.aurora.loginflow.verifyemail

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.loginflow.models.OrganisationInfo
import com.oblalin.aurora.network.KotlinBaseRepository
import com.oblalin.aurora.network.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

const val NATIVE = "NATIVE"
class VerifyEmailRepository : KotlinBaseRepository() {

    fun verifyEmail(
        url: String,
        payload: HashMap<String, String?>,
        authKey: String
    ): Flow<Resource<BaseResponse<OrganisationInfo>?>> {
        return flow {
            // The client's base address is url with a trailing slash added, while the unmodified
            // url is still passed to the request itself.
            val retrofitClient = NetworkUtils.getRetrofitClient(url.plus("/"))
            val response = retrofitClient.verifyLoginDomain(url, payload, authKey)
            emit(parseResponse(response = response))
        }.catch {
            // Any exception from client creation, the request or parsing is turned into an emitted
            // Error with no data, so collectors get a Resource instead of a thrown exception.
            emit(Resource.Error(null, it.message, getThrowable(it)))
        }
    }
}
