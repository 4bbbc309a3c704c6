package com.oblalin.aurora.sfcore.network;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew;
import com.oblalin.aurora.sfcore.Model.Activity.Request;
import com.oblalin.aurora.sfcore.Model.AllPeople.AllPeople;
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfo;
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ContentDetail;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.RSVP_Pac.RSVP_R;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.File;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetailsLanguages;
import com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus.MustReadStatus;
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.sfcore.Model.Polling.AppConfig.AppConfigChange;
import com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate.PollingPeopleUpdate;
import com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate.PollingUpdate;
import com.oblalin.aurora.sfcore.Model.Profile.About.About;
import com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow;
import com.oblalin.aurora.sfcore.Model.Profile.ImageUpload;
import com.oblalin.aurora.sfcore.Model.Profile.User;
import com.oblalin.aurora.sfcore.Model.Search.AutoComplete.AutoCompleteSearch;
import com.oblalin.aurora.sfcore.Model.Search.PopularSearch.PopularSearch;
import com.oblalin.aurora.sfcore.Model.SegmentSites.FeaturedMandatorySites;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.PageCategories;
import com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages.Pages;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.ConnectApp;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.LinkedinAccessTokenApi;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp.ShareApi;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SingleCamapignInfo.SingleCampaign;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.SocialCampaign;
import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse;
import com.oblalin.aurora.sfcore.Model.Utils.LikeUnlike;
import com.oblalin.aurora.sfcore.Model.Utils.VerifyEmail;
import com.oblalin.aurora.sfcore.Model.feed.FeedPollModel;
import com.oblalin.aurora.sfcore.Model.feed.FeedResult;
import com.oblalin.aurora.sfcore.Model.feed.FeedUpdate_Polling;
import com.oblalin.aurora.sfcore.Model.feed.addPost.PostComment;
import com.oblalin.aurora.sfcore.Model.feed.fileUpload.FileUpload;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.LoadMoreReplies;
import com.oblalin.aurora.sfcore.Model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.zeus.model.feed.reply.hashTopic.HashTopicMention;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.zeus.model.orgchart.OrgChart;
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData;
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus;
import com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory.ModerationHistory;
import com.oblalin.aurora.sfcore.help.model.HelpResultModel;
import com.oblalin.aurora.sfcore.launchpad.model.LaunchpadData;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.peopleListing;
import com.oblalin.aurora.sfcore.modelnew.home.peopleTab.PeopleFilterModel.FilterData;
import com.oblalin.aurora.zeus.modelnew.home.peopleTab.PeopleTabListing;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.UserEndrosement;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence.ConfluenceFileSearch;
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people.PeopleSearch;
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearch;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.AlbumList;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventList;
import com.oblalin.aurora.sfcore.modelnew.sitedetail.SiteDetail;
import com.oblalin.aurora.sfcore.notification.model.Notification;
import com.oblalin.aurora.sfcore.tanslation.model.LanguageDetectionData;
import com.oblalin.aurora.sfcore.tanslation.model.TranslationObject;
import com.oblalin.aurora.sfcore.update.model.AddVideoToCategoryResponse;
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken;
import com.oblalin.aurora.sfcore.update.model.MediaParams;
import com.oblalin.aurora.sfcore.update.model.UploadVideoFileResponse;
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo;
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchResultModel;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Each method describes one HTTP request. Methods returning Call give a one-shot call: execute or
 * enqueue it once, and clone it to retry. Observable and Single returns only work if a matching
 * call adapter is registered on the builder.
 */
public interface RestAPIInterface {

    @POST("apex/DataServerRW?target=PeopleDataServer&action=saveAboutMe&origin=mobile")
    Call<About> updateAboutMe(@QueryMap Map<String,Object> queryMap);

    @POST("services/data/v39.0/connect/user-profiles/me/photo")
    Call<ImageUpload> uploadimage(@Body RequestBody body);

