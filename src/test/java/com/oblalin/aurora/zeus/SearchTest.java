/*
 * These Robolectric tests drive the app's search screen against the stub server. searchScreen
 * signs in as zeus, loads the popular searches, starts home, taps its search box and follows the
 * started intent to the search activity. results then submits a term with the keyboard's search
 * action and keeps the controller in searched, so a test can recreate the activity. The helpers
 * wait in bounded loops, each round idling the main looper for 100 ms and sleeping 50 ms. They
 * find views by walking the view tree and read started activities from the application's shadow.
 * Most tests open a result tab, wait for a row, tap it and check the extras of the intent it
 * started.
 */
package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.SearchTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment;
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** zeus's search, from the home screen's search box, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * This is the Robolectric application; its shadow records every started activity, which
     * searchScreen peeks at and started() consumes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The search screen of the last results(...). */
    private ActivityController<? extends Activity> searched;

    /** The search screen that home's search box opens; the sign-in also fetched the popular searches. */
    private ActivityController<? extends Activity> searchScreen() throws Exception {
        // Sign-in must come first, because home and the popular-search call both use its session.
        StubServer server = SignedIn.server();
        SignedIn.as("zeus", server);
        // This stores the popular searches before the search screen opens, so its popular list has
        // rows to bind.
        DatabaseManager_room.getInstance().getPopularSearchFromAPI();
        // The app's own task, which a device always lists (SearchDetailBase_Activity reads it).
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(new android.app.ActivityManager.RunningTaskInfo()));
        // textsOnceShown on the next lines waits until home shows that text, so the box is tapped
        // only after home has loaded.
        Intent intent = new Intent(app, Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Mobile release 4.20");
        EditText box = home.get().findViewById(R.id.searchEditTextPeopleTab);
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same instant and at the same point (5, 5) inside the
        // box make one tap.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // peek leaves the intent in the queue, so StartApp.follow can still act on it; started()
        // uses getNextStartedActivity instead, which removes it.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertNotNull("the search box opened nothing", next);
        assertEquals(SearchDetailBase_Activity.class.getName(), next.getComponent().getClassName());
        return StartApp.follow(home);
    }

    /** The search field of the search screen's own fragment. */
    private static EditText field(Activity screen) {
        // The lookup is scoped to the fragment in container_layout, because home's layout uses the
        // same field id; it throws if that container holds no fragment.
        View root = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container_layout).getView();
        return root.findViewById(R.id.searchEditTextPeopleTab);
    }

    private static void tapRow(Activity screen, String text) {
        tapRow(screen.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text: the nearest view around it that takes clicks. */
    private static void tapRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        StartApp.tap(view);
        // Idling 100 ms lets the click's posted work run before the caller reads started intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View view, String text) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped, so hidden text never matches;
        // the search is depth-first, returns the first match in child order and compares the whole
        // text exactly.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent started() {
        // Each call removes and returns the oldest intent not yet read, or null if none is left,
        // so two calls never see the same start.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The fragment of the given class shown anywhere on the screen, once it is there (bounded wait). */
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) throws InterruptedException {
        // There are at most 60 rounds of 100 ms of looper time plus 50 ms of real sleep, which
        // lets background threads answer. A fragment counts only once its view exists; after the
        // last round the method returns null.
        for (int i = 0; i < 60; i++) {
            Fragment found = fragment(((FragmentActivity) screen).getSupportFragmentManager(), type);
            if (found != null && found.getView() != null) return type.cast(found);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * The search is depth-first through each fragment's child manager and returns the first
     * instance without checking for a view; it does not wait.
     */
    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits, bounded, until the view shows the text. */
    private static void shows(View root, String text) throws InterruptedException {
        // This uses the same bounded wait as fragment(...), then fails with the missing text if it
        // still is not shown.
        for (int i = 0; i < 60 && find(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull("not shown: " + text, find(root, text));
    }

    /** Searches the term from the search screen (3 characters or more) and waits for the result tabs. */
    private Activity results(String term) throws Exception {
        return results(term, () -> { });
    }

    /** As above, with the user's settings changed first (after home has loaded the app config). */
    private Activity results(String term, Runnable settings) throws Exception {
        // The controller is kept so that peopleTabKeepsItsResultsWhenRecreated can call recreate
        // on it.
        searched = searchScreen();
        Activity search = searched.get();
        // The settings run after home has loaded the app config, so the config cannot overwrite
        // them, and before the term is searched.
        settings.run();
        // Waiting for the popular row "travel policy" makes sure the search screen has bound its
        // data before typing.
        StartApp.textsOnceShown(search, "travel policy");
        EditText box = field(search);
        box.setText(term);
        // Sending IME_ACTION_SEARCH submits the term as the keyboard's search key would; terms
        // shorter than 3 characters open no results.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(fragment(search, SearchDetailFragment.class));
        return search;
    }

    private static List<String> tabs(Activity screen) throws InterruptedException {
        View root = fragment(screen, SearchDetailFragment.class).getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        // The wait ends at the first tab or after 60 rounds; with no tabs the method returns an
        // empty list.
        for (int i = 0; i < 60 && tabs.getTabCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab without text into "null" rather than throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** The tab strip of the full results. */
    private static TabLayout tabStrip(Activity screen) throws InterruptedException {
        // There is no wait here, so callers must already know the results fragment is shown;
        // otherwise the call throws.
        return fragment(screen, SearchDetailFragment.class).getView().findViewById(R.id.tabs);
    }

    /** The texts of every row of a list, each bound to a new row view as the list would show it. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding every adapter position to a new holder counts rows that are off-screen or not
        // yet laid out. For example, an adapter of 5 items yields the texts of all 5, even when
        // the list shows 3. A missing adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Text views are collected parent-first, including hidden and empty ones, unlike find,
        // which skips hidden views.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void searchBoxShowsSuggestionsRecentAndPopularSearches() throws Exception {
        Activity search = searchScreen().get();
        View page = ((FragmentActivity) search).getSupportFragmentManager().findFragmentById(R.id.container_layout).getView();
        RecyclerView popular = page.findViewById(R.id.recycler_view_popular);
        // The list fills in after the stored popular searches load, so the loop rebinds all rows
        // each round until "travel policy" is among them.
        for (int i = 0; i < 60 && !rows(popular).contains("travel policy"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("popular searches from the stub: " + rows(popular), rows(popular).containsAll(List.of("benefits", "travel policy")));
        EditText box = field(search);
        // Setting text without submitting it shows live suggestions, including a see-all row for
        // the typed term.
        box.setText("Priya");
        List<String> texts = StartApp.textsOnceShown(search, "Priya Shah");
        assertTrue("suggestions: " + texts, texts.containsAll(List.of("Priya Shah", "See all results for \"Priya\"")));
        tapRow(search, "Priya Shah");
        Intent profile = started();
        // Tapping a person suggestion starts a profile screen that carries that person's id.
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("u2", profile.getStringExtra("peopleId"));
        // Clearing the field switches the list to recent searches, where the suggestion just
        // opened now appears.
        StartApp.tap(page.findViewById(R.id.clearsearch));
        texts = StartApp.textsOnceShown(search, "Recent");
        assertTrue("the opened suggestion is a recent search: " + texts, texts.containsAll(List.of("Recent", "Priya Shah")));
        assertTrue("no stale see-all row: " + texts, texts.stream().noneMatch(t -> t.startsWith("See all results")));
        // A search of fewer than three characters is refused.
        box.setText("ab");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The manager is checked directly after 200 ms of idling; the waiting helper would spend
        // its full wait and still return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(fragment(((FragmentActivity) search).getSupportFragmentManager(), SearchDetailFragment.class));
        // The suggestions' see-all row opens the full results.
        box.setText("Tomas");
        StartApp.textsOnceShown(search, "Tomas Berg");
        // The tap is scoped to the suggestion list, so it hits the see-all row and not any other
        // view with the same text.
        tapRow(page.findViewById(R.id.recycler_view), "See all results for \"Tomas\"");
        assertNotNull(fragment(search, SearchDetailFragment.class));
    }

    /**
     * With the org's feed in timeline mode there is no Feed tab, so a term that matches nothing has no tab at all: the
     * search box's "See all results" (shown under the box while typing) opens the results, which go back to the
     * search screen, the term still in its field.
     */
    @Test
    public void seeAllWithNoMatchesGoesBackToSearch() throws Exception {
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // The setting is changed before the sign-in fetches the org config; the finally block
        // restores the default for later tests.
        admin.setOrgSetting("feedMode", "timeline");
        try {
            Activity search = searchScreen().get();
            field(search).setText("xylophone");
            // Idling runs the work queued by the text change, so the see-all row is shown before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView seeAll = search.findViewById(R.id.seemore_results);
            assertTrue(seeAll.isShown() && "See all results for \"xylophone\"".contentEquals(seeAll.getText()));
            FragmentManager screens = ((FragmentActivity) search).getSupportFragmentManager();
            // The one-element array lets the callback set the flag; it latches because the results
            // fragment can be created and removed between two polls.
            boolean[] opened = {false}; // the results may open and close between two looks
            screens.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(FragmentManager manager, Fragment created, android.os.Bundle state) {
                    opened[0] |= created instanceof SearchDetailFragment;
                }
            }, true);
            long now = SystemClock.uptimeMillis();
            seeAll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            seeAll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
            // The loop runs until the results have opened and are gone again, or until 60 rounds
            // have passed.
            for (int i = 0; i < 60 && (!opened[0] || fragment(screens, SearchDetailFragment.class) != null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertTrue("the full results opened", opened[0]);
            assertNull("the empty results stay open", fragment(screens, SearchDetailFragment.class));
            assertTrue(!search.isFinishing() && field(search).isShown());
            assertEquals("xylophone", field(search).getText().toString());
        } finally {
            admin.setOrgSetting("feedMode", null);
        }
    }

    @Test
    public void fullResultsListSitesContentAndFeed() throws Exception {
        // The three-letter term "ing" is the shortest that gets submitted; it matches rows on the
        // Site, Content and Feed tabs.
        Activity search = results("ing");
        assertTrue(tabs(search).containsAll(List.of("Site", "Content", "Feed")));
        SiteListingFragment sites = fragment(search, SiteListingFragment.class);
        shows(sites.getView(), "Engineering");
        // the last row shown asks for the next page, which is past the end: each site is listed once
        StartApp.settle();
        List<String> listed = new ArrayList<>();
        collect(sites.getView(), listed);
        // Exactly one "Engineering" row proves that the extra page request added no duplicate row.
        assertEquals(listed.toString(), 1, java.util.Collections.frequency(listed, "Engineering"));
        tapRow(sites.getView(), "Engineering");
        assertEquals("s2", started().getStringExtra("siteId"));
        // The fragment is looked up before its tab is selected; the wait only needs it created
        // with a view.
        SearchContentFragment content = fragment(search, SearchContentFragment.class);
        openTab(tabStrip(search), "Content");
        shows(content.getView(), "Welcome to the new intranet");
        tapRow(content.getView(), "Welcome to the new intranet");
        Intent opened = started();
        assertEquals("PageDetail", opened.getStringExtra("contentType"));
        assertEquals("c1", opened.getStringExtra("contentId"));
        openTab(tabStrip(search), "Feed");
        FeedFragment feed = fragment(search, FeedFragment.class);
        shows(feed.getView(), "The 4.20 build is ready for testing.");
        assertEquals(View.GONE, feed.getView().findViewById(R.id.rLayoutNodataAvailable).getVisibility());
        View post = find(feed.getView(), "The 4.20 build is ready for testing.");
        while (post.getParent() != feed.getView().findViewById(R.id.recycler_view)) post = (View) post.getParent();
        // The post is taller than the page: the user scrolls the list down to its replies.
        View replies = post.findViewById(R.id.totalReplies);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        Rect at = new Rect();
        replies.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(replies, at);
        // The replies view's rect is moved into the list's coordinates, then the list scrolls so
        // its top lands mid-list. For example, a top at 2400 in a list 1600 high scrolls by 1600,
        // which puts it at 800.
        list.scrollBy(0, at.top - list.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StartApp.tap(replies);
        // the post's thread opens over the results
        shows(fragment(search, ReplyFragment.class).getView(), "Great, installing now.");
    }

    @Test
    public void peopleTabOpensProfile() throws Exception {
        Activity search = results("Priya");
        assertTrue(tabs(search).contains("People"));
        SearchPeopleFragment people = fragment(search, SearchPeopleFragment.class);
        openTab(tabStrip(search), "People");
        shows(people.getView(), "Priya Shah");
        tapRow(people.getView(), "Priya Shah");
        Intent opened = started();
        assertEquals("OtherProfile", opened.getStringExtra("contentType"));
        assertEquals("u2", opened.getStringExtra("peopleId"));
    }

    /** Re-created by the system (a rotation), the people tab still lists its results. */
    @Test
    public void peopleTabKeepsItsResultsWhenRecreated() throws Exception {
        Activity search = results("Priya");
        assertTrue(tabs(search).contains("People"));
        openTab(tabStrip(search), "People");
        shows(fragment(search, SearchPeopleFragment.class).getView(), "Priya Shah");
        // recreate destroys and rebuilds the activity, as a rotation does; get() then returns the
        // new instance, whose tabs are read again.
        search = searched.recreate().get();
        assertTrue(tabs(search).contains("People"));
        openTab(tabStrip(search), "People");
        shows(fragment(search, SearchPeopleFragment.class).getView(), "Priya Shah");
    }

    @Test
    public void filesTabsListIntranetAndProviderFiles() throws Exception {
        // The user has connected a Box account; its search is answered by the stub's stand-in.
        Activity search = results("policy", () -> SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(true));
        assertTrue(tabs(search).containsAll(List.of("File", "Box")));
        SearchFileFragment files = fragment(search, SearchFileFragment.class);
        openTab(tabStrip(search), "File");
        shows(files.getView(), "Travel policy.pdf");
        // scrolled to its end, the list's paging footer asks for the next page, which is past the end: the file is listed once
        RecyclerView list = files.getView().findViewById(R.id.recyclerView);
        // Scrolling by a full list height reaches the end, where the paging footer triggers its
        // request.
        list.scrollBy(0, list.getHeight());
        StartApp.settle();
        List<String> listed = new ArrayList<>();
        collect(files.getView(), listed);
        assertEquals(listed.toString(), 1, java.util.Collections.frequency(listed, "Travel policy.pdf"));
        tapRow(files.getView(), "Travel policy.pdf");
        Intent opened = started();
        assertEquals("FileDetail", opened.getStringExtra("contentType"));
        // The file id extra uses the lowercase key "fileid", unlike the other id keys.
        assertEquals("fl1", opened.getStringExtra("fileid"));
        BoxFilesListingFragment box = fragment(search, BoxFilesListingFragment.class);
        openTab(tabStrip(search), "Box");
        shows(box.getView(), "Travel policy.pdf");
        tapRow(box.getView(), "Travel policy.pdf");
        opened = started();
        assertEquals("FileDetail", opened.getStringExtra("contentType"));
        assertEquals("BoxFile", opened.getStringExtra("context"));
    }

    @Test
    public void videosTabOpensPlayer() throws Exception {
        // The Video tab depends on the native video flag, which is set before searching.
        Activity search = results("walkthrough", () -> SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(true));
        assertTrue(tabs(search).contains("Video"));
        VideoSearchFragment videos = fragment(search, VideoSearchFragment.class);
        openTab(tabStrip(search), "Video");
        shows(videos.getView(), "Release 4.20 walkthrough.mp4");
        tapRow(videos.getView(), "Release 4.20 walkthrough.mp4");
        Intent opened = started();
        assertEquals(AlbumViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The player receives its items as a JSON string, so the test checks for the video id's
        // key-value pair as a substring.
        assertTrue(opened.getStringExtra("myjsons").contains("\"videoId\":\"flv1\""));
    }
}
