/*
 * Robolectric tests that sign in as "zeus" against the stub server, open the home screen's Feed
 * tab and drive the feed the way a user would. Each test taps views, waits for text through
 * StartApp, then checks what the next load from the stub shows. Most tests reload with
 * handleRefresh or by reopening the screen, so the assertions check what the stub stored and not
 * what the app inserted locally. Static helpers walk view trees to collect texts and find list
 * rows, and fetch the buttons of the newest dialog. DeviceFiles, answer and the attach helpers
 * serve device documents and pass results back up a chain of screens started for a result. Tests
 * that change the stub through its Admin restore it in a finally block, so later tests meet the
 * default answers.
 */
package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** zeus's feed, from the signed-in home screen's Feed tab against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h24000dp")
public class FeedTest {

    /**
     * Post bodies the stub seeds. openFeed waits on F1, several tests use F2 and F3 as ordinary
     * posts, and F4 carries the link whose preview one test opens.
     */
    private static final String F1 = "The 4.20 build is ready for testing.", F2 = "Reminder: benefits enrolment closes Friday.",
            F3 = "Desk moves on floor 3 are done.", F4 = "Our design notes are up: https://docs.northwind.example/design-notes";

    /** Home, then a tap on the bottom Feed tab; returns the home controller once the feed shows f1. */
    private ActivityController<? extends Activity> openFeed() throws Exception {
        // The session must exist before the activity is built, because home starts loading as soon
        // as setup() runs.
        SignedIn.as("zeus", SignedIn.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        // The error-status test builds home with the same extra, so both paths start home the same
        // way.
        intent.putExtra("homeFirstLaunch", "yes");
        // setup() drives create, start, postCreate, resume and visible, so the tab bar is drawn
        // and can be tapped.
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        // Waiting for the tab's label first makes sure the bottom bar is laid out before
        // R.id.menu_feed is looked up and tapped.
        StartApp.textsOnceShown(controller.get(), "Feed");
        StartApp.tap(controller.get().findViewById(R.id.menu_feed));
        // The returned controller is dropped because the feed is a fragment inside home, not a new
        // screen.
        StartApp.follow(controller);
        // Callers can rely on the first page being loaded, since F1 is one of its rows.
        StartApp.textsOnceShown(controller.get(), F1);
        return controller;
    }

    /**
     * Takes the first FeedFragment among home's attached fragments. The cast fails for any other
     * activity, and the AssertionError makes a missing tab fail with a readable message instead of
     * a null pointer later on.
     */
    private static FeedFragment feedOf(Activity home) {
        for (androidx.fragment.app.Fragment f : ((Home_BaseActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        throw new AssertionError("no feed fragment");
    }

    // Posts once the upload is done (no one is mentioned: "post anyway") and gives the post's row texts on the next load.
    private static List<String> postOnceUploadedAndReadRow(ActivityController<? extends Activity> home, Activity write, String body) throws Exception {
        // Settling before the tap lets the attachment upload finish; otherwise the post would go
        // out before its file is on the server.
        StartApp.settle();
        StartApp.tap(write.findViewById(R.id.postButton));
        // BUTTON_NEGATIVE is the "post anyway" choice on the no-mentions question. A post without
        // mentions always meets this question, so the caller's body must not mention anyone.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();
        // The refresh asks the stub again, so the row that is read back shows what the server
        // stored together with its uploaded file.
        feedOf(home.get()).handleRefresh();
        StartApp.textsOnceShown(home.get(), body);
        List<String> texts = new java.util.ArrayList<>();
        // The texts come from the whole row, so file names inside the post's attachment list are
        // included.
        collect(rowOf(home.get(), body), texts);
        return texts;
    }

    /** The row of the feed list that shows the post with this body. */
    private static View rowOf(Activity screen, String body) {
        // On home the list lives in the feed fragment's view. Other screens, such as a thread,
        // hold R.id.recycler_view in their own layout.
        RecyclerView list = screen instanceof Home_BaseActivity ? feedOf(screen).getView().findViewById(R.id.recycler_view) : screen.findViewById(R.id.recycler_view);
        // A RecyclerView only has children for rows that are laid out, so a post scrolled out of
        // view is not found. The video test scrolls first for this reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new java.util.ArrayList<>();
            collect(row, texts);
            // List.contains needs one TextView's whole text to equal body; a longer text that only
            // contains it does not match.
            if (texts.contains(body)) return row;
        }
        throw new AssertionError("no row shows " + body);
    }

    /** The list row (the child of a RecyclerView) that shows this text, anywhere on the screen. */
    private static View listRowOf(View v, String text) {
        // contentEquals compares the full text, including any spans, against the wanted string. A
        // partial match is ignored.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            // Climbs from the matching TextView until reaching the view whose parent is a
            // RecyclerView, which is the row. If no RecyclerView is above it, the loop ends
            // without returning and the search goes on.
            for (View r = v; r.getParent() instanceof View; r = (View) r.getParent()) if (r.getParent() instanceof RecyclerView) return r;
        }
        // Depth-first search in child order, so the first matching row in drawing order wins, even
        // if another list lower down shows the same text.
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = listRowOf(((android.view.ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        // Null means no list row shows the text. Callers chain findViewById on the result, so a
        // miss fails as a null pointer.
        return null;
    }

    /**
     * Gathers texts in depth-first pre-order. Buttons and EditTexts are TextViews too, so their
     * labels and typed text are collected as well.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Lets the screen lay out what the last step changed (a dialog shown, a button typing showed), as it draws before the next tap. */
    private static void laidOut() {
        // Robolectric's paused main looper only runs posted work when told to. Advancing its clock
        // by 100 ms runs layout passes and short delayed posts, such as a dialog's show or a list
        // shown while typing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The button of the dialog shown last, once the dialog is laid out. */
    private static View dialogButton(int which) {
        laidOut();
        // getLatestDialog is the dialog shown most recently. The cast requires it to be an
        // androidx AlertDialog; an option sheet or other dialog type would throw here.
        return ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which);
    }

    /**
     * Substring match, unlike List.contains, for texts that carry more words around the part being
     * checked.
     */
    private static boolean anyContains(List<String> texts, String part) {
        for (String t : texts) if (t.contains(part)) return true;
        return false;
    }

    /**
     * Checks the seeded first page: both posts, the author name, and F1's row with its count,
     * reply summary and latest reply excerpt.
     */
    @Test
    public void feedTabListsSeededPostsWithAuthorLikesAndReplies() throws Exception {
        Activity home = openFeed().get();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains(F2));
        assertTrue(texts.toString(), anyContains(texts, "Priya Shah"));
        List<String> f1 = new java.util.ArrayList<>();
        collect(rowOf(home, F1), f1);
        // "1" must be a whole TextView on its own, while the reply label and the excerpt only need
        // to be contained within a longer text.
        assertTrue(f1.toString(), f1.contains("1") && anyContains(f1, "2 Replies") && anyContains(f1, "Works well on my phone too."));
    }

    /**
     * A config change pushed over the web socket while the feed is open must bring up the notice
     * dialog, and its OK must leave the feed.
     */
    @Test
    public void feedTurnedOffByTheServerWhileShownSaysSoAndLeavesTheFeed() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // Waits up to 20 settles until the stub counts a web socket for u1. Without it, the push
        // below could be sent before the app listens, and the dialog would never come.
        for (int i = 0; i < 20 && admin.webSockets("u1") == 0; i++) StartApp.settle(); // the web socket the sign-in opens
        try {
            // The admin turns the feed off; the server's push makes the app refresh its config, with no resume.
            admin.setOrgSetting("feedEnabled", false);
            admin.pushChange("u1", "app-config");
            List<String> seen = new java.util.ArrayList<>();
            // Polls up to 60 times. Each round advances the looper 100 ms and sleeps 50 ms of real
            // time so the socket thread can deliver the push, giving the app about nine seconds in
            // all.
            for (int i = 0; i < 60 && !seen.contains("Feed is disabled"); i++) {
                laidOut();
                Thread.sleep(50);
                // Cleared each round so the texts are always those of the dialog showing now, not
                // a mix of earlier dialogs.
                seen.clear();
                android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // Only a dialog still showing counts; a dismissed one that is still the latest
                // would otherwise match stale text.
                if (shown != null && shown.isShowing()) collect(shown.getWindow().getDecorView(), seen);
            }
            assertTrue(seen.toString(), seen.contains("Feed is disabled") && seen.contains("Feed has been turned off by your administrator."));
            // OK takes the user off the feed, back to home.
            StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
            List<String> after = StartApp.textsOnceShown(home.get(), "Welcome to the new intranet");
            assertTrue(after.toString(), after.contains("Welcome to the new intranet") && !after.contains(F1));
        } finally {
            // Null restores the stub's default for the setting, so later tests get an enabled
            // feed.
            admin.setOrgSetting("feedEnabled", null);
        }
    }

    @Test
    public void feedAnsweredWithABareErrorStatusLeavesTheScreenUpWithoutTheSkeleton() throws Exception {
        // Home is built by hand instead of through openFeed, because the stub's error answer must
        // be in place before the first feed load that the tab triggers.
        SignedIn.as("zeus", SignedIn.server());
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Feed");
        try {
            // HTTP 200 with {"status":"error"}: no result and no message.
            admin.answer("/v1/content/feed/list/self", 200, "{\"status\":\"error\"}");
            StartApp.tap(home.get().findViewById(R.id.menu_feed));
            StartApp.follow(home);
            StartApp.settle();
            View feed = feedOf(home.get()).getView();
            assertFalse(home.get().isFinishing());
            // The skeleton must be GONE, not just hidden, and the fragment's view must still be
            // shown on screen.
            assertTrue(feed.isShown() && feed.findViewById(R.id.skeletonLayout).getVisibility() == View.GONE);
        } finally {
            // A null body removes the scripted answer, so the stub goes back to its own feed.
            admin.answer("/v1/content/feed/list/self", 200, null);
        }
    }

    /** Taps a row's more button and returns the option sheet it opens. */
    private static android.app.Dialog menuOf(Activity home, String body) throws Exception {
        // Each call opens a fresh sheet for the row, so a sheet from an earlier call is never
        // reused.
        StartApp.tap(rowOf(home, body).findViewById(R.id.morebutton));
        // Waiting on the body gives the sheet time to show before it is taken as the latest
        // dialog.
        StartApp.textsOnceShown(home, body);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * Like and favourite on F2 and delete on F3, all sent to the stub, then checked after a
     * reload.
     */
    @Test
    public void likeFavouriteAndDeleteReachTheStubAndShowOnTheNextLoad() throws Exception {
        Activity home = openFeed().get();
        StartApp.textsOnceShown(home, F3);
        StartApp.tap(rowOf(home, F2).findViewById(R.id.lLayoutLike));
        StartApp.tap(menuOf(home, F2).findViewById(R.id.favButton));
        // Delete asks for confirmation, which the positive button on the next line gives.
        StartApp.tap(menuOf(home, F3).findViewById(R.id.deleteButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();

        feedOf(home).handleRefresh();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        // After the refresh F3 must be gone, showing the stub stored the delete.
        assertFalse(texts.toString(), texts.contains(F3));
        List<String> f2 = new java.util.ArrayList<>();
        collect(rowOf(home, F2), f2);
        // F2's row gains a "1" after the like, read from the reloaded data.
        assertTrue(f2.toString(), f2.contains("1"));
        android.widget.TextView fav = menuOf(home, F2).findViewById(R.id.favButton);
        // A favourited post's sheet offers "Unfavorite", which shows the stub kept the favourite.
        assertTrue(fav.getText().toString(), fav.getText().toString().equals("Unfavorite"));
    }

    @Test
    public void threadShowsPostAndRepliesAndAReplyIsStoredAndShown() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // Tapping the reply count opens the post's thread as a new screen, which follow returns.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity thread = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(thread, "Works well on my phone too.");
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains("Great, installing now.") && texts.contains("Works well on my phone too."));
        // The post heads its thread, above its replies; its more button opens the post's actions.
        int[] post = new int[2], reply = new int[2];
        thread.findViewById(R.id.commentTextView).getLocationInWindow(post);
        listRowOf(thread.getWindow().getDecorView(), "Great, installing now.").getLocationInWindow(reply);
        assertTrue("post at " + post[1] + ", first reply at " + reply[1], post[1] < reply[1]);
        View bar = thread.findViewById(R.id.backbutton_action); int[] barAt = new int[2]; bar.getLocationInWindow(barAt);
        // The seed's alert shows its bar between the toolbar and the post.
        View alerts = StartApp.shown(thread.getWindow().getDecorView(), R.id.snackbarTextView);
        assertTrue("the alerts bar is not shown", alerts != null);
        // Bounds the gap from the toolbar's top to the post. For example, with a bar 56 px tall at
        // y 24 and an alerts bar 48 px tall, the post must start above y 24 + 48 + 168 = 240.
        assertTrue("post at " + post[1] + ", under the toolbar at " + barAt[1], post[1] - barAt[1] - alerts.getHeight() < 3 * bar.getHeight());
        StartApp.tap(thread.findViewById(R.id.morebutton));
        laidOut();
        android.app.Dialog actions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The thread's own more button must open the post's actions sheet with its favourite
        // option visible.
        assertTrue(actions.isShowing() && actions.findViewById(R.id.favButton).isShown());
        // Dismissed so the next dialog lookup cannot find this sheet.
        actions.dismiss();

        ((android.widget.EditText) thread.findViewById(R.id.postCommentEditText)).setText("Installed, thanks.");
        laidOut();
        StartApp.tap(thread.findViewById(R.id.postButtonTextView));
        texts = StartApp.textsOnceShown(thread, "Installed, thanks.");
        assertTrue(texts.toString(), texts.contains("Installed, thanks."));

        // The next load of the thread has the reply from the stub.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity again = StartApp.follow(home).get();
        texts = StartApp.textsOnceShown(again, "Installed, thanks.");
        assertTrue(texts.toString(), texts.contains("Installed, thanks."));

        // "@Pri" typed in a reply offers Priya, and a tap puts the mention in the reply.
        android.widget.EditText box = again.findViewById(R.id.postCommentEditText);
        box.setText("Thanks ");
        // The cursor is put at the end so the appended "@Pri" is right before it, which is where
        // the mention search reads the typed query.
        box.setSelection(box.length());
        box.append("@Pri");
        StartApp.textsOnceShown(again, "Priya Shah");
        // The search is limited to the mention list, so the name already shown elsewhere on the
        // screen is not tapped by mistake.
        StartApp.tap(listRowOf(again.findViewById(R.id.mentionRecyclerView), "Priya Shah"));
        // startsWith is used because the pick adds text after the name; the later append has no
        // leading space and still reads "… Shah for the help".
        assertTrue(box.getText().toString(), box.getText().toString().startsWith("Thanks @Priya Shah"));
        // Sent, the next load of the thread has the mention linked to Priya: a tap opens her profile.
        box.append("for the help");
        laidOut();
        StartApp.tap(again.findViewById(R.id.postButtonTextView));
        StartApp.textsOnceShown(again, "Thanks @Priya Shah for the help");
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity reloaded = StartApp.follow(home).get();
        StartApp.textsOnceShown(reloaded, "Thanks @Priya Shah for the help");
        android.widget.TextView body = listRowOf(reloaded.getWindow().getDecorView(), "Thanks @Priya Shah for the help").findViewById(R.id.commentTextView);
        // The stored reply must carry exactly one link, the mention.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) body.getText()).getSpans(0, body.length(), android.text.style.ClickableSpan.class);
        assertTrue(links.length + " links", links.length == 1);
        // Calling onClick directly stands in for a touch on the span, which Robolectric cannot aim
        // at a span's characters.
        links[0].onClick(body);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The profile screen must be started for the mentioned user's id, u2.
        assertTrue(String.valueOf(profile), profile != null && "u2".equals(profile.getStringExtra("peopleId")));
    }

    @Test
    public void writtenPostIsStoredAndShownAndAnEmptyPostCannotBeSent() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        View post = write.findViewById(R.id.postButton);
        // With an empty text box the post button starts disabled, so an empty post cannot be sent.
        assertFalse(post.isEnabled());

        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Lunch is on the roof today.");
        // Typing enables the button straight away, with no layout pass needed.
        assertTrue(post.isEnabled());
        StartApp.tap(post);
        // No one is mentioned: the app asks, and "post anyway" sends it.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // The new post appears in the feed before any refresh, shown by the app itself.
        List<String> texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));

        // The refresh checks that the stub stored the post and not just the local list.
        feedOf(home.get()).handleRefresh();
        StartApp.settle();
        texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));
    }

    @Test
    public void postWhoseLastWordAlsoComesEarlierIsPostedOnce() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        // "lunch" appears both in the middle and as the last word. The exact-text check fails if
        // the body comes back with any words repeated.
        String body = "Team lunch on Friday, then drinks after lunch";
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText(body);
        StartApp.tap(write.findViewById(R.id.postButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();
        // The next load has the post from the stub, its text once.
        feedOf(home.get()).handleRefresh();
        List<String> texts = StartApp.textsOnceShown(home.get(), body);
        assertTrue(texts.toString(), texts.contains(body));
    }

    @Test
    public void linkInAPostShowsTheStubsPreviewAndOpensInTheBrowser() throws Exception {
        Activity home = openFeed().get();
        // Waits for the preview's domain text, which only shows once the stub's preview has
        // loaded.
        StartApp.textsOnceShown(home, "docs.northwind.example");
        List<String> texts = new java.util.ArrayList<>();
        View row = rowOf(home, F4);
        collect(row, texts);
        // The row shows the preview's title and domain as separate texts, each matched whole.
        assertTrue(texts.toString(), texts.contains("design notes") && texts.contains("docs.northwind.example"));
        StartApp.tap(row.findViewById(R.id.linkPreview));
        Intent browser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the preview must start an ACTION_VIEW intent on exactly the post's URL.
        assertTrue(String.valueOf(browser), Intent.ACTION_VIEW.equals(browser.getAction()) && "https://docs.northwind.example/design-notes".equals(browser.getDataString()));
    }

    @Test
    public void textSharedFromAnotherAppOpensWritePostAndIsPosted() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // The share intent is aimed at home, as the system hands text from another app to the
        // app's share entry.
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), Home_BaseActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth a read: our travel policy update.");
        // Pops the intent left from an earlier start off the started-activity queue, so the next
        // one read is the screen the share opens.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // newIntent delivers the share to the running home screen, so it arrives through
        // onNewIntent rather than a fresh launch.
        home.newIntent(share);
        ActivityController<? extends Activity> writing = StartApp.follow(home);
        Activity write = writing.get();
        List<String> texts = StartApp.textsOnceShown(write, "Worth a read: our travel policy update.");
        // The class name is added to the message so a wrong screen is named if the shared text is
        // missing.
        assertTrue(write.getClass().getName() + texts, texts.contains("Worth a read: our travel policy update."));
        // What the user adds stays when they switch apps and come back, and is what is posted.
        String typed = "Worth a read: our travel policy update. Section 2 is new.";
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText(typed);
        // Pause then resume stands in for switching to another app and back; the typed text must
        // survive it.
        writing.pause().resume();
        texts = StartApp.textsOnceShown(write, typed);
        assertTrue(texts.toString(), texts.contains(typed));
        StartApp.tap(write.findViewById(R.id.postButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();
        feedOf(home.get()).handleRefresh();
        texts = StartApp.textsOnceShown(home.get(), typed);
        assertTrue(texts.toString(), texts.contains(typed));
    }

    @Test
    public void textSharedBeforeTheEmailIsVerifiedIsTheShareRetriedOnReturn() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // Runs the shared check from sfcore's FeedTest, passing it a getter and a setter for this
        // app's stored code so the helper can change and restore it.
        com.oblalin.aurora.sfcore.FeedTest.assertShareRetriedOnceVerified(home, Home_BaseActivity.class, com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().getCode(),
                code -> com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setCode(code));
    }

    @Test
    public void pollShowsItsOptionsAndAVoteIsCountedByTheStub() throws Exception {
        Activity home = openFeed().get();
        // Waits on an option label, since the poll's options fill in after the row itself.
        StartApp.textsOnceShown(home, "Thursday");
        View row = rowOf(home, "Which day suits the team lunch?");
        List<String> texts = new java.util.ArrayList<>();
        collect(row, texts);
        // Before the vote the poll totals "2 votes".
        assertTrue(texts.toString(), texts.contains("Tuesday") && texts.contains("Thursday") && texts.contains("2 votes"));
        // Taps the Thursday radio button among the row's touchable views. getTouchables only lists
        // views that can take a touch, and radio buttons are among them.
        for (View b : row.getTouchables()) if (b instanceof android.widget.RadioButton && "Thursday".contentEquals(((android.widget.RadioButton) b).getText())) StartApp.tap(b);
        StartApp.tap(row.findViewById(R.id.tvtVoteButtom));
        StartApp.settle();

        // The next load has the stub's count: Thursday 2 of 3 votes.
        feedOf(home).handleRefresh();
        // Three votes in all after the vote: Thursday's 2/3 shows as 66% and Tuesday's 1/3 as 33%,
        // so the percentage is cut rather than rounded up to 67.
        StartApp.textsOnceShown(home, "2 votes (66%)");
        texts.clear();
        collect(rowOf(home, "Which day suits the team lunch?"), texts);
        assertTrue(texts.toString(), texts.contains("Thursday") && texts.contains("2 votes (66%)") && texts.contains("1 vote (33%)"));
    }

    @Test
    public void threadOfAPostWithoutRepliesShowsThePost() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // With this switch on, the stub leaves recentComments out of a post that has no replies.
        // The thread must still open and show the post.
        admin.omitEmptyRecentComments(true); // the server sends no recentComments for a post without replies
        try {
            StartApp.textsOnceShown(home.get(), F2);
            StartApp.tap(rowOf(home.get(), F2).findViewById(R.id.linearLayoutComment));
            Activity thread = StartApp.follow(home).get();
            List<String> texts = StartApp.textsOnceShown(thread, F2);
            assertTrue(texts.toString(), texts.contains(F2) && !thread.isFinishing());
        } finally {
            // Restored in finally so later tests get recentComments again.
            admin.omitEmptyRecentComments(false);
        }
    }

    @Test
    public void likeAndDeleteOfAReplyReachTheStub() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity thread = StartApp.follow(home).get();
        StartApp.textsOnceShown(thread, "Works well on my phone too.");
        ((android.widget.EditText) thread.findViewById(R.id.postCommentEditText)).setText("Sent too soon.");
        // laidOut lets the send button shown by typing be laid out before it is tapped.
        laidOut();
        StartApp.tap(thread.findViewById(R.id.postButtonTextView));
        StartApp.textsOnceShown(thread, "Sent too soon.");
        // Settling lets the send reach the stub before the reply's own menu is used, so the delete
        // targets a stored reply.
        StartApp.settle();
        StartApp.tap(listRowOf(thread.getWindow().getDecorView(), "Works well on my phone too.").findViewById(R.id.likeTextView));
        // Rows are found by their text, and the like and more buttons are then taken from within
        // each row.
        StartApp.tap(listRowOf(thread.getWindow().getDecorView(), "Sent too soon.").findViewById(R.id.morebutton));
        StartApp.settle();
        // The reply's sheet offers delete, and its confirmation dialog follows.
        StartApp.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();

        // The next load of the thread: the deleted reply is gone, the liked one counts one like.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity again = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(again, "Works well on my phone too.");
        // The reopened thread must no longer list the deleted reply.
        assertFalse(texts.toString(), texts.contains("Sent too soon."));
        android.widget.TextView likes = listRowOf(again.getWindow().getDecorView(), "Works well on my phone too.").findViewById(R.id.likeCount);
        // The liked reply's count must be visible and read exactly "1".
        assertTrue(likes.getText().toString(), likes.getVisibility() == View.VISIBLE && "1".contentEquals(likes.getText()));
    }

    @Test
    public void contentCommentsListFromTheStubAndANewCommentIsStoredAndShown() throws Exception {
        SignedIn.as("zeus", SignedIn.server());
        // The page as its home carousel card opens it.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", "Mobile release 4.20")
                .putExtra("contentId", "c2").putExtra("siteId", "s2").putExtra("screenName", "home_carousel");
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class, card).setup();
        // Waits for the author's name, which shows once the page detail has loaded.
        StartApp.textsOnceShown(detail.get(), "Priya Shah");
        StartApp.tap(detail.get().findViewById(R.id.commentsLayout));
        ActivityController<? extends Activity> comments = StartApp.follow(detail);
        List<String> texts = StartApp.textsOnceShown(comments.get(), "Nice work on the offline mode, team.");
        // The comments list must hold the page's own comments and none of the feed's posts.
        assertTrue(texts.toString(), texts.contains("Nice work on the offline mode, team.") && !texts.contains(F1));

        StartApp.tap(comments.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(comments).get();
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Release notes read, thanks.");
        StartApp.tap(write.findViewById(R.id.postButton));
        // BUTTON_NEGATIVE is "post anyway", since the comment mentions no one.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();

        // The next load of the comments has it from the stub.
        StartApp.tap(detail.get().findViewById(R.id.commentsLayout));
        Activity again = StartApp.follow(detail).get();
        texts = StartApp.textsOnceShown(again, "Release notes read, thanks.");
        assertTrue(texts.toString(), texts.contains("Release notes read, thanks.") && texts.contains("Nice work on the offline mode, team."));
    }

    @Test
    public void sharedVideoLinkOpensTheVideoViewerOnItsUrl() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // The oldest post, below the posts other tests wrote: the user scrolls down to it.
        RecyclerView list = feedOf(home.get()).getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.textsOnceShown(home.get(), "videos.northwind.example");
        // Snapshots of the session token and the stored database key, taken before the viewer
        // opens, to compare against afterwards.
        String token = com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getAccessToken();
        java.util.Map<String, ?> keyStore = RuntimeEnvironment.getApplication().getSharedPreferences("ATK_KEY", 0).getAll(); // the database key
        // The whole post text is matched, so this row is the one with the video link.
        StartApp.tap(rowOf(home.get(), "The all-hands replay: https://videos.northwind.example/all-hands-replay").findViewById(R.id.linkPreview));
        Activity viewer = StartApp.follow(home).get();
        StartApp.settle();
        // The viewer leaves the zeus session and its stored data alone (no database check rebuilds the key or clears the app).
        org.junit.Assert.assertEquals(token, com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getAccessToken());
        org.junit.Assert.assertEquals(keyStore, RuntimeEnvironment.getApplication().getSharedPreferences("ATK_KEY", 0).getAll());
        assertTrue(com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getUserLoggedIn());
        assertTrue(viewer.getClass().getName(), viewer instanceof com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity);
        // The viewer loads HTML into its WebView with loadDataWithBaseURL, and the shadow keeps
        // the last such call for reading back.
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) viewer.findViewById(R.id.VideoView)).getLastLoadDataWithBaseURL();
        // The HTML must embed the post's URL as a single-quoted src attribute.
        assertTrue(String.valueOf(page == null ? null : page.data), page != null && page.data.contains("src='https://videos.northwind.example/all-hands-replay'"));
    }

    @Test
    public void mentionAndTopicPickedWhileTypingArePostedLinkedAndShown() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        android.widget.EditText input = write.findViewById(R.id.inputText);
        input.setText("Thanks ");
        input.setSelection(input.length());
        input.append("@Pri");
        StartApp.textsOnceShown(write, "Priya Shah");
        // Taps the offered person in the suggestion list, which the first listRowOf match finds.
        StartApp.tap(listRowOf(write.getWindow().getDecorView(), "Priya Shah"));
        input.append("for the #rel");
        // "#rel" makes the app offer matching topics, and the test waits for the "release"
        // suggestion.
        StartApp.textsOnceShown(write, "release");
        StartApp.tap(listRowOf(write.getWindow().getDecorView(), "release"));
        // Each pick puts the full tag in the text followed by a space, giving this exact text with
        // a trailing space.
        assertTrue(input.getText().toString(), input.getText().toString().equals("Thanks @Priya Shah for the #release "));
        // A post with a mention goes out without the no-mentions question.
        StartApp.tap(write.findViewById(R.id.postButton));
        StartApp.settle();

        // The next load has it from the stub, the mention linked to Priya: a tap opens her profile.
        feedOf(home.get()).handleRefresh();
        StartApp.textsOnceShown(home.get(), "Thanks @Priya Shah for the #release");
        android.widget.TextView body = rowOf(home.get(), "Thanks @Priya Shah for the #release").findViewById(R.id.commentTextView);
        android.text.Spanned text = (android.text.Spanned) body.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Two links in text order: the mention first, then the topic. Each span's start and end
        // must cover exactly its tag.
        assertTrue(links.length + " links", links.length == 2 && "@Priya Shah".contentEquals(text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])))
                && "#release".contentEquals(text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1]))));
        // Clicking the mention must start the profile screen of u2, the id the mention was stored
        // with.
        links[0].onClick(body);
        Intent profile = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(profile), profile != null && "u2".equals(profile.getStringExtra("peopleId")));
    }

    /** The device's files app, as its picker or share sheet hands out its documents: name, size, type and bytes. */
    public static class DeviceFiles extends android.content.ContentProvider {
        static final Uri NOTES = Uri.parse("content://com.android.externalstorage.documents/document/visit-notes.txt"),
                PHOTO = Uri.parse("content://com.android.externalstorage.documents/document/new-office.png");
        /**
         * NOTES gets its text bytes; any other URI gets the bytes decoded from the embedded image
         * string.
         */
        private static byte[] bytes(Uri u) {
            return u.equals(NOTES) ? "Visit notes: bring badges.".getBytes() : java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The projection, selection and sort are ignored, and a single row is always returned with
         * the URI's last path segment as name and the byte count as size.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            c.addRow(new Object[]{u.getLastPathSegment(), bytes(u).length});
            return c;
        }
        /**
         * Any URI other than NOTES is typed as a PNG image.
         */
        @Override public String getType(Uri u) { return u.equals(NOTES) ? "text/plain" : "image/png"; }
        /**
         * Writes the bytes to a cache file named after the document on each call and opens it
         * read-only. An IOException is rethrown as FileNotFoundException, the only checked
         * exception openFile may throw.
         */
        @Override public android.os.ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + u.getLastPathSegment());
            try { java.nio.file.Files.write(f.toPath(), bytes(u)); } catch (java.io.IOException e) { throw new java.io.FileNotFoundException(e.toString()); }
            return android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Writes are not supported: nothing is inserted, deleted or updated.
         */
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void answer(Activity to, ActivityController<? extends Activity> from) {
        // Delivers from's result to the screen that started it, using from's starting intent so
        // the result is matched to its request. from must have set a result before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from.get()).getResultCode(), shadowOf(from.get()).getResultIntent());
    }

    /** The write screen's + sheet: Attach file opens the attachment picker. */
    private static ActivityController<? extends Activity> attachPicker(ActivityController<? extends Activity> write) throws Exception {
        // The plus icon opens a sheet; laidOut shows it so its attach option can be found in the
        // latest dialog.
        StartApp.tap(write.get().findViewById(R.id.plusIcon));
        laidOut();
        StartApp.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid));
        // The attachment picker starts as a new screen, which follow returns.
        return StartApp.follow(write);
    }

    /** Attach file, then Files on the device: the GET_CONTENT picker's files app answers with its document. */
    private static void attachDeviceFile(ActivityController<? extends Activity> write) throws Exception {
        // The provider must be registered on NOTES's authority before the picker reads the
        // returned URI.
        Robolectric.setupContentProvider(DeviceFiles.class, DeviceFiles.NOTES.getAuthority());
        // Granting the read permission lets the app's own permission check pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo filesApp = new android.content.pm.ResolveInfo();
        filesApp.activityInfo = new android.content.pm.ActivityInfo();
        filesApp.activityInfo.packageName = filesApp.activityInfo.name = "com.android.documentsui";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), filesApp);
        ActivityController<? extends Activity> picker = attachPicker(write);
        StartApp.tap(picker.get().findViewById(R.id.localfiles));
        // The app wraps GET_CONTENT in a chooser, so the real request is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(chooser), Intent.ACTION_GET_CONTENT.equals(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction()));
        // The chooser's result, RESULT_OK with the NOTES URI, goes to the picker, and the picker's
        // answer then goes up to the write screen.
        shadowOf(picker.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(DeviceFiles.NOTES));
        answer(write.get(), picker);
    }

    @Test
    public void intranetFolderAndDeviceFilesArePickedAndReviewed() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        ActivityController<? extends Activity> write = StartApp.follow(home), picker = attachPicker(write);
        // The intranet files tab lists folders and files from the stub, including the "Brand kit"
        // folder.
        StartApp.tap(picker.get().findViewById(R.id.intranetfiles));
        List<String> texts = StartApp.textsOnceShown(picker.get(), "Launch photo.png");
        assertTrue(texts.toString(), texts.contains("Brand kit") && texts.contains("Launch photo.png"));
        StartApp.tap(listRowOf(picker.get().getWindow().getDecorView(), "Brand kit").findViewById(R.id.parentLayout));
        // The folder opens as its own screen, so a picked file must go back through the picker and
        // then to the write screen.
        ActivityController<? extends Activity> folder = StartApp.follow(picker);
        StartApp.textsOnceShown(folder.get(), "Brand colours.txt");
        StartApp.tap(listRowOf(folder.get().getWindow().getDecorView(), "Brand colours.txt").findViewById(R.id.parentLayout));
        // Results go up in order: folder to picker, then picker to write screen.
        answer(picker.get(), folder);
        answer(write.get(), picker);

        attachDeviceFile(write);
        // One intranet file and one device file give the count 2.
        texts = StartApp.textsOnceShown(write.get(), "Attached files (2)");
        assertTrue(texts.toString(), texts.contains("Attached files (2)"));

        StartApp.tap(write.get().findViewById(R.id.attachedfilesLinearLayout));
        Activity review = StartApp.follow(write).get();
        texts = StartApp.textsOnceShown(review, "visit-notes");
        assertTrue(texts.toString(), texts.contains("Attached files") && texts.contains("Brand colours.txt") && texts.contains("visit-notes"));
        // Save, in the toolbar beside its title, hands the reviewed list back.
        StartApp.tap(review.findViewById(R.id.textViewAboutSave));
        // Save finishes the review screen with result code 250.
        assertTrue(review.isFinishing() && shadowOf(review).getResultCode() == 250);
        // The "fileresult" extra lists the reviewed files, including the device document.
        assertTrue(shadowOf(review).getResultIntent().getStringExtra("fileresult"), shadowOf(review).getResultIntent().getStringExtra("fileresult").contains("visit-notes"));
    }

    @Test
    public void postWithADeviceFileIsUploadedStoredAndShownWithTheFile() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        ActivityController<? extends Activity> write = StartApp.follow(home);
        attachDeviceFile(write);
        ((android.widget.EditText) write.get().findViewById(R.id.inputText)).setText("Notes from the site visit.");
        // The next load has the post from the stub, with the uploaded file.
        List<String> texts = postOnceUploadedAndReadRow(home, write.get(), "Notes from the site visit.");
        // The reloaded row lists the uploaded file under its device name.
        assertTrue(texts.toString(), texts.contains("visit-notes.txt"));
        // Its file row opens the file.
        StartApp.tap(listRowOf(rowOf(home.get(), "Notes from the site visit."), "visit-notes.txt").findViewById(R.id.parentLayout));
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opening the file starts a detail screen of type "FileDetail" with a file id set.
        assertTrue(String.valueOf(file), file != null && "FileDetail".equals(file.getStringExtra("contentType")) && file.getStringExtra("fileid") != null);
    }

    @Test
    public void imageSharedFromAnotherAppOpensWritePostAndIsPostedWithIt() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // The image share needs the provider on PHOTO's authority so the app can read the stream.
        Robolectric.setupContentProvider(DeviceFiles.class, DeviceFiles.PHOTO.getAuthority());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The sharing app's intent; the system passes its stream on as ClipData too.
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, DeviceFiles.PHOTO);
        // The stream goes in both EXTRA_STREAM and ClipData, as the system passes it on when one
        // app shares to another.
        share.setClipData(android.content.ClipData.newRawUri("", DeviceFiles.PHOTO));
        // Pops the earlier started intent off the queue so follow reaches the write screen the
        // share opens.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        home.newIntent(share);
        Activity write = StartApp.follow(home).get();
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Our new office.");
        // The next load has the post from the stub, with the uploaded image (named as the app compressed it).
        List<String> texts = postOnceUploadedAndReadRow(home, write, "Our new office.");
        // Only the ".png" ending is checked, since the app renames the image when it compresses
        // it.
        assertTrue(texts.toString(), anyContains(texts, ".png"));
    }
}
