/*
 * Keeps one shared object that sends the app's backend requests and copies each answer into shared
 * preferences, the Room cache and a set of per-topic event buses that screens listen to. Most
 * calls use the callback-style Retrofit interface; the mention prefetch uses the RxJava one, and
 * Dagger injects both in the constructor. At login, getBasicOrgInfoAtStartUp stores branding,
 * feature flags and roles, then routes to a maintenance or segment screen or to startApp, and
 * finally prefetches mention suggestions. updateAppConfig and updateUserConfig refresh the same
 * settings later without routing. Like, favorite, follow and campaign actions post the new state
 * on their bus before the request, and most of them post the opposite state when the server
 * rejects the change, so screens can roll back.
 */
package com.oblalin.aurora.zeus.backend_operations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import androidx.core.app.NotificationManagerCompat;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.AppDatabase;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.CampaignDeletedExpiredEvent;
import com.oblalin.aurora.zeus.bus.event.DrawerItemEvent;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.zeus.bus.event.HelpFeedbackEvent;
import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;
import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.zeus.bus.event.PrivateSiteAccessEvent;
import com.oblalin.aurora.zeus.bus.event.VerifyEmailResponseEvent;
import com.oblalin.aurora.zeus.bus.eventbus.DrawerItemOnOffEvent;
import com.oblalin.aurora.zeus.bus.eventbus.HelpFeedbackDrawerItemEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.VerifyEmailEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.AlbumLikeUnlikeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.BlogLikeUnlikeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.EventLikeUnlikeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.FileLikeUnlikeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.like_unlike.PageLikeUnlikeEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.site_approval_rejection.PrivateSiteAccessApprovalRejectionEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignExpiredDeleted;
import com.oblalin.aurora.zeus.crypto.EncriptionDecription;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity;
import com.oblalin.aurora.zeus.model.Activity.Request;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.model.BasicOrgInfo.OrgInfo;
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute;
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow;
import com.oblalin.aurora.sfcore.Model.Profile.User;
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails;
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse;
import com.oblalin.aurora.zeus.model.Utils.LikeUnlike;
import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse;
import com.oblalin.aurora.zeus.model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.zeus.model.feed.reply.mention.Mention;
import com.oblalin.aurora.zeus.model.feed.reply.siteMention.SiteMention;
import com.oblalin.aurora.zeus.modelnew.home.MergedHomeResult;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldInfoResponse;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFields;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.notification.model.WSEndpointResponse;
import com.oblalin.aurora.sfcore.update.AppUpdateConstantKt;
import com.oblalin.aurora.zeus.update.reprository.AppUpdateReprository;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.MentionsSuggestionAlphabeticalSorting;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.reactivex.functions.BiFunction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncServerOperations {

    /**
     * Message of the Throwable posted on VerifyEmailEventBus when the encrypted org info in a
     * verify-email answer cannot be decrypted or parsed. Listeners can compare against this text
     * to tell a decryption problem from a network failure, which carries the original Throwable
     * instead.
     */
    public static final String DECRIPTION_ERROR = "DECRIPTION_ERROR";
    /**
     * These three keys are looked up in the social campaign settings map of the app config. All
     * three must be present before the integration flags are stored; if the map lacks any one of
     * them, the flags stored earlier stay as they were.
     */
    public static final String FACEBOOKINTEGRATIONENABLED = "facebookIntegrationEnabled";
    public static final String LINKEDININTEGRATIONENABLED = "linkedinIntegrationEnabled";
    public static final String TWITTERINTEGRATIONENABLED = "twitterIntegrationEnabled";
    static int contentUpdateTotal;
    static int siteUpdateTotal;
    static int peopleUpdateTotal;
    static boolean isSiteBeingUpdateFirstTm;
    static boolean isPeopleBeingUpdateFirstTm;
    static boolean isContentBeingUpdateFirstTm;
    /**
     * Created as soon as the class loads. reset() sets it to null, and the next getInstance() then
     * builds a new instance, which runs Dagger injection again and so gets fresh REST interfaces.
     */
    private static SyncServerOperations syncServerOperations = new SyncServerOperations();
    /**
     * Callback-style Retrofit interface filled by Dagger in the constructor. The enqueue and
     * execute calls in this class go through it, except the zipped mention fetch.
     */
    RestAPIInterface restInterface;
    int i = 0;
    /**
     * Set by updateAppConfig to whether the stored feed flag differs from the server's value,
     * computed before the new value is written. It decides whether a feed-disabled dialog event is
     * posted. Because it is a field, it keeps the last comparison between calls.
     */
    boolean isFeedFlagChanged = false;
    /**
     * RxJava-returning Retrofit interface, also injected by Dagger. Here it serves the people and
     * site mention requests that are zipped together.
     */
    public RestAPIInterface restInterfaceRx;
    /**
     * Each followUnFollow_Site call first clears this flag and then recomputes it. It ends true
     * only for an unlisted site when the user is neither an unlisted manager nor a member of that
     * site.
     */
    private boolean isSyncForUnlistedSiteRequired = false;

    private SyncServerOperations() {
        // The generated Dagger component injects restInterface and restInterfaceRx here. Until
        // injection runs both are null, so every request method depends on this constructor having
        // completed.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
    }

    /**
     * Returns the shared instance and builds a new one lazily after reset(). The null check is
     * repeated inside the class lock, so a thread that waited for the lock reuses the instance
     * another thread has just built instead of making a second one.
     */
    public static SyncServerOperations getInstance() {
        if (syncServerOperations == null) {
            synchronized (SyncServerOperations.class) {
                if (syncServerOperations == null) {
                    syncServerOperations = new SyncServerOperations();
                }
            }
        }
        return syncServerOperations;
    }

    // Interleaves people and site mentions into one list, then sorts it alphabetically
    private ArrayList<RecentMentions> mergePeopleSite(List<ListOfItem> listOfItem, List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite) {
        // The result holds one RecentMentions row per person and per site, with no de-duplication
        // between the two input lists.
        ArrayList<RecentMentions> finalMentionList = new ArrayList<>();
        int i;
        int j = 0;
        i = 0;
        // The loop runs until both lists are used up and takes at most one person and one site per
        // pass. For example, 3 people and 1 site give the order P, S, P, P before sorting, and two
        // empty lists give an empty result.
        while ((i < listOfItem.size() || j < listOfItemSite.size())) {
            if (i < listOfItem.size()) {
                RecentMentions recentMentions1 = new RecentMentions();
                recentMentions1.setUserId(listOfItem.get(i).getPeopleId());
                recentMentions1.setUrl(listOfItem.get(i).getUrl());
                // The type tag, "people" or "sites", is what tells later readers which id space
                // userId holds: the people id for people and the site id for sites.
                recentMentions1.setType("people");
                recentMentions1.setName(listOfItem.get(i).getName());
                recentMentions1.setImg(listOfItem.get(i).getImg());
                recentMentions1.setId(listOfItem.get(i).getId());
                // Every row gets the current time when it is merged, so all rows from one fetch
                // carry nearly the same date.
                recentMentions1.setDate(new Date());
                // People can never be private sites, so they always get the non-private marker -1.
                // Sites get 1 when the server reports them private and -1 otherwise.
                recentMentions1.setIsPrivateSite(-1);
                finalMentionList.add(recentMentions1);
                i = i + 1;
            }

            if (j < listOfItemSite.size()) {
                RecentMentions recentMentions1 = new RecentMentions();
                recentMentions1.setUserId(listOfItemSite.get(j).getSiteId());
                recentMentions1.setUrl(listOfItemSite.get(j).getUrl());
                recentMentions1.setType("sites");
                recentMentions1.setName(listOfItemSite.get(j).getName());
                recentMentions1.setImg(listOfItemSite.get(j).getImg());
                recentMentions1.setId(listOfItemSite.get(j).getId());
                recentMentions1.setDate(new Date());
                if (listOfItemSite.get(j).getIsPrivate())
                    recentMentions1.setIsPrivateSite(1);
                else
                    recentMentions1.setIsPrivateSite(-1);
                finalMentionList.add(recentMentions1);
                ++j;
            }
        }

        // The interleaved order is thrown away here. The final order comes only from
        // MentionsSuggestionAlphabeticalSorting, so people and sites end up mixed by name.
        Collections.sort(finalMentionList, new MentionsSuggestionAlphabeticalSorting());
        return finalMentionList;
    }

    /**
     * Posts a favorite change on the bus that matches the content type. Types other than event,
     * blog, file, album and page fall into the default branch, so nothing is posted for them.
     * Callers use it with the new state before a request and with the inverse state to undo it.
     */
    private void postContentFavorite(final Boolean isMarkingFavorite, final String id, ContentEnum contentType) {
        FavoriteEvent favoriteEvent = new FavoriteEvent();
        // The event is always marked as coming from a content detail screen, whether it announces
        // a change or rolls one back.
        favoriteEvent.setFromContentDetail(true);
        favoriteEvent.setId(id);
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite);
        switch (contentType) {

            case EVENT:
                EventFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
                break;
            case BLOG:
                BlogFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
                break;
            case FILE:
                FileFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
                break;
            case ALBUM:
                AlbumFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
                break;
            case PAGE:
                PageFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
                break;
            default:
                break;

        }
    }

    /**
     * Same routing as postContentFavorite, but on the like buses. likeApi calls it with the new
     * state first and with the opposite state when the server rejects the change.
     */
    private void postContentLike(final Boolean isLiked, final String id, ContentEnum contentType) {
        LikeUnlikeEvent likeUnlikeEvent = new LikeUnlikeEvent();

        likeUnlikeEvent.setId(id);
        likeUnlikeEvent.setLiked(isLiked);

        switch (contentType) {

            case EVENT:
                EventLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
                break;
            case BLOG:
                BlogLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
                break;
            case FILE:
                FileLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
                break;
            case ALBUM:
                AlbumLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
                break;

            case PAGE:
                PageLikeUnlikeEventBus.getBusInstance().sendEvent(likeUnlikeEvent);
                break;
            default:
                break;

        }
    }

    //Code For Requesting/Approval Private Site
    private void postPrivateSiteAccessRequestEvent(boolean isAccessGranted, String id) {

        // isAccessGranted is true only when a membership request succeeded with a valid site id.
        // Error answers and network failures post false with the same id, so the request screen
        // can reset itself.
        PrivateSiteAccessEvent siteRequestGrantedEvent = new PrivateSiteAccessEvent();
        siteRequestGrantedEvent.setAccessGranted(isAccessGranted);
        siteRequestGrantedEvent.setId(id);

        PrivateSiteAccessApprovalRejectionEventBus.getBusInstance().sendEvent(siteRequestGrantedEvent);
    }

    //Code For setting site Favorite / unfavorite Activity//

    private void postSiteFavoriteUnfavorite(boolean isMarkingFavorite, final String id) {
        // Uses the same event shape as content favorites, sent on the site bus.
        // updateFavrioute_sites calls it with the new state and, on a non-success status or a
        // network failure, with the inverse state.
        FavoriteEvent favoriteEvent = new FavoriteEvent();
        favoriteEvent.setFromContentDetail(true);
        favoriteEvent.setId(id);
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite);
        SiteFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
    }

    //Code For setting site Follow / unfollow  //

    private void postSiteFollowUnFollow(boolean isFollowing, Latest latest, boolean isUnlistedSiteActionRequired) {
        // The event carries the inverse of isFollowing. A call with isFollowing true therefore
        // announces the site as no longer followed, so callers pass the state from before the
        // toggle.
        FollowUnfollowEvent followEventBus = new FollowUnfollowEvent();
        followEventBus.setFollowed(!isFollowing);
        followEventBus.setId(latest.getSiteId());
        followEventBus.setUnlistedActionRequired(isUnlistedSiteActionRequired);
        SiteFollowUnfollowEventBus.getBusInstance().sendEvent(followEventBus);
        // Analytics receives isFollowing as given, not the inverted value stored in the event.
        FireBaseAnalytics.getInstance().setEvent_follow_site(latest.getSiteId(), isFollowing);
    }


    /**
     * Drops the shared instance. The next getInstance() runs Dagger injection again, so REST
     * interfaces built from changed settings, such as a new base URL, take effect.
     */
    public static void reset() {
        syncServerOperations = null;
    }

    /**
     * Clears application data and shared preferences through ApplicationUtil and logs the logout
     * to the remote logger. Startup config failures call it when a context is present.
     */
    private void restartApp() {
        ApplicationUtil.INSTANCE.clearApplicationDataSharedPrefAtpermissionremoved();
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"SyncServeroperation error dialog clicked");
    }

    private void sendMixPanelEvent(MixPanelEvents event) {
        // Builds the single-property payload status=yes. If put throws, the error is logged and
        // the event is still sent with whatever properties were added.
        JSONObject props = new JSONObject();
        try {
            props.put("status", "yes");
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.INSTANCE.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, props);
    }

    /**
     * Reports the first login of this install, sending device and org details as the request's
     * field map. Only a "success" status sets the installed flag. Callers check that flag before
     * calling, so a failed or unanswered report is tried again on the next login or profile load.
     */
    public void appInstallLog(String domain, String userId) {
        final WeakHashMap<String, Object> headerMap = new WeakHashMap<>();
        // The target is a full URL built from the verify-domain base plus a fixed path, passed to
        // verifyDomain as a dynamic URL instead of a path on the main REST base.
        String urlForLog = MyUtility.getVerifyDomainUrl() + "/native-login-log.php";
        headerMap.put("dri", MyUtility.externalRequestAuthToken_embedly());
        headerMap.put("platform", "android");
        headerMap.put("app_version", "4.20.00");
        headerMap.put("first_login_datetime", SharedUserPreferencesManager.getInstance().getAppInstallTime());
        // The map takes Object values, so the SDK level goes in as an integer while the other
        // entries are strings.
        headerMap.put("os_version", Build.VERSION.SDK_INT);
        headerMap.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
        headerMap.put("org_id", domain);
        headerMap.put("people_id", userId);
        restInterface.verifyDomain(urlForLog, headerMap).enqueue(new Callback<VerifyEmailResponse>() {
            @Override
            public void onResponse(Call<VerifyEmailResponse> call, Response<VerifyEmailResponse> response) {
                // All of these checks must hold. A null body or status, or any status other than
                // "success" (compared ignoring case), leaves the installed flag false.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    SharedUserPreferencesManager.getInstance().setIsAppInstalled(true);
                }
            }

            @Override
            public void onFailure(Call<VerifyEmailResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the active alerts, caches them as JSON under "alertData" and tells the screens
     * through AlertEventBus when the number of alerts changed or all alerts are gone.
     */
    public void alertPollingApi() {
        restInterface.alertData().enqueue(new Callback<AlertData>() {
            @Override
            public void onResponse(Call<AlertData> call, Response<AlertData> response) {
                // A body whose status is "error" is ignored completely: neither the cache nor the
                // stored count changes, so the screens keep showing the last alerts.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null
                        && !"error".equalsIgnoreCase(response.body().getStatus())) {
                    if (response.body().getResult() != null && response.body().getResult().getListOfItems() != null
                            && response.body().getResult().getListOfItems().size() > 0) {
                        // The full list is cached on every successful poll, even when the count is
                        // unchanged, but an event fires only when the count changes. For example,
                        // with a stored count of 2: two alerts back rewrite the cache with no
                        // event, and three alerts back store count 3 and post an update event.
                        String alertJson = new Gson().toJson(response.body().getResult().getListOfItems());
                        DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", alertJson));
                        if (response.body().getResult().getListOfItems().size() != SharedPreferencesManager.getInstance().getAlertCount()) {
                            SharedPreferencesManager.getInstance().setAlertCount(response.body().getResult().getListOfItems().size());
                            AlertEvent alertEvent = new AlertEvent();
                            alertEvent.setAlertUpdated(true);
                            AlertEventBus.getBusInstance().sendEvent(alertEvent);
                        }
                    } else {
                        // A missing or empty list stores "[]" under the same cache key, resets the
                        // count to 0 and posts a removal event. This happens on every such poll,
                        // not only when alerts first disappear.
                        DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", new Gson().toJson(new ArrayList<String>())));
                        SharedPreferencesManager.getInstance().setAlertCount(0);
                        AlertEvent alertEvent = new AlertEvent();
                        alertEvent.setAlertRemoved(true);
                        AlertEventBus.getBusInstance().sendEvent(alertEvent);
                    }
                }
            }

            @Override
            public void onFailure(Call<AlertData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void dismissAlert(String id) {
        // The alert id is sent as the "data" field. The answer does not change the cached alert
        // list or the stored count here.
        WeakHashMap<String, Object> headerMap = new WeakHashMap<>();
        headerMap.put("data", id);
        restInterface.alertDismissApi(headerMap).enqueue(new Callback<AlertData>() {
            @Override
            public void onResponse(Call<AlertData> call, Response<AlertData> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    if (response.body().getStatus().equalsIgnoreCase("error")) {

                    } else {

                    }
                }
            }

            @Override
            public void onFailure(Call<AlertData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Prefetches mention suggestions: up to 10 people and up to 10 featured, accessible sites,
     * each with an empty search term. The two lists are merged, sorted and stored as recent
     * mentions in Room.
     */
    public void fetchFollowingPeopleAndFeaturedSites() {

        // The lists are created per call and filled inside the zip function, so repeated calls
        // never share or pile up entries.
        final List<com.oblalin.aurora.zeus.model.feed.reply.siteMention.ListOfItem> listOfItemSite = new ArrayList<>();
        final List<ListOfItem> listMention = new ArrayList<>();

        HashMap<String, Object> headerMapPeople = new HashMap<>();
        headerMapPeople.put("term", "");
        headerMapPeople.put("size", 10);
        HashMap<String, Object> headerMapSites = new HashMap<>();
        headerMapSites.put("term", "");
        headerMapSites.put("size", 10);
        headerMapSites.put("filter", "featured");
        headerMapSites.put("canAccess", true);

        Single<SiteMention> siteMentionObservable = restInterfaceRx.getSiteMention(headerMapSites);

        // Single.zip waits for both requests, each subscribed on its own new thread. If either
        // request fails, the whole zip fails and onError discards the result, so nothing is stored
        // for that call.
        Single.zip(restInterfaceRx.getPeopleMention(headerMapPeople).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                siteMentionObservable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), new BiFunction<Mention, SiteMention, ArrayList<RecentMentions>>() {

                    @Override
                    public ArrayList<RecentMentions> apply(Mention mention, SiteMention siteMention) {

                        // A null result or null item list simply adds nothing. For example, no
                        // people and 4 sites still store 4 site mentions.
                        if (mention != null) {
                            if (mention.getResult() != null) {
                                if (mention.getResult().getListOfItems() != null) {
                                    listMention.addAll(mention.getResult().getListOfItems());
                                }
                            }
                        }

                        if (siteMention != null) {
                            if (siteMention.getResult() != null) {
                                if (siteMention.getResult().getListOfItems() != null) {
                                    listOfItemSite.addAll(siteMention.getResult().getListOfItems());
                                }
                            }
                        }

                        return mergePeopleSite(listMention, listOfItemSite);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<RecentMentions>>() {
            @Override
            public void onSuccess(ArrayList<RecentMentions> replyResponse) {
                // Results arrive on the main thread, so the Room insert is handed to an AsyncTask
                // to run in the background.
                new InsertAllRecentMentions().execute(replyResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Loads the signed-in user's profile right after login. It copies ids, name, timezone, social
     * and drive connection flags, the app-manager role, photo and feed preferences into
     * preferences, then starts the custom field request.
     */
    public void getProfileDetailAtStart() {
        restInterface.getProfileDetailAtLogin().enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null) {
                    SharedPreferencesManager.getInstance().savePeopleId(response.body().getUid());
                    SharedPreferencesManager.getInstance().saveUserName(response.body().getUserName());


                    // A non-empty locale is handed to LocaleManager, which decides whether to
                    // offer a language change. The step is skipped when the application instance
                    // is not available.
                    if (response.body().getLocale() != null && !response.body().getLocale().equals("") && simpplr.getInstance() != null){
                        new LocaleManager().isToShowLanguageChangeDialog(simpplr.getInstance(),response.body().getLocale());
                    }
                    if (MyUtility.isValidString(response.body().getTimezoneIso())) {
                        SharedPreferencesManager.getInstance().setUserTimezoneIso(response.body().getTimezoneIso());
                    }
                    // Both branches store the server's timezone name, so an empty or null value
                    // replaces the stored one. sendGCMTokenAtlogout later checks this stored name.
                    if (MyUtility.isValidString(response.body().getTimezoneName())) {
                        SharedPreferencesManager.getInstance().setUserTimezoneName(response.body().getTimezoneName());
                    } else SharedPreferencesManager.getInstance().setUserTimezoneName(response.body().getTimezoneName());
                    // The offset is written only when present, so an earlier offset survives an
                    // answer without one.
                    if (response.body().getTimezoneOffset() != null)
                        SharedPreferencesManager.getInstance().setCurrentUserTimeZone(response.body().getTimezoneOffset().longValue());
                    SharedPreferencesManager.setHasConnectedLinkedinAccount(response.body().getHasConnectedLinkedInAccount());
                    SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(response.body().getHasConnectedTwitterAccount());
                    SharedPreferencesManager.getInstance().setIsAppManager(response.body().getIsAppManager());
                    SharedPreferencesManager.getInstance().saveMediumPhotoUrl(response.body().getProfileImageUrlOriginal());

                    // Starts the one-time install report when it has not yet succeeded and an org
                    // id from the email step exists.
                    if (!SharedUserPreferencesManager.getInstance().getIsAppInstalled() && !SharedPreferencesManager.getOrgIdFromEmail().isEmpty()) {
                        getInstance().appInstallLog(SharedPreferencesManager.getOrgIdFromEmail(), SharedPreferencesManager.getPeopleId());
                    }

                    SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(response.body().isHasConnectedGoogleDriveAccount());

                    // Custom field display flags are fetched as a separate request after every
                    // successful profile load.
                    getConfigFields();
                    // Feed sort and filter go into static fields on ConfigManager instead of
                    // preferences, so they last only for the process lifetime unless saved
                    // elsewhere.
                    ConfigManager.feedSort = response.body().getFeedSort();
                    ConfigManager.feedFilter = response.body().getFeedFilter();
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {

            }
        });
    }


    /**
     * Re-reads the app config after a push notification to refresh the badge count, the storage
     * connection flags, CRM and upload flags, the passcode flag and the feedback settings. It then
     * posts badge and help/feedback drawer events.
     */
    public void updateNotificationCount() {
        // The notification flag on the application class is set before the request starts, whether
        // or not the request later succeeds.
        simpplr.isNotificationReceived = true;
        restInterface.appConfig().enqueue(new Callback<OrgInfo>() {
            @Override
            public void onResponse(Call<OrgInfo> call, Response<OrgInfo> response) {
                // The body's own status must be 200 in addition to HTTP success; other answers and
                // network failures change nothing.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body().getStatus().intValue() == 200) {
                    if (response.body() == null || response.body().getResult() == null)
                        return;
                    try {
                        // Any exception while copying fields is caught and logged. Fields written
                        // before the exception stay stored, and events after it are not posted.
                        SharedPreferencesManager.getInstance().setNeedSyncApi(false);

                        SharedPreferencesManager.saveNotificationCount(response.body().getResult().getNotificationCount());
                        SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccountOrg(response.body().getResult().getHasConnectedGoogleDriveAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
                        SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
                        SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
                        SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());
                        NotificationBadgeEvent notificationBadgeEvent = new NotificationBadgeEvent();
                        notificationBadgeEvent.setBadgeUpdated(true);
                        NotificationUpdateBadgeEventBus.getBusInstance().sendEvent(notificationBadgeEvent);
                        boolean isFeedbackEnabled = response.body().getResult().isFeedbackEnabled();
                        SharedUserPreferencesManager.getInstance().setFeedbackEnabled(isFeedbackEnabled);
                        SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
                        HelpFeedbackEvent helpFeedbackEvent = new HelpFeedbackEvent();
                        helpFeedbackEvent.setHelpFeedbackOn(isFeedbackEnabled);
                        HelpFeedbackDrawerItemEvent.getBusInstance().sendEvent(helpFeedbackEvent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        BugFenderUtil.INSTANCE.logErrorModule(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //Code For Org Info
    public void getBasicOrgInfoAtStartUp(Context context, Dialog progressDialog, boolean isSharingProcess) {
        // The startup config request. On success it stores branding, feature flags, roles and
        // segment data, routes to the right first screen and finishes the calling activity. On
        // failure it may wipe app data through restartApp.
        restInterface.appConfig().enqueue(new Callback<OrgInfo>() {
            @Override
            public void onResponse(Call<OrgInfo> call, Response<OrgInfo> response) {

                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body().getStatus().intValue() == 200) {

                    if (response.body() != null && response.body().getResult() != null) {
                        // The progress dialog is dismissed here only when a result arrived. The
                        // error and failure paths below dismiss it themselves.
                        MyUtility.dismissProgressDialog(progressDialog);
                        SharedPreferencesManager.getInstance().setNeedSyncApi(false);

                        // Branding colours are saved only when branding values exist. A valid logo
                        // URL starts a new splash download, which deletes the cached image first.
                        if (response.body().getResult().getBranding().getValues() != null) {
                            SharedPreferencesManager.getInstance().savePrimaryColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                            SharedPreferencesManager.getInstance().setBrandColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                            SharedPreferencesManager.getInstance().setHeaderBacgroundColor(response.body().getResult().getBranding().getValues().getHeader().getBackgroundColor());
                            SharedPreferencesManager.getInstance().setHeaderPreset(response.body().getResult().getBranding().getValues().getHeader().getPreset());
                            if (response.body().getResult().getBranding().getValues().getLogo() != null && response.body().getResult().getBranding().getValues().getLogo().getLogoImage() != null && MyUtility.isValidString(response.body().getResult().getBranding().getValues().getLogo().getLogoImage().getImageUrl()))
                                downloadSplashImage(response.body().getResult().getBranding().getValues().getLogo().getLogoImage().getImageUrl());
                        }

                        SharedUserPreferencesManager.getInstance().setLaunchPadEnable(response.body().getResult().getLaunchpadEnabled());
                        SharedUserPreferencesManager.getInstance().setAutomatedTranslationEnabled(response.body().getResult().getIsAutomatedTranslationEnabled());
                        SharedPreferencesManager.getInstance().setFeedPlaceHolder(response.body().getResult().getFeedPlaceholder());
                        SharedPreferencesManager.getInstance().setisFeedOn(response.body().getResult().getIsFeedEnabled());
                        SharedPreferencesManager.getInstance().setFeedMode(response.body().getResult().getFeedMode());
                        // The stored carousel flag is compared before it is written, so event type
                        // 101 (home carousel) or 102 (site carousel) fires only on a real change.
                        // The else branch writes the same value again.
                        if (SharedPreferencesManager.getisHomeCarousalOn() != response.body().getResult().getIsHomeCarouselEnabled()) {
                            SharedPreferencesManager.getInstance().setisHomeCarousalOn(response.body().getResult().getIsHomeCarouselEnabled());
                            AppConfigEvent appConfigEvent = new AppConfigEvent();
                            appConfigEvent.setiEventType(101);
                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
                        } else {
                            SharedPreferencesManager.getInstance().setisHomeCarousalOn(response.body().getResult().getIsHomeCarouselEnabled());
                        }

                        SharedPreferencesManager.getInstance().setisEventOn(response.body().getResult().getIsEventOn());
                        SharedPreferencesManager.getInstance().setisPageOn(response.body().getResult().getIsPageOn());
                        SharedPreferencesManager.getInstance().setisAlbumOn(response.body().getResult().getIsAlbumOn());
                        // The blog flag is always stored as off, whatever the server reports.
                        SharedPreferencesManager.getInstance().setisBlogOn(false);
                        SharedPreferencesManager.getInstance().setisStreetDisplayOn(response.body().getResult().getIsStreetDisplayOn());

                        if (MyUtility.isValidString(response.body().getResult().getAppName())) {
                            SharedPreferencesManager.getInstance().setappName(response.body().getResult().getAppName());
                        }
                        if (SharedPreferencesManager.getisSiteCarousalOn() != response.body().getResult().getIsSiteCarouselEnabled()) {
                            SharedPreferencesManager.getInstance().setisSiteCarousalOn(response.body().getResult().getIsSiteCarouselEnabled());
                            AppConfigEvent appConfigEvent = new AppConfigEvent();
                            appConfigEvent.setiEventType(102);
                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
                        } else {
                            SharedPreferencesManager.getInstance().setisSiteCarousalOn(response.body().getResult().getIsSiteCarouselEnabled());
                        }

                        // A listing load size of 0 falls back to 16 items per page. Any other
                        // value, for example 24, is stored as given.
                        if (response.body().getResult().getListingLoadSize() == 0)
                            SharedPreferencesManager.getInstance().saveListingCount(16);
                        else
                            SharedPreferencesManager.getInstance().saveListingCount(response.body().getResult().getListingLoadSize());

                        SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(response.body().getResult().isMaintenanceModeEnabled());
                        SharedPreferencesManager.getInstance().setMyDepartment(response.body().getResult().getDepartment());
                        SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());
                        SharedPreferencesManager.getInstance().setissegmentationInProgress(response.body().getResult().isSegmentationInProgress());
                        SharedPreferencesManager.getInstance().setisSegmentEnabled(response.body().getResult().isSegmentsEnabled());
                        SharedPreferencesManager.getInstance().setSharePointFullSearchEnabled(response.body().getResult().isSharePointFullSearchEnabled());

                        SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccountOrg(response.body().getResult().getHasConnectedGoogleDriveAccount());
                        SharedPreferencesManager.getInstance().setReleaseVersion(response.body().getResult().getReleaseVersion());

                        // If the settings map is missing, all three integration flags are stored
                        // as false. If the map lacks any of the three keys, nothing is written and
                        // the earlier flags stay.
                        HashMap<String,Boolean> socialCampaignsSettings = response.body().getResult().getSocialCampaignsSettings();
                        if(socialCampaignsSettings != null){
                            if (socialCampaignsSettings.containsKey(FACEBOOKINTEGRATIONENABLED) && socialCampaignsSettings.containsKey(LINKEDININTEGRATIONENABLED) && socialCampaignsSettings.containsKey(TWITTERINTEGRATIONENABLED)){
                                SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(socialCampaignsSettings.get(FACEBOOKINTEGRATIONENABLED),socialCampaignsSettings.get(LINKEDININTEGRATIONENABLED),socialCampaignsSettings.get(TWITTERINTEGRATIONENABLED));
                            }
                        }else {
                            SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(false,false,false);
                        }

                        SharedPreferencesManager.getInstance().setisSysAdmin(response.body().getResult().getSysAdmin());
                        SharedPreferencesManager.getInstance().setisUnlistedManager(response.body().getResult().getUnlistedManager());
                        SharedPreferencesManager.getInstance().setExpertiseCreateControlledByManager(response.body().getResult().getExpertiseControlledByManager());


                        SharedUserPreferencesManager.getInstance().setFeedbackEnabled(response.body().getResult().isFeedbackEnabled());
                        SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(response.body().getResult().isNativeVideoEnabled());
                        SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
                        SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
                        SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
                        SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
                        SharedPreferencesManager.getInstance().savePeopleCount(response.body().getResult().getPeopleCount());
                        SharedPreferencesManager.saveNotificationCount(response.body().getResult().getNotificationCount());
                        SharedPreferencesManager.getInstance().setIsSysAdmin(response.body().getResult().isSysAdmin());
                        SharedPreferencesManager.getInstance().setIsUnlistedManager(response.body().getResult().isUnlistedManager());
                        SharedPreferencesManager.getInstance().savePackageVersion(response.body().getResult().getPackageVersion());
                        MyUtility.downloadAllCSS_JS();

                        // The push token is sent again only when a valid one is stored from
                        // messaging registration.
                        if (MyUtility.isValidString(SharedPreferencesManager.getFcmtoken()))
                            getInstance().sendGCMToken(context);

                        SharedPreferencesManager.getInstance().setAlertBackgroundColor(response.body().getResult().getAlertBackgroundColor());
                        SharedPreferencesManager.getInstance().setAlertTextColor(response.body().getResult().getAlertTextColor());

                        // A null or empty segment id is stored as an empty string. The routing
                        // below reads this value to detect a failed segment lookup.
                        if (response.body().getResult().getSegmentID() != null && !response.body().getResult().getSegmentID().isEmpty()){
                            SharedPreferencesManager.getInstance().setSegmentId(response.body().getResult().getSegmentID());
                        }else{
                            SharedPreferencesManager.getInstance().setSegmentId("");
                        }

                        SharedPreferencesManager.getInstance().setSegmentAttributeValue(response.body().getResult().getSegmentAttributeValue());
                        SharedPreferencesManager.getInstance().setFacebookAppId(response.body().getResult().getSocialCampaignsFacebookAppId());
                        SharedPreferencesManager.getInstance().setSegmentColumnName(response.body().getResult().getSegmentColumnName());

                        // Login analytics are sent only after all flags above are stored, so user
                        // properties reflect the new config.
                        sendMixPanelEvent(MixPanelEvents.loginStatus);
                        FireBaseAnalytics.getInstance().logUserProperties();
                        FireBaseAnalytics.getInstance().loginEvent();
                        DatabaseManager_room.getInstance().getPopularSearchFromAPI();

                        // Routing order: maintenance mode first, then segmentation in progress,
                        // then segment mode with no segment id. startApp runs only when none of
                        // these apply, and every branch needs a non-null context.
                        if (SharedPreferencesManager.getisMaintenanceModeEnabled() && context != null) {
                            context.startActivity(new Intent(context, MaintainanceSegmentsActivity.class).putExtra("comingforMaintainance", SharedPreferencesManager.getisMaintenanceModeEnabled()).putExtra("comingfrom", "syncserver"));
                        } else if (SharedPreferencesManager.getissegmentationInProgress() &&  context != null) {
                            context.startActivity(new Intent(context, MaintainanceSegmentsActivity.class).putExtra("issegmentationInProgress", SharedPreferencesManager.getissegmentationInProgress()).putExtra("comingfrom", "syncserver"));
                        } else if (context != null && SharedPreferencesManager.getInstance().getisSegmentModeEnabled() && (SharedPreferencesManager.getInstance().getSegmentId().isEmpty() || SharedPreferencesManager.getInstance().getSegmentId() == null)) {
                            context.startActivity(new Intent(context, MaintainanceSegmentsActivity.class).putExtra("segmentFailed", SharedPreferencesManager.getInstance().getisSegmentModeEnabled()).putExtra("comingfrom", "syncserver"));
                        } else if (context != null) {
                            startApp(context, isSharingProcess, null);
                        }
                        // The context is cast to Activity and finished after routing whenever it
                        // is non-null, so callers must pass an Activity. startApp may already have
                        // finished it.
                        if (context != null)
                            ((Activity) context).finish();

                        if (!SharedUserPreferencesManager.getInstance().getIsAppInstalled() && !SharedPreferencesManager.getOrgIdFromEmail().isEmpty()) {
                            getInstance().appInstallLog(SharedPreferencesManager.getOrgIdFromEmail(), SharedPreferencesManager.getPeopleId());
                        }
                        // Mention suggestions are prefetched last, after routing has started.
                        fetchFollowingPeopleAndFeaturedSites();
                    }
                } else {
                    // On an unsuccessful answer, the dialog is closed and the app data is cleared
                    // only when an error message is already stored. Otherwise the attempt is only
                    // reported to analytics.
                    if (SharedPreferencesManager.getErrorMessage() != null && !SharedPreferencesManager.getErrorMessage().isEmpty()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (context != null) {
                            restartApp();
                        }
                    }
                    sendMixPanelEvent(MixPanelEvents.loginStatus, response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<OrgInfo> call, Throwable t) {
                t.printStackTrace();

                // A network failure reports code 0, since there is no HTTP status. It always
                // dismisses a non-null dialog and, when there is a context, clears app data.
                sendMixPanelEvent(MixPanelEvents.loginStatus, t.getMessage(), 0);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (context != null) {
                    restartApp();
                }

            }
        });
    }

    /**
     * Posts a started event, sends the expire or delete request, and then posts a finished event.
     * Only the success finish carries the campaign id and the expired flag; the error and failure
     * finishes carry neither, which is how listeners can tell them apart.
     */
    public void campaignExpired_Deleted(final String campaignId, final boolean isExpired) {
        CampaignDeletedExpiredEvent mCampaignEvent = new CampaignDeletedExpiredEvent();
        mCampaignEvent.setStarted(true);
        mCampaignEvent.setFinished(false);
        mCampaignEvent.setCampaignId(campaignId);
        mCampaignEvent.setExpired_deleted(isExpired);
        SocialCampaignExpiredDeleted.getBusInstance().sendEvent(mCampaignEvent);

        WeakHashMap<String, Object> headerMap = new WeakHashMap<>();
        Call<LikeUnlikeFeed> mCall;

        // isExpired chooses the endpoint: expiry sends the map with action=expire, and deletion
        // calls its own endpoint with only the campaign id.
        if (isExpired) {
            headerMap.put("action", "expire");
            mCall = restInterface.expireCampaign(campaignId, headerMap);

        } else {
            headerMap.put("action", "delete");
            mCall = restInterface.deleteCampaign(campaignId);
        }

        mCall.enqueue(new Callback<LikeUnlikeFeed>() {
            @Override
            public void onResponse(Call<LikeUnlikeFeed> call, Response<LikeUnlikeFeed> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    CampaignDeletedExpiredEvent mCampaignEvent = new CampaignDeletedExpiredEvent();
                    mCampaignEvent.setStarted(false);
                    mCampaignEvent.setFinished(true);
                    mCampaignEvent.setCampaignId(campaignId);
                    mCampaignEvent.setExpired_deleted(isExpired);
                    SocialCampaignExpiredDeleted.getBusInstance().sendEvent(mCampaignEvent);
                } else {
                    CampaignDeletedExpiredEvent mCampaignEvent = new CampaignDeletedExpiredEvent();
                    mCampaignEvent.setStarted(false);
                    mCampaignEvent.setFinished(true);
                    SocialCampaignExpiredDeleted.getBusInstance().sendEvent(mCampaignEvent);
                }
            }

            @Override
            public void onFailure(Call<LikeUnlikeFeed> call, Throwable t) {
                t.printStackTrace();
                CampaignDeletedExpiredEvent mCampaignEvent = new CampaignDeletedExpiredEvent();
                mCampaignEvent.setStarted(false);
                mCampaignEvent.setFinished(true);
                SocialCampaignExpiredDeleted.getBusInstance().sendEvent(mCampaignEvent);
            }
        });
    }


    /**
     * Optimistic like: the bus event is posted before the request, and an error answer posts the
     * opposite state. A network failure only logs, so the optimistic state stays on screen.
     */
    public void likeApi(final String id, final boolean isChecked, final ContentEnum contentType, String itemId) {

        postContentLike(isChecked, id, contentType);
        RequestModel requestModel = new RequestModel();
        requestModel.setId(id);
        // The request type is the enum's content-type string in lower case, and the action is
        // "like" or "unlike" from isChecked.
        requestModel.setType(contentType.getContentType().toLowerCase());
        if (isChecked)
            requestModel.setAction("like");
        else
            requestModel.setAction("unlike");
        FireBaseAnalytics.getInstance().setEvent_content_like(contentType.getContentType(), isChecked, id);
        // itemId is the path argument of the request, while id travels in the request body.
        restInterface.getLikeUnlikeContent(itemId, requestModel).enqueue(new Callback<LikeUnlike>() {
            @Override
            public void onResponse(Call<LikeUnlike> call, Response<LikeUnlike> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {

                } else {
                    postContentLike(!isChecked, id, contentType);
                }
            }

            @Override
            public void onFailure(Call<LikeUnlike> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * When logging out, logout event 3 (which wipes the token) is posted once the server has
     * answered, so the request always carries the token.
     */
    public void invalidateToken(boolean isAtLogOut) {
        restInterface.invalidateAccessToken().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isAtLogOut) MyUtility.sendLogoutEvent(3);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isAtLogOut) MyUtility.sendLogoutEvent(3);
                t.printStackTrace();
            }
        });
    }

    /**
     * Registers the stored push token for this device type. The answer is not acted on beyond the
     * request itself.
     */
    public void sendGCMToken(final Context context) {
        RequestModel requestModel = new RequestModel();
        requestModel.setDeviceType("Android");
        requestModel.setDeviceToken(SharedPreferencesManager.getInstance().getFcmtoken());
        restInterface.sendGCMToken(requestModel).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    if (response.body().getStatus().equalsIgnoreCase("error")) {
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Unregisters push delivery by sending an empty token. When isAtLogOut is true, exactly one
     * logout event follows: 3 through invalidateToken after a successful unregister, or 2 after a
     * rejection or a network failure.
     */
    public void sendGCMTokenAtlogout(Context context, final boolean isAtLogOut) {
        RequestModel requestModel = new RequestModel();
        requestModel.setDeviceType("Android");
        requestModel.setDeviceToken("");
        restInterface.sendGCMToken(requestModel).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A status of either "failed" or "error", compared ignoring case, counts as a
                // rejection.
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("failed") && !response.body().getStatus().equalsIgnoreCase("error")) {
                    // Outside a logout, a stored timezone name that is not valid stops here, after
                    // a successful unregister. A logout always goes on to token invalidation.
                    if (isAtLogOut || MyUtility.isValidString(SharedPreferencesManager.getInstance().getUserTimezoneName())) {
                        invalidateToken(isAtLogOut);
                    }
                } else {
                    if (isAtLogOut) {
                        MyUtility.sendLogoutEvent(2);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (isAtLogOut) {
                    MyUtility.sendLogoutEvent(2);
                }
                t.printStackTrace();
            }
        });
    }

    //Code For all favorite calls//

    public boolean updateFavrioute_sites(final WeakHashMap<String, Object> headerMap, final boolean isChecked, final String siteId) {

        final boolean arr[] = new boolean[2];
        // The site favorite event is posted with the new state at once. A non-success status or a
        // network failure posts the inverse state so screens roll back, while an answer rejected
        // at HTTP level posts nothing further.
        postSiteFavoriteUnfavorite(isChecked, siteId);
        FireBaseAnalytics.getInstance().setEvent_favorite_site(siteId, isChecked);
        restInterface.favoriteSites(siteId, headerMap).enqueue(new Callback<Favrioute>() {
            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        if (siteId != null) {
                            if (!siteId.isEmpty()) {
                                arr[0] = true;
                            }
                        }
                    } else {
                        postSiteFavoriteUnfavorite(!isChecked, siteId);
                        arr[0] = false;
                    }
                } else {
                    arr[0] = false;
                }
            }

            @Override
            public void onFailure(Call<Favrioute> call, Throwable t) {
                t.printStackTrace();
                postSiteFavoriteUnfavorite(!isChecked, siteId);
                arr[0] = false;
            }
        });
        return arr[0];
    }

    /**
     * Same optimistic pattern as sites, but the checked state travels in a request body instead of
     * the caller's map. The failure path rolls back through MyUtility.postPeopleFavoriteUnfavorite
     * instead of this class's method.
     */
    public boolean updateFavrioute_people(final WeakHashMap<String, Object> headerMap, final boolean isChecked, final String peopleId) {

        final boolean arr[] = new boolean[2];
        postPeopleFavoriteUnfavorite(isChecked, peopleId);
        RequestModel requestModel = new RequestModel();
        requestModel.setChecked(isChecked);
        restInterface.favoritePeople(peopleId, requestModel).enqueue(new Callback<Favrioute>() {
            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        if (peopleId != null) {
                            if (!peopleId.isEmpty()) {
                                arr[0] = true;
                            }
                        }
                    } else {
                        postPeopleFavoriteUnfavorite(!isChecked, peopleId);
                        arr[0] = false;
                    }
                } else {
                    arr[0] = false;
                }
            }

            @Override
            public void onFailure(Call<Favrioute> call, Throwable t) {
                t.printStackTrace();
                MyUtility.postPeopleFavoriteUnfavorite(!isChecked, peopleId);
                arr[0] = false;
            }
        });

        return arr[0];

    }

    /**
     * Posts on the people favorite bus. It serves both the optimistic update and the rollback of a
     * rejected status.
     */
    public void postPeopleFavoriteUnfavorite(boolean isMarkingFavorite, final String id) {
        FavoriteEvent favoriteEvent = new FavoriteEvent();
        favoriteEvent.setFromContentDetail(true);
        favoriteEvent.setId(id);
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite);

        PeopleFavoriteEventBus.getBusInstance().sendEvent(favoriteEvent);
    }

    /**
     * For general content the action string comes from the caller's map under "action". The type
     * is the enum constant's name in lower case, unlike likeApi, which uses getContentType().
     */
    public boolean updateFavrioute_content(final WeakHashMap<String, Object> headerMap, final boolean isChecked, final String contentId, ContentEnum contentType) {

        final boolean arr[] = new boolean[2];
        postContentFavorite(isChecked, contentId, contentType);

        FireBaseAnalytics.getInstance().setEvent_content_favorite(contentType.getContentType(), isChecked, contentId);

        RequestModel requestModel = new RequestModel();
        requestModel.setId(contentId);
        // The caller's map must hold a String or null under "action"; any other type makes this
        // cast throw ClassCastException before the request is sent.
        requestModel.setAction((String) headerMap.get("action"));
        requestModel.setType(contentType.toString().toLowerCase());

        restInterface.favoriteContent(requestModel).enqueue(new Callback<Favrioute>() {
            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        arr[0] = true;

                    } else {
                        postContentFavorite(!isChecked, contentId, contentType);
                        arr[0] = false;
                    }
                } else {
                    arr[0] = false;
                }
            }

            @Override
            public void onFailure(Call<Favrioute> call, Throwable t) {
                t.printStackTrace();
                postContentFavorite(!isChecked, contentId, contentType);
                arr[0] = false;
            }
        });

        return arr[0];
    }

    /**
     * Files get the action from isChecked. A provider is added only when the map holds a valid
     * string under "provider", for files that come from an external storage source.
     */
    public boolean updateFavrioute_file(final WeakHashMap<String, Object> headerMap, final boolean isChecked, final String contentId, ContentEnum contentType) {
        final boolean arr[] = new boolean[2];
        postContentFavorite(isChecked, contentId, contentType);

        FireBaseAnalytics.getInstance().setEvent_content_favorite(contentType.getContentType(), isChecked, contentId);

        RequestModel requestModel = new RequestModel();
        requestModel.setId(contentId);
        if (isChecked)
            requestModel.setAction("favorite");
        else
            requestModel.setAction("unfavorite");
        if (MyUtility.isValidString((String) headerMap.get("provider")))
            requestModel.setProvider((String) headerMap.get("provider"));

        restInterface.favoriteFile(requestModel).enqueue(new Callback<Favrioute>() {
            @Override
            public void onResponse(Call<Favrioute> call, Response<Favrioute> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        arr[0] = true;
                    } else {
                        postContentFavorite(!isChecked, contentId, contentType);
                        arr[0] = false;
                    }
                } else {
                    arr[0] = false;
                }
            }

            @Override
            public void onFailure(Call<Favrioute> call, Throwable t) {
                t.printStackTrace();
                postContentFavorite(!isChecked, contentId, contentType);
                arr[0] = false;
            }
        });

        return arr[0];
    }

    /**
     * A success with an invalid site id posts nothing. An error answer or a failure posts "access
     * not granted" for the id.
     */
    public void requestMembership(final String siteId) {
        restInterface.requestMembership(siteId).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && !response.body().getStatus().equalsIgnoreCase("error")) {
                    if (MyUtility.isValidString(siteId)) {
                        postPrivateSiteAccessRequestEvent(true, siteId);
                    }
                } else {
                    postPrivateSiteAccessRequestEvent(false, siteId);
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                postPrivateSiteAccessRequestEvent(false, siteId);
            }
        });


    }

    /**
     * Decides whether the user can follow the site directly or must see the request page,
     * navigates to match, then posts the follow event and sends the follow request. The request's
     * answer is not used.
     */
    public void followUnFollow_Site(final Context context, final WeakHashMap<String, Object> headerMap, final boolean isChecked, Latest latest_doc) {
        boolean showRequestPage = false;
        isSyncForUnlistedSiteRequired = false;
        try {
            // Owners, sys admins, managers, members, and mandatory, public or unlisted sites can
            // be followed directly. Anything else, such as a private site the user has not joined,
            // goes to the request page.
            if (latest_doc != null && (latest_doc.getIsOwner() || SharedPreferencesManager.getInstance().getisSysAdmin() || latest_doc.getIsManager() || latest_doc.getIsMandatory() || latest_doc.getIsMember() || latest_doc.getAccess().equalsIgnoreCase("Public") || latest_doc.getAccess().equalsIgnoreCase("unlisted"))) {
                showRequestPage = true;
            } else if (latest_doc != null && latest_doc.getAccess().equalsIgnoreCase("Private")) {
                latest_doc.getIsAccessRequested();
            }

            // For the request page, an open site detail screen is closed first, the request page
            // is opened with the site's category and flags, and the current activity backs out.
            if (!showRequestPage) {
                if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
                    ((SiteDetailBase_Activity) context).finish();
                }
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("categoryId", latest_doc.getCategory().getId()).putExtra("categoryName", latest_doc.getCategory().getName()).putExtra("siteId", latest_doc.getSiteId()).putExtra("isAccessRequested", latest_doc.getIsAccessRequested()).putExtra("isFeatured", latest_doc.getIsFeatured()).putExtra("title", latest_doc.getName()));
                ((Activity) context).onBackPressed();
            } else if (latest_doc.getAccess() != null && latest_doc.getAccess().equalsIgnoreCase("unlisted")) {
                // A user who is not an unlisted manager has the current detail or search screen
                // closed when following an unlisted site.
                if (!SharedPreferencesManager.getInstance().getIsUnlistedManager()) {
                    if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
                        ((SiteDetailBase_Activity) context).finish();
                    } else if (context.getClass().getName().contains("SearchDetailBase_Activity")) {
                        ((SearchDetailBase_Activity) context).finish();
                    }else if (context.getClass().getName().contains("DetailActivity_All")) {
                        ((DetailActivity_All) context).finish();
                    }
                }
            }
            // When MyUtility.initiateSiteOperation_Unlisted returns false, the activity backs out
            // as well.
            if (!MyUtility.initiateSiteOperation_Unlisted(context, latest_doc)) {
                ((Activity) context).onBackPressed();
            }
        } catch (Exception e) {
            // Navigation errors are logged, and the follow event and request below still go out.
            e.printStackTrace();
            BugFenderUtil.INSTANCE.logErrorModule(e);
        }
        // This runs outside the try block, so latest_doc and its access value must be non-null
        // here. For example, an unlisted site with a non-manager who is not a member gives true,
        // while a member gives false.
        if (latest_doc.getAccess().equalsIgnoreCase("Unlisted")) {
            isSyncForUnlistedSiteRequired = !SharedPreferencesManager.getInstance().getIsUnlistedManager() && !latest_doc.getIsMember();
        } else {
            isSyncForUnlistedSiteRequired = false;
        }
        // The unlisted-action flag in the posted event is fixed to false here, and the follow
        // state is inverted by postSiteFollowUnFollow.
        postSiteFollowUnFollow(isChecked, latest_doc, false);
        // The caller's map is sent as the request fields. Neither the answer nor a failure changes
        // the screen.
        restInterface.followUnFollowSites(latest_doc.getSiteId(), headerMap).enqueue(new Callback<Follow>() {
            @Override
            public void onResponse(Call<Follow> call, Response<Follow> response) {

            }

            @Override
            public void onFailure(Call<Follow> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }


    /**
     * type picks where the download is stored: "css", "js" or "branding.css", matched ignoring
     * case. Other types are downloaded but not stored, and the body is read fully into a string.
     */
    public void getCSS_JS_Files(final String contentUrl, final String type) {

        restInterface.downloadFileWithDynamicUrlSync(contentUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful HTTP answer or a failure leaves the stored stylesheet or script
                // as it was.
                if (response.isSuccessful()) {
                    try {
                        if (type.equalsIgnoreCase("css")) {
                            SharedPreferencesManager.getInstance();
                            SharedPreferencesManager.getInstance().setMobileContentCSS(response.body().string());
                        }
                        if (type.equalsIgnoreCase("js")) {
                            SharedPreferencesManager.getInstance();
                            SharedPreferencesManager.getInstance().setMobileContentJS(response.body().string());
                        }

                        if (type.equalsIgnoreCase("branding.css")) {
                            SharedPreferencesManager.getInstance();
                            SharedPreferencesManager.getInstance().setBrandingCSS(response.body().string());
                        }

                    } catch (Exception e) {
                        // A read error is only logged, so whatever was stored before stays.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Each custom field's mapping key switches one profile display flag on or off. Unknown keys
     * are skipped, and "about" is the only key that also stores an editable flag.
     */
    public void getConfigFields() {
        restInterface.getCustomFieldData().enqueue(new Callback<CustomFieldInfoResponse>() {
            @Override
            public void onResponse(Call<CustomFieldInfoResponse> call, Response<CustomFieldInfoResponse> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    for (int i = 0; i < response.body().getCustomFields().size(); i++) {
                        CustomFields item = response.body().getCustomFields().get(i);
                        switch (item.getMapping_key()) {
                            case "first_name":
                                SharedPreferencesManager.getInstance().setisFirstNameDisplayOn(item.is_displayable());
                                break;
                            case "last_name":
                                SharedPreferencesManager.getInstance().setisLastNameDisplayOn(item.is_displayable());
                                break;
                            case "extn":
                                SharedPreferencesManager.getInstance().setisExtensionDisplayOn(item.is_displayable());
                                break;
                            case "phone":
                                SharedPreferencesManager.getInstance().setisPhoneDisplayOn(item.is_displayable());
                                break;
                            case "mobile":
                                SharedPreferencesManager.getInstance().setisMobileDisplayOn(item.is_displayable());
                                break;
                            case "title":
                                SharedPreferencesManager.getInstance().setisTitleDisplayOn(item.is_displayable());
                                break;
                            case "department":
                                SharedPreferencesManager.getInstance().setisDepartmentDisplayOn(item.is_displayable());
                                break;
                            case "start_date":
                                SharedPreferencesManager.getInstance().setisJoiningDateDisplayOn(item.is_displayable());
                                break;
                            case "birthday_day":
                                SharedPreferencesManager.getInstance().setisBirthDateDisplayOn(item.is_displayable());
                                break;
                            case "about":
                                SharedPreferencesManager.getInstance().setisAboutMeDisplayOn(item.is_displayable());
                                SharedPreferencesManager.getInstance().setisAboutEditible(item.is_editable());
                                break;
                            case "city":
                                SharedPreferencesManager.getInstance().setisCityDisplayOn(item.is_displayable());
                                break;
                            case "timezone":
                                SharedPreferencesManager.getInstance().setisTimeZoneDisplayOn(item.is_displayable());
                                break;
                            case "country_code":
                                SharedPreferencesManager.getInstance().setisCountryDisplayOn(item.is_displayable());
                                break;

                            //TODO isAddressDisplayOn

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomFieldInfoResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Blocks the calling thread with execute(), so it must not run on the main thread. On success
     * it saves the new access token and restarts the notification socket; any other answer logs
     * the user out by clearing app data. It returns whatever token is stored afterwards.
     */
    public String getSynchronisedRefreshAccessToken() {
        RequestModel model = new RequestModel();
        model.setClient_id(SharedPreferencesManager.getInstance().getClientId());
        model.setClient_secret(SharedPreferencesManager.getInstance().getcsecId());
        model.setGrant_type("refresh_token");
        Call<AuthorizationResponse> refreshAccessToken = restInterface.getRefreshToken(model);
        try {
            Response<AuthorizationResponse> response = refreshAccessToken.execute();
            // Only HTTP 200 with no error body counts as a renewal. Any other answer, including
            // other 2xx codes, goes to the logout branch.
            if (response != null && response.isSuccessful() && response.errorBody() == null && response.code() == 200) {
                AuthorizationResponse authResponse = response.body();
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"in syncserveroperations token renewed");
                SharedPreferencesManager.getInstance().saveAccessToken(authResponse.getAccessToken());

                getNotificationWebSocketURL();
            } else {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"in syncserveroperations token response code=400");
                FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent();
                ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(false);
            }
        } catch (IOException e) {
            // An IOException is only logged, so the method returns the token that was already
            // stored.
            e.printStackTrace();
        }
        return SharedPreferencesManager.getInstance().getAccessToken();
    }

    /**
     * Asks for the notification socket endpoint and reconnects to it. The running socket is
     * stopped before the new URL starts, so the old connection is closed first.
     */
    public void getNotificationWebSocketURL() {
        restInterface.getWsEndpoint().enqueue(new Callback<WSEndpointResponse>() {
            @Override
            public void onResponse(Call<WSEndpointResponse> call, Response<WSEndpointResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // An "error" status or a missing result leaves the current socket running
                        // untouched.
                        if (response.body() != null && !response.body().getStatus().equalsIgnoreCase("error") && response.body().getResult() != null) {
                            String webSocketURL = response.body().getResult().getUrl();
                            ApplicationUtil.INSTANCE.getWebSocketManager().stopSocket();
                            ApplicationUtil.INSTANCE.getWebSocketManager().startSocket(webSocketURL);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<WSEndpointResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Finishes login: opens the database, saves config and the app update counters after 100 ms,
     * then opens home or forwards a share intent if the login activity is at least STARTED and a
     * user id is stored. Otherwise it finishes the login activity.
     */
    public void startApp(Context context, boolean isSharingProcess, Intent intent) {
        if (context != null) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"startApp SyncServerOperation");
            AppDatabase.getDatabase(simpplr.getInstance());
            // new Handler() binds to the calling thread's looper, so this method must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConfigManager.INSTANCE.saveData();
                    SharedPreferencesManager.getUserLoggedIn(true);
                    AppUpdateReprository repository = AppUpdateReprository.Companion.getInstance();
                    if (repository != null) {
                        repository.getAppUpdateResult();
                        SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT());
                        ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(false);
                    }
                }
            }, 100);

            if (MyUtility.isValidString(MyUtility.getBaseurl_internal_link())) {
                SharedPreferencesManager.getInstance().saveBaseUrlInternalLink(MyUtility.getBaseurl_internal_link());
            }
            try {
                // The context is cast to ZeusLoginActivity. Any other context throws
                // ClassCastException, which the catch logs, so no screen is opened and the other
                // activity is not finished.
                if (((ZeusLoginActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && SharedPreferencesManager.getInstance().getsfUserId() != null && !SharedPreferencesManager.getInstance().getsfUserId().equalsIgnoreCase("")) {
                    if (!isSharingProcess) {
                        MergedHomeResult mergedHomeResult = new MergedHomeResult();
                        // The cached home data is replaced by an empty MergedHomeResult, so home
                        // does not start from a previous user's cache.
                        DatabaseManager_room.getInstance().insertCaching(new HomeCaching("HomeTable", new Gson().toJson(mergedHomeResult)));
                        getNotificationWebSocketURL();
                        MyUtility.setIsLoginFlow(true);
                        FireBaseAnalytics.getInstance().setPushNotificationEnabledDisabledEvent(NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled());
                        SharedPreferencesManager.setIsPushNotificationEnabled();
                        context.startActivity(new Intent(context, Home_BaseActivity.class));
                        ((ZeusLoginActivity) context).overridePendingTransition(0, 0);
                    } else if (isSharingProcess) {
                        // For sharing, the original intent must be non-null: its action and type
                        // are copied, and the intent itself travels as "shareKey".
                        Intent shareintent = new Intent((ZeusLoginActivity) context, Home_BaseActivity.class);
                        shareintent.setAction(intent.getAction());
                        shareintent.setType(intent.getType());
                        Bundle extras = new Bundle();
                        extras.putParcelable("shareKey", intent);
                        shareintent.putExtras(extras);
                        ((ZeusLoginActivity) context).startActivity(shareintent);
                        ((ZeusLoginActivity) context).finish();
                    }
                } else {
                    if (context instanceof ZeusLoginActivity)
                        ((ZeusLoginActivity) context).finish();
                }
            } catch (Exception e) {
                // Any exception while opening screens ends here, with only the message logged.
                Log.e("Exception", e.getMessage());
            }
        }
    }

    /**
     * Refreshes the same config as startup but without routing or finishing a screen. It also
     * posts drawer item and feed dialog events and prefetches mention suggestions.
     */
    public void updateAppConfig() {
        restInterface.appConfig().enqueue(new Callback<OrgInfo>() {
            @Override
            public void onResponse(Call<OrgInfo> call, Response<OrgInfo> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body().getStatus().intValue() == 200) {
                    if (response.body() == null || response.body().getResult() == null) {
                        return;
                    }
                    SharedPreferencesManager.getInstance().setNeedSyncApi(false);
                    if (response.body().getResult().getBranding().getValues() != null) {
                        SharedPreferencesManager.getInstance().savePrimaryColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                        SharedPreferencesManager.getInstance().setBrandColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                        SharedPreferencesManager.getInstance().setHeaderBacgroundColor(response.body().getResult().getBranding().getValues().getHeader().getBackgroundColor());
                        SharedPreferencesManager.getInstance().setHeaderPreset(response.body().getResult().getBranding().getValues().getHeader().getPreset());
                        if (response.body().getResult().getBranding().getValues().getLogo() != null && response.body().getResult().getBranding().getValues().getLogo().getLogoImage() != null && MyUtility.isValidString(response.body().getResult().getBranding().getValues().getLogo().getLogoImage().getImageUrl()))
                            downloadSplashImage(response.body().getResult().getBranding().getValues().getLogo().getLogoImage().getImageUrl());
                    }

                    // Event type 0 fires when the server's primary colour differs, ignoring case,
                    // from getBrandColor_Internal. This check runs after savePrimaryColor and
                    // setBrandColor above, so it depends on what that getter reads.
                    if (response.body().getResult().getBranding().getValues() != null && response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor() != null) {
                        if (!response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor().equalsIgnoreCase(SharedPreferencesManager.getInstance().getBrandColor_Internal())) {
                            AppConfigEvent appConfigEvent = new AppConfigEvent();
                            appConfigEvent.setiEventType(0);
                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
                        }
                    }
                    SharedUserPreferencesManager.getInstance().setLaunchPadEnable(response.body().getResult().getLaunchpadEnabled());
                    SharedUserPreferencesManager.getInstance().setAutomatedTranslationEnabled(response.body().getResult().getIsAutomatedTranslationEnabled());
                    SharedPreferencesManager.getInstance().setFeedPlaceHolder(response.body().getResult().getFeedPlaceholder());
                    // The old value is compared before the new one is written. For example, feed
                    // stored on and server off gives changed true, and the new value off is stored
                    // right after.
                    isFeedFlagChanged = SharedPreferencesManager.isFeedOn() != response.body().getResult().getIsFeedEnabled();
                    SharedPreferencesManager.getInstance().setisFeedOn(response.body().getResult().getIsFeedEnabled());
                    SharedPreferencesManager.getInstance().setFeedMode(response.body().getResult().getFeedMode());
                    if (SharedPreferencesManager.getisHomeCarousalOn() != response.body().getResult().getIsHomeCarouselEnabled()) {
                        SharedPreferencesManager.getInstance().setisHomeCarousalOn(response.body().getResult().getIsHomeCarouselEnabled());
                        AppConfigEvent appConfigEvent = new AppConfigEvent();
                        appConfigEvent.setiEventType(101);
                        AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
                    } else {
                        SharedPreferencesManager.getInstance().setisHomeCarousalOn(response.body().getResult().getIsHomeCarouselEnabled());
                    }

                    DrawerItemEvent drawerItemEvent = new DrawerItemEvent();
                    drawerItemEvent.setFeedOn(response.body().getResult().getIsFeedEnabled());

                    HashMap<String,Boolean> socialCampaignsSettings = response.body().getResult().getSocialCampaignsSettings();
                    if(socialCampaignsSettings != null){
                        if (socialCampaignsSettings.containsKey(FACEBOOKINTEGRATIONENABLED) && socialCampaignsSettings.containsKey(LINKEDININTEGRATIONENABLED) && socialCampaignsSettings.containsKey(TWITTERINTEGRATIONENABLED)){
                            SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(socialCampaignsSettings.get(FACEBOOKINTEGRATIONENABLED),socialCampaignsSettings.get(LINKEDININTEGRATIONENABLED),socialCampaignsSettings.get(TWITTERINTEGRATIONENABLED));
                        }
                    }else {
                        SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(false,false,false);
                    }
                    // The social campaign flag is read back from preferences after the settings
                    // map is applied, so a map lacking a key reports the earlier stored value.
                    drawerItemEvent.setSocialCampaignOn(SharedPreferencesManager.getInstance().getIsEmployeeAdvocacyEnabled());
                    drawerItemEvent.setEventOn(response.body().getResult().getIsEventOn());

                    SharedPreferencesManager.getInstance().setisEventOn(response.body().getResult().getIsEventOn());
                    SharedPreferencesManager.getInstance().setisPageOn(response.body().getResult().getIsPageOn());
                    SharedPreferencesManager.getInstance().setisAlbumOn(response.body().getResult().getIsAlbumOn());
                    SharedPreferencesManager.getInstance().setisBlogOn(false);
                    SharedPreferencesManager.getInstance().setisStreetDisplayOn(response.body().getResult().getIsStreetDisplayOn());

                    if (SharedPreferencesManager.getisSiteCarousalOn() != response.body().getResult().getIsSiteCarouselEnabled()) {
                        SharedPreferencesManager.getInstance().setisSiteCarousalOn(response.body().getResult().getIsSiteCarouselEnabled());
                        AppConfigEvent appConfigEvent = new AppConfigEvent();
                        appConfigEvent.setiEventType(102);
                        AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
                    } else {
                        SharedPreferencesManager.getInstance().setisSiteCarousalOn(response.body().getResult().getIsSiteCarouselEnabled());
                    }

                    if (response.body().getResult().getListingLoadSize() == 0)
                        SharedPreferencesManager.getInstance().saveListingCount(16);
                    else
                        SharedPreferencesManager.getInstance().saveListingCount(response.body().getResult().getListingLoadSize());


                    SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(response.body().getResult().isMaintenanceModeEnabled());
                    SharedPreferencesManager.getInstance().setMyDepartment(response.body().getResult().getDepartment());
                    SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());
                    SharedPreferencesManager.getInstance().setissegmentationInProgress(response.body().getResult().isSegmentationInProgress());
                    SharedPreferencesManager.getInstance().setisSegmentEnabled(response.body().getResult().isSegmentsEnabled());
                    SharedPreferencesManager.getInstance().setSharePointFullSearchEnabled(response.body().getResult().isSharePointFullSearchEnabled());
                    SharedPreferencesManager.getInstance().setReleaseVersion(response.body().getResult().getReleaseVersion());


                    SharedPreferencesManager.getInstance().setisSysAdmin(response.body().getResult().getSysAdmin());
                    SharedPreferencesManager.getInstance().setisUnlistedManager(response.body().getResult().getUnlistedManager());
                    SharedPreferencesManager.getInstance().setExpertiseCreateControlledByManager(response.body().getResult().getExpertiseControlledByManager());

                    SharedUserPreferencesManager.getInstance().setFeedbackEnabled(response.body().getResult().isFeedbackEnabled());
                    SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(response.body().getResult().isNativeVideoEnabled());
                    SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
                    SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
                    SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
                    SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccountOrg(response.body().getResult().getHasConnectedGoogleDriveAccount());
                    SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
                    SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
                    SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
                    SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
                    SharedPreferencesManager.getInstance().savePeopleCount(response.body().getResult().getPeopleCount());
                    SharedPreferencesManager.saveNotificationCount(response.body().getResult().getNotificationCount());
                    SharedPreferencesManager.getInstance().setIsSysAdmin(response.body().getResult().isSysAdmin());
                    SharedPreferencesManager.getInstance().setIsUnlistedManager(response.body().getResult().isUnlistedManager());
                    SharedPreferencesManager.getInstance().savePackageVersion(response.body().getResult().getPackageVersion());
                    MyUtility.downloadAllCSS_JS();

                    SharedPreferencesManager.getInstance().setAlertBackgroundColor(response.body().getResult().getAlertBackgroundColor());
                    SharedPreferencesManager.getInstance().setAlertTextColor(response.body().getResult().getAlertTextColor());
                    if (response.body().getResult().getSegmentID() != null && !response.body().getResult().getSegmentID().isEmpty()){
                        SharedPreferencesManager.getInstance().setSegmentId(response.body().getResult().getSegmentID());
                    }else{
                        SharedPreferencesManager.getInstance().setSegmentId("");
                    }

                    SharedPreferencesManager.getInstance().setSegmentAttributeValue(response.body().getResult().getSegmentAttributeValue());
                    SharedPreferencesManager.getInstance().setFacebookAppId(response.body().getResult().getSocialCampaignsFacebookAppId());
                    SharedPreferencesManager.getInstance().setSegmentColumnName(response.body().getResult().getSegmentColumnName());

                    sendMixPanelEvent(MixPanelEvents.loginStatus);
                    FireBaseAnalytics.getInstance().logUserProperties();
                    FireBaseAnalytics.getInstance().loginEvent();

                    // The feed dialog event fires only when the flag changed. Its disabled field
                    // is the inverse of the new feed state, so turning the feed on posts
                    // disabled=false.
                    if (isFeedFlagChanged) {
                        if (!response.body().getResult().getIsFeedEnabled()) {
                            FeedDisabledDialog feedDisabledDialog = new FeedDisabledDialog();
                            feedDisabledDialog.setFeeddisabled(true);
                            feedDisabledDialog.setFeedon(response.body().getResult().getIsFeedEnabled());
                            HomeFeedDisabledDialogBUS.getBusInstance().sendEvent(feedDisabledDialog);
                        } else {
                            FeedDisabledDialog feedDisabledDialogEvent = new FeedDisabledDialog();
                            feedDisabledDialogEvent.setFeeddisabled(false);
                            feedDisabledDialogEvent.setFeedon(response.body().getResult().getIsFeedEnabled());
                            HomeFeedDisabledDialogBUS.getBusInstance().sendEvent(feedDisabledDialogEvent);
                        }
                    }

                    // The drawer event is posted after every flag is saved, so listeners see the
                    // new preferences.
                    DrawerItemOnOffEvent.getBusInstance().sendEvent(drawerItemEvent);
                    fetchFollowingPeopleAndFeaturedSites();
                } else {
                    // A non-success answer is only reported to analytics, and no stored setting
                    // changes.
                    sendMixPanelEvent(MixPanelEvents.loginStatus, response.message(), response.code());

                }
            }

            @Override
            public void onFailure(Call<OrgInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Starts three independent requests: app config, custom fields and profile. Their answers can
     * arrive in any order.
     */
    public void updateUserConfig() {
        updateAppConfig();
        getConfigFields();
        // Stores the same profile fields as getProfileDetailAtStart, but without the locale
        // dialog, the install report or a second custom field request.
        restInterface.getProfileDetailAtLogin().enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null) {
                    SharedPreferencesManager.getInstance().savePeopleId(response.body().getUid());
                    SharedPreferencesManager.getInstance().saveUserName(response.body().getUserName());
                    if (MyUtility.isValidString(response.body().getTimezoneIso())) {
                        SharedPreferencesManager.getInstance().setUserTimezoneIso(response.body().getTimezoneIso());
                    }
                    if (MyUtility.isValidString(response.body().getTimezoneName())) {
                        SharedPreferencesManager.getInstance().setUserTimezoneName(response.body().getTimezoneName());
                    } else SharedPreferencesManager.getInstance().setUserTimezoneName(response.body().getTimezoneName());
                    if (response.body().getTimezoneOffset() != null)
                        SharedPreferencesManager.getInstance().setCurrentUserTimeZone(response.body().getTimezoneOffset().longValue());
                    SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(response.body().isHasConnectedGoogleDriveAccount());
                    SharedPreferencesManager.getInstance().setIsAppManager(response.body().getIsAppManager());
                    SharedPreferencesManager.getInstance().saveMediumPhotoUrl(response.body().getProfileImageUrlOriginal());
                    ConfigManager.feedSort = response.body().getFeedSort();
                    ConfigManager.feedFilter = response.body().getFeedFilter();
                    SharedPreferencesManager.setHasConnectedLinkedinAccount(response.body().getHasConnectedLinkedInAccount());
                    SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(response.body().getHasConnectedTwitterAccount());
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Looks up the org for a work email, decrypts its settings with a key built from randomNo, and
     * stores them. It posts the result on VerifyEmailEventBus unless isFromSearch is true.
     */
    public void verifyEmail(String email, boolean isFromSearch, String randomNo) {
        final String emailAddress = email;
        final WeakHashMap<String, Object> headerMap = new WeakHashMap<>();
        headerMap.put("email", email);
        headerMap.put("app_type", "NATIVE");
        String urlForMobileConfig = MyUtility.getVerifyLoginDomainUrl();
        restInterface.verifyLoginDomain(urlForMobileConfig, headerMap, "" + randomNo).enqueue(new Callback<VerifyEmailResponse>() {
            @Override
            public void onResponse(Call<VerifyEmailResponse> call, Response<VerifyEmailResponse> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        /** Decrypting the string ****/
                        String encriptedMessage = response.body().getResult().getOrgInfo();
                        String orgid = response.body().getResult().getOrgId();
                        // The key is randomNo followed by the last six characters of the org id,
                        // or the whole id when it is shorter. For example, randomNo "42" and org
                        // id "abcdefgh" give "42cdefgh".
                        String secreteSharedPrefKey = randomNo;
                        if (orgid.length() >= 6) {
                            secreteSharedPrefKey += orgid.substring(orgid.length() - 6);
                        } else {
                            secreteSharedPrefKey += orgid;
                        }

                        String unencriptMessage;
                        VerifyEmailResponse mObject = response.body();
                        try {

                            unencriptMessage = EncriptionDecription.INSTANCE.decriptJson(encriptedMessage, secreteSharedPrefKey);

                            // The decrypted text must be JSON that contains every key read below.
                            // A missing key throws, which is reported as DECRIPTION_ERROR before
                            // anything is stored.
                            JSONObject object = new JSONObject(unencriptMessage);

                            // mObject is the same object as the response body, so the decrypted
                            // values overwrite its fields. The stores below and the posted event
                            // then read decrypted values.
                            mObject.getResult().setOrgId(object.getString("org_id"));
                            mObject.getResult().setOrg_name(object.getString("org_name"));
                            mObject.getResult().setSimpplrHomeUrl(object.getString("simpplr_home_url"));
                            mObject.getResult().setSimpplrBaseUrl(object.getString("simpplr_base_url"));
                            mObject.getResult().setSimpplr_rest_services_base_url(object.getString("simpplr_rest_services_base_url"));
                            mObject.getResult().setOrgSfOauthUrl(object.getString("org_sf_oauth_url"));
                            mObject.getResult().setOrgSfInstanceUrl(object.getString("org_sf_instance_url"));
                            mObject.getResult().setClientId(object.getString("client_id"));
                            mObject.getResult().setRedirect_url(object.getString("redirect_url"));
                            mObject.getResult().setClientSecret(object.getString("client_secret"));
                            mObject.getResult().setAutoFillDomain(object.getInt("auto_fill_domain") == 1);
                            mObject.getResult().setMobile_app_pulse_image_url(object.getString("mobile_app_pulse_image_url"));
                            mObject.getResult().setMobile_app_splash_image_url(object.getString("mobile_app_splash_image_url"));

                        } catch (Exception e) {
                            // On a decryption or parse error, the error is logged, a
                            // DECRIPTION_ERROR event is posted and the method returns without
                            // storing anything.
                            e.printStackTrace();
                            BugFenderUtil.INSTANCE.logErrorModule(e);
                            VerifyEmailResponseEvent verifyEmailResponseEvent = new VerifyEmailResponseEvent();
                            verifyEmailResponseEvent.setThrowable(new Throwable(DECRIPTION_ERROR));
                            VerifyEmailEventBus.getBusInstance().sendEvent(verifyEmailResponseEvent);
                            return;
                        }
                        SharedPreferencesManager.getInstance().setIsEmailActivityPlayed(true);
                        SharedPreferencesManager.getInstance().setClientId(response.body().getResult().getClientId());
                        SharedPreferencesManager.getInstance().setOrgSfInstanceUrl(response.body().getResult().getOrgSfOauthUrl());
                        SharedPreferencesManager.getInstance().setOrgIdFromEmail(response.body().getResult().getOrgId());
                        SharedPreferencesManager.getInstance().setOrgName(response.body().getResult().getOrg_name());
                        SharedPreferencesManager.getInstance().setSimpplr_rest_services_base_url(response.body().getResult().getSimpplr_rest_services_base_url());
                        SharedPreferencesManager.getInstance().saveBaseUrl(response.body().getResult().getSimpplr_rest_services_base_url());
                        SharedPreferencesManager.getInstance().saveRedirectUrl(response.body().getResult().getRedirect_url());
                        // From search only user properties are logged and no event is posted. The
                        // org settings above are stored either way.
                        if (isFromSearch) {
                            FireBaseAnalytics.getInstance().logUserProperties();
                        } else {
                            VerifyEmailResponseEvent verifyEmailResponseEvent = new VerifyEmailResponseEvent();
                            verifyEmailResponseEvent.setVerifyEmail(response.body());
                            VerifyEmailEventBus.getBusInstance().sendEvent(verifyEmailResponseEvent);
                        }

                        sendMixPanelEvent(MixPanelEvents.workEmailLogin, emailAddress, "yes");
                    } else {
                        // A non-success status posts the raw body, which may be null, so the
                        // listener can show the server's message.
                        VerifyEmailResponseEvent verifyEmailResponseEvent = new VerifyEmailResponseEvent();
                        verifyEmailResponseEvent.setVerifyEmail(response.body());
                        VerifyEmailEventBus.getBusInstance().sendEvent(verifyEmailResponseEvent);
                        if (response.body() != null) {
                            sendMixPanelEvent(MixPanelEvents.workEmailLogin, emailAddress, "no", response.body().getErrorCode(), response.body().getMessage());
                        } else {
                            sendMixPanelEvent(MixPanelEvents.workEmailLogin, emailAddress, "no");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyEmailResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure is reported to analytics as status "no" and posted with the
                // original Throwable.
                sendMixPanelEvent(MixPanelEvents.workEmailLogin, emailAddress, "no");
                VerifyEmailResponseEvent verifyEmailResponseEvent = new VerifyEmailResponseEvent();
                verifyEmailResponseEvent.setThrowable(t);
                VerifyEmailEventBus.getBusInstance().sendEvent(verifyEmailResponseEvent);
            }
        });
    }

    /**
     * Overload for the email login event; it puts the status and the email address into the
     * properties.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String emailAdress, String status) {
        JSONObject props = new JSONObject();
        try {
            props.put("status", status);
            props.put("email", emailAdress);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.INSTANCE.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, props);
    }

    /**
     * Failure report: status "no" plus the error message and code. Code 0 means no HTTP answer was
     * received.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String errorMsg, int errorCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("status", "no");
            props.put("error_message", errorMsg);
            props.put("error_code", errorCode);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.INSTANCE.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, props);
    }

    /**
     * Overload for a rejected email login; it adds the server's error code and message to the
     * status and email.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String emailAdress, String status, int errorCode, String errorMesasge) {
        JSONObject props = new JSONObject();
        try {
            props.put("status", status);
            props.put("email", emailAdress);
            props.put("error_code", errorCode);
            props.put("error_message", errorMesasge);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.INSTANCE.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, props);
    }

    /**
     * Deletes any cached splash.png and saves the URL before the request, so a failed download
     * leaves no image on disk, only the new URL.
     */
    public void downloadSplashImage(String url) {
        Call<ResponseBody> call;

        File file = new File(simpplr.getInstance().getCacheDir(), "splash.png");
        if (file.exists())
            file.delete();
        SharedPreferencesManager.getInstance().setSplashImageURL(url);
        WeakHashMap<String, Object> headerMap = new WeakHashMap<>();
        headerMap.put("app_type", "NATIVE");
        call = restInterface.downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {

                    // Only a successful answer with no error body is written to disk.
                    writeResponseBodyToDisk(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure path deletes splash.png again, in case a file appeared after the
                // request started.
                File file = new File(simpplr.getInstance().getCacheDir(), "splash.png");
                if (file.exists())
                    file.delete();
                t.printStackTrace();
            }
        });
    }

    // Writes the downloaded splash image into the cache directory as splash.png
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {

            // The file is deleted and recreated empty before copying, so an interrupted copy
            // leaves only the bytes written so far.
            File futureStudioIconFile = new File(simpplr.getInstance().getCacheDir(), "splash.png");
            if (futureStudioIconFile.exists())
                futureStudioIconFile.delete();
            futureStudioIconFile.createNewFile();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1. For example, a 10,000-byte
                // body takes reads of 4096, 4096 and 1808 bytes.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }
                outputStream.flush();
                // A zero-length file still returns true; only the logged text differs.
                if (futureStudioIconFile.exists() && futureStudioIconFile.length() > 0) {
                    MyUtility.print("file downloaded " + futureStudioIconFile.length() + " " + futureStudioIconFile.getAbsolutePath());

                } else {
                    MyUtility.print("file downloaded failed ");
                }
                return true;
            } catch (IOException e) {
                BugFenderUtil.INSTANCE.logErrorModule(e);
                e.printStackTrace();
                return false;
            } finally {
                // Both streams are closed here whether or not the copy succeeded. An error while
                // closing reaches the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Errors from createNewFile or from closing the streams return false without being
            // logged.
            return false;
        }
    }

    /**
     * Runs the bulk Room insert of recent mentions off the main thread. Only the first list passed
     * to execute is inserted.
     */
    private class InsertAllRecentMentions extends AsyncTask<List<RecentMentions>, Void, Void> {
        @Override
        protected Void doInBackground(List<RecentMentions>... lists) {
            DatabaseManager_room.getInstance().insertAllRecentMention(lists[0]);
            return null;
        }
    }
}
