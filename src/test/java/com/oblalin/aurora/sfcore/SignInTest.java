/*
 * Drives a new user's sign-in across three activities under Robolectric, handing each activity's
 * started intent to the next one built. The e-mail screen opens sign-in, and the sign-in screen's
 * WebView client sees the authorize page's redirect and opens home. Both hand-offs happen
 * asynchronously on the main looper, so nextStarted polls for the started intent. The test then
 * reads the visible texts of home's window until the seeded content appears.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.loginflow.LoginActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A new user verifies the work e-mail, signs in on the org's authorize page and reaches sfcore's
 * home. Robolectric's WebView loads no page: the test fetches the authorize page and hands its
 * redirect to the sign-in screen's own WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Idles the main looper until the app starts an activity; returns its intent. */
    private static Intent nextStarted(Application application) throws InterruptedException {
        // At most 60 rounds, each advancing the looper 100 ms and sleeping 50 ms of real time.
        // That allows about 6 s of looper time before giving up with null, which callers turn into
        // an assertion failure.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity consumes the intent, so a later call waits for a fresh start.
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Walks the view tree depth first and prunes only GONE subtrees, so INVISIBLE views still add
     * their text.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() == View.GONE) return;
        // EditText is a TextView, so typed input is collected too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void newUserSignsInAndReachesHome() throws Exception {
        SignedIn.server();
        com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.clearData();
        Application application = RuntimeEnvironment.getApplication();
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.edtEmail)).setText("alex.morgan@example.com");
        com.oblalin.aurora.StartApp.tap(verify.findViewById(R.id.tvVerify));
        // The tap starts sign-in from a callback rather than at once, hence the bounded wait.
        Intent signIn = nextStarted(application);
        assertNotNull("no sign-in was opened", signIn);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        WebView page = login.binding.webView;
        // The last URL the sign-in screen asked its WebView to load is fetched over real HTTP.
        HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        assertEquals(200, authorize.getResponseCode());
        // If the header is absent, null is passed as the started page's URL.
        shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getHeaderField("X-Stub-Redirect"), null);
        Intent home = nextStarted(application);
        assertNotNull("the sign-in opened no screen", home);
        assertEquals(Home_BaseActivity.class.getName(), home.getComponent().getClassName());

        Home_BaseActivity screen = Robolectric.buildActivity(Home_BaseActivity.class, home).setup().get();
        List<String> shown = new ArrayList<>();
        // Up to 40 rounds of 200 ms looper time. The list is cleared each round because texts only
        // appends, and the loop stops once the carousel text shows.
        for (int i = 0; i < 40 && !shown.contains("Mobile release 4.20"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            shown.clear();
            texts(screen.getWindow().getDecorView(), shown);
        }
        // The name is checked against the same final snapshot, so it must show by the time the
        // carousel does.
        assertTrue("drawer names the user: " + shown, shown.contains("Alex Morgan"));
        assertTrue("home carousel shows seeded content: " + shown, shown.contains("Mobile release 4.20"));
    }
}
