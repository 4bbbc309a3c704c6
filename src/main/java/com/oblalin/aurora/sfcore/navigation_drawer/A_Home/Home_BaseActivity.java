/*
 * Hosts the main screen. It swaps bottom-tab and drawer fragments inside one container and sends
 * each incoming intent to the screen it asks for, whether a deep link, push-notification extras, a
 * share intent or a link flag. While the app is in the foreground it also polls the server for
 * alerts and updates. onCreate registers the RxJava bus subscriptions in one CompositeDisposable,
 * builds the deep-link LiveData observer and the back-stack listener, and then routes the launch
 * intent through handleNavigation; onNewIntent routes later intents the same way. Tab changes go
 * through selectItem, which posts its work to the main handler and takes cached or new fragments
 * from getHomeFragment.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus;
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel;
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences;
import com.oblalin.aurora.commons.model.LinkJson;
import com.oblalin.aurora.commons.utils.DeeplinkUtil;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.SimpplrLifecycleObserver;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus;
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment;
import com.oblalin.aurora.sfcore.contentdetail.page.PageDetailFragment;
import com.oblalin.aurora.sfcore.deeplink.repository.DeepLinkRepository;
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment;
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.sfcore.mustread.view.MustReadFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.event.ProfilePicEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.WritePostActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileFragmentNew;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.newsletter.util.NewsletterPollingUtil;
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment;
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment;
import com.oblalin.aurora.sfcore.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.views.ObservableWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * The fields toolbar, drawer, pb, fragmentContainer, editQuery, searchView, textviewHeader and
 * bottomNavigationView are not declared in this class, so they come from HttpRequestActivity.
 * Several methods here assume initProgress and the superclass setup have already filled them.
 */
public class Home_BaseActivity extends HttpRequestActivity implements FeedFragment.CallBacksForReply {

    /**
     * Set to the running instance in onCreate and cleared in onDestroy, so it is null whenever no
     * live home activity exists.
     */
    public static Home_BaseActivity home_baseActivity;
    /**
     * Intent extra read only when a deep link clicked before login is being replayed. It tells
     * whether the app was already running when that link came in.
     */
    private static final String APP_ALREADY_RUNNING = "appAlreadyRunning";

    /**
     * Holds a bottom-menu id for tab screens and a drawable id for drawer screens such as must
     * reads or favourites. setToolbarTitle matches on both kinds of id to pick the title.
     */
    private int navItemIndex = R.id.menu_home;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread. selectItem and openLink post to it, so their fragment transactions run
     * after the current message has finished.
     */
    private final Handler handler = new Handler();

    /**
     * Created lazily in onResume when no polling loop is running. Each polling run reposts itself
     * on it, and onDestroy removes all of its callbacks.
     */
    private Handler pollingHandler_updater;
    /**
     * Built in registerDeepLinkObserver, which onCreate calls before handleNavigation.
     * handleDeeplLink passes it straight to LiveData.observe, so it must exist before any deep
     * link is resolved.
     */
    private Observer<NetworkResponse> deepLinkObserver;
    private NotificationViewModel notificationViewModel;
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener;

    /**
     * True only while a pre-login deep link, replayed with APP_ALREADY_RUNNING, is waiting for its
     * network result. While it is true the back-stack listener does not make the toolbar visible.
     * The deep-link observer clears it when the response arrives.
     */
    private boolean isDeepLinkFlowWithAppAlreadyRunning = false;
    /**
     * Set at the start of every share attempt and cleared only when WritePostActivity is actually
     * launched. While it stays true, onResume calls launchWritePostActivity again, so a share that
     * first needed email verification is retried when the user returns.
     */
    private boolean shareExtensionBoolean = false;
    private Context activityContext;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isDeeplinkFlow = false;
    public static final String DEEP_LINK_JSON = "deepLinkJSON";

    private HomeFragment homeFragment;
    private PeopleTabFragment peopleFragment;
    private FeedFragment feedfragment;
    private SiteGridFragment siteFragment;
    private NotificationFragment notificationFragment;
    /**
     * Read from the intent before selectItem runs. When true, selectItem shows an already-visible
     * tab instead of refreshing it.
     */
    private boolean isFromSiteScreen;
    public static final String IS_FROM_SITE_DETAIL = "IS_FROM_SITE_DETAIL";

    /**
     * Polling delays in seconds. The loop in onResume uses the shorter one on early runs and the
     * longer one later in each cycle.
     */
    private int TIME_SECOND_55 = 55, TIME_SECOND_110 = 110;
    private SimpplrLifecycleObserver simpplrLifecycleObserver;
    /**
     * Passed to WritePostActivity as wasUserLoggedIn. launchEmailVerificationActivity turns it
     * false when a share starts before the user has a valid code.
     */
    boolean isUserLoggedIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on the whole process lifecycle, not the activity lifecycle. The polling
        // runnable asks it whether the app is in the background, and onDestroy unregisters it.
        simpplrLifecycleObserver = new SimpplrLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(simpplrLifecycleObserver);
        MyUtility.checkReviewRatingFlags();
        // The ViewModel is scoped to this activity and built through a factory keyed by a
        // repository name. It must exist before subscribeNotificationBadgeCountUpdateObserver
        // runs, because that method observes its LiveData.
        notificationViewModel = new ViewModelProvider(this, new BaseViewModelFactory("notificationRepository"))
                .get(NotificationViewModel.class);

        if (MyUtility.isConnected()) {
            DatabaseManager_room.getInstance().insertPeopleAsync();
        }

        SharedPreferencesManager.getIsPushNotificationEnabled();

        // The notification count and app-config sync run only when there is a connection and the
        // stored preference asks for a sync.
        if (MyUtility.isConnected() && SharedPreferencesManager.getInstance().isNeedSyncApi()) {
            SyncServerOperations.getInstance().updateNotificationCount(this);
            SyncServerOperations.getInstance().getUpadtedAppConfigChangeFromServer(null, simpplr.getInstance());
        }

