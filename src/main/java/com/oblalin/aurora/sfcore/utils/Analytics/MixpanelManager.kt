/*
 * Sends analytics events through the Mixpanel client held by the application object, refreshing
 * group and identity data before each event. sendEventFor first calls sendUserProperties, which
 * sets groups, identifies the user and registers super properties, and then tracks and flushes the
 * event. clearSuperProperties undoes that stored state and resets the client. A single shared
 * instance lives in the companion object, and getInstance hands it out.
 */
package com.oblalin.aurora.sfcore.utils.Analytics

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import org.json.JSONObject

class MixpanelManager {

    /**
     * Callers need an existing instance to call this. The first call copies the companion's shared
     * instance into manager, so every later call returns that same object, whichever instance it
     * was called on.
     */
    fun getInstance(): MixpanelManager {
        if (!::manager.isInitialized) {
            manager = mixpanelManager
        }
        return manager
    }

    fun clearSuperProperties() {
        simpplr.getInstance().mixPanel.clearSuperProperties()
        LocaleManager().clearLocaleCache(simpplr.getInstance())
        SharedPreferencesManager.getInstance().setReleaseVersion("")
        // reset runs last, after the stored release version is blanked, so the next
        // sendUserProperties starts from a client with no identity or super properties.
        simpplr.getInstance().mixPanel.reset()
    }

    fun sendEventFor(eventName: MixPanelEvents, arguments: JSONObject) {
        sendUserProperties()
        simpplr.getInstance().mixPanel.track(eventName.name, arguments)
        // flush asks the client to send queued events now rather than waiting for its batch
        // upload.
        simpplr.getInstance().mixPanel.flush()
    }

    fun sendUserProperties() {
        simpplr.getInstance().mixPanel.setGroup("project", AppConstants.PROJECT)
        simpplr.getInstance().mixPanel.setGroup("app_backend", "salesforce")
        simpplr.getInstance().mixPanel.setGroup("org_id", SharedPreferencesManager.getOrgIdFromEmail())
        simpplr.getInstance().mixPanel.setGroup("org_name", SharedPreferencesManager.getOrgName())
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())) {
            simpplr.getInstance().mixPanel.setGroup(
                "profile_timezone",
                SharedPreferencesManager.getUserTimezoneIso()
            )
        }
        if (MyUtility.isValidString(LocaleSharedPreferences(simpplr.getInstance()).persistedLocale)) {
            simpplr.getInstance().mixPanel.setGroup(
                "profile_language", LocaleSharedPreferences(
                    simpplr.getInstance()
                ).persistedLocale
            )
        }
        if (MyUtility.isValidString(SharedPreferencesManager.getsfUserId())) {
            // The distinct id is the org id followed directly by the user id with no separator.
            // For example, "00D1" and "005A" give "00D1005A". The user_id super property below
            // uses the same string.
            simpplr.getInstance().mixPanel
                .identify(SharedPreferencesManager.getOrgIdFromEmail() + SharedPreferencesManager.getsfUserId())
        }
        val jsonObject = JSONObject()
        if (MyUtility.isValidString(SharedPreferencesManager.getReleaseVersion())) {
            jsonObject.put("web_release_version", SharedPreferencesManager.getReleaseVersion())
        }
        if (MyUtility.isValidString(SharedPreferencesManager.getsfUserId())) {
            jsonObject.put(
                "user_id",
                SharedPreferencesManager.getOrgIdFromEmail() + SharedPreferencesManager.getsfUserId()
            )
        }
        simpplr.getInstance().mixPanel.registerSuperProperties(jsonObject)
    }

    private lateinit var manager: MixpanelManager

    companion object {
        val mixpanelManager: MixpanelManager = MixpanelManager()
    }
}
