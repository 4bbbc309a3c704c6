/*
 * Shows the details of one campaign passed as JSON in the "sharedData" extra: its title, audience,
 * author and publish date. It also keeps two banners up to date from app-wide event buses: an
 * offline/online strip driven by network-change events, and an alert snackbar driven by alert
 * events. Both subscriptions open during onCreate and are disposed in onDestroy.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

public class InfoCampaignActivity extends BaseActivity {
    /**
     * Parsed once in onCreate before init runs; init reads it directly, so the extra must hold a
     * campaign with its recipient and creator set.
     */
    Campaign campaignData;
    TextView campaignTitle, info_audience, info_publishdate, info_author, snackbarTextView, textViewOfflineText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_campaign_info);
        Gson gson = new Gson();
        String myCampaignData = getIntent().getExtras().getString("sharedData");
        campaignData = gson.fromJson(myCampaignData, Campaign.class);
        init();
        registerAlertEvent();
        showSnackBar();
    }

    private void init() {
        campaignTitle = (TextView) findViewById(R.id.textviewHeader);
        campaignTitle.setSelected(true);
        snackbarTextView = findViewById(R.id.snackbarTextView);
        info_audience = findViewById(R.id.info_audience);
        info_publishdate = findViewById(R.id.info_publishdate);
        info_author = findViewById(R.id.info_author);

        // A missing oembed or a blank title shows an empty header instead of keeping the layout's
        // text.
        if (campaignData.getOembed() != null && MyUtility.isValidString(campaignData.getOembed().getTitle())) {
            campaignTitle.setText(campaignData.getOembed().getTitle());
        } else {
            campaignTitle.setText("");
        }
        // Recipient values are compared ignoring case: everyone, all and segment show the
        // whole-organisation label, site shows the site-members label with an empty argument, and
        // audience shows the audience name. Any other value leaves the layout's text unchanged.
        if (campaignData.getRecipient().equalsIgnoreCase("everyone") || campaignData.getRecipient().equalsIgnoreCase("all") || campaignData.getRecipient().equalsIgnoreCase("segment")) {
            info_audience.setText(getString(R.string.social_camapign_audience_all_organisation));
        } else if (campaignData.getRecipient().equalsIgnoreCase("site")) {
            info_audience.setText(getString(R.string.alert_site_members, ""));
        } else if (campaignData.getRecipient().equalsIgnoreCase("audience")) {
            info_audience.setText(campaignData.getAudience().getName());
        }

        info_author.setText(campaignData.getCreatedBy().getName());

        // A date that cannot be formatted is only logged; the field keeps its layout text and
        // setup continues.
        try {
            info_publishdate.setText(MyUtility.campaignInfoPublishedDate(campaignData.getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
        Button back_arrow = findViewById(R.id.back_arrow);
        Toolbar topBar = findViewById(R.id.toolbar);
        topBar.setBackgroundColor(SharedPreferencesManager.getBrandColor());


        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starting online counts as already connected, so the first connected event does not show
        // the connected strip.
        if (MyUtility.isConnected())
            alreadyconnected = true;
        subscribeNetworkEventObserver();
    }


    /**
     * True from a start while online until the first lost-network event; after that it stays
     * false, so each later connected event shows the strip.
     */
    boolean alreadyconnected = false;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private void subscribeNetworkEventObserver() {
        // Events are moved to the main thread before any view is touched; network states other
        // than the two listed are ignored.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(
                event ->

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
                        })));

    }

    @Override
    public void showOfflineMode() {
        // Cancels a hide still pending from a recent reconnect, so the offline strip is not
        // removed two seconds later.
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
        // The connected strip stays visible for 2000 ms, after which hideOfflineRunnable removes
        // it.
        activateOnlineMode();
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        // Resetting the flag lets the next connected event show the connected strip.
        alreadyconnected = false;
    }

    public void onNetworkAvailable() {
        if (!alreadyconnected)
            showOnlineMode();
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * Held in a field so that the same instance can be both posted and cancelled through handler.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {

        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    private Disposable alertEventDisposable;

    private void registerAlertEvent() {
        // An updated alert refreshes the snackbar and starts an alert poll, a removed alert hides
        // it, and a show request only refreshes it; errors are printed.
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(alertEvent -> {

            if (alertEvent.isAlertUpdated()) {
                showSnackBar();
                SyncServerOperations.getInstance().alertPollingApi();
            } else if (alertEvent.isAlertRemoved()) {
                hideSnackBar();
            } else if (alertEvent.isShowAlert()) {
                showSnackBar();
            }
        }, error -> {
            MyUtility.print("error " + error);
        });

    }

    public void showSnackBar() {
        // Visibility depends on the stored alert count: above zero shows the strip and sets a
        // click that opens the alert bottom sheet with false, and zero or less hides it.
        if (SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            snackbarTextView.setVisibility(View.VISIBLE);
            MyUtility.setTextViewDrawableColor(snackbarTextView);
            snackbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAlertBottomSheet(false);
                }
            });
        } else {
            hideSnackBar();
        }
    }

    public void hideSnackBar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are disposed here, so bus events stop reaching this activity's views
        // once it is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (alertEventDisposable != null)
            alertEventDisposable.dispose();
        super.onDestroy();
    }
}
