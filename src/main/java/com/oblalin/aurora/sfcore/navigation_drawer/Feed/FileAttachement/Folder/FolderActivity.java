/*
 * Hosts a FolderFragment built from the intent extras and shows an offline or connected banner
 * driven by network bus events. onCreate resolves the site id, then adds the fragment to the back
 * stack only on a fresh start, because a restored FragmentManager recreates it. onBackPressed pops
 * fragments while more than one is stacked and otherwise finishes. The subscription is disposed in
 * onDestroy, and alreadyconnected keeps the connected banner from showing unless a drop came
 * first.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class FolderActivity extends BaseActivity {
    FragmentManager fragmentManager;
    TextView textViewOfflineText;
    boolean alreadyconnected = false;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * One shared instance lets showOfflineMode cancel a hide posted by activateOnlineMode.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Hides the connected banner 2000 ms after showOnlineMode shows it.
        textViewOfflineText.postDelayed(hideOfflineRunnable, 2000);
    }

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent networkEvent) {
                // Handlers touch views, so the switch runs on the UI thread; other network states
                // are ignored.
                FolderActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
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
        }));
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first fragment is also on the back stack, so popping it would leave an empty
        // container. With two entries back returns to the first folder; with one the activity
        // finishes.
        if(fragmentManager.getBackStackEntryCount() > 1){
            super.onBackPressed();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_folder_activity);
        fragmentManager = getSupportFragmentManager();
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        // Read before subscribing so a connect event while already online does not show the
        // banner.
        if (MyUtility.isConnected()) alreadyconnected = true;
        subscribeNetworkEventObserver();

        Bundle bundle;
        // Skipped on recreation so the restored fragment is not added a second time. An itemType
        // of "site", in any case, means the id itself is the site id; otherwise the site id comes
        // from its own extra.
        if(savedInstanceState == null && (bundle = getIntent().getExtras()) != null){
            String siteId = null;
            if(bundle.getString("itemType").equalsIgnoreCase("site")){
                siteId = bundle.getString("id");
            } else {
                siteId = bundle.getString("siteId");
            }

            FolderFragment folderFragment = new FolderFragment();
            // The first FolderFragment object only serves to call newInstance, which receives the
            // raw extras plus the resolved siteId.
            folderFragment = folderFragment.newInstance(bundle.getString("comeFrom") ,
                    bundle.getString("itemType"),bundle.getString("tabType"),
                    bundle.getString("fileType"), bundle.getString("title"),
                    bundle.getString("id"),siteId);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container_layout, folderFragment).addToBackStack("selfprofile");
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
            alreadyconnected = true;
        }
    }

    public void onNetworkUnavailable() {
        // Each disconnect shows the offline banner and clears the flag so the next connect event
        // shows the connected banner.
        showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels a pending auto-hide so a recent connected banner's timer cannot hide the offline
        // message.
        textViewOfflineText.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        // Sets the text color explicitly, replacing the stickwhite that showOnlineMode applies.
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(R.string.common_offline);
    }

    @Override
    public void showOnlineMode() {
        // Records availability, shows the connected message, then schedules the two-second hide.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }
}
