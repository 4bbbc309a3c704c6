/*
 * Base Android activity that sets up the window and a reusable alerts bottom sheet in onCreate,
 * then reacts to events from several RxJava buses and a LiveDataBus channel. App-update events and
 * the stored update state drive showAppUpdateDialog, which picks soft, disclaimer, force or
 * force-with-logout handling and keeps a shown count in user preferences. Subscriptions are split
 * by lifetime: compositeDisposable lives from onCreate to onDestroy, while resumeDisposable is
 * emptied and refilled on every onResume. showAlertBottomSheet shows a loading skeleton when
 * passed true and the stored alert list when passed false, and showAlertBottomSheetError switches
 * the same sheet to its no-data view.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent;
import com.oblalin.aurora.zeus.bus.event.CloseKeyboardEvent;
import com.oblalin.aurora.zeus.bus.event.FeedDisabledDialog;
import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;
import com.oblalin.aurora.sfcore.bus.event.RatingEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.FinishActivityBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppUpdatesEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.RatingEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.FeedCloseKeyboardEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedDisabledDialogBUS;
import com.oblalin.aurora.sfcore.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.ListOfItem;
import com.oblalin.aurora.sfcore.update.AppUpdateConstantKt;
import com.oblalin.aurora.sfcore.update.model.AppUpdateState;
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity;
import com.oblalin.aurora.sfcore.utils.AlertsRecyclerViewAdapter;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.LiveDataBus.LiveDataBus;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BaseActivity extends NetworkActivity {

    public boolean isFeedDisabledDialogShowing;

    /**
     * Holds the app-update bus subscription made in onCreate; it is disposed only in onDestroy, so
     * the subscription stays live while the activity is paused.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    CompositeDisposable logoutEventBust = new CompositeDisposable();
    /**
     * Holds the feed, close-activity and rating subscriptions; onResume clears and refills it, and
     * onDestroy disposes it.
     */
    CompositeDisposable resumeDisposable = new CompositeDisposable();
    DialogUtil dialogUtil;
    HelpFeedbackViewModel ratingViewModel;
    //For BottomSheet
    BottomSheetDialog dialog;
    /**
     * Views inside the bottom sheet layout, looked up once in onCreate; showAlertBottomSheet and
     * showAlertBottomSheetError rely on onCreate having run before them.
     */
    RecyclerView alertsListRecyclerView;
    ShimmerFrameLayout skeletonLayout;
    TextView alertTitleTextView;

    private RelativeLayout rLayoutNodataAvailableAlert;
    private TextView noresultstextviewTextAlert, noresultstextviewAlert;

    /**
     * True while an update dialog is on screen; showAppUpdateDialog does nothing while it is set,
     * and dismissal or a button click clears it.
     */
    private boolean isAppUpdateDialogShown;
    private int APP_UPPDATE = 1212;

    Disposable disposableApplication;


    /**
     * Observes LiveDataBus channel 0, whose values are numeric strings: 4 shows the translucent
     * dialog, 1, 2 and 3 hide it and run the logout callbacks, and any other non-zero value only
     * hides it. The payload must be a String holding an integer, or the cast or Integer.parseInt
     * throws.
     */
    private void logoutEvent() {

        LiveDataBus.subscribe(0, BaseActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                int state = Integer.parseInt((String) s);
                MyUtility.print("logout event" + state);
                if (state != 0) {
                    // Each non-zero state is answered by publishing "0" on the same channel; when
                    // that value arrives here, the state == 0 checks make it a no-op.
                    LiveDataBus.publish(0, "0");
                }
                if (state == 4) {
                    dialogUtil.showTranslucentDialog(BaseActivity.this);
                } else if (state != 0) {
                    dialogUtil.hideTranslucentDialog();
                    if (state == 3) {
                        dialogUtil.logoutCallBacks(BaseActivity.this, false);
                    } else if (state == 1) {
                        dialogUtil.logoutCallBacks(BaseActivity.this, false);
                    } else if (state == 2) {
                        dialogUtil.logoutCallBacks(BaseActivity.this, false);
                    }
                }
            }
        });

    }

    /**
     * Opens the store listing for this package through the market: scheme; if no installed app
     * handles that URI, ActivityNotFoundException is caught and the same listing is opened as an
     * https page instead.
     */
    private void moveToPlayStore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shows the feed-enabled dialog only for events where isFeedon is true and isFeeddisabled is
     * false; every other combination is ignored.
     */
    private void registerFeedEnabledDialog() {
        resumeDisposable.add(HomeFeedDisabledDialogBUS.getBusInstance().toObservable().subscribe(new Consumer<FeedDisabledDialog>() {
            @Override
            public void accept(FeedDisabledDialog event) {
                if (event.isFeedon()) {
                    if (!event.isFeeddisabled()) {
                        MyUtility.feedEnabledDialog(BaseActivity.this);
                    }
                }
            }
        }));
    }

    /**
     * Finishes this activity when a FinishActivityEvent with isFinish true arrives while it is
     * resumed, so each resumed activity built on this class reacts to the same event.
     */
    private void registerForCloseActivity() {
        resumeDisposable.add(FinishActivityBus.getBusInstance().toObservable().subscribe(new Consumer<FinishActivityEvent>() {
            @Override
            public void accept(FinishActivityEvent event) {
                if (event.isFinish()) {
                    finish();
                }
            }
        }));
    }

    /**
     * Submits rating feedback through registerRatingViewModel only when the event's message passes
     * MyUtility.isValidString.
     */
    private void registeratingEvent() {
        resumeDisposable.add(RatingEventBus.getBusInstance().toObservable().subscribe(new Consumer<RatingEvent>() {
            @Override
            public void accept(RatingEvent event) {
                if (MyUtility.isValidString(event.getFeedbackMessage())) {
                    registerRatingViewModel(event.getFeedbackMessage());
                }
            }
        }));
    }

    /**
     * Adds only the non-null arguments to the properties, e.g. (softForceAction, null, "update")
     * yields {"update_action":"update"}; if put throws, the error is logged and the event is still
     * sent with whatever was already added.
     */
    private void sendMixPanelEvent(MixPanelEvents event, String messageType, String updateAction) {
        JSONObject properties = new JSONObject();
        try {
            if (messageType != null)
                properties.put("message_type", messageType);
            if (updateAction != null)
                properties.put("update_action", updateAction);
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(event, properties);
    }

    /**
     * Decides what to do from the update code stored in user preferences, not from the event,
     * which only supplies the version text for the soft dialog; nothing happens while
     * isAppUpdateDialogShown is true or when the code matches none of the four handled states.
     */
    private void showAppUpdateDialog(AppUpdateEvent event) {

        // Shared by the soft, disclaimer and force dialogs, so dismissing any of them lets a later
        // event show a dialog again.
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAppUpdateDialogShown = false;
            }
        };

        if (!isAppUpdateDialogShown) { // if Dialog is not shown on screen in last flow.
            if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.SoftUpdate.getValue()) {

                //get count of dialog open.
                int count = SharedUserPreferencesManager.getInstance().getAppUpdateDialogTimes();


                // Soft dialogs are rate-limited: the stored count rises by one only while
                // ApplicationUtil's increase flag is unset, and the dialog appears only when the
                // flag is unset and the count has reached APP_UPDATE_OPEN_COUNT. If that constant
                // were 3, a stored count of 1 becomes 2, then 3 on a later pass with the flag
                // unset, and the pass after that shows the dialog and resets the count to 1.
                if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease() && count >= AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT()) {
                    /*show dialog*/

                    DialogInterface.OnClickListener onActionButtonClick = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moveToPlayStore();
                            isAppUpdateDialogShown = false;
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "update");
                        }
                    };

                    // A missing latest version appears as an empty string in the message instead
                    // of passing null to getString.
                    String buildCode = (event.getLatestAppVersion() != null) ? event.getLatestAppVersion() : "";

                    DialogInterface.OnClickListener onLaterButtonClick = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isAppUpdateDialogShown = false;
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "later");
                        }
                    };


                    dialogUtil.genricDialog(this,
                            getString(R.string.app_update_soft_update_title, getString(R.string.app_name)),
                            getString(R.string.app_update_soft_update_android, buildCode),
                            getString(R.string.app_update_update),
                            getString(R.string.app_update_later), onActionButtonClick, onLaterButtonClick,
                            onDismissListener);


                    isAppUpdateDialogShown = true;//track if dialog show on screen
                    // Resets the count to 1, so the dialog has to wait for further increments
                    // before it can reappear.
                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(1);
                    sendMixPanelEvent(MixPanelEvents.softForceUpdate, "soft_update", null);
                    FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_SOFT());
                    // Once the flag is set, later events skip both the dialog branch and the
                    // increment branch.
                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                } else {
                    // Below the threshold, the count is incremented once and the flag is set, so
                    // repeated events add at most one.
                    if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease()) {    // SET FOR COUNT INCREASE
                        count = count + 1;
                        SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(count);
                        ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                    }
                }
            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.DisclamerUpdate.getValue()) {
                //get count of dialog open.
                int countDisclaimer = SharedUserPreferencesManager.getInstance().getAppUpdateDialogTimes();
                // Uses the same counting rule as the soft update and shares the same stored count
                // and increase flag.
                if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease() && countDisclaimer >= AppUpdateConstantKt.getAPP_UPDATE_OPEN_COUNT()) {
                    DialogInterface.OnClickListener onOkButtonClick = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendMixPanelEvent(MixPanelEvents.softForceAction, null, "ok");
                        }
                    };
                    // Passes null for the second button label and listener; only the OK button is
                    // wired to an action, which just logs the choice.
                    dialogUtil.genricDialog(this,
                            getString(R.string.app_update_disclaimer_title),
                            getString(R.string.app_update_disclaimer_message, getString(R.string.app_name)),
                            getString(R.string.common_ok), null, onOkButtonClick, null,
                            onDismissListener);

                    isAppUpdateDialogShown = true;//track if dialog show on screen
                    SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(1);
                    FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_DISCLAIMER());
                    sendMixPanelEvent(MixPanelEvents.softForceUpdate, "disclaimer", null);
                    ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                } else {
                    if (!ApplicationUtil.INSTANCE.isAppUpdateCountIncrease()) {    // SET FOR COUNT INCREASE
                        countDisclaimer = countDisclaimer + 1;
                        SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(countDisclaimer);
                        ApplicationUtil.INSTANCE.setAppUpdateCountIncrease(true);
                    }
                }

            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate_WITH_LOGOUT.getValue()) {
                /*Perform logout*/
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() { // LOGOUT
                        // Runs 300 ms after the event on the current thread's looper: it
                        // invalidates the token, then runs the logout callbacks with true, unlike
                        // the false used for LiveDataBus logouts.
                        SyncServerOperations.getInstance().invalidateToken(false);
                        dialogUtil.logoutCallBacks(BaseActivity.this, true);
                    }
                }, 300);
                sendMixPanelEvent(MixPanelEvents.softForceUpdate, "force_update_logout", null);
                FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_FORCE_LOGOUT());
            } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) {
                /*show dialog*/
                DialogInterface.OnClickListener onActionButtonClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        moveToPlayStore();
                        isAppUpdateDialogShown = false;
                        sendMixPanelEvent(MixPanelEvents.softForceAction, null, "update");
                    }
                };

                // The force dialog has a single Update button and is neither counted nor
                // rate-limited; only isAppUpdateDialogShown keeps it from stacking.
                dialogUtil.genricDialog(this,
                        getString(R.string.app_update_force_update_title),
                        getString(R.string.app_update_force_update_message),
                        getString(R.string.app_update_update), null, onActionButtonClick, null,
                        onDismissListener);
                sendMixPanelEvent(MixPanelEvents.softForceUpdate, "force_update", null);
                FireBaseAnalytics.getInstance().setEventAppUpdate(AppUpdateConstantKt.getEVENT_FORCE());
                isAppUpdateDialogShown = true;//track if dialog show on screen
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and status bar colour are set before super.onCreate, which is called last,
        // once every view and subscription here is ready.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check; the colour comes
        // from the stored brand colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        // Logs a push-notification analytics event with the notificationType extra when the
        // fromNotification extra equals "yes" in any letter case; the isValidString check runs
        // before equalsIgnoreCase is called.
        if (MyUtility.isValidString(getIntent().getStringExtra("fromNotification")) && getIntent().getStringExtra("fromNotification").equalsIgnoreCase("yes")) {
            FireBaseAnalytics.getInstance().pushNotificationEvent(getIntent().getStringExtra("notificationType"));
        }

        dialogUtil = new DialogUtil();

        //Initializing BottomSheet Here
        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // The alert sheet is inflated once per activity and reused by showAlertBottomSheet and
        // showAlertBottomSheetError; its views are looked up in this layout, not in the activity's
        // content view.
        final View view = LayoutInflater.from(this).inflate(R.layout.sf_alerts_bottomsheet_layout, null);
        skeletonLayout = view.findViewById(R.id.skeletonLayout);
        //Setting the alertsListRecyclerView
        alertsListRecyclerView = (RecyclerView) view.findViewById(R.id.alertsListRecyclerView);
        alertTitleTextView = view.findViewById(R.id.title);

        rLayoutNodataAvailableAlert = view.findViewById(R.id.rLayoutNodataAvailable);
        noresultstextviewAlert = view.findViewById(R.id.noresultstextview);
        noresultstextviewTextAlert = view.findViewById(R.id.noresultstextviewText);

        dialog.setContentView(view);
        final BottomSheetBehavior mBehavior;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the sheet closes the whole activity only for
                // AlertNotificationActivity; other activities just lose the sheet.
                if (BaseActivity.this instanceof AlertNotificationActivity) {
                    dialog.dismiss();
                    finish();
                }
            }
        });

        // In landscape, the peek height is set to the full content height when the sheet shows, so
        // the collapsed sheet already exposes the whole layout.
        if (MyUtility.isLandscapeMode(this)) {
            mBehavior = BottomSheetBehavior.from((View) view.getParent());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(view.getHeight());
                }

            });
        }


        // Update events are handled only when the activity's root view is on screen, so an
        // activity that is still subscribed but not visible does not show the dialog.
        compositeDisposable.add(AppUpdatesEventBus.getBusInstance().toObservable().subscribe(new Consumer<AppUpdateEvent>() {
            @Override
            public void accept(AppUpdateEvent event) {
                if (event.isAppUpdateAvailable()) {
                    if (getWindow().getDecorView().getRootView().isShown()) { // if view is already present on screen.
                        showAppUpdateDialog(event);
                    }
                }
            }
        }));


        // The logout observer is attached only when a user timezone name is stored.
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
            logoutEvent();
        }


        // Read dark mode enabled or not for specified user.
        MyUtility.isDarkModeEnabled(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Disposes the long-lived update subscription, the logout container and the resume
        // subscriptions; once disposed, these containers also dispose anything added to them
        // later.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (logoutEventBust != null) {
            logoutEventBust.dispose();
        }
        resumeDisposable.dispose();


        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only disposableApplication is dropped on pause; resume subscriptions stay active until
        // the next onResume clears them.
        if (disposableApplication != null && !disposableApplication.isDisposed()) { // Disposing Disposable inside the Base activity
            disposableApplication.dispose();
        }
    }

    @Override
    protected void onResume() {
        // Uses clear rather than dispose, so the container still accepts the three subscriptions
        // added next; without clearing, each resume would add another copy of each and events
        // would be handled several times.
        resumeDisposable.clear();
        registerFeedEnabledDialog();
        registerForCloseActivity();
        registeratingEvent();

        // When the stored latest build version is above 42010 and the stored code is ForceUpdate,
        // a synthetic event shows the force dialog on every resume; otherwise a stored ForceUpdate
        // code is downgraded to DoNothing. For example, a stored version of 42011 keeps forcing,
        // while 42010 resets the code.
        if (42010 < SharedUserPreferencesManager.getInstance().getLatestBuildVersion() && SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) {
            AppUpdateEvent appUpdateEvent = new AppUpdateEvent();
            appUpdateEvent.setLatestBuildVersion(SharedUserPreferencesManager.getInstance().getLatestBuildVersion());
            appUpdateEvent.setAppUpdateAvailable(true);
            showAppUpdateDialog(appUpdateEvent);
        } else if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() == AppUpdateState.ForceUpdate.getValue()) {
            SharedUserPreferencesManager.getInstance().setAppUpdateCode(AppUpdateState.DoNothing.getValue());

        }

        super.onResume();
    }

    /**
     * Gets the HelpFeedbackViewModel through BaseViewModelFactory and observes its success result
     * for this activity's lifecycle before submitting the message, so the observer is attached
     * when that submission reports back.
     */
    public void registerRatingViewModel(String feedbackMsg) {
        ratingViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("helpFeedbackRepository")).get(HelpFeedbackViewModel.class);
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {

            }
        };
        ratingViewModel.isSucessResult().observe(this, observer);
        ratingViewModel.feedbackSubmitRating(feedbackMsg);


    }

    /**
     * Closes the keyboard through the bus, then reads the alert list JSON from the Room database;
     * when that data is null, nothing else happens and the sheet is neither shown nor dismissed.
     */
    public void showAlertBottomSheet(boolean isInitialized) {

        //FIRST CLOSING KEYBOARD
        CloseKeyboardEvent event = new CloseKeyboardEvent();
        event.setHideKeyboard(true);
        FeedCloseKeyboardEvent.getBusInstance().sendEvent(event);


        // The TypeToken captures the generic ArrayList<ListOfItem> type, so Gson builds ListOfItem
        // elements instead of plain maps.
        Type type = new TypeToken<ArrayList<ListOfItem>>() {
        }.getType();


        String alertData = DatabaseManager_room.getInstance().getAlertData();
        if (alertData != null) {
            ArrayList<ListOfItem> alertList = new Gson().fromJson(alertData, type);

            // true is the loading state: the list is hidden, the shimmer skeleton runs and the
            // sheet is shown even if the stored list is empty.
            if (isInitialized) {
                alertsListRecyclerView.setVisibility(View.GONE);
                skeletonLayout.setVisibility(View.VISIBLE);
                skeletonLayout.showShimmer(true);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (alertList != null && alertList.size() > 0) {
                    // The title follows the count: exactly one alert uses the singular string, two
                    // or more use the plural.
                    if (alertList.size() == 1) {
                        alertTitleTextView.setText(getString(R.string.alert_title_singular));
                    } else {
                        alertTitleTextView.setText(getString(R.string.alert_title_plural));
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);


                    alertsListRecyclerView.setLayoutManager(layoutManager);
                    alertsListRecyclerView.setHasFixedSize(true);

                    // A new adapter is built on each call with the sheet dialog, the parsed list
                    // and this activity.
                    AlertsRecyclerViewAdapter adapter = new AlertsRecyclerViewAdapter(dialog, alertList, BaseActivity.this);
                    alertsListRecyclerView.setAdapter(adapter);
                    if (rLayoutNodataAvailableAlert != null) {
                        rLayoutNodataAvailableAlert.setVisibility(View.GONE);
                    }
                    alertsListRecyclerView.setVisibility(View.VISIBLE);
                    skeletonLayout.setVisibility(View.GONE);
                    skeletonLayout.hideShimmer();
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                } else {
                    // A null or empty list closes an open sheet instead of showing an empty one.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Switches the sheet to its no-data view; throwable must be non-null because its message is
     * read. Timeout and no-connection messages, matched ignoring case, get
     * internet_fail_pull_down, and any other error gets common_no_list_item.
     */
    public void showAlertBottomSheetError(final Throwable throwable) {
        alertsListRecyclerView.setVisibility(View.GONE);
        skeletonLayout.setVisibility(View.GONE);
        if (rLayoutNodataAvailableAlert != null) {
            rLayoutNodataAvailableAlert.setVisibility(View.VISIBLE);
            noresultstextviewTextAlert.setVisibility(View.VISIBLE);
            noresultstextviewAlert.setVisibility(View.GONE);

            if ("ERROR_TIMEOUT".equalsIgnoreCase(throwable.getMessage()) || "ERROR_INTERNETCONNECTION".equalsIgnoreCase(throwable.getMessage())) {
                noresultstextviewTextAlert.setText(R.string.internet_fail_pull_down);
            } else {
                noresultstextviewTextAlert.setText(R.string.common_no_list_item);
            }

            // Expands the sheet so the error text is fully visible; this happens only when the
            // no-data layout exists.
            BottomSheetBehavior mBehavior = dialog.getBehavior();
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }



}
