/*
 * Drives the signed-in home screen under Robolectric against the shared StubServer, then checks
 * both what the screens show and what the stub stored. The screens covered are the campaign list,
 * the campaign share and account-connect screens, settings, help and feedback, the rating prompt
 * after a post, and the video player. home builds the signed-in home with its drawer open and
 * empties the queue of started activities. campaigns builds on home and taps into the campaign
 * list. tap, find, row and footer locate views by text or id, and idle pumps the main looper with
 * real sleeps so background work can post back. Every test uses the server from SignedIn.server()
 * and the app's singletons, so several tests put back what they change: the manager flag, cp1's
 * link fields, night mode and the stub's reachability.
 */
package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.CampaignsSettingsTest.tapInDialog;
import static com.oblalin.aurora.sfcore.CampaignsSettingsTest.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ConnectAccountsActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;
import com.oblalin.aurora.zeus.settings.SettingsActivity;
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** zeus's social campaigns, settings, help and feedback, rating and video, from the drawer of the signed-in home. */
// a tall screen, so the drawer shows all its rows and footers without scrolling
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class CampaignsSettingsTest {

    /**
     * Signs the user in and builds home with the first-launch extra. It opens the drawer without
     * animation and waits until the "Social campaigns" row is shown. It then empties the
     * started-activity queue, so later getNextStartedActivity and peekNextStartedActivity calls
     * only see intents caused by the test's own taps.
     */
    private static ActivityController<? extends Activity> home(StubServer server) throws Exception {
        SignedIn.as("zeus", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        ((DrawerLayout) home.get().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        StartApp.textsOnceShown(home.get(), "Social campaigns");
        // Each call pops one queued intent, so the empty loop ends at the first null, once the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what home started on its own before the user's taps
        }
        return home;
    }

    /** Taps the visible view showing this text, or its nearest ancestor that takes taps. */
    private static void tap(Activity screen, String text) throws InterruptedException {
        // The search starts at the window's decor view. If it fails, the message lists the texts
        // on screen.
        View v = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " among " + StartApp.textsOnceShown(screen, text), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb above stops at the first view with click listeners. If no ancestor has one, it
        // ends at the top view whose parent is not a View, and that view gets the tap.
        StartApp.tap(v);
    }

    /**
     * Searches depth first, in child order, and returns the first visible TextView whose
     * characters equal the text exactly. Any view that is not VISIBLE cuts off its whole subtree,
     * even if its children are visible.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawer's footer entry with this id (beside the drawer's list, whose rows reuse some footer ids). */
    private static View footer(Activity screen, int id) {
        // Looks only at the direct children of the list view's parent. A view with the same id
        // deeper inside the list never matches, which a plain findViewById could return first.
        ViewGroup drawer = (ViewGroup) screen.findViewById(R.id.list_view_drawer).getParent();
        for (int i = 0; i < drawer.getChildCount(); i++) if (drawer.getChildAt(i).getId() == id) return drawer.getChildAt(i);
        // The error names the resource entry of the id, not its number.
        throw new AssertionError("no drawer footer " + screen.getResources().getResourceEntryName(id));
    }

    /** The list row (a direct child of the list) that shows this text. */
    private static View row(Activity screen, String text) {
        // Precondition: the text must sit inside a RecyclerView. The climb below stops at the view
        // whose parent is the RecyclerView, which is the whole row that holds the row's buttons.
        View v = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Pumps 20 rounds. Each round advances the main looper 200 ms and then sleeps 50 ms of real
     * time. That makes 4 s of looper time and about 1 s of wall time, enough for requests to the
     * stub on other threads to finish and post their results back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * A linear scan of the stub's stored campaigns by campaignId. It returns null when none
     * matches, and the delete check relies on that.
     */
    private static JsonObject campaign(StubServer server, String id) {
        for (JsonElement e : server.stored("campaigns")) if (id.equals(e.getAsJsonObject().get("campaignId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Home, then the drawer's campaign row. follow hands back the controller of the activity that
     * the tap started. The wait for the first seeded campaign's text makes sure the list has
     * loaded.
     */
    private static ActivityController<? extends Activity> campaigns(StubServer server) throws Exception {
        ActivityController<? extends Activity> home = home(server);
        tap(home.get(), "Social campaigns");
        home = StartApp.follow(home);
        StartApp.textsOnceShown(home.get(), "We are hiring engineers - share the opening!");
        return home;
    }

    @Test
    public void socialCampaignsListAllForAManagerAndTheUsersOwnOtherwise() throws Exception {
        // The first pass runs with the app-manager flag on, as left by the end of this test, and
        // should list every campaign, including another user's newsletter.
        StubServer server = SignedIn.server();
        ActivityController<? extends Activity> home = campaigns(server);
        List<String> texts = StartApp.textsOnceShown(home.get(), "Engineering careers at Northwind");
        assertTrue(texts.toString(), texts.contains("We are hiring engineers - share the opening!"));
        assertTrue(texts.toString(), texts.contains("Engineering careers at Northwind"));
        assertTrue(texts.toString(), texts.contains("careers.northwind.example"));
        assertTrue(texts.toString(), texts.contains("Read our summer newsletter."));

        // A fresh home. The flag is turned off after home is built but before the row is tapped,
        // so the campaign list reads it when it opens.
        home = home(server);
        SharedPreferencesManager.getInstance().setIsAppManager(false);
        tap(home.get(), "Social campaigns");
        home = StartApp.follow(home);
        texts = StartApp.textsOnceShown(home.get(), "We are hiring engineers - share the opening!");
        assertTrue(texts.toString(), texts.contains("We are hiring engineers - share the opening!"));
        assertFalse("another's campaign is not the user's own: " + texts, texts.contains("Read our summer newsletter."));
        // Turns the manager flag back on for the tests that follow.
        SharedPreferencesManager.getInstance().setIsAppManager(true);
    }

    @Test
    public void campaignMenuOpensHowTheCampaignWorks() throws Exception {
        ActivityController<? extends Activity> home = campaigns(SignedIn.server());
        // The row's menu icon opens a dialog of actions, and tapInDialog then taps the info action
        // inside it.
        StartApp.tap(row(home.get(), "We are hiring engineers - share the opening!").findViewById(R.id.menu_campaign));
        tapInDialog(R.id.infoAction);
        // follow picks up the activity that the info action started.
        ActivityController<? extends Activity> info = StartApp.follow(home);
        assertTrue(info.get() instanceof InfoCampaignActivity);
        List<String> texts = StartApp.textsOnceShown(info.get(), "Alex Morgan");
        assertTrue(texts.toString(), texts.contains("Engineering careers at Northwind"));
        assertTrue(texts.toString(), texts.contains("Alex Morgan"));
    }

    @Test
    public void videoLinkCardWithoutHtmlOrProviderOpensTheVideo() throws Exception {
        // Admin edits the stub's stored data directly. The finally block below puts cp1's link
        // back to type link with its provider, so other tests see the usual card.
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // the link's oEmbed names a video, with no embed html and no provider
        admin.setCampaignLinkField("cp1", "type", "video");
        admin.setCampaignLinkField("cp1", "provider_name", null);
        try {
            ActivityController<? extends Activity> home = campaigns(SignedIn.server());
            StartApp.tap(row(home.get(), "We are hiring engineers - share the opening!").findViewById(R.id.linkLayout_campaign_parent));
            // The link tap starts the video activity at once, with the link's address in the url
            // extra.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("https://careers.northwind.example/eng", opened.getStringExtra("url"));
        } finally {
            admin.setCampaignLinkField("cp1", "type", "link");
            admin.setCampaignLinkField("cp1", "provider_name", "careers.northwind.example");
        }
    }

    @Test
    public void shareCampaignWithEditedTextToTwitterIsRecorded() throws Exception {
        StubServer server = SignedIn.server();
        ActivityController<? extends Activity> home = campaigns(server);
        StartApp.tap(row(home.get(), "Read our summer newsletter.").findViewById(R.id.shareCampaignButton));
        // peek leaves the intent queued, so the follow below can still pick it up.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ShareCampaignActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        ActivityController<? extends Activity> share = StartApp.follow(home);
        assertTrue(share.get() instanceof ShareCampaignActivity);
        // Lets the share screen load its campaign and accounts before anything is tapped.
        idle();
        StartApp.tap(share.get().findViewById(R.id.campaign_edit_message_text));
        // Kept so that the edit screen's result can be delivered later as the answer to this exact
        // request.
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ActivityController<? extends Activity> edit = StartApp.follow(share);
        assertTrue(edit.get() instanceof ShareCampaignEditTextActivity);
        ((EditText) edit.get().findViewById(R.id.editText_campaign_description)).setText("Summer is here - read all about it");
        StartApp.tap(edit.get().findViewById(R.id.textViewCampaignTextSave));
        // Save ends the edit screen; its result intent carries the new text.
        assertTrue(edit.get().isFinishing());
        // Robolectric does not hand results between activities on its own. This delivers the edit
        // screen's result to the share screen, which then shows the new text.
        shadowOf(share.get()).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit.get()).getResultIntent());
        assertEquals("Summer is here - read all about it", ((TextView) share.get().findViewById(R.id.campaign_description_text)).getText().toString());
        StartApp.tap(share.get().findViewById(R.id.shareCampaignButton));
        // Waits up to 40 idle rounds, about 40 s of wall time at most, for the share request to
        // finish and close the screen.
        for (int i = 0; i < 40 && !share.get().isFinishing(); i++) idle();
        assertTrue("share screen closes once shared", share.get().isFinishing());
        // the seeded user's Twitter is connected (LinkedIn too once the connect test has run): the Twitter share is stored
        JsonObject shared = null;
        // Scans cp2's stored shares for the network twitter. The loop overwrites as it goes, so
        // the last such share is the one kept.
        for (JsonElement e : campaign(server, "cp2").getAsJsonArray("shares")) if ("twitter".equals(e.getAsJsonObject().get("network").getAsString())) shared = e.getAsJsonObject();
        assertNotNull(campaign(server, "cp2").toString(), shared);
        // The stub stores the message wrapped in double quotes as part of the string itself.
        assertEquals("\"Summer is here - read all about it\"", shared.get("message").getAsString());
    }

    @Test
    public void adminExpiresAndDeletesCampaigns() throws Exception {
        StubServer server = SignedIn.server();
        ActivityController<? extends Activity> home = campaigns(server);
        // Waits until the list shows the already-expired campaign as well, so its row exists
        // before its menu is tapped.
        StartApp.textsOnceShown(home.get(), "Our spring sale has ended.");
        StartApp.tap(row(home.get(), "Join the charity run in June.").findViewById(R.id.menu_campaign));
        tapInDialog(R.id.expireAction);
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Lets the expire request reach the stub and the list refresh before the next row is
        // looked up.
        idle();
        StartApp.tap(row(home.get(), "Our spring sale has ended.").findViewById(R.id.menu_campaign));
        tapInDialog(R.id.deleteAction);
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        idle();
        List<String> texts = StartApp.textsOnceShown(home.get(), "");
        assertFalse(texts.toString(), texts.contains("Join the charity run in June."));
        assertFalse(texts.toString(), texts.contains("Our spring sale has ended."));
        // An expired campaign stays stored with isActive false, while a deleted one is gone and
        // campaign returns null.
        assertFalse(campaign(server, "cp3").get("isActive").getAsBoolean());
        assertNull(campaign(server, "cp4"));
    }

    @Test
    public void darkThemeIsAppliedAndKeptAfterRestart() throws Exception {
        ActivityController<? extends Activity> home = home(SignedIn.server());
        // footer is used because the list's rows reuse some footer ids, which findViewById could
        // match first.
        StartApp.tap(footer(home.get(), R.id.textViewFooterSettings));
        ActivityController<? extends Activity> settings = StartApp.follow(home);
        assertTrue(settings.get() instanceof SettingsActivity);
        idle();
        // The dark option sets the process-wide default night mode right away.
        StartApp.tap(settings.get().findViewById(R.id.darkTextView));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the screen, made again in the dark theme (the looper is not run: it would remake the other tests' screens too),
        // is dark, with text that reads on it
        Activity dark = Robolectric.buildActivity(SettingsActivity.class, settings.get().getIntent()).create().start().postCreate(null).resume().get();
        TextView label = dark.findViewById(R.id.lightTextView);
        View under = label;
        while (!(under.getBackground() instanceof android.graphics.drawable.ColorDrawable)) under = (View) under.getParent();
        // The climb above goes from the label up to the first view with a plain ColorDrawable
        // background, and its color is the one the label is read against.
        int background = ((android.graphics.drawable.ColorDrawable) under.getBackground()).getColor();
        // Relative luminance runs from 0 for black to 1 for white. Below 0.2 counts as a dark
        // background.
        assertTrue(Integer.toHexString(background), androidx.core.graphics.ColorUtils.calculateLuminance(background) < 0.2);
        // The contrast ratio between the text color and that background must be at least 4.5.
        assertTrue(Integer.toHexString(label.getCurrentTextColor()), androidx.core.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(), background) >= 4.5);
        // a restart: the screens go, the process's night mode starts from the default again
        settings.pause().stop().destroy();
        home.pause().stop().destroy();
        // Imitates a new process: night mode goes back to follow-system before home is created
        // again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Only create is run. Creating home is enough for the stored choice to set the default
        // night mode again.
        Robolectric.buildActivity(Home_BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class)).create();
        assertEquals("the choice is kept: the next screen applies it as it is created", AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, SharedPreferencesManager.getSelectedSettingsDarkMode());
        // Leaves the process in light mode for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void helpAndFeedbackReachesTheStub() throws Exception {
        StubServer server = SignedIn.server();
        ActivityController<? extends Activity> home = home(server);
        StartApp.tap(footer(home.get(), R.id.textviewfooterHelpFeedback));
        ActivityController<? extends Activity> help = StartApp.follow(home);
        assertEquals(HelpFeedbackActivity.class, help.get().getClass());
        idle();
        ((Spinner) help.get().findViewById(R.id.helpOption)).setSelection(2);
        // Lets the screen react to the chosen topic before submit's state is read.
        idle();
        View submit = help.get().findViewById(R.id.submit);
        assertFalse("an empty message can't be sent", submit.isEnabled());
        ((EditText) help.get().findViewById(R.id.edDescription)).setText("The feed does not refresh on pull.");
        // Lets the text watcher enable submit before it is checked.
        idle();
        assertTrue(submit.isEnabled());
        StartApp.tap(submit);
        idle();
        assertTrue(help.get().isFinishing());
        // Several tests add feedback to the same stub, so only the last stored entry is checked
        // against this message.
        int sent = server.stored("feedback").size();
        assertTrue(sent > 0);
        assertEquals("The feed does not refresh on pull.", server.stored("feedback").get(sent - 1).getAsJsonObject().get("feedbackMsg").getAsString());

    }

    /** Home's Feed tab, where a new post is written: once it is posted the rating prompt may show. */
    private static Dialog ratingPromptAfterAPost(StubServer server, String post) throws Exception {
        // Builds home the same way as home but without opening the drawer. It then switches to the
        // Feed tab, waits for a seeded post and opens the post writer from the tab.
        SignedIn.as("zeus", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Feed");
        StartApp.tap(home.get().findViewById(R.id.menu_feed));
        StartApp.follow(home);
        StartApp.textsOnceShown(home.get(), "The 4.20 build is ready for testing.");
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        ((EditText) write.findViewById(R.id.inputText)).setText(post);
        // With no one mentioned, the post button first shows a question dialog; its negative
        // button posts anyway.
        StartApp.tap(write.findViewById(R.id.postButton));
        // no one is mentioned: "post anyway"
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Waits until the new post shows in the feed. The idle after it gives the rating prompt
        // time to appear.
        StartApp.textsOnceShown(home.get(), post);
        idle();
        // The latest dialog must be the rating prompt. Its thumbs-down view tells it apart from
        // other dialogs.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("the rating prompt shows once the post is added", prompt.findViewById(R.id.thumbsDown));
        return prompt;
    }

    @Test
    public void ratingPromptSendsALowRatingsCommentAndAHighRatingOpensTheStore() throws Exception {
        StubServer server = SignedIn.server();
        ratingPromptAfterAPost(server, "Rating day: the new build is out.");
        // Thumbs down replaces the prompt with a comment dialog, which becomes the latest dialog.
        tapInDialog(R.id.thumbsDown);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.inputUserReview)).setText("Search is slow on my phone.");
        tapInDialog(R.id.shareRatingButton);
        idle();
        // The newest feedback entry is the rating comment, tagged with the topic rating_feedback.
        JsonObject mail = server.stored("feedback").get(server.stored("feedback").size() - 1).getAsJsonObject();
        assertEquals("rating_feedback", mail.get("helpTopics").getAsString());
        assertEquals("Search is slow on my phone.", mail.get("feedbackMsg").getAsString());

        // a user who has not rated yet (a fresh install) gives a high rating: the store opens
        com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room.getInstance().removeReviewRatingTableAfterOneYear();
        ratingPromptAfterAPost(server, "Rating day again.");
        tapInDialog(R.id.thumbsUpImageView);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Runs the posted work so the store intent is started before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.oblalin.aurora", store.getDataString());
    }

    @Test
    public void feedbackThatCouldNotBeSentIsResentWhenTheAppComesBack() throws Exception {
        StubServer server = SignedIn.server();
        com.oblalin.aurora.sfcore.SessionTest.processLifecycle();
        ActivityController<? extends Activity> home = home(server);
        StartApp.tap(footer(home.get(), R.id.textviewfooterHelpFeedback));
        ActivityController<? extends Activity> help = StartApp.follow(home);
        idle();
        ((Spinner) help.get().findViewById(R.id.helpOption)).setSelection(1);
        ((EditText) help.get().findViewById(R.id.edDescription)).setText("Please add a dark theme for the feed.");
        idle();
        // offline, as the device reports it: the app says so and nothing is kept
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after the offline part.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network is how the device reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartApp.tap(help.get().findViewById(R.id.submit));
        assertEquals("No internet connection", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(help.get().isFinishing());
        // While offline nothing is kept to resend: the dirty flag stays false.
        assertFalse(SharedUserPreferencesManager.getInstance().getFeedbackDataDirty());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // online, but the connection to the server is lost as the message is sent
        server.setReachable(false);
        StartApp.tap(help.get().findViewById(R.id.submit));
        // Up to 10 idle rounds while the failed request comes back and the app marks the message
        // as kept.
        for (int i = 0; i < 10 && !SharedUserPreferencesManager.getInstance().getFeedbackDataDirty(); i++) idle();
        server.setReachable(true);
        assertTrue("the message is kept to be sent again", SharedUserPreferencesManager.getInstance().getFeedbackDataDirty());
        assertFalse(server.stored("feedback").toString().contains("Please add a dark theme for the feed."));
        // the user leaves the app and comes back to it
        help.pause().stop().destroy();
        home.pause().stop();
        idle();
        home.start().resume();
        // Up to 10 idle rounds until the resend succeeds and the flag is cleared.
        for (int i = 0; i < 10 && SharedUserPreferencesManager.getInstance().getFeedbackDataDirty(); i++) idle();
        assertTrue(server.stored("feedback").toString(), server.stored("feedback").toString().contains("Please add a dark theme for the feed."));
        assertFalse(SharedUserPreferencesManager.getInstance().getFeedbackDataDirty());
    }

    @Test
    public void videoPlayerLoadsThePlayerPageAndReportsTheVideoReady() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("zeus", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KalturaVideoActivity.class)
                .putExtra(KalturaVideoActivity.ENTERY_ID, "0_vidzeus").putExtra(KalturaVideoActivity.VIDEO_STAUS, 1);
        ActivityController<KalturaVideoActivity> player = Robolectric.buildActivity(KalturaVideoActivity.class, intent).setup();
        WebView web = player.get().findViewById(R.id.webview);
        // Polls up to 10 idle rounds until the web view has been handed page data.
        for (int i = 0; i < 10 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) idle();
        assertNotNull("the player page is loaded", shadowOf(web).getLastLoadDataWithBaseURL());
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("/p/4206413/embedPlaykitJs/uiconf_id/52000002"));
        assertTrue(page, page.contains("0_vidzeus"));
        // The loop ORs over every stored status, so any single matching entry is enough.
        boolean reported = false;
        for (JsonElement e : server.stored("videoStatus")) {
            reported |= "0_vidzeus".equals(e.getAsJsonObject().get("entryId").getAsString()) && e.getAsJsonObject().get("status").getAsInt() == 2;
        }
        assertTrue(server.stored("videoStatus").toString(), reported);
    }

    @Test
    public void connectLinkedInFromTheShareScreen() throws Exception {
        StubServer server = SignedIn.server();
        ActivityController<? extends Activity> home = campaigns(server);
        StartApp.tap(row(home.get(), "We are hiring engineers - share the opening!").findViewById(R.id.shareCampaignButton));
        ActivityController<? extends Activity> share = StartApp.follow(home);
        idle();
        View connectedRow = share.get().findViewById(R.id.connected_linkedin);
        // Before connecting, the connected row is GONE.
        assertEquals(View.GONE, connectedRow.getVisibility());
        StartApp.tap(share.get().findViewById(R.id.connect_linkedin));
        // Peeked so the intent stays queued for follow, and is kept to deliver the connect
        // screen's result later.
        Intent connectIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ActivityController<? extends Activity> connect = StartApp.follow(share);
        assertTrue(connect.get() instanceof ConnectAccountsActivity);
        WebView web = connect.get().findViewById(R.id.webview);
        // Polls until the web view has been told to load a URL.
        for (int i = 0; i < 10 && shadowOf(web).getLastLoadedUrl() == null; i++) idle();
        // A real HTTP request to the URL the web view was given, since the Robolectric web view
        // fetches nothing itself.
        HttpURLConnection login = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals("the provider's login page loads", 200, login.getResponseCode());
        // The stub names the redirect target in its X-Stub-Redirect header instead of a real
        // redirect.
        String back = login.getHeaderField("X-Stub-Redirect");
        // the browser follows the provider's redirect to the org's callback, which records the connection
        ((HttpURLConnection) new URL(back).openConnection()).getResponseCode();
        // The web view does not load pages by itself, so the callback URL is reported to the
        // screen's client by hand, as if that page had finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
        for (int i = 0; i < 10 && !connect.get().isFinishing(); i++) idle();
        assertTrue("the connect screen closes once connected", connect.get().isFinishing());
        // The connect screen must end with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(connect.get()).getResultCode());
        // Delivers that result to the share screen, which then shows the connected row.
        shadowOf(share.get()).receiveResult(connectIntent, Activity.RESULT_OK, shadowOf(connect.get()).getResultIntent());
        assertEquals(View.VISIBLE, connectedRow.getVisibility());
        boolean recorded = false;
        // ORs over the stored accounts: any one with the appName linkedin is enough.
        for (JsonElement e : server.stored("connectedAccounts")) recorded |= "linkedin".equals(e.getAsJsonObject().get("appName").getAsString());
        assertTrue(server.stored("connectedAccounts").toString(), recorded);
    }
}
