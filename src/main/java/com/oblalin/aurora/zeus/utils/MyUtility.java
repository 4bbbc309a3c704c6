/*
 * Static helpers used across zeus. Most forward straight to the same-named sfcore method, while
 * the rest read zeus's SharedPreferencesManager, ConfigManager, DatabaseManager_room and event
 * buses themselves. State is process-wide: session flags and screen margins in static fields, a
 * lazily built image OkHttpClient, and one feed list on the getInstance singleton. Link helpers
 * pair up: getExtras prefixes a path with getBaseurl_internal_link, and getLinkType splits such a
 * link back into its kind and ids. Date helpers read server timestamps as UTC and reformat them in
 * the user's time zone.
 */
package com.oblalin.aurora.zeus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.BuildConfig;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus;
import com.oblalin.aurora.zeus.constants.UrlConstantKt;
import com.oblalin.aurora.zeus.help.model.ReviewRating;
import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Zeus helpers. What depends on zeus's own state (its preferences, config, database, buses,
 * screens and API client) is done here; helpers that hold no flavour state are the ones of
 * sfcore's MyUtility, which this class hands on to.
 */
public class MyUtility {

    /**
     * Tag for the Log.e calls below, so errors of this class can be filtered in logcat.
     */
    private static final String TAG = "MyUtility";

    public static boolean isFeedDialogDisplayed = false;
    public static boolean homeRequest = true;
    public static boolean isDarkModeEventSent = false;
    /** The last answer of isDarkModeEnabled(...), for Kotlin callers that read it as a field. */
    public static boolean isDarkModeEnabled = false;
    /** PKCE code verifier of the running sign-in (written by CodeChallange). */
    public static String verifier_code = "";

    /** Drawer icons, parallel to R.array.navigation_drawer_items_array. */
    public static Integer[] imageIdsonEvent_feed = {
            R.drawable.favourites_drawer,
            R.drawable.calendar,
            R.drawable.mustread,
            R.drawable.socialcampaign_home,
            R.drawable.launch_pad_icon
    };

    /**
     * Session flags held only in memory, each with a plain getter and setter below; they start
     * false again whenever the process restarts, so none of them outlives the app being killed.
     */
    private static boolean showPasscode = false;
    private static boolean passCodeCanceled = false;
    private static boolean loginFlow = false;
    private static boolean fromBackground = false;
    /**
     * Pixel margins stored by whichever screen measures them; they read 0 until set.
     */
    private static int screenWidthMargin = 0;
    private static int feedWidthMargin = 0;

    /**
     * Entries must stay lowercase, since supportedFeedPostTypes lowercases its argument before the
     * lookup.
     */
    private static final Set<String> SUPPORTED_FEED_POST_TYPES = new HashSet<>(Arrays.asList(
            "timeline", "content", "campaign", "poll", "link", "groupedtimelines"));

    private static MyUtility instance;
    private static OkHttpClient imageClient;
    private final List<ListOfItem> listOfItems_feed = new ArrayList<>();

    /**
     * The first call creates the instance and later calls return it, so every caller works on the
     * same listOfItems_feed.
     */
    public static MyUtility getInstance() {
        if (instance == null) {
            instance = new MyUtility();
        }
        return instance;
    }

    /** Feed items kept between feed screens. */
    public List<ListOfItem> getListOfItems_feed() {
        // The list itself is returned, not a copy, so items one screen adds or removes are seen by
        // the next.
        return listOfItems_feed;
    }

    public void clearfeedList() {
        // Emptied in place, so references already handed out by getListOfItems_feed stay valid and
        // see the empty list.
        listOfItems_feed.clear();
    }

    // region flags

    public static boolean isShowPassCode() {
        return showPasscode;
    }

    public static void setShowPasscode(boolean show) {
        showPasscode = show;
    }

    public static boolean isPassCodeCanceled() {
        return passCodeCanceled;
    }

    public static void setPassCodeCanceled(boolean canceled) {
        passCodeCanceled = canceled;
    }

    public static boolean isLoginFlow() {
        return loginFlow;
    }

    public static void setIsLoginFlow(boolean isLoginFlow) {
        loginFlow = isLoginFlow;
    }

    public static boolean isFromBackground() {
        return fromBackground;
    }

    public static void setIsFromBackground(boolean isFromBackground) {
        fromBackground = isFromBackground;
    }

    public static int getScreenWidthMargin() {
        return screenWidthMargin;
    }

    public static void setScreenWidthMargin(int margin) {
        screenWidthMargin = margin;
    }

    public static void setFeedWidthMargin(int margin) {
        feedWidthMargin = margin;
    }

    // endregion

    // region text and values

    public static boolean isValidString(String text) {
        // Most missing-value checks in this class go through this method, so the sfcore rules
        // decide what counts as absent here.
        return com.oblalin.aurora.sfcore.utils.MyUtility.isValidString(text);
    }

