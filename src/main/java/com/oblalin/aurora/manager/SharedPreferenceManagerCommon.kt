/*
 * Picks one of two SharedPreferencesManager classes, the core one or the zeus one, on every read
 * and write by checking App.appType at call time, so a change of type takes effect on the next
 * access. Getters fall back to 0, an empty string or false, and setters write nothing, when the
 * type is neither CORE_APP nor ZEUS_APP. Separately, a private preferences file stores only the
 * app type through setAppType and getAppType. The routing uses App.appType, not this stored value,
 * so the two only agree if callers keep them in step.
 */
package com.oblalin.aurora.manager

import android.content.Context
import android.content.SharedPreferences
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

object SharedPreferenceManagerCommon {

    private const val SharedPreferencesName = "NextPageTokenPopular"
    private const val APP_TYPE = "app_type"

    /**
     * Created when the object is first used, so simpplr.getInstance() must be ready before any
     * member is touched, including the routing getters.
     */
    private val preferences: SharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE)

    /**
     * apply() saves to disk in the background, but the new value can be read back through
     * getAppType straight away.
     */
    fun setAppType(appType: Int) {
        val editor = preferences.edit()
        editor.putInt(APP_TYPE, appType)
        editor.apply()
    }

    fun setIsBaseUrlAvailable() {
        // The when has no else branch, so an unknown app type leaves both managers unchanged.
        when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().setIsBaseUrlAvailable() }
            App.ZEUS_APP -> {com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setIsBaseUrlAvailable()}
        }
    }

    /**
     * The flag is passed unchanged to whichever manager App.appType selects, with the same no-op
     * for unknown types.
     */
    fun setNeedSyncApi(isNeeded:Boolean) {
        when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().setNeedSyncApi(isNeeded) }
            App.ZEUS_APP -> {com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setNeedSyncApi(isNeeded)}
        }
    }

    fun getAppType(): Int {
        // If setAppType has never been called, the stored type reads as CORE_APP.
        return preferences.getInt(APP_TYPE, App.CORE_APP)
    }

    /**
     * Returns 0 for an unknown app type, so callers cannot tell it apart from a real version 0.
     */
    val appVersion: Int get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getAppVersion() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getAppVersion() }
            else -> { 0 }
        }
    }

    val baseUrl: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getBaseUrl() }
            // The zeus branch reads getBaseUrlInternalLink, a different getter from the core
            // branch's getBaseUrl.
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getBaseUrlInternalLink() }
            else -> { "" }
        }
    }

    val brandColor: Int get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getBrandColor() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getBrandColor() }
            else -> { 0 }}
    }

    val code: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getCode() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getCode() }
            else -> { "" }
        }
    }

    /**
     * The type is nullable because the managers' values may be null, yet an unknown app type gives
     * an empty string, not null.
     */
    val fcmtoken: String? get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getFcmtoken() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getFcmtoken() }
            else -> { "" }
        }
    }

    val headerBackgroundColor: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getHeaderBackgroundColor() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getHeaderBackgroundColor() }
            else -> { "" }
        }
    }

    val headerPreset: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getHeaderPreset() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getHeaderPreset() }
            else -> { "" }
        }
    }

    val packageVersion: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getPackageVersion() }
            // orEmpty turns a null zeus value into an empty string so the property stays non-null.
            // The core value is returned without this step.
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getPackageVersion().orEmpty() }
            else -> { "" }
        }
    }

    val primaryColor: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getPrimaryColor() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getPrimaryColor() }
            else -> { "" }
        }
    }

    val segmentId: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getSegmentId() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getSegmentId() }
            else -> { "" }
        }
    }

    val simpplrUserActive: String get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getSimpplrUserActive() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getSimpplrUserActive() }
            else -> { "" }
        }
    }

    /**
     * Like fcmtoken, this can be null from either manager but is an empty string for an unknown
     * app type.
     */
    val splashImageURL: String? get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getSplashImageURL() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getSplashImageURL() }
            else -> { "" }
        }
    }

    /**
     * An unknown app type reads as not logged in.
     */
    val userLoggedIn: Boolean get() {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getUserLoggedIn() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getUserLoggedIn() }
            else -> { false }
        }
    }

    /**
     * An unknown app type reports maintenance mode as off, as getisSegmentModeEnabled and
     * getissegmentationInProgress do for their flags.
     */
    fun getisMaintenanceModeEnabled(): Boolean {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getisMaintenanceModeEnabled() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getisMaintenanceModeEnabled() }
            else -> { false }
        }
    }

    fun getisSegmentModeEnabled(): Boolean {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getInstance().getisSegmentModeEnabled() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getisSegmentModeEnabled() }
            else -> { false }
        }
    }

    fun getissegmentationInProgress(): Boolean {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getissegmentationInProgress() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getissegmentationInProgress() }
            else -> { false }
        }
    }

    /**
     * The id is nullable when read from a manager, and an empty string when the app type is
     * unknown.
     */
    fun getsfUserId(): String? {
        return when(App.appType) {
            App.CORE_APP -> { SharedPreferencesManager.getsfUserId() }
            App.ZEUS_APP -> { com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getsfUserId() }
            else -> { "" }
        }
    }
}
