/*
 * Shows either a content's feed list or a reply thread, chosen by the extras of the launch intent,
 * by adding a fragment on top of container_layout and putting it on the back stack. Fragments
 * report the current reply and its post id back through the CallBacksForReply setters, and
 * onNewIntent uses that post id to refresh the open reply instead of stacking another one. Back
 * handling reads the back stack count and the landToHome flag worked out in onCreate: from the
 * last entry it finishes, first starting the home dashboard when this activity was alone in its
 * task. An alert event subscription runs from onCreate to onDestroy and shows or hides a snackbar
 * while no reply is visible.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.ObservableWebView;

import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity hosting the feed and reply fragments.
 */

public class FeedBaseActivity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply
{
    private View mContentView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Set by addFragment or by the setReplyFragment callback; onNewIntent, back handling and the
     * alert subscription all read it, and a visible reply mutes alert snackbars.
     */
    public BaseFragment replyFragment;
    Context activityContext;
    Disposable alertEventDisposable;
    private ObservableWebView webView;
    /**
     * Empty means no reply post is registered; otherwise it is compared, ignoring case, with the
     * feedId extra of each new intent.
     */
    public String replyPostId = "";
    /**
     * Set to true only by getActivityRuningCount and never reset; finishToHome reads it.
     */
    boolean landToHome = false;
    /**
     * Back stack count saved by onBackPressedReply on each back press and read later by
     * hasReplyData and the discard dialog buttons.
     */
    int fragments = 0;
    public FragmentManager fragmentManager;
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Runs during creation so that landToHome is settled before any back press can reach
        // finishToHome.
        getActivityRuningCount();
        toolbar.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // Only a launch that carries a "fromNotification" extra marks the notification in
        // "notificationID" as read; the request runs asynchronously and does not block creation.
        if ( getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null  )
        {
            makeActivityNotificatiosAsRead(true,this,getIntent().getStringExtra("notificationID"));
        }

