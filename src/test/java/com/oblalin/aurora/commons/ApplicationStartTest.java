/*
 * Checks that the manifest's application class, simpplr, forwards process lifecycle changes to
 * ApplicationEventBus. Once the androidx startup provider has started ProcessLifecycleOwner,
 * building LocaleActivity must yield a foreground event. Pausing and stopping it must then yield a
 * background event and reset pollingApiCout to zero. The subscription is made before the activity
 * starts, so the foreground event is collected.
 */
package com.oblalin.aurora.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.eventbus.ApplicationEvent;
import com.oblalin.aurora.commons.eventbus.ApplicationEventBus;
import com.oblalin.aurora.commons.i10.LocaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestSendsProcessLifecycleEventsToTheBus() {
        // Robolectric creates the manifest's application class, and getInstance must return that
        // same object.
        assertSame(RuntimeEnvironment.getApplication(), simpplr.getInstance());

        // Robolectric leaves the manifest's providers to the test: this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.oblalin.aurora.androidx-startup");
        List<ApplicationEvent> events = new ArrayList<>();
        Disposable subscription = ApplicationEventBus.Companion.getBusInstance().toObservable().subscribe(events::add);
        // Set to a non-zero count, so reading zero after the background event shows the reset
        // happened.
        simpplr.getInstance().pollingApiCout = 3;

        ActivityController<LocaleActivity> activity = Robolectric.buildActivity(LocaleActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.stream().anyMatch(ApplicationEvent::getOnForground));

        activity.pause().stop();
        // ProcessLifecycleOwner sends its stop only after a short delay once the last activity
        // stops, so looper time is advanced by a full second rather than just idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events.stream().anyMatch(ApplicationEvent::getOnBacground));
        assertEquals(0, simpplr.getInstance().pollingApiCout);
        // Disposed so this list stops collecting from the shared bus once the test ends.
        subscription.dispose();
    }
}
