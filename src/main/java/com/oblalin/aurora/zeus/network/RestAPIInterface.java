/*
 * Declares the Retrofit endpoint contract for the app's networking layer: each method maps one
 * HTTP verb and path to a typed response. The path is taken relative to the builder's base URL, or
 * replaced by an @Url argument. Callers get an implementation from Retrofit.create and either
 * execute or enqueue the returned Call. Methods returning Observable or Single instead need an
 * RxJava 2 call adapter registered on that builder. Nothing here holds state; bodies are
 * serialized and responses parsed by the builder's converter, except ResponseBody results, which
 * arrive unparsed. Two route families coexist: versioned v1 REST paths and apex/DataServerRW
 * routes picked by their target and action query values.
 */
package com.oblalin.aurora.zeus.network;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData;
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus;
import com.oblalin.aurora.zeus.content_detail.models.moderationhistory.ModerationHistory;
import com.oblalin.aurora.zeus.deeplink.DeepLinkModel;
import com.oblalin.aurora.zeus.favourites.content.model.ContentFavoriteListing;
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing;
import com.oblalin.aurora.zeus.help.model.HelpResultModel;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew;
import com.oblalin.aurora.zeus.model.Activity.Request;
import com.oblalin.aurora.zeus.model.AllPeople.AllPeople;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.BasicOrgInfo.OrgInfo;
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetail;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.MustReadMessageResult;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac.RSVP_R;
import com.oblalin.aurora.zeus.model.ContentDetails.File.File;
import com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus.MustReadStatus;
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing;
import com.oblalin.aurora.sfcore.Model.Search.PopularSearch.PopularSearch;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow;
import com.oblalin.aurora.sfcore.Model.Profile.User;
import com.oblalin.aurora.zeus.model.Profile.about.AboutResponse;
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject.ApproveRejectRequest;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ConnectApp;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ShareApi;
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse;
import com.oblalin.aurora.zeus.model.Utils.LikeUnlike;
import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse;
import com.oblalin.aurora.sfcore.Model.feed.FeedPollModel;
import com.oblalin.aurora.zeus.model.feed.FeedResult;
import com.oblalin.aurora.zeus.model.feed.addPost.PostComment;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileUploadResponse;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.LoadMoreReplies;
import com.oblalin.aurora.zeus.model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.zeus.model.orgchart.OrgChart;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData;
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldInfoResponse;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ContentSearch;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.File_Search;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventList;
import com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site.SiteSearchModel;
import com.oblalin.aurora.zeus.modelnew.site.SiteAbout.Stats.Stats;
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SingleCampaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.SocialCampaign;
import com.oblalin.aurora.zeus.notification.model.Notification;
import com.oblalin.aurora.zeus.notification.model.WSEndpointResponse;
import com.oblalin.aurora.zeus.tanslation.model.LanguageDetectionData;
import com.oblalin.aurora.zeus.tanslation.model.TranslationObject;
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryResponse;
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken;
import com.oblalin.aurora.sfcore.update.model.MediaParams;
import com.oblalin.aurora.sfcore.update.model.UploadVideoFileResponse;
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo;
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchResultModel;
import com.oblalin.aurora.zeus.viewmodels.Profile.model.ProfileImageResponse;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Paths with a leading slash, such as /v1/content/feed/favorite, resolve against the host root and
 * drop any path the base URL has. Paths without one, such as v1/content/files/favourite, are
 * appended to the base URL's path. With a base path of /api/, the first becomes /v1/... and the
 * second /api/v1/..., so check which style a route needs before editing it.
 */
public interface RestAPIInterface {

    /**
     * The whole map becomes the request body through the converter, and refererURL is sent as the
     * Referer header; Retrofit omits that header when refererURL is null.
     */
    @POST("language/translate/v2?key=YOUR_API_KEY")
    Observable<TranslationObject> getTranslationData(
            @Body Map<String, String> map,
            @Header("Referer") String refererURL
    );

    /**
     * The text goes in the q parameter, URL-encoded and appended after the query already written
     * in the path, so long text lengthens the URL itself; a null string drops the parameter.
     */
    @GET("language/translate/v2/detect?key=YOUR_API_KEY")
    Call<LanguageDetectionData> fetchSourceData(
            @Query("q") String string,
            @Header("Referer") String refererURL
    );

