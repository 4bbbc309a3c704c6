/*
 * Gives every activity built on it a shared set of reactions to app-wide event buses (logout
 * states, app update prompts, feed-enabled notices, feedback submissions, finish requests and
 * config syncs), plus an alerts bottom sheet. onCreate builds the sheet and the subscriptions held
 * in compositeDisposable, which last until onDestroy. onResume replaces the subscriptions in
 * resumeDisposable each time it runs and re-checks a stored force-update state. Update prompts all
 * pass through showAppUpdateDialog, which picks soft, disclaimer, force-logout or force-update
 * handling from the stored update code. It uses an instance flag against stacked prompts and a
 * process-wide flag that limits the open counter. Callers fill the alerts sheet through
 * showAlertBottomSheet and showAlertBottomSheetError, which switch it among skeleton, list and
 * no-data views.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;
import com.oblalin.aurora.zeus.bus.event.RatingEvent;
import com.oblalin.aurora.zeus.bus.eventbus.FinishActivityBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.RatingEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.zeus.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.zeus.constants.AppConstantsKt;
import com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.ListOfItem;
import com.oblalin.aurora.sfcore.update.AppUpdateConstantKt;
import com.oblalin.aurora.sfcore.update.model.AppUpdateState;
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity;
import com.oblalin.aurora.zeus.utils.AlertsRecyclerViewAdapter;
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.LiveDataBus.LiveDataBus;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BaseActivity extends NetworkActivity {
    /**
     * Subscriptions made in onCreate for app update and app config events; they stay live through
     * pause and resume and end only in onDestroy.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    CompositeDisposable logoutEventBust = new CompositeDisposable();
    /**
     * Holds the feed-enabled, finish and feedback subscriptions made in onResume; nothing clears
     * them on pause, so they still fire while the activity is in the background.
     */
    CompositeDisposable resumeDisposable = new CompositeDisposable();
    /**
     * Created in onCreate; the logout, update and force-logout handlers all call into it, so none
     * of them may run before onCreate.
     */
    DialogUtil dialogUtil;
    public boolean isFeedDisabledDialogShowing;
    private int APP_UPPDATE = 1212;
    /**
     * The alerts bottom sheet, built once in onCreate together with its child views;
     * showAlertBottomSheet and showAlertBottomSheetError only change its contents and visibility,
     * so both need onCreate to have run.
     */
    BottomSheetDialog dialog;

    RecyclerView alertsListRecyclerView;
    ShimmerFrameLayout skeletonLayout;

    private RelativeLayout rLayoutNodataAvailableAlert;
    private TextView noresultstextviewAlert;
    private TextView noresultstextviewTextAlert;

    HelpFeedbackViewModel ratingViewModel;

    /**
     * Only app-wide or per-user config updates start a user-config sync; every other event type on
     * this bus is ignored.
     */
    private void handleEvent(AppConfigEvent appConfigEvent) {
        int eventType = appConfigEvent.getiEventType();
        if (eventType == AppConstantsKt.APP_CONFIG_UPDATE ||
                eventType == AppConstantsKt.USER_CONFIG_UPDATE) {
            SyncServerOperations.getInstance().updateUserConfig();
        }
    }

    private void logoutEvent() {
        // Listens on LiveDataBus channel 0, with this activity as lifecycle owner, for logout
        // states sent as numeric strings.
        LiveDataBus.subscribe(0, this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object tokenState) {
                // The published value must be a String holding an integer; a null or non-numeric
                // value makes parseInt throw inside the observer.
                int state = Integer.parseInt(((String) tokenState));


                MyUtility.print("logout event" + state);
                // Any non-zero state is answered by publishing "0" on the same channel, which
                // resets it; when that 0 arrives here it falls into the no-op case, so the reset
                // causes no second reaction.
                if (state != 0) {
                    LiveDataBus.publish(0, "0");
                }
                switch (state) {
                    // State 4 only shows the translucent overlay and leaves it up until a state
                    // other than 0 or 4 hides it.
                    case 4: {
                        dialogUtil.showTranslucentDialog(BaseActivity.this);
                        break;
                    }
                    case 0: {
                        //do nothing

                        break;
                    }
                    // Every other state, including unknown values such as 5 or -1, first hides the
                    // overlay; 3 then runs the logout callbacks, while 1 and 2 show the logout
                    // dialog with true and false respectively.
                    default: {
                        dialogUtil.hideTranslucentDialog();

                        if (state == 3) {
                            dialogUtil.logoutCallBacks(BaseActivity.this, false);

                        } else if (state == 1) {
                            dialogUtil.logoutDialog(BaseActivity.this, true);
                        } else if (state == 2) {
                            dialogUtil.logoutDialog(BaseActivity.this, false);
                        }

                    }
                }

            }
        });

    }


    /**
     * Opens this app's own store listing, first through the market: scheme that the Play Store app
     * handles.
     */
    private void moveToPlayStore() {

        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no activity handles market: links, for example on a device without the
            // Play Store app, so the same listing is opened as a web URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * True while an update prompt is up, so repeated update events do not stack dialogs; cleared
     * by the shared dismiss listener and by the update and later buttons. It is per instance, so
     * another activity can still show its own prompt.
     */
    private boolean isAppUpdateDialogShown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        // Lets the window draw the system bar backgrounds itself, which setStatusBarColor needs in
        // order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }


        // Logs a push-notification analytics event with the notification type extra, only when the
        // launching intent carries fromNotification equal to yes in any letter case.
        if (MyUtility.isValidString(getIntent().getStringExtra("fromNotification")) && getIntent().getStringExtra("fromNotification").equalsIgnoreCase("yes")) {
            FireBaseAnalytics.getInstance().pushNotificationEvent(getIntent().getStringExtra("notificationType"));

        }
        dialogUtil = new DialogUtil();
        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // Inflated without a parent; the dialog supplies the sheet container once setContentView
        // runs below.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.alerts_bottomsheet_layout, null);


        skeletonLayout = sheetView.findViewById(R.id.skeletonLayout);
        alertsListRecyclerView = sheetView.findViewById(R.id.alertsListRecyclerView);
        alertTitleTextView = sheetView.findViewById(R.id.title);

        rLayoutNodataAvailableAlert = sheetView.findViewById(R.id.rLayoutNodataAvailable);
        noresultstextviewAlert = sheetView.findViewById(R.id.noresultstextview);
        noresultstextviewTextAlert = sheetView.findViewById(R.id.noresultstextviewText);
        dialog.setContentView(sheetView);

        // Cancelling the sheet also finishes the activity only when it is an
        // AlertNotificationActivity; other activities just lose the sheet and keep running.
        dialog.setOnCancelListener(cancelListener -> {

            if (BaseActivity.this instanceof AlertNotificationActivity) {
                cancelListener.dismiss();
                BaseActivity.this.finish();

            }

        });
        if (MyUtility.isLandscapeMode(this)) {
            // Must follow setContentView: only then is sheetView's parent the dialog's bottom
            // sheet container, the view that carries the BottomSheetBehavior.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            dialog.setOnShowListener(showListener -> {
                // Setting the peek height to the sheet's measured height once it is shown makes it
                // open at full height instead of a partial peek.
                bottomSheetBehavior.setPeekHeight(sheetView.getHeight());
            });


        }


        compositeDisposable.add(AppUpdatesEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<AppUpdateEvent>() {
                    @Override
                    public void accept(AppUpdateEvent appUpdateEvent) {
                        // A prompt is raised only when an update is flagged and this activity's
                        // window is actually shown, so activities whose window is hidden do not
                        // pop dialogs.
                        if (appUpdateEvent.isAppUpdateAvailable() && getWindow().getDecorView().getRootView().isShown()) {
                            showAppUpdateDialog(appUpdateEvent);
                        }
                    }
                }));
        // Logout states are observed only when a user timezone name is stored; otherwise this
        // activity never reacts to channel 0.
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
            logoutEvent();
        }
        MyUtility.isDarkModeEnabled(BaseActivity.this);
        registerForAppConfigUpdates();


        // All of the setup above, including the subscriptions, runs before NetworkActivity's own
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, also makes any later add dispose its argument at once, so nothing
        // can subscribe through these containers after this point.
        if (null != compositeDisposable)
            compositeDisposable.dispose();
        if (null != logoutEventBust)
            logoutEventBust.dispose();
        resumeDisposable.dispose();
        super.onDestroy();
    }

    private void registerFeedEnabledDialog() {
        resumeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance()
                .toObservable().subscribe(new Consumer<FeedDisabledDialog>() {
                    @Override
                    public void accept(FeedDisabledDialog feedDisabledDialog) {
                        // The feed-enabled dialog is raised only when the event says the feed is
                        // on and not disabled; all other combinations are ignored.
                        if (feedDisabledDialog.isFeedon() && !feedDisabledDialog.isFeeddisabled())
                            MyUtility.feedEnabledDialog(BaseActivity.this);
                    }
                }));

    }

    private void registerForCloseActivity() {
        // Because this subscription survives onPause, a finish event also closes this activity
        // while it is in the background.
        resumeDisposable.add(FinishActivityBus.getBusInstance()
                .toObservable().subscribe(new Consumer<FinishActivityEvent>() {
                    @Override
                    public void accept(FinishActivityEvent finishActivityEvent) {
                        if (finishActivityEvent.isFinish()) {

                            finish();
                        }
                    }
                }));

    }


    private void registerForAppConfigUpdates() {

        // Kept in compositeDisposable, so config events are handled from creation to destruction,
        // even while the activity is paused.
        compositeDisposable.add(AppConfigUpdatesEventBus.getBusInstance().toObservable()
                .subscribe(appConfigEvent -> handleEvent(appConfigEvent)));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    private void registeratingEvent() {
        resumeDisposable.add(RatingEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<RatingEvent>() {
                    @Override
                    public void accept(RatingEvent ratingEvent) {
                        // An event without a valid feedback message is dropped without submitting
                        // anything.
                        if (MyUtility.isValidString(ratingEvent.getFeedbackMessage())) {
                            registerRatingViewModel(ratingEvent.getFeedbackMessage());
                        }
                    }
                }));

    }

    @Override
    protected void onResume() {
        // The previous resume's subscriptions are dropped before new ones are added; the last
        // ones are released in onDestroy.
        resumeDisposable.clear();
        registerFeedEnabledDialog();
        registerForCloseActivity();
        registeratingEvent();

        // Re-raised on every resume while the stored update code is ForceUpdate and the stored
        // latest build version is above 42010: for 42011 a force-update prompt is built from
        // stored data and shown; for 42010 or less the else branch applies.
        if (42010 < SharedUserPreferencesManager.getInstance().getLatestBuildVersion() && SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) {
            AppUpdateEvent updateEvent = new AppUpdateEvent();
            updateEvent.setLatestBuildVersion(SharedUserPreferencesManager.getInstance().getLatestBuildVersion());
            updateEvent.setAppUpdateAvailable(true);
            showAppUpdateDialog(updateEvent);
        } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) {
            SharedUserPreferencesManager.getInstance().setAppUpdateCode(AppUpdateState.DoNothing.getValue());
        }
        super.onResume();
    }

    public void registerRatingViewModel(String review) {
        // ViewModelProviders.of(this) returns the same view model for this activity on every call,
        // so repeated submissions reuse one instance.
        ratingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("helpFeedbackRepository")).get(HelpFeedbackViewModel.class);


        Observer<Boolean> isachvobserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean response) {

            }
        };


        ratingViewModel.isSucessResult().observe(this, isachvobserver);
        // The observer is attached before the submission starts and is bound to this activity's
        // lifecycle.
        ratingViewModel.feedbackSubmitRating(review);
    }


    private void showAppUpdateDialog(AppUpdateEvent appUpdateEvent) {
        // Shared by every prompt below, so any dismissal clears the shown flag.
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isAppUpdateDialogShown = false;
            }
        };


        // While a prompt is up, further update events do nothing at all, not even advancing the
        // open counter.
        if (!isAppUpdateDialogShown) {
            if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.SoftUpdate.getValue()) { // Soft Update

                // app opens are counted once per session; the dialog shows when the count reaches the limit
                int x = SharedUserPreferencesManager.getInstance().getAppUpdateDialogTimes();
                // Worked example with a limit of 3: a stored count of 1 becomes 2 on the first
                // event of a session, later events in that session change nothing, the next
                // session makes it 3, and the session after that shows the prompt and stores 1
                // again.
                if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease() && x >= AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT()) {

                    DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            moveToPlayStore();
                            isAppUpdateDialogShown = false;
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "update");
                        }
                    };

                    DialogInterface.OnClickListener laterListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            isAppUpdateDialogShown = false;
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "later");

                        }

                    };


                    // A missing latest version yields an empty string, so the message format
                    // always gets an argument.
                    String message = "";
                    if (appUpdateEvent.getLatestAppVersion() != null) {
                        message = appUpdateEvent.getLatestAppVersion();
                    }

                    dialogUtil.genricDialog(BaseActivity.this,
                            getString(R.string.app_update_soft_update_title, getString(R.string.app_name)),
                            getString(R.string.app_update_soft_update_android, message),
                            getString(R.string.app_update_update),
                            getString(R.string.app_update_later),
                            updateListener, laterListener,
                            onDismissListener);

                    // Set only after the dialog is requested, and cleared again by either button
                    // or by the dismiss listener.
                    isAppUpdateDialogShown = true;

                    // The count restarts at 1, not 0, which the counting example above relies on.
                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(1);
                    sendMixPanelEvent(MixPanelEvents.softForceUpdate, "soft_update", null);
                    FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_SOFT());

                    // Marks this process as counted, so no further soft or disclaimer event can
                    // show a prompt or advance the count while the flag stays set.
                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                } else if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease()) {
                    // Below the limit the event only advances the stored count by one and marks
                    // the process as counted.
                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(x + 1);
                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                }

            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.DisclamerUpdate.getValue()) { // Disclaimer Update

                int x = SharedUserPreferencesManager.getInstance().getAppUpdateDialogTimes();
                // Same counting as the soft case, sharing the one stored counter, but with a
                // single OK button and no later button or store action.
                if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease() && x >= AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT()) {

                    DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "ok");
                        }
                    };


                    dialogUtil.genricDialog(BaseActivity.this,
                            getString(R.string.app_update_disclaimer_title),
                            getString(R.string.app_update_disclaimer_message, getString(R.string.app_name)),
                            getString(R.string.common_ok),
                            null,
                            updateListener, null, onDismissListener);
                    isAppUpdateDialogShown = true;

                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(1);


                    FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_DISCLAIMER());
                    sendMixPanelEvent(MixPanelEvents.softForceUpdate, "disclaimer", null);

                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                } else if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease()) {
                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(x + 1);
                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                }


            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate_WITH_LOGOUT.getValue()) { // Force Logout

                // The token is invalidated and the logout callbacks run 300 ms later on a Handler
                // bound to the calling thread; this branch shows no dialog and leaves the shown
                // flag false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SyncServerOperations.getInstance().invalidateToken(false);
                        dialogUtil.logoutCallBacks(BaseActivity.this, true);
                    }

                }, 300);
                sendMixPanelEvent(MixPanelEvents.softForceUpdate, "force_update_logout", null);
                FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_FORCE_LOGOUT());
            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) { // Force Update
                // no "later" button: only the update action or a dismiss clears the shown flag
                DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        moveToPlayStore();
                        isAppUpdateDialogShown = false;
                        sendMixPanelEvent(MixPanelEvents.softForceAction, null, "update");
                    }
                };
                // The force prompt skips the open counter entirely, so it appears on the first
                // event that passes the shown-flag guard.
                dialogUtil.genricDialog(BaseActivity.this,
                        getString(R.string.app_update_force_update_title),
                        getString(R.string.app_update_force_update_message),
                        getString(R.string.app_update_update), null, updateListener, null, onDismissListener);
                sendMixPanelEvent(MixPanelEvents.softForceUpdate, "force_update", null);
                FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_FORCE());
                isAppUpdateDialogShown = true;
            }

        }
    }


    public void showAlertBottomSheet(boolean loading) {


        // Asks the feed to hide its keyboard before anything else, whatever the outcome below.
        CloseKeyboardEvent closeKeyboardEvent = new CloseKeyboardEvent();
        closeKeyboardEvent.setHideKeyboard(true);

        FeedCloseKeyboardEvent.getBusInstance().sendEvent(closeKeyboardEvent);
        Type type = new TypeToken<ArrayList<ListOfItem>>() {
        }.getType();


        // With no stored alert data the method returns without touching the sheet, even when
        // loading is requested.
        String alertData = DatabaseManager_room.getInstance().getAlertData();
        if(null != alertData) {

            // Stored data must be a JSON array of alert items; malformed JSON makes Gson throw
            // here, before any view changes.
            ArrayList<ListOfItem> listOfPostsOfAlert = new Gson().fromJson(alertData, type);

            // Loading state: the list is hidden, the shimmering skeleton shown, and the sheet
            // opened if it is not already up.
            if (loading) {
                alertsListRecyclerView.setVisibility(View.GONE);
                skeletonLayout.setVisibility(View.VISIBLE);
                skeletonLayout.showShimmer(true);
                if (!dialog.isShowing())
                    dialog.show();

            } else {

                if (listOfPostsOfAlert != null && listOfPostsOfAlert.size() > 0) {
                    // One alert gives the singular title; two or more give the plural one.
                    if (listOfPostsOfAlert.size() == 1) {
                        alertTitleTextView.setText(getString(R.string.alert_title_singular));
                    } else {
                        alertTitleTextView.setText(getString(R.string.alert_title_plural));
                    }


                    // The layout manager and adapter are rebuilt on every non-loading call, so the
                    // list always matches the data read above.
                    LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                    alertsListRecyclerView.setLayoutManager(linearLayoutmanager);
                    alertsListRecyclerView.setHasFixedSize(true);
                    AlertsRecyclerViewAdapter adapter = new AlertsRecyclerViewAdapter(dialog, listOfPostsOfAlert, this);
                    alertsListRecyclerView.setAdapter(adapter);
                    if (null != rLayoutNodataAvailableAlert) {
                        rLayoutNodataAvailableAlert.setVisibility(View.GONE);
                    }
                    alertsListRecyclerView.setVisibility(View.VISIBLE);
                    skeletonLayout.setVisibility(View.GONE);
                    skeletonLayout.hideShimmer();

                    if (!dialog.isShowing())
                        dialog.show();

                } else {
                    // A null or empty list closes the sheet, and for AlertNotificationActivity the
                    // activity as well, so no empty sheet is left open.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (this instanceof AlertNotificationActivity) {
                        finish();
                    }

                }

            }
        }
    }

    TextView alertTitleTextView;

    public void showAlertBottomSheetError(Throwable throwable) {

        // Hides both the list and the skeleton; the no-data views below are used only when the
        // layout provides them, and the sheet is not opened here.
        alertsListRecyclerView.setVisibility(View.GONE);
        skeletonLayout.setVisibility(View.GONE);
        if (null != rLayoutNodataAvailableAlert) {
            rLayoutNodataAvailableAlert.setVisibility(View.VISIBLE);
            noresultstextviewTextAlert.setVisibility(View.VISIBLE);
            noresultstextviewAlert.setVisibility(View.GONE);
            // Timeout and no-connection errors are told apart by exact message text in any letter
            // case; a null message falls through to the generic no-items text because
            // equalsIgnoreCase returns false for null.
            if ("ERROR_TIMEOUT".equalsIgnoreCase(throwable.getMessage()) || "ERROR_INTERNETCONNECTION".equalsIgnoreCase(throwable.getMessage())) {
                noresultstextviewTextAlert.setText(R.string.internet_fail_pull_down);
            } else {
                noresultstextviewTextAlert.setText(R.string.common_no_list_item);
            }
            // Expands the sheet so the error text is fully visible; this runs only when the
            // no-data layout exists.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /** Tells the user that the action needs a network connection. */
    public void showNetworkUnavailableMessage() {
        android.widget.Toast.makeText(this, R.string.internet_fail, android.widget.Toast.LENGTH_SHORT).show();
    }

    private void sendMixPanelEvent(MixPanelEvents mixPanelEvents, String message, String from) {

        // Properties for the analytics event; null arguments leave their keys out, so a prompt
        // being shown sends only message_type and a button click only update_action.
        JSONObject mixpanel = new JSONObject();

        try {

            if (null != message)
                mixpanel.put("message_type", message);
            if (null != from)
                mixpanel.put("update_action", from);

        } catch (Exception e) {
            // A JSONException from put is logged here and the event is still sent with whatever
            // properties were added before it.
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);

        }

        MixpanelManager.Companion.getMixpanelManager().sendEventFor(mixPanelEvents, mixpanel);
    }

}
