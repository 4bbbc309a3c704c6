/*
 * Retrofit declares the main backend's HTTP calls. Fixed paths pick a server target and action in
 * the query, and inputs go as a form field, a JSON body, header maps or a URL given at call time.
 * Each suspend method returns a Response, so HTTP error codes come back as unsuccessful responses
 * the caller must check, while network and parse failures are thrown. Most replies are parsed
 * through BaseResponse, and a few map straight to their model. Relative paths resolve against the
 * base URL of the Retrofit instance that creates this interface.
 */
package com.oblalin.aurora.sfcore.network

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.FileListResult
import com.oblalin.aurora.sfcore.Model.Profile.User
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout
import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentToken
import com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeResult
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceResult
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResult
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearchResult
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearchResult
import com.oblalin.aurora.sfcore.modelnew.site.PrivateSiteResult
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.EFSToken
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import com.oblalin.aurora.sfcore.navigation_drawer.links.models.LinkData
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.FileResult
import com.oblalin.aurora.sfcore.newsletter.models.Result
import com.oblalin.aurora.sfcore.search.models.AutoSearchResult
import com.oblalin.aurora.sfcore.update.model.AppUpdateResult
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchResult

import java.util.WeakHashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

interface IRestApiService {


    /**
     * The map is sent as a JSON body through the registered converter, and driHeader is added as
     * its own request header.
     */
    @POST("update-manager")
    @Headers("Content-Type: application/json")
    suspend fun checkForAppUpdate(@Body requestBody: Map<String, @JvmSuppressWildcards Any>, @Header("simpplr-dri") driHeader: String): Response<BaseResponse<AppUpdateResult>>

    /**
     * Like every POST here with no body parameter, this sends an empty body, so its inputs come
     * only from the header map and the query string.
     */
    @POST("apex/DataServerRW?target=ToggleBookmarkDataServer&origin=mobile")
    suspend fun updateFavrioute(@HeaderMap headers: Map<String, String>): Response<BaseResponse<Any>>


    @GET("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")
    suspend fun getOrganisationInfo(): Response<BaseResponse<OrgInfoDeatil>>

    /**
     * The caller supplies the whole URL, which replaces the base URL, and the reply is parsed
     * straight into AuthorizationResponse with no BaseResponse wrapper.
     */
    @POST
    suspend fun getRefreshTokenAtLogin(@Url url: String,
                                           @HeaderMap headers: Map<String, String>
    ): Response<AuthorizationResponse>


    /**
     * The four externalSearch calls below share one target and action. They differ only in
     * searchForType and in the model that the reply to the data field is parsed into.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Content")
    suspend fun getGlobalSearchResultsContent(@Field("data") drat: String): Response<BaseResponse<ContentSearchResult>>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Site")
    suspend fun getGlobalSearchResultsSite(@Field("data") drat: String): Response<BaseResponse<SiteSearchResult>>



    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Top")
    suspend fun getGlobalSearchResultsTop(@Field("data") drat: String): Response<BaseResponse<TopResponse>>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=User")
    suspend fun getGlobalSearchResults_People(@Field("data") drat: String): Response<BaseResponse<PeopleSearchResult>>



    /**
     * The leading slash makes this path resolve from the host root of the base URL, dropping any
     * path prefix the base URL carries, unlike the relative paths around it.
     */
    @FormUrlEncoded
    @POST("/apex/DataServerRO?target=ExternalSearchDataServer&action=externalAutoComplete&origin=mobile&isFullModel=true")
    suspend fun getExternalSearchResults(@Field("data") drat: String): Response<BaseResponse<ArrayList<AutoSearchResult>>>

    /**
     * Headers and the data field are sent together, and the reply maps straight to SiteAbout
     * rather than a BaseResponse.
     */
    @FormUrlEncoded
    @POST("apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    suspend fun getSiteAboutSiteDashboard(@HeaderMap headers: Map<String, String>,
                                          @Field("data") drat: String): Response<SiteAbout>


    /**
     * The result is the home content-listing Result, not the newsletter Result imported above.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true")
    suspend fun getSiteStatus(@HeaderMap requestBody: WeakHashMap<String, String>,
                                    @Field("data") drat: String): Response<BaseResponse<com.oblalin.aurora.sfcore.modelnew.home.contentListing.Result>>



    @POST("apex/DataServerRO?target=LaunchpadDataServer&action=search&origin=mobile")
    suspend fun getLaunchpadData(): Response<BaseResponse<Apps>>

    /**
     * The caller supplies both the URL and the JSON body, and the auth key travels in its own
     * header.
     */
    @POST
    suspend fun verifyLoginDomain(@Url url: String,
                                  @Body requestBody: Map<String, String>, @Header("x-simpplr-auth-key") authKey: String): Response<BaseResponse<OrganisationInfo>>

