/*
 * Shows details of a social campaign passed as JSON in the "sharedData" extra, together with an
 * alert snackbar and an offline or online banner. onCreate parses the campaign first, because init
 * reads it to fill the title, audience, author and publish date, and then subscribes to network
 * events. Alert bus events show or hide the snackbar. Network events are handled on the UI thread:
 * going offline shows the banner at once, and coming back online shows a "connected" banner that
 * is hidden 2000 ms later. Both subscriptions are disposed in onDestroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class InfoCampaignActivity extends BaseActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True when the screen opened online, so the first connected event does not show the
     * "connected" banner; onNetworkUnavailable clears it so later reconnections do.
     */
    boolean alreadyconnected = false;
    Campaign campaignData;
    TextView snackbarTextView;
    TextView textViewOfflineText;
    TextView campaignTitle, info_audience, info_publishdate, info_author;
    private Disposable alertEventDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_info);
        // campaignData must not be null before init runs. init also calls equalsIgnoreCase on
        // getRecipient, so the JSON must contain a recipient.
        campaignData = new Gson().fromJson(getIntent().getExtras().getString("sharedData"), Campaign.class);

        init();
        registerAlertEvent();
        showSnackBar();

    }

    private void init() {

        campaignTitle = findViewById(R.id.textviewHeader);
        campaignTitle.setSelected(true);
        snackbarTextView = findViewById(R.id.snackbarTextView);
        info_audience = findViewById(R.id.info_audience);
        info_publishdate = findViewById(R.id.info_publishdate);
        info_author = findViewById(R.id.info_author);

        if (campaignData.getUrlPreview() != null && MyUtility.isValidString(campaignData.getUrlPreview().getTitle())) {
            campaignTitle.setText(campaignData.getUrlPreview().getTitle());
        } else {
            campaignTitle.setText("");
        }

        // Recipient mapping: "everyone", "all" and "segment" show the whole-organisation text,
        // "site" shows the site-members text with an empty argument, and "audience" shows the
        // audience display name if present. Any other value leaves the view's text unchanged.
        if (campaignData.getRecipient().equalsIgnoreCase("everyone") ||
                campaignData.getRecipient().equalsIgnoreCase("all") ||
                campaignData.getRecipient().equalsIgnoreCase("segment")) {
            info_audience.setText(getString(R.string.social_camapign_audience_all_organisation));
        } else {
            if (campaignData.getRecipient().equalsIgnoreCase("site")) {
                info_audience.setText(getString(R.string.alert_site_members, ""));
            } else if (campaignData.getRecipient().equalsIgnoreCase("audience")) {
                if (campaignData.getAudience() != null && campaignData.getAudience().getDisplayName() != null) {
                    info_audience.setText(campaignData.getAudience().getDisplayName());
                }
            }
        }

        if (campaignData.getAuthor() != null && campaignData.getAuthor().getName() != null) {
            info_author.setText(campaignData.getAuthor().getName());
        }

        // A date that cannot be formatted only prints the stack trace and leaves the field as it
        // was, so the screen still opens.
        try {
            info_publishdate.setText(MyUtility.campaignInfoPublishedDate(campaignData.getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        Button back_button = findViewById(R.id.back_arrow);
        Toolbar statusbar = findViewById(R.id.toolbar);
        statusbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());

        back_button.setOnClickListener(view -> onBackPressed());

        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }

        subscribeNetworkEventObserver();
    }

    private void registerAlertEvent() {
        // An updated alert shows the snackbar and starts alert polling, a removed alert hides it,
        // and a show request shows it. Errors are only logged. This subscription is held apart
        // from compositeDisposable and disposed separately.
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(alertEvent -> {

            if (alertEvent.isAlertUpdated()) {
                showSnackBar();
                SyncServerOperations.getInstance().alertPollingApi();
            } else if (alertEvent.isAlertRemoved()) {
                hideSnackBar();
            } else if (alertEvent.isShowAlert()) {
                showSnackBar();
            }


        }, throwable -> {
            MyUtility.print("error " + throwable);
        });
    }

    public void showSnackBar() {
        // With a positive count the snackbar is shown and its drawable colour and click handler
        // are set.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertBottomSheet(false);
                }
            });

        } else {
            // A count of zero or less hides the snackbar, so the click handler set earlier can no
            // longer be reached.
            hideSnackBar();
        }
    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //Network connectivity
    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent event) {

                // runOnUiThread makes the view changes run on the main thread whichever thread the
                // bus emits on; states other than the two cases are ignored.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (event.getNetworkState()) {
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

    /**
     * Example: opened online, so the flag is true and a connected event shows nothing. After a
     * disconnect the flag is false, so the next connected event shows the banner.
     */
    public void onNetworkAvailable() {

        if (!alreadyconnected)
            showOnlineMode();

    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels any pending hide, so a disconnect within 2000 ms of reconnecting does not have
        // its offline banner removed by the earlier runnable.
        handler.removeCallbacks(hideOfflineRunnable);

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));


    }

    @Override
    public void showOnlineMode() {

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();

    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();

        }
    };

    private void activateOnlineMode() {
        // The connected banner stays visible for 2000 ms before hideOfflineRunnable removes it.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        // Disposing both subscriptions stops bus callbacks from touching this activity's views
        // after it is destroyed.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        if (alertEventDisposable != null)
            alertEventDisposable.dispose();
        super.onDestroy();
    }
}
