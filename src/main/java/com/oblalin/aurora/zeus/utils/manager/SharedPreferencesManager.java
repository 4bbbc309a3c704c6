/*
 * Keeps zeus settings in two tiers. Flags, counters, times, page tokens and some strings go
 * straight into the NextPageTokenPopular file through the private helpers, and each write is
 * committed synchronously. Config strings go through config and saveConfig: a setter turns null
 * into empty, stores the value in a static ConfigManager field, and mirrors it to the database row
 * only while the UserLoggedIn flag is true. A getter returns that field when
 * MyUtility.isValidString accepts it, otherwise the row, otherwise empty. So the login flag must
 * be set before config values are saved if they are to reach the database.
 */
package com.oblalin.aurora.zeus.utils.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.regex.Pattern;

/**
 * Zeus preferences. Flags, counters, times and page tokens live in the "NextPageTokenPopular"
 * preferences file. Config strings live in ConfigManager and, while a user is logged in, in the
 * AppConfigTable row of the zeus database (column names as in AppDatabase_Impl).
 */
@SuppressLint("ApplySharedPref")
public class SharedPreferencesManager {

    /**
     * Every read and write helper opens the file under this name, so renaming it would leave all
     * earlier flags, counts and tokens behind under the old name.
     */
    public static final String SharedPrefrences = "NextPageTokenPopular";
    /** Separate preferences file that only saveKey and getKey use. */
    private static final String ATK_KEY = "ATK_KEY";
    public static final String SP_COVER_PICTURE_URL = "coverPictureUrl";
    /**
     * Accepts only a '#' followed by exactly six or three hex digits, in either case, e.g.
     * '#1a2B3c' or '#abc'. setBrandColor applies it after adding a missing '#'.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");

    /**
     * Lazily created by getInstance. It holds no state of its own, because all storage goes
     * through static helpers, so reset or a fresh instance changes no stored value.
     */
    private static SharedPreferencesManager manager;

    private SharedPreferencesManager() {
    }

    /**
     * Instance setters and getters need this object. The static members can be called without it.
     */
    public static SharedPreferencesManager getInstance() {
        if (manager == null) {
            manager = new SharedPreferencesManager();
        }
        return manager;
    }

    /** Drops the instance only; nothing stored is touched. */
    public static void reset() {
        manager = null;
    }

    // ---------------------------------------------------------------- storage helpers

