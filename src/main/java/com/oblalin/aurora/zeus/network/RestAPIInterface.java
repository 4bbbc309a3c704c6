package com.oblalin.aurora.zeus.network;

import ad.a_2;
import ad.c_2;
import ad.d_2;
import ad.e_2;
import ad.f_2;
import ad.i_2;
import ad.k_2;
import ad.o_2;
import ad.p_2;
import ad.q_2;
import ad.s_2;
import ad.t_2;
import ad.u_2;
import ad.y_2;

import com.oblalin.aurora.zeus.content_detail.models.AttendingData;
import com.oblalin.aurora.zeus.content_detail.models.VideoStatus;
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
import com.oblalin.aurora.zeus.model.ContentDetails.MustReadStatus.MustReadStatus;
import com.oblalin.aurora.zeus.model.Favrioute.FavoriteListing;
import com.oblalin.aurora.zeus.model.Notifications.NotificationAsRead;
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow;
import com.oblalin.aurora.zeus.model.Profile.User;
import com.oblalin.aurora.zeus.model.Profile.about.AboutResponse;
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails;
import com.oblalin.aurora.zeus.model.Search.autocomplete.AutoCompleteSearch;
import com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject.ApproveRejectRequest;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.SiteAbout.SiteAbout;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ConnectApp;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi;
import com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp.ShareApi;
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse;
import com.oblalin.aurora.zeus.model.Utils.LikeUnlike;
import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse;
import com.oblalin.aurora.zeus.model.feed.FeedPollModel;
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
import com.oblalin.aurora.zeus.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleFilterModel.FilterData;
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
import com.oblalin.aurora.zeus.update.model.AddVideoToCategoryResponse;
import com.oblalin.aurora.zeus.update.model.GetUploadedToken;
import com.oblalin.aurora.zeus.update.model.MediaParams;
import com.oblalin.aurora.zeus.update.model.UploadVideoFileResponse;
import com.oblalin.aurora.zeus.uploadvideo.model.GetKeyUploadVideo;
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchResultModel;
import com.oblalin.aurora.zeus.viewmodels.Profile.model.ProfileImageResponse;

import j7.l_2;

import java.util.Map;

import la.g_2;
import la.m_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.b_2;

/**
 * Endpoint declarations for the app. Two path styles sit side by side: versioned v1 paths, and
 * apex/DataServerRW paths whose target and action keys are fixed inside each path string. Several
 * paths are declared more than once with different models, so changing one method's return type
 * leaves the others reading the same endpoint into their own models.
 */
public interface RestAPIInterface {

    /**
     * The key query value is fixed in the path string, so every call sends the same one;
     * refererURL is paired with the name Referer here and on fetchSourceData.
     */
    @o_2("language/translate/v2?key=YOUR_API_KEY")
    g_2<TranslationObject> getTranslationData(
            @a_2 Map<String, String> map,
            @i_2("Referer") String refererURL
    );

    /**
     * Same fixed key as getTranslationData; the text to inspect is paired with q.
     */
    @f_2("language/translate/v2/detect?key=YOUR_API_KEY")
    b_2<LanguageDetectionData> fetchSourceData(
            @t_2("q") String string,
            @i_2("Referer") String refererURL
    );

    @f_2("v1/notification/wsEndpoint")
    b_2<WSEndpointResponse> getWsEndpoint();

    /**
     * This is the only path with a full scheme and host; every other path is relative. The fixed
     * Content-Type line declares a JSON body, so epub must be something that serializes as JSON.
     */
    @k_2("Content-Type: application/json")
    @o_2("https://www.kaltura.com/api_v3/service/media/action/get")
    g_2<VideoStatus> kalturaVideoStatus(@a_2 l_2 epub);

    /**
     * The method annotation gives no path, so the caller's url decides the whole address, host
     * included.
     */
    @f_2
    b_2<ResponseBody> downloadFileWithDynamicUrlSync(
            @y_2 String url);

    /**
     * Same path as getLinkedinAccessToken; only the response model differs. In both, social fills
     * {social}.
     */
    @f_2("/v1/account/oauth/callback/mobile/{social}")
    b_2<ConnectApp> saveConnectedAppToken(@s_2("social") String social);

