/*
 * Lets the user edit a campaign's share text, which arrives in the launching intent, and hands the
 * edited text back to the caller, but only while the device is online. When Twitter is flagged, a
 * length filter caps the input at MyUtility's limit, and a counter shows the remaining characters,
 * refreshed after each edit. A subscription to the network-change bus drives an offline banner and
 * is held in a CompositeDisposable that onDestroy disposes. Losing the connection shows the banner
 * at once and cancels any pending hide. Reconnecting after a drop shows a connected banner, which
 * a delayed runnable on the inherited handler hides two seconds later.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;

public class ShareCampaignEditTextActivity extends BaseActivity {


    EditText editText_campaign_description;
    /**
     * Set when the device is online during init and cleared on each disconnection. While it is
     * false, every connected event shows the connected banner.
     */
    boolean alreadyconnected = false;
    String campaignDescription;
    TextView campaign_description_text, shareCampaignButton, charactor_count, textViewOfflineText;
    boolean isTwitterSelected = false;
    /**
     * Read once per activity instance, and used for both the input filter and the remaining-count
     * text.
     */
    int characterCountLimitForTwitter = MyUtility.twitterMaxTextCount();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_share_text_edit);

        Bundle bundle = getIntent().getExtras();
        // The "descriptiontext" extra must be present, because init calls length() on it to place
        // the cursor.
        campaignDescription = bundle.getString("descriptiontext");
        // If the extra is absent, getBoolean returns false, so no counter or length filter is set
        // up.
        isTwitterSelected = getIntent().getExtras().getBoolean("isTwitterSelected");

        init();
    }



    /**
     * Kept in a field so that showOfflineMode can pass this same instance to removeCallbacks and
     * cancel a pending hide.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Leaves the connected banner visible for 2000 ms before hiding it.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    private void init() {

        if (MyUtility.isTablet()) {
            MyUtility.addTopPadding(this, findViewById(R.id.top_padding_tablet));
        }

        TextView textView_header = findViewById(R.id.textviewHeader);
        textView_header.setSelected(true);
        editText_campaign_description = findViewById(R.id.editText_campaign_description);
        editText_campaign_description.setText(campaignDescription);
        editText_campaign_description.requestFocus();// set the focus on the editText
        editText_campaign_description.setSelection(campaignDescription.length());// set the cursor to end of text

        charactor_count = findViewById(R.id.charactor_count);
        TextView textViewCampaignTextSave = findViewById(R.id.textViewCampaignTextSave);
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        Button back_arrow = findViewById(R.id.back_arrow);
        RelativeLayout back_layout = findViewById(R.id.backbutton_action);
        campaign_description_text = findViewById(R.id.campaign_description_text);
        shareCampaignButton = findViewById(R.id.shareCampaignButton);


        Toolbar toolbar = findViewById(R.id.toolbar);
        int color = SharedPreferencesManager.getBrandColor();
        toolbar.setBackgroundColor(color);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textViewCampaignTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the text only when online. It reuses the starting intent, puts the text
                // under "key" and sets RESULT_OK. When offline, the screen stays open and the
                // inherited network error is shown instead.
                if (MyUtility.isConnected()) {
                    Intent intent = getIntent();
                    intent.putExtra("key", editText_campaign_description.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }

            }
        });

        // Recorded before subscribing, so a connected event on a device that was already online
        // shows no banner.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }
        subscribeNetworkEventObserver();

        if (isTwitterSelected) {

            charactor_count.setVisibility(View.VISIBLE);

            editText_campaign_description.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Remaining = limit minus current length. For example, with a limit of 10 and
                    // 9 characters typed, the remaining count is 1 and the singular string is
                    // used; at 10 characters it is 0 and the plural string is used.
                    if (characterCountLimitForTwitter - s.toString().length() == 1) {
                        charactor_count.setText(getString(R.string.social_camapign_edit_campaign_message_count_one, "" + (characterCountLimitForTwitter - s.toString().length())));
                    } else {
                        charactor_count.setText(getString(R.string.social_camapign_edit_campaign_message_count, "" + (characterCountLimitForTwitter - s.toString().length())));
                    }

                }
            });


            // The filter only affects later edits, not the text set earlier. So text passed in
            // that is longer than the limit is kept, and the first count shown is negative.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(characterCountLimitForTwitter);
            editText_campaign_description.setFilters(FilterArray);

            // afterTextChanged only runs on later edits, so the first count is set here.
            charactor_count.setText(getString(characterCountLimitForTwitter - editText_campaign_description.getText().toString().length() == 1
                    ? R.string.social_camapign_edit_campaign_message_count_one : R.string.social_camapign_edit_campaign_message_count,
                    "" + (characterCountLimitForTwitter - editText_campaign_description.getText().toString().length())));

        } else {
            charactor_count.setVisibility(View.GONE);
        }


    }

    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(final NetworkEvent event) {
                // The subscription names no scheduler, so events are moved onto the UI thread
                // before any views are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (event.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                onNetworkAvailable();
                                break;
                            // Any other network state is ignored.
                            case NETWORK_STATE_NOT_CONNECTED:
                                onNetworkUnavailable();
                        }
                    }
                });
            }
        }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposing ends the bus subscription, so no banner updates reach this activity after it
        // is destroyed.
        if (compositeDisposable != null)
            compositeDisposable.dispose();

        super.onDestroy();
    }

    public void onNetworkAvailable() {

        // Shows the connected banner only after a drop was seen, or if the device was offline when
        // the screen opened.
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        // Clearing the flag makes the next connected event show the connected banner.
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels a pending hide from an earlier reconnect, so the offline banner stays up until
        // the next online transition.
        handler.removeCallbacks(hideOfflineRunnable);
        // Records the network state in the shared preferences singleton as well as in the banner.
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
        // Schedules the hide after the banner is shown, so the connected message stays visible for
        // two seconds.
        activateOnlineMode();
    }

    @Override
    public void hideOfflinemode() {
        // GONE rather than INVISIBLE, so the banner's space is removed from the layout.
        textViewOfflineText.setVisibility(View.GONE);
    }
}
