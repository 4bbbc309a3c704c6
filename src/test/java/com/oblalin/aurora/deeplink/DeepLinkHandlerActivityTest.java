/*
 * Follows a site link from DeepLinkHandlerActivity through each screen the app starts in turn, for
 * a signed-in user of each of two app variants. followLink builds each started activity from its
 * own intent, runs the looper, and polls the application's started-activity queue for the next
 * screen. assertSiteShown then checks the last screen's class, the dashboard fragment in its
 * container, the fragment's contentId argument and the header text from the stub's data.
 */
package com.oblalin.aurora.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** A link to a site opens that site's screen for a signed-in user: handler, parser, home, the site's status check, the site. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerActivityTest {

    private StubServer server;
    private Application application;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
        // Cleared before each test so config values left by an earlier test in the same process do
        // not carry into this one.
        com.oblalin.aurora.sfcore.utils.manager.ConfigManager.INSTANCE.clearData();
    }

    @Test
    public void siteLinkOpensThatSite() throws Exception {
        SignedIn.as("sfcore", server);
        assertSiteShown(followLink(), SiteDetailBase_Activity.class, SiteDashboardBaseFragment.class);
    }

    @Test
    public void siteLinkOpensThatSiteInZeus() throws Exception {
        SignedIn.as("zeus", server);
        // The same link for a user of the other variant must land on that variant's own site
        // screen and dashboard classes.
        assertSiteShown(followLink(), com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity.class,
                com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment.class);
    }

    private static void assertSiteShown(Activity shown, Class<?> siteScreen, Class<?> dashboard) {
        assertTrue("site screen: " + shown, siteScreen.isInstance(shown));
        // The dashboard is looked up by container id, not by tag, so any fragment placed there is
        // what gets checked.
        Fragment site = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("site dashboard: " + site, dashboard.isInstance(site));
        // The site id asserted here is the last path segment of the link.
        assertEquals("s2", site.requireArguments().getString("contentId"));
        // The header must show the site's name as the stub server holds it for s2.
        assertEquals("Engineering", ((TextView) site.requireView().findViewById(R.id.textviewHeader)).getText().toString());
    }

    /** Opens the site link and follows each screen the app starts; returns the last one (it starts none). */
    private Activity followLink() throws Exception {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.intranet.example/site/s2")).setClass(application, DeepLinkHandlerActivity.class);
        Activity shown = null;
        // At most 5 screens are built. The loop also ends when nothing was started, or when the
        // intent names no component and so cannot be built as an activity.
        for (int step = 0; step < 5 && next != null && next.getComponent() != null; step++) {
            // Each screen is built from the exact intent that started it, so the link data and
            // extras reach it as they would in the app.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Cleared first, so a screen that starts nothing leaves it null and ends the outer
            // loop.
            next = null;
            // Up to 30 rounds of 100 ms looper time and 50 ms sleep (about 3 s of looper time) let
            // network replies come back before a screen starts the next one.
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(application).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
        }
        // The last screen built, the one that started nothing further within the wait.
        return shown;
    }
}
