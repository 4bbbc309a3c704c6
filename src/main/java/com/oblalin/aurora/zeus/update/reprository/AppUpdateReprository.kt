package com.oblalin.aurora.zeus.update.reprository

import com.oblalin.aurora.zeus.splash.viewModel.SyncAppDataViewModel

/**
 * Asks update-manager whether a newer app version is out. The request and the handling of its
 * answer (stored update code, AppUpdateEvent for the open screen) are those of
 * SyncAppDataViewModel.checkForAppUpdate.
 */
class AppUpdateReprository private constructor() {

    private val syncAppDataViewModel = SyncAppDataViewModel()

    fun getAppUpdateResult() {
        syncAppDataViewModel.checkForAppUpdate()
    }

    companion object {
        private var appUpdateReprository: AppUpdateReprository? = null

        @JvmStatic
        fun getInstance(): AppUpdateReprository? {
            if (appUpdateReprository == null) synchronized(AppUpdateReprository::class.java) {
                if (appUpdateReprository == null) {
                    appUpdateReprository = AppUpdateReprository()
                }
            }
            return appUpdateReprository
        }
    }
}
