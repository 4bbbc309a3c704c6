package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** sfcore's feed (jobs 18-27), from the signed-in home screen's Feed tab against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h12000dp")
public class FeedTest {

    private static final String F1 = "The 4.20 build is ready for testing.", F2 = "Reminder: benefits enrolment closes Friday.",
            F3 = "Desk moves on floor 3 are done.", F4 = "Our design notes are up: https://docs.northwind.example/design-notes";

    /** Home, then a tap on the bottom Feed tab; returns the home controller once the feed shows f1. */
    private ActivityController<? extends Activity> openFeed() throws Exception {
        SignedIn.as("sfcore", SignedIn.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(controller.get(), "Feed");
        controller.get().findViewById(R.id.menu_feed).performClick();
        StartApp.follow(controller);
        StartApp.textsOnceShown(controller.get(), F1);
        return controller;
    }

    private static FeedFragment feedOf(Activity home) {
        for (androidx.fragment.app.Fragment f : ((Home_BaseActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        throw new AssertionError("no feed fragment");
    }

    /** The row of the feed list that shows the post with this body. */
    private static View rowOf(Activity screen, String body) {
        RecyclerView list = screen instanceof Home_BaseActivity ? feedOf(screen).getView().findViewById(R.id.recycler_view) : screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new java.util.ArrayList<>();
            collect(row, texts);
            if (texts.contains(body)) return row;
        }
        throw new AssertionError("no row shows " + body);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static boolean anyContains(List<String> texts, String part) {
        for (String t : texts) if (t.contains(part)) return true;
        return false;
    }

    @Test
    public void feedTabListsSeededPostsWithAuthorLikesAndReplies() throws Exception {
        Activity home = openFeed().get();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains(F2));
        assertTrue(texts.toString(), anyContains(texts, "Priya Shah"));
        List<String> f1 = new java.util.ArrayList<>();
        collect(rowOf(home, F1), f1);
        assertTrue(f1.toString(), f1.contains("1") && anyContains(f1, "2 Replies") && anyContains(f1, "Works well on my phone too."));
    }

    /** Taps a row's more button and returns the option sheet it opens. */
    private static android.app.Dialog menuOf(Activity home, String body) throws Exception {
        rowOf(home, body).findViewById(R.id.morebutton).performClick();
        StartApp.textsOnceShown(home, body);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void likeFavouriteAndDeleteReachTheStubAndShowOnTheNextLoad() throws Exception {
        Activity home = openFeed().get();
        StartApp.textsOnceShown(home, F3);
        rowOf(home, F2).findViewById(R.id.lLayoutLike).performClick();
        menuOf(home, F2).findViewById(R.id.favButton).performClick();
        menuOf(home, F3).findViewById(R.id.deleteButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();

        feedOf(home).handleRefresh();
        List<String> texts = StartApp.textsOnceShown(home, F2);
        assertFalse(texts.toString(), texts.contains(F3));
        List<String> f2 = new java.util.ArrayList<>();
        collect(rowOf(home, F2), f2);
        assertTrue(f2.toString(), f2.contains("1"));
        android.widget.TextView fav = menuOf(home, F2).findViewById(R.id.favButton);
        assertTrue(fav.getText().toString(), fav.getText().toString().equals("Unfavorite"));
    }

    @Test
    public void threadShowsPostAndRepliesAndAReplyIsStoredAndShown() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        rowOf(home.get(), F1).findViewById(R.id.totalReplies).performClick();
        Activity thread = StartApp.follow(home).get();
        List<String> texts = StartApp.textsOnceShown(thread, "Works well on my phone too.");
        assertTrue(texts.toString(), texts.contains(F1) && texts.contains("Great, installing now.") && texts.contains("Works well on my phone too."));

        ((android.widget.EditText) thread.findViewById(R.id.postCommentEditText)).setText("Installed, thanks.");
        thread.findViewById(R.id.postButtonTextView).performClick();
        texts = StartApp.textsOnceShown(thread, "Installed, thanks.");
        assertTrue(texts.toString(), texts.contains("Installed, thanks."));

        // The next load of the thread has the reply from the stub.
        rowOf(home.get(), F1).findViewById(R.id.totalReplies).performClick();
        Activity again = StartApp.follow(home).get();
        texts = StartApp.textsOnceShown(again, "Installed, thanks.");
        assertTrue(texts.toString(), texts.contains("Installed, thanks."));
    }

    @Test
    public void writtenPostIsStoredAndShownAndAnEmptyPostCannotBeSent() throws Exception {
        ActivityController<? extends Activity> home = openFeed();
        home.get().findViewById(R.id.rl_write_post).performClick();
        Activity write = StartApp.follow(home).get();
        View post = write.findViewById(R.id.postButton);
        assertFalse(post.isEnabled());

        ((android.widget.EditText) write.findViewById(R.id.inputText)).setText("Lunch is on the roof today.");
        assertTrue(post.isEnabled());
        post.performClick();
        // No one is mentioned: the app asks, and "post anyway" sends it.
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        List<String> texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));

        feedOf(home.get()).handleRefresh();
        StartApp.settle();
        texts = StartApp.textsOnceShown(home.get(), "Lunch is on the roof today.");
        assertTrue(texts.toString(), texts.contains("Lunch is on the roof today."));
    }

    @Test
    public void linkInAPostShowsTheStubsPreviewAndOpensInTheBrowser() throws Exception {
        Activity home = openFeed().get();
        StartApp.textsOnceShown(home, "docs.northwind.example");
        List<String> texts = new java.util.ArrayList<>();
        View row = rowOf(home, F4);
        collect(row, texts);
        assertTrue(texts.toString(), texts.contains("design notes") && texts.contains("docs.northwind.example"));
        row.findViewById(R.id.linkPreview).performClick();
        Intent browser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(browser), Intent.ACTION_VIEW.equals(browser.getAction()) && "https://docs.northwind.example/design-notes".equals(browser.getDataString()));
    }
}
