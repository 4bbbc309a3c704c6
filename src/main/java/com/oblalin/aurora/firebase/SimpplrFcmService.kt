/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to one of two
 * FcmMessageHandler singletons: the core handler when App.appType equals App.CORE_APP, and the
 * Aurora handler otherwise.
 */
package com.oblalin.aurora.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.utils.firebase.fcm.FcmMessageHandler
import com.oblalin.aurora.zeus.utils.firebase.fcm.FcmMessageHandler as FcmMessageHandler_Aurora

class SimpplrFcmService : FirebaseMessagingService() {
    /**
     * Called when message is received.
     *
     * @param message FCM message payload
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // App.appType is checked on every callback rather than cached, so each message goes to
        // whichever handler matches its current value.
        if (App.appType==App.CORE_APP)
        FcmMessageHandler.getInstance(application).onMessageReceived(message)
        else
        FcmMessageHandler_Aurora.getInstance(application).onMessageReceived(message)
    }

    /**
     * Called when FCM token is refreshed.
     *
     * @param token FCM token
     */
    override fun onNewToken(token: String) {
        if (App.appType==App.CORE_APP)
        FcmMessageHandler.getInstance(application).onNewToken(token)
        else
        FcmMessageHandler_Aurora.getInstance(application).onNewToken(token)
    }
}
