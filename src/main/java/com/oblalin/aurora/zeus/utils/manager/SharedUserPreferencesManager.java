/*
 * Wraps one private SharedPreferences file in a lazily created singleton, so each setting is a
 * typed setter and getter over a fixed key. Setters write through edit().apply(), and getters fall
 * back to false, 0 or a fixed default when the key was never written. The feedback count lives in
 * a separate preferences file. The file-upload and install-time settings instead keep a static
 * copy in ConfigManager and persist to the Room database, but only while SharedPreferencesManager
 * reports a logged-in user.
 */
package com.oblalin.aurora.zeus.utils.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.update.model.AppUpdateState;
import com.oblalin.aurora.zeus.utils.MyUtility;

/**
 * Preferences stored by the app.
 */

@SuppressLint("CommitPrefEdits")
public class SharedUserPreferencesManager {

    /**
     * Public name of the file opened in the constructor; any other code opening this name sees the
     * same entries.
     */
    public static final String SIMPPLR_PREFS = "simpplr_prefs";
    private static final String CONNECTED_BOX_ACCOUNT = "connectedBoxAccount";
    private static final String CONNECTED_DROPBOX_ACCOUNT = "connectedDropBoxAccount";
    private static final String CONNECTED_SHARE_POINT_ACCOUNT = "connectedsharePointAccount";
    private static final String CONNECTED_ONE_DRIVE_ACCOUNT = "connectedoneDriveAccount";
    private static final String CONNECTED_GOOGLE_DRIVE_ACCOUNT = "connectedgoogleDriveAccount";
    private static final String CONNECTED_GOOGLE_DRIVE_ACCOUNT_ORG = "connectedgoogleDriveAccountOrg";
    private static final String CONNECTED_CONFLUENCE_ACCOUNT = "connectedoneDriveAccount";
    private static final String IS_CRM_ENABLED = "iscrmenabled";
    private static final String IS_ONBOARDING_TUTORIAL_SHOWN = "isOnboardingTutorialsShown";
    private static final String APP_INSTALL = "isAppInstalled";
    private static final String IS_FUJI = "isFuji";
    private static final String nativeVideoEnabled = "nativeVideoEnabled";
    private static final String automatedTranslationEnabled = "automatedTranslationEnabled";
    private static final String feedbackDataDirty = "feedbackDataDirty";
    private static final String feedbackEnable = "feedbackEnable";
    private static final String launcpadEnable = "launcpadEnable";
    private static final String emailProductResearch = "emailProductResearch";
    private static final String appUpdateDialogTimes = "appUpdateDialogTimes";
    private static final String latestBuildVersion = "latestBuildVersion";
    private static final String appUpdateCode = "appUpdateCode";
    /**
     * Used as a key into the Room app-config values, not into SharedPreferences.
     */
    private static final String isFileUploadAllowd = "isFileUploadAllowd";
    /**
     * Also a Room app-config key; the preference flag guarding its one-time write is the literal
     * isInstallTimeUpdated.
     */
    private static final String APP_INSTALL_TIME = "isAppInstalledTime";
    /**
     * Single shared instance, built by the first getInstance call and returned unchanged
     * afterwards.
     */
    private static SharedUserPreferencesManager sInstance;
    /**
     * Opened once in MODE_PRIVATE; the plain boolean and int settings read and write through it.
     */
    private final SharedPreferences mSharedPreferences;

    private SharedUserPreferencesManager() {
        // Depends on simpplr.getInstance() returning a usable Context at the moment the singleton
        // is first built.
        mSharedPreferences = simpplr.getInstance().getSharedPreferences(SIMPPLR_PREFS, Context.MODE_PRIVATE);
    }

    public static SharedUserPreferencesManager getInstance() {
        // Lazy creation means no preferences file is opened until the first caller asks for the
        // instance.
        if (sInstance == null) {
            sInstance = new SharedUserPreferencesManager();
        }
        return sInstance;
    }

    /*************************************
     * -------------IS APP INSTALLED?--------------
     ***********************************/
    public void setIsAppInstalled(boolean register) {
        // apply() returns before the disk write ends, but a getter called right after already sees
        // the new value in memory.
        mSharedPreferences.edit().putBoolean(APP_INSTALL, register).apply();
    }

    public boolean getIsAppInstalled() {
        // A missing key reads as false, so a fresh install and an explicit false look the same.
        return mSharedPreferences.getBoolean(APP_INSTALL, false);
    }

    public void setFeedbackDataDirty(boolean value) {
        mSharedPreferences.edit().putBoolean(feedbackDataDirty, value).apply();
    }

