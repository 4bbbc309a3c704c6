/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * whose tap opens a matching screen, as long as the user is logged in. onMessageReceived reads the
 * payload fields and checks the maintenance and segmentation gates. It then hands the fields to
 * applyActionOnNotification, which picks a target activity by notification type and fills an
 * Intent with extras. Non-actionable site messages, and content messages without a usable type,
 * first query the server through the injected RestAPIInterface and build their intent inside a
 * Retrofit callback. Each built intent ends in ApplyAction, which wraps it in a one-shot
 * PendingIntent and posts a high-priority notification on the "default" channel. onCreate must
 * inject restInterface before messages arrive, and onNewToken stores refreshed tokens and sends
 * them to the server.
 */
package com.oblalin.aurora.zeus.utils.firebase.fcm;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.zeus.bus.event.NotificationEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity;
import com.oblalin.aurora.zeus.utils.FCMHandler;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.Random;
import java.util.WeakHashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpplrdFirebaseMsgService extends FirebaseMessagingService {
    private static final String TAG = "MyAndroidFCMService";
    /**
     * Set to the service itself at the start of every onMessageReceived call. Intents built here
     * and inside the network callbacks use it as their package context, so it stays null until the
     * first message has been received.
     */
    private Context context;
    /**
     * Holds the last intent built by the site, endorse and feed branches. Those branches then hand
     * it to ApplyAction and bundleData.
     */
    Intent inte = null;
    /**
     * Default notification ringtone, resolved once when the service instance is created and passed
     * to setSound for every notification. From API 26 the channel's own settings decide the sound,
     * so this value matters mainly on older releases.
     */
    Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * ApplyAction reads this field rather than taking the type as a parameter. It must therefore
     * be set from the incoming message before applyActionOnNotification runs. The network
     * callbacks call ApplyAction later, so they put the type on the intent themselves and
     * ApplyAction keeps it.
     */
    String notificationType;
    /**
     * Filled in onCreate by the Dagger network component. applyActionOnNotification uses it for
     * the site-about and content-type lookups, so it is null if injection has not run.
     */
    @Inject
    RestAPIInterface restInterface;

    /**
     * Turns a prepared intent into a posted notification, using notificationTitle as both the
     * content title and the expanded big text. A null intent skips everything except the final log
     * line. This happens when a callback's PIN check or response checks leave no intent, so
     * ApplyAction can be called unconditionally.
     */
    private void ApplyAction(Intent in, String notificationTitle, String notificationID) {
        if (in != null) {
            // A fresh action string per call makes each intent differ under Intent.filterEquals,
            // which compares the action but not the extras. Without it, the system could match an
            // existing PendingIntent for an earlier notification of the same target activity.
            in.setAction(Long.toString(System.currentTimeMillis()));
            in.putExtra("from_GCM", true);
            in.putExtra("fromNotification", "yes");
            in.putExtra("notificationID", notificationID);
            // A type already put on the intent by a network callback is kept. Only when none is
            // present does the shared field fill the extra.
            if (!in.hasExtra("notificationType")) {
                in.putExtra("notificationType", notificationType);
            }
            // The running status is read when the notification is posted, not when the message
            // arrived, so the target screen sees the state at post time.
            in.putExtra("appRuningStatus",
                    SharedPreferencesManager.getAppRunningStatus());
            // The request code is the current time in milliseconds cast to int, which keeps only
            // the low 32 bits. Notifications posted in different milliseconds therefore get
            // distinct PendingIntents. FLAG_ONE_SHOT lets each one be sent only once.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this,
                    (int) System.currentTimeMillis(), in,
                    PendingIntent.FLAG_ONE_SHOT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. Creating a channel with an ID that
            // already exists only updates its name and description, so repeating this for every
            // notification still leaves a single "default" channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "default";
                CharSequence name = "Nimbus";
                String Description = "Nimbus Description";
                // High importance lets the notification appear as a heads-up banner on API 26 and
                // later, where channel importance replaces per-notification priority.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
                mChannel.setDescription(Description);
                notificationManager.createNotificationChannel(mChannel);
            }

            // The builder's channel ID has to match the one created above. setNumber shows the
            // stored badge count, which onMessageReceived may have just updated from this
            // message's badge field. PRIORITY_MAX plays the heads-up role on releases before API
            // 26.
            NotificationCompat.Builder  builder = new NotificationCompat.Builder(getApplicationContext(), "default")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setColor(SharedPreferencesManager.getBrandColor())
                    .setColor(SharedPreferencesManager.getBrandColor())
                    .setContentTitle(notificationTitle)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationTitle))
                    .setNumber(SharedPreferencesManager.getNotificationCount())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setSound(notificationSoundURI)
                    .setContentIntent(contentIntent);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            // The notification ID is random in 100000..999999: nextInt(900000) gives 0..899999,
            // then 100000 is added. Each message therefore shows as its own entry rather than
            // replacing the last one, although two IDs can still coincide with a chance of one in
            // 900000.
            notificationManager.notify(new Random().nextInt(900000) + 100000, builder.build());
        }
        // Runs whether or not a notification was posted, so the log also records calls made with a
        // null intent.
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "applyaction called with notificationId " + notificationID);
    }

    /**
     * Dispatches on NotificationType ignoring case through an if/else chain in which the first
     * match wins. A null or unmatched type posts nothing. The site-actionable, follow and endorse
     * branches post only while the PIN lock is off. The non-actionable site callback, when the PIN
     * lock is on, builds no intent. The content, album_media, content_feed, home_feed and alert
     * branches post regardless of the PIN setting.
     */
    private void applyActionOnNotification(String feedId, String feedCommentId, boolean isMustRead, String notificationTitle, String siteId, String fileId, String sentById, String notificationId, String
            message, String
                                                   NotificationType, String
                                                   navigationURl, boolean
                                                   isActionable, String badge, String privateSiteRequestId, String contentId, String
                                                   contentType, String messageId) {
        // A null type ends the method silently; the method writes no log entry and posts no
        // notification.
        if (NotificationType != null) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "applyActionOnNotification and notificationtype!=null" + notificationId);

            // An actionable site message opens the site screen directly, with no server call. It
            // needs the PIN lock off and both siteId and sentById non-null. Otherwise the whole
            // branch posts nothing.
            if (NotificationType.equalsIgnoreCase("site")
                    && isActionable) {

                if (!SharedPreferencesManager.getIsPinEnabled() && siteId != null && sentById != null) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site actionable notification " + notificationId);
                    // Writes the shared inte field rather than a local, so the field holds this
                    // intent until a later site, endorse or feed branch replaces it.
                    inte = new Intent(context, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteApprovReject")
                            .putExtra("id", contentId)
                            .putExtra("siteId", siteId)
                            .putExtra("privatesiterequestid", privateSiteRequestId)
                            .putExtra("site_source", "push_notification")
                            .putExtra("userid", sentById);
                inte.putExtra("PrivateSiteApproveRejectActivity", true);
                // The message text is the title here, while most other branches pass
                // notificationTitle. onMessageReceived supplies the same notificationtext for
                // both, so the shown text is the same either way.
                ApplyAction(inte, message, notificationId);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notification intent data" + bundleData(inte));
                }
            } else if (NotificationType.equalsIgnoreCase("site") && !isActionable) {
                // A non-actionable site message needs the site's category, name and access state
                // before its intent can be built. The method therefore calls the site-about
                // endpoint and returns at once. The notification is posted later from the
                // callback, or never if the call fails.
                WeakHashMap<String, String> qry_webparams = new WeakHashMap<String, String>();
                qry_webparams.put("siteId", siteId);
                String sitetitle = "";
                // Builds the JSON request body by concatenation with an empty term. For siteId abc
                // the body reads {"siteId":"abc","term":""}, and a null siteId yields the text
                // null inside the quotes.
                String siteIdrequest = "{" + "\"siteId\":" + "\"" + siteId + "\"" + "," + "\"term\":" + "\"" + sitetitle + "\"" + "}";
                restInterface.getSiteAbout_Site_SiteDashboard(qry_webparams, siteIdrequest)
                        .enqueue(new Callback<SiteAbout>() {
                            @Override
                            public void onResponse(Call<SiteAbout> call1, Response<SiteAbout> response) {
                                // A null response, a non-2xx status or an error body each leave
                                // the callback without calling ApplyAction, so no notification
                                // appears.
                                if (response != null) {
                                    if (response.isSuccessful()) {
                                        if (response.errorBody() == null) {
                                            // This local shadows the inte field, so the callback's
                                            // result never changes the shared field that other
                                            // branches write.
                                            Intent inte = null;
                                            // With the PIN lock on, the local stays null and the
                                            // ApplyAction call below posts nothing.
                                            if (!SharedPreferencesManager.getIsPinEnabled()) {
                                                // A non-null result whose status reads "error" in
                                                // any case leads to the request screen. Category id
                                                // and name, site name, access-requested and featured
                                                // flags are all taken from the result, so each of
                                                // those getters must return non-null objects.
                                                if (response.body().getResult() != null && response.body().getStatus().equalsIgnoreCase("error")) {
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + R.string.error_403 + " " + notificationId);
                                                    inte = new Intent(context, SiteDetailBase_Activity.class)
                                                            .putExtra("contentType", "SiteRequest")
                                                            .putExtra("categoryId", response.body().getResult().getCategory().getId())
                                                            .putExtra("categoryName", response.body().getResult().getCategory().getName())
                                                            .putExtra("siteId", siteId)
                                                            .putExtra("title", response.body().getResult().getName())
                                                            .putExtra("isAccessRequested", response.body().getResult().getIsAccessRequested())
                                                            .putExtra("site_source", "push_notification")
                                                            .putExtra("isFeatured", response.body().getResult().getIsFeatured());
                                                    inte.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                                    inte.putExtra("SiteDashBoard_Request_Activity", true);
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(inte));
                                                } else if (response.body().getResult() != null && response.body().getStatus().equalsIgnoreCase("error")) {
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + R.string.error_404 + " " + notificationId);
                                                    inte = new Intent(context, SiteDetailBase_Activity.class)
                                                            .putExtra("contentType", "SiteRequest")
                                                            .putExtra("categoryId", response.body().getResult().getCategory().getId())
                                                            .putExtra("categoryName", response.body().getResult().getCategory().getName())
                                                            .putExtra("siteId", "404")
                                                            .putExtra("title", response.body().getResult().getName())
                                                            .putExtra("isAccessRequested", response.body().getResult().getIsAccessRequested())
                                                            .putExtra("site_source", "push_notification")
                                                            .putExtra("isFeatured", response.body().getResult().getIsFeatured());
                                                    inte.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                                    inte.putExtra("SiteDashBoard_Request_Activity", true);
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(inte));

                                                } else if (response.body().getResult() != null) {
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + notificationId);
                                                    inte = new Intent(context, SiteDetailBase_Activity.class)
                                                            .putExtra("contentType", "SiteRequest")
                                                            .putExtra("title", response.body().getResult().getName())
                                                            .putExtra("landTo", "0")
                                                            .putExtra("site_source", "push_notification")
                                                            .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
                                                            .putExtra("wheretocmback", "default")
                                                            .putExtra("siteId", siteId)
                                                            .putExtra("siteid", response.body().getResult().getSiteId());
                                                    inte.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                                                    inte.putExtra("SiteDashboardBaseFragment", true);
                                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(inte));
                                                }
                                            }
                                            // Puts the NotificationType parameter captured by this
                                            // anonymous callback on the intent. ApplyAction then
                                            // keeps it even if the shared field has changed
                                            // meanwhile.
                                            if (inte != null) {
                                                inte.putExtra("notificationType", NotificationType);
                                            }
                                            // Also reached when the result was null or the PIN
                                            // lock is on. In those cases inte is null and
                                            // ApplyAction only writes its log line.
                                            ApplyAction(inte, message, notificationId);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SiteAbout> call, Throwable t) {
                                // A network failure only logs; the user gets no notification for
                                // this message.
                                t.printStackTrace();
                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "site notactionable api onfailure " + t.toString() + " " + notificationId);
                            }
                        });
            } else if (NotificationType.equalsIgnoreCase("follow")) {
                Intent intent = null;
                if (!SharedPreferencesManager.getIsPinEnabled()) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "follow notification " + notificationId);
                    intent = new Intent(context, DetailActivity_All.class)
                            .putExtra("peopleId", sentById)
                            .putExtra("contentType", "OtherProfile")
                            .putExtra("appRuningStatus",
                                    SharedPreferencesManager.getAppRunningStatus())
                            .putExtra("wheretocmback", "default");
                // Sets appRuningStatus again after the builder chain did. The second put
                // overwrites the first with a fresh read of the same preference.
                intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus());
                intent.putExtra("OthersProfile_Activity", true);
                ApplyAction(intent, message, notificationId);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "follow notification " + bundleData(intent));
                }
            } else if (NotificationType.equalsIgnoreCase("endorse")) {

                // An endorse message opens the user's own profile. The sender's id travels as
                // strPeopleId, and the shared inte field is overwritten.
                if (!SharedPreferencesManager.getIsPinEnabled()) {
                    inte = new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "SelfProfile")
                            .putExtra("wheretocmback", "default");
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "endorse " + notificationId);
                inte.putExtra("appRuningStatus",
                        SharedPreferencesManager.getAppRunningStatus());

                inte.putExtra("selfProfile", true);
                inte.putExtra("whoseProfile_self", true);
                inte.putExtra("commingfromdrawer", false);
                inte.putExtra("strPeopleId", sentById);
                ApplyAction(inte, notificationTitle, notificationId);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "endorse notification data " + bundleData(inte));
                }
            } else if (NotificationType.equalsIgnoreCase("content")) {
                // Must-read content never shows approve or reject controls: isMustRead true forces
                // false, otherwise isActionable passes through. For example, isMustRead=false with
                // isActionable=true gives true, while isMustRead=true with isActionable=true gives
                // false.
                boolean finalIsActionablenew = isMustRead ? false : isActionable;
                // A non-null contentType other than INVALID (in any case) is mapped locally
                // without a network call. A null or INVALID type falls to the server lookup in the
                // else branch.
                if (contentType != null && !contentType.equalsIgnoreCase("INVALID")) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , type!=invalid " + notificationId);

                    // The referral event is logged before the switch. It is therefore recorded
                    // even for content types that match no case and post nothing.
                    FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, contentType, "push_notification", "");
                    // A String switch compares exactly, unlike the case-insensitive INVALID test.
                    // BlogPost and blog_post both lead to BlogDetail, while a value such as
                    // blogpost or page reaches default and posts nothing.
                    switch (contentType) {
                        case "BlogPost":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content ,case=BlogPost " + notificationId);
                            // This BlogPost intent carries no siteId and no message_id. It does
                            // set the BlogDetail_Activity and content flags that the blog_post
                            // case leaves out.
                            Intent intent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("showApprovreject", finalIsActionablenew)
                                    .putExtra("title", message)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus",
                                            SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            intent.putExtra("BlogDetail_Activity", true);
                            intent.putExtra("content", true);
                            ApplyAction(intent, notificationTitle, notificationId);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content BLOGPOST data " + bundleData(intent));
                            break;
                        case "Page":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content ,case=page " + notificationId);
                            // The Page intent carries siteId and message_id but sets neither an
                            // activity flag nor the content flag, unlike the Album and Event
                            // cases.
                            Intent pageIntent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", finalIsActionablenew)
                                    .putExtra("title", message)
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", siteId)
                                    .putExtra("appRuningStatus",
                                            SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification")
                                    .putExtra("message_id", messageId);
                            ApplyAction(pageIntent, notificationTitle, notificationId);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content PAGE data " + bundleData(pageIntent));
                            break;
                        case "Album":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content ,case=album " + notificationId);
                            Intent planintent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", finalIsActionablenew)
                                    .putExtra("title", message)
                                    .putExtra("mediaId", "")
                                    .putExtra("appRuningStatus",
                                            SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("siteId", siteId)
                                    .putExtra("screenName", "push_notification")
                                    .putExtra("message_id", messageId);
                            planintent.putExtra("AlbumDetail_Activity", true);
                            planintent.putExtra("content", true);
                            ApplyAction(planintent, notificationTitle, notificationId);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content Album data " + bundleData(planintent));
                            break;
                        case "Event":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content ,case=event " + notificationId);
                            Intent eventIntent = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", finalIsActionablenew)
                                    .putExtra("title", message)
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", siteId)
                                    .putExtra("appRuningStatus",
                                            SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification")
                                    .putExtra("message_id", messageId);

                            eventIntent.putExtra("EventDetail_Activity", true);
                            eventIntent.putExtra("content", true);
                            ApplyAction(eventIntent, notificationTitle, notificationId);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content EVENT data " + bundleData(eventIntent));
                            break;
                        case "blog_post":
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content ,case=blog_post " + notificationId);
                            // The lowercase blog_post form opens the same BlogDetail screen as
                            // BlogPost. It adds siteId but omits the BlogDetail_Activity and
                            // content flags.
                            Intent blok_post = new Intent(context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("showApprovreject", finalIsActionablenew)
                                    .putExtra("title", message)
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", siteId)
                                    .putExtra("appRuningStatus",
                                            SharedPreferencesManager.getAppRunningStatus())
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", "push_notification");
                            ApplyAction(blok_post, notificationTitle, notificationId);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content blog_post data " + bundleData(blok_post));
                            break;
                        default:
                            break;
                    }
                } else {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , type=invalid or null " + notificationId);
                    // Asks the server for the content's real type by ContentId. The matching
                    // notification is built only in onResponse, after this method has returned.
                    WeakHashMap<String, String> qry_param = new WeakHashMap<String, String>();
                    qry_param.put("ContentId", contentId);
                    restInterface.getContentType(qry_param).enqueue(new Callback<CheckContentType>() {
                        @Override
                        public void onFailure(Call<CheckContentType> call, Throwable t) {
                            t.printStackTrace();
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content  type=invalid or null , API FAILURE " + t.toString() + " " + notificationId);
                        }

                        @Override
                        public void onResponse(Call<CheckContentType> call2, Response<CheckContentType> response2) {
                            // An unsuccessful response, an error body, a null body, an "error"
                            // status, a null result or a null content type each end the callback
                            // with no notification.
                            if (response2 != null
                                    && response2.isSuccessful()
                                    && response2.errorBody() == null) {
                                if (response2.body() != null
                                        && !response2.body().getStatus().equalsIgnoreCase("error")
                                        && response2.body().getResult() != null
                                        && response2.body().getResult().getContentType() != null) {
                                    // Logs the referral with the type the server returned, not the
                                    // one that arrived in the payload.
                                    FireBaseAnalytics.getInstance().setEvent_content_referral(contentId, response2.body().getResult().getContentType().getType(), "push_notification", "");
                                    // Uses the same case-sensitive mapping as the local switch.
                                    // These intents omit message_id and set notificationType
                                    // themselves. The field may belong to a newer message by the
                                    // time this callback runs.
                                    switch (response2.body().getResult().getContentType().getType()) {
                                        case "BlogPost":
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , case=BlogPost " + notificationId);
                                            Intent intent = new Intent(context, DetailActivity_All.class)
                                                    .putExtra("contentType", "BlogDetail")
                                                    .putExtra("showApprovreject", finalIsActionablenew)
                                                    .putExtra("title", message)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("appRuningStatus",
                                                            SharedPreferencesManager.getAppRunningStatus())
                                                    .putExtra("contentId", contentId)
                                                    .putExtra("screenName", "push_notification");
                                            intent.putExtra("BlogDetail_Activity", true);
                                            intent.putExtra("content", true);
                                            // NotificationType here is the parameter captured when
                                            // the lookup was started, so it belongs to the message
                                            // that triggered the request.
                                            intent.putExtra("notificationType", NotificationType);
                                            ApplyAction(intent, notificationTitle, notificationId);
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content BLOGPOST" + bundleData(intent));
                                            break;
                                        case "Page":
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, " content , case=Page " + notificationId);
                                            Intent pageIntent = new Intent(context, DetailActivity_All.class)
                                                    .putExtra("contentType", "PageDetail")
                                                    .putExtra("showApprovreject", finalIsActionablenew)
                                                    .putExtra("title", message)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("siteId", siteId)
                                                    .putExtra("appRuningStatus",
                                                            SharedPreferencesManager.getAppRunningStatus())
                                                    .putExtra("contentId", contentId)
                                                    .putExtra("screenName", "push_notification");
                                            pageIntent.putExtra("notificationType", NotificationType);
                                            ApplyAction(pageIntent, notificationTitle, notificationId);
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, " content PAGE" + bundleData(pageIntent));
                                            break;
                                        case "Album":
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , case=Album " + notificationId);
                                            Intent planintent_1 = new Intent(context, DetailActivity_All.class)
                                                    .putExtra("contentType", "AlbumDetail")
                                                    .putExtra("showApprovreject", finalIsActionablenew)
                                                    .putExtra("title", message)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("siteId", siteId)
                                                    .putExtra("appRuningStatus",
                                                            SharedPreferencesManager.getAppRunningStatus())
                                                    .putExtra("contentId", contentId)
                                                    .putExtra("screenName", "push_notification");
                                            planintent_1.putExtra("AlbumDetail_Activity", true);
                                            planintent_1.putExtra("content", true);
                                            planintent_1.putExtra("notificationType", NotificationType);
                                            ApplyAction(planintent_1, notificationTitle, notificationId);
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, " content Album " + bundleData(planintent_1));
                                            break;
                                        case "Event":
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , case=Event " + notificationId);
                                            Intent eventIntent = new Intent(context, DetailActivity_All.class)
                                                    .putExtra("contentType", "EventDetail")
                                                    .putExtra("showApprovreject", finalIsActionablenew)
                                                    .putExtra("title", message)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("siteId", siteId)
                                                    .putExtra("appRuningStatus",
                                                            SharedPreferencesManager.getAppRunningStatus())
                                                    .putExtra("contentId", contentId)
                                                    .putExtra("screenName", "push_notification");
                                            eventIntent.putExtra("EventDetail_Activity", true);
                                            eventIntent.putExtra("content", true);
                                            eventIntent.putExtra("notificationType", NotificationType);

                                            ApplyAction(eventIntent, notificationTitle, notificationId);
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content Event" + bundleData(eventIntent));
                                            break;
                                        case "blog_post":
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content , case=blog_post " + notificationId);
                                            Intent blok_post = new Intent(context, DetailActivity_All.class)
                                                    .putExtra("contentType", "BlogDetail")
                                                    .putExtra("showApprovreject", finalIsActionablenew)
                                                    .putExtra("title", message)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("siteId", siteId)
                                                    .putExtra("appRuningStatus",
                                                            SharedPreferencesManager.getAppRunningStatus())
                                                    .putExtra("contentId", contentId)
                                                    .putExtra("screenName", "push_notification");
                                            blok_post.putExtra("notificationType", NotificationType);
                                            ApplyAction(blok_post, notificationTitle, notificationId);
                                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, " content blog_post" + bundleData(blok_post));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    });
                }
            } else if (NotificationType.equalsIgnoreCase("album_media")) {

                if (SharedPreferencesManager.getIsPinEnabled()) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "album_media & pinEnabled  " + notificationId);
                    // fileId goes under the key mediaid, which the album viewer uses with
                    // contentId to locate the media item.
                    Intent myintent = new Intent(context, AlbumViewerActivity.class);
                    myintent.putExtra("contentId", contentId);
                    myintent.putExtra("mediaid", fileId);
                    myintent.putExtra("toShowApproveReject", false);
                    myintent.putExtra("appRuningStatus",
                            SharedPreferencesManager.getAppRunningStatus());
                    myintent.putExtra("comingFrom", "notification");
                    myintent.putExtra("positions", 0);
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "album_media" + bundleData(myintent));

                    ApplyAction(myintent, notificationTitle, notificationId);
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "album_media" + bundleData(myintent));

                } else {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "album_media  " + notificationId);
                    Intent intentalbum = new Intent(context, AlbumViewerActivity.class);
                    intentalbum.putExtra("contentId", contentId);
                    intentalbum.putExtra("mediaid", fileId);
                    intentalbum.putExtra("toShowApproveReject", false);
                    intentalbum.putExtra("comingFrom", "notification");
                    intentalbum.putExtra("appRuningStatus",
                            SharedPreferencesManager.getAppRunningStatus());
                    intentalbum.putExtra("positions", 0);
                    ApplyAction(intentalbum, notificationTitle, notificationId);
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "album_media" + bundleData(intentalbum));
                }
            } else if (NotificationType.equalsIgnoreCase("content_feed")) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content_feed" + notificationId);
                inte = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType", contentType)
                        .putExtra("feedId", feedId)
                        .putExtra("siteId", siteId)
                        .putExtra("commingFrom", feedId)
                        .putExtra("feedCommentId", feedCommentId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id", contentId)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ApplyAction(inte, notificationTitle, notificationId);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "content_feed data" + bundleData(inte));
            } else if (NotificationType.equalsIgnoreCase("home_feed")) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "home_feed" + notificationId);
                inte = new Intent(context, FeedBaseActivity.class)
                        .putExtra("contentType", contentType)
                        .putExtra("feedId", feedId)
                        .putExtra("siteId", siteId)
                        .putExtra("commingFrom", feedId)
                        .putExtra("feedCommentId", feedCommentId)
                        .putExtra("comingFromNotification", true)
                        .putExtra("id", contentId)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ApplyAction(inte, notificationTitle, notificationId);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "home_feed data" + bundleData(inte));
            } else if (NotificationType.equalsIgnoreCase("alert")) {
                // An alert message opens the alert screen with only a comingFrom marker. Nothing
                // else from the payload is passed except the title shown on the notification.
                Intent intent = new Intent(context, AlertNotificationActivity.class);
                intent.putExtra("comingFrom", "pushNotification");
                ApplyAction(intent, notificationTitle, notificationId);
            }
        }
    }

    /**
     * Flattens an intent's extras into "key : value " pairs for the log. For example, extras
     * siteId=abc and userid=null give "siteId : abc userid : NULL ", in the Bundle's key order. It
     * returns null, not an empty string, when there are no extras, so callers' logs then show the
     * text null. The intent itself must be non-null.
     */
    private String bundleData(Intent in) {
        String data = null;
        Bundle bundle = in.getExtras();
        if (bundle != null) {
            for (String k : bundle.keySet()) {
                // data starts as null so that the first pair is not prefixed. Each later pair is
                // appended after the trailing space of the one before.
                data = (data == null ? "" : data) + k + " : " + (bundle.get(k) != null ? bundle.get(k) : "NULL") + " ";
            }
        }
        return data;
    }

    @Override
    public void onCreate() {
        // Builds a new network component and injects restInterface when the service is created, so
        // the field is ready before onMessageReceived can run.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Stored on every message so that intents built later, including in network callbacks,
        // have a Context.
        context = this;
        String title;
        String siteId;
        String fileId;
        String sentById;
        String notificationtext = "";
        String notificationId;
        String navigationURl = null;
        boolean isActionable = false;
        String feedCommentId = null, feedId = null;
        boolean isMustRead = false;
        String badge = null;
        String contentId = null;
        String contentType = null;
        String privateSiteRequestId = null;
        String messageId = null;

        // The raw payload is logged before the login check, so messages that are then dropped
        // still appear in the log.
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "gcm data " + message.getData().toString());

        // For a logged-out user the message is dropped, and FCMHandler is asked to delete and
        // regenerate the FCM token. No badge update, notification or UI event follows, and the
        // final debug print is skipped too.
        if (!SharedPreferencesManager.getUserLoggedIn()) {
            FCMHandler.INSTANCE.deleteAndRegenerateFCM();
            return;
        }
        // Each field is a plain map lookup on the data payload, so any key the sender left out
        // becomes null.
        title = message.getData().get("title");
        siteId = message.getData().get("siteId");
        fileId = message.getData().get("fileId");
        sentById = message.getData().get("sentById");
        // Written to the field before applyActionOnNotification runs, because ApplyAction falls
        // back to this field when an intent carries no type of its own.
        notificationType = message.getData().get("notificationType");
        notificationtext = message.getData().get("notificationtext");
        notificationId = message.getData().get("notificationId");
        navigationURl = message.getData().get("Url");
        // Boolean.parseBoolean returns true only for "true" in any case. A missing key or any
        // other text, such as "1", gives false.
        isActionable = Boolean.parseBoolean(message.getData().get("isActionable"));
        isMustRead = Boolean.parseBoolean(message.getData().get("isMustRead"));
        badge = message.getData().get("badge");
        contentId = message.getData().get("contentId");
        contentType = message.getData().get("contentType");
        feedCommentId = message.getData().get("feedCommentId");
        feedId = message.getData().get("feedId");
        privateSiteRequestId = message.getData().get("privateSiteRequestId");
        messageId = message.getData().get("messageId");

        // While maintenance mode or segmentation is in progress, the message causes nothing
        // visible: no badge update, no notification and no UI events. Only the trailing debug
        // print runs.
        if (!SharedPreferencesManager.getInstance().getisMaintenanceModeEnabled()
                && !SharedPreferencesManager.getInstance().getissegmentationInProgress()) {
            // With segment mode off the check passes at once. With it on, a saved non-empty
            // segment ID is needed, and getSegmentId must not return null in that case.
            if (!SharedPreferencesManager.getInstance().getisSegmentModeEnabled() || (!SharedPreferencesManager.getInstance().getSegmentId().isEmpty())) {
                // The badge is saved before the notification is built, so setNumber in ApplyAction
                // shows this message's count. A payload badge of "7" stores 7, while a value
                // MyUtility.isValidString rejects leaves the stored count as it was.
                if (MyUtility.isValidString(badge)) {
                    SharedPreferencesManager.getInstance().saveNotificationCount(Integer.parseInt(badge));
                }
                // the notification text is used as the notification title as well
                applyActionOnNotification(feedId, feedCommentId, isMustRead, notificationtext, siteId, fileId, sentById, notificationId, notificationtext, notificationType, navigationURl, isActionable, badge, privateSiteRequestId, contentId, contentType, messageId);
                // isActionable is assigned again after its declaration, so it is not effectively
                // final. This final copy is what allows the anonymous Runnable below to capture
                // it.
                final boolean isActionableValue = isActionable;
                if (isActionableValue) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "broadcast to update Notification actionable UI " + notificationId);
                } else {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "broadcast to update Notification activity UI" + notificationId);
                }

                // FirebaseMessagingService calls onMessageReceived off the main thread, so the bus
                // events are posted to the main looper. They ask listeners to refresh the
                // notification list and badge. They are sent right after dispatch, so for callback
                // paths the refresh can come before the notification itself is posted.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationEvent notificationEvent = new NotificationEvent();
                        notificationEvent.setMessage("updateNotifcationList");
                        notificationEvent.setActionable(isActionableValue);
                        NotificationEventBus.getBusInstance().sendEvent(notificationEvent);
                        NotificationBadgeEvent notificationBadgeEvent = new NotificationBadgeEvent();
                        notificationBadgeEvent.setBadgeUpdated(true);
                        NotificationUpdateBadgeEventBus.getBusInstance().sendEvent(notificationBadgeEvent);
                    }
                });
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "broadcast to update notification count" + notificationId);
            }
        }
        // Runs for gated messages as well as handled ones, but not for logged-out users, who
        // returned earlier.
        MyUtility.print("fcm recieved " + message.getData());
    }

    /**
     * Called with each refreshed registration token. The token is always saved first, so a later
     * login can send it even if it cannot be sent now.
     */
    @Override
    public void onNewToken(String s) {
        SharedPreferencesManager.getInstance().saveFCMToken(s);
        // The token is sent only when a non-empty code is stored. Before that, it stays only in
        // preferences.
        if (SharedPreferencesManager.getFcmtoken() != null
                && SharedPreferencesManager.getInstance().getCode() != null
                && !SharedPreferencesManager.getInstance().getCode().isEmpty()) {
            // Uses the application singleton as the context, since the send may outlive this
            // service instance.
            SyncServerOperations.getInstance().sendGCMToken(simpplr.getInstance());
        }
    }
}
