/*
 * Turns a link description, given as a JSON string, into navigation. Gson parses it into a
 * LinkJson, and internalLinkClickHandlingDeepLink branches on its link type and, for internal
 * links, on its landing view. Depending on the branch it starts an activity with routing extras,
 * opens a fragment, runs a search, opens a mailto or web URI, or passes the redirect URL to
 * MyUtility.handleUnsupportedLinks. The two internalLinkClickHandling overloads are the
 * non-deep-link entry points; the one taking a callback parks it in a static field for the length
 * of the call so the Target branch can report an offset. After a launch, finishCurrentActivity can
 * close the calling screen, while most fallback paths first ask a Home_BaseActivity caller to
 * reset its deep-link state. An exception during parsing or dispatch is caught, logged and not
 * rethrown.
 */
package com.oblalin.aurora.zeus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.oblalin.aurora.commons.model.LinkJson;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import com.google.gson.Gson;

/**
 * Holds only static members, so no instance is needed; callers pass the Context that starts the
 * new screens and may itself be finished.
 */
public class InternalLinkHandlerUtility {
    /**
     * Callback for Target links: it receives the link's offsetTop value, and is called only when
     * that value is above zero and a callback is stored in the static field below.
     */
    public interface WebViewTragetOffset {
        public void offsetValue(int targetOffsets);
    }
    /**
     * Only the overload that takes a callback writes this field, for the length of that call; the
     * Target branch below reads it.
     */
    public static WebViewTragetOffset webViewTragetOffsets;

    /**
     * Generic function to call internalLinkClickHandlingDeepLink
     *
     * @param webViewTragetOffsets
     * @param data
     * @param context
     * @param shouldFinishCurrentActivity
     */
    public static void internalLinkClickHandling(WebViewTragetOffset webViewTragetOffsets, String data, Context
            context, boolean shouldFinishCurrentActivity) {
        // Stored before dispatch so a Target link handled in this same call reaches this caller's
        // callback, and cleared afterwards so the screen is not kept.
        InternalLinkHandlerUtility.webViewTragetOffsets = webViewTragetOffsets;
        try {
            // Passing false for isDeepLinkCall means no deep-link analytics events are sent, and
            // content screens get screen names such as "event" or "page" instead of "deeplink".
            internalLinkClickHandlingDeepLink(false, data, context, shouldFinishCurrentActivity);
        } finally {
            InternalLinkHandlerUtility.webViewTragetOffsets = null;
        }
    }

    /**
     * Generic function to call internalLinkClickHandlingDeepLink
     *
     * @param data
     * @param context
     * @param shouldFinishCurrentActivity
     */
    public static void internalLinkClickHandling(String data, Context context, boolean shouldFinishCurrentActivity) {
        // This overload does not set the static callback field, so a Target link is acted on only
        // if that field happens to be non-null at the time of the call.
        internalLinkClickHandlingDeepLink(false, data, context, shouldFinishCurrentActivity);
    }

