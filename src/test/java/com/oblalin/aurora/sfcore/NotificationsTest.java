/*
 * Exercises notifications, push messages, favourites, must-read and launchpad of the signed-in
 * app, under Robolectric against a stub server. signIn runs before each test and fills the server
 * and application fields the helpers use. home() builds the home activity and waits for its list;
 * find and tap locate a visible view by its text and tap it or a tapping ancestor. Because
 * Robolectric only records started activities, nextStarted polls for the next recorded intent, and
 * tests that need that screen build it themselves. stub and its callers query the stub directly to
 * check what the app changed, while push feeds messages to the FCM service and inspects the
 * notification it posts.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.firebase.SimpplrFcmService;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment;
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** sfcore's notifications, push, favourites, must-read and launchpad, from where the signed-in app offers them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class NotificationsTest {

    /**
     * Set in signIn before each test; stub() builds its URLs from this server.
     */
    private StubServer server;
    /**
     * The shadow of this application records started activities for nextStarted, and its
     * notification service is read by push and pushWhileSignedOutPostsNothing.
     */
    private Application application;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
        SignedIn.as("sfcore", server);
    }

    /**
     * Returns only once home shows the seeded list text, so callers can tap tabs or the drawer
     * straight away. The wildcard type matches what openDrawerRow and StartApp.follow accept.
     */
    private ActivityController<? extends Activity> home() throws Exception {
        Intent intent = new Intent(application, Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Mobile release 4.20");
        return home;
    }

    /** Taps, as a user does, the view that shows the text, or its nearest parent that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        View clickable = null;
        // Walks up from the matched view through its View parents. The first one with an
        // OnClickListener is tapped and ends the method. A parent that is not a View, at the view
        // root, ends the walk.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) { StartApp.tap(v); return; }
            // The null check keeps the nearest clickable ancestor, not the outermost. It is tapped
            // only when no view on the path has a click listener.
            if (clickable == null && v.isClickable()) clickable = v;
        }
        assertNotNull("nothing takes a tap on " + text, clickable);
        StartApp.tap(clickable);
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. getGlobalVisibleRect is
     * false for a view with no on-screen area, such as a pager's neighbouring page, so such views
     * are skipped. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()
                && view.getGlobalVisibleRect(new android.graphics.Rect())) return view; // on screen, not on a page beside it
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a drawer row of home, which restarts the singleTop home with it. */
    private static void openDrawerRow(ActivityController<? extends Activity> home, String row) throws Exception {
        ((androidx.drawerlayout.widget.DrawerLayout) home.get().findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        // The drawer opens without animation (the false argument), and settling lays out its rows
        // so find's visible-rectangle check can pass on them.
        StartApp.settle();
        tap(home.get().findViewById(R.id.list_view_drawer), row);
        StartApp.follow(home);
    }

    /**
     * Polls up to 60 times, each with 100 ms of looper time and 30 ms of real sleep: about 6 s
     * looper and 1.8 s wall in all. getNextStartedActivity removes the intent it returns, so
     * successive calls see successive starts. Returns null on timeout, which callers meet as
     * assertNotNull failing or as a NullPointerException on the intent.
     */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return null;
    }

    /** A call to the stub as the signed-in user, e.g. the notification list. */
    private JsonObject stub(String pathAndQuery) throws Exception {
        // POSTs to the stub's base URL with the app's stored access token as a Bearer token, so
        // the stub answers for the same user the app signed in as. No body is written, and the
        // response must be one JSON object.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken());
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream())).getAsJsonObject();
    }

    /**
     * Looks the id up in result.listOfItems of the stub's notification search and returns its
     * isRead flag. An id not in the list fails with AssertionError instead of returning false.
     */
    private boolean stubNotificationRead(String id) throws Exception {
        for (var n : stub("/apex/DataServerRW?target=NotificationDataServer&action=search").getAsJsonObject("result").getAsJsonArray("listOfItems")) {
            if (id.equals(n.getAsJsonObject().get("id").getAsString())) return n.getAsJsonObject().get("isRead").getAsBoolean();
        }
        throw new AssertionError("no notification " + id);
    }

    @Test
    public void notificationsTabListsMarksSeenAndOpensTargets() throws Exception {
        ActivityController<? extends Activity> controller = home();
        Home_BaseActivity home = (Home_BaseActivity) controller.get();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        BadgeDrawable badge = tabs.getBadge(R.id.menu_notification);
        // The seed has exactly one unseen notification for this user, and the badge must count it
        // before the tab is opened.
        assertTrue("the badge shows the unseen notification", badge != null && badge.isVisible() && badge.getNumber() == 1);

        // The reply is added on the stub before the list loads; the thread opened later from the
        // reply notification must show this text.
        new stubserver.Admin(server).reply("u2", "f3", "Nice, thanks.");

        StartApp.tap(home.findViewById(R.id.menu_notification));
        StartApp.follow(controller);
        List<String> texts = StartApp.textsOnceShown(home, "Priya Shah liked your reply");
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("notifications in the container: " + shown, shown instanceof NotificationFragment);
        assertTrue(texts.toString(), texts.contains("Priya Shah liked your reply"));
        assertTrue(texts.toString(), texts.contains("Tomas Berg published Welcome to the new intranet"));
        assertTrue(texts.toString(), texts.contains("Mei Chen asked to join Engineering"));
        StartApp.settle();
        // After settling, the stored count must be 0 and the badge hidden, both without further
        // taps: opening the tab alone has to clear them.
        assertEquals("the stub marked them seen", 0, SharedPreferencesManager.getNotificationCount());
        assertFalse("the badge cleared", tabs.getBadge(R.id.menu_notification).isVisible());

        // Each tap below starts an activity that Robolectric only records, so home stays on screen
        // and the next notification can be tapped on the same decor view.
        tap(home.getWindow().getDecorView(), "Priya Shah liked your reply");
        Intent post = nextStarted();
        assertEquals(FeedBaseActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("f1", post.getStringExtra("feedId"));
        StartApp.settle();
        // Checked after settling, so the read-marking request the tap triggers has reached the
        // stub.
        assertTrue("the stub marked the notification read", stubNotificationRead("n1"));

        // a reply to the user's post opens the post's thread
        tap(home.getWindow().getDecorView(), "Priya Shah replied to your post");
        Intent thread = nextStarted();
        assertNotNull("the reply's notification opened nothing", thread);
        assertEquals("FeedItem", thread.getStringExtra("contentType"));
        // The recorded thread intent is built into its activity here, because nothing launched it;
        // the reply added on the stub must appear there.
        List<String> replies = StartApp.textsOnceShown(Robolectric.buildActivity(FeedBaseActivity.class, thread).setup().get(), "Nice, thanks.");
        assertTrue(replies.toString(), replies.contains("Nice, thanks."));

        tap(home.getWindow().getDecorView(), "Tomas Berg published Welcome to the new intranet");
        Intent page = nextStarted();
        assertEquals(DetailActivity_All.class.getName(), page.getComponent().getClassName());
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c1", page.getStringExtra("contentId"));

        tap(home.getWindow().getDecorView(), "Mei Chen asked to join Engineering");
        Intent request = nextStarted();
        assertEquals(SiteDetailBase_Activity.class.getName(), request.getComponent().getClassName());
        assertEquals("SiteApprovReject", request.getStringExtra("contentType"));
        assertEquals("s2", request.getStringExtra("siteId"));
        assertEquals("sr1", request.getStringExtra("privatesiterequestid"));

        tap(home.getWindow().getDecorView(), "Tomas Berg asked you to read Welcome to the new intranet");
        // The must-read item is tapped inside the container's fragment view so the match comes
        // from that list and not from the notification row's text beneath it.
        StartApp.textsOnceShown(home, "Welcome to the new intranet"); // the must-read list, over the notifications
        StartApp.assertHidesScreenBelow(home);
        tap(home.getSupportFragmentManager().findFragmentById(R.id.container_layout).getView(), "Welcome to the new intranet");
        assertEquals("c1", nextStarted().getStringExtra("contentId"));
        // The request opens; the manager approves it, and the line names the date and who decided.
        Activity decide = Robolectric.buildActivity(SiteDetailBase_Activity.class, request).setup().get();
        assertTrue(SitesTest.shownSoon(decide.findViewById(R.id.approveButton)));
        SitesTest.tapShown(decide.findViewById(R.id.approveButton));
        SitesTest.settle();
        SitesTest.assertDecidedToday(decide);
    }

    @Test
    public void noNotificationsShowTheNoDataText() throws Exception {
        // Signs in again as another seeded user, replacing the @Before sign-in, so the list loads
        // empty.
        SignedIn.as(server, "priya.shah@example.com"); // the seed has no notification for her
        ActivityController<? extends Activity> controller = home();
        StartApp.tap(controller.get().findViewById(R.id.menu_notification));
        StartApp.follow(controller);
        StartApp.textsOnceShown(controller.get(), "Nothing to show here");
        // find also requires the text to be visible on screen, which textsOnceShown alone does not
        // check here.
        View list = ((Home_BaseActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout).getView();
        assertNotNull("the empty list says so", find(list, "Nothing to show here"));
    }

    @Test
    public void aNotificationFromNoOneListsItsText() throws Exception {
        new stubserver.Admin(server).notify("u4", null, "The travel policy was updated"); // no user, an empty user list
        SignedIn.as(server, "mei.chen@example.com"); // the seed has no notification for her
        ActivityController<? extends Activity> controller = home();
        StartApp.tap(controller.get().findViewById(R.id.menu_notification));
        StartApp.follow(controller);
        List<String> texts = StartApp.textsOnceShown(controller.get(), "The travel policy was updated");
        assertTrue(texts.toString(), texts.contains("The travel policy was updated"));
    }

    @Test
    public void launchpadListsAppsAndLinksAndOpensTheBrowser() throws Exception {
        ActivityController<? extends Activity> controller = home();
        Home_BaseActivity home = (Home_BaseActivity) controller.get();
        openDrawerRow(controller, "Apps");
        List<String> texts = StartApp.textsOnceShown(home, "Payroll");
        assertTrue(texts.toString(), texts.containsAll(List.of("Expenses", "Help desk", "Payroll", "Links")));
        tap(home.getWindow().getDecorView(), "Expenses");
        LaunchpadFragment launchpad = (LaunchpadFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The fragment's WebView is held in a private field, so reflection reads it. If the field
        // is renamed, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field field = LaunchpadFragment.class.getDeclaredField("wbPlaceHolderForJavaScriptEvaluation");
        field.setAccessible(true);
        WebView script = (WebView) field.get(launchpad);
        // Tapping an app must have evaluated a script that contains that app's link.
        assertTrue(shadowOf(script).getLastEvaluatedJavascript(), shadowOf(script).getLastEvaluatedJavascript().contains("https://expenses.northwind.example"));
        // No JavaScript runs under Robolectric: the link script's answer for an outside link is handed back.
        shadowOf(script).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"LinkType\":\"External\",\"LinkUrl\":\"https://expenses.northwind.example\"}");
        // After the callback receives an External link type, the fragment must start an
        // ACTION_VIEW intent on that link, checked below.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://expenses.northwind.example", browser.getDataString());
        tap(home.getWindow().getDecorView(), "Links");
        texts = StartApp.textsOnceShown(home, "Holiday calendar");
        assertTrue(texts.toString(), texts.containsAll(List.of("Holiday calendar", "Cafeteria menu")));
    }

    @Test
    public void mustReadListsTheSeededItemAndOpensIt() throws Exception {
        ActivityController<? extends Activity> controller = home();
        Home_BaseActivity home = (Home_BaseActivity) controller.get();
        openDrawerRow(controller, "Must reads");
        List<String> texts = StartApp.textsOnceShown(home, "Welcome to the new intranet");
        assertTrue(texts.toString(), texts.contains("Welcome to the new intranet"));
        // The home list's text is gone, so the must-read screen replaced the home list in the
        // container.
        assertFalse(texts.toString(), texts.contains("Mobile release 4.20"));
        tap(home.getSupportFragmentManager().findFragmentById(R.id.container_layout).getView(), "Welcome to the new intranet");
        Intent page = nextStarted();
        assertEquals(DetailActivity_All.class.getName(), page.getComponent().getClassName());
        assertEquals("c1", page.getStringExtra("contentId"));
    }

    @Test
    public void favouritesTabsListTheSeededFavouritesAndUnfavourite() throws Exception {
        ActivityController<? extends Activity> controller = home();
        Home_BaseActivity home = (Home_BaseActivity) controller.get();
        openDrawerRow(controller, "Favorites");
        View screen = home.getWindow().getDecorView();
        assertShown(home, "Engineering");
        // Each pair is a tab label and a seeded item that tab must show. Only Content and Files
        // are also unfavourited inside the loop.
        String[][] tabs = {{"People", "Priya Shah"}, {"Content", "Welcome to the new intranet"},
                {"Feed", "The 4.20 build is ready for testing."}, {"Files", "Brand colours.txt"}, {"Videos", "Welcome tour.mp4"}};
        for (String[] tab : tabs) {
            tap(screen, tab[0]);
            assertShown(home, tab[1]);
            // item is {id, stub query to check}. A null item skips the unfavourite step for that
            // tab.
            String[] item = "Content".equals(tab[0]) ? new String[]{"c1", "/apex/DataServerRW?target=FavoriteDataServer&action=getFavorite&filter=content"} : "Files".equals(tab[0]) ? new String[]{"fl2", "/apex/DataServerRW?target=FileDataServer&action=search&filter=favorites"} : null;
            if (item == null) continue;
            // the row's star unfavourites it, once the pager has scrolled to its page
            androidx.viewpager.widget.ViewPager pages = home.getSupportFragmentManager().findFragmentById(R.id.container_layout).getView().findViewById(R.id.viewpager);
            // find needs a visible rectangle, so the loop ends once the tab's page has scrolled
            // fully into view, or after 60 idles.
            for (int i = 0; i < 60 && find(screen, tab[1]) == null; i++) { idle(); pages.computeScroll(); }
            // rLayoutFavorite is looked up in the list row that shows the item, so the star
            // belongs to that item.
            StartApp.tap(row(screen, tab[1]).findViewById(R.id.rLayoutFavorite));
            // Polls until the quoted id is gone from the stub's JSON text. Matching with the
            // quotes keeps "c1" from matching "c10".
            for (int i = 0; i < 60 && stub(item[1]).toString().contains("\"" + item[0] + "\""); i++) idle();
            assertFalse(tab[1] + " is no longer a favourite in the stub", stub(item[1]).toString().contains("\"" + item[0] + "\""));
        }

        // People is handled after the loop: the row must stay until a pull-to-refresh, then leave
        // the list.
        tap(screen, "People");
        androidx.viewpager.widget.ViewPager pager = home.getSupportFragmentManager().findFragmentById(R.id.container_layout).getView().findViewById(R.id.viewpager);
        for (int i = 0; i < 60 && find(screen, "Priya Shah") == null; i++) { idle(); pager.computeScroll(); } // the pager's smooth scroll runs on frames, which the test does not draw
        View person = row(screen, "Priya Shah");
        // The refresh layout is found before the tap, while the row is still attached to it.
        View list = pullLayout(person);
        StartApp.tap(person.findViewById(R.id.rLayoutFavorite));
        for (int i = 0; i < 60 && personIsFavourite(); i++) idle();
        assertFalse("the stub no longer has Priya Shah among the favourites", personIsFavourite());
        // The pull follows the stub check, so the refresh loads the list without Priya Shah's row.
        pull(list);
        for (int i = 0; i < 60 && find(screen, "Priya Shah") != null; i++) idle();
        assertNull("Priya Shah left the list", find(screen, "Priya Shah"));
    }

    /**
     * One polling step: 100 ms of main-looper time, then 30 ms of real sleep so background threads
     * can post back.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(30);
    }

    /**
     * Matches the quoted id in the people array, as the favourites loop does.
     */
    private boolean personIsFavourite() throws Exception {
        return stub("/apex/DataServerRW?target=FavoriteDataServer&action=getFavorite&filter=people").getAsJsonObject("result").getAsJsonArray("people").toString().contains("\"u2\"");
    }

    private static void assertShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = StartApp.textsOnceShown(screen, text);
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    /** The list row (a direct child of its RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View pullLayout(View inList) {
        View layout = inList;
        while (!(layout instanceof com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout)) layout = (View) layout.getParent();
        return layout;
    }

    /** Pulls the list down, as a finger does, until its refresh starts. */
    static void pull(View layout) {
        // All events share x = 100. Down at y = 10, ten moves at y = 60, 160, …, 960, then up at y
        // = 1000. Event times advance by the y value in ms, so the drag spans 1.1 s.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1000; y += 100) layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    /**
     * Snapshots the posted notifications, hands the message to a freshly created service, then
     * polls up to 60 steps until the count changes. It removes the earlier ones and asserts
     * exactly one new notification.
     */
    private Notification push(Map<String, String> data) throws InterruptedException {
        NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(nm).getAllNotifications();
        SimpplrFcmService service = Robolectric.buildService(SimpplrFcmService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
        for (int i = 0; i < 60 && shadowOf(nm).getAllNotifications().size() == before.size(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        List<Notification> posted = new java.util.ArrayList<>(shadowOf(nm).getAllNotifications());
        posted.removeAll(before);
        assertEquals("one notification posted for " + data, 1, posted.size());
        return posted.get(0);
    }

    /**
     * The id is built from the type ("alert" gives "p-alert"). kv is read as key and value pairs;
     * an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> payload(String type, String text, String... kv) {
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", type);
        data.put("notificationtext", text);
        data.put("notificationId", "p-" + type);
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        return data;
    }

    /**
     * Reads the intent saved in the notification's content PendingIntent through its shadow. It
     * must target the given screen and carry from_GCM set to true.
     */
    private static Intent tapTarget(Notification n, Class<?> screen) {
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), target.getComponent().getClassName());
        assertTrue(target.getBooleanExtra("from_GCM", false));
        return target;
    }

    @Test
    public void eachPushTypePostsANotificationOpeningItsTarget() throws Exception {
        Intent page = tapTarget(push(payload("content", "New page", "contentType", "Page", "contentId", "c1")), DetailActivity_All.class);
        assertEquals("PageDetail", page.getStringExtra("contentType"));
        assertEquals("c1", page.getStringExtra("contentId"));
        // Without a contentType, a content push must open c3 as EventDetail.
        Intent looked = tapTarget(push(payload("content", "Event updated", "contentId", "c3")), DetailActivity_All.class);
        assertEquals("EventDetail", looked.getStringExtra("contentType"));
        assertEquals("c3", looked.getStringExtra("contentId"));
        Intent post = tapTarget(push(payload("home_feed", "Mei Chen mentioned you", "feedId", "f2", "contentType", "FeedItem")), FeedBaseActivity.class);
        assertEquals("f2", post.getStringExtra("feedId"));
        // The post intent is built into its activity to check that the thread loads a seeded text.
        Activity thread = Robolectric.buildActivity(FeedBaseActivity.class, post).setup().get();
        assertShown(thread, "Reminder: benefits enrolment closes Friday.");
        Intent site = tapTarget(push(payload("site", "You were added to All Company", "siteId", "s1")), SiteDetailBase_Activity.class);
        assertEquals("SiteRequest", site.getStringExtra("contentType"));
        assertEquals("s1", site.getStringExtra("siteId"));
        // With isActionable true, a site push must open the approve/reject target carrying the
        // request id and the sender.
        Intent request = tapTarget(push(payload("site", "Mei Chen asked to join Engineering", "isActionable", "true", "siteId", "s2",
                "sentById", "u4", "privateSiteRequestId", "sr1")), SiteDetailBase_Activity.class);
        assertEquals("SiteApprovReject", request.getStringExtra("contentType"));
        assertEquals("sr1", request.getStringExtra("privatesiterequestid"));
        assertEquals("u4", request.getStringExtra("userid"));
        Intent profile = tapTarget(push(payload("endorse", "Priya Shah endorsed you", "sentById", "u2")), DetailActivity_All.class);
        assertEquals("SelfProfile", profile.getStringExtra("contentType"));
        tapTarget(push(payload("alert", "Office network maintenance")), AlertNotificationActivity.class);
        Intent album = tapTarget(push(payload("album_media", "New photo in Summer picnic", "contentId", "c4", "fileId", "m1")), AlbumViewerActivity.class);
        assertEquals("c4", album.getStringExtra("contentId"));
        assertEquals("m1", album.getStringExtra("mediaid"));
    }

    @Test
    public void newFcmTokenReachesTheStub() throws Exception {
        SimpplrFcmService service = Robolectric.buildService(SimpplrFcmService.class).create().get();
        service.onNewToken("fcm-token-sfcore-1");
        // Polls up to 60 steps until the stub lists the token, since the service may register it
        // off the main thread.
        for (int i = 0; i < 60 && !server.deviceTokens().contains("fcm-token-sfcore-1"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(server.deviceTokens().toString(), server.deviceTokens().contains("fcm-token-sfcore-1"));
    }

    @Test
    public void pushWhileSignedOutPostsNothing() throws Exception {
        // getUserLoggedIn is called with false before the push, and no notification may be posted
        // afterwards.
        SharedPreferencesManager.getUserLoggedIn(false);
        SimpplrFcmService service = Robolectric.buildService(SimpplrFcmService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("to").setData(payload("alert", "Office network maintenance")).build());
        StartApp.settle();
        NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void aPushOpeningHomeKeepsTheProfileItAdds() throws Exception {
        // Home is opened with the extras a push would add. The added profile's text must then show
        // on home.
        Intent intent = new Intent(application, Home_BaseActivity.class).putExtra("from_GCM", true)
                .putExtra("appRuningStatus", 1).putExtra("OthersProfile_Activity", true).putExtra("strPeopleId", "u2");
        Activity home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup().get();
        List<String> texts = StartApp.textsOnceShown(home, "Builds things.");
        assertTrue(texts.toString(), texts.contains("Builds things."));
    }
}
