/*
 * Logs the user out and resets local app state, and reacts to app background and foreground
 * events. Both logout paths, logoutUser and the main-thread Runnable in
 * clearApplicationDataSharedPrefAtpermissionremoved, reset night mode and cancel notifications.
 * When the app data directory exists, they also delete its cache folder, clear the Room database,
 * clear preferences through a callback to that clear, and send a "logout" RestartApplicationModel
 * on RestartAppEventBus. The shared executed flag records that a logout ran, so
 * clearApplicationDataSharedPref skips it afterwards. obsesrver sets up the network receiver and
 * the ApplicationEventBus subscription, and its foreground events call showForeGroundPasscode
 * using the time saved by the previous background event.
 */
package com.oblalin.aurora.sfcore.Application

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatDelegate

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.ApplicationEventBus
import com.oblalin.aurora.commons.eventbus.NewsletterEvent
import com.oblalin.aurora.commons.eventbus.NewsletterEventBus
import com.oblalin.aurora.commons.eventbus.RestartAppEventBus
import com.oblalin.aurora.commons.eventbus.RestartApplicationModel
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.crypto.SecureStore
import com.oblalin.aurora.sfcore.help.model.HelpFeedback
import com.oblalin.aurora.sfcore.help.repository.HelpFeedbackReprositiory
import com.oblalin.aurora.sfcore.update.reprository.AppUpdateReprository
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.FCMHandler
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.NetworkStateReceiver
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.FirebaseRemoteConfigUtil
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

object ApplicationUtil {

    /**
     * Assigned only in obsesrver; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkStateReceiver: NetworkStateReceiver
    /**
     * Holds the ApplicationEventBus subscription; once it is non-null, obsesrver returns at once
     * and sets nothing up again.
     */
    var disposableApplication: Disposable? = null
    var isAppUpdateCountIncrease = false
    /**
     * Set to true near the end of either logout path; while it is true,
     * clearApplicationDataSharedPref does nothing and the permission-removed path may stop early.
     */
    var executed = false

    fun clearApplicationDataSharedPref(isRestart: Boolean) {

        // Logs out only when no logout has run since the process started and a valid people id is
        // stored; isRestart is passed through to the restart event, and the Mixpanel logOut event
        // is sent because isLogoutEvent is false.
        if (!executed && MyUtility.isValidString(SharedPreferencesManager.getPeopleId())) {
            logoutUser(false, isRestart)
        }
    }

