/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications that open the
 * matching screen when tapped, and keeps the device token in step with the server.
 * onMessageReceived parses the payload into NotificationData and checks login and
 * maintenance/segment state. processNotification then picks a handler by the lowercased
 * notification type. Each handler, when its conditions hold, fills an Intent with the extras its
 * target activity reads and passes it to showNotification, which adds the common extras, wraps it
 * in a one-shot PendingIntent and posts it on the "default" channel. Content payloads without a
 * usable type first have their type looked up through the injected repository in a coroutine, and
 * the handlers log their steps through logInBugFender, often with the extras flattened by
 * bundleData.
 */
package com.oblalin.aurora.sfcore.utils.firebase.fcm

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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity
import com.oblalin.aurora.sfcore.bus.event.NotificationEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationEventBus
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent
import com.oblalin.aurora.sfcore.di.modules.NetworkModule
import com.oblalin.aurora.sfcore.modelnew.notification.NotificationData
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.common.FcmRepository
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity
import com.oblalin.aurora.sfcore.utils.FCMHandler
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import java.util.Random
import javax.inject.Inject

/**
 * The private constructor means the only route to an instance is getInstance. context is the
 * Application used to build intents, fetch system services and create the notification builder.
 */
class FcmMessageHandler private constructor(val context: Application) {

    /**
     * Set by Dagger in init and used only by fetchDataFromServer for site and content lookups.
     */
    @Inject lateinit var repository: NotificationRepository

    /**
     * Also injected in init; it is handed to FCMHandler when a refreshed token has to be sent to
     * the server.
     */
    @Inject lateinit var fcmRepository: FcmRepository

    companion object {
        /**
         * Stays null until the first getInstance call.
         */
        @Volatile private var mInstance: FcmMessageHandler? = null

        /**
         * The Application passed on the first call is kept. Later calls return that same instance
         * and ignore their argument.
         */
        fun getInstance(context: Application): FcmMessageHandler {
            if (mInstance == null) mInstance = FcmMessageHandler(context)
            return mInstance as FcmMessageHandler
        }
    }

    /**
     * Runs during construction, so both lateinit repositories are injected before getInstance can
     * hand the object out. Each instance builds its own NetworkComponent with a new NetworkModule.
     */
    init {
        DaggerNetworkComponent
            .builder()
            .networkModule(NetworkModule())
            .build()
            .inject(this)
    }

