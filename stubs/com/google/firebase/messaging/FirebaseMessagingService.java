// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): the
// service base class that receives push messages and new tokens. Here it is a plain Service that
// binds to nothing; onMessageReceived and onNewToken are called by whoever delivers (a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each message delivered to this service. Does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with a new registration token. Does nothing unless overridden. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