    public boolean getFeedbackDataDirty() {
        return mSharedPreferences.getBoolean(feedbackDataDirty, false);
    }

    public void setFeedbackEnabled(boolean value) {
        mSharedPreferences.edit().putBoolean(feedbackEnable, value).apply();
    }

    public boolean getFeedbackEnabled() {
        return mSharedPreferences.getBoolean(feedbackEnable, false);
    }

    public void setLaunchPadEnable(boolean value) {
        mSharedPreferences.edit().putBoolean(launcpadEnable, value).apply();
    }

    public boolean getLaunchpadEnable() {
        return mSharedPreferences.getBoolean(launcpadEnable, false);
    }

    public void setEmailProductResearch(boolean value) {
        mSharedPreferences.edit().putBoolean(emailProductResearch, value).apply();
    }

    public boolean getEmailProductResearch() {
        return mSharedPreferences.getBoolean(emailProductResearch, false);
    }

    /*************************************
     * -------------Is Fuji?--------------
     ***********************************/
    public void setFuji(boolean value) {
        mSharedPreferences.edit().putBoolean(IS_FUJI, value).apply();
    }

    public boolean isFuji() {
        return mSharedPreferences.getBoolean(IS_FUJI, false);
    }

    /*************************************
     * -------------IS CRM enabled?--------------
     ***********************************/
    public void setIsCrmEnabled(boolean value) {
        mSharedPreferences.edit().putBoolean(IS_CRM_ENABLED, value).apply();
    }

    public boolean getisCrmEnabled() {
        return mSharedPreferences.getBoolean(IS_CRM_ENABLED, false);
    }

    /*************************************
     * -------------Native Video Enabled?--------------
     ***********************************/
    public void setNativeVideoEnabled(boolean value) {
        mSharedPreferences.edit().putBoolean(nativeVideoEnabled, value).apply();
    }

    public boolean getNativeVideoEnabled() {
        return mSharedPreferences.getBoolean(nativeVideoEnabled, false);
    }

    /*************************************
     * -------------automatedTranslationEnabled?--------------
     ***********************************/
    public void setAutomatedTranslationEnabled(boolean automatedTranslationEnabled) {
        // The class qualifier is needed because the parameter shadows the key constant of the same
        // name; without it the boolean would be passed as the key and the call would not compile.
        mSharedPreferences.edit().putBoolean(SharedUserPreferencesManager.automatedTranslationEnabled, automatedTranslationEnabled).apply();
    }

    public boolean getAutomatedTranslationEnabled() {
        return mSharedPreferences.getBoolean(SharedUserPreferencesManager.automatedTranslationEnabled, false);
    }

