package com.oblalin.aurora.sfcore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BuildConfig;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus;
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.PeopleFollowUnfollowEventBus;
import com.oblalin.aurora.sfcore.constants.UrlConstantKt;
import com.oblalin.aurora.sfcore.enums.ContentEnum;
import com.oblalin.aurora.sfcore.help.model.ReviewRating;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.sfcore.utils.LiveDataBus.LiveDataBus;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;

/**
 * sfcore's shared helpers: strings, sizes, dates, network state, keyboard, image placeholders and
 * URLs, links and a few process-wide flags. Almost everything is static; the single instance
 * (getInstance) holds the cached home feed list.
 */
public class MyUtility {

    private static final String TAG = "MyUtility";

    // region process-wide flags

    public static boolean isFeedDialogDisplayed = false;
    public static boolean homeRequest = true;
    public static boolean isDarkModeEventSent = false;

    private static boolean showPasscode = false;
    private static boolean passCodeCanceled = false;
    private static boolean loginFlow = false;
    private static boolean fromBackground = false;
    private static int screenWidthMargin = 0;
    private static int feedWidthMargin = 0;

    /**
     * Icons of the drawer entries, in the order of R.array.navigation_drawer_items_array:
     * favourites, events, must reads, social campaigns, apps.
     */
    public static Integer[] imageIdsonEvent_feed = {
            R.drawable.favourites_drawer,
            R.drawable.calendar,
            R.drawable.mustread,
            R.drawable.socialcampaign_home,
            R.drawable.launch_pad_icon
    };

    /** Rounded-corner transformation for Picasso image loads bound from layouts. */
    public static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(4)
            .oval(false)
            .build();

    private static MyUtility instance;
    private final List<ListOfItem> listOfItems_feed = new ArrayList<>();
    private static OkHttpClient imageClient;
    private static Dialog progressDialog;
    private static ProgressDialog progress_Dialog;
    private static final SecureRandom random = new SecureRandom();
    private static String embedlyToken;

    public MyUtility() {
    }

    public static MyUtility getInstance() {
        if (instance == null) {
            synchronized (MyUtility.class) {
                if (instance == null) {
                    instance = new MyUtility();
                }
            }
        }
        return instance;
    }

    public List<ListOfItem> getListOfItems_feed() {
        return listOfItems_feed;
    }

    public void setListOfItems_feed(List<ListOfItem> items) {
        listOfItems_feed.clear();
        if (items != null) {
            listOfItems_feed.addAll(items);
        }
    }

    public void clearfeedList() {
        listOfItems_feed.clear();
    }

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

    public static int getFeedWidthMargin() {
        return feedWidthMargin;
    }

    public static void setFeedWidthMargin(int margin) {
        feedWidthMargin = margin;
    }

    // endregion

    // region strings

    /** True for a non-empty string other than the text "null". */
    public static boolean isValidString(String text) {
        return text != null && !text.isEmpty() && !text.equalsIgnoreCase("null");
    }

    /** True for a string with something other than blanks, other than the text "null". */
    public static boolean isValueAvailable(String text) {
        return isValidString(text) && !text.trim().isEmpty();
    }