    /**
     * flow and origin are fixed in the path string; only social and state change per call.
     */
    @f_2("v1/account/integrations/{social}/oauth2/url?flow=standard&origin=mobile")
    b_2<ConnectApp> connectAppApi(@s_2("social") String social, @t_2("state") String state);

    @f_2("/v1/account/oauth/callback/mobile/{social}")
    b_2<LinkedinAccessTokenApi> getLinkedinAccessToken(@s_2("social") String social);

    @f_2("v1/identity/appConfig")
    b_2<OrgInfo> appConfig();

    @o_2("v1/deeplink")
    b_2<DeepLinkModel> getDeepLinkParsedURL(@a_2 RequestModel deepLinkObject);

    @o_2("apex/DataServerRW?target=ChatterInteractionDataServer")
    b_2<Favrioute> shareContent(@u_2 Map<String, String> mapForShareAPI);

    /**
     * The is_active argument fills the {id} segment, so it must carry the id of the social
     * campaign, whatever its name suggests. The same holds for deleteCampaign and expireCampaign.
     */
    @o_2("v1/socialcampaigns/{id}/share")
    b_2<ShareApi> campaignSharedApi(@s_2("id") String is_active, @a_2 Map<String, Object> params);

    @ad.b_2("v1/socialcampaigns/{id}")
    b_2<LikeUnlikeFeed> deleteCampaign(@s_2("id") String is_active);

    @p_2("v1/socialcampaigns/{id}/status")
    b_2<LikeUnlikeFeed> expireCampaign(@s_2("id") String is_active, @a_2 Map<String, Object> params);

    /**
     * Same target as alertData; the two paths differ only in the action value.
     */
    @o_2("apex/DataServerRW?target=AlertDataServer&action=markAsDismissed&origin=mobile")
    b_2<AlertData> alertDismissApi(@u_2 Map<String, Object> params);

    /**
     * No argument, so nothing beyond the fixed path is sent.
     */
    @o_2("apex/DataServerRW?target=AlertDataServer&action=getActive&origin=mobile")
    b_2<AlertData> alertData();

    /**
     * The caller's url decides the whole address; authKey is paired with the custom auth-key
     * header name, which verifyDomain does not send.
     */
    @o_2
    b_2<VerifyEmailResponse> verifyLoginDomain(@y_2 String url, @a_2 Map<String, String> params,
                                               @i_2("x-simpplr-auth-key") String authKey);

    @o_2
    b_2<VerifyEmailResponse> verifyDomain(
            @y_2 String url, @a_2 Map<String, String> mapForVerify);

    /**
     * Same token path as getRefreshToken. The only difference is the afterloginrefresh flag in the
     * path string, and both read AuthorizationResponse.
     */
    @o_2("v1/identity/oauth/token")
    b_2<AuthorizationResponse> getRefreshTokenAtLogin(@a_2 RequestModel plainJSONObject);

    @o_2("v1/identity/oauth/token?afterloginrefresh=refresh")
    b_2<AuthorizationResponse> getRefreshToken(@a_2 RequestModel RequestModelObject);

    /**
     * The reply is read as a raw ResponseBody, not parsed into a model.
     */
    @o_2("v1/identity/oauth/invalidate")
    b_2<ResponseBody> invalidateAccessToken();

    @f_2("v1/identity/accounts/users/profile")
    b_2<UserDetails> getProfileDetailAtLogin();

    @o_2("v1/content/sites/{siteId}/membership/relinquish")
    g_2<Follow> leaveSite(@s_2("siteId") String siteId);


    /**
     * Two overloads share this path. Java picks one by argument type, and that also fixes the
     * reply type: a RequestModel yields a raw body, while a map yields LikeUnlikeFeed.
     */
    @o_2("/v1/content/feed/favorite")
    b_2<ResponseBody> favoriteFeedPost(@a_2 RequestModel requestModel);

    @o_2("/v1/content/feed/favorite")
    b_2<LikeUnlikeFeed> favoriteFeedPost(@a_2 Map<String, String> commentInfo);

    @o_2("v1/content/files/favourite")
    b_2<Favrioute> favoriteFile(@a_2 RequestModel commentInfo);