    /*
    * Logout the user on Pemissions removed
    * */
    fun clearApplicationDataSharedPrefAtpermissionremoved() {
        // The whole cleanup is posted to the main looper, so it runs on the UI thread after the
        // current main-thread work, and the caller returns before any of it happens.
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable {

            // API 29 and later follow the system dark setting; older versions are forced to light
            // mode.
            if (Build.VERSION.SDK_INT >= 29) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            // The user is marked InActive before the check below, so the check reads the value
            // just written.
            SharedPreferencesManager.getInstance()
                .setSimpplrUserActive("InActive")

            FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent()
            // Once a logout has already run, the rest of the Runnable is skipped, including the
            // analytics, FCM and applicationTypeCore steps after the if block, unless the user is
            // InActive and a valid code is still stored; tokenExpiredLogoutEvent above is sent in
            // every case.
            if(executed && !(SharedPreferencesManager.getSimpplrUserActive().equals("InActive", ignoreCase = true)
                && MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode()))) {
                return@Runnable
            }
            val notificationManager =
                simpplr.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            MyUtility.getInstance().clearfeedList()
            SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(false)
            SharedPreferencesManager.getInstance().setissegmentationInProgress(false)
            SharedPreferencesManager.getInstance().setisSegmentEnabled(false)
            val cache = simpplr.getInstance().getCacheDir()
            val app = File(
                simpplr.getInstance().getCacheDir(),
                "splash.png"
            )
            if (app.exists()) {
                app.delete()
            }
            // appDir is the parent of the cache directory; only its child named "cache" is deleted
            // recursively, so the other folders beside it stay on disk.
            val appDir = File(cache.parent)
            if (appDir.exists()) {
                val children =
                    appDir.list()
                for (s in children) {
                    if (s == "cache") {
                        deleteDir(
                            File(
                                appDir,
                                s
                            )
                        )
                    }
                }
                // The preference and token reset is handed to ClearDatabase as a callback, so it
                // happens whenever that call invokes it, and an exception inside the callback is
                // logged without stopping the steps that follow.
                try {
                    SharedPreferencesManager.getInstance()
                        .setOrgSfInstanceUrl("")
                    val simpplrCreateDatabase_Instance = DatabaseManager_room.getInstance()
                    simpplrCreateDatabase_Instance.ClearDatabase {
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
                val restartApplicationModel = RestartApplicationModel("logout")
                val restartEvent = RestartAppEventBus.busInstance
                if (restartEvent != null) {
                    restartEvent.sendEvent(restartApplicationModel)
                }
                // This is set only when the data directory exists; otherwise a later call does not
                // return early at the check above.
                executed = true
                BugFenderUtil.logData(
                    BugFenderUtil.Modulelogout,
                    " splashactivity called in clearApplicationDataSharedPrefAtpermissionremoved() in simppplr.java"
                )
            }
            FireBaseAnalytics.getInstance().clearUserProperties()

            FCMHandler.deleteAndRegenerateFCM()
            MixpanelManager.mixpanelManager.clearSuperProperties()

            simpplr.getInstance().applicationTypeCore()

        })

    }


    /**
     * Clears the splash image URL, the whole "NextPageTokenPopular" preferences file and the
     * access token held by SecureStore.
     */
    private fun clearSharedPref() {
        SharedPreferencesManager.getInstance()
            .setSplashImageURL("")
        val savedPageTokenPopular =
            simpplr.getInstance()
                .getSharedPreferences("NextPageTokenPopular", 0)
        val editor = savedPageTokenPopular.edit()
        editor.clear()
        // commit writes synchronously and returns false on failure; only then is apply used to
        // queue the same edits for an asynchronous write.
        if (!editor.commit()) {
            editor.apply()
        }

        SecureStore.setAccessToken("")
    }

    private fun sendMixPanelEvent(eventEnum: MixPanelEvents) {
        MixpanelManager.mixpanelManager.sendEventFor(eventEnum, JSONObject())
    }


    /**
     * Deletes depth first, removing each child before its parent. The first child that fails to
     * delete makes the method return false and leaves the remaining children and the directory in
     * place. A plain file is deleted directly, and a null argument throws at the final dir!!.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }


        return dir!!.delete()
    }

    /**
     * When isLogoutEvent is true, the Mixpanel logOut event and the restart event are skipped.
     * isRestart only travels inside the RestartApplicationModel. Everything from the cache
     * deletion onward, including setting executed, runs only when the app data directory exists.
     */
    fun logoutUser(isLogoutEvent: Boolean, isRestart: Boolean) {

        if (Build.VERSION.SDK_INT >= 29) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }


        val notificationManager =
            simpplr.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        val cache = simpplr.getInstance().getCacheDir()
        val appDir = File(cache.parent)

        SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(false)
        SharedPreferencesManager.getInstance().setissegmentationInProgress(false)
        SharedPreferencesManager.getInstance().setisSegmentEnabled(false)

