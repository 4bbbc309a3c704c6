/*
 * Robolectric tests that walk a new user through sign-in against the stub server from
 * SignedIn.server(), one screen at a time. The app's own launches are not carried out here, so
 * startNext takes each intent the app started, checks its activity class and builds that activity
 * from it. Each step therefore relies on the previous screen having started the next one. The
 * login WebView loads nothing, so its page is fetched over HTTP and the redirect in its header is
 * handed to the screen's WebViewClient. Two tests change an org setting through stubserver.Admin
 * and set it back to null in finally, so the change does not outlast the test.
 */
package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/**
 * A new user of a zeus org signs in: onboarding, the work e-mail, the org's sign-in page, the
 * code of its redirect exchanged for tokens, then zeus's home screen with the org's content.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void newUserSignsInAndSeesHome() throws Exception {
        // Only the call matters here; the returned server is not kept.
        SignedIn.server();
        com.oblalin.aurora.zeus.utils.manager.ConfigManager.INSTANCE.clearData();
        StartApp.tap(Robolectric.buildActivity(OnboradingActivity.class).setup().get()
                .findViewById(com.oblalin.aurora.R.id.btnGetStarted));
        VerifyEmailActivity verify = (VerifyEmailActivity) startNext(VerifyEmailActivity.class);
        ((EditText) verify.findViewById(com.oblalin.aurora.R.id.edtEmail)).setText("new.user@zeus.northwind.example");
        StartApp.tap(verify.findViewById(com.oblalin.aurora.R.id.tvVerify));
        ZeusLoginActivity login = (ZeusLoginActivity) startNext(ZeusLoginActivity.class);

        // Robolectric's WebView loads nothing: the sign-in page it was given is fetched here
        // and the page's redirect handed to the activity's own WebViewClient.
        WebView webView = login.getBinding().webView;
        // The URL the login screen told its WebView to load, fetched from the stub directly.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Checked before the header is read, so a failed page load fails here rather than as a
        // null redirect below.
        assertEquals(200, page.getResponseCode());
        // The X-Stub-Redirect header's value stands in for the URL the page would navigate to; the
        // null argument is the favicon.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getHeaderField("X-Stub-Redirect"), null);

        // The newest seeded content heads the home carousel.
        Activity home = startNext(Home_BaseActivity.class);
        List<String> texts = StartApp.textsOnceShown(home, "Mobile release 4.20");
        // textsOnceShown waits for the text; the message carries every text seen, to show what
        // appeared instead.
        assertTrue("seeded content on home: " + texts, texts.contains("Mobile release 4.20"));
    }

    @Test
    public void signInDuringMaintenanceOpensTheMaintenanceScreen() throws Exception {
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        com.oblalin.aurora.zeus.utils.manager.ConfigManager.INSTANCE.clearData();
        admin.setOrgSetting("isMaintenanceModeOn", true);
        try {
            signInFromVerify();

            // With maintenance mode on, the maintenance screen, not home, must be the next
            // activity started.
            Activity screen = startNext(com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity.class);
            String message = "Aurora is under maintenance. Please try again later.";
            assertTrue(StartApp.textsOnceShown(screen, message).contains(message));
        } finally {
            admin.setOrgSetting("isMaintenanceModeOn", null);
        }
    }

    @Test
    public void signInWhoseOrgConfigHasNoBrandingValuesReachesHome() throws Exception {
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        com.oblalin.aurora.zeus.utils.manager.ConfigManager.INSTANCE.clearData();
        // An empty object gives an org config whose branding holds no values.
        admin.setOrgSetting("branding", new com.google.gson.JsonObject());
        try {
            signInFromVerify();

            Activity home = startNext(Home_BaseActivity.class);
            assertTrue(StartApp.textsOnceShown(home, "Mobile release 4.20").contains("Mobile release 4.20"));
        } finally {
            admin.setOrgSetting("branding", null);
        }
    }

    /** The new user's e-mail verified and the sign-in page's redirect handed to the login screen. */
    private static void signInFromVerify() throws Exception {
        // Starts at the e-mail screen without onboarding, and unlike the first test does not
        // assert the page's 200.
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        ((EditText) verify.findViewById(com.oblalin.aurora.R.id.edtEmail)).setText("new.user@zeus.northwind.example");
        StartApp.tap(verify.findViewById(com.oblalin.aurora.R.id.tvVerify));
        ZeusLoginActivity login = (ZeusLoginActivity) startNext(ZeusLoginActivity.class);
        WebView webView = login.getBinding().webView;
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getHeaderField("X-Stub-Redirect"), null);
    }

    /** Waits for the next activity the app starts, checks it is the expected one and starts it. */
    private static Activity startNext(Class<? extends Activity> expected) throws InterruptedException {
        Intent next = null;
        // At most 60 rounds, each advancing the main looper by 100 ms, so about 6 s of looper time
        // and up to 3 s of real sleep before giving up.
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The real sleep gives work off the main thread time to post its results before the
            // next idle.
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Built from the captured intent so its extras reach the new activity; setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
