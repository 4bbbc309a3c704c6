package com.oblalin.aurora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.oblalin.aurora.verifyEmail.VerifyEmailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubserver.StubServer;

/** Stores a signed-in user of one flavour, as a finished sign-in leaves it. */
public final class SignedIn {

    /**
     * The seed's default user (stubs/stubserver/seed.json) at an e-mail domain of the seed's org: example.com signs
     * in to it as an sfcore org, zeus.northwind.example as a zeus one.
     */
    private static final String EMAIL = "alex.morgan@example.com", ZEUS_EMAIL = "alex.morgan@zeus.northwind.example";

    private static StubServer server;

    /**
     * The one stub server of a test run, with the app's central hosts pointed at it. The app keeps its API clients
     * in singletons built with the first address it is given, so every test talks to the same server.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) server = new StubServer().start(0);
        System.setProperty("aurora.server", server.baseUrl());
        return server;
    }

    /**
     * Signs the user in through the app's own screens: the work e-mail on the verify step, then the org's sign-in
     * page, whose redirect (Robolectric's WebView loads no page, so it is fetched here) goes to the sign-in screen's
     * own WebViewClient, which takes the tokens and stores the org's settings. The home screen the sign-in then opens
     * is left to the test, and the finished screens are destroyed.
     */
    public static void as(String flavour, StubServer server) {
        as(server, "zeus".equals(flavour) ? ZEUS_EMAIL : EMAIL);
    }

    /** Signs in the seed's person with this work e-mail; its domain picks the org, and so the flavour. */
    public static void as(StubServer server, String email) {
        ActivityController<VerifyEmailActivity> verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup();
        ((EditText) verify.get().findViewById(R.id.edtEmail)).setText(email);
        StartApp.tap(verify.get().findViewById(R.id.tvVerify));
        Intent signIn = nextStarted();
        try {
            ActivityController<? extends Activity> login = Robolectric.buildActivity(
                    Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup();
            WebView page = login.get().findViewById(R.id.webView);
            HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
            shadowOf(page).getWebViewClient().onPageStarted(page, authorize.getHeaderField("X-Stub-Redirect"), null);
            nextStarted();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            login.pause().stop().destroy();
            verify.pause().stop().destroy();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the app starts an activity; returns its intent. */
    private static Intent nextStarted() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("the sign-in opened no screen");
    }
}
