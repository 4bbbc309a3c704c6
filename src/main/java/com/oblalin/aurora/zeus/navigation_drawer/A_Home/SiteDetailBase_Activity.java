/*
 * Hosts one site screen in a single container and picks the fragment from the "contentType" extra:
 * a site dashboard, a site access request, or a membership approve/reject view. onCreate first
 * checks whether this activity is alone in its task, marks the source notification as read when it
 * was opened from one, tints the status bar with the brand colour and adds the chosen fragment.
 * Back presses go to the home activity when this screen is alone in its task, or ask an open reply
 * screen whether unsaved text may be dropped. While resumed it listens to the alert event bus to
 * show or hide the snack bar, and it disposes that subscription on destroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the reply callback host for feed fragments; setReplyFragment and setReplyPostId are
 * empty here, and only getFragmentManagerInstance does anything.
 */
public class SiteDetailBase_Activity extends HttpRequestActivity implements FeedFragment.CallBacksForReply {


    Context activityContext;
    String contentType;
    Disposable alertEventDisposable;
    public FragmentManager fragmentManager;
    public BaseFragment replyFragment;
    /**
     * Set only by getActivityRuningCount; when true, back press opens the home activity instead of
     * just closing this screen.
     */
    boolean landToHome = false;


    /**
     * Looks at up to 10 running tasks and, for any task whose top activity's short class name
     * contains "SiteDetailBase_Activity", checks whether that task holds just this one activity,
     * for example after a notification or link launch with nothing beneath it.
     */
    private void getActivityRuningCount() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

