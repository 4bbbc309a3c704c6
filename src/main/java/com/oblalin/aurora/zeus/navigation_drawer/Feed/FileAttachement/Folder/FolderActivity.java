/*
 * Hosts the folder listing fragment and shows a banner whenever connectivity changes. On first
 * creation it builds the fragment from the intent extras. It passes the item id as the site id
 * only when the item type is "site". It listens to the network event bus and moves each event onto
 * the UI thread. The alreadyconnected flag keeps repeated connected events from re-showing the
 * banner. The connected banner hides itself after 2000 ms, and going offline cancels that pending
 * hide.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class FolderActivity extends BaseActivity {

    FragmentManager fragmentManager;
    /**
     * Set when a connection is known, so showOnlineMode runs only on a change from offline to
     * online; onNetworkUnavailable clears it again.
     */
    boolean alreadyconnected = false;
    TextView textViewOfflineText;

    /**
     * Holds the event-bus subscription, which onDestroy disposes so the bus stops calling into a
     * finished activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Kept as one instance so showOfflineMode can cancel a pending hide with removeCallbacks on
     * the same object.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // For example, connected at t=0 hides the banner at t=2000 ms, unless an offline event
        // arrives first and cancels it.
        textViewOfflineText.postDelayed(hideOfflineRunnable, 2000);
    }

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(
                NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(final NetworkEvent networkEvent) {
                        // The subscription sets no scheduler, so events arrive on whatever thread
                        // emits them; the handlers change views, so they run on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any other network state is ignored.
                                switch (networkEvent.getNetworkState()) {
                                    case NETWORK_STATE_CONNECTED:
                                        onNetworkAvailable();
                                        break;
                                    case NETWORK_STATE_NOT_CONNECTED:
                                        onNetworkUnavailable();
                                        break;
                                }
                            }
                        });
                    }
                })
        );
    }


    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // The fragment added in onCreate is the first back-stack entry, so with one entry left,
        // back closes the activity instead of popping to an empty container.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_folder_activity);
        fragmentManager = getSupportFragmentManager();
        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        // When connected at start, the first CONNECTED event from the bus shows no banner.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        subscribeNetworkEventObserver();

        Bundle extras = getIntent().getExtras();
        // On recreation the fragment manager restores the fragment itself, so adding it again only
        // when savedInstanceState is null avoids a duplicate.
        if (extras != null && savedInstanceState == null) {
            String siteid = "";
            // For any other item type, siteid stays an empty string.
            if (MyUtility.isValidString(extras.getString("itemType")) && extras.getString("itemType").equalsIgnoreCase("site")) {
                siteid = extras.getString("id");
            }

            FolderFragment folderFragment = new FolderFragment();
            folderFragment = FolderFragment.newInstance(extras.getBoolean("isFolder"), extras.getString("itemType"),  extras.getString("tabType"), extras.getString("fileType"), extras.getString("title"), extras.getString("id"), siteid);


            FragmentTransaction ft = fragmentManager.beginTransaction();
            // This back-stack entry is the one counted in onBackPressed.
            ft.add(R.id.container_layout, folderFragment)
                    .addToBackStack("selfprofile");
            ft.commit();

        }


    }

    @Override
    protected void onDestroy() {

        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            this.showOnlineMode();
            alreadyconnected = true;
        }
    }


    public void onNetworkUnavailable() {
        // Runs on every disconnect event, even repeated ones, and clears the flag so the next
        // connect shows the banner.
        this.showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels a pending hide, so the offline banner stays visible.
        textViewOfflineText.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(R.string.common_offline);
    }

    @Override
    public void showOnlineMode() {
        // Stores the network state in shared preferences, matching the false stored in
        // showOfflineMode.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        this.activateOnlineMode();
    }
}
