/*
 * Manages the device's Firebase messaging token. deleteAndRegenerateFCM drops the current instance
 * ID and turns auto-init back on once a new one is available. sendFCMTokenToServer sends the
 * stored token, or one fetched from Firebase, to the backend through the repository. Both launch
 * on GlobalScope and return before their work finishes, so callers get no result or completion
 * signal.
 */
package com.oblalin.aurora.zeus.utils

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.oblalin.aurora.commons.extensions.await
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FCMHandler {

    fun deleteAndRegenerateFCM() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // deleteInstanceId blocks, so the call runs on the IO dispatcher. Only IOException
                // is caught here.
                FirebaseInstanceId.getInstance().deleteInstanceId()
                FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                    FirebaseMessaging.getInstance().setAutoInitEnabled(true)
                }
            } catch (e: IOException) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
            }
        }

    }

    fun sendFCMTokenToServer(
        repository: SyncUpdateDataRepository
    ) {

        // Logs failures from the token fetch or the repository flow, so an error does not crash
        // the app.
        val handler = CoroutineExceptionHandler { context, exception ->
            BugFenderUtil.logErrorModule(Exception(exception))
        }

        val token = SharedPreferencesManager.getFcmtoken()

        GlobalScope.launch(Dispatchers.IO + handler) {

            // Without a stored token, fetch the current one from Firebase
            val fcmToken = if (token.isEmpty()) {
                withContext(Dispatchers.Default) {
                    FirebaseInstanceId.getInstance().instanceId.await().token
                }
            } else token


            // Nothing is sent when neither the stored token nor the fetched one is available.
            if (!fcmToken.isNullOrEmpty()) {
                val request = RequestModel()
                request.deviceType = "Android"
                request.deviceToken = fcmToken
                request.bundleId = "com.example.app"

                // The empty collect only starts the flow. Its emitted values are ignored.
                repository.sendFCMTokenToServer(request).collect { }
            }

        }


    }

}
