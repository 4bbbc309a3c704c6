/*
 * Robolectric tests that sign a stubbed user in, open file links through the deep-link activity,
 * and check the file detail and preview screens. Each test gets a fresh stub server with the user
 * already signed in from the before-each setup. openController builds the link activity and then
 * follows each activity the app starts, up to five hops, so the test holds the last screen
 * reached. The preview tests tap the open button, follow the started activity, and poll the PDF
 * view or image for up to forty settle rounds, because their content arrives asynchronously.
 */
package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.FilesTest.tapText;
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

/** zeus's file jobs, each reached from a link to the file that a signed-in user opens. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * The back end the app calls during one test; signIn replaces it before every test, so likes
     * and favourites never carry over between tests.
     */
    private StubServer server;
    private Application application;

    @Before
    public void signIn() throws Exception {
        // The server is built first because SignedIn.as needs it to sign the user in.
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
        SignedIn.as("zeus", server);
    }

    @Test
    public void fileDetailShowsAndLikeAndFavouriteShowOnTheNextLoad() throws Exception {
        Activity detail = open("https://links.intranet.example/files/fl3");
        List<String> texts = StartApp.textsOnceShown(detail, "Launch photo.png");
        assertTrue(texts.toString(), texts.contains("Launch photo.png"));
        // Like and favourite are both tapped on the first screen, and settle lets their calls
        // reach the stub before the link is opened again.
        StartApp.tap(detail.findViewById(R.id.lLayoutLike));
        StartApp.tap(detail.findViewById(R.id.lLayoutfavriouite));
        StartApp.settle();

        // A second open builds a new detail screen, so the count and tag checked below must come
        // back from the stub and not from the first screen's views.
        Activity again = open("https://links.intranet.example/files/fl3");
        StartApp.textsOnceShown(again, "Launch photo.png");
        // One like, which is the single tap made on the first screen.
        assertEquals("1", ((TextView) again.findViewById(R.id.likeCount)).getText().toString());
        // The favourite image carries the tag "enabled" when the file is a favourite.
        assertEquals("enabled", again.findViewById(R.id.favriouiteImage).getTag());
        // The location field sits on the details tab, so that tab is selected first by its title
        // text.
        tapText(again.findViewById(R.id.tabs), again.getString(R.string.common_details));
        androidx.viewpager.widget.ViewPager pager = again.findViewById(R.id.viewpager);
        for (int f = 0; f < 10; f++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pager.computeScroll(); } // the pager's smooth scroll runs on frames, which the test does not draw
        // trim drops any spacing around the site name, so only the name itself is compared.
        assertEquals("the file's site", "Engineering", ((TextView) again.findViewById(R.id.textViewLocation)).getText().toString().trim());
    }

    @Test
    public void openingATextFileShowsItsPdfRendition() throws Exception {
        // A controller is kept rather than the activity, because StartApp.follow needs it to move
        // on to the screen that the open button starts.
        ActivityController<? extends Activity> detail = openController("https://links.intranet.example/files/fl2");
        StartApp.textsOnceShown(detail.get(), "Brand colours.txt");
        StartApp.tap(detail.get().findViewById(R.id.openButton));
        Activity preview = StartApp.follow(detail).get();
        assertTrue(preview instanceof com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity);
        PDFView pdf = preview.findViewById(R.id.pdfView);
        // Stops polling as soon as a page is counted; after forty rounds with no page, the
        // assertion below fails. The text file is shown as a single PDF page.
        for (int i = 0; i < 40 && pdf.getPageCount() == 0; i++) StartApp.settle();
        assertEquals(1, pdf.getPageCount());
    }

    @Test
    public void openingTheFileDownloadsItIntoThePreview() throws Exception {
        ActivityController<? extends Activity> detail = openController("https://links.intranet.example/files/fl3");
        StartApp.textsOnceShown(detail.get(), "Launch photo.png");
        StartApp.tap(detail.get().findViewById(R.id.openButton));
        Activity preview = StartApp.follow(detail).get();
        assertTrue(preview instanceof com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity);
        ImageView image = preview.findViewById(R.id.imageView);
        // A drawable of any other type, such as a placeholder, keeps the loop going; only a
        // BitmapDrawable means the downloaded image has been set.
        for (int i = 0; i < 40 && !(image.getDrawable() instanceof BitmapDrawable); i++) StartApp.settle();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void passwordProtectedPdfRefusesAWrongPasswordAndShowsWithTheRightOne() throws Exception {
        ActivityController<? extends Activity> detail = openController("https://links.intranet.example/files/fl1");
        StartApp.textsOnceShown(detail.get(), "Travel policy.pdf");
        StartApp.tap(detail.get().findViewById(R.id.openButton));
        Activity preview = StartApp.follow(detail).get();
        // With null as the previous dialog, this waits for the first password dialog to show.
        AlertDialog asked = passwordDialog(null);
        ((EditText) asked.findViewById(R.id.etPdfPassword)).setText("guess");
        // The positive button submits the wrong password, which should bring up a new dialog.
        StartApp.tap(asked.getButton(AlertDialog.BUTTON_POSITIVE));

        // Passing the first dialog makes the helper wait for a different dialog, so the old one
        // cannot satisfy the check.
        AlertDialog again = passwordDialog(asked);
        // After a rejected password, the title switches to the invalid-password text.
        assertEquals(preview.getString(R.string.file_invalid_password), ((TextView) again.findViewById(R.id.tvtitle)).getText().toString());
        ((EditText) again.findViewById(R.id.etPdfPassword)).setText("northwind-travel");
        StartApp.tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
        PDFView pdf = preview.findViewById(R.id.pdfView);
        for (int i = 0; i < 40 && pdf.getPageCount() == 0; i++) StartApp.settle();
        assertEquals(1, pdf.getPageCount());
    }

    @Test
    public void thePdfPasswordDialogComesBackWhenTheScreenTurnsAndTakesThePassword() throws Exception {
        ActivityController<? extends Activity> detail = openController("https://links.intranet.example/files/fl1");
        StartApp.textsOnceShown(detail.get(), "Travel policy.pdf");
        StartApp.tap(detail.get().findViewById(R.id.openButton));
        ActivityController<? extends Activity> preview = StartApp.follow(detail);
        AlertDialog asked = passwordDialog(null);

        preview.recreate(); // the system re-creates the screen and its dialog, as on a rotation
        // The dialog rebuilt after recreation shows the first prompt again, not the
        // invalid-password text.
        AlertDialog again = passwordDialog(asked);
        assertEquals(preview.get().getString(R.string.enter_password_to_open_file), ((TextView) again.findViewById(R.id.tvtitle)).getText().toString());
        ((EditText) again.findViewById(R.id.etPdfPassword)).setText("northwind-travel");
        StartApp.tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
        PDFView pdf = preview.get().findViewById(R.id.pdfView);
        for (int i = 0; i < 40 && pdf.getPageCount() == 0; i++) StartApp.settle();
        assertEquals(1, pdf.getPageCount());
    }

    /** The PDF password dialog shown after the given one. */
    private static AlertDialog passwordDialog(AlertDialog previous) throws Exception {
        // Keeps settling while the latest dialog is still the previous one, or is not yet showing.
        // With previous null and no dialog shown yet, null equals null and the wait continues, for
        // up to forty rounds.
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == previous || !ShadowDialog.getLatestDialog().isShowing()); i++) StartApp.settle();
        // Whatever dialog is latest after the wait gets cast to the androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens a link as the system hands it to the app, and follows each screen the app starts; returns the last. */
    private Activity open(String link) throws Exception {
        return openController(link).get();
    }

    private ActivityController<? extends Activity> openController(String link) throws Exception {
        // The ACTION_VIEW intent carries the parsed link, and setClass aims it at the link
        // handler, as the system would. setup takes the activity through create, start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(DeepLinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(application, DeepLinkHandlerActivity.class)).setup();
        // At most five hops are followed, from the link handler on to the screen that shows the
        // file.
        for (int step = 0; step < 5; step++) {
            Intent next = null;
            // Each of up to thirty rounds advances the main looper by 100 ms and peeks for a
            // started activity without consuming it. The 50 ms real sleep gives background work
            // time to post its results.
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(application).peekNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            // If no activity starts within the thirty rounds, the current screen is taken as the
            // final one.
            if (next == null) break;
            // The newly started activity becomes the screen for the next hop.
            screen = StartApp.follow(screen);
        }
        return screen;
    }
}