        if (appDir.exists()) {
            val children: Array<String> = appDir.list()
            for (s in children) {
                if (s == "cache") {
                    deleteDir(
                        File(
                            appDir,
                            s
                        )
                    )
                }
            }

            val app =
                File(simpplr.getInstance().getCacheDir(), "splash.png")
            if (app.exists()) {
                app.delete()
            }

            try {
                SharedPreferencesManager.getInstance().setOrgSfInstanceUrl("")
                val simpplCreateDatabase_Instance = DatabaseManager_room.getInstance()

                // Unlike the permission-removed path, this callback also blanks the stored code
                // and sfUserId, and it has no try of its own.
                simpplCreateDatabase_Instance.ClearDatabase {

                    clearSharedPref()
                    SharedPreferencesManager.getInstance()
                        .setCode("")
                    SharedPreferencesManager.getInstance().savesfUserId("")
                }
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
            }

            MyUtility.getInstance().clearfeedList()
            ConfigManager.clearData()


            if (!isLogoutEvent) {
                sendMixPanelEvent(MixPanelEvents.logOut)
                var restartApplicationModel = RestartApplicationModel("logout", isRestart)
                var restartEvent = RestartAppEventBus.busInstance
                if (restartEvent != null) {
                    restartEvent.sendEvent(restartApplicationModel)
                }
            }

            FireBaseAnalytics.getInstance().clearUserProperties()
            executed = true
            BugFenderUtil.logData(
                BugFenderUtil.Modulelogout,
                "splashactivity called in clearApplicationDataSharedPref() in simppplr.java"
            )

            // Here applicationTypeCore runs before FCM token regeneration, whereas the
            // permission-removed path runs it last.
            simpplr.getInstance().applicationTypeCore()

            FCMHandler.deleteAndRegenerateFCM()
            MixpanelManager.mixpanelManager.clearSuperProperties()
        }
    }


    fun obsesrver() {

        if (disposableApplication != null) {
            return
        }


        // When a non-zero app version is stored but the database init has not succeeded, shared
        // preferences are copied into the Room database, and only a successful copy leads to
        // getUserLoggedIn(true).
        if((SharedPreferencesManager.getAppVersion()) != 0) {
            if (!SharedPreferencesManager.getDbInitSuccess()) {


                BugFenderUtil.logData(
                    BugFenderUtil.ModuleDatabaseLog,
                    "simpplr class user update"
                )
                if (DatabaseManager_room.getInstance().saveSharedPrefToDatabase()) {
                    SharedPreferencesManager.getUserLoggedIn(true)
                }
            }
        }
        SharedPreferencesManager.setIsPollingStarted(false)
        // A new receiver is registered for the CONNECTIVITY_CHANGE broadcast every time setup runs
        // past the guard above.
        networkStateReceiver = NetworkStateReceiver()
        simpplr.getInstance().registerReceiver(
            networkStateReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        val eventBus = ApplicationEventBus.busInstance
        // If ApplicationEventBus.busInstance is null, the safe calls leave disposableApplication
        // null, so no events are handled and a later call runs this setup again. Events act only
        // while simpplr.AppType_Core is true.
        disposableApplication = eventBus?.toObservable()?.subscribe { event ->

            if (simpplr.AppType_Core) {
                if (event.onBacground) {

                    // Newsletter events go out only after a successful database init; this one
                    // leaves onForeground unset, which the comment below marks as stopping
                    // polling.
                    if (SharedPreferencesManager.getDbInitSuccess()) {
                        // To Stop Newspaper Polling
                        val newspaperEvent = NewsletterEvent()
                        val newspaperEventBus = NewsletterEventBus.busInstance
                        newspaperEventBus?.sendEvent(newspaperEvent)
                    }
                    SharedPreferencesManager.getAppOpenTime_Difference()
                    SharedPreferencesManager.getIsPushNotificationEnabled()
                    SharedPreferencesManager.getInstance().setInactiveTime()
                    FireBaseAnalytics.getInstance().setAppBackgroundEvent()

                    // This epoch-millisecond time is what showForeGroundPasscode later subtracts
                    // from the current time.
                    val time = Date()
                    SharedPreferencesManager.getInstance().setbackgroundtime(time.time)
                    MyUtility.setShowPasscode(true)
                    MyUtility.setIsFromBackground(true)
                    MyUtility.setIsLoginFlow(false)
                    MyUtility.homeRequest = false
                    MyUtility.isDarkModeEventSent = false

                }else if(event.onForground) {
                    if (SharedPreferencesManager.getDbInitSuccess()) {
                        val newspaperEvent = NewsletterEvent()
                        newspaperEvent.onForeground = true
                        val newspaperEventBus = NewsletterEventBus.busInstance
                        newspaperEventBus?.sendEvent(newspaperEvent)
                    }
                    SharedPreferencesManager.setAppOpenTime()
                    SharedPreferencesManager.getIsPushNotificationEnabled()
                    FireBaseAnalytics.getInstance().setAppForegroundEvent()
                    FirebaseRemoteConfigUtil.getInstance().fetchRemoteConfig()
                    FireBaseAnalytics.getInstance().logUserProperties()
                    // Pending feedback is resent at most five times: a count of 0 through 4 is
                    // raised by one and leads to a submit, while at 5 nothing happens. Because the
                    // count is raised before the fetch, an attempt with no stored HelpFeedback
                    // still uses one of the five.
                    if (SharedUserPreferencesManager.getInstance().getFeedbackDataDirty()) {
                        val feedbackCount = SharedUserPreferencesManager.getInstance().getFeedBackCount()
                        if (feedbackCount < 5) {
                            SharedUserPreferencesManager.getInstance()
                                .setFeedbackCount(feedbackCount + 1)

                            val model: HelpFeedback? = DatabaseManager_room.getInstance().fetchHelpFeedback()

                            if (model != null) {
                                val map = HashMap<String, Any?>()
                                map.put("feedbackMsg", model.feedbackDescriptionValue)
                                map.put("helpTopics", model.feedbackHowCanWeHelp)
                                map.put("pageUrl", "")
                                map.put("pageTitle", "")
                                // Becomes true only when the stored value is exactly 1.
                                map.put("emailProductResearch", model.feedbackEmailProductResearchValue == 1)
                                val feedbackRepositry = HelpFeedbackReprositiory.getInstance()
                                feedbackRepositry?.feedbackSubmit(map)
                            }
                        }
                    }

                    // Runs the update check only for logged-in users of a non-custom app.
                    if (SharedPreferencesManager.getUserLoggedIn() && MyUtility.isNotCustomApp()) {
                        val obj = AppUpdateReprository.getInstance()
                        obj?.getAppUpdateResult()
                    }
                    if (SharedPreferencesManager.getPassCodeFlag()) {
                        showForeGroundPasscode()
                    }


                }
            }

        }
    }


    /**
     * Decides whether the passcode screen shows after a return to the foreground. With a valid
     * code, more than 15 seconds away always shows it. Less than 15 seconds hides it only when
     * coming from the background and the passcode was not cancelled. Exactly 15 seconds, or no
     * valid code, shows it. For example, 8000 ms away gives timeLimit 8, so with isFromBackground
     * true and no cancel, setShowPasscode(false) runs.
     */
    fun showForeGroundPasscode() {
        val entryTime = Date()
        val exitTime: Long = SharedPreferencesManager.getInstance().getbackgroundtime()
        val timeDiff: Long = entryTime.time - exitTime
        // Whole seconds away. For 70000 ms away, 70000 / 1000 = 70, so timeLimit
        // is 70.
        val timeLimit: Long = (timeDiff / 1000)
        // Used only for logging; it is the seconds field of the exit time, not a difference.
        val backgroundTimeDiff: Long = ((exitTime / 1000) % 60)
        MyUtility.print("passcode logs time limit $timeLimit")
        MyUtility.print("passcode logs time diff $timeDiff $backgroundTimeDiff")
        if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())
            && timeLimit > 15
        ) {
            MyUtility.setShowPasscode(true)
            // With the stored time reset to 0, timeDiff equals the current epoch milliseconds, far
            // above 15 seconds, until a background event stores a new time.
            SharedPreferencesManager.getInstance().setbackgroundtime(0)
        } else if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())
            && timeLimit < 15
        ) {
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
