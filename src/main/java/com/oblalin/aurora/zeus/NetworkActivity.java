/*
 * Base activity that injects two REST interfaces through Dagger, shows an offline or reconnected
 * banner, gates the app behind the device credential prompt and shows network error dialogs.
 * onCreate sets orientation and night mode, injects before super.onCreate, and then reattaches any
 * PassCodeFragment restored under the "dialog" tag. onResume acts only when the passcode flag is
 * on and the app is outside the login flow. With no secure lock it opens PassCodeDisabledActivity;
 * when MyUtility says a prompt is due, it calls setAppAuthentication, which shows a full-screen
 * PassCodeFragment cover and launches the confirm-credential intent. The result callback removes
 * the cover, then clears passcode state and may restart at Home_BaseActivity, or finishes and
 * posts a FinishActivityEvent.
 */
package com.oblalin.aurora.zeus;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import com.oblalin.aurora.zeus.application.PassCodeDisabledActivity;
import com.oblalin.aurora.zeus.application.PassCodeFragment;
import com.oblalin.aurora.zeus.base.ObserverActivity;
import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;
import com.oblalin.aurora.zeus.bus.eventbus.FinishActivityBus;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.LoadingExtentionKt;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import javax.inject.Inject;

public class NetworkActivity extends ObserverActivity {
    /**
     * showNetworkFailError maps a Throwable with this message to the unable-to-connect text with
     * an empty title.
     */
    public static final String DECRIPTION_ERROR = "DECRIPTION_ERROR";
    /**
     * Set during the Dagger injection in onCreate, so null before it runs.
     */
    @Inject
    public RestAPIInterface restInterface;
    @Inject
    public RestAPIInterface restInterfaceNull;
    public TextView textViewOfflineText;
    private boolean isDialogShown = false;

    /**
     * Bound to the looper of the thread that creates the activity; here it schedules and cancels
     * hideOfflineRunnable.
     */
    public Handler handler = new Handler();
    /**
     * Replaced in onCreate by a restored instance, so isAdded and dismiss act on the dialog that
     * is actually on screen.
     */
    DialogFragment newFragment = new PassCodeFragment();
    /**
     * Registered in a field initializer, which is before the activity starts, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // Removes the cover whether the user confirmed or not.
                    if (newFragment.isAdded())
                        newFragment.dismiss();

                    int resultCode = result.getResultCode();
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs Passcode onActivityResult  result code " + resultCode);
                    // Success clears the passcode flags and the stored
                    // background time, so the prompt does not reappear at once.
                    if (resultCode == RESULT_OK) {
                        MyUtility.setShowPasscode(false);
                        MyUtility.setPassCodeCanceled(false);
                        SharedPreferencesManager.getInstance().setbackgroundtime(0);
                        MyUtility.print("intent data " + getIntent().getExtras());
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs before home intent RESULT_OK");
                        // Home_BaseActivity is started only when homeRequest is set and the
                        // launching intent lacks a true from_GCM extra; otherwise the current
                        // screen stays.
                        if (MyUtility.homeRequest && !getIntent().getBooleanExtra("from_GCM", false)) {
                            Intent intentHome = new Intent(NetworkActivity.this
                                    , Home_BaseActivity.class);
                            intentHome.putExtra("homeFirstLaunch", "yes");
                            intentHome.putExtra("comingFromPassCode", true);
                            startActivity(intentHome);
                            finish();
                        }
                    } else {
                        // Any non-OK code, cancel included, marks the passcode as cancelled,
                        // finishes this activity and posts a FinishActivityEvent for subscribers
                        // of FinishActivityBus.
                        MyUtility.setPassCodeCanceled(true);
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs unable to authenticate or cancelled ");
                        finishEvent();
                    }
                }
            });

    /**
     * One shared instance, so showOfflineMode can cancel a pending hide with removeCallbacks.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Hides the reconnected banner 2000 ms later unless showOfflineMode cancels it first.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    /**
     * finish only requests closing; the event carrying finish true is then sent on the shared bus.
     */
    private void finishEvent() {
        finish();
        FinishActivityEvent finishActivityEvent = new FinishActivityEvent();
        finishActivityEvent.setFinish(true);
        FinishActivityBus.getBusInstance().sendEvent(finishActivityEvent);

    }

    private void initView() {
        textViewOfflineText = (TextView) findViewById(R.id.textViewOfflineText);
    }

