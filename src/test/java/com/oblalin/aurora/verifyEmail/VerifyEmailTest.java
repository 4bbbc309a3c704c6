/*
 * Drives VerifyEmailActivity by typing an address and tapping verify. Each test then checks that
 * the sfcore or zeus sign-in activity started, or that an error text is shown for an unknown
 * domain. A server is obtained before every test. verify returns the activity so its views can be
 * inspected, and it only peeks at started intents, leaving them for the test to take and assert.
 */
package com.oblalin.aurora.verifyEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** The work e-mail finds the organisation and opens the sign-in of the flavour that serves it. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailTest {

    private StubServer server;
    private Application application;

    @Before
    public void startServer() throws Exception {
        // Called before every test; no sign-in follows, as the flow under test begins from an
        // entered e-mail.
        server = SignedIn.server();
        application = RuntimeEnvironment.getApplication();
    }

    /** Types the e-mail, presses verify and lets the request and its reply run. */
    private VerifyEmailActivity verify(String email) throws InterruptedException {
        VerifyEmailActivity activity = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtEmail)).setText(email);
        com.oblalin.aurora.StartApp.tap(activity.findViewById(R.id.tvVerify));
        // At most 40 rounds of 100 ms looper time plus 50 ms of real sleep, ending early once any
        // activity start is queued. When nothing starts, all 40 rounds run, about 2 s of real
        // sleep, which gives an error reply time to arrive.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // peekNextStartedActivity leaves the intent queued, so the test's own
            // getNextStartedActivity still returns it.
            if (shadowOf(application).peekNextStartedActivity() != null) break;
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void knownEmailOpensSfcoreSignIn() throws Exception {
        verify("someone@northwind.example");
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull("no sign-in was opened", next);
        assertEquals(com.oblalin.aurora.sfcore.loginflow.LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void zeusDomainOpensZeusSignIn() throws Exception {
        // Only the zeus subdomain differs from the sfcore case's address, and the expected sign-in
        // changes with it.
        verify("someone@zeus.northwind.example");
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull("no sign-in was opened", next);
        assertEquals(com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownDomainShowsTheError() throws Exception {
        VerifyEmailActivity activity = verify("someone@unknown.example");
        // verify found no start during its full wait, so this null holds after the whole polling
        // period, not just a single idle.
        assertNull(shadowOf(application).getNextStartedActivity());
        TextView error = activity.findViewById(R.id.tvShowErrorMsg);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The message names only the domain part after the @, not the whole address that was
        // typed.
        assertEquals("No organisation is registered for unknown.example", error.getText().toString());
    }
}
