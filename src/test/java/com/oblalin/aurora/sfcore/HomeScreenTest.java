package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.R;
import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.StartApp;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenShowsHomeTabAndDrawerForSignedInUser() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("sfcore", server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_BaseActivity.class);
        intent.putExtra("homeFirstLaunch", "yes");
        ActivityController<Home_BaseActivity> controller = Robolectric.buildActivity(Home_BaseActivity.class, intent).setup();
        Home_BaseActivity home = controller.get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue("home tab in the container: " + shown, shown instanceof HomeFragment);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        RecyclerView items = home.findViewById(R.id.list_view_drawer);
        assertNotNull(items.getAdapter());
        assertTrue(items.getAdapter().getItemCount() > 0);

        // The feed tab lists the seeded posts, which reach it only through a Retrofit callback.
        StartApp.tap(home.findViewById(R.id.menu_feed));
        StartApp.follow(controller);
        List<String> texts = StartApp.textsOnceShown(home, "The 4.20 build is ready for testing.");
        assertTrue(texts.toString(), texts.contains("The 4.20 build is ready for testing."));
    }
}
