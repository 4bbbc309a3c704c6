/*
 * Shows one detail screen inside this activity, picked by the "contentType" intent extra: own or
 * another user's profile, a file, a page, album, video or blog, an event, or a newsletter.
 * onCreate first checks whether this activity is alone in its task, marks the launching
 * notification as read when there is one, tints the status bar and progress bar with the brand
 * colours, and starts a WebView loading a session URL. It then adds the matching fragment to
 * container_layout. The landToHome flag set during onCreate later decides whether back opens the
 * home screen. Otherwise back first leaves a full-screen video in the page or event fragment.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment;
import com.oblalin.aurora.sfcore.contentdetail.page.PageDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileFragmentNew;
import com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ObservableWebView;

import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailActivity_All extends HttpRequestActivity {


    /**
     * Assigned in onCreate before any transaction is built; onBackPressed reads its fragment list
     * to find the shown screen.
     */
    public FragmentManager fragmentManager; // define this globally

    /**
     * title and rootDirectory start as "", while the other strings stay null unless a matching
     * extra is present.
     */
    String title = "";
    String rootDirectory = "";
    String fileid;
    String strFileContext;
    String strExternalFileId;
    String strLocation;
    String contentType;
    private String contentId;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private WebView webView;
    Context activityContext;
    boolean showApproveReject =false;
    /**
     * Set only by getActivityRuningCount and read by onBackPressed; stays false when no matching
     * task is found.
     */
    boolean landToHome = false;
    /**
     * Holds the "context" extra for every content type, though only the FileDetail branch passes
     * it on; strFileContext reads the same key.
     */
    private String context="";



    /**
     * Looks at up to 10 running tasks and sets landToHome when a task's top activity name contains
     * "DetailActivity_All" and that task holds exactly one activity. Example: opened with nothing
     * beneath it, numActivities is 1 and the flag turns true; opened on top of another screen, the
     * count is 2 and the flag stays false.
     */
    private void getActivityRuningCount() {

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : taskList) {
            int tId=task.id;
            String ClassName = task.topActivity.getShortClassName();
            int numActivities= task.numActivities;

             if(ClassName.contains("DetailActivity_All") && numActivities==1){
                landToHome=true;
            }
        }


    }

    /**
     * Sends the id asynchronously as a "notificationId" header. The result does not affect the
     * screen: a status other than "error" is only logged, and a network failure only prints its
     * stack trace.
     */
    private void makeActivityNotificatiosAsRead(boolean isFileDetail,Context context,String notificationid) {
        final WeakHashMap<String, String> header = new WeakHashMap<>();
        header.put("notificationId", notificationid);
        restInterface.markActivityNotification_AsRead(header).enqueue(new Callback<NotificationAsRead>() {
            @Override
            public void onFailure(@NonNull Call<NotificationAsRead> call, @NonNull Throwable t) {
                t.printStackTrace();

            }

            @Override
            public void onResponse(@NonNull Call<NotificationAsRead> call, @NonNull final Response<NotificationAsRead> response) {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    if (!response.body().getStatus().equalsIgnoreCase("error")) {
                        // Keeps a logging failure from throwing out of the network callback.
                        try {
                            Log.e("PushNotificationLog", "mark notification read " + notificationid);
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification,"mark notification read"+notificationid);
                        }catch (Exception e){
                            BugFenderUtil.logErrorModule(e);
                            e.printStackTrace();
                        }

                    }



                }
            }
        });
    }

    /**
     * A failed put is logged, and the event is still sent with whatever properties were added
     * before it.
     */
    private void sendMixPanelEvent_Profile(String screenName, String peopleId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("user_id", peopleId);
            properties.put("profile_refferal_source", screenName);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(MixPanelEvents.profileView, properties);

    }

    /**
     * Sent even when screenName is null, which leaves the source property out of the event.
     */
    private void sendMixPanelEvent_newsLetter(String screenName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("open_source", screenName);

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
        MixpanelManager.Companion.getMixpanelManager().sendEventFor(MixPanelEvents.newsletterOpen, properties);

    }
    /**
     * Runs on every resume, so the brand colour is applied again whenever the activity returns.
     * The translucent flag has to be cleared for a solid status bar colour to show.
     */
    public void ChangeStatusBarColor(){


        Window window = getWindow();

        if (window != null) {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags( android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }


    }
    /**
     * pb comes from the base class. Its progress, background and indeterminate tints all get the
     * brand colour, and it spins with no fixed progress value.
     */
    public void initProgress(){
        pb = (ProgressBar) findViewById(R.id.progress_bar_top_detail);
        ColorStateList colors =ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colors);
        pb.setBackgroundTintList(colors);
        pb.setIndeterminateTintList(colors);

        pb.setIndeterminate(true);
    }
    /**
     * Only defers to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private View mContentView;
    /**
     * The task scan runs before any fragment is added, so landToHome reflects the stack as it was
     * at launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setVisibility(View.GONE);
        activityContext = this;
        getActivityRuningCount();
        fragmentManager = getSupportFragmentManager();


        // Marking as read runs only when a "fromNotification" string extra exists;
        // "notificationID" is sent as given, even when it is null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if(getIntent().getExtras().getString("fromNotification")!=null){
                makeActivityNotificatiosAsRead(true,DetailActivity_All.this,getIntent().getStringExtra("notificationID"));

            }

        }

        // The same colour is applied again in onResume through ChangeStatusBarColor, which also
        // clears the translucent flag.
        Window window = getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        initProgress();

        // Built with the application instance rather than this activity, and not attached to any
        // view here. The URL joins the stored instance URL, the frontdoor path and the access
        // token as the sid parameter.
        webView= new ObservableWebView(simpplr.getInstance());

        String url=  SharedPreferencesManager.getInstance_url()+"/secur/frontdoor.jsp?sid="+SharedPreferencesManager.getAccessToken();

        webView.loadUrl(url);

        // Giving the WebView a client makes it follow page navigation itself instead of handing
        // links to another app.
        webView.setWebViewClient(new WebViewClient() {
        });

        Intent intent = getIntent();


        // Without a contentType extra no fragment is added, and the container stays empty.
        if( intent.getExtras()!=null && intent.getExtras().getString("contentType")!=null){

            Bundle bundle=intent.getExtras();
            contentType  =intent.getExtras().getString("contentType");
            context = intent.getExtras().getString("context");
            // Missing boolean keys read as false, so fromExternal is true only when at least one
            // of the three flags is set.
            boolean fromExternal = intent.getExtras().getBoolean("from_GCM") || intent.getExtras().getBoolean("fromInApp")||intent.getExtras().getBoolean("fromDeeplink");
            String Screenname = intent.getExtras().getString("screenName");


            // Each case adds exactly one fragment, and onBackPressed relies on that. Unmatched
            // types fall through with no fragment. On recreation the restored fragment is kept
            // and none is added.
            if (savedInstanceState == null)
            switch (contentType) {


                // Passes an empty people id, while OtherProfile passes the one from the extras.
                case "SelfProfile":

                    Fragment myProfileFragment = ProfileFragmentNew.Companion.newInstance("");
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, myProfileFragment);
                    transaction.commit();
                    // Uses the stored people id of the signed-in user as the profile viewed.
                    if (getIntent().getStringExtra("screenName") != null) {
                        sendMixPanelEvent_Profile(getIntent().getStringExtra("screenName"), SharedPreferencesManager.getPeopleId());
                    }

                    break;
                case "OtherProfile":
                    String peopleId = bundle.getString("peopleId");
                    bundle.getString("comingFrom");
                    bundle.getString("sfUserId");
                    // When peopleId is missing no fragment is added, but the analytics event below
                    // is still sent with a null user id.
                    if(peopleId!=null){
                        ProfileFragmentNew otherProfileFragment = ProfileFragmentNew.Companion.newInstance(peopleId);
                        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                        transaction1.add(R.id.container_layout, otherProfileFragment);
                        transaction1.commit();
                    }
                    if(getIntent().getStringExtra("screenName")!=null) {sendMixPanelEvent_Profile(getIntent().getStringExtra("screenName"), peopleId);}

                    break;

                case "FileDetail":

                    // Each field is overwritten only when its extra exists; otherwise it keeps its
                    // current value, null or "" for rootDirectory.
                    if (intent.getStringExtra("fileid") != null) {
                        fileid = intent.getStringExtra("fileid");
                    }
                    if (intent.getStringExtra("rootDirectory") != null) {
                        rootDirectory = intent.getStringExtra("rootDirectory");
                    }
                    if (intent.getStringExtra("context") != null) {
                        strFileContext = intent.getStringExtra("context");
                    }
                    if (intent.getStringExtra("externalfileid") != null) {
                        strExternalFileId = intent.getStringExtra("externalfileid");
                    }
                    if (intent.getStringExtra("location") != null) {
                        strLocation = intent.getStringExtra("location");
                    }

                    String strdirectory = "";
                    if (intent.getStringExtra("Directory") != null) {
                        strdirectory= intent.getStringExtra("Directory");
                    }
                    String strSiteId = "";
                    if (intent.getStringExtra("SiteID") != null) {
                        strSiteId = intent.getStringExtra("SiteID");
                    }
                    // Directory and SiteID default to "" when absent, and the argument order must
                    // match the newInstance signature.
                    BaseFragment fileDetailsFragment = Files_Detail_Activity.newInstance( fileid, strFileContext, strLocation, rootDirectory, strdirectory, strSiteId,context);

                    // transaction was declared in the SelfProfile case. Switch cases share one
                    // scope, so later cases assign it instead of declaring it again.
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, fileDetailsFragment);
                    transaction.commit();
                    break;
                case "PageDetail":
                     title = bundle.getString("title");
                     contentId = bundle.getString("contentId");
                     // A missing key reads as false, which hides approve and reject.
                     showApproveReject = bundle.getBoolean("showApprovreject");

                    // PageDetailFragment serves page, album, native_video and blog, told apart by
                    // the type string; page and blog pass "" where album and video pass mediaId.
                    BaseFragment pageFragmentnew = PageDetailFragment.Companion.newInstance(fromExternal,"page", contentId, title, showApproveReject, "", Screenname);
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, pageFragmentnew);
                    transaction.commit();


                    break;
                case "AlbumDetail":

                    showApproveReject = false;
                    title = bundle.getString("title");
                    contentId = bundle.getString("contentId");
                    showApproveReject = bundle.getBoolean("showApprovreject");

                    BaseFragment albumfragmentnew = PageDetailFragment.Companion.newInstance(fromExternal,"album", contentId, title, showApproveReject, bundle.getString("mediaId"),  Screenname );
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, albumfragmentnew);
                    transaction.commit();


                    break;
                case "native_video":
                    showApproveReject = false;
                    title = bundle.getString("title");
                    contentId = bundle.getString("contentId");
                    showApproveReject = bundle.getBoolean("showApprovreject");
                    final Fragment pageFragment = PageDetailFragment.Companion.newInstance(fromExternal,"native_video", contentId, title, showApproveReject, bundle.getString("mediaId"),  Screenname);
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout,pageFragment);
                    transaction.commit();

                    break;

                case "EventDetail":
                    title = bundle.getString("title");
                    contentId = bundle.getString("contentId");
                    // Kept local, so the showApproveReject field is unchanged for events.
                    boolean eventShowApproveReject = bundle.getBoolean("showApprovreject");

                    BaseFragment eventfragmentnew = EventDetailFragment.Companion.newInstance(fromExternal,"event", contentId, title, eventShowApproveReject, "", Screenname);
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, eventfragmentnew);
                    transaction.commit();

                    break;



                case "NewsLetter":


                    // The "NewsLetterID" extra is renamed to the "newsletterId" argument key, and
                    // the arguments are set before the fragment is added.
                    Fragment eventFragment = NewsLetterFragment.Companion.newInstance();
                    Bundle args = new Bundle();

                    args.putString("newsletterId", getIntent().getStringExtra("NewsLetterID"));
                    eventFragment.setArguments(args);
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, eventFragment);
                    transaction.commit();
                    sendMixPanelEvent_newsLetter(getIntent().getStringExtra("screenName"));
                    break;


                // Blogs always pass false for approve and reject.
                case "BlogDetail": {
                    title = intent.getExtras().getString("title");
                    contentId = intent.getExtras().getString("contentId");
                    BaseFragment blogfragment = PageDetailFragment.Companion.newInstance(fromExternal, "blog", contentId, title, false, "", Screenname);
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.container_layout, blogfragment);
                    transaction.commit();
                }
                    break;

            }
        }
    }






    /**
     * The WebView is destroyed before super so it is released along with the activity.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Back has three outcomes. When this activity was alone in its task, it opens
     * Home_BaseActivity with the dashboard extras and then finishes itself. When the first
     * fragment is a page or event playing video full screen, the press only leaves full screen.
     * Any other press gets the default handling.
     */
    @Override
    public void onBackPressed() {


        if (landToHome)
        {
            startActivity(new Intent(activityContext, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
            super.onBackPressed();
        }
        else {
            // no fragment may have been added for an unknown content type
            List<Fragment> fragments = fragmentManager.getFragments();
            // Only the first fragment is checked, since the screen is chosen by that one.
            Fragment fragment = fragments.isEmpty() ? null : fragments.get(0);
            if (fragment instanceof PageDetailFragment && ((PageDetailFragment)fragment).isVideoFullScreen()){
                ((PageDetailFragment)fragment).getMWebChromeClient().onHideCustomView();
            }
            else if (fragment instanceof EventDetailFragment && ((EventDetailFragment)fragment).isVideoFullScreen()){
                ((EventDetailFragment)fragment).getMWebChromeClient().onHideCustomView();
            }
            else{
                super.onBackPressed();
            }
        }

    }
    /**
     * Marks the app as running with status 1 on every resume, before the base class resumes.
     */
    @Override
    protected void onResume() {
        ChangeStatusBarColor();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        super.onResume();

    }

    /**
     * The base class saves fragment state. onCreate relies on that restore and adds no new
     * fragment when savedInstanceState is non-null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    /**
     * drawer comes from the base class and may be null; when present it is closed at once, without
     * animation, when the user leaves the app.
     */
    @Override
    protected void onUserLeaveHint() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START,false);
        }
        super.onUserLeaveHint();

    }
}
