/*
 * Shows one content detail screen, chosen by the "contentType" intent extra, by adding a single
 * fragment into R.id.container_layout on first creation. onCreate first checks whether this
 * activity is alone in its task, which sets landToHome for onBackPressed. If the intent came from
 * a notification, it asks the server to mark that notification read, and it tints the status bar
 * and progress bar with brand colors. It also loads a session URL built from the stored access
 * token into a WebView that is never attached to the layout and that onDestroy releases. onResume
 * reapplies the status bar color and records the app as running each time the screen returns.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.ObservableWebView;

import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * restInterface, toolbar, pb and drawer are used here but not declared, so they are inherited from
 * HttpRequestActivity.
 */
public class DetailActivity_All extends HttpRequestActivity {
    public FragmentManager fragmentManager;
    Context activityContext;
    String strFileContext;
    String strLocation;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout mCustomViewContainer;
    private View mContentView;
    private View mCustomView;
    private String contentId;
    private WebView webView;
    /**
     * title and rootDirectory start as "", but title can become null when the bundle lacks
     * "title"; fileid stays null unless a "fileid" extra is present.
     */
    String title = "", fileid, rootDirectory = "", contentType;
    /**
     * landToHome is only ever set to true, by getActivityRuningCount, and is never reset within
     * this instance.
     */
    boolean showApproveReject = false, landToHome = false;

