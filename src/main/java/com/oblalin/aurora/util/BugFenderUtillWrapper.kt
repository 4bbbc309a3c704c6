package com.oblalin.aurora.util

import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

/**
 * App-level access to the remote logger for the logout/login-redirection trail.
 */
object BugFenderUtillWrapper {

    fun logLogoutDataForBugFender(message: String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogout, message)
    }
}
