/*
 * Hosts feed and reply screens: onCreate hides the toolbar, marks the launching notification as
 * read when the intent asks for it, tints the status bar and progress bar, loads a session URL
 * into an off-screen web view, then picks the first fragment from the intent's contentType and
 * subscribes to alert events. The reply fragment reports itself and its feed id back through the
 * CallBacksForReply setters. onNewIntent uses that feed id to either refresh the open reply or
 * stack a new fragment. Back presses go through onBackPressedReply, hasReplyData and
 * discardDialog, which count fragments to decide between popping one and leaving via finishToHome.
 * onResume and onDestroy set the shared app running status to 1 and 2.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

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

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ObservableWebView;

import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBaseActivity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply {

    /**
     * Feed id of the reply screen on top, set through setReplyPostId; onNewIntent compares new
     * intents against it, and an empty value means no reply is tracked.
     */
    public String replyPostId = "";
    /**
     * Set both by addFragment and by the fragment itself through setReplyFragment; it decides
     * whether alerts are suppressed and whether back presses need the unsaved-changes check.
     */
    public BaseFragment replyFragment;
    Context activityContext;
    public FragmentManager fragmentManager;
    private View mContentView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout mCustomViewContainer;
    /**
     * True when getActivityRuningCount finds this activity alone in its task; finishToHome then
     * opens the Home dashboard before finishing.
     */
    boolean landToHome = false;
    /**
     * Snapshot of the fragment count taken in onBackPressedReply and read later by hasReplyData
     * and the discard dialog, so it is only current during a back press.
     */
    int fragments = 0;
    Disposable alertEventDisposable;
    /**
     * Created in onCreate and destroyed in onDestroy; it is not added to any layout here.
     */
    private ObservableWebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

        // Must run before any back press, because finishToHome relies on the landToHome flag it
        // sets.
        getActivityRuningCount();
        toolbar.setVisibility(View.GONE);

        this.fragmentManager = getSupportFragmentManager();

        // Only the presence of the fromNotification extra is tested, not its value; the
        // notification id is then taken from the notificationID extra.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null)
            makeActivityNotificatiosAsRead(true, this, getIntent().getStringExtra("notificationID"));

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        // findViewById needs the layout that super.onCreate sets up, so this call has to stay
        // after it.
        initProgress();
        webview = new ObservableWebView(simpplr.getInstance());
        // The URL joins the stored instance URL with a fixed path and the stored access token as
        // the sid query parameter.
        String loginUrl = SharedPreferencesManager.getInstance_url() + "/secur/frontdoor.jsp?sid=" + SharedPreferencesManager.getAccessToken();
        webview.loadUrl(loginUrl);
        webview.setWebViewClient(new WebViewClient() {
        });

        // Uses the launch intent; onNewIntent calls the same method for later intents.
        addFragment(getIntent());
        registerAlertEvent();

    }

    /**
     * Scans up to 10 running tasks. A task whose top activity's short class name contains
     * FeedBaseActivity and whose numActivities is 1 sets landToHome; with any other activity under
     * it (numActivities 2) the flag stays false.
     */
    private void getActivityRuningCount() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            String name = task.topActivity.getShortClassName();
            int count = task.numActivities;
            if (name.contains("FeedBaseActivity") && count == 1) {
                landToHome = true;
            }
        }
    }

    private void registerAlertEvent() {
        // The subscription lives until onDestroy disposes it. If the error consumer runs, RxJava
        // ends the stream and no further alerts reach this activity.
        alertEventDisposable = AlertEventBus.getBusInstance().toObservable().subscribe(new io.reactivex.functions.Consumer<AlertEvent>() {
            @Override
            public void accept(AlertEvent alertEvent) {
                if (activityContext != null) {
                    // Alerts are neither shown nor hidden while a reply fragment is visible. Only
                    // the first matching flag acts, in this order: updated shows the snackbar and
                    // starts alert polling, removed hides it, and show only shows it.
                    if (replyFragment == null || !replyFragment.isVisible()) {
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
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            // Errors are only printed.
            @Override
            public void accept(Throwable throwable) {
                MyUtility.print("error " + throwable);

            }
        });

    }

    /**
     * Adds nothing when the intent has no extras, or when contentType is missing or matches no
     * branch. Each added fragment goes into container_layout on top of any existing one and is
     * pushed on the back stack under its class name, so back can pop to the previous screen.
     */
    private void addFragment(Intent intent) {

        if (intent.getExtras() != null) {
            // The analytics screen name depends on the source: notification, email deep link, or
            // internal link. With none of these flags, no screen view is logged.
            if (intent.getBooleanExtra("comingFromNotification", false)) {
                FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.NOTIFICATION_FEEDREPLY.toString(), this, null);
            } else if (intent.getBooleanExtra("comingFromLink", false)) {

                if (intent.getBooleanExtra("isComingFromDeeplink", false)) {
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.EMAIL_LINK_FEEDREPLY.toString(), this, null);
                } else {
                    FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.ReplyFeed.INTERNAL_LINK_FEEDREPLY.toString(), this, null);
                }
            }

            // The contentType values are matched case-insensitively. comment opens the feed list
            // for a piece of content; every other branch opens a ReplyFragment.
            if (intent.getExtras().getString("contentType") != null &&
                    intent.getExtras().getString("contentType").equalsIgnoreCase("comment")) {
                FeedFragment feedFragment = new FeedFragment();
                Bundle bundle = new Bundle();
                // The intent keys are renamed for the fragment: type becomes contentType, id
                // becomes contentId, siteId becomes siteIds, and siteName becomes siteNames.
                bundle.putString("contentType", intent.getExtras().getString("type"));
                bundle.putString("contentId", intent.getExtras().getString("id"));
                bundle.putBoolean("siteBroadcast", intent.getExtras().getBoolean("siteIsBroadcast"));
                bundle.putString("searchTerm", "");
                // Only copied when present, so the fragment can tell an absent flag from false.
                if (intent.getExtras().containsKey("canUploadAllFileTypes"))
                    bundle.putBoolean("canUploadAllFileTypes", intent.getExtras().getBoolean("canUploadAllFileTypes"));
                bundle.putString("siteIds", intent.getExtras().getString("siteId"));
                bundle.putString("originalSiteId", intent.getExtras().getString("originalSiteId"));
                bundle.putString("siteNames", intent.getExtras().getString("siteName"));
                bundle.putBoolean("fromNotification", false);
                bundle.putSerializable("feedComingfrom", FeedListingTypes.CONTENT);
                feedFragment.setArguments(bundle);
                // Unlike the reply branches, replyFragment is not set here, so back presses on
                // this screen skip the unsaved-changes check.
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, feedFragment);
                transaction.addToBackStack(FeedFragment.class.getName());
                transaction.commit();

            } else if (intent.getExtras().getString("contentType") != null &&
                    intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem_sharedpost")) {
                // Shared posts pass an empty comment id and the flags false, false, true. The next
                // branch differs only in its second flag.
                this.replyFragment = new ReplyFragment();
                this.replyFragment = ReplyFragment.newInstance(
                        intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        "",
                        intent.getExtras().getString("feedId"),
                        false, false, true, intent.getExtras().getString("originalSiteId")

                );
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, this.replyFragment);
                transaction.addToBackStack(this.replyFragment.getClass().getName());
                transaction.commit();
            } else if (intent.getExtras().getString("contentType") != null &&
                    intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem")) {
                this.replyFragment = new ReplyFragment();
                this.replyFragment = ReplyFragment.newInstance(
                        intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        "",
                        intent.getExtras().getString("feedId"),
                        false, true, true, intent.getExtras().getString("originalSiteId")
                );
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, this.replyFragment);
                transaction.addToBackStack(this.replyFragment.getClass().getName());
                transaction.commit();
            } else if (intent.getExtras().getString("contentType") != null &&
                    intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedComment")) {
                // Comment types pass feedCommentId and the flags false, true, false. The
                // FeedComment/FeedItem branch below builds the same fragment.
                this.replyFragment = new ReplyFragment();
                this.replyFragment = ReplyFragment.newInstance(
                        intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        intent.getExtras().getString("feedCommentId"),
                        intent.getExtras().getString("feedId"),
                        false, true, false, intent.getExtras().getString("originalSiteId")
                );
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, this.replyFragment);
                transaction.addToBackStack(this.replyFragment.getClass().getName());
                transaction.commit();
            } else if (intent.getExtras().getString("contentType") != null &&
                    (intent.getExtras().getString("contentType").equalsIgnoreCase("FeedComment") ||
                    intent.getExtras().getString("contentType").equalsIgnoreCase("FeedItem"))) {
                this.replyFragment = new ReplyFragment();
                this.replyFragment = ReplyFragment.newInstance(
                        intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        intent.getExtras().getString("contentType"),
                        intent.getExtras().getString("feedCommentId"),
                        intent.getExtras().getString("feedId"),
                        false, true, false, intent.getExtras().getString("originalSiteId")

                );
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, this.replyFragment);
                transaction.addToBackStack(this.replyFragment.getClass().getName());
                transaction.commit();
            } else if (intent.getExtras().getString("contentType") != null &&
                    intent.getExtras().getString("contentType").equalsIgnoreCase("json")) {

                // The feed item arrives as JSON in contentdata and is parsed with Gson into a
                // ListOfItem, which is passed whole instead of ids.
                String contentdata = intent.getStringExtra("contentdata");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ListOfItem feedItem = gson.fromJson(contentdata, ListOfItem.class);

                this.replyFragment = new ReplyFragment();
                this.replyFragment = ReplyFragment.newInstance(
                        intent.getExtras().getBoolean("showKeyboard"),
                        intent.getExtras().getString("siteId"),
                        feedItem, false, true, true,
                        intent.getExtras().getString("originalSiteId"));
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(R.id.container_layout, this.replyFragment);
                transaction.addToBackStack(this.replyFragment.getClass().getName());
                transaction.commit();
            }
        }

    }

    /**
     * pb is inherited. It is tinted with the brand color and left in indeterminate mode.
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
     * Clearing FLAG_TRANSLUCENT_STATUS is needed for setStatusBarColor to take effect. It runs on
     * every resume, so the brand color is restored if something changed the flags.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: replyPostId "A1" and an intent feedId "a1" match case-insensitively, so the
        // open reply refreshes to feedCommentId. A different, missing or untracked feed id stacks
        // a new fragment instead.
        if (replyPostId.isEmpty() || !replyPostId.equalsIgnoreCase(intent.getStringExtra("feedId"))) {
            addFragment(intent);
        } else if (replyFragment != null) {
            ((ReplyFragment) replyFragment).refresh(intent.getExtras().getString("feedCommentId"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through the fragment-count and reply checks instead of the default
        // behavior.
        onBackPressedReply();

    }

    private void finishToHome() {
        // When this activity is the only one in its task, leaving the last screen opens the Home
        // dashboard rather than leaving the app.
        if (landToHome) {
            startActivity(new Intent(activityContext, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
        }
        // Finishes whether or not Home was started.
        finish();
    }

    @Override
    public void setReplyFragment(BaseFragment replyFragment) {
        // Called by the hosted fragment through CallBacksForReply. It overrides whatever
        // addFragment stored.
        this.replyFragment = replyFragment;
    }

    @Override
    public void setReplyPostId(String feedId) {
        this.replyPostId = feedId;
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops alert events from calling into a destroyed activity.
        alertEventDisposable.dispose();
        if (webview != null)
            webview.destroy();
        // Marks the app as not running in the foreground; onResume sets it back to 1.
        SharedPreferencesManager.getInstance().setAppRunningStatus(2);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view so it does not stay open after the screen
        // closes.
        if (imm != null && getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        super.onDestroy();
    }

    @Override
    public FragmentManager getFragmentManagerInstance() {
        // Returns the manager saved in onCreate, so it is null before onCreate runs.
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        ChangeStatusBarColor();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onUserLeaveHint() {
        // When the user leaves via Home, the drawer is closed without animation, so it is not open
        // on return.
        if (drawer != null)
            drawer.closeDrawer(Gravity.START, false);
        super.onUserLeaveHint();
    }

    /**
     * Asks the user to confirm leaving a reply screen with unsaved changes. Discard pops or
     * finishes based on the count taken in onBackPressedReply, while cancel just dismisses the
     * dialog.
     */
    private void discardDialog() {
        AlertDialog.Builder dialogueBox =
                new AlertDialog.Builder(this);
        dialogueBox.setNegativeButton(getString(R.string.feed_composed_discard_post),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // FeedBaseActivity.super.onBackPressed calls the parent's handler
                        // directly; calling this class's override would reopen this dialog.
                        if (fragments <= 1) {
                            finishToHome();
                        } else
                            FeedBaseActivity.super.onBackPressed();
                    }
                });
        dialogueBox
                .setMessage(getResources().getString(R.string.unsaved_changes))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.common_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });

        AlertDialog alertDialog = dialogueBox.create();
        alertDialog.show();
        // getButton returns the buttons only after show(), so the colors must be set after it.
        alertDialog.getButton(alertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3));
        alertDialog.getButton(alertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));

    }

    /**
     * Sends the notification id asynchronously through the inherited restInterface; the result
     * does not affect this screen, and failures are only printed.
     */
    private void makeActivityNotificatiosAsRead(boolean notificationFlag, Context context, String notificationID) {
        WeakHashMap<String, String> notificationPost = new WeakHashMap<>();
        notificationPost.put("notificationId", notificationID);

        restInterface.markActivityNotification_AsRead(notificationPost).enqueue(new Callback<NotificationAsRead>() {
            @Override
            public void onResponse(Call<NotificationAsRead> call, Response<NotificationAsRead> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.errorBody() == null) {
                        NotificationAsRead getStatus = response.body();
                        getStatus.getStatus().equalsIgnoreCase("error");
                    }

                }
            }

            @Override
            public void onFailure(Call<NotificationAsRead> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Leaves the reply screen directly when there is no ReplyFragment or when its
     * subscribeOnBack() returns true. Otherwise it asks first through discardDialog. In both cases
     * one fragment or fewer means finishToHome; more means popping one.
     */
    private void hasReplyData() {

        if (replyFragment == null || !(replyFragment instanceof ReplyFragment)) {
            if (fragments <= 1) {
                finishToHome();
            } else {
                super.onBackPressed();
            }
        } else {
            if (((ReplyFragment) replyFragment).subscribeOnBack()) {
                if (fragments <= 1) {
                    finishToHome();
                } else {
                    super.onBackPressed();
                }
            } else {
                discardDialog();
            }
        }

    }

    private void onBackPressedReply() {
        // Counts all fragments in the support manager. Example: a feed plus a reply on top gives
        // 2, so back pops the reply; a lone reply gives 1, so the activity finishes.
        fragments = getSupportFragmentManager().getFragments().size();
        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The top fragment in the container is tested by class name. Only names containing
        // ReplyFragment get the unsaved-changes check, and an empty container falls back to the
        // plain count rule.
        if (currentFrag != null && MyUtility.isValidString(currentFrag.getClass().getName())) {
            if (currentFrag.getClass().getName().contains("ReplyFragment")) {
                hasReplyData();
            } else {
                if (fragments <= 1) {
                    finishToHome();
                } else
                    super.onBackPressed();
            }
        } else {
            if (fragments <= 1) {
                finishToHome();
            } else
                super.onBackPressed();
        }
    }
}