    /**
     * This POST has no parameters, so an empty request body is sent.
     */
    @POST("apex/DataServerRW?target=MobilePeopleDataServer&action=renewExternalPhotoURL&origin=mobile")
    Call<User> updateImageApi();

    /**
     * This is the same endpoint as followUnFollow, with an added form field "data". The path has
     * no action parameter, so the query map must supply it.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ToggleFollowDataServer&origin=mobile")
    Call<Follow> followUnFollowData(@QueryMap Map<String,Object> queryMap, @Field("data") String data);

    @POST("apex/DataServerRW?target=ToggleFollowDataServer&origin=mobile")
    Call<Follow> followUnFollow(@QueryMap Map<String,Object> queryMap);

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=connectApp&origin=mobile")
    Call<ConnectApp> connectAppApi(@Field("data") String data);
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getOrgChangeInfo&origin=mobile")
    Call<PollingUpdate> getPollingStatus(@QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getPeopleChangeInfo&origin=mobile")
    Call<PollingPeopleUpdate> getUpdatedPeople(@QueryMap Map<String, String> query, @Field("data") String data);

    /**
     * The path sets data to the literal "{}" and has no target, so the query map must add target.
     * If the map also contains "data", both values are sent.
     */
    @POST("apex/DataServerRW?origin=mobile&action=get&data=%7B%7D")
    Call<ContentDetail> getPageDetailAPI(@QueryMap Map<String, Object> querry);


    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getAppConfigChangeInfo&origin=mobile")
    Call<AppConfigChange> getAppConfigChange(@QueryMap Map<String, String> query);

    @GET("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")
    Call<OrgInfo> getOrganisationInfo();

    @POST("apex/BrandingCSS?action=getBrandingCSS")
    Call<JsonObject> getBranding();

    @POST("apex/DataServerRW?target=ChatterInteractionDataServer")
    Call<Favrioute> shareContent(@QueryMap Map<String, String> query);

    /**
     * The whole target comes from the caller, so the base URL plays no part unless the string is
     * relative.
     */
    @POST
    Call<LinkedinAccessTokenApi> getLinkedinAccessToken(@Url String url);

    @POST("apex/DataServerRW?target=FeedUpdatesServerController&subjectId=me&origin=mobile")
    Call<FeedUpdate_Polling> getFeedUpdateFromServer_Polling(@QueryMap Map<String,String> query);

