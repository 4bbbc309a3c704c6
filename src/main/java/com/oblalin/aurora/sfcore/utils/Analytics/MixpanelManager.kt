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
     * Any MixpanelManager instance returns the shared companion instance here, so state is never
     * split across objects created with MixpanelManager().
     */
    fun getInstance(): MixpanelManager {
        // manager is lateinit and assigned only on the first call, then reused.
        if (!::manager.isInitialized) {
            manager = mixpanelManager
        }
        return manager
    }

    fun clearSuperProperties() {
        simpplr.getInstance().mixPanel.l()
        LocaleManager().clearLocaleCache(simpplr.getInstance())
        // With the stored release version cleared, web_release_version is not sent again until a
        // version is stored.
        SharedPreferencesManager.getInstance().setReleaseVersion("")
        simpplr.getInstance().mixPanel.P()
    }

    fun sendEventFor(eventName: MixPanelEvents, arguments: JSONObject) {
        // User properties are refreshed before every event, so each event carries the current org,
        // locale and user values.
        sendUserProperties()
        simpplr.getInstance().mixPanel.U(eventName.name, arguments)
        simpplr.getInstance().mixPanel.q()
    }

    fun sendUserProperties() {
        simpplr.getInstance().mixPanel.R("project", AppConstants.PROJECT)
        simpplr.getInstance().mixPanel.R("app_backend", "salesforce")
        simpplr.getInstance().mixPanel.R("org_id", SharedPreferencesManager.getOrgIdFromEmail())
        simpplr.getInstance().mixPanel.R("org_name", SharedPreferencesManager.getOrgName())
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())) {
            simpplr.getInstance().mixPanel.R(
                "profile_timezone",
                SharedPreferencesManager.getUserTimezoneIso()
            )
        }
        if (MyUtility.isValidString(LocaleSharedPreferences(simpplr.getInstance()).persistedLocale)) {
            simpplr.getInstance().mixPanel.R(
                "profile_language", LocaleSharedPreferences(
                    simpplr.getInstance()
                ).persistedLocale
            )
        }
        if (MyUtility.isValidString(SharedPreferencesManager.getsfUserId())) {
            // The id is the org id and sf user id joined with no separator, e.g. "A" + "B" gives
            // "AB". The same value goes into user_id below.
            simpplr.getInstance().mixPanel
                .E(SharedPreferencesManager.getOrgIdFromEmail() + SharedPreferencesManager.getsfUserId())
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
        // Called even when jsonObject is empty, which happens when neither release version nor
        // user id is valid.
        simpplr.getInstance().mixPanel.O(jsonObject)
    }

    private lateinit var manager: MixpanelManager

    companion object {
        val mixpanelManager: MixpanelManager = MixpanelManager()
    }
}