    private static SharedPreferences prefs() {
        // Reopened from the application object on every call. Android caches SharedPreferences per
        // file name, so repeated calls get the same instance.
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, Context.MODE_PRIVATE);
    }

    private static String readString(String key, String def) {
        return prefs().getString(key, def);
    }

    private static void writeString(String key, String value) {
        // commit() writes to disk before returning, which is why the class suppresses the
        // ApplySharedPref lint warning. Putting a null string removes the key, so it reads back as
        // the default.
        prefs().edit().putString(key, value).commit();
    }

    private static boolean readBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private static void writeBoolean(String key, boolean value) {
        // Committed at once, like every helper here, so a read right after sees the new value.
        prefs().edit().putBoolean(key, value).commit();
    }

    private static int readInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    private static void writeInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    private static long readLong(String key, long def) {
        // Callers pass an int literal as the default, and it widens to long.
        return prefs().getLong(key, def);
    }

    private static void writeLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    /** A valid cached value first, else the database row while logged in, else "". */
    private static String config(String cached, String column) {
        // A cached value that MyUtility.isValidString rejects is treated as absent and falls
        // through to the database.
        if (MyUtility.isValidString(cached)) {
            return cached;
        }
        // While logged out, the database is not consulted, so only what ConfigManager currently
        // holds can be returned.
        if (getUserLoggedIn()) {
            // The value read here is not copied back into ConfigManager, so each call repeats the
            // database lookup until a setter fills the cache.
            String value = DatabaseManager_room.getInstance().getAppConfigValues(column);
            // A null from the database becomes empty, so this path returns "" rather than null.
            return value == null ? "" : value;
        }
        return "";
    }

    /** Writes a config value to the database row while logged in; the caller sets the cache. */
    private static void saveConfig(String column, String value) {
        // While logged out, the value lives only in the ConfigManager field and is gone when the
        // process ends. It is not queued for a later database write.
        if (getUserLoggedIn()) {
            DatabaseManager_room.getInstance().updateAppConfigValues(column, value);
        }
    }

    /**
     * Setters pass values through this, so ConfigManager fields and database cells get "" instead
     * of null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    // ---------------------------------------------------------------- login state

    public static boolean getUserLoggedIn() {
        // This flag gates both the database fallback in config and the database write in
        // saveConfig. It is false until it has been stored.
        return readBoolean("UserLoggedIn", false);
    }

    /**
     * Writes the login flag. It shares its name with the reader and differs only by its boolean
     * parameter.
     */
    public static void getUserLoggedIn(boolean loggedIn) {
        writeBoolean("UserLoggedIn", loggedIn);
    }

    public static String getSimpplrUserActive() {
        return config(ConfigManager.SimpplrUserActive, "SimpplrUserActive");
    }

    public void setSimpplrUserActive(String active) {
        ConfigManager.SimpplrUserActive = nonNull(active);
        saveConfig("SimpplrUserActive", ConfigManager.SimpplrUserActive);
    }

    public String getCode() {
        // Kept in the preferences file, not in ConfigManager or the database, so it survives
        // logout regardless of the login flag.
        return readString("code", "");
    }

    public void setCode(String code) {
        writeString("code", nonNull(code));
    }

    public static boolean getDbInitSuccess() {
        // setAppVersion is the method here that sets this flag. Nothing in this class clears it.
        return readBoolean("init_success", false);
    }

    public static int getAppVersion() {
        return readInt("AppVersion", 0);
    }

    /** Recording the app version also marks the database set up, as sfcore's twin does (one flag for both). */
    public void setAppVersion(int version) {
        writeInt("AppVersion", version);
        writeBoolean("init_success", true);
    }

    public String getKey() {
        // Lives in its own ATK_KEY file, so nothing written through the helpers, not even
        // saveString, can overwrite it. It is empty when never saved.
        return simpplr.getInstance().getSharedPreferences(ATK_KEY, Context.MODE_PRIVATE).getString("key", "");
    }

    public void saveKey(String key) {
        // The key is stored without null conversion. Passing null removes the entry, and getKey
        // then returns "".
        simpplr.getInstance().getSharedPreferences(ATK_KEY, Context.MODE_PRIVATE).edit().putString("key", key).commit();
    }

    public void setSimpplr1(String value) {
        writeString("simpplr1", nonNull(value));
    }

    public void setSimpplr2(String value) {
        writeString("simpplr2", nonNull(value));
    }

    // ---------------------------------------------------------------- credentials and hosts

    public static String getAccessToken() {
        return config(ConfigManager.accessToken, "accessToken");
    }

    public static void saveAccessToken(String token) {
        // The cache is set first, so the token is usable in this process even while the login flag
        // is false and the database write is skipped.
        ConfigManager.accessToken = nonNull(token);
        saveConfig("accessToken", ConfigManager.accessToken);
    }

    public static String getRefreshToken() {
        return config(ConfigManager.refreshToken, "refreshToken");
    }

    public static void saveRefreshToken(String token) {
        // The same pattern as the access token: the value goes to the cache always and to the
        // database row only when logged in.
        ConfigManager.refreshToken = nonNull(token);
        saveConfig("refreshToken", ConfigManager.refreshToken);
    }

    public static String getClientId() {
        return config(ConfigManager.clientId, "clientId");
    }

    public void setClientId(String clientId) {
        ConfigManager.clientId = nonNull(clientId);
        saveConfig("clientId", ConfigManager.clientId);
    }

    /**
     * No setter in this class writes ConfigManager.csec, so the value comes from whatever set that
     * field or from the database row.
     */
    public static String getcsecId() {
        return config(ConfigManager.csec, "csec");
    }

    /**
     * UrlHelper.getStartUpUrl falls back to this when the short URL is not valid. If this is also
     * empty, the host becomes "/" and the sign-in URL starts with "/v1/identity/oauth/authorize".
     */
    public static String getBaseUrl() {
        return config(ConfigManager.baseurl, "baseurl");
    }

    public void saveBaseUrl(String baseUrl) {
        ConfigManager.baseurl = nonNull(baseUrl);
        saveConfig("baseurl", ConfigManager.baseurl);
    }

    public void setSimpplr_rest_services_base_url(String url) {
        // Stored in the preferences file, separate from the baseurl config value.
        writeString("simpplr_rest_services_base_url", nonNull(url));
    }

    public void setIsBaseUrlAvailable() {
        // Derived from the base URL at the moment of the call, so call it after saveBaseUrl. The
        // flag does not follow later changes to the URL.
        writeBoolean("isBaseUrlAvailable", MyUtility.isValidString(getBaseUrl()));
    }

    public static String getBaseUrlInternalLink() {
        return config(ConfigManager.baseurl_internal_link, "baseurl_internal_link");
    }

    public void saveBaseUrlInternalLink(String url) {
        ConfigManager.baseurl_internal_link = nonNull(url);
        saveConfig("baseurl_internal_link", ConfigManager.baseurl_internal_link);
    }

    /**
     * No setter here writes instance_url. It is read from the cache or the database row.
     */
    public static String getInstance_url() {
        return config(ConfigManager.instance_url, "instance_url");
    }

    public static String getOrgSfInstanceUrl() {
        return config(ConfigManager.OrgSfInstanceUrl, "OrgSfInstanceUrl");
    }

    public void setOrgSfInstanceUrl(String url) {
        ConfigManager.OrgSfInstanceUrl = nonNull(url);
        saveConfig("OrgSfInstanceUrl", ConfigManager.OrgSfInstanceUrl);
    }

    public static String getOrgIdFromEmail() {
        return config(ConfigManager.OrgIdFromEmail, "OrgIdFromEmail");
    }

    public void setOrgIdFromEmail(String orgId) {
        ConfigManager.OrgIdFromEmail = nonNull(orgId);
        saveConfig("OrgIdFromEmail", ConfigManager.OrgIdFromEmail);
    }

    public static String getOrgName() {
        return config(ConfigManager.orgName, "orgName");
    }

    public void setOrgName(String orgName) {
        ConfigManager.orgName = nonNull(orgName);
        saveConfig("orgName", ConfigManager.orgName);
    }

    public static String getAppName() {
        return config(ConfigManager.appName, "appName");
    }

    public void setappName(String appName) {
        ConfigManager.appName = nonNull(appName);
        saveConfig("appName", ConfigManager.appName);
    }

    public void saveRedirectUrl(String redirectUrl) {
        // Cache only: there is no database write and no getter in this class, so the value lasts
        // only for this process.
        ConfigManager.redirectUrl = nonNull(redirectUrl);
    }

    public static String getFcmtoken() {
        return config(ConfigManager.fcmToken, "fcmToken");
    }

    public void saveFCMToken(String token) {
        ConfigManager.fcmToken = nonNull(token);
        saveConfig("fcmToken", ConfigManager.fcmToken);
    }

    public static String getErrorMessage() {
        // The column name is "getErrorMessage", matching the ConfigManager field rather than a
        // plain noun.
        return config(ConfigManager.getErrorMessage, "getErrorMessage");
    }

    public void setErrorMessage(String message) {
        ConfigManager.getErrorMessage = nonNull(message);
        saveConfig("getErrorMessage", ConfigManager.getErrorMessage);
    }

    public static String getPackageVersion() {
        return config(ConfigManager.PackageVersion, "PackageVersion");
    }

    public void savePackageVersion(String version) {
        ConfigManager.PackageVersion = nonNull(version);
        saveConfig("PackageVersion", ConfigManager.PackageVersion);
    }

    public static String getReleaseVersion() {
        // The release version lives in the preferences file, unlike PackageVersion, which is a
        // config value.
        return readString("releaseVersion", "");
    }

    public void setReleaseVersion(String version) {
        writeString("releaseVersion", nonNull(version));
    }

    // ---------------------------------------------------------------- current user

    public static String getPeopleId() {
        return config(ConfigManager.peopleId, "peopleId");
    }

    public void savePeopleId(String peopleId) {
        ConfigManager.peopleId = nonNull(peopleId);
        saveConfig("peopleId", ConfigManager.peopleId);
    }

    public static String getsfUserId() {
        return config(ConfigManager.sfUserId, "sfUserId");
    }

    public void savesfUserId(String sfUserId) {
        ConfigManager.sfUserId = nonNull(sfUserId);
        saveConfig("sfUserId", ConfigManager.sfUserId);
    }

    public static String getUserName() {
        return config(ConfigManager.userName, "userName");
    }

    public void saveUserName(String userName) {
        ConfigManager.userName = nonNull(userName);
        saveConfig("userName", ConfigManager.userName);
    }

    public static String getMediumPhotoUrl() {
        // Backed by the smallPhotoUrl field and column. getProfilePhotoUrl returns this same
        // value.
        return config(ConfigManager.smallPhotoUrl, "smallPhotoUrl");
    }

    public void saveMediumPhotoUrl(String url) {
        ConfigManager.smallPhotoUrl = nonNull(url);
        saveConfig("smallPhotoUrl", ConfigManager.smallPhotoUrl);
    }

    public static String getProfilePhotoUrl() {
        return getMediumPhotoUrl();
    }

    public String getMyDepartment() {
        return config(ConfigManager.mydepartment, "mydepartment");
    }

    public void setMyDepartment(String department) {
        ConfigManager.mydepartment = nonNull(department);
        saveConfig("mydepartment", ConfigManager.mydepartment);
    }

    public void saveUserAboutText(String about) {
        writeString("UserAboutText", nonNull(about));
    }

    /**
     * Writes any key into the shared file without null conversion. A null value removes the key,
     * and reusing a key that another method here uses replaces that setting.
     */
    public void saveString(String key, String value) {
        writeString(key, value);
    }

    public static String getSandboxUserID() {
        return readString("SandboxUserID", "");
    }

    public static Long getCurrentUserTimeZone() {
        // Read as a primitive long and boxed, so the result is never null. It is 0 when never set.
        return readLong("CurrentUserTimeZone", 0);
    }

    public void setCurrentUserTimeZone(long offset) {
        writeLong("CurrentUserTimeZone", offset);
    }

    public static String getUserTimezoneName() {
        // The stored key is literally "getUserTimezoneName". Changing it would orphan existing
        // values.
        return readString("getUserTimezoneName", "");
    }

    public void setUserTimezoneName(String name) {
        writeString("getUserTimezoneName", nonNull(name));
    }

    public static String getUserTimezoneIso() {
        return readString("getUserTimezoneIso", "");
    }

    public void setUserTimezoneIso(String iso) {
        writeString("getUserTimezoneIso", nonNull(iso));
    }

    public static boolean getIsAppManager() {
        return readBoolean("IsAppManager", false);
    }

    public void setIsAppManager(boolean isAppManager) {
        writeBoolean("IsAppManager", isAppManager);
    }

    public static boolean getIsSysAdmin() {
        // Reads the IsSysAdmin key.
        return readBoolean("IsSysAdmin", false);
    }

    public void setIsSysAdmin(boolean isSysAdmin) {
        writeBoolean("IsSysAdmin", isSysAdmin);
    }

    public static boolean getisSysAdmin() {
        // Reads a different key, isSysAdmin_org, so this flag and getIsSysAdmin are stored
        // independently and can differ.
        return readBoolean("isSysAdmin_org", false);
    }

    public void setisSysAdmin(boolean isSysAdmin) {
        writeBoolean("isSysAdmin_org", isSysAdmin);
    }

    public boolean getIsUnlistedManager() {
        return readBoolean("IsUnlistedManager", false);
    }

    public void setIsUnlistedManager(boolean isUnlistedManager) {
        writeBoolean("IsUnlistedManager", isUnlistedManager);
    }

    public void setisUnlistedManager(boolean isUnlistedManager) {
        // Writes isUnlistedManager_org. getIsUnlistedManager reads IsUnlistedManager, a separate
        // key.
        writeBoolean("isUnlistedManager_org", isUnlistedManager);
    }

    public void setExpertiseCreateControlledByManager(boolean controlled) {
        writeBoolean("ExpertiseCreateControlledByManager", controlled);
    }

    // ---------------------------------------------------------------- branding

    /** The app's own primary colour as "#rrggbb"; the dark-mode primary in dark mode. */
    public static String getPrimeColor() {
        // In dark mode the dark-mode primary resource is used, so the same call gives different
        // colours depending on the current mode.
        int colorRes = MyUtility.isDarkModeEnabled() ? R.color.darkmode_primarycolor : R.color.colorPrimary;
        // The mask drops the alpha byte and %06x zero-pads the rest, so opaque red 0xFFFF0000
        // becomes "#ff0000" and 0xFF00000A becomes "#00000a".
        return String.format("#%06x", ContextCompat.getColor(simpplr.getInstance(), colorRes) & 0xffffff);
    }

    private static String storedBrandColor() {
        String brandcolor = config(ConfigManager.brandcolor, "brandcolor");
        // Dark mode always replaces the stored brand colour with the app's dark primary. An
        // invalid stored value also falls back to the primary.
        if (!MyUtility.isValidString(brandcolor) || MyUtility.isDarkModeEnabled()) {
            brandcolor = getPrimeColor();
        }
        return brandcolor;
    }

    public static int getBrandColor() {
        return Color.parseColor(storedBrandColor());
    }

    public static int getBrandColorStick() {
        // Unlike storedBrandColor, this keeps the stored brand colour even in dark mode.
        String brandcolor = config(ConfigManager.brandcolor, "brandcolor");
        if (!MyUtility.isValidString(brandcolor)) {
            brandcolor = getPrimeColor();
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Values
        // saved by setBrandColor are always "#" plus six hex digits.
        return Color.parseColor(brandcolor);
    }

    public static String getBrandColorString() {
        return storedBrandColor();
    }

    /** The brand colour at 50 % opacity (alpha 0x80). */
    public static int get80BrandColor() {
        // Inserts the alpha digits after the '#', so "#1a2b3c" becomes "#801a2b3c". This depends
        // on a six-digit value with a single '#'.
        return Color.parseColor(storedBrandColor().replace("#", "#80"));
    }

    public void setBrandColor(String brandcolor) {
        // Order matters. Empty becomes the app primary. "abc" gains a '#', passes the pattern as
        // "#abc", then expands to "#aabbcc". "zz1234" becomes "#zz1234", fails the pattern and
        // falls back to the primary.
        if (!MyUtility.isValidString(brandcolor)) {
            brandcolor = getPrimeColor();
        }
        if (!brandcolor.startsWith("#")) {
            brandcolor = "#" + brandcolor;
        }
        if (!HEX_PATTERN.matcher(brandcolor).matches()) {
            brandcolor = getPrimeColor();
        }
        // Length 4 can only be the three-digit short form after the pattern check. Each digit is
        // doubled, so "#f0a" becomes "#ff00aa".
        if (brandcolor.length() == 4) {
            brandcolor = "#" + brandcolor.charAt(1) + brandcolor.charAt(1) + brandcolor.charAt(2)
                    + brandcolor.charAt(2) + brandcolor.charAt(3) + brandcolor.charAt(3);
        }
        // The old colour is read before the cache is overwritten, so the comparison sees the
        // previous value. That value may itself come from the database.
        String oldcolor = config(ConfigManager.brandcolor, "brandcolor");
        ConfigManager.brandcolor = brandcolor;
        saveConfig("brandcolor", brandcolor);
        // The comparison ignores case, so "#AABBCC" replacing "#aabbcc" does not call
        // MyUtility.downloadAllCSS_JS. Any other change does.
        if (!brandcolor.equalsIgnoreCase(oldcolor)) {
            MyUtility.downloadAllCSS_JS();
        }
    }

    public void setBrandColor_empty() {
        // Skips validation and the change check, so MyUtility.downloadAllCSS_JS is not called even
        // when the colour changes.
        ConfigManager.brandcolor = getPrimeColor();
        saveConfig("brandcolor", ConfigManager.brandcolor);
    }

    public String getBrandColor_Internal() {
        String color = config(ConfigManager.BrandColor_Internal, "BrandColor_Internal");
        // Falls back to the app primary, so the result is never empty.
        return MyUtility.isValidString(color) ? color : getPrimeColor();
    }

    public static String getPrimaryColor() {
        return config(ConfigManager.primaryColor, "primaryColor");
    }

    public void savePrimaryColor(String color) {
        ConfigManager.primaryColor = nonNull(color);
        saveConfig("primaryColor", ConfigManager.primaryColor);
    }

    public String getHeaderBackgroundColor() {
        String color = config(ConfigManager.headerBacgroundColor, "headerBacgroundColor");
        // An invalid or missing header colour is reported as the app primary.
        return MyUtility.isValidString(color) ? color : getPrimeColor();
    }

    /** The same value under the spelling of its setter, so Kotlin sees one property. */
    public String getHeaderBacgroundColor() {
        return getHeaderBackgroundColor();
    }

    public void setHeaderBacgroundColor(String color) {
        // An invalid input is stored as the primary colour itself, so later reads find a valid
        // value in the cache.
        ConfigManager.headerBacgroundColor = MyUtility.isValidString(color) ? color : getPrimeColor();
        saveConfig("headerBacgroundColor", ConfigManager.headerBacgroundColor);
    }

    public String getHeaderPreset() {
        return config(ConfigManager.headerPreset, "headerPreset");
    }

    public void setHeaderPreset(String preset) {
        ConfigManager.headerPreset = nonNull(preset);
        saveConfig("headerPreset", ConfigManager.headerPreset);
    }

    public void setAlertBackgroundColor(String color) {
        // Empty or invalid input is stored as black.
        ConfigManager.alertBackgroundColor = MyUtility.isValidString(color) ? color : "#000000";
        saveConfig("alertBackgroundColor", ConfigManager.alertBackgroundColor);
    }

    public void setAlertTextColor(String color) {
        ConfigManager.alerttextColor = nonNull(color);
        saveConfig("alerttextColor", ConfigManager.alerttextColor);
    }

    public void setBrandingCSS(String css) {
        ConfigManager.BrandingCSS = nonNull(css);
        saveConfig("BrandingCSS", ConfigManager.BrandingCSS);
    }

    public void setMobileContentCSS(String css) {
        // The CSS and JS strings go to the preferences file, while BrandingCSS is a config value
        // mirrored to the database.
        writeString("MobileContentCSS", nonNull(css));
    }

    public void setMobileContentJS(String js) {
        writeString("MobileContentJS", nonNull(js));
    }

    public String getSplashImageURL() {
        return config(ConfigManager.splashImgUrl, "splashImgUrl");
    }

    public void setSplashImageURL(String url) {
        ConfigManager.splashImgUrl = nonNull(url);
        saveConfig("splashImgUrl", ConfigManager.splashImgUrl);
    }

    public static int getSelectedSettingsDarkMode() {
        // 0 when never set.
        return readInt("darkMode", 0);
    }

    public void setSelectedSettingsDarkMode(int mode) {
        writeInt("darkMode", mode);
    }

    // ---------------------------------------------------------------- feed and features

    public String getFeedMode() {
        return config(ConfigManager.feedMode, "feedMode");
    }

    public void setFeedMode(String feedMode) {
        ConfigManager.feedMode = nonNull(feedMode);
        saveConfig("feedMode", ConfigManager.feedMode);
    }

    public static String getFeedPlaceHolder() {
        String placeholder = config(ConfigManager.feedPlaceholder, "feedPlaceholder");
        // A missing placeholder is replaced by the localized string resource, so the result is not
        // empty.
        return MyUtility.isValidString(placeholder) ? placeholder
                : simpplr.getInstance().getString(R.string.common_feed_placeholder);
    }

    public void setFeedPlaceHolder(String placeholder) {
        ConfigManager.feedPlaceholder = nonNull(placeholder);
        saveConfig("feedPlaceholder", ConfigManager.feedPlaceholder);
    }

    public String getFacebookAppId() {
        return config(ConfigManager.facebookAppId, "facebookAppId");
    }

    public void setFacebookAppId(String appId) {
        ConfigManager.facebookAppId = nonNull(appId);
        saveConfig("facebookAppId", ConfigManager.facebookAppId);
    }

    public static boolean isFeedOn() {
        // Like most feature flags here, this defaults to false until a setter has stored it.
        return readBoolean("isFeedOn", false);
    }

    public void setisFeedOn(boolean on) {
        writeBoolean("isFeedOn", on);
    }

    public void setFeedUpdated(boolean updated) {
        writeBoolean("FeedUpdated", updated);
    }

    public static boolean getisEventOn() {
        return readBoolean("isEventOn", false);
    }

    public void setisEventOn(boolean on) {
        writeBoolean("isEventOn", on);
    }

    public static boolean getisPageOn() {
        return readBoolean("isPageOn", false);
    }

    public void setisPageOn(boolean on) {
        writeBoolean("isPageOn", on);
    }

    public static boolean getisAlbumOn() {
        return readBoolean("isAlbumOn", false);
    }

    public void setisAlbumOn(boolean on) {
        writeBoolean("isAlbumOn", on);
    }

    public void setisBlogOn(boolean on) {
        writeBoolean("isBlogOn", on);
    }

    public static boolean getisHomeCarousalOn() {
        return readBoolean("isHomeCarousalOn", false);
    }

    public void setisHomeCarousalOn(boolean on) {
        writeBoolean("isHomeCarousalOn", on);
    }

    public static boolean getisSiteCarousalOn() {
        return readBoolean("isSiteCarousalOn", false);
    }

    public void setisSiteCarousalOn(boolean on) {
        writeBoolean("isSiteCarousalOn", on);
    }

    public static boolean getIsEmployeeAdvocacyEnabled() {
        // True when any one of the three integration flags is on. All three default to false.
        return readBoolean("isFacebookIntegrationEnabled", false)
                || readBoolean("isLinkedinIntegrationEnabled", false)
                || readBoolean("isTwitterIntegrationEnabled", false);
    }

    public void setIsEmployeeAdvocacyEnabled(boolean facebook, boolean linkedin, boolean twitter) {
        // One editor and one commit, so the three flags are written together.
        prefs().edit()
                .putBoolean("isFacebookIntegrationEnabled", facebook)
                .putBoolean("isLinkedinIntegrationEnabled", linkedin)
                .putBoolean("isTwitterIntegrationEnabled", twitter)
                .commit();
    }

    public boolean getHasConnectedLinkedinAccount() {
        return readBoolean("hasConnectedLinkedinAccount", false);
    }

    public static void setHasConnectedLinkedinAccount(boolean connected) {
        // Static, unlike most setters, so it can be called without getInstance.
        writeBoolean("hasConnectedLinkedinAccount", connected);
    }

    public boolean geHasConnectedTwitterAccount() {
        return readBoolean("hasConnectedTwitterAccount", false);
    }

    public void sethasConnectedTwitterAccount(boolean connected) {
        writeBoolean("hasConnectedTwitterAccount", connected);
    }

    public static boolean getIsSharePointFullSearchEnabled() {
        return readBoolean("isSharePointFullSearchEnabled", false);
    }

    public void setSharePointFullSearchEnabled(boolean enabled) {
        writeBoolean("isSharePointFullSearchEnabled", enabled);
    }

    public boolean getIsSiteMentionEnabled() {
        return readBoolean("isSiteMentionEnabled", false);
    }

    public static boolean getIsOrgChartEnabled() {
        // Defaults to true, unlike the other flags. No setter in this class writes it.
        return readBoolean("isOrgChartEnabled", true);
    }

    public static boolean getIsPinEnabled() {
        // No setter here writes this or the integration and provider keys below. They keep their
        // defaults unless saveString or other code stores them.
        return readBoolean("isPinEnabled", false);
    }

    public static boolean isCelebratePeopleAllowed() {
        return readBoolean("isCelebratePeopleAllowed", false);
    }

    public static String getVideochatProvider() {
        return readString("videochatProvider", "");
    }

    public static boolean isZoomIntegrationEnabled() {
        return readBoolean("isZoomIntegrationEnabled", false);
    }

    public static boolean isSkypeIntegrationEnabled() {
        return readBoolean("isSkypeIntegrationEnabled", false);
    }

    public static boolean isSlackIntegrationEnabled() {
        return readBoolean("isSlackIntegrationEnabled", false);
    }

    public static boolean isTeamsIntegrationEnabled() {
        return readBoolean("isTeamsIntegrationEnabled", false);
    }

    public static boolean getPassCodeFlag() {
        return readBoolean("PassCodeFlag", false);
    }

    public void setPassCodeFlag(boolean enabled) {
        writeBoolean("PassCodeFlag", enabled);
    }

    // ---------------------------------------------------------------- maintenance and segments

    public static boolean getisMaintenanceModeEnabled() {
        // Defaults to false until setisMaintenanceModeEnabled stores a value.
        return readBoolean("isMaintenanceModeEnabled", false);
    }

    public void setisMaintenanceModeEnabled(boolean enabled) {
        writeBoolean("isMaintenanceModeEnabled", enabled);
    }

    public static boolean getissegmentationInProgress() {
        return readBoolean("issegmentationInProgress", false);
    }

    public void setissegmentationInProgress(boolean inProgress) {
        writeBoolean("issegmentationInProgress", inProgress);
    }

    public boolean getisSegmentModeEnabled() {
        // Reads "isSegmentEnabled", the same key that setisSegmentEnabled writes.
        return readBoolean("isSegmentEnabled", false);
    }

    public void setisSegmentEnabled(boolean enabled) {
        writeBoolean("isSegmentEnabled", enabled);
    }

    public String getSegmentId() {
        return config(ConfigManager.SegmentId, "SegmentId");
    }

    public void setSegmentId(String segmentId) {
        ConfigManager.SegmentId = nonNull(segmentId);
        saveConfig("SegmentId", ConfigManager.SegmentId);
    }

    public String getSegmentAttributeValue() {
        return config(ConfigManager.segmentAttributeValue, "segmentAttributeValue");
    }

    public void setSegmentAttributeValue(String value) {
        ConfigManager.segmentAttributeValue = nonNull(value);
        saveConfig("segmentAttributeValue", ConfigManager.segmentAttributeValue);
    }

    public String getSegmentColumnName() {
        return config(ConfigManager.segmentColumnName, "segmentColumnName");
    }

    public void setSegmentColumnName(String name) {
        ConfigManager.segmentColumnName = nonNull(name);
        saveConfig("segmentColumnName", ConfigManager.segmentColumnName);
    }

    public String getPeopleCategorySingular() {
        // No setter here writes either category name. They come from ConfigManager or the database
        // row.
        return config(ConfigManager.peopleCategoryNameSingular, "peopleCategoryNameSingular");
    }

    public String getPeopleCategoryPlural() {
        return config(ConfigManager.peopleCategoryNamePlural, "peopleCategoryNamePlural");
    }

    // ---------------------------------------------------------------- profile field visibility

    public static boolean getisAboutEditible() {
        // The profile field flags below default to false. Some keys have only a setter or only a
        // getter in this class.
        return readBoolean("isAboutEditible", false);
    }

    public void setisAboutEditible(boolean value) {
        writeBoolean("isAboutEditible", value);
    }

    public static boolean getisAboutMeDisplayOn() {
        return readBoolean("isAboutMeDisplayOn", false);
    }

    public void setisAboutMeDisplayOn(boolean value) {
        writeBoolean("isAboutMeDisplayOn", value);
    }

    public void setisBirthDateDisplayOn(boolean value) {
        writeBoolean("isBirthDateDisplayOn", value);
    }

    public static boolean getisCategoryDisplayOn() {
        return readBoolean("isCategoryDisplayOn", false);
    }

    public static boolean getisCityDisplayOn() {
        return readBoolean("isCityDisplayOn", false);
    }

    public void setisCityDisplayOn(boolean value) {
        writeBoolean("isCityDisplayOn", value);
    }

    public static boolean getisCountryDisplayOn() {
        return readBoolean("isCountryDisplayOn", false);
    }

    public void setisCountryDisplayOn(boolean value) {
        writeBoolean("isCountryDisplayOn", value);
    }

    public static boolean getisDepartmentDisplayOn() {
        return readBoolean("isDepartmentDisplayOn", false);
    }

    public void setisDepartmentDisplayOn(boolean value) {
        writeBoolean("isDepartmentDisplayOn", value);
    }

    public void setisExtensionDisplayOn(boolean value) {
        writeBoolean("isExtensionDisplayOn", value);
    }

    public void setisFirstNameDisplayOn(boolean value) {
        writeBoolean("isFirstNameDisplayOn", value);
    }

    public void setisJoiningDateDisplayOn(boolean value) {
        writeBoolean("isJoiningDateDisplayOn", value);
    }

    public void setisLastNameDisplayOn(boolean value) {
        writeBoolean("isLastNameDisplayOn", value);
    }

    public void setisMobileDisplayOn(boolean value) {
        writeBoolean("isMobileDisplayOn", value);
    }

    public void setisPhoneDisplayOn(boolean value) {
        writeBoolean("isPhoneDisplayOn", value);
    }

    public static boolean getisStateDisplayOn() {
        return readBoolean("isStateDisplayOn", false);
    }

    public void setisStreetDisplayOn(boolean value) {
        writeBoolean("isStreetDisplayOn", value);
    }

    public void setisTimeZoneDisplayOn(boolean value) {
        writeBoolean("isTimeZoneDisplayOn", value);
    }

    public static boolean getisTitleDisplayOn() {
        return readBoolean("isTitleDisplayOn", false);
    }

    public void setisTitleDisplayOn(boolean value) {
        writeBoolean("isTitleDisplayOn", value);
    }

    // ---------------------------------------------------------------- counts and page tokens

    public int getAlertCount() {
        return readInt("AlertCount", 0);
    }

    public void setAlertCount(int count) {
        writeInt("AlertCount", count);
    }

    public static int getNotificationCount() {
        return readInt("NotificationCount", 0);
    }

    public static void saveNotificationCount(int count) {
        writeInt("NotificationCount", count);
    }

    public static int getListingCount() {
        // Defaults to 16 rather than 0 when no count has been stored.
        return readInt("ListingCount", 16);
    }

    public void saveListingCount(int count) {
        writeInt("ListingCount", count);
    }

    public int getPeopleCount() {
        return readInt("PeopleCount", 0);
    }

    public void savePeopleCount(int count) {
        writeInt("PeopleCount", count);
    }

    public void savepollTimeStamp_People(String timeStamp) {
        // Written both to the preferences file and, while logged in, to the database column.
        // ConfigManager is not touched.
        writeString("pollTimeStamp_People", nonNull(timeStamp));
        saveConfig("pollTimeStamp_People", nonNull(timeStamp));
    }

    public static int getNextPageTokenAlbum_Site_SiteDashBoard() {
        // Page tokens default to -1, unlike the counters, which default to 0.
        return readInt("NextPageTokenAlbum_Site_SiteDashBoard", -1);
    }

    public void saveNextPageTokenAlbum_Site_SiteDashBoard(int token) {
        writeInt("NextPageTokenAlbum_Site_SiteDashBoard", token);
    }

    public static int getnextPageTokenAll_Sites() {
        // Reads the key that savenextPageTokenPages_Site_SitedashBoard writes, so this returns the
        // value saved there.
        return readInt("nextPageTokenPages_Site_SitedashBoard", -1);
    }

    public void savenextPageTokenPages_Site_SitedashBoard(int token) {
        writeInt("nextPageTokenPages_Site_SitedashBoard", token);
    }

    public static int getnextPageTokenPagesListing_Site_SitedashBoard() {
        return readInt("nextPageTokenPagesListing_Site_SitedashBoard", -1);
    }

    public void savenextPageTokenPagesListing_Site_SitedashBoard(int token) {
        writeInt("nextPageTokenPagesListing_Site_SitedashBoard", token);
    }

    public static int getNextPageTokenPeople_Favrioute() {
        return readInt("NextPageTokenPeople_Favrioute", -1);
    }

    public static String getNextPageTokenSearchFile() {
        // This token is a string, unlike the int tokens above, and defaults to "".
        return readString("NextPageTokenSearchFile", "");
    }

    public void setNextPageTokenSearchContent(int token) {
        writeInt("NextPageTokenSearchContent", token);
    }

    public void saveCurrentFileposition(int position) {
        writeInt("CurrentFileposition", position);
    }

    public void setCurrentSearchItem(String item) {
        writeString("CurrentSearchItem", nonNull(item));
    }

    public boolean getMentionSelected() {
        return readBoolean("MentionSelected", false);
    }

    public void setIsMentionSelected(boolean selected) {
        writeBoolean("MentionSelected", selected);
    }

    public void commingfromAbout(boolean fromAbout) {
        writeBoolean("commingfromAbout", fromAbout);
    }

    public void setsiteChangedId(String siteId) {
        writeString("siteChangedId", nonNull(siteId));
    }

    public void setsitechanged(boolean changed) {
        writeBoolean("sitechanged", changed);
    }

    // ---------------------------------------------------------------- app state

    public boolean isNeedSyncApi() {
        // Defaults to true, so a sync is reported as needed until setNeedSyncApi(false) has been
        // stored.
        return readBoolean("NeedSyncApi", true);
    }

    public boolean getNeedSyncApi() {
        return isNeedSyncApi();
    }

    public void setNeedSyncApi(boolean needed) {
        writeBoolean("NeedSyncApi", needed);
    }

    public static int getAppRunningStatus() {
        return readInt("AppRunningStatus", 0);
    }

    public void setAppRunningStatus(int status) {
        writeInt("AppRunningStatus", status);
    }

    public static void setAppOpenTime() {
        // Uses wall-clock time, so getAppOpenTime_Difference can shift if the device clock
        // changes.
        writeLong("AppOpenTime", System.currentTimeMillis());
    }

    /** Milliseconds since the app last came to the foreground (0 when never recorded). */
    public static long getAppOpenTime_Difference() {
        long openTime = readLong("AppOpenTime", 0);
        // For example, opened at 1,000,000 ms and read at 1,060,000 ms gives 60,000. A clock set
        // backwards can make the result negative.
        return openTime == 0 ? 0 : System.currentTimeMillis() - openTime;
    }

    public void setInactiveTime() {
        // No getter in this class reads InactiveTime.
        writeLong("InactiveTime", System.currentTimeMillis());
    }

    public long getbackgroundtime() {
        return readLong("backgroundtime", 0);
    }

    public void setbackgroundtime(long time) {
        writeLong("backgroundtime", time);
    }

    public void setAppPausedTime(long time) {
        writeLong("AppPausedTime", time);
    }

    public void setIsNetworkAvailable(boolean available) {
        writeBoolean("isNetworkAvailable", available);
    }

    public static void setIsPollingStarted(boolean started) {
        writeBoolean("isPollingStarted", started);
    }

    public void setPollingEnable(boolean enabled) {
        writeBoolean("PollingEnable", enabled);
    }

    public void setIsEmailActivityPlayed(boolean played) {
        writeBoolean("isEmailActivityPlayed", played);
    }

    public void setIsLogoutPressed(boolean pressed) {
        writeBoolean("isLogoutPressed", pressed);
    }

    /** Reads whether the system lets the app post notifications and keeps the answer. */
    public static boolean getIsPushNotificationEnabled() {
        // Asks the system on every call, so a change in system settings is picked up. Storing the
        // answer is a side effect of each read.
        boolean enabled = NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled();
        writeBoolean("isPushNotificationEnabled", enabled);
        return enabled;
    }

    public static void setIsPushNotificationEnabled() {
        // Stores the same system answer without returning it.
        writeBoolean("isPushNotificationEnabled",
                NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled());
    }
}
