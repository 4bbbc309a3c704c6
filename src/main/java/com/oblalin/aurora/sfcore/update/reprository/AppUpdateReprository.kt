/*
 * Asks the update service whether a newer app version exists and acts on the answer.
 * getAppUpdateResult reads four stored values, builds the request body and a header from them, and
 * collects the result on an IO coroutine. Only a success reaches applyResult, which runs on the
 * main thread. applyResult keeps the stored update code in step with the answer, restarts the
 * dialog countdown when that code changes, and posts an update event for any type above DoNothing.
 */
package com.oblalin.aurora.sfcore.update.reprository

import com.oblalin.aurora.sfcore.BuildConfig
import com.oblalin.aurora.sfcore.Application.ApplicationUtil
import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppUpdatesEventBus
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.common.AppUpdateRepository
import com.oblalin.aurora.sfcore.update.ANDROID_KEY
import com.oblalin.aurora.sfcore.update.APP_PLATFORM_KEY
import com.oblalin.aurora.sfcore.update.APP_UPDATE_OPEN_COUNT
import com.oblalin.aurora.sfcore.update.BUILD_NUMBER_KEY
import com.oblalin.aurora.sfcore.update.PACKAGE_VERSION_KEY
import com.oblalin.aurora.sfcore.update.RELEASE_VERSION_KEY
import com.oblalin.aurora.sfcore.update.model.AppUpdateResult
import com.oblalin.aurora.sfcore.update.model.AppUpdateState
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Asks update-manager whether a newer app version is out, stores the update type as the app update
 * code and, when there is an update, posts an AppUpdateEvent for the open screen.
 */
class AppUpdateReprository private constructor() {

    private val appUpdateRepository = AppUpdateRepository()

    fun getAppUpdateResult() {
        // If any stored value is missing, the check ends before a request is made and nothing is
        // reported.
        val packageVersionString = SharedPreferencesManager.getPackageVersion() ?: return
        val releaseVersionString = SharedPreferencesManager.getReleaseVersion() ?: return
        var orgId = SharedPreferencesManager.getOrgIdFromEmail() ?: return
        var userId = SharedPreferencesManager.getsfUserId() ?: return

        val map = HashMap<String, Any>()
        map[BUILD_NUMBER_KEY] = BuildConfig.VERSION_CODE
        map[RELEASE_VERSION_KEY] = releaseVersionString
        map[PACKAGE_VERSION_KEY] = packageVersionString
        map[APP_PLATFORM_KEY] = ANDROID_KEY
        // Both ids are cut to their first 15 characters for the header, so an 18-character id
        // keeps only its first 15. Shorter ids pass unchanged.
        if (orgId.length > 15) {
            orgId = orgId.substring(0, 15)
        }
        if (userId.length > 15) {
            userId = userId.substring(0, 15)
        }
        val header = MyUtility.externalRequestAuthToken_embedly() + " " + orgId + " " + userId

        // GlobalScope ties the request to no screen. Results other than Resource.Success are
        // ignored and leave the stored code as it was.
        GlobalScope.launch(Dispatchers.IO) {
            appUpdateRepository.checkForAppUpdate(map, header).collect {
                if (it is Resource.Success) {
                    withContext(Dispatchers.Main) {
                        applyResult(it.data?.result)
                    }
                }
            }
        }
    }

    private fun applyResult(result: AppUpdateResult?) {
        // A null result or a null updateType counts as DoNothing, value 0, and that value is then
        // stored over any earlier code.
        val updateType = result?.updateType ?: AppUpdateState.DoNothing.value
        // When the code changes, for example from 1 to 3, the dialog count restarts at
        // APP_UPDATE_OPEN_COUNT, which is 3, and the count flag is cleared.
        if (SharedUserPreferencesManager.getInstance().appUpdateCode != updateType) {
            SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(APP_UPDATE_OPEN_COUNT)
            ApplicationUtil.isAppUpdateCountIncrease = false
        }
        SharedUserPreferencesManager.getInstance().appUpdateCode = updateType

        if (updateType > AppUpdateState.DoNothing.value) {
            val event = AppUpdateEvent()
            event.setAppUpdateAvailable(true)
            result?.latestAppVersion?.let {
                event.setLatestAppVersion(it)
            }
            result?.latestBuildVersion?.let {
                // The build version is parsed as an Int, so "412" becomes 412, and the parsed
                // value is both stored and sent with the event.
                event.setLatestBuildVersion(it.toInt())
                SharedUserPreferencesManager.getInstance().latestBuildVersion = event.getLatestBuildVersion()
            }
            AppUpdatesEventBus.getBusInstance().sendEvent(event)
        }
    }

    companion object {
        private var appUpdateReprository: AppUpdateReprository? = null

        @JvmStatic
        fun getInstance(): AppUpdateReprository? {
            // Lazy double-checked creation: once the instance exists, every call returns it, so
            // the nullable return type never actually yields null.
            if (appUpdateReprository == null) synchronized(AppUpdateReprository::class.java) {
                if (appUpdateReprository == null) {
                    appUpdateReprository = AppUpdateReprository()
                }
            }
            return appUpdateReprository
        }
    }
}
