package com.oblalin.aurora.splash

import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

/**
 * The splash's routing log (why it went to login or home), kept under the logout module of the
 * remote logger.
 */
object SplashLogUtil {

    fun logData(message: String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogout, message)
    }
}
