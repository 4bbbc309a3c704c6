/*
 * Checks which activity SplashActivity starts for each stored state: nothing stored, a signed-in
 * sfcore or zeus user, a logout extra, and a stored maintenance flag while offline. One StubServer
 * serves the whole class. Before each test, both flavours' ConfigManager data are cleared, and the
 * test signs in if it needs to. nextScreen then builds the splash and waits until it starts an
 * activity, returning that activity's class name for comparison.
 */
package com.oblalin.aurora.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.constants.BundleConstant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** Where the splash goes after its launch delay, by what is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private static StubServer server;
    private Application application;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    /** Each test starts as a fresh process: the flavours' in-memory settings of an earlier test go. */
    @Before
    public void freshProcess() {
        application = RuntimeEnvironment.getApplication();
        com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.clearData();
        com.oblalin.aurora.zeus.utils.manager.ConfigManager.INSTANCE.clearData();
    }

    /** Starts the splash with the given intent and returns the activity it starts after its delay. */
    private String nextScreen(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume; whatever routing it defers
        // is picked up by the loop below.
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent next = null;
        // Up to 20 rounds, each advancing the main looper's clock by 200 ms and then sleeping 50
        // ms of real time if nothing has started yet. That gives 4 s of looper time in all, so the
        // splash delay must be shorter than that. The real sleep lets work on other threads post
        // its result back.
        for (int i = 0; i < 20 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // getNextStartedActivity removes the intent it returns, so each test sees only the
            // splash's own start.
            next = shadowOf(application).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        // Fails with a readable message instead of a NullPointerException on getComponent below.
        assertNotNull("the splash started no activity", next);
        return next.getComponent().getClassName();
    }

    private Intent launch() {
        return new Intent(application, SplashActivity.class);
    }

    @Test
    public void noStoredCompanyCodeOpensOnboarding() throws Exception {
        // No sign-in happens here, so the splash finds no stored company code and is expected to
        // route to onboarding.
        assertEquals("com.oblalin.aurora.OnboradingActivity", nextScreen(launch()));
    }

    @Test
    public void signedInSfcoreUserOpensSfcoreHome() throws Exception {
        SignedIn.as("sfcore", server);
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void signedInZeusUserOpensZeusHome() throws Exception {
        SignedIn.as("zeus", server);
        assertEquals(com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void logoutExtraOpensOnboarding() throws Exception {
        SignedIn.as("sfcore", server);
        // The extra's key and value are the same constant. The splash must choose onboarding even
        // though a signed-in session is stored.
        Intent intent = launch().putExtra(BundleConstant.LOGOUT, BundleConstant.LOGOUT);
        assertEquals("com.oblalin.aurora.OnboradingActivity", nextScreen(intent));
    }

    /** Offline the stored flag decides (online the org info is fetched again first). */
    @Test
    public void storedMaintenanceModeOpensMaintenanceScreen() throws Exception {
        SignedIn.as("sfcore", server);
        com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the Robolectric shadow reports that no connection is
        // available.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity.class.getName(), nextScreen(launch()));
    }
}
