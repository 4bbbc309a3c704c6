package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/** sfcore's sites and events jobs (41-48), from the signed-in home screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        SignedIn.as("sfcore", server);
    }

    /** Home, then a tap on the Sites bottom tab (it restarts the singleTop home with Openitempos). */
    private ActivityController<? extends Activity> sitesTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Welcome to the new intranet");
        StartApp.tap(home.get().findViewById(R.id.menu_sites));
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

    /** Scrolls the screen to the view, as a user's swipe would, then taps it (StartApp.tap). */
    static void tapShown(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        StartApp.tap(view);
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

    /** Taps the nearest ancestor with a click listener of the shown text view with this text (waiting, bounded, for it). */
    static void tapText(Activity screen, String text) throws Exception {
        for (int i = 0; i < 60; i++) {
            View v = find(screen.getWindow().getDecorView(), text);
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) { tapShown(v); return; }
            idle();
        }
        throw new AssertionError("nothing to tap showing " + text + " in " + StartApp.textsOnceShown(screen, text));
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                && at[0] >= 0 && at[0] < v.getRootView().getWidth()) return v; // on the pager's current page
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The next activity the app starts (waiting, bounded, for it). */
    static Intent started() throws Exception {
        for (int i = 0; i < 60 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("an activity was started", next != null);
        return next;
    }

    static Fragment shown(ActivityController<? extends Activity> screen) {
        return ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    /** The Sites tab shows the seeded categories and featured sites. */
    @Test
    public void sitesTabShowsCategoriesAndFeaturedSites() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        List<String> texts = StartApp.textsOnceShown(home.get(), "Engineering");
        Fragment shown = ((FragmentActivity) home.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("sites tab: " + shown, shown instanceof SiteGridFragment);
        assertTrue(texts.toString(), texts.toString().contains("Departments (2)"));
        assertTrue(texts.toString(), texts.toString().contains("Company (1)"));
        assertTrue(texts.toString(), texts.contains("Engineering"));
        // each section shows under its title
        texts = StartApp.textsOnceShown(home.get(), "Site categories");
        assertTrue(texts.toString(), texts.contains("Featured sites") && texts.contains("Site categories"));
    }

    /** A featured public site opens, after its status check, on its dashboard. */
    @Test
    public void publicSiteOpensItsDashboard() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        View featured = row(home.get(), R.id.featuredRecyclerView, "All Company");
        View tile = featured.findViewById(R.id.imageTitleMain_featured);
        tapShown(tile.hasOnClickListeners() ? tile : featured.findViewById(R.id.main_layout));
        ActivityController<? extends Activity> site = followTo(home, SiteDashboardBaseFragment.class);
        assertTrue(site.get() instanceof SiteDetailBase_Activity);
        Fragment shown = ((FragmentActivity) site.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("site dashboard: " + shown, shown instanceof SiteDashboardBaseFragment);
        assertEquals("All Company", ((TextView) shown.requireView().findViewById(R.id.textviewHeader)).getText().toString());
    }

    /**
     * A category lists its sites; a private site the user is not in offers the membership request,
     * which the stub records (the site shows it as requested when opened again).
     */
    @Test
    public void categoryListsSitesAndPrivateSiteTakesARequest() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        tapShown(row(home.get(), R.id.categoriesRecyclerView, "Departments (2)").findViewById(R.id.main_layout));
        View people = row(home.get(), R.id.siteListingRecyclerView, "People Team");
        row(home.get(), R.id.siteListingRecyclerView, "Engineering");
        tapShown(people.findViewById(R.id.parentLayout));
        ActivityController<? extends Activity> site = followTo(home, SiteRequestFragment.class);
        View request = site.get().findViewById(R.id.btnRequest);
        assertTrue(shownSoon(request));
        tapShown(request);
        settle();
        site.get().finish();

        ActivityController<? extends Activity> again = sitesTab();
        tapShown(row(again.get(), R.id.categoriesRecyclerView, "Departments (2)").findViewById(R.id.main_layout));
        View listed = row(again.get(), R.id.siteListingRecyclerView, "People Team");
        tapShown(listed.findViewById(R.id.parentLayout));
        ActivityController<? extends Activity> reopened = followTo(again, SiteRequestFragment.class);
        assertTrue(shownSoon(reopened.get().findViewById(R.id.membershipRequested)));
        assertFalse(reopened.get().findViewById(R.id.btnRequest).isShown());
    }

    /** On a tablet, a listed site's row shows its membership button, which opens the membership balloon. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp-w900dp-h1200dp")
    public void tabletSiteRowOpensItsMembershipBalloon() throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        tapShown(row(home.get(), R.id.categoriesRecyclerView, "Departments (2)").findViewById(R.id.main_layout));
        tapShown(row(home.get(), R.id.siteListingRecyclerView, "Engineering").findViewById(R.id.btnFollow));
        idle();
        android.widget.PopupWindow balloon = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the membership balloon shows", balloon != null && balloon.isShowing());
        assertEquals("Engineering", ((TextView) balloon.getContentView().findViewById(R.id.siteName)).getText().toString());
        assertTrue(((TextView) balloon.getContentView().findViewById(R.id.followButton)).getText().length() > 0);
    }

    /** A site's dashboard, opened from the featured sites of the Sites tab. */
    private ActivityController<? extends Activity> dashboard(String site) throws Exception {
        ActivityController<? extends Activity> home = sitesTab();
        View featured = row(home.get(), R.id.featuredRecyclerView, site);
        View tile = featured.findViewById(R.id.imageTitleMain_featured);
        tapShown(tile.hasOnClickListeners() ? tile : featured.findViewById(R.id.main_layout));
        return followTo(home, SiteDashboardBaseFragment.class);
    }

    /** Taps the dashboard tab with the given title; returns the texts shown once the given text is among them. */
    static List<String> tab(Activity site, String title, String text) throws Exception {
        boolean tapped = false;
        for (int wait = 0; wait < 60 && !tapped; wait++, idle())
            for (View t : views(site.getWindow().getDecorView(), R.id.tabs)) { // the tabs holding the title (a tab page has its own)
                com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) t;
                androidx.viewpager.widget.ViewPager pager = ((View) tabs.getParent()).findViewById(R.id.viewpager);
                for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.scrollTo(Math.max(0, tabs.getTabAt(i).view.getLeft() - tabs.getWidth() / 2), 0); // the user swipes the strip to the tab
                    StartApp.tap(tabs.getTabAt(i).view);
                    for (int f = 0; f < 10; f++) { idle(); pager.computeScroll(); } // the pager's smooth scroll runs on frames, which the test does not draw
                    tapped = true;
                }
            }
        List<String> texts = StartApp.textsOnceShown(site, text);
        for (int i = 0; i < 40 && !texts.toString().contains(text); i++) texts = StartApp.textsOnceShown(site, text);
        return texts;
    }

    /**
     * The site dashboard's tabs show that site's seeded items: about, pages by category, events and albums;
     * the About tab's followers open their list.
     */
    @Test
    public void dashboardTabsShowTheSitesItems() throws Exception {
        Activity site = dashboard("All Company").get();
        List<String> texts = tab(site, "About", "Members (4)");
        assertTrue(texts.toString(), texts.contains("Members (4)"));
        assertTrue(texts.toString(), texts.contains("Followers (1)"));
        texts = tab(site, "Pages", "News");
        assertTrue(texts.toString(), texts.toString().contains("News"));
        texts = tab(site, "Events", "Quarterly all-hands");
        assertTrue(texts.toString(), texts.contains("Quarterly all-hands"));
        texts = tab(site, "Albums", "Summer picnic");
        assertTrue(texts.toString(), texts.contains("Summer picnic"));

        tab(site, "About", "Followers (1)");
        tapShown(aboutView(site, R.id.listFollowerFrameLayout)); // the followers' list
        settle();
        View followers = ((FragmentActivity) site).getSupportFragmentManager().findFragmentById(R.id.container_layout).requireView();
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 60 && !names.contains("Alex Morgan"); i++, idle()) {
            names.clear();
            collect(followers.findViewById(R.id.recycler_view), names);
        }
        assertTrue(names.toString(), names.contains("Alex Morgan"));
        assertFalse(followers.findViewById(R.id.rLayoutNodataAvailable).isShown());
    }

    /** The members' list that the system re-creates (as on a rotation) lists the same people, with the owner and managers tagged. */
    @Test
    public void membersListKeepsItsSiteWhenRecreated() throws Exception {
        ActivityController<? extends Activity> site = dashboard("All Company");
        tab(site.get(), "About", "Members (4)");
        tapShown(aboutView(site.get(), R.id.listMemberFrameLayout));
        settle();
        List<List<String>> before = memberRows(site.get());
        assertTrue(before.toString(), before.toString().contains("Owner, Tomas Berg"));
        site.recreate(); // the system re-creates the screen, as on a rotation
        assertEquals(before, memberRows(site.get()));
    }

    /** The texts of each row of the shown member or follower list, in order, once it has loaded the site's four members. */
    private static List<List<String>> memberRows(Activity site) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = null;
        for (int i = 0; i < 60 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++, idle())
            for (Fragment f : ((FragmentActivity) site).getSupportFragmentManager().getFragments())
                if (f instanceof com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment && f.getView() != null)
                    list = f.getView().findViewById(R.id.recycler_view);
        List<List<String>> rows = new java.util.ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p); // the user scrolls down to the row
            idle();
            List<String> texts = new java.util.ArrayList<>();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            if (row != null) collect(row.itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    /** The Pages tab's category opens that category's pages; a page row opens the page. */
    @Test
    public void pageCategoryRowOpensThePage() throws Exception {
        Activity site = dashboard("All Company").get();
        tab(site, "Pages", "News");
        tapText(site, "News");
        tapText(site, "Welcome to the new intranet");
        Intent page = started();
        assertEquals(DetailActivity_All.class.getName(), page.getComponent().getClassName());
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c1", page.getStringExtra("contentId"));
    }

    /** A row of the Events tab opens the event, a row of the Albums tab the album. */
    @Test
    public void eventAndAlbumRowsOpenTheirDetail() throws Exception {
        Activity site = dashboard("All Company").get();
        tab(site, "Events", "Quarterly all-hands");
        tab(site, "Later", "Quarterly all-hands");
        tapText(site, "Quarterly all-hands");
        Intent event = started();
        assertEquals("EventDetail", event.getStringExtra("contentType"));
        assertEquals("c3", event.getStringExtra("contentId"));
        tab(site, "Albums", "Summer picnic");
        tapText(site, "Summer picnic");
        Intent album = started();
        assertEquals(DetailActivity_All.class.getName(), album.getComponent().getClassName());
        assertEquals("AlbumDetail", album.getStringExtra("contentType"));
        assertEquals("c4", album.getStringExtra("contentId"));
    }

    /** The Files tab lists the site's folders and files; a folder opens its content, a file there its detail. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // a screen tall enough for the tab's rows
    public void siteFolderOpensItsFilesAndAFileItsDetail() throws Exception {
        Activity site = dashboard("All Company").get();
        List<String> texts = tab(site, "Files", "Brand kit");
        assertTrue(texts.toString(), texts.contains("Office floor plan.png"));
        assertFalse(texts.toString(), texts.contains("Brand colours.txt"));
        tapText(site, "Brand kit");
        Intent open = started();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("fd1", open.getStringExtra("id"));
        Activity folder = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
        tapText(folder, "Brand colours.txt");
        Intent file = started();
        assertEquals(DetailActivity_All.class.getName(), file.getComponent().getClassName());
        assertEquals("FileDetail", file.getStringExtra("contentType"));
        assertEquals("fl2", file.getStringExtra("fileid"));
    }

    /** The About page's view with the given id (not a dashboard card's). */
    private static View aboutView(Activity site, int id) {
        View shown = null;
        for (View v : views(site.getWindow().getDecorView(), id)) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) shown = v;
        }
        return shown;
    }

    /** Taps the About tab's membership button and, in the sheet it opens, the view with the given id. */
    private static void aboutAction(Activity site, String button, int action) throws Exception {
        TextView membership = (TextView) aboutView(site, R.id.btnFollow);
        for (int i = 0; i < 60 && !button.contentEquals(membership.getText()); i++) idle();
        assertEquals(button, membership.getText().toString());
        tapShown(membership);
        idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the membership sheet shows", sheet != null && sheet.isShowing());
        tapShown(sheet.findViewById(action));
        settle();
    }

    /**
     * From the About tab the user (un)favourites a site, leaves it (no longer a member or follower),
     * follows it and becomes a member again; each change reaches the stub and shows on the next load (the star, the
     * members and followers).
     */
    @Test
    public void aboutTabLeavesFollowsAndJoinsASite() throws Exception {
        Activity site = dashboard("Engineering").get();
        tab(site, "About", "Members (2)");
        Object star = aboutView(site, R.id.imagefavouriteIcon).getTag(); // "enabled" while a favourite
        tapShown(aboutView(site, R.id.rlayoutimagefavouriteIcon)); // the star (un)favourites the site
        settle();
        aboutAction(site, "Member", R.id.followButton); // the sheet's Leave site
        site = dashboard("Engineering").get();
        List<String> texts = tab(site, "About", "Members (1)");
        assertEquals("enabled".equals(star) ? "disabled" : "enabled", aboutView(site, R.id.imagefavouriteIcon).getTag());
        assertTrue(texts.toString(), texts.contains("Members (1)") && !texts.contains("Followers (1)"));
        aboutAction(site, "Follow", R.id.followButton); // the sheet's Follow site
        assertTrue("the public site stays open after Follow", !site.isFinishing()
                && ((FragmentActivity) site).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof SiteDashboardBaseFragment);
        site = dashboard("Engineering").get();
        texts = tab(site, "About", "Followers (1)");
        assertTrue(texts.toString(), texts.contains("Followers (1)"));
        aboutAction(site, "Following", R.id.requestMembershipButtonLayout); // Become member, as the user is an app manager
        site = dashboard("Engineering").get();
        texts = tab(site, "About", "Members (2)");
        assertTrue(texts.toString(), texts.contains("Members (2)"));
    }

    /** The manager's screen for a membership request, opened with the intent a push or notification starts. */
    private Activity request(String requestId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteApprovReject")
                .putExtra("siteId", "s4").putExtra("privatesiterequestid", requestId).putExtra("userid", "u2");
        return Robolectric.buildActivity(SiteDetailBase_Activity.class, intent).setup().get();
    }

    /**
     * The site manager approves the seeded pending request; the person joins the site's members, and the
     * answered request, opened again, offers no second decision (the screen checks its status).
     */
    @Test
    public void managerApprovesPendingMembershipRequest() throws Exception {
        Activity screen = request("rq1");
        assertTrue(shownSoon(screen.findViewById(R.id.approveButton)));
        tapShown(screen.findViewById(R.id.approveButton));
        settle();
        assertDecidedToday(screen);
        screen.finish();

        Activity again = request("rq1");
        assertTrue(shownSoon(again.findViewById(R.id.layRequestSection)));
        assertFalse(again.findViewById(R.id.layApproveReject).isShown());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                .putExtra("siteId", "s4").putExtra("title", "Design Guild").putExtra("landTo", "0");
        Activity site = followTo(Robolectric.buildActivity(SiteDetailBase_Activity.class, open).setup(), SiteDashboardBaseFragment.class).get();
        List<String> texts = tab(site, "About", "Members (3)");
        assertTrue(texts.toString(), texts.contains("Members (3)"));
    }

    /** The approve/reject line names the decision's date (today's) and the signed-in user. */
    public static void assertDecidedToday(Activity screen) {
        String line = ((TextView) screen.findViewById(R.id.tvApproveBy)).getText().toString();
        assertTrue(line, line.matches("On [A-Z][a-z]{2} \\d{2}, \\d{4} by Alex Morgan"));
    }

    /** The drawer's Events row shows the events calendar from the stub; a row of its Later tab opens the event. */
    @Test
    public void drawerEventsCalendarOpensAnEvent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Welcome to the new intranet");
        ((androidx.drawerlayout.widget.DrawerLayout) home.get().findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what home started on its own before the user's taps
        }
        tapText(home.get(), "Events");
        home = StartApp.follow(home);
        tab(home.get(), "Later", "Quarterly all-hands");
        tapText(home.get(), "Quarterly all-hands");
        Intent event = started();
        assertEquals(DetailActivity_All.class.getName(), event.getComponent().getClassName());
        assertEquals("EventDetail", event.getStringExtra("contentType"));
        assertEquals("c3", event.getStringExtra("contentId"));
    }
}