    /**
     * Takes no arguments, so the request carries only the path and no query of its own.
     */
    @GET("v1/notification/wsEndpoint")
    Call<WSEndpointResponse> getWsEndpoint();

    /**
     * The video host's absolute URL (AppConstants.kalturaMediaGetUrl, through ServerSetting) replaces the base URL
     * completely, so this call goes to that external host whatever host the interface was built
     * for. The body is sent as JSON under the fixed Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<VideoStatus> kalturaVideoStatus(@Url String url, @Body JsonObject epub);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(
            @Url String url);

    /**
     * saveConnectedAppToken and getLinkedinAccessToken request the identical URL and differ only
     * in the type the converter parses into. social fills one path segment, and a slash inside it
     * is encoded as %2F.
     */
    @GET("/v1/account/oauth/callback/mobile/{social}")
    Call<ConnectApp> saveConnectedAppToken(@Path("social") String social);

    /**
     * state is appended after the fixed values, so social "x" and state "abc" give
     * v1/account/integrations/x/oauth2/url?flow=standard&origin=mobile&state=abc; a null state
     * drops the parameter.
     */
    @GET("v1/account/integrations/{social}/oauth2/url?flow=standard&origin=mobile")
    Call<ConnectApp> connectAppApi(@Path("social") String social, @Query("state") String state);

    @GET("/v1/account/oauth/callback/mobile/{social}")
    Call<LinkedinAccessTokenApi> getLinkedinAccessToken(@Path("social") String social);

    @GET("v1/identity/appConfig")
    Call<OrgInfo> appConfig();

    @POST("v1/deeplink")
    Call<DeepLinkModel> getDeepLinkParsedURL(@Body RequestModel deepLinkObject);

    /**
     * Although this is a POST, every map entry goes into the query string after target, and the
     * body is empty; Retrofit throws if the map holds a null key or value.
     */
    @POST("apex/DataServerRW?target=ChatterInteractionDataServer")
    Call<Favrioute> shareContent(@QueryMap Map<String, Object> mapForShareAPI);

    /**
     * Whatever string is passed as is_active fills the {id} segment; the same holds for
     * deleteCampaign and expireCampaign below.
     */
    @POST("v1/socialcampaigns/{id}/share")
    Call<ShareApi> campaignSharedApi(@Path("id") String is_active, @Body Map<String, Object> params);

    @retrofit2.http.DELETE("v1/socialcampaigns/{id}")
    Call<LikeUnlikeFeed> deleteCampaign(@Path("id") String is_active);

    @PUT("v1/socialcampaigns/{id}/status")
    Call<LikeUnlikeFeed> expireCampaign(@Path("id") String is_active, @Body Map<String, Object> params);

    /**
     * Map entries are appended after the fixed target, action and origin values, so a map {id=7}
     * yields ...&origin=mobile&id=7.
     */
    @POST("apex/DataServerRW?target=AlertDataServer&action=markAsDismissed&origin=mobile")
    Call<AlertData> alertDismissApi(@QueryMap Map<String, Object> params);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("apex/DataServerRW?target=AlertDataServer&action=getActive&origin=mobile")
    Call<AlertData> alertData();

    /**
     * Same shape as verifyDomain but adds the auth-key header; a null authKey leaves that header
     * out, making the two requests identical.
     */
    @POST
    Call<VerifyEmailResponse> verifyLoginDomain(@Url String url, @Body Map<String, Object> params,
                                               @Header("x-simpplr-auth-key") String authKey);

    @POST
    Call<VerifyEmailResponse> verifyDomain(
            @Url String url, @Body Map<String, Object> mapForVerify);

    /**
     * getRefreshTokenAtLogin and getRefreshToken post to the same token path; the second differs
     * only by its extra afterloginrefresh=refresh query value.
     */
    @POST("v1/identity/oauth/token")
    Call<AuthorizationResponse> getRefreshTokenAtLogin(@Body RequestModel plainJSONObject);

    @POST("v1/identity/oauth/token?afterloginrefresh=refresh")
    Call<AuthorizationResponse> getRefreshToken(@Body RequestModel RequestModelObject);

    /**
     * The result is kept as a raw ResponseBody, so an empty or non-JSON reply needs no parsing.
     */
    @POST("v1/identity/oauth/invalidate")
    Call<ResponseBody> invalidateAccessToken();

