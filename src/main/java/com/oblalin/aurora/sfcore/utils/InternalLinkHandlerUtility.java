/*
 * Opens the screen or app that a link describes. The link arrives as a JSON string and Gson parses
 * it into LinkJson. Its link type picks one of three paths. For "Internal" links, the code
 * switches on the landing view and either builds an Intent for one of the home, detail, feed or
 * site activities, opens a fragment, or runs a search. For "External" links, it hands the URL to a
 * mail, stream-video or generic view handler. For "Target" links, it reports a scroll offset
 * through the callback kept in the static field. When isFromDeeplink is true, a successful
 * navigation finishes the current BaseActivity, and a failed lookup first resets
 * Home_BaseActivity's deep-link state and then passes the redirect URL to the unsupported-link
 * handler. Any Exception is logged and swallowed, so callers never see a failure.
 */
package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.oblalin.aurora.commons.model.LinkJson;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import com.google.gson.Gson;

public class InternalLinkHandlerUtility {

    /**
     * Callback through which a "Target" link delivers LinkJson's offsetTop value to the web view
     * that raised it; it is called at most once per link and only for a positive offset.
     */
    public interface WebViewTragetOffset {
        void offsetValue(int offsetTop);
    }

    /**
     * The only state shared between calls; the "Target" branch reads this static slot instead of
     * taking the callback as a parameter, so it is non-null only while the web view overload is
     * running.
     */
    public static WebViewTragetOffset webViewTragetOffsets;

