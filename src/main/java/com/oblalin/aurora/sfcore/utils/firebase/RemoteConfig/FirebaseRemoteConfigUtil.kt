/*
 * Holds the remote config parameter names that BugFenderUtil reads as logging flags, plus two
 * other names, and starts a fetch-and-activate of the app's remote config. The companion creates
 * one instance eagerly. That instance lazily builds and caches a second object under
 * double-checked locking, and the companion's getInstance returns that second object.
 */
package com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig

import com.oblalin.aurora.commons.application.simpplr

class FirebaseRemoteConfigUtil{
    var NetworkDataLog: String = "NetworkDataLog"
    var LoginModuleLog:String = "LoginModuleLog"
    var LogoutModuleLog: String = "LogoutLog"
    var AppErrorLog: String = "AppErrorLog"
    @Volatile private var remoteConfigUtil: FirebaseRemoteConfigUtil? = null


    var AppStoreRatingInterval: String = "AppStoreRatingInterval"
    val PushNotificationLog: String = "PushNotificationLog"
    var HomeModuleLog: String = "HomeModuleLog"
    var FeedModuleLog:String= "FeedModuleLog"
    var SitesModuleLog: String = "SitesModuleLog"
    var NotificationsLog: String = "NotificationsLog"
    var SearchLog: String = "SearchLog"
    var SiteDetailLog: String = "SiteDetailLog"
    var MustreadLog: String = "MustreadLog"
    var EventsLog: String = "EventsLog"
    var FavouriteLog: String = "FavouriteLog"
    var DeeplinkLog: String = "DeeplinkLog"
    var InternalLinkLog: String = "InternalLinkLog"
    var FileLog: String = "FileLog"
    var ContentLog: String = "ContentLog"
    var ProfileLog: String = "ProfileLog"
    var SegmentLog: String = "SegmentLog"
    var AppReviewVersion: String = "AppReviewVersion"


    /**
     * Returns at once, and values are activated only when the task completes, so earlier
     * getBoolean reads see whatever was active before.
     */
    fun fetchRemoteConfig() {
        simpplr.getInstance().getFirebaseRemoteConfig().fetchAndActivate().addOnCompleteListener { task ->
            task.isSuccessful
        }
    }

    fun getInstance(): FirebaseRemoteConfigUtil? {
        if (remoteConfigUtil == null) {
            synchronized(FirebaseRemoteConfigUtil::class.java) {
                if (remoteConfigUtil == null) {
                    remoteConfigUtil = FirebaseRemoteConfigUtil()
                }
            }
        }
        return remoteConfigUtil
    }


    companion object {
        /**
         * This is a separate object from the one getInstance returns, so reassigning a key var on
         * one leaves the other unchanged. BugFenderUtil reads this one.
         */
        val instance: FirebaseRemoteConfigUtil = FirebaseRemoteConfigUtil()

        /**
         * Callers reach the cached object through the class, so this hands out the one that the
         * shared instance keeps.
         */
        @JvmName("getCachedInstance") fun getInstance(): FirebaseRemoteConfigUtil = instance.getInstance()!!
    }
}
