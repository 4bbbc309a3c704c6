package com.oblalin.aurora.i10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.oblalin.aurora.R;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/** A language the server reports other than the stored one offers a restart, which starts again at the splash. */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangedActivityTest {

    /** Turns the process exit into an exception, so the test JVM lives on. */
    private static class ExitTrap extends SecurityManager {
        boolean exitAsked;

        @Override public void checkPermission(Permission perm) { }

        @Override public void checkExit(int status) {
            exitAsked = true;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void changedLocaleOffersRestartAtTheSplash() {
        Application application = RuntimeEnvironment.getApplication();
        LocaleManager localeManager = new LocaleManager();
        localeManager.persistLocale(application, "en_US");
        localeManager.isToShowLanguageChangeDialog(application, "fr_FR");

        Intent prompt = shadowOf(application).getNextStartedActivity();
        assertNotNull("no language prompt was opened", prompt);
        assertEquals(LocaleChangedActivity.class.getName(), prompt.getComponent().getClassName());
        LocaleChangedActivity activity = Robolectric.buildActivity(LocaleChangedActivity.class, prompt).setup().get();

        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            activity.findViewById(R.id.btn_restart).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }

        Intent splash = shadowOf(application).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newClearedTask, splash.getFlags() & newClearedTask);
        assertTrue("the process exit was not asked for", trap.exitAsked);
    }
}
