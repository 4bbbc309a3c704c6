/*
 * Drives the signed-in home screen under Robolectric against a stub server. The first test opens
 * the home activity and checks that the container holds the home tab. It then scrolls the list
 * until a visible MUST READ tag appears, checks the tag's text contrast, checks the drawer has
 * rows, and checks that the feed tab shows a seeded post. The second test runs on a tablet-sized
 * configuration: it blanks the user's time zone on the stub, checks that an event tile in the home
 * carousel still lays out with its day block, and restores the field in finally. The recursive
 * mustRead helper finds the tag in the view tree.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.Admin;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenShowsHomeTabAndDrawerForSignedInUser() throws Exception {
        // The stub server is created before signing in against it, so the requests the activity
        // makes on setup reach the seeded data.
        StubServer server = SignedIn.server();
        SignedIn.as("sfcore", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        Home_BaseActivity home = controller.get();
        // Ten rounds of 200 ms main-looper time plus a 50 ms real sleep give about 2 s of looper
        // time and 0.5 s of wall time. Work finishing off the main thread can then post its
        // results before the fragment is looked up.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("home tab in the container: " + shown, shown instanceof HomeFragment);
        // the list's MUST READ tag reads on its background
        StartApp.textsOnceShown(home, "Mobile release 4.20");
        RecyclerView list = shown.requireView().findViewById(R.id.recycler_view);
        android.widget.TextView tag = null;
        // At most 20 half-height scrolls, with looper time after each. mustRead runs before every
        // scroll, so a tag already visible ends the loop with no scroll. tag stays null only if
        // all 20 checks fail.
        for (int i = 0; i < 20 && (tag = mustRead(list)) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotNull("a MUST READ tag on home", tag);
        // For a GradientDrawable background, its colour's default state is used. Any other
        // background is taken as white.
        int background = tag.getBackground() instanceof android.graphics.drawable.GradientDrawable
                ? ((android.graphics.drawable.GradientDrawable) tag.getBackground()).getColor().getDefaultColor() : android.graphics.Color.WHITE;
        // calculateContrast returns a ratio from 1 to 21, and it throws if the background colour
        // is not opaque. 4.5 is the usual minimum for normal-size text. The text colour in hex is
        // the failure message.
        assertTrue(Integer.toHexString(tag.getCurrentTextColor()), androidx.core.graphics.ColorUtils.calculateContrast(tag.getCurrentTextColor(), background) >= 4.5);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        RecyclerView items = home.findViewById(R.id.list_view_drawer);
        assertNotNull(items.getAdapter());
        assertTrue(items.getAdapter().getItemCount() > 0);

        // The feed tab lists the seeded posts, which reach it only through a Retrofit callback.
        StartApp.tap(home.findViewById(R.id.menu_feed));
        StartApp.follow(controller);
        List<String> texts = StartApp.textsOnceShown(home, "The 4.20 build is ready for testing.");
        assertTrue(texts.toString(), texts.contains("The 4.20 build is ready for testing."));
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp") // a tablet: home's carousel takes the server's standard layout
    public void homeCarouselShowsAnEventToAUserWithoutATimeZone() throws Exception {
        StubServer server = SignedIn.server();
        Admin admin = new Admin(server);
        admin.setPersonField("u1", "timezoneIso", ""); // no time zone on the profile: events get no standardized date
        try {
            SignedIn.as("sfcore", server);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
            Home_BaseActivity home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup().get();
            StartApp.textsOnceShown(home, "Mobile release 4.20");
            RecyclerView carousel = home.findViewById(R.id.recyclerViewCarousal);
            assertNotNull("a carousel on home", carousel);
            carousel.scrollToPosition(1); // the seed's event, second in the carousel
            StartApp.settle();
            // findViewHolderForAdapterPosition returns null when position 1 is not laid out, so
            // the assertNotNull reports that case before the casts below.
            RecyclerView.ViewHolder event = carousel.findViewHolderForAdapterPosition(1);
            assertNotNull("the event's tile is laid out", event);
            assertEquals("Quarterly all-hands", ((android.widget.TextView) event.itemView.findViewById(R.id.title)).getText().toString());
            assertTrue("its day block shows", event.itemView.findViewById(R.id.carousalEventDay).isShown());
        } finally {
            admin.setPersonField("u1", "timezoneIso", "America/Los_Angeles");
        }
    }

    /**
     * Depth-first, children in index order: returns the first shown TextView whose text equals
     * MUST READ, or null when no view in the tree matches. contentEquals compares the CharSequence
     * directly, so styled text still matches.
     */
    private static android.widget.TextView mustRead(android.view.View v) {
        if (v instanceof android.widget.TextView && v.isShown() && "MUST READ".contentEquals(((android.widget.TextView) v).getText())) return (android.widget.TextView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.TextView hit = mustRead(((android.view.ViewGroup) v).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }
}
