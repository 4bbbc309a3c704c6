/*
 * Robolectric tests drive the signed-in home screen's Feed tab, and the thread, write, report,
 * attach and viewer screens it opens, against the stub server, asserting on the texts views show
 * and the intents they start. Most tests enter through openFeed, which returns the home controller
 * only once the first seeded post is listed; rowOf, listRowOf and collect then locate rows and
 * read every TextView text inside them. A change is checked on a fresh load (a feed refresh, or
 * reopening the thread or comments), so the asserted texts come back from the server rather than
 * from the screen's local state. The very tall screen qualifier lets many rows be laid out at
 * once. DeviceFiles serves cache-directory files as content uris for the picker and share tests.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** sfcore's feed, from the signed-in home screen's Feed tab against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h12000dp")
public class FeedTest {

    /**
     * Bodies of seeded feed posts, compared by exact equality with whole TextView texts; F1 is the
     * marker openFeed waits for, and F4 carries the link whose preview one test opens.
     */
    private static final String F1 = "The 4.20 build is ready for testing.", F2 = "Reminder: benefits enrolment closes Friday.",
            F3 = "Desk moves on floor 3 are done.", F4 = "Our design notes are up: https://docs.northwind.example/design-notes";

    /** Home, then a tap on the bottom Feed tab; returns the home controller once the feed shows f1. */
    private ActivityController<? extends Activity> openFeed() throws Exception {
        // Passing null keeps whatever address signing in left in the preferences.
        return openFeed(null);
    }

    /** The same, for a user signed in with this address (null: the seed user's own). */
    private ActivityController<? extends Activity> openFeed(String email) throws Exception {
        // The address override is written after signing in, so it is the last address stored
        // before home is created.
        SignedIn.as("sfcore", SignedIn.server());
        if (email != null) com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().saveUserEmail(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        // The extra is a string flag, not a boolean.
        intent.putExtra("homeFirstLaunch", "yes");
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached before the Feed tab is looked up.
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        // Waiting for the tab's label first means the bottom bar is inflated when its Feed item is
        // found and tapped.
        StartApp.textsOnceShown(controller.get(), "Feed");
        StartApp.tap(controller.get().findViewById(R.id.menu_feed));
        StartApp.follow(controller);
        // Callers can rely on this wait: the feed has already listed its seeded posts when the
        // controller is returned.
        StartApp.textsOnceShown(controller.get(), F1);
        return controller;
    }

    /**
     * Scans the fragments the home activity's support fragment manager holds and returns the first
     * FeedFragment; the cast means any other activity type throws ClassCastException, and a home
     * without the feed fails the test with an AssertionError instead of returning null.
     */
    private static FeedFragment feedOf(Activity home) {
        for (androidx.fragment.app.Fragment f : ((Home_BaseActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        throw new AssertionError("no feed fragment");
    }

    // Posts once the upload is done (no one is mentioned: "post anyway") and gives the post's row texts on the next load.
    private static List<String> postOnceUploadedAndReadRow(ActivityController<? extends Activity> home, Activity write, String body) throws Exception {
        // The Post button waits for the upload.
        StartApp.settle();
        // One settle pass, then up to ten more while Post stays disabled, eleven in all; the tap
        // happens either way, so an upload that never finishes shows up later as no matching row.
        for (int i = 0; i < 10 && !write.findViewById(R.id.postButton).isEnabled(); i++) StartApp.settle();
        StartApp.tap(write.findViewById(R.id.postButton));
        // The negative button is the no-mention prompt's post-anyway choice; dialogButton lays the
        // dialog out before reading it.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();
        // Refreshing makes the row come from the server's list rather than from the post the write
        // screen handed back.
        feedOf(home.get()).handleRefresh();
        StartApp.textsOnceShown(home.get(), body);
        List<String> texts = new java.util.ArrayList<>();
        // The row is located by exact body text, then every TextView text in it is gathered, which
        // includes file names in nested rows.
        collect(rowOf(home.get(), body), texts);
        return texts;
    }

    /** The row of the feed list that shows the post with this body, scrolled to when other tests' posts pushed it below. */
    private static View rowOf(Activity screen, String body) {
        // On home the list is taken from the feed fragment's own view; on any other screen the
        // activity's recycler_view is used.
        RecyclerView list = screen instanceof Home_BaseActivity ? feedOf(screen).getView().findViewById(R.id.recycler_view) : screen.findViewById(R.id.recycler_view);
        // At most 40 passes; each checks only the rows currently laid out as children, since
        // off-screen positions have no views.
        for (int scroll = 0; scroll < 40; scroll++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                List<String> texts = new java.util.ArrayList<>();
                collect(row, texts);
                // contains on the list is an exact whole-text match, so a body that is only part
                // of a longer text does not count.
                if (texts.contains(body)) return row;
            }
            // Pass 0 looks where the list already is, then scrolls to the very top in full-height
            // steps; later passes move down by half a height so consecutive views overlap (height
            // 1000: steps of 500) and a row cut at an edge is seen whole next time; at the bottom
            // the search stops.
            if (scroll == 0) while (list.canScrollVertically(-1)) list.scrollBy(0, -list.getHeight());
            else if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
            else break;
        }
        throw new AssertionError("no row shows " + body);
    }

    /** The list row (the child of a RecyclerView) that shows this text, anywhere on the screen. */
    private static View listRowOf(View v, String text) {
        // Depth-first in child order; contentEquals compares characters, so styled or spanned text
        // still matches a plain string.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            // Walks up from the matching TextView and returns the ancestor whose parent is a
            // RecyclerView; with nested lists this is the innermost list's row, and a match
            // outside any list yields nothing here, letting the search go on.
            for (View r = v; r.getParent() instanceof View; r = (View) r.getParent()) if (r.getParent() instanceof RecyclerView) return r;
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = listRowOf(((android.view.ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Pre-order walk adding the text of every TextView, which includes Buttons and EditTexts as
     * TextView subclasses; visibility is not checked, so hidden views contribute too.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Lets the screen lay out what the last step changed (a dialog shown, a button typing showed), as it draws before the next tap. */
    private static void laidOut() {
        // Advances the paused main looper by 100 ms of virtual time, running the tasks posted in
        // that window such as layout passes and delayed posts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The button of the dialog shown last, once the dialog is laid out. */
    private static View dialogButton(int which) {
        laidOut();
        // The cast assumes the most recent dialog is an androidx AlertDialog; which is the
        // standard DialogInterface constant, such as BUTTON_POSITIVE.
        return ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which);
    }

    /**
     * Substring match, unlike List.contains, for texts that embed a count or name in a longer
     * line.
     */
    private static boolean anyContains(List<String> texts, String part) {
        for (String t : texts) if (t.contains(part)) return true;
        return false;
    }

    @Test
    public void feedTabListsSeededPostsWithAuthorLikesAndReplies() throws Exception {
        Activity home = openFeed().get();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        // The message argument prints all collected texts, so a failure shows what the screen
        // actually listed.
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains(F2));
        assertTrue(texts.toString(), anyContains(texts, "Priya Shah"));
        List<String> f1 = new java.util.ArrayList<>();
        collect(rowOf(home, F1), f1);
        // "1" must be a whole text (the like count), while the reply count and a reply's body are
        // matched as substrings of the row's texts.
        assertTrue(f1.toString(), f1.contains("1") && anyContains(f1, "2 Replies") && anyContains(f1, "Works well on my phone too."));
    }

    @Test
    public void aPageWhosePostsIncludeOneWithoutAnAuthorListsWithTheRealAuthor() throws Exception {
        // Admin changes the shared server's data, so every change is undone in the finally block
        // to leave the seed intact for later tests.
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // after Mei Chen, someone who has since left the org posted on the page: the server sends that post without an author
        String left = admin.postOnContent("u9", "c2", "Thanks for the release notes.");
        // Puts the page's activity into the home feed; null at the end takes it back out.
        admin.groupContentInHomeFeed("c2");
        try {
            List<String> texts = StartApp.textsOnceShown(openFeed().get(), "Thanks for the release notes.");
            assertTrue(texts.toString(), texts.containsAll(List.of("Mobile release 4.20", "Thanks for the release notes.", "Nice work on the offline mode, team.")));
            // The entry is headed by the page's named commenter even though the new post has no
            // author.
            assertTrue(texts.toString(), anyContains(texts, "Mei Chen commented on a page"));
        } finally {
            admin.groupContentInHomeFeed(null);
            admin.removePost(left);
        }
    }

    /** Taps a row's more button and returns the option sheet it opens. */
    private static android.app.Dialog menuOf(Activity home, String body) throws Exception {
        // Taps the row's more button, then waits on the body again to give the sheet time to
        // appear; the latest dialog is assumed to be that sheet.
        StartApp.tap(rowOf(home, body).findViewById(R.id.morebutton));
        StartApp.textsOnceShown(home, body);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void likeFavouriteAndDeleteReachTheStubAndShowOnTheNextLoad() throws Exception {
        Activity home = openFeed().get();
        // F3 must be listed too, since its row is looked up for the delete.
        StartApp.textsOnceShown(home, F3);
        StartApp.tap(rowOf(home, F2).findViewById(R.id.lLayoutLike));
        StartApp.tap(menuOf(home, F2).findViewById(R.id.favButton));
        StartApp.tap(menuOf(home, F3).findViewById(R.id.deleteButton));
        // Confirms the delete in the dialog the delete button raises.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();

        feedOf(home).handleRefresh();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        // After a reload, F3 is gone and F2's row shows "1" as its like count.
        assertFalse(texts.toString(), texts.contains(F3));
        List<String> f2 = new java.util.ArrayList<>();
        collect(rowOf(home, F2), f2);
        assertTrue(f2.toString(), f2.contains("1"));
        android.widget.TextView fav = menuOf(home, F2).findViewById(R.id.favButton);
        // The favourite option reads "Unfavorite" once the server reports the post as favourited.
        assertTrue(fav.getText().toString(), fav.getText().toString().equals("Unfavorite"));
    }

    @Test
    public void threadShowsPostAndRepliesAndAReplyIsStoredAndShown() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // Tapping the reply count opens the thread as a new activity; follow gives its controller.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity thread = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(thread, "Works well on my phone too.");
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains("Great, installing now.") && texts.contains("Works well on my phone too."));
        // The post heads its thread, above its replies; its more button opens the post's actions.
        int[] post = new int[2], firstReply = new int[2];
        thread.findViewById(R.id.commentTextView).getLocationInWindow(post);
        // Window y positions compare where each is drawn: the post must start above the row of its
        // first reply.
        listRowOf(thread.getWindow().getDecorView(), "Great, installing now.").getLocationInWindow(firstReply);
        assertTrue("post at " + post[1] + ", first reply at " + firstReply[1], post[1] < firstReply[1]);
        View bar = thread.findViewById(R.id.backbutton_action); int[] barAt = new int[2]; bar.getLocationInWindow(barAt);
        // The seed's alert shows its bar between the toolbar and the post.
        View alerts = StartApp.shown(thread.getWindow().getDecorView(), R.id.snackbarTextView);
        assertTrue("the alerts bar is not shown", alerts != null);
        // The post may sit at most three toolbar heights below the toolbar once the alert bar's
        // height is removed: bar at 0, height 56, alerts 48, post at 150 gives 150 - 0 - 48 = 102
        // < 168, which passes.
        assertTrue("post at " + post[1] + ", under the toolbar at " + barAt[1], post[1] - barAt[1] - alerts.getHeight() < 3 * bar.getHeight());
        StartApp.tap(thread.findViewById(R.id.morebutton));
        // Lays the actions dialog out before checking its favourite button is shown.
        laidOut();
        android.app.Dialog actions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(actions.isShowing() && actions.findViewById(R.id.favButton).isShown());
        actions.dismiss();

        // The reply names someone, picked from the mention list.
        android.widget.EditText box = thread.findViewById(R.id.postCommentEditText);
        // Typed one key at a time so the text watcher sees the partial name after "@" and opens
        // the mention list.
        type(box, "Thanks @Pri");
        StartApp.textsOnceShown(thread, "Priya Shah");
        // Picking the person must complete the name and add a space: "for the build" is typed with
        // no leading space, yet the expected reply reads "... Shah for the build".
        StartApp.tap(listRowOf(thread.findViewById(R.id.mentionRecyclerView), "Priya Shah"));
        type(box, "for the build");
        laidOut();
        StartApp.tap(thread.findViewById(R.id.postButtonTextView));
        // The mention appears in the expected text as "@" followed by the full name.
        String reply = "Thanks @Priya Shah for the build";
        texts = StartApp.textsOnceShown(thread, reply);
        assertTrue(texts.toString(), texts.contains(reply));

        // The next load of the thread has the reply from the stub, its mention read as the name.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity again = StartApp.follow(home).get();
        texts = StartApp.textsOnceShown(again, reply);
        assertTrue(texts.toString(), texts.contains(reply));
    }

    @Test
    public void writtenPostIsStoredAndShownAndAnEmptyPostCannotBeSent() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        View post = write.findViewById(R.id.postButton);
        // The Post button starts disabled while the text is empty.
        assertFalse(post.isEnabled());

        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Lunch is on the roof today.");
        assertTrue(post.isEnabled());
        StartApp.tap(post);
        // No one is mentioned: the app asks, and "post anyway" sends it.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // The new post shows on home straight away, before any refresh.
        List<String> texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));

        // The refresh then proves the server stored it, since the list is rebuilt from the
        // server's answer.
        feedOf(home.get()).handleRefresh();
        StartApp.settle();
        texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));
    }

    /** Types text at the cursor of the write box, one key at a time, as the keyboard does. */
    private static void type(android.widget.EditText box, String text) {
        // Inserting at the selection end advances the cursor past each character, so the next key
        // follows it, including after a mention pick that moved the cursor.
        for (char c : text.toCharArray()) box.getText().insert(box.getSelectionEnd(), String.valueOf(c));
    }

    @Test
    public void postWithAMentionAndATopicIsStoredLinkedAndShown() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        android.widget.EditText box = write.findViewById(R.id.inputText);
        type(box, "Thanks @Pri");
        StartApp.textsOnceShown(write, "Priya Shah");
        StartApp.tap(listRowOf(write.getWindow().getDecorView(), "Priya Shah"));
        // "#rel" opens the topic suggestions just as "@Pri" opened the people list.
        type(box, "for the #rel");
        StartApp.textsOnceShown(write, "release");
        StartApp.tap(listRowOf(write.getWindow().getDecorView(), "release"));
        // No no-mention prompt is answered here, since the post mentions someone.
        StartApp.tap(write.findViewById(R.id.postButton));
        StartApp.settle();

        // The next load has the stub's post: the mention links to the person, the topic to the topic.
        feedOf(home.get()).handleRefresh();
        String body = "Thanks @Priya Shah for the #release";
        StartApp.textsOnceShown(home.get(), body);
        // The body view is found inside the matching list row of the feed fragment.
        android.widget.TextView text = (android.widget.TextView) listRowOf(feedOf(home.get()).getView(), body).findViewById(R.id.commentTextView);
        android.text.Spanned shown = (android.text.Spanned) text.getText();
        // Exactly two clickable spans: one over the mention, one over the topic.
        assertTrue(shown.toString(), body.equals(shown.toString()) && shown.getSpans(0, shown.length(), android.text.style.ClickableSpan.class).length == 2);
        // Clicks the span covering the first "@" character, which is the mention's.
        shown.getSpans(shown.toString().indexOf('@'), shown.toString().indexOf('@') + 1, android.text.style.ClickableSpan.class)[0].onClick(text);
        // The profile start is read off the application's queue of started activities; peopleId is
        // the id the server gave the mentioned person.
        Intent profile = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(profile), "u2".equals(profile.getStringExtra("peopleId")));

        // The next post's bare "@" offers the recent mention, kept in Room.
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity next = StartApp.follow(home).get();
        // A bare "@" with no letters after it must already offer the person mentioned before.
        type(next.findViewById(R.id.inputText), "@");
        List<String> offered = StartApp.textsOnceShown(next, "Priya Shah");
        assertTrue(offered.toString(), offered.contains("Priya Shah"));
    }

    @Test
    public void linkInAPostShowsTheStubsPreviewAndOpensInTheBrowser() throws Exception {
        Activity home = openFeed().get();
        // Waits for the preview's host text, which comes from the server's preview answer rather
        // than from the post body.
        StartApp.textsOnceShown(home, "docs.northwind.example");
        List<String> texts = new java.util.ArrayList<>();
        View row = rowOf(home, F4);
        collect(row, texts);
        assertTrue(texts.toString(), texts.contains("design notes") && texts.contains("docs.northwind.example"));
        StartApp.tap(row.findViewById(R.id.linkPreview));
        Intent browser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The preview opens an ACTION_VIEW intent on exactly the link in the post.
        assertTrue(String.valueOf(browser), Intent.ACTION_VIEW.equals(browser.getAction()) && "https://docs.northwind.example/design-notes".equals(browser.getDataString()));
    }

    @Test
    public void pollShowsItsOptionsAndAVoteIsCountedByTheStub() throws Exception {
        Activity home = openFeed().get();
        // Waiting for an option's text means the poll's options have loaded before the row is
        // searched.
        StartApp.textsOnceShown(home, "Thursday");
        View row = rowOf(home, "Which day suits the team lunch?");
        List<String> texts = new java.util.ArrayList<>();
        collect(row, texts);
        // The seeded poll starts with two votes cast.
        assertTrue(texts.toString(), texts.contains("Tuesday") && texts.contains("Thursday") && texts.contains("2 votes"));
        // Taps only the RadioButton whose label is the chosen day, among the row's touchable
        // views.
        for (View b : row.getTouchables()) if (b instanceof android.widget.RadioButton && "Thursday".contentEquals(((android.widget.RadioButton) b).getText())) StartApp.tap(b);
        StartApp.tap(row.findViewById(R.id.tvtVoteButtom));
        StartApp.settle();

        // The next load has the stub's count: Thursday 2 of 3 votes.
        feedOf(home).handleRefresh();
        // After the vote, three in all: 2 of 3 is 66.7% and 1 of 3 is 33.3%, shown as 66% and 33%,
        // so the percentage is cut to a whole number, not rounded.
        StartApp.textsOnceShown(home, "2 votes (66%)");
        texts.clear();
        collect(rowOf(home, "Which day suits the team lunch?"), texts);
        assertTrue(texts.toString(), texts.contains("Thursday") && texts.contains("2 votes (66%)") && texts.contains("1 vote (33%)"));
    }

    @Test
    public void reportOfAPostPutsTheReasonInTheMailIntent() throws Exception {
        // Reports are offered in a test org (an address of the org's .example domain); home first asks to accept its terms.
        ActivityController<? extends Activity> home = openFeed("alex.morgan@northwind.example");
        android.app.Dialog terms = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The terms dialog is the latest one; ticking the box comes before submit.
        StartApp.tap(terms.findViewById(R.id.chAgree));
        StartApp.tap(terms.findViewById(R.id.btnSubmit));
        StartApp.tap(menuOf(home.get(), F2).findViewById(R.id.reportButton));
        Activity report = StartApp.follow(home).get();
        StartApp.tap(report.findViewById(R.id.btnSubmit));
        // No reason picked: the screen stays and nothing is sent.
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);

        StartApp.tap(report.findViewById(R.id.rdSpam));
        StartApp.tap(report.findViewById(R.id.btnSubmit));
        Intent chooser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the actual mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail is an ACTION_SEND whose selector carries a mailto uri.
        assertTrue(String.valueOf(mail), Intent.ACTION_SEND.equals(mail.getAction()) && "mailto".equals(mail.getSelector().getData().getScheme()));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT), "Content report - Spam".equals(mail.getStringExtra(Intent.EXTRA_SUBJECT)));
        // Only the end of the body is checked, not its whole text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(":f2"));
        // The report screen finishes itself after handing off the mail.
        assertTrue(report.isFinishing());
    }

    @Test
    public void likeAndDeleteOfAReplyReachTheStub() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity thread = StartApp.follow(home).get();
        StartApp.textsOnceShown(thread, "Works well on my phone too.");
        ((android.widget.EditText) thread.findViewById(R.id.postCommentEditText)).setText("Sent too soon.");
        // Lays out after setText so the post control reflects the new text before it is tapped.
        laidOut();
        StartApp.tap(thread.findViewById(R.id.postButtonTextView));
        StartApp.textsOnceShown(thread, "Sent too soon.");
        // Settling lets the new reply's server answer land before its row is used.
        StartApp.settle();
        StartApp.tap(listRowOf(thread.getWindow().getDecorView(), "Works well on my phone too.").findViewById(R.id.likeTextView));
        // The more button of the just-sent reply opens its actions; the delete inside asks for
        // confirmation.
        StartApp.tap(listRowOf(thread.getWindow().getDecorView(), "Sent too soon.").findViewById(R.id.morebutton));
        StartApp.settle();
        StartApp.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();

        // The next load of the thread: the deleted reply is gone, the liked one counts one like.
        StartApp.tap(rowOf(home.get(), F1).findViewById(R.id.totalReplies));
        Activity again = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(again, "Works well on my phone too.");
        // The reload no longer lists the deleted reply.
        assertFalse(texts.toString(), texts.contains("Sent too soon."));
        android.widget.TextView likes = listRowOf(again.getWindow().getDecorView(), "Works well on my phone too.").findViewById(R.id.likeCount);
        // The like count must be both visible and exactly "1".
        assertTrue(likes.getText().toString(), likes.getVisibility() == View.VISIBLE && "1".contentEquals(likes.getText()));
    }

    @Test
    public void contentCommentsListFromTheStubAndANewCommentIsStoredAndShown() throws Exception {
        // Signs in without home; the detail screen is built directly with the extras its carousel
        // card would pass.
        SignedIn.as("sfcore", SignedIn.server());
        // The page as its home carousel card opens it.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", "Mobile release 4.20")
                .putExtra("contentId", "c2").putExtra("siteId", "s2").putExtra("screenName", "home_carousel");
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class, card).setup();
        StartApp.textsOnceShown(detail.get(), "Priya Shah");
        StartApp.tap(detail.get().findViewById(R.id.commentsLayout));
        ActivityController<? extends Activity> comments = StartApp.follow(detail);
        List<String> texts = StartApp.textsOnceShown(comments.get(), "Nice work on the offline mode, team.");
        // The comments screen lists the page's comments and not feed posts, so F1 must be absent.
        assertTrue(texts.toString(), texts.contains("Nice work on the offline mode, team.") && !texts.contains(F1));

        StartApp.tap(comments.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(comments).get();
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Release notes read, thanks.");
        StartApp.tap(write.findViewById(R.id.postButton));
        // The no-mention prompt appears here too; its negative button posts anyway.
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();

        // The next load of the comments has it from the stub.
        StartApp.tap(detail.get().findViewById(R.id.commentsLayout));
        Activity again = StartApp.follow(detail).get();
        texts = StartApp.textsOnceShown(again, "Release notes read, thanks.");
        assertTrue(texts.toString(), texts.contains("Release notes read, thanks.") && texts.contains("Nice work on the offline mode, team."));
    }

    @Test
    public void textSharedFromAnotherAppOpensWritePostAndIsPosted() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), Home_BaseActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth a read: our travel policy update.");
        // One pending start is taken off the application's queue before the share is delivered.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // newIntent hands the share to the running home instance, as the system does for an
        // activity already on top.
        home.newIntent(share);
        Activity write = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(write, "Worth a read: our travel policy update.");
        assertTrue(write.getClass().getName() + texts, texts.contains("Worth a read: our travel policy update."));
        StartApp.tap(write.findViewById(R.id.postButton));
        StartApp.tap(dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.settle();
        feedOf(home.get()).handleRefresh();
        texts = StartApp.textsOnceShown(home.get(), "Worth a read: our travel policy update.");
        assertTrue(texts.toString(), texts.contains("Worth a read: our travel policy update."));
    }

    @Test
    public void textSharedBeforeTheEmailIsVerifiedIsTheShareRetriedOnReturn() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // The current code is read first and handed in, so the helper can put it back after
        // blanking it.
        assertShareRetriedOnceVerified(home, Home_BaseActivity.class, com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().getCode(),
                code -> com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager.getInstance().setCode(code));
    }

    /** With no verification code stored, a text shared to the running home goes to the verification screen; once the code is back, returning posts it. */
    public static void assertShareRetriedOnceVerified(ActivityController<? extends Activity> home, Class<? extends Activity> homeClass, String code,
            java.util.function.Consumer<String> setCode) throws Exception {
        // The code is blanked, then settled so home sees the change before the share arrives.
        setCode.accept("");
        StartApp.settle();
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), homeClass)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared before verifying: the parking update.");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        home.newIntent(share);
        // The verification screen is handed the share, and once verified, coming back posts that share.
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The verification screen receives the original share nested as EXTRA_INTENT.
        Intent handed = verify.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(handed), handed != null && "Shared before verifying: the parking update.".equals(handed.getStringExtra(Intent.EXTRA_TEXT)));
        setCode.accept(code);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Pausing and resuming home is what retries the held share once the code is stored.
        home.pause().resume();
        Activity write = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(write, "Shared before verifying: the parking update.");
        assertTrue(write.getClass().getName() + texts, texts.contains("Shared before verifying: the parking update."));
    }

    @Test
    public void sharedVideoLinkOpensTheVideoViewerOnItsUrl() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        // The oldest post, below the posts other tests wrote: the user scrolls down to it.
        RecyclerView list = feedOf(home.get()).getView().findViewById(R.id.recycler_view);
        // The last adapter position is the oldest post, below any posts earlier tests added.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.textsOnceShown(home.get(), "videos.northwind.example");
        StartApp.tap(rowOf(home.get(), "The all-hands replay: https://videos.northwind.example/all-hands-replay").findViewById(R.id.linkPreview));
        Activity viewer = StartApp.follow(home).get();
        assertTrue(viewer.getClass().getName(), viewer instanceof com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) viewer.findViewById(R.id.VideoView)).getLastLoadDataWithBaseURL();
        // The viewer loads HTML with loadDataWithBaseURL; its markup must carry the post's link as
        // a single-quoted src attribute.
        assertTrue(String.valueOf(page == null ? null : page.data), page != null && page.data.contains("src='https://videos.northwind.example/all-hands-replay'"));
    }

    /** The device's documents as a picker or a sharing app hands them over: content:// uris with name, size, type and bytes. */
    public static class DeviceFiles extends android.content.ContentProvider {
        /**
         * A component added to the package manager as a GET_CONTENT handler, so the attach
         * screen's chooser can resolve.
         */
        static final android.content.ComponentName PICKER = new android.content.ComponentName("com.example.files", "com.example.files.Pick");

        /**
         * Writes the bytes to the cache directory under name, replacing any file of that name, and
         * registers the provider for its authority on each call.
         */
        static android.net.Uri put(String name, byte[] bytes) throws java.io.IOException {
            java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath(), bytes);
            Robolectric.setupContentProvider(DeviceFiles.class, "com.example.files");
            return android.net.Uri.parse("content://com.example.files/" + name);
        }

        /**
         * Only the uri's last path segment is used, so every uri maps to a file directly in the
         * cache directory.
         */
        private static java.io.File of(android.net.Uri uri) {
            return new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment());
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Type is guessed from the file's extension; an unknown extension gives null.
         */
        @Override public String getType(android.net.Uri uri) { return java.net.URLConnection.guessContentTypeFromName(uri.getLastPathSegment()); }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row whatever the projection or selection: display name, size in bytes, and the
            // file's path under "_data".
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE, "_data"});
            c.addRow(new Object[]{of(uri).getName(), of(uri).length(), of(uri).getPath()});
            return c;
        }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opened read-only, whatever mode is asked for.
            return android.os.ParcelFileDescriptor.open(of(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The write operations do nothing: insert returns null, delete and update report zero
         * rows.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The attach screen, opened from the write screen's plus button. */
    private static Activity attachScreen(Activity write) {
        // The plus button opens a dialog whose attach choice starts the file listing for result.
        StartApp.tap(write.findViewById(R.id.plusIcon));
        laidOut();
        StartApp.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.attachfileid));
        // peek leaves the request on write's queue so answer can take it later with
        // getNextStartedActivityForResult.
        return Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.FilesCategoryListing.class,
                shadowOf(write).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the result a finished screen set to the screen that started it with this request. */
    private static void answer(Activity caller, Intent request, Activity finished) {
        // Passing back the same request intent lets the caller match the result to the requestCode
        // it used.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the list row that shows this text, once it shows. */
    private static void tapRow(Activity screen, String text) throws Exception {
        StartApp.textsOnceShown(screen, text);
        // The tap goes to the row's parentLayout, the view with the click handler.
        StartApp.tap(listRowOf(screen.getWindow().getDecorView(), text).findViewById(R.id.parentLayout));
    }

    /** Attach files, Files on the device, and the picker app's answer: the document's uri. */
    private static void pickDeviceFile(Activity write, String name) throws Exception {
        android.content.IntentFilter getContent = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        getContent.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(DeviceFiles.PICKER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(DeviceFiles.PICKER, getContent);
        Activity listing = attachScreen(write);
        StartApp.tap(listing.findViewById(R.id.localfiles));
        Intent chooser = shadowOf(listing).getNextStartedActivityForResult().intent;
        // The listing asks through a chooser wrapping GET_CONTENT.
        assertTrue(String.valueOf(chooser), Intent.ACTION_GET_CONTENT.equals(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction()));
        // The picker's result carries the content uri of a file whose text is built from its name.
        shadowOf(listing).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(DeviceFiles.put(name, ("The text of " + name).getBytes())));
        // The listing, now holding its result, passes its own result back to the write screen.
        answer(write, shadowOf(write).getNextStartedActivityForResult().intent, listing);
    }

    @Test
    public void filesPickedFromTheIntranetAndTheDeviceAreListedForReview() throws Exception {
        // Storage permission is granted so the attach flow can read files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();

        // Intranet files: the user's sites are folders; a site's folder holds the file picked.
        Activity listing = attachScreen(write);
        StartApp.tap(listing.findViewById(R.id.intranetfiles));
        List<String> texts = StartApp.textsOnceShown(listing, "Travel policy.pdf");
        // The intranet view lists both files and the user's sites as folders.
        assertTrue(texts.toString(), texts.contains("Travel policy.pdf") && texts.contains("All Company"));
        tapRow(listing, "All Company");
        Intent folderIntent = shadowOf(listing).getNextStartedActivityForResult().intent;
        // The folder screen is built from the intent the listing started for result; opening a
        // subfolder and then a file happen inside it.
        Activity folder = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity.class, folderIntent).setup().get();
        tapRow(folder, "Brand kit");
        tapRow(folder, "Brand colours.txt");
        // The folder's result goes to the listing, then the listing's result to write.
        answer(listing, folderIntent, folder);
        answer(write, shadowOf(write).getNextStartedActivityForResult().intent, listing);

        // A device file: the system picker's answer is the document's uri.
        pickDeviceFile(write, "Agenda.txt");
        StartApp.settle();

        // The review screen lists both.
        StartApp.tap(write.findViewById(R.id.attachedfilesLinearLayout));
        // The review screen is built from the request write started when the attached-files bar
        // was tapped.
        Activity review = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity.class,
                shadowOf(write).getNextStartedActivityForResult().intent).setup().get();
        texts = StartApp.textsOnceShown(review, "Agenda");
        // Device files are listed without their extension, intranet files with it.
        assertTrue(texts.toString(), texts.contains("Attached files") && texts.contains("Brand colours.txt") && texts.contains("Agenda"));
        // Save, in the toolbar beside its title, hands the reviewed list back.
        StartApp.tap(review.findViewById(R.id.textViewAboutSave));
        // The screen must finish with this exact result code.
        assertTrue(review.isFinishing() && shadowOf(review).getResultCode() == 250);
        // The handed-back list is a string extra that must include the device file.
        assertTrue(shadowOf(review).getResultIntent().getStringExtra("fileresult"), shadowOf(review).getResultIntent().getStringExtra("fileresult").contains("Agenda"));
    }

    @Test
    public void postWithAFileFromTheDeviceIsStoredWithTheUploadedFileAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<? extends Activity> home = openFeed();
        StartApp.tap(home.get().findViewById(R.id.rl_write_post));
        Activity write = StartApp.follow(home).get();
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Minutes of the offsite.");
        pickDeviceFile(write, "Minutes.txt");
        // The helper waits for the upload, posts, reloads and returns the row's texts.
        List<String> texts = postOnceUploadedAndReadRow(home, write, "Minutes of the offsite.");
        assertTrue(texts.toString(), texts.contains("Minutes.txt"));
        // the post's file row opens the file
        StartApp.tap(listRowOf(rowOf(home.get(), "Minutes of the offsite."), "Minutes.txt").findViewById(R.id.parentLayout));
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opening the file starts a detail screen of type FileDetail with a file id set.
        assertTrue(String.valueOf(file), "FileDetail".equals(file.getStringExtra("contentType")) && file.getStringExtra("fileid") != null);
    }

    @Test
    public void imageSharedFromAnotherAppOpensWritePostAndIsPostedWithIt() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 400 by 300 bitmap encoded as PNG; the quality argument has no effect for
        // lossless PNG.
        android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri photo = DeviceFiles.put("Offsite.png", png.toByteArray());
        // The shared stream, also as the clip data the system hands on with it.
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), Home_BaseActivity.class)
                .setType("image/png").putExtra(Intent.EXTRA_STREAM, photo);
        // ClipData with an empty label mirrors the shared stream, as the system passes it along.
        share.setClipData(android.content.ClipData.newRawUri("", photo));
        // One pending start is removed before the share is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        home.newIntent(share);
        Activity write = StartApp.follow(home).get();
        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("The offsite, in one picture.");
        List<String> texts = postOnceUploadedAndReadRow(home, write, "The offsite, in one picture.");
        // The picture went up through the upload endpoint (as the compressed copy) and is the post's file.
        assertTrue(texts.toString(), anyContains(texts, ".png"));
    }
}