    @GET("v1/identity/accounts/users/profile")
    Call<UserDetails> getProfileDetailAtLogin();

    /**
     * The Observable is cold: no request goes out until subscription, and each new subscriber
     * sends another POST.
     */
    @POST("v1/content/sites/{siteId}/membership/relinquish")
    Observable<Follow> leaveSite(@Path("siteId") String siteId);


    /**
     * This overload and the next share one path; the compile-time argument type picks between
     * them. A RequestModel yields the raw ResponseBody, a Map<String, String> a parsed
     * LikeUnlikeFeed.
     */
    @POST("/v1/content/feed/favorite")
    Call<ResponseBody> favoriteFeedPost(@Body RequestModel requestModel);

    @POST("/v1/content/feed/favorite")
    Call<LikeUnlikeFeed> favoriteFeedPost(@Body Map<String, String> commentInfo);

    @POST("v1/content/files/favourite")
    Call<Favrioute> favoriteFile(@Body RequestModel commentInfo);

    @POST("v1/identity/favourites/{id}")
    Call<Favrioute> favoritePeople(@Path("id") String personId, @Body RequestModel requestModel);

    /**
     * v1/identity/people is also posted to by getAllPeople, getPeopleMention and
     * getFavriouteData_People; the body decides what comes back and the return type only how it is
     * parsed.
     */
    @POST("v1/identity/people")
    Call<PeopleTabListing> getPeopleTabList(@Body Map<String, Object> closePoll);

    @POST("v1/search/sites")
    Call<SiteSearchModel> getSearchSites(@Body RequestModel closePoll);

    /**
     * Six methods post to v1/content/sites/content/list, each parsing the reply into its own
     * model; the mustRead one below sends a Map, the others a RequestModel.
     */
    @POST("v1/content/sites/content/list")
    Call<EventList> getEventList(@Body RequestModel reqMap);

    @POST("v1/content/sites/content/favorite")
    Call<Favrioute> favoriteContent(@Body RequestModel requestModel);

    /**
     * Shares its path template with getAlbumMediaFilesAPI; only the response class differs.
     */
    @GET("v1/content/sites/content/{albumID}/mediaFiles")
    Call<com.oblalin.aurora.zeus.album.model.ContentDetail> getAlbumDetailCall(@Path("albumID") String albumId);

    @GET("v1/content/sites/content/{contentId}/mediaFiles")
    Call<ContentDetail> getAlbumMediaFilesAPI(@Path("contentId") String contentId);

    @POST("v1/content/files/like")
    Call<LikeUnlike> getLikeUnlikeContent(@Body Map<String, String> enrichCommentRequest);

    /**
     * Unlike getLikeUnlikeContent above, this path has a leading slash, so it ignores any path in
     * the base URL.
     */
    @POST("/v1/content/files/like")
    Call<com.oblalin.aurora.zeus.album.model.LikeUnlike> getLikeUnlikeMediaContent(@Body Map<String, String> enrichCommentRequest);

    @POST("v1/content/sites/content/list")
    Call<AlbumList> getSiteAlbums(@Body RequestModel enrichCommentRequest);

    @POST("v1/content/sites/content/list")
    Call<Pages> getCategoryPageList(@Body RequestModel enrichCommentRequest);

    @POST("v1/content/sites/content/list")
    Call<ContentListing> getContentList(@Body RequestModel enrichCommentRequest);

    @POST("v1/content/sites/content/list")
    Call<com.oblalin.aurora.zeus.mustread.model.ContentListing> mustRead(@Body Map<String, Object> enrichCommentRequest);

    /**
     * Overload of getLikeUnlikeContent; the siteId argument selects this site content route
     * instead of the files one.
     */
    @POST("v1/content/sites/{siteId}/content/like")
    Call<LikeUnlike> getLikeUnlikeContent(@Path("siteId") String siteId, @Body RequestModel enrichCommentRequest);


    /**
     * Same path as requestSiteMembership, which returns an Observable<Follow> instead of a
     * Call<Request>.
     */
    @POST("v1/content/sites/{siteId}/membership/request")
    Call<Request> requestMembership(@Path("siteId") String siteId);

    /**
     * All map entries become query parameters and the POST body stays empty; followUnFollowSites
     * below does the same with PUT.
     */
    @POST("v1/content/sites/{id}/favorite")
    Call<Favrioute> favoriteSites(@Path("id") String siteId, @QueryMap Map<String, Object> enrichCommentRequest);

