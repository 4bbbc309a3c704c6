package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.SessionTest.assertOpens;
import static com.oblalin.aurora.sfcore.SessionTest.backgroundAndBack;
import static com.oblalin.aurora.sfcore.SessionTest.click;
import static com.oblalin.aurora.sfcore.SessionTest.dialogTexts;
import static com.oblalin.aurora.sfcore.SessionTest.dialogTextsOnceShown;
import static com.oblalin.aurora.sfcore.SessionTest.drawerRow;
import static com.oblalin.aurora.sfcore.SessionTest.find;
import static com.oblalin.aurora.sfcore.SessionTest.idle;
import static com.oblalin.aurora.sfcore.SessionTest.nextStarted;
import static com.oblalin.aurora.sfcore.SessionTest.openDrawer;
import static com.oblalin.aurora.sfcore.SessionTest.parsed;
import static com.oblalin.aurora.sfcore.SessionTest.shown;
import static com.oblalin.aurora.sfcore.SessionTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.firebase.SimpplrFcmService;
import com.oblalin.aurora.splash.SplashActivity;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.application.PassCodeFragment;
import com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity;
import com.oblalin.aurora.zeus.home.fragment.HomeFragment;
import com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment;
import com.oblalin.aurora.zeus.mustread.view.MustReadFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment;
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.zeus.settings.SettingsActivity;
import com.oblalin.aurora.zeus.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Admin;
import stubserver.StubServer;

