/*
 * Hosts the main tabbed screen. It routes each launch or new intent (a deep link,
 * push-notification extras, a share action or a saved tab) to a fragment in container_layout, and
 * keeps the toolbar, search bar, alert snackbar and notification badge in step with it. onCreate
 * sets up the progress bar, back-stack listener, deep-link observer, bus subscriptions and
 * notification view model before it calls handleNavigation, because the routing paths use them.
 * Tab switches go through selectItem, which posts to the main Handler, gets a cached or new
 * fragment from getHomeFragment and hides the other tagged fragments. The bus subscriptions share
 * one CompositeDisposable that onDestroy disposes, and navItemIndex is saved as "nav_index" so a
 * recreated activity reopens the same tab.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.annotation.SuppressLint;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus;
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel;
import com.oblalin.aurora.commons.utils.DeeplinkUtil;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.SimpplrLifecycleObserver;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus;
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;
import com.oblalin.aurora.zeus.deeplink.repository.DeepLinkRepository;
import com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.zeus.home.fragment.HomeFragment;
import com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment;
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.AlertData;
import com.oblalin.aurora.zeus.mustread.view.MustReadFragment;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.event.ProfilePicEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostActivity;
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.zeus.sitelisting.views.SiteGridFragment;
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.zeus.uploadvideo.viewmodel.VideoMediaManager;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.views.ObservableWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Implements FeedFragment.CallBacksForReply: getFragmentManagerInstance returns the support
 * fragment manager, and the two reply setters have empty bodies.
 */