    @PUT("v1/content/sites/{siteId}/follow")
    Call<Follow> followUnFollowSites(@Path("siteId") String siteId, @QueryMap Map<String, Object> enrichCommentRequest);

    /**
     * apiPath fills a single path segment; a slash inside it is encoded as %2F rather than adding
     * a level.
     */
    @POST("v1/identity/people/profile/{userId}/{apiPath}")
    Call<ProfileImageResponse> markEndorse(@Path("userId") String userId, @Path("apiPath") String apiPath, @Body Map<String, Object> enrichCommentRequest);

    @POST("v1/content/static/signedurl/upload")
    Call<FileUploadResponse> createFilePath(@Body Map<String, Object> body);

    /**
     * addContent and addEntry share this shape: map entries go into the url's query, and the
     * JsonObject is the body under the fixed Content-Type header.
     */
    @POST
    @Headers("Content-Type: application/json")
    Call<MediaParams> addContent(@Url String url, @QueryMap Map<String, Object> params, @Body JsonObject body);

    @POST
    @Headers("Content-Type: application/json")
    Call<GetUploadedToken> addEntry(@Url String url, @QueryMap Map<String, Object> params, @Body JsonObject body);

    /**
     * Long values are written with toString, so a map {size=42} appends &size=42 after
     * getAccessToken.
     */
    @GET("apex/DataServerRW?target=VideoDataServer&action=getAccessToken")
    Call<GetKeyUploadVideo> getUploadKey(@QueryMap Map<String, Long> enrichCommentRequest);

    /**
     * The string is sent as one form field and URL-encoded, so JSON text {"a":1} goes out as
     * data=%7B%22a%22%3A1%7D.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=VideoDataServer&action=addVideoToCategory")
    Call<AddVideoToCategoryResponse> addVideoToCategory(@Field("data") String postVideoToCategoryRequest);

    /**
     * No body parameter, so the POST body is empty and the map travels only in the query string.
     */
    @POST
    Call<GetUploadedToken> getUploadId(@Url String url, @QueryMap Map<String, Object> params);

    @POST
    @retrofit2.http.Multipart
    Call<UploadVideoFileResponse> uploadVideo(
            @Url String url,
            @QueryMap Map<String, Object> params,
            @Part MultipartBody.Part file);

