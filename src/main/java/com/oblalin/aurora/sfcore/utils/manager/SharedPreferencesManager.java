/*
 * Keeps the app's settings and session values in two tiers, with one getter and one setter per
 * value. Plain flags, counters, page tokens and timestamps go straight to a private
 * SharedPreferences file and are committed on every write. Org config, identity, tokens and
 * branding use the static fields of ConfigManager as an in-memory cache in front of
 * DatabaseManager_room. Getters return a cached value that passes MyUtility.isValidString;
 * otherwise they read the database, but only while the stored login flag is true; otherwise they
 * return an empty or default string. Setters update the cache and write the database only when
 * logged in, so the login flag must be set before saving values that must survive a restart. Color
 * getters turn the stored strings into ints with fixed fallbacks and dark-mode overrides, and the
 * key methods keep an encrypted key in a separate preferences file.
 */
package com.oblalin.aurora.sfcore.utils.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.crypto.SecureStore;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.event.ProfilePicEventBus;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Used both through the lazily created instance and through static methods. The instance holds no
 * settings of its own, only the Pattern and Matcher used by validate, so instance calls and static
 * calls reach the same preferences, cache and database.
 */
public class SharedPreferencesManager {
    /**
     * Replaced on every validate call; the most recently compiled pattern and its matcher stay
     * here between calls.
     */
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Name of the separate preferences file that holds only the encrypted key, written by saveKey
     * and read by getKey, apart from every other setting.
     */
    private static final String ATK_KEY     = "ATK_KEY";
    /**
     * Accepts a leading # followed by exactly six or exactly three hex digits, in either case, and
     * nothing else: "#1a2B3c" and "#fff" match, while "1a2b3c" and "#1a2b3c4" do not.
     */
    private static final String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
    /**
     * These four names double as the DatabaseManager_room config keys for the client id, client
     * secret, refresh token and access token getters and setters below.
     */
    public static final String ACCESS_TOKEN      = "AccessToken";
    public static final String REFRESH_TOKEN     = "RefreshToken";
    public static final String CLIENT_ID         = "ClientId";
    public static final String CLIENT_SECRET     = "csec";
    public static final String ENCRYPTED_ACCESS_TOKEN  = "enAccessToken";
    public static final String ENCRYPTED_REFRESH_TOKEN  = "enRefreshToken";
    public static final String ENCRYPTED_CLIENT_ID   = "enClientId";
    public static final String ENCRYPTED_CLIENT_SECRET  = "encsec";
    public static final String SECURE_ENCRYPTED_ACCESS_TOKEN  = "secureEncryptedAccessToken";
    public static final String SECURE_ENCRYPTED_REFRESH_TOKEN  = "secureEncryptedRefreshToken";
    public static final String SECURE_ENCRYPTED_CLIENT_ID   = "secureEncryptedClientId";
    public static final String SECURE_ENCRYPTED_CLIENT_SECRET  = "secureEncryptedcsec";
    /**
     * Name of the one preferences file that every other preference-backed method opens, always
     * with mode 0, which is Context.MODE_PRIVATE.
     */
    public static final String SharedPrefrences  = "NextPageTokenPopular";
    /**
     * Created on the first getInstance() call and cleared by reset(). The next getInstance() after
     * a reset builds a new instance, which still sees every stored value.
     */
    private static SharedPreferencesManager manager;

    private SharedPreferencesManager() {

    }

    /**
     * Builds the instance on the first call and returns that same object on every later call until
     * reset() clears it.
     */
    public static SharedPreferencesManager getInstance() {
        if (manager == null) {
            manager = new SharedPreferencesManager();
        }
        return manager;
    }

    /**
     * Only drops the singleton reference. ConfigManager fields, preferences and the database are
     * left as they were, so nothing stored is lost.
     */
    public static void reset() {
        manager = null;
    }

