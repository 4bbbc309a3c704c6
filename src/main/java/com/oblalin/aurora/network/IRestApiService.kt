/*
 * Declares the Retrofit endpoints for checking a login domain and resolving a deep link. Each call
 * takes its full URL through @Url and returns the raw Response, so callers can read the HTTP
 * status as well as the BaseResponse body.
 */
package com.oblalin.aurora.network

import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.deeplink.DeepLinkUrlBody
import com.oblalin.aurora.loginflow.models.OrganisationInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface IRestApiService {
    /**
     * The domain map is sent as the JSON body, and the key is sent in the x-simpplr-auth-key
     * header.
     */
    @POST
    suspend fun verifyLoginDomain(
        @Url url: String,
        @Body mapOfDomainName: Map<String, String?>,
        @Header("x-simpplr-auth-key") appKey: String,
    ): Response<BaseResponse<OrganisationInfo>>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun getDeepLinkParsedURLForCore(
        @Url url: String,
        @Body urlBody: DeepLinkUrlBody
    ): Response<BaseResponse<LinkJson>>
}