    /*************************************
     * -------------Connected Accounts to Intranet--------------
     ***********************************/
    public void setConnectedBoxAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_BOX_ACCOUNT, connected).apply();
    }

    public boolean getConnectedBoxAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_BOX_ACCOUNT, false);
    }

    public void setConnectedDropboxAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_DROPBOX_ACCOUNT, connected).apply();
    }

    public void setConnectedGoogleDriveAccountOrg(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT_ORG, connected).apply();
    }

    public boolean getConnectedDropboxAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_DROPBOX_ACCOUNT, false);
    }

    public boolean getConnectedGoogleDriveAccountOrg() {
        return mSharedPreferences.getBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT_ORG, false);
    }

    public void setConnectedSharePointAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_SHARE_POINT_ACCOUNT, connected).apply();
    }

    public boolean getConnectedSharePointAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_SHARE_POINT_ACCOUNT, false);
    }

    public void setConnectedOneDriveAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_ONE_DRIVE_ACCOUNT, connected).apply();
    }

    public boolean getConnectedOneDriveAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_ONE_DRIVE_ACCOUNT, false);
    }

    public void setConnectedGoogleDriveAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT, connected).apply();
    }

    public boolean getConnectedGoogleDriveAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT, false);
    }

    public void setConnectedConfluenceAccount(boolean connected) {
        mSharedPreferences.edit().putBoolean(CONNECTED_CONFLUENCE_ACCOUNT, connected).apply();
    }

    public boolean getConnectedConfluenceAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_CONFLUENCE_ACCOUNT, false);
    }


    /**************************************
     * IS Onboarding Tutorial shown?
     *************************************/

    public void setIsOnboardingTutorialsShown(boolean isFirstLaunch) {
        mSharedPreferences.edit().putBoolean(IS_ONBOARDING_TUTORIAL_SHOWN, isFirstLaunch).apply();
    }

    /**************************************
     * Feedback count
     *************************************/
    public int getFeedBackCount() {
        // Reads a different preferences file, opened with mode 0 (the value of MODE_PRIVATE), so
        // clearing SIMPPLR_PREFS leaves this count intact; the count starts at 0.
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", 0);
        return sharedPreferences.getInt("feedbackCount", 0);
    }

    public void setFeedbackCount(int count) {
        // Must use the same file name and key as getFeedBackCount, or a stored count would never
        // be read back.
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("feedbackCount", count);
        editor.apply();
    }

    public void setAppUpdateDialogTimes(int times) {
        mSharedPreferences.edit().putInt(appUpdateDialogTimes, times).apply();
    }

    public int getAppUpdateDialogTimes() {
        // Returns 0 until a count has been stored.
        return mSharedPreferences.getInt(appUpdateDialogTimes, 0);
    }

    public void setLatestBuildVersion(int version) {
        mSharedPreferences.edit().putInt(latestBuildVersion, version).apply();
    }

    public int getLatestBuildVersion() {
        return mSharedPreferences.getInt(latestBuildVersion, 0);
    }

    public void setAppInstalledSent(boolean sent) {
        // This literal key has no constant, so the getter below must repeat the identical
        // spelling.
        mSharedPreferences.edit().putBoolean("installEventSent", sent).apply();
    }

    public boolean getAppInstalledSent() {
        return mSharedPreferences.getBoolean("installEventSent", false);
    }

    public void setAppUpdateCode(int update) {
        mSharedPreferences.edit().putInt(appUpdateCode, update).apply();
    }

    public int getAppUpdateCode() {
        // Without a stored code, the getter reports the DoNothing state's value rather than 0.
        return mSharedPreferences.getInt(appUpdateCode, AppUpdateState.DoNothing.getValue());
    }

    public void setAllowLocalFileUpload(String allowLocalFileUpload) {
        // The static copy in ConfigManager changes even when nobody is logged in, so the value
        // holds for this process. Only the database copy survives a restart, and it is written
        // only for a logged-in user.
        ConfigManager.isFileUploadAllowd = allowLocalFileUpload;
        if (SharedPreferencesManager.getUserLoggedIn()) {
            DatabaseManager_room.getInstance().updateAppConfigValues(isFileUploadAllowd, allowLocalFileUpload);
        }
    }

    public String getAllowFileUpload() {
        // Lookup order is memory cache, then the database for logged-in users only, then the
        // fallback none. Example: with the cache empty and the user logged out, the database is
        // skipped, the empty string fails isValidString, and none is both returned and cached.
        if (MyUtility.isValidString(ConfigManager.isFileUploadAllowd)) {
            return ConfigManager.isFileUploadAllowd;
        } else {
            String allowLocalUpload = "";
            if (SharedPreferencesManager.getUserLoggedIn()) {
                // A valid database value is returned but not copied into ConfigManager, so the
                // next call reads the database again.
                allowLocalUpload = DatabaseManager_room.getInstance().getAppConfigValues(isFileUploadAllowd);
            }
            if (!MyUtility.isValidString(allowLocalUpload)) {
                allowLocalUpload = "none";
                ConfigManager.isFileUploadAllowd = "none";

            }
            return allowLocalUpload;
        }
    }

    public void setAppInstallTime(String installTime) {
        // This is a one-time write guarded by a flag in SIMPPLR_PREFS. The flag is set only with
        // the database write, so once it is set, later calls change neither memory nor the
        // database.
        if (mSharedPreferences.getBoolean("isInstallTimeUpdated", false) == false) {
            // Without a logged-in user only this static copy changes and the flag stays false, so
            // a later call may still replace the value.
            ConfigManager.isAppInstalledTime = installTime;
            if (SharedPreferencesManager.getUserLoggedIn()) {
                DatabaseManager_room.getInstance().updateAppConfigValues(APP_INSTALL_TIME, installTime);
                mSharedPreferences.edit().putBoolean("isInstallTimeUpdated", true).apply();
            }

        }
    }

    public String getAppInstallTime() {
        // Unlike getAllowFileUpload there is no fallback. With an empty cache and no logged-in
        // user it returns the empty string, and a value read from the database is not cached.
        if (MyUtility.isValidString(ConfigManager.isAppInstalledTime)) {
            return ConfigManager.isAppInstalledTime;
        } else {
            String installTime = "";
            if (SharedPreferencesManager.getUserLoggedIn()) {
                installTime = DatabaseManager_room.getInstance().getAppConfigValues(APP_INSTALL_TIME);
            }
            return installTime;
        }
    }

}
