/*
 * Checks the app-lock path of the base screen. A signed-in sfcore session on a stub server, the
 * stored passcode flag, the two utility flags set for a resume after the background limit, and a
 * shadowed keyguard that reports a secure device all have to be in place before NetworkActivity is
 * built. The screen then has to add a PassCodeFragment tagged "dialog" and start the system
 * credential-confirmation screen for a result. Setting any of these after setup would come too
 * late, since the check runs as the screen resumes.
 */
package com.oblalin.aurora.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** With the app lock on and a secure lock screen, a screen shows the passcode cover on resume. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh stub server from SignedIn, and the sign-in inside the test uses
        // it.
        server = SignedIn.server();
    }

    @Test
    public void enabledAppLockShowsPassCodeCoverOnResume() {
        SignedIn.as("sfcore", server);
        SharedPreferencesManager.getInstance().setPassCodeFlag(true);
        MyUtility.setShowPasscode(true); // the app comes back after its background limit, which ends the sign-in's flow
        MyUtility.setIsLoginFlow(false);
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true); // a secure lock screen: the credential prompt can be built

        NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        // Runs the work the resume posted to the main looper, so posted fragment commits and the
        // credential start have happened before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment cover = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // The cover is looked up by the tag it is added under, and it must also be attached, not
        // just created.
        assertTrue("the passcode cover is not shown", cover instanceof PassCodeFragment);
        assertTrue(cover.isAdded());
        // The prompt is expected among activities this screen started for a result, not among
        // plain starts.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(prompt);
        // The action is the keyguard's confirm-credential intent, the one that asks for the device
        // lock.
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.getAction());
    }
}
