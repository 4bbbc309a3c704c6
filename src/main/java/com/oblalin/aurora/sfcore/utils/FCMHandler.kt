/*
 * Manages the device's Firebase messaging token: one method discards the current instance ID and
 * turns auto-init back on once a new one is issued, and the other reports the token to the server.
 * sendFCMTokenToServer reads the cached token from SharedPreferencesManager and asks
 * FirebaseInstanceId only when the cache is empty. It then builds a string map from the token, the
 * package name and the app version, and passes it to FcmRepository. Both methods launch on
 * GlobalScope with the IO dispatcher, so callers return at once and the work is not tied to any
 * lifecycle.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.pm.PackageManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.repository.common.FcmRepository
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.io.IOException
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FCMHandler {

    /**
     * deleteInstanceId is blocking and can throw IOException, so it runs on IO. Auto-init is
     * enabled only from the success listener, after a fresh instance ID exists.
     */
    fun deleteAndRegenerateFCM() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
                FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { FirebaseMessaging.getInstance().setAutoInitEnabled(true) }
            } catch (e: IOException) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
            }
        }
    }

    fun sendFCMTokenToServer(fcmRepository: FcmRepository) {
        // Uncaught failures in the launched coroutine, for example from await or the repository,
        // are wrapped and logged instead of crashing the app.
        val fCMCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            BugFenderUtil.logErrorModule(Exception(exception))
        }
        // Declared as var because the coroutine replaces an empty cached value with the token
        // fetched from Firebase.
        var fcmToken = SharedPreferencesManager.getFcmtoken()
        GlobalScope.launch(Dispatchers.IO + fCMCoroutineExceptionHandler) {
            if (fcmToken.isEmpty()) {
                withContext(Dispatchers.Main) {
                    fcmToken = FirebaseInstanceId.getInstance()
                        .instanceId.await().token
                }
            }
            if (fcmToken.isNotNullAndEmpty()) {
                var map = WeakHashMap<String, String>()
                // The server receives the same token under both the token and fcmId keys.
                map["token"] = fcmToken
                map["fcmId"] = fcmToken
                map["bundleId"] = simpplr.getInstance().packageName
                // If the package lookup fails, the version falls back to an empty string, so the
                // request is still sent.
                var appVerion = try{
                    simpplr.getInstance().packageManager.getPackageInfo(
                        simpplr.getInstance().packageName,
                        0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    BugFenderUtil.logErrorModule(e)
                    ""
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    BugFenderUtil.logErrorModule(e)
                    ""
                }
                map["appVersion"] = appVerion
                map["object"] = "tokenupdate"
                // Collecting is what drives the call; any emitted values are dropped.
                fcmRepository.sendFCMTokenToServer( map
                ).collect {
                    //Ignoring the response in this case
                }
            }

        }
    }
}
