/*
 * Turns Firebase Cloud Messaging data messages into system notifications and keeps the stored
 * messaging token in step with the server. onMessageReceived ignores messages while logged out.
 * Otherwise it reads the payload keys and, unless maintenance or segmentation state blocks it,
 * passes them to applyActionOnNotification and posts a list-refresh event on the main thread.
 * applyActionOnNotification builds an Intent chosen by notificationType, in some cases only after
 * a Retrofit call resolves the site or content type, and hands it to ApplyAction. ApplyAction
 * wraps the Intent in a one-shot PendingIntent and posts the notification. The notificationType
 * and notificationIntent fields are shared across these methods, so they hold values from the
 * latest message.
 */
package com.oblalin.aurora.sfcore.utils.firebase.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.bus.event.NotificationEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationEventBus;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity;
import com.oblalin.aurora.sfcore.utils.FCMHandler;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The system creates this service and calls onCreate before any callback. After that, each
 * incoming message goes through onMessageReceived and each token refresh through onNewToken.
 */
public class SimpplrdFirebaseMsgService extends FirebaseMessagingService {
    private static final String TAG = "MyAndroidFCMService";
    /**
     * The default notification sound is resolved once per service instance and reused by every
     * notification ApplyAction builds.
     */
    Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Shared by several branches. The actionable site and endorse branches reset it first; other
     * branches reassign it when they build a new intent.
     */
    Intent notificationIntent = null;
    /**
     * Reassigned to the service itself at the start of each message. It serves as the Context for
     * every Intent built in applyActionOnNotification, including those built later inside Retrofit
     * callbacks.
     */
    private Context context;
    /**
     * Filled by the Dagger injection in onCreate. The non-actionable site branch and the
     * content-type lookup dereference it, so injection has to finish before a message is handled.
     */
    @Inject
    RestAPIInterface restInterface;
    /**
     * Set from the payload on each message. ApplyAction copies it into an Intent only when the
     * Intent has no notificationType extra yet. Inside applyActionOnNotification, the parameter of
     * the same name hides this field.
     */
    String notificationType;
    /**
     * Injects the network dependencies before calling the superclass, so restInterface is ready by
     * the time the framework delivers a message.
     */
    @Override
    public void onCreate() {
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(SimpplrdFirebaseMsgService.this);

        super.onCreate();
    }
    /**
     * Entry point for each data message. FirebaseMessagingService calls it off the main thread,
     * which is why the UI event below is posted through a main-looper Handler.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Keeps the context field pointing at this service, because the Intents built later, some
        // in asynchronous callbacks, use it.
        context = this;
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"gcm data " + message.getData().toString());
        String title;
        String siteId;
        String fileId, sendByiD, notificationID, notificationText, Url, badge, contentId, contentType, feedId, feedCommentId, privateSiteRequestId;
        boolean isActionable, isMustread;

        // While no user is logged in, the method shows nothing and reads nothing from the payload.
        // It resets the messaging token and returns.
        if (!SharedPreferencesManager.getUserLoggedIn()) {
            FCMHandler.INSTANCE.deleteAndRegenerateFCM();
            return;
        }

        // Missing keys come back as null from the data map. Only some branches check for null, for
        // example siteId and sentById in the actionable site branch.
        title = message.getData().get("title");
        siteId = message.getData().get("siteId");
        fileId = message.getData().get("fileId");
        sendByiD = message.getData().get("sentById");
        notificationType = message.getData().get("notificationType");
        notificationText = message.getData().get("notificationtext");
        notificationID = message.getData().get("notificationId");
        Url = message.getData().get("Url");
        // Boolean.parseBoolean returns true only for a case-insensitive "true". An absent or
        // malformed isActionable or isMustRead value therefore counts as false.
        isActionable =  Boolean.parseBoolean(message.getData().get("isActionable"));
        isMustread = Boolean.parseBoolean(message.getData().get("isMustRead"));
        badge = message.getData().get("badge");
        contentId = message.getData().get("contentId");
        contentType = message.getData().get("contentType");
        feedCommentId  = message.getData().get("feedCommentId");
        feedId = message.getData().get("feedId");
        privateSiteRequestId = message.getData().get("privateSiteRequestId");

        // Notifications and the refresh event happen only when maintenance mode is off, no
        // segmentation is in progress, and either segment mode is off or a segment id is stored.
        // Example: segment mode on with an empty segment id skips the whole block, so nothing is
        // shown and no event is sent.
        if(!SharedPreferencesManager.getInstance().getisMaintenanceModeEnabled()
            && !SharedPreferencesManager.getInstance().getissegmentationInProgress()
            && (!SharedPreferencesManager.getInstance().getisSegmentModeEnabled()
            || !SharedPreferencesManager.getInstance().getSegmentId().isEmpty())){
            // notificationText is passed both as titleToDisplayOnNotification and as
            // notificationText. Whichever parameter a branch uses, the displayed text is the same.
            applyActionOnNotification(message.getData(),feedId, feedCommentId, isMustread, notificationText, siteId, fileId , sendByiD, notificationID, notificationText, notificationType, Url,isActionable,badge,privateSiteRequestId,contentId,contentType);
            // A final copy is needed so the anonymous Runnable below can capture the flag.
            final boolean isactionable = isActionable;
            if (isactionable) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"broadcast to update Notification actionable UI " +notificationID);
            } else {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"broadcast to update Notification activity UI" +notificationID);
            }
            // The event is posted as soon as applyActionOnNotification returns. For the site and
            // content branches that wait on a network call, the notification may appear after
            // listeners have already been told to refresh.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    NotificationEvent NotificationEvent = new NotificationEvent();
                    NotificationEvent.setMessage("updateNotifcationList");
                    NotificationEvent.setActionable(isactionable);
                    NotificationEventBus.getBusInstance().sendEvent(NotificationEvent);
                }
            });

            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"broadcast to update notification count" +notificationID);
        }

        // Runs whether or not the gated block above ran, so every logged-in message is printed.
        MyUtility.print("fcm recieved " + message.getData());
    }

    /**
     * The new token is saved before any check, so it stays available locally even when it is not
     * sent. It is sent to the server only if the stored token is non-null and a non-empty code is
     * stored in preferences.
     */
    @Override
    public void onNewToken(String token) {
        SharedPreferencesManager.getInstance().saveFCMToken(token);
        if(SharedPreferencesManager.getFcmtoken() != null) {
            if(SharedPreferencesManager.getInstance().getCode() != null  && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
                SyncServerOperations.getInstance().sendGCMToken(simpplr.getInstance());
            }
        }
    }