    public static boolean isValueAvailable(String text) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isValueAvailable(text);
    }

    public static boolean isValidList(List<?> list) {
        // False for null as well as for an empty list, so after a true answer a caller can loop
        // over the list without its own null check.
        return list != null && !list.isEmpty();
    }

    /** A page token that names a further page: present, not blank, not "null" and not negative. */
    public static boolean isValidToken(Object token) {
        // Examples: null gives false, and " null " trims to "null" and gives false, as does a
        // blank string.
        if (token == null) {
            return false;
        }
        String value = token.toString().trim();
        if (value.isEmpty() || value.equalsIgnoreCase("null")) {
            return false;
        }
        // A Number is judged by its int value: 5 gives true, while 0, -2 and 0.5 (int value 0)
        // give false.
        if (token instanceof Number) {
            return ((Number) token).intValue() > 0;
        }
        return true;
    }

    public static boolean isValidTokenInt(Integer token) {
        // The null check comes first so the unboxing in token > 0 never runs on null; null, 0 and
        // -1 give false and 3 gives true.
        return token != null && token > 0;
    }

    public static String capitalize(String text) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.capitalize(text);
    }

    public static String AntiXSS(String value) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.AntiXSS(value);
    }

    public static String getJson(Map<?, ?> params) {
        // A new Gson is made on each call, so every call uses Gson's default settings; a null map
        // gives the text null.
        return new Gson().toJson(params);
    }

    /**
     * Gives the same text as getJson for the same map.
     */
    public static String getJson_Any(Map<?, ?> params) {
        return new Gson().toJson(params);
    }

    public static boolean isChattergroupId(String siteId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isChattergroupId(siteId);
    }

    public static boolean isValidColorCode(String color) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isValidColorCode(color);
    }

    public static boolean checkIfImage(String typeOrExtension) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.checkIfImage(typeOrExtension);
    }

    public static String convertbytetoSize(long bytes) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertbytetoSize(bytes);
    }

    public static String convertbytetoSize(int bytes) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertbytetoSize(bytes);
    }

    public static String convertbytetoSize(String bytes) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertbytetoSize(bytes);
    }

    public static String convertbytetoSizeDetail(Object bytes) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertbytetoSizeDetail(bytes);
    }

    public static String convertbytetoSizeFileDetail(Object bytes) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertbytetoSizeFileDetail(bytes);
    }

    public static int calculateInSampleSizeByReqestedSize(int width, int height, int reqWidth, int reqHeight) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.calculateInSampleSizeByReqestedSize(width, height, reqWidth, reqHeight);
    }

    public static int twitterMaxTextCount() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.twitterMaxTextCount();
    }

    public static void print(String message) {
        com.oblalin.aurora.sfcore.utils.MyUtility.print(message);
    }

    public static String feedSourceType(FeedListingTypes type) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.feedSourceType(type);
    }

    /** Only the post types the feed can show are kept. */
    public static boolean supportedFeedPostTypes(String postType) {
        // Locale.ROOT keeps the lowercasing free of locale rules such as the Turkish dotless i, so
        // "TIMELINE" or "Poll" match on any device; null gives false.
        return postType != null && SUPPORTED_FEED_POST_TYPES.contains(postType.toLowerCase(Locale.ROOT));
    }

    /** The category of a web-socket notification when it is one the app shows, else "". */
    public static String getNotificationType(String category) {
        // The category comes back unchanged when isValidString accepts it; anything it rejects
        // comes back as "".
        return isValidString(category) ? category : "";
    }

    // endregion

    // region screen and sizes

    public static boolean isTablet() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isTablet();
    }

    public static boolean isLandscapeMode(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isLandscapeMode(context);
    }

    public static int convertDpToPixel(float dp) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertDpToPixel(dp);
    }

    public static int convertDpToPixel(float dp, Context context) {
        // Math.round takes the float from dp2px to the nearest whole pixel, with halves rounding
        // up: 10.5 px becomes 11 and 10.4 px becomes 10.
        return Math.round(dp2px(context, dp));
    }

    public static float convertDpToPixelFloat(float dp) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.convertDpToPixelFloat(dp);
    }

    public static int dpToPx(int dp) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.dpToPx(dp);
    }

    public static int dpToPx(Context context, int dp) {
        // Same rounding as convertDpToPixel(float, Context), for a whole-number dp.
        return Math.round(dp2px(context, dp));
    }

    public static int pxToDp(int px) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.pxToDp(px);
    }

    public static float dp2px(Context context, float dp) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.dp2px(context, dp);
    }

    public static int siteItemToShow(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.siteItemToShow(context);
    }

    public static boolean addTopPadding(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.addTopPadding(context);
    }

    public static void addTopPadding(Context context, View view) {
        com.oblalin.aurora.sfcore.utils.MyUtility.addTopPadding(context, view);
    }

    public static boolean addTopPaddingFeed(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.addTopPaddingFeed(context);
    }

    public static void addTopPaddingFeed(Context context, View view) {
        com.oblalin.aurora.sfcore.utils.MyUtility.addTopPaddingFeed(context, view);
    }

    public static void removeTopPaddingE(View view) {
        com.oblalin.aurora.sfcore.utils.MyUtility.removeTopPaddingE(view);
    }

    // endregion

    // region network

    public static boolean isConnected() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isConnected();
    }

    /** Whether a network is up while the splash or a start-up screen shows. */
    public static boolean isConnectedonSpalsh() {
        // Gives exactly the answer of isConnected, just as isNetworkAvailable gives that of
        // CheckInternetConnectivity.
        return isConnected();
    }

    public static boolean CheckInternetConnectivity(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.CheckInternetConnectivity(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return CheckInternetConnectivity(context);
    }

    public static boolean hasActiveInternetConnection(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.hasActiveInternetConnection(context);
    }

    /** The client the image loaders download through: zeus's API interceptor adds the access token. */
    public static OkHttpClient imageClient() {
        // Built once on first use: the null check is repeated inside the class lock so two threads
        // arriving together build only one client, and every later call returns that same client
        // and its connection pool.
        if (imageClient == null) {
            synchronized (MyUtility.class) {
                if (imageClient == null) {
                    com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor interceptor =
                            new com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor(simpplr.getInstance(), true);
                    // A connect, or a read that makes no progress, fails after 60 seconds, so a
                    // stalled image download ends with an error instead of waiting on.
                    imageClient = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                            .build();
                }
            }
        }
        return imageClient;
    }

    public static String getVerifyLoginDomainUrl() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getVerifyLoginDomainUrl();
    }

    public static String getVerifyDomainUrl() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getVerifyDomainUrl();
    }

    public static String getExternalLinkUrl() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getExternalLinkUrl();
    }

    public static String getVbrickBaseUrl() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getVbrickBaseUrl();
    }

    public static String getMSStreamBaseUrl() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getMSStreamBaseUrl();
    }

    public static String externalRequestAuthToken_embedly() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.externalRequestAuthToken_embedly();
    }

    public static String getUserAgent(Context context) {
        // The text changes only with BuildConfig.VERSION_NAME; the context argument has no effect
        // on it.
        return "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android v" + BuildConfig.VERSION_NAME + ")";
    }

    /** Scheme and host of the org's base URL: internal links of the org start with it. */
    public static String getBaseurl_internal_link() {
        // A stored base URL with a path such as /home loses the path and keeps only its scheme,
        // host and any explicit port; every failure below returns "" rather than null.
        String baseUrl = SharedPreferencesManager.getBaseUrl();
        if (!isValidString(baseUrl)) {
            return "";
        }
        try {
            URI uri = new URI(baseUrl.trim());
            // A URL without a scheme, such as a bare host name, parses as a relative URI with no
            // scheme or host, and gives "".
            if (uri.getScheme() == null || uri.getHost() == null) {
                return "";
            }
            // getPort() is -1 when the URL names no port, so the colon and port are added only
            // when one was written out.
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
        } catch (Exception e) {
            // A syntax error such as a space inside the URL throws URISyntaxException, which is
            // logged and gives "".
            Log.e(TAG, "getBaseurl_internal_link", e);
            return "";
        }
    }

    /** The org's internal link for a path ("/people/ID", "/site/ID"; "Topic,/name" for a topic). */
    public static String getExtras(String path, Context context) {
        if (path == null) {
            return "";
        }
        String value = path;
        // The prefix match is case-sensitive: "Topic,/news" becomes "/topic/news" and then the
        // base URL plus that path, which getLinkType splits into { "topic", "news", "news" }.
        if (value.startsWith("Topic,")) {
            value = "/topic" + value.substring("Topic,".length());
        }
        return getBaseurl_internal_link() + value;
    }

    /**
     * Splits an internal link into its kind and parts: { "people", id }, { "site", id } or
     * { "topic", id, name }. Other links give { "", url }.
     */
    public static String[] getLinkType(String url) {
        if (!isValidString(url)) {
            return new String[]{"", ""};
        }
        // If the text does not parse as a URI, or has no path, the raw text is split as it stands
        // instead of failing.
        String path = url;
        try {
            URI uri = new URI(url.trim());
            if (uri.getPath() != null) {
                path = uri.getPath();
            }
        } catch (Exception ignored) {
        }
        List<String> parts = new ArrayList<>();
        // Empty pieces are dropped, so leading, trailing and doubled slashes do not shift the
        // parts: "/site//42/" gives [site, 42].
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        if (parts.size() >= 2) {
            String kind = parts.get(0).toLowerCase(Locale.ROOT);
            if (kind.equals("people") || kind.equals("site") || kind.equals("sites")) {
                // "site" and "sites" both map to "site", and anything after the id is ignored, so
                // "/sites/42/dashboard" gives { "site", "42" }.
                return new String[]{kind.startsWith("site") ? "site" : "people", parts.get(1)};
            }
            if (kind.equals("topic") || kind.equals("topics")) {
                // With a third part it becomes the name: "/topic/7/Sales%20Team" gives { "topic",
                // "7", "Sales Team" }, while "/topic/7" repeats the id as the name, { "topic",
                // "7", "7" }.
                String name = parts.size() >= 3 ? Uri.decode(parts.get(2)) : Uri.decode(parts.get(1));
                return new String[]{"topic", parts.get(1), name};
            }
        }
        // Fewer than two path parts, or a first part of any other kind, give the URL back as
        // passed, untrimmed.
        return new String[]{"", url};
    }

    /** The OAuth redirect carries the state this sign-in sent. */
    public static boolean isContianedState(String url) {
        if (url == null) {
            return false;
        }
        // A missing state parameter gives false; otherwise the comparison with
        // ConfigManager.stateUUID is exact and case-sensitive.
        String state = Uri.parse(url).getQueryParameter("state");
        return state != null && state.equals(ConfigManager.stateUUID);
    }

    // endregion

    // region web content

    public static void downloadAllCSS_JS() {
        // Both URLs are the stored base URL with a fixed path appended, and the second argument
        // passes "css" or "js" along as the kind of file.
        String baseUrl = SharedPreferencesManager.getBaseUrl();
        SyncServerOperations.getInstance().getCSS_JS_Files(baseUrl + UrlConstantKt.BRAND_CSS_URL, "css");
        SyncServerOperations.getInstance().getCSS_JS_Files(baseUrl + UrlConstantKt.BRAND_JS_URL, "js");
    }

    public static String getCommentsJStoLoad() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getCommentsJStoLoad();
    }

    /** Wraps content HTML with the mobile content CSS/JS and the org branding CSS. */
    public static String getWebviewContentToLoad(String body, String baseUrl) {
        // A fresh SharedPreferences_ is made on each call, so the CSS and JS stored most recently
        // are read every time.
        SharedPreferences_ css = new SharedPreferences_();
        // The branding style comes after the mobile content style, so under the CSS cascade its
        // rules win over content rules of equal specificity; a null body or base URL is written as
        // "" rather than the word null.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<base href=\"" + (baseUrl == null ? "" : baseUrl) + "\"/>"
                + "<style>" + css.mobileContentCss() + "</style>"
                + "<style>" + css.brandingCss() + "</style>"
                + "<script type=\"text/javascript\">" + css.mobileContentJs() + "</script>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /** The stored content CSS/JS: the mobile ones in preferences, the branding one in the config. */
    private static final class SharedPreferences_ {
        /**
         * Keys not yet stored read as "", giving empty style and script blocks instead of null.
         */
        private final android.content.SharedPreferences prefs = simpplr.getInstance()
                .getSharedPreferences(SharedPreferencesManager.SharedPrefrences, Context.MODE_PRIVATE);

        String mobileContentCss() {
            return prefs.getString("MobileContentCSS", "");
        }

        String mobileContentJs() {
            return prefs.getString("MobileContentJS", "");
        }

        String brandingCss() {
            // The in-memory config value wins; the database is asked only when the user is logged
            // in, and a null from it becomes "".
            if (isValidString(ConfigManager.BrandingCSS)) {
                return ConfigManager.BrandingCSS;
            }
            if (SharedPreferencesManager.getUserLoggedIn()) {
                String css = DatabaseManager_room.getInstance().getAppConfigValues("BrandingCSS");
                return css == null ? "" : css;
            }
            return "";
        }
    }

    public static void stopWebView(WebView webView) {
        com.oblalin.aurora.sfcore.utils.MyUtility.stopWebView(webView);
    }

    // endregion

    // region links

    public static String fixURLPrefix(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.fixURLPrefix(url);
    }

    public static void openLinkInBrowser(String url, Context context) {
        com.oblalin.aurora.sfcore.utils.MyUtility.openLinkInBrowser(url, context);
    }

    public static void sendToBroswer(String url, Context context) {
        // sendToBroswer and launchUrl both only forward to openLinkInBrowser, putting the
        // arguments in the order it takes.
        openLinkInBrowser(url, context);
    }

    public static void launchUrl(Context context, String url) {
        openLinkInBrowser(url, context);
    }

    /** Hands tel:, mailto: and web links to the app that handles them. */
    public static void routeToExtraWebsite(String url, Activity activity) {
        if (!isValidString(url) || activity == null) {
            return;
        }
        // With no app for the scheme, startActivity throws ActivityNotFoundException, which is
        // caught and logged, so the call just returns.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e(TAG, "No activity to open " + url, e);
        }
    }

    public static void handleUnsupportedLinks(Context context, String url, boolean isFromDeeplink) {
        com.oblalin.aurora.sfcore.utils.MyUtility.handleUnsupportedLinks(context, url, isFromDeeplink);
    }

    public static boolean isDomainNameMSStream(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isDomainNameMSStream(url);
    }

    public static void openMSStreamVideo(String url, Context context) {
        // Only the url extra is set, with no thumbnail or source as sendToVideoActivity adds.
        context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", url));
    }

    public static boolean isYoutubeListUrl(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isYoutubeListUrl(url);
    }

    public static String getYoutubeListURL(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getYoutubeListURL(url);
    }

    public static String parseVideoUrlFromIframe(String html) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.parseVideoUrlFromIframe(html);
    }

    public static void sendToVideoActivity(com.oblalin.aurora.zeus.model.feed.reply.ExternalLink externalLink, Context context, FeedListingTypes feedComingFrom) {
        // A video address parsed out of the embed HTML is preferred, and when none is found the
        // link's own URL is played; externalLink must not be null, since it is read straight away.
        String url = parseVideoUrlFromIframe(externalLink.getHtml());
        if (!isValidString(url)) {
            url = externalLink.getUrl();
        }
        context.startActivity(new Intent(context, LinkVideosViewActivity.class)
                .putExtra("imageUrl", externalLink.getThumbnailUrl())
                .putExtra("comingFrom", feedSourceType(feedComingFrom))
                .putExtra("url", url));
    }

    /** sendToVideoActivity for the link preview of a shared campaign. */
    public static void sendToVideoActivity(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview urlPreview, Context context, FeedListingTypes feedComingFrom) {
        // Same choice of URL as the ExternalLink version, with the thumbnail taken from
        // getThumbnail_url.
        String url = parseVideoUrlFromIframe(urlPreview.getHtml());
        if (!isValidString(url)) {
            url = urlPreview.getUrl();
        }
        context.startActivity(new Intent(context, LinkVideosViewActivity.class)
                .putExtra("imageUrl", urlPreview.getThumbnail_url())
                .putExtra("comingFrom", feedSourceType(feedComingFrom))
                .putExtra("url", url));
    }

    public static String thumpUrl(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.thumpUrl(url);
    }

    public static boolean isGoogleDrive(String provider) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.isGoogleDrive(provider);
    }

    public static void callGlobleSearch(String term, Context context) {
        // The term is wrapped in double quotes, so sales plan is searched as "sales plan", and the
        // results are added over the current screen rather than replacing it.
        startFragment(context, false, SearchDetailFragment.newInstance("\"" + term + "\""), "", "");
    }

    /** Opens the results screen for the term, as the search box does. */
    public static void callGlobleSearch_withoutQuotes(String term, Context context) {
        // Unlike callGlobleSearch, the term goes unquoted and opens a separate activity instead of
        // a fragment.
        context.startActivity(new Intent(context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity.class)
                .putExtra("contentType", "SearchDetail").putExtra("searchString", term));
    }

    /** Shows a fragment in the activity's container_layout; back returns to what was there. */
    public static void startFragment(Context context, boolean replace, BaseFragment fragment, String tag, String backStackName) {
        // A context that does not lead to a FragmentActivity, such as the application, makes this
        // call do nothing.
        FragmentActivity activity = findActivity(context);
        if (activity == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes what the container shows before adding the fragment; add keeps it
        // underneath, so the earlier screen stays alive behind the new one.
        if (replace) {
            transaction.replace(R.id.container_layout, fragment, isValidString(tag) ? tag : null);
        } else {
            transaction.add(R.id.container_layout, fragment, isValidString(tag) ? tag : null);
        }
        // The transaction always goes on the back stack, so Back undoes it whether the fragment
        // was added or replaced.
        transaction.addToBackStack(isValidString(backStackName) ? backStackName : null);
        // commitAllowingStateLoss does not throw when called after the activity saved its state;
        // the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        // Views often hold a ContextThemeWrapper around their activity, so the chain of base
        // contexts is walked until a FragmentActivity appears; the application's base context is
        // not a wrapper, which ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getSearchImage(com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest latest) {
        if (latest == null) {
            return null;
        }
        String landscape = latest.getImgLandscapeUrl();
        // The landscape image is preferred; getImgUrl is returned otherwise, even when it too is
        // missing.
        return isValidString(landscape) ? landscape : latest.getImgUrl();
    }

    // endregion

    // region image URLs

    public static String extractImageVersionId(String url) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.extractImageVersionId(url);
    }

    /** Thumbnail of a file of the org, in the given version. */
    public static String thumbnailImageUrl(String id, String versionId) {
        // Example: id F1 and version V3 give the base URL plus
        // "/v1/content/files/F1/thumbnail?versionId=V3"; without a valid version the query is left
        // off.
        String url = SharedPreferencesManager.getBaseUrl() + "/v1/content/files/" + id + "/thumbnail";
        return isValidString(versionId) ? url + "?versionId=" + versionId : url;
    }

    public static String sitethumbnailImageUrl(String contentVersionId) {
        // Addressed by the content version alone, with no file id.
        return SharedPreferencesManager.getBaseUrl() + "/v1/content/files/versions/" + contentVersionId + "/thumbnail";
    }

    // endregion

    // region colours and drawables

    public static boolean isDarkModeEnabled() {
        // Both overloads store their answer in the public field isDarkModeEnabled, so that field
        // holds whichever call ran last.
        isDarkModeEnabled = com.oblalin.aurora.sfcore.utils.MyUtility.isDarkModeEnabled();
        return isDarkModeEnabled;
    }

    /** Applies the dark-mode setting the user chose in zeus's settings (0 follows the system). */
    public static boolean isDarkModeEnabled(Activity activity) {
        isDarkModeEnabled = com.oblalin.aurora.sfcore.utils.MyUtility.isDarkModeEnabled(activity);
        return isDarkModeEnabled;
    }

    public static int darkModeImagePlaceholder(Context context, int resId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholder(context, resId);
    }

    public static void darkModeImagePlaceholder(Context context, ImageView imageView, int resId) {
        com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholder(context, imageView, resId);
    }

    public static int darkModeImagePlaceholderGrey(Context context, int resId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholderGrey(context, resId);
    }

    public static int darkModeImagePlaceholderDarkGrey(Context context, int resId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholderDarkGrey(context, resId);
    }

    public static int darkModeImagePlaceholderBlack60(Context context, int resId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholderBlack60(context, resId);
    }

    /** Tints the drawable resource in zeus's brand colour for all its users; returns the id. */
    public static int darkModeImagePlaceholderBrand(Context context, int resId) {
        try {
            // Unlike setTextViewDrawableColor, no mutate() is called first; any failure, such as
            // Resources.NotFoundException for an unknown id, is logged, and resId is returned
            // either way.
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            Log.e(TAG, "darkModeImagePlaceholderBrand", e);
        }
        return resId;
    }

    public static int darkModeImagePlaceholderStickWhite(Context context, int resId) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholderStickWhite(context, resId);
    }

    public static void darkModeImagePlaceholderStickWhite(Context context, ImageView imageView, int resId) {
        com.oblalin.aurora.sfcore.utils.MyUtility.darkModeImagePlaceholderStickWhite(context, imageView, resId);
    }

    public static String getColorBlack40(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getColorBlack40(context);
    }

    public static int getTransparentHighlightColor() {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getTransparentHighlightColor();
    }

    /** The compound drawables of the text view take zeus's brand colour. */
    public static void setTextViewDrawableColor(TextView textView) {
        if (textView == null) {
            return;
        }
        // getCompoundDrawablesRelative gives four slots (start, top, end, bottom) with null for
        // empty ones; mutate() keeps the tint from reaching other views that load the same
        // drawable resource.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static void setCursorColor(EditText editText, int color) {
        com.oblalin.aurora.sfcore.utils.MyUtility.setCursorColor(editText, color);
    }

    public static void setCursorDrawableColor(EditText editText, int color) {
        com.oblalin.aurora.sfcore.utils.MyUtility.setCursorDrawableColor(editText, color);
    }

    public static Transformation getTransformation(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getTransformation(context);
    }

    public static Transformation getTransformation_context(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getTransformation_context(context);
    }

    public static Transformation getTransformation_album_2dp(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getTransformation_album_2dp(context);
    }

    public static void setProfilePlaceHolder(String url, Context context, ImageView imageView, Picasso picasso) {
        com.oblalin.aurora.sfcore.utils.MyUtility.setProfilePlaceHolder(url, context, imageView, picasso);
    }

    public static void setPlaceHolderContent(String url, Context context, ImageView imageView, Picasso picasso, Drawable placeHolder) {
        com.oblalin.aurora.sfcore.utils.MyUtility.setPlaceHolderContent(url, context, imageView, picasso, placeHolder);
    }

    public static void drawableToBitmap(Drawable drawable, ImageView imageView) {
        com.oblalin.aurora.sfcore.utils.MyUtility.drawableToBitmap(drawable, imageView);
    }

    // endregion

    // region keyboard and dialogs

    public static void hideKeyBoard(View view) {
        com.oblalin.aurora.sfcore.utils.MyUtility.hideKeyBoard(view);
    }

    public static void showKeyBoard() {
        com.oblalin.aurora.sfcore.utils.MyUtility.showKeyBoard();
    }

    public static void showKeyBoard(View view, Activity activity) {
        com.oblalin.aurora.sfcore.utils.MyUtility.showKeyBoard(view, activity);
    }

    public static ProgressDialog createProgress_Dialog(Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.createProgress_Dialog(context);
    }

    public static void dismissProgress_Dialog(Context context) {
        com.oblalin.aurora.sfcore.utils.MyUtility.dismissProgress_Dialog(context);
    }

    public static void dismissProgressDialog(Dialog dialog) {
        // The isShowing check skips dialogs already closed; dismiss can still throw, for example
        // IllegalArgumentException when the dialog's window is no longer attached after its
        // activity is gone, and that is logged instead.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismissProgressDialog", e);
            }
        }
    }

    /** The top progress bar of the activity spins in zeus's brand colour. */
    public static void progressBar(Activity activity) {
        // The activity must not be null; a layout without progress_bar_top, or a bar with no
        // indeterminate drawable, is left as it is.
        android.widget.ProgressBar bar = activity.findViewById(R.id.progress_bar_top);
        if (bar != null && bar.getIndeterminateDrawable() != null) {
            bar.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void showErrorMsgDialog(Context context, String message) {
        com.oblalin.aurora.sfcore.utils.MyUtility.showErrorMsgDialog(context, message);
    }

    public static void feedEnabledDialog(Activity activity) {
        com.oblalin.aurora.sfcore.utils.MyUtility.feedEnabledDialog(activity);
    }

    // endregion

    // region events and org rules

    /** Asks the open screens to log out: 1 user logout, 2 session expired, 3 global logout, 4 busy. */
    public static void sendLogoutEvent(int state) {
        com.oblalin.aurora.sfcore.utils.MyUtility.sendLogoutEvent(state);
    }

    public static void postPeopleFavoriteUnfavorite(boolean isFavorite, String id) {
        // Every event sent from here is marked as coming from content detail, whichever screen
        // calls it.
        FavoriteEvent event = new FavoriteEvent();
        event.setFromContentDetail(true);
        event.setId(id);
        event.setIsMarkingFavorite(isFavorite);
        PeopleFavoriteEventBus.getBusInstance().sendEvent(event);
    }

    public static void postPeopleFolowUnFollowEvent(boolean isFollow, String id) {
        // This event goes on sfcore's PeopleFollowUnfollowEventBus, while favourites go on zeus's
        // PeopleFavoriteEventBus, so listeners must subscribe to the matching bus.
        FollowUnfollowEvent event = new FollowUnfollowEvent();
        event.setId(id);
        event.setFollowed(isFollow);
        PeopleFollowUnfollowEventBus.getBusInstance().sendEvent(event);
    }

    /**
     * After following a site: one that is not unlisted, or an unlisted one whose owner, manager,
     * member or system admin the user is, stays open (true); anyone else must leave an unlisted site.
     */
    public static boolean initiateSiteOperation_Unlisted(Context context, com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest resultData) {
        if (resultData == null) {
            return false;
        }
        // Only "unlisted" access, in any case, can give false: an unlisted site where the user is
        // not owner, manager, member or system admin gives false, while a private site gives true
        // at once. Null flags count as false through Boolean.TRUE.equals.
        return !"unlisted".equalsIgnoreCase(resultData.getAccess()) || Boolean.TRUE.equals(resultData.getIsOwner()) || Boolean.TRUE.equals(resultData.getIsManager())
                || Boolean.TRUE.equals(resultData.getIsMember()) || SharedPreferencesManager.getisSysAdmin();
    }

    /** The user may see the site: a member, owner or manager of it, or the site is public. */
    public static boolean hasSiteAccess(com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest result) {
        if (result == null) {
            return false;
        }
        // Any of owner, manager or member gives true whatever the access; otherwise only "public"
        // access does, so a private site with none of these flags gives false.
        return Boolean.TRUE.equals(result.getIsOwner()) || Boolean.TRUE.equals(result.getIsManager())
                || Boolean.TRUE.equals(result.getIsMember()) || "public".equalsIgnoreCase(result.getAccess());
    }

    /** Sharing is possible when at least one network of the campaign can take it. */
    public static boolean isValidCampaignNetwork(com.oblalin.aurora.zeus.model.feed.campaign.Campaign campaign) {
        if (campaign == null || campaign.getNetworks() == null) {
            return false;
        }
        // LinkedIn or Twitter alone is enough; Facebook counts only when a Facebook app id is
        // configured, so a campaign whose only network is Facebook gives false without one.
        return campaign.getNetworks().getLinkedin() != null || campaign.getNetworks().getTwitter() != null
                || (campaign.getNetworks().getFacebook() != null && isValidString(SharedPreferencesManager.getInstance().getFacebookAppId()));
    }

    /** isValidCampaignNetwork for a feed post that shares a campaign (its campaign info). */
    public static boolean isValidCampaignNetwork(com.oblalin.aurora.zeus.model.feed.campaign.Metadata metadata) {
        if (metadata == null || metadata.getCampaignInfo() == null || metadata.getCampaignInfo().getNetworks() == null) {
            return false;
        }
        // Same rule as for a Campaign, applied to the Networks type of the campaign info.
        com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks networks = metadata.getCampaignInfo().getNetworks();
        return networks.getLinkedin() != null || networks.getTwitter() != null
                || (networks.getFacebook() != null && isValidString(SharedPreferencesManager.getInstance().getFacebookAppId()));
    }

    /** isValidCampaignNetwork for a campaign of the campaign listing. */
    public static boolean isValidCampaignNetwork1(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign campaign) {
        if (campaign == null || campaign.getNetworks() == null) {
            return false;
        }
        // Same rule again, for the listing's own Campaign class.
        return campaign.getNetworks().getLinkedin() != null || campaign.getNetworks().getTwitter() != null
                || (campaign.getNetworks().getFacebook() != null && isValidString(SharedPreferencesManager.getInstance().getFacebookAppId()));
    }

    /** Tells the user that the file cannot be shown in the app. */
    public static void ExternalFileAlert(Context context) {
        com.oblalin.aurora.sfcore.utils.MyUtility.ExternalFileAlert(context);
    }

    public static boolean isShareEnabled() {
        return SharedPreferencesManager.getIsEmployeeAdvocacyEnabled();
    }

    /** The app is the vendor's own build, not a customer's branded one. */
    public static boolean isNotCustomApp() {
        // ConfigManager.Bundle_code is read at call time, so the answer follows whatever value it
        // holds then.
        return !isValidString(ConfigManager.Bundle_code);
    }

    /** Starts the review-rating record at first run and starts it again a year after. */
    public static void checkReviewRatingFlags() {
        ReviewRating reviewRating = DatabaseManager_room.getInstance().fetchReviewRating();
        // First run: a new record is stored whose install date is the text of new
        // Date().toString(), which parseDate reads back later.
        if (reviewRating == null) {
            DatabaseManager_room.getInstance().insertReviewRating(new ReviewRating(0, new Date().toString(), 0, null, 0));
            return;
        }
        Date installedAt = parseDate(reviewRating.getAppInstallDate());
        // toDays truncates, so 400 days back gives 400 > 365 and the record is replaced by a fresh
        // one, while 365.9 days gives 365 and does not yet; an install date that fails to parse is
        // never reset.
        if (installedAt != null && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt.getTime()) > 365) {
            DatabaseManager_room.getInstance().removeReviewRatingTableAfterOneYear();
            DatabaseManager_room.getInstance().insertReviewRating(new ReviewRating(0, new Date().toString(), 0, null, 0));
        }
    }

    /** The rating prompt shows at most twice and never after the user rated. */
    public static boolean showReviewRatingAlert() {
        ReviewRating reviewRating = DatabaseManager_room.getInstance().fetchReviewRating();
        // Example: shown once and not rated gives true; shown twice, or rated, gives false.
        // Nothing is counted here, so repeated calls give the same answer until the record
        // changes.
        if (reviewRating == null || reviewRating.getAlreadyRated() != 0 || reviewRating.getShownCount() >= 2) {
            return false;
        }
        // the prompt (DialogUtil.rateExperienceThumbView) counts each showing
        return true;
    }

    // endregion

    // region dates

    private static Date parseDate(String value) {
        if (!isValidString(value)) {
            return null;
        }
        try {
            // The Date(String) constructor reads back the text that checkReviewRatingFlags stores
            // from new Date().toString(); text it cannot read throws IllegalArgumentException,
            // which gives null.
            return new Date(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatToYesterdayOrToday_New_FullModel(String publishAt, String modifiedAt, Context context, boolean withYear) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.formatToYesterdayOrToday_New_FullModel(publishAt, modifiedAt, context, withYear);
    }

    public static String getCommentCreatedDate(String createdAt, boolean withTime, Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getCommentCreatedDate(createdAt, withTime, context);
    }

    public static String getReadAtDate(String date, Context context) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getReadAtDate(date, context);
    }

    public static String formatTime(String createdAt) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.formatTime(createdAt);
    }

    public static long differnceInDays(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.differnceInDays(date);
    }

    public static String getMultiDayEvent_DateFromat_new_2(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getMultiDayEvent_DateFromat_new_2(date);
    }

    public static String getMultiDayEvent_DateFromat_new_WithoutYear(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(date);
    }

    public static String getMultiDayEvent_DateFromat_new_2_Grouptimeline(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(date);
    }

    public static String getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(date);
    }

    public static String getTime_new_withoutOffset(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getTime_new_withoutOffset(date);
    }

    public static String getEventCalendarDate(String monthDate) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarDate(monthDate);
    }

    /** Day of month of the date; in the user's time zone when inUserTimeZone, else as given. */
    public static String getEventCalendarDate(String monthDate, boolean inUserTimeZone, Context context) {
        // Both context overloads leave their context unused and differ only in the pattern, "dd"
        // or "MMM", that they hand to calendarField.
        return calendarField(monthDate, inUserTimeZone, "dd");
    }

    public static String getEventCalendarMonth(String monthDate) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getEventCalendarMonth(monthDate);
    }

    /** Short month of the date; in the user's time zone when inUserTimeZone, else as given. */
    public static String getEventCalendarMonth(String monthDate, boolean inUserTimeZone, Context context) {
        return calendarField(monthDate, inUserTimeZone, "MMM");
    }

    private static String calendarField(String date, boolean inUserTimeZone, String pattern) {
        if (!inUserTimeZone) {
            // Outside the user's zone, the one-argument sfcore helpers are used, and any pattern
            // other than "dd" is treated as a month.
            return pattern.equals("dd") ? getEventCalendarDate(date) : getEventCalendarMonth(date);
        }
        // The value is read as UTC and printed in the user's zone: 23:30 UTC on day 4 prints as
        // day 05 in a zone two hours ahead. An unreadable value gives "".
        java.util.Date parsed = parseServerDate(date);
        if (parsed == null) {
            return "";
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, Locale.getDefault());
        String iso = SharedPreferencesManager.getUserTimezoneIso();
        // A blank zone id falls back to the device zone, and an id that TimeZone does not know
        // makes getTimeZone return GMT.
        format.setTimeZone(isValidString(iso) ? TimeZone.getTimeZone(iso) : TimeZone.getDefault());
        return format.format(parsed);
    }

    private static java.util.Date parseServerDate(String value) {
        if (!isValidString(value)) {
            return null;
        }
        // The longest pattern must come first: SimpleDateFormat.parse reads only a leading match,
        // so "yyyy-MM-dd" first would accept every timestamp and drop its time. A value without
        // milliseconds fails the first pattern at the missing dot and is read by the second, and
        // XXX accepts Z as well as offsets such as +05:30.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // Locale.US keeps parsing independent of the device language, and the UTC zone set
                // next applies to the patterns that carry no offset; a new formatter per attempt
                // means no SimpleDateFormat, which is not thread-safe, is shared.
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(value);
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    public static String getDateEventCarousal(String monthDate) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getDateEventCarousal(monthDate);
    }

    public static String getFullDayNameEventCarousalStandardDate(String monthDate) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getFullDayNameEventCarousalStandardDate(monthDate);
    }

    public static String getFullDayNameEventCarousal(String date, String year) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getFullDayNameEventCarousal(date, year);
    }

    public static String getFullDayNameEventCarousalStandardDay(String monthDate) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getFullDayNameEventCarousalStandardDay(monthDate);
    }

    public static String formatToYesterdayOrToday_Event_startDate(String date, Context context) {
        // The context is not passed on, since the sfcore helper takes only the date.
        return com.oblalin.aurora.sfcore.utils.MyUtility.formatToYesterdayOrToday_Event_startDate(date);
    }

    public static String hireDateFormat(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.hireDateFormat(date);
    }

    public static String birtdayFormat(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.birtdayFormat(date);
    }

    public static String campaignInfoPublishedDate(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.campaignInfoPublishedDate(date);
    }

    public static String getAlertDate(String date) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.getAlertDate(date);
    }

    public static String fileDetailDate(String date, String am, String pm) {
        return com.oblalin.aurora.sfcore.utils.MyUtility.fileDetailDate(date, am, pm);
    }

    // endregion
}
