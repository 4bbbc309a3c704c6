/*
 * Feeds one follow push to a SimpplrFcmService created by Robolectric and checks the single
 * notification it posts through NotificationManager. The notification's text must be the message's
 * notificationtext. Its content intent must open DetailActivity_All on the other person's profile,
 * carrying the sender and notification ids. The sign-in and the config manager's people and org
 * ids are set before the message arrives.
 */
package com.oblalin.aurora.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A push message for a signed-in sfcore user becomes a notification that opens its target. */
@RunWith(RobolectricTestRunner.class)
public class SimpplrFcmServiceTest {

    private StubServer server;
    private Application application;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void followPushPostsNotificationOpeningTheFollowersProfile() {
        SignedIn.as("sfcore", server);
        // People and org ids of the signed-in user are put into the config singleton ahead of the
        // message.
        ConfigManager.INSTANCE.setPeopleId("p1");
        ConfigManager.INSTANCE.setOrgIdFromEmail("org1");
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", "follow");
        data.put("notificationtext", "Ada Lovelace is now following you");
        data.put("sentById", "p42");
        data.put("notificationId", "n1");
        // The builder needs a destination, while the data map carries everything the asserts later
        // look for.
        RemoteMessage message = new RemoteMessage.Builder("to").setData(data).build();

        // create() runs the service's onCreate, and onMessageReceived is then called directly on
        // the test thread, with no Firebase delivery involved.
        SimpplrFcmService service = Robolectric.buildService(SimpplrFcmService.class).create().get();
        service.onMessageReceived(message);

        NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted for this message.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Ada Lovelace is now following you",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent the PendingIntent was made from, so its target and
        // extras can be checked without sending it.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailActivity_All.class.getName(), target.getComponent().getClassName());
        assertEquals("OtherProfile", target.getStringExtra("contentType"));
        // The sender's id from sentById arrives as peopleId, and notificationId arrives as
        // notificationID.
        assertEquals("p42", target.getStringExtra("peopleId"));
        assertEquals("n1", target.getStringExtra("notificationID"));
    }
}
