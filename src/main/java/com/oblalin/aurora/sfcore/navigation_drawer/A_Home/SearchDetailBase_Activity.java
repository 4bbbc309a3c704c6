/*
 * Hosts one search screen chosen by the launch intent's contentType: SeachDetail opens
 * SearchDetailFragment for the given searchString, and LocalSearch opens SearchFragment. The
 * bottom navigation is highlighted for the chosen fragment. Alert bus events show or hide the
 * inherited snackbar for as long as the activity lives. Back either returns to the previous screen
 * or, when the intent's appRuningStatus says the app was not running, opens the Home dashboard and
 * finishes. The CallBacksForReply setters are implemented with empty bodies, so reply state is not
 * tracked here.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class SearchDetailBase_Activity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply {

    Context activityContext;
    /**
     * Holds the launch intent's contentType; it is set in onCreate and not read again in this
     * class.
     */
    String contentType;
    Disposable alertEventDisposable;

    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        this.fragmentManager = getSupportFragmentManager();
        toolbar.setVisibility(View.GONE);
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(10);
        CharSequence name = runningTasks.iterator().next().description;

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        initProgress();


        BaseFragment fragment = null;
        Intent intent = getIntent();
        // Without extras or a contentType, no fragment is added and only the alert subscription is
        // set up.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            intent.getExtras();
            String SearchDetailType = intent.getExtras().getString("contentType");
            contentType = SearchDetailType;

            // The String switch matches exactly and is case-sensitive. Any other value leaves
            // fragment null, so nothing is added or highlighted.
            switch (SearchDetailType) {
                case "SeachDetail":
                    fragment = new SearchDetailFragment();
                    fragment = SearchDetailFragment.newInstance(
                            intent.getExtras().getString("searchString")
                    );
                    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, fragment);
                    // On recreation the fragment manager restores fragments added earlier, so the
                    // transaction is built but not committed, which prevents a duplicate.
                    // highlightBottomNavigation still gets the new, uncommitted instance.
                    if (savedInstanceState == null) {
                        transaction.commit();
                    }
                    break;
                case "LocalSearch":
                    fragment = new SearchFragment();
                    fragment = SearchFragment.newInstance(
                            true
                    );
                    FragmentTransaction trans = this.fragmentManager.beginTransaction();
                    trans.add(R.id.container_layout, fragment);
                    if (savedInstanceState == null) {
                        trans.commit();
                    }
                    break;
            }

            if (null != fragment) {
                highlightBottomNavigation(fragment);
            }

        }
        registerAlertEvent();
    }

    private void registerAlertEvent() {
        // Handles the same alert events as the feed host but with no reply check. Updated shows
        // the snackbar and polls, removed hides it, and show shows it; if the error consumer runs,
        // the stream ends.
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                if (activityContext != null) {
                    //Hide or Show Alert
                    if (alertEvent.isAlertUpdated()) {
                        showSnackBar();
                        //Call Alert Polling API
                        SyncServerOperations.getInstance().alertPollingApi();
                    } else if (alertEvent.isAlertRemoved())
                        hideSnackBar();
                    else if (alertEvent.isShowAlert())
                        showSnackBar();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);

            }
        });

    }

    /**
     * pb is inherited, and findViewById needs the layout from super.onCreate, so this call must
     * follow it.
     */
    public void initProgress() {
        pb = (ProgressBar) findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS lets the brand status bar color take effect. It runs on
     * each resume.
     */
    public void ChangeStatusBarColor() {
        Window window = this.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onBackPressed() {
        // A missing extra counts as 1 and gives default back behavior. Example: appRuningStatus 2
        // starts Home with startDashboard and finishes this activity.
        int appRuningStatus = getIntent().getIntExtra("appRuningStatus", 1);
        if (appRuningStatus != 1) {
            startActivity(new Intent(activityContext, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The body is empty and does not call super, so results delivered to this activity stop here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setReplyFragment(BaseFragment replyFragment) {
    }

    @Override
    public void setReplyPostId(String feedId) {
    }

    /**
     * Returns the support manager directly instead of the field saved in onCreate.
     */
    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        // Stops alert events from reaching a destroyed activity.
        alertEventDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        ChangeStatusBarColor();
        // Sets the shared app running status to 1, then calls the inherited showSnackBar on every
        // resume, whatever alert events have arrived.
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        showSnackBar();
        super.onResume();

    }

}