    /**
     * personId fills {id}; the name inside the braces must match the parameter annotation's
     * string.
     */
    @o_2("v1/identity/favourites/{id}")
    b_2<Favrioute> favoritePeople(@s_2("id") String personId, @a_2 RequestModel requestModel);

    /**
     * v1/identity/people is also used by getAllPeople, getPeopleMention and
     * getFavriouteData_People, each with its own model and wrapper type.
     */
    @o_2("v1/identity/people")
    b_2<PeopleTabListing> getPeopleTabList(@a_2 Map<String, Object> closePoll);

    @o_2("v1/search/sites")
    b_2<SiteSearchModel> getSearchSites(@a_2 RequestModel closePoll);

    /**
     * v1/content/sites/content/list backs getEventList, getSiteAlbums, getCategoryPageList,
     * getContentList, mustRead and getFavriouteData_Content. The body decides what comes back, and
     * the caller pairs it with the model it expects.
     */
    @o_2("v1/content/sites/content/list")
    b_2<EventList> getEventList(@a_2 RequestModel reqMap);

    @o_2("v1/content/sites/content/favorite")
    b_2<Favrioute> favoriteContent(@a_2 RequestModel requestModel);

    /**
     * Same mediaFiles path as getAlbumMediaFilesAPI, but it reads a different ContentDetail class,
     * named here by its full package.
     */
    @f_2("v1/content/sites/content/{albumID}/mediaFiles")
    b_2<com.oblalin.aurora.zeus.album.model.ContentDetail> getAlbumDetailCall(@s_2("albumID") String albumId);

    @f_2("v1/content/sites/content/{contentId}/mediaFiles")
    b_2<ContentDetail> getAlbumMediaFilesAPI(@s_2("contentId") String contentId);

    /**
     * Same files/like path as getLikeUnlikeMediaContent, here without the leading slash; each
     * reads a different LikeUnlike class.
     */
    @o_2("v1/content/files/like")
    b_2<LikeUnlike> getLikeUnlikeContent(@a_2 Map<String, String> enrichCommentRequest);

    @o_2("/v1/content/files/like")
    b_2<com.oblalin.aurora.zeus.album.model.LikeUnlike> getLikeUnlikeMediaContent(@a_2 Map<String, String> enrichCommentRequest);

    @o_2("v1/content/sites/content/list")
    b_2<AlbumList> getSiteAlbums(@a_2 RequestModel enrichCommentRequest);

    @o_2("v1/content/sites/content/list")
    b_2<Pages> getCategoryPageList(@a_2 RequestModel enrichCommentRequest);

    @o_2("v1/content/sites/content/list")
    b_2<ContentListing> getContentList(@a_2 RequestModel enrichCommentRequest);

    @o_2("v1/content/sites/content/list")
    b_2<com.oblalin.aurora.zeus.mustread.model.ContentListing> mustRead(@a_2 Map<String, Object> enrichCommentRequest);

    /**
     * Overload of getLikeUnlikeContent. The extra siteId argument selects this site-scoped path.
     */
    @o_2("v1/content/sites/{siteId}/content/like")
    b_2<LikeUnlike> getLikeUnlikeContent(@s_2("siteId") String siteId, @a_2 RequestModel enrichCommentRequest);


    /**
     * Same path as requestSiteMembership; the two differ only in wrapper and model type.
     */
    @o_2("v1/content/sites/{siteId}/membership/request")
    b_2<Request> requestMembership(@s_2("siteId") String siteId);

    @o_2("v1/content/sites/{id}/favorite")
    b_2<Favrioute> favoriteSites(@s_2("id") String siteId, @u_2 Map<String, Object> enrichCommentRequest);

    @p_2("v1/content/sites/{siteId}/follow")
    b_2<Follow> followUnFollowSites(@s_2("siteId") String siteId, @u_2 Map<String, Object> enrichCommentRequest);

