/*
 * Signs in, changes the user's locale on the stub server through Admin, and opens home. The test
 * then waits for home's poll to start LocaleChangedActivity and taps its restart button. Restart
 * ends the process, so a SecurityManager that throws on exit is installed around the tap only. The
 * test checks that the splash was started as a new, cleared task and that an exit was asked for.
 * The server's locale is set back in a finally block so the change does not outlast the test.
 */
package com.oblalin.aurora.i10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.SessionTest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import stubserver.Admin;
import stubserver.StubServer;

/** A language the server reports other than the stored one offers a restart, which starts again at the splash. */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangedActivityTest {

    /** Turns the process exit into an exception, so the test JVM lives on. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Set before the throw, so an exit request can be seen even though the exception is
         * swallowed.
         */
        boolean exitAsked;

        /**
         * Allows every other permission check, so only exit is trapped and ordinary test actions
         * are not refused.
         */
        @Override public void checkPermission(Permission perm) { }

        @Override public void checkExit(int status) {
            exitAsked = true;
            // Throwing keeps System.exit from ending the JVM, and the status goes into the
            // message.
            throw new SecurityException("exit " + status);
        }
    }

    /** The user's language changes on the server after sign-in; home's own poll of the org's settings brings the prompt. */
    @Test
    public void languageChangedOnTheServerOffersRestartAtTheSplash() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        StubServer server = SignedIn.server();
        Admin admin = new Admin(server);
        SignedIn.as("sfcore", server); // stores the profile's language, en_US
        SessionTest.processLifecycle();
        // Changed after sign-in, so the stored language stays en_US while the server now reports
        // something else.
        admin.setPersonField("u1", "locale", "fr_FR");
        Activity prompt = null;
        try {
            SessionTest.startHome(Home_BaseActivity.class, "Apps");
            // Up to 20 rounds of SessionTest.idle(1) wait for home's poll. Each round drains the
            // started-activity queue, building only the language prompt and skipping any other
            // screen.
            for (int i = 0; i < 20 && prompt == null; i++) {
                SessionTest.idle(1);
                for (Intent next; prompt == null && (next = shadowOf(application).getNextStartedActivity()) != null; ) {
                    if (LocaleChangedActivity.class.getName().equals(next.getComponent().getClassName()))
                        prompt = Robolectric.buildActivity(LocaleChangedActivity.class, next).setup().get();
                }
            }
        } finally {
            // Restored even if opening home fails.
            admin.setPersonField("u1", "locale", "en_US");
        }
        assertNotNull("no language prompt was opened", prompt);
        String body = "The app language is now Français. Restart the app to apply it everywhere.";
        // The body names the new language in that language's own name.
        assertTrue(StartApp.textsOnceShown(prompt, body).contains(body));

        // The previous manager is kept and put back in finally, so the trap never outlives the
        // tap.
        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            StartApp.tap(prompt.findViewById(R.id.btn_restart));
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }

        // The splash intent is recorded even though the tap ended in the trap's exception, because
        // the restart starts the splash before it asks for the exit.
        Intent splash = shadowOf(application).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(newClearedTask, splash.getFlags() & newClearedTask);
        assertTrue("the process exit was not asked for", trap.exitAsked);
    }
}
