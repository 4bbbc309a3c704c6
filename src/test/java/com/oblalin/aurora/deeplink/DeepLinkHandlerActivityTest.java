package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblalin.aurora.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** A link to a site opens the home screen of a signed-in user with what the deep-link parser made of it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {

    private StubServer server;
    private Application application;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("aurora.server", server.baseUrl());
        application = RuntimeEnvironment.getApplication();
        com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.clearData();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("aurora.server");
    }

    @Test
    public void siteLinkOpensHomeWithTheLinkData() throws Exception {
        SignedIn.as("sfcore", server);
        String link = "https://links.intranet.example/site/s1";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(application, DeepLinkHandlerActivity.class);
        Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(application).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("the deep link opened nothing", next);
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse(link), next.getData());
        JsonObject linkJson = JsonParser.parseString(next.getStringExtra("deepLinkJSON")).getAsJsonObject();
        assertEquals(link, linkJson.get("LinkUrl").getAsString());
    }
}