        ApplicationUtil.INSTANCE.setExecuted(false);

        // The tablet width dimensions are converted to pixels by getDimension and truncated to int
        // before they are stored for layout use elsewhere.
        MyUtility.setScreenWidthMargin((int) getResources().getDimension(R.dimen.tab_max_width));
        MyUtility.setFeedWidthMargin((int) getResources().getDimension(R.dimen.tab_feed_width));

        SharedPreferencesManager.getInstance().setAppVersion(42010);

        // The static reference and the running status are set before any subscription is made, so
        // handlers that reach the activity through the static field find it.
        home_baseActivity = this;
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);

        activityContext = this;

        // Enables the polling flag that the onResume runnable checks before each server call.
        SharedPreferencesManager.getInstance().setPollingEnable(true);
        subscribeAppConfigEvent();

        // A web view built on the application context and never added to a layout. It loads the
        // instance URL with the front-door path and the stored access token as the sid query
        // parameter.
        ObservableWebView webView = new ObservableWebView(simpplr.getInstance());

        String url = SharedPreferencesManager.getInstance_url() + "/secur/frontdoor.jsp?sid=" + SharedPreferencesManager
                .getAccessToken();

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
        });

        // On test orgs only, the user-content consent dialog appears when terms have not yet been
        // accepted.
        if (MyUtility.checkTestOrg()) {
            if (!SharedPreferencesManager.isTermsAccepted())
                DialogUtil.getInstance().ugcConcentAlert(this);
        }

        // initProgress fills pb before the deep-link observer and onBackPressed touch it. The
        // listener and observer registrations come before handleNavigation, because
        // handleNavigation may add back-stack entries or observe with deepLinkObserver straight
        // away.
        initProgress();
        changeStatusBarColor();
        subscribeNotificationBadgeEvent();
        subscribeNotificationBadgeCountUpdateObserver();
        registerBackStackChangedListener();
        registerDeepLinkObserver();
        registerAlertEvent();
        handleNavigation(getIntent());
        SyncServerOperations.getInstance().alertPollingApi();
        VideoMediaManager.INSTANCE.deleteFileDir(this);
        // When the profile picture changes, clearing isToolbarImageSet makes
        // setToolBarHamburgerIcon load the image again instead of keeping the old one. The null
        // check ignores events that carry no value.
        compositeDisposable.add(ProfilePicEventBus.INSTANCE.toObservable().subscribe(isProfilePicUpdated -> {
            if (isProfilePicUpdated != null && isProfilePicUpdated) {
                isToolbarImageSet = false;
                setToolBarHamburgerIcon(toolbar);
                updateProileImage();
            }
        }));

        // When newsletter polling has not started yet, newDeeplinkFlowRecieved is called with a
        // null bundle. checkIfNewsletterDeeplink calls the same method with a newsletter id and a
        // block id.
        if (!NewsletterPollingUtil.INSTANCE.getNewsletterPollingStarted()){
            newDeeplinkFlowRecieved(null);
        }
    }

    /**
     * Any response, success or error, ends the already-running deep-link wait and hides the
     * progress bar. A success payload is cast to the resolved link JSON string and routed like a
     * precomputed link.
     */
    private void registerDeepLinkObserver() {
        deepLinkObserver = networkResponse -> {
            isDeepLinkFlowWithAppAlreadyRunning = false;
            pb.setVisibility(View.GONE);
            if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                handleHTTPSuccess((String) networkResponse.getNetworkResposnse().getResponseData());
            } else {
                handleHTTPError();
            }
        };
    }

    /**
     * Runs after every back-stack change and checks the fragment now in the container. Reply, page
     * detail and site listing screens hide the toolbar and get a white window background. Any
     * other screen shows the toolbar again, unless a replayed deep link is still pending.
     */
    private void registerBackStackChangedListener() {
        onBackStackChangedListener = () -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
            if (fragment != null && (fragment instanceof ReplyFragment ||
                    fragment instanceof Sites_DashBoard_Pages_PageDetail_Activity ||
                    fragment instanceof SiteListingFragment)) {
                toolbar.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            } else if (!isDeepLinkFlowWithAppAlreadyRunning) {
                toolbar.setVisibility(View.VISIBLE);
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * Picks the URI with a fixed priority: a deep link stored before login beats the intent's own
     * data. A URI with one of the recognised hosts is treated as a deep link. If the intent
     * already carries the resolved DEEP_LINK_JSON it is routed at once; otherwise the URI is
     * resolved over the network. An intent that is not a deep link falls through to push handling.
     * The extras chain below runs in both cases.
     */
    private void handleNavigation(Intent intent) {
        Uri uri = null;
        if (DeeplinkUtil.INSTANCE.getDeepLinkedURIClickedBeforeLogin() != null) {
            uri = DeeplinkUtil.INSTANCE.getDeepLinkedURIClickedBeforeLogin();
            // Only the replayed pre-login link reads APP_ALREADY_RUNNING. A link taken from intent
            // data leaves the flag as it was.
            isDeepLinkFlowWithAppAlreadyRunning = intent.getBooleanExtra(APP_ALREADY_RUNNING, false);
        } else if (intent != null && intent.getData() != null) {
            uri = intent.getData();
        }
        if (uri != null && isDeepLinkFlow(uri)) {
            String deepLinkJSON = intent.getStringExtra(DEEP_LINK_JSON);
            if (deepLinkJSON != null) {
                handleDeepLinksRouting(deepLinkJSON);
            } else {
                handleDeeplLink(uri);
            }
            isDeeplinkFlow = true;
        } else {
            if (intent != null && intent.getExtras() != null)
                checkiF_call_fromGCM(intent);
        }
        // The extras are checked in a fixed order and the first match wins. An alert sheet request
        // beats dashboard, link, tab position and share handling. A push picks its own tab above.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("showAlertSheet")) {
            selectItem(R.id.menu_home, false);
            showAlertBottomSheet(false);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("startDashboard")) {
            selectItem(R.id.menu_home, false);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("comingFromLink")) {
            openLink(intent);
        } else if (intent.getExtras() != null && intent.getExtras().containsKey("Openitempos")) {
            // The site-detail flag is stored before selectItem is called, because selectItem's
            // posted runnable reads it later, not at call time.
            isFromSiteScreen = intent.getExtras().getBoolean(IS_FROM_SITE_DETAIL);
            selectItem(intent.getExtras().getInt("Openitempos"), true);
        } else if (intent.getAction() != null &&
                (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) &&
                intent.getType() != null) {
            launchWritePostActivity(intent);
        } else if (!MyUtility.isValidString(getIntent().getStringExtra(DEEP_LINK_JSON)) && !intent.getBooleanExtra("from_GCM", false)) {
            selectItem(R.id.menu_home, false);
        }
    }

    // Opens the screen requested by a push notification
    private void checkiF_call_fromGCM(Intent intent) {
        // Does nothing unless from_GCM is true. The target flags are tested in order and the first
        // true one wins, so a payload with both selfProfile and content set opens only the own
        // profile.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("from_GCM")) {
            // selectItem only posts its work, so when appRuningStatus is 2 the home-tab
            // transaction commits after whatever this method commits directly below.
            if (intent.getExtras().getInt("appRuningStatus") == 2) {
                selectItem(R.id.menu_home, false);
            }
            if (intent.getExtras().getBoolean("selfProfile")) {
                // An empty people id opens the user's own profile. Profile screens are added over
                // the current content with a back-stack entry, so Back returns to what was there
                // before.
                ProfileFragmentNew profileFragment = ProfileFragmentNew.Companion.newInstance("");
                getSupportFragmentManager().beginTransaction().add(R.id.container_layout, profileFragment)
                        .addToBackStack("selfprofile").commit();
            } else if (intent.getExtras().getBoolean("OthersProfile_Activity")) {
                ProfileFragmentNew profileFragment = ProfileFragmentNew.Companion.newInstance(intent.getExtras()
                        .getString("strPeopleId"));
                getSupportFragmentManager().beginTransaction().add(R.id.container_layout, profileFragment)
                        .addToBackStack("selfprofile").commit();
            } else if (intent.getExtras().getBoolean("PrivateSiteApproveRejectActivity")) {
                startActivity(new Intent(this, SiteDetailBase_Activity.class)
                        .putExtra("contentType", "SiteApprovReject")
                        .putExtra("id", intent.getExtras().getString("contentId"))
                        .putExtra("siteId", intent.getExtras().getString("siteId"))
                        .putExtra("privatesiterequestid", intent.getExtras().getString("privateSiteRequestId"))
                        .putExtra("userid", intent.getExtras().getString("peopleId")));
            } else if (intent.getExtras().getBoolean("SiteDashBoard_Request_Activity")) {
                Fragment siteRequestFragment = SiteRequestFragment.Companion.newInstance();
                Bundle extras = intent.getExtras();
                // Changes a few keys in the extras bundle before handing it over as the fragment's
                // arguments. It clears the group id, sets landTo to "0", marks the source as
                // push_notification and turns comingFromLink off.
                extras.putString("chatterGroupId", null);
                extras.putString("landTo", "0");
                extras.putString("site_source", "push_notification");
                extras.putBoolean("comingFromLink", false);
                siteRequestFragment.setArguments(extras);
                getSupportFragmentManager().beginTransaction().add(R.id.container_layout, siteRequestFragment)
                        .addToBackStack("blogDetail").commitAllowingStateLoss();
            } else if (intent.getExtras().getBoolean("SiteDashboardBaseFragment")) {
                startActivity(new Intent(this, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", intent.getExtras().getString("siteid"))
                        .putExtra("title", intent.getExtras().getString("sitename")).putExtra("landTo", "0"));
            } else if (!intent.getExtras().getBoolean("FullScreenViewActivity")
                    && intent.getExtras().getBoolean("content")) {
                if (intent.getExtras().getBoolean("AlbumDetail_Activity")) {
                    BaseFragment detailFragment = PageDetailFragment.Companion.newInstance(true, "album",
                            intent.getExtras().getString("contentId"), intent.getExtras().getString("title"),
                            intent.getExtras().getBoolean("toShowApproveReject"), "", "push_notification");
                    getSupportFragmentManager().beginTransaction().add(R.id.container_layout, detailFragment)
                            .addToBackStack("blogDetail").commitAllowingStateLoss();
                } else if (intent.getExtras().getBoolean("PageDetail_Activity")) {
                    BaseFragment detailFragment = PageDetailFragment.Companion.newInstance(true, "page",
                            intent.getExtras().getString("contentId"), intent.getExtras().getString("title"),
                            intent.getExtras().getBoolean("toShowApproveReject"), "", "push_notification");
                    getSupportFragmentManager().beginTransaction().add(R.id.container_layout, detailFragment)
                            .addToBackStack("pageDetail").commitAllowingStateLoss();
                } else if (intent.getExtras().getBoolean("BlogDetail_Activity")) {
                    BaseFragment detailFragment = PageDetailFragment.Companion.newInstance(true, "blog",
                            intent.getExtras().getString("contentId"), intent.getExtras().getString("title"), false, "",
                            "push_notification");
                    getSupportFragmentManager().beginTransaction().add(R.id.container_layout, detailFragment)
                            .addToBackStack("blogDetail").commit();
                } else if (intent.getExtras().getBoolean("EventDetail_Activity")) {
                    BaseFragment detailFragment = EventDetailFragment.Companion.newInstance(true, "event",
                            intent.getExtras().getString("contentId"), intent.getExtras().getString("title"),
                            intent.getExtras().getBoolean("toShowApproveReject"), "", "push_notification");
                    getSupportFragmentManager().beginTransaction().add(R.id.container_layout, detailFragment)
                            .addToBackStack("eventDetail").commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Share routing has three outcomes. Without a valid stored code, the email-verification flow
     * starts and the share stays pending. With a code but sharing off, or file upload set to
     * "none", an error dialog closes the activity. Otherwise the feed tab opens and
     * WritePostActivity receives the shared intent.
     */
    private void launchWritePostActivity(Intent intent) {
        shareExtensionBoolean = true;
        if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())) {
            if (MyUtility.isShareEnabled() && !SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("none")) {
                selectItem(R.id.menu_feed, false);
                updateProileDetails();
                // Marking the share flow as started makes onBackPressed at the root call
                // finishAndRemoveTask, which removes the task as well, instead of a plain finish.
                simpplr.shareExtensionflowNotStarted = false;
                shareExtensionBoolean = false;
                // A forwarded intent may wrap the real share intent under "shareKey". It is
                // unwrapped when present; otherwise the incoming intent itself is the share
                // payload.
                Intent shareKey = intent.hasExtra("shareKey") ? intent.getParcelableExtra("shareKey") : intent;
                Intent intentWrite = new Intent(this, WritePostActivity.class);
                Bundle b = new Bundle();
                b.putBoolean("wasUserLoggedIn", isUserLoggedIn);
                b.putParcelable("key", shareKey);
                intentWrite.putExtras(b);
                startActivity(intentWrite);
            } else {
                AlertDialog shareError = new AlertDialog.Builder(this).create();
                // The message depends on which check failed. When upload is "none" the
                // media-upload message is used; otherwise the feed-disabled message is used, with
                // the app name filled in.
                String msg = (SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("none"))
                        ? getResources().getString(R.string.externalShare_alert_media_upload_disabled) :
                        String.format(getResources().getString(R.string.externalShare_alert_feed_disabled), getResources().getString(R.string.app_name));

                shareError.setMessage(msg);
                shareError.setCanceledOnTouchOutside(false);
                // The dialog cannot be dismissed by a touch outside it. Its only button finishes
                // the activity, so the share screen closes.
                shareError.setButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                shareError.show();
            }
        } else
            launchEmailVerificationActivity();

    }

    /**
     * Matches the host against the three listed hosts by exact string equality. A deeper subdomain
     * or a different host returns false, and so does a null URI.
     */
    private boolean isDeepLinkFlow(Uri uri) {
        if (uri != null) {
            String host = uri.getHost();
            if (host.equals("links.intranet.example")
                    || host.equals("intranetlink.example")
                    || host.equals("www.intranetlink.example")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Used when the intent already holds the resolved link JSON, so no network lookup is needed.
     * It then does what handleHTTPSuccess does with a fetched result.
     */
    private void handleDeepLinksRouting(String linkJSON) {
        InternalLinkHandlerUtility.internalLinkClickHandlingDeepLink(true, linkJSON, this, true);
        checkIfNewsletterDeeplink(linkJSON);
    }


    /**
     * Parses the link JSON with Gson into LinkJson. Only a link with a non-empty newsletter id
     * starts the newsletter flow, with the id and block id put in a bundle; other links are left
     * to the internal link handler.
     */
    private void checkIfNewsletterDeeplink(String json) {
        LinkJson linkJson = new Gson().fromJson(json, LinkJson.class);
        if(linkJson != null &&  MyUtility.isValidString(linkJson.getNewsLetterID())) {
            Bundle bundle = new Bundle();
            bundle.putString("newsletterId", linkJson.getNewsLetterID());
            bundle.putString("blockId", linkJson.getBlockId());
            newDeeplinkFlowRecieved(bundle);
        }
    }

    /**
     * Clears the stored pre-login URI first, so a later handleNavigation does not replay the same
     * link. The repository returns LiveData keyed by the URI string. Observing it with this
     * activity as lifecycle owner stops callbacks once the activity is destroyed.
     */
    private void handleDeeplLink(Uri uri) {
        DeeplinkUtil deeplinkUtil = DeeplinkUtil.INSTANCE;
        deeplinkUtil.setDeepLinkURIClickedBeforeLogin(null);
        DeepLinkRepository deepLinkRepository = DeepLinkRepository.getInstance();
        LiveData<NetworkResponse> livedata = deepLinkRepository.fectchValueFromRepository(uri.toString());
        livedata.observe(this, deepLinkObserver);
    }


    private void handleHTTPError() {

    }

    /**
     * Routes the link JSON fetched over the network in the same two steps as
     * handleDeepLinksRouting: internal link handling, then the newsletter check.
     */
    private void handleHTTPSuccess(String linkJSON) {
        InternalLinkHandlerUtility.internalLinkClickHandlingDeepLink(true, linkJSON, this, true);
        checkIfNewsletterDeeplink(linkJSON);

    }


    /**
     * Only an APISuccessResponse reaches successAlterData, with its payload cast to a Retrofit
     * Response of AlertData. API and HTTP error responses cause no change.
     */
    private void handleHTTPSuccessAlterData(NetworkResponse networkResponse) {
        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
            successAlterData((Response<AlertData>) networkResponse.getNetworkResposnse().getResponseData());

        } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
        } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
        }
    }

    /**
     * A non-empty alert list is cached as JSON under the key "alertData". Observers are notified
     * only when the count differs from the stored one. For example, with 2 alerts stored,
     * receiving 3 saves 3, shows the snack bar and posts an updated event, while receiving 2 again
     * only refreshes the cache.
     */
    private void successAlterData(Response<AlertData> response) {
        if (response != null && response.body() != null
                && response.body().getResult() != null
                && response.body().getResult().getListOfItems() != null
                && response.body().getResult().getListOfItems().size() > 0
        ) {
            String data = new Gson().toJson(response.body().getResult().getListOfItems());
            //for alert's

            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", data));

            if (response.body().getResult().getListOfItems().size() != SharedPreferencesManager.getInstance().getAlertCount()) {
                SharedPreferencesManager.getInstance().setAlertCount(response.body().getResult().getListOfItems().size());
                showSnackBar();
                AlertEvent event = new AlertEvent();
                event.setAlertUpdated(true);
                AlertEventBus.getBusInstance().sendEvent(event);
            }
        } else {
            // A null response, a null body or result, or an empty list all lead here. The cache is
            // replaced by an empty JSON array, the count is reset to 0 and a removed event is
            // posted, so a later non-empty list counts as a change again.
            String data = new Gson().toJson(new ArrayList<>());
            //for alert's
            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", data));

            SharedPreferencesManager.getInstance().setAlertCount(0);
            AlertEvent event = new AlertEvent();
            event.setAlertRemoved(true);
            AlertEventBus.getBusInstance().sendEvent(event);
            hideSnackBar();
        }
    }


    /**
     * The alert flags are tested in order: updated shows the snack bar and polls alerts again,
     * removed hides it, and showAlert only shows it. The error consumer prints the error; without
     * it, an RxJava error with no handler would be raised as an exception.
     */
    private void registerAlertEvent() {
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe(
                new Consumer<AlertEvent>() {
                    @Override
                    public void accept(AlertEvent alertEvent) {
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
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        MyUtility.print("error " + throwable);
                    }
                }
        ));
    }

    /**
     * The toolbar is made visible and the progress bar hidden first, whatever happens next. An
     * open drawer is only closed. Otherwise the app exits at the root, exits when the home tab is
     * on top, or steps back one level inside the current screen; if no screen consumes the press,
     * it falls back to the home tab.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        toolbar.setVisibility(View.VISIBLE);
        if (pb != null) pb.setVisibility(View.GONE);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Tabs are added with addToBackStack, so the first tab shown already makes one entry.
            // After a plain launch to home, one Back press finds a count of 1 and exits.
            if (fragmentManager.getBackStackEntryCount() <= 1) { // already at root fragment
                if (!simpplr.shareExtensionflowNotStarted) {
                    // The flag is reset before leaving so the next launch starts outside the share
                    // flow. finishAndRemoveTask also removes the task that the share intent
                    // opened.
                    simpplr.shareExtensionflowNotStarted = true;
                    finishAndRemoveTask();
                } else {
                    finish();
                }
            } else if (fragment instanceof HomeFragment) {
                // If the current visible fragment is root, then exit the app
                if (onBackStackChangedListener != null) {
                    // The listener is removed before finishing, so the back-stack changes made
                    // during teardown do not toggle the toolbar.
                    fragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener);
                }
                finish();
                return;
            } else {

                Fragment currentFragment = null;
                // Only visible fragments are checked. Reply and site listing screens are popped,
                // the search overlay is closed through removeSearchFragment, and any other screen
                // first gives up one entry of its own child back stack. The first match returns at
                // once.
                for (Fragment f : fragmentManager.getFragments()) {
                    if (f.isVisible()) {
                        if (f instanceof ReplyFragment || f instanceof SiteListingFragment || f instanceof AutoCompleteSearchFragment) {
                            currentFragment = f;
                            if (currentFragment instanceof AutoCompleteSearchFragment) {
                                removeSearchFragment();
                                return;
                            } else {
                                fragmentManager.popBackStack();
                                return;
                            }
                        } else {
                            //check if the current fragment having any nested fragments
                            FragmentManager childFragmentManager = f.getChildFragmentManager();
                            if (childFragmentManager.getBackStackEntryCount() > 0) {
                                childFragmentManager.popBackStackImmediate(); // remove the top of the stack
                                return;
                            }
                        }
                    }
                }
                // No visible screen consumed the press, so the home tab is selected instead of
                // popping the outer stack.
                selectItem(R.id.menu_home, false);
            }
        }
        // The fragment captured before navigation gets onResume called by hand so it can reload
        // its data. A feed screen also refreshes from its data source.
        if (fragment != null && fragment.isAdded()) {
            fragment.onResume();
            if (fragment.getClass().getName().contains("FeedFragment")) {
                ((FeedFragment) fragment).refreshFromDataSource();
            }
        }
    }


    /**
     * The work is posted to the main handler, so callers such as onCreate and handleNavigation
     * return before any transaction runs. An unknown menu id makes getHomeFragment return null,
     * and then nothing changes, not even navItemIndex.
     */
    public void selectItem(int menuId, boolean refresh) {
        handler.post(() -> {
            BaseFragment fragment = getHomeFragment(menuId);
            if (fragment != null) {
                navItemIndex = menuId;
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // An added tab is refreshed only when the caller asked for a refresh, it is
                // already visible, the request did not come from a site screen and no site listing
                // fragment exists. In every other case it is just shown.
                if (fragment.isAdded()) {
                    boolean isSiteListingShown = checkSiteListing();
                    if (refresh && fragment.isVisible() && !isFromSiteScreen && !isSiteListingShown)
                        fragment.refeshScreen();
                    else
                        fragmentTransaction.show(fragment);
                } else {
                    // Fragments are tagged with their class name. An older instance of the same
                    // class, such as a drawer screen created anew by getHomeFragment, is removed
                    // before the new one is added, so only one fragment holds each tag.
                    if (getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName()) != null) {
                        fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName()));
                    }
                    fragmentTransaction.add(R.id.container_layout, fragment, fragment.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                }

                // In the same transaction, the search overlay is closed, untagged fragments are
                // removed, and tagged fragments of other classes are hidden. Untagged fragments
                // include the detail screens that push handling adds with no tag. The chosen tab
                // has its own class name as tag, so it stays visible.
                for (Fragment supportFragment : getSupportFragmentManager().getFragments()) {
                    if (supportFragment instanceof AutoCompleteSearchFragment) {
                        removeSearchFragment();
                    } else if (supportFragment.isAdded() && supportFragment.getTag() == null) {
                        fragmentTransaction.remove(supportFragment);
                    } else if (supportFragment.isAdded() && !supportFragment.getTag().equals(fragment.getClass().getName())) {
                        fragmentTransaction.hide(supportFragment);
                    }
                }

                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, at the cost of losing it if the activity is later restored.
                fragmentTransaction.commitAllowingStateLoss();

                showSnackBar();

                highlightBottomNavigation(fragment);

                setupToolbar();
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Returns true if any SiteListingFragment is attached, visible or hidden. selectItem then
     * shows the tab instead of refreshing it.
     */
    private boolean checkSiteListing() {
        List<Fragment> fragment = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragment.size(); i++) {
            if (fragment.get(i) instanceof SiteListingFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides returning the fragment, it sets the search mode and search-field visibility, logs an
     * analytics view and resets toolbar flags as side effects. The five bottom tabs are cached in
     * fields, while drawer screens, keyed by drawable ids, are created new on every call. Feed
     * also forces the bottom navigation visible.
     */
    private BaseFragment getHomeFragment(int menuID) {
        if (menuID == R.id.menu_home) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            isToolbarImageSet = false;
            FireBaseAnalytics.getInstance().setHomeViewEvent();
            if (homeFragment == null) {
                homeFragment = (HomeFragment) HomeFragment.Companion.newInstance("");
            }
            return homeFragment;
        } else if (menuID == R.id.menu_feed) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setFeedViewEvent();
            bottomNavigationView.setVisibility(View.VISIBLE);
            if (feedfragment == null) {
                feedfragment = (FeedFragment) FeedFragment.newInstance(false, "", "", "me", FeedListingTypes.HOME, "", "", "");
            }
            return feedfragment;
        } else if (menuID == R.id.menu_sites) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setSitesViewEvent();
            if (siteFragment == null) {
                siteFragment = (SiteGridFragment) SiteGridFragment.Companion.newInstance();
            }
            return siteFragment;
        } else if (menuID == R.id.menu_people) {
            searchView = SEARCH_PEOPLE;
            editQuery.setVisibility(View.VISIBLE);
            if (peopleFragment == null) {
                peopleFragment = PeopleTabFragment.Companion.newInstance();
            }
            return peopleFragment;
        } else if (menuID == R.id.menu_notification) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setNotificationViewEvent();
            if (notificationFragment == null) {
                notificationFragment = new NotificationFragment();
                return notificationFragment;
            } else {
                return notificationFragment;
            }
        } else if (menuID == R.drawable.favourites_drawer) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setFavoritesViewEvent();
            return FavouriteBaseFragment.newInstance();
        } else if (menuID == R.drawable.calendar) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setEventsViewEvent();
            return Events_Activity.newInstance();
        } else if (menuID == R.drawable.mustread) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setMustreadViewEvent();
            return MustReadFragment.newInstance();
        } else if (menuID == R.drawable.socialcampaign_home) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            return SocialCampaignFragment.newInstance();
        } else if (menuID == R.drawable.launch_pad_icon) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            return LaunchpadFragment.newInstance();
        }
        return null;
    }

    /**
     * The first true load flag wins. Each branch posts a runnable that adds a new instance of its
     * screen, tagged with the class name and put on a new back-stack entry. Unlike selectItem, it
     * does not hide or remove the fragments already there and does not use the cached tab
     * instances.
     */
    private void openLink(Intent intent) {
        if (intent.getExtras() != null && intent.getExtras().getBoolean("loadMustRead")) {
            Runnable mPendingRunnable = () -> {
                BaseFragment fragment1 = MustReadFragment.newInstance();
                navItemIndex = R.drawable.mustread;
                // update the main content by adding the fragment
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container_layout, fragment1, fragment1.getClass().getName());
                fragmentTransaction.addToBackStack("home" + navItemIndex);
                fragmentTransaction.commitAllowingStateLoss();
            };
            handler.post(mPendingRunnable);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("loadSiteListing")) {
            Runnable mPendingRunnable = () -> {
                BaseFragment fragment = SiteGridFragment.Companion.newInstance();
                navItemIndex = R.id.menu_sites;

                // update the main content by adding the fragment
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.container_layout, fragment, fragment.getClass().getName());
                fragmentTransaction.addToBackStack("home" + navItemIndex);
                fragmentTransaction.commitAllowingStateLoss();

                highlightBottomNavigation(fragment);

            };
            handler.post(mPendingRunnable);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("loadPeopleList")) {
            Runnable mPendingRunnable = () -> {
                PeopleTabFragment fragment = PeopleTabFragment.Companion.newInstance();
                navItemIndex = R.id.menu_people;

                // update the main content by adding the fragment
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container_layout, fragment, fragment.getClass().getName());
                fragmentTransaction.addToBackStack("peopleTab" + navItemIndex);
                fragmentTransaction.commitAllowingStateLoss();

                highlightBottomNavigation(fragment);
            };
            handler.post(mPendingRunnable);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("loadHomeFeed")) {
            Runnable mPendingRunnable = () -> {
                BaseFragment fragment = FeedFragment.newInstance(false, "", "", "me", FeedListingTypes.HOME, "", "", "");
                // The feed screen is added while navItemIndex is set to the home id, so
                // setToolbarTitle shows the home title for it.
                navItemIndex = R.id.menu_home;
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container_layout, fragment, fragment.getClass().getName());
                fragmentTransaction.addToBackStack("feed" + navItemIndex);
                fragmentTransaction.commitAllowingStateLoss();

                highlightBottomNavigation(fragment);
            };
            handler.post(mPendingRunnable);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("loadFavListing")) {
            Runnable mPendingRunnable = () -> {
                navItemIndex = R.drawable.favourites_drawer;
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The runnable reads the tab index from the extras when it runs. Bundle.getInt
                // returns 0 when the key is missing.
                BaseFragment fragment1 = FavouriteBaseFragment.newInstance(intent.getExtras().getInt("tab"));
                fragmentTransaction.add(R.id.container_layout, fragment1, fragment1.getClass().getName());
                fragmentTransaction.addToBackStack("home" + navItemIndex);
                fragmentTransaction.commitAllowingStateLoss();
            };
            handler.post(mPendingRunnable);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("loadEvents")) {
            Runnable mPendingRunnable = () -> {
                // The events screen opens only when events are switched on. If they are off, this
                // flag leads to no screen change at all.
                if (SharedPreferencesManager.getisEventOn()) {
                    BaseFragment fragment2 = Events_Activity.newInstance();
                    navItemIndex = R.drawable.calendar;
                    // update the main content by adding the fragment
                    setToolbarTitle();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.container_layout, fragment2, fragment2.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            };
            handler.post(mPendingRunnable);
        }
    }


    /**
     * setIntent must come before handleNavigation. handleNavigation's home fallback reads
     * getIntent, and so does onResume's share retry; both must see this new intent, not the launch
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNavigation(intent);
    }

    @Override
    public void setReplyFragment(BaseFragment fragment) {
    }


    @Override
    public void setReplyPostId(String id) {

    }

    /**
     * TextView marquee scrolling only runs while the view is selected, so the title is marked
     * selected right after its text changes.
     */
    public void setCustomTitle(String title) {
        textviewHeader.setText(title);
        textviewHeader.setSelected(true);
    }

    /**
     * Polling callbacks are cancelled, and the shared started flag is reset so the next instance's
     * onResume starts a fresh loop. The flag is reset only if this instance created the handler.
     * The saved pause time is then zeroed and every bus subscription is disposed.
     */
    @Override
    public void onDestroy() {
        if (pollingHandler_updater != null) {
            pollingHandler_updater.removeCallbacksAndMessages(null);
            SharedPreferencesManager.setIsPollingStarted(false);
        }
        if (home_baseActivity != null) {
            home_baseActivity = null;
        }

        SharedPreferencesManager.getInstance().setAppPausedTime(0L);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(simpplrLifecycleObserver);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The status bar color takes effect only after the translucent flag is cleared and the
     * draw-bar-backgrounds flag is set, and setStatusBarColor exists only from API 21. The color
     * is the stored brand color.
     */
    public void changeStatusBarColor() {
        Window window = this.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * An app-config event of type 0 reapplies the branding before the superclass handles the
     * event. subscribeAppConfigEvent also calls this for every bus event.
     */
    @Override
    public void onMessageEvent(AppConfigEvent event) {
        if (event.getiEventType() == 0) {
            updateBrandingchanges();
        }
        super.onMessageEvent(event);
    }

    private void updateBrandingchanges() {
        changeStatusBarColor();
        setUpToolBarBranding();
    }


    /**
     * The drawer closes without animation whenever the window loses focus, so it is shut when the
     * user comes back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            if (drawer != null) drawer.closeDrawer(GravityCompat.START, false);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The progress bar is looked up in the layout. It must be set before the deep-link observer or
     * onBackPressed use pb.
     */
    public void initProgress() {
        pb = (ProgressBar) findViewById(R.id.progress_bar_top);
        MyUtility.progressBar(this);
    }

    @Override
    public void onPause() {
        if (drawer != null) drawer.closeDrawer(GravityCompat.START, false);
        // The pause time is saved here, saved again with the stop time in onStop, and reset to 0
        // in onDestroy.
        SharedPreferencesManager.getInstance().setAppPausedTime(System.currentTimeMillis());
        hideSnackBar();
        super.onPause();
    }

    @Override
    public void onStop() {
        Date current;
        // Wrapping the current time in a Date and reading it back gives the same millisecond value
        // as System.currentTimeMillis.
        current = new Date(System.currentTimeMillis());
        SharedPreferencesManager.getInstance().setAppPausedTime(current.getTime());
        super.onStop();
    }

    @Override
    public void onResume() {
        // Branding is reapplied on every resume, so config changes received while the screen was
        // away show at once. A share that is still pending is retried, and the badge is redrawn
        // from the stored count.
        updateBrandingchanges();
        showSnackBar();
        if (shareExtensionBoolean) {
            launchWritePostActivity(getIntent());
        }
        setNotificationBadge(SharedPreferencesManager.getNotificationCount());
        //set Handler and check in itself the time between app paused and on resume
        if (!SharedPreferencesManager.getIsPollingStarted()) {
            pollingHandler_updater = new Handler(getMainLooper());
            SharedPreferencesManager.setIsPollingStarted(true);
            pollingHandler_updater.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each run polls only when the app is in the foreground, there is a
                    // connection, polling is enabled and the base URL is non-empty. Without a
                    // connection the server calls are skipped but the loop keeps rescheduling.
                    if (!simpplrLifecycleObserver.isAppInBackground()) {
                        if (MyUtility.isConnected()
                                && SharedPreferencesManager.getPollingEnabled()
                                && SharedPreferencesManager.getInstance().getBaseUrl() != null
                                && !SharedPreferencesManager.getInstance().getBaseUrl().equalsIgnoreCase("")) {

                            SyncServerOperations.getInstance().alertPollingApi();
                            SyncServerOperations.getInstance().getPollingUpdatesFromServer(null, activityContext, pollingHandler_updater);
                        }
                        int sec = TIME_SECOND_55;
                        // Outside apex mode, the counter goes up before the delay is chosen. Runs
                        // 1 to 4 wait 55 seconds; runs 5 to 9 wait 110, and the counter is reset
                        // after run 9. Ten polls in a row therefore cycle 55, 55, 55, 55, 110,
                        // 110, 110, 110, 110, then 55. In apex mode every run waits 55 seconds.
                        if (!SharedPreferencesManager.isApex()) {
                            simpplr.getInstance().pollingApiCout = simpplr.getInstance().pollingApiCout + 1;
                            sec = (simpplr.getInstance().pollingApiCout < 5) ?
                                    TIME_SECOND_55 : TIME_SECOND_110;

                            if (simpplr.getInstance().pollingApiCout > 8) {
                                simpplr.getInstance().pollingApiCout = 0;
                            }
                        }
                        pollingHandler_updater.postDelayed(this, TimeUnit.SECONDS.toMillis(sec));
                    } else {
                        // In the background the loop stops without rescheduling, and the counter
                        // and started flag are reset. The next onResume then starts a new loop
                        // with a 10-second first delay.
                        simpplr.getInstance().pollingApiCout = 0;
                        SharedPreferencesManager.setIsPollingStarted(false);
                    }
                }
            }, 10 * 1000);
        }

        super.onResume();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        Fragment fragment = getCurrentFragment();
        // After the superclass resume, a visible feed screen reloads from its data source only
        // when the feed preference is off.
        if (fragment != null && fragment.isAdded() && fragment.getClass().getName().contains("FeedFragment")) {
            if (!SharedPreferencesManager.isFeedOn())
                ((FeedFragment) fragment).refreshFromDataSource();
        }
    }

    /**
     * Scans the attached fragments from last to first and returns the first visible one, which is
     * the most recently added screen still showing. It returns null when none is visible.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Drawer screens change only the title, while tab screens also set the search hint; the people
     * tab uses its own hint. An id with no branch, such as the launchpad icon, keeps the old
     * title. Any exception is logged, so a missing view does not crash the switch.
     */
    private void setToolbarTitle() {
        try {
            if (navItemIndex == R.drawable.mustread) {
                setCustomTitle(getString(R.string.navigation_must_reads));
            } else if (navItemIndex == R.drawable.calendar) {
                setCustomTitle(getString(R.string.sitedetail_events));
            } else if (navItemIndex == R.drawable.favourites_drawer) {
                setCustomTitle(getString(R.string.navigation_favorites));
            } else if (navItemIndex == R.drawable.socialcampaign_home) {
                setCustomTitle(getString(R.string.navigation_social_campaign));
            } else if (navItemIndex == R.id.menu_home) {
                searchEditTextPeopleTab.setHint(getString(R.string.common_search) + "...");
                setCustomTitle(getString(R.string.screen_title_home));
            } else if (navItemIndex == R.id.menu_feed) {
                searchEditTextPeopleTab.setHint(getString(R.string.common_search) + "...");
                setCustomTitle(getString(R.string.screen_title_feed));
            } else if (navItemIndex == R.id.menu_sites) {
                searchEditTextPeopleTab.setHint(getString(R.string.common_search) + "...");
                setCustomTitle(getString(R.string.screen_title_sites));
            } else if (navItemIndex == R.id.menu_people) {
                searchEditTextPeopleTab.setHint(getString(R.string.peopleListing_search_people_name));
                setCustomTitle(getString(R.string.people_tab_title));
            } else if (navItemIndex == R.id.menu_notification) {
                searchEditTextPeopleTab.setHint(getString(R.string.common_search) + "...");
                setCustomTitle(getString(R.string.screen_title_notifications));
            }
            toolbar.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            BugFenderUtil.logErrorModule(ex);
        }

    }


    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }


    /**
     * Shows the fragment container and the toolbar again and gives the window a white background,
     * so deep-link routing starts from a visible toolbar.
     */
    public void resetStateForDeepLink() {
        fragmentContainer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

    }


    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }


    /**
     * Marks the user as not logged in, which WritePostActivity later receives. It sends a
     * verification request that carries the current intent, tagged for the write-post share flow,
     * and shows a login toast. Nothing happens if the bus instance is null. shareExtensionBoolean
     * stays true, so the next resume retries the share.
     */
    public void launchEmailVerificationActivity() {
        isUserLoggedIn = false;
        if (VerifyEmailScreenEventBus.Companion.getBusInstance() != null) {
            VerifyEventBusModel verifyEventBusModel = new VerifyEventBusModel("", getIntent(), "WritePost", "shareflow");
            VerifyEmailScreenEventBus.Companion.getBusInstance().sendEvent(verifyEventBusModel);
            Toast.makeText(this, getResources().getString(R.string.please_login), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * A bus message of "updateNotifcationList" (case ignored) reloads the notification list in the
     * persisted locale. The count LiveData, observed with this activity as owner, saves every new
     * count before drawing the badge, so onResume can redraw it later.
     */
    private void subscribeNotificationBadgeCountUpdateObserver() {
        compositeDisposable.add(NotificationEventBus.getBusInstance().toObservable().subscribe(
                appConfigEvent -> {
                    if (appConfigEvent.getMessage() != null && appConfigEvent.getMessage().equalsIgnoreCase("updateNotifcationList")) {
                        notificationViewModel.fetchNotificationListingValueFromRepository(this, new LocaleSharedPreferences(this).getPersistedLocale(), false, true, false, false, true);
                    }
                }
        ));

        notificationViewModel.getUpdateNotificationCount().observe(this,
                integer -> {
                    SharedPreferencesManager.saveNotificationCount(integer);
                    setNotificationBadge(integer);
                }
        );
    }

    /**
     * The badge redraw is moved to the UI thread with runOnUiThread, since the bus may deliver
     * events on another thread. It reads the stored count, not a count carried by the event.
     */
    private void subscribeNotificationBadgeEvent() {
        compositeDisposable.add(NotificationUpdateBadgeEventBus.getBusInstance().toObservable().subscribe(
                notificationEvent -> {
                    if (notificationEvent.isBadgeUpdated()) {
                        runOnUiThread(() -> setNotificationBadge(SharedPreferencesManager.getNotificationCount()));
                    }
                }
        ));
    }

    /**
     * Every app-config bus event is passed to onMessageEvent, so branding is reapplied through the
     * same path as directly delivered events.
     */
    private void subscribeAppConfigEvent() {
        compositeDisposable.add(AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(
                new Consumer<AppConfigEvent>() {
                    @Override
                    public void accept(AppConfigEvent appConfigEvent) {
                        onMessageEvent(appConfigEvent);
                    }
                }));
    }



}
