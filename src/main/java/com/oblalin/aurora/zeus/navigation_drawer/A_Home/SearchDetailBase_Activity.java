/*
 * Hosts a single search fragment picked by the "contentType" extra: "SearchDetail" opens the
 * detail results for the "searchString" extra, and "LocalSearch" opens the search screen. The
 * chosen fragment then drives the bottom navigation highlight. Alert events show or hide a
 * snackbar for the whole life of the activity, and back goes to the home dashboard when the launch
 * intent carries an app running status other than 1. The reply callbacks required by the interface
 * do nothing here.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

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

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Purpose of the class is to take the containing of the Search Details(detail page activity) Here we ommiting the
 * other Home Based ViewPager Fragment Container and just the search results fragment container is being added in the view.
 */
public class SearchDetailBase_Activity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply
{
    /**
     * Holds the "contentType" extra used by the switch in onCreate.
     */
    String contentType;
    Context activityContext;
    public FragmentManager fragmentManager;
    Disposable alertEventDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityContext = this;
        fragmentManager = getSupportFragmentManager();
        toolbar.setVisibility(View.GONE);
        ActivityManager.RunningTaskInfo info = ((ActivityManager) getSystemService
                (Context.ACTIVITY_SERVICE)).getRunningTasks(10).iterator().next();
        CharSequence activityName = info.description;
        Window window = getWindow();
        // Let the window draw the status bar background in the brand color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        initProgress();
        BaseFragment fragment = null;
        Intent intent = getIntent();
        // Without extras or without a "contentType" extra, no fragment is added and nothing is
        // highlighted.
        if(intent.getExtras() != null && intent.getExtras().getString("contentType") != null)
        {
            contentType = intent.getExtras().getString("contentType");
            // A String switch matches case by case and with exact case; any other value leaves
            // fragment null.
            switch (contentType)
            {
                case "SearchDetail":
                    fragment = new SearchDetailFragment();
                    fragment = SearchDetailFragment.newInstance(intent.getExtras().getString("searchString"));
                    FragmentTransaction newFragTransaction = fragmentManager.beginTransaction();
                    newFragTransaction.add(R.id.container_layout, fragment);
                    // The commit happens only on a fresh start, because on recreation the fragment
                    // manager restores the fragment it already holds and a second add would
                    // duplicate it; the highlight below still runs either way.
                    if(savedInstanceState == null)
                    {
                        newFragTransaction.commit();
                    }
                    break;

                case "LocalSearch":
                    fragment = new SearchFragment();
                    fragment = SearchFragment.newInstance(true);
                    FragmentTransaction newFragTransaction2 = fragmentManager.beginTransaction();
                    newFragTransaction2.add(R.id.container_layout, fragment);
                    if(savedInstanceState == null)
                    {
                        newFragTransaction2.commit();
                    }
                    break;
            }
            // highlightBottomNavigation receives the fragment even when the commit was skipped.
            if(fragment != null)
            {

                highlightBottomNavigation(fragment);
            }
        }
        registerAlertEvent();
    }

    /**
     * Unlike the feed activity, no reply visibility check mutes these alerts.
     */
    private void registerAlertEvent(){
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) throws Exception {

                if (activityContext != null) {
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
            public void accept(Throwable throwable) throws Exception {
                MyUtility.print("error "+throwable);
            }
        });
    }

    /**
     * Left empty because this activity does not track a reply.
     */
    @Override
    public void setReplyFragment(BaseFragment fragment) {

    }

    @Override
    public void setReplyPostId(String id) {

    }
    /**
     * Clears translucent status so that the brand color set below shows in the status bar.
     */
    public void ChangeStatusBarColor() {
        Window window = getWindow();
        if (window!=null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }
    }

    /**
     * This methid is used to initialise the progressbar with brand color
     */
    public void initProgress()
    {
        pb = (ProgressBar)findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }
    /**
     * Asks for the support fragment manager on each call; it is the same instance stored in
     * fragmentManager.
     */
    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }


    @Override
    protected void onResume()
    {
        ChangeStatusBarColor();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        // The snackbar is shown on every resume, whether or not an alert event has arrived.
        showSnackBar();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override public void onBackPressed()
    {
        // A missing "appRuningStatus" extra counts as 1 and gives normal back handling; any other
        // value, for example 2, starts the home dashboard as a splash start and finishes this
        // activity.
        if(getIntent().getIntExtra("appRuningStatus",1)!=1){
            startActivity(new Intent(activityContext,Home_BaseActivity.class).putExtra("comingfrom","SplashActivity").putExtra("startDashboard",true));
            finish();
        }else {
            super.onBackPressed();
        }

    }
    @Override
    protected void onDestroy() {
        // Ends the alert subscription so that no callback reaches this activity after it is
        // destroyed.
        alertEventDisposable.dispose();
        super.onDestroy();
    }
}
