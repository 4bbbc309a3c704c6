package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.firebase.SimpplrFcmService;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppUpdatesEventBus;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment;
import com.oblalin.aurora.sfcore.mustread.view.MustReadFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.sfcore.settings.SettingsActivity;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.Admin;
import stubserver.StubServer;

/** sfcore's session, navigation and background jobs, from the signed-in app's home screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private StubServer server;
    private Admin admin;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        admin = new Admin(server);
        SignedIn.as("sfcore", server);
        processLifecycle();
    }

    /**
     * On a device the system creates the manifest's startup provider, which starts the process lifecycle (the app's
     * foreground and background); Robolectric creates none, and its one process lifecycle keeps the counts of the last
     * test's screens. Starts it afresh for this test's application.
     */
    public static void processLifecycle() throws Exception {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) field(counter).setInt(owner, 0);
        for (String sent : new String[]{"mPauseSent", "mStopSent"}) field(sent).setBoolean(owner, true);
        Method attach = ProcessLifecycleOwner.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(owner, RuntimeEnvironment.getApplication());
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = ProcessLifecycleOwner.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Each bottom tab and drawer row opens its section; the footer rows and the profile header open theirs. */
    @Test
    public void tabsAndDrawerRowsOpenTheirSections() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        int[] tabs = {R.id.menu_feed, R.id.menu_sites, R.id.menu_people, R.id.menu_notification, R.id.menu_home};
        Class<?>[] tabSections = {FeedFragment.class, SiteGridFragment.class, PeopleTabFragment.class, NotificationFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            StartApp.tap(home.get().findViewById(tabs[i]));
            home = StartApp.follow(home);
            idle(1);
            assertTrue("tab " + i + " shows " + shown(home.get()), tabSections[i].isInstance(shown(home.get())));
        }
        String[] rows = {"Favorites", "Events", "Must reads", "Social campaigns", "Apps"};
        Class<?>[] rowSections = {FavouriteBaseFragment.class, Events_Activity.class, MustReadFragment.class, SocialCampaignFragment.class, LaunchpadFragment.class};
        for (int i = 0; i < rows.length; i++) {
            click(drawerRow(home.get(), rows[i]));
            home = StartApp.follow(home);
            idle(1);
            assertTrue(rows[i] + " shows " + shown(home.get()), rowSections[i].isInstance(shown(home.get())));
        }
        Activity screen = home.get();
        click(drawerRow(screen, "Settings"));
        assertOpens(SettingsActivity.class, home);
        click(drawerRow(screen, "Help & feedback"));
        assertOpens(HelpFeedbackActivity.class, home);
        click(drawerRow(screen, "Privacy policy"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.intranet-vendor.example/policy", browser.getDataString());
        openDrawer(screen);
        scrollDrawer(screen, 0); // the profile header: the user scrolls the drawer back up
        click(screen.findViewById(R.id.viewProfileTxt));
        Activity profile = assertOpens(DetailActivity_All.class, home);
        assertEquals("SelfProfile", profile.getIntent().getStringExtra("contentType"));
    }

    /** The drawer's events that the server then fails to give again (a 500) leave the list for the error, on a pull. */
    @Test
    public void eventsThatFailToReloadShowTheError() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        click(drawerRow(home.get(), "Events"));
        home = StartApp.follow(home);
        idle(1);
        View events = shown(home.get()).getView();
        SearchTest.openTab(events.findViewById(R.id.tabs), "Later");
        StartApp.textsOnceShown(home.get(), "Quarterly all-hands");
        View page = find(events, "Quarterly all-hands");
        while (page.findViewById(R.id.activity_main_swipe_refresh_layout) == null) page = (View) page.getParent();
        admin.answer("/apex/DataServerRW", 500, "{\"status\":\"error\"}");
        try {
            NotificationsTest.pull(page.findViewById(R.id.activity_main_swipe_refresh_layout));
            idle(1);
        } finally {
            admin.answer("/apex/DataServerRW", 500, null);
        }
        assertNull(find(page, "Quarterly all-hands"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rLayoutNodataAvailable).getVisibility());
    }

    /** A drawer row whose feature is off in the org's config (events) is absent, the others stay. */
    @Test
    public void drawerRowOfASwitchedOffFeatureIsAbsent() throws Exception {
        admin.setOrgSetting("isEventOn", false);
        try {
            ActivityController<? extends Activity> home = startHome();
            idle(2);
            assertNotNull(drawerRow(home.get(), "Must reads"));
            assertTrue(find(home.get().findViewById(R.id.drawer_layout), "Events") == null);
        } finally {
            admin.setOrgSetting("isEventOn", null);
        }
    }


    /** Drawer footer Log out, confirmed, unregisters the device and revokes the tokens, wipes prefs and Room and restarts at onboarding. */
    @Test
    public void logOutWipesTheSessionAndReturnsToOnboarding() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        Robolectric.buildService(SimpplrdFirebaseMsgService.class).create().get().onNewToken("fcm-device-1");
        idle(1);
        assertTrue(admin.deviceTokens("u1") > 0);
        String accessToken = SharedPreferencesManager.getAccessToken();
        assertTrue(peopleInRoom() > 0);

        click(drawerRow(home.get(), "Log out"));
        StartApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(2);

        assertEquals(0, admin.deviceTokens("u1"));
        assertEquals(401, status(server.baseUrl() + "/apex/DataServerRO?target=MobileUtilityDataServer&action=getBasicOrgInfo", accessToken));
        assertEquals("", SharedPreferencesManager.getInstance().getCode());
        assertEquals(0, peopleInRoom());
        ActivityController<? extends Activity> next = StartApp.follow(home);
        assertTrue(next.get() instanceof SplashActivity);
        idle(1);
        assertTrue(StartApp.follow(next).get() instanceof OnboradingActivity);
    }

    /** An alert push opens the alert screen with the seeded alert; home's alert bar opens the sheet, dismiss reaches the stub and the next poll leaves it gone. */
    @Test
    public void seededAlertShowsAndStaysGoneOnceDismissed() throws Exception {
        String alert = "Office network maintenance on Saturday 08:00-10:00.";
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", "alert");
        data.put("notificationtext", "New alert");
        data.put("notificationId", "al1");
        Robolectric.buildService(SimpplrFcmService.class).create().get().onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(AlertNotificationActivity.class.getName(), tapped.getComponent().getClassName());
        Activity alertScreen = Robolectric.buildActivity(AlertNotificationActivity.class, tapped).setup().get();
        assertTrue(dialogTextsOnceShown(alert).contains(alert));
        ShadowDialog.getLatestDialog().dismiss();
        alertScreen.finish();

        ActivityController<? extends Activity> home = startHome();
        TextView bar = home.get().findViewById(R.id.snackbarTextView);
        for (int i = 0; i < 20 && bar.getVisibility() != View.VISIBLE; i++) idle(1);
        click(bar);
        assertTrue(dialogTextsOnceShown(alert).contains(alert));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_item_dismiss_button));
        idle(1);
        assertEquals("[\"al1\"]", admin.dismissedAlerts("u1"));
        idle(12); // the next poll
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(0, SharedPreferencesManager.getInstance().getAlertCount());
    }

    /** Each update notice the update manager gives at the app's start shows its dialog on home; forced with logout signs out. */
    @Test
    public void appUpdateNoticesShowTheirDialogs() throws Exception {
        newUpdateBuses();
        startHome();
        appUpdateNotices(admin);
        assertEquals("", SharedPreferencesManager.getInstance().getCode());
    }

    /**
     * As in a new process, both flavours' update buses start empty: Robolectric destroys no screen of an earlier test,
     * and such a home, still subscribed, would take this test's update dialog (its "update" starting in that test's
     * application).
     */
    public static void newUpdateBuses() throws Exception {
        for (Class<?> bus : new Class<?>[]{AppUpdatesEventBus.class, com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppUpdatesEventBus.class}) {
            Field instance = bus.getDeclaredField("appUpdatesEventBus");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * For each update type set on the server, the app is started again while home is on screen, so the splash's update
     * check answers on a shown home (as on a device, where the answer comes after home shows): soft, disclaimer and
     * forced show their dialogs, forced with logout signs out to onboarding.
     */
    public static void appUpdateNotices(Admin admin) throws Exception {
        String[] titles = {"A new version of Aurora is available", "Update recommended", "Update required"};
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (int type = 1; type <= 4; type++) {
                admin.setAppUpdate(type, "4.21.00", "42110");
                Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
                if (type == 4) break;
                assertTrue(type + " " + dialogTexts(), dialogTextsOnceShown(titles[type - 1]).contains(titles[type - 1]));
                if (type == 1) {
                    while (shadowOf(app).getNextStartedActivity() != null) { }
                    click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
                    Intent store = shadowOf(app).getNextStartedActivity();
                    assertNotNull("nothing started by update", store);
                    assertEquals(Intent.ACTION_VIEW, store.getAction());
                    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
                }
                ShadowDialog.getLatestDialog().dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent restart = null;
            for (int i = 0; i < 10 && restart == null; i++) {
                idle(1);
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if ("logout".equals(next.getStringExtra("logout"))) restart = next;
                }
            }
            assertNotNull("no restart after the forced logout", restart);
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(SplashActivity.class, restart).setup();
            idle(1);
            assertTrue(StartApp.follow(splash).get() instanceof OnboradingActivity);
        } finally {
            admin.setAppUpdate(0, "4.20.00", "42010");
        }
    }

    /** Maintenance, then segmentation, switched on in the stub: the poll opens the maintenance screen in that state; once off, its retry goes home. */
    @Test
    public void maintenanceAndSegmentationOpenTheMaintenanceScreenUntilOff() throws Exception {
        ActivityController<? extends Activity> screen = startHome();
        try {
            admin.setOrgSetting("isMaintenanceModeOn", true);
            idle(11);
            screen = StartApp.follow(screen);
            assertTrue(screen.get() instanceof MaintenanceModeActivity);
            assertTrue(StartApp.textsOnceShown(screen.get(), "Aurora is under maintenance. Please try again later.").contains("Aurora is under maintenance. Please try again later."));
            admin.setOrgSetting("isMaintenanceModeOn", null);
            idle(31); // the screen asks again after 30 s
            screen = StartApp.follow(screen);
            assertTrue("after maintenance: " + screen.get(), screen.get() instanceof Home_BaseActivity);
            assertTrue(screen.get().getIntent().getBooleanExtra("startDashboard", false));

            admin.setOrgSetting("segmentationInProgress", true);
            idle(56);
            screen = StartApp.follow(screen);
            assertTrue(screen.get() instanceof MaintenanceModeActivity);
            String inProgress = "Your segment in Aurora is being set up. Please check back later."; // the seed's user is an app manager
            assertTrue(StartApp.textsOnceShown(screen.get(), inProgress).contains(inProgress));
            admin.setOrgSetting("segmentationInProgress", null);
            idle(31);
            assertTrue(StartApp.follow(screen).get() instanceof Home_BaseActivity);
        } finally {
            admin.setOrgSetting("isMaintenanceModeOn", null);
            admin.setOrgSetting("segmentationInProgress", null);
        }
    }

    /** With the app lock on, coming back after more than 15 seconds away (here 70) shows the passcode cover. */
    @Test
    public void appLockAsksAgainAfterAMinuteAway() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        SharedPreferencesManager.getInstance().setPassCodeFlag(true);
        SharedPreferencesManager.getInstance().setCode("2580");
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);

        home.pause().stop();
        idle(2);
        SharedPreferencesManager.getInstance().setbackgroundtime(System.currentTimeMillis() - 70_000);
        home.restart().resume();
        idle(2);

        Fragment cover = ((FragmentActivity) home.get()).getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue("the passcode cover is not shown", cover instanceof PassCodeFragment);
    }

    /** Changes made on the server after start (a new person, a switched-off feature, a new notification) reach Room and the screen on the next poll. */
    @Test
    public void pollingBringsServerChangesWhileOpen() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        idle(11); // the first poll
        try {
            admin.addPerson("u2", "u9", "Noor", "Haddad");
            admin.setOrgSetting("launchpadEnabled", false);
            admin.notify("u1", "u2", "Priya Shah mentioned you");
            int unseen = SharedPreferencesManager.getNotificationCount() + 1;
            idle(56); // the next poll
            assertTrue(find(home.get().findViewById(R.id.drawer_layout), "Apps") == null);
            assertEquals(unseen, SharedPreferencesManager.getNotificationCount());
            BadgeDrawable badge = ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigationView)).getBadge(R.id.menu_notification);
            assertEquals(unseen, badge.getNumber());
            assertEquals("noor.haddad@example.com", personInRoom("u9").getEmail());
        } finally {
            admin.setOrgSetting("launchpadEnabled", null);
        }
    }

    /** Intranet links handed to the running home open their targets through the stub's deep-link parser; a link tapped inside that content opens its target too. */
    @Test
    public void intranetLinksOpenTheirTargets() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        String[][] links = {
                {"https://links.intranet.example/site/s2", SiteDetailBase_Activity.class.getName(), "siteId", "s2"},
                {"https://links.intranet.example/feed/f1", FeedBaseActivity.class.getName(), "feedId", "f1"},
                {"https://links.intranet.example/content/c1", DetailActivity_All.class.getName(), "contentId", "c1"}};
        Intent opened = null;
        for (String[] link : links) {
            home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])));
            opened = nextStarted();
            assertEquals(link[0], link[1], opened.getComponent().getClassName());
            assertEquals(link[3], opened.getStringExtra(link[2]));
        }
        assertEquals("PageDetail", opened.getStringExtra("contentType"));

        // inside the page, its script hands the tapped link, converted as the parser does, to the page's bridge
        Activity page = Robolectric.buildActivity(DetailActivity_All.class, opened).setup().get();
        idle(2);
        WebView content = page.findViewById(R.id.webView);
        Object bridge = shadowOf(content).getJavascriptInterface("Android");
        bridge.getClass().getMethod("internalLinkClickedCallBack", String.class).invoke(bridge, parsed(server, "https://links.intranet.example/people/u2"));
        Intent profile = nextStarted();
        assertEquals(DetailActivity_All.class.getName(), profile.getComponent().getClassName());
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("u2", profile.getStringExtra("peopleId"));
    }

    // ------------------------------------------------------------------ helpers


    /** The next screen the app starts, waiting (bounded) for the stub's answer that leads to it. */
    public static Intent nextStarted() throws Exception {
        for (int i = 0; i < 30; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            idle(1);
        }
        throw new AssertionError("nothing started");
    }

    /** The stub's deep-link parser's reading of a link (its LinkJson). */
    public static String parsed(StubServer server, String link) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/deeplinking/mobile-deeplink.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"url\":\"" + link + "\"}").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("result").toString();
    }

    /** The app goes to the background and comes back (the process lifecycle's stop and start). */
    public static void backgroundAndBack(ActivityController<? extends Activity> screen) throws Exception {
        screen.pause().stop();
        idle(2);
        screen.restart().resume();
        idle(2);
    }

    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> dialogTextsOnceShown(String text) throws Exception {
        List<String> texts = dialogTexts();
        for (int i = 0; i < 30 && !texts.contains(text); i++) {
            idle(1);
            texts = dialogTexts();
        }
        return texts;
    }

    private static People personInRoom(String peopleId) throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            return background.submit(() -> DatabaseManager_room.getInstance().getpeopleOfflineById(peopleId)).get();
        } finally {
            background.shutdown();
        }
    }

    public static int status(String url, String bearer) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + bearer);
        return c.getResponseCode();
    }

    /** The people Room holds; Room refuses the main thread. */
    private static int peopleInRoom() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            return background.submit(() -> DatabaseManager_room.getInstance().getPeopleCount()).get();
        } finally {
            background.shutdown();
        }
    }

    /** Starts the app from its launcher, as the user does, and follows it to home. */
    private static ActivityController<? extends Activity> startHome() throws Exception {
        return startHome(Home_BaseActivity.class, "Apps");
    }

    /** Starts the app from its launcher and follows it to the given home screen, until it shows the given text. */
    public static ActivityController<? extends Activity> startHome(Class<? extends Activity> home, String text) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
        for (int hop = 0; hop < 4 && !home.isInstance(screen.get()); hop++) {
            idle(1);
            ActivityController<? extends Activity> covered = screen;
            screen = StartApp.follow(screen);
            if (screen != covered && !covered.get().isDestroyed()) covered.pause().stop(); // the system stops the screen the new one covers
        }
        assertTrue("home: " + screen.get(), home.isInstance(screen.get()));
        StartApp.textsOnceShown(screen.get(), text);
        return screen;
    }

    public static Activity assertOpens(Class<? extends Activity> type, ActivityController<? extends Activity> from) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity opened = StartApp.follow(from).get();
        idle(1);
        assertTrue(type.isInstance(opened));
        assertFalse(opened.isFinishing());
        return opened;
    }

    /** Lets the main looper's clock run for the given seconds, with the stub server's answers arriving. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    /** The section shown in home's container: its visible fragment. */
    public static Fragment shown(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.container_layout) return f;
        }
        return null;
    }

    /**
     * Opens the left drawer as the user does, with the toolbar's navigation button. The drawer slides in as the screen
     * draws its frames, which Robolectric does not draw: the frames' scroll step is run here.
     */
    public static void openDrawer(Activity screen) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) return;
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) { // its one button of its own, beside the title and search box
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                StartApp.tap(toolbar.getChildAt(i));
                break;
            }
        }
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            // Under Robolectric the button's click does not reach the window (its toolbar keeps the listener of the
            // first of the two action bars home sets up); the toolbar's home item is handed on as the action bar does.
            screen.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new ActionMenuItem(screen, 0, android.R.id.home, 0, 0, ""));
            for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
                drawer.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        }
        assertTrue("the drawer did not open", drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer's text view showing the given text (rows, footer, profile header), with the drawer opened. */
    public static TextView drawerRow(Activity screen, String text) {
        openDrawer(screen);
        TextView found = find(screen.findViewById(R.id.drawer_layout), text);
        View list = screen.findViewById(R.id.list_view_drawer);
        if (found == null && list instanceof RecyclerView) { // the footer rows: the user scrolls the drawer down
            scrollDrawer(screen, ((RecyclerView) list).getAdapter().getItemCount() - 1);
            found = find(screen.findViewById(R.id.drawer_layout), text);
        }
        assertNotNull("no drawer row " + text + " among " + texts(screen), found);
        return found;
    }

    /** Scrolls sfcore's drawer list to the given row and lays it out, as the user's scroll does. */
    public static void scrollDrawer(Activity screen, int position) {
        View list = screen.findViewById(R.id.list_view_drawer);
        ((RecyclerView) list).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Taps the view's click container (the view or the nearest parent that takes clicks). */
    public static void click(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        StartApp.tap(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
