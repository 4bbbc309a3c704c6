/*
 * Saves what the server returns at sign-in and builds a script that fills the username field of a
 * web login page. saveUserData and saveZeusData copy fields from a profile result and an org
 * result into the SharedPreferencesManager and SharedUserPreferencesManager singletons and into
 * ConfigManager, so later code reads these values from storage. Every field passed through !! must
 * be non-null or the method throws. Writes made before that point stay stored, because no step is
 * rolled back.
 */
package com.oblalin.aurora.zeus.loginflow.utils

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.model.BasicOrgInfo.Result
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.ConfigManager
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager

class LoginUtil {
    companion object {
        /**
         * Returns one JavaScript snippet that checks the ids 'username', 'okta-signin-username'
         * and 'Email' in that order and puts the email only into the first one found. If none of
         * them exists, it falls back to the 'loginfmt' name, but only when exactly one element has
         * that name.
         */
        fun JsToInjectWithEmail(email: String): String {
            // Escape the value so it cannot break out of the JS string literal
            val safeEmail = email.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // Example: the input a'b\c appears in the script as 'a\'b\\c'. Backslashes are doubled
            // before quotes are escaped, so the backslash added in front of a quote is not doubled
            // again.
            return ("i0116elem = document.getElementById('i0116');"
                    + "uName = document.getElementById('username');"
                    + "oktaUsername = document.getElementById('okta-signin-username');"
                    + "emailById = document.getElementById('Email');"
                    + "emailByName = document.getElementsByName('loginfmt');"
                    + "if (typeof i0116elem !== 'undefined' && i0116elem != null) {"
                    + "}else if (typeof uName !== 'undefined' && uName != null) { "
                    + "    uName.value = '" + safeEmail + "'; "
                    + "} else if (typeof oktaUsername !== 'undefined' && oktaUsername != null) { "
                    + "    oktaUsername.value = '" + safeEmail + "'; "
                    + "}else if (typeof emailById !== 'undefined' && emailById != null) { "
                    + "    emailById.value = '" + safeEmail + "'; "
                    + "}else if(emailByName.length === 1) { "
                    + "     emailByName[0].value = '" + safeEmail + "';  "
                    + "};")
        }

        /**
         * Copies the profile's id, name, locale, time zone, role and linked-account flags into
         * preferences, then asks SyncServerOperations for config fields. isAppManager,
         * hasConnectedLinkedInAccount and hasConnectedTwitterAccount must be non-null, or the
         * method throws after the earlier writes are already stored.
         */
        fun saveUserData(userDetails: UserDetails) {
            var mPreferencesManager: SharedPreferencesManager? = null
            val mSharedPreferencesManager = SharedPreferencesManager.getInstance()
            mPreferencesManager = mSharedPreferencesManager
            mPreferencesManager.savePeopleId(userDetails.uid)
            mPreferencesManager.saveUserName(userDetails.userName)
            // A null or empty locale skips LocaleManager entirely. Only a non-empty value is
            // passed on, together with the instance from simpplr.getInstance().
            if (userDetails.locale != null && userDetails.locale != "") {
                val manager = LocaleManager()
                manager.isToShowLanguageChangeDialog(simpplr.getInstance(), userDetails.locale)
            }
            // Each time zone part is written only when it is present or passes isValidString, so a
            // missing part leaves the value already in preferences in place.
            if (MyUtility.isValidString(userDetails.timezoneIso))
                SharedPreferencesManager.getInstance().setUserTimezoneIso(userDetails.timezoneIso)
            if (MyUtility.isValidString(userDetails.timezoneName))
                SharedPreferencesManager.getInstance().setUserTimezoneName(userDetails.timezoneName)
            if (userDetails.timezoneOffset != null)
                // The null check just above is what keeps the !! here from throwing. The offset is
                // stored as a Long.
                SharedPreferencesManager.getInstance().setCurrentUserTimeZone(
                    userDetails.timezoneOffset!!.toLong())

            //user details
            val isAppManager = userDetails.isAppManager
            // A null isAppManager throws here. The id, name and time zone writes above have
            // already been saved by then.
            mPreferencesManager.setIsAppManager(isAppManager!!)
            SharedPreferencesManager.getInstance().saveMediumPhotoUrl(userDetails.profileImageUrlOriginal)
            SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(
                userDetails.isHasConnectedGoogleDriveAccount)
            //################ [Config fields] #################
            ConfigManager.setFeedSort(userDetails.feedSort)
            ConfigManager.setFeedFilter(userDetails.feedFilter)
            //getting user and portal info config
            SyncServerOperations.getInstance().getConfigFields()
            val hasConnectedLinkedInAccount: Boolean? = userDetails.hasConnectedLinkedInAccount
            // This setter is called on SharedPreferencesManager itself, not on the object from
            // getInstance().
            SharedPreferencesManager.setHasConnectedLinkedinAccount(
                hasConnectedLinkedInAccount!!)

            SharedPreferencesManager.getInstance().sethasConnectedTwitterAccount(
                userDetails.hasConnectedTwitterAccount!!)
        }

        /**
         * Stores org-level settings: package version, maintenance and segment state, branding
         * color, feature flags and connected storage accounts. Each flag read with !! throws on
         * null, which ends the method partway through.
         */
        fun saveZeusData(result: Result) {
            var mPreferencesManager: SharedPreferencesManager? = null
            var mUserSharedPreferencesManager: SharedUserPreferencesManager? = null
            val mSharedPreferencesManager = SharedPreferencesManager.getInstance()
            val mSharedUserPreferencesManager = SharedUserPreferencesManager.getInstance()
            mPreferencesManager = mSharedPreferencesManager
            mUserSharedPreferencesManager = mSharedUserPreferencesManager
            // The need-sync flag is cleared first, so it stays false even if a later !! throws.
            mPreferencesManager.setNeedSyncApi(false)
            mPreferencesManager.savePackageVersion(result.packageVersion)
            mPreferencesManager.setisMaintenanceModeEnabled(result.isMaintenanceModeEnabled!!)
            mPreferencesManager.setissegmentationInProgress(result.isSegmentationInProgress!!)
            mPreferencesManager.setisSegmentEnabled(result.isSegmentsEnabled!!)
            // The same primary color goes to both the primary and brand color settings. A missing
            // values or general object passes null, while branding itself is read without a null
            // check.
            mPreferencesManager.savePrimaryColor(result.branding.values?.general?.primaryColor)
            mPreferencesManager.setBrandColor(result.branding.values?.general?.primaryColor)
            mPreferencesManager.setisFeedOn(result.isFeedEnabled!!)

            mPreferencesManager.setPassCodeFlag(result.isMobileAppAdditionalSecurityEnabled!!)
            mUserSharedPreferencesManager.setConnectedBoxAccount(result.hasConnectedBoxAccount!!)
            mUserSharedPreferencesManager.setConnectedDropboxAccount(result.hasConnectedDropboxAccount!!)
            mUserSharedPreferencesManager.setConnectedGoogleDriveAccount(result.hasConnectedGoogleDriveAccount!!)
            mUserSharedPreferencesManager.setConnectedSharePointAccount(result.hasConnectedSharePointAccount!!)
            mUserSharedPreferencesManager.setConnectedOneDriveAccount(result.hasConnectedOneDriveAccount!!)

            //Enable is CRM enabled
            mUserSharedPreferencesManager.setIsCrmEnabled(result.isCRMEnabled!!)
            mUserSharedPreferencesManager.setAllowLocalFileUpload(result.allowFileUpload!!)
            mPreferencesManager.setPassCodeFlag(result.isMobileAppAdditionalSecurityEnabled!!)

            mUserSharedPreferencesManager.setFeedbackEnabled(result.isFeedbackEnabled!!)
            mUserSharedPreferencesManager.setLaunchPadEnable(result.launchpadEnabled!!)
            mUserSharedPreferencesManager.setNativeVideoEnabled(result.isNativeVideoEnabled!!)
            // This is the only flag passed without !!, so a null value reaches the setter
            // unchanged.
            mUserSharedPreferencesManager.setAutomatedTranslationEnabled(result.isAutomatedTranslationEnabled)
            mUserSharedPreferencesManager.setEmailProductResearch(result.isEmailProductResearch!!)

            // A null or empty segment ID is stored as an empty string, so an ID saved from an
            // earlier response does not remain.
            if (result.segmentID.isNotNullAndEmpty())
                mSharedPreferencesManager.setSegmentId(result.segmentID)
            else mSharedPreferencesManager.setSegmentId("")

        }
    }
}