    /**
     * apiPath supplies the last segment, so this one method serves more than one profile action
     * under the same userId.
     */
    @o_2("v1/identity/people/profile/{userId}/{apiPath}")
    b_2<ProfileImageResponse> markEndorse(@s_2("userId") String userId, @s_2("apiPath") String apiPath, @a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/content/static/signedurl/upload")
    b_2<FileUploadResponse> createFilePath(@a_2 Map<String, Object> body);

    /**
     * Same shape as addEntry: the caller's url, an extra map and a JSON body. Only the response
     * model differs.
     */
    @o_2
    @k_2("Content-Type: application/json")
    b_2<MediaParams> addContent(@y_2 String url, @u_2 Map<String, Object> params, @a_2 l_2 body);

    @o_2
    @k_2("Content-Type: application/json")
    b_2<GetUploadedToken> addEntry(@y_2 String url, @u_2 Map<String, Object> params, @a_2 l_2 body);

    /**
     * Unlike the neighbouring maps, this one takes Long values.
     */
    @f_2("apex/DataServerRW?target=VideoDataServer&action=getAccessToken")
    b_2<GetKeyUploadVideo> getUploadKey(@u_2 Map<String, Long> enrichCommentRequest);

    /**
     * The payload travels as a single string paired with data, so callers serialize it before the
     * call. The other data-string methods follow the same rule.
     */
    @e_2
    @o_2("apex/DataServerRW?target=VideoDataServer&action=addVideoToCategory")
    b_2<AddVideoToCategoryResponse> addVideoToCategory(@c_2("data") String postVideoToCategoryRequest);

    @o_2
    b_2<GetUploadedToken> getUploadId(@y_2 String url, @u_2 Map<String, Object> params);

    @o_2
    @ad.l_2
    b_2<UploadVideoFileResponse> uploadVideo(
            @y_2 String url,
            @u_2 Map<String, Object> params,
            @q_2 MultipartBody.Part file);

    /**
     * The caller's url decides the address, and the reply comes back as a raw body.
     */
    @p_2
    b_2<ResponseBody> uploadFilesMultipart(
            @y_2 String url,
            @a_2 RequestBody requestBody);

    /**
     * Same data-string convention as addVideoToCategory, but the reply is read into Follow.
     */
    @e_2
    @o_2("apex/DataServerRW?target=VideoDataServer&action=updateVideoStatus")
    g_2<Follow> updateVideoStatus(
            @c_2("data") String postVideoToCategoryRequest);

    /**
     * siteId is paired with data rather than placed in the path; the map adds fields alongside it.
     */
    @e_2
    @o_2("apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    b_2<SiteAbout> getSiteAbout_Site_SiteDashboard(@u_2 Map<String, String> enrichCommentRequest, @c_2("data") String siteId);

    @o_2("v1/content/sites/{siteId}/pageCategories/list")
    b_2<PageCategories> getPageCategory_Site_SiteDashboard(@s_2("siteId") String siteId, @a_2 RequestModel enrichCommentRequest);

    @o_2("v1/content/sites/{siteId}/members/stats")
    b_2<Stats> getSiteStats(@s_2("siteId") String siteId);

    /**
     * As on getSiteAbout_Site_SiteDashboard, siteId goes under data, next to the map.
     */
    @e_2
    @o_2("apex/DataServerRW?target=ToggleFollowDataServer&origin=mobile")
    b_2<Follow> followUnFollowData(
            @u_2 Map<String, Object> enrichCommentRequest, @c_2("data") String siteId);

    @f_2("v1/identity/people/profile/{id}/expertises")
    b_2<UserEndrosement> getProfileExpertise(@s_2("id") String person_id);

    @o_2("v1/identity/people/files/cover/{fileId}")
    b_2<ResponseBody> updateCoverImage(@s_2("fileId") String file_id, @a_2 Map<String, String> obj);

    @o_2("v1/identity/people/profile/{id}?origin=mobile")
    b_2<UserInfo> getProfileDetail(@s_2("id") String person_id);

    @f_2("v1/content/sites/{siteId}")
    b_2<SiteModel> getSiteDashboard(@s_2("siteId") String siteId);

    @o_2("v1/content/sites/{siteId}/membership/approval")
    b_2<ApproveRejectRequest> approve_reject_Site(@s_2("siteId") String siteId, @a_2 Map<String, String> enrichCommentRequest);

    @p_2("v1/identity/people/editself")
    b_2<AboutResponse> updateAboutMe(@a_2 Map<String, Object> params);

    /**
     * Two placeholders: each brace name must match its parameter annotation, whatever order the
     * parameters come in.
     */
    @f_2("v1/content/sites/{siteId}/content/{contentId}?origin=mobile")
    b_2<ContentDetail> getPageDetailAPI(@s_2("siteId") String siteId,
                                        @s_2("contentId") String contentId);

    @o_2("v1/search/content")
    b_2<ContentSearch> getSearchContent(@a_2 RequestModel closePoll);

    @o_2("v1/search/feed?origin=mobile")
    b_2<FeedResult> getSearchFeed(@a_2 RequestModel deepLinkObject);

    /**
     * Same path and model as getSearchResultsIntranetFile. This variant takes a RequestModel body,
     * the other takes a map.
     */
    @o_2("v1/search/intranet-file")
    b_2<FavoriteListing> getSearchFile(@a_2 RequestModel closePoll);

    /**
     * /v1/content/files/list is shared with getGlobalSearchResultsGoogleDriveFiles and, without
     * the leading slash, getFiles_Favourite. Each reads a different model.
     */
    @o_2("/v1/content/files/list")
    b_2<com.oblalin.aurora.zeus.model.HomeFeed.Files.File> getSearchFilesAttachement(
            @a_2 Map<String, String> complete);

    @o_2("v1/search/intranet-file")
    b_2<FavoriteListing> getSearchResultsIntranetFile(@a_2 Map<String, String> complete);

    @o_2("v1/content/sites/list")
    b_2<SiteSearch> getSites(@a_2 RequestModel closePoll);

    @o_2("v1/content/siteCategories/list")
    b_2<SiteResult> getSiteCateogries(@a_2 RequestModel closePoll);

    @o_2("v1/content/files/list")
    b_2<FavoriteListing> getFiles_Favourite(@a_2 RequestModel closePoll);


    @o_2("v1/identity/people")
    b_2<AllPeople> getAllPeople(@a_2 Map<String, Object> enrichCommentRequest);

    /**
     * These three mention lookups return m_2, unlike their neighbours. They reuse the topics,
     * people and site list paths.
     */
    @o_2("v1/content/topics/list")
    m_2<HashTopicMention> getHashTopicMention(@a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/identity/people")
    m_2<Mention> getPeopleMention(@a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/content/sites/list")
    m_2<SiteMention> getSiteMention(@a_2 Map<String, Object> enrichCommentRequest);

    /**
     * requestId is an int paired with REQUEST-ID; postFeedComment sends the same name.
     */
    @o_2("v1/content/feed/{feedId}/comments")
    b_2<PostReply> postFeedReplyComment(@s_2("feedId") String feed_id, @a_2 Map<String, Object> body, @i_2("REQUEST-ID") int requestId);

    @o_2("v1/content/feed")
    b_2<PostComment> postFeedComment(@a_2 Map<String, Object> body, @i_2("REQUEST-ID") int requestId);

    /**
     * Same path as deleteFeedPost. This one reads LikeUnlikeFeed, the other a raw body.
     */
    @ad.b_2("/v1/content/feed/{id}")
    b_2<LikeUnlikeFeed> deleteMainReply(@s_2("id") String id);

    @ad.b_2("/v1/content/feed/{feedid}/comments/{commentid}")
    b_2<LikeUnlikeFeed> deleteReplyListItem(@s_2("feedid") String feedId, @s_2("commentid") String commentId);

    @o_2("v1/search/people")
    b_2<AutoCompleteSearch> getGlobalSearchPeople(@a_2 RequestModel folderModel);

    @o_2("v1/search")
    b_2<AutoCompleteSearch> getGlobalSearchResults(@a_2 RequestModel folderModel);

    /**
     * The keys sent are q, size and offset. pageCount goes out as size and pageNo as offset, not
     * under their own names.
     */
    @f_2("v1/search/people")
    b_2<AutoCompleteSearch> getGlobalSearchContent(@t_2("q") String searchTerm, @t_2("size") int pageCount, @t_2("offset") int pageNo);

    @o_2("v1/notification/device/tokens")
    b_2<User> sendGCMToken(@a_2 RequestModel tokenRequest);

    @o_2("v1/notification/list")
    b_2<Notification> getNotificationListRx(
            @a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/content/sites/content/{contentId}/rsvp/list")
    g_2<AttendingData> getAttendingList(@s_2("contentId") String contentId,
                                                @a_2 Map<String, Object> body);

    /**
     * The mobile and full-model flags are fixed in the path string; only the map and the data
     * string vary.
     */
    @e_2
    @o_2("apex/DataServerRW?target=MobileContentDataServer&action=getEventOrganizers&origin=mobile&isFullModel=true")
    g_2<AttendingData> getEventOrganisorData(@u_2 Map<String, Object> enrichCommentRequest, @c_2("data") String data);

    @o_2("v1/content/sites/{siteId}/membership/request")
    g_2<Follow> requestSiteMembership(@s_2("siteId") String siteId);


    @o_2("v1/content/sites/{siteId}/content/{contentId}/manage")
    g_2<ContentDetail> approveRejectContent(
            @s_2("siteId") String siteId,
            @s_2("contentId") String contentId,
            @a_2 RequestModel RMFollowRequestForm);


    /**
     * The path starts with a slash, unlike most DataServerRW paths, and lists action before
     * target; all its values are fixed.
     */
    @o_2("/apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer")
    b_2<CheckContentType> getContentType(@u_2 Map<String, String> enrichCommentRequest);

    @o_2("v1/content/sites/content/list")
    b_2<ContentFavoriteListing> getFavriouteData_Content(@a_2 RequestModel requestModel);

    @o_2("v1/identity/people")
    b_2<PeopleFavoriteListing> getFavriouteData_People(@a_2 RequestModel requestModel);

    @o_2("v1/content/files/{fileId}")
    b_2<File> getFileDetails(@s_2("fileId") String fileId, @a_2 Map<String, String> folderModel);

    @o_2("v1/content/feed/list/self?origin=mobile")
    b_2<FeedResult> feedList(@a_2 RequestModel RMFollowRequestForm);

    @o_2("v1/content/feed/{feedid}/comments/list?origin=mobile")
    b_2<LoadMoreReplies> loadMoreReplies(
            @s_2("feedid") String feedId, @a_2 RequestModel RMFollowRequestForm);

    @ad.b_2("/v1/content/feed/{id}")
    b_2<ResponseBody> deleteFeedPost(@s_2("id") String id);

    @o_2("v1/content/feed/list?origin=mobile")
    b_2<FeedResult> feedListSite(@a_2 RequestModel RMFollowRequestForm);

    @o_2("v1/content/carousel/items/list")
    b_2<CarousalNew> getDashboardCarousal(@a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/content/feed/like")
    b_2<LikeUnlikeFeed> interactWithFeed(@a_2 Map<String, String> mapFeedLike);

    @o_2("apex/DataServerRW?target=CampaignDataServer&action=get&origin=mobile")
    b_2<SingleCampaign> getSingleCampaignInfo(
            @u_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/content/feed/like")
    b_2<ResponseBody> likeFeedPost(@a_2 RequestModel RMFollowRequestForm);

    @o_2("v1/socialcampaigns/list/self")
    b_2<SocialCampaign> getCampaignDataSelf(@a_2 Map<String, Object> enrichCommentRequest);

    @o_2("v1/socialcampaigns/list")
    b_2<SocialCampaign> getCampaignData(@a_2 Map<String, Object> enrichCommentRequest);

    @f_2("v1/content/{contentId}/getMessage")
    g_2<MustReadMessageResult> getMustReadMessage(@s_2("contentId") String contentId, @t_2("messageId") String messageId);

    @o_2("v1/content/sites/content/{contentId}/rsvp")
    g_2<RSVP_R> rsvpEventDetails(@s_2("contentId") String contentId, @a_2 Map<String, Object> rsvpMap);

    @o_2("v1/content/sites/content/{contentId}/mustRead/markConfirm")
    g_2<MustReadStatus> markMustReadContent(@s_2("contentId") String contentId);

    @o_2("v1/content/sites/{siteId}/members/list")
    b_2<PeopleFavoriteListing> getMembers(
            @s_2("siteId") String siteId, @a_2 RequestModel requestModel);

    @e_2
    @o_2("apex/DataServerRW?target=AllContentDataServer&action=getModerationHistory")
    g_2<ModerationHistory> getRejectedHistory(@c_2("data") String folderModel);

    @e_2
    @o_2("apex/DataServerRW?target=AllContentDataServer&action=getRelated")
    b_2<ContentListing> getRelatedContent(@c_2("data") String enrichCommentRequest);

    @e_2
    @o_2("apex/DataServerRW?target=UtilityDataServer&action=sendFeedBackEmail&origin=mobile")
    g_2<HelpResultModel> getFeedbackSubmit(@c_2("data") String folderModel);

    @o_2("apex/DataServerRW?target=MobileUtilityDataServer&action=markNotificationRead&origin=mobile")
    b_2<NotificationAsRead> markActivityNotification_AsRead(
            @u_2 Map<String, String> params);

    /**
     * Unlike the other DataServerRW calls, this one sends a whole map rather than one data string.
     */
    @e_2
    @o_2("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile&isFullModel=true")
    b_2<FeedPollModel> postVoteOnPoll(@d_2 Map<String, String> params);

    /**
     * Like getExternalLinkDataVbrick, the whole address comes from the caller's url.
     */
    @o_2
    b_2<ExternalLink> getExternalLinkData(@y_2 String url, @a_2 Map<String, String> params);

    @f_2
    b_2<ExternalLink> getExternalLinkDataVbrick(@y_2 String url);


    @e_2
    @o_2("apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo")
    b_2<VideoSearchResultModel> nativeVideoData(
            @c_2("data") String folderModel);


    /**
     * This file-search family shares GlobalSearchDataServer and the mobile flags, and differs only
     * in searchForType. Adding a source means one more method with its own searchForType value.
     */
    @e_2
    @o_2("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=BoxFile&origin=mobile&isFullModel=true")
    b_2<File_Search> getGlobalSearchResultsBoxFiles(@c_2("data") String folderModel);

    @e_2
    @o_2("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=CrmFile&origin=mobile&isFullModel=true")
    b_2<File_Search> getGlobalSearchResultsCrmFiles(@c_2("data") String folderModel);

    @e_2
    @o_2("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=DropboxFile&origin=mobile&isFullModel=true")
    b_2<File_Search> getGlobalSearchResultsDropBoxFiles(@c_2("data") String folderModel);

    /**
     * Unlike its neighbours, this search uses the v1 files list path with a RequestModel body, so
     * its request shape differs from the data-string methods around it.
     */
    @o_2("/v1/content/files/list")
    b_2<File_Search> getGlobalSearchResultsGoogleDriveFiles(@a_2 RequestModel folderModel);

    @e_2
    @o_2("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=OneDriveFile&origin=mobile&isFullModel=true")
    b_2<File_Search> getGlobalSearchResultsOneDriveFiles(@c_2("data") String folderModel);

    @e_2
    @o_2("apex/DataServerRW?target=GlobalSearchDataServer&action=search&searchForType=SharePointFile&origin=mobile&isFullModel=true")
    b_2<File_Search> getGlobalSearchResultsSharePointFiles(@c_2("data") String folderModel);

    /**
     * file_id fills {fileId}, and the map is the body; updateCoverImage uses the same pattern
     * under files/cover.
     */
    @o_2("v1/identity/people/files/profile/{fileId}")
    b_2<ProfileImageResponse> uploadimage(@s_2("fileId") String file_id, @a_2 Map<String, String> instance);

    @o_2("v1/identity/org-chart")
    b_2<OrgChart> getOrgChartData(@a_2 RequestModel plainJSONObject);


    @f_2("v1/identity/configure-fields")
    b_2<CustomFieldInfoResponse> getCustomFieldData();

    /**
     * attributeName fills the path segment, and query is paired with q.
     */
    @f_2("v1/identity/people/attribute/{attributeName}")
    b_2<FilterData> getPeopleTabFilterData(
            @s_2("attributeName") String attributeName,
            @t_2("q") String query
    );


}
