/*
 * Sends log lines to Bugfender only when a remote config boolean enables them. A caller passes a
 * module tag, and getRemoteKey turns it into the name of the flag that enables it. That flag is
 * read from the app's remote config, and when it is true the message is logged with the tag, a
 * level, and the line, method and file of a fixed stack frame. logData logs at Info and logError
 * at Error, while logErrorModule skips the mapping and logs an exception's full stack trace.
 */
package com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig

import com.oblalin.aurora.commons.application.simpplr
import java.io.PrintWriter
import java.io.StringWriter
import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.LogLevel

object BugFenderUtil {

    /* Module tags; getRemoteKey maps each tag to the remote config flag that enables its logging. */
    @JvmField
    var NETWORKDATA  = "NetworkData"

    @JvmField
    var Modulelogin  = "Login"
    @JvmField
    var Modulelogout  = "Logout"
    @JvmField
    var ModulepushNotification  = "PushNotification"
    @JvmField
    var Moduleerror  = "AppError"
    @JvmField
    var ModuleDatabaseLog  = "DatabaseLog"
    @JvmField
    var ModuleVideoLog  = "videoLog"

    var productionPackageName  = "com.oblalin.aurora"

    var Modulehome  = "Home"
    var Modulefeed  = "Feed"
    var Modulesites  = "Sites"
    var Modulenotifications  = "Notifications"
    var Modulesearch  = "Search"
    var ModulesiteDetail  = "SiteDetail"
    var Modulemustread  = "Mustread"
    var Moduleevents  = "Events"
    var Moduledeeplink  = "Deeplink"
    var ModuleinternalLink  = "InternalLink"
    var Modulefile  = "File"
    var Modulecontent  = "Content"
    var Moduleprofile  = "Profile"
    var Modulesegment  = "Segment"
    var Moduleanalystic  = "Analytic"
    /**
     * The tag is compared against the current values of the tag vars, in the order shown. For
     * example, "Feed" becomes "FeedModuleLog". Tags with no branch, such as ModuleDatabaseLog,
     * ModuleVideoLog and Moduleanalystic, and any free-form string, come back unchanged and are
     * then used as the flag name itself, so "DatabaseLog" is gated by a flag named DatabaseLog.
     */
    private fun getRemoteKey(bugFenderKey: String): String {
        var key = bugFenderKey
        if (key == NETWORKDATA) key =
            FirebaseRemoteConfigUtil.instance.NetworkDataLog else if (key == Modulelogin) key =
            FirebaseRemoteConfigUtil.instance.LoginModuleLog else if (key == Moduleerror) key =
            FirebaseRemoteConfigUtil.instance.AppErrorLog else if (key == ModulepushNotification) key =
            FirebaseRemoteConfigUtil.instance.PushNotificationLog else if (key == Modulelogout) key =
            FirebaseRemoteConfigUtil.instance.LogoutModuleLog else if (key == Modulehome) key =
            FirebaseRemoteConfigUtil.instance.HomeModuleLog else if (key == Modulefeed) key =
            FirebaseRemoteConfigUtil.instance.FeedModuleLog else if (key == Modulesites) key =
            FirebaseRemoteConfigUtil.instance.SitesModuleLog else if (key == Modulenotifications) key =
            FirebaseRemoteConfigUtil.instance.NotificationsLog else if (key == Modulesearch) key =
            FirebaseRemoteConfigUtil.instance.SearchLog else if (key == ModulesiteDetail) key =
            FirebaseRemoteConfigUtil.instance.SiteDetailLog else if (key == Modulemustread) key =
            FirebaseRemoteConfigUtil.instance.MustreadLog else if (key == Moduleevents) key =
            FirebaseRemoteConfigUtil.instance.EventsLog else if (key == Moduledeeplink) key =
            FirebaseRemoteConfigUtil.instance.DeeplinkLog else if (key == ModuleinternalLink) key =
            FirebaseRemoteConfigUtil.instance.InternalLinkLog else if (key == Modulefile) key =
            FirebaseRemoteConfigUtil.instance.FileLog else if (key == Modulecontent) key =
            FirebaseRemoteConfigUtil.instance.ContentLog else if (key == Modulesegment) key =
            FirebaseRemoteConfigUtil.instance.SegmentLog else if (key == Moduleprofile) key =
            FirebaseRemoteConfigUtil.instance.ProfileLog
        return key
    }

    /**
     * This is gated directly on the AppErrorLog flag and always tagged Moduleerror, whichever
     * module raised the exception.
     */
    @JvmStatic
    fun logErrorModule(e: Exception) {
        // A null remote config object short-circuits the check, so nothing is logged and
        // getBoolean is never called on null.
        if (simpplr.getInstance().getFirebaseRemoteConfig() != null && simpplr.getInstance().getFirebaseRemoteConfig()
                .getBoolean(FirebaseRemoteConfigUtil.instance.AppErrorLog)
        ) {
            // printStackTrace into a StringWriter turns the exception's type, message, frames and
            // causes into one string for the log body.
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            val errors: String = sw.toString()
            val classNameRef = 3
            // The frame at index 3 supplies the reported source position. Which frame that is
            // depends on how many runtime frames come before this method, so adding a wrapper
            // around the call shifts the reported location.
            val stackElement = Thread.currentThread().stackTrace[classNameRef]
            val line = stackElement.lineNumber
            val method = stackElement.methodName
            val fileName = stackElement.fileName
            Bugfender.log(
                line,
                method,
                fileName,
                LogLevel.Error,
                Moduleerror,
                errors
            )
        }
    }

    /**
     * The flag checked is the mapped key, but Bugfender receives the caller's original tag, so
     * "Feed" is enabled by FeedModuleLog and logged under Feed.
     */
    fun logData(bugFenderKey: String, value: String) {
        val key = getRemoteKey(bugFenderKey)
        // Remote config's getBoolean returns false for an unknown key, so an unmapped tag stays
        // silent until a default or fetched value with that exact name exists.
        if (simpplr.getInstance().getFirebaseRemoteConfig() != null && simpplr.getInstance().getFirebaseRemoteConfig()
                .getBoolean(key)
        ) {
            val classNameRef = 3
            val stackElement = Thread.currentThread().stackTrace[classNameRef]
            val line = stackElement.lineNumber
            val method = stackElement.methodName
            val fileName = stackElement.fileName
            // Logged at Info level. logError passes LogLevel.Error instead.
            Bugfender.log(
                line,
                method,
                fileName,
                LogLevel.Info,
                bugFenderKey,
                value
            )
        }
    }

    /**
     * Same gate and frame lookup as logData. Only the level differs, and a null value is passed on
     * to Bugfender as is.
     */
    fun logError(bugFenderKey: String, value: String?) {
        val key = getRemoteKey(bugFenderKey)
        if (simpplr.getInstance().getFirebaseRemoteConfig() != null && simpplr.getInstance().getFirebaseRemoteConfig()
                .getBoolean(key)
        ) {
            val classNameRef = 3
            val stackElement = Thread.currentThread().stackTrace[classNameRef]
            val line = stackElement.lineNumber
            val method = stackElement.methodName
            val fileName = stackElement.fileName
            Bugfender.log(
                line,
                method,
                fileName,
                LogLevel.Error,
                bugFenderKey,
                value
            )
        }
    }


}
