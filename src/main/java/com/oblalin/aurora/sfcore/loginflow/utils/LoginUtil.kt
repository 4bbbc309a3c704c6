/*
 * Persists login configuration and per-user org settings into the app's preference stores, and
 * builds a script that pre-fills an email into a web sign-in page. saveDataInDatabase writes
 * client credentials, org identity and service base URLs from a configuration JSON object.
 * saveDataToDatabaseAfterSuccess copies an OrgInfoDeatil result into the passed
 * SharedPreferencesManager, its static methods and the SharedUserPreferencesManager singleton.
 * Both methods can write the rest-services base URL, and the second keeps the stored value unless
 * ConfigManager holds one. JsToInjectWithEmail touches no store and only returns JavaScript source
 * for the caller to run.
 */
package com.oblalin.aurora.sfcore.loginflow.utils

import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager

import org.json.JSONException
import org.json.JSONObject

class LoginUtil {
    companion object {

        @Throws(JSONException::class)
        fun saveDataInDatabase(jsonObj: JSONObject) {
            // getString throws JSONException for a missing key; these keys and client_secret are
            // read before any write, so if any of them is missing the stores stay untouched, but a
            // missing org_name or base URL aborts after earlier values are already saved.
            val org_sf_oauth_url = jsonObj.getString("org_sf_oauth_url")
            val client_id = jsonObj.getString("client_id")
            val loginDataPreference = SharedPreferencesManager.getInstance()
            SharedPreferencesManager.setcsecId(jsonObj.getString("client_secret"))
            loginDataPreference.setOrgSfInstanceUrl(org_sf_oauth_url)
            SharedPreferencesManager.setClientId(client_id)
            loginDataPreference.setOrgIdFromEmail(jsonObj.getString("org_id"))
            val orgName = jsonObj.getString("org_name")
            loginDataPreference.setOrgName(orgName)
            loginDataPreference.setIsEmailActivityPlayed(true)


            // true for Apex, false for Rest
            if (jsonObj.has("rest_api_required")) {
                // The flag is optional: 0 stores true and any other integer stores false, e.g. 1
                // gives false; when the key is absent the previously saved value is kept.
                loginDataPreference.saveIsApex(
                    if (jsonObj.getInt("rest_api_required") == 0) true else false
                )
            }
            // Unlike the flag above, both base URLs are required and throw if absent.
            loginDataPreference.saveSimpplrRestServicesBaseUrl(jsonObj.getString("simpplr_rest_services_base_url"))
            loginDataPreference.saveBaseUrl(jsonObj.getString("simpplr_base_url"))
        }

        /**
         * Backslashes are escaped before single quotes, and the order matters: a'b becomes a\'b,
         * whereas escaping quotes first would give a\\'b, where the escaped backslash leaves the
         * quote free to end the literal.
         */
        fun JsToInjectWithEmail(email: String): String {
           // escape the value so it cannot break out of the JS string literal
           val safeEmail = email.replace("\\", "\\\\").replace("'", "\\'")
           // When element i0116 exists the first branch is empty, so nothing is filled; otherwise
           // only the first of the next three ids that exists gets the value, and loginfmt is
           // filled only when exactly one element has that name.
           return  "i0116elem = document.getElementById('i0116');"+

                   "uName = document.getElementById('username');"+

                   "oktaUsername = document.getElementById('okta-signin-username');"+

                   "emailById = document.getElementById('Email');"+

                   "emailByName = document.getElementsByName('loginfmt');"+

                   "if (typeof i0116elem !== 'undefined' && i0116elem != null) {}"+

                   "else if (typeof uName !== 'undefined' && uName != null) { " +
                    "    uName.value = '${safeEmail}'; } " +
                    "else if (typeof oktaUsername !== 'undefined' && oktaUsername != null) { " +
                    "    oktaUsername.value = '${safeEmail}'; }"+

                    "else if (typeof emailById !== 'undefined' && emailById != null) { " +
                    "    emailById.value = '${safeEmail}'; }"+

                    "else if(emailByName.length === 1) {" +
                    " " +
                    "     emailByName[0].value = '${safeEmail}';" +
                    "  };"

        }

        /**
         * Most fields are passed straight to the setters, while the guarded ones below skip the
         * write and keep the earlier stored value when the result lacks them.
         */
        fun saveDataToDatabaseAfterSuccess(
            orgResult: OrgInfoDeatil,
            loginDataPreference: SharedPreferencesManager
        ) {
            loginDataPreference.setNeedSyncApi(false)
            loginDataPreference.setisMaintenanceModeEnabled(orgResult.isMaintenanceModeEnabled)
            loginDataPreference.setMyDepartment(orgResult.department)
            loginDataPreference.saveBackgroundColor(orgResult.backgroundColor)
            loginDataPreference.savePrimaryColor(orgResult.primaryColor)
            // The primary color is stored twice, as primary color and as brand color, so both keys
            // hold the same value.
            loginDataPreference.setBrandColor(orgResult.primaryColor)
            loginDataPreference.saveUserName(orgResult.userName)
            loginDataPreference.savePeopleId(orgResult.peopleId)
            loginDataPreference.setPassCodeFlag(orgResult.isMobileAppAdditionalSecurityEnabled)
            loginDataPreference.setSharePointFullSearchEnabled(orgResult.isSharePointFullSearchEnabled)
            loginDataPreference.setReleaseVersion(orgResult.releaseVersion)
            loginDataPreference.setIsEmployeeAdvocacyEnabled(orgResult.isEmployeeAdvocacyEnabled)
            // The people id goes to both stores: as people id in the login store and as the
            // logged-in user id in the user store.
            SharedUserPreferencesManager.getInstance()
                .setLoggedInUsesrId(orgResult.peopleId)
            loginDataPreference.savesfUserId(orgResult.sfUserId)

            loginDataPreference.setisSysAdmin(orgResult.isSysAdmin)
            loginDataPreference.setisUnlistedManager(
                orgResult.isUnlistedManager
            )
            loginDataPreference.setExpertiseCreateControlledByManager(
                orgResult.expertiseCreateControlledByManager
            )
            loginDataPreference.setExpertiseControlledByManager(
                orgResult.expertiseControlledByManager
            )
            loginDataPreference.saveListenerSuiteBaseUrl(orgResult.listenerSuiteAPIURL)
            SharedUserPreferencesManager.getInstance()
                .setFeedbackEnabled(orgResult.isFeedbackEnabled)
            SharedUserPreferencesManager.getInstance()
                .setLaunchPadEnable(orgResult.launchpadEnabled)
            SharedUserPreferencesManager.getInstance()
                .setNativeVideoEnabled(orgResult.isNativeVideoEnabled)
            SharedUserPreferencesManager.getInstance()
                .setAutomatedTranslationEnabled(orgResult.isAutomatedTranslationEnabled)

            SharedUserPreferencesManager.getInstance()
                .setEmailProductResearch(orgResult.isEmailProductResearch)
            SharedUserPreferencesManager.getInstance()
                .setConnectedBoxAccount(orgResult.hasConnectedBoxAccount)
            SharedUserPreferencesManager.getInstance()
                .setConnectedDropboxAccount(orgResult.hasConnectedDropboxAccount)
            // Any non-null value, true or false, stores that value and sets Fuji to true, so false
            // gives Fuji true with no connected account; null sets both to false.
            if (orgResult.hasConnectedConfluenceAccount != null) {
                SharedUserPreferencesManager.getInstance()
                    .setConnectedConfluenceAccount(
                        orgResult.hasConnectedConfluenceAccount
                            ?: false
                    )
                SharedUserPreferencesManager.getInstance()
                    .setFuji(true)
            } else {
                SharedUserPreferencesManager.getInstance()
                    .setFuji(false)
                SharedUserPreferencesManager.getInstance()
                    .setConnectedConfluenceAccount(false)
            }

            SharedUserPreferencesManager.getInstance()
                .setConnectedGoogleDriveAccount(orgResult.hasConnectedGoogleDriveAccount)

            SharedUserPreferencesManager.getInstance()
                .setConnectedSharePointAccount(orgResult.hasConnectedSharePointAccount)
            SharedUserPreferencesManager.getInstance()
                .setConnectedOneDriveAccount(orgResult.hasConnectedOneDriveAccount)
            SharedUserPreferencesManager.getInstance()
                .setIsCrmEnabled(orgResult.isCRMEnabled)
            SharedUserPreferencesManager.getInstance()
                .setAllowLocalFileUpload(orgResult.allowFileUpload)

            loginDataPreference.setFeedPlaceHolder(orgResult.feedPlaceholder)
            // Written only when present, so an absent time zone keeps the stored one.
            if (orgResult.userTimeZone != null) {
                loginDataPreference.setCurrentUserTimeZone(orgResult.userTimeZone)
            }
            // A null count is stored as 0, here and for the notification count below.
            loginDataPreference.savePeopleCount(
                orgResult.peopleCount?.toInt() ?: 0
            )

            SharedPreferencesManager.saveNotificationCount(
                orgResult.notificationCount?.toInt() ?: 0
            )
            loginDataPreference.saveMediumPhotoUrl(orgResult.mediumPhotoUrl)
            loginDataPreference.setIsAppManager(orgResult.isAppManager)
            loginDataPreference.setIsSysAdmin(orgResult.isSysAdmin)
            loginDataPreference.setIsUnlistedManager(
                orgResult.isUnlistedManager
            )

            // The config value is read only when ConfigManager reports it as set; otherwise the
            // stored URL, such as one written by saveDataInDatabase, is kept.
            if (ConfigManager.isSimpplrRestServicesBaseUrlInit()) {
                loginDataPreference.saveSimpplrRestServicesBaseUrl(
                    ConfigManager.simpplrRestServicesBaseUrl
                )
            }
            loginDataPreference.savePackageVersion(
                orgResult.packageVersion
            )

            loginDataPreference.setisFeedOn(orgResult.isFeedEnabled)
            loginDataPreference.setFeedMode(orgResult.feedMode)
            loginDataPreference.setHeaderBacgroundColor(orgResult.headerBackgroundColor)
            loginDataPreference.setHeaderPreset(orgResult.headerPreset)
            loginDataPreference.setisMaintenanceModeEnabled(orgResult.isMaintenanceModeEnabled)
            loginDataPreference.setissegmentationInProgress(orgResult.isSegmentationInProgress)
            loginDataPreference.setisSegmentEnabled(orgResult.isSegmentsEnabled)
            loginDataPreference.setAlertBackgroundColor(orgResult.alertBackgroundColor)
            loginDataPreference.setAlertTextColor(orgResult.alertTextColor)


            // When isNotNullAndEmpty fails, an empty string is stored, so an earlier segment id is
            // cleared rather than kept.
            if(orgResult.segmentID.isNotNullAndEmpty()){
                loginDataPreference.setSegmentId(orgResult.segmentID)
            }else{
                loginDataPreference.setSegmentId("")
            }

            loginDataPreference.setSegmentAttributeValue(orgResult.segmentAttributeValue)
            SharedPreferencesManager.setHasConnectedLinkedinAccount(orgResult.isHasConnectedLinkedInAccount)
            loginDataPreference.sethasConnectedTwitterAccount(orgResult.isHasConnectedTwitterAccount)
            loginDataPreference.setFacebookAppId(orgResult.socialCampaignsFacebookAppId)
            loginDataPreference.setSegmentColumnName(orgResult.segmentColumnName)
            loginDataPreference.setSegmentName(orgResult.segmentName)

            // Both time zone strings are written only when MyUtility.isValidString accepts them;
            // otherwise the stored ones are kept.
            if (MyUtility.isValidString(orgResult.userTimezoneIso)) {
                loginDataPreference.setUserTimezoneIso(orgResult.userTimezoneIso)
            }
            if (MyUtility.isValidString(orgResult.userTimeZoneName)) {
                loginDataPreference.setUserTimezoneName(orgResult.userTimeZoneName)
            }
            if (orgResult.userTimeZone != null) {
                loginDataPreference.setCurrentUserTimeZone(orgResult.userTimeZone)
            }
        }

    }

}
