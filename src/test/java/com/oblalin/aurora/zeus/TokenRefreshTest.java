package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** A signed-in zeus user whose access token the server no longer takes: the 401 refreshes it and home still loads. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiredTokenIsRefreshedAndHomeLoads() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("zeus", server);
        String expired = SharedPreferencesManager.getAccessToken();
        server.expireAccessTokens();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup().get();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < 60 && texts.indexOf("Mobile release 4.20") < 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            texts.setLength(0);
            collectTexts(home.getWindow().getDecorView(), texts);
        }
        assertTrue("seeded content on home: " + texts, texts.indexOf("Mobile release 4.20") >= 0);
        assertNotEquals(expired, SharedPreferencesManager.getAccessToken());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
