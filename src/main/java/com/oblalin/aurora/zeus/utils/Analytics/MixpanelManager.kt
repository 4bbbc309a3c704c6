/*
 * Sends analytics events through the Mixpanel instance held by the application object and keeps
 * the user's identity and shared properties in step with stored preferences. Each sendEventFor
 * call first refreshes groups, identity and super properties via sendUserProperties, then tracks
 * the event and flushes. clearSuperProperties removes the registered properties, the locale cache
 * and the stored release version, then resets the Mixpanel identity.
 */
package com.oblalin.aurora.zeus.utils.Analytics

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import org.json.JSONObject

class MixpanelManager {

    companion object {
        /**
         * Created eagerly once per process; getMixpanelManager and getInstance both return this
         * object, though the public constructor still allows separate instances, which would
         * behave the same since all state lives in Mixpanel and preferences.
         */
        private val mixpanelManager = MixpanelManager()

        fun getMixpanelManager(): MixpanelManager = mixpanelManager
    }

    private lateinit var manager: MixpanelManager

    fun getInstance(): MixpanelManager {
        return mixpanelManager
    }


    /**
     * Properties are refreshed before track so the event carries the current super properties and
     * identity; flush then pushes the queue at once rather than waiting for the library's
     * batching, costing a send attempt per event.
     */
    fun sendEventFor(eventName: MixPanelEvents, arguments: JSONObject) {
        sendUserProperties()
        simpplr.getInstance().mixPanel.track(eventName.name, arguments)
        simpplr.getInstance().mixPanel.flush()
    }

    fun clearSuperProperties(){
        simpplr.getInstance().mixPanel.clearSuperProperties()
        LocaleManager().clearLocaleCache(simpplr.getInstance())
        SharedPreferencesManager.getInstance().setReleaseVersion("")
        // reset runs last and clears the distinct id and other local Mixpanel state, so the next
        // identify call sets the identity from scratch.
        simpplr.getInstance().mixPanel.reset()
    }

    fun sendUserProperties(){

        simpplr.getInstance().mixPanel.setGroup("project", "aws")

        simpplr.getInstance().mixPanel.setGroup("app_backend", "aws");

        simpplr.getInstance().mixPanel.setGroup("org_id", SharedPreferencesManager.getOrgIdFromEmail());

        simpplr.getInstance().mixPanel.setGroup("org_name", SharedPreferencesManager.getOrgName());

        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())) {
            simpplr.getInstance().mixPanel.setGroup("profile_timezone", SharedPreferencesManager.getUserTimezoneIso());
        }

        if (MyUtility.isValidString(LocaleSharedPreferences(simpplr.getInstance()).persistedLocale)) {
            simpplr.getInstance().mixPanel.setGroup("profile_language", LocaleSharedPreferences(simpplr.getInstance()).persistedLocale);
        }

        if (MyUtility.isValidString(SharedPreferencesManager.getsfUserId())) {

            // The distinct id is the org id and the user id joined with no separator, e.g. "org1"
            // and "005X" give "org1005X"; user_id below is set to the same value.
            simpplr.getInstance().mixPanel.identify(
                SharedPreferencesManager.getOrgIdFromEmail() + SharedPreferencesManager.getsfUserId()
            );
        }

        // Built fresh on each call; when neither value qualifies, an empty object is registered,
        // which adds nothing but also removes nothing registered earlier.
        val userProperties = JSONObject()

        if (MyUtility.isValidString(SharedPreferencesManager.getReleaseVersion())) {
            userProperties.put("web_release_version", SharedPreferencesManager.getReleaseVersion());
        }

        if (MyUtility.isValidString(SharedPreferencesManager.getsfUserId())) {
            userProperties.put("user_id",
                SharedPreferencesManager.getOrgIdFromEmail() + SharedPreferencesManager.getsfUserId());
        }

        simpplr.getInstance().mixPanel.registerSuperProperties(userProperties);

    }
}