    /**
     * Cache-first lookup shared by most string getters. A valid ConfigManager value wins, the
     * database is read only while the login flag is set, and a logged-out user with no cached
     * value gets an empty string. The database result is returned without being copied into the
     * cache, so each call with an empty cache reads the database again.
     */
    public static String getInstance_url() {
        if(MyUtility.isValidString(ConfigManager.instance_url)){
            return ConfigManager.instance_url;
        }else
        if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("instance_url");
        else return "";
    }public static String getMobileContentJS() {
        // Returns the stored text as it is, or an empty string. This getter and
        // getMobileContentCSS below are filled by setMobileContentJS and setMobileContentCSS near
        // the end of the class.
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("MobileContentJS", "");
    }
    public static String getMobileContentCSS() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("MobileContentCSS", "");
    }
    /**
     * Unlike most cache-first getters, this one never returns an empty string. When the cache is
     * invalid and the user is either logged out or has no valid database value, it falls back to a
     * fixed default address.
     */
    public static String getBaseUrl() {
        if(MyUtility.isValidString(ConfigManager.baseurl)){
            return ConfigManager.baseurl;
        }else
        if(getUserLoggedIn()) {
            String baseUrl = DatabaseManager_room.getInstance().getAppConfigValues("baseurl");
            if(MyUtility.isValidString(baseUrl))
                return baseUrl;
            else return "https://portal.example";
        }
        else return "https://portal.example";
    }
    /**
     * Returns a boxed Long that is 0 until setCurrentUserTimeZone has run. The name and ISO
     * getters below default to an empty string and read keys that carry a get prefix, matching
     * their setters near the end of the class.
     */
    public static Long getCurrentUserTimeZone() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getLong("CurrentUserTimeZone", 0);
    }
    public static String getUserTimezoneName() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("getUserTimezoneName", "");
    }
    public static String getUserTimezoneIso() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("getUserTimezoneIso", "");
    }
    /**
     * Same lookup as getInstance_url, with an empty string when logged out and nothing is cached.
     */
    public static String getsfUserId() {
        if(MyUtility.isValidString(ConfigManager.sfUserId)){
            return ConfigManager.sfUserId;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("sfUserId");
        else return "";
    }
    /**
     * Compare-first write-through setter. When the cached value already equals the argument, it
     * does nothing. Otherwise it replaces the cache and, while logged in, also writes the
     * database. A value saved while logged out lives only in memory and is gone after a process
     * restart. Only the cache is compared, so an equal cached value also skips the database write
     * even if the database holds something else.
     */
    public void savesfUserId(String sfUserId) {
        if(!MyUtility.isValidString(ConfigManager.sfUserId) || !ConfigManager.sfUserId.equals(sfUserId)) {
            ConfigManager.sfUserId = sfUserId;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("sfUserId",sfUserId);
        }
    }

    public static String getSimpplrUserActive() {
        if(MyUtility.isValidString(ConfigManager.SimpplrUserActive)){
            return ConfigManager.SimpplrUserActive;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("SimpplrUserActive");
        else return "";
    }
    public void setSimpplrUserActive(String SimpplrUserActive) {
        if(!MyUtility.isValidString(ConfigManager.SimpplrUserActive) || !ConfigManager.SimpplrUserActive.equals(SimpplrUserActive)) {
            ConfigManager.SimpplrUserActive = SimpplrUserActive;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("SimpplrUserActive",SimpplrUserActive);
        }
    }

    public static String getPeopleId() {
        if(MyUtility.isValidString(ConfigManager.peopleId)){
            return ConfigManager.peopleId;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("peopleId");
        else return "";
    }
    public void savePeopleId(String peopleId) {
        if(!MyUtility.isValidString(ConfigManager.peopleId) || !ConfigManager.peopleId.equals(peopleId)) {
            ConfigManager.peopleId = peopleId;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("peopleId",peopleId);
        }
    }

    /**
     * Reads the cache first, then the CLIENT_ID database key while logged in.
     */
    public static String getClientId() {
        if(MyUtility.isValidString(ConfigManager.clientId)){
            return ConfigManager.clientId;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues(CLIENT_ID);
        else return "";
    }
    /**
     * Unlike the compare-first setters, this writes every time: the cache is always replaced and,
     * while logged in, the database row is rewritten even when the value has not changed.
     * setcsecId, saveRefreshToken and saveAccessToken below behave the same way.
     */
    public static void setClientId(String clientId) {
        ConfigManager.clientId = clientId;
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues(CLIENT_ID,clientId);
    }

    /**
     * The client secret is cached in ConfigManager.csec and stored under the CLIENT_SECRET key.
     */
    public static String getcsecId() {
        if(MyUtility.isValidString(ConfigManager.csec)){
            return ConfigManager.csec;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues(CLIENT_SECRET);
        else return "";
    }
    public static void setcsecId(String csec) {
        ConfigManager.csec = csec;
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues(CLIENT_SECRET,csec);
    }

    public static String getRefreshToken() {
        if(MyUtility.isValidString(ConfigManager.refreshToken)){
            return ConfigManager.refreshToken;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues(REFRESH_TOKEN);
        else return "";
    }
    public static void saveRefreshToken(String refreshToken) {
        ConfigManager.refreshToken = refreshToken;
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues(REFRESH_TOKEN,refreshToken);
    }

    /**
     * The only token getter that copies the database result back into the cache, so later calls
     * can skip the database. An empty database value is copied too, but it still fails the
     * validity check, so the next call reads the database again.
     */
    public static String getAccessToken() {
        if(MyUtility.isValidString(ConfigManager.accessToken)){
            return ConfigManager.accessToken;
        }else if(getUserLoggedIn()) {
            ConfigManager.accessToken = DatabaseManager_room.getInstance().getAppConfigValues(ACCESS_TOKEN);
            return ConfigManager.accessToken;
        }
        else return "";
    }
    public static void saveAccessToken(String accessToken) {
            ConfigManager.accessToken = accessToken;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues(ACCESS_TOKEN,accessToken);
    }

    /**
     * Plain preference setters like this one call commit(), which writes the file synchronously
     * before returning. The boolean it returns is ignored everywhere in this class.
     */
    public static void saveNotificationCount(int notificationCount) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("notificationCount", notificationCount);
        editor.commit();
    }
    /**
     * Returns 0 when no count has ever been saved.
     */
    public static int getNotificationCount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("notificationCount", 0);
    }

    /**
     * Returns the raw stored string and parses no color. Unlike getBrandColor there is no
     * fallback, so a logged-out user with an empty cache gets an empty string.
     */
    public static String getPrimaryColor() {
        if(MyUtility.isValidString(ConfigManager.primaryColor)){
            return ConfigManager.primaryColor;
        }
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("primaryColor");
        else return "";
    }
    public void savePrimaryColor(String primaryColor) {
        if(!MyUtility.isValidString(ConfigManager.primaryColor) || !ConfigManager.primaryColor.equals(primaryColor)) {
            ConfigManager.primaryColor = primaryColor;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("primaryColor",primaryColor);
        }
    }

    /**
     * The mention, LinkedIn, Twitter and site-mention flags all read as false until a value is
     * stored.
     */
    public boolean getMentionSelected() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("recentMentionsSelected", false);
    }
    public void setIsMentionSelected(boolean recentMentionsSelected) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("recentMentionsSelected", recentMentionsSelected);
        editor.commit();
    }

    public boolean getHasConnectedLinkedinAccount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("hasConnectedLinkedinAccount", false);
    }
    /**
     * Static, unlike its instance getter above. Both use the same key, so either style of call
     * sees the same value.
     */
    public static void setHasConnectedLinkedinAccount(boolean hasLinked) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasConnectedLinkedinAccount", hasLinked);
        editor.commit();
    }

    public boolean geHasConnectedTwitterAccount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("hasConnectedTwitterAccount", false);
    }
    /**
     * Logs the new value through MyUtility.print before committing it.
     */
    public void sethasConnectedTwitterAccount(boolean hasLinked) {
        MyUtility.print("twitter flag updated "+hasLinked);
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasConnectedTwitterAccount", hasLinked);
        editor.commit();
    }





    /**
     * Reads the key sSiteMentionEnabled, the same spelling the setter below writes.
     */
    public boolean getIsSiteMentionEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("sSiteMentionEnabled", false);
    }
    public void setIsSiteMentionEnabled(boolean  mentionEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("sSiteMentionEnabled", mentionEnabled);
        editor.commit();
    }


    /**
     * Returns "true", "false" or null. Null means the setter was given null or was never called,
     * which gives callers three states instead of a boolean.
     */
    public static String getExpertiseControlledByManager() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("expertiseControlledByManager", null);
    }
    /**
     * A null argument is stored with putString(key, null), which SharedPreferences treats as
     * removing the key, so the getter falls back to its null default.
     */
    public void setExpertiseControlledByManager(Boolean hasLinked) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        if (hasLinked != null)
            editor.putString("expertiseControlledByManager", Boolean.toString(hasLinked));
        else
            editor.putString("expertiseControlledByManager", null);

        editor.commit();
    }
    public static String getExpertiseCreateControlledByManager() {

        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("expertiseCreateControlledByManager", null);

    }
    /**
     * Uses the same three-state string encoding as setExpertiseControlledByManager, under its own
     * key.
     */
    public void setExpertiseCreateControlledByManager(Boolean hasLinked) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        if (hasLinked != null)
            editor.putString("expertiseCreateControlledByManager", Boolean.toString(hasLinked));
        else
            editor.putString("expertiseCreateControlledByManager", null);

        editor.commit();
    }


    /**
     * When nothing is stored, the default is the current time in milliseconds as a decimal string.
     * An unset people poll timestamp therefore reads as now, not as zero.
     */
    public static String getpollTimeStamp_People() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("pollTimeStamp_People", System.currentTimeMillis()+"");
    }
    public void savepollTimeStamp_People(String pollTimeStamp_People) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("pollTimeStamp_People", pollTimeStamp_People);
        editor.commit();
    }
    /**
     * Defaults to "0", the opposite of the people timestamp, so an unset AppConfig timestamp reads
     * as the start of the epoch.
     */
    public static String getpollTimeStamp_AppConfig() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("pollTimeStamp_AppConfig", "0");
    }
    public void savepollTimeStamp_AppConfig(String pollTimeStamp_AppConfig) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("pollTimeStamp_AppConfig", pollTimeStamp_AppConfig);
        editor.commit();
    }
    // The stored flag is not consulted; the feed is always reported as not updated.
    public static boolean getisFeedUpdated() {
        simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        return false;
    }
    public void setFeedUpdated(boolean isFeedUpdated) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFeedUpdated", isFeedUpdated);
        editor.commit();
    }

    /**
     * The file, feed, Apex, event, page and album switches below read as true when unset.
     * Sentiment and segmentation-in-progress read as false.
     */
    public static boolean isFileOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isFileOn", true);
    }
    public void setisFileOn(boolean isFileOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFileOn", isFileOn);
        editor.commit();
    }
    public static boolean isFeedOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isFeedOn", true);
    }
    public void setisFeedOn(boolean isFeedOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFeedOn", isFeedOn);
        editor.commit();
    }
    public static boolean isApex() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isApex", true);
    }
    public static boolean isSentimentEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isSAEnabled", false);
    }

    /**
     * Writes the key isSAEnabled, which isSentimentEnabled reads.
     */
    public void saveIsSentimentEnabled(boolean issAEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSAEnabled", issAEnabled);
        editor.commit();
    }
    public void saveIsApex(boolean isApex) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isApex", isApex);
        editor.commit();
    }
    public static boolean getissegmentationInProgress() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("issegmentationInProgress", false);
    }
    public void setissegmentationInProgress(boolean issegmentationInProgress) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("issegmentationInProgress", issegmentationInProgress);
        editor.commit();
    }
    public static boolean getisEventOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isEventOn", true);
    }
    public void setisEventOn(boolean isEventOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isEventOn", isEventOn);
        editor.commit();
    }
    public void setisBlogOn(boolean isBlogOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isBlogOn", isBlogOn);
        editor.commit();
    }
    public static boolean getisPageOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isPageOn", true);
    }
    public void setisPageOn(boolean isPageOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPageOn", isPageOn);
        editor.commit();
    }

    public static boolean getisAlbumOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isAlbumOn", true);
    }
    public void setisAlbumOn(boolean isAlbumOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isAlbumOn", isAlbumOn);
        editor.commit();
    }

    /**
     * Both the about editing flag and the about-me display flag read as true until a value is
     * stored.
     */
    public static boolean getisAboutEditible() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isAboutEditible", true);
    }
    public void setisAboutEditible(boolean isAboutEditible) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isAboutEditible", isAboutEditible);
        editor.commit();
    }

    public static boolean getisAboutMeDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isAboutMeDisplayOn", true);
    }
    public  void setisAboutMeDisplayOn(boolean isAboutMeDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isAboutMeDisplayOn", isAboutMeDisplayOn);
        editor.commit();
    }
    /**
     * The visibility setters for time zone, birth date, joining date, mobile, phone, extension,
     * manager, first name and last name each write their own boolean key. Of the visibility
     * getters present, street and title default to true, and state, city, department, category and
     * country default to false.
     */
    public void setisTimeZoneDisplayOn(boolean isTimeZoneDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTimeZoneDisplayOn", isTimeZoneDisplayOn);
        editor.commit();
    }
    public void setisBirthDateDisplayOn(boolean isBirthDateDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isBirthDateDisplayOn", isBirthDateDisplayOn);
        editor.commit();
    }
    public void setisJoiningDateDisplayOn(boolean isJoiningDateDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isJoiningDateDisplayOn", isJoiningDateDisplayOn);
        editor.commit();
    }
    public  void setisMobileDisplayOn(boolean isMobileDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isMobileDisplayOn", isMobileDisplayOn);
        editor.commit();
    }
    public  void setisPhoneDisplayOn(boolean isPhoneDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPhoneDisplayOn", isPhoneDisplayOn);
        editor.commit();
    }
    public static boolean getisStreetDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isStreetDisplayOn", true);
    }
    public void setisStreetDisplayOn(boolean isStreetDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isStreetDisplayOn", isStreetDisplayOn);
        editor.commit();
    }
    public static boolean getisStateDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isStateDisplayOn", false);
    }
    public void setisStateDisplayOn(boolean isStateDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isStateDisplayOn", isStateDisplayOn);
        editor.commit();
    }
    public void setisExtensionDisplayOn(boolean isExtensionDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isExtensionDisplayOn", isExtensionDisplayOn);
        editor.commit();
    }

    public static boolean getisCityDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isCityDisplayOn", false);
    }
    public void setisCityDisplayOn(boolean isCityDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCityDisplayOn", isCityDisplayOn);
        editor.commit();
    }
    public void setisManagerDisplayOn(boolean isManagerDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isManagerDisplayOn", isManagerDisplayOn);
        editor.commit();
    }
    public static boolean getisDepartmentDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isDepartmentDisplayOn", false);
    }
    public void setisDepartmentDisplayOn(boolean isDepartmentDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDepartmentDisplayOn", isDepartmentDisplayOn);
        editor.commit();
    }

    public  void setisLastNameDisplayOn(boolean isLastNameDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLastNameDisplayOn", isLastNameDisplayOn);
        editor.commit();
    }
    public  void setisFirstNameDisplayOn(boolean isFirstNameDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstNameDisplayOn", isFirstNameDisplayOn);
        editor.commit();
    }
    public static boolean getisCategoryDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isCategoryDisplayOn", false);
    }
    public void setisCategoryDisplayOn(boolean isCategoryDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCategoryDisplayOn", isCategoryDisplayOn);
        editor.commit();
    }
    public static boolean getisTitleDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isTitleDisplayOn", true);
    }
    public  void setisTitleDisplayOn(boolean isTitleDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTitleDisplayOn", isTitleDisplayOn);
        editor.commit();
    }
    public static boolean getisCountryDisplayOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isCountryDisplayOn", false);
    }
    public void setisCountryDisplayOn(boolean isCountryDisplayOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCountryDisplayOn", isCountryDisplayOn);
        editor.commit();
    }
    /**
     * Static pair around the isPollingInitiated key; returns false until setIsPollingStarted(true)
     * has been committed.
     */
    public static boolean getIsPollingStarted() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isPollingInitiated", false);
    }
    public static void setIsPollingStarted(boolean isPollingInitiated) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPollingInitiated", isPollingInitiated);
        editor.commit();
    }
    /**
     * Stores the argument under the key Changedyesno.
     */
    public void setsitechanged(boolean sitechanged) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("Changedyesno", sitechanged);
        editor.commit();
    }
    /**
     * Stores the argument under the key comin.
     */
    public void commingfromAbout(boolean comin) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);

        Editor editor = sharedPreferences.edit();
        editor.putBoolean("comin", comin);
        editor.commit();
    }
    /**
     * Saves the caller's epoch-millisecond value under currenttime, which getbackgroundtime reads
     * back.
     */
    public void setbackgroundtime(long current_mills) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);

        Editor editor = sharedPreferences.edit();
        editor.putLong("currenttime", current_mills);
        editor.commit();
    }

    /**
     * When no time was saved, the default is new Date().getTime(). The result then equals the
     * present moment, so the time elapsed since it is about zero instead of the whole epoch.
     */
    public long getbackgroundtime() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);

        return sharedPreferences.getLong("currenttime", new Date().getTime());

    }
    /**
     * The getter and the setter share the key getisHomeCarousalOn, prefix included. Both carousel
     * flags read as true until a value is stored.
     */
    public static boolean getisHomeCarousalOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("getisHomeCarousalOn", true);
    }
    public void setisHomeCarousalOn(boolean isPageOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("getisHomeCarousalOn", isPageOn);
        editor.commit();
    }
    public static boolean getisSiteCarousalOn() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("getisSiteCarousalOn", true);
    }
    public void setisSiteCarousalOn(boolean isPageOn) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("getisSiteCarousalOn", isPageOn);
        editor.commit();
    }
    /**
     * Every integer page token below reads as -2 when nothing has been saved for its key. Each
     * save method writes only its own key, so pagination state for different lists never mixes.
     */
    public void saveNextPageTokenPeople_Favrioute(int getNextPageTokenPeople_Favrioute) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenPeople_Favrioute", getNextPageTokenPeople_Favrioute);
        editor.commit();
    }
    public static int getNextPageTokenPeople_Favrioute() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenPeople_Favrioute", -2);
    }

    public void saveNextPageTokenSite_Favrioute(int getNextPageTokenSite_Favrioute) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenSite_Favrioute", getNextPageTokenSite_Favrioute);
        editor.commit();
    }
    public static int getNextPageTokenSite_Favrioute() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenSite_Favrioute", -2);
    }

    public void saveNextPageTokenContent_Favrioute(int getNextPageTokenContent_Favrioute) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenContent_Favrioute", getNextPageTokenContent_Favrioute);
        editor.commit();
    }


    /**
     * The search content and search site tokens each have their own key and the same -2 default.
     */
    public void setNextPageTokenSearchContent(int getNextPageTokenSearchContent) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenSearchContent", getNextPageTokenSearchContent);
        editor.commit();
    }
    public static int getNextPageTokenSearchContent() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenSearchContent", -2);
    }
    public void setNextPageTokenSearchSite(int getNextPageTokenSearchSite) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenSearchSite", getNextPageTokenSearchSite);
        editor.commit();
    }
    public static int getNextPageTokenSearchSite() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenSearchSite", -2);
    }

    public static int getNextPageTokenContent_Favrioute() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenContent_Favrioute", -2);
    }



    public void saveNextPageTokenFile_Favrioute(int getNextPageTokenFile_Favrioute) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenFile_Favrioute", getNextPageTokenFile_Favrioute);
        editor.commit();
    }
    public static int getNextPageTokenFile_Favrioute() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenFile_Favrioute", -2);
    }

    public static int getNextPageTokenAlbum_Site_SiteDashBoard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("NextPageTokenAlbum_Site_SiteDashBoard", -2);
    }
    /**
     * The parameter name says latest, but the value goes to NextPageTokenAlbum_Site_SiteDashBoard,
     * the key read by getNextPageTokenAlbum_Site_SiteDashBoard.
     */
    public void saveNextPageTokenAlbum_Site_SiteDashBoard(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("NextPageTokenAlbum_Site_SiteDashBoard", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public static int getNextPageTokenLatest_SiteDashboard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenLatest_SiteDashboard", -2);
    }
    /**
     * Stored under nextPageTokenPagesListing_Site_SitedashBoard, which
     * getnextPageTokenPagesListing_Site_SitedashBoard reads.
     */
    public void savenextPageTokenPagesListing_Site_SitedashBoard(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenPagesListing_Site_SitedashBoard", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public static int getnextPageTokenPagesListing_Site_SitedashBoard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("nextPageTokenPagesListing_Site_SitedashBoard", -2);
    }
    /**
     * The site dashboard event tokens and calendar tokens below each read their own key with the
     * -2 default. The matching save methods follow further down.
     */
    public static int getNextPageTokenLaterEvent_Site_SiteDashBoard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenLaterEvent_Site_SiteDashBoard", -2);
    }

    public static int getNextPageTokenThisMonthEvent_Site_SiteDashBoard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenThisMonthEvent_Site_SiteDashBoard", -2);
    }

    public static int getNextPageTokenThisWeekEvent_Site_SiteDashBoard() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenThisWeekEvent_Site_SiteDashBoard", -2);
    }



    public static int getNextPageTokenLater_Calendar() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenLater_Calendar", -2);
    }

    public static int getNextPageTokenThisMonth_Calender() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenThisMonth_Calender", -2);
    }

    public static int getNextPageTokenThisWeek_Calender() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("getNextPageTokenThisWeek_Calender", -2);
    }


    /**
     * Each of these six savers writes the key read by the getter of the same name above, despite
     * the shared parameter name.
     */
    public void saveNextPageTokenLaterEvent_Site_SiteDashBoard(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenLaterEvent_Site_SiteDashBoard", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public void saveNextPageTokenThisMonthEvent_Site_SiteDashBoard(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenThisMonthEvent_Site_SiteDashBoard", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public void saveNextPageTokenThisWeekEvent_Site_SiteDashBoard(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenThisWeekEvent_Site_SiteDashBoard", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public void saveNextPageTokenLater_Calendar(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenLater_Calendar", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public void saveNextPageTokenThisMonth_Calender(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenThisMonth_Calender", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    public void saveNextPageTokenThisWeek_Calender(int getNextPageTokenLatest_SiteDashboard) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("getNextPageTokenThisWeek_Calender", getNextPageTokenLatest_SiteDashboard);
        editor.commit();
    }
    /**
     * Writes nextPageTokenPages_Site_SitedashBoard, a different key from the pages-listing token
     * above.
     */
    public void savenextPageTokenPages_Site_SitedashBoard(int nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenPages_Site_SitedashBoard", nextPageToken);
        editor.commit();
    }

    /**
     * The all, featured and following site tokens and the offline home token below each pair one
     * save method with one getter on a single key.
     */
    public void savenextPageTokenAll_Sites(int nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenAll_Sites", nextPageToken);
        editor.commit();
    }

    public static int getnextPageTokenAll_Sites() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("nextPageTokenAll_Sites", -2);
    }


    public void savenextPageTokenFeatured_Sites(int nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenFeatured_Sites", nextPageToken);
        editor.commit();
    }
    public static int getnextPageTokenFeatured_Sites() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("nextPageTokenFeatured_Sites", -2);
    }

    public void savenextPageTokenFollowing_Sites(int nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenFollowing_Sites", nextPageToken);
        editor.commit();
    }
    public static int getnextPageTokenFollowing_Sites() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("nextPageTokenFollowing_Sites", -2);
    }

    public void savenextPageTokenHomeOffline(int nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("nextPageTokenHomeOffline", nextPageToken);
        editor.commit();
    }
    public static int getnextPageTokenHomeOffline() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("nextPageTokenHomeOffline", -2);
    }


    /**
     * Unlike the integer tokens, the categories token is a string under nextPageTokenCategories
     * and defaults to an empty string.
     */
    public static String getnextPageTokenAll_Categories() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("nextPageTokenCategories", "");
    }
    public void savenextPageTokenAll_Categories(String nextPageToken) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("nextPageTokenCategories", nextPageToken);
        editor.commit();
    }

    /**
     * Compare-first write-through like savesfUserId. The cache changes, and the database too while
     * logged in, only when the argument differs from the cached value.
     */
    public void setCarouslLayoutTypeForOffline(String carousal) {
        if(!MyUtility.isValidString(ConfigManager.CarouslLayoutTypeForOffline) || !ConfigManager.CarouslLayoutTypeForOffline.equals(carousal)) {
            ConfigManager.CarouslLayoutTypeForOffline = carousal;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("CarouslLayoutTypeForOffline",carousal);
        }
    }
    public static String getCarouslLayoutTypeForOffline() {
        if(MyUtility.isValidString(ConfigManager.CarouslLayoutTypeForOffline)){
            return ConfigManager.CarouslLayoutTypeForOffline;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("CarouslLayoutTypeForOffline");
        else return "";
    }
    /**
     * Despite the get prefix, this overload writes the login flag under the key setUserLoggedIn,
     * which the no-argument getUserLoggedIn() reads. Every cache-first getter and write-through
     * setter checks that flag before touching DatabaseManager_room. Database reads and writes are
     * therefore skipped until it is true, and setting it false leaves only the ConfigManager cache
     * visible.
     */
    public static void getUserLoggedIn(boolean isLogin) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("setUserLoggedIn", isLogin);
        editor.commit();
    }



    /**
     * Same cache-then-database lookup, under the key getErrorMessage.
     */
    public static String getErrorMessage() {
        if(MyUtility.isValidString(ConfigManager.getErrorMessage)){
            return ConfigManager.getErrorMessage;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("getErrorMessage");
        else return "";
    }
    public void setErrorMessage(String getErrorMessage) {
        if(!MyUtility.isValidString(ConfigManager.getErrorMessage) || !ConfigManager.getErrorMessage.equals(getErrorMessage)) {
            ConfigManager.getErrorMessage = getErrorMessage;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("getErrorMessage",getErrorMessage);
        }
    }


    public void setOrgSfInstanceUrl(String OrgSfInstanceUrl) {
        if(!MyUtility.isValidString(ConfigManager.OrgSfInstanceUrl) || !ConfigManager.OrgSfInstanceUrl.equals(OrgSfInstanceUrl)) {
            ConfigManager.OrgSfInstanceUrl = OrgSfInstanceUrl;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("OrgSfInstanceUrl",OrgSfInstanceUrl);
        }
    }
    public static String getOrgSfInstanceUrl() {
        if(MyUtility.isValidString(ConfigManager.OrgSfInstanceUrl)){
            return ConfigManager.OrgSfInstanceUrl;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("OrgSfInstanceUrl");
        else return "";
    }


    /**
     * Compare-first setter that can also start a refresh. When the new version differs from the
     * one known before, MyUtility.downloadAllCSS_JS() runs before the database write. For example,
     * old "" and new "4.2" downloads, and old "4.2" and new "4.3" downloads. Old "4.2" with new
     * "4.2" stops at the cache comparison.
     */
    public void savePackageVersion(String PackageVersion) {
        if(!MyUtility.isValidString(ConfigManager.PackageVersion) || !ConfigManager.PackageVersion.equals(PackageVersion)) {
            // The old version is read before the cache is replaced; the download then asks for the
            // new version's files.
            String oldVersion = getPackageVersion();
            ConfigManager.PackageVersion = PackageVersion;
            if(oldVersion != null) {
                // The version comparison ignores case, so "4.2A" replacing "4.2a" updates the
                // cache without downloading.
                if(oldVersion.isEmpty() && !PackageVersion.isEmpty() || !oldVersion.equalsIgnoreCase(PackageVersion)) {
                    MyUtility.downloadAllCSS_JS();
                }
            }

            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("PackageVersion",PackageVersion);
        }
    }
    /**
     * Returns an empty string, never null, when nothing valid is cached or stored. The database
     * value is not copied into the cache.
     */
    public static String getPackageVersion() {
        if(MyUtility.isValidString(ConfigManager.PackageVersion)){
            return ConfigManager.PackageVersion;
        }else if (getUserLoggedIn()){
            String PackageVersion =  DatabaseManager_room.getInstance().getAppConfigValues("PackageVersion");
            if(MyUtility.isValidString(PackageVersion)) {
                return PackageVersion;
            }else return "";
        }

        else return "";
    }


    public void setOrgIdFromEmail(String OrgIdFromEmail) {
        if(!MyUtility.isValidString(ConfigManager.OrgIdFromEmail) || !ConfigManager.OrgIdFromEmail.equals(OrgIdFromEmail)) {
            ConfigManager.OrgIdFromEmail = OrgIdFromEmail;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("OrgIdFromEmail",OrgIdFromEmail);
        }
    }
    public static String getOrgIdFromEmail() {
        if(MyUtility.isValidString(ConfigManager.OrgIdFromEmail)){
            return ConfigManager.OrgIdFromEmail;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("OrgIdFromEmail");
        else return "";
    }


    public void saveUserEmail(String userEmail) {
        if(!MyUtility.isValidString(ConfigManager.userEmail) || !ConfigManager.userEmail.equals(userEmail)) {
            ConfigManager.userEmail = userEmail;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("userEmail", userEmail);
        }
    }

    /**
     * Logs a BugFender entry each time it has to fall back to the database; a cache hit logs
     * nothing. An invalid database value becomes an empty string.
     */
    public static String getUserEmail() {
        if(MyUtility.isValidString(ConfigManager.userEmail)){
            return ConfigManager.userEmail;
        }else if(getUserLoggedIn()) {
            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "SharedPrefrenceManager getUserEmail");
            String userName = DatabaseManager_room.getInstance().getAppConfigValues("userEmail");
            if(MyUtility.isValidString(userName))
                return userName;
            else return "";
        }
        else
            return "";
    }

    public void saveUserName(String userName) {
        if(!MyUtility.isValidString(ConfigManager.userName) || !ConfigManager.userName.equals(userName)) {
            ConfigManager.userName = userName;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("userName",userName);
        }
    }

    /**
     * Copies a valid database value into the cache so later calls skip the database. The database
     * value is returned as it is, even when invalid, so the result is whatever getAppConfigValues
     * gave and not necessarily an empty string.
     */
    public static String getUserName() {
        if(MyUtility.isValidString(ConfigManager.userName)){
            return ConfigManager.userName;
        }else if(getUserLoggedIn()){
            String userName = DatabaseManager_room.getInstance().getAppConfigValues("userName");
            if(MyUtility.isValidString(userName)) {
                ConfigManager.userName = userName;
            }
            return userName;
        }
        else
            return "";
    }

    /**
     * Both the cached and the database value pass through MyUtility.getValidateQuery before they
     * are returned. This pairs with setappName, which stores the output of
     * MyUtility.setValidateQuery.
     */
    public static String getAppName(){
        if(MyUtility.isValidString(ConfigManager.appName)){
            return MyUtility.getValidateQuery(ConfigManager.appName);
        }else if(getUserLoggedIn()) {
            String appName = DatabaseManager_room.getInstance().getAppConfigValues("appName");
            return MyUtility.getValidateQuery(appName);
        }
        else return "";
    }
    /**
     * The argument is transformed first, so the cache comparison, the cache and the database all
     * use the transformed form.
     */
    public void setappName(String appName) {
        appName = MyUtility.setValidateQuery(appName);
        if(!MyUtility.isValidString(ConfigManager.appName) || !ConfigManager.appName.equals(appName)) {
            ConfigManager.appName = appName;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("appName",appName);
        }
    }

    public static String getOrgName() {
        if(MyUtility.isValidString(ConfigManager.orgName)){
            return MyUtility.getValidateQuery(ConfigManager.orgName);
        }else if(getUserLoggedIn()) {
            String orgName = DatabaseManager_room.getInstance().getAppConfigValues("orgName");
            return MyUtility.getValidateQuery(orgName);
        }
        else return "";
    }
    /**
     * Compares the raw argument with the cached, already transformed value. The transformation
     * runs only when the new value is assigned, and the database receives that transformed cache
     * value.
     */
    public void setOrgName(String orgName) {
        if(!MyUtility.isValidString(ConfigManager.orgName) || !ConfigManager.orgName.equals(orgName)) {
            ConfigManager.orgName = MyUtility.setValidateQuery(orgName);
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("orgName",ConfigManager.orgName);
        }
    }

    /**
     * Applies the same MyUtility.getValidateQuery read-side transformation as getAppName.
     */
    public static String getFeedPlaceHolder() {
        if(MyUtility.isValidString(ConfigManager.feedPlaceholder)){
            return MyUtility.getValidateQuery(ConfigManager.feedPlaceholder);
        }else if(getUserLoggedIn()) {
            String feedPlaceHolder = DatabaseManager_room.getInstance().getAppConfigValues("feedPlaceholder");
            return MyUtility.getValidateQuery(feedPlaceHolder);
        }
            else return "";
    }
    /**
     * Transforms before comparing, like setappName, so repeated calls with the same text skip the
     * write.
     */
    public void setFeedPlaceHolder(String feedPlaceholder) {
        feedPlaceholder = MyUtility.setValidateQuery(feedPlaceholder);
        if(!MyUtility.isValidString(ConfigManager.feedPlaceholder) || !ConfigManager.feedPlaceholder.equals(feedPlaceholder)) {
            ConfigManager.feedPlaceholder = feedPlaceholder;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("feedPlaceholder", feedPlaceholder);
        }
    }

    public static String getSignature() {
        if(MyUtility.isValidString(ConfigManager.signature)){
            return ConfigManager.signature;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("signature");
        else return "";
    }
    public void saveBackgroundColor(String primaryColor) {
    }

    /**
     * Used whenever the alert background cannot be taken from the cache or the database.
     */
    private String getDefaultAlertBackgroundColor() {
        return "#1C1C1E";
    }
    /**
     * Compare-first write-through. While logged in, an invalid argument is stored as an empty
     * string, which makes getAlertBackgroundColor use its default.
     */
    public void setAlertBackgroundColor(String alertBackgroundColor) {
        if(!MyUtility.isValidString(ConfigManager.alertBackgroundColor) || !ConfigManager.alertBackgroundColor.equals(alertBackgroundColor)) {
            ConfigManager.alertBackgroundColor = alertBackgroundColor;
            if(getUserLoggedIn()) {
                if(MyUtility.isValidString(alertBackgroundColor)) {
                    DatabaseManager_room.getInstance().updateAppConfigValues("alertBackgroundColor", alertBackgroundColor);
                } else
                    DatabaseManager_room.getInstance().updateAppConfigValues("alertBackgroundColor", "");
            }
        }
    }

    /**
     * Resolves the alert background to a color int. A cached value longer than two characters goes
     * through MyUtility.checkColorText, and an empty result is replaced by the default. A cached
     * value of two characters or fewer uses the default outright. With no valid cache, a logged-in
     * user's database value, or the default when it is empty, goes through checkColorText.
     * Logged-out users get the default.
     */
    public int getAlertBackgroundColor() {
        String colorCode;
        if(MyUtility.isValidString(ConfigManager.alertBackgroundColor)) {
            if(MyUtility.isValidString(ConfigManager.alertBackgroundColor) && ConfigManager.alertBackgroundColor.length() > 2) {
                colorCode = MyUtility.checkColorText(ConfigManager.alertBackgroundColor);
                if (colorCode.isEmpty()) {
                    colorCode = getDefaultAlertBackgroundColor();
                }
            } else {
                colorCode = getDefaultAlertBackgroundColor();
            }
        } else if (getUserLoggedIn()) {
            String alertBackgroundColor = DatabaseManager_room.getInstance().getAppConfigValues("alertBackgroundColor");
            if (alertBackgroundColor == null || alertBackgroundColor.isEmpty()) {
                alertBackgroundColor = getDefaultAlertBackgroundColor();
            }
            colorCode = MyUtility.checkColorText(alertBackgroundColor);
        } else {
            colorCode = "#1C1C1E";
        }

        // Adds a missing #: "ff8800" becomes "#ff8800", and a value that already contains # is
        // left alone.
        colorCode = colorCode != null && !colorCode.contains("#") ? "#"+colorCode : colorCode;

        // Dark mode discards everything resolved above and always uses one fixed color.
        if (MyUtility.isDarkModeEnabled())
            colorCode = "#F2F2F7";


        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so colorCode
        // must be in #RRGGBB or #AARRGGBB form by this point.
        return Color.parseColor(colorCode);
    }

    /**
     * Returns 0 until an alert count is saved.
     */
    public int getAlertCount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("alertCount", 0);
    }
    public void setAlertCount(int alertCount) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("alertCount", alertCount);
        editor.commit();
    }

    private String getDefaultAlertTextColor() {
        return "#FFFFFF";
    }
    /**
     * Same compare-first write-through as setAlertBackgroundColor; while logged in, an invalid
     * argument is stored as an empty string.
     */
    public void setAlertTextColor(String alerttextColor) {
        if(!MyUtility.isValidString(ConfigManager.alerttextColor) || !ConfigManager.alerttextColor.equals(alerttextColor)) {
            ConfigManager.alerttextColor = alerttextColor;
            if(getUserLoggedIn()) {
                if(MyUtility.isValidString(alerttextColor)) {
                    DatabaseManager_room.getInstance().updateAppConfigValues("alerttextColor", alerttextColor);
                } else
                    DatabaseManager_room.getInstance().updateAppConfigValues("alerttextColor", "");
            }
        }
    }

    /**
     * Follows the same resolution order as getAlertBackgroundColor, with two differences. A short
     * cached value becomes null and is then replaced by white at the validity check. No # is
     * added, so checkColorText output is parsed exactly as returned.
     */
    public int getAlertTextColor() {
        String colorCode;
        if(MyUtility.isValidString(ConfigManager.alerttextColor)) {
            if(MyUtility.isValidString(ConfigManager.alerttextColor) && ConfigManager.alerttextColor.length() > 2) {
                colorCode = MyUtility.checkColorText(ConfigManager.alerttextColor);
                if (colorCode.isEmpty()) {
                    colorCode = getDefaultAlertTextColor();
                }
            } else {
                colorCode = null;
            }
        } else if (getUserLoggedIn()) {
            String alertTextColor = DatabaseManager_room.getInstance().getAppConfigValues("alerttextColor");
            if (alertTextColor == null || alertTextColor.isEmpty()) {
                alertTextColor = getDefaultAlertTextColor();
            }
            colorCode = MyUtility.checkColorText(alertTextColor);
        } else {
            colorCode = "#ffffff";
        }

        // Any invalid result, including the null from a short cached value, becomes white before
        // parsing.
        if (!MyUtility.isValidString(colorCode)) {
            colorCode = "#ffffff";
        }
        // Dark mode forces black text over every earlier choice.
        if (MyUtility.isDarkModeEnabled())
            colorCode = "#000000";
        return Color.parseColor(colorCode);
    }

    /**
     * The bundle code also gates getIsPushNotificationEnabled, which reports changes only while
     * this returns a valid string.
     */
    public String getCode() {
        if(MyUtility.isValidString(ConfigManager.Bundle_code)){
            return ConfigManager.Bundle_code;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("Bundle_code");
        else return "";
    }
    public void setCode(String code) {
        if(!MyUtility.isValidString(ConfigManager.Bundle_code) || !ConfigManager.Bundle_code.equals(code)) {
            ConfigManager.Bundle_code = code;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("Bundle_code", code);
        }
    }

    public String getConfluenceCustomKBName() {
        if(MyUtility.isValidString(ConfigManager.confluenceCustomKBName)){
            return ConfigManager.confluenceCustomKBName;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("confluenceCustomKBName");
        else return "";
    }
    /**
     * Writes every time, like setClientId, and persists only while logged in.
     */
    public static void saveConfluenceCustomKBName(String confluenceCustomKBName) {
        ConfigManager.confluenceCustomKBName = confluenceCustomKBName;
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues("confluenceCustomKBName", confluenceCustomKBName);
    }

    public String getFacebookAppId() {
        if(MyUtility.isValidString(ConfigManager.facebookAppId)){
            return ConfigManager.facebookAppId;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("facebookAppId");
        else return "";
    }
    public void setFacebookAppId(String facebookAppId) {
        if(!MyUtility.isValidString(ConfigManager.facebookAppId) || !ConfigManager.facebookAppId.equals(facebookAppId)) {
            ConfigManager.facebookAppId = facebookAppId;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("facebookAppId", facebookAppId);
        }
    }

    public String getFeedMode() {
        if(MyUtility.isValidString(ConfigManager.feedMode)){
            return ConfigManager.feedMode;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("feedMode");
        else return "";
    }
    public void setFeedMode(String feedMode) {
        if(!MyUtility.isValidString(ConfigManager.feedMode) || !ConfigManager.feedMode.equals(feedMode)) {
            ConfigManager.feedMode = feedMode;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("feedMode", feedMode);
        }
    }

    /**
     * Returns the raw stored string and never parses it, so no default color applies.
     */
    public String getHeaderBackgroundColor() {
        if(MyUtility.isValidString(ConfigManager.headerBacgroundColor)){
            return ConfigManager.headerBacgroundColor;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("headerBacgroundColor");
        else return "";
    }
    /**
     * The cache field and the database key both use the spelling headerBacgroundColor, which the
     * getter above matches.
     */
    public void setHeaderBacgroundColor(String headerBacgroundColor) {
        if(!MyUtility.isValidString(ConfigManager.headerBacgroundColor) || !ConfigManager.headerBacgroundColor.equals(headerBacgroundColor)) {
            ConfigManager.headerBacgroundColor = headerBacgroundColor;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("headerBacgroundColor", headerBacgroundColor);
        }
    }

    public String getHeaderPreset() {
        if(MyUtility.isValidString(ConfigManager.headerPreset)){
            return ConfigManager.headerPreset;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("headerPreset");
        else return "";
    }
    public void setHeaderPreset(String headerPreset) {
        if(!MyUtility.isValidString(ConfigManager.headerPreset) || !ConfigManager.headerPreset.equals(headerPreset)) {
            ConfigManager.headerPreset = headerPreset;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("headerPreset", headerPreset);
        }
    }


    public String getMyDepartment() {
        if(MyUtility.isValidString(ConfigManager.mydepartment)){
            return ConfigManager.mydepartment;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("mydepartment");
        else return "";
    }
    /**
     * Compare-first write-through under the key mydepartment; the people category names below work
     * the same way.
     */
    public void setMyDepartment(String mydepartment) {
        if(!MyUtility.isValidString(ConfigManager.mydepartment) || !ConfigManager.mydepartment.equals(mydepartment)) {
            ConfigManager.mydepartment = mydepartment;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("mydepartment",mydepartment);
        }
    }

    public String getPeopleCategoryPlural() {
        if(MyUtility.isValidString(ConfigManager.peopleCategoryNamePlural)){
            return ConfigManager.peopleCategoryNamePlural;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("peopleCategoryNamePlural");
        else return "";
    }
    public void setPeopleCategoryNamePlural(String peopleCategoryNamePlural) {
        if(!MyUtility.isValidString(ConfigManager.peopleCategoryNamePlural) || !ConfigManager.peopleCategoryNamePlural.equals(peopleCategoryNamePlural)) {
            ConfigManager.peopleCategoryNamePlural = peopleCategoryNamePlural;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("peopleCategoryNamePlural", peopleCategoryNamePlural);
        }
    }

    public String getPeopleCategorySingular() {
        if(MyUtility.isValidString(ConfigManager.peopleCategoryNameSingular)){
            return ConfigManager.peopleCategoryNameSingular;
        }else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("peopleCategoryNameSingular");
        else return "";
    }
    public void setPeopleCategoryNameSingular(String peopleCategoryNameSingular) {
        if(!MyUtility.isValidString(ConfigManager.peopleCategoryNameSingular) || !ConfigManager.peopleCategoryNameSingular.equals(peopleCategoryNameSingular)) {
            ConfigManager.peopleCategoryNameSingular = peopleCategoryNameSingular;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("peopleCategoryNameSingular", peopleCategoryNameSingular);
        }
    }


    /**
     * Compare-first setter that also normalises the value. The previous color comes from
     * getBrandColorString, which in dark mode returns getPrimeColor(). A change, compared ignoring
     * case, runs MyUtility.downloadAllCSS_JS() before the new value is stored. A null argument
     * passes the download check but stores nothing.
     */
    public void setBrandColor(String brandcolor) {
        if(!MyUtility.isValidString(ConfigManager.brandcolor) || !ConfigManager.brandcolor.equals(brandcolor)) {
            String oldcolor = getBrandColorString();

            if(oldcolor != null) {
                if(oldcolor.isEmpty() && !brandcolor.isEmpty() || !oldcolor.equalsIgnoreCase(brandcolor)) {
                    MyUtility.downloadAllCSS_JS();
                }
            }
            if(brandcolor != null) {
                // Only a six-character value keeps its digits: "1a2b3c" becomes "#1a2b3c". A
                // seven-character "#1a2b3c" or a three-character "fff" is replaced by
                // getPrimeColor(), which already starts with #.
                if (brandcolor.length() != 6) {
                    brandcolor = getPrimeColor();
                }
                if (!brandcolor.contains("#")) {
                    brandcolor = "#" + brandcolor;
                }
                // Final check against HEX_PATTERN. "#zzzzzz" fails and is replaced by
                // getPrimeColor(), so only a matching # value or the prime color reaches the cache
                // and the database.
                if (!validate(brandcolor)) {
                    brandcolor = getPrimeColor();
                }

                ConfigManager.brandcolor = brandcolor;
                if(getUserLoggedIn())
                    DatabaseManager_room.getInstance().updateAppConfigValues("brandcolor",brandcolor);
            }
        }
    }
    /**
     * Resets the brand color to getPrimeColor() in three places: the brandcolor preference key,
     * the cache and, while logged in, the database. getPrimeColor() is called twice, so each write
     * follows the dark-mode state at the moment of its own call.
     */
    public void setBrandColor_empty() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);

        Editor editor = sharedPreferences.edit();

        editor.putString("brandcolor", getPrimeColor());
        editor.commit();
        ConfigManager.brandcolor = getPrimeColor();
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues("brandcolor", ConfigManager.brandcolor);
    }

    public static void setPopularTime(String time) {
    }

    /**
     * Takes the cache, then the database while logged in, then getPrimeColor(). An invalid result,
     * or dark mode, is replaced by getPrimeColor() before Color.parseColor. getBrandColorStick
     * below follows the same steps.
     */
    public static int getBrandColor() {
        String brandcolor;
        if (MyUtility.isValidString(ConfigManager.brandcolor)) {
            brandcolor = ConfigManager.brandcolor;
        } else if (getUserLoggedIn())
            brandcolor = DatabaseManager_room.getInstance().getAppConfigValues("brandcolor");
        else brandcolor = getPrimeColor();

        if (!MyUtility.isValidString(brandcolor) || MyUtility.isDarkModeEnabled())
            brandcolor = getPrimeColor();


        return Color.parseColor(brandcolor);
    }
    public static int getBrandColorStick() {
        String brandcolor;
        if (MyUtility.isValidString(ConfigManager.brandcolor)) {
            brandcolor = ConfigManager.brandcolor;
        } else if (getUserLoggedIn())
            brandcolor = DatabaseManager_room.getInstance().getAppConfigValues("brandcolor");
        else brandcolor = getPrimeColor();
        if (!MyUtility.isValidString(brandcolor) || MyUtility.isDarkModeEnabled())
            brandcolor = getPrimeColor();
        return Color.parseColor(brandcolor);
    }

    /**
     * Dark mode returns getPrimeColor() before reading any stored value. Otherwise this is the
     * usual cache-first lookup, with an empty string when logged out and nothing is cached.
     */
    public static String getBrandColorString() {
        if(MyUtility.isDarkModeEnabled())
            return getPrimeColor();
        if(MyUtility.isValidString(ConfigManager.brandcolor))
            return ConfigManager.brandcolor;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("brandcolor");
        else return "";
    }

    /**
     * The ResourceType lint is suppressed because, in the dark-mode branch, the id passed to
     * ContextCompat.getColor comes from a lookup at run time instead of an R.color constant.
     */
    @SuppressLint("ResourceType")
    public static String getPrimeColor() {
        if(MyUtility.isDarkModeEnabled()) {
            // Looks up a color resource whose name equals the package name. getIdentifier returns
            // 0 when there is none; ContextCompat.getColor then throws, which lands in the catch
            // block.
            int id = simpplr.getInstance().getResources().getIdentifier(simpplr.getInstance().getPackageName(),"color", simpplr.getInstance().getPackageName());
            try {
                // Masking with 0xffffff drops the alpha byte, and %06x pads to six lowercase hex
                // digits: 0xFF0A1B2C becomes "#0a1b2c".
                return String.format("#%06x", ContextCompat.getColor(simpplr.getInstance(),id) & 0xffffff);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // The fallback order is the cached brand color, then the database value while
                // logged in, then the darkmode_primarycolor resource.
                if (MyUtility.isValidString(ConfigManager.brandcolor))
                    return ConfigManager.brandcolor;
                else if (getUserLoggedIn())
                    return DatabaseManager_room.getInstance().getAppConfigValues("brandcolor");
                return String.format("#%06x", ContextCompat.getColor(simpplr.getInstance(),R.color.darkmode_primarycolor) & 0xffffff);
            }
        }
        else return String.format("#%06x", ContextCompat.getColor(simpplr.getInstance(),R.color.colorPrimary) & 0xffffff);
    }
    /**
     * Resolves the brand color like getBrandColor, then puts 33 in front of its six digits. This
     * forms an #AARRGGBB string whose alpha byte is 0x33, 51 of 255: "#1a2b3c" becomes
     * "#331a2b3c".
     */
    public static int get80BrandColor() {
        String brandcolor;
        if (MyUtility.isValidString(ConfigManager.brandcolor)) {
            brandcolor = ConfigManager.brandcolor;
        } else if (getUserLoggedIn())
            brandcolor = DatabaseManager_room.getInstance().getAppConfigValues("brandcolor");
        else brandcolor = getPrimeColor();
        if (!MyUtility.isValidString(brandcolor) || MyUtility.isDarkModeEnabled())
            brandcolor = getPrimeColor();
        return Color.parseColor("#33"+brandcolor.replace("#", ""));
    }
    /**
     * Returns 0 until setAppVersion stores a version.
     */
    public static int getAppVersion() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("AppVersion", 0);
    }
    /**
     * Despite the parameter name, stores a search-people page token under the key
     * setNextPageTokenSearchPeople.
     */
    public  void setNextPageTokenSearchPeople(int appVersion) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("setNextPageTokenSearchPeople", appVersion);
        editor.commit();
    }
    /**
     * Kept under AppVersionPolling, apart from AppVersion, and also 0 until saved.
     */
    public static int getAppVersionPolling() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("AppVersionPolling", 0);
    }
    public  void setAppVersionPolling(int appVersion) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("AppVersionPolling", appVersion);
        editor.commit();
    }

    public  void saveCurrentFileposition(int position) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("CurrentFileposition", position);
        editor.commit();
    }

    /**
     * Besides the version, sets init_success through setDbInitSuccess. getDbInitSuccess turns true
     * after the first saved version and stays true, since setDbInitSuccess only ever writes true.
     */
    public  void setAppVersion(int appVersion) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("AppVersion", appVersion);
        editor.commit();
        setDbInitSuccess();
    }
    /**
     * Returns 2 when no status has been saved.
     */
    public static int getAppRunningStatus() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("AppRunningStatus", 2);
    }
    public  void setAppRunningStatus(int appRunningStatus) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("AppRunningStatus", appRunningStatus);
        editor.commit();
    }
    /**
     * Returns -2 until a count is saved, the same default as the page tokens.
     */
    public static int getPeopleCount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("PeopleCount", -2);
    }
    public  void savePeopleCount(int PeopleCount) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("PeopleCount", PeopleCount);
        editor.commit();
    }

    /**
     * Returns 0 until a dark-mode setting is saved.
     */
    public static int getSelectedSettingsDarkMode() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("darkMode", 0);
    }
    public  void setSelectedSettingsDarkMode(int selectedSettings) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("darkMode", selectedSettings);
        editor.commit();
    }


    /**
     * There are two separate admin flags. This pair uses the key systemadmin, while getIsSysAdmin
     * and setIsSysAdmin below use isSysAdmin; writing one does not change the other.
     */
    public static boolean getisSysAdmin() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("systemadmin", false);
    }
    public void setisSysAdmin(boolean systemadmin) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("systemadmin", systemadmin);
        editor.commit();
    }

    public static boolean getIsSysAdmin() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isSysAdmin", false);
    }
    public void setIsSysAdmin(boolean isSysAdmin) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSysAdmin", isSysAdmin);
        editor.commit();
    }
    /**
     * Stores the flag under the key getIsEmailActivityPlayed.
     */
    public void setIsEmailActivityPlayed(boolean isEmailActivityPlayed) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("getIsEmailActivityPlayed", isEmailActivityPlayed);
        editor.commit();
    }
    /**
     * The app manager, org chart, employee advocacy and SharePoint full-search flags all read as
     * false until stored.
     */
    public static boolean getIsAppManager() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isAppManager", false);
    }
    public  void setIsAppManager(boolean isAppManager) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isAppManager", isAppManager);
        editor.commit();
    }

    public static boolean getIsOrgChartEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isOrgChartEnabled", false);
    }

    public void setIsOrgChartEnabled(boolean isOrgChartEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isOrgChartEnabled", isOrgChartEnabled);
        editor.commit();
    }

    public static boolean getIsEmployeeAdvocacyEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isEmployeeAdvocacyEnabled", false);
    }
    public void setIsEmployeeAdvocacyEnabled(boolean isEmployeeAdvocacyEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isEmployeeAdvocacyEnabled", isEmployeeAdvocacyEnabled);
        editor.commit();
    }

    public static boolean getIsSharePointFullSearchEnabled() {

        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("sharePointFullSearchEnabled", false);

    }
    public void setSharePointFullSearchEnabled(boolean sharePointFullSearchEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("sharePointFullSearchEnabled", sharePointFullSearchEnabled);
        editor.commit();
    }


    /**
     * Reports live connectivity from MyUtility.isConnected() instead of a stored value.
     */
    public static boolean getIsNetworkAvailable() {
        return MyUtility.isConnected();
    }
    public  void setIsNetworkAvailable(boolean isNetworkAvailable) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("NetworkAvailable", isNetworkAvailable);
        editor.commit();
    }
    /**
     * Returns 32 when no listing count has been saved.
     */
    public static int getListingCount() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getInt("ListingCount", 32);
    }
    public void saveListingCount(int ListingCount) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putInt("ListingCount", ListingCount);
        editor.commit();
    }


    public static boolean getIsBaseUrlAvailable() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("IsBaseUrlAvailable", false);
    }
    /**
     * Takes no argument and always writes true.
     */
    public void setIsBaseUrlAvailable() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsBaseUrlAvailable", true);
        editor.commit();
    }
    /**
     * Compare-first write-through that also raises IsBaseUrlAvailable whenever the URL changes.
     * Within this class that flag is only ever set to true.
     */
    public void saveBaseUrl(String baseUrl) {
        if(!MyUtility.isValidString(ConfigManager.baseurl) || !ConfigManager.baseurl.equals(baseUrl)) {
            setIsBaseUrlAvailable();
            ConfigManager.baseurl = baseUrl;
            if (getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("baseurl", baseUrl);
        }
    }
    /**
     * Compare-first write-through for the instance URL that getInstance_url reads.
     */
    public void saveInstance_url(String baseUrl) {
        if(!MyUtility.isValidString(ConfigManager.instance_url) || !ConfigManager.instance_url.equals(baseUrl)) {
            ConfigManager.instance_url = baseUrl;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("instance_url", baseUrl);
        }
    }
    /**
     * Despite the name, caches and stores the URL under smallPhotoUrl. When it changes,
     * ProfilePicEventBus gets an event after the cache, and the database while logged in, is
     * updated; logged-out users trigger it too. An unchanged value sends no event.
     */
    public  void saveMediumPhotoUrl(String mediumPhotoUrl) {
        if(!MyUtility.isValidString(ConfigManager.smallPhotoUrl) || !ConfigManager.smallPhotoUrl.equals(mediumPhotoUrl)) {
            ConfigManager.smallPhotoUrl = mediumPhotoUrl;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("smallPhotoUrl", mediumPhotoUrl);

            ProfilePicEventBus.INSTANCE.sendEvent(true);
        }
    }
    /**
     * Reads the smallPhotoUrl key written by saveMediumPhotoUrl. A valid database value is copied
     * into the cache, and the database result is returned as it is.
     */
    public static String getMediumPhotoUrl() {
        if(MyUtility.isValidString(ConfigManager.smallPhotoUrl)){
            return ConfigManager.smallPhotoUrl;
        }else if(getUserLoggedIn()) {
            String smallPhotoUrl = DatabaseManager_room.getInstance().getAppConfigValues("smallPhotoUrl");
            if(MyUtility.isValidString(smallPhotoUrl))
                ConfigManager.smallPhotoUrl = smallPhotoUrl;
            return smallPhotoUrl;
        }
        else return "";
    }
    public void saveUserAboutText(String aboutText) {
    }
    public void saveemail(String aboutText) {
    }


    /**
     * The passcode flag, the PIN flag and maintenance mode all read as false until stored.
     */
    public static boolean getPassCodeFlag() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("mobileAppAdditionalSecurityEnabled", false);
    }
    public void setPassCodeFlag(boolean mobileAppAdditionalSecurityEnabled ) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("mobileAppAdditionalSecurityEnabled", mobileAppAdditionalSecurityEnabled);
        editor.commit();
    }
    public static boolean getIsPinEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("IsPinEnabled", false);
    }



    public static boolean getisMaintenanceModeEnabled() {
            return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isMaintenanceModeEnabled", false);
    }
    public void setisMaintenanceModeEnabled(boolean isMaintenanceModeEnabled ) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isMaintenanceModeEnabled", isMaintenanceModeEnabled);
        editor.commit();
    }


    /**
     * Stores the caller's timestamp under AppPausedTime, whereas setAppOpenTime records the
     * current time itself.
     */
    public void setAppPausedTime( long time){
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putLong("AppPausedTime", time);
        editor.commit();
    }
    /**
     * Records the current time under appOpenTime; getAppOpenTime_Difference measures from it.
     */
    public static void setAppOpenTime( ){

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putLong("appOpenTime", new Date().getTime());
        editor.commit();
    }

    /**
     * Despite the name, this returns nothing. When the stored flag differs from the value reported
     * by NotificationManagerCompat.from(...).areNotificationsEnabled(), and a bundle code is set, it sends an analytics event and then stores the
     * new value. As a result, each change is reported once.
     */
    public static void getIsPushNotificationEnabled(){
        // The stored flag defaults to false. On the first check with notifications allowed, the
        // values therefore differ and, given a bundle code, an enabled event is sent.
        boolean pushNotificationEnabled = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("pushNotificationEnabled", false);
        if(pushNotificationEnabled != NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled()
                && MyUtility.isValidString(getInstance().getCode())){
            FireBaseAnalytics.getInstance().setPushNotificationEnabledDisabledEvent(NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled());
            setIsPushNotificationEnabled();
        }
    }
    /**
     * Stores the current system notification permission, not a caller value, so the next check
     * sees no difference until that permission changes.
     */
    public static void setIsPushNotificationEnabled(){
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("pushNotificationEnabled", NotificationManagerCompat.from(simpplr.getInstance()).areNotificationsEnabled());
        editor.commit();
    }
    /**
     * Despite the name, returns nothing: it sends the seconds elapsed since appOpenTime to
     * analytics. Integer division truncates, so 90,500 ms gives 90. If appOpenTime was never set
     * it reads 0, and the figure is the whole time since the epoch.
     */
    public static void getAppOpenTime_Difference() {
        long appOpenTime = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getLong("appOpenTime", 0);
        long timeSpentOnApp = (new Date().getTime() - appOpenTime)/1000; //in seconds
        FireBaseAnalytics.getInstance().setAppActiveEvent(timeSpentOnApp);
    }
    public String getSegmentAttributeValue() {
        if(MyUtility.isValidString(ConfigManager.segmentAttributeValue))
            return ConfigManager.segmentAttributeValue;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("segmentAttributeValue");
        else return "";
    }
    /**
     * Compare-first write-through; the segment column name below works the same way.
     */
    public void setSegmentAttributeValue(String segmentAttributeValue) {
        if(!MyUtility.isValidString(ConfigManager.segmentAttributeValue) ||!ConfigManager.segmentAttributeValue.equals(segmentAttributeValue)) {
            ConfigManager.segmentAttributeValue = segmentAttributeValue;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("segmentAttributeValue",segmentAttributeValue);
        }
    }

    public void setSegmentName(String segmentName){
    }

    public String getSegmentColumnName() {
        if(MyUtility.isValidString(ConfigManager.segmentColumnName))
            return ConfigManager.segmentColumnName;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("segmentColumnName");
        else return "";
    }
    public void setSegmentColumnName(String segmentColumnName) {
        if(!MyUtility.isValidString(ConfigManager.segmentColumnName) || !ConfigManager.segmentColumnName.equals(segmentColumnName)) {
            ConfigManager.segmentColumnName = segmentColumnName;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("segmentColumnName", segmentColumnName);
        }
    }

    public void setCurrentSearchItem(String item){
    }


    public static String getBrandColor_Internal() {
        if(MyUtility.isValidString(ConfigManager.BrandColor_Internal))
            return ConfigManager.BrandColor_Internal;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("BrandColor_Internal");
        else return "";
    }
    /**
     * A null argument still replaces the cache but is not written to the database.
     */
    public void setBrandColor_internal(String BrandColor_Internal) {
        if(!MyUtility.isValidString(ConfigManager.BrandColor_Internal) || !ConfigManager.BrandColor_Internal.equals(BrandColor_Internal)) {
            ConfigManager.BrandColor_Internal = BrandColor_Internal;
            if(BrandColor_Internal != null && getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("BrandColor_Internal", BrandColor_Internal);
        }
    }

    /**
     * Stored in the database under listenerSuiteAPIURL, a key that does not match the method name.
     * With no valid cached or database value, it falls back to a fixed listening API address
     * instead of an empty string.
     */
    public static String getListenerSuiteBaseUrl() {
        if(MyUtility.isValidString(ConfigManager.listenerSuiteBaseUrl)){
            return ConfigManager.listenerSuiteBaseUrl;
        }else if(getUserLoggedIn()) {
            String listernerSuiteUrl = DatabaseManager_room.getInstance().getAppConfigValues("listenerSuiteAPIURL");
            if(MyUtility.isValidString(listernerSuiteUrl))
                return listernerSuiteUrl;
            else return "https://api.listening.example/";
        }
        else return "https://api.listening.example/";
    }
    /**
     * Writes every time, under listenerSuiteAPIURL, without comparing with the cache.
     */
    public void saveListenerSuiteBaseUrl(String listenerSuiteBaseUrl) {
            ConfigManager.listenerSuiteBaseUrl = listenerSuiteBaseUrl;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("listenerSuiteAPIURL", listenerSuiteBaseUrl);
    }



    /**
     * Memory only: the token is never persisted here, so it reads empty after a process restart
     * until saveListenerSuiteToken runs again.
     */
    public static String getListenerSuiteToken() {
        if(MyUtility.isValidString(ConfigManager.listenerSuiteToken)){
            return ConfigManager.listenerSuiteToken;
        }else
        return "";
    }
    /**
     * Updates only the cache; there is no database write, even when logged in.
     */
    public void saveListenerSuiteToken(String listenerSuiteToken) {
        if(!MyUtility.isValidString(ConfigManager.listenerSuiteToken) || !ConfigManager.listenerSuiteToken.equals(listenerSuiteToken)) {
            ConfigManager.listenerSuiteToken = listenerSuiteToken;
        }
    }

    /**
     * The getter and the setter both spell the key neeSyncApi, so they stay paired; the default is
     * false.
     */
    public boolean isNeedSyncApi() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("neeSyncApi", false);
    }
    public void setNeedSyncApi(boolean neeSyncApi) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("neeSyncApi", neeSyncApi);
        editor.commit();
    }

    /**
     * Every database access in this class checks this flag first; it is false until
     * getUserLoggedIn(true) has committed it.
     */
    public static boolean getUserLoggedIn() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        return sharedPreferences.getBoolean("setUserLoggedIn", false);
    }


    /**
     * Reads isSegmentEnabled, false until setisSegmentEnabled stores a value.
     */
    public boolean getisSegmentModeEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences,0).getBoolean("isSegmentEnabled",false);
    }
    public void setisSegmentEnabled(boolean isSegmentModeEnabled) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSegmentEnabled", isSegmentModeEnabled);
        editor.commit();
    }

    public String getSegmentId() {
        if(MyUtility.isValidString(ConfigManager.SegmentId))
            return ConfigManager.SegmentId;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("SegmentId");
        else return "";
    }
    /**
     * Null becomes an empty string before anything is stored. The previous id, read through
     * getSegmentId() before the cache is replaced, decides whether isSegmentIDchanged_Internal is
     * set. "seg-A" to "seg-B" sets it, "seg-A" to "SEG-A" updates the cache without setting it,
     * and a change from an empty id never sets it.
     */
    public void setSegmentId(String SegmentId) {
        if(!MyUtility.isValidString(ConfigManager.SegmentId) || !ConfigManager.SegmentId.equals(SegmentId)) {
            if(SegmentId == null)
                SegmentId = "";
            if(MyUtility.isValidString(getSegmentId())) {
                if(!getSegmentId().equalsIgnoreCase(SegmentId)) {
                    SharedPreferencesManager.getInstance().setisSegmentIDchanged_Internal(true);
                }
            }
            ConfigManager.SegmentId = SegmentId;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("SegmentId", SegmentId);
        }
    }

    /**
     * Within this class only setSegmentId writes this flag, and only with true.
     */
    public void setisSegmentIDchanged_Internal(boolean isSegmentIDchanged_Internal) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSegmentIDchanged_Internal", isSegmentIDchanged_Internal);
        editor.commit();
    }

    public void setUserTimezoneName(String Symbol) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("getUserTimezoneName", Symbol);
        editor.commit();
    }

    public void setUserTimezoneIso(String Symbol) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("getUserTimezoneIso", Symbol);
        editor.commit();
    }
    public void setCurrentUserTimeZone(Long Symbol) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putLong("CurrentUserTimeZone", Symbol);
        editor.commit();
    }
    /**
     * releaseVersion is a plain preference, unlike PackageVersion, which goes through the cache
     * and the database.
     */
    public void setReleaseVersion(String Symbol) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("releaseVersion", Symbol);
        editor.commit();
    }
    public static  String getReleaseVersion() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        return sharedPreferences.getString("releaseVersion", "");
    }

    /**
     * Decodes the Base64 text written by setSimpplr1 back into a UTF-8 string; an unset key
     * decodes the empty default to an empty string. getKey uses this and getSimpplr2 as its
     * fallback key parts.
     */
    public static String getSimpplr1() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        String encodedString = sharedPreferences.getString("simpplr1", "");
        byte[] valueDecoded= Base64.decode(encodedString,Base64.DEFAULT);
        return new String(valueDecoded, StandardCharsets.UTF_8);
    }
    /**
     * Base64.DEFAULT inserts line breaks into long output, and Base64.decode in the getter accepts
     * them, so the round trip returns the original string.
     */
    public void setSimpplr1(String simpplr1 ) {

        String encodedSimpplr1 = Base64.encodeToString(simpplr1.getBytes(StandardCharsets.UTF_8),Base64.DEFAULT);

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("simpplr1", encodedSimpplr1);
        editor.commit();
    }
    public static String getSimpplr2() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        String encodedString = sharedPreferences.getString("simpplr2", "");
        byte[] valueDecoded= Base64.decode(encodedString,Base64.DEFAULT);
        return new String(valueDecoded, StandardCharsets.UTF_8);
    }
    public void setSimpplr2(String simpplr2 ) {

        String encodedSimpplr2 = Base64.encodeToString(simpplr2.getBytes(StandardCharsets.UTF_8),Base64.DEFAULT);

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("simpplr2", encodedSimpplr2);
        editor.commit();
    }

    /**
     * Sets the in-memory key through SecureStore.setATK first, then writes the ATK_KEY file. A
     * valid key is stored as the output of SecureStore.encrypt; an invalid one is stored as given,
     * which lets an empty string overwrite the stored key.
     */
    public void saveKey(String k) {
        SecureStore.setATK(k);

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(ATK_KEY, 0);
        Editor editor = sharedPreferences.edit();
            if(MyUtility.isValidString(k)) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"key to be encrypted");
                k = SecureStore.getInstance().encrypt(simpplr.getInstance(), k.getBytes());
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"encrypted key saved: " +k);
            }
        // getKey Base64-decodes this text before decrypting, so the stored form must be Base64.
        editor.putString("ATK", k);
        editor.commit();

    }

    /**
     * Prefers the in-memory key from SecureStore.getATK(). Otherwise it reads the text in the
     * ATK_KEY file, Base64-decodes it and decrypts it. If decryption gives no valid string, it
     * returns getSimpplr2() followed by getSimpplr1() when both are set; failing that, it clears
     * the app data and returns the stored text. An empty stored value is returned as it is.
     */
    public String getKey() {

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(ATK_KEY, 0);
        String k = SecureStore.getATK();
        if(!MyUtility.isValidString(k)){
            k = sharedPreferences.getString("ATK", "");
            if (MyUtility.isValidString(k)) {
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"decrypting key : " +k);
                String decryptedKey = SecureStore.getInstance().decrypt(simpplr.getInstance(), Base64.decode(k.getBytes(), Base64.DEFAULT), true);
                if (!MyUtility.isValidString(decryptedKey)) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"decrypted key not valid: " );

                    // Order matters: the simpplr2 part comes first, so parts "ab" from getSimpplr2
                    // and "cd" from getSimpplr1 give "abcd".
                    if(MyUtility.isValidString(getSimpplr2()) && MyUtility.isValidString(getSimpplr1())){
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"decrypted key not valid sending key from sharedpref");
                        return getSimpplr2()+getSimpplr1();
                    }
                    // No usable key is left: wipe the app's data
                    try {
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"Clear database key : " +decryptedKey);
                        Context context = simpplr.getInstance().getApplicationContext();
                        String packageName = context.getPackageName();
                        Runtime runtime = Runtime.getRuntime();
                        runtime.exec("pm clear " + packageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                      // Reached whether or not the clear command ran; the caller gets the stored,
                      // still-encrypted text, not a decrypted key.
                      return k;
                } else {
                    return decryptedKey;
                }
            } else {
                return k;
            }
        }
        return k;

    }

    public void setsiteChangedId(String siteChangedId) {
    }

    public String getSplashImageURL() {
        if(MyUtility.isValidString(ConfigManager.splashImgUrl))
            return ConfigManager.splashImgUrl;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("splashImgUrl");
        else return "";
    }
    /**
     * Compare-first write-through under the key splashImgUrl.
     */
    public void setSplashImageURL(String splashImageURL) {
        if(!MyUtility.isValidString(ConfigManager.splashImgUrl) || !ConfigManager.splashImgUrl.equals(splashImageURL)) {
            ConfigManager.splashImgUrl = splashImageURL;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("splashImgUrl", splashImageURL);
        }
    }

    /**
     * Falls back to the same fixed default address as getBaseUrl when nothing valid is cached or
     * stored.
     */
    public static String getSimpplrRestServicesBaseUrl() {
        if(MyUtility.isValidString(ConfigManager.simpplrRestServicesBaseUrl))
            return ConfigManager.simpplrRestServicesBaseUrl;
        else if(getUserLoggedIn()) {
            String restServciesUrl = DatabaseManager_room.getInstance().getAppConfigValues("simpplrRestServicesBaseUrl");
            if(MyUtility.isValidString(restServciesUrl))
                return restServciesUrl;
            else return "https://portal.example";
        }
        else return "https://portal.example";
    }

    /**
     * Writes every time, like saveListenerSuiteBaseUrl.
     */
    public void saveSimpplrRestServicesBaseUrl(String simpplrRestServicesBaseUrl) {
        ConfigManager.simpplrRestServicesBaseUrl = simpplrRestServicesBaseUrl;
        if(getUserLoggedIn())
            DatabaseManager_room.getInstance().updateAppConfigValues("simpplrRestServicesBaseUrl", simpplrRestServicesBaseUrl);
    }

    /**
     * Records the moment the app went inactive. getInactiveTime defaults to the current time when
     * unset, so an unrecorded time measures as zero elapsed.
     */
    public void setInactiveTime( ){

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putLong("goneinactive", new Date().getTime());
        editor.commit();
    }
    public long getInactiveTime() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getLong("goneinactive", new Date().getTime());
    }

    /**
     * Records the current time under nptime. getNewsletterPollingUsedTime also defaults to now, so
     * an unset value measures as zero elapsed.
     */
    public void setNewsletterPollingUsedTime( ){

        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putLong("nptime", new Date().getTime());
        editor.commit();
    }
    public long getNewsletterPollingUsedTime() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getLong("nptime", new Date().getTime());
    }

    /**
     * False until setDbInitSuccess runs, either directly or through setAppVersion.
     */
    public static boolean getDbInitSuccess() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("init_success", false);
    }

    public  void setDbInitSuccess() {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("init_success", true);
        editor.commit();
    }


    public void setIsLogoutPressed(boolean isLogoutPressed ) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("LogoutPressed", isLogoutPressed);
        editor.commit();
    }

    /**
     * Static pair; the terms count as not accepted until true is stored.
     */
    public static void setTermsAccepted(boolean isTermsAccepted) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTermsAccepted", isTermsAccepted);
        editor.commit();
    }
    public static boolean isTermsAccepted() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isTermsAccepted", false);
    }

    public void sethasPeopleUpdated(boolean isTrue) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasPeopleUpdated", isTrue);
        editor.commit();
    }
    public static String getFcmtoken() {
        if(MyUtility.isValidString(ConfigManager.fcmToken))
            return ConfigManager.fcmToken;
        else if(getUserLoggedIn())
            return DatabaseManager_room.getInstance().getAppConfigValues("fcmToken");
        else return "";
    }
    /**
     * Compare-first write-through for the push token that getFcmtoken reads.
     */
    public void saveFCMToken(String fcmtoken) {
        if(!MyUtility.isValidString(ConfigManager.fcmToken) || !ConfigManager.fcmToken.equals(fcmtoken)) {
            ConfigManager.fcmToken = fcmtoken;
            if(getUserLoggedIn())
                DatabaseManager_room.getInstance().updateAppConfigValues("fcmToken", fcmtoken);
        }
    }

    /**
     * Two keys exist here: isUnlistedManager, read by getIsUnlistedManager, and unlistedmanager,
     * written by setisUnlistedManager below. The two setters differ only in capitalisation and do
     * not affect each other.
     */
    public  void setIsUnlistedManager(boolean isUnlistedManager) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("isUnlistedManager", isUnlistedManager);
        editor.commit();
    }
    public static boolean getIsUnlistedManager() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("isUnlistedManager", false);
    }
    public  void setisUnlistedManager(boolean unlistedManager) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("unlistedmanager", unlistedManager);
        editor.commit();
    }

    /**
     * BrandingCSS, MobileContentJS and MobileContentCSS hold text in the plain preferences file
     * and default to an empty string.
     */
    public static String getBrandingCSS() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("BrandingCSS", "");
    }
    public void setBrandingCSS(String css) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("BrandingCSS", css);
        editor.commit();
    }

    public void setMobileContentJS(String text) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("MobileContentJS", text);
        editor.commit();
    }

    public void setMobileContentCSS(String text) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("MobileContentCSS", text);
        editor.commit();
    }

    /**
     * Polling counts as enabled until false is stored.
     */
    public static boolean getPollingEnabled() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getBoolean("ispollingenabled", true);
    }

    public  void setPollingEnable(boolean isEnable) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean("ispollingenabled", isEnable);
        editor.commit();
    }

    /**
     * A string token that defaults to an empty string, unlike the integer tokens with their -2
     * default.
     */
    public static String getNextPageTokenSearchFile() {
        return simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0).getString("getNextPageTokenSearchFile", "");
    }
    public void setNextPageTokenSearchFile(String getNextPageTokenSearchFile) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences(SharedPrefrences, 0);
        Editor editor = sharedPreferences.edit();
        editor.putString("getNextPageTokenSearchFile", getNextPageTokenSearchFile);
        editor.commit();
    }

    /**
     * Compiles HEX_PATTERN on each call and keeps the new Pattern and Matcher in the instance
     * fields. setBrandColor calls it after adding the # prefix, and a null argument makes
     * Pattern.matcher throw NullPointerException.
     */
    public boolean validate(final String hex) {
        pattern = Pattern.compile(HEX_PATTERN);
        matcher = pattern.matcher(hex);
        return matcher.matches();
    }

}