        int numActivities = 0;
        for (int i = 0; i < taskList.size(); i++) {
            numActivities = taskList.get(i).numActivities;
            String topActivityName = taskList.get(i).topActivity.getShortClassName();
            if (topActivityName.contains("SiteDetailBase_Activity")) {
                // This activity is the only one in its task, so going back should land on home
                if (numActivities == 1)
                    landToHome = true;
            }

        }


    }

    @Override
    public void setReplyFragment(BaseFragment fragment) {
    }

    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();

    }

    @Override
    public void setReplyPostId(String postID) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;

        this.fragmentManager = getSupportFragmentManager();

        getActivityRuningCount();

        toolbar.setVisibility(View.GONE);

        // The "fromNotification" extra only needs to be present; its value is not read, and the id
        // comes from "notificationID".
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null) {

            makeActivityNotificatiosAsRead(true, activityContext, getIntent().getStringExtra("notificationID"));

        }

        /*ChangeStatusBarColor*/
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        Intent intent = getIntent();

        BaseFragment obj = null;
        // Without a "contentType" extra no fragment is added and the container stays empty.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            Bundle b = intent.getExtras();

            contentType = intent.getExtras().getString("contentType");
            if (contentType != null && contentType.equalsIgnoreCase("SiteDetail")) {

                String landTo = "0";

                landTo = intent.getExtras().getString("landTo");

                // A missing or empty "landTo" falls back to "0" before it reaches the dashboard
                // fragment.
                if (landTo == null || landTo.isEmpty())
                    landTo = "0";
                obj = SiteDashboardBaseFragment.newInstance(intent.getExtras().getString("myjsons"), intent.getExtras().getString("siteId"), intent.getExtras().getString("title"), landTo);
                FragmentTransaction trx = fragmentManager.beginTransaction();
                trx.add(R.id.container_layout, obj);
                // After recreation the fragment manager has already restored the earlier fragment
                // into the container, so the new instance is not committed; committing would stack
                // a second copy.
                if (savedInstanceState == null)
                    trx.commit();

            } else if (contentType != null && contentType.equalsIgnoreCase("SiteRequest")) {

                // Absent extras fall back to defaults: the unflagged booleans become false,
                // "redirectionEnabled" becomes true and "site_source" becomes an empty string.
                obj = SiteDashBoard_Request_Activity.newInstance(intent.getExtras().getString("categoryId"), intent.getExtras().getString("categoryName"), intent.getExtras().getString("siteId"), intent.getExtras().getString("title"), intent.getExtras().getBoolean("isAccessRequested"), intent.getExtras().getBoolean("isFeatured"),
                        intent.getExtras().getBoolean("redirectionEnabled", true), intent.getExtras().getString("chatterGroupId"), intent.getExtras().getString("landTo"), intent.getExtras().getString("site_source", ""), intent.getExtras().getBoolean("comingFromLink"));
                FragmentTransaction trx = fragmentManager.beginTransaction();
                trx.add(R.id.container_layout, obj);
                if (savedInstanceState == null)
                    trx.commit();

            } else if (contentType != null && contentType.equalsIgnoreCase("SiteApprovReject")) {


                // Renames the intent keys for the fragment: "id" becomes "contentId",
                // "privatesiterequestid" becomes "privateSiteRequestId" and "userid" becomes
                // "peopleId".
                Bundle bundle = new Bundle();
                bundle.putString("contentId", intent.getExtras().getString("id"));
                bundle.putString("siteId", intent.getExtras().getString("siteId"));
                bundle.putString("privateSiteRequestId", intent.getExtras().getString("privatesiterequestid"));
                bundle.putString("peopleId", intent.getExtras().getString("userid"));
                obj = SiteMembershipRequestActivity.newInstance(bundle);
                FragmentTransaction trx = fragmentManager.beginTransaction();
                trx.add(R.id.container_layout, obj);
                if (savedInstanceState == null)
                    trx.commit();

            }

            if (obj != null)
                highlightBottomNavigation(obj);

        }


    }

    @Override
    public void onBackPressed() {
        if (landToHome) {
            // Launches home with the splash-style extras and then runs the normal back handling,
            // so this screen closes once home is started.
            startActivity(new Intent(activityContext, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard",true));
            super.onBackPressed();
        } else
            onBackPressedReply();

    }

    private void onBackPressedReply() {

        Fragment current_instance = this.getSupportFragmentManager().findFragmentById(R.id.container_layout);


        // The check is by class name substring, so any fragment class whose name contains
        // "ReplyFragment" takes the reply path.
        if (current_instance != null && current_instance.getClass().getName().contains("ReplyFragment")) {
            hasReplyData();

        } else {
            super.onBackPressed();
        }
    }

    private void hasReplyData() {
        if (this.replyFragment != null && this.replyFragment instanceof ReplyFragment) {
            // subscribeOnBack returning true means the reply screen may close now; false means it
            // holds unsaved content, so the user is asked first.
            if (((ReplyFragment) this.replyFragment).subscribeOnBack()) {
                super.onBackPressed();
            } else {
                discardDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void discardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Add the buttons

        builder.setNegativeButton(getString(R.string.feed_composed_discard_post), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Calls the superclass back handling directly, bypassing this class's
                // onBackPressed so the landToHome and reply checks do not run again and reopen the
                // dialog.
                SiteDetailBase_Activity.super.onBackPressed();
            }
        }).setMessage(getResources().getString(R.string.unsaved_changes)).setCancelable(true).setPositiveButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog

                dialog.dismiss();
            }
        });

        // Create the AlertDialog
        AlertDialog mydialog = builder.create();

        mydialog.show();
        // Button colours are set after show() because the dialog's buttons are only available once
        // it has been created and shown.
        mydialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3));
        mydialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Fire-and-forget request that sends only the notification id; a response is ignored and a
     * failure is only printed, so opening the screen never waits on or fails because of this call.
     */
    private void makeActivityNotificatiosAsRead(boolean fromNotification, Context context, String notificationId) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("notificationId", notificationId);
        Call<NotificationAsRead> call = restInterface.markActivityNotification_AsRead(params);
        call.enqueue(new Callback<NotificationAsRead>() {
            @Override
            public void onResponse(Call<NotificationAsRead> call, Response<NotificationAsRead> response) {

            }

            @Override
            public void onFailure(Call<NotificationAsRead> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the alert subscription created in onResume so the bus stops calling back into a
        // destroyed activity.
        alertEventDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hides the alert snack bar while paused; onResume shows it again.
        hideSnackBar();
        super.onPause();
    }


    @Override
    protected void onResume() {
        // The status bar is re-tinted on each resume, so a brand colour saved while the screen was
        // away is applied on return.
        ChangeStatusBarColor();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        showSnackBar();
        // Re-subscribes on each resume; registerAlertEvent disposes any earlier subscription
        // first, so repeated resumes never stack listeners.
        registerAlertEvent();
        super.onResume();

    }


    private void registerAlertEvent() {
        // Prevents duplicate handlers: without this dispose every resume would add another
        // subscriber and each alert would be handled several times.
        if (alertEventDisposable != null) {
            alertEventDisposable.dispose();
        }
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                if (activityContext != null) {
                    // Flags are checked in this order and only the first true one acts; an updated
                    // alert also triggers a fresh alert poll from the server.
                    if (alertEvent.isAlertUpdated()) {
                        showSnackBar();
                        SyncServerOperations.getInstance().alertPollingApi();
                    } else if (alertEvent.isAlertRemoved()) {
                        hideSnackBar();
                    } else if (alertEvent.isShowAlert()) {
                        showSnackBar();
                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only logs bus errors; once the error consumer runs, the subscription no longer
                // delivers events until the next resume.
                MyUtility.print("error " + throwable);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    public void ChangeStatusBarColor() {
        Window window = getWindow();

        if (window != null) {
            // The translucent flag is cleared and system bar backgrounds are enabled because
            // setStatusBarColor has no effect while the status bar is translucent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }
    }
}