    /**
     * Looks the banner up lazily and returns without effect when textViewOfflineText is not found
     * in the current layout.
     */
    public void hideOfflinemode() {

        if (textViewOfflineText == null)
            initView();

        if (textViewOfflineText == null)
            return;

        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Tablets follow the sensor; phones are locked to portrait.
        if (MyUtility.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // check for Dark mode system settings and accordingly use our APP setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Stored setting 0 follows the system, 1 forces light and 2 forces dark; any other
            // value leaves the mode unchanged. Below Android 10 the app is always light.
            if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 0)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 1)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 2)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Injected before super.onCreate, so the REST fields are set before any restored fragments
        // attach.
        DaggerNetworkComponent
                .builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // super.onCreate restores fragments, so this lookup must come after it.
        if (getSupportFragmentManager().findFragmentByTag("dialog") instanceof PassCodeFragment)
            newFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");

        LoadingExtentionKt.setupForAccessibility(this.getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passcode checks run only when the passcode flag is on and not during the login flow.
        if (SharedPreferencesManager.getPassCodeFlag()) {
            if (MyUtility.isLoginFlow())
                return;
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // Without a secure lock the credential prompt cannot run, so PassCodeDisabledActivity
            // opens instead. requestDismissKeyguard exists from API 26, and a NoSuchMethodError on
            // older systems is caught and printed.
            if (!keyguardManager.isKeyguardSecure()) {
                try {
                    keyguardManager.requestDismissKeyguard(this, null);
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(NetworkActivity.this, PassCodeDisabledActivity.class));
            } else {
                if (keyguardManager.isKeyguardSecure()) {
                    if (MyUtility.isShowPassCode()) {
                        SharedPreferencesManager.getInstance().setbackgroundtime(0);
                        setAppAuthentication();
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start shows or hides the banner from the connectivity state that MyUtility reports.
        if (!MyUtility.isConnectedonSpalsh()) {
            showOfflineMode();
        } else {
            hideOfflinemode();
        }

    }

    public void setAppAuthentication() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Service.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            // isAdded prevents adding the same fragment twice, which FragmentManager rejects with
            // an exception.
            if (!newFragment.isAdded()) {
                newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                newFragment.show(getSupportFragmentManager(), "dialog");
            }


            // The description string takes the app name as its format argument.
            String description = getResources().getString(R.string.security_ensure_description
                    , getResources().getString(R.string.app_name));

            // Non-null here because the keyguard is secure; the result arrives in
            // someActivityResultLauncher's callback.
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.authentication_required_title), description);
            someActivityResultLauncher.launch(intent);

        } else {
            startActivity(new Intent(NetworkActivity.this, PassCodeDisabledActivity.class));
        }
    }

    public void showNetworkFailError(Throwable t) {
        // Only one error dialog at a time. The flag is cleared by the OK button or by cancelling.
        if (isDialogShown)
            return;
        final String title;
        final String message;
        // ERROR_INTERNETCONNECTION maps to internet_fail and DECRIPTION_ERROR to
        // unable-to-connect, both untitled. ERROR_CALENDAR maps to calendar-not-found under the
        // connection_failed title, and any other message, null included, to unable-to-connect
        // under that title. t itself must be non-null.
        if ("ERROR_INTERNETCONNECTION".equals(t.getMessage())) {
            message = getString(R.string.internet_fail);
            title = "";
        } else if (DECRIPTION_ERROR.equals(t.getMessage())) {
            message = getString(R.string.connection_failed_unable_to_connect);
            title = "";
        } else {
            if ("ERROR_CALENDAR".equals(t.getMessage())) {
                title = getString(R.string.connection_failed);
                message = getString(R.string.calendar_not_found_message);
            } else {
                title = getString(R.string.connection_failed);
                message = getString(R.string.connection_failed_unable_to_connect);
            }
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(message);

        alertDialog.setTitle(title);

        // Touching outside does not cancel the dialog; the back key still does, and that fires the
        // cancel listener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogShown = false;
            }
        });
        // set button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDialogShown = false;
            }
        });
        isDialogShown = true;
        alertDialog.show();
        // getButton returns the button only after show, so the color is set last.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
    }

    public void showOfflineMode() {
        // Cancels any pending hide first, so a reconnect timer cannot hide the offline banner.
        handler.removeCallbacks(hideOfflineRunnable);
        if (textViewOfflineText == null)
            initView();

        // The network flag is stored even when the banner view is missing.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        if (textViewOfflineText == null)
            return;

        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(Color.BLACK);
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));

    }


    public void showOnlineMode() {
        if (textViewOfflineText == null)
            initView();

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);

        if (textViewOfflineText == null)
            return;

        // Text color is set here but not in showOfflineMode, so a later offline banner keeps the
        // stickwhite text.
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));

        // Each call posts another hide; showOfflineMode removes all of them.
        activateOnlineMode();
    }
}