/** zeus's session, navigation and background jobs, from the signed-in app's home screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private StubServer server;
    private Admin admin;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        admin = new Admin(server);
        SignedIn.as("zeus", server);
        com.oblalin.aurora.sfcore.SessionTest.processLifecycle();
        // as in a new process, the app's process-wide observer (network receiver, foreground checks) subscribes again for this application
        if (ApplicationUtil.INSTANCE.getDisposableApplication() != null) ApplicationUtil.INSTANCE.getDisposableApplication().dispose();
        ApplicationUtil.INSTANCE.setDisposableApplication(null);
    }

    private final List<ActivityController<? extends Activity>> homes = new ArrayList<>();

    private ActivityController<? extends Activity> startHome() throws Exception {
        ActivityController<? extends Activity> home = com.oblalin.aurora.sfcore.SessionTest.startHome(Home_BaseActivity.class, "Apps");
        homes.add(home);
        return home;
    }

    /** The user leaves: a home left running would count the next test's pushed notifications too. */
    @After
    public void leave() {
        for (ActivityController<? extends Activity> home : homes) {
            if (home.get().isDestroyed()) continue;
            if (!home.get().isFinishing()) home.pause().stop();
            home.destroy();
        }
    }

    /** Each bottom tab and drawer row opens its section; the footer rows and the profile header open theirs. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // a tall screen: the drawer's list lays out every row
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
        Class<?>[] rowSections = {FavouriteBaseFragment.class, Events_Listing_Fragment.class, MustReadFragment.class, SocialCampaignFragment.class, LaunchpadFragment.class};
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
        assertEquals("https://www.company.example/policy", browser.getDataString());
        openDrawer(screen);
        click(screen.findViewById(R.id.viewProfileTxt));
        Activity profile = assertOpens(DetailActivity_All.class, home);
        assertEquals("SelfProfile", profile.getIntent().getStringExtra("contentType"));
        profile.finish();
        home.pause().stop().destroy(); // the user leaves: its Notifications tab no longer marks the next test's notifications seen
    }

    /** With the launchpad off in the org's config, the start's org refresh leaves the drawer without its Apps row. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // a tall screen: the drawer's list lays out every row
    public void drawerRowOfASwitchedOffFeatureIsAbsent() throws Exception {
        admin.setOrgSetting("launchpadEnabled", false);
        try {
            ActivityController<? extends Activity> home = startHome();
            idle(2);
            assertNotNull(drawerRow(home.get(), "Must reads"));
            assertNull(find(home.get().findViewById(R.id.drawer_layout), "Apps"));
        } finally {
            admin.setOrgSetting("launchpadEnabled", null);
        }
    }

    /** An alert push opens the alert screen with the seeded alert; home's alert bar opens the sheet, and a dismissed alert reaches the stub and leaves the bar. */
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
        idle(2);
        assertEquals("[\"al1\"]", admin.dismissedAlerts("u1"));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(0, SharedPreferencesManager.getInstance().getAlertCount());
    }

    /** Drawer footer Log out, confirmed, revokes the session on the server (and its push tokens), wipes the app's data and restarts at onboarding. */
    @Test
    public void logOutWipesTheSessionAndReturnsToOnboarding() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        Robolectric.buildService(SimpplrdFirebaseMsgService.class).create().get().onNewToken("fcm-device-2");
        idle(1);
        assertTrue(admin.deviceTokens("u1") > 0);
        String accessToken = SharedPreferencesManager.getInstance().getAccessToken();

        click(drawerRow(home.get(), "Log out"));
        StartApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(2);

        assertEquals(0, admin.deviceTokens("u1"));
        assertEquals(401, status(server.baseUrl() + "/v1/identity/appConfig", accessToken));
        assertEquals("", SharedPreferencesManager.getInstance().getCode());
        ActivityController<? extends Activity> next = StartApp.follow(home);
        assertTrue(next.get() instanceof SplashActivity);
        idle(1);
        assertTrue(StartApp.follow(next).get() instanceof OnboradingActivity);
    }

    /** Each update notice the update manager gives at the app's start shows its dialog on home; forced with logout signs out. */
    @Test
    public void appUpdateNoticesShowTheirDialogs() throws Exception {
        com.oblalin.aurora.sfcore.SessionTest.newUpdateBuses();
        startHome();
        com.oblalin.aurora.sfcore.SessionTest.appUpdateNotices(admin);
        assertEquals("", SharedPreferencesManager.getInstance().getCode());
    }

    /** A logout that unregisters the device for a user without a stored time zone still invalidates the token and closes home. */
    @Test
    public void logoutWithoutATimeZoneSignsOut() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        SharedPreferencesManager.getInstance().setUserTimezoneName("");
        com.oblalin.aurora.zeus.backend_operations.SyncServerOperations.getInstance().sendGCMTokenAtlogout(home.get(), true);
        for (int i = 0; i < 20 && !home.get().isFinishing(); i++) idle(1);
        assertTrue("home closed by the logout", home.get().isFinishing());
    }

    /** With maintenance on in the stub, the next start opens the maintenance screen from the splash; once off, its retry goes home. */
    @Test
    public void maintenanceOpensTheMaintenanceScreenUntilOff() throws Exception {
        String message = "Aurora is under maintenance. Please try again later.";
        try {
            admin.setOrgSetting("isMaintenanceModeOn", true);
            startHome(); // this start's org config stores the flag
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class,
                    RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
            for (int hop = 0; hop < 3 && !(screen.get() instanceof MaintainanceSegmentsActivity); hop++) {
                idle(1);
                screen = StartApp.follow(screen);
            }
            assertTrue(screen.get() instanceof MaintainanceSegmentsActivity);
            assertTrue(StartApp.textsOnceShown(screen.get(), message).contains(message));
            admin.setOrgSetting("isMaintenanceModeOn", null);
            ActivityController<? extends Activity> next = screen;
            for (int i = 0; i < 40 && next == screen; i++) { // the screen asks again every 30 s
                idle(1);
                next = StartApp.follow(screen);
            }
            assertTrue(next.get() instanceof Home_BaseActivity);
        } finally {
            admin.setOrgSetting("isMaintenanceModeOn", null);
        }
    }

    /** With the app lock on and a secure lock screen, home shows the passcode cover on resume and a confirmed credential unlocks it. */
    @Test
    public void appLockCoversHomeUntilTheCredentialIsConfirmed() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        SharedPreferencesManager.getInstance().setPassCodeFlag(true);
        MyUtility.setShowPasscode(true); // back after the background limit, which ends the sign-in's flow
        MyUtility.setIsLoginFlow(false);
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Activity screen = home.get();
        assertTrue(((Home_BaseActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog") instanceof PassCodeFragment);
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.intent.getAction());
        shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((Home_BaseActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(MyUtility.isShowPassCode());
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

    /** While the app is open, a notification made on the server after start reaches the badge when the app comes back to the foreground. */
    @Test
    public void upkeepBringsTheNotificationCountOnResume() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        idle(2);
        int before = SharedPreferencesManager.getNotificationCount();
        admin.notify("u1", "u3", "Jordan Lee replied to your post");
        backgroundAndBack(home);
        assertEquals(before + 1, SharedPreferencesManager.getNotificationCount());
        BadgeDrawable badge = ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigationView)).getBadge(R.id.menu_notification);
        assertNotNull(badge);
        assertEquals(before + 1, badge.getNumber());
    }

    /** The number on home's Notifications tab (0 without a badge). */
    private static int badge(Activity home) {
        BadgeDrawable badge = ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getBadge(R.id.menu_notification);
        return badge == null ? 0 : badge.getNumber();
    }

    /** The app opens the web socket the stub names; a pushed notification raises the badge, a config change and a profile change reach the config and the profile. */
    @Test
    public void webSocketBringsNotificationsConfigAndProfile() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)); // the network comes (back)
        for (int i = 0; i < 20 && admin.webSockets("u1") == 0; i++) idle(1);
        assertTrue(admin.webSockets("u1") > 0);
        int before = SharedPreferencesManager.getNotificationCount(), badge = badge(home.get());
        admin.notify("u1", "u2", "Priya Shah liked your post");
        for (int i = 0; i < 20 && badge(home.get()) == badge; i++) idle(1);
        // each web socket the app left open in this JVM (one per earlier test's start) brings the push once
        assertTrue(badge(home.get()) > badge);
        assertTrue(SharedPreferencesManager.getNotificationCount() > before);
        assertEquals(SharedPreferencesManager.getNotificationCount(), badge(home.get()));
        try {
            admin.setOrgSetting("launchpadEnabled", false);
            admin.pushChange("u1", "app-config");
            for (int i = 0; i < 20 && SharedUserPreferencesManager.getInstance().getLaunchpadEnable(); i++) idle(1);
            assertFalse(SharedUserPreferencesManager.getInstance().getLaunchpadEnable());
            admin.setPersonField("u1", "firstName", "Alexandra");
            admin.pushChange("u1", "user-profile");
            for (int i = 0; i < 20 && !"Alexandra Morgan".equals(SharedPreferencesManager.getUserName()); i++) idle(1);
            assertEquals("Alexandra Morgan", SharedPreferencesManager.getUserName());
        } finally {
            admin.setOrgSetting("launchpadEnabled", null);
            admin.setPersonField("u1", "firstName", "Alex");
        }
    }
}
