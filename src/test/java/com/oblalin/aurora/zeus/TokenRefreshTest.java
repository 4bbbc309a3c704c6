/*
 * Signs in as zeus against the stub server and notes the stored access token. It then makes the
 * server reject current tokens and opens the home screen. The test passes only if seeded content
 * appears and a different token is now stored.
 */
package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** A signed-in zeus user whose access token the server no longer takes: the 401 refreshes it and home still loads. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiredTokenIsRefreshedAndHomeLoads() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("zeus", server);
        // Kept so the final assertion can show the token was replaced rather than reused.
        String expired = SharedPreferencesManager.getAccessToken();
        // Done after sign-in but before the activity is built, so the home screen's first request
        // meets the rejection.
        server.expireAccessTokens();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup().get();
        List<String> texts = StartApp.textsOnceShown(home, "Mobile release 4.20");
        assertTrue("seeded content on home: " + texts, texts.contains("Mobile release 4.20"));
        // Content alone could load without a refresh; a changed stored token shows the refresh ran
        // and was saved.
        assertNotEquals(expired, SharedPreferencesManager.getAccessToken());
    }
}