        Window window = getWindow();
        // Let the window draw the status bar background in the brand color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        // Needs progress_bar_top_detail to be in the layout; if findViewById returns null, the
        // tint calls inside initProgress throw.
        initProgress();
        // Opens the front door page with the access token in a web view
        webView = new ObservableWebView(simpplr.getInstance());
        webView.loadUrl(SharedPreferencesManager.getInstance_url()+"/secur/frontdoor.jsp?sid="+ SharedPreferencesManager.getAccessToken());
        // An empty WebViewClient makes the web view follow redirects and links itself instead of
        // handing them to another app; the view is not added to any layout here.
        webView.setWebViewClient(new WebViewClient() {

        });
        // To add the fragment based on the intent received
        addFragment(getIntent());
        // Subscribed after the first fragment is added; onDestroy disposes this subscription.
        registerAlertEvent();
    }

    /**
     * Sends the id as the single "notificationId" entry of the request map; a failure only prints
     * its stack trace, and on success the activity's state is left unchanged.
     */
    private void makeActivityNotificatiosAsRead(boolean onBack, Context context, String notificationid) {

        WeakHashMap<String,String> map=new WeakHashMap<>();
        map.put("notificationId",notificationid);

        // enqueue makes the call off the main thread, and Retrofit on Android delivers both
        // callbacks back on the main thread.
        restInterface.markActivityNotification_AsRead(map).enqueue(new Callback<NotificationAsRead>() {
            @Override
            public void onFailure(Call<NotificationAsRead> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<NotificationAsRead> call, Response<NotificationAsRead> response) {
                // The body is read only for a successful response that has no error body.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    response.body().getStatus().equalsIgnoreCase("error");
                }

            }
        });
    }

    /**
     * This method is used for fragment navigation based on the received intent
     * @param intent data
     */
    private void addFragment(Intent intent)
    {
        // Chooses a fragment from the "contentType" extra, compared without case; an intent with
        // no extras or an unknown or missing type adds nothing. Each branch adds the new fragment
        // on top of the container and onto the back stack, so back pops it. For example,
        // contentType "FeedItem" with feedId and feedCommentId opens a ReplyFragment on that
        // comment.
        Bundle arguments;
        FragmentTransaction transaction;
        if(intent.getExtras() != null)
        {
            // Screen view analytics come first: the notification flag wins over the link flag, and
            // a link is split into deeplink and internal link by "isComingFromDeeplink".
            if(intent.getBooleanExtra("comingFromNotification", false)){
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.NOTIFICATION_FEEDREPLY.toString(), this, null);
            }else if(intent.getBooleanExtra("comingFromLink", false)){
                if(intent.getBooleanExtra("isComingFromDeeplink", false)){
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.EMAIL_LINK_FEEDREPLY.toString(), this, null);
                }else{
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.INTERNAL_LINK_FEEDREPLY.toString(), this, null);
                }
            }
            // "comment" opens a feed list scoped to one content item, taking its type and id from
            // the "type" and "id" extras and passing an empty search term.
            if(intent.getExtras().getString("contentType")!=null&&intent.getExtras().getString("contentType").equalsIgnoreCase("comment"))
            {
                Fragment feedFragment=new FeedFragment();
                arguments=new Bundle();
                arguments.putSerializable("feedComingFrom", FeedListingTypes.CONTENT);
                arguments.putString("contentType",intent.getExtras().getString("type"));
                arguments.putString("contentId",intent.getExtras().getString("id"));
                arguments.putBoolean("siteBroadcast",intent.getExtras().getBoolean("siteIsBroadcast"));
                arguments.putString("searchTerm", "");
                arguments.putString("siteIds",intent.getExtras().getString("siteId"));
                arguments.putString("originalSiteId",intent.getExtras().getString("originalSiteId"));
                arguments.putString("siteNames",intent.getExtras().getString("siteName"));
                arguments.putBoolean("fromNotification",false);
                feedFragment.setArguments(arguments);
                transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout,feedFragment);
                transaction.addToBackStack(FeedFragment.class.getName());
                transaction.commit();
            }
            else if(intent.getExtras().getString("contentType")!=null&&intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem_sharedpost"))
            {
                replyFragment=new ReplyFragment();
                replyFragment=ReplyFragment.newInstance(intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        "",intent.getExtras().getString("feedId"),
                        false,false,
                        true,intent.getExtras().getString("originalSiteId"));
                transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, replyFragment);
                transaction.addToBackStack(replyFragment.getClass().getName());
                transaction.commit();
            }

            else if(intent.getExtras().getString("contentType")!=null&&intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem"))
            {
                replyFragment=new ReplyFragment();
                replyFragment=ReplyFragment.newInstance(intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        "",intent.getExtras().getString("feedId"),
                        false,true,
                        true,intent.getExtras().getString("originalSiteId"));
                 transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, replyFragment);
                transaction.addToBackStack(replyFragment.getClass().getName());
                transaction.commit();
            }
            else if(intent.getExtras().getString("contentType")!=null&&intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedComment"))
            {
                replyFragment=new ReplyFragment();
                replyFragment=ReplyFragment.newInstance(intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"), intent.getExtras().getString("feedCommentId"),
                        intent.getExtras().getString("feedId"),
                        false,true,
                        false,intent.getExtras().getString("originalSiteId"));
                transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, replyFragment);
                transaction.addToBackStack(replyFragment.getClass().getName());
                transaction.commit();
            }

            else if(intent.getExtras().getString("contentType")!=null&&(intent.getExtras().getString("contentType").equalsIgnoreCase("FeedComment")||intent.getExtras().getString("contentType").equalsIgnoreCase("FeedItem")))
            {
                replyFragment=new ReplyFragment();
                replyFragment=ReplyFragment.newInstance(intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        intent.getExtras().getString("feedCommentId"),intent.getExtras().getString("feedId"),
                        false,true,
                        false,intent.getExtras().getString("originalSiteId"));
                transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, replyFragment);
                transaction.addToBackStack(replyFragment.getClass().getName());
                transaction.commit();
            }
            else if(intent.getExtras().getString("contentType")!=null&&intent.getExtras().getString("contentType").equalsIgnoreCase("json"))
            {  //item from json string
                // Builds the item from the JSON in the "contentdata" extra and uses the overload
                // that takes an item instead of ids; a missing extra makes Gson return a null
                // item.
                ListOfItem item= new Gson().fromJson(intent.getStringExtra("contentdata"), ListOfItem.class);
                replyFragment=new ReplyFragment();
                replyFragment=ReplyFragment.newInstance(intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                         item,
                        false,true,
                        true,intent.getExtras().getString("originalSiteId"));
                transaction=fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, replyFragment);
                transaction.addToBackStack(replyFragment.getClass().getName());
                transaction.commit();
            }
        }
    }
    /**
     * This method is its overriding method of onNewIntent of activity
     * @param intent
     */
    @Override protected void onNewIntent(Intent intent)
    {
        // When the new intent's feedId equals the registered reply post id, the open reply reloads
        // with the new feedCommentId and nothing is stacked; any other intent goes through
        // addFragment like a first launch.
        super.onNewIntent(intent);
        if(!replyPostId.isEmpty()&& replyPostId.equalsIgnoreCase(intent.getStringExtra("feedId"))){
            if(replyFragment!=null){
                ((ReplyFragment)replyFragment).refresh(
                        intent.getExtras().getString("feedCommentId"));
            }
        }else{
            addFragment(intent);
        }

    }

    /**
     * All back handling goes through onBackPressedReply, which decides between popping a fragment,
     * asking the reply about unsaved input and finishing.
     */
    @SuppressLint({"NewApi", "LongLogTag"}) @Override public void onBackPressed()
    {
        // When the activity is alone in its task, finishing from the last screen starts
        // Home_BaseActivity with the same extras as a splash start, landing on the dashboard
        // instead of leaving the app.
        onBackPressedReply();

    }

    /**
     * Called when at most one back stack entry is left. With landToHome true, it starts the home
     * activity with the same extras as a splash start, so the dashboard opens; in both cases this
     * activity finishes.
     */
    private void finishToHome() {
        if(landToHome){
            startActivity(new Intent(activityContext, Home_BaseActivity.class)
                    .putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
        }
        finish();
    }

    @Override  protected void onPause() {
        super.onPause();

    }

    /**
     * Closes the drawer without animation when the user leaves with the home button, so the app
     * does not come back with the drawer open.
     */
    @Override protected void onUserLeaveHint()
    {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.START, false);
        }
        super.onUserLeaveHint();
    }

    /**
     * Reapplies the brand status bar color and marks the app as running (1); onDestroy sets the
     * status to 2.
     */
    @Override protected void onResume()
    {
        ChangeStatusBarColor();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        super.onResume();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    @Override protected void onDestroy()
    {
        // Stops alert callbacks from touching this activity once it is destroyed.
        alertEventDisposable.dispose();
        if (webView != null)
            webView.destroy();
        SharedPreferencesManager.getInstance().setAppRunningStatus(2);
        //Hide the soft keyboad
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus()!=null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.onDestroy();
    }

    /**
     * Returns the manager saved in onCreate, which is the support fragment manager.
     */
    @Override
    public FragmentManager getFragmentManagerInstance() {
        return fragmentManager;
    }

    /**
     * This methid is used to initialise the progressbar with brand color
     */
    public void initProgress()
    {
        // Tints the top progress bar in the brand color and leaves it indeterminate.
        pb = (ProgressBar)findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    /**
     * Checks whether this activity is the only one in its task, so that back navigation lands on the home screen
     */
    private void getActivityRuningCount(){
        // Looks at no more than ten running tasks.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);

        for (ActivityManager.RunningTaskInfo task : taskInfo) {
            String string = task.topActivity.getShortClassName();
            int twoEle = task.numActivities;
            // Any task whose top activity's short class name contains "FeedBaseActivity" and that
            // holds exactly one activity sets landToHome; for example, a launch into a new task
            // from a notification gives a count of 1, while an open from inside the app gives 2 or
            // more.
            if (string.contains("FeedBaseActivity") && (twoEle == 1)) {
                landToHome = true;
            }
        }

    }
    /**
     * This method is used to Show alert box when we dismissing the reply page with some data entered
     */

    private void discardDialog() {
        // Shown when the reply reports unsaved input: the negative "discard" button applies the
        // same leave rule as hasReplyData, and the positive "cancel" button only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(FeedBaseActivity.this);
        builder.setNegativeButton(getString(R.string.feed_composed_discard_post), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (fragments <= 1) {
                            finishToHome();
                        } else {
                            // Calls the inherited back handling directly, which pops the top entry
                            // without going back through this class's onBackPressed and its reply
                            // check.
                            FeedBaseActivity.super.onBackPressed();
                        }
                    }
                });
        builder.setMessage(getResources().getString(R.string.unsaved_changes))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //Just to dismiss the alert box
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
        // The buttons are colored after show() because AlertDialog.getButton returns null before
        // the dialog is shown.
        alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3));
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
    }
    /**
     * Called by the feed fragments so that back handling and alert muting know which reply is
     * open.
     */
    @Override
    public void setReplyFragment(BaseFragment fragment) {
        this.replyFragment=fragment;
    }

    /**
     * Stores the post id that onNewIntent compares against.
     */
    @Override
    public void setReplyPostId(String id) {
        this.replyPostId=id;
    }


    /**
     * Asks the reply through subscribeOnBack whether it can close; true leaves at once, false
     * shows the discard dialog. Without a ReplyFragment it leaves directly.
     */
    private void hasReplyData(){
        if(replyFragment!=null &&replyFragment instanceof ReplyFragment){
            boolean proceedFurther = ((ReplyFragment)replyFragment).subscribeOnBack();
            if(proceedFurther){
                if (fragments <= 1) {
                    finishToHome();
                } else {
                    // Uses the inherited handler, because calling this class's onBackPressed here
                    // would run the reply check again.
                    super.onBackPressed();
                }
            }else {
                //Show alert for discarding the post
                discardDialog();
            }
        }else{
            if (fragments <= 1) {
                finishToHome();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void onBackPressedReply() {
        // The count is taken before anything is popped. For example, a feed list with a reply on
        // top gives 2, so the reply is popped; a single entry gives 1, so the activity finishes
        // instead of leaving an empty container.
        fragments =  getSupportFragmentManager().getBackStackEntryCount();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // Matches by class name substring; hasReplyData then confirms the stored reply with
        // instanceof.
        if(fragment!=null && MyUtility.isValidString(fragment.getClass().getName()) &&
                fragment.getClass().getName().contains("ReplyFragment")){
            hasReplyData();
        }else{
            if (fragments <= 1) {
                finishToHome();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * While no reply is visible, an updated alert shows the snackbar and polls the alert API, a
     * removed alert hides it, and a show request only shows it. Under RxJava an error ends the
     * stream after it is printed, so later alerts are not received.
     */
    private void registerAlertEvent(){
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) throws Exception {

                if (activityContext != null) {
                    if (replyFragment == null || !replyFragment.isVisible()) {
                        if(alertEvent.isAlertUpdated()){
                            showSnackBar();
                            SyncServerOperations.getInstance().alertPollingApi();
                        }else if(alertEvent.isAlertRemoved()){
                            hideSnackBar();
                        }else if(alertEvent.isShowAlert()){
                            showSnackBar();
                        }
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
     * Clears the translucent status flag, which would otherwise keep the status bar from using the
     * color, and then applies the brand color again.
     */
    public void ChangeStatusBarColor() {
        final Window window = getWindow();
        if (window!=null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }
    }
}
