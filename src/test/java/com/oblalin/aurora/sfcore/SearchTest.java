/*
 * Robolectric tests that drive the search flow, from the quick search on a signed-in home screen
 * to the full results screen and its tabs, against the stub server. home() signs in, fetches
 * popular searches, lists one running task and launches home. results() builds on it: it applies
 * optional settings, types a term, fires the keyboard's search action, checks that the results
 * screen was started and follows to it. The helpers find views by exact text, tap the nearest
 * ancestor with a click listener, and wait in bounded loops of looper time plus real sleeps while
 * server answers arrive. Intents of started screens are read from the application shadow's queue,
 * where peeking leaves them in place and started() removes them.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment;
import com.oblalin.aurora.sfcore.search.SearchActivity;
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment;
import com.oblalin.aurora.sfcore.search.fragments.GlobalSearchFragment;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** sfcore's search, from the home screen's search box, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The application whose shadow records every started intent; started() and the peeks below
     * read that queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in user's home screen; the sign-in also fetched the popular searches (LoginActivity). */
    private ActivityController<? extends Activity> home() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("sfcore", server);
        // Sign-in must come first; fetching here gives the quick search its popular rows, which
        // the tests wait for ("Popular searches", "travel policy").
        DatabaseManager_room.getInstance().getPopularSearchFromAPI();
        // The app's own task, which a device always lists (SearchDetailBase_Activity reads it).
        shadowOf((ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));
        Intent intent = new Intent(app, Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        // setup() runs the activity through create, start and resume, so the screen is laid out
        // before any text is looked for.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        // Blocks until home shows this text, so callers get a home whose first content has loaded;
        // the collected texts are not used here.
        StartApp.textsOnceShown(controller.get(), "Mobile release 4.20");
        return controller;
    }

    /** Taps the toolbar's search box (finger down and up, which its touch listener answers). */
    private static EditText openSearchBox(Activity home) {
        EditText box = home.findViewById(R.id.searchEditTextPeopleTab);
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at (5, 5), inside the box, so the pair reads as a single
        // tap to the box's touch listener.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        return box;
    }

    private ActivityController<? extends Activity> results(String term) throws Exception {
        // An empty Runnable leaves the user's settings as they are.
        return results(term, () -> { });
    }

    /** Searches the term from home's box, with the user's settings changed first, and follows to the full results. */
    private ActivityController<? extends Activity> results(String term, Runnable settings) throws Exception {
        ActivityController<? extends Activity> home = home();
        // Runs after home() has signed in and shown home, and before the box is tapped, so the
        // search itself sees the changed setting.
        settings.run();
        EditText box = openSearchBox(home.get());
        // Waiting for the popular row confirms the quick search is on screen before the term is
        // typed into it.
        StartApp.textsOnceShown(home.get(), "Popular searches");
        box.setText(term);
        // Same action the keyboard's search key sends; a term of two or more characters should
        // then start the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Peeking leaves the intent queued, so it is still there when StartApp.follow(home) runs
        // below.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertNotNull("search opened nothing", next);
        assertEquals(SearchDetailBase_Activity.class.getName(), next.getComponent().getClassName());
        return StartApp.follow(home);
    }

    /** Taps the list row that shows the text: the nearest view around it that takes clicks. */
    private static void tapRow(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        StartApp.tap(view);
        // 100 ms of looper time lets the work the click posted run before the caller checks the
        // started intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View view, String text) {
        // Hidden and gone subtrees are skipped whole, so text on a page that is not shown (another
        // tab, an emptied list) is not matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Whole-text equality: "Priya" does not match a row reading "Priya Shah".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match wins when a text appears twice.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent started() {
        // Removes the intent it returns, so consecutive calls see consecutive launches; null means
        // nothing was started, which the one-character search check relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The fragment of the given class shown anywhere on the screen, once it is there (bounded wait). */
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) throws InterruptedException {
        // At most 60 rounds of 100 ms looper time plus a 50 ms sleep, that is 6 s of looper time
        // and about 3 s of wall time.
        for (int i = 0; i < 60; i++) {
            Fragment found = fragment(((FragmentActivity) screen).getSupportFragmentManager(), type);
            // Also waits for the fragment's view, because every caller uses getView() at once.
            if (found != null && found.getView() != null) return type.cast(found);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Reached only when no matching fragment had a view after all 60 rounds.
        return null;
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // Searches each fragment, then its child fragments, depth-first; isInstance means a
        // subclass also matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> tabs(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // Titles in strip order; String.valueOf turns a tab with no text into "null".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** Picks the results tab with the given title as a user does: scrolls the tab strip to it and taps it. */
    public static void openTab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // contentEquals compares with the tab's CharSequence text, so a styled title still
            // matches by its characters.
            if (!title.contentEquals(tab.getText())) continue;
            // Brings the tab's left edge to the start of the strip, where a tab past the visible
            // width can be tapped.
            tabs.scrollTo(tab.view.getLeft(), 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StartApp.tap(tab.view);
            // The pager scrolls to the page while the window draws its frames.
            View root = tabs.getRootView();
            Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            // Ten frames, each 100 ms of looper time followed by a full draw of the window, about
            // 1 s for the pager to settle on the page.
            for (int frame = 0; frame < 10; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                root.draw(canvas);
            }
            // Only the first tab with the title is opened.
            return;
        }
        // Thrown only when no tab's text equals the title.
        throw new AssertionError("no tab " + title);
    }

    /** Taps the row showing the text inside the given view (a tab's page). */
    private static void tapRow(View root, String text) {
        // Same as the screen-wide tapRow, but searching only inside root keeps rows with the same
        // text on other pages from being hit.
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        StartApp.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, bounded, until the view shows the text. */
    private static void shows(View root, String text) throws InterruptedException {
        // Up to 60 checks, each 100 ms of looper time and a 50 ms sleep, stopping as soon as the
        // text is found under root.
        for (int i = 0; i < 60 && find(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checks once more after the loop, so the failure message names the text that never
        // appeared.
        assertNotNull("not shown: " + text, find(root, text));
    }

    /**
     * Plays the part of the JavaScript engine of the holder's link WebView (LinksUtility): the app
     * evaluated its link script there; this answers it with the link JSON that script gives.
     */
    private static void answerLinkScript(Object holder, String json) throws Exception {
        // getDeclaredField looks only at the holder's own class, so linkHandler must be declared
        // there and not in a superclass.
        Field handler = holder.getClass().getDeclaredField("linkHandler");
        handler.setAccessible(true);
        Object utility = handler.get(holder);
        Field web = utility.getClass().getDeclaredField("wbPlaceHolderForJavaScriptEvaluation");
        web.setAccessible(true);
        // Works only after a tap has made the app evaluate its script; the JSON string is handed
        // to that script's callback as its result.
        shadowOf((WebView) web.get(utility)).getLastEvaluatedJavascriptCallback().onReceiveValue(json);
    }

    @Test
    public void quickSearchShowsSuggestionsRecentAndPopularSearches() throws Exception {
        Activity home = home().get();
        EditText box = openSearchBox(home);
        List<String> texts = StartApp.textsOnceShown(home, "travel policy");
        // Opening the box alone, with nothing typed, lists the popular searches fetched at
        // sign-in.
        assertTrue("popular searches from the stub: " + texts, texts.containsAll(List.of("Popular searches", "benefits", "travel policy")));
        // Three characters bring the people suggestions, here the seeded "Priya Shah".
        box.setText("Pri");
        texts = StartApp.textsOnceShown(home, "Priya Shah");
        assertTrue("suggestions: " + texts, texts.contains("Priya Shah"));
        tapRow(home, "Priya Shah");
        Intent profile = started();
        assertEquals(DetailActivity_All.class.getName(), profile.getComponent().getClassName());
        // A suggested person opens the profile screen as someone else's profile ("OtherProfile")
        // with that person's id.
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("u2", profile.getStringExtra("peopleId"));
        // Emptying the box switches the list back to recent searches.
        box.setText("");
        texts = StartApp.textsOnceShown(home, "Recent");
        assertTrue("the opened suggestion is a recent search: " + texts, texts.containsAll(List.of("Recent", "Priya Shah")));
        // An app whose name matches shows in the apps strip, and a tap opens it in the browser.
        box.setText("Exp");
        AutoCompleteSearchFragment quick = fragment(home, AutoCompleteSearchFragment.class);
        // The apps strip of the quick search fragment; its rows are the apps whose names match
        // "Exp".
        RecyclerView strip = quick.getView().findViewById(R.id.list);
        // Up to 60 settles for the strip's first row, since its data comes from the server.
        for (int i = 0; i < 60 && strip.getChildCount() == 0; i++) StartApp.settle();
        StartApp.tap(strip.getChildAt(0));
        // The tap made the app evaluate its link script; answering with an External link makes the
        // app start a viewer for that URL.
        answerLinkScript(quick, "{\"LinkType\":\"External\",\"LinkUrl\":\"https://expenses.northwind.example\"}");
        assertEquals("https://expenses.northwind.example", started().getDataString());
        // A one-character search is refused.
        box.setText("x");
        // "x" is one character, so the search action starts nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(started());
    }

    @Test
    public void fullResultsListMatchesInTopContentAndSitesTabs() throws Exception {
        // "ing" matches items on several tabs at once.
        Activity results = results("ing").get();
        // The fragments are found before their tabs are opened, because the pager has created them
        // already; fragment() waits for their views.
        SearchContentFragment content = fragment(results, SearchContentFragment.class);
        SiteListingFragment sites = fragment(results, SiteListingFragment.class);
        GlobalSearchTopFragment top = fragment(results, GlobalSearchTopFragment.class);
        assertTrue(tabs(results).containsAll(List.of("Top", "Site", "Content")));
        shows(top.getView(), "Welcome to the new intranet");
        // isShown also checks the ancestors, so the no-results text must not show anywhere while
        // results are listed.
        assertFalse("no-results text beside results", top.getView().findViewById(R.id.tvNoResultFor).isShown());
        openTab(results.findViewById(R.id.tabs), "Site");
        shows(sites.getView(), "Engineering");
        tapRow(sites.getView(), "Engineering");
        // A site row's intent carries the site's id under "siteId".
        assertEquals("s2", started().getStringExtra("siteId"));
        openTab(results.findViewById(R.id.tabs), "Content");
        shows(content.getView(), "Welcome to the new intranet");
        tapRow(content.getView(), "Welcome to the new intranet");
        Intent opened = started();
        assertEquals(DetailActivity_All.class.getName(), opened.getComponent().getClassName());
        assertEquals("PageDetail", opened.getStringExtra("contentType"));
        // A content row opens the page detail screen with the content id from the stub.
        assertEquals("c1", opened.getStringExtra("contentId"));
    }

    @Test
    public void noResultsOfferSearchAgain() throws Exception {
        // A term the stub matches nowhere.
        Activity results = results("zzqx").get();
        GlobalSearchTopFragment top = fragment(results, GlobalSearchTopFragment.class);
        shows(top.getView(), "No results for zzqx");
        StartApp.tap(top.getView().findViewById(R.id.btnSearchAgain));
        // Search again finishes the results screen, which returns the user to where the search
        // started.
        assertTrue(results.isFinishing());
    }

    @Test
    public void peopleTabOpensProfile() throws Exception {
        Activity results = results("Priya").get();
        // A term matching a person adds the People tab.
        assertTrue(tabs(results).contains("People"));
        GlobalSearchPeopleFragment people = fragment(results, GlobalSearchPeopleFragment.class);
        openTab(results.findViewById(R.id.tabs), "People");
        shows(people.getView(), "Priya Shah");
        tapRow(people.getView(), "Priya Shah");
        Intent opened = started();
        assertEquals(DetailActivity_All.class.getName(), opened.getComponent().getClassName());
        assertEquals("OtherProfile", opened.getStringExtra("contentType"));
        // Same intent as the quick-search suggestion: profile screen, "OtherProfile", id "u2".
        assertEquals("u2", opened.getStringExtra("peopleId"));
    }

    @Test
    public void filesTabsListIntranetAndProviderFiles() throws Exception {
        // The user has connected a Box account; its search is answered by the stub's stand-in.
        Activity results = results("policy", () -> SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(true)).get();
        // With the account connected both tabs appear: the intranet's File tab and the provider's
        // tab named after it.
        assertTrue(tabs(results).containsAll(List.of("File", "Box")));
        SearchFileFragment files = fragment(results, SearchFileFragment.class);
        openTab(results.findViewById(R.id.tabs), "File");
        shows(files.getView(), "Travel policy.pdf");
        tapRow(files.getView(), "Travel policy.pdf");
        Intent opened = started();
        assertEquals("FileDetail", opened.getStringExtra("contentType"));
        // The key is "fileid", in lower case.
        assertEquals("fl1", opened.getStringExtra("fileid"));
        GlobalSearchFilesCommonFragment box = fragment(results, GlobalSearchFilesCommonFragment.class);
        openTab(results.findViewById(R.id.tabs), "Box");
        shows(box.getView(), "Travel policy.pdf");
        tapRow(box.getView(), "Travel policy.pdf");
        opened = started();
        assertEquals("FileDetail", opened.getStringExtra("contentType"));
        // The provider's file opens the same file screen, told apart by the "context" extra.
        assertEquals("BoxFile", opened.getStringExtra("context"));
    }

    @Test
    public void videosTabOpensPlayer() throws Exception {
        Activity results = results("walkthrough", () -> SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(true)).get();
        // With native video switched on before the search, the results include a Video tab.
        assertTrue(tabs(results).contains("Video"));
        GlobalSearchVideoFragment videos = fragment(results, GlobalSearchVideoFragment.class);
        openTab(results.findViewById(R.id.tabs), "Video");
        shows(videos.getView(), "Release 4.20 walkthrough.mp4");
        tapRow(videos.getView(), "Release 4.20 walkthrough.mp4");
        Intent opened = started();
        assertEquals(AlbumViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The player receives the videos as a JSON string in "myjsons", which must name the tapped
        // video's id.
        assertTrue(opened.getStringExtra("myjsons").contains("\"videoId\":\"flv1\""));
    }

    @Test
    public void videoWhoseUrlHasAFlagWithoutValueOpensPlayer() throws Exception {
        stubserver.Admin admin = new stubserver.Admin(SignedIn.server());
        // The server now returns a URL whose query has a parameter with no value, and the tap must
        // still open the player.
        admin.setFileField("flv1", "url", SignedIn.server().baseUrl() + "/files/flv1?autoplay&fileId=flv1"); // "autoplay" has no "="
        try {
            Activity results = results("walkthrough", () -> SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(true)).get();
            GlobalSearchVideoFragment videos = fragment(results, GlobalSearchVideoFragment.class);
            openTab(results.findViewById(R.id.tabs), "Video");
            shows(videos.getView(), "Release 4.20 walkthrough.mp4");
            tapRow(videos.getView(), "Release 4.20 walkthrough.mp4");
            Intent opened = started();
            assertEquals(AlbumViewerActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue(opened.getStringExtra("myjsons").contains("\"videoId\":\"flv1\""));
        } finally {
            // In finally, so the field is reset with null whether or not the assertions pass.
            admin.setFileField("flv1", "url", null);
        }
    }

    @Test
    public void appsAndLinksStartTheBrowser() throws Exception {
        // "en" matches both an app ("Expenses") and a link ("Holiday calendar").
        Activity results = results("en").get();
        assertTrue(tabs(results).containsAll(List.of("Apps", "Links")));
        AppsFragment apps = fragment(results, AppsFragment.class);
        openTab(results.findViewById(R.id.tabs), "Apps");
        shows(apps.getView(), "Expenses");
        tapRow(apps.getView(), "Expenses");
        answerLinkScript(apps, "{\"LinkType\":\"External\",\"LinkUrl\":\"https://expenses.northwind.example\"}");
        Intent opened = started();
        // External links are opened with ACTION_VIEW and the URL as data.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://expenses.northwind.example", opened.getDataString());
        LinksFragment links = fragment(results, LinksFragment.class);
        openTab(results.findViewById(R.id.tabs), "Links");
        shows(links.getView(), "Holiday calendar");
        tapRow(links.getView(), "Holiday calendar");
        answerLinkScript(links, "{\"LinkType\":\"External\",\"LinkUrl\":\"https://calendar.northwind.example/holidays\"}");
        opened = started();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://calendar.northwind.example/holidays", opened.getDataString());
    }

    @Test
    public void fullPageSearchScreens() throws Exception {
        // Only signs in and sets up the task list; the home screen itself is not used.
        home();
        // The local full-page search is opened directly with the "LocalSearch" content type, not
        // from home's box.
        Activity local = Robolectric.buildActivity(SearchDetailBase_Activity.class,
                new Intent(app, SearchDetailBase_Activity.class).putExtra("contentType", "LocalSearch")).setup().get();
        List<String> texts = StartApp.textsOnceShown(local, "Recent");
        // Either list is accepted, because whether recent searches exist depends on the searches
        // stored so far.
        assertTrue("recent or popular searches: " + texts, texts.contains("Recent") || texts.contains("travel policy"));
        View page = fragment(local, SearchFragment.class).getView();
        EditText box = page.findViewById(R.id.searchEditTextPeopleTab);
        box.setText("Tomas");
        assertTrue(StartApp.textsOnceShown(local, "Tomas Berg").contains("Tomas Berg"));
        // The last row offers all results for the typed term, as zeus's does.
        tapRow(local, "See all results for \"Tomas\"");
        Intent all = started();
        assertEquals(SearchDetailBase_Activity.class.getName(), all.getComponent().getClassName());
        // The all-results intent carries the typed term, not a suggestion's text.
        assertEquals("Tomas", all.getStringExtra("searchString"));
        // A suggested person opens sfcore's profile and becomes a recent search, which opens it again.
        tapRow(local, "Tomas Berg");
        Intent profile = started();
        assertEquals(DetailActivity_All.class.getName(), profile.getComponent().getClassName());
        // This person's id is "u3", not the "u2" of the other tests.
        assertEquals("u3", profile.getStringExtra("peopleId"));
        // Clearing the box brings back the recent list, which now holds the person just opened.
        StartApp.tap(page.findViewById(R.id.clearsearch));
        assertTrue(StartApp.textsOnceShown(local, "Recent").containsAll(List.of("Recent", "Tomas Berg")));
        tapRow(local, "Tomas Berg");
        assertEquals("u3", started().getStringExtra("peopleId"));
        // Offline, the same box searches the people stored in Room.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        box.setText("Mei");
        // "Mei Chen" is found offline, so she must already be stored in Room from sign-in.
        assertTrue(StartApp.textsOnceShown(local, "Mei Chen").contains("Mei Chen"));
        // The global search screen given a term directly must host the global search fragment.
        Activity full = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("searchString", "policy")).setup().get();
        assertNotNull(fragment(full, GlobalSearchFragment.class));
    }
}