    /**
     * handles some internal link click like https://Domain/landing?data
     *
     * @param isDeepLinkCall              is this call coming from deeplink flow of splash
     * @param json
     * @param context
     * @param shouldFinishCurrentActivity make this true to finish the current activity and stop creation of backstack
     * @return void
     */
    public static void internalLinkClickHandlingDeepLink(boolean isDeepLinkCall, String json, Context context,
                                                         boolean shouldFinishCurrentActivity) {
        // All handling runs inside one try, so a parse error or a failing startActivity ends in
        // the catch block below instead of reaching the caller.
        try {

            // The literal texts "undefined" and "null", in any letter case, are treated like a
            // null reference and go to the final else, which calls handleUnsupportedLinks with an
            // empty redirect URL.
            if (json != null && !json.equalsIgnoreCase("undefined") && !json.equalsIgnoreCase("null")) {

                // Malformed JSON makes Gson throw, which the catch handles; a null result fails
                // all three link-type checks below, so nothing is launched for it.
                LinkJson linkJson = new Gson().fromJson(json, LinkJson.class);
                // Link types are matched ignoring case, so "internal" also takes this branch.
                // Types other than Internal, External and Target, and Target links whose offsetTop
                // is zero or less or that find no stored callback, are ignored with no fallback.
                if (linkJson != null && linkJson.getLinkType() != null && linkJson.getLinkType().equalsIgnoreCase("Internal")) {
                    //Internal
                    if (isDeepLinkCall) {
                        // Sent before routing and whether or not the landing view turns out to be
                        // supported, so an unknown landing view is still logged under its own
                        // name.
                        sendDeepLinkAnalyticsEvent(linkJson.getLandingView(), linkJson.getLinkType());
                    }
                    // A non-empty landing view goes to the switch; an empty or null one falls to
                    // the mailto check below. Java string switches compare with equals, so landing
                    // views are case-sensitive: "homedashboard" would reach the default fallback.
                    if (linkJson.getLandingView() != null && linkJson.getLandingView().length() > 0) {
                        switch (linkJson.getLandingView()) {
                            case "HomeDashboard"://home landing
                                // "Latest" and any other value, null included, build the same
                                // intent; only "Popular" adds the loadPopular flag.
                                String subnavString = linkJson.getSubNavigation();
                                if (subnavString != null && subnavString.equalsIgnoreCase("Latest"))
                                    context.startActivity((new Intent(context, Home_BaseActivity.class)).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
                                else if (subnavString != null && subnavString.equalsIgnoreCase("Popular"))
                                    context.startActivity((new Intent(context, Home_BaseActivity.class)).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true).putExtra("loadPopular", true));
                                else
                                    context.startActivity((new Intent(context, Home_BaseActivity.class)).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));

                                // Finishing comes after startActivity so the new screen is already
                                // requested; with shouldFinishCurrentActivity false the caller
                                // stays on the back stack.
                                finishCurrentActivity(context, shouldFinishCurrentActivity);
                                break;

                            case "Site_Membership_Request":
                                // site-membership-request
                                if (isValidId(linkJson.getSiteMbrshpReqId())) {
                                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra
                                            ("privatesiterequestid", linkJson.getSiteMbrshpReqId()).putExtra
                                            ("contentType", "SiteApprovReject").putExtra("comingfrom", "SplashActivity").putExtra("comingFromLink", true).putExtra("site_source", "deeplink"));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                }
                                break;

                            case "ProfileDetail": // profile detail page
                                String peopleID = linkJson.getPeopleID();
                                String userId = linkJson.getUserID();
                                // Tests run in order: a peopleID equal to the stored own id,
                                // ignoring case, opens SelfProfile; another non-empty peopleID
                                // opens that person; otherwise a non-empty userID is sent as the
                                // peopleId extra. For example peopleID "" and userID "u7" skip the
                                // first two tests and open OtherProfile with peopleId "u7".
                                // equalsIgnoreCase returns false for a null stored id.
                                if (peopleID != null && peopleID.equalsIgnoreCase(SharedPreferencesManager.getPeopleId())) {
                                    context.startActivity((new Intent(context, DetailActivity_All.class))
                                            .putExtra("contentType", "SelfProfile"));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else if (peopleID != null && !peopleID.isEmpty()) {
                                    context.startActivity((new Intent(context, DetailActivity_All.class))
                                            .putExtra("contentType", "OtherProfile")
                                            .putExtra("peopleId", peopleID));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else if (userId != null && !userId.isEmpty()) {
                                    context.startActivity((new Intent(context, DetailActivity_All.class))
                                            .putExtra("contentType", "OtherProfile")
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("peopleId", userId));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else {
                                    // Reached only when both ids are null or empty. The reset runs
                                    // only when the caller will be finished and is a
                                    // Home_BaseActivity; this guard recurs before the fallback
                                    // calls below.
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "People"://people
                                // People starts Home_BaseActivity with the loadPeopleList flag but
                                // does not call finishCurrentActivity, so the caller stays open
                                // even when finishing was requested; HomeFeed below behaves the
                                // same way.
                                context.startActivity(new Intent(context, Home_BaseActivity.class).putExtra("comingfrom",
                                        "SplashActivity").putExtra("comingFromLink", true).putExtra("loadPeopleList", true));
                                break;

                            case "Favorites":// favorites
                                // subnavString reuses the local declared in the HomeDashboard
                                // case, since all cases share the switch's scope; it must be
                                // assigned here because this case can be entered without that
                                // earlier assignment.
                                subnavString = linkJson.getSubNavigation();
                                Intent mIntent = new Intent(context, Home_BaseActivity.class).putExtra("comingfrom",
                                        "SplashActivity").putExtra("comingFromLink", true).putExtra("loadFavListing", true);
                                // Tab indexes, matched ignoring case: Sites 0, People 1, Content
                                // 2, Feed 3, Files 4. A null or other subnavigation adds no tab
                                // extra, and the listing still opens.
                                if (subnavString != null) {
                                    if (subnavString.equalsIgnoreCase("Sites")) {
                                        mIntent.putExtra("tab", 0);
                                    } else if (subnavString.equalsIgnoreCase("People")) {
                                        mIntent.putExtra("tab", 1);
                                    } else if (subnavString.equalsIgnoreCase("Content")) {
                                        mIntent.putExtra("tab", 2);
                                    } else if (subnavString.equalsIgnoreCase("Feed")) {
                                        mIntent.putExtra("tab", 3);
                                    } else if (subnavString.equalsIgnoreCase("Files")) {
                                        mIntent.putExtra("tab", 4);
                                    }
                                }
                                context.startActivity(mIntent);
                                finishCurrentActivity(context, shouldFinishCurrentActivity);
                                break;

                            case "Events":// events
                                // shouldLoadPageEvents performs the reset and fallback itself when
                                // it returns false, so this case only launches on true.
                                if (shouldLoadPageEvents(linkJson.getPeopleID(), context, shouldFinishCurrentActivity, linkJson.getRedirectURL()))
                                {
                                    context.startActivity(new Intent(context, Home_BaseActivity.class).putExtra("comingfrom",
                                            "SplashActivity").putExtra("comingFromLink", true).putExtra("loadEvents", true));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                }
                                break;

                            case "MustReads":// mustreads
                                // Same pattern through shouldLoadPage, whose test differs: a null
                                // peopleID is rejected but an empty one is accepted.
                                if (shouldLoadPage(linkJson.getPeopleID(), context, shouldFinishCurrentActivity, linkJson.getRedirectURL())) {
                                    context.startActivity(new Intent(context, Home_BaseActivity.class).putExtra("comingfrom",
                                            "SplashActivity").putExtra("comingFromLink", true).putExtra("loadMustRead", true));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                }
                                break;

                            case "HomeFeed":// homefeeds
                                context.startActivity(new Intent(context, Home_BaseActivity.class).putExtra("comingfrom",
                                        "SplashActivity").putExtra("comingFromLink", true).putExtra("loadHomeFeed", true));
                                break;

                            case "FileDetail"://Files
                                // The file id must be non-empty; otherwise ExternalFileAlert is
                                // shown instead of handleUnsupportedLinks, after the usual
                                // optional reset. location and rootDirectory are always sent as
                                // empty strings.
                                if (linkJson.getFileID() != null && linkJson.getFileID().length() > 0) {
                                    context.startActivity((new Intent(context, DetailActivity_All.class))
                                            .putExtra("contentType", "FileDetail")
                                            .putExtra("context", linkJson.getContentType())
                                            .putExtra("fileid", linkJson.getFileID())
                                            .putExtra("context", linkJson.getProvider())
                                            .putExtra("Directory", linkJson.getDirectory())
                                            .putExtra("SiteID", linkJson.getSiteID())
                                            .putExtra("location", "")
                                            .putExtra("rootDirectory", ""));
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.ExternalFileAlert(context);
                                }
                                break;

                            case "ContentDetail"://content-detail
                                // Read before the id checks; the value is forwarded as
                                // showApprovreject to the event, album, page and blog screens.
                                boolean isCompliance = linkJson.getModerate();
                                // Needs a non-empty content id and a non-null content type; an
                                // empty type passes this test and is routed to the fallback just
                                // below.
                                if (linkJson.getContentID() != null && linkJson.getContentID().length() > 0 && linkJson.getContentType() != null) {
                                    // The referral event uses source "email_link" and an empty
                                    // last argument, and is sent only for deep-link calls.
                                    if (isDeepLinkCall) {
                                        // send deeplink custom events
                                        FireBaseAnalytics.getInstance().setEvent_content_referral(linkJson.getContentID(), linkJson.getContentType(), "email_link", "");
                                    }
                                    // After the empty check, types are tested in order ignoring
                                    // case: "event", "album" and "page" map to EventDetail,
                                    // AlbumDetail and PageDetail and carry siteId and message_id.
                                    // Any other non-empty type that is not a blog spelling matches
                                    // no branch, and nothing is started.
                                    if (linkJson.getContentType().isEmpty()) {
                                        if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                            ((Home_BaseActivity) context).resetStateForDeepLink();
                                        MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                    } else if (linkJson.getContentType().toLowerCase().equalsIgnoreCase("event")) {
                                        // screenName is "deeplink" for deep-link calls and the
                                        // content kind otherwise; for example a non-deep-link
                                        // album gets "album".
                                        String screenName = isDeepLinkCall ? "deeplink" : "event";
                                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                                .putExtra("contentType", "EventDetail")
                                                .putExtra("showApprovreject", isCompliance)
                                                .putExtra("fromDeeplink", isDeepLinkCall)
                                                .putExtra("siteId", linkJson.getSiteID())
                                                .putExtra("contentId", linkJson.getContentID())
                                                .putExtra("screenName", screenName)
                                                .putExtra("message_id", linkJson.getMessageID()));
                                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                                    } else if (linkJson.getContentType().toLowerCase().equalsIgnoreCase("album")) {
                                        String screenName = isDeepLinkCall ? "deeplink" : "album";
                                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                                .putExtra("contentType", "AlbumDetail")
                                                .putExtra("showApprovreject", isCompliance)
                                                .putExtra("mediaId", "")
                                                .putExtra("fromDeeplink", isDeepLinkCall)
                                                .putExtra("siteId", linkJson.getSiteID())
                                                .putExtra("contentId", linkJson.getContentID())
                                                .putExtra("screenName", screenName)
                                                .putExtra("message_id", linkJson.getMessageID()));
                                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                                    } else if (linkJson.getContentType().toLowerCase().equalsIgnoreCase("page")) {
                                        String screenName = isDeepLinkCall ? "deeplink" : "page";
                                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                                .putExtra("contentType", "PageDetail")
                                                .putExtra("showApprovreject", isCompliance)
                                                .putExtra("fromDeeplink", isDeepLinkCall)
                                                .putExtra("siteId", linkJson.getSiteID())
                                                .putExtra("contentId", linkJson.getContentID())
                                                .putExtra("screenName", screenName)
                                                .putExtra("message_id", linkJson.getMessageID()));
                                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                                    } else if (linkJson.getContentType().equalsIgnoreCase("Blog")
                                            || linkJson.getContentType().equalsIgnoreCase("Blogpost") || linkJson.getContentType().equalsIgnoreCase("blog_post")) {
                                        // Three spellings reach BlogDetail: "Blog", "Blogpost" and
                                        // "blog_post", in any case; this intent carries neither
                                        // siteId nor message_id.
                                        String screenName = isDeepLinkCall ? "deeplink" : "blog";
                                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                                .putExtra("contentType", "BlogDetail")
                                                .putExtra("showApprovreject", isCompliance)
                                                .putExtra("fromDeeplink", isDeepLinkCall)
                                                .putExtra("contentId", linkJson.getContentID())
                                                .putExtra("screenName", screenName));
                                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                                    }
                                } else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "Sites":// Sites
                                subnavString = linkJson.getSubNavigation();
                                // canLaunch stays false unless the subnavigation is a known tab:
                                // "Featured", "New" or "Latest" give tab 0, "Following" 1,
                                // "Categories" 2.
                                boolean canLaunch = false;
                                Intent siteIntent = new Intent(context, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("comingFromLink", true).putExtra("loadSiteListing", true);
                                if (subnavString != null) {
                                    if (subnavString.equalsIgnoreCase("Featured") || subnavString.equalsIgnoreCase("New") || subnavString.equalsIgnoreCase("Latest")) {
                                        siteIntent.putExtra("tab", 0);
                                        canLaunch = true;
                                    } else if (subnavString.equalsIgnoreCase("Following")) {
                                        siteIntent.putExtra("tab", 1);
                                        canLaunch = true;
                                    } else if (subnavString.equalsIgnoreCase("Categories")) {
                                        siteIntent.putExtra("tab", 2);
                                        canLaunch = true;
                                    }
                                }
                                // A non-empty category id wins over the subnavigation: with
                                // subnavigation "Following" and category "c1" the category site
                                // list fragment opens and siteIntent is discarded. The fragment
                                // gets an empty category name and listType CATEGORY_SITES, and
                                // this path does not call finishCurrentActivity.
                                if (linkJson.getCategoryID() != null && linkJson.getCategoryID().length() > 0) {
                                    SiteListingFragment frag = new SiteListingFragment();
                                    Bundle b = new Bundle();
                                    b.putString("categoryName", "");
                                    b.putString("categoryId", linkJson.getCategoryID());
                                    b.putInt("listType", SiteListViewModel.CATEGORY_SITES);
                                    frag.setArguments(b);
                                    MyUtility.startFragment(context, false, frag, "", "");
                                } else if (canLaunch) {
                                    context.startActivity(siteIntent);
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else {
                                    // Reached with neither a category id nor a known tab; the
                                    // redirect URL is handed to the shared unsupported-link
                                    // handling.
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "CategorySiteList"://categorysitelist
                                // Only null is rejected here, so an empty category id still opens
                                // the fragment, whereas the Sites case needs a non-empty one.
                                if (linkJson.getCategoryID() != null) {
                                    SiteListingFragment frag = new SiteListingFragment();
                                    Bundle b = new Bundle();
                                    b.putString("categoryName", "");
                                    b.putString("categoryId", linkJson.getCategoryID());
                                    b.putInt("listType", SiteListViewModel.CATEGORY_SITES);
                                    frag.setArguments(b);
                                    MyUtility.startFragment(context, false, frag, "", "");
                                } else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "SiteFeed":// SiteFeed
                                // Either a site id or a chatter group id suffices; both are passed
                                // through even if one is null or empty. Tab 5 with landTo "5" is
                                // the same pair the SiteDetail case uses for "SiteFeed".
                                if (isValidId(linkJson.getSiteID()) || isValidId(linkJson.getChatterGroupId())) {
                                    Intent intent = (new Intent(context, SiteDetailBase_Activity.class))
                                            .putExtra("siteId", linkJson.getSiteID())
                                            .putExtra("chatterGroupId", linkJson.getChatterGroupId())
                                            .putExtra("contentType", "SiteRequest").putExtra("comingfrom",
                                                    "SplashActivity").putExtra("comingFromLink", true).putExtra("site_source", "deeplink").putExtra("loadFavListing", true);
                                    intent.putExtra("tab", 5);
                                    intent.putExtra("landTo", "5");
                                    context.startActivity(intent);
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                }
                                break;

                            case "SiteDetail":
                            case "SiteDashboard":
                                String subNavigation = linkJson.getSubNavigation();
                                // Same id rule as SiteFeed. Each recognised subnavigation sets the
                                // int tab and the string landTo to the same number, for example
                                // "Events" gives 3 and "3"; null or an unknown value sets neither,
                                // and the activity still opens.
                                boolean isValidCommunityOrGroup = isValidId(linkJson.getSiteID()) || isValidId(linkJson.getChatterGroupId());
                                if (isValidCommunityOrGroup) {
                                    Intent intent = new Intent(context, SiteDetailBase_Activity.class)
                                            .putExtra("siteId", linkJson.getSiteID())
                                            .putExtra("chatterGroupId", linkJson.getChatterGroupId())
                                            .putExtra("contentType", "SiteRequest")
                                            .putExtra("comingfrom", "SplashActivity")
                                            .putExtra("site_source", "deeplink")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("loadFavListing", true);

                                    if (subNavigation != null) {
                                        if (subNavigation.equalsIgnoreCase("Dashboard")) {
                                            intent.putExtra("tab", 0);
                                            intent.putExtra("landTo", "0");
                                        } else if (subNavigation.equalsIgnoreCase("About")) {
                                            intent.putExtra("tab", 1);
                                            intent.putExtra("landTo", "1");
                                        } else if (subNavigation.equalsIgnoreCase("Pages")) {
                                            intent.putExtra("tab", 2);
                                            intent.putExtra("landTo", "2");
                                        } else if (subNavigation.equalsIgnoreCase("Events")) {
                                            intent.putExtra("tab", 3);
                                            intent.putExtra("landTo", "3");
                                        } else if (subNavigation.equalsIgnoreCase("Albums")) {
                                            intent.putExtra("tab", 4);
                                            intent.putExtra("landTo", "4");
                                        } else if (subNavigation.equalsIgnoreCase("Albums")) {
                                            intent.putExtra("tab", 4);
                                            intent.putExtra("landTo", "4");
                                        } else if (subNavigation.equalsIgnoreCase("SiteFeed")) {
                                            intent.putExtra("tab", 5);
                                            intent.putExtra("landTo", "5");
                                        }
                                    }
                                    context.startActivity(intent);
                                    finishCurrentActivity(context, shouldFinishCurrentActivity);
                                } else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "Notification"://notification
                                Intent notificationIntent = new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadNotificationTab", true);
                                // "Actionable", ignoring case, selects tab 2; any other value,
                                // null included, selects tab 1.
                                if (linkJson.getSubNavigation() != null && linkJson.getSubNavigation().equalsIgnoreCase("Actionable"))
                                    notificationIntent.putExtra("tab", 2);
                                else
                                    notificationIntent.putExtra("tab", 1);
                                context.startActivity(notificationIntent);
                                finishCurrentActivity(context, shouldFinishCurrentActivity);
                                break;

                            case "GlobalSearch"://global search landing
                                // The topic name is preferred over the term, both checked with
                                // MyUtility.isValidString; with neither valid the link falls back.
                                // The search is launched without finishing the caller.
                                if (MyUtility.isValidString(linkJson.getTopicName()))
                                    MyUtility.callGlobleSearch_withoutQuotes(linkJson.getTopicName(), context);
                                else if (MyUtility.isValidString(linkJson.getTerm()))
                                    MyUtility.callGlobleSearch_withoutQuotes(linkJson.getTerm(), context);
                                else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            // Topic links call callGlobleSearch rather than the without-quotes
                            // variant used by GlobalSearch, and need only a non-null, non-empty
                            // term.
                            case "Topic":
                                // landing on topic search use this key
                                if (linkJson.getTerm() != null && linkJson.getTerm().length() > 0)
                                    MyUtility.callGlobleSearch(linkJson.getTerm(), context);
                                else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            case "Feed"://feed
                            case "FeedDetail":
                                // Feed and FeedDetail share one intent; feedId and feedCommentId
                                // are forwarded as read, possibly null, isComingFromDeeplink
                                // carries isDeepLinkCall, and the caller is not finished.
                                context.startActivity((new Intent(context, FeedBaseActivity.class))
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("isComingFromDeeplink", isDeepLinkCall)
                                        .putExtra("contentType", "FeedComment")
                                        .putExtra("feedId", linkJson.getFeedID())
                                        .putExtra("feedCommentId", linkJson.getFeedCommentId()));
                                break;

                            case "ContentFeed": // contentFeed
                                // Unlike the Feed launch, ContentFeed sets no comingfrom extra,
                                // but it does finish the caller when asked.
                                context.startActivity((new Intent(context, FeedBaseActivity.class))
                                        .putExtra("contentType", "ContentFeedItem")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("isComingFromDeeplink", isDeepLinkCall)
                                        .putExtra("feedId", linkJson.getFeedID()));
                                finishCurrentActivity(context, shouldFinishCurrentActivity);
                                break;
                            case "CategoryPageList"://categorypagelist
                                String siteID = linkJson.getSiteID();
                                String categoryID = linkJson.getCategoryID();
                                // Both site and category ids must be non-empty; the page list
                                // opens as a fragment built with an empty third argument, and the
                                // caller is not finished.
                                if (siteID != null && siteID.length() > 0 && categoryID != null && categoryID.length() > 0) {
                                    MyUtility.startFragment(context, false, Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteID, categoryID,
                                            ""), "", "");

                                } else {
                                    if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                }
                                break;

                            default:
                                // Any landing view not listed above, compared with exact case,
                                // lands here.
                                if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                                break;
                        }
                    } else if (linkJson.getLinkURL() != null && linkJson.getLinkURL().startsWith("mailto")) {
                        // With no landing view, a link URL beginning with "mailto" is opened with
                        // ACTION_VIEW so an installed app can handle it; if none can,
                        // startActivity throws ActivityNotFoundException, which the catch absorbs.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(linkJson.getLinkURL());
                        intent.setData(data);
                        context.startActivity(intent);
                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                    } else {
                        // No landing view and no mailto URL: the redirect URL goes to the shared
                        // unsupported-link handling.
                        if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                            ((Home_BaseActivity) context).resetStateForDeepLink();
                        MyUtility.handleUnsupportedLinks(context, linkJson.getRedirectURL(), shouldFinishCurrentActivity);
                    }
                } else if (linkJson != null && linkJson.getLinkType() != null && linkJson.getLinkType().equalsIgnoreCase("External")) {
                    // External Link
                    if (isDeepLinkCall) {
                        // External links send the same analytics event as internal ones when
                        // reached through the deep-link flow.
                        sendDeepLinkAnalyticsEvent(linkJson.getLandingView(), linkJson.getLinkType());
                    }
                    // Order matters: mailto is checked first, then MyUtility.isDomainNameMSStream,
                    // and only then is the URL given to a generic ACTION_VIEW. A null link URL
                    // matches none of these, so nothing happens and no fallback runs.
                    if (linkJson.getLinkURL() != null && linkJson.getLinkURL().startsWith("mailto")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(linkJson.getLinkURL());
                        intent.setData(data);
                        context.startActivity(intent);
                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                    } else if (linkJson.getLinkURL() != null && MyUtility.isDomainNameMSStream(linkJson.getLinkURL())) {
                        MyUtility.openMSStreamVideo(linkJson.getLinkURL(), context);
                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                    } else if (linkJson.getLinkURL() != null) {
                        // Uri.parse does not validate its input; a URL that no app can open makes
                        // startActivity throw, and handling ends in the catch.
                        Uri uri = Uri.parse(linkJson.getLinkURL());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        context.startActivity(intent);
                        finishCurrentActivity(context, shouldFinishCurrentActivity);
                    }

                } else if (linkJson != null && linkJson.getLinkType() != null && linkJson.getLinkType().equalsIgnoreCase("Target") && linkJson.getOffsetTop() > 0 && webViewTragetOffsets != null) {
                    // Target Link
                    webViewTragetOffsets.offsetValue(linkJson.getOffsetTop());
                }

            } else
                MyUtility.handleUnsupportedLinks(context, "", shouldFinishCurrentActivity);
        } catch (Exception e) {
            // Only the reset guard runs here; the caller is not finished, and the exception goes
            // to BugFenderUtil and the stack trace without anything being shown to the user.
            if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                ((Home_BaseActivity) context).resetStateForDeepLink();
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * to finish current activity used by Internal link handling if is should finish current activity boolean is true and context is instance of BaseActivity
     *
     * @param context                     context of the component from every we can start a component
     * @param shouldFinishCurrentActivity should finish current activity or not
     */
    private static void finishCurrentActivity(Context context, boolean shouldFinishCurrentActivity) {
        // Finishes only when asked and when the context is a BaseActivity; any other Context, such
        // as an application context, is left as it is. The reset guard used elsewhere tests
        // Home_BaseActivity instead.
        if (shouldFinishCurrentActivity && context instanceof BaseActivity)
            ((BaseActivity) context).finish();
    }

    /**
     * Validator to check if the string is not null and length is greater than zero
     *
     * @param value string value which needs to be validated
     * @return boolean if this is valid string or not
     */
    private static boolean isValidId(String value) {
        // Used for site, chatter group and membership request ids; a whitespace-only string counts
        // as valid because only the length is checked.
        return value != null && value.length() > 0;
    }

    /**
     * Sends deeplink related events to firebase
     *
     * @param landingView Landing View key of the event
     * @param linkType    Link Type Key
     * @return void
     */
    private static void sendDeepLinkAnalyticsEvent(String landingView, String linkType) {
        // Delegates to the shared FireBaseAnalytics instance; landingView is passed unchecked and
        // may be null or empty.
        FireBaseAnalytics.getInstance().deepLinkEvent(landingView, linkType);
    }

    /**
     * check weather need to load a page or not
     * @param peopleID        people id from server response which is needed in condition
     * @param context         context of component
     * @param shouldFinishCurrentActivity should finish current activity or not
     * @return boolean shouldLoadPage
     */
    private static boolean shouldLoadPage(String peopleID, Context context, boolean shouldFinishCurrentActivity, String redirectURL) {
        boolean shouldLoadPage;
        // Rejects a null peopleID and any non-empty id that differs from the stored own id,
        // ignoring case; accepts an empty id or the own id. With stored id "p1": "P1" returns
        // true, "" returns true, and "p2" returns false after the fallback has run.
        if (peopleID == null || (!peopleID.isEmpty() && !peopleID.equalsIgnoreCase(SharedPreferencesManager.getPeopleId()))) {
            if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                ((Home_BaseActivity) context).resetStateForDeepLink();
            // The fallback runs inside this helper, so on false the caller must not call
            // handleUnsupportedLinks again.
            MyUtility.handleUnsupportedLinks(context, redirectURL, shouldFinishCurrentActivity);
            shouldLoadPage = false;
        } else {
            shouldLoadPage = true;
        }
        return shouldLoadPage;
    }

    /**
     * check weather need to load a page or not
     *
     * @param peopleID                    people id from server response which is needed in condition
     * @param context                     context of component
     * @param shouldFinishCurrentActivity should finish current activity or not
     * @return boolean shouldLoadPage
     */
    private static boolean shouldLoadPageEvents(String peopleID, Context context, boolean shouldFinishCurrentActivity, String redirectURL) {
        boolean shouldLoadPage;
        // Accepts any peopleID that MyUtility.isValidString approves, without comparing it to the
        // stored own id; on rejection it performs the same reset and fallback as shouldLoadPage.
        if (!MyUtility.isValidString(peopleID)) {
            if (shouldFinishCurrentActivity && context instanceof Home_BaseActivity)
                ((Home_BaseActivity) context).resetStateForDeepLink();
            MyUtility.handleUnsupportedLinks(context, redirectURL, shouldFinishCurrentActivity);
            shouldLoadPage = false;
        } else {
            shouldLoadPage = true;
        }
        return shouldLoadPage;
    }
}
