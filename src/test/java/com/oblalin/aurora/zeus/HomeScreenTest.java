/*
 * Robolectric test that signs a stubbed user in and starts the home activity directly, with the
 * first-launch extra. It checks that the home tab fragment fills the container and that the drawer
 * views are in place. It then switches to the feed tab and waits for a seeded post, so one test
 * covers both startup and a tab switch.
 */
package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.home.fragment.HomeFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** zeus's home screen starts for a stored signed-in user and shows its home tab and drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenShowsHomeTabAndDrawer() throws Exception {
        StubServer server = SignedIn.server();
        // The stub server must exist before SignedIn.as can store the signed-in user against it.
        SignedIn.as("zeus", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        // The extra value is the string "yes", which is how the home activity receives it here.
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        Home_BaseActivity home = controller.get();
        // Ten rounds, each advancing the looper by 200 ms and then sleeping 50 ms in real time, so
        // background calls can post their results before the container is inspected.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // The fragment currently in the container decides which tab is shown; the message names it
        // if the check fails.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("home tab in the container, got " + shown, shown instanceof HomeFragment);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        // An identity check: the activity's drawer field must be the very view in the layout, not
        // a separate copy.
        assertTrue(drawer == home.drawer);
        assertNotNull(home.findViewById(R.id.list_view_drawer));

        // The feed tab lists the seeded posts, which reach it only through a Retrofit callback.
        StartApp.tap(home.findViewById(R.id.menu_feed));
        // Follows the controller after the tap, so any activity the tap starts is dealt with
        // before waiting on home's texts.
        StartApp.follow(controller);
        // textsOnceShown waits until the post text appears and returns every text on screen, for
        // the assertion message.
        List<String> texts = StartApp.textsOnceShown(home, "The 4.20 build is ready for testing.");
        assertTrue(texts.toString(), texts.contains("The 4.20 build is ready for testing."));
    }
}