    /**
     * Formats an Intent's extras as one log line of "key : value " pairs, with "NULL" for null
     * values. It returns null for a null Intent or an Intent without extras. Example: extras a=1
     * and b=null give "a : 1 b : NULL ", in the bundle's key order.
     */
    private String bundleData(Intent intent) {
        Bundle bundle = intent != null ? intent.getExtras() : null;
        String extras = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // The string starts as null, so the first key seeds it with "" before appending.
                // That null start is what lets an empty bundle return null.
                extras = (extras == null ? "" : extras) + key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL") + " ";
            }
        }

        return extras;
    }

    /**
     * Adds the extras common to all notifications, wraps the Intent in a PendingIntent and posts
     * it on the "default" channel. A null Intent posts nothing and only writes the log line.
     * Callers rely on this: they pass null when the PIN setting or a failed lookup leaves no
     * destination.
     */
    private void ApplyAction(Intent intent, String msg, String notificationID) {
        if (intent != null) {
            // PendingIntents are matched with Intent.filterEquals, which compares the action but
            // not the extras. A timestamp action keeps an earlier notification's PendingIntent,
            // with its stale extras, from being reused for this one.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("from_GCM", true);
            intent.putExtra("fromNotification", "yes");
            intent.putExtra("notificationID", notificationID);
            // Intents built inside the Retrofit callbacks, and the site-lookup branch, set
            // notificationType themselves. Those values win over the field, which may already hold
            // a later message's type.
            if (!intent.hasExtra("notificationType")) {
                intent.putExtra("notificationType",notificationType);
            }
            intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
            // The request code is the millisecond clock cast to int, which varies per call.
            // FLAG_ONE_SHOT lets the PendingIntent be sent only once, on the first tap.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from API 26. Creating the channel again with the
            // same id is allowed on every call. Its id must match the "default" id passed to the
            // builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "default";
                String channelDescription = "Teamhub";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);
                notificationChannel.setDescription("Teamhub Description");
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Before API 26 the channel id is ignored, and PRIORITY_MAX decides how prominently
            // the notification appears. setNumber passes the stored notification count as the
            // badge number.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(getApplicationContext(), "default")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setColor(SharedPreferencesManager.getBrandColor())
                            .setColor(SharedPreferencesManager.getBrandColor())
                            .setContentTitle(msg)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(msg))
                            .setNumber(SharedPreferencesManager.getNotificationCount())
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setAutoCancel(true)
                            .setSound(notificationSoundURI)
                            .setContentIntent(pendingIntent);

            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);

            // Each notification gets a random id from 100000 to 999999, since nextInt(900000)
            // yields 0..899999. Earlier notifications are not replaced, and no id is kept for
            // later updates.
            notificationManager.notify(new Random().nextInt(900000) + 100000, builder.build());
        }
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"applyaction called with notificationId "+notificationID);
    }

    /**
     * Dispatches on notificationType case-insensitively, and a null type does nothing. When the
     * PIN setting is enabled, the site, follow and endorse branches pass null to ApplyAction, so
     * no notification appears. The newsletter, content, album_media, feed and alert branches build
     * their Intent regardless of PIN. The two asynchronous branches post only from their Retrofit
     * onResponse.
     */
    private void applyActionOnNotification(final Map<String, String> remote, String feedId, final String feedCommentId, boolean isMustread, String titleToDisplayOnNotification, final String siteID, String fileID, final String sendByID, final String notificationID, String notificationText,final String notificationType, String Url, final boolean isActionable, String badge,final String privateSiteRequestId,String contentId,String contentType) {
        if (notificationType != null) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"applyActionOnNotification and notificationtype!=null"+notificationID);
            // An actionable site message needs both siteId and sentById. The shared field is
            // cleared first so a previous message's Intent cannot be posted here.
            if (notificationType.equalsIgnoreCase("site") && isActionable) {
                notificationIntent = null;

                // With the PIN setting enabled, the Intent stays null and ApplyAction posts
                // nothing.
                if (!SharedPreferencesManager.getIsPinEnabled()) {
                    if (siteID != null && sendByID != null) {
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"site actionable notification "+notificationID);
                        notificationIntent = new Intent(context, SiteDetailBase_Activity.class)
                                .putExtra("contentType", "SiteApprovReject")
                                .putExtra("id", contentId)
                                .putExtra("siteId", siteID)
                                .putExtra("privatesiterequestid", privateSiteRequestId)
                                .putExtra("site_source", "push_notification")
                                .putExtra("userid", sendByID);
                    }
                }
                if (notificationIntent != null) {
                    notificationIntent.putExtra("PrivateSiteApproveRejectActivity", true);
                }
                ApplyAction(notificationIntent, notificationText,notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notification intent data" + bundleData(notificationIntent));
            } else if (notificationType.equalsIgnoreCase("site") && !isActionable) {
                // The map's keys are string literals, which stay strongly reachable, so the weak
                // keys are not cleared before the request reads them.
                WeakHashMap<String, String> header = new WeakHashMap<>();
                header.put("siteId", siteID);
                // The request body is built by concatenation. Example: siteId abc gives
                // {"siteId":"abc","term":""}.
                String temevnt = "\"" + siteID + "\"";
                String data = "{\"siteId\":" + temevnt + ",\"term\":\"\"}";
                restInterface.getSiteAbout_Site_SiteDashboard(header, data).enqueue(new Callback<SiteAbout>() {
                    @Override
                    public void onFailure(Call<SiteAbout> call, Throwable error) {
                        error.printStackTrace();
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable api onfailure " + error.toString() + " " + notificationID);
                    }

                    @Override
                    public void onResponse(Call<SiteAbout> call, Response<SiteAbout> response) {
                        // This local hides the shared field. A callback that runs after a newer
                        // message arrives therefore cannot overwrite or reuse that message's
                        // Intent.
                        Intent notificationIntent = null;
                        // Failed calls, non-2xx responses and PIN-enabled state all leave the
                        // Intent null. ApplyAction then posts nothing.
                        if (response != null && response.isSuccessful() && response.errorBody() == null) {
                            if (!SharedPreferencesManager.getIsPinEnabled()) {
                                // A result with status "error" leads to the site request screen.
                                // It carries the category, name, access-requested and featured
                                // values taken from the response, plus the
                                // SiteDashBoard_Request_Activity flag.
                                if (response.body().getResult() != null && response.body().getStatus().equalsIgnoreCase("error")) {
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"site notactionable "+ R.string.error_403+" " + notificationID);
                                    notificationIntent = new Intent(context, SiteDetailBase_Activity.class)
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("categoryId", response.body().getResult().getCategory().getId())
                                            .putExtra("categoryName", response.body().getResult().getCategory().getName())
                                            .putExtra("siteId", siteID)
                                            .putExtra("title", response.body().getResult().getName())
                                            .putExtra("isAccessRequested", response.body().getResult().getIsAccessRequested())
                                            .putExtra("site_source", "push_notification")
                                            .putExtra("isFeatured", response.body().getResult().getIsFeatured());
                                    notificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                    notificationIntent.putExtra("SiteDashBoard_Request_Activity", true);
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(notificationIntent));
                                } else if (response.body().getResult() != null && response.body().getStatus().equalsIgnoreCase("error")) {
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"site notactionable "+ R.string.error_404+" " + notificationID);
                                    notificationIntent = new Intent(context, SiteDetailBase_Activity.class)
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("categoryId", response.body().getResult().getCategory().getId())
                                            .putExtra("categoryName", response.body().getResult().getCategory().getName())
                                            .putExtra("siteId", "404")
                                            .putExtra("title", response.body().getResult().getName())
                                            .putExtra("isAccessRequested", response.body().getResult().getIsAccessRequested())
                                            .putExtra("site_source", "push_notification")
                                            .putExtra("isFeatured", response.body().getResult().getIsFeatured());
                                    notificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                    notificationIntent.putExtra("SiteDashBoard_Request_Activity", true);
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(notificationIntent));
                                } else if (response.body().getResult() != null) {
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"site notactionable "+notificationID);
                                    notificationIntent = new Intent(context, SiteDetailBase_Activity.class)
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("title", response.body().getResult().getName())
                                            .putExtra("landTo", "0")
                                            .putExtra("site_source", "push_notification")
                                            .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("siteId", siteID)
                                            .putExtra("siteid", response.body().getResult().getSiteId());
                                    notificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                    notificationIntent.putExtra("SiteDashboardBaseFragment", true);
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(notificationIntent));
                                }
                            }
                            // The notificationType used here is the final parameter captured when
                            // the call was made, not the shared field.
                            if (notificationIntent != null) {
                                notificationIntent.putExtra("notificationType", notificationType);
                            }
                            ApplyAction(notificationIntent,notificationText ,notificationID);
                        }
                    }
                });
            } else if (notificationType.equalsIgnoreCase("follow")) {
                Intent intent;
                if (SharedPreferencesManager.getIsPinEnabled())
                    intent = null;
                else
                {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"follow notification "+notificationID);
                    intent = new Intent(context, DetailActivity_All.class)
                            .putExtra("peopleId", sendByID)
                            .putExtra("contentType", "OtherProfile")
                            .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                            .putExtra("wheretocmback", "default");
                }
                if (intent != null) {
                    intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                    intent.putExtra("OthersProfile_Activity", true);
                }
                ApplyAction(intent, notificationText, notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"follow notification "+bundleData(intent));
            } else if (notificationType.toLowerCase().equalsIgnoreCase("newsletter")) {
                // bundleData(null) returns null, so this logs the text "null" after the label.
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"newsletter notification "+bundleData(null));
                Intent intent = new Intent(context,DetailActivity_All.class)
                        .putExtra("contentType", "NewsLetter")
                        .putExtra("screenName", "push_notification")
                        .putExtra("NewsLetterID",remote.get("newsLetterId"));
                intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                ApplyAction(intent, notificationText, notificationID);
            } else if (notificationType.equalsIgnoreCase("endorse")){
                notificationIntent = null;
                if (!SharedPreferencesManager.getIsPinEnabled()) {
                    notificationIntent = new Intent(context, DetailActivity_All.class).
                            putExtra("contentType", "SelfProfile")
                            .putExtra("wheretocmback","default");
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"endorse "+notificationID);
                }
                if (notificationIntent != null) {
                    notificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                    notificationIntent.putExtra("selfProfile", true);
                    notificationIntent.putExtra("whoseProfile_self", true);
                    notificationIntent.putExtra("commingfromdrawer", false);
                    notificationIntent.putExtra("strPeopleId", sendByID);
                }
                ApplyAction(notificationIntent, titleToDisplayOnNotification, notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"endorse notification data " + bundleData(notificationIntent));
            } else if (notificationType.equalsIgnoreCase("content")) {
                boolean isActionable_main=isActionable;
                    if (isMustread)
                        isActionable_main = false;
                // A known contentType is mapped to a screen directly. A null contentType or
                // "INVALID" falls through to a server lookup of the type by contentId.
                if (contentType!=null && !contentType.equalsIgnoreCase("INVALID")) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , type!=invalid "+notificationID);
                    FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, contentType, "push_notification", "");
                    Intent intent;
                    // String switches are case-sensitive. A type matching none of the five labels,
                    // such as "page", builds no Intent and posts nothing.
                    switch (contentType) {
                        // "BlogPost" and "blog_post" both open BlogDetail. Only this label adds
                        // the BlogDetail_Activity and content flags.
                        case "BlogPost":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content ,case=BlogPost "+notificationID);
                            intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("showApprovreject", isActionable_main)
                                    .putExtra("title", notificationText)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            intent.putExtra("BlogDetail_Activity", true);
                            intent.putExtra("content", true);
                            ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content BLOGPOST data " + bundleData(intent));
                            break;
                        case "blog_post":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content ,case=blog_post "+notificationID);
                            intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("showApprovreject", isActionable_main)
                                    .putExtra("title", notificationText)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content blog_post data " + bundleData(intent));
                            break;
                        // Page Intents get no extra activity flag, unlike Blog, Event and Album.
                        case "Page":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content ,case=page "+notificationID);
                            intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", isActionable_main)
                                    .putExtra("title", notificationText)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content PAGE data " + bundleData(intent));
                            break;
                        case "Event":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content ,case=event "+notificationID);
                            intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", isActionable_main)
                                    .putExtra("title", notificationText)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            intent.putExtra("EventDetail_Activity", true);
                            intent.putExtra("content", true);
                            ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content EVENT data " + bundleData(intent));
                            break;
                        case "Album":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content ,case=album "+notificationID);
                            intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", isActionable_main)
                                    .putExtra("title", notificationText)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            intent.putExtra("AlbumDetail_Activity", true);
                            intent.putExtra("content", true);
                            ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content Album data " + bundleData(intent));
                            break;
                    }
                } else {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , type=invalid or null "+notificationID);

                    // The lookup sends the content id as the "ContentId" header.
                    WeakHashMap<String, String> header = new WeakHashMap<>();
                    header.put("ContentId", contentId);
                    boolean isActionablenew = isActionable;
                    if (isMustread)
                        isActionablenew = false;
                    // An effectively final copy is needed for the anonymous callback. It applies
                    // the same must-read override as the direct path.
                    final boolean finalIsActionablenew = isActionablenew;
                    restInterface.getContentType(header).enqueue(new Callback<CheckContentType>() {
                        @Override
                        public void onResponse(Call<CheckContentType> call, Response<CheckContentType> response) {
                            if (response != null && response.isSuccessful() && response.errorBody() == null) {
                                // A notification is posted only for a non-error status with a
                                // result whose content type is present. Every other response only
                                // returns.
                                if (response.body() != null && !response.body().getStatus().equalsIgnoreCase("error")) {

                                    if (response.body() != null && response.body().getResult() !=null && response.body().getResult().getContentType()!=null) {

                                        FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, response.body().getResult().getContentType().getType(), "push_notification", "");
                                        Intent intent;
                                        // The type labels map to the same screens as the direct
                                        // path. In addition, each Intent here sets
                                        // notificationType explicitly, so ApplyAction keeps that
                                        // value.
                                        switch (response.body().getResult().getContentType().getType()) {
                                            case "BlogPost":
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , case=BlogPost "+notificationID);
                                                intent = new Intent(context, DetailActivity_All.class)
                                                        .putExtra("contentType", "BlogDetail")
                                                        .putExtra("showApprovreject", finalIsActionablenew)
                                                        .putExtra("title", notificationText)
                                                        .putExtra("mediaId", "")
                                                        .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                        .putExtra("contentId", contentId)
                                                        .putExtra("screenName", "push_notification");
                                                intent.putExtra("BlogDetail_Activity", true);
                                                intent.putExtra("content", true);
                                                intent.putExtra("notificationType", notificationType);
                                                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content BLOGPOST" +bundleData(intent));
                                                break;
                                            case "blog_post":
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , case=blog_post "+notificationID);
                                                intent = new Intent(context, DetailActivity_All.class)
                                                        .putExtra("contentType", "BlogDetail")
                                                        .putExtra("showApprovreject", finalIsActionablenew)
                                                        .putExtra("title", notificationText)
                                                        .putExtra("mediaId", "")
                                                        .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                        .putExtra("contentId", contentId)
                                                        .putExtra("screenName", "push_notification");
                                                intent.putExtra("notificationType", notificationType);
                                                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification," content blog_post" +bundleData(intent));
                                                break;
                                            case "Page":
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification," content , case=Page "+notificationID);
                                                intent = new Intent(context, DetailActivity_All.class)
                                                        .putExtra("contentType", "PageDetail")
                                                        .putExtra("showApprovreject", finalIsActionablenew)
                                                        .putExtra("title", notificationText)
                                                        .putExtra("mediaId", "")
                                                        .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                        .putExtra("contentId", contentId)
                                                        .putExtra("screenName", "push_notification");
                                                intent.putExtra("notificationType", notificationType);
                                                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification," content PAGE" +bundleData(intent));
                                                break;
                                            case "Event":
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , case=Event "+notificationID);
                                                intent = new Intent(context, DetailActivity_All.class)
                                                        .putExtra("contentType", "EventDetail")
                                                        .putExtra("showApprovreject", finalIsActionablenew)
                                                        .putExtra("title", notificationText)
                                                        .putExtra("mediaId", "")
                                                        .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                        .putExtra("contentId", contentId)
                                                        .putExtra("screenName", "push_notification");
                                                intent.putExtra("EventDetail_Activity", true);
                                                intent.putExtra("content", true);
                                                intent.putExtra("notificationType", notificationType);
                                                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content Event" +bundleData(intent));
                                                break;
                                            case "Album":
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content , case=Album "+notificationID);
                                                intent = new Intent(context, DetailActivity_All.class)
                                                        .putExtra("contentType", "AlbumDetail")
                                                        .putExtra("showApprovreject", finalIsActionablenew)
                                                        .putExtra("title", notificationText)
                                                        .putExtra("mediaId", "")
                                                        .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                        .putExtra("contentId", contentId)
                                                        .putExtra("screenName", "push_notification");
                                                intent.putExtra("AlbumDetail_Activity", true);
                                                intent.putExtra("content", true);
                                                intent.putExtra("notificationType", notificationType);
                                                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification," content Album "+bundleData(intent));
                                                break;
                                        }
                                    }
                                }
                            }
                            }
                        // On network failure, the lookup only logs, and no notification is shown.
                        @Override
                        public void onFailure(Call<CheckContentType> call, Throwable error) {
                            error.printStackTrace();
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content  type=invalid or null , API FAILURE " + error.toString() + " " + notificationID);
                        }
                    });
                }
            } else if (notificationType.equalsIgnoreCase("album_media")){
                Intent intent;
                if(SharedPreferencesManager.getIsPinEnabled()) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"album_media & pinEnabled  "+notificationID);
                    intent = new Intent(context, AlbumViewerActivity.class);
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("mediaid", fileID);
                    intent.putExtra("toShowApproveReject", false);
                    intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                    intent.putExtra("comingFrom","notification");
                    intent.putExtra("positions", 0);
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"album_media"+bundleData(intent));
                } else {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"album_media  "+notificationID);
                    intent = new Intent(context, AlbumViewerActivity.class);
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("mediaid", fileID);
                    intent.putExtra("toShowApproveReject", false);
                    intent.putExtra("comingFrom","notification");
                    intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                    intent.putExtra("positions", 0);
                }
                ApplyAction(intent, titleToDisplayOnNotification, notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"album_media"+bundleData(intent));
            } else if (notificationType.equalsIgnoreCase("content_feed")) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content_feed"+notificationID);
                notificationIntent = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType", contentType)
                        .putExtra("commingFrom", feedId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id", contentId)
                        .putExtra("feedId", feedId)
                        .putExtra("siteId", siteID)
                        .putExtra("feedCommentId",feedCommentId).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ApplyAction(notificationIntent,titleToDisplayOnNotification,notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"content_feed data"+bundleData(notificationIntent));
            } else if (notificationType.equalsIgnoreCase("home_feed")) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"home_feed"+notificationID);
                notificationIntent = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType", contentType)
                        .putExtra("commingFrom", feedId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id", contentId)
                        .putExtra("feedId", feedId)
                        .putExtra("siteId", siteID)
                        .putExtra("feedCommentId",feedCommentId).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ApplyAction(notificationIntent,titleToDisplayOnNotification,notificationID);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"home_feed data"+bundleData(notificationIntent));
            } else if ((notificationType.equalsIgnoreCase("alert"))){
                Intent intent = new Intent(context, AlertNotificationActivity.class);
                intent.putExtra("comingFrom", "pushNotification");
                intent.putExtra("isAlert", true);
                ApplyAction(intent,titleToDisplayOnNotification,notificationID);
            }
        }
    }
}