public class Home_BaseActivity extends HttpRequestActivity implements
        FeedFragment.CallBacksForReply {

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy; it is null
     * before creation and after destruction, so any reader must check it first.
     */
    public static Home_BaseActivity home_baseActivity;
    /**
     * Extra key that handleNavigation copies into isFromSiteScreen, but only when the intent also
     * carries "Openitempos".
     */
    public static final String IS_FROM_SITE_DETAIL = "IS_FROM_SITE_DETAIL";
    /**
     * When true, selectItem shows an already visible tab instead of asking it to refresh.
     */
    private boolean isFromSiteScreen;
    /**
     * The five bottom-tab fragments are built once by getHomeFragment and reused on every later
     * switch; drawer destinations such as favourites, events and must-read get a new instance on
     * every call.
     */
    private HomeFragment homeFragment;
    private FeedFragment feedfragment;
    private PeopleTabFragment peopleFragment;
    private SiteGridFragment siteFragment;
    private NotificationFragment notificationFragment;

    /**
     * Extra key for a deep-link payload that is already resolved; when it is present,
     * handleNavigation routes it directly and skips the repository lookup.
     */
    public static final String DEEP_LINK_JSON = "deepLinkJSON";
    /**
     * Extra key read only when a deep link was stored before login; it sets
     * isDeepLinkFlowWithAppAlreadyRunning, which keeps the back-stack listener from showing the
     * toolbar until the deep-link response arrives.
     */
    private static final String APP_ALREADY_RUNNING = "appAlreadyRunning";

    /**
     * Cleared by launchEmailVerificationActivity and passed to WritePostActivity as
     * "wasUserLoggedIn".
     */
    boolean isUserLoggedIn = true;

    /**
     * Added to the process lifecycle in onCreate and removed in onDestroy; the field keeps the
     * same instance so that removal works.
     */
    private SimpplrLifecycleObserver simpplrLifecycleObserver;

    /**
     * Scans every fragment in the support manager, visible or hidden, and returns true if any one
     * is a SiteListingFragment; selectItem uses this to skip a refresh while a site listing is
     * still present. An empty list returns false.
     */
    private boolean checkSiteListing() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof SiteListingFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kept in a field so onBackPressed can remove this exact listener instance before finishing
     * from the home screen.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener;
    /**
     * Created in registerDeepLinkObserver, which onCreate calls before handleNavigation;
     * handleDeeplLink observes with it, so it must be set by then.
     */
    private Observer<NetworkResponse> deepLinkObserver;
    private NotificationViewModel notificationViewModel;
    /**
     * Set in onCreate; the alert subscription ignores events while it is null.
     */
    private Context activityContext;

    /**
     * Handles push-notification launches and does nothing unless extras exist and "from_GCM" is
     * true. The home tab is queued when "appRuningStatus" equals 2; then the first true flag, in
     * the order shown, opens at most one destination. Profile, site-dashboard and content screens
     * are added over container_layout with a back-stack entry, so back returns to the tab below.
     * Site approve/reject and site-request pushes start SiteDetailBase_Activity instead.
     */
    private void checkiF_call_fromGCM(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("from_GCM")) {
                // Redirect to the Respective GCM WEb Page
                // Depending upon the Flags passed By intent Extras

                if (intent.getExtras().getInt("appRuningStatus") == 2) {
                    // Queued through selectItem with no refresh, so the tab switch runs later on
                    // the main Handler.
                    selectItem(R.id.menu_home, false);
                }

                // The user's own profile opens with an empty people id; another user's profile
                // passes "strPeopleId". Both branches use the back-stack name "selfprofile".
                if (intent.getExtras().getBoolean("selfProfile")) {
                    ProfileFragmentNew pfn = ProfileFragmentNew.Companion.newInstance("");
                    getSupportFragmentManager().beginTransaction().add(
                            R.id.container_layout, pfn).addToBackStack("selfprofile")
                            .commit();
                }
                else if (intent.getExtras().getBoolean(
                        "OthersProfile_Activity")) {
                    ProfileFragmentNew pfn = ProfileFragmentNew.Companion.newInstance(intent.getExtras()
                            .getString("strPeopleId"));
                    getSupportFragmentManager().beginTransaction().add(
                            R.id.container_layout, pfn).addToBackStack("selfprofile")
                            .commit();
                } else if (intent.getExtras().getBoolean("PrivateSiteApproveRejectActivity")) {
                    // Leaves this activity for SiteDetailBase_Activity and copies the push ids
                    // under that activity's own key names; for example, "privateSiteRequestId"
                    // becomes "privatesiterequestid".
                    startActivity(new Intent(this, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteApprovReject")
                            .putExtra("id", intent.getExtras().getString("contentId"))
                            .putExtra("siteId", intent.getExtras().getString("siteId"))
                            .putExtra("privatesiterequestid", intent.getExtras().getString("privateSiteRequestId"))
                            .putExtra("userid", intent.getExtras().getString("peopleId")));
                } else if (intent.getExtras().getBoolean(
                        "SiteDashBoard_Request_Activity")) {
                    // The category, site id, name, access and featured values come from the push
                    // extras, and the other arguments are fixed. commitAllowingStateLoss lets the
                    // add go ahead even after state has been saved.
                    BaseFragment fragment = SiteDashBoard_Request_Activity.newInstance("",
                            intent.getExtras().getString("categoryName"),
                            intent.getExtras().getString("siteid"),
                            intent.getExtras().getString("sitename"),
                            intent.getExtras().getBoolean("access"),
                            intent.getExtras().getBoolean("isFeatured"),
                            true,
                            null,
                            "0", "home_dashbaord",
                            false);
                    getSupportFragmentManager().beginTransaction().add(
                            R.id.container_layout, fragment).addToBackStack("blogDetail")
                            .commitAllowingStateLoss();
                } else if (intent.getExtras().getBoolean("SiteDashboardBaseFragment")) {
                    // Opens SiteDetailBase_Activity with contentType "SiteRequest", the site id
                    // and name from the extras, and landTo "0".
                    startActivity(new Intent(this, SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", intent.getExtras().getString("siteid"))
                            .putExtra("title", intent.getExtras().getString("sitename"))
                            .putExtra("landTo", "0"));
                } else if (!intent.getExtras().getBoolean("FullScreenViewActivity")
                        && intent.getExtras().getBoolean("content")) {
                    // Handle Content Intent

                    if (intent.getExtras().getBoolean("AlbumDetail_Activity")) {
                        // Album, page and blog pushes all open PageDetailFragment and differ only
                        // in the type string "album", "page" or "blog". A content push with none
                        // of the four type flags opens nothing.
                        BaseFragment fragment = PageDetailFragment.Companion.newInstance(
                                true, "album",
                                intent.getExtras().getString("contentId"),
                                intent.getExtras().getString("title"),
                                intent.getExtras().getBoolean("toShowApproveReject"),
                                "", "push_notification",
                                intent.getExtras().getString("siteId"), "");
                        getSupportFragmentManager().beginTransaction().add(
                                R.id.container_layout, fragment).addToBackStack("blogDetail")
                                .commitAllowingStateLoss();
                    } else if (intent.getExtras().getBoolean("PageDetail_Activity")) {
                        BaseFragment fragment = PageDetailFragment.Companion.newInstance(
                                true,
                                "page", intent.getExtras().getString("contentId"),
                                intent.getExtras().getString("title"),
                                intent.getExtras().getBoolean("toShowApproveReject"),
                                "",
                                "push_notification",
                                intent.getExtras().getString("siteId"), "");
                        getSupportFragmentManager().beginTransaction().add(
                                R.id.container_layout, fragment).addToBackStack("pageDetail")
                                .commitAllowingStateLoss();
                    } else if (intent.getExtras().getBoolean("BlogDetail_Activity")) {
                        // The blog variant passes false for the approve/reject argument instead of
                        // reading "toShowApproveReject".
                        BaseFragment fragment = PageDetailFragment.Companion.newInstance(
                                true,
                                "blog", intent.getExtras().getString("contentId"),
                                intent.getExtras().getString("title"),
                                false, "",
                                "push_notification",
                                intent.getExtras().getString("siteId"), "");
                        // Uses plain commit(), so this transaction has to be scheduled before the
                        // activity saves its state.
                        getSupportFragmentManager().beginTransaction().add(
                                R.id.container_layout, fragment).addToBackStack("blogDetail")
                                .commit();
                    } else if (intent.getExtras().getBoolean("EventDetail_Activity")) {
                        // Events use EventDetailFragment with the same argument order as the page
                        // detail calls above.
                        BaseFragment fragment = EventDetailFragment.Companion.newInstance(
                                true,
                                "event", intent.getExtras().getString("contentId"),
                                intent.getExtras().getString("title"),
                                intent.getExtras().getBoolean("toShowApproveReject"),
                                "",
                                "push_notification",
                                intent.getExtras().getString("siteId"), "");
                        getSupportFragmentManager().beginTransaction().add(
                                R.id.container_layout, fragment).addToBackStack("eventDetail")
                                .commitAllowingStateLoss();
                    }
                }

            }
        }
    }

    /**
     * Passes a resolved deep-link JSON to InternalLinkHandlerUtility with this activity as the
     * context; it is the same call that handleHTTPSuccess makes.
     */
    private void handleDeepLinksRouting(String jsonString) {
        InternalLinkHandlerUtility.internalLinkClickHandlingDeepLink(
                true,
                jsonString, this, true);
    }

    /**
     * Routing entry point, called from onCreate and onNewIntent. A deep link stored before login
     * takes priority over the intent's own data URI. For example, data on a link host plus
     * DEEP_LINK_JSON is routed at once, while the same data without the JSON goes through
     * handleDeeplLink and waits for the repository. When neither kind of deep link applies, any
     * extras go to checkiF_call_fromGCM.
     */
    private void handleNavigation(Intent activityIntent, int defaultMenuId) {
        Uri data = null;
        Uri deepLinkURIClickedBeforeLogin = DeeplinkUtil.INSTANCE.getDeepLinkedURIClickedBeforeLogin();
        String jsonString = null;
        if(deepLinkURIClickedBeforeLogin != null) {
            data = deepLinkURIClickedBeforeLogin;
            isDeepLinkFlowWithAppAlreadyRunning = activityIntent.getBooleanExtra(APP_ALREADY_RUNNING, false);
        } else if (activityIntent != null && activityIntent.getData() != null) {
            data = activityIntent.getData();
        }

        // isDeepLinkFlow checks only the host, so a data URI on any other host falls through to
        // push handling.
        if ((data != null) && isDeepLinkFlow(data)) {
            jsonString = activityIntent.getStringExtra(DEEP_LINK_JSON);
            if (jsonString != null) {
                handleDeepLinksRouting(jsonString);
            } else {
                handleDeeplLink(data);
            }
        } else {
            if (activityIntent != null && activityIntent.getExtras() != null) {
                checkiF_call_fromGCM(activityIntent);
            }
        }
        // This block runs whether or not a deep link or push was handled above. The first matching
        // extra wins. With no matching extra, no share action and no push (which picks its own
        // tab above), defaultMenuId is selected.
        if (activityIntent.getExtras() != null && activityIntent.getExtras()
                .getBoolean("showAlertSheet")) {
            selectItem(R.id.menu_home, false);
            showAlertBottomSheet(false);

        } else if (activityIntent.getExtras() != null && activityIntent.getExtras()
                .getBoolean("startDashboard")) {
            selectItem(R.id.menu_home, false);

        } else if (activityIntent.getExtras() != null && activityIntent.getExtras()
                .getBoolean("comingFromLink")) {
            openLink(activityIntent);

        } else if (activityIntent.getExtras() != null && activityIntent.getExtras().containsKey("Openitempos")) {
            // isFromSiteScreen is set before selectItem posts its runnable, because that runnable
            // reads the flag when it runs.
            isFromSiteScreen = activityIntent.getExtras().getBoolean(IS_FROM_SITE_DETAIL);
            selectItem(activityIntent.getExtras().getInt("Openitempos"), true);

        } else if (activityIntent.getAction() != null && (activityIntent.getAction().equals(Intent.ACTION_SEND) || activityIntent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) && activityIntent.getType() != null) {
           // A share needs ACTION_SEND or ACTION_SEND_MULTIPLE and a non-null MIME type; without a
           // type, the next branch picks the default tab.
           launchWritePostActivity(activityIntent);
        } else if (!activityIntent.getBooleanExtra("from_GCM", false)) {
            // On a recreated activity defaultMenuId is the saved "nav_index", so the last tab
            // comes back.
            selectItem(defaultMenuId, false);
        }
    }

    /**
     * Set while an external share is pending. It stays true when sharing is disabled or sign-in is
     * needed, so every onResume calls launchWritePostActivity again.
     */
    private boolean shareExtensionBoolean = false;

    /**
     * Forwards an external share to WritePostActivity, but only when a valid stored code exists;
     * otherwise it starts email verification. When sharing is disabled, it shows a dialog whose OK
     * button finishes this activity.
     */
    private void launchWritePostActivity(Intent callingIntent) {
        shareExtensionBoolean = true;
        final String acc = SharedPreferencesManager.getInstance().getCode();
        if (MyUtility.isValidString(acc)) {

            if (MyUtility.isShareEnabled()) {
                // Switches to the feed tab before the editor starts, so the user lands on the feed
                // after returning from WritePostActivity.
                selectItem(R.id.menu_feed, false);
                // Updates the drawer header's name and photo; a placeholder URL is used when no
                // medium photo URL is stored.
                userName.setText(SharedPreferencesManager.getUserName());
                if (picasso != null) {
                    if (MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl()))
                        MyUtility.setProfilePlaceHolder(
                                SharedPreferencesManager.getMediumPhotoUrl(),
                                this, imgprofile, picasso);
                    else
                        MyUtility.setProfilePlaceHolder(
                                "https://company.example", this, imgprofile,
                                picasso);
                }

                // Both flags are cleared before the launch so onResume does not start a second
                // editor; the shared flag set to false also makes back at the root call
                // finishAndRemoveTask.
                simpplr.shareExtensionflowNotStarted = false;
                shareExtensionBoolean = false;
                Bundle data = new Bundle();
                // The original share intent is nested under "shareKey" (after sign-in) or is the
                // calling intent itself, and is forwarded to WritePostActivity as "key", together
                // with the login state.
                Intent shareIntent = callingIntent.hasExtra("shareKey") ? callingIntent.getParcelableExtra("shareKey") : callingIntent;
                Intent intent = new Intent((Context) this, WritePostActivity.class);
                data.putBoolean("wasUserLoggedIn", isUserLoggedIn);
                data.putParcelable("key", shareIntent);
                intent.putExtras(data);
                startActivity(intent);
            } else {
                // Touching outside the dialog does not dismiss it, and OK finishes the activity.
                AlertDialog alertDialog = new AlertDialog.Builder(Home_BaseActivity.this).create();
                alertDialog.setMessage(String.format(getResources().getString(R.string.externalShare_alert_feed_disabled), getResources().getString(R.string.app_name)));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                alertDialog.show();
            }
        } else {
            launchEmailVerificationActivity();
        }
    }

    /**
     * The stored pre-login link is cleared first so the next handleNavigation does not route it
     * again; the result then arrives at deepLinkObserver.
     */
    private void handleDeeplLink(Uri data) {
        // clear data after use in deeplinking
        DeeplinkUtil.INSTANCE.setDeepLinkURIClickedBeforeLogin(null);
        // The LiveData is observed with this activity as the lifecycle owner, so the observer is
        // dropped on destroy; each call adds an observer to the LiveData that the repository
        // returns.
        DeepLinkRepository.getInstance().fectchValueFromRepository(data.toString()).observe(this, deepLinkObserver);
    }

    /**
     * A failed lookup leaves the current screen unchanged; deepLinkObserver has already hidden the
     * progress bar by the time this runs.
     */
    private void handleHTTPError() {
    }

    /**
     * Only an APISuccessResponse is processed: its data is cast to Response<AlertData> and passed
     * to successAlterData. API and HTTP error responses fall into empty branches.
     */
    private void handleHTTPSuccessAlterData(NetworkResponse networkResponse) {
        if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
            successAlterData((Response<AlertData>) networkResponse.getNetworkResposnse().getResponseData());
        } else if(networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {

        } else if(networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {

        }
    }

    private void handleHTTPSuccess(String jsonString) {
        InternalLinkHandlerUtility.internalLinkClickHandlingDeepLink(
                true, jsonString, Home_BaseActivity.this, true);
    }

    /**
     * Returns false for null data. Hosts are matched with case-sensitive String comparisons,
     * against one suffix and three exact names.
     */
    private boolean isDeepLinkFlow(Uri data) {
        boolean isDeepLink = false;
        if (data != null) {
            String host = data.getHost();
            // The host is one of the link hosts, or a host under .dev.intranetdev.example.
            if (host.endsWith(".dev.intranetdev.example") || host.equals("intranetlink.example") || host.equals("www.intranetlink.example") || host.equals("links.intranet.example")) {
                isDeepLink = true;
            }
        }
        return isDeepLink;
    }

    /**
     * Handles "comingFromLink" launches. The first true flag among loadMustRead, loadSiteListing,
     * loadPeopleList, loadHomeFeed, loadFavListing and loadEvents picks the screen, and the work
     * is posted to the handler so it runs after the current main-thread message. With no flag
     * true, nothing happens.
     */
    private void openLink(final Intent activityIntent) {
        if (activityIntent.getExtras() != null && activityIntent
                .getExtras().getBoolean("loadMustRead")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {

                    BaseFragment baseFragment = MustReadFragment.newInstance();
                    // Must-read, sites, favourites and events are added directly rather than
                    // through selectItem, so the fragments already present are not hidden. Each
                    // one is tagged with its class name and uses the back-stack name "home" plus
                    // navItemIndex.
                    navItemIndex = R.drawable.mustread;
                    setToolbarTitle();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(R.id.container_layout, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            };

            handler.post(mPendingRunnable);

        } else if (activityIntent.getExtras() != null && activityIntent
                .getExtras().getBoolean("loadSiteListing")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // A new SiteGridFragment is built here, separate from the cached siteFragment
                    // that the Sites tab reuses.
                    BaseFragment baseFragment = SiteGridFragment.Companion.newInstance();
                    navItemIndex = R.id.menu_sites;
                    setToolbarTitle();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(R.id.container_layout, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            };
            handler.post(mPendingRunnable);
        } else if (activityIntent.getExtras() != null
                && activityIntent.getExtras().getBoolean("loadPeopleList")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // People and feed go through selectItem, which hides the other tabs;
                    // isToolbarImageSet is cleared before the switch.
                    isToolbarImageSet = false;
                    selectItem(R.id
                            .menu_people, false);
                }
            };
            handler.post(mPendingRunnable);
        } else if (activityIntent.getExtras() != null
                && activityIntent.getExtras().getBoolean("loadHomeFeed")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    isToolbarImageSet = false;
                    selectItem(R.id.menu_feed, false);
                }
            };
            handler.post(mPendingRunnable);
        } else if (activityIntent.getExtras() != null
                && activityIntent.getExtras().getBoolean("loadFavListing")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The favourites tab index comes from the "tab" extra, which is 0 when the
                    // extra is absent.
                    BaseFragment baseFragment = FavouriteBaseFragment.newInstance(activityIntent.getExtras()
                            .getInt("tab"));
                    navItemIndex = R.drawable.favourites_drawer;
                    setToolbarTitle();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(R.id.container_layout, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            };
            handler.post(mPendingRunnable);
        } else if (activityIntent.getExtras() != null
                && activityIntent.getExtras().getBoolean("loadEvents")) {
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Events open only when the events setting is on; otherwise this link does
                    // nothing.
                    if (SharedPreferencesManager.getisEventOn()) {
                        BaseFragment baseFragment = Events_Listing_Fragment.newInstance("");
                        navItemIndex = R.drawable.calendar;
                        setToolbarTitle();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                                .beginTransaction();
                        fragmentTransaction.add(R.id.container_layout, baseFragment, baseFragment.getClass().getName());
                        fragmentTransaction.addToBackStack("home" + navItemIndex);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            };
            handler.post(mPendingRunnable);
        }
    }

    /**
     * Current navigation item: a menu id for bottom tabs or a drawable id for drawer destinations.
     * getHomeFragment, setToolbarTitle and onSaveInstanceState all use these same ids.
     */
    private int navItemIndex = R.id.menu_home;
    /**
     * Created while the activity is constructed on the main thread, so every posted runnable runs
     * on the UI thread after the current message.
     */
    private final Handler handler = new Handler();

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible; if several are visible, the one earlier in the list wins.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isVisible()) {
                return fragmentList.get(i);
            }
        }
        return null;
    }

    /**
     * Set only when a pre-login deep link is routed and the intent says the app was already
     * running. While it is true, back-stack changes do not show the toolbar, and deepLinkObserver
     * clears it on the first response.
     */
    private boolean isDeepLinkFlowWithAppAlreadyRunning = false;
    /**
     * Holds every bus subscription made in this activity; onDestroy disposes all of them at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Returns the fragment for the given navigation item and updates the search bar state.
     */
    private BaseFragment getHomeFragment(int position) {
        // Each call has side effects even when the fragment is already cached: it sets the search
        // mode and query-field visibility, and most branches log an analytics view event, so
        // selecting the same tab twice logs twice. Unknown ids return null.
        if (position == R.id.menu_home) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            isToolbarImageSet = false;
            FireBaseAnalytics.getInstance().setHomeViewEvent();
            if (homeFragment == null) {
                homeFragment = (HomeFragment) HomeFragment.Companion.newInstance("");
            }
            return homeFragment;
        } else if (position == R.id.menu_feed) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setFeedViewEvent();
            bottomNavigationView.setVisibility(View.VISIBLE);
            if (feedfragment == null) {
                String paramWhere = "me";
                feedfragment = (FeedFragment) FeedFragment.newInstance(
                        false, "", "", paramWhere,
                        FeedListingTypes.HOME, "", "", "");

            }
            return feedfragment;
        } else if (position == R.id.menu_sites) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setSitesViewEvent();
            if (siteFragment == null) {
                siteFragment = (SiteGridFragment) SiteGridFragment.Companion.newInstance();
            }
            return siteFragment;
        } else if (position == R.id.menu_people) {
            searchView = SEARCH_PEOPLE;
            editQuery.setVisibility(View.VISIBLE);
            if (peopleFragment == null) {
                peopleFragment = PeopleTabFragment.Companion.newInstance();
            }
            return peopleFragment;
        } else if (position == R.id.menu_notification) {
            searchView = SEARCH_DEFAULT;
            editQuery.setVisibility(View.VISIBLE);
            FireBaseAnalytics.getInstance().setNotificationViewEvent();
            if (notificationFragment == null) {
                notificationFragment = new NotificationFragment();
            }
            return notificationFragment;
        } else if (position == R.drawable.favourites_drawer) {
            // Drawer destinations use SEARCH_NONE and hide the query field. Because they are not
            // cached, selectItem removes the older fragment with the same class-name tag before
            // adding the new one.
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setFavoritesViewEvent();
            return FavouriteBaseFragment.newInstance();
        } else if (position == R.drawable.calendar) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setEventsViewEvent();
            return Events_Listing_Fragment.newInstance("");
        } else if (position == R.drawable.mustread) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            FireBaseAnalytics.getInstance().setMustreadViewEvent();
            return MustReadFragment.newInstance();
        } else if (position == R.drawable.socialcampaign_home) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            // Social campaign falls back to the launchpad fragment when the employee advocacy
            // setting is off.
            if (SharedPreferencesManager.getIsEmployeeAdvocacyEnabled()) {
                return SocialCampaignFragment.newInstance();
            } else {
                return LaunchpadFragment.newInstance();
            }
        }else if (position == R.drawable.launch_pad_icon) {
            searchView = SEARCH_NONE;
            editQuery.setVisibility(View.GONE);
            return LaunchpadFragment.newInstance();
        } else {
            return null;
        }
    }

    /**
     * Runs after every back-stack change. If the fragment now on top of container_layout is a
     * reply, page-detail or site-listing screen, the toolbar is hidden, the container shown and
     * the window background set to white. For any other fragment the toolbar is shown, unless a
     * deep link with the app already running is still pending.
     */
    private FragmentManager.OnBackStackChangedListener getBackListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment fragment = getSupportFragmentManager().findFragmentById(
                        R.id.container_layout);
                if (fragment != null && (fragment instanceof
                        com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
                        || fragment instanceof
                        Sites_DashBoard_Pages_PageDetail_Activity
                        || fragment instanceof
                        com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment)) {
                    toolbar.setVisibility(View.GONE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                } else {
                    if (!isDeepLinkFlowWithAppAlreadyRunning) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * Posts a switch to the fragment of the given navigation item.
     */
    public void selectItem(final int position, boolean refresh) {
        // Runnable to load Fragments and update the content
        handler.post(() -> {

            // update the main content by showing the selected fragment
            BaseFragment baseFragment = getHomeFragment(position);
            // getHomeFragment returns null for unknown positions; then nothing changes, not even
            // navItemIndex.
            if (baseFragment != null) {
                navItemIndex = position;
                setToolbarTitle();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();
                // An added tab is either refreshed in place or shown. A refresh happens only when
                // refresh is true, the tab is visible, isFromSiteScreen is false and no
                // SiteListingFragment exists. For example, picking Home with refresh true while
                // Home is visible calls refeshScreen and adds nothing.
                if (baseFragment.isAdded()) {
                    boolean isSiteListing = checkSiteListing();
                    if (refresh && baseFragment.isVisible() && !isFromSiteScreen && !isSiteListing) {
                        baseFragment.refeshScreen();
                    } else {
                        fragmentTransaction.show(baseFragment);
                    }
                } else {
                    // Removes any fragment that holds this class-name tag before the add, so a
                    // fresh drawer fragment replaces the earlier instance instead of stacking
                    // beside it.
                    if
                    (getSupportFragmentManager().findFragmentByTag(baseFragment.getClass().getName()) != null) {
                        fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(baseFragment.getClass().getName()));
                    }
                    fragmentTransaction.add(R.id.container_layout, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.addToBackStack("home" + navItemIndex);
                }
                // Untagged fragments, such as the push detail screens added without a tag, are
                // removed; tagged fragments other than the target are hidden. The target itself
                // matches neither branch, so the show or add above stays in effect.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment.isAdded() && fragment.getTag() == null) {
                        fragmentTransaction.remove(fragment);
                    } else if (fragment.isAdded() && !fragment.getTag().equals(baseFragment.getClass().getName())) {
                        fragmentTransaction.hide(fragment);
                    }
                }
                // commitAllowingStateLoss lets a posted switch still commit when it runs after
                // onSaveInstanceState.
                fragmentTransaction.commitAllowingStateLoss();
                showSnackBar();
                highlightBottomNavigation(baseFragment);
                setupToolbar();
            }
        });
    }

    /**
     * Setting the header as selected lets a TextView configured for marquee scroll a long title.
     */
    public void setCustomTitle(String s) {
        textviewHeader.setText(s);
        textviewHeader.setSelected(true);
    }

    /**
     * Function setToolbarTitle.
     */
    private void setToolbarTitle() {
        // Maps navItemIndex to a title, and the bottom-tab ids also reset the search hint. Any
        // exception is printed and logged instead of thrown, and it skips the
        // toolbar.setVisibility call below.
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
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }
    }

    /**
     * Reapplies brand colours to the status bar and toolbar; onResume calls it, and so does
     * onMessageEvent for config events of type 0.
     */
    private void updateBrandingchanges() {
        changeStatusBarColor();
        setUpToolBarBranding();
    }

    /**
     * Called in onCreate before any navigation, so the listener sees the first back-stack change.
     */
    private void registerBackStackChangedListener() {
        onBackStackChangedListener = getBackListener();
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * App-config events go to onMessageEvent. Without a scheduler, they run on whichever thread
     * sends the event.
     */
    private void subscribeAppConfigEvent() {
        compositeDisposable.add(AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe(new Consumer<AppConfigEvent>() {
            @Override
            public void accept(AppConfigEvent appConfigEvent) {
                onMessageEvent(appConfigEvent);
            }
        }));
    }


    /**
     * The translucent-status flag is cleared and system-bar drawing is enabled so that
     * setStatusBarColor takes effect. The colour call needs API 21, so older devices keep the
     * default status bar.
     */
    public void changeStatusBarColor() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
            }
        }
    }

    /**
     * Checks run in this order: an open drawer closes; at the root (one back-stack entry or none)
     * the activity finishes; a visible HomeFragment finishes; a reply, site listing or child back
     * stack pops; otherwise home is queued and the default back handling runs.
     */
    @Override
    public void onBackPressed() {

        Fragment currentFragment = getCurrentFragment();
        toolbar.setVisibility(View.VISIBLE);
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // A false shared flag means a share flow ran, so the flag is reset and the whole task
            // is removed; otherwise only this activity finishes.
            if (!simpplr.shareExtensionflowNotStarted) {
                simpplr.shareExtensionflowNotStarted = true;
                finishAndRemoveTask();
            } else {
                finish();
            }
        } else {
            if (currentFragment instanceof HomeFragment) {
                // The back-stack listener is detached before finishing from home, even though
                // back-stack entries remain.
                if (onBackStackChangedListener != null)
                    getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
                finish();
                return;
            } else {
                FragmentManager fragManager = getSupportFragmentManager();
                // A visible reply or site listing pops one entry of this manager; otherwise the
                // first visible fragment that has its own child back stack pops that instead. Both
                // return early and skip the resume step below.
                for (Fragment frag : fragManager.getFragments()) {
                    if (frag.isVisible()) {
                        if (frag instanceof ReplyFragment || frag instanceof SiteListingFragment) {
                            fragManager.popBackStack();
                            return;
                        } else {
                            FragmentManager child = frag.getChildFragmentManager();
                            if (child.getBackStackEntryCount() > 0) {
                                child.popBackStackImmediate();
                                return;
                            }
                        }
                    }
                }
            }

            // Home is queued through the Handler while super.onBackPressed pops the top entry now,
            // so the tab switch runs after the pop.
            selectItem(R.id.menu_home, false);
            super.onBackPressed();
        }

        // After a finish, or after the default back handling, the fragment that was visible before
        // the press gets onResume called directly, and a feed fragment also reloads from its data
        // source.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onResume();
            if (currentFragment.getClass().getName().contains("FeedFragment")) {
                ((FeedFragment) currentFragment).refreshFromDataSource();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpplrLifecycleObserver = new SimpplrLifecycleObserver();
        // Registers with the whole process lifecycle, not only this activity's, and onDestroy
        // removes it again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(simpplrLifecycleObserver);
        MyUtility.checkReviewRatingFlags();
        SharedPreferencesManager.getIsPushNotificationEnabled();
        // The notification count is synced only when the device is online and the stored setting
        // asks for a sync.
        if(MyUtility.isConnected() && SharedPreferencesManager.getInstance().isNeedSyncApi()){
            SyncServerOperations.getInstance().updateNotificationCount();
        }
        ApplicationUtil.INSTANCE.setExecuted(false);
        MyUtility.setScreenWidthMargin((int) getResources().getDimension(R.dimen.tab_max_width));
        MyUtility.setFeedWidthMargin((int) getResources().getDimension(R.dimen.tab_feed_width));
        SharedPreferencesManager.getInstance().setAppVersion(42010);
        // The static reference is set here and cleared in onDestroy.
        home_baseActivity = this;
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);
        activityContext = this;

        SharedPreferencesManager.getInstance().setPollingEnable(true);
        subscribeAppConfigEvent();
        // Loads the instance URL's front-door page with the access token in a WebView built on the
        // application context and never added to a layout. The WebViewClient keeps any navigation
        // inside that WebView instead of sending it to a browser.
        ObservableWebView web_DB_Sync = new ObservableWebView(simpplr.getInstance());
        web_DB_Sync.loadUrl(SharedPreferencesManager.getInstance_url() + "/secur/frontdoor.jsp?sid="
                + SharedPreferencesManager.getAccessToken());

        web_DB_Sync.setWebViewClient(new WebViewClient() {

        });
        // Order matters: the progress bar, listener, deep-link observer and subscriptions are set
        // up before handleNavigation, whose paths use pb, deepLinkObserver and the back-stack
        // listener.
        initProgress();
        changeStatusBarColor();
        subscribeNotificationBadgeEvent();
        registerBackStackChangedListener();
        registerDeepLinkObserver();
        registerAlertEvent();
        registerNotificationViewModel();
        // A recreated activity reopens the saved "nav_index"; a fresh launch defaults to home.
        if (savedInstanceState != null) {
            handleNavigation(getIntent(), savedInstanceState.getInt("nav_index"));
        } else {
            handleNavigation(getIntent(), R.id.menu_home);
        }
        // Starts alert polling once navigation is queued; its results feed the alert bus that
        // registerAlertEvent listens to.
        SyncServerOperations.getInstance().alertPollingApi();
        VideoMediaManager.INSTANCE.deleteFileDir(this);
        // A true profile-picture event clears isToolbarImageSet and redraws the hamburger icon and
        // profile image; false or null values are ignored.
        compositeDisposable.add(ProfilePicEventBus.INSTANCE.toObservable()
                .subscribe(aBoolean -> {
                    if(aBoolean != null && aBoolean) {
                        isToolbarImageSet = false;
                        setToolBarHamburgerIcon(toolbar);
                        updateProfileImage();
                    }
                }));
    }

    /**
     * On each result the pending deep-link flag is cleared and the progress bar hidden; a success
     * payload is cast to String and routed, and anything else goes to handleHTTPError.
     */
    private void registerDeepLinkObserver() {
        deepLinkObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                isDeepLinkFlowWithAppAlreadyRunning=false;
                pb.setVisibility(View.GONE);
                if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                    handleHTTPSuccess((String) networkResponse.getNetworkResposnse().getResponseData());
                } else {
                    handleHTTPError();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Clears the static reference before the superclass teardown.
        if (home_baseActivity != null) {
            home_baseActivity = null;
        }

        // Resets the paused time to 0 and then ends every bus subscription through the composite.
        SharedPreferencesManager.getInstance().setAppPausedTime(0);
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(simpplrLifecycleObserver);
        super.onDestroy();
    }

    /**
     * An event of type 0 applies the branding changes before the superclass handles the event;
     * other types go to the superclass only.
     */
    @Override
    public void onMessageEvent(AppConfigEvent appConfigEvent) {
        if (appConfigEvent.getiEventType() == 0) {
            updateBrandingchanges();
        }
        super.onMessageEvent(appConfigEvent);
    }

    /**
     * setIntent makes later getIntent calls, such as the share retry in onResume, see the new
     * intent; new intents fall back to the home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNavigation(intent, R.id.menu_home);
    }

    /**
     * Closes the drawer without animation and records the pause time in milliseconds.
     */
    @Override
    public void onPause() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START, false);
        }
        SharedPreferencesManager.getInstance().setAppPausedTime(System.currentTimeMillis());
        hideSnackBar();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Branding and the alert snackbar are refreshed on every resume; a pending share is
        // retried before super.onResume.
        updateBrandingchanges();
        showSnackBar();
        if (shareExtensionBoolean) {
            launchWritePostActivity(getIntent());
        }
        // Requests the count; the result reaches the observer set up in
        // registerNotificationViewModel, which saves it and updates the badge.
        notificationViewModel.getNotificationCount();
        super.onResume();
        SharedPreferencesManager.getInstance().setAppRunningStatus(1);

        Fragment currentFragment = getCurrentFragment();
        // A visible fragment whose class name contains "FeedFragment" reloads from its data source
        // only when the feed setting is off.
        if (currentFragment != null && currentFragment.isAdded()) {
            if (currentFragment.getClass().getName().contains("FeedFragment")
                    && !SharedPreferencesManager.isFeedOn()) {
                ((FeedFragment) currentFragment).refreshFromDataSource();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the current item after the superclass state so onCreate can pass it to
     * handleNavigation on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("nav_index", navItemIndex);
    }

    @Override
    public FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }

    @Override
    public void setReplyPostId(String homeArticleId) {

    }

    @Override
    public void setReplyFragment(BaseFragment replyFragment) {

    }

    /**
     * Hides the toolbar directly; the back-stack listener or onBackPressed can show it again.
     */
    public void hideToolBar() {

        toolbar.setVisibility(View.GONE);
    }

    /**
     * Records the pause time again on stop, overwriting the value that onPause wrote.
     */
    @Override
    public void onStop() {
        Date startDate = new Date(System.currentTimeMillis());
        SharedPreferencesManager.getInstance().setAppPausedTime(System.currentTimeMillis());
        super.onStop();
    }


    /**
     * Losing window focus closes the drawer without animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            if (drawer != null) {
                drawer.closeDrawer(GravityCompat.START, false);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Shows the container and toolbar again and sets the white background, the same state the
     * back-stack listener sets for detail screens.
     */
    public void resetStateForDeepLink() {
        fragmentContainer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

    }

    /**
     * pb is looked up here; onBackPressed and the deep-link observer use it afterwards.
     */
    public void initProgress() {
        pb = (ProgressBar) findViewById(R.id.progress_bar_top);
        MyUtility.progressBar(this);
    }

    /**
     * Marks the user as not logged in and, if the verify-email bus exists, sends it the current
     * intent tagged "WritePost" and "shareflow", then shows a sign-in toast. Without the bus, only
     * the flag changes.
     */
    public void launchEmailVerificationActivity() {
        isUserLoggedIn = false;
        if (VerifyEmailScreenEventBus.Companion.getBusInstance() != null) {
            Intent intent = getIntent();
            VerifyEventBusModel verifyBusModel = new VerifyEventBusModel("", intent, "WritePost", "shareflow");
            VerifyEmailScreenEventBus.Companion.getBusInstance().sendEvent(verifyBusModel);
            Toast.makeText(this, getResources().getString(R.string.please_login), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first matching flag wins: updated shows the snackbar and polls again, removed hides it,
     * and show displays it. An error is printed, and under RxJava rules it ends this subscription.
     */
    private void registerAlertEvent() {
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<AlertEvent>() {
                    @SuppressLint("CheckResult")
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
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        MyUtility.print("error " + throwable);

                    }
                }));

    }

    /**
     * Caches a non-empty alert list as JSON under "alertData" and reacts only when its size
     * differs from the stored count. Example: stored 2, response of 3 stores 3, shows the snackbar
     * and sends an updated event; a later response of 3 is only cached. An empty or missing list
     * caches an empty JSON array, sets the count to 0, sends a removed event and hides the
     * snackbar.
     */
    @SuppressLint("CheckResult")
    private void successAlterData(Response<AlertData> response) {
        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getListOfItems() != null && response.body().getResult().getListOfItems().size() > 0) {
            String alertJson = new Gson().toJson(response.body().getResult().getListOfItems());
            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", alertJson));
            if (response.body().getResult().getListOfItems().size() != SharedPreferencesManager.getInstance().getAlertCount()) {
                SharedPreferencesManager.getInstance().setAlertCount(response.body().getResult().getListOfItems().size());
                showSnackBar();
                AlertEvent alertEvent = new AlertEvent();
                alertEvent.setAlertUpdated(true);
                // The updated event also reaches this activity's own alert subscriber, which shows
                // the snackbar again and calls alertPollingApi.
                AlertEventBus.getBusInstance().sendEvent(alertEvent);
            }
        } else {
            List<Object> al = new ArrayList<>();
            String alertJson = new Gson().toJson(al);
            DatabaseManager_room.getInstance().insertCaching(new HomeCaching("alertData", alertJson));
            SharedPreferencesManager.getInstance().setAlertCount(0);
            AlertEvent alertEvent = new AlertEvent();
            alertEvent.setAlertRemoved(true);
            AlertEventBus.getBusInstance().sendEvent(alertEvent);
            hideSnackBar();

        }
    }

    /**
     * Badge events can arrive off the main thread, so the badge is set through runOnUiThread from
     * the stored notification count.
     */
    private void subscribeNotificationBadgeEvent() {
        compositeDisposable.add(NotificationUpdateBadgeEventBus.getBusInstance().toObservable()
                .subscribe(new Consumer<NotificationBadgeEvent>() {
                    @Override
                    public void accept(final NotificationBadgeEvent notificationBadgeEvent) {
                        if (notificationBadgeEvent.isBadgeUpdated()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setNotificationBadge(SharedPreferencesManager.getNotificationCount());
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * The view model is scoped to this activity and built by a factory given
     * "notificationRepository". It must exist before onResume calls getNotificationCount, and each
     * count it emits is saved and shown on the badge.
     */
    private void registerNotificationViewModel() {
        notificationViewModel = ViewModelProviders.of(this,
                new BaseViewModelFactory("notificationRepository")).get(NotificationViewModel.class);
        notificationViewModel.getUpdateNotificationCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer notificationCount) {
                SharedPreferencesManager.saveNotificationCount(notificationCount);
                setNotificationBadge(notificationCount);
            }
        });
    }
}
