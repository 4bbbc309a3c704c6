/*
 * Robolectric tests for file screens that a signed-in user reaches by opening a file link. Each
 * test signs in against a fresh stub server, then sends the link through DeepLinkHandlerActivity
 * and follows every screen it starts. It then checks what the file screen shows or what it keeps
 * after a later load. Asynchronous loads are awaited by bounded polling, usually 40
 * StartApp.settle rounds, because the downloads, PDF rendering and dialogs are not ready when
 * setup returns. The tapText and find helpers reach views by their visible text.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** sfcore's file jobs, each reached from a link to the file that a signed-in user opens. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Set up before each test; the Drive test builds its expected URL from this server's baseUrl.
     */
    private StubServer server;
    private Application application;

    @Before
    public void signIn() throws Exception {
        // The server must exist before SignedIn.as signs in against it, so these two steps keep
        // this order.
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
        SignedIn.as("sfcore", server);
    }

    @Test
    public void fileDetailShowsAndLikeAndFavouriteShowOnTheNextLoad() throws Exception {
        Activity detail = open("https://links.intranet.example/files/fl3");
        List<String> texts = StartApp.textsOnceShown(detail, "Launch photo.png");
        assertTrue(texts.toString(), texts.contains("Launch photo.png"));
        StartApp.tap(detail.findViewById(R.id.lLayoutLike));
        StartApp.tap(detail.findViewById(R.id.lLayoutfavriouite));
        // Settling before the second open gives the like and favourite requests time to finish
        // first.
        StartApp.settle();

        Activity again = open("https://links.intranet.example/files/fl3");
        StartApp.textsOnceShown(again, "Launch photo.png");
        assertEquals("1", ((TextView) again.findViewById(R.id.likeCount)).getText().toString());
        assertEquals("enabled", again.findViewById(R.id.favriouiteImage).getTag());
    }

    @Test
    public void imageFileIsDownloadedAndShown() throws Exception {
        Activity detail = open("https://links.intranet.example/files/fl3");
        StartApp.textsOnceShown(detail, "Launch photo.png");
        ImageView image = detail.findViewById(R.id.imageView);
        // Polls up to 40 settle rounds until the image view holds a BitmapDrawable, which marks
        // the downloaded image as decoded and set.
        for (int i = 0; i < 40 && !(image.getDrawable() instanceof BitmapDrawable); i++) StartApp.settle();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void passwordProtectedPdfRefusesAWrongPasswordAndShowsWithTheRightOne() throws Exception {
        Activity detail = open("https://links.intranet.example/files/fl1");
        // With null, the helper returns the first dialog that is showing, which is the password
        // prompt for fl1.
        AlertDialog asked = passwordDialog(null);
        ((EditText) asked.findViewById(R.id.etPdfPassword)).setText("guess");
        StartApp.tap(asked.getButton(AlertDialog.BUTTON_POSITIVE));

        // Passing the first dialog makes the helper wait for a different one, so the wrong
        // password must bring up a new dialog whose title reads file_invalid_password.
        AlertDialog again = passwordDialog(asked);
        assertEquals(detail.getString(R.string.file_invalid_password), ((TextView) again.findViewById(R.id.tvtitle)).getText().toString());
        ((EditText) again.findViewById(R.id.etPdfPassword)).setText("northwind-travel");
        StartApp.tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
        PDFView pdf = detail.findViewById(R.id.pdfView);
        // The page count stays 0 until the document is opened with the right password, so the loop
        // waits for it to rise and then expects exactly one page.
        for (int i = 0; i < 40 && pdf.getPageCount() == 0; i++) StartApp.settle();
        assertEquals(1, pdf.getPageCount());
    }

    @Test
    public void textFileIsPreviewedThroughItsPdfRendition() throws Exception {
        // fl2 is a text file, so a page in pdfView shows that it is previewed through its PDF
        // rendition.
        Activity detail = open("https://links.intranet.example/files/fl2");
        PDFView pdf = detail.findViewById(R.id.pdfView);
        for (int i = 0; i < 40 && pdf.getPageCount() == 0; i++) StartApp.settle();
        assertEquals(1, pdf.getPageCount());
        assertEquals(View.VISIBLE, pdf.getVisibility());
    }

    @Test
    public void thePdfPasswordDialogComesBackWithItsTitleWhenTheScreenTurns() throws Exception {
        ActivityController<? extends Activity> detail = openController("https://links.intranet.example/files/fl1");
        AlertDialog asked = passwordDialog(null);

        detail.recreate(); // the system re-creates the screen and its dialog, as on a rotation
        // The pre-recreation dialog is passed so the helper waits for the re-created one, whose
        // title must be the first prompt and not the invalid-password text.
        AlertDialog again = passwordDialog(asked);
        assertEquals(detail.get().getString(R.string.enter_password_to_open_file), ((TextView) again.findViewById(R.id.tvtitle)).getText().toString());
    }

    /** The PDF password dialog shown after the given one. */
    private static AlertDialog passwordDialog(AlertDialog previous) throws Exception {
        // Settles while the latest dialog is still the previous one or not showing, for at most 40
        // rounds, and then returns whatever dialog is latest.
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == previous || !ShadowDialog.getLatestDialog().isShowing()); i++) StartApp.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cloudDriveFileIsPreviewedThroughTheDriveCalls() throws Exception {
        // the seed's user has connected Google Drive; the org info a sign-in reads says so and the app keeps it
        com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(true);
        Activity detail = open("https://links.intranet.example/files/fl4");
        // A Drive-connected file must land on DetailActivity_All and not on the plain file detail
        // screen.
        assertTrue(detail instanceof com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All);
        ImageView image = detail.findViewById(R.id.imageView);
        for (int i = 0; i < 40 && !(image.getDrawable() instanceof BitmapDrawable); i++) StartApp.settle();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        // the Details tab's "Open in Google Drive" opens the file where the drive shows it
        tapText(detail.findViewById(R.id.tabs), detail.getString(R.string.common_details));
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewpager);
        for (int f = 0; f < 10; f++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pager.computeScroll(); } // the pager's smooth scroll runs on frames, which the test does not draw
        // The tap goes to textViewOpenWith inside the openInExternalSystem block, which the pager
        // has just scrolled into view.
        StartApp.tap(detail.findViewById(R.id.openInExternalSystem).findViewById(R.id.textViewOpenWith));
        // getNextStartedActivity removes the intent from the shadow's queue, so nothing started
        // earlier may still be waiting in front of it.
        Intent drive = shadowOf(application).getNextStartedActivity();
        assertNotNull("Open in Google Drive opened nothing", drive);
        assertEquals(Intent.ACTION_VIEW, drive.getAction());
        assertEquals("googlechrome://navigate?url=" + server.baseUrl() + "/files/fl4", drive.getDataString());
    }

    @Test
    public void fullScreenPreviewDownloadsAndShowsTheImage() throws Exception {
        // The preview activity is started directly, with no deep link, and given a title, the file
        // type png and the document id fl3.
        Intent intent = new Intent(application, com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity.class)
                .putExtra("title", "Launch photo.png").putExtra("filetype", "png").putExtra("contentDocumentid_69", "fl3");
        // setup() takes the activity through create, start and resume before the image poll
        // begins.
        Activity preview = Robolectric.buildActivity(com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity.class, intent).setup().get();
        ImageView image = preview.findViewById(R.id.imageView);
        for (int i = 0; i < 40 && !(image.getDrawable() instanceof BitmapDrawable); i++) StartApp.settle();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void ownerEditsTheDescriptionAndTheNextLoadShowsIt() throws Exception {
        Activity detail = open("https://links.intranet.example/files/fl3");
        // Waits for the seeded description so the edit starts from a fully loaded screen.
        StartApp.textsOnceShown(detail, "The team at the 4.20 launch.");
        tapText(detail.findViewById(R.id.tabs), detail.getString(R.string.common_details));
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewpager);
        for (int f = 0; f < 10; f++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pager.computeScroll(); } // the pager's smooth scroll runs on frames, which the test does not draw
        StartApp.tap(detail.findViewById(R.id.textViewEdit));
        StartApp.settle();
        ((EditText) detail.findViewById(R.id.edDescription)).setText("Launch day, all of us.");
        StartApp.tap(detail.findViewById(R.id.textViewSave));
        StartApp.settle();

        // A fresh load that shows the new text proves the save reached the stub server and is not
        // just the edited field.
        Activity again = open("https://links.intranet.example/files/fl3");
        List<String> texts = StartApp.textsOnceShown(again, "Launch day, all of us.");
        assertTrue(texts.toString(), texts.contains("Launch day, all of us."));
    }

    /** Taps, as a user does, the view that shows the text, or its nearest parent that takes taps. */
    public static void tapText(View root, String text) {
        // find returns null when no visible view shows the text, and the assertion then fails with
        // that text in its message.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        StartApp.tap(view);
    }

    private static View find(View view, String text) {
        // Matches only the exact text and only a view that isShown, so text on hidden pages or
        // behind hidden parents is skipped; contentEquals also compares styled CharSequence text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        // Searches depth first in child order and returns the first match, so the earlier of two
        // identical visible texts wins.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a link as the system hands it to the app, and follows each screen the app starts; returns the last. */
    static Activity open(String link) throws Exception {
        // Returns the activity of the last controller openController reached.
        return openController(link).get();
    }

    static ActivityController<? extends Activity> openController(String link) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The link goes in as an explicit ACTION_VIEW intent, as the system hands it over.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(DeepLinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(application, DeepLinkHandlerActivity.class)).setup();
        // Follows at most five hops; each hop polls up to 30 times, and a hop that starts nothing
        // ends the walk on the current screen.
        for (int step = 0; step < 5; step++) {
            Intent next = null;
            for (int i = 0; i < 30 && next == null; i++) {
                // Runs 100 ms of main-looper time, then peeks without consuming, so the started
                // intent is still queued when StartApp.follow is called.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(application).peekNextStartedActivity();
                // Sleeps 50 ms of real time when nothing started yet, so work on other threads can
                // post its result before the next poll.
                if (next == null) Thread.sleep(50);
            }
            if (next == null) break;
            // The screen that follow returns replaces the current one, so the loop always checks
            // the latest screen for the next start.
            screen = StartApp.follow(screen);
        }
        return screen;
    }
}
