/*
 * Robolectric tests that drive the sfcore content detail screen and its related screens, then
 * check both what the screen shows and what the stub server holds afterwards. A detail screen is
 * opened in one of three ways: by tapping a card on the home carousel, by building the intent a
 * later carousel card sends, or by building a moderation intent. Taps go through a helper that
 * scrolls the view into place first. Server state is read back over plain HTTP with the app's
 * current bearer token, and storedOnce polls up to 40 times, waiting on the screen held in
 * RobolectricActivity.last between reads, so tests set that field before they poll.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.WebViewJavaScriptInterface;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;

import stubserver.StubServer;

/** sfcore's content detail jobs, each started from a content card on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {

    /** Signs in, opens home, taps the card with the given title and follows the detail screen it starts. */
    private static ActivityController<? extends Activity> openFromHome(String title) throws Exception {
        // Signing in comes first because tapHomeCard assumes a signed-in user and a server that is
        // already set up.
        SignedIn.as("sfcore", SignedIn.server());
        return tapHomeCard(title);
    }

    /** Opens home as the signed-in user, taps the card with the given title and follows the detail screen it starts. */
    private static ActivityController<? extends Activity> tapHomeCard(String title) throws Exception {
        // The "homeFirstLaunch" extra is passed the way the home screen is launched elsewhere in
        // these tests; every home launch in this class sets it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<? extends Activity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Mobile release 4.20");
        // the carousel shows one card at a time: its right arrow pages on to the others
        for (int i = 0; i < 6 && tappable(home.get().getWindow().getDecorView(), title) == null; i++) {
            View next = findById(home.get().getWindow().getDecorView(), R.id.arrow_right);
            // If the arrow is hidden or has no click listener, findById returns null, and the pass
            // only waits for the title to appear.
            if (next != null) tap(next);
            StartApp.textsOnceShown(home.get(), title);
        }
        View card = tappable(home.get().getWindow().getDecorView(), title);
        assertNotNull("a tappable card for " + title, card);
        tap(card);
        // The card tap only queues an intent; StartApp.follow builds the started activity from it,
        // and the check below makes sure that activity is the detail screen.
        ActivityController<? extends Activity> detail = StartApp.follow(home);
        assertTrue(detail.get() instanceof DetailActivity_All);
        return detail;
    }

    /** Opens a detail screen with the intent a home carousel card of that type sends (cards past the first one). */
    private static ActivityController<DetailActivity_All> openAsCard(String contentType, String contentId, String title, String siteId) throws Exception {
        SignedIn.as("sfcore", SignedIn.server());
        // Unlike moderate, this intent sets "showApprovreject" to false and a "screenName" of
        // "home_carousel". A null siteId is passed straight through as a null extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity_All.class)
                .putExtra("contentType", contentType).putExtra("showApprovreject", false).putExtra("title", title)
                .putExtra("contentId", contentId).putExtra("siteId", siteId).putExtra("screenName", "home_carousel");
        return Robolectric.buildActivity(DetailActivity_All.class, intent).setup();
    }

    /** Scrolls the screen to a view, as a user would, and taps it. */
    private static void tap(View view) {
        // The rectangle covers the whole view in its own coordinates, and the immediate flag makes
        // scrolling ancestors jump instead of animating. Idling the main looper then lets layout
        // settle, so the tap lands on the view where it ends up.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StartApp.tap(view);
    }

    /**
     * Depth-first search for a visible view with the given id that also has a click listener. A
     * matching id without a listener does not stop the search, which goes on into that view's
     * children and then into later siblings.
     */
    private static View findById(View view, int id) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so views inside hidden
        // pages or collapsed rows are never returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = findById(((ViewGroup) view).getChildAt(i), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The tappable view (a card or row) around a shown text, or null. */
    private static View tappable(View view, String text) {
        // A hidden view prunes its subtree here too, so text on an off-screen carousel card is not
        // found until paging makes that card visible.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the CharSequence exactly, including spacing and case. For
        // example, "Positive" matches only a TextView whose text is exactly that word.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The walk climbs from the matching text through its parents and stops at the first
            // one with a click listener. If no ancestor is clickable, the walk ends when the
            // parent is no longer a View, and the search moves on to other branches.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.hasOnClickListeners()) return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = tappable(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Returns the visible TextView itself whose text equals the given text, with no climb to a
     * clickable parent. Callers walk upward from it on their own terms.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The content item as the stub serves it to the signed-in user now. */
    private static JsonObject stored(String contentId) throws Exception {
        // The JSON is URL-encoded into the query string. For "c2" the raw value is
        // {"contentId":"c2"} before encoding.
        String data = URLEncoder.encode("{\"contentId\":\"" + contentId + "\"}", StandardCharsets.UTF_8);
        HttpURLConnection get = (HttpURLConnection) new URL(SignedIn.server().baseUrl()
                + "/apex/DataServerRW?target=SiteAddPageDataServer&action=get&data=" + data).openConnection();
        // The token is read from the app's preferences at call time, so these reads run as
        // whichever user signed in last.
        get.setRequestProperty("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken());
        // Only the "result" object of the response is returned. A missing field later shows up as
        // a null from get.
        return JsonParser.parseReader(new InputStreamReader(get.getInputStream())).getAsJsonObject().getAsJsonObject("result");
    }

    /** A content item's moderation history as the stub lists it, newest first. */
    private static com.google.gson.JsonArray history(String contentId) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(SignedIn.server().baseUrl()
                + "/apex/DataServerRW?target=AllContentDataServer&action=getModerationHistory").openConnection();
        post.setRequestProperty("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken());
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.setDoOutput(true);
        // setDoOutput must be true before getOutputStream, or the connection refuses to open a
        // request body. The body is a form field "data" holding the URL-encoded {"id":...} JSON.
        // Reading the input stream afterwards is what completes the request.
        post.getOutputStream().write(("data=" + java.net.URLEncoder.encode("{\"id\":\"" + contentId + "\"}", "UTF-8")).getBytes());
        // Callers take element 0 as the newest entry, so they depend on the stub's newest-first
        // order.
        return JsonParser.parseReader(new InputStreamReader(post.getInputStream())).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("listOfItems");
    }

    /** Waits, bounded, until the stub holds the given value of a field of the content item. */
    private static JsonObject storedOnce(String contentId, String field, String value) throws Exception {
        // Comparison example: a boolean true comes out of String.valueOf as true, and a string
        // "Yes" comes out as "Yes" with quotes, which replace strips to Yes. Both then equal the
        // plain text passed in. A missing field turns into the text null.
        JsonObject c = stored(contentId);
        // Polling is bounded at 40 reads. After that, the last read item is returned unchanged,
        // and the caller's own assertion reports the mismatch.
        for (int i = 0; i < 40 && !value.equals(String.valueOf(c.get(field)).replace("\"", "")); i++) {
            // Waiting is done on the screen stored in RobolectricActivity.last, so callers must
            // set it first. If they don't, this call receives a stale or null activity.
            StartApp.textsOnceShown(RobolectricActivity.last, "");
            c = stored(contentId);
        }
        return c;
    }

    /**
     * The page is opened by a real carousel tap. The test checks its texts, then a link from the
     * body script, the author's profile, and leaving the screen.
     */
    @Test
    public void readPageFromHomeCard() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Mobile release 4.20");
        List<String> shown = StartApp.textsOnceShown(detail.get(), "Notes from the design sprint");
        assertTrue("author: " + shown, shown.contains("Priya Shah"));
        assertTrue("site and category: " + shown, shown.contains("Engineering   Updates"));
        assertTrue("attachment: " + shown, shown.contains("Brand colours.txt"));
        assertTrue("related content: " + shown, shown.contains("Notes from the design sprint"));
        // The header is looked up inside the content toolbar, because other layouts on the screen
        // may reuse textviewHeader. If the header isn't shown, the expected title is compared with
        // null and the assertion fails.
        TextView bar = detail.get().findViewById(R.id.contentToolbar).findViewById(R.id.textviewHeader);
        assertEquals("the page's bar", "Mobile release 4.20", bar.isShown() ? bar.getText().toString() : null);

        // the body's script hands a tapped link to the page's JavaScript interface
        WebView body = detail.get().findViewById(R.id.webView);
        // The interface registered under the name "Android" is called directly, the way the page's
        // script would call it. The JSON carries the link type and URL the interface reads.
        WebViewJavaScriptInterface page = (WebViewJavaScriptInterface) shadowOf(body).getJavascriptInterface("Android");
        page.internalLinkClickedCallBack("{\"LinkType\":\"External\",\"LinkUrl\":\"https://docs.northwind.example/release-4.20\"}");
        // getNextStartedActivity removes the intent from the shadow application's queue, so each
        // later call sees only activities started after this one.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://docs.northwind.example/release-4.20", browser.getDataString());

        // the author row opens the author's profile; back returns to the page, whose back arrow leaves it
        tap(detail.get().findViewById(R.id.userLayout));
        StartApp.settle();
        // The profile is expected as a fragment in container_layout of the same activity, not as a
        // new activity. Its "profileId" argument identifies the author.
        androidx.fragment.app.Fragment profile = ((DetailActivity_All) detail.get()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue(String.valueOf(profile), profile instanceof com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileFragmentNew
                && "u2".equals(profile.requireArguments().getString("profileId")));
        // The first back press is expected to remove the profile fragment, so the back arrow
        // tapped next belongs to the page, and tapping it finishes the activity.
        detail.get().onBackPressed();
        StartApp.settle();
        tap(detail.get().findViewById(R.id.backbutton_action));
        assertTrue(detail.get().isFinishing());    }

    /**
     * Like and favourite are tapped one after the other; the server is checked only afterwards, so
     * the two requests may still be in flight when polling starts.
     */
    @Test
    public void likeAndFavouritePageReachTheServer() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Mobile release 4.20");
        StartApp.textsOnceShown(detail.get(), "Priya Shah");
        tap(detail.get().findViewById(R.id.lLayoutLike));
        tap(detail.get().findViewById(R.id.lLayoutfavriouite));
        // storedOnce waits on this screen between reads, so it has to be stored before the polls
        // below.
        RobolectricActivity.last = detail.get();
        JsonObject c = storedOnce("c2", "isLiked", "true");
        assertTrue("liked: " + c, c.get("isLiked").getAsBoolean());
        // The expected count is 1 after this user's single like.
        assertEquals(1, c.get("likeCount").getAsInt());
        assertTrue("favourited: " + c, storedOnce("c2", "isFavorited", "true").get("isFavorited").getAsBoolean());
    }

    @Test
    public void coverImageOpensFullScreen() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Mobile release 4.20");
        StartApp.textsOnceShown(detail.get(), "Priya Shah");
        // The cover image starts the full-screen image activity, and that started intent is then
        // built and set up to prove it can open.
        tap(detail.get().findViewById(R.id.imageMain));
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileImageFullScreenActivity.class.getName(), full.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ProfileImageFullScreenActivity.class, full).setup().get();
        // Only the end of the image URL is checked, so the assertion holds whatever base URL the
        // stub serves from.
        assertTrue(full.getStringExtra("imageUrl").endsWith("/files/content-c2.png"));
        assertNotNull(screen.getWindow().getDecorView());
    }

    /**
     * Answers are changed Yes, then No, then Maybe, then Yes again. Each change is confirmed on
     * the stub before the next tap, because the counts depend on the previous answer.
     */
    @Test
    public void eventRsvpYesNoMaybeAreStored() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Quarterly all-hands");
        StartApp.textsOnceShown(detail.get(), "Main hall");
        RobolectricActivity.last = detail.get();
        tap(detail.get().findViewById(R.id.rsvpYesTextView));
        JsonObject c = storedOnce("c3", "rsvpResponse", "Yes");
        assertEquals("Yes", c.get("rsvpResponse").getAsString());
        // With yes stored, the attending count is expected to be 2. Switching to no below is
        // expected to bring it down by one, to 1.
        assertEquals(2, c.get("attendingCount").getAsInt());
        // the chosen answer's tab is outlined in the brand colour, and a yes shows the note row
        StartApp.settle();
        assertEquals(SharedPreferencesManager.getBrandColor(), stroke(detail.get().findViewById(R.id.rsvpYesTextView)));
        assertTrue(detail.get().findViewById(R.id.rsvp_question_toplayout).isShown());
        tap(detail.get().findViewById(R.id.rsvpNoTextView));
        c = storedOnce("c3", "rsvpResponse", "No");
        assertEquals("No", c.get("rsvpResponse").getAsString());
        assertEquals(1, c.get("attendingCount").getAsInt());
        StartApp.settle();
        assertEquals(SharedPreferencesManager.getBrandColor(), stroke(detail.get().findViewById(R.id.rsvpNoTextView)));
        // After a no, the yes tab must no longer carry the brand-colour stroke, so only the chosen
        // answer is outlined.
        assertTrue(stroke(detail.get().findViewById(R.id.rsvpYesTextView)) != SharedPreferencesManager.getBrandColor());
        assertTrue("no note row after a no", !detail.get().findViewById(R.id.rsvp_question_toplayout).isShown());
        tap(detail.get().findViewById(R.id.rsvpMaybeTextView));
        assertEquals("Maybe", storedOnce("c3", "rsvpResponse", "Maybe").get("rsvpResponse").getAsString());

        // A yes answers the event's question with a note, which the stub keeps for the user.
        tap(detail.get().findViewById(R.id.rsvpYesTextView));
        // The return value is ignored; the call only waits until yes is stored again before the
        // question row is tapped.
        storedOnce("c3", "rsvpResponse", "Yes");
        tap(detail.get().findViewById(R.id.rsvp_question_toplayout)); // the question's row opens the note
        // The latest dialog is the one the row tap just opened. Its message should be the event's
        // question, and the note is typed into its edit field.
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals("Any dietary needs?", ((TextView) note.findViewById(R.id.alert_messasge)).getText().toString());
        ((EditText) note.findViewById(R.id.editRejectMsg)).setText("No nuts, please.");
        tap(note.findViewById(R.id.alert_positve_button));
        StartApp.settle();
        // the event opened again shows the user's note from the stub
        ActivityController<? extends Activity> again = tapHomeCard("Quarterly all-hands");
        List<String> texts = StartApp.textsOnceShown(again.get(), "No nuts, please.");
        assertTrue(texts.toString(), texts.contains("No nuts, please."));
    }

    /**
     * The background is cast to GradientDrawable so its shadow can report the stroke colour. A tab
     * with another kind of background would throw here.
     */
    private static int stroke(View tab) {
        return shadowOf((android.graphics.drawable.GradientDrawable) tab.getBackground()).getStrokeColor();
    }

    /**
     * The add-to-calendar intent must carry the event's title and its start and end times as epoch
     * milliseconds. getLongExtra defaults to 0, so a missing time fails the comparison.
     */
    @Test
    public void eventAddToCalendarAndOpenLocation() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Quarterly all-hands");
        StartApp.textsOnceShown(detail.get(), "Main hall");
        tap(detail.get().findViewById(R.id.addToCalenderTextView));
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals("Quarterly all-hands", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(Instant.parse("2025-06-12T16:00:00Z").toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(Instant.parse("2025-06-12T17:30:00Z").toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        // Tapping the location reveals the view-in-maps action. The wait after it lets that action
        // become available before it is tapped.
        tap(detail.get().findViewById(R.id.eventLocationView));
        StartApp.textsOnceShown(detail.get(), "");
        tap(detail.get().findViewById(R.id.viewInMapsTextView));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The location text "Main hall" shows up in the map query form-encoded, with the space as
        // a plus sign.
        assertEquals("https://maps.northwind.example/?q=Main+hall", map.getDataString());
    }

    /**
     * Each list is opened from its frame layout. An attendee row must start the other-profile
     * screen, and the organiser list must open after back.
     */
    @Test
    public void attendeesAndOrganisersOpenProfiles() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Quarterly all-hands");
        StartApp.textsOnceShown(detail.get(), "Main hall");
        tap(detail.get().findViewById(R.id.listAttendingFrameLayout));
        List<String> shown = StartApp.textsOnceShown(detail.get(), "Priya Shah");
        assertTrue("attendee: " + shown, shown.contains("Priya Shah"));
        StartApp.assertHidesScreenBelow(detail.get()); // the list hides the event
        // The last fragment in the manager is taken as the list just added, so the search for the
        // row stays inside that list.
        List<androidx.fragment.app.Fragment> shownFragments = ((androidx.fragment.app.FragmentActivity) detail.get()).getSupportFragmentManager().getFragments();
        // The name's TextView is found first, then parents are climbed until the row container
        // with id peopleLayout, which holds the click listener.
        View row = find(shownFragments.get(shownFragments.size() - 1).requireView(), "Priya Shah");
        while (row.getId() != R.id.peopleLayout) row = (View) row.getParent();
        tap(row);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The profile opens as a new activity whose "contentType" is "OtherProfile" and whose
        // "peopleId" is the attendee's id, u2.
        assertEquals("OtherProfile", profile.getStringExtra("contentType"));
        assertEquals("u2", profile.getStringExtra("peopleId"));

        // Back is expected to close the attendee list, so the organisers frame is tapped on the
        // event itself.
        detail.get().onBackPressed();
        tap(detail.get().findViewById(R.id.listOrganizersFrameLayout));
        shown = StartApp.textsOnceShown(detail.get(), "Alex Morgan");
        assertTrue("organiser: " + shown, shown.contains("Alex Morgan"));
        StartApp.assertHidesScreenBelow(detail.get());
    }

    /**
     * Must-read is opened as a later carousel card, since only the intent matters here.
     */
    @Test
    public void mustReadIsConfirmed() throws Exception {
        ActivityController<DetailActivity_All> detail = openAsCard("PageDetail", "c1", "Welcome to the new intranet", "s1");
        StartApp.textsOnceShown(detail.get(), "Tomas Berg");
        // Set before the tap so the storedOnce poll below waits on this screen.
        RobolectricActivity.last = detail.get();
        tap(detail.get().findViewById(R.id.mustReadButton));
        assertTrue("marked read", storedOnce("c1", "hasRead", "true").get("hasRead").getAsBoolean());
        // the must-read bar shows the read state and when it was read
        List<String> texts = StartApp.textsOnceShown(detail.get(), "You have read this must read");
        assertTrue(texts.toString(), texts.contains("You have read this must read"));
        // The date line is matched only by its localised "on" prefix plus a space, so the test
        // doesn't depend on the date format or the time it runs.
        String on = detail.get().getString(R.string.common_on) + " ";
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(on)));
    }

    /** Opens a content item for moderation, as DetailActivity_All reads it ("showApprovreject"). */
    private static ActivityController<DetailActivity_All> moderate(String contentId, String title) throws Exception {
        // Moderation opens without a siteId or screenName, with "showApprovreject" true. The wait
        // for the author's name means the page has loaded before any reject or approve button is
        // used.
        SignedIn.as("sfcore", SignedIn.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity_All.class)
                .putExtra("contentType", "PageDetail").putExtra("contentId", contentId).putExtra("title", title)
                .putExtra("showApprovreject", true);
        ActivityController<DetailActivity_All> detail = Robolectric.buildActivity(DetailActivity_All.class, intent).setup();
        StartApp.textsOnceShown(detail.get(), "Tomas Berg");
        // Every moderation screen replaces the stored screen, so a later storedOnce waits on the
        // most recent one.
        RobolectricActivity.last = detail.get();
        return detail;
    }

    /**
     * Reject is tested first with an empty reason and then with a reason. Approve is then tested
     * on a second item. Both actions are finally checked in the moderation history.
     */
    @Test
    public void moderatorRejectsWithReasonAndApproves() throws Exception {
        ActivityController<DetailActivity_All> draft = moderate("c6", "Draft travel policy");
        tap(draft.get().findViewById(R.id.rejectButton));
        Dialog reject = ShadowDialog.getLatestDialog();
        tap(reject.findViewById(R.id.alert_positve_button));
        // An empty reason must leave the dialog open and the status unchanged. The status is read
        // once, without polling, because no change is expected.
        assertTrue("an empty reason is refused", reject.isShowing());
        assertEquals("pending", stored("c6").get("status").getAsString());
        ((EditText) reject.findViewById(R.id.editRejectMsg)).setText("Needs the new mileage rates");
        tap(reject.findViewById(R.id.alert_positve_button));
        assertEquals("rejected", storedOnce("c6", "status", "rejected").get("status").getAsString());
        // reopened, the rejected page shows its banner with the reason and who rejected it
        List<String> banner = StartApp.textsOnceShown(moderate("c6", "Draft travel policy").get(), "Needs the new mileage rates");
        assertTrue(banner.toString(), banner.contains("Page rejected"));
        assertTrue(banner.toString(), banner.contains("Needs the new mileage rates"));
        // The banner names the moderator, who is the signed-in user, so the expected name comes
        // from the saved user name.
        assertTrue(banner.toString(), banner.contains(SharedPreferencesManager.getUserName()));

        tap(moderate("c7", "Draft parking rules").get().findViewById(R.id.approveButton));
        assertEquals("published", storedOnce("c7", "status", "published").get("status").getAsString());

        // the moderation history lists both actions
        JsonObject rejected = history("c6").get(0).getAsJsonObject(), approved = history("c7").get(0).getAsJsonObject();
        assertEquals("rejected", rejected.get("action").getAsString());
        assertEquals("Needs the new mileage rates", rejected.get("reason").getAsString());
        assertEquals("approved", approved.get("action").getAsString());
    }

    @Test
    public void albumViewerSwipesLikesAndPlaysVideo() throws Exception {
        // The viewer is built from the intent the album screen started, so it receives the album's
        // media list as the album passes it.
        ActivityController<com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity> viewer =
                Robolectric.buildActivity(com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity.class, albumViewerIntent()).setup();
        assertTrue(StartApp.textsOnceShown(viewer.get(), "Team photo").contains("Team photo"));
        RobolectricActivity.last = viewer.get();

        // a like on the photo reaches the stub
        tap(viewer.get().findViewById(R.id.lLayoutLike));
        JsonObject media = null;
        // The poll stops at 40 reads or when the first media item reports isLiked. media is null
        // before the first read, which the null check allows for.
        for (int i = 0; i < 40 && (media == null || !media.get("isLiked").getAsBoolean()); i++) {
            StartApp.textsOnceShown(viewer.get(), "");
            media = stored("c4").getAsJsonArray("listOfMedia").get(0).getAsJsonObject();
        }
        assertTrue("liked: " + media, media.get("isLiked").getAsBoolean());

        // a swipe on to the video shows it and hands it to the player
        ((androidx.viewpager.widget.ViewPager) viewer.get().findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(StartApp.textsOnceShown(viewer.get(), "Relay race").contains("Relay race"));
        String played = null;
        // The player page may load after the swipe, so the pager is searched again for up to 40
        // waits until some web view inside it has loaded data.
        for (int i = 0; i < 40 && played == null; i++) {
            StartApp.textsOnceShown(viewer.get(), "");
            played = playerPage(viewer.get().findViewById(R.id.pager));
        }
        // The loaded page must contain the player's embed path and the video's entry id v1.
        assertTrue("player page: " + played, played != null && played.contains("/embedIframeJs/uiconf_id/") && played.contains("entry_id=v1"));
    }

    @Test
    public void albumViewerReleasesAVideoPageSwipedOutOfItsWindow() throws Exception {
        // the album's video first, then three photos: a swipe to the last photo takes the video page out of the pager
        Intent open = albumViewerIntent();
        // The intent keeps its other extras, but its media list becomes video, then three photos,
        // and it opens at position 0, the video.
        ActivityController<com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity> viewer = Robolectric.buildActivity(
                com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity.class, open.putExtra("myjsons", videoThenThreePhotos(open)).putExtra("position", 0)).setup();
        StartApp.textsOnceShown(viewer.get(), "Relay race");
        androidx.viewpager.widget.ViewPager pager = viewer.get().findViewById(R.id.pager);
        // The video's web view is taken by the tag "myview0" while its page still exists, so its
        // destroy call can be checked after it leaves the pager.
        WebView video = pager.findViewWithTag("myview0");
        // Jumping straight to index 3 without smooth scrolling moves the current page three places
        // away from the video page.
        pager.setCurrentItem(3, false);
        StartApp.textsOnceShown(viewer.get(), "Team photo");
        // The provider is scoped to the same activity, so it returns the view model instance the
        // viewer already uses, and its LiveData are the ones the video page observed.
        com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel model = new androidx.lifecycle.ViewModelProvider(viewer.get())
                .get(com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel.class);
        assertVideoPageReleased(pager, video, model.getKalturaStatus(), model.getKalturaUrl());
    }

    /** The album viewer intent's items, reordered to its video followed by three copies of its photo. */
    public static String videoThenThreePhotos(Intent open) {
        // Index 1 of the original list is taken as the video and index 0 as the photo, so the
        // album intent must list the photo first and the video second.
        com.google.gson.JsonArray media = JsonParser.parseString(open.getStringExtra("myjsons")).getAsJsonArray(), four = new com.google.gson.JsonArray();
        four.add(media.get(1));
        for (String id : new String[] {"m1a", "m1b", "m1c"}) {
            // deepCopy keeps each copy's new id from changing the original or the other copies.
            // The result is the video followed by photos m1a, m1b and m1c.
            JsonObject photo = media.get(0).getAsJsonObject().deepCopy();
            photo.addProperty("id", id);
            four.add(photo);
        }
        return four.toString();
    }

    /** The video page's web view is destroyed, nothing observes the video any more, one page-change listener a page left. */
    public static void assertVideoPageReleased(androidx.viewpager.widget.ViewPager pager, WebView video, androidx.lifecycle.LiveData<?> status,
            androidx.lifecycle.LiveData<?> session) throws Exception {
        // The pager's listener list is private, so it is read by reflection by its field name.
        java.lang.reflect.Field listeners = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        // All three checks go into one string, so a failure reports every value at once. With two
        // pages left in the pager, for example, the expected string is "true false 2", meaning one
        // listener for each remaining page.
        assertEquals("destroyed, observed, listeners", "true false " + pager.getChildCount(), shadowOf(video).wasDestroyCalled() + " "
                + (status.hasObservers() || session.hasObservers()) + " " + ((List<?>) listeners.get(pager)).size());
    }

    /** Opens the seeded album as a card and taps its first cell; returns the intent that starts the album viewer. */
    private static Intent albumViewerIntent() throws Exception {
        // A null siteId is passed, as for other cards opened without a site.
        ActivityController<DetailActivity_All> album = openAsCard("AlbumDetail", "c4", "Summer picnic", null);
        StartApp.textsOnceShown(album.get(), "Mei Chen");
        android.widget.GridView grid = null;
        // The grid may fill after the album loads, so it is looked up and checked again for up to
        // 40 waits until it has at least two cells.
        for (int i = 0; i < 40 && (grid == null || grid.getChildCount() < 2); i++) {
            grid = album.get().findViewById(R.id.gridView);
            StartApp.textsOnceShown(album.get(), "");
        }
        assertEquals("a photo and a video", 2, grid.getChildCount());
        View cell = grid.getChildAt(0);
        while (!cell.hasOnClickListeners() && cell instanceof ViewGroup) cell = ((ViewGroup) cell).getChildAt(0);
        tap(cell);
        // The tap only records the started intent; the caller builds the viewer from that intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A page shared with a note is posted and then looked for in the home feed, where the post's
     * row must also show the shared page's title.
     */
    @Test
    public void sharedPageAppearsInTheFeed() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Mobile release 4.20");
        StartApp.textsOnceShown(detail.get(), "Priya Shah");
        tap(detail.get().findViewById(R.id.rlSharePost));
        // The share button starts a compose screen, and follow builds it so its input and post
        // button can be used.
        Activity write = StartApp.follow(detail).get();
        ((EditText) write.findViewById(R.id.inputText)).setText("Worth reading before Friday.");
        tap(write.findViewById(R.id.postButton));
        Dialog ask = ShadowDialog.getLatestDialog();
        // no one is mentioned: the app asks, and "post anyway" sends it
        if (ask instanceof androidx.appcompat.app.AlertDialog && ask.isShowing()) tap(((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        StartApp.textsOnceShown(write, "");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Feed");
        // Draining the started-activity queue throws away intents left over from the home launch,
        // so follow below picks up the one the feed tab starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        tap(home.get().findViewById(R.id.menu_feed));
        StartApp.follow(home);
        List<String> shown = StartApp.textsOnceShown(home.get(), "Worth reading before Friday.");
        assertTrue("the share: " + shown, shown.contains("Worth reading before Friday."));
        View row = find(home.get().getWindow().getDecorView(), "Worth reading before Friday.");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        List<String> inRow = new java.util.ArrayList<>();
        collect(row, inRow);
        assertTrue("the shared page in the post: " + inRow, inRow.contains("Mobile release 4.20"));
    }

    /**
     * Translation needs the org setting on and a saved French locale, both before the card is
     * tapped. The setting is cleared at the end so later tests see it unset.
     */
    @Test
    public void translateReplacesTheShownPage() throws Exception {
        // the org has automated translation on and the user reads French, as the sign-in saves them
        new stubserver.Admin(SignedIn.server()).setOrgSetting("isAutomatedTranslationEnabled", true);
        SignedIn.as("sfcore", SignedIn.server());
        new com.oblalin.aurora.commons.i10.LocaleSharedPreferences(RuntimeEnvironment.getApplication()).persistUserLocale("fr_FR");
        ActivityController<? extends Activity> detail = tapHomeCard("Mobile release 4.20");
        StartApp.textsOnceShown(detail.get(), "Translate");
        View translate = detail.get().findViewById(R.id.textTranslateButton);
        assertTrue("the English page offers a translation", translate.isShown());
        tap(translate);
        List<String> shown = StartApp.textsOnceShown(detail.get(), "Mobile version 4.20");
        assertTrue("translated title: " + shown, shown.contains("Mobile version 4.20"));
        // The translated body is read from the last HTML loaded into the page's web view, not from
        // the view tree.
        String body = shadowOf((WebView) detail.get().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue("translated body: " + body, body.contains("Plus rapide accueil écran et hors ligne personnes annuaire."));
        new stubserver.Admin(SignedIn.server()).setOrgSetting("isAutomatedTranslationEnabled", null);
    }

    /**
     * Gathers the texts of visible TextViews in depth-first order and skips empty ones. A hidden
     * view drops its whole subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * A newsletter deep link sent to the running home screen must start the detail screen with the
     * newsletter's snapshot. A background-and-return cycle must then send a reading session to the
     * stub.
     */
    @Test
    public void newsletterFromALinkShowsItsSnapshotAndReportsTheReadingSession() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("sfcore", server);
        SessionTest.processLifecycle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class).putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.textsOnceShown(home.get(), "Mobile release 4.20");
        // The queue is drained so that only the intent started by the deep link is left for
        // nextStarted.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // newIntent hands the link to the already running home activity, which is how a link
        // reaches a screen that is already open.
        home.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.intranet.example/newsletter/nl1?blockId=b1")));
        Intent opened = SessionTest.nextStarted();
        assertEquals("NewsLetter", opened.getStringExtra("contentType"));
        ActivityController<DetailActivity_All> letter = Robolectric.buildActivity(DetailActivity_All.class, opened).setup();
        List<String> shown = StartApp.textsOnceShown(letter.get(), "Northwind weekly: release 4.20");
        assertTrue("subject: " + shown, shown.contains("Northwind weekly: release 4.20"));
        String page = shadowOf((WebView) letter.get().findViewById(R.id.newletter_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue("snapshot: " + page, page.contains("This week at Northwind"));

        // the reader leaves the app and comes back: the reading session's heartbeat reaches the stub
        home.pause().stop();
        letter.pause().stop();
        StartApp.settle();
        letter.start().resume();
        String sessions = "[]";
        // The admin list for user u1 is read until it is no longer the empty JSON array, for at
        // most 40 waits. If nothing arrives, the get(0) below fails.
        for (int i = 0; i < 40 && "[]".equals(sessions); i++) {
            StartApp.textsOnceShown(letter.get(), "");
            sessions = new stubserver.Admin(server).newsletterSessions("u1");
        }
        // The first reported session must name the newsletter and the block from the link's path
        // and query.
        JsonObject beat = JsonParser.parseString(sessions).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("nl1", beat.get("newsletterId").getAsString());
        assertEquals("b1", beat.get("blockId").getAsString());
    }

    /**
     * The Positive option opens a feedback sheet. The sent answer must show on the page, and the
     * stub must store the rating with the written feedback.
     */
    @Test
    public void sentimentFeedbackIsStoredAndItsAnswerShows() throws Exception {
        ActivityController<? extends Activity> detail = openFromHome("Mobile release 4.20");
        StartApp.textsOnceShown(detail.get(), "How do you feel about this content?");
        View positive = tappable(detail.get().getWindow().getDecorView(), "Positive");
        assertNotNull("the sentiment options show", positive);
        tap(positive);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Settling lets the sheet finish showing before its edit field is filled.
        StartApp.settle();
        ((EditText) sheet.findViewById(R.id.sendFeedbackEditText)).setText("Clear notes");
        tap(sheet.findViewById(R.id.sendFeedbackButton));
        String shown = "";
        // The response line is read again for up to 40 waits, until it starts with "You chose".
        for (int i = 0; i < 40 && !shown.startsWith("You chose"); i++) {
            StartApp.textsOnceShown(detail.get(), "");
            shown = ((TextView) detail.get().findViewById(R.id.yourResponseWithDateTextview)).getText().toString();
        }
        assertTrue("the answer shows: " + shown, shown.startsWith("You chose \"Positive\" On "));
        // The latest dialog is now the thank-you dialog shown after sending, not the feedback
        // sheet.
        assertEquals("Thanks for your feedback", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_tittle)).getText().toString());
        HttpURLConnection get = (HttpURLConnection) new URL(SignedIn.server().baseUrl() + "/listening/v1/sentiment/c2").openConnection();
        get.setRequestProperty("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken());
        JsonObject check = JsonParser.parseReader(new InputStreamReader(get.getInputStream())).getAsJsonObject();
        // The stub stores the Positive choice as rating 2. A total of 1 means this is the only
        // rating on c2.
        assertEquals(2, check.get("rating").getAsInt());
        assertEquals("Clear notes", check.get("feedback").getAsString());
        assertEquals(1, check.get("totalRatings").getAsInt());
    }

    /**
     * An event's answer is sent without any written feedback, and it must show after settling
     * alone, checked up to 20 times.
     */
    @Test
    public void eventSentimentAnswerShowsOnceSent() throws Exception {
        ActivityController<DetailActivity_All> detail = openAsCard("EventDetail", "c3", "Quarterly all-hands", "s1");
        StartApp.textsOnceShown(detail.get(), "How do you feel about this content?");
        tap(tappable(detail.get().getWindow().getDecorView(), "Neutral"));
        StartApp.settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sendFeedbackButton));
        // the event's submit collector shows the answer at once, without a reload
        String shown = "";
        for (int i = 0; i < 20 && !shown.startsWith("You chose"); i++) {
            StartApp.settle();
            shown = ((TextView) detail.get().findViewById(R.id.yourResponseWithDateTextview)).getText().toString();
        }
        assertTrue("the answer shows: " + shown, shown.startsWith("You chose \"Neutral\" On "));
    }

    @Test
    public void nativeVideoContentPlaysItsVideo() throws Exception {
        // the org has native video on, as the sign-in saves it from the org's settings
        com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(true);
        ActivityController<DetailActivity_All> detail = openAsCard("native_video", "c5", "Notes from the design sprint", null);
        StartApp.textsOnceShown(detail.get(), "Mei Chen");
        String page = null;
        // The last loaded HTML is read again for up to 40 waits until it names entry v1. A web
        // view with nothing loaded yet gives null and keeps the loop going.
        for (int i = 0; i < 40 && (page == null || !page.contains("entry_id=v1")); i++) {
            StartApp.textsOnceShown(detail.get(), "");
            android.webkit.WebView body = detail.get().findViewById(R.id.webView);
            page = shadowOf(body).getLastLoadDataWithBaseURL() == null ? null : shadowOf(body).getLastLoadDataWithBaseURL().data;
        }
        assertTrue("the body's video goes to the player: " + page, page != null && page.contains("<iframe") && page.contains("/embedIframeJs/uiconf_id/") && page.contains("entry_id=v1"));
    }

    /** The page a video player web view in the given screen part was handed, or null. */
    static String playerPage(View view) {
        // Depth-first search that returns the HTML of the first WebView with loaded data, so with
        // several loaded pages the earliest in tree order wins.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String page = playerPage(((ViewGroup) view).getChildAt(i));
                if (page != null) return page;
            }
        }
        return null;
    }


    /** The screen whose looper the stub waits idle. */
    static final class RobolectricActivity { static Activity last; }
}