    public static String capitalize(String text) {
        if (!isValidString(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Escapes single quotes for storage; getValidateQuery turns them back. */
    public static String setValidateQuery(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("'", "''");
    }

    public static String getValidateQuery(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("''", "'");
    }

    /**
     * Takes out what would run script from a URL or page text: a javascript:/vbscript: URL gives
     * "", and inline event handlers and javascript: links lose their script part.
     */
    public static String AntiXSS(String value) {
        if (value == null) {
            return null;
        }
        String cleaned = value.replace("\u0000", "");
        String lower = cleaned.trim().toLowerCase(Locale.ROOT);
        if (lower.startsWith("javascript:") || lower.startsWith("vbscript:") || lower.startsWith("data:text/html")) {
            return "";
        }
        cleaned = cleaned.replaceAll("(?i)href\\s*=\\s*([\"'])\\s*javascript:[^\"']*\\1", "href=$1#$1");
        String previous;
        do {
            previous = cleaned;
            cleaned = cleaned.replaceAll("(?i)(<[^>]*?)[\\s/]+on[a-z]+\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "$1");
        } while (!cleaned.equals(previous));
        return cleaned;
    }

    public static String getJson(Map<String, String> params) {
        return new Gson().toJson(params);
    }

    public static String getJson_Any(Map<String, Object> params) {
        return new Gson().toJson(params);
    }

    /** Salesforce chatter group ids start with the CollaborationGroup key prefix 0F9. */
    public static boolean isChattergroupId(String siteId) {
        return isValidString(siteId) && siteId.startsWith("0F9");
    }

    /** Salesforce user ids start with the User key prefix 005. */
    public static boolean isSfUserId(String id) {
        return isValidString(id) && id.startsWith("005");
    }

    /** Accepts #RGB, #RRGGBB and #AARRGGBB. */
    public static boolean isValidColorCode(String color) {
        return isValidString(color) && color.trim().matches("^#([A-Fa-f0-9]{3}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");
    }

    /** Returns the colour with a leading '#', or the brand colour when the value is no colour. */
    public static String checkColorText(String color) {
        if (!isValidString(color)) {
            return SharedPreferencesManager.getBrandColorString();
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        return isValidColorCode(value) ? value : SharedPreferencesManager.getBrandColorString();
    }

    public static boolean checkIfImage(String typeOrExtension) {
        if (!isValidString(typeOrExtension)) {
            return false;
        }
        String value = typeOrExtension.toLowerCase(Locale.ROOT);
        if (value.startsWith("image/")) {
            return true;
        }
        switch (value.startsWith(".") ? value.substring(1) : value) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "heic":
            case "heif":
                return true;
            default:
                return false;
        }
    }

    public static String convertbytetoSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        String unit = "KMGTPE".charAt(exp - 1) + "B";
        return String.format(Locale.getDefault(), "%.1f %s", bytes / Math.pow(1024, exp), unit);
    }

    public static String convertbytetoSize(int bytes) {
        return convertbytetoSize((long) bytes);
    }

    public static String convertbytetoSize(String bytes) {
        try {
            return convertbytetoSize(Long.parseLong(bytes.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    public static String convertbytetoSizeDetail(Object bytes) {
        if (bytes == null) {
            return "";
        }
        return convertbytetoSize(String.valueOf(bytes));
    }

    public static String convertbytetoSizeFileDetail(Object bytes) {
        return convertbytetoSizeDetail(bytes);
    }

    /** Largest power of two by which the bitmap can shrink and stay at least the requested size. */
    public static int calculateInSampleSizeByReqestedSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static int getUniqueInt() {
        return random.nextInt(Integer.MAX_VALUE - 100000) + 100000;
    }

    /** Character limit of a tweet. */
    public static int twitterMaxTextCount() {
        return 280;
    }

    public static void print(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static String feedSourceType(FeedListingTypes type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case HOME:
                return "home_feed";
            case SITE:
                return "site_feed";
            case CONTENT:
                return "content_feed";
            case FAVORITE:
                return "favorite_feed";
            case SEARCH:
                return "search_feed";
            case REPLY:
            default:
                return "reply_feed";
        }
    }

    // endregion

    // region sizes and screen

    public static boolean isTablet() {
        return simpplr.getInstance().getResources().getBoolean(R.bool.isTablet);
    }

    public static boolean isLandscapeMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int convertDpToPixel(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Pixels of dp on the given context's screen. */
    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float convertDpToPixelFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /** Number of site tiles in a row: more on tablets and in landscape. */
    public static int siteItemToShow(Context context) {
        int items = isTablet() ? 4 : 2;
        if (isLandscapeMode(context)) {
            items++;
        }
        return items;
    }

    /** Tablets get a top padding above the listing; phones do not. */
    public static boolean addTopPadding(Context context) {
        return isTablet();
    }

    /** On tablets the view gets a top padding; on phones it stays as it is (lists use this too). */
    public static void addTopPadding(Context context, View view) {
        if (view != null && addTopPadding(context)) {
            view.setPadding(view.getPaddingLeft(), (int) dp2px(context, 16), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static boolean addTopPaddingFeed(Context context) {
        return isTablet() && !isLandscapeMode(context);
    }

    public static void addTopPaddingFeed(Context context, View view) {
        if (view != null) {
            view.setVisibility(addTopPaddingFeed(context) ? View.VISIBLE : View.GONE);
        }
    }

    public static void removeTopPaddingE(View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    // endregion

    // region network

    private static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isConnected() {
        return isConnected(simpplr.getInstance());
    }

    public static boolean isNetworkConnected() {
        return isConnected(simpplr.getInstance());
    }

    public static boolean CheckInternetConnectivity(Context context) {
        return isConnected(context);
    }

    /**
     * A connected network that actually reaches the internet: a short request must answer 204.
     * Makes a blocking request, so call it off the main thread.
     */
    public static boolean hasActiveInternetConnection(Context context) {
        if (!isConnected(context)) {
            return false;
        }
        try {
            HttpURLConnection urlc = (HttpURLConnection) new URL(com.oblalin.aurora.commons.utils.ServerSetting.url("https://clients3.google.com/generate_204")).openConnection();
            urlc.setRequestProperty("User-Agent", "Android");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1500);
            urlc.connect();
            return urlc.getResponseCode() == 204 && urlc.getContentLength() == 0;
        } catch (IOException e) {
            Log.e(TAG, "Error checking internet connection", e);
        }
        return false;
    }

    /** The client the image loaders download through: the API interceptor adds the access token. */
    public static OkHttpClient imageClient() {
        if (imageClient == null) {
            synchronized (MyUtility.class) {
                if (imageClient == null) {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(simpplr.getInstance(), true);
                    interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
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
        return com.oblalin.aurora.commons.utils.MyUtility.Companion.getVerifyLoginDomainUrl();
    }

    /** Host of the central mobile services; the install log is posted under it. */
    public static String getVerifyDomainUrl() {
        return "https://api.intranet.example/mobile";
    }

    /** The org's OAuth token endpoint, used to renew the access token. */
    public static String getRefreshTokenUrl() {
        String host = SharedPreferencesManager.getOrgSfInstanceUrl();
        if (!isValidString(host)) {
            host = SharedPreferencesManager.getInstance_url();
        }
        if (host == null) {
            host = "";
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host + "services/oauth2/token";
    }

    /** The link-preview service that answers the oEmbed data of a pasted link. */
    public static String getExternalLinkUrl() {
        return com.oblalin.aurora.commons.utils.ServerSetting.url(getVerifyDomainUrl() + "/link-preview");
    }

    public static String getVbrickBaseUrl() {
        return "vbrick.com";
    }

    public static String getMSStreamBaseUrl() {
        return "microsoftstream.com";
    }

    /** Token sent with requests to the central services; made once a process. */
    public static synchronized String externalRequestAuthToken_embedly() {
        if (embedlyToken == null) {
            embedlyToken = UUID.randomUUID().toString().replace("-", "");
        }
        return embedlyToken;
    }

    public static String getUserAgent() {
        return "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android v" + BuildConfig.VERSION_NAME + ")";
    }

    public static String getUserAgentWebwiew(Context context, WebView webView) {
        String base = webView != null ? webView.getSettings().getUserAgentString() : "";
        return base + " " + getUserAgent();
    }

    /** Downloads the mobile content CSS and JS for the current package version. */
    public static void downloadAllCSS_JS() {
        String base = UrlConstantKt.BASE_URL_ASSET_DOWNLOAD + SharedPreferencesManager.getPackageVersion() + "&file=";
        SyncServerOperations.getInstance().getCSS_JS_Files(base + "mobileContent.css", "mobileContent.css");
        SyncServerOperations.getInstance().getCSS_JS_Files(base + "mobileContent.js", "mobileContent.js");
    }

    /** A page that only runs the downloaded mobile content script, for evaluating its functions. */
    public static String getCommentsJStoLoad() {
        String js = SharedPreferencesManager.getMobileContentJS();
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<script type=\"text/javascript\">" + (js == null ? "" : js) + "</script></head><body></body></html>";
    }

    /** Wraps content HTML with the mobile content CSS/JS and the org branding CSS. */
    public static String getWebviewContentToLoad(String body, String baseUrl) {
        String css = SharedPreferencesManager.getMobileContentCSS();
        String js = SharedPreferencesManager.getMobileContentJS();
        String branding = SharedPreferencesManager.getBrandingCSS();
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<base href=\"" + (baseUrl == null ? "" : baseUrl) + "\"/>"
                + "<style>" + (css == null ? "" : css) + "</style>"
                + "<style>" + (branding == null ? "" : branding) + "</style>"
                + "<script type=\"text/javascript\">" + (js == null ? "" : js) + "</script>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /** Script appended to a newsletter snapshot so that its links resolve against the org. */
    public static String getNewsLetterJS(String baseUrl) {
        return "<base href=\"" + (baseUrl == null ? "" : baseUrl) + "\"/>"
                + "<script type=\"text/javascript\">" + SharedPreferencesManager.getMobileContentJS() + "</script>";
    }

    // endregion

    // region links

    public static String fixURLPrefix(String url) {
        if (!isValidString(url)) {
            return url;
        }
        String value = url.trim();
        if (!value.matches("(?i)^[a-z][a-z0-9+.-]*:.*")) {
            value = "https://" + value;
        }
        return value;
    }

    public static void openLinkInBrowser(String url, Context context) {
        if (!isValidString(url) || context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fixURLPrefix(url)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "No activity to open " + url, e);
        }
    }

    public static void sendToBroswer(String url, Context context) {
        openLinkInBrowser(url, context);
    }

    public static void launchUrl(Context context, String url) {
        openLinkInBrowser(url, context);
    }

    /** Links the app cannot show itself open in the browser. */
    public static void handleUnsupportedLinks(Context context, String url, boolean isFromDeeplink) {
        openLinkInBrowser(url, context);
        if (isFromDeeplink && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static boolean isDomainNameMSStream(String url) {
        return isValidString(url) && url.toLowerCase(Locale.ROOT).contains(getMSStreamBaseUrl());
    }

    public static void openMSStreamVideo(String url, Context context) {
        context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", url));
    }

    public static boolean isYoutubeListUrl(String url) {
        return isValidString(url) && url.contains("list=");
    }

    /** The embeddable form of a YouTube playlist link. */
    public static String getYoutubeListURL(String url) {
        if (!isValidString(url)) {
            return url;
        }
        Matcher matcher = Pattern.compile("[?&]list=([^&#]+)").matcher(url);
        if (matcher.find()) {
            return "https://www.youtube.com/embed/videoseries?list=" + matcher.group(1);
        }
        return url;
    }

    /** The src of the first iframe in an oEmbed HTML snippet, with a scheme. */
    public static String parseVideoUrlFromIframe(String html) {
        if (!isValidString(html)) {
            return "";
        }
        Matcher matcher = Pattern.compile("<iframe[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        if (matcher.find()) {
            String src = matcher.group(1).replace("&amp;", "&");
            if (src.startsWith("//")) {
                src = "https:" + src;
            }
            return src;
        }
        return "";
    }

    public static void sendToVideoActivity(ExternalLink externalLink, Context context, FeedListingTypes feedComingFrom) {
        String url = parseVideoUrlFromIframe(externalLink.getHtml());
        if (!isValidString(url)) {
            url = externalLink.getUrl();
        }
        context.startActivity(new Intent(context, LinkVideosViewActivity.class)
                .putExtra("imageUrl", externalLink.getThumbnailUrl())
                .putExtra("comingFrom", feedSourceType(feedComingFrom))
                .putExtra("url", url));
    }

    public static String thumpUrl(String url) {
        return fixURLPrefix(url);
    }

    public static boolean isGoogleDrive(String provider) {
        return isValidString(provider) && provider.toLowerCase(Locale.ROOT).replace(" ", "").contains("googledrive");
    }

    /** Opens global search for a term, in quotes so it is searched as a phrase. */
    public static void callGlobleSearch(String term, Context context) {
        startFragment(context, false, SearchDetailFragment.newInstance("\"" + term + "\""), "", "");
    }

    /** Opens the results screen for the term, as the search box does. */
    public static void callGlobleSearch_withoutQuotes(String term, Context context) {
        context.startActivity(new Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity.class)
                .putExtra("contentType", "SeachDetail").putExtra("searchString", term));
    }

    /**
     * Shows a fragment in the activity's container_layout above what is there, so back returns to
     * it. With replace, the fragment takes the place of the current one.
     */
    public static void startFragment(Context context, boolean replace, BaseFragment fragment, String tag, String backStackName) {
        FragmentActivity activity = findActivity(context);
        if (activity == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(R.id.container_layout, fragment, isValidString(tag) ? tag : null);
        } else {
            transaction.add(R.id.container_layout, fragment, isValidString(tag) ? tag : null);
        }
        transaction.addToBackStack(isValidString(backStackName) ? backStackName : null);
        transaction.commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getSearchImage(Latest latest) {
        if (latest == null) {
            return null;
        }
        String landscape = latest.getImgLandscapeUrl();
        return isValidString(landscape) ? landscape : latest.getImgUrl();
    }

    // endregion

    // region image URLs

    private static String filesUrl(String id, String rendition) {
        String host = SharedPreferencesManager.getOrgSfInstanceUrl();
        if (host == null) {
            host = "";
        }
        if (isValidString(host) && !host.endsWith("/")) {
            host = host + "/";
        }
        return host + "services/data/v42.0/connect/files/" + id + "/rendition?type=" + rendition;
    }

    /** The versionNumber (or versionId) query value of a thumbnail URL, or "". */
    public static String extractImageVersionId(String url) {
        if (!isValidString(url)) {
            return "";
        }
        Matcher matcher = Pattern.compile("[?&](versionNumber|versionId)=([^&#]+)").matcher(url);
        return matcher.find() ? matcher.group(2) : "";
    }

    public static String thumbnailImageUrl(String id, String versionId) {
        String url = filesUrl(id, "THUMB720BY480");
        if (isValidString(versionId)) {
            url = url + "&versionNumber=" + versionId;
        }
        return url;
    }

    public static String thumbnailImageUrlFromSiteId(String contentDocumentId) {
        return filesUrl(contentDocumentId, "THUMB720BY480");
    }

    public static String sitethumbnailImageUrl(String contentVersionId) {
        return filesUrl(contentVersionId, "THUMB720BY480");
    }

    // endregion

    // region colours and drawables

    public static boolean isDarkModeEnabled() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        int uiMode = simpplr.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Applies the dark-mode setting the user chose in settings (0 follows the system). */
    public static boolean isDarkModeEnabled(Activity activity) {
        int selected = SharedPreferencesManager.getSelectedSettingsDarkMode();
        if (selected == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (selected == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        return isDarkModeEnabled();
    }

    /**
     * Tints the drawable resource for all its users (drawables of one resource share their state),
     * so views that later show the resource show it tinted. Returns the resource id.
     */
    private static int tint(Context context, int resId, int color) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            Log.e(TAG, "tint", e);
        }
        return resId;
    }

    private static void tint(ImageView imageView, int color) {
        if (imageView != null && imageView.getDrawable() != null) {
            imageView.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        if (imageView != null && imageView.getBackground() != null) {
            imageView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Placeholders are greyed in dark mode and shown as they are otherwise. */
    public static int darkModeImagePlaceholder(Context context, int resId) {
        if (isDarkModeEnabled()) {
            return tint(context, resId, ContextCompat.getColor(context, R.color.systemgrey5));
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawable.clearColorFilter();
            }
        } catch (Exception e) {
            Log.e(TAG, "placeholder", e);
        }
        return resId;
    }

    public static void darkModeImagePlaceholder(Context context, ImageView imageView, int resId) {
        darkModeImagePlaceholder(context, resId);
        if (imageView != null && isDarkModeEnabled()) {
            tint(imageView, ContextCompat.getColor(context, R.color.systemgrey5));
        }
    }

    public static int darkModeImagePlaceholderGrey(Context context, int resId) {
        return tint(context, resId, ContextCompat.getColor(context, R.color.systemgrey2));
    }

    public static int darkModeImagePlaceholderDarkGrey(Context context, int resId) {
        return tint(context, resId, ContextCompat.getColor(context, R.color.black_60));
    }

    public static int darkModeImagePlaceholderBlack60(Context context, int resId) {
        return tint(context, resId, ContextCompat.getColor(context, R.color.black_60));
    }

    public static int darkModeImagePlaceholderBlack(Context context, int resId) {
        return tint(context, resId, ContextCompat.getColor(context, R.color.black_90));
    }

    public static int darkModeImagePlaceholderBrand(Context context, int resId) {
        return tint(context, resId, SharedPreferencesManager.getBrandColor());
    }

    public static int darkModeImagePlaceholderStickWhite(Context context, int resId) {
        return tint(context, resId, ContextCompat.getColor(context, R.color.stickwhite));
    }

    public static void darkModeImagePlaceholderStickWhite(Context context, ImageView imageView, int resId) {
        darkModeImagePlaceholderStickWhite(context, resId);
        tint(imageView, ContextCompat.getColor(context, R.color.stickwhite));
    }

    /** The 40 % black of the theme as #RRGGBB, for font tags in HTML text. */
    public static String getColorBlack40(Context context) {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.black_40));
    }

    public static int getTransparentHighlightColor() {
        return Color.TRANSPARENT;
    }

    public Drawable getBrandArrow(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down).mutate();
        drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public Drawable getWhiteArrow(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down).mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /** Tints the compound drawables of a text view with the brand colour. */
    public static void setTextViewDrawableColor(TextView textView) {
        if (textView == null) {
            return;
        }
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static void setCursorColor(EditText editText, int color) {
        setCursorDrawableColor(editText, color);
    }

    /** Colours the text cursor (API 29+) and the selection handles of an edit text. */
    public static void setCursorDrawableColor(EditText editText, int color) {
        if (editText == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                GradientDrawable cursor = new GradientDrawable();
                cursor.setColor(color);
                cursor.setSize(convertDpToPixel(2f), (int) editText.getTextSize());
                editText.setTextCursorDrawable(cursor);
            }
            editText.setHighlightColor(Color.argb(80, Color.red(color), Color.green(color), Color.blue(color)));
        } catch (Exception e) {
            Log.e(TAG, "cursor colour", e);
        }
    }

    public static Transformation getTransformation(Context context) {
        return new RoundedTransformationBuilder()
                .cornerRadiusDp(4)
                .oval(false)
                .build();
    }

    public static Transformation getTransformation_context(Context context) {
        return getTransformation(context);
    }

    public static Transformation getTransformation_album_2dp(Context context) {
        return new RoundedTransformationBuilder()
                .cornerRadiusDp(2)
                .oval(false)
                .build();
    }

    /** Loads a profile picture round, with the user placeholder meanwhile and on failure. */
    public static void setProfilePlaceHolder(String url, Context context, ImageView imageView, Picasso picasso) {
        if (imageView == null) {
            return;
        }
        Picasso loader = picasso != null ? picasso : Picasso.get();
        Transformation round = new RoundedTransformationBuilder().oval(true).build();
        if (isValidString(url) && isConnected()) {
            loader.load(url).placeholder(R.drawable.user).error(R.drawable.user)
                    .transform(round).fit().centerCrop().into(imageView);
        } else {
            imageView.setImageResource(R.drawable.user);
        }
    }

    public static void setPlaceHolderContent(String url, Context context, ImageView imageView, Picasso picasso, Drawable placeHolder) {
        if (imageView == null) {
            return;
        }
        Picasso loader = picasso != null ? picasso : Picasso.get();
        if (isValidString(url)) {
            loader.load(url).placeholder(placeHolder).error(placeHolder)
                    .transform(getTransformation(context)).fit().centerCrop().into(imageView);
        } else {
            imageView.setImageDrawable(placeHolder);
        }
    }

    /** Shows a downloaded link-preview image scaled into the view. */
    public static void drawableToBitmap(Drawable drawable, ImageView imageView) {
        if (drawable == null || imageView == null) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Opens the full-screen viewer on the picked image of the list. */
    public static void showImage(Context context, List<String> urls, int position, FragmentManager fragmentManager,
                                 Activity activity, RecyclerView.Adapter<?> adapter, String title, String contentId, String screen) {
        Context ctx = activity != null ? activity : context;
        if (ctx == null) {
            return;
        }
        String url = urls != null && position >= 0 && position < urls.size() ? urls.get(position) : null;
        Intent intent = new Intent(ctx, ProfileImageFullScreenActivity.class)
                .putExtra("imageUrl", url)
                .putExtra("type", "profile")
                .putExtra("comingFrom", screen);
        ctx.startActivity(intent);
    }

    /** Opens the full-screen viewer on a cover image. */
    public static void showCoverImage(FragmentManager fragmentManager, String imageUrl, String urlType, String screen, String pageName,
                                      String contentVersionId, String ownerId, String ownerType, boolean isSite) {
        Context context = simpplr.getInstance();
        Intent intent = new Intent(context, ProfileImageFullScreenActivity.class)
                .putExtra("imageUrl", imageUrl)
                .putExtra("type", "cover")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // endregion

    // region keyboard and progress

    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the keyboard for the view that has focus. */
    public static void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) simpplr.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showKeyBoard(View view, Activity activity) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        Context context = activity != null ? activity : view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A non-cancelable dialog with a spinner, for work the user must wait for. */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        ProgressBar bar = new ProgressBar(context);
        bar.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        dialog.setContentView(bar);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog = dialog;
        return dialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss", e);
            }
        }
        progressDialog = null;
    }

    public static ProgressDialog createProgress_Dialog(Context context) {
        progress_Dialog = new ProgressDialog(context);
        progress_Dialog.setCancelable(false);
        progress_Dialog.show();
        return progress_Dialog;
    }

    public static void dismissProgress_Dialog(Context context) {
        if (progress_Dialog != null && progress_Dialog.isShowing()) {
            try {
                progress_Dialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss", e);
            }
        }
        progress_Dialog = null;
    }

    /** Colours the top progress bar of the activity with the brand colour. */
    public static void progressBar(Activity activity) {
        ProgressBar bar = activity.findViewById(R.id.progress_bar_top);
        if (bar != null && bar.getIndeterminateDrawable() != null) {
            bar.getIndeterminateDrawable().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void showErrorMsgDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Tells the user that the file opens outside the app. */
    public static void ExternalFileAlert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.common_filenotsupported)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void stopWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.onPause();
    }

    public static void feedEnabledDialog(Activity activity) {
        DialogUtil.getInstance().feedEnabled_DisabledDialog(activity, null, null);
    }

    // endregion

    // region events

    /** Asks the open screens to log out: 1 user logout, 2 session expired, 3 global logout, 4 busy. */
    public static void sendLogoutEvent(int state) {
        LiveDataBus.publish(0, String.valueOf(state));
    }

    public static void postPeopleFavoriteUnfavorite(boolean isFavorite, String id) {
        FavoriteEvent event = new FavoriteEvent();
        event.setFromContentDetail(true);
        event.setId(id);
        event.setIsMarkingFavorite(isFavorite);
        PeopleFavoriteEventBus.getBusInstance().sendEvent(event);
    }

    public static void postPeopleFolowUnFollowEvent(boolean isFollow, String id) {
        FollowUnfollowEvent event = new FollowUnfollowEvent();
        event.setId(id);
        event.setFollowed(isFollow);
        PeopleFollowUnfollowEventBus.getBusInstance().sendEvent(event);
    }

    /** Marks the item a favourite on the server and tells the listings. */
    public static void favFavorite(String id, String type) {
        markFavorite(id, type, true);
    }

    public static void unfavFavorite(String id, String type) {
        markFavorite(id, type, false);
    }

    private static void markFavorite(String id, String type, boolean favorite) {
        java.util.WeakHashMap<String, String> formHash = new java.util.WeakHashMap<>();
        formHash.put("recordId", id);
        formHash.put("recordType", type);
        formHash.put("action", favorite ? "favorite" : "unfavorite");
        String kind = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if ("people".equals(kind)) {
            SyncServerOperations.getInstance().updateFavrioute_people(formHash, favorite, id);
        } else if ("site".equals(kind)) {
            SyncServerOperations.getInstance().updateFavrioute_sites(formHash, favorite, id);
        } else {
            SyncServerOperations.getInstance().updateFavrioute_content(formHash, favorite, id, kind.startsWith("blog") ? ContentEnum.BLOG
                    : "event".equals(kind) ? ContentEnum.EVENT : "album".equals(kind) ? ContentEnum.ALBUM : "file".equals(kind) ? ContentEnum.FILE : ContentEnum.PAGE);
        }
    }

    /**
     * After follow: a site that is not unlisted, or an unlisted one the user owns, manages, is a
     * member of or administers, stays open (true); anyone else must leave an unlisted site (false).
     */
    public static boolean initiateSiteOperation_Unlisted(Context context, SiteResultData resultData) {
        if (resultData == null) {
            return false;
        }
        return !"unlisted".equalsIgnoreCase(resultData.getAccess()) || resultData.getIsOwner() || resultData.getIsManager() || resultData.getIsMember()
                || SharedPreferencesManager.getInstance().getisSysAdmin();
    }

    /** Sharing is possible when at least one network of the campaign can take it. */
    public static boolean isValidCampaignNetwork(Campaign campaign) {
        if (campaign == null || campaign.getNetworks() == null) {
            return false;
        }
        Networks networks = campaign.getNetworks();
        return networks.getLinkedin() != null || networks.getTwitter() != null
                || (networks.getFacebook() != null && isValidString(SharedPreferencesManager.getInstance().getFacebookAppId()));
    }

    public static boolean isShareEnabled() {
        return SharedPreferencesManager.getIsEmployeeAdvocacyEnabled();
    }

    /** The app is the vendor's own build, not a customer's branded one. */
    public static boolean isNotCustomApp() {
        return !isValidString(SharedPreferencesManager.getInstance().getCode());
    }

    public static boolean checkTestOrg() {
        String email = SharedPreferencesManager.getUserEmail();
        return isValidString(email) && email.toLowerCase(Locale.ROOT).endsWith(".example");
    }

    // endregion

    // region review rating

    /** Starts the review-rating record at first run and starts it again a year after. */
    public static void checkReviewRatingFlags() {
        ReviewRating reviewRating = DatabaseManager_room.getInstance().fetchReviewRating();
        if (reviewRating == null) {
            DatabaseManager_room.getInstance().insertReviewRating(new ReviewRating(0, new Date().toString(), 0, null, 0));
            return;
        }
        Date installedAt = parseDate(reviewRating.getAppInstallDate());
        if (installedAt != null && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt.getTime()) > 365) {
            DatabaseManager_room.getInstance().removeReviewRatingTableAfterOneYear();
            DatabaseManager_room.getInstance().insertReviewRating(new ReviewRating(0, new Date().toString(), 0, null, 0));
        }
    }

    /** The rating prompt shows at most twice and never after the user rated. */
    public static boolean showReviewRatingAlert() {
        ReviewRating reviewRating = DatabaseManager_room.getInstance().fetchReviewRating();
        if (reviewRating == null || reviewRating.getAlreadyRated() != 0 || reviewRating.getShownCount() >= 2) {
            return false;
        }
        // the prompt (DialogUtil.rateExperienceThumbView) counts each showing
        return true;
    }

    // endregion

    // region dates

    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "EEE MMM dd HH:mm:ss zzz yyyy"
    };

    /** Parses the server's date forms; a date without a zone is read as UTC. */
    static Date parseDate(String value) {
        if (!isValidString(value)) {
            return null;
        }
        String text = value.trim();
        if (text.endsWith("Z") && text.contains("T")) {
            text = text.substring(0, text.length() - 1) + "+0000";
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, pattern.startsWith("EEE") ? Locale.ENGLISH : Locale.US);
            if (!pattern.contains("Z") && !pattern.contains("X") && !pattern.contains("z")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static TimeZone userTimeZone() {
        String iso = SharedPreferencesManager.getUserTimezoneIso();
        return isValidString(iso) ? TimeZone.getTimeZone(iso) : TimeZone.getDefault();
    }

    private static String format(String value, String pattern) {
        return format(value, pattern, userTimeZone());
    }

    private static String format(String value, String pattern, TimeZone zone) {
        Date date = parseDate(value);
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "Today", "Yesterday" or the date; withYear adds the year when it is not this year. */
    private static String todayYesterdayOrDate(Date date, Context context, boolean withYear) {
        TimeZone zone = userTimeZone();
        Calendar now = Calendar.getInstance(zone);
        Calendar then = Calendar.getInstance(zone);
        then.setTime(date);
        if (isSameDay(now, then)) {
            return context.getString(R.string.common_today);
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(now, then)) {
            return context.getString(R.string.common_yesterday);
        }
        String pattern = withYear || then.get(Calendar.YEAR) != Calendar.getInstance(zone).get(Calendar.YEAR) ? "MMM dd, yyyy" : "MMM dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(date);
    }

    /** The publish date (else the modified date) as today, yesterday or the date. */
    public static String formatToYesterdayOrToday_New_FullModel(String publishAt, String modifiedAt, Context context, boolean withYear) {
        Date date = parseDate(publishAt);
        if (date == null) {
            date = parseDate(modifiedAt);
        }
        if (date == null) {
            return "";
        }
        return todayYesterdayOrDate(date, context, withYear);
    }

    public static String formatToYesterdayOrTodayForVideoSearch(String date, Context context) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : todayYesterdayOrDate(parsed, context, true);
    }

    public static String getCommentCreatedDate(String createdAt, boolean withTime, Context context) {
        Date date = parseDate(createdAt);
        if (date == null) {
            return "";
        }
        String day = todayYesterdayOrDate(date, context, false);
        if (!withTime) {
            return day;
        }
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        time.setTimeZone(userTimeZone());
        return day + " " + time.format(date);
    }

    public static String getReadAtDate(String date, Context context) {
        if (!isValidString(date)) { // no date: now, as zeus's EventStandardUtility gives it
            SimpleDateFormat today = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            today.setTimeZone(userTimeZone());
            return today.format(new Date());
        }
        Date parsed = parseDate(date);
        return parsed == null ? "" : todayYesterdayOrDate(parsed, context, true);
    }

    public static String lastUpdateConfluncesTime(String date, Context context) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : todayYesterdayOrDate(parsed, context, true);
    }

    /** Time since the date: "5m", "3h", "2d", "4w", "1y". */
    public static String formatTime(String createdAt) {
        Date date = parseDate(createdAt);
        if (date == null) {
            return "";
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000);
        if (seconds < 60) {
            return seconds + "s";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "m";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "h";
        }
        long days = hours / 24;
        if (days < 7) {
            return days + "d";
        }
        if (days < 365) {
            return (days / 7) + "w";
        }
        return (days / 365) + "y";
    }

    /** Whole days from the date to now. */
    public static long differnceInDays(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return 0;
        }
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.getTime());
    }

    public static String getMultiDayEvent_DateFromat_new_2(String date) {
        return format(date, "EEE, MMM dd, yyyy");
    }

    public static String getMultiDayEvent_DateFromat_new_WithoutYear(String date) {
        return format(date, "EEE, MMM dd");
    }

    public static String getMultiDayEvent_DateFromat_new_2_Grouptimeline(String date) {
        return format(date, "MMM dd, yyyy");
    }

    public static String getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(String date) {
        return format(date, "MMM dd");
    }

    public static String getTime_new(String date) {
        return format(date, "h:mm a");
    }

    /** The time of day as written in the date, without moving it to the user's zone. */
    public static String getTime_new_withoutOffset(String date) {
        if (!isValidString(date)) {
            return "";
        }
        Matcher matcher = Pattern.compile("T(\\d{2}):(\\d{2})").matcher(date);
        if (!matcher.find()) {
            return format(date, "h:mm a");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(matcher.group(1)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(matcher.group(2)));
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.getTime());
    }

    /** Date part of an event's "yyyy-MM-dd" month date: the day of month. */
    public static String getEventCalendarDate(String monthDate) {
        Date date = parseDate(monthDate);
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String getEventCalendarMonth(String monthDate) {
        Date date = parseDate(monthDate);
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date).toUpperCase(Locale.getDefault());
    }

    /** Day of month of an event's start; in the user's time zone when inUserTimeZone, else in UTC. */
    public static String getEventCalendarDate(String startsAt, boolean inUserTimeZone, Context context) {
        return eventCalendarField(startsAt, inUserTimeZone, "dd");
    }

    /** Short month of an event's start, upper case; in the user's time zone when inUserTimeZone, else in UTC. */
    public static String getEventCalendarMonth(String startsAt, boolean inUserTimeZone, Context context) {
        return eventCalendarField(startsAt, inUserTimeZone, "MMM").toUpperCase(Locale.getDefault());
    }

    private static String eventCalendarField(String startsAt, boolean inUserTimeZone, String pattern) {
        Date date = parseDate(startsAt);
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(inUserTimeZone ? userTimeZone() : TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String getDateEventCarousal(String monthDate) {
        return getEventCalendarDate(monthDate);
    }

    public static String getFullDayNameEventCarousalStandardDate(String monthDate) {
        return getEventCalendarDate(monthDate);
    }

    /** Full day name of the date; the year argument is the event's year, used when the date lacks one. */
    public static String getFullDayNameEventCarousal(String date, String year) {
        Date parsed = parseDate(date);
        if (parsed == null && isValidString(date) && isValidString(year)) {
            parsed = parseDate(year + "-" + date);
        }
        if (parsed == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(parsed);
    }

    public static String getFullDayNameEventCarousalStandardDay(String monthDate) {
        return getFullDayNameEventCarousal(monthDate, null);
    }

    /** The calendar day of an event start, used to group events by day. */
    public static String formatToYesterdayOrToday_Event_startDate_Club(String date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatToYesterdayOrToday_Event_startDate(String date) {
        return format(date, "EEE, MMM dd, yyyy");
    }

    public static String hireDateFormat(String date) {
        return format(date, "MMM dd, yyyy", TimeZone.getTimeZone("UTC"));
    }

    public static String birtdayFormat(String date) {
        return format(date, "MMMM dd", TimeZone.getTimeZone("UTC"));
    }

    public static String campaignInfoPublishedDate(String date) {
        return format(date, "MMM dd, yyyy");
    }

    public static String getAlertDate(String date) {
        return format(date, "MMM dd, yyyy h:mm a");
    }

    /** "MMM dd, yyyy h:mm am/pm" with the app's own am/pm words. */
    public static String fileDetailDate(String date, String am, String pm) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        TimeZone zone = userTimeZone();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy h:mm", Locale.getDefault());
        format.setTimeZone(zone);
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(parsed);
        return format.format(parsed) + " " + (calendar.get(Calendar.AM_PM) == Calendar.AM ? am : pm);
    }

    // endregion
}
