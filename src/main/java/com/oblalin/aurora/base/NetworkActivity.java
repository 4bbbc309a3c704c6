/*
 * Base activity that adds three things to its subclasses: a device-credential gate, an
 * offline/connected banner and a single network-error dialog. onCreate applies orientation and the
 * stored night mode before super.onCreate, re-attaches any restored PassCodeFragment and records
 * whether the network is already up. onStart syncs the banner with current connectivity, and
 * onResume runs the passcode check, which can show a full-screen cover and launch the system
 * credential prompt. The prompt's result either routes to the home screen or finishes this
 * activity and broadcasts a finish event. Banner updates from the network bus arrive only after a
 * subclass calls subscribesNetworkEventObserver, and that subscription is disposed in onDestroy.
 */
package com.oblalin.aurora.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.oblalin.aurora.R;
import com.oblalin.aurora.application.App;
import com.oblalin.aurora.commons.eventbus.NetworkChangedEventBus;
import com.oblalin.aurora.commons.eventbus.NetworkEvent;
import com.oblalin.aurora.commons.i10.LocaleActivity;
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeDisabledActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.FinishActivityBus;
import com.oblalin.aurora.splash.SplashNavigationKt;
import com.oblalin.aurora.sfcore.utils.LoadingExtentionKt;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Banner methods do nothing unless the subclass layout contains a view with id
 * textViewOfflineText.
 */
public class NetworkActivity extends LocaleActivity {

    /**
     * Set just before the error dialog is shown and cleared by its OK button or a cancel, so later
     * network errors never stack a second dialog.
     */
    private boolean isDialogShown = false;

