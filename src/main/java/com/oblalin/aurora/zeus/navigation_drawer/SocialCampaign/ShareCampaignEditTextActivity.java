/*
 * Lets the user edit a campaign's share text that arrives in the launching intent, and returns the
 * edited text as the activity result, but only while the device is online. onCreate reads the
 * description and a Twitter flag from the intent extras, then init wires up the views and the back
 * and save buttons. When the Twitter flag is set, init also caps the text length and shows a live
 * count of remaining characters. A network event subscription, held in a CompositeDisposable that
 * onDestroy disposes, drives a banner: losing the connection shows an offline alert, and a later
 * reconnect shows a connected message that a delayed runnable hides after 2000 ms. The
 * alreadyconnected flag suppresses the connected message when the screen opened online and no
 * disconnect has been seen since.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.functions.Consumer;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import io.reactivex.disposables.CompositeDisposable;

public class ShareCampaignEditTextActivity extends BaseActivity {
    EditText editText_campaign_description;
    TextView charactor_count;
    String campaignDescription;
    TextView shareCampaignButton;
    TextView campaign_description_text;
    /**
     * Set true in init only if the device is connected at that moment, and cleared by
     * onNetworkUnavailable; nothing here sets it back to true after a reconnect.
     */
    boolean alreadyconnected=false;
    TextView textViewOfflineText;
    boolean isTwitterSelected=false;
    /**
     * Both the LengthFilter and the remaining-character count come from this limit, so they always
     * agree on the maximum.
     */
    int characterCountLimitForTwitter= MyUtility.twitterMaxTextCount();

    /**
     * Holds the network bus subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_text_edit);
        // The caller must supply a non-null "descriptiontext" extra, because init calls length()
        // on it; a missing "isTwitterSelected" extra reads as false.
        campaignDescription = getIntent().getExtras().getString("descriptiontext");
        isTwitterSelected = getIntent().getExtras().getBoolean("isTwitterSelected");
        init();
    }

    private void init() {
        if(MyUtility.isTablet()) {
            MyUtility.addTopPadding(this, findViewById(R.id.top_padding_tablet));
        }
        TextView mTitleTextView = findViewById(R.id.textviewHeader);
        mTitleTextView.setSelected(true);
        editText_campaign_description = findViewById(R.id.editText_campaign_description);
        editText_campaign_description.setText(campaignDescription);
        editText_campaign_description.requestFocus();
        // Puts the cursor after the prefilled text so the user can keep typing at the end.
        editText_campaign_description.setSelection(campaignDescription.length());

        charactor_count = findViewById(R.id.charactor_count);

        TextView textViewCampaignTextSave = findViewById(R.id.textViewCampaignTextSave);
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        Button mBackBu = findViewById(R.id.back_arrow);
        RelativeLayout mBackButUl = findViewById(R.id.backbutton_action);
        campaign_description_text = findViewById(R.id.campaign_description_text);
        shareCampaignButton = findViewById(R.id.shareCampaignButton);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        mBackBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBackButUl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        textViewCampaignTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save returns a result only when online; offline, it shows the network error and
                // the screen stays open.
                if(MyUtility.isConnected()){
                    // Reuses the launching intent as the result, so the original extras travel
                    // back along with the edited text under "key".
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", editText_campaign_description.getText().toString());

                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                else {
                    showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });
        // Records connectivity at startup so that a connected event arriving while already online
        // does not flash the connected banner.
        if(MyUtility.isConnected()){
            alreadyconnected=true;
        }

        subscribeNetworkEventObserver();

        if(isTwitterSelected) {
            charactor_count.setVisibility(View.VISIBLE);
            editText_campaign_description.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The remaining count is the limit minus the current length, and exactly 1
                    // selects the singular string. For example, with a limit of 10 and 9
                    // characters typed, the remainder is 1 and uses the singular string; with 4
                    // characters typed it is 6 and uses the plural one.
                    if(characterCountLimitForTwitter-editable.toString().length()==1)   //For character count one
                        charactor_count.setText(getString(R.string.social_camapign_edit_campaign_message_count_one,
                                ""+(characterCountLimitForTwitter-editable.toString().length())));
                    else
                        charactor_count.setText(getString(R.string.social_camapign_edit_campaign_message_count,
                            ""+(characterCountLimitForTwitter-editable.toString().length())));

                }
            });

            // The filter truncates later typed or pasted input at the limit, so new edits cannot
            // push the remainder below zero.
            InputFilter[] newFilters = {new InputFilter.LengthFilter(characterCountLimitForTwitter)};
            editText_campaign_description.setFilters(newFilters);

            // Computes the starting count once, because setText ran before the watcher was added,
            // so afterTextChanged only fires for later edits.
            charactor_count.setText(getString(characterCountLimitForTwitter-editText_campaign_description.getText().toString().length()==1
                    ? R.string.social_camapign_edit_campaign_message_count_one : R.string.social_camapign_edit_campaign_message_count,
                    ""+(characterCountLimitForTwitter-editText_campaign_description.getText().toString().length())));
        }
        else
            charactor_count.setVisibility(View.GONE);
    }


    private void subscribeNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance()
                .toObservable()
                .subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(final NetworkEvent event) {
                        // The subscription sets no scheduler, so events come on whatever thread
                        // the bus emits from; view updates are moved to the UI thread here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any other network state is ignored and leaves the banner
                                // unchanged.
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
                })
        );
    }
    public void onNetworkAvailable() {
        if(!alreadyconnected) {
        showOnlineMode();
        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected=false;
    }

    @Override
    public void showOfflineMode() {
        // Cancels a pending hide, so a drop that quickly follows a reconnect keeps the offline
        // banner visible instead of hiding it two seconds later.
        handler.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public void showOnlineMode() {
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Schedules the connected banner to hide after a delay.
        activateOnlineMode();
    }

    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Runs the hide after 2000 ms on the handler; showOfflineMode removes this callback if the
        // connection drops first.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }
    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);

    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Disposing ends the bus subscription, so no network event can update views after the
        // activity is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