    /**
     * Entry point for link clicks coming from a web view; it passes false as the first argument of
     * the shared handler, so no deep-link analytics event and no content referral event is sent
     * from this path, and the screen-name extras take their type-specific values rather than
     * "deeplink".
     */
    public static void internalLinkClickHandling(WebViewTragetOffset webViewTargetOffset, String linkJson, Context context, boolean isFromDeeplink) {
        // The callback is kept in a static field because the "Target" branch reads it. It is held
        // only for the duration of this call and cleared afterwards.
        webViewTragetOffsets = webViewTargetOffset;
        // The try/finally clears the slot even if something escapes the inner catch, which only
        // handles Exception, so an Error thrown during navigation still leaves no stale callback
        // behind.
        try {
            internalLinkClickHandlingDeepLink( false,linkJson,  context,  isFromDeeplink);
        } finally {
            webViewTragetOffsets = null;
        }
    }
    /**
     * Two flags with almost the same name do different jobs: isFromdDeepLink (first) controls the
     * analytics events, the fromDeeplink and isComingFromDeeplink extras and the screen-name
     * choice, while isFromDeeplink (last) controls finishing the current activity and resetting
     * deep-link state on fallback.
     */
    public static void internalLinkClickHandlingDeepLink(boolean isFromdDeepLink, String linkJson, Context context, boolean isFromDeeplink) {
        try {
            // A null string or the literal "undefined", in any letter case, ends the call at once
            // without logging, resetting or falling back.
            if (linkJson == null || linkJson.equalsIgnoreCase("undefined"))
                return;

            // Gson returns null for empty input, which then matches none of the three branches
            // below; malformed JSON throws and ends up in the catch at the bottom.
            LinkJson linkJsonClass = new Gson().fromJson(linkJson, LinkJson.class);
            // Link types are compared case-insensitively, so "internal" and "INTERNAL" both take
            // this branch; a null or unrecognised type matches none of the branches and the call
            // does nothing.
            if (linkJsonClass != null && linkJsonClass.getLinkType() != null && linkJsonClass.getLinkType().equalsIgnoreCase("Internal")) {
                if (isFromdDeepLink) {
                    // The analytics event is sent before routing, so it is recorded even when the
                    // landing view later ends in the unsupported-link fallback.
                    sendDeepLinkAnalyticsEvent(linkJsonClass.getLandingView(), linkJsonClass.getLinkType());
                }
                // An Internal link with a null or empty landing view skips the switch and is tried
                // as a mailto link in the else branch.
                if (linkJsonClass.getLandingView() != null && linkJsonClass.getLandingView().length() > 0) {
                    // A switch on a String matches exactly and is case-sensitive, unlike the link
                    // type check above; for example "homedashboard" does not match "HomeDashboard"
                    // and lands in the default fallback.
                    switch (linkJsonClass.getLandingView()) {
                        case "HomeDashboard": {
                            String subNavigation = linkJsonClass.getSubNavigation();
                            Intent intent;
                            // "Latest" and any other or missing sub navigation build the same
                            // Intent; only "Popular" (any case) adds the loadPopular extra.
                            if (subNavigation != null && subNavigation.equalsIgnoreCase("Latest")) {
                                intent = new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("startDashboard", true);
                            } else if (subNavigation != null && subNavigation.equalsIgnoreCase("Popular")) {
                                intent = new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("startDashboard", true)
                                        .putExtra("loadPopular", true);
                            } else {
                                intent = new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("startDashboard", true);
                            }
                            // The comingFromLink flag is added after the branch so all three
                            // variants carry it; this case does not finish the current activity.
                            intent.putExtra("comingFromLink", true);
                            context.startActivity(intent);
                            break;
                        }

                        // The prepared Intent requests the site listing on tab 0, but it is
                        // started only when the link has no category; a non-empty category ID
                        // opens a category listing fragment instead.
                        case "Sites":
                            Intent siteInt = new Intent(context, Home_BaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadSiteListing", true);
                            siteInt.putExtra("tab", 0);

                            if (linkJsonClass.getCategoryID() != null && linkJsonClass.getCategoryID().length() > 0) {
                                SiteListingFragment fragment = new SiteListingFragment();
                                Bundle bundle = new Bundle();
                                // The category name is left empty; only the ID and the
                                // CATEGORY_SITES list type describe what the fragment should show.
                                bundle.putString("categoryName", "");
                                bundle.putString("categoryId", linkJsonClass.getCategoryID());
                                bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES);
                                fragment.setArguments(bundle);
                                MyUtility.startFragment(context, false, fragment, "", "");
                            } else {
                                // Without a category the home activity is started on top, and the
                                // current activity is not finished even for deep links.
                                context.startActivity(siteInt);
                            }
                            break;

                        // Unlike "Sites", only null is checked here, so an empty category ID still
                        // opens the fragment; a null ID goes to the fallback instead of the plain
                        // listing.
                        case "CategorySiteList":
                            if (linkJsonClass.getCategoryID() != null) {
                                SiteListingFragment fragment = new SiteListingFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("categoryName", "");
                                bundle.putString("categoryId", linkJsonClass.getCategoryID());
                                bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES);
                                fragment.setArguments(bundle);
                                MyUtility.startFragment(context, false, fragment, "", "");
                            } else {
                                // The fallback pattern used throughout: when handling a deep link
                                // inside Home_BaseActivity, its deep-link state is reset first,
                                // then the redirect URL is handed to the unsupported-link handler.
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Builds the same Intent as the "People" case further down; neither
                        // finishes the current activity.
                        case "PeopleList": {
                            Intent memberIntent = new Intent(context, Home_BaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadPeopleList", true);
                            context.startActivity(memberIntent);
                            break;
                        }

                        // Profile choice runs in order: own profile, then another person by people
                        // ID, then another person by user ID, then fallback. For example, peopleId
                        // null and userId "42" reaches the third branch and opens OtherProfile
                        // with the peopleId extra set to "42".
                        case "ProfileDetail":
                            String peopleId = linkJsonClass.getPeopleID();
                            String userId = linkJsonClass.getUserID();
                            String newsLttr = "";

                            // Any non-null utm_source marks the visit as coming from a newsletter,
                            // whatever its value; otherwise the screen name stays empty.
                            if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                newsLttr = "newsletter";
                            }

                            // The link's people ID is compared case-insensitively with the ID
                            // stored in shared preferences to detect the user's own profile.
                            if (peopleId != null && peopleId.equalsIgnoreCase(SharedPreferencesManager.getPeopleId())) {
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("contentType", "SelfProfile")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("screenName", newsLttr));
                                // Each successful branch starts the new screen before finishing
                                // the current one, and finishing only happens for deep links.
                                finishCurrentActivity(context, isFromDeeplink);
                            } else if (peopleId != null && !peopleId.isEmpty()) {
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("peopleId", peopleId)
                                        .putExtra("comingFromLink", true)
                                        .putExtra("contentType", "OtherProfile")
                                        .putExtra("screenName", newsLttr));
                                finishCurrentActivity(context, isFromDeeplink);
                            } else if (userId != null && !userId.isEmpty()) {
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("peopleId", userId)
                                        .putExtra("comingFromLink", true)
                                        .putExtra("comingFrom", "contentFeed")
                                        .putExtra("contentType", "OtherProfile")
                                        .putExtra("screenName", newsLttr));
                                finishCurrentActivity(context, isFromDeeplink);
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Content needs a non-empty content ID and a non-null content type; the
                        // moderation flag is forwarded as showApprovreject to every detail screen
                        // opened below.
                        case "ContentDetail":
                            String contentId = linkJsonClass.getContentID();
                            String contentTyp = linkJsonClass.getContentType();
                            boolean showApprove = linkJsonClass.getModerateCore();

                            if (contentId != null && contentId.length() > 0 && contentTyp != null) {
                                // The referral event tags the source as "email_link" and is sent
                                // only when the analytics flag is set, before the type is checked,
                                // so it fires even if the type is then rejected.
                                if (isFromdDeepLink) {
                                    FireBaseAnalytics.getInstance().setEvent_content_referral(linkJsonClass.getContentID(),
                                            linkJsonClass.getContentType(),
                                            "email_link",
                                            "");
                                }
                                // A type that is present but empty goes to the fallback, while a
                                // non-empty type matching none of the branches below (for example
                                // "Video") opens nothing and finishes nothing.
                                if (contentTyp.isEmpty()) {
                                    if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                        ((Home_BaseActivity) context).resetStateForDeepLink();
                                    }
                                    MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                                } else if (contentTyp.equalsIgnoreCase("Event")) {
                                    // Screen-name precedence: newsletter tracking wins, then
                                    // "deeplink" when the analytics flag is set, otherwise the
                                    // type name. For example, an Event with no tracking details
                                    // and isFromdDeepLink false gives "event".
                                    String ScreenNm = "deeplink";
                                    if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                        ScreenNm = "newsletter";
                                    } else if (!isFromdDeepLink) {
                                        ScreenNm = "event";
                                    }
                                    context.startActivity(new Intent(context, DetailActivity_All.class)
                                            .putExtra("contentType", "EventDetail")
                                            .putExtra("showApprovreject", showApprove)
                                            .putExtra("fromDeeplink", isFromdDeepLink)
                                            .putExtra("comingFromLink", true)
                                            .putExtra("contentId", linkJsonClass.getContentID())
                                            .putExtra("screenName", ScreenNm));
                                    finishCurrentActivity(context, isFromDeeplink);
                                } else if (contentTyp.equalsIgnoreCase("Album")) {
                                    String ScreenNm = "deeplink";
                                    if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                        ScreenNm = "newsletter";
                                    } else if (!isFromdDeepLink) {
                                        ScreenNm = "album";
                                    }

                                    // Albums are opened at the album level, so the media ID is
                                    // sent empty.
                                    context.startActivity(new Intent(context, DetailActivity_All.class)
                                            .putExtra("contentType", "AlbumDetail")
                                            .putExtra("showApprovreject", showApprove)
                                            .putExtra("mediaId", "")
                                            .putExtra("fromDeeplink", isFromdDeepLink)
                                            .putExtra("comingFromLink", true)
                                            .putExtra("contentId", linkJsonClass.getContentID())
                                            .putExtra("screenName", ScreenNm));
                                    finishCurrentActivity(context, isFromDeeplink);
                                } else if (contentTyp.equalsIgnoreCase("Page")) {
                                    String ScreenNm = "deeplink";
                                    if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                        ScreenNm = "newsletter";
                                    } else if (!isFromdDeepLink) {
                                        ScreenNm = "page";
                                    }
                                    context.startActivity(new Intent(context, DetailActivity_All.class)
                                            .putExtra("contentType", "PageDetail")
                                            .putExtra("showApprovreject", showApprove)
                                            .putExtra("fromDeeplink", isFromdDeepLink)
                                            .putExtra("contentId", linkJsonClass.getContentID())
                                            .putExtra("comingFromLink", true)
                                            .putExtra("screenName", ScreenNm));
                                    finishCurrentActivity(context, isFromDeeplink);
                                } else if (contentTyp.equalsIgnoreCase("Blog")
                                        || contentTyp.equalsIgnoreCase("Blogpost")
                                        || contentTyp.equalsIgnoreCase("blog_post")) {
                                    String ScreenNm = "deeplink";
                                    if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                        ScreenNm = "newsletter";
                                    } else if (!isFromdDeepLink) {
                                        ScreenNm = "blog";
                                    }
                                    context.startActivity(new Intent(context, DetailActivity_All.class)
                                            .putExtra("contentType", "BlogDetail")
                                            .putExtra("showApprovreject", showApprove)
                                            .putExtra("fromDeeplink", isFromdDeepLink)
                                            .putExtra("comingFromLink", true)
                                            .putExtra("contentId", linkJsonClass.getContentID())
                                            .putExtra("screenName", ScreenNm));
                                    finishCurrentActivity(context, isFromDeeplink);
                                }

                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }

                            break;

                        // shouldLoadPage both decides and, when it returns false, has already run
                        // the fallback, so this case adds no else branch. A null people ID is
                        // treated as not allowed.
                        case "MustReads":
                            if (shouldLoadPage(linkJsonClass.getPeopleID(), context, isFromDeeplink, linkJsonClass.getRedirectURL())) {
                                context.startActivity(new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadMustRead", true));
                                finishCurrentActivity(context, isFromDeeplink);
                            }
                            break;

                        // The Favorites Intent is built first, then sub navigation picks a tab
                        // from 0 to 4; a null or unknown value leaves the tab extra unset, so the
                        // receiving screen uses its own default.
                        case "Favorites":
                            String subNav = linkJsonClass.getSubNavigation();
                            Intent inte = new Intent(context, Home_BaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadFavListing", true);

                            if (subNav != null) {
                                if (subNav.equalsIgnoreCase("Sites")) {
                                    inte.putExtra("tab", 0);
                                } else if (subNav.equalsIgnoreCase("People")) {
                                    inte.putExtra("tab", 1);
                                } else if (subNav.equalsIgnoreCase("Content")) {
                                    inte.putExtra("tab", 2);
                                } else if (subNav.equalsIgnoreCase("Feed")) {
                                    inte.putExtra("tab", 3);
                                } else if (subNav.equalsIgnoreCase("Files")) {
                                    inte.putExtra("tab", 4);
                                }
                            }
                            context.startActivity(inte);
                            finishCurrentActivity(context, isFromDeeplink);
                            break;

                        case "FileDetail":
                            // A file needs a non-empty file ID; without one the user gets the
                            // external-file alert instead of the redirect-URL fallback.
                            if (linkJsonClass.getFileID() != null && linkJsonClass.getFileID().length() > 0) {
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("contentType", "FileDetail")
                                        .putExtra("context", linkJsonClass.getContentType())
                                        .putExtra("fileid", linkJsonClass.getFileID())
                                        .putExtra("context", linkJsonClass.getProvider())
                                        .putExtra("Directory", linkJsonClass.getDirectory())
                                        .putExtra("SiteID", linkJsonClass.getSiteID())
                                        .putExtra("location", "")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("rootDirectory", ""));
                                finishCurrentActivity(context, isFromDeeplink);
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                // No redirect URL is used on this path, so a deep link to a file
                                // without an ID never reaches the unsupported-link handler.
                                MyUtility.ExternalFileAlert(context);
                            }
                            break;

                        // The feed ID is passed without any check, so a link without one still
                        // starts the feed screen; the current activity is not finished here.
                        case "FeedDetail":
                            context.startActivity(new Intent(context, FeedBaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("isComingFromDeeplink", isFromdDeepLink)
                                    .putExtra("contentType", "FeedComment")
                                    .putExtra("feedId", linkJsonClass.getFeedIdCore()));
                            break;

                        // A valid topic name takes priority over the search term; if neither is
                        // valid the link falls back.
                        case "GlobalSearch":
                            if (MyUtility.isValidString(linkJsonClass.getTopicName())) {
                                MyUtility.callGlobleSearch_withoutQuotes(linkJsonClass.getTopicName(), context);
                            } else if (MyUtility.isValidString(linkJsonClass.getTerm())) {
                                MyUtility.callGlobleSearch_withoutQuotes(linkJsonClass.getTerm(), context);
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Topic links only look at the term, which must be non-null and non-empty;
                        // the topic name is not consulted.
                        case "Topic":
                            if (linkJsonClass.getTerm() != null && linkJsonClass.getTerm().length() > 0) {
                                MyUtility.callGlobleSearch_withoutQuotes(linkJsonClass.getTerm(), context);
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Same Intent as "PeopleList"; the two landing views lead to the same
                        // people list.
                        case "People": {
                            Intent memberIntent = new Intent(context, Home_BaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadPeopleList", true);
                            context.startActivity(memberIntent);
                            break;
                        }

                        // Uses the same people-ID gate as "MustReads", so the events list opens
                        // only for an empty or matching people ID.
                        case "Events":
                            if (shouldLoadPage(linkJsonClass.getPeopleID(), context, isFromDeeplink, linkJsonClass.getRedirectURL())) {
                                context.startActivity(new Intent(context, Home_BaseActivity.class)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadEvents", true));
                                finishCurrentActivity(context, isFromDeeplink);
                            }
                            break;

                        // Here the utm_source value itself becomes the screen name, unlike other
                        // cases that only map its presence to "newsletter".
                        case "Newsletter":
                            String source = "";
                            if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                source = linkJsonClass.getTrackingDetails().getUtm_source();
                            }
                            String newsLetterId = linkJsonClass.getNewsLetterID();
                            // An invalid newsletter ID leaves the case without any navigation,
                            // reset or fallback.
                            if (MyUtility.isValidString(newsLetterId)) {
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("contentType", "NewsLetter")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("screenName", source)
                                        .putExtra("NewsLetterID", newsLetterId));
                                finishCurrentActivity(context, isFromDeeplink);
                            }
                            break;

                        // Either a site ID or a chat group ID is enough; both are passed, so one
                        // of them may be null in the Intent. With neither, nothing happens and no
                        // fallback runs.
                        case "SiteFeed":
                            if (isValidId(linkJsonClass.getSiteID()) || isValidId(linkJsonClass.getChatterGroupId())) {
                                Intent intent = new Intent(context, SiteDetailBase_Activity.class)
                                        .putExtra("siteId", linkJsonClass.getSiteID())
                                        .putExtra("chatterGroupId", linkJsonClass.getChatterGroupId())
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("site_source", "deeplink")
                                        .putExtra("loadFavListing", true);
                                // The tab is set twice, once as an int and once as a String, both
                                // pointing to 5, the same number "SiteDetail" uses for its
                                // "SiteFeed" sub navigation.
                                intent.putExtra("tab", 5);
                                intent.putExtra("landTo", "5");
                                context.startActivity(intent);
                                finishCurrentActivity(context, isFromDeeplink);
                            }
                            break;

                        // Notification links always set a tab: "Actionable" (any case) selects 2,
                        // and anything else, including a null sub navigation, selects 1.
                        case "Notification":
                            Intent intentN = new Intent(context, Home_BaseActivity.class)
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadNotificationTab", true);
                            if (linkJsonClass.getSubNavigation() != null && linkJsonClass.getSubNavigation().equalsIgnoreCase("Actionable")) {
                                intentN.putExtra("tab", 2);
                            } else {
                                intentN.putExtra("tab", 1);
                            }
                            context.startActivity(intentN);
                            finishCurrentActivity(context, isFromDeeplink);
                            break;

                        case "CategoryPageList":
                            String siteIDString = linkJsonClass.getSiteID();
                            String categoryIdString = linkJsonClass.getCategoryID();
                            // Both the site ID and the category ID must be non-empty; the
                            // page-detail fragment gets an empty third argument.
                            if (siteIDString != null && siteIDString.length() > 0 && categoryIdString != null && categoryIdString.length() > 0) {
                                Sites_DashBoard_Pages_PageDetail_Activity fragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteIDString, categoryIdString, "");
                                MyUtility.startFragment(context, false, fragment, "", "");
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Works like "FeedDetail" with a different content type and no comingfrom
                        // extra, but this case finishes the current activity for deep links.
                        case "ContentFeed":
                            context.startActivity(new Intent(context, FeedBaseActivity.class)
                                    .putExtra("contentType", "ContentFeedItem")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("isComingFromDeeplink", isFromdDeepLink)
                                    .putExtra("feedId", linkJsonClass.getFeedIdCore()));
                            finishCurrentActivity(context, isFromDeeplink);
                            break;

                        case "SiteDetail":
                            String subNav2 = linkJsonClass.getSubNavigation();
                            // The site source defaults to "deeplink" for every caller and becomes
                            // "newsletter" only when tracking details carry a utm_source.
                            String siteOrigin = "deeplink";

                            if (linkJsonClass.getTrackingDetails() != null && linkJsonClass.getTrackingDetails().getUtm_source() != null) {
                                siteOrigin = "newsletter";
                            }

                            // As in "SiteFeed", a site ID or a chat group ID is enough, but here a
                            // link with neither goes to the fallback.
                            if (isValidId(linkJsonClass.getSiteID()) || isValidId(linkJsonClass.getChatterGroupId())) {
                                Intent inte2 = new Intent(context, SiteDetailBase_Activity.class)
                                        .putExtra("siteId", linkJsonClass.getSiteID())
                                        .putExtra("chatterGroupId", linkJsonClass.getChatterGroupId())
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("site_source", siteOrigin)
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadFavListing", true);

                                // Each recognised sub navigation sets the int tab and the String
                                // landTo to the same number, for example "Events" gives 3 and "3";
                                // a null or unknown value sets neither.
                                if (subNav2 != null) {
                                    if (subNav2.equalsIgnoreCase("Dashboard")) {
                                        inte2.putExtra("tab", 0);
                                        inte2.putExtra("landTo", "0");
                                    } else if (subNav2.equalsIgnoreCase("About")) {
                                        inte2.putExtra("tab", 1);
                                        inte2.putExtra("landTo", "1");
                                    } else if (subNav2.equalsIgnoreCase("Pages")) {
                                        inte2.putExtra("tab", 2);
                                        inte2.putExtra("landTo", "2");
                                    } else if (subNav2.equalsIgnoreCase("Events")) {
                                        inte2.putExtra("tab", 3);
                                        inte2.putExtra("landTo", "3");
                                    } else if (subNav2.equalsIgnoreCase("Albums")) {
                                        inte2.putExtra("tab", 4);
                                        inte2.putExtra("landTo", "4");
                                    } else if (subNav2.equalsIgnoreCase("Albums")) {
                                        inte2.putExtra("tab", 4);
                                        inte2.putExtra("landTo", "4");
                                    } else if (subNav2.equalsIgnoreCase("SiteFeed")) {
                                        inte2.putExtra("tab", 5);
                                        inte2.putExtra("landTo", "5");
                                    }
                                }
                                context.startActivity(inte2);
                                finishCurrentActivity(context, isFromDeeplink);
                            } else {
                                if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                    ((Home_BaseActivity) context).resetStateForDeepLink();
                                }
                                MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            }
                            break;

                        // Any landing view not listed above, including the listed names in a
                        // different letter case, is treated as unsupported.
                        default:
                            if (isFromDeeplink && context instanceof Home_BaseActivity) {
                                ((Home_BaseActivity) context).resetStateForDeepLink();
                            }
                            MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                            break;
                    }
                } else {
                    // The mailto check is a case-sensitive prefix test on the link URL; the system
                    // chooses the app that handles the resulting view Intent.
                    if (linkJsonClass.getLinkURL() != null && linkJsonClass.getLinkURL().startsWith("mailto")) {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(linkJsonClass.getLinkURL());
                        intent.setData(data);

                        context.startActivity(intent);
                        finishCurrentActivity(context, isFromDeeplink);
                    } else {
                        if (isFromDeeplink && context instanceof Home_BaseActivity) {
                            ((Home_BaseActivity) context).resetStateForDeepLink();
                        }
                        MyUtility.handleUnsupportedLinks(context, linkJsonClass.getRedirectURL(), isFromDeeplink);
                    }
                }
            } else if (linkJsonClass != null && linkJsonClass.getLinkType() != null && linkJsonClass.getLinkType().equalsIgnoreCase("External")) {
                if (isFromdDeepLink) {
                    sendDeepLinkAnalyticsEvent(linkJsonClass.getLandingView(), linkJsonClass.getLinkType());
                }
                // mailto is checked first, so a mail link is never treated as a stream video or a
                // web page.
                if (linkJsonClass.getLinkURL() != null && linkJsonClass.getLinkURL().startsWith("mailto")) {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(linkJsonClass.getLinkURL());
                    intent.setData(data);

                    context.startActivity(intent);
                    finishCurrentActivity(context, isFromDeeplink);
                } else if (linkJsonClass.getLinkURL() != null && MyUtility.isDomainNameMSStream(linkJsonClass.getLinkURL())) {
                    MyUtility.openMSStreamVideo(linkJsonClass.getLinkURL(), context);
                    finishCurrentActivity(context, isFromDeeplink);
                } else if (linkJsonClass.getLinkURL() != null) {
                    Uri webpage = Uri.parse(linkJsonClass.getLinkURL());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(webpage);
                    context.startActivity(intent);
                    finishCurrentActivity(context, isFromDeeplink);
                }
            } else if (linkJsonClass != null && linkJsonClass.getLinkType() != null && linkJsonClass.getLinkType().equalsIgnoreCase("Target")) {
                if (linkJsonClass.getOffsetTop() > 0 && webViewTragetOffsets != null) {
                    webViewTragetOffsets.offsetValue(linkJsonClass.getOffsetTop());
                }
            }

        } catch (Exception ex) {
            // Any failure, such as a JSON parse error or an exception from startActivity, resets
            // deep-link state when needed, is reported through the error logger, and is not
            // rethrown.
            if (isFromDeeplink && context instanceof Home_BaseActivity) {
                ((Home_BaseActivity) context).resetStateForDeepLink();
            }
            BugFenderUtil.logErrorModule(ex);
            ex.printStackTrace();
        }
    }

    /*
     * ================================================
     *  Private Helpers
     * ================================================
     */

    private static void finishCurrentActivity(Context context, boolean isFromDeeplink) {
        // Finishes only for deep links and only when the context is a BaseActivity; for any other
        // context, the new screen simply opens on top of the current one.
        if (isFromDeeplink && context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

    /**
     * An ID counts as valid when it is non-null and non-empty; whitespace such as " " still
     * passes.
     */
    private static boolean isValidId(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * Thin wrapper that sends the landing view and link type to the analytics singleton as one
     * deep-link event.
     */
    private static void sendDeepLinkAnalyticsEvent(String landingView, String linkType) {
        FireBaseAnalytics.getInstance().deepLinkEvent(landingView, linkType);
    }

    /**
     * Allows the page when the link's people ID is empty or matches the stored ID
     * case-insensitively; for example "P7" in the link and "p7" stored gives true. A null or
     * different ID gives false after running the fallback itself, so callers must not run it
     * again.
     */
    private static boolean shouldLoadPage(String peopleIdFromLink, Context context, boolean isFromDeeplink, String redirectUrl) {
        if (peopleIdFromLink != null &&
                (peopleIdFromLink.isEmpty() ||
                        peopleIdFromLink.equalsIgnoreCase(SharedPreferencesManager.getPeopleId()))) {
            return true; // caller should continue with intent + finish
        } else {
            if (isFromDeeplink && context instanceof Home_BaseActivity) {
                ((Home_BaseActivity) context).resetStateForDeepLink();
            }
            MyUtility.handleUnsupportedLinks(context, redirectUrl, isFromDeeplink);
            return false;
        }
    }

    /**
     * Handles a link whose JSON comes from a notification payload; the string goes through exactly
     * the same parsing and routing as in the web view overload.
     */
    public static void internalLinkClickHandling(String notificationPushJsonObject, Context activityContext, boolean isFromNotification) {
        // This overload also passes false for the analytics flag, and its third argument becomes
        // isFromDeeplink. It does not set an offset callback, so a "Target" link arriving this
        // way is ignored.
        internalLinkClickHandlingDeepLink( false,notificationPushJsonObject,  activityContext,  isFromNotification);
    }
}
