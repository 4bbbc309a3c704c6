/*
 * Declares Retrofit endpoints as suspend functions, each returning a Retrofit Response, so callers
 * can check the HTTP status before reading the body. Relative paths resolve against the base URL
 * the Retrofit instance is built with, while two methods take a full URL at call time instead.
 * Several responses wrap their payload type in BaseResponse.
 */
package com.oblalin.aurora.zeus.network

import com.oblalin.aurora.zeus.launchpad.model.LaunchPadResult
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.BasicOrgInfo.Result
import com.oblalin.aurora.sfcore.Model.Profile.User
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject.ApproveRejectRequest
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse
import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.modelnew.site.MembershipRequest
import com.oblalin.aurora.zeus.update.model.AppUpdateModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface IRestApiService {
    @POST("v1/identity/oauth/token")
    suspend fun getRefreshTokenAtLogin(
        @Body request: RequestModel
    ): Response<AuthorizationResponse>

    @GET("v1/identity/accounts/users/profile")
    suspend fun getUserDetails(
    ): Response<UserDetails>

    @GET("v1/identity/appConfig")
    suspend fun getOrganisationInfo(
    ): Response<BaseResponse<Result>>

    @POST("v1/notification/device/tokens")
    suspend fun sendFCMToken(
        @Body request: RequestModel
    ): Response<User>

    /**
     * The Headers annotation fixes the JSON content type, and the header value is passed on each
     * call. JvmSuppressWildcards keeps the map's value type free of a wildcard, which Retrofit
     * would otherwise reject as a parameter type.
     */
    @POST("update-manager")
    @Headers("Content-Type: application/json")
    suspend fun checkForAppUpdate(
        @Body requestBodyMap: Map<String, @JvmSuppressWildcards Any?>,
        @Header(value = "simpplr-dri")dri: String
    ): Response<AppUpdateModel>

    @POST("v1/account/launchpad/apps/list")
    suspend fun getLaunchpadData(
    ): Response<BaseResponse<LaunchPadResult>>

    /**
     * The annotation has no path, so the Url argument supplies the whole target and may point to a
     * host other than the base URL.
     */
    @POST
    suspend fun sendAppInstallLog(
        @Url url: String,
        @Body fields: Map<String, @JvmSuppressWildcards String>
    ): Response<VerifyEmailResponse>

    /**
     * Returns the raw ResponseBody, so the caller reads or saves the bytes itself.
     */
    @GET
    suspend fun downloadFileWithDynamicUrlSync(
        @Url fileUrl: String
    ): Response<ResponseBody>

    @GET("v1/content/sites/membership/request/{siteRequestId}")
    suspend fun callMembershipRequestApi(
        @Path("siteRequestId") siteRequestId:String
    ):Response<BaseResponse<MembershipRequest>>

    /**
     * Each path placeholder is replaced by its URL-encoded argument; for example, siteId 42 gives
     * v1/content/sites/42/membership/approval.
     */
    @POST("v1/content/sites/{siteId}/membership/approval")
    suspend fun callRequestApprovalApi(
        @Path("siteId") siteId:String,
        @Body request: Map<String,String>
    ):Response<BaseResponse<ApproveRejectRequest>>
}
