/*
 * Holds the app-wide session state and the logout and reset flows: a network receiver, one
 * event-bus subscription, a web socket manager and an `executed` flag. `obsesrver` sets these up
 * once, then reacts to background and foreground events. On background it stores the time. On
 * foreground it refreshes remote config, resends saved feedback, checks for updates and decides
 * whether the passcode shows. The two logout paths cancel notifications, delete the cache
 * directory, clear preferences and the Room database, dispose the subscription and may post a
 * restart event. `executed` records that a logout ran, so `clearApplicationDataSharedPref` does
 * not run it again.
 */
package com.oblalin.aurora.zeus.application

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatDelegate

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.ApplicationEvent
import com.oblalin.aurora.commons.eventbus.ApplicationEventBus
import com.oblalin.aurora.commons.eventbus.RestartAppEventBus
import com.oblalin.aurora.commons.eventbus.RestartApplicationModel
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.crypto.SecureStore
import com.oblalin.aurora.zeus.help.repository.HelpFeedbackReprositiory
import com.oblalin.aurora.zeus.update.reprository.AppUpdateReprository
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.zeus.utils.FCMHandler
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.NetworkStateReceiver
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.FirebaseRemoteConfigUtil
import com.oblalin.aurora.zeus.utils.manager.ConfigManager
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.websocket.WebSocketManager

import java.io.File
import java.util.Date
import java.util.HashMap

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

object ApplicationUtil {
    /**
     * Assigned only in `obsesrver`; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkStateReceiver: NetworkStateReceiver
    /**
     * Set to true at the end of either logout path; nothing here sets it back to false.
     */
    var executed: Boolean = false
    /**
     * A non-null value makes `obsesrver` return early. Disposing the subscription does not set
     * this back to null, so a later `obsesrver` call still returns early.
     */
    var disposableApplication: Disposable? = null;
    public var isAppUpdateCountIncrease = false
    var webSocketManager: WebSocketManager? = null

    private fun clearSharedPref() {
        SharedPreferencesManager.getInstance().splashImageURL = ""

        val pref = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
        // clear data
        val editor = pref.edit()
        editor.clear()
        // commit writes synchronously and returns false if the write fails; apply then queues an
        // asynchronous write instead.
        if (!editor.commit()) {
            editor.apply()
        }
        SecureStore.setAccessToken("")
    }

    private fun sendMixPanelEvent(events: MixPanelEvents) {
        MixpanelManager.getMixpanelManager().sendEventFor(events, JSONObject())
    }


    /**
     * Logs out only once per process and only if a people id is stored; it passes silent = false
     * so the logout analytics and restart events are sent.
     */
    fun clearApplicationDataSharedPref(forceRestartEnabled: Boolean) {
        if (!executed) {
            if (MyUtility.isValidString(SharedPreferencesManager.getPeopleId())) {
                logoutUser(false, forceRestartEnabled)
            }
        }
    }

    fun clearApplicationDataSharedPrefAtpermissionremoved() {
        // Posting to the main looper makes the night-mode change and the cleanup run on the main
        // thread, after the current call returns.
        Handler(Looper.getMainLooper()).post(Runnable {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Follow the system night mode on Android 10+, otherwise use light mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            SharedPreferencesManager.getInstance().setSimpplrUserActive("InActive")
            FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent()
            if (!executed || SharedPreferencesManager.getSimpplrUserActive().equals("InActive", ignoreCase = true) && MyUtility.isValidString(SharedPreferencesManager.getInstance().code)) {
                val nMgr = simpplr.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nMgr.cancelAll()
                MyUtility.getInstance().clearfeedList()
                SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(false)
                SharedPreferencesManager.getInstance().setissegmentationInProgress(false)
                SharedPreferencesManager.getInstance().setisSegmentEnabled(false)
                val cache = simpplr.getInstance().cacheDir
                val cacheSplash = File(simpplr.getInstance().cacheDir, "splash.png")
                if (cacheSplash.exists()) {
                    cacheSplash.delete()
                }
                // The app data directory is the parent of cacheDir, and only its "cache" child is
                // deleted. list() returns null on an I/O error, and the !! then throws.
                val appDir = File(cache.parent)

                if (appDir.exists()) {
                    val children = appDir.list()
                    for (s in children!!) {
                        if (s == "cache") {
                            deleteDir(File(appDir, s))
                        }
                    }
                        try {
                            SharedPreferencesManager.getInstance().setOrgSfInstanceUrl("")
                            // Preferences are cleared inside the ClearDatabase callback, and
                            // errors there are logged rather than rethrown.
                            DatabaseManager_room.getInstance().ClearDatabase { data ->
                                try {
                                    clearSharedPref()
                                } catch (e: Exception) {
                                    BugFenderUtil.logErrorModule(e)
                                }
                            }
                        } catch (e: Exception) {
                            BugFenderUtil.logErrorModule(e)
                        }
                    ConfigManager.clearData()
                    if (disposableApplication != null) {
                        disposableApplication!!.dispose()
                    }
                    val restartAppEventBus = RestartAppEventBus.busInstance
                    // If the bus instance is null, no restart event is sent, but executed still
                    // becomes true.
                    restartAppEventBus?.sendEvent(RestartApplicationModel("logout"))
                    executed = true
                    BugFenderUtil.logData(BugFenderUtil.Modulelogout, " splashactivity called in clearApplicationDataSharedPrefAtpermissionremoved() in simppplr.java")
                }
                // These steps run whenever the outer condition held, even when the app directory
                // is missing.
                FireBaseAnalytics.getInstance().clearUserProperties()
                FCMHandler.deleteAndRegenerateFCM()
                simpplr.getInstance().applicationTypeCore()
                MixpanelManager.getMixpanelManager().clearSuperProperties()
            }
        })

    }