    /**
     * Only used to post hideOfflineRunnable; it is bound to the looper of the thread that
     * constructs the activity.
     */
    public Handler handler = new Handler();
    /**
     * Looked up lazily through initView by each banner method; it stays null when the layout has
     * no such view, and those methods then return early.
     */
    public TextView textViewOfflineText;
    /**
     * Holds the bus subscription made by subscribesNetworkEventObserver until onDestroy disposes
     * it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True when the network was up at onCreate or at the last CONNECTED event. Example: start
     * offline (false), a CONNECTED event shows the "connected" banner and then sets true, so a
     * repeated CONNECTED event shows nothing.
     */
    public boolean alreadyconnected = false;
    // Full-screen cover shown while the device credential prompt is open
    DialogFragment newFragment = new PassCodeFragment();

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity starts. It receives the result of the credential prompt launched in
     * setAppAuthentication.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The cover is dismissed whatever the result; the isAdded guard avoids
                    // dismissing a fragment that is not attached.
                    if (newFragment.isAdded()) {
                        newFragment.dismiss();
                    }
                    int result_code = result.getResultCode();
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs Passcode onActivityResult  result code " + result_code);
                    if (result_code == Activity.RESULT_OK) {
                        MyUtility.setShowPasscode(false);
                        MyUtility.setPassCodeCanceled(false);
                        SharedPreferencesManager.getInstance().setbackgroundtime(0);
                        // User authentication success. Unlock protected data
                        // using Passcode/Pattern/Password authentication.
                        MyUtility.print("intent data " + getIntent().getExtras());
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs before home intent RESULT_OK");
                        // The extras default to false when absent. If the activity was opened with
                        // from_GCM or comingFromLink set, the user stays on the current screen
                        // after unlocking instead of being sent home.
                        if (MyUtility.homeRequest && !getIntent().getBooleanExtra("from_GCM", false) && !getIntent().getBooleanExtra("comingFromLink", false)) {
                            Intent homeintent = SplashNavigationKt.getHomeScreenIntent(NetworkActivity.this);
                            homeintent.putExtra("homeFirstLaunch", "yes");
                            homeintent.putExtra("comingFromPassCode", true);
                            startActivity(homeintent);
                            finish();
                        }

                    } else {
                        // Any code other than RESULT_OK, including the user backing out of the
                        // prompt, is recorded as a cancel and closes the activity.
                        MyUtility.setPassCodeCanceled(true);
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs unable to authenticate or cancelled ");
                        finishEvent();
                    }
                }
            });
    /**
     * Kept as one instance so showOfflineMode can remove a pending hide through removeCallbacks.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Leaves the "connected" banner visible for 2000 ms before hiding it.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

        /**
         * Finishes this activity, then posts a FinishActivityEvent with finish set to true so that
         * anything listening on FinishActivityBus can react.
         */
        private void finishEvent () {

        finish();

        FinishActivityEvent finishActivityEvent = new FinishActivityEvent();
        finishActivityEvent.setFinish(true);
        FinishActivityBus.getBusInstance().sendEvent(finishActivityEvent);
    }

    /**
     * Reads the dark-mode setting from the preferences store that matches the running app type;
     * any other app type gets MODE_NIGHT_NO.
     */
    private int getAppThemeMode() {
        if (App.Companion.getAppType() == App.Companion.getCORE_APP()) {
            return SharedPreferencesManager.getSelectedSettingsDarkMode();
        } else if (App.Companion.getAppType() == App.Companion.getZEUS_APP()) {
            return com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getSelectedSettingsDarkMode();
        } else {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
    }

    private void initView() {
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
    }

    /**
     * Writes the flag to the preferences store of the running app type; for any other type nothing
     * is stored.
     */
    private void setIsNetworkAvailable(boolean isNetworkAvailable) {
        if (App.Companion.getAppType() == App.Companion.getCORE_APP()) {
            SharedPreferencesManager.getInstance().setIsNetworkAvailable(isNetworkAvailable);
        } else if (App.Companion.getAppType() == App.Companion.getZEUS_APP()) {
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().setIsNetworkAvailable(isNetworkAvailable);
        }

    }

    /**
     * Acts only when the passcode flag is set and the login flow is not active. On API 26 and
     * above, a device with no secure lock goes to PassCodeDisabledActivity, and a secure device is
     * prompted when MyUtility says a passcode is due. Below API 26 no prompt is shown: the flags
     * are cleared and the home screen opens in place of this activity.
     */
    protected void checkForPasscodeScreen() {
        if (SharedPreferencesManager.getPassCodeFlag() && !MyUtility.isLoginFlow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                if (!keyguardManager.isKeyguardSecure()) {
                    // Show a message that the user hasn't set up a lock screen.

                    try {
                        // A missing method is only logged, so the disabled-passcode screen still
                        // opens.
                        keyguardManager.requestDismissKeyguard(this, null);
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                    Intent obj = new Intent(this, PassCodeDisabledActivity.class);
                    startActivity(obj);
                } else {
                    // The prompt appears only while MyUtility reports that the passcode should be
                    // shown.
                    if (keyguardManager.isKeyguardSecure() && MyUtility.isShowPassCode()) {
                        SharedPreferencesManager.getInstance().setbackgroundtime(0);
                        setAppAuthentication();
                    }
                }
            }else {
                MyUtility.setShowPasscode(false);
                MyUtility.setPassCodeCanceled(false);
                SharedPreferencesManager.getInstance().setbackgroundtime(0);
                Intent homeintent = SplashNavigationKt.getHomeScreenIntent(NetworkActivity.this);
                homeintent.putExtra("homeFirstLaunch", "yes");
                homeintent.putExtra("comingFromPassCode", true);
                startActivity(homeintent);
                finish();
            }

        }

    }

    /**
     * Looks up the banner view lazily and does nothing when the layout lacks it.
     */
    public void hideOfflinemode() {
        if (textViewOfflineText == null) {
            initView();
        }
        if (textViewOfflineText == null) return;

        textViewOfflineText.setVisibility(View.GONE);

    }

    /**
     * Orientation and night mode are both set before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Set the suitable orthentatino depending upon the device type.
        if (com.oblalin.aurora.commons.utils.MyUtility.Companion.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //Apply the selected dark mode setting; older versions always render in light mode
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Stored values map as 0 to follow-system, 1 to light and 2 to dark; any other value
            // leaves the default night mode unchanged.
            if (getAppThemeMode() == 0) {
                AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else if (getAppThemeMode() == 1) {
                AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO);
            } else if (getAppThemeMode() == 2) {
                AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_YES);
            }

        } else {
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO);
        }

        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the cover under tag "dialog". Reusing
        // that instance keeps the isAdded checks and dismiss pointed at the visible cover rather
        // than at a new, unattached one.
        if (getSupportFragmentManager().findFragmentByTag("dialog") instanceof PassCodeFragment)
            newFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        LoadingExtentionKt.setupForAccessibility(getSupportFragmentManager());
        // Starting connected means the first CONNECTED event does not flash the "connected"
        // banner.
        if(com.oblalin.aurora.commons.utils.MyUtility.Companion.isNetworkConnected()) {
            alreadyconnected = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // Ends the bus subscription so that events no longer reach this destroyed activity.
            compositeDisposable.dispose();
        }
        super.onDestroy();

    }

    /**
     * Shows the "connected" banner only after a recorded loss of connection; see alreadyconnected.
     */
    public void onNetworkAvailableNew() {
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailableNew() {
        showOfflineMode();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // DeepLinkHandlerActivity skips the passcode check on resume.
        if (!(this instanceof DeepLinkHandlerActivity)) {
            checkForPasscodeScreen();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads connectivity on each start: offline shows the offline banner, and online hides
        // any banner, including a "connected" one still waiting for its delayed hide.
        if (!com.oblalin.aurora.commons.utils.MyUtility.Companion.isNetworkConnected()) {
            showOfflineMode();
        } else {
            //hiding offline mode if network connected
            hideOfflinemode();
        }

    }

    /**
     * Shows the full-screen, frameless cover unless it is already added, then launches the system
     * credential prompt, whose result goes to someActivityResultLauncher. Without a secure lock
     * screen it opens PassCodeDisabledActivity instead.
     */
    public void setAppAuthentication() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            if (!newFragment.isAdded()) {
                newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                newFragment.show(getSupportFragmentManager(), "dialog");
            }
            String description = getResources().getString(R.string.security_ensure_description, getResources().getString(R.string.app_name));
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.authentication_required_title), description);
            someActivityResultLauncher.launch(intent);
        } else {
            Intent obj = new Intent(this, PassCodeDisabledActivity.class);
            startActivity(obj);
            // Show a message that the user hasn't set up a lock screen.
        }

    }

    /**
     * Returns at once while an earlier error dialog is open. The text is chosen by exact match on
     * the throwable's message. "ERROR_INTERNETCONNECTION" and "DECRIPTION_ERROR" get a message
     * with an empty title, and "ERROR_CALENDAR" gets the calendar message. Any other message,
     * including a null one, gets the generic connection-failed title and text.
     */
    public void showNetworkFailError(Throwable t) {
        if(isDialogShown){
            return;
        }
        String title = "";
        String msg = "";
        if ("ERROR_INTERNETCONNECTION".equals(t.getMessage())) {
            msg = getString(R.string.internet_fail);
        } else if ("DECRIPTION_ERROR".equals(t.getMessage())) {
            msg = getString(R.string.connection_failed_unable_to_connect);

        } else if ("ERROR_CALENDAR".equals(t.getMessage())) {
            title = getString(R.string.connection_failed);
            msg = getString(R.string.calendar_not_found_message);
        } else {
            title = getString(R.string.connection_failed);
            msg = getString(R.string.connection_failed_unable_to_connect);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(
                NetworkActivity.this).create();
        alertDialog.setMessage(msg);
        alertDialog.setTitle(title);
        // Outside touches cannot dismiss the dialog, but Back can still cancel it, so the cancel
        // listener also clears the flag.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogShown = false;
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDialogShown = false;
            }
        });
        // Set before show, so a call arriving while this dialog is up returns early.
        isDialogShown = true;
        alertDialog.show();
        // The positive button exists only after show, so its colour is set afterwards.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.bluecolor));


    }

    /**
     * Removing the pending hide stops a queued "connected" timeout from hiding this offline
     * banner.
     */
    public void showOfflineMode() {
        handler.removeCallbacks(hideOfflineRunnable);
        if (textViewOfflineText == null) {
            initView();
        }
        if (textViewOfflineText == null) return;

        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    /**
     * The network-available flag is stored before the view check, so it is saved even when there
     * is no banner. The "connected" banner then hides itself after two seconds.
     */
    public void showOnlineMode() {
        if (textViewOfflineText == null) {
            initView();
        }
        setIsNetworkAvailable(true);
        if (textViewOfflineText == null) return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    /**
     * Each call adds another subscription, so calling it twice delivers every event twice.
     * Callbacks are moved to the UI thread whatever thread the bus emits on.
     */
    protected void subscribesNetworkEventObserver() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent event) {
                NetworkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (event.getNetworkState()) {
                            case NETWORK_STATE_CONNECTED:
                                // Runs before alreadyconnected is set, so the check inside still
                                // sees the previous state; states other than the two cases handled
                                // here are ignored.
                                onNetworkAvailableNew();
                                alreadyconnected = true;
                                break;
                            case NETWORK_STATE_NOT_CONNECTED:
                                alreadyconnected = false;
                                onNetworkUnavailableNew();
                                break;
                        }
                    }
                });
            }
        }));
    }
}
