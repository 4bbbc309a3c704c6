/*
 * A single shared object whose event methods all end in log, which sends one named event with a
 * Bundle to Firebase Analytics. Most methods build their Bundle from key-value string pairs with
 * bundle, and feed events turn their source enum into a string with source. The FirebaseAnalytics
 * instance is only fetched on first use, so events can be sent from anywhere once the application
 * instance exists. Errors from Firebase are printed and swallowed, so a failed event does not
 * reach the caller.
 */
package com.oblalin.aurora.sfcore.utils.firebase.Analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

/**
 * The app's analytics events: each method builds one Firebase Analytics event with its
 * parameters and logs it through the shared FirebaseAnalytics instance of the application.
 */
public class FireBaseAnalytics {

    /**
     * Event names exposed as constants for callers.
     */
    public static final String event_favorite_content = "favorite_content";
    public static final String event_favorite_files = "favorite_files";
    public static final String event_favorite_people = "favorite_people";
    public static final String event_favorite_sites = "favorite_sites";
    public static final String event_menu_mustread = "menu_mustread";
    public static final String event_menu_socialcapmaign = "menu_socialcampaign";

    /** Sources of a people search, passed to searchPeopleEvent. */
    public final String TapRecent = "tap_recent";
    /**
     * Instance fields, not static, so callers reach these values through getInstance().
     */
    public final String TapAutocompleteResult = "tap_autocomplete_result";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FireBaseAnalytics instance;
    /**
     * Fetched lazily by analytics() with the Context returned by simpplr.getInstance().
     */
    private FirebaseAnalytics firebaseAnalytics;

    private FireBaseAnalytics() {
    }

    public static FireBaseAnalytics getInstance() {
        if (instance == null) {
            // Locks only while the object is first created; later calls return the existing one
            // without locking.
            synchronized (FireBaseAnalytics.class) {
                if (instance == null) {
                    instance = new FireBaseAnalytics();
                }
            }
        }
        return instance;
    }