    /**
     * Deletes depth-first: the children first, then the directory itself. For a folder holding
     * files x and y, it deletes x, then y, then the folder. It stops and returns false at the
     * first child that fails, leaving the remaining children. A plain file skips the loop and is
     * deleted directly, and a null argument throws at the !!.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * silent suppresses only the Mixpanel logout event and the restart event; forceRestartEnabled
     * is only forwarded in the restart model.
     */
    fun logoutUser(silent: Boolean, forceRestartEnabled: Boolean) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Follow the system night mode on Android 10+, otherwise use light mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        val nMgr = simpplr.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll() //clear notifications
        // Clean app dir
        val cache = simpplr.getInstance().cacheDir
        val appDir = File(cache.parent)
        SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(false)
        SharedPreferencesManager.getInstance().setissegmentationInProgress(false)
        SharedPreferencesManager.getInstance().setisSegmentEnabled(false)
        // Every step below, including setting executed, happens only when the app data directory
        // exists.
        if (appDir.exists()) {
            val children = appDir.list()
            for (s in children!!) {
                if (s == "cache") {
                    deleteDir(File(appDir, s))
                }
            }
            val cacheSplash = File(simpplr.getInstance().cacheDir, "splash.png")
            if (cacheSplash.exists()) {
                cacheSplash.delete()
            }
            try {
                SharedPreferencesManager.getInstance().setOrgSfInstanceUrl("")
                // Unlike the other logout path, this callback also blanks the passcode and the
                // stored sf user id, and it has no try block of its own.
                DatabaseManager_room.getInstance().ClearDatabase { data ->
                    clearSharedPref()
                    SharedPreferencesManager.getInstance().code = ""
                    SharedPreferencesManager.getInstance().savesfUserId("")
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }
            MyUtility.getInstance().clearfeedList()
            ConfigManager.clearData()
            if (disposableApplication != null) {
                disposableApplication!!.dispose()
            }
            if (!silent) {
                sendMixPanelEvent(MixPanelEvents.logOut)
                val restartAppEventBus = RestartAppEventBus.busInstance
                restartAppEventBus?.sendEvent(RestartApplicationModel("logout", forceRestartEnabled))
            }

            FireBaseAnalytics.getInstance().clearUserProperties()
            // Set whether or not the logout is silent, which blocks later calls through
            // clearApplicationDataSharedPref.
            executed = true
            BugFenderUtil.logData(BugFenderUtil.Modulelogout, "splashactivity called in clearApplicationDataSharedPref() in simppplr.java")
            simpplr.getInstance().applicationTypeCore()
            FCMHandler.deleteAndRegenerateFCM()
            MixpanelManager.getMixpanelManager().clearSuperProperties()

        }
    }