    @POST
    suspend fun sendAppInstallLog(@Url url: String,
                                      @Body requestBody: Map<String, String>): Response<BaseResponse<OrganisationInfo>>

    /**
     * The query string fixes only origin, so the caller's headers and data field carry everything
     * else.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?origin=mobile")
    suspend fun callRequestApprovalApi(@HeaderMap headers: Map<String, String>,
                                         @Field("data") drat: String): Response<BaseResponse<Boolean>>

    @POST("apex/DataServerRW?target=MobileSiteDataServer&action=getPrivateSiteStatus&origin=mobile")
    suspend fun callMembershipRequestApi(@HeaderMap headers: Map<String, String>): Response<BaseResponse<PrivateSiteResult>>




    /**
     * Only headers are sent, and the reply parses directly into User.
     */
    @POST("apex/RestAPIDataConsumer?type=android&origin=mobile&appType=native")
    suspend fun sendGCMToken(@HeaderMap headers: Map<String, String>,
                               ): Response<User>


    @FormUrlEncoded
    @POST("apex/DataServerRO?target=NewsletterV2DataServer&action=sessionHeartbeat&origin=mobile")
    suspend fun getNewsletterPolling(@Field("data") drat: WeakHashMap<String,Any>): Response<BaseResponse<String>>



    /**
     * Unlike the other form calls, the snapshot id goes in a field named newsletterId, not data.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=NewsletterV2DataServer&action=getSnapshot&origin=mobile")
    suspend fun getNewsLetter(@Field("newsletterId") drat: String): Response<BaseResponse<com.oblalin.aurora.sfcore.newsletter.models.Result>>


    /**
     * Coroutine variant of the same endpoint that the next method calls.
     */
    @GET("apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt")
    suspend fun getSentimentToken(): Response<BaseResponse<SentimentToken>>

    /**
     * Returns an unstarted Call: nothing is sent until the caller runs execute, which blocks, or
     * enqueue. Each Call runs only once, so a retry needs clone.
     */
    @GET("apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt")
    fun getSentimentTokenSynchronized(): Call<BaseResponse<SentimentToken>>



    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Links")
    suspend fun getLinks(@Field("data") drat: String): Response<BaseResponse<LinkData>>

    /**
     * The query names no action, and the reply maps directly to EFSToken.
     */
    @POST("apex/DataServerRW?target=FileDataServer")
    suspend fun getEFSToken(@HeaderMap headers: Map<String, String>): Response<EFSToken>


    /**
     * The reply parses directly into CheckContentType.
     */
    @POST("apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer")
    suspend fun getContentType(@HeaderMap headers: Map<String, String>): Response<CheckContentType>


    @GET
    suspend fun downloadFileWithDynamicUrlSync(
        @Url url: String
    ): Response<ResponseBody>


    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=File")
    suspend fun getGlobalSearchResultsFiles(@Field("data") drat: String): Response<BaseResponse<FileListResult>>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo")
    suspend fun nativeVideoData(@Field("data") drat: String): Response<BaseResponse<VideoSearchResult>>

    /**
     * Shares its endpoint with getDirectoriesInSiteFiles. The two differ only in the header map
     * and in the model the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search")
    suspend fun getVideoFavourite(@Field("data") drat: String): Response<BaseResponse<FavoriteVidoeResult>>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search")
    suspend fun getDirectoriesInSiteFiles(@HeaderMap headers: Map<String, String>,
                                          @Field("data") fileUrl: String
    ): Response<BaseResponse<FileResult>>


    /**
     * This uses its own target and action, not externalSearch, and parses into ConfluenceResult.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AtlassianDataServer&action=searchConfluence&searchForType=Confluence")
    suspend fun getGlobalSearchResultsConfluenceFiles(@Field("data")  drat: String): Response<BaseResponse<ConfluenceResult>>

    /**
     * Combines a URL chosen at run time with the form-encoded data field.
     */
    @FormUrlEncoded
    @POST
    suspend fun getGlobalSearchFile(@Url url: String,
                                    @Field("data") drat: String): Response<BaseResponse<SearchFileResponse>>


}
