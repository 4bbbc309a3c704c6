/*
 * Drives the signed-in home screen under Robolectric to check the people tab and profile screens:
 * details, directory search and filters, paging, follow and favourite, contact intents,
 * endorsements, the about editor, the org chart and photo uploads. Before each test, signIn signs
 * in against the server from SignedIn.server(). Tests then reach screens the way a user does,
 * through home, peopleTab, profileOf or openOwnProfile. Helpers find views by their shown text:
 * find and rowOf walk the view tree to a RecyclerView row, and click climbs to the nearest view
 * with a click listener. The texts-once helpers idle the main looper in 100 ms steps until a text
 * shows or goes. Started activities are read back from Robolectric's shadows and, where the next
 * screen must run, built by hand from the captured intent.
 */
package com.oblalin.aurora.zeus;

import static com.oblalin.aurora.sfcore.PeopleTest.scrolledTo;
import static com.oblalin.aurora.sfcore.PeopleTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.views.cropper.CropImageActivity;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** zeus's people and profile jobs (121-125), from the signed-in home screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen, so that every row of the short seeded lists is laid out
public class PeopleTest {

    /**
     * Kept so a test can seed people through an Admin on the same server and remove them again.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.server();
        SignedIn.as("zeus", server);
        // The org's people fields (which details and filters show), as sign-in syncs them.
        SyncServerOperations.getInstance().getConfigFields();
        StartApp.settle();
    }

    @Test
    public void profilesShowDetailsFieldsManagerReportsContentAndExpertise() throws Exception {
        // Waits for the person's row before tapping it, then follows to the profile screen that
        // the tap started.
        ActivityController<? extends Activity> home = peopleTab();
        StartApp.textsOnceShown(home.get(), "Priya Shah");
        click(home.get(), "Priya Shah");
        Activity other = StartApp.follow(home).get();
        // The wait is on the published content title, so the assertions below run once that part
        // of the profile has loaded.
        List<String> texts = StartApp.textsOnceShown(other, "Mobile release 4.20");
        assertShown(texts, "Priya Shah", "Engineering Lead", "Alex Morgan", "Austin", "Android", "Mobile release 4.20");
        // This match must be exact, unlike assertShown, which also accepts a part inside a longer
        // text.
        assertTrue(texts.toString(), texts.contains("Manager"));

        // The same kind of check follows on the signed-in user's own profile, reached through the
        // drawer.
        Activity self = openOwnProfile();
        texts = StartApp.textsOnceShown(self, "Quarterly all-hands");
        assertShown(texts, "Alex Morgan", "Product Manager", "Tomas Berg", "Roadmaps", "Quarterly all-hands");
    }

    @Test
    public void directorySearchAndDepartmentFilterNarrowTheListAndARowOpensTheProfile() throws Exception {
        ActivityController<? extends Activity> home = peopleTab();
        Activity screen = home.get();
        StartApp.textsOnceShown(screen, "Priya Shah");
        ((EditText) screen.findViewById(R.id.searchEditTextPeopleTab)).setText("Mei");
        List<String> texts = StartApp.textsOnceShown(screen, "Mei Chen");
        assertTrue(texts.toString(), texts.contains("Mei Chen") && !texts.contains("Priya Shah") && !texts.contains("Alex Morgan"));
        // Clearing the search brings back the full list, which is awaited before the filter step
        // starts.
        StartApp.tap(screen.findViewById(R.id.clearsearch));
        StartApp.textsOnceShown(screen, "Priya Shah");

        click(screen, "departments");
        View filters = screen.findViewById(R.id.filtersDataRecyclerview); // in the side drawer, which slides open
        textsOnceShownIn(filters, "Engineering");
        drawer(screen).openDrawer(androidx.core.view.GravityCompat.END, false); // where its slide ends (Robolectric draws no frames)
        // Idling the main looper runs what the drawer open posted, so the filter row can be
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(filters, "Engineering");
        // Waiting for the excluded name to go first means the next wait cannot return on the
        // unfiltered list, which also shows the included name.
        textsOnceGone(screen, "Mei Chen");
        texts = StartApp.textsOnceShown(screen, "Priya Shah");
        assertTrue(texts.toString(), texts.contains("Priya Shah") && !texts.contains("Mei Chen") && !texts.contains("Alex Morgan"));
        click(screen, "Priya Shah");
        // A row of the filtered list still opens that person's profile.
        assertShown(StartApp.textsOnceShown(StartApp.follow(home).get(), "Engineering Lead"), "Priya Shah", "Engineering Lead");
    }

    @Test
    public void aNameThatMatchesNobodyShowsNoResults() throws Exception {
        Activity screen = peopleTab().get();
        StartApp.textsOnceShown(screen, "Priya Shah");
        ((EditText) screen.findViewById(R.id.searchEditTextPeopleTab)).setText("Zed");
        // A query that matches nobody shows an empty-state text that includes the query.
        List<String> texts = StartApp.textsOnceShown(screen, "No results for Zed");
        assertTrue(texts.toString(), texts.contains("No results for Zed") && !texts.contains("Priya Shah"));
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp") // a phone's height, so that a page of matches reaches below the screen
    public void aSearchScrolledToItsEndAddsTheNextPageOfMatchesOnly() throws Exception {
        stubserver.Admin admin = new stubserver.Admin(server);
        // There are 17 matching people and 10 non-matching ones. The non-matching ones must never
        // appear among the matches, even after a further page is requested.
        for (int i = 1; i <= 17; i++) admin.addPerson("u3", "m" + i, "Sam", "Rowe" + i); // one more than a page
        for (int i = 1; i <= 10; i++) admin.addPerson("u3", "k" + i, "Kim", "Lund" + i);
        try {
            Activity screen = peopleTab().get();
            StartApp.textsOnceShown(screen, "Priya Shah");
            ((EditText) screen.findViewById(R.id.searchEditTextPeopleTab)).setText("Sam");
            StartApp.textsOnceShown(screen, "Sam Rowe1");
            // The row's parent is the results RecyclerView, which is then scrolled directly.
            RecyclerView list = (RecyclerView) rowOf(screen, "Sam Rowe1").getParent();
            list.scrollBy(0, 3000); // the user scrolls to the list's end, and the next page loads
            StartApp.textsOnceShown(screen, "Sam Rowe17");
            // A second scroll past the end must add nothing new, so no "Kim" entry may appear.
            list.scrollBy(0, 3000);
            List<String> texts = StartApp.textsOnceShown(screen, "Sam Rowe17");
            assertTrue(texts.toString(), texts.contains("Sam Rowe17") && texts.stream().noneMatch(t -> t.startsWith("Kim")));
        } finally {
            // The finally block removes all 27 seeded people whether or not the assertions pass.
            for (int i = 1; i <= 17; i++) admin.removePerson("m" + i);
            for (int i = 1; i <= 10; i++) admin.removePerson("k" + i);
        }
    }

    @Test
    public void followAndFavouriteReachTheServerAndShowOnTheNextLoad() throws Exception {
        // Both follow and favourite are tapped before a single settle. The label is checked on the
        // same screen, then again on a freshly loaded profile.
        Activity profile = profileOf("Mei Chen");
        TextView follow = profile.findViewById(R.id.btnFollow);
        assertEquals("Follow", follow.getText().toString());
        StartApp.tap(follow);
        StartApp.tap(profile.findViewById(R.id.favoriteImageView));
        StartApp.settle();
        assertEquals("Following", follow.getText().toString());

        // Reopening from the people tab builds a new profile screen, so both states are read back
        // from a fresh load.
        profile = profileOf("Mei Chen");
        assertEquals("Following", ((TextView) profile.findViewById(R.id.btnFollow)).getText().toString());
        // The favourite icon reports its state through its view tag, which is "enabled" once
        // favourited.
        assertEquals("enabled", profile.findViewById(R.id.favoriteImageView).getTag());
    }

    @Test
    public void contactButtonsAndSocialLinksStartDialerMailAndZoomWithThePersonsDetails() throws Exception {
        // The fake mail activity and its mailto SENDTO filter let the shadow package manager
        // resolve the email intent.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        Activity profile = profileOf("Priya Shah");

        // Each contact button opens a dialog whose clickAction view starts the outside app. The
        // started intent is then taken from the application's shadow.
        StartApp.tap(profile.findViewById(R.id.profileMobileButton));
        StartApp.tap(inDialog(R.id.clickAction));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        // Uri.decode undoes the percent-encoding that spaces get in the data string, so the number
        // is compared as written.
        assertEquals("tel:+1 512 555 0112", Uri.decode(call.getDataString()));

        StartApp.tap(profile.findViewById(R.id.profileEmailButton));
        StartApp.tap(inDialog(R.id.clickAction));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address travels as the first element of the EXTRA_EMAIL array, not inside the mailto
        // URI.
        assertEquals("priya.shah@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The meeting link is found by its shown text and opens as a plain VIEW of its URL.
        click(profile, "Zoom");
        StartApp.tap(inDialog(R.id.clickAction));
        Intent zoom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, zoom.getAction());
        assertEquals("https://zoom.us/j/5125550102", zoom.getDataString());
    }

    @Test
    public void endorsingAnExpertiseReachesTheServerAndRaisesItsCount() throws Exception {
        Activity profile = profileOf("Priya Shah");
        StartApp.tap(profile.findViewById(R.id.endorseTextView));
        List<String> texts = StartApp.textsOnceShown(profile, "Kotlin");
        StartApp.assertHidesScreenBelow(profile); // the list hides the profile
        View kotlin = rowOf(profile, "Kotlin");
        // Before the endorsement, the seeded count for this expertise is 0.
        assertEquals("0", ((TextView) kotlin.findViewById(R.id.expertiseCount)).getText().toString());
        StartApp.tap(kotlin.findViewById(R.id.expertiseSelect));
        StartApp.settle();

        // After the profile is reloaded, the count reads 1, so the endorsement outlived the first
        // screen.
        profile = profileOf("Priya Shah");
        StartApp.tap(profile.findViewById(R.id.endorseTextView));
        StartApp.textsOnceShown(profile, "Kotlin");
        kotlin = rowOf(profile, "Kotlin");
        assertEquals("1", ((TextView) kotlin.findViewById(R.id.expertiseCount)).getText().toString());

        // A tap on the expertise opens the results screen of a search for it.
        StartApp.tap(kotlin);
        StartApp.settle();
        // Robolectric only records a started activity, so the search screen is checked by its
        // intent and then built by hand below.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchDetailBase_Activity.class.getName(), search.getComponent().getClassName());
        assertEquals("Kotlin", search.getStringExtra("searchString"));
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(new android.app.ActivityManager.RunningTaskInfo())); // the app's own task, which a device lists
        // The results screen is built from the captured intent, so it receives the same
        // searchString extra.
        Activity results = Robolectric.buildActivity(SearchDetailBase_Activity.class, search).setup().get();
        StartApp.settle();
        // The container must hold the search results fragment, not some other fragment.
        assertTrue(((androidx.fragment.app.FragmentActivity) results).getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof SearchDetailFragment);
        List<String> found = StartApp.textsOnceShown(results, "Priya Shah"); // who lists the expertise
        assertTrue(found.toString(), found.contains("Priya Shah"));
    }

    @Test
    public void theExpertiseListStaysWhenTheScreenTurns() throws Exception {
        ActivityController<? extends Activity> home = peopleTab();
        StartApp.textsOnceShown(home.get(), "Priya Shah");
        click(home.get(), "Priya Shah");
        ActivityController<? extends Activity> profile = StartApp.follow(home);
        StartApp.textsOnceShown(profile.get(), "Priya Shah");
        StartApp.settle();
        StartApp.tap(profile.get().findViewById(R.id.endorseTextView));
        StartApp.textsOnceShown(profile.get(), "Kotlin");

        // recreate runs the activity through destroy and create, passing its saved instance state
        // to the new instance.
        profile.recreate(); // the system re-creates the screen, as on a rotation
        List<String> texts = StartApp.textsOnceShown(profile.get(), "Kotlin");
        assertTrue(texts.toString(), texts.contains("Kotlin"));
    }

    @Test
    public void publishedContentListsThePersonsContentAndARowOpensIt() throws Exception {
        Activity profile = profileOf("Mei Chen");
        StartApp.textsOnceShown(profile, "Summer picnic");
        // The show-all control is tapped, and the wait is for the last of the five expected
        // titles.
        StartApp.tap(scrolledTo(profile.findViewById(R.id.showAllContentTextView)));
        List<String> texts = StartApp.textsOnceShown(profile, "Colour study");
        assertTrue(texts.toString(), texts.containsAll(List.of("Summer picnic", "Notes from the design sprint", "Icon refresh", "Accessibility checklist", "Colour study")));
        click(profile, "Colour study");
        // Tapping a content row starts the detail screen with the content's type and id as string
        // extras.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity_All.class.getName(), open.getComponent().getClassName());
        assertEquals("BlogDetail", open.getStringExtra("contentType"));
        assertEquals("c22", open.getStringExtra("contentId"));

        // A second person's profile must list that person's item but not the other seeded title.
        texts = StartApp.textsOnceShown(profileOf("Tomas Berg"), "Welcome to the new intranet");
        assertTrue(texts.toString(), texts.contains("Welcome to the new intranet") && !texts.contains("Draft travel policy"));
    }

    @Test
    public void directReportsListTheSeedsReportsAndARowOpensThatProfile() throws Exception {
        Activity self = openOwnProfile();
        StartApp.textsOnceShown(self, "Tomas Berg");
        // The direct-report count reads 2 before the list is opened.
        assertEquals("2", ((TextView) self.findViewById(R.id.directReportyCount)).getText().toString());
        StartApp.tap(scrolledTo(self.findViewById(R.id.reportyLayout)));
        List<String> texts = StartApp.textsOnceShown(self, "Mei Chen");
        StartApp.assertHidesScreenBelow(self);
        assertTrue(texts.toString(), texts.containsAll(List.of("Priya Shah", "Mei Chen")));
        click(self, "Mei Chen");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("OtherProfile", open.getStringExtra("contentType"));
        // Tapping a report's row starts the other-profile view with that person's id.
        assertEquals("u4", open.getStringExtra("peopleId"));
    }

    @Test
    public void editedAboutTextIsSavedToTheServerAndShows() throws Exception {
        Activity self = openOwnProfile();
        StartApp.textsOnceShown(self, "Tomas Berg");
        StartApp.tap(self.findViewById(R.id.edit_about_layout));
        StartApp.settle();
        // The editor's title and Update read on its toolbar, and its back control leaves it.
        View editor = self.findViewById(R.id.editText);
        while (editor.findViewById(R.id.toolbar) == null) editor = (View) editor.getParent();
        // The cast assumes a plain colour background on the toolbar; any other drawable makes the
        // test throw.
        int bar = ((android.graphics.drawable.ColorDrawable) editor.findViewById(R.id.toolbar).getBackground()).getColor();
        for (int id : new int[]{R.id.textviewHeader, R.id.textViewAboutSave}) {
            TextView label = editor.findViewById(id);
            // Each label must be non-empty and have a contrast ratio of at least 3 against the
            // toolbar colour. For example, white on black gives 21 and passes.
            assertTrue(label.getText() + " on the toolbar", label.length() > 0 && androidx.core.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(), bar) >= 3);
        }
        StartApp.tap(editor.findViewById(R.id.backbutton_action));
        StartApp.settle();
        // After back, the editor is either removed or no longer shown.
        assertFalse(self.findViewById(R.id.editText) != null && self.findViewById(R.id.editText).isShown());
        StartApp.tap(self.findViewById(R.id.edit_about_layout));
        StartApp.settle();
        EditText about = self.findViewById(R.id.editText);
        about.setText("Ships the mobile app every month.");
        StartApp.tap(self.findViewById(R.id.textViewAboutSave));
        // This settles at most ten times and stops early once the editor is hidden.
        for (int i = 0; i < 10 && about.isShown(); i++) StartApp.settle(); // the editor closes on the stub's answer
        List<String> texts = StartApp.textsOnceShown(self, "Ships the mobile app every month.");
        assertTrue(texts.toString(), texts.contains("Ships the mobile app every month.") && !about.isShown()); // the editor closed

        // A freshly opened own profile must show the saved text too.
        texts = StartApp.textsOnceShown(openOwnProfile(), "Ships the mobile app every month.");
        assertTrue(texts.toString(), texts.contains("Ships the mobile app every month."));
    }

    @Test
    public void orgChartFollowsTheManagerLinksAndACardOpensThatProfile() throws Exception {
        Activity profile = profileOf("Priya Shah");
        StartApp.tap(scrolledTo(profile.findViewById(R.id.viewOrgChart_layout)));
        StartApp.settle();
        // The chart is taken to be the last fragment in the profile's fragment manager; reduce
        // keeps the stream's final element. get() throws when there is none.
        View chart = ((androidx.fragment.app.FragmentActivity) profile).getSupportFragmentManager().getFragments().stream()
                .reduce((first, last) -> last).get().getView();
        List<String> texts = textsOnceShownIn(chart, "Priya Shah");
        assertTrue(texts.toString(), texts.containsAll(List.of("Alex Morgan", "Mei Chen", "Priya Shah")));
        click(chart, "Priya Shah"); // the person whose chart it is stands selected: a tap offers the profile
        StartApp.tap(inDialog(R.id.tvViewProfile));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("OtherProfile", open.getStringExtra("contentType"));
        // The view-profile action starts the other-profile screen with the charted person's id.
        assertEquals("u2", open.getStringExtra("peopleId"));
    }

    @Test
    public void aCoverPhotoPickedFromTheGalleryIsCroppedUploadedAndTheNextLoadShowsIt() throws Exception {
        Activity self = openOwnProfile();
        StartApp.textsOnceShown(self, "Tomas Berg");
        StartApp.tap(self.findViewById(R.id.profileCoverAddButton));
        StartApp.tap(inDialog(R.id.text2));
        // The dialog option starts the crop screen for a result. Its answer is produced by
        // croppedFromGallery and handed back to the profile.
        Intent crop = shadowOf(self).getNextStartedActivityForResult().intent;
        shadowOf(self).receiveResult(crop, Activity.RESULT_OK, croppedFromGallery(crop, 500, 300));

        // Once uploaded and set, the reloaded profile's cover opens full screen from the uploaded file.
        String opened = "";
        // Each of up to ten rounds settles, reopens the own profile, waits up to twenty settles
        // for the cover to get a drawable, taps it and reads the full-screen image URL. The rounds
        // stop once the URL holds the uploaded-file path.
        for (int i = 0; i < 10 && !opened.contains("/files/FUP"); i++) {
            StartApp.settle();
            Activity again = openOwnProfile();
            StartApp.textsOnceShown(again, "Tomas Berg");
            ImageView cover = again.findViewById(R.id.profileCoverImage);
            for (int w = 0; w < 20 && cover.getDrawable() == null; w++) StartApp.settle();
            StartApp.tap(cover);
            Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity gives null when the tap started nothing; opened then keeps
            // its last value.
            if (full != null) opened = full.getStringExtra("imageUrl");
        }
        assertTrue(opened, opened.contains("/files/FUP"));
    }

    @Test
    public void onAPhoneTheProfilePhotoButtonOpensTheOrgsEditPage() throws Exception {
        Activity self = openOwnProfile();
        StartApp.textsOnceShown(self, "Tomas Berg");
        StartApp.tap(self.findViewById(R.id.profilePicAddButton));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, edit.getAction());
        // On a phone, the button opens a web page under the server's base URL instead of the
        // cropper.
        assertTrue(edit.getDataString(), edit.getDataString().startsWith(SignedIn.server().baseUrl() + "/profile/edit"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h2000dp") // phones open the web edit page for the photo; tablets offer the cropper
    public void onATabletAProfilePhotoPickedFromTheGalleryIsCroppedUploadedAndShows() throws Exception {
        Activity self = openOwnProfile();
        StartApp.textsOnceShown(self, "Tomas Berg");
        StartApp.tap(self.findViewById(R.id.profilePicAddButton));
        StartApp.settle();
        // inPopup is used because the tablet's choice shows in a popup window, not a dialog.
        StartApp.tap(inPopup(R.id.text2)); // the balloon beside the button
        Intent crop = shadowOf(self).getNextStartedActivityForResult().intent;
        shadowOf(self).receiveResult(crop, Activity.RESULT_OK, croppedFromGallery(crop, 300, 200));
        StartApp.settle();

        StartApp.tap(self.findViewById(R.id.peopleProfilePic));
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The full-screen viewer must get the URL of the uploaded photo file.
        assertTrue(full.getStringExtra("imageUrl"), full.getStringExtra("imageUrl").endsWith("/files/photo-u1-v1.png"));
    }

    // ---------- the user's way there ----------

    /** The crop screen started with the intent: the gallery's answer (a picked picture), cropped; its result. */
    private static Intent croppedFromGallery(Intent crop, int width, int height) throws Exception {
        // The crop screen is built from the intent the profile started. On setup it starts its own
        // gallery pick for a result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent gallery = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A blank PNG of the requested size is written to the cropper's cache directory as the
        // picked picture; for example, 500 by 300 for the cover and 300 by 200 for the photo.
        File picked = new File(cropper.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is returned as the gallery's answer.
        shadowOf(cropper).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // This settles at most 60 times, stopping once the cropper finishes. The result code is
        // then checked.
        for (int i = 0; i < 60 && !cropper.isFinishing(); i++) StartApp.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        return shadowOf(cropper).getResultIntent();
    }

    /** A view of the newest popup window (a balloon) that holds one with this id. */
    private static View inPopup(int id) throws Exception {
        // WindowManagerGlobal keeps each attached window's root view in its mViews list in the
        // order the windows were added. Walking from the end therefore finds the newest window
        // first.
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** Another person's profile, from their row in the People tab. */
    private Activity profileOf(String name) throws Exception {
        ActivityController<? extends Activity> home = peopleTab();
        StartApp.textsOnceShown(home.get(), name);
        click(home.get(), name);
        Activity profile = StartApp.follow(home).get();
        StartApp.textsOnceShown(profile, name);
        StartApp.settle();
        return profile;
    }

    private ActivityController<? extends Activity> home() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        // Every home screen in these tests is built with this extra.
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> home = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        StartApp.settle();
        return home;
    }

    private ActivityController<? extends Activity> peopleTab() throws Exception {
        ActivityController<? extends Activity> home = home();
        // Tapping the people menu starts another screen, which follow returns in place of home.
        StartApp.tap(home.get().findViewById(R.id.menu_people));
        home = StartApp.follow(home);
        StartApp.settle();
        return home;
    }

    /** The own profile, from the drawer header's "view profile". */
    private Activity openOwnProfile() throws Exception {
        ActivityController<? extends Activity> home = home();
        // The drawer opens without animation, and the looper is idled so the header's view-profile
        // text is laid out and tappable.
        drawer(home.get()).openDrawer(androidx.core.view.GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.tap(home.get().findViewById(R.id.viewProfileTxt));
        return StartApp.follow(home).get();
    }

    private static androidx.drawerlayout.widget.DrawerLayout drawer(Activity home) {
        return home.findViewById(R.id.drawer_layout);
    }

    /** Each part is shown, alone or within a longer text. */
    static void assertShown(List<String> texts, String... parts) {
        // This is a partial match: for example, a part "Austin" passes against a shown text
        // "Austin, TX".
        for (String part : parts) assertTrue(part + " in " + texts, texts.stream().anyMatch(t -> t.contains(part)));
    }

    /** Taps the text in a list row on screen (the nearest clickable view around it). */
    static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    /** Taps the text in a list row within the given view. */
    static void click(View root, String text) {
        // The tap target is first found by an exact match inside the row, then climbed to the
        // nearest ancestor with a click listener. If there is none, the climb stops at the root.
        View v = find(rowOf(root, text), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        StartApp.tap(v);
    }

    /** The row of a list on screen that shows the text. */
    static View rowOf(Activity screen, String text) {
        return rowOf(screen.getWindow().getDecorView(), text);
    }

    static View rowOf(View root, String text) {
        // With inList false, a text matches only inside a RecyclerView subtree. The climb below
        // therefore always stops at the row, the RecyclerView's direct child.
        View v = find(root, text, false);
        assertNotNull("no list row shows \"" + text + "\"", v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View find(View view, String text) {
        return find(view, text, true);
    }

    private static View find(View view, String text, boolean inList) {
        // Subtrees that are not VISIBLE are skipped, so hidden or gone views never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to be equal; a substring does not match.
        if (inList && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // inList turns true for every view under a RecyclerView and stays true at any
                // depth below it.
                View found = find(((ViewGroup) view).getChildAt(i), text, inList || view instanceof RecyclerView);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown, once the given one is gone, or after about nine seconds. */
    static List<String> textsOnceGone(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // The i == 0 test forces at least one collection, because an empty list never contains the
        // text. 60 rounds of 100 ms looper time plus a 50 ms real sleep give the roughly nine
        // seconds; the last collected list is returned even if the text is still shown.
        for (int i = 0; i < 60 && (i == 0 || texts.contains(text)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts shown within the view, once the given one shows, or after about nine seconds. */
    static List<String> textsOnceShownIn(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets work on other threads progress while the looper's clock moves
            // ahead 100 ms.
            Thread.sleep(50);
            texts.clear();
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts of visible views are gathered, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