    fun obsesrver() {
        if (disposableApplication != null) {
            return
        }
        // Copy shared preferences into the Room database
        if (SharedPreferencesManager.getAppVersion() != 0) {
            if (!SharedPreferencesManager.getDbInitSuccess()) {
                BugFenderUtil.logData(BugFenderUtil.ModuleDatabaseLog, "simpplr class user update")
                if (DatabaseManager_room.getInstance().saveSharedPrefToDatabase()) {
                    SharedPreferencesManager.getUserLoggedIn(true)
                }
            }
        }

        webSocketManager = WebSocketManager()
        SharedPreferencesManager.setIsPollingStarted(false)
        networkStateReceiver = NetworkStateReceiver()
        // The receiver is registered for the CONNECTIVITY_ACTION broadcast each time the guard
        // above passes; it is not unregistered in this code.
        simpplr.getInstance().registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        simpplr.getInstance().applicationTypeZeus()
        val applicationEventBus = ApplicationEventBus.busInstance
        val applicationEventBustoObservable: Observable<ApplicationEvent>? = applicationEventBus?.toObservable()
        // The flags are checked in order: dispose, then background, then foreground. An event
        // carrying more than one flag acts only on the first one that is set.
        disposableApplication = applicationEventBustoObservable?.subscribe { applicationEvent ->
            if (applicationEvent.onDispose_Zeus) {
                if (disposableApplication != null) {
                    disposableApplication!!.dispose()
                }
            } else {
                if (applicationEvent.onBacground) {
                    SharedPreferencesManager.getAppOpenTime_Difference()
                    SharedPreferencesManager.getIsPushNotificationEnabled()
                    SharedPreferencesManager.getInstance().setInactiveTime()
                    FireBaseAnalytics.getInstance().setAppBackgroundEvent()

                    val d = Date()
                    // The time is stored in epoch milliseconds; showForeGroundPasscode subtracts
                    // it from the current time when the app returns to the foreground.
                    SharedPreferencesManager.getInstance().setbackgroundtime(d.time)
                    MyUtility.setShowPasscode(true)
                    MyUtility.setIsFromBackground(true)
                    MyUtility.setIsLoginFlow(false)
                    MyUtility.homeRequest = false
                    MyUtility.isDarkModeEventSent = false

                } else if (applicationEvent.onForground) {

                    SharedPreferencesManager.setAppOpenTime()
                    SharedPreferencesManager.getIsPushNotificationEnabled()
                    FireBaseAnalytics.getInstance().setAppForegroundEvent()

                    FirebaseRemoteConfigUtil.getInstance().fetchRemoteConfig()
                    FireBaseAnalytics.getInstance().logUserProperties()

                    // Saved feedback is resent on each foreground while the dirty flag is set, up
                    // to five tries. The count goes 0 to 1 up to 4 to 5, then stops. The count
                    // rises before the fetch, so a try with no feedback row still counts, and the
                    // dirty flag is not cleared here.
                    if (SharedUserPreferencesManager.getInstance().getFeedbackDataDirty()) {
                        val feedBackCount = SharedUserPreferencesManager.getInstance().getFeedBackCount()
                        if (feedBackCount < 5) {
                            SharedUserPreferencesManager.getInstance().setFeedbackCount(feedBackCount + 1)
                            val helpFeedback = DatabaseManager_room.getInstance().fetchHelpFeedback()
                            if (helpFeedback != null) {
                                val feedbackParams: MutableMap<String, Any?> = HashMap()
                                feedbackParams.put("feedbackMsg", helpFeedback.feedbackDescriptionValue)
                                feedbackParams.put("helpTopics", helpFeedback.feedbackHowCanWeHelp)
                                feedbackParams.put("pageUrl", "")
                                feedbackParams.put("pageTitle", "")
                                // The stored value 1 becomes true; any other value becomes false.
                                feedbackParams.put("emailProductResearch", helpFeedback.feedbackEmailProductResearchValue == 1)
                                HelpFeedbackReprositiory.getInstance()?.feedbackSubmit(feedbackParams)
                            }
                        }
                    }

                    if (SharedPreferencesManager.getUserLoggedIn() && MyUtility.isNotCustomApp()) {
                        AppUpdateReprository.getInstance()?.getAppUpdateResult()
                    }

                    if (SharedPreferencesManager.getPassCodeFlag()) {
                        showForeGroundPasscode()
                    }

                }
            }
        }
    }

    /**
     * Sets the shared show-passcode flag from the time spent in the background and whether a
     * passcode code is stored.
     */
    fun showForeGroundPasscode() {
        val c = Date()
        val backgroundTime = SharedPreferencesManager.getInstance().getbackgroundtime()
        val logTimeDiff = c.time - backgroundTime
        // Integer division truncates, so 14999 ms becomes 14 s.
        var logTimeDiffInterval = logTimeDiff / 1000
        MyUtility.print("passcode logs time limit $logTimeDiffInterval")
        // backgroundTime / 1000 % 60 prints only the seconds-of-minute part of the stored
        // timestamp.
        MyUtility.print("passcode logs time diff $logTimeDiff " + backgroundTime / 1000 % 60)
        // With a code stored, a gap over 15 s shows the passcode and resets the background time to
        // 0. A gap under 15 s hides it only when coming from the background without a cancel.
        // Exactly 15 s falls through to the else branch and shows it. After a reset to 0, the gap
        // is the whole epoch time, so the passcode shows.
        if (MyUtility.isValidString(SharedPreferencesManager.getInstance().code) && logTimeDiffInterval > 15) {
            MyUtility.setShowPasscode(true)
            SharedPreferencesManager.getInstance().setbackgroundtime(0)
        } else if (MyUtility.isValidString(SharedPreferencesManager.getInstance().code) && logTimeDiffInterval < 15) {
            if (MyUtility.isFromBackground() && !MyUtility.isPassCodeCanceled()) {
                MyUtility.setShowPasscode(false)
            } else {
                MyUtility.setShowPasscode(true)
            }
        } else {
            MyUtility.setShowPasscode(true)
        }
    }

}