    /**
     * No action is fixed in the path, so the query map decides which campaign operation runs.
     */
    @POST("apex/DataServerRW?target=CampaignDataServer&origin=mobile")
    Call<LikeUnlikeFeed> delete_expireCampaign(@QueryMap Map<String,Object> querry);



    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CampaignDataServer&action=share&origin=mobile")
    Call<ShareApi> campaignSharedApi(@Field(value = "data", encoded = false)String source_id);

@FormUrlEncoded
@POST("apex/DataServerRW?target=peopleDataServer&action=saveAppToken&origin=mobile")
    Call<ConnectApp> saveConnectedAppToken(@Field("data")String source_id);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);



    //User Detail
    @FormUrlEncoded
    @POST("apex/DataServerRW?action=getUser&origin=mobile&target=peopledataserver")
    Call<UserInfo> getUserInfoNewApi(@Field("data") String mUserObject);

    //USER ALL CONTENTS LIST
    @FormUrlEncoded
    @POST("apex/DataServerRW?action=search&origin=mobile&target=AllContentDataServer")
    Single<ContentListing> getUserAllContentsApi(@Field("data") String data);
    //USER ALL CONTENTS LIST
    @FormUrlEncoded
    @POST("apex/DataServerRW?action=search&origin=mobile&target=AllContentDataServer")
    Call<ContentListing> getUserAllContentsListApi(@Field("data") String data);

    //GET ENDORSEMENT
    @POST("apex/DataServerRW?action=getEndorsements&origin=mobile&target=peopledataserver")
    Single<UserEndrosement> getUserEndorsmentsApi(@QueryMap Map<String, Object> query);

        /**
         * The path fixes only target and origin, so the query map must carry the action.
         */
        @FormUrlEncoded
        @POST("apex/DataServerRW?origin=mobile&target=peopledataserver")
        Call<LikeUnlikeFeed> endorseLikeUnlike(@Field("data") String mobiScript, @QueryMap Map<String, Object> query);

    /**
     * The parameter is sent under the form name "file", not under its Java name.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?action=setCoverImage&origin=mobile&target=peopledataserver")
        Call<LikeUnlikeFeed> setCoverImageId(@Field("file") String sid, @QueryMap Map<String, Object> query);


    @Multipart
    @POST("services/data/v44.0/connect/files/users/me")
    Call<FileUpload> uploadFilesMultipart(@Part MultipartBody.Part file);


    //All People list
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=peopledataserver&action=search&origin=mobile&isFullModel=true")
    Call<PeopleTabListing> getPeopleTabList(@Field("data")String data);
    //get filter Data
    @FormUrlEncoded
    @POST("apex/DataServerRW?origin=mobile")
    Call<FilterData> getPeopleTabFilterData(@QueryMap Map<String, Object> query, @Field("data")String data);
    //get filter Data
    @FormUrlEncoded
    @POST("apex/DataServerRO?origin=mobile")
    Call<FilterData> getPeopleTabCustomFilterData(@QueryMap Map<String, Object> query, @Field("data")String data);

    @POST
    Call<ExternalLink> getExternalLinkData(@Url String url, @Body Map<String, String> body);

    @POST("apex/DataServerRW?target=FeedDataServer&siteId=&origin=mobile")
    Call<FeedResult> feed(@QueryMap Map<String, String> query);

    @POST("apex/RestAPIDataConsumer?type=android&origin=mobile&appType=native")
    Call<User> sendGCMToken(@QueryMap Map<String, String> query);

    /**
     * Entries in the query map are appended to the caller's URL, after any query it already has.
     */
    @POST
    Call<GetUploadedToken> getUploadId(@Url String urls, @QueryMap Map<String, Object> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=getOrgChart&origin=mobile")
    Single<OrgChart> getPeopleOrgChart(@Field("data") String data);

    //ORG CHART
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=getOrgChart&origin=mobile")
    Call<OrgChart> getOrgChart(@Field("data") String data);
    //MEMBERS LIST
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=peopledataserver&action=search&origin=mobile&isFullModel=true")
    Call<peopleListing> getMembersList(@Field("data") String data);

    @POST("apex/DataServerRW?target=AlertDataServer&action=getActive&origin=mobile")
    Call<AlertData> alertData();

    @POST("apex/DataServerRW?target=AlertDataServer&action=markAsDismissed&origin=mobile")
    Call<AlertData> alertDismissApi(@QueryMap Map<String, Object> querry);

    @POST("apex/DataServerRW?target=ChatterInteractionDataServer&origin=mobile")
    Call<LikeUnlike> getLikeUnlikeContent(@QueryMap Map<String, String> querry);

    /**
     * This is the same endpoint and query scheme as getLikeUnlikeContent, parsed into the album
     * package's LikeUnlike model.
     */
    @POST("apex/DataServerRW?target=ChatterInteractionDataServer&origin=mobile")
    Call<com.oblalin.aurora.sfcore.album.model.LikeUnlike> getLikeUnlikeContentCall(@QueryMap Map<String, String> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile")
    Call<LikeUnlikeFeed> interactWithFeed(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile")
    Observable<LikeUnlikeFeed> deletePostFeed(@Field("data") String data);

    /**
     * The "data" payload goes in the URL query string here, not in a form body, so its size is
     * limited by URL length. REQUEST-ID is an int, so the header is always sent.
     */
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile")
    Call<PostComment> postFeedComment(@Query("data") String data, @Header("REQUEST-ID") int uid);

    /**
     * This sends the same query-string payload and REQUEST-ID header as postFeedComment, but the
     * response is parsed as PostReply.
     */
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile")
    Call<PostReply> postFeedComment_Reply(@Query("data") String data, @Header("REQUEST-ID") int uid);

    /**
     * Each map entry becomes its own form field. The map must not hold null keys or values,
     * because Retrofit rejects a form map that does.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile&isFullModel=true")
    Call<FeedPollModel> postVoteOnPoll(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FeedCommentDataServer&origin=mobile")
    Call<LoadMoreReplies> loadMoreReplies(@Field("data") String data);

    @POST("apex/DataServerRW?target=ToggleBookmarkDataServer&origin=mobile")
    Call<Favrioute> updateFavrioute(@QueryMap Map<String,Object> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=NotificationDataServer&action=search&origin=mobile")
    Call<Notification> getNotificationListRx(@Field("data") String data);

    //NOTIFICATON AS SEEN
    @POST("apex/DataServerRW?target=NotificationDataServer&action=markAllTypeAsSeen&type=activity&origin=mobile")
    Call<Notification> markActivityNotification_AsSeenRx();

    //NOTIFICATON AS READ
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=markNotificationRead&origin=mobile")
    Call<NotificationAsRead> markActivityNotification_AsRead(@QueryMap Map<String, String> query);

    //FAVORITE LISTING
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FavoriteDataServer&action=getFavorite&origin=mobile&isFullModel=true")
    Call<FavoriteListing> getFavriouteData_firstTime(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&action=search")
    Call<SiteSearch> getFavriouteSiteListing(@Field("data") String data);

    //FAVORITE SITES
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileSiteDataServer&action=search&origin=mobile&isFullModel=true")
    Call<SiteResult> getFeaturedNewFavouriteSiteListing_Site(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=peopledataserver&action=search&origin=mobile")
    Single<Mention> getPeopleMention(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&action=search&origin=mobile")
    Single<SiteMention> getSiteMention(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=TopicDataServer&action=search&origin=mobile")
    Single<HashTopicMention> getHashTopicMention(@Field("data") String data);

    @POST("apex/DataServerRW?target=MobileSiteDataServer&action=getFeaturedMandatorySiteList&origin=mobile")
    Call<FeaturedMandatorySites> getFeaturedMandatorySiteList();

    //CALENDAR LIST
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEvents&origin=mobile&isFullModel=true")
    Call<EventList> getCalenderList_Calendar(@Field("data") String data);
    //SITE CATEGORIES
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CategoryDataServer&action=searchSiteCategory&origin=mobile&isFullModel=true")
    Call<SiteResult> getCategoriesListing_Site(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CategoryDataServer&action=searchSiteCategory&origin=mobile&isFullModel=true")
    Call<SiteResult> getSiteCateogries(@Field("data") String data);

    /**
     * The literal data={} is fixed in the path. Any further parameters come from the query map and
     * are appended after it.
     */
    @POST("apex/DataServerRW?target=ProfileAddBlogPostDataServer&action=get&origin=mobile&data=%7B%7D")
    Call<ContentDetail> getBlogDetail(@QueryMap Map<String,String> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getBlogs&origin=mobile&isFullModel=true")
    Call<ContentListing> getBlogs_Profile(@Field("data") String data);

    /**
     * This uses the same fixed data={} scheme as getBlogDetail. The query map must not contain
     * null values.
     */
    @POST("apex/DataServerRW?target=SiteAddPageDataServer&origin=mobile&action=get&data=%7B%7D")
    Call<ContentDetail> getPageDetail(@QueryMap Map<String,String> querry);

    @POST("apex/DataServerRW?target=SiteAddEventDataServer&origin=mobile&action=get&data=%7B%7D")
    Call<ContentDetail> getEventDetail(@QueryMap Map<String,String> querry);

    /**
     * getAlbumDetailCall posts to the same URL but parses into the album package's ContentDetail.
     */
    @POST("apex/DataServerRW?target=SiteAddAlbumDataServer&origin=mobile&action=get&data=%7B%7D")
    Call<ContentDetail> getAlbumDetail(@QueryMap Map<String,String> querry);

    @POST("apex/DataServerRW?target=SiteAddAlbumDataServer&origin=mobile&action=get&data=%7B%7D")
    Call<com.oblalin.aurora.sfcore.album.model.ContentDetail> getAlbumDetailCall(@QueryMap Map<String,String> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search&origin=mobile")
    Call<com.oblalin.aurora.sfcore.Model.HomeFeed.Files.File> getSearchFilesAttachement(@Field("data") String data, @QueryMap Map<String,String> querry);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CarouselDataServer&action=get&pageName=HomeMyDashboard&includeCampaign=1&origin=mobile")
    Call<CarousalNew> getCarousal(@QueryMap Map<String,Object> query,@Field("data") String data);

    /**
     * This hits the same URL parameters as getCarousal, in a different order, and takes
     * String-only query values.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CarouselDataServer&action=get&pageName=HomeMyDashboard&origin=mobile&includeCampaign=1")
    Call<CarousalNew> getCarousalSite(@QueryMap Map<String,String> query,@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CarouselDataServer&action=get&pageName=HomeMyDashboard&includeCampaign=1&origin=mobile")
    Call<CarousalNew> getDashboardCarousal(@Field("data") String data);

    //HOME FEED
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true")
    Call<ContentListing> getHomeActivityDashboard(@QueryMap Map<String,Object> query, @Field("data") String data);
    //Site Tab Dashboard
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true")
    Call<ContentListing> getSiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteAddEventDataServer&action=getAttending")
    Observable<AttendingData> getAttendingList(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    Observable<SiteAbout> getSiteAboutInfoAPI(@QueryMap Map<String,Object> query, @Field("data") String data);

    /**
     * getSiteAboutInfoAPI reaches this action too, as an Observable with Object-valued query
     * entries.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    Call<SiteAbout> getSiteAbout_Site_SiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    @POST("apex/DataServerRW?target=SiteDataServer&action=getsiteDetailData&origin=mobile")
    Observable<SiteDetail> getSiteDetailNewAPI(@QueryMap Map<String,Object> query);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getPageCategories&origin=mobile")
    Call<PageCategories> getPageCategory_Site_SiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getpages&origin=mobile&isFullModel=true")
    Call<Pages> getPageListingOnCategory_Site_SiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getAlbums&origin=mobile&isFullModel=true")
    Call<AlbumList> getAlbums_Site_SiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEvents&origin=mobile&isFullModel=true")
    Call<EventList> getEvents_Site_SiteDashboard(@QueryMap Map<String,String> query, @Field("data") String data);

    //Site membership
    @POST("apex/DataServerRW?target=SiteDataServer&action=request&origin=mobile&isFullModel=true")
    Observable<Follow> requestSiteMembership(@QueryMap Map<String,Object> query);

    /**
     * The action comes from the query map. leaveSite instead fixes removePeople in its path.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ManageSiteDataServer&origin=mobile&isFullModel=true")
    Observable<Follow> becomeMember(@QueryMap Map<String,Object> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ManageSiteDataServer&action=removePeople&origin=mobile&isFullModel=true")
    Observable<Follow> leaveSite(@QueryMap Map<String,Object> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteAddEventDataServer&action=getAttending&origin=mobile&isFullModel=true")
    Observable<AttendingData> getAttendingdata(@QueryMap Map<String,Object> query,@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEventOrganizers&origin=mobile&isFullModel=true")
    Observable<AttendingData> getEventOrganisorData(@QueryMap Map<String,Object> query,@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=getRelated")
    Call<ContentListing> getRelatedContent(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEventOrganizers&origin=mobile&isFullModel=true")
    Call<peopleListing> getOrganisorData(@QueryMap Map<String,String> querry,@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=filedataserver&action=get&origin=mobile")
    Call<File> getFileDetails(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=setDescription")
    Call<VideoFileDetails> updateFileDetails(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=VideoDataServer&action=updateVideoStatus")
    Observable<Follow> updateVideoStatus(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search&origin=mobile")
    Call<FavoriteListing> getFiles_Favourite(@Field("data") String data);

    @GET
    Call<ExternalLink> getExternalLinkDataVbrick(@Url String url);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=approve&origin=mobile")
    Call<ContentDetail> approveContent(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=reject&origin=mobile")
    Call<ContentDetail> rejectContent(@QueryMap Map<String,String> query, @Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=markAsRead&origin=mobile")
    Call<MustReadStatus> markReadMustReadContent(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=markAsRead&origin=mobile")
    Observable<MustReadStatus> markMustReadContent(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=VideoDataServer&action=get")
    Call<VideoFileDetails> getVideoFileDetails(@Field("data") String data);

    //ALL PEOPLE
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=mobileutilitydataserver&action=getAllPeople&origin=mobile")
    Call<AllPeople> getAllPeople(@Field("data") String data);

    /**
     * Neither approve nor reject is fixed here; the query map must supply the action.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&origin=mobile")
    Observable<ContentDetail> approveRejectContent(@QueryMap Map<String, Object> query,@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=UtilityDataServer&action=sendFeedBackEmail&origin=mobile")
    Observable<HelpResultModel> getFeedbackSubmit(@Field("data") String data);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL. The other "apex/..." entries without the slash resolve below that
     * path instead, so the two kinds only reach the same endpoint when the base URL has no path.
     */
    @POST("/apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer")
    Call<CheckContentType> getContentType(@QueryMap Map<String, String> query);

    /**
     * Like getContentType, the leading slash resolves against the host root rather than below the
     * base URL's path.
     */
    @FormUrlEncoded
    @POST("/apex/DataServerRO?target=ExternalSearchDataServer&action=externalAutoComplete&origin=mobile&isFullModel=true")
    Call<AutoCompleteSearch> getExternalSearchResults(@Field("data") String mobiHelperObject);

    /**
     * Resolved against the host root for the same reason as getExternalSearchResults. Removing the
     * slash changes the target whenever the base URL carries a path.
     */
    @FormUrlEncoded
    @POST("/apex/DataServerRO?target=GlobalSearchDataServer&action=searchAutoComplete&origin=mobile&isFullModel=true")
    Call<AutoCompleteSearch> getGlobalSearchResults(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileSearchDataServer&action=search&searchForType=People&origin=mobile&isFullModel=true")
    Call<PeopleSearch> getGlobalSearchResults_People(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AtlassianDataServer&action=searchConfluence&searchForType=Confluence")
    Call<ConfluenceFileSearch> getGlobalSearchResultsConfluenceFiles(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=RsvpDataServer&action=save&origin=mobile")
    Call<RSVP_R> setRsvpEventDetails(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=RsvpDataServer&action=save&origin=mobile")
    Observable<RSVP_R> rsvpEventDetails(@Field("data") String data);

    /**
     * The leading slash resolves this against the host root. requestSiteMembership reaches the
     * same target and action through a relative path.
     */
    @POST("/apex/DataServerRW?target=SiteDataServer&action=request&origin=mobile")
    Call<Request> requestPrivateSite(@QueryMap Map<String,String> query);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&action=search&origin=mobile")
    Call<SiteSearch> searchSites(@Field("data") String data);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&action=search&origin=mobile")
    Call<SiteSearch> searchSitesCall(@Field("data") String data);

    /**
     * The video part needs its own form-data name, as in uploadFilesMultipart. The upload URL
     * comes from the caller, and each map entry is appended to it as a query parameter.
     */
    @Multipart
    @POST()
    Call<UploadVideoFileResponse> uploadVideo(@Url String uploadUrl, @QueryMap Map<String,Object> keys, @Part MultipartBody.Part video);

    /**
     * The fixed Content-Type header labels the converter-serialised JsonObject as JSON. Query
     * entries are appended to the caller-supplied URL.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Call<MediaParams> addContent(@Url String addUrl, @QueryMap Map<String,Object> keys, @Body JsonObject object);

    /**
     * This is built the same way as addContent but parsed into GetUploadedToken.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Call<GetUploadedToken> addEntry(@Url String addUrl, @QueryMap Map<String,Object> keys, @Body JsonObject object);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=VideoDataServer&action=addVideoToCategory")
    Call<AddVideoToCategoryResponse> addVideoToCategory(@Field("data") String dataParamString);

    /**
     * An absolute URL here replaces the base URL completely, so this call goes to that external
     * host whatever host the interface was built for. The body is sent as JSON under the fixed
     * Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("https://www.kaltura.com/api_v3/service/media/action/get")
    Observable<VideoStatus> kalturaVideoStatus(@Body JsonObject keys);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=getModerationHistory")
    Observable<ModerationHistory> getRejectedHistory(@Field("data") String dataParamString);

    @POST()
    Call<VerifyEmail> verifyDomain(@Url String url,@Body Map<String, String> body);

    /**
     * The auth key is passed on each call. A null value leaves the header out.
     */
    @POST()
    Call<VerifyEmail> verifyLoginDomain(@Url String url, @Body Map<String, String> body, @Header("x-simpplr-auth-key") String authKey);

    @POST()
    Call<ResponseBody> invalidateAccessToken(@Url String url, @QueryMap Map<String, String> query);

    /**
     * Each Long value is turned into its string form in the query.
     */
    @GET("apex/DataServerRW?target=VideoDataServer&action=getAccessToken")
    Call<GetKeyUploadVideo> getUploadKey(@QueryMap Map<String, Long> queryMap);

    @GET("apex/DataServerRW?target=VideoDataServer&action=getCaptionsLanguages&_=1627912118328")
    Call<VideoFileDetailsLanguages> getVideoFileLanguages();

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo")
    Call<VideoSearchResultModel> nativeVideoData(@Field("data") String dataParamString);

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CampaignDataServer&action=search&origin=mobile")
    Call<SocialCampaign> getCampaignData(@Field("data") String querry);

    @POST("apex/DataServerRW?target=CampaignDataServer&action=get&origin=mobile")
    Call<SingleCampaign> getSingleCampaignInfo(@QueryMap Map<String,Object> query);

    /**
     * This relative path resolves against the base URL of the Retrofit instance that creates the
     * interface. The Referer header is set per call.
     */
    @POST("language/translate/v2?key=YOUR_GOOGLE_API_KEY")
    Observable<TranslationObject> getTranslationData(@Body Map<String ,String> translateContent,@Header("Referer") String referer);

    /**
     * The text to inspect travels as the q query parameter, so its length is limited by URL
     * length.
     */
    @GET("language/translate/v2/detect?key=YOUR_GOOGLE_API_KEY")
    Call<LanguageDetectionData> fetchSourceData(@Query("q") String queryString,@Header("Referer") String referer);

    @POST
    Call<AuthorizationResponse> getRefreshToken(@Url String url, @QueryMap Map<String,String> queryMap);

    @POST("apex/DataServerRO?target=LaunchpadDataServer&action=search&origin=mobile")
    Call<LaunchpadData> getLaunchpadData();

    @POST("apex/DataServerRW?target=MobileUtilitydataServer&action=getPopularSearchList&origin=mobile")
    Call<PopularSearch> getPopularSearch();

}
