package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.sitelisting.views.SiteGridFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** zeus's sites and events jobs (113-119, 126), from the signed-in home screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SitesTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        SignedIn.as("zeus", server);
    }

    /** Home, then a tap on the Sites bottom tab (it restarts the singleTop home with Openitempos). */
    private ActivityController<? extends Activity> sitesTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Welcome to the new intranet");
        home.get().findViewById(R.id.menu_sites).performClick();
        return StartApp.follow(home);
    }

    /** The row of a list (recycler view with the given id, anywhere on screen) that shows the given text. */
    static View row(Activity screen, int list, String text) throws Exception {
        List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i < 60; i++) {
            seen.clear();
            for (View v : views(screen.getWindow().getDecorView(), list)) {
                androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
                for (int c = 0; c < rv.getChildCount(); c++) {
                    List<String> texts = new java.util.ArrayList<>();
                    collect(rv.getChildAt(c), texts);
                    if (texts.toString().contains(text)) return rv.getChildAt(c);
                    seen.add(texts.toString());
                }
            }
            idle();
        }
        throw new AssertionError("no row showing " + text + " in " + seen);
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) idle();
    }

    static void idle() throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(50);
    }

    static List<View> views(View v, int id) {
        List<View> out = new java.util.ArrayList<>();
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) v).getChildAt(i), id));
        return out;
    }

    static void collect(View v, List<String> texts) {
        if (v instanceof android.widget.TextView) texts.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
    }

    /** Follows each activity the app starts (waiting, bounded, for the next one) until the screen's container shows the given fragment. */
    static ActivityController<? extends Activity> followTo(ActivityController<? extends Activity> screen, Class<?> fragment) throws Exception {
        for (int i = 0; i < 400 && !fragment.isInstance(shown(screen)); i++) {
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) screen = follow(screen);
            else idle();
        }
        return screen;
    }

    /** StartApp.follow, but a screen of the same class that is not singleTop is started anew, as the system does. */
    static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> screen) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.get().getClass().getName())
                && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return Robolectric.buildActivity(screen.get().getClass(), next).setup();
        }
        return StartApp.follow(screen);
    }

    static boolean shownSoon(View view) throws InterruptedException {
        for (int i = 0; i < 60 && !view.isShown(); i++) idle();
        return view.isShown();
    }

    static Fragment shown(ActivityController<? extends Activity> screen) {
        return ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    /** Job 113: the Sites tab shows the seeded categories and featured sites. */
    @Test
    public void sitesTabShowsCategoriesAndFeaturedSites() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        List<String> texts = StartApp.textsOnceShown(home.get(), "Engineering");
        Fragment shown = ((FragmentActivity) home.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("sites tab: " + shown, shown instanceof SiteGridFragment);
        assertTrue(texts.toString(), texts.toString().contains("Departments (2)"));
        assertTrue(texts.toString(), texts.toString().contains("Company (1)"));
        assertTrue(texts.toString(), texts.contains("Engineering"));
    }

    /** Job 115: a featured site opens, after its access check, on its dashboard. */
    @Test
    public void siteOpensItsDashboard() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        View featured = row(home.get(), R.id.featuredRecyclerView, "All Company");
        View tile = featured.findViewById(R.id.imageTitleMain_featured);
        (tile.hasOnClickListeners() ? tile : featured.findViewById(R.id.main_layout)).performClick();
        ActivityController<? extends Activity> site = followTo(home, SiteDashboardBaseFragment.class);
        assertTrue(site.get() instanceof SiteDetailBase_Activity);
        Fragment shown = ((FragmentActivity) site.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("site dashboard: " + shown, shown instanceof SiteDashboardBaseFragment);
        assertEquals("All Company", ((TextView) shown.requireView().findViewById(R.id.textviewHeader)).getText().toString());
    }

    /** Job 114: a category lists its sites; favouriting one shows on the listing's next load. */
    @Test
    public void categoryListsSitesAndFavouriteSticks() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        row(home.get(), R.id.categoriesRecyclerView, "Departments (2)").findViewById(R.id.main_layout).performClick();
        row(home.get(), R.id.siteListingRecyclerView, "Engineering");
        row(home.get(), R.id.siteListingRecyclerView, "People Team").findViewById(R.id.rLayoutFavorite).performClick();
        settle();

        ActivityController<? extends Activity> again = sitesTab();
        row(again.get(), R.id.categoriesRecyclerView, "Departments (2)").findViewById(R.id.main_layout).performClick();
        assertEquals("enabled", row(again.get(), R.id.siteListingRecyclerView, "People Team").findViewById(R.id.imageViewFavourite).getTag());
    }
}
