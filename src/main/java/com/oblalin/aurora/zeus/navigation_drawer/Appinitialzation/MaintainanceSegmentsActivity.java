/*
 * Shows a blocking message while the organisation is under maintenance, being segmented or has
 * failed segmentation, and leaves for the home screen once the server reports the app is usable
 * again. After each resume it polls the org-config endpoint every 30 seconds. A successful reply
 * is written to the preference managers, and when the reply allows it an AppConfigEvent of type 1
 * is sent on the shared bus. This activity's own subscription receives that event and chooses the
 * home screen or onboarding from the launch extras. A separate network-event subscription drives a
 * connected/offline banner, and the preference polling flag stays off while the screen is shown
 * until a type-1 event arrives or the activity is destroyed.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalin.aurora.commons.eventbus.OnBoardingEventBus;
import com.oblalin.aurora.commons.eventbus.OnBoardingEventModel;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.model.BasicOrgInfo.OrgInfo;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the restInterface used for the config call and the
 * offline-banner hooks overridden below.
 */
public class MaintainanceSegmentsActivity extends BaseActivity {
    private static final long SPLASH_DELAY = 1500;
    RelativeLayout backbuttonLayout;
    private Context activityContext;
    TextView noresultstextview;
    TextView noresultstextviewText;
    Handler pollingHandler_updater;
    boolean landToHome=false;
    TextView textViewOfflineText;
    Window window;
    /**
     * Set at start-up if the device is already connected and cleared on every disconnect, so the
     * first connected event after launch shows no 'connected' banner but one after an outage does.
     */
    boolean alreadyconnected=false;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; it only
     * schedules the banner hide.
     */
    Handler handler=new Handler();
    /**
     * Holds the network-state subscription, which exists only for instances that called
     * initializeUIControls.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created in onCreate for every instance, including one that finishes at once, so onDestroy
     * can always dispose it.
     */
    private Disposable appConfigDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

        // An instance launched by onBackPressed with comingfrom "self" closes immediately; because
        // finish() runs inside onCreate, onResume never runs for it, so the unset views are never
        // touched.
        if(getIntent().getExtras()!=null && getIntent().getExtras().getString("comingfrom").equalsIgnoreCase("self")){
            finish();
        }
        else {
            // Turns the shared polling flag off while this screen is active; onDestroy and the
            // type-1 event handler turn it back on.
            SharedPreferencesManager.getInstance().setPollingEnable(false);
            setContentView(R.layout.activity_invalid_email);
            initializeUIControls();
        }
        // Subscribed on both paths so the app-config subscription exists before any poll reply is
        // sent.
        subscribeAppConfigEvent();
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SegmentScreen.Segment_Screen.toString(), this, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app is showing, each time the screen comes to the front.
        notificationManager.cancelAll();