    /**
     * Despite the name, a PUT of one raw RequestBody whose own media type becomes the
     * Content-Type.
     */
    @PUT
    Call<ResponseBody> uploadFilesMultipart(
            @Url String url,
            @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=VideoDataServer&action=updateVideoStatus")
    Observable<Follow> updateVideoStatus(
            @Field("data") String postVideoToCategoryRequest);

    @FormUrlEncoded
    @POST("apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    Call<SiteAbout> getSiteAbout_Site_SiteDashboard(@QueryMap Map<String, String> enrichCommentRequest, @Field("data") String siteId);

    @POST("v1/content/sites/{siteId}/pageCategories/list")
    Call<PageCategories> getPageCategory_Site_SiteDashboard(@Path("siteId") String siteId, @Body RequestModel enrichCommentRequest);

    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("v1/content/sites/{siteId}/members/stats")
    Call<Stats> getSiteStats(@Path("siteId") String siteId);

    /**
     * Like getSiteAbout_Site_SiteDashboard: map entries go to the URL and the string is posted as
     * the data form field.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ToggleFollowDataServer&origin=mobile")
    Call<Follow> followUnFollowData(
            @QueryMap Map<String, Object> enrichCommentRequest, @Field("data") String siteId);

    @GET("v1/identity/people/profile/{id}/expertises")
    Call<UserEndrosement> getProfileExpertise(@Path("id") String person_id);

    @POST("v1/identity/people/files/cover/{fileId}")
    Call<ResponseBody> updateCoverImage(@Path("fileId") String file_id, @Body Map<String, String> obj);

    /**
     * Fetches profile data with a POST and no body parameter, so the body is empty.
     */
    @POST("v1/identity/people/profile/{id}?origin=mobile")
    Call<UserInfo> getProfileDetail(@Path("id") String person_id);

    @GET("v1/content/sites/{siteId}")
    Call<SiteModel> getSiteDashboard(@Path("siteId") String siteId);

    @POST("v1/content/sites/{siteId}/membership/approval")
    Call<ApproveRejectRequest> approve_reject_Site(@Path("siteId") String siteId, @Body Map<String, String> enrichCommentRequest);

    @PUT("v1/identity/people/editself")
    Call<AboutResponse> updateAboutMe(@Body Map<String, Object> params);

    /**
     * Both ids fill single path segments, and origin=mobile is fixed in the path.
     */
    @GET("v1/content/sites/{siteId}/content/{contentId}?origin=mobile")
    Call<ContentDetail> getPageDetailAPI(@Path("siteId") String siteId,
                                        @Path("contentId") String contentId);

    @POST("v1/search/content")
    Call<ContentSearch> getSearchContent(@Body RequestModel closePoll);

    @POST("v1/search/feed?origin=mobile")
    Call<FeedResult> getSearchFeed(@Body RequestModel deepLinkObject);

    /**
     * getSearchResultsIntranetFile posts to the same path with a Map body and the same result
     * type.
     */
    @POST("v1/search/intranet-file")
    Call<FavoriteListing> getSearchFile(@Body RequestModel closePoll);

    /**
     * Root-relative, unlike getFiles_Favourite's v1/content/files/list, so a base URL path is kept
     * by one and dropped by the other.
     */
    @POST("/v1/content/files/list")
    Call<com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File> getSearchFilesAttachement(
            @Body Map<String, String> complete);

    @POST("v1/search/intranet-file")
    Call<FavoriteListing> getSearchResultsIntranetFile(@Body Map<String, String> complete);

    @POST("v1/content/sites/list")
    Call<SiteSearch> getSites(@Body RequestModel closePoll);

    @POST("v1/content/siteCategories/list")
    Call<SiteResult> getSiteCateogries(@Body RequestModel closePoll);

    @POST("v1/content/files/list")
    Call<FavoriteListing> getFiles_Favourite(@Body RequestModel closePoll);


    @POST("v1/identity/people")
    Call<AllPeople> getAllPeople(@Body Map<String, Object> enrichCommentRequest);

    /**
     * These three mention lookups return Single, unlike their neighbours. They reuse the topics,
     * people and site list paths.
     */
    @POST("v1/content/topics/list")
    Single<HashTopicMention> getHashTopicMention(@Body Map<String, Object> enrichCommentRequest);

    @POST("v1/identity/people")
    Single<Mention> getPeopleMention(@Body Map<String, Object> enrichCommentRequest);

    @POST("v1/content/sites/list")
    Single<SiteMention> getSiteMention(@Body Map<String, Object> enrichCommentRequest);

    /**
     * The int header is written as its decimal text, so 3 sends REQUEST-ID: 3; a primitive cannot
     * be null, so the header goes out on every call.
     */
    @POST("v1/content/feed/{feedId}/comments")
    Call<PostReply> postFeedReplyComment(@Path("feedId") String feed_id, @Body Map<String, Object> body, @Header("REQUEST-ID") int requestId);

    @POST("v1/content/feed")
    Call<PostComment> postFeedComment(@Body Map<String, Object> body, @Header("REQUEST-ID") int requestId);

    /**
     * deleteFeedPost uses the same DELETE path but returns a raw ResponseBody.
     */
    @retrofit2.http.DELETE("/v1/content/feed/{id}")
    Call<LikeUnlikeFeed> deleteMainReply(@Path("id") String id);

    /**
     * Both ids are path segments, so a slash inside either is encoded rather than splitting the
     * path.
     */
    @retrofit2.http.DELETE("/v1/content/feed/{feedid}/comments/{commentid}")
    Call<LikeUnlikeFeed> deleteReplyListItem(@Path("feedid") String feedId, @Path("commentid") String commentId);

    @POST("v1/search/people")
    Call<AutoCompleteSearch> getGlobalSearchPeople(@Body RequestModel folderModel);

    @POST("v1/search")
    Call<AutoCompleteSearch> getGlobalSearchResults(@Body RequestModel folderModel);

    /**
     * A GET to the path getGlobalSearchPeople posts to; ("ann", 20, 2) gives
     * v1/search/people?q=ann&size=20&offset=2.
     */
    @GET("v1/search/people")
    Call<AutoCompleteSearch> getGlobalSearchContent(@Query("q") String searchTerm, @Query("size") int pageCount, @Query("offset") int pageNo);

    @POST("v1/notification/device/tokens")
    Call<User> sendGCMToken(@Body RequestModel tokenRequest);

    @POST("v1/notification/list")
    Call<Notification> getNotificationListRx(
            @Body Map<String, Object> enrichCommentRequest);

    /**
     * Cold Observable: the POST is sent once per subscription.
     */
    @POST("v1/content/sites/content/{contentId}/rsvp/list")
    Observable<AttendingData> getAttendingList(@Path("contentId") String contentId,
                                                @Body Map<String, Object> body);

    /**
     * Form field data plus query map, on a route whose path already fixes action, origin and
     * isFullModel.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEventOrganizers&origin=mobile&isFullModel=true")
    Observable<AttendingData> getEventOrganisorData(@QueryMap Map<String, Object> enrichCommentRequest, @Field("data") String data);

    @POST("v1/content/sites/{siteId}/membership/request")
    Observable<Follow> requestSiteMembership(@Path("siteId") String siteId);


    /**
     * Both ids fill path segments, and the RequestModel is the body.
     */
    @POST("v1/content/sites/{siteId}/content/{contentId}/manage")
    Observable<ContentDetail> approveRejectContent(
            @Path("siteId") String siteId,
            @Path("contentId") String contentId,
            @Body RequestModel RMFollowRequestForm);


    /**
     * Root-relative apex path; map entries follow the fixed query, and the body is empty.
     */
    @POST("/apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer")
    Call<CheckContentType> getContentType(@QueryMap Map<String, String> enrichCommentRequest);

    @POST("v1/content/sites/content/list")
    Call<ContentFavoriteListing> getFavriouteData_Content(@Body RequestModel requestModel);

    @POST("v1/identity/people")
    Call<PeopleFavoriteListing> getFavriouteData_People(@Body RequestModel requestModel);

    @POST("v1/content/files/{fileId}")
    Call<File> getFileDetails(@Path("fileId") String fileId, @Body Map<String, String> folderModel);

    /**
     * feedList and feedListSite take the same RequestModel and parse into FeedResult; only the
     * list/self versus list path differs.
     */
    @POST("v1/content/feed/list/self?origin=mobile")
    Call<FeedResult> feedList(@Body RequestModel RMFollowRequestForm);

    @POST("v1/content/feed/{feedid}/comments/list?origin=mobile")
    Call<LoadMoreReplies> loadMoreReplies(
            @Path("feedid") String feedId, @Body RequestModel RMFollowRequestForm);

    @retrofit2.http.DELETE("/v1/content/feed/{id}")
    Call<ResponseBody> deleteFeedPost(@Path("id") String id);

    @POST("v1/content/feed/list?origin=mobile")
    Call<FeedResult> feedListSite(@Body RequestModel RMFollowRequestForm);

    @POST("v1/content/carousel/items/list")
    Call<CarousalNew> getDashboardCarousal(@Body Map<String, Object> enrichCommentRequest);

    /**
     * likeFeedPost shares this path; the Map body here yields a parsed LikeUnlikeFeed, while its
     * RequestModel body yields raw bytes.
     */
    @POST("v1/content/feed/like")
    Call<LikeUnlikeFeed> interactWithFeed(@Body Map<String, String> mapFeedLike);

    /**
     * Only query parameters are sent; the POST body is empty.
     */
    @POST("apex/DataServerRW?target=CampaignDataServer&action=get&origin=mobile")
    Call<SingleCampaign> getSingleCampaignInfo(
            @QueryMap Map<String, Object> enrichCommentRequest);

    @POST("v1/content/feed/like")
    Call<ResponseBody> likeFeedPost(@Body RequestModel RMFollowRequestForm);

    /**
     * getCampaignDataSelf and getCampaignData differ only in the list/self versus list path.
     */
    @POST("v1/socialcampaigns/list/self")
    Call<SocialCampaign> getCampaignDataSelf(@Body Map<String, Object> enrichCommentRequest);

    @POST("v1/socialcampaigns/list")
    Call<SocialCampaign> getCampaignData(@Body Map<String, Object> enrichCommentRequest);

    /**
     * A null messageId drops the query parameter, leaving just the contentId path.
     */
    @GET("v1/content/{contentId}/getMessage")
    Observable<MustReadMessageResult> getMustReadMessage(@Path("contentId") String contentId, @Query("messageId") String messageId);

    @POST("v1/content/sites/content/{contentId}/rsvp")
    Observable<RSVP_R> rsvpEventDetails(@Path("contentId") String contentId, @Body Map<String, Object> rsvpMap);

    /**
     * POST with no body; the Observable sends it only on subscription.
     */
    @POST("v1/content/sites/content/{contentId}/mustRead/markConfirm")
    Observable<MustReadStatus> markMustReadContent(@Path("contentId") String contentId);

    @POST("v1/content/sites/{siteId}/members/list")
    Call<PeopleFavoriteListing> getMembers(
            @Path("siteId") String siteId, @Body RequestModel requestModel);

    /**
     * These three apex calls each post one data form field; the first and third return
     * Observables, the middle one a Call.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=getModerationHistory")
    Observable<ModerationHistory> getRejectedHistory(@Field("data") String folderModel);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=getRelated")
    Call<ContentListing> getRelatedContent(@Field("data") String enrichCommentRequest);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=UtilityDataServer&action=sendFeedBackEmail&origin=mobile")
    Observable<HelpResultModel> getFeedbackSubmit(@Field("data") String folderModel);

    /**
     * The map goes into the query string after the fixed values, and the body is empty.
     */
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=markNotificationRead&origin=mobile")
    Call<NotificationAsRead> markActivityNotification_AsRead(
            @QueryMap Map<String, String> params);

    /**
     * Each map entry becomes its own form field; Retrofit throws on a null key or value.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile&isFullModel=true")
    Call<FeedPollModel> postVoteOnPoll(@FieldMap Map<String, String> params);

    /**
     * getExternalLinkData posts the map as the body to an absolute or relative url;
     * getExternalLinkDataVbrick below sends a bodiless GET instead.
     */
    @POST
    Call<ExternalLink> getExternalLinkData(@Url String url, @Body Map<String, String> params);

    @GET
    Call<ExternalLink> getExternalLinkDataVbrick(@Url String url);


    /**
     * No arguments; the POST body is empty.
     */
    @POST("apex/DataServerRW?target=MobileUtilitydataServer&action=getPopularSearchList&origin=mobile")
    Call<PopularSearch> getPopularSearch();

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo")
    Call<VideoSearchResultModel> nativeVideoData(
            @Field("data") String folderModel);


    /**
     * These five form searches differ only in searchForType;
     * getGlobalSearchResultsGoogleDriveFiles instead posts a RequestModel to
     * /v1/content/files/list.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=BoxFile&origin=mobile&isFullModel=true")
    Call<File_Search> getGlobalSearchResultsBoxFiles(@Field("data") String folderModel);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=CrmFile&origin=mobile&isFullModel=true")
    Call<File_Search> getGlobalSearchResultsCrmFiles(@Field("data") String folderModel);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=DropboxFile&origin=mobile&isFullModel=true")
    Call<File_Search> getGlobalSearchResultsDropBoxFiles(@Field("data") String folderModel);

    @POST("/v1/content/files/list")
    Call<File_Search> getGlobalSearchResultsGoogleDriveFiles(@Body RequestModel folderModel);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=OneDriveFile&origin=mobile&isFullModel=true")
    Call<File_Search> getGlobalSearchResultsOneDriveFiles(@Field("data") String folderModel);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=SharePointFile&origin=mobile&isFullModel=true")
    Call<File_Search> getGlobalSearchResultsSharePointFiles(@Field("data") String folderModel);

    /**
     * Sits beside updateCoverImage, which posts to the cover rather than the profile file path and
     * returns a raw body.
     */
    @POST("v1/identity/people/files/profile/{fileId}")
    Call<ProfileImageResponse> uploadimage(@Path("fileId") String file_id, @Body Map<String, String> instance);

    @POST("v1/identity/org-chart")
    Call<OrgChart> getOrgChartData(@Body RequestModel plainJSONObject);


    @GET("v1/identity/configure-fields")
    Call<CustomFieldInfoResponse> getCustomFieldData();

    /**
     * attributeName fills one segment and query the q parameter, so ("department", "eng") gives
     * v1/identity/people/attribute/department?q=eng.
     */
    @GET("v1/identity/people/attribute/{attributeName}")
    Call<FilterData> getPeopleTabFilterData(
            @Path("attributeName") String attributeName,
            @Query("q") String query
    );


}
