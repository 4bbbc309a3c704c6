/*
 * Drives the onboarding screen's offline banner through the shadowed ConnectivityManager. Each
 * test builds the screen, gives the active network the internet capability, and then calls onLost
 * and onAvailable by hand on every registered network callback before reading the banner's text
 * and visibility. The first test goes lost, back, lost again and checks that the later offline
 * state survives the connected banner's delayed hide. The second checks that a return followed at
 * once by a loss ends offline. Results that may arrive off the main thread are waited for in
 * bounded loops that alternate real sleeps with looper idles.
 */
package com.oblalin.aurora.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * The base screen's offline banner, on onboarding: of the NetworkActivity screens only its layout
 * holds the banner, and it follows the connectivity callback it registers (ConnectionLiveData).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBannerTest {

    @Test
    public void lostNetworkShowsOfflineBannerAndItsReturnShowsConnected() throws Exception {
        OnboradingActivity activity = Robolectric.buildActivity(OnboradingActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.textViewOfflineText);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Registered for the active network, so any query of its capabilities when it comes back
        // sees internet access.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, internet);

        // The callbacks are invoked by hand, because the shadow only records the registrations
        // made during setup and raises no events of its own.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        // A single idle runs whatever the loss posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.common_offline), banner.getText().toString());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        // Up to 20 rounds of 50 ms real sleep plus 100 ms of looper time (about 1 s real, 2 s
        // looper) wait for the connected text. The loop stops early once the text appears, and the
        // assert after it fails if it never did.
        for (int i = 0; i < 20 && !activity.getString(R.string.common_connected).equals(banner.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(activity.getString(R.string.common_connected), banner.getText().toString());
        // Still visible right after the change, because the connected banner is only hidden later.
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Lost again within two seconds, the offline banner stays past the connected banner's hide.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        // Same bounded wait as above, this time for the offline text to come back.
        for (int i = 0; i < 20 && !activity.getString(R.string.common_offline).equals(banner.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Three seconds of looper time run past the connected banner's pending hide, so the
        // asserts below see what is left once that hide has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.common_offline), banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void networkLostRightAfterItCameKeepsTheOfflineBanner() throws Exception {
        OnboradingActivity activity = Robolectric.buildActivity(OnboradingActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.textViewOfflineText);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, internet);
        // Starts from the offline state the first test reached after its first loss.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();

        // The network comes back and is lost again at once.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Both events reach each callback back to back before any idling, so whatever the
            // return schedules is still pending when the loss arrives.
            callback.onAvailable(network);
            callback.onLost(network);
        }
        // A fixed 10 rounds (about 1 s of looper time) with no early stop, because the expected
        // end state is the one already shown and there is no change to wait for.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(activity.getString(R.string.common_offline), banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