    // Marks that back should land on home when this activity is alone in its task
    private void getActivityRuningCount() {
        ActivityManager mngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // At most 10 tasks are inspected; a match in any of them sets the flag. For example,
        // opening from a push into a fresh task gives numActivities 1 with this class on top, so
        // landToHome becomes true.
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            int taskId = info.id;
            String currentActivity = info.topActivity.getShortClassName();
            int activityCount = info.numActivities;
            if (currentActivity.contains("DetailActivity_All") && activityCount==1) {
                landToHome = true;
            }
        }
    }

    private void makeActivityNotificatiosAsRead(final boolean fromNotification, Context context, final String notificationid) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("notificationId", notificationid);
        // The outcome only feeds logs: failures print a stack trace, a body status of "error"
        // returns silently, and any other successful body is logged to Logcat and BugFender.
        restInterface.markActivityNotification_AsRead(params).enqueue(new Callback<NotificationAsRead>() {
            @Override
            public void onFailure(Call<NotificationAsRead> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<NotificationAsRead> call, Response<NotificationAsRead> response) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        if (response.errorBody() == null) {
                            if (response.body().getStatus().equalsIgnoreCase("error")) {
                                return;
                            } else {
                                try {
                                    Log.e("PushNotificationLog", "mark notification read " + notificationid);
                                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "mark notification read" + notificationid);
                                } catch (Exception e) {
                                    BugFenderUtil.logErrorModule(e);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
     * needed for setStatusBarColor to take effect. onResume calls this so the brand color is
     * restored whenever the activity comes back to the foreground.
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

    public void initProgress() {
        // This needs the content view to exist, so it only works after super.onCreate has set the
        // layout.
        pb = findViewById(R.id.progress_bar_top_detail);
        ColorStateList color_selected = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(color_selected);
        pb.setBackgroundTintList(color_selected);
        pb.setIndeterminateTintList(color_selected);
        // The same brand color is applied to all three tint lists, so the bar looks the same in
        // determinate and indeterminate mode.
        pb.setIndeterminate(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Home_BaseActivity is started with comingfrom=SplashActivity and startDashboard=true, and
        // super.onBackPressed still runs so this activity finishes instead of staying under home.
        if (landToHome) {
            startActivity(new Intent(activityContext, Home_BaseActivity.class)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true));
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    String strExternalFileId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited toolbar is hidden on every detail screen.
        toolbar.setVisibility(View.GONE);
        activityContext = DetailActivity_All.this;
        // This must run during creation so landToHome is already decided before any back press.
        getActivityRuningCount();
        fragmentManager = getSupportFragmentManager();
        // Marking read happens only when "fromNotification" is a non-null String extra; the id
        // sent comes from a separate "notificationID" extra.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null) {
            makeActivityNotificatiosAsRead(true, DetailActivity_All.this,
                    getIntent().getStringExtra("notificationID"));
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
        initProgress();
        // The WebView is built on the application instance and never added to a view. Loading
        // frontdoor.jsp with sid set to the access token opens a web session, and the empty
        // WebViewClient keeps redirects inside this WebView.
        webView = new ObservableWebView(simpplr.getInstance() );
        webView.loadUrl(SharedPreferencesManager.getInstance_url() + "/secur/frontdoor.jsp?sid=" + SharedPreferencesManager.getAccessToken());
        webView.setWebViewClient(new WebViewClient() {

        });
        Intent intent = getIntent();
        // Without a "contentType" extra, or with a value that matches no case below, no fragment
        // is added and the container stays empty.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            Bundle bundle = intent.getExtras();
            String directory;
            contentType = intent.getExtras().getString("contentType");
            boolean fromPush = false;
            // fromPush is true if any one of from_GCM, fromInApp or fromDeeplink is true. It is
            // passed to the page, album, event and blog fragments.
            if (intent.getExtras().getBoolean("from_GCM") ||
                    intent.getExtras().getBoolean("fromInApp") ||
                    intent.getExtras().getBoolean("fromDeeplink")) {
                fromPush = true;
            }
            String screenName = intent.getExtras().getString("screenName");

            contentId = bundle.getString("contentId");
            String siteId = intent.getExtras().getString("siteId");
            String message_id = intent.getExtras().getString("message_id", "");
            // siteId is normalized to "" and message_id defaults to "", so the fragments never
            // receive null for these two.
            if (siteId == null) {
                siteId = "";
            }
            // On recreation the restored fragment is kept and none is added.
            if (savedInstanceState == null)
            switch (contentType) {
                case "FileDetail":
                    // Each optional extra overwrites its field only when present, so missing ones
                    // keep the field defaults: null for fileid, strFileContext and strLocation, ""
                    // for rootDirectory.
                    if(intent.getStringExtra("fileid")!=null) {
                        fileid = intent.getStringExtra("fileid");
                    }
                    if(intent.getStringExtra("rootDirectory")!=null) {
                        rootDirectory = intent.getStringExtra("rootDirectory");
                    }
                    if(intent.getStringExtra("context")!=null) {
                        strFileContext = intent.getStringExtra("context");
                    }
                    if(intent.getStringExtra("externalfileid")!=null) {
                        strExternalFileId = intent.getStringExtra("externalfileid");
                    }
                    if(intent.getStringExtra("location")!=null) {
                        strLocation = intent.getStringExtra("location");
                    }
                    directory=  "";
                    if(intent.getStringExtra("Directory")!=null) {
                        directory = intent.getStringExtra("Directory");
                    }
                    Files_Detail_Activity filedetail_fragment = new Files_Detail_Activity();

                    // newInstance is called on a throwaway instance. Argument order is fileid,
                    // context, location, rootDirectory, Directory, siteId.
                    BaseFragment fragment = filedetail_fragment.newInstance(fileid,strFileContext,strLocation,rootDirectory,directory,siteId);
                    FragmentTransaction fragmentTransactions2 = fragmentManager.beginTransaction();
                    fragmentTransactions2.add(R.id.container_layout, fragment);
                    fragmentTransactions2.commit();
                    break;
                case "OtherProfile":
                    String peopleId = bundle.getString("peopleId");
                    String comingFrom = bundle.getString("comingFrom");
                    String sfpeopleId = bundle.getString("sfUserId");


                    // With no "peopleId" extra nothing is added for OtherProfile.
                    if (peopleId != null ) {
                        final ProfileFragmentNew profileFragment = ProfileFragmentNew.Companion.newInstance(peopleId);
                        fragmentTransactions2 = fragmentManager.beginTransaction();
                        fragmentTransactions2.add(R.id.container_layout, profileFragment);
                        fragmentTransactions2.commit();
                    }
                    break;

                case "PageDetail":
                    title = bundle.getString("title");
                    showApproveReject = bundle.getBoolean("showApprovreject");
                    // Page, album and blog screens share PageDetailFragment and are told apart by
                    // the second argument: "page", "album" or "blog".
                    BaseFragment fragment1 = PageDetailFragment.Companion.newInstance(fromPush, "page", contentId, title, showApproveReject, "", screenName, siteId,message_id);
                    FragmentTransaction fragmentTransactions = fragmentManager.beginTransaction();
                    fragmentTransactions.add(R.id.container_layout, fragment1);
                    fragmentTransactions.commit();
                    break;

                case "AlbumDetail":
                    showApproveReject = false;
                    title = bundle.getString("title");
                    showApproveReject = bundle.getBoolean("showApprovreject");
                    // Only the album variant passes a media id, taken from the "mediaId" extra;
                    // the others pass "".
                    BaseFragment albumFragment = PageDetailFragment.Companion.newInstance(fromPush, "album", contentId, title, showApproveReject,
                            bundle.getString("mediaId"), screenName, siteId,message_id);
                    fragmentTransactions2 = fragmentManager.beginTransaction();
                    fragmentTransactions2.add(R.id.container_layout, albumFragment);
                    fragmentTransactions2.commit();
                    break;

                case "EventDetail":
                    title = bundle.getString("title");
                    // The event screen reads the same "showApprovreject" extra but uses it as the
                    // admin flag.
                    boolean isEventAdmin = bundle.getBoolean("showApprovreject");
                    BaseFragment eventFragment = EventDetailFragment.Companion.newInstance(fromPush, "event",contentId, title, isEventAdmin, "", screenName, siteId,message_id);
                    fragmentTransactions2 = fragmentManager.beginTransaction();
                    fragmentTransactions2.add(R.id.container_layout, eventFragment);
                    fragmentTransactions2.commit();
                    break;

                case "BlogDetail":
                    title = intent.getExtras().getString("title");
                    // Blog detail always passes false for the approve/reject option, whatever the
                    // intent holds.
                    BaseFragment blogFragment = PageDetailFragment.Companion.newInstance(fromPush, "blog",contentId, title, false, "", screenName, siteId,message_id);
                    fragmentTransactions2 = fragmentManager.beginTransaction();
                    fragmentTransactions2.add(R.id.container_layout, blogFragment);
                    fragmentTransactions2.commit();
                    break;

                case "SelfProfile":
                    // An empty people id is passed for the signed-in user's own profile.
                    ProfileFragmentNew profileFragment = ProfileFragmentNew.Companion.newInstance("");
                    fragmentTransactions2 = fragmentManager.beginTransaction();
                    fragmentTransactions2.add(R.id.container_layout, profileFragment);
                    fragmentTransactions2.commit();
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so its session page is released
            // along with the activity.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        ChangeStatusBarColor();
        // Running status 1 is written on every resume, including a return from another app.
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onUserLeaveHint() {
        if (drawer != null) {
            // The drawer is closed without animation when the user leaves via Home, so it is shut
            // on return.
            drawer.closeDrawer(GravityCompat.START, false);
        }
        super.onUserLeaveHint();
    }
}
