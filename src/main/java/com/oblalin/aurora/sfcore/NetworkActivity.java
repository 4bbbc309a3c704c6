/*
 * Serves as a base activity with two jobs: it keeps an offline or connected banner in step with
 * network state, and on resume it puts the screen behind the device credential when the passcode
 * flag is set. onCreate sets orientation and night mode, injects restInterface before
 * super.onCreate, and picks up any PassCodeFragment restored under the tag "dialog". onStart syncs
 * the banner with current connectivity. subscribesNetworkEventObserver is protected and not called
 * in this class; once a subclass calls it, bus events are passed to the UI thread and update
 * alreadyconnected. onResume calls setAppAuthentication, which shows a full-screen cover fragment
 * and launches the credential prompt. The result callback dismisses that cover, then either opens
 * Home_BaseActivity or finishes the activity.
 */
package com.oblalin.aurora.sfcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.oblalin.aurora.sfcore.Application.PassCodeDisabledActivity;
import com.oblalin.aurora.sfcore.Application.PassCodeFragment;
import com.oblalin.aurora.sfcore.base.ObserverActivity;
import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.FinishActivityBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.LoadingExtentionKt;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import androidx.fragment.app.DialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class NetworkActivity extends ObserverActivity {

    /**
     * Compared with the Throwable's message in showNetworkFailError; a match shows the
     * unable-to-connect message with an empty title.
     */
    public static final String DECRIPTION_ERROR = "DECRIPTION_ERROR";
    @Inject
    public RestAPIInterface restInterface;
    public TextView textViewOfflineText;
    /**
     * While this is true, onResume skips the whole passcode check.
     */
    public boolean disableScreenLock = false;
    /**
     * Posts hideOfflineRunnable with a delay; showOfflineMode removes any pending post from it.
     */
    public Handler handler = new Handler();
    /**
     * Set true in onCreate when already online and after each CONNECTED event, and false on
     * NOT_CONNECTED. The connected banner shows only when the flag was false. For example, the
     * sequence offline, connected, connected shows the banner once.
     */
    public boolean alreadyconnected = false;
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which ActivityResultLauncher requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The full-screen cover is removed whatever the result; the isAdded check
                    // avoids dismissing an instance that is not attached.
                    if (newFragment.isAdded()) {
                        newFragment.dismiss();
                    }
                    int resultCode = result.getResultCode();
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs Passcode onActivityResult  result code " + resultCode);
                    // On success the show-passcode and canceled flags are cleared and the
                    // background time is reset to 0, so the next resume does not ask again until
                    // those values change.
                    if (resultCode == Activity.RESULT_OK) {
                        MyUtility.setShowPasscode(false);
                        MyUtility.setPassCodeCanceled(false);
                        SharedPreferencesManager.getInstance().setbackgroundtime(0);
                        MyUtility.print("intent data " + getIntent().getExtras());

                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs before home intent " + "RESULT_OK");
                        // Goes home only when a home request is pending and the launch intent did
                        // not come from a notification ("from_GCM") or a link ("comingFromLink");
                        // otherwise the user stays on this screen.
                        if (MyUtility.homeRequest && !getIntent().getBooleanExtra("from_GCM", false) && !getIntent().getBooleanExtra("comingFromLink", false)) {
                            Intent intent = new Intent(NetworkActivity.this, Home_BaseActivity.class);
                            intent.putExtra("homeFirstLaunch", "yes");
                            intent.putExtra("comingFromPassCode", true);
                            startActivity(intent);
                            // Called after startActivity so this screen leaves the back stack and
                            // the home screen replaces it.
                            finish();
                            MyUtility.print("home called network sfcore ");
                        }
                    } else {
                        // On cancel or failure, the canceled flag is recorded and finishEvent
                        // closes this screen and notifies other listeners.
                        MyUtility.setPassCodeCanceled(true);
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs unable to authenticate or cancelled ");
                        finishEvent();
                    }
                }
            });
    /**
     * Guards showNetworkFailError so only one dialog is up at a time; set just before show and
     * cleared by the dialog's OK or cancel.
     */
    private boolean isDialogShown = false;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * May be replaced in onCreate by the instance the fragment manager restored, so isAdded and
     * dismiss act on the fragment that is actually on screen.
     */
    DialogFragment newFragment = new PassCodeFragment();

    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // After 2000 ms the connected banner is hidden, unless showOfflineMode cancels the post
        // first.
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    private void finishEvent() {
        finish();
        // Other subscribers to FinishActivityBus receive an event with finish set to true after
        // this activity calls finish.
        FinishActivityEvent finishEvent = new FinishActivityEvent();
        finishEvent.setFinish(true);
        FinishActivityBus.getBusInstance().sendEvent(finishEvent);
    }

    private void initView() {
        // Returns null when the current layout has no view with this id; the banner methods then
        // return without touching it.
        textViewOfflineText = findViewById(R.id.textViewOfflineText);
    }

    public void hideOfflinemode() {
        // Looks the view up lazily because the banner methods can run before or after
        // setContentView in a subclass.
        if (textViewOfflineText == null) {
            initView();
        }
        if (textViewOfflineText == null)
            return;
        textViewOfflineText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tablets follow the sensor; phones are locked to portrait.
        if (MyUtility.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // On Q and later, setting 0 follows the system, 1 forces light and 2 forces dark; any
        // other value leaves the current mode unchanged. Below Q, light mode is always forced.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Injection runs before super.onCreate, so restInterface is already set by the time
        // anything super triggers runs.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager holds the PassCodeFragment under "dialog";
        // reusing it stops a second, unattached instance from being dismissed while the old one
        // stays visible.
        if (getSupportFragmentManager().findFragmentByTag("dialog") instanceof PassCodeFragment)
            newFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        LoadingExtentionKt.setupForAccessibility(getSupportFragmentManager());
        // Recording the initial state means the first CONNECTED event does not flash the connected
        // banner.
        if (MyUtility.isNetworkConnected()) {
            alreadyconnected = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // Ends the bus subscription added in subscribesNetworkEventObserver, so no callbacks
            // reach a destroyed activity.
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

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
        if (!disableScreenLock) {
            MyUtility.print("home called  onresume sfcore");
            // Checks only when the passcode preference is on and the app is not in the login flow.
            if (SharedPreferencesManager.getPassCodeFlag() && !MyUtility.isLoginFlow()) {
                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                // With no secure lock screen, dismissal of the keyguard is requested
                // (NoSuchMethodError is caught on platforms without requestDismissKeyguard), then
                // PassCodeDisabledActivity is opened.
                if (!km.isKeyguardSecure()) {
                    try {
                        km.requestDismissKeyguard(this, null);
                    } catch (NoSuchMethodError ex) {
                        ex.printStackTrace();
                    }
                    Intent intent = new Intent(this, PassCodeDisabledActivity.class);
                    startActivity(intent);
                } else if (km.isKeyguardSecure() && MyUtility.isShowPassCode()) {
                    SharedPreferencesManager.getInstance().setbackgroundtime(0);
                    setAppAuthentication();
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Syncs the banner on every start, since connectivity may have changed while the activity
        // was stopped.
        if (!MyUtility.isNetworkConnected()) {
            showOfflineMode();
        } else {
            hideOfflinemode();
        }
    }

    public void setAppAuthentication() {

        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        if (km.isKeyguardSecure()) {
            // Shows the no-frame, full-screen cover only once, so content stays hidden behind the
            // credential prompt. The tag "dialog" matches the lookup in onCreate.
            if (!newFragment.isAdded()) {
                newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                newFragment.show(getSupportFragmentManager(), "dialog");
            }

            String descriptionText =
                    getResources().getString(
                            R.string.security_ensure_description,
                            getResources().getString(R.string.app_name));
            // The intent is built only inside the isKeyguardSecure branch; its result arrives in
            // someActivityResultLauncher's callback.
            Intent authIntent = km.createConfirmDeviceCredentialIntent(getString(R.string.authentication_required_title), descriptionText);
            someActivityResultLauncher.launch(authIntent);

        } else {
            // Without a secure lock screen there is no credential to confirm, so the user is sent
            // to PassCodeDisabledActivity.
            Intent intent = new Intent(this, PassCodeDisabledActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Picks the title and message by the error's message text. error must be non-null, and a null
     * message falls through to the generic connection-failed text.
     */
    @SuppressWarnings("deprecation")

    public void showNetworkFailError(Throwable error) {
        // Only one error dialog at a time. The flag is cleared by the OK button or by cancelling.
        if (isDialogShown) {
            return;
        }

        // Stays empty for the internet and DECRIPTION_ERROR cases, so those dialogs show only a
        // message; "ERROR_INTERNETCONNECTION" gives no title and the internet_fail text.
        String title = "";
        String message = "";
        if ("ERROR_INTERNETCONNECTION".equals(error.getMessage())) {
            message = getString(R.string.internet_fail);
        } else if (DECRIPTION_ERROR.equals(error.getMessage())) {
            message = getString(R.string.connection_failed_unable_to_connect);
        } else if ("ERROR_CALENDAR".equals(error.getMessage())) {
            title = getString(R.string.connection_failed);
            message = getString(R.string.calendar_not_found_message);
        } else {
            title = getString(R.string.connection_failed);
            message = getString(R.string.connection_failed_unable_to_connect);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        // Outside touches do nothing; the back key still cancels the dialog, and the cancel
        // listener clears isDialogShown.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                isDialogShown = false;
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.common_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isDialogShown = false;
                    }
                });
        // The flag is set before show so a second call made during showing is already blocked.
        isDialogShown = true;
        alertDialog.show();
        // The button exists only after show, so recoloring has to follow it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));

    }

    public void showOfflineMode() {
        // Cancels a pending hide from an earlier connected banner; otherwise that timer would hide
        // the offline banner 2 seconds later.
        handler.removeCallbacks(hideOfflineRunnable);
        if (textViewOfflineText == null) {
            initView();
        }
        // The preference is stored before the null check, so it updates even on screens without
        // the banner.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        if (textViewOfflineText == null)
            return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(getResources().getString(R.string.common_offline));
    }

    public void showOnlineMode() {
        if (textViewOfflineText == null) {
            initView();
        }
        // Stored before the null check, as in showOfflineMode.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        if (textViewOfflineText == null)
            return;
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        // Schedules the connected banner to hide itself after 2000 ms.
        activateOnlineMode();
    }

    protected void subscribesNetworkEventObserver() {
        // The subscription is kept in compositeDisposable so onDestroy can end it.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance()
                .toObservable()
                .subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(final NetworkEvent event) {
                        // Moves handling onto the UI thread, because the handlers change views and
                        // the bus may emit on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                switch (event.getNetworkState()) {
                                    case NETWORK_STATE_CONNECTED:
                                        // onNetworkAvailableNew reads alreadyconnected before it
                                        // is set true here; swapping these two lines would stop
                                        // the connected banner from ever showing.
                                        onNetworkAvailableNew();
                                        alreadyconnected = true;
                                        break;
                                    case NETWORK_STATE_NOT_CONNECTED:
                                        // Cleared before the offline banner appears, so the next
                                        // CONNECTED event shows the connected banner.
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
