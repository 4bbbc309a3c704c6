/*
 * Hosts one detail screen, chosen by the launching intent's contentType extra: a site dashboard, a
 * site request form or a membership approve/reject screen, added into container_layout. During
 * creation it marks the source notification as read when the intent came from one. It also checks
 * whether it is alone in its task, so that Back can open Home instead of leaving the app. On every
 * resume it recolours the status bar and subscribes to the alert event bus, which shows or hides
 * the alert snack bar, and onDestroy disposes of that subscription. Back presses pass through a
 * reply check that may ask before unsaved reply content is discarded.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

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
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gives FeedFragment the support fragment manager through the CallBacksForReply callbacks.
 */
public class SiteDetailBase_Activity extends HttpRequestActivity implements FeedFragment.CallBacksForReply {

    public FragmentManager fragmentManager;
    /**
     * Set to true by getActivityRuningCount when this activity is the only one in its task.
     * onBackPressed then starts Home_BaseActivity instead of just closing.
     */
    boolean landToHome = false;
    Context activityContext;
    /**
     * Alert bus subscription. Each onResume replaces it and onDestroy disposes of it.
     */
    Disposable alertEventDisposable;
    /**
     * The contentType extra read in onCreate, which picks the hosted fragment.
     */
    String contentType;
    /**
     * Read by hasReplyData on Back. Only a ReplyFragment instance here can hold Back behind the
     * discard dialog.
     */
    public BaseFragment replyFragment;

    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }



    @Override
    public void setReplyFragment(BaseFragment replyFragment) {
    }

    @Override
    public void setReplyPostId(String replyPostId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        this.fragmentManager = getSupportFragmentManager();
        // Runs once per creation, before any Back press can read landToHome.
        getActivityRuningCount();
        toolbar.setVisibility(View.GONE);



        // Any non-null fromNotification extra counts, whatever its value. The notificationID extra
        // is sent as it is, even if it is missing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null) {
            makeActivityNotificatiosAsRead(true, this, getIntent().getStringExtra("notificationID"));
        }

        // change status bar color
        Window window = getWindow();

        // The window must draw system bar backgrounds for setStatusBarColor to take effect, and
        // that colour call exists only from Lollipop on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }

        Fragment fragment = null;
        Bundle extras = null;
        Intent intent = getIntent();


        // Without a contentType extra nothing is added and the container stays empty. The match is
        // case-insensitive, so "sitedetail" also selects the dashboard.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            intent.getExtras();
            contentType = intent.getExtras().getString("contentType");
            if (contentType != null && contentType.equalsIgnoreCase("SiteDetail")) {
                String landTo = intent.getExtras().getString("landTo");
                // A missing or empty landTo becomes "0" before it is handed to the dashboard
                // fragment.
                if (landTo == null || landTo.isEmpty()) {
                    landTo = "0";
                }
                new SiteDashboardBaseFragment();
                fragment = SiteDashboardBaseFragment.newInstance(intent.getExtras().getString("myjsons"), intent.getExtras().getString("siteId"), intent.getExtras().getString("title"), landTo);
                FragmentTransaction ftSite = this.fragmentManager.beginTransaction();
                ftSite.add(R.id.container_layout, fragment);
                // Commits only on a fresh start. After recreation the fragment manager restores
                // the fragment added earlier, so committing again would stack a second copy.
                if (savedInstanceState == null)
                    ftSite.commit();
            } else if (contentType != null && contentType.equalsIgnoreCase("SiteRequest")) {
                fragment = SiteRequestFragment.Companion.newInstance();
                if ((extras = intent.getExtras()) != null) {
                    fragment.setArguments(extras);
                }
                FragmentTransaction ftSite = this.fragmentManager.beginTransaction();
                ftSite.add(R.id.container_layout, fragment);
                if (savedInstanceState == null)
                    ftSite.commit();
            } else if (contentType != null && contentType.equalsIgnoreCase("SiteApprovReject")) {
                // Renames extras for the membership screen: id becomes contentId,
                // privatesiterequestid becomes privateSiteRequestId and userid becomes peopleId.
                Bundle bundle = new Bundle();
                bundle.putString("contentId", intent.getExtras().getString("id"));
                bundle.putString("siteId", intent.getExtras().getString("siteId"));
                bundle.putString("privateSiteRequestId", intent.getExtras().getString("privatesiterequestid"));
                bundle.putString("peopleId", intent.getExtras().getString("userid"));
                fragment = SiteMembershipRequestActivity.newInstance(bundle);
                FragmentTransaction ftSite = this.fragmentManager.beginTransaction();
                ftSite.add(R.id.container_layout, fragment);
                if (savedInstanceState == null)
                    ftSite.commit();
            }


            // fragment stays null for an unrecognised contentType, so the bottom navigation is
            // left as it is.
            if (fragment != null) {
                highlightBottomNavigation(fragment);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Asks before leaving with unsaved reply content. The discard button calls the superclass Back
     * directly, which skips this class's onBackPressed so the reply check does not run again.
     * Cancel only closes the dialog.
     */
    private void discardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(getString(R.string.feed_composed_discard_post), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SiteDetailBase_Activity.super.onBackPressed();
            }
        }).setMessage(getResources().getString(R.string.unsaved_changes)).setCancelable(true).setPositiveButton(getString(R.string.common_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
        // Dialog buttons exist only after show(), so they must be recoloured after that call.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getColor(R.color.warning3));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getColor(R.color.bluecolor));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    // lands on home when this activity is the only one in its task
    private void getActivityRuningCount() {
        // Looks at up to 10 running tasks. Any task whose top activity's short class name contains
        // SiteDetailBase_Activity and that holds exactly one activity sets landToHome; nothing
        // here sets it back to false.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(10);

        for (int i = 0; i < runningTaskInfo.toArray().length; i++) {

            ActivityManager.RunningTaskInfo rti = runningTaskInfo.get(i);

            String taskTopActivityName = rti.topActivity.getShortClassName();
            int taskCount = rti.numActivities;

            if (taskTopActivityName.contains("SiteDetailBase_Activity") && taskCount == 1) {
                landToHome = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts Home with extras that make it open its dashboard as though launched from the
        // splash screen, then finishes this activity through the default Back.
        if (landToHome == true) {
            Intent intent = new Intent(activityContext, Home_BaseActivity.class);
            intent.putExtra("comingfrom", "SplashActivity");
            intent.putExtra("startDashboard", true);
            startActivity(intent);
            super.onBackPressed();
        } else {
            onBackPressedReply();
        }
    }

    private void onBackPressedReply() {
        Fragment getCurrentFrag = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // Matches on a substring of the class name, so any container fragment whose class name
        // contains ReplyFragment goes through the reply check.
        if (getCurrentFrag != null && getCurrentFrag.getClass().getName().contains("ReplyFragment")) {
            hasReplyData();
        } else {
            super.onBackPressed();
        }
    }

    private void hasReplyData() {
        if (replyFragment != null && replyFragment instanceof ReplyFragment) {
            // true from subscribeOnBack lets Back go ahead; false means there is content to lose,
            // so the user is asked first.
            if (((ReplyFragment) replyFragment).subscribeOnBack()) {
                super.onBackPressed();
            } else {
                discardDialog();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        // The alert snack bar is hidden while paused and shown again in onResume.
        hideSnackBar();
        super.onPause();

    }

    @Override
    protected void onResume() {
        ChangeStatusBarColor();
        // Records the app as running (1) in shared preferences on each resume.
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        showSnackBar();
        // Re-subscribes on each resume. Any earlier subscription is disposed of first, so events
        // are not handled twice.
        registerAlertEvent();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Stops the alert subscription so the bus no longer calls into a destroyed activity.
        alertEventDisposable.dispose();
        super.onDestroy();
    }

    // to make notification as read
    private void makeActivityNotificatiosAsRead(boolean fromNotification, Context context, String notificationId) {
        // Fire-and-forget request that sends the id under notificationId. The response is ignored
        // and a failure is only printed.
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

    private void registerAlertEvent(){
        if (alertEventDisposable != null) {
            alertEventDisposable.dispose();
        }
        alertEventDisposable=AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                // The flags are checked in order: updated shows the bar and polls the server for
                // alerts, removed hides it, and show only shows it. Only the first true flag acts.
                if(activityContext!=null) {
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
            public void accept(Throwable error) {
                // Bus errors are only logged. Under RxJava an error ends the stream, so events
                // stop until the next onResume subscribes again.
                MyUtility.print("error " + error);
            }
        });
    }

    /**
     * Repeats the status bar setup from onCreate and also clears translucent status so the solid
     * brand colour shows. onResume calls it so the colour is applied again on every return.
     */
    public void ChangeStatusBarColor() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }
    }

}