    // Looks up site or content details on the server before building the notification
    private suspend fun fetchDataFromServer(data: NotificationData) {
        // Like processNotification, this match lowercases the type before matching.
        when (data.notificationType?.lowercase(Locale.getDefault())) {
            "site" -> {
                // Stays null unless a Success with a non-null result arrives. A null intent makes
                // showNotification post nothing and only write its log line.
                var siteIntent: Intent? = null
                // collect suspends until the flow completes, so the notification below is shown
                // once, after the last response, with whichever intent was set last. siteId must
                // be non-null here, or the !! throws inside the launched coroutine.
                repository.getSiteAboutSiteDashboard(data.siteId!!)
                    .collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                response.data?.result?.let { siteAbout ->
                                    if (response.data?.status.equals("error", true)) {
                                        logInBugFender(
                                            BugFenderUtil.ModulepushNotification,
                                            "site notactionable ${R.string.error_403} ${data.notificationId}"
                                        )
                                        siteIntent = Intent(
                                            context,
                                            SiteDetailBase_Activity::class.java,
                                        )
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("categoryId", siteAbout.category.id)
                                            .putExtra("categoryName", siteAbout.category.name)
                                            .putExtra("siteId", data.siteId)
                                            .putExtra("title", siteAbout.name)
                                            .putExtra("isAccessRequested", siteAbout.isAccessRequested)
                                            .putExtra("site_source", "push_notification")
                                            .putExtra("isFeatured", siteAbout.isFeatured)
                                            .putExtra(
                                                "appRuningStatus",
                                                SharedPreferencesManager.getAppRunningStatus()
                                            ).putExtra("SiteDashBoard_Request_Activity", true)
                                        logInBugFender(
                                            BugFenderUtil.ModulepushNotification,
                                            "site notactionable ${bundleData(siteIntent)}"
                                        )
                                    } else {
                                        logInBugFender(
                                            BugFenderUtil.ModulepushNotification,
                                            "site notactionable ${data.notificationId}"
                                        )
                                        // For a non-error status, opens the site dashboard at
                                        // landTo "0", with the server's own siteId under "siteid"
                                        // beside the payload's "siteId".
                                        siteIntent = Intent(
                                            context,
                                            SiteDetailBase_Activity::class.java,
                                        )
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("title", siteAbout.name)
                                            .putExtra("landTo", "0")
                                            .putExtra("site_source", "push_notification")
                                            .putExtra(
                                                "appRuningStatus",
                                                SharedPreferencesManager.getAppRunningStatus()
                                            )
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("siteId", data.siteId)
                                            .putExtra("siteid", siteAbout.siteId)
                                            .putExtra(
                                                "appRuningStatus",
                                                SharedPreferencesManager.getAppRunningStatus()
                                            ).putExtra("SiteDashboardBaseFragment", true)
                                        logInBugFender(
                                            BugFenderUtil.ModulepushNotification,
                                            "site notactionable ${bundleData(siteIntent)}"
                                        )
                                    }
                                }
                            }

                            is Resource.Error -> {
                                // Errors are only logged, and siteIntent keeps whatever value it
                                // already had.
                                logInBugFender(
                                    BugFenderUtil.ModulepushNotification,
                                    "site notactionable api onfailure ${response.throwable} ${data.notificationId}"
                                )
                            }

                            else -> {}
                        }
                    }
                showNotification(
                    siteIntent,
                    data.notificationText,
                    data.notificationId,
                    data.notificationType
                )
            }

            "content" -> {
                // The same !! rule applies to contentId. Only a Success whose status is not
                // "error" and whose result carries a content type leads to a notification. Error,
                // other states and empty results end here with nothing shown and nothing logged.
                repository.getContentType(data.contentId!!)
                    .collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                if (!response.data?.status.equals("error", true)) {
                                    response.data?.result?.contentType?.type?.let { contentType ->
                                        handleContentNotification(contentType, data)
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }
            }
        }
    }
    /**
     * Builds the album viewer intent for one media file, opening at position 0 with approve/reject
     * hidden.
     */
    private fun handleAbumMediaNotification(data: NotificationData, ) {
        val mIntent = Intent(context, AlbumViewerActivity::class.java)
        mIntent.putExtra("contentId", data.contentId)
        mIntent.putExtra("mediaid", data.fileId)
        mIntent.putExtra("toShowApproveReject", false)
        mIntent.putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
        mIntent.putExtra("comingFrom", "notification")
        mIntent.putExtra("positions", 0)

        // The PIN setting only changes what gets logged. Unlike the endorse and follow handlers,
        // this one shows the notification either way.
        if (SharedPreferencesManager.getIsPinEnabled()) {
            BugFenderUtil.logData(
                BugFenderUtil.ModulepushNotification,
                "album_media & pinEnabled  ${data.notificationId}"
            )
            BugFenderUtil.logData(
                BugFenderUtil.ModulepushNotification,
                "album_media${bundleData(mIntent)}"
            )
        } else {
            BugFenderUtil.logData(
                BugFenderUtil.ModulepushNotification,
                "album_media  ${data.notificationId}"
            )
        }
        showNotification(
            mIntent,
            data.notificationText,
            data.notificationId,
            data.notificationType
        )
        // Logged after posting, so the extras now include those showNotification added to the same
        // intent. With the PIN on, the extras appear in the log twice.
        BugFenderUtil.logData(
            BugFenderUtil.ModulepushNotification,
            "album_media${bundleData(mIntent)}"
        )
    }

    /**
     * Builds the DetailActivity_All intent for a known content type and shows it. It is called
     * directly when the payload names a type, or from fetchDataFromServer after a lookup.
     */
    private fun handleContentNotification(contentType: String, data: NotificationData) {
        // Must-read content never shows approve/reject
        var isactionable = false
        // isActionable is copied only when isMustRead is not true, and null counts as false. For
        // example, isMustRead=true with isActionable=true gives false, while isMustRead=null with
        // isActionable=true gives true.
        if (data.isMustRead != true) {
            data.isActionable?.let {
                isactionable = it
            }
        }
        logInBugFender(
            BugFenderUtil.ModulepushNotification,
            "content , type!=invalid ${data.notificationId}"
        )
        // The content referral is recorded as soon as the message is handled, before and
        // regardless of any tap.
        FireBaseAnalytics.getInstance().setEvent_content_referral(
            data.contentId,
            contentType,
            "push_notification", ""
        )

        // The shared extras go on first, and the type switch below adds the routing keys. The
        // title is the notification text itself and mediaId is empty.
        val repIntent = Intent(context, DetailActivity_All::class.java)
        repIntent.putExtra("title", data.notificationText)
        repIntent.putExtra("showApprovreject", isactionable)
        repIntent.putExtra("mediaId", "")
        repIntent.putExtra("screenName", "push_notification")
        repIntent.putExtra(
            "appRuningStatus",
            SharedPreferencesManager.getAppRunningStatus()
        )
        repIntent.putExtra("contentId", data.contentId)
        // Matching here is exact and case-sensitive, unlike the type switch in
        // processNotification. An unlisted type adds no contentType extra, but the notification is
        // still shown with the shared extras.
        when (contentType) {
            "BlogPost" -> {
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content ,case=BlogPost ${data.notificationId}"
                )
                // BlogPost and blog_post both map to BlogDetail, but only BlogPost also sets the
                // BlogDetail_Activity and content flags.
                repIntent.putExtra(
                    "contentType",
                    "BlogDetail"
                )
                    .putExtra("BlogDetail_Activity", true)
                    .putExtra("content", true)
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content BLOGPOST data ${bundleData(repIntent)}"
                )
            }

            "Page" -> {
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content ,case=page ${data.notificationId}"
                )
                // Page sets only the detail type, with no activity or content flag.
                repIntent.putExtra(
                    "contentType",
                    "PageDetail"
                )
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content PAGE data ${bundleData(repIntent)}"
                )
            }

            "Album" -> {
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content ,case=album ${data.notificationId}"
                )
                repIntent.putExtra(
                    "contentType",
                    "AlbumDetail"
                )
                    .putExtra("AlbumDetail_Activity", true)
                    .putExtra("content", true)
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content Album data ${bundleData(repIntent)}"
                )
            }

            "Event" -> {
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content ,case=event ${data.notificationId}"
                )
                repIntent.putExtra(
                    "contentType",
                    "EventDetail"
                )
                    .putExtra("EventDetail_Activity", true)
                    .putExtra("content", true)
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content EVENT data ${bundleData(repIntent)}"
                )
            }

            "blog_post" -> {
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content ,case=blog_post ${data.notificationId}"
                )
                repIntent.putExtra(
                    "contentType",
                    "BlogDetail"
                )
                logInBugFender(
                    BugFenderUtil.ModulepushNotification,
                    "content blog_post data ${bundleData(repIntent)}"
                )
            }
        }

        showNotification(
            repIntent,
            data.notificationText,
            data.notificationId,
            data.notificationType
        )
    }

    /**
     * Runs only while the app PIN is off; with the PIN on, nothing is shown or logged. Opens the
     * user's own profile, passing the payload's peopleId.
     */
    private fun handleEndorseNotification(data: NotificationData) {
        if (!SharedPreferencesManager.getIsPinEnabled()) {
            val intent = Intent(context, DetailActivity_All::class.java)
                .putExtra("contentType", "SelfProfile")
                .putExtra("wheretocmback", "default")
                .putExtra(
                    "appRuningStatus",
                    SharedPreferencesManager.getAppRunningStatus()
                )
                .putExtra("selfProfile", true)
                .putExtra("whoseProfile_self", true)
                .putExtra("commingfromdrawer", false)
                .putExtra("strPeopleId", data.peopleId)
            logInBugFender(BugFenderUtil.ModulepushNotification, "endorse ${data.notificationId}")
            showNotification(
                intent,
                data.notificationText,
                data.notificationId,
                data.notificationType
            )
            logInBugFender(
                BugFenderUtil.ModulepushNotification,
                "endorse notification data ${bundleData(intent)}"
            )
        }
    }

    private fun handleFeedNotification(data: NotificationData) {
        // The type is compared without lowercasing, so a payload type such as "Home_Feed", which
        // processNotification routes here, is labelled content_feed. The label only affects log
        // text.
        val modulepushNotification =
            if (data.notificationType == "home_feed") {
                "home_feed"
            } else {
                "content_feed"
            }
        logInBugFender(BugFenderUtil.ModulepushNotification, "$modulepushNotification ${data.notificationId}")
        // Carries the feed, comment and site ids straight from the payload, with contentId under
        // "id".
        val nIntent = Intent(context, FeedBaseActivity::class.java)
        nIntent.putExtra("contentType", data.contentType)
        nIntent.putExtra("feedId", data.feedId)
        nIntent.putExtra("siteId", data.siteId)
        nIntent.putExtra("commingFrom", data.feedId)
        nIntent.putExtra("feedCommentId", data.feedCommentId)
        nIntent.putExtra("comingFromNotification", true)
        nIntent.putExtra("id", data.contentId)
        // With SINGLE_TOP, an already-visible FeedBaseActivity receives this intent through
        // onNewIntent instead of a second copy being stacked on top.
        nIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        showNotification(
            nIntent,
            data.notificationText,
            data.notificationId,
            data.notificationType
        )
        val modulepushNotificationMessage =
            if (data.notificationType == "home_feed") {
                "home_feed data"
            } else {
                "content_feed data"
            }
        logInBugFender(BugFenderUtil.ModulepushNotification, "$modulepushNotificationMessage ${
            bundleData(nIntent)
        }")
    }

    /**
     * Follows the same PIN rule as endorse: nothing happens while the PIN is enabled. Opens the
     * sender's profile as OtherProfile.
     */
    private fun handleFollowNotification(data: NotificationData) {
        if (!SharedPreferencesManager.getIsPinEnabled()) {
            logInBugFender(
                BugFenderUtil.ModulepushNotification,
                "follow notification ${data.notificationId}"
            )
            val rIntent = Intent(context, DetailActivity_All::class.java)
                .putExtra("peopleId", data.peopleId)
                .putExtra("contentType", "OtherProfile")
                .putExtra(
                    "appRuningStatus",
                    SharedPreferencesManager.getAppRunningStatus()
                )
                .putExtra("wheretocmback", "default")
                .putExtra(
                    "appRuningStatus",
                    SharedPreferencesManager.getAppRunningStatus()
                )
                .putExtra("OthersProfile_Activity", true)
            showNotification(
                rIntent,
                data.notificationText,
                data.notificationId,
                data.notificationType
            )
            logInBugFender(
                BugFenderUtil.ModulepushNotification, "follow notification ${bundleData(rIntent)}"
            )
        }
    }

    private fun handleSiteActionableNotification(data: NotificationData) {
        // All three conditions must hold. A missing siteId or peopleId, or the PIN being on, drops
        // the notification silently without logging.
        if (!SharedPreferencesManager.getIsPinEnabled() && data.siteId != null && data.peopleId != null) {
            logInBugFender(
                BugFenderUtil.ModulepushNotification,
                "site actionable notification ${data.notificationId}"
            )
            // Opens the private-site approve/reject screen for the request named by
            // privateSiteRequestId.
            val sIntent = Intent(context, SiteDetailBase_Activity::class.java)
                .putExtra(
                    "contentType",
                    "SiteApprovReject",
                ).putExtra("id", data.contentId)
                .putExtra("siteId", data.siteId)
                .putExtra("privatesiterequestid", data.privateSiteRequestId)
                .putExtra("site_source", "push_notification")
                .putExtra("userid", data.peopleId)
                .putExtra("PrivateSiteApproveRejectActivity", true)
            showNotification(
                sIntent,
                data.notificationText,
                data.notificationId,
                data.notificationType
            )
            logInBugFender(
                BugFenderUtil.ModulepushNotification,
                "site notification intent data${bundleData(sIntent)}"
            )
        }
    }

    /**
     * Used for site payloads whose isActionable is not exactly true, including null. No network
     * call is made: the title is empty and the payload's siteId fills both site keys.
     */
    private fun handleSiteNonActionableNotification(data: NotificationData) {
        logInBugFender(
            BugFenderUtil.ModulepushNotification,
            "site notactionable ${data.notificationId}"
        )
        val mIntent = Intent(
            context, SiteDetailBase_Activity::class.java,
        )
            .putExtra("contentType", "SiteRequest")
            .putExtra("title", "")
            .putExtra("landTo", "0")
            .putExtra("site_source", "push_notification")
            .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
            .putExtra("wheretocmback", "default")
            .putExtra("siteId", data.siteId)
            .putExtra("siteid", data.siteId)
            .putExtra("appRuningStatus", SharedPreferencesManager.getAppRunningStatus())
            .putExtra("SiteDashboardBaseFragment", true)
        logInBugFender(
            BugFenderUtil.ModulepushNotification,
            "site notactionable ${bundleData(mIntent)}"
        )
        showNotification(
            mIntent,
            data.notificationText,
            data.notificationId,
            data.notificationType
        )
    }

    /**
     * Every handler logs through this single point, under the module tag passed in.
     */
    private fun logInBugFender(m: String, message: String) {
        BugFenderUtil.logData(m, message)
    }

    // Flattens the intent extras into "key : value " pairs for logging
    private fun bundleData(intent: Intent?): String? {
        // d starts as null and is appended as empty text, so extras {a=1} give "a : 1 ". A null
        // intent or one with no extras returns null.
        var d: String? = null
        val bundle = intent?.extras
        bundle?.let {
            for (key in bundle.keySet()) {
                d = StringBuilder()
                    .append(d ?: "")
                    .append(key)
                    .append(" : ")
                    .append(bundle.get(key) ?: "NULL")
                    .append(" ").toString()
            }
        }
        return d
    }

    /**
     * Filters notifications only when maintenance mode and segmentation-in-progress are both on.
     * In that case, segment mode on gives false; otherwise a non-empty segmentId gives true and an
     * empty one gives false. Any other combination shows the notification.
     */
    private fun needToShowNotification(): Boolean {
        if (SharedPreferencesManager.getisMaintenanceModeEnabled() &&
            SharedPreferencesManager.getissegmentationInProgress()
        ) {
            // For example, maintenance=true, segmentation=true, segmentMode=false and segmentId
            // "s1" returns true. The same values with segmentMode=true return false.
            if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
                return false
            } else {
                if (SharedPreferencesManager.getInstance().segmentId.isNotEmpty()) {
                    return true
                }
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when an FCM token is stored and the stored code is non-null and non-empty.
     * The token is read through the static getter and the code through the instance.
     */
    private fun needToUpdate(): Boolean {
        if (SharedPreferencesManager.getFcmtoken() != null &&
            SharedPreferencesManager.getInstance().code != null &&
            SharedPreferencesManager.getInstance().code.isNotEmpty()
        ) {
            return true
        }
        return false
    }

    /**
     * The token is saved before the check, so needToUpdate sees the new value. If no code is
     * stored yet, the token is only kept locally and not sent.
     */
    fun onNewToken(fcmtoken: String?) {
        SharedPreferencesManager.getInstance().saveFCMToken(fcmtoken)
        if (needToUpdate()) {
            FCMHandler.sendFCMTokenToServer(fcmRepository)
        }
    }

    /**
     * Entry point for each incoming FCM message; filtering, routing and the list-refresh event all
     * start here.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        logInBugFender(BugFenderUtil.ModulepushNotification, "gcm data ${remoteMessage.data}")
        // For a logged-out device, the message is dropped and the token is deleted and
        // regenerated. The early return also skips the print at the end.
        if (!SharedPreferencesManager.getUserLoggedIn()) {
            FCMHandler.deleteAndRegenerateFCM()
            return
        } else {
            // FCM data is a String-to-String map. Wrapping it in a JSONObject and parsing that
            // with Gson maps the payload keys onto NotificationData fields.
            val data = Gson().fromJson(
                JSONObject(remoteMessage.data as Map<*, *>).toString(),
                NotificationData::class.java
            )
            data?.let {
                // When this returns false, nothing is shown and no refresh event is sent.
                if (needToShowNotification()) {
                    // For content that needs a server lookup, this returns before the coroutine
                    // posts anything. The events below can therefore fire before that notification
                    // exists.
                    processNotification(it)
                    if (it.isActionable == true) {
                        logInBugFender(
                            BugFenderUtil.ModulepushNotification,
                            "broadcast to update Notification actionable UI ${it.notificationId}"
                        )
                    } else {
                        logInBugFender(
                            BugFenderUtil.ModulepushNotification,
                            "broadcast to update Notification activity UI${it.notificationId}"
                        )
                    }
                    // The event is built and sent on the main thread. isActionable defaults to
                    // false when the payload omitted it.
                    Handler(Looper.getMainLooper()).post {
                        val event = NotificationEvent()
                        event.message = "updateNotifcationList"
                        event.isActionable = it.isActionable ?: false
                        NotificationEventBus.getBusInstance().sendEvent(event)
                    }
                    logInBugFender(
                        BugFenderUtil.ModulepushNotification,
                        "broadcast to update notification count${it.notificationId}"
                    )
                }
            }
        }
        // Reached only for logged-in users, whether or not a notification was shown.
        MyUtility.print("fcm recieved ${remoteMessage.data}")
    }

    /**
     * Dispatches on the type lowercased with the default locale; a null or unlisted type does
     * nothing. Site payloads split on isActionable being exactly true.
     */
    private fun processNotification(data: NotificationData) {
        when(data.notificationType?.lowercase(Locale.getDefault())) {
            "endorse" -> {
                handleEndorseNotification(data)
            }

            "album_media" -> {
                handleAbumMediaNotification(data)
            }

            "follow" -> {
                handleFollowNotification(data)
            }

            "site" -> {
                if(data.isActionable == true) handleSiteActionableNotification(data)
                else handleSiteNonActionableNotification(data)
            }

            "alert" -> {
                // The intent carries only the comingFrom marker here, plus the common extras that
                // showNotification adds.
                val intent = Intent(context , AlertNotificationActivity::class.java)
                intent.putExtra("comingFrom" , "pushNotification")
                showNotification(intent , data.notificationText , data.notificationId , data.notificationType)
            }

            "home_feed",
            "content_feed" -> {
                handleFeedNotification(data)
            }

            "content" -> {
                // A contentType other than INVALID (any case) is used directly. A null or INVALID
                // type is looked up on the server in a GlobalScope coroutine, which is not bound
                // to any lifecycle.
                if(data.contentType != null && !data.contentType.equals("INVALID", true)) {
                    handleContentNotification(data.contentType, data)
                }else {
                    GlobalScope.launch { fetchDataFromServer(data) }
                }
            }
        }
    }

    /**
     * Posts one notification for a prepared intent. A null intent posts nothing, but the log line
     * at the end is still written.
     */
    private fun showNotification(
        intent: Intent?,
        notificationText: String?,
        notificationId: String?,
        notificationType: String?,
    ) {
        intent?.let {
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A unique action per call keeps each intent distinct under Intent.filterEquals, so
            // one notification's PendingIntent cannot pick up another's extras.
            it.action = System.currentTimeMillis().toString()
            it.putExtra("from_GCM", true)
            it.putExtra("fromNotification", "yes")

            // These extras are added to every handler's intent and overwrite any extra of the same
            // name set earlier, such as appRuningStatus.
            it.putExtra("notificationID", notificationId)
            it.putExtra("notificationType", notificationType)
            it.putExtra(
                "appRuningStatus",
                SharedPreferencesManager.getAppRunningStatus()
            )

            // The request code is the current time truncated to Int. FLAG_ONE_SHOT lets the
            // PendingIntent fire only once, and FLAG_IMMUTABLE stops the receiving side from
            // altering the intent.
            val pi = PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O. Creating the "default" id again on every call
            // keeps the existing channel, and any importance the user set on it stays in place.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(
                    "default",
                    "Example App",
                    importance
                )
                notificationChannel.description = "Example App Description"
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // The channel id must match the "default" channel above, or the notification is not
            // shown on O and later. The badge number comes from the stored notification count.
            val mbuilder: NotificationCompat.Builder = NotificationCompat.Builder(context.applicationContext, "default")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setColor(SharedPreferencesManager.getBrandColor())
                .setColor(SharedPreferencesManager.getBrandColor())
                .setContentText(notificationText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                .setNumber(SharedPreferencesManager.getNotificationCount())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pi)
            mbuilder.setContentIntent(pi)
            mbuilder.setAutoCancel(true)
            // nextInt(900000) yields 0 to 899999, so ids run from 100000 to 999999. Each message
            // normally gets its own entry, but two messages that draw the same id replace each
            // other.
            val random = Random()
            // Random six-digit notification id
            val notiID = random.nextInt(900000) + 100000
            notificationManager.notify(notiID, mbuilder.build())
        }

        // Runs even when the intent was null, so this line alone does not show that a notification
        // was posted.
        logInBugFender(
            BugFenderUtil.ModulepushNotification,
            "applyaction called with notificationId $notificationId"
        )
    }
}