    private FirebaseAnalytics analytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(simpplr.getInstance());
        }
        return firebaseAnalytics;
    }

    private void log(String event, Bundle bundle) {
        try {
            // Any exception, including one from creating the FirebaseAnalytics instance, is caught
            // below.
            analytics().logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are read as key, value pairs: bundle("a", "1", "b") stores only a = "1", because a
     * trailing key without a value is dropped. No arguments give an empty Bundle.
     */
    private static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    private static String source(FeedListingTypes type) {
        // The enum constant's name in lower case; null becomes an empty string, so the parameter
        // is always present.
        return type == null ? "" : type.name().toLowerCase();
    }

    public void setScreenView(String screenName, Activity activity, String screenClass) {
        // An explicit class name wins; otherwise the activity's simple class name is used, and
        // with neither the value is empty.
        String className = screenClass != null ? screenClass
                : (activity != null ? activity.getClass().getSimpleName() : "");
        log("screen_view", bundle("screen_name", screenName, "screen_class", className));
    }

    public void logUserProperties() {
        try {
            // Ties later events to the signed-in person and their organisation and app, read from
            // stored preferences.
            analytics().setUserId(SharedPreferencesManager.getPeopleId());
            analytics().setUserProperty("org_name", SharedPreferencesManager.getOrgName());
            analytics().setUserProperty("app_name", SharedPreferencesManager.getAppName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearUserProperties() {
        try {
            // Null clears the user id and each property, undoing logUserProperties.
            analytics().setUserId(null);
            analytics().setUserProperty("org_name", null);
            analytics().setUserProperty("app_name", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEvent_content_referral(String contentId, String contentType, String source, String extra) {
        log("content_referral", bundle("content_id", contentId, "content_type", contentType, "source", source, "extra", extra));
    }

    public void setEventLaunchPad(String type, String name) {
        log("launchpad", bundle("type", type, "name", name));
    }

    public void fileDetailEvent(String fileId, String provider) {
        log("file_detail", bundle("file_id", fileId, "provider", provider));
    }

    public void searchEvent(String term, String source) {
        log("search", bundle("search_term", term, "source", source));
    }

    public void searchPeopleEvent(String term, String source) {
        log("search_people", bundle("search_term", term, "source", source));
    }

    public void setEventLanguageTranslated(boolean translated) {
        // Booleans are sent as the strings "true" or "false", as in every event here except
        // app_active.
        log("language_translated", bundle("translated", String.valueOf(translated)));
    }

    public void setEventAppUpdate(String action) {
        log("app_update_action", bundle("action", action));
    }

    public void sendShareSuccessEvent(String status) {
        log("share_success", bundle("status", status));
    }

    public void sendShareOpenEvent(String type, String state) {
        log("share_open", bundle("type", type, "state", state));
    }

    public void sendShareActionEvent(String action) {
        log("share_action", bundle("action", action));
    }

    public void sendOrgChartLayoverCancel() {
        log("orgchart_layover_cancel", new Bundle());
    }

    public void sendOrgChartLayoverViewProfile() {
        log("orgchart_layover_view_profile", new Bundle());
    }

    public void sendOrgChartViewEvent() {
        log("orgchart_view", new Bundle());
    }

    public void sendOrgChartManagerTapEvent() {
        log("orgchart_manager_tap", new Bundle());
    }

    public void sendOrgChartDirectReportsTapEvent() {
        log("orgchart_direct_reports_tap", new Bundle());
    }

    public void sendOrgChartActiveProfileTapEvent() {
        log("orgchart_active_profile_tap", new Bundle());
    }

    public void tokenExpiredLogoutEvent() {
        // Both logout paths share one event name and differ only in the reason value.
        log("logout", bundle("reason", "token_expired"));
    }

    public void logoutEvent() {
        log("logout", bundle("reason", "user"));
    }

    public void loginEvent() {
        // With no arguments this sends an empty Bundle.
        log("login", bundle());
    }

    public void setEvent_album_media_like(boolean isVideo, boolean isLike, String mediaId) {
        // The two booleans become a media type of video or image and a like flag.
        log("like_album_media", bundle("media_id", mediaId, "media_type", isVideo ? "video" : "image", "like", String.valueOf(isLike)));
    }

    public void sendPeopleView(String peopleId) {
        log("people_view", bundle("people_id", peopleId));
    }

    public void sendProfileIconEdit() {
        // Icon and cover edits share one event, told apart by the item value.
        log("profile_edit", bundle("item", "icon"));
    }

    public void sendProfileCoverEdit() {
        log("profile_edit", bundle("item", "cover"));
    }

    public void setEvent_rate_app(String action) {
        log("rate_app", bundle("action", action));
    }

    public void setEvent_rate_app_success(String action) {
        log("rate_app_success", bundle("action", action));
    }

    public void setEvent_rate_feedback(String status) {
        log("rate_feedback", bundle("status", status));
    }

    public void setEvent_favorite_site(String siteId, boolean favorite) {
        log("favorite_site", bundle("site_id", siteId, "favorite", String.valueOf(favorite)));
    }

    public void setEvent_follow_site(String siteId, boolean follow) {
        log("follow_site", bundle("site_id", siteId, "follow", String.valueOf(follow)));
    }

    public void setEvent_people_favorite(String peopleId, boolean favorite) {
        log("favorite_people", bundle("people_id", peopleId, "favorite", String.valueOf(favorite)));
    }

    public void setEvent_file_favorite(String fileId, boolean favorite) {
        log("favorite_file", bundle("file_id", fileId, "favorite", String.valueOf(favorite)));
    }

    public void setEvent_file_like(String fileId, boolean like) {
        log("like_file", bundle("file_id", fileId, "like", String.valueOf(like)));
    }

    public void setEvent_content_favorite(String contentType, boolean favorite, String contentId) {
        log("favorite_content", bundle("content_type", contentType, "favorite", String.valueOf(favorite), "content_id", contentId));
    }

    public void setEvent_content_like(String contentType, boolean like, String contentId) {
        log("like_content", bundle("content_type", contentType, "like", String.valueOf(like), "content_id", contentId));
    }

    public void setEvent_feed_like(String feedId, boolean like, FeedListingTypes source) {
        // The feed source arrives as an enum and is turned into its lower-case name.
        log("feed_like", bundle("feed_id", feedId, "like", String.valueOf(like), "source", source(source)));
    }

    public void setEvent_feed_item_favorite(String feedId, boolean favorite, FeedListingTypes source) {
        log("feed_favorite", bundle("feed_id", feedId, "favorite", String.valueOf(favorite), "source", source(source)));
    }

    public void setEvent_feed_post_create(String feedId, FeedListingTypes source, String contentId, String siteId) {
        log("feed_post_create", bundle("feed_id", feedId, "source", source(source), "content_id", contentId, "site_id", siteId));
    }

    public void setEvent_feed_reply_action(String feedId, FeedListingTypes source) {
        log("feed_reply_action", bundle("feed_id", feedId, "source", source(source)));
    }

    public void setEvent_feed_reply_create(String feedId, String replyId) {
        log("feed_reply_create", bundle("feed_id", feedId, "reply_id", replyId));
    }

    public void setEvent_feed_reply_like(String replyId, String feedId, boolean like) {
        log("feed_reply_like", bundle("reply_id", replyId, "feed_id", feedId, "like", String.valueOf(like)));
    }

    public void setEvent_socialcapmaign_shared_status(String campaignId, String status) {
        log("socialcampaign_shared", bundle("campaign_id", campaignId, "status", status));
    }

    public void sendPollDisplayedEvent() {
        // The event is named after the enum constant's name, as name() returns it, so it is
        // PollDisplayed.
        log(AnalyticsEventMapping.PollEvent.PollDisplayed.name(), new Bundle());
    }

    public void sendPollTappedEvent() {
        log(AnalyticsEventMapping.PollEvent.PollTapped.name(), new Bundle());
    }

    public void listingEvent(String listing) {
        log("listing", bundle("listing", listing));
    }

    public void notificationListingEvent(String listing) {
        log("notification_listing", bundle("listing", listing));
    }

    public void setPushNotificationEnabledDisabledEvent(boolean enabled) {
        log("push_notification_setting", bundle("enabled", String.valueOf(enabled)));
    }

    public void pushNotificationEvent(String notificationType) {
        log("push_notification_open", bundle("notification_type", notificationType));
    }

    public void setOnBoardingEvent(String screen) {
        log("onboarding", bundle("screen", screen));
    }

    /** "Get started" tapped on the onboarding page named by screen. */
    public void setGetStartedEvent(String screen) {
        log("onboarding_get_started", bundle("screen", screen));
    }

    public void setPeopleFilterEvent(String filter) {
        log("people_filter", bundle("filter", filter));
    }

    public void setPeopleFilterDrawerEvent(String filter) {
        log("people_filter_drawer", bundle("filter", filter));
    }

    public void setPeopleTabViewEvent() {
        // Screen views below carry no parameters; the event name alone says which tab was shown.
        log("people_tab_view", new Bundle());
    }

    public void setSitesViewEvent() {
        log("sites_view", new Bundle());
    }

    public void setNotificationViewEvent() {
        log("notification_view", new Bundle());
    }

    public void setMustreadViewEvent() {
        log("mustread_view", new Bundle());
    }

    public void setHomeViewEvent() {
        log("home_view", new Bundle());
    }

    public void setFeedViewEvent() {
        log("feed_view", new Bundle());
    }

    public void setFavoritesViewEvent() {
        log("favorites_view", new Bundle());
    }

    public void setEventsViewEvent() {
        log("events_view", new Bundle());
    }

    public void setAppActiveEvent(long timeSpentOnApp) {
        Bundle bundle = new Bundle();
        // The only parameter here stored as a number instead of a string.
        bundle.putLong("time_spent", timeSpentOnApp);
        log("app_active", bundle);
    }

    public void setAppBackgroundEvent() {
        log("app_went_background", new Bundle());
    }

    public void setAppForegroundEvent() {
        log("app_foreground", new Bundle());
    }

    public void profileViews() {
        log("profile_view", new Bundle());
    }

    public void helpFeedbackSubmitEvent(String feedbackType) {
        log("help_feedback_submit", bundle("feedback_type", feedbackType));
    }

    public void uxrEvent(String action) {
        log("uxr", bundle("action", action));
    }

    public void deepLinkEvent(String landingView, String linkType) {
        // Records where the deep link landed and what kind of link opened it.
        log("deep_link", bundle("landing_view", landingView, "link_type", linkType));
    }

    public void siteDetailEvent(String siteId, String access) {
        // The access value travels with the site id.
        log("site_detail", bundle("site_id", siteId, "access", access));
    }
}