        // Runs on every resume, so the message text and the polling loop are rebuilt each time.
        fillUiControlsWithDataAndAction();

    }

    private void fillUiControlsWithDataAndAction() {

        backbuttonLayout.setOnClickListener(view -> onBackPressed());

        // The back button stays hidden; the listener set above is reached only if the layout is
        // made visible elsewhere.
        backbuttonLayout.setVisibility(View.GONE);

        noresultstextview.setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {

            // Extras are checked in a fixed order: maintenance, then segmentation in progress,
            // then segment failed. For example, comingforMaintainance=true with
            // issegmentationInProgress=true shows the maintenance text, and if no flag is set the
            // layout's own text remains.
            if (getIntent().getBooleanExtra("comingforMaintainance",false)) {
                noresultstextviewText.setText(getResources().getString(R.string.error_segments_undermaintenance, getResources().getString(R.string.app_name)));
            } else if (getIntent().getBooleanExtra("issegmentationInProgress",false)) {

                // While segmentation runs, only app managers see the in-progress text; everyone
                // else gets the maintenance wording.
                if (SharedPreferencesManager.getIsAppManager()) {
                    noresultstextviewText.setText(getResources().getString(R.string.error_segments_inprogress_manager, getResources().getString(R.string.app_name)));
                } else {
                    noresultstextviewText.setText(getResources().getString(R.string.error_segments_undermaintenance, getResources().getString(R.string.app_name)));
                }
            } else if ((getIntent().getBooleanExtra("segmentFailed",false))) {
                noresultstextviewText.setText(getResources().getString(R.string.error_segments_failed, getResources().getString(R.string.app_name)));
            }

        }
        // Stop the previous polling loop before starting a new one
        if(pollingHandler_updater!=null) {
            // Removing the earlier loop keeps repeated resumes from stacking several 30-second
            // loops.
            pollingHandler_updater.removeCallbacksAndMessages(null);
        }
        pollingHandler_updater=new Handler(getMainLooper());
        // Polls the org info every 30 seconds until the activity is destroyed
        pollingHandler_updater.postDelayed((new Runnable(){
            @Override
            public void run() {
                // Polling is skipped while no base URL is stored, but the loop still reschedules
                // itself so it can start once a URL appears.
                if (SharedPreferencesManager.getInstance().getBaseUrl() != null && !SharedPreferencesManager.getInstance().getBaseUrl().equalsIgnoreCase("")) {
                    getBaiscOrgInfoFromServer(activityContext);
                }
                // onDestroy nulls the handler after removing its callbacks, so this check ends the
                // loop if a run is already in progress at that point.
                if(pollingHandler_updater!=null) {
                    pollingHandler_updater.postDelayed(this, 30000L);
                }
            }
        }),30000L);

    }

    private void initializeUIControls() {

        // Recording an existing connection here suppresses the 'connected' banner for the first
        // connected event.
        if(MyUtility.isConnectedonSpalsh()){
            alreadyconnected=true;
        }
        window = this.getWindow();


        if (window != null) {

            // Clearing translucency and drawing system bar backgrounds lets setStatusBarColor take
            // effect, which is possible only from API 21.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }


        noresultstextviewText=findViewById(R.id.noresultstextviewText);
        noresultstextview=findViewById(R.id.noresultstextview);
        backbuttonLayout=findViewById(R.id.backbuttonLayout);
        textViewOfflineText=findViewById(R.id.textViewOfflineText);
        // Subscribed here, not in onCreate, so the self-finishing instance never listens for
        // network events.
        subscribeNetworkEventObserver();
    }

    public void onMessageEvent(AppConfigEvent event) {


        // Only type 1 is handled; it is the event sent by getBaiscOrgInfoFromServer when config
        // allows leaving this screen.
        if (event.getiEventType() == 1) {

            SharedPreferencesManager.getInstance().setPollingEnable(true);
            if(!SharedPreferencesManager.getisMaintenanceModeEnabled()) {

                // The home screen opens at once unless comingfrom is "syncserver". In that case it
                // opens only if the app running status is 1. Otherwise a stored user id decides.
                // Example: comingfrom "syncserver" with status 0 goes to the user-id check, and so
                // do missing extras.
                if(getIntent().getExtras()!=null && !getIntent().getExtras().getString("comingfrom").equalsIgnoreCase("syncserver")){
                    startHomeActivity();
                    SharedPreferencesManager.getInstance().setPollingEnable(true);
                }
                else if(SharedPreferencesManager.getAppRunningStatus() == 1
                        && getIntent().getExtras()!=null && !getIntent().getExtras().getString("comingfrom").equalsIgnoreCase("splash")){
                    startHomeActivity();
                    SharedPreferencesManager.getInstance().setPollingEnable(true);
                }
                else {
                    if(SharedPreferencesManager.getsfUserId()!=null && !SharedPreferencesManager.getsfUserId().isEmpty()){
                        startHomeActivity();
                    }else{
                        // With no stored user id, an empty OnBoardingEventModel is sent on the
                        // onboarding bus instead of opening home, after logging the logout module.
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"onMessageevent in MaintainanceSegmentActivity");
                        OnBoardingEventModel onBoardingEventModel=new OnBoardingEventModel("", "",null);
                        if (OnBoardingEventBus.Companion.getBusInstance() != null) {
                            OnBoardingEventBus.Companion.getBusInstance().sendEvent(onBoardingEventModel);
                        }
                    }
                    SharedPreferencesManager.getInstance().setPollingEnable(true);
                }
            }

        }
    }
    private void subscribeAppConfigEvent() {
        // Each emitted AppConfigEvent goes straight to onMessageEvent; this activity both sends
        // and receives these events.
        appConfigDisposable = AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(appConfigEvent -> onMessageEvent(appConfigEvent));
    }
    private void subscribeNetworkEventObserver() {
        // States are handled through runOnUiThread because the handlers change banner views;
        // states other than connected and not connected are ignored.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance()
                .toObservable()
                .subscribe(networkEvent -> runOnUiThread(new Runnable() {
                    @Override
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
                })));
    }

    private void startHomeActivity() {
        // NEW_TASK with CLEAR_TASK removes this screen from the task, and NO_HISTORY drops the
        // home activity from the history once the user leaves it.
        startActivity(new Intent(activityContext, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard",true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));

    }

    public void getBaiscOrgInfoFromServer(final Context context) {

        // The call is asynchronous; each poll enqueues a new request, and replies are handled in
        // the callback below.
        restInterface.appConfig().enqueue(new Callback<OrgInfo>() {
            @Override
            public void onResponse(Call<OrgInfo> call, Response<OrgInfo> response) {

                // Preferences are updated only for a successful HTTP reply with no error body
                // whose body status field is 200; anything else leaves stored values unchanged and
                // the next poll retries.
                if(response!=null && response.isSuccessful()&&response.errorBody()==null) {
                    if (response.body().getStatus() == 200) {
                        SharedPreferencesManager.getInstance().setisMaintenanceModeEnabled(response.body().getResult().isMaintenanceModeEnabled());
                        SharedPreferencesManager.getInstance().setissegmentationInProgress(response.body().getResult().isSegmentationInProgress());
                        SharedPreferencesManager.getInstance().setisSegmentEnabled(response.body().getResult().isSegmentsEnabled());
                        SharedPreferencesManager.getInstance().savePackageVersion(response.body().getResult().getPackageVersion());
                        SharedPreferencesManager.getInstance().savePrimaryColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                        SharedPreferencesManager.getInstance().setBrandColor(response.body().getResult().getBranding().getValues().getGeneral().getPrimaryColor());
                        SharedPreferencesManager.getInstance().setisFeedOn(response.body().getResult().getIsFeedEnabled());
                        SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());
                        SharedUserPreferencesManager.getInstance().setFeedbackEnabled(response.body().getResult().isFeedbackEnabled());
                        SharedUserPreferencesManager.getInstance().setLaunchPadEnable(response.body().getResult().getLaunchpadEnabled());
                        SharedUserPreferencesManager.getInstance().setNativeVideoEnabled(response.body().getResult().isNativeVideoEnabled());
                        SharedUserPreferencesManager.getInstance().setAutomatedTranslationEnabled(response.body().getResult().isAutomatedTranslationEnabled());
                        SharedUserPreferencesManager.getInstance().setEmailProductResearch(response.body().getResult().isEmailProductResearch());
                        SharedUserPreferencesManager.getInstance().setConnectedBoxAccount(response.body().getResult().getHasConnectedBoxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedDropboxAccount(response.body().getResult().getHasConnectedDropboxAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedGoogleDriveAccount(response.body().getResult().getHasConnectedGoogleDriveAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedSharePointAccount(response.body().getResult().getHasConnectedSharePointAccount());
                        SharedUserPreferencesManager.getInstance().setConnectedOneDriveAccount(response.body().getResult().getHasConnectedOneDriveAccount());
                        SharedUserPreferencesManager.getInstance().setIsCrmEnabled(response.body().getResult().isCRMEnabled());
                        SharedUserPreferencesManager.getInstance().setAllowLocalFileUpload(response.body().getResult().getAllowFileUpload());
                        SharedPreferencesManager.getInstance().setPassCodeFlag(response.body().getResult().isMobileAppAdditionalSecurityEnabled());

                        // A null or empty segment id is stored as an empty string, so the later
                        // isEmpty check never sees null from this path.
                        if (response.body().getResult().getSegmentID() != null && !response.body().getResult().getSegmentID().isEmpty()) {
                            SharedPreferencesManager.getInstance().setSegmentId(response.body().getResult().getSegmentID());
                        } else {
                            SharedPreferencesManager.getInstance().setSegmentId("");
                        }
                        // Leaving the screen requires maintenance off, segmentation not running,
                        // and no segment-mode flag paired with an empty segment id. Example:
                        // maintenance false, segmentation false, segment mode true, segment id ""
                        // keeps the user here; the same reply with id "abc" sends event type 1.
                        if (!SharedPreferencesManager.getisMaintenanceModeEnabled() && !SharedPreferencesManager.getInstance().getissegmentationInProgress() && !(SharedPreferencesManager.getInstance().getisSegmentModeEnabled() && (SharedPreferencesManager.getInstance().getSegmentId().isEmpty() || SharedPreferencesManager.getInstance().getSegmentId() == null))) {
                            AppConfigEvent appConfigEvent = new AppConfigEvent();
                            appConfigEvent.setiEventType(1);

                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);

                        }
                    }
                    }
            }

            @Override
            public void onFailure(Call<OrgInfo> call, Throwable t) {
                // A failed request is only printed; the polling loop keeps running and the next
                // run retries.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void showOnlineMode() {
        // Marks the network available before showing the 'connected' banner, which
        // activateOnlineMode then hides after two seconds.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    @Override
    public void showOfflineMode() {
        // Cancelling a pending hide keeps the offline banner from being removed by an earlier
        // online transition's two-second timer.
        handler.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };
    private void activateOnlineMode() {
        // Delays hiding by 2000 ms so the 'connected' banner is briefly visible.
        handler.postDelayed(hideOfflineRunnable,2000);
    }
    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        // Clearing the flag makes the next connected event show the 'connected' banner.
        alreadyconnected=false;

    }

    public void onNetworkAvailable() {
        // Skips the banner only when the network was already up at start-up with no disconnect
        // since.
        if (!alreadyconnected) {
            showOnlineMode();
        }

    }
    @Override
    public void onDestroy() {
        FireBaseAnalytics.getInstance().logUserProperties();
        // Stops receiving app-config events, so a late poll reply cannot navigate from a destroyed
        // activity.
        appConfigDisposable.dispose();
        // Restores the polling flag that onCreate turned off for this screen.
        SharedPreferencesManager.getInstance().setPollingEnable(true);
        if(pollingHandler_updater!=null){
            // Removing callbacks and then nulling the handler stops both a queued run and the
            // reschedule inside a running one.
            pollingHandler_updater.removeCallbacksAndMessages(null);
            pollingHandler_updater=null;}
        if(activityContext!=null) {
            activityContext = null;
        }
        if(backbuttonLayout!=null){
            backbuttonLayout.removeAllViews();
            backbuttonLayout=null;
        }
        noresultstextviewText=null;
        noresultstextview=null;

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    public void onStop() {

        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // Starts a fresh instance in a cleared task marked "self"; its onCreate finishes at once,
        // so this screen and the rest of the task are closed rather than the user going back to an
        // earlier screen.
        startActivity(new Intent(activityContext, MaintainanceSegmentsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("comingforMaintainance",SharedPreferencesManager.getisMaintenanceModeEnabled())
                .putExtra("comingfrom", "self"));
    }



}
