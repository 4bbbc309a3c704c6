/*
 * Wraps three login-time REST calls in cold Flows that each emit one Resource. The Resource is a
 * success or error built from the HTTP response, or an Error built in catch when the request or
 * parsing throws. Nothing runs until a collector subscribes. verifyEmail builds its own client for
 * the given URL, while the other two calls use restService.
 */
package com.oblalin.aurora.sfcore.loginflow.login

import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import com.oblalin.aurora.sfcore.utils.NetworkUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoginRepository : KotlinBaseRepository() {
    fun verifyEmail(
        url: String, payload: HashMap<String, String>,
        authKey: String
    ):
            Flow<Resource<BaseResponse<OrganisationInfo>>> {
        return flow {
            // The slash is appended because Retrofit base URLs must end with one; the full url is
            // still passed to the call itself.
            val client: IRestApiService = NetworkUtils.getRetrofitClient(url + "/")
            val response = client.verifyLoginDomain(url, payload, authKey)
            val result = parseResponse(response)
            emit(result)
        }
            .catch {
                // Even on failure the emitted Error carries a BaseResponse, with one slot filled
                // from getError and the rest null or 0, so callers can read it like a server
                // reply.
                emit(
                    Resource.Error(
                        BaseResponse(
                            null, null, null, null, getError(
                                getThrowable(it)
                            ), null, null, 0
                        ), it.message, getThrowable(it)
                    )
                )
            }

    }

    suspend fun getRefreshToken(
        url: String,
        map: HashMap<String, String>
    ): Flow<Resource<AuthorizationResponse>> {
        return flow {
            val authClient: IRestApiService = restService
            val response = authClient.getRefreshTokenAtLogin(url, map)
            // A successful status with an empty body is still emitted as an Error built by
            // handleError.
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.Success(response.body(), null))
            } else {
                emit(
                    Resource.Error(
                        response.body(),
                        response.message(),
                        handleError(response)
                    )
                )
            }
        }
            .catch {
                emit(
                    Resource.Error(
                        null,
                        it.message,
                        getThrowable(it)
                    )
                )
            }
    }

    fun sendAppInstallLogToServer(url: String, payload : HashMap<String,String>)
    : Flow<Resource<BaseResponse<OrganisationInfo>>> {
        return flow {
            val client: IRestApiService = restService
            val response = client.sendAppInstallLog(url, payload)
            val result = parseResponse(response)
            emit(result)
        }
            .catch {
                // Unlike the other catches, this keeps no body and no message from the throwable;
                // the message is the fixed text "error".
                emit(Resource.Error(null, "error", this@LoginRepository.getThrowable(it)))
            }

    }

}
