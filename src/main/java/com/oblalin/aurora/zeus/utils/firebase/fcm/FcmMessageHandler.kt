/*
 * Turns Firebase Cloud Messaging data messages into system notifications that open the matching
 * screen, and handles token refreshes. onMessageReceived checks login, converts the data map to a
 * NotificationData through JSON and Gson, applies the maintenance/segmentation gate, and saves the
 * badge count. processNotification then dispatches on the lowercased notificationType to one
 * handler per kind. Each handler builds an Intent with the extras its target activity reads and
 * hands it to showNotification, which adds shared extras, wraps the intent in a PendingIntent and
 * posts it on the "default" channel. UI listeners are then told through two event buses on the
 * main thread.
 */
package com.oblalin.aurora.zeus.utils.firebase.fcm

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity
import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent
import com.oblalin.aurora.zeus.bus.event.NotificationEvent
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent
import com.oblalin.aurora.zeus.di.modules.NetworkModule
import com.oblalin.aurora.zeus.modelnew.notification.NotificationData
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity
import com.oblalin.aurora.zeus.utils.FCMHandler
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import org.json.JSONObject
import java.util.Locale
import java.util.Random

/**
 * Reachable only through getInstance; it keeps the Application so intents and notifications are
 * not tied to any activity.
 */
class FcmMessageHandler  private constructor(private val context: Application) {

    /**
     * Set by the Dagger network component in init and read only by onNewToken; reading it before
     * injection would throw because it is lateinit.
     */
    lateinit var syncDataRepository: SyncUpdateDataRepository
    init {
        // Runs inside the constructor, so the repository is injected before getInstance returns
        // the new instance.
        val networComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule()).build()
        networComponent.inject(this)
    }

    companion object {

        @Volatile
        private var mInstance: FcmMessageHandler? = null

        /**
         * Creates the handler on the first call and returns the cached one after that, so the
         * context passed on later calls is ignored.
         */
        fun getInstance(context: Application): FcmMessageHandler {
            if (mInstance == null) {
                mInstance = FcmMessageHandler(context)
            }
            return mInstance as FcmMessageHandler
        }
    }

    fun getContext(): Application {
        return context
    }
    /**
     * Flattens the intent's extras into a "key : value " string used only in log lines, with null
     * values written as NULL. It returns null when the intent has no extras bundle. For extras
     * contentId=5 and mediaid=null the result is "contentId : 5 mediaid : NULL ", in key-set
     * order.
     */
    private fun bundleData(
            intent: Intent
    ): String? {
        var data: String? = null
        val bundle = intent.extras
        if (bundle != null) {
            val keySet = bundle.keySet()
            for (key in keySet) {
                data = (data ?: "") + key + " : " + (if (bundle[key] != null) bundle[key] else "NULL") + " "
            }
        }
        return data
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "gcm data " + remoteMessage.data)
        // When no user is logged in, nothing is shown or broadcast. The FCM token is deleted and
        // regenerated through FCMHandler, and processing stops.
        if (!SharedPreferencesManager.getUserLoggedIn()) {
            FCMHandler.deleteAndRegenerateFCM()
            return
        }

        // FCM data values are strings, so the map is turned into a JSON string for Gson to bind
        // onto NotificationData; numeric-looking fields such as badge therefore arrive as text.
        val notificationMessageAll = Gson().fromJson(JSONObject(remoteMessage.data as Map<*, *>).toString(), NotificationData::class.java)
        // When needToShowNotification is false, both the system notification and the UI events are
        // skipped, but the final print still runs.
        if (notificationMessageAll != null && needToShowNotification()) {
            // The badge is stored before processNotification, so setNumber in showNotification
            // reads the new count. A badge of "7" is saved as 7 and shown as the notification
            // number 7.
            if (MyUtility.isValidString(notificationMessageAll.badge)) {
                notificationMessageAll.badge?.let { SharedPreferencesManager.saveNotificationCount(it.toInt()) }
            }
            processNotification(notificationMessageAll)
            // Only the log text differs here; the actionable flag itself travels to listeners in
            // the NotificationEvent below.
            if (notificationMessageAll.isActionable == true) {
                logInBugFender(BugFenderUtil.ModulepushNotification, "broadcast to update Notification actionable UI " + notificationMessageAll.notificationId)
            } else {
                logInBugFender(BugFenderUtil.ModulepushNotification, "broadcast to update Notification activity UI" + notificationMessageAll.notificationId)
            }
            // Notify the UI on the main thread so the notification list and badge refresh
            Handler(Looper.getMainLooper()).post {
                // Tells the notification list to refresh. A null isActionable is sent as false.
                val notificationEvent = NotificationEvent()
                notificationEvent.message = "updateNotifcationList"
                notificationEvent.isActionable = notificationMessageAll.isActionable ?: false
                NotificationEventBus.getBusInstance().sendEvent(notificationEvent)
                // A separate bus carries the badge refresh, so badge views update even if they do
                // not listen for list events.
                val notifyBadgeEvent = NotificationBadgeEvent()
                notifyBadgeEvent.isBadgeUpdated = true
                NotificationUpdateBadgeEventBus.getBusInstance().sendEvent(notifyBadgeEvent)
            }
            logInBugFender(BugFenderUtil.ModulepushNotification, "broadcast to update notification count" + notificationMessageAll.notificationId)
        }
        // Logs the raw data for every message that passes the login check, including messages
        // suppressed by the gate.
        MyUtility.print("fcm recieved " + remoteMessage.data)
    }


    /**
     * Opens AlbumViewerActivity on the media given by fileId inside content contentId, starting at
     * position 0, with approve/reject hidden.
     */
    private fun handleAlbumMediaNotification(data: NotificationData) {
        val mediaNotificationIntent = Intent(context, AlbumViewerActivity::class.java)

        mediaNotificationIntent.putExtra("contentId", data.contentId)
        mediaNotificationIntent.putExtra("mediaid", data.fileId)
        mediaNotificationIntent.putExtra("toShowApproveReject", false)
        mediaNotificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
        mediaNotificationIntent.putExtra("comingFrom", "notification")
        mediaNotificationIntent.putExtra("positions", 0)

        // The PIN setting changes only what is logged here; the album notification is shown either
        // way, unlike the endorse, follow and actionable site handlers.
        if (SharedPreferencesManager.getIsPinEnabled()) {
            BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "album_media & pinEnabled  " + data.notificationId)
            BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "album_media" + bundleData(mediaNotificationIntent))
        } else {
            BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "album_media  " + data.notificationId)
        }
        showNotification(mediaNotificationIntent, data.notificationText, data.notificationId, data.notificationType)
        // Logged after showNotification, so the dump also contains the shared extras
        // showNotification added to this same intent.
        BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "album_media" + bundleData(mediaNotificationIntent))
    }

    /**
     * processNotification passes data.contentType as notificationType, so the branch below depends
     * on the content type, not on the push type.
     */
    private fun handleContentNotification(notificationType:String,data: NotificationData) {

        // Must-read content never gets approve/reject buttons; otherwise the actionable flag
        // decides, with null treated as false. isMustRead=true with isActionable=true gives false,
        // and isMustRead=null with isActionable=true gives true.
        val showApproveReject: Boolean = if (data.isMustRead == true) {
            false
        } else {
            data.isActionable ?: false
        }
        logInBugFender(BugFenderUtil.ModulepushNotification, "content , type!=invalid " + data.notificationId)
        // The content referral analytics event is recorded before the notification is shown, with
        // "push_notification" as the source.
        FireBaseAnalytics.getInstance().setEvent_content_referral(data.contentId, notificationType, "push_notification", "")
        val contentIntent = Intent(context, DetailActivity_All::class.java)
        contentIntent.putExtra("title", data.notificationText)
        contentIntent.putExtra("showApprovreject", showApproveReject)
        contentIntent.putExtra("mediaId", "")
        contentIntent.putExtra("screenName", "push_notification")
        contentIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
        contentIntent.putExtra("contentId", data.contentId)

        contentIntent.putExtra("message_id", data.messageId)
        contentIntent.putExtra("siteId", data.siteId)

        // Matching is case-sensitive. "BlogPost" and "blog_post" both map to BlogDetail, but only
        // "BlogPost" also sets the activity and content flags. Any other type adds no contentType
        // extra, and the notification is still shown.
        when {
            notificationType.equals("BlogPost") -> {
                logInBugFender(BugFenderUtil.ModulepushNotification, "content ,case=BlogPost " + data.notificationId)
                contentIntent.putExtra("contentType", "BlogDetail").putExtra("BlogDetail_Activity", true).putExtra("content", true)
                logInBugFender(BugFenderUtil.ModulepushNotification, "content BLOGPOST data " + bundleData(contentIntent))
            }
            notificationType.equals("Page") -> {
                logInBugFender(BugFenderUtil.ModulepushNotification, "content ,case=page " + data.notificationId)
                contentIntent.putExtra("contentType", "PageDetail")
                logInBugFender(BugFenderUtil.ModulepushNotification, "content PAGE data " + bundleData(contentIntent))
            }
            notificationType.equals("Album") -> {
                logInBugFender(BugFenderUtil.ModulepushNotification, "content ,case=album " + data.notificationId)
                contentIntent.putExtra("contentType", "AlbumDetail").putExtra("AlbumDetail_Activity", true).putExtra("content", true)
                logInBugFender(BugFenderUtil.ModulepushNotification, "content Album data " + bundleData(contentIntent))
            }
            notificationType.equals("Event") -> {
                logInBugFender(BugFenderUtil.ModulepushNotification, "content ,case=event " + data.notificationId)
                contentIntent.putExtra("contentType", "EventDetail").putExtra("EventDetail_Activity", true).putExtra("content", true)
                logInBugFender(BugFenderUtil.ModulepushNotification, "content EVENT data " + bundleData(contentIntent))
            }
            notificationType.equals("blog_post") -> {
                logInBugFender(BugFenderUtil.ModulepushNotification, "content ,case=blog_post " + data.notificationId)
                contentIntent.putExtra("contentType", "BlogDetail")
                logInBugFender(BugFenderUtil.ModulepushNotification, "content blog_post data " + bundleData(contentIntent))
            }
        }
        showNotification(contentIntent, data.notificationText, data.notificationId, data.notificationType)

    }

    /**
     * When a PIN is enabled, no notification is posted at all. Otherwise it opens the user's own
     * profile, passing peopleId as strPeopleId.
     */
    private fun handleEndorseNotification(data: NotificationData) {
        if (!SharedPreferencesManager.getIsPinEnabled()) {
            val endorseNotificationIntent = Intent(context, DetailActivity_All::class.java)
                    .putExtra("contentType", "SelfProfile")
            endorseNotificationIntent.putExtra("wheretocmback", "default")
            endorseNotificationIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())


            endorseNotificationIntent.putExtra("selfProfile", true)
            endorseNotificationIntent.putExtra("whoseProfile_self", true)
            endorseNotificationIntent.putExtra("commingfromdrawer", false)
            endorseNotificationIntent.putExtra("strPeopleId", data.peopleId)

            logInBugFender(BugFenderUtil.ModulepushNotification, "endorse " + data.notificationId)
            showNotification(endorseNotificationIntent, data.notificationText, data.notificationId, data.notificationType)
            logInBugFender(BugFenderUtil.ModulepushNotification, "endorse notification data " + bundleData(endorseNotificationIntent))
        }

    }

    /**
     * Serves both home_feed and content_feed pushes. feedType only labels log lines, and the
     * intent is the same for both.
     */
    private fun handleFeedNotification(data: NotificationData) {
            val feedType = if(data.notificationType == "home_feed") "home_feed" else  "content_feed"
            logInBugFender(BugFenderUtil.ModulepushNotification, feedType +" "+ data.notificationId)

            // With FLAG_ACTIVITY_SINGLE_TOP, a FeedBaseActivity already on top of its task
            // receives the intent itself instead of a new instance being created. commingFrom is
            // given the feedId value.
            val feedIntent = Intent(context, FeedBaseActivity::class.java)
                    .putExtra("contentType", data.contentType)
                    .putExtra("feedId", data.feedId)
                    .putExtra("siteId", data.siteId)
                    .putExtra("commingFrom", data.feedId)
                    .putExtra("feedCommentId", data.feedCommentId)
                    .putExtra("comingFromNotification", true)
                    .putExtra("id", data.contentId)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            showNotification(feedIntent, data.notificationText, data.notificationId, data.notificationType)
            logInBugFender(BugFenderUtil.ModulepushNotification, "${if (data.notificationType == "home_feed") "home_feed data" else "content_feed data"}" + " " + bundleData(feedIntent))
    }

    /**
     * When a PIN is enabled, no notification is posted. Otherwise it opens the profile of peopleId
     * as another user's profile.
     */
    private fun handleFollowNotification(data: NotificationData) {
        if (!SharedPreferencesManager.getIsPinEnabled()) {
            logInBugFender(BugFenderUtil.ModulepushNotification, "follow notification " + data.notificationId)
            val otherProfileIntent = Intent(context, DetailActivity_All::class.java)
                    .putExtra("peopleId", data.peopleId)
                    .putExtra("contentType", "OtherProfile")
            otherProfileIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
            otherProfileIntent.putExtra("wheretocmback", "default")
            otherProfileIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
            otherProfileIntent.putExtra("OthersProfile_Activity", true)
            showNotification(otherProfileIntent, data.notificationText, data.notificationId, data.notificationType)
            logInBugFender(BugFenderUtil.ModulepushNotification, "follow notification " + bundleData(otherProfileIntent))
        }

    }

    /**
     * Posts only when no PIN is enabled and both siteId and peopleId are present; in every other
     * case nothing is shown. The target screen is the private-site approve/reject flow for
     * privateSiteRequestId.
     */
    private fun handleSiteActionableNotification(data: NotificationData) {
        if (!SharedPreferencesManager.getIsPinEnabled()) {
            if (data.siteId != null && data.peopleId != null) {
                logInBugFender(BugFenderUtil.ModulepushNotification, "site actionable notification " + data.notificationId)
                val siteassign = Intent(context, SiteDetailBase_Activity::class.java)
                siteassign.putExtra("contentType", "SiteApprovReject")
                siteassign.putExtra("id", data.contentId)
                siteassign.putExtra("siteId", data.siteId)
                siteassign.putExtra("privatesiterequestid", data.privateSiteRequestId)
                siteassign.putExtra("site_source", "push_notification")
                siteassign.putExtra("userid", data.peopleId)
                siteassign.putExtra("PrivateSiteApproveRejectActivity", true)
                showNotification(siteassign, data.notificationText, data.notificationId, data.notificationType)
                logInBugFender(BugFenderUtil.ModulepushNotification, "site notification intent data" + bundleData(siteassign))
            }
        }

    }

    /**
     * Shown whatever the PIN setting is. It opens the site dashboard for siteId.
     */
    private fun handleSiteNonActionableNotification(data: NotificationData) {
        logInBugFender(BugFenderUtil.ModulepushNotification, "site notactionable " + data.notificationId)
        val site = Intent(context, SiteDetailBase_Activity::class.java)
        site.putExtra("contentType", "SiteRequest")
        site.putExtra("title", "")
        site.putExtra("landTo", "0")
        site.putExtra("site_source", "push_notification")
        site.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
        site.putExtra("wheretocmback", "default")

        // The site id is stored under both "siteId" and "siteid", so a reader using either key
        // spelling finds it.
        site.putExtra("siteId", data.siteId)
        site.putExtra("siteid", data.siteId)

        site.putExtra("SiteDashboardBaseFragment", true)
        logInBugFender(BugFenderUtil.ModulepushNotification, "site notactionable " + bundleData(site))
        showNotification(site, data.notificationText, data.notificationId, data.notificationType)

    }
    /**
     * The token is saved first so the getFcmtoken check in needToUpdate sees it. It is sent to the
     * server only when a non-empty code is also stored.
     */
    fun onNewToken(newToken: String?) {
        SharedPreferencesManager.getInstance().saveFCMToken(newToken)
        if (needToUpdate()) {
            FCMHandler.sendFCMTokenToServer(syncDataRepository)
        }
    }

    private fun processNotification(data: NotificationData) {
        // The type is lowercased with the default locale. A null or unknown type matches no
        // branch, so no notification is posted. For "content", a null contentType or "INVALID" in
        // any case also posts nothing. A site push with isActionable null goes to the
        // non-actionable handler.
        when (data.notificationType?.lowercase(Locale.getDefault())) {
            "endorse" -> handleEndorseNotification(data)

            "follow" -> handleFollowNotification(data)

            "album_media" -> handleAlbumMediaNotification(data)



            "site" -> if (data.isActionable == true){
            handleSiteActionableNotification(data)
        } else {
            handleSiteNonActionableNotification(data)
        }


            "alert" -> {
                // The alert screen gets only comingFrom here; its notification id, type and other
                // shared extras come from showNotification.
                val AlertNotificationIntent = Intent(context, AlertNotificationActivity::class.java)
                AlertNotificationIntent.putExtra("comingFrom", "pushNotification")
                showNotification(AlertNotificationIntent,data.notificationText, data.notificationId,data.notificationType)
            }
            "content_feed" -> handleFeedNotification(data)


            "content" -> data.contentType?.let { if (!it.equals("INVALID", true)) handleContentNotification(it, data) }
            "home_feed" -> handleFeedNotification(data)
        }

    }

    /**
     * True only when a token is stored and the stored code is non-null and non-empty.
     */
    private fun needToUpdate(): Boolean {
        return SharedPreferencesManager.getFcmtoken() != null && SharedPreferencesManager.getInstance().getCode() != null && SharedPreferencesManager.getInstance().getCode().isNotEmpty()
    }

    /**
     * Notifications are suppressed only when maintenance mode and segmentation are both on, and
     * either segment mode is enabled or the segment id is empty. With both flags on, segment mode
     * off and a non-empty segment id, notifications are still shown.
     */
    private fun needToShowNotification(): Boolean {
        return !(SharedPreferencesManager.getisMaintenanceModeEnabled() && SharedPreferencesManager.getissegmentationInProgress()
                && (SharedPreferencesManager.getInstance().getisSegmentModeEnabled() || SharedPreferencesManager.getInstance().getSegmentId().isEmpty()))
    }

    /**
     * A null intent posts nothing, but the closing log line still runs.
     */
    private fun showNotification(intent: Intent?, messageBody: String?, notificationId: String? , notificationType:String?) {
        if (intent != null) {

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // PendingIntent matching compares action, data, type, class and categories but ignores
            // extras. A unique action per post keeps each notification bound to its own extras
            // instead of reusing an earlier PendingIntent.
            intent.action = System.currentTimeMillis().toString()

            intent.putExtra("from_GCM", true)
            intent.putExtra("fromNotification", "yes")
            intent.putExtra("notificationID", notificationId)
            intent.putExtra("notificationType",notificationType)
            intent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())

            // The request code is the current time truncated to Int. FLAG_ONE_SHOT lets the
            // PendingIntent be sent once. FLAG_IMMUTABLE is required when targeting Android 12 and
            // later.
            val pendingIntent = PendingIntent.getActivity(context,
                    System.currentTimeMillis().toInt() /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val inboxStyle = NotificationCompat.BigTextStyle()
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android O. Creating a channel whose id already exists does
            // not change its importance, so repeating this call on every post leaves the first
            // setting in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("default",
                        "Sampleco",
                        NotificationManager.IMPORTANCE_HIGH)
                channel.description = "Sampleco Description"
                mNotificationManager.createNotificationChannel(channel)
            }

            // The channel id must match the "default" channel created above. On Android O and
            // later, the channel's importance governs sound and priority; setPriority applies only
            // below O.
            val mBuilder = NotificationCompat.Builder(context.applicationContext, "default")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setColor(SharedPreferencesManager.getBrandColor())
                    .setColor(SharedPreferencesManager.getBrandColor())
                    .setContentTitle(messageBody)
                    .setStyle(inboxStyle.bigText(messageBody))
                    .setNumber(SharedPreferencesManager.getNotificationCount())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            mBuilder.setContentIntent(pendingIntent)
            mBuilder.setAutoCancel(true)
            // The id is drawn from 100000 to 999999, so each post normally gets a new slot instead
            // of replacing an earlier notification. Two posts that draw the same number overwrite
            // each other.
            mNotificationManager.notify(Random().nextInt(900000) + 100000, mBuilder.build())
        }

        BugFenderUtil.logData(BugFenderUtil.ModulepushNotification, "applyaction called with notificationId " + notificationId)
    }

    /**
     * Thin wrapper that forwards the module and text unchanged to BugFenderUtil.logData.
     */
    private fun logInBugFender(Module: String, whatToLog: String) {
        BugFenderUtil.logData(Module, whatToLog)
    }
}
