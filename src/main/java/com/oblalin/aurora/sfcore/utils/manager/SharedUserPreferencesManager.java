/*
 * Wraps the private simpplr_prefs SharedPreferences file in one lazily built instance and exposes
 * typed getter and setter pairs, each using a fixed key. Booleans read as false and integers as 0
 * when never written. The exception is the update code, which falls back to the DoNothing state's
 * value. Install time, file-upload permission and logged-in user id are kept differently: they
 * live in ConfigManager static fields and, only while SharedPreferencesManager reports a logged-in
 * user, in the Room app-config table. Reads of those three check ConfigManager first. The feedback
 * count uses a separate preferences file.
 */
package com.oblalin.aurora.sfcore.utils.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.update.model.AppUpdateState;
import com.oblalin.aurora.sfcore.utils.MyUtility;

/**
 * Silences the lint check on editors taken with edit() and not committed. Every setter here ends
 * its edit with apply().
 */
@SuppressLint("CommitPrefEdits")
public class SharedUserPreferencesManager {

    /**
     * Changing any key string makes values saved under the old key unreachable. Getters would then
     * read a missing key and return their default.
     */
    private static final String emailProductResearch = "emailProductResearch";
    private static final String appUpdateCode = "appUpdateCode";
    private static final String appUpdateDialogTimes = "appUpdateDialogTimes";
    private static final String latestBuildVersion = "latestBuildVersion";
    private static final String IS_FUJI = "isFuji";
    private static final String launcpadEnable = "launcpadEnable";
    private static final String automatedTranslationEnabled = "automatedTranslationEnabled";
    private static final String IS_ONBOARDING_TUTORIAL_SHOWN = "isOnboardingTutorialsShown";
    /**
     * The constructor opens this file. Because the name is public, other classes can open the same
     * file directly.
     */
    public static final String SIMPPLR_PREFS = "simpplr_prefs";
    /**
     * Built by the first getInstance call and then reused for the life of the process.
     */
    private static SharedUserPreferencesManager sInstance;
    /**
     * Opened once in the constructor. Every preference-backed getter and setter goes through it,
     * except the feedback-count pair.
     */
    private final SharedPreferences mSharedPreferences;
    private static final String CONNECTED_CONFLUENCE_ACCOUNT = "connectedoneDriveAccount";
    private static final String CONNECTED_SHARE_POINT_ACCOUNT = "connectedsharePointAccount";
    private static final String CONNECTED_BOX_ACCOUNT = "connectedBoxAccount";
    private static final String CONNECTED_GOOGLE_DRIVE_ACCOUNT = "connectedgoogleDriveAccount";
    private static final String CONNECTED_ONE_DRIVE_ACCOUNT = "connectedoneDriveAccount";
    private static final String CONNECTED_DROPBOX_ACCOUNT = "connectedDropBoxAccount";
    private static final String APP_INSTALL = "isAppInstalled";
    /**
     * Used as a key in the Room app-config table, not in simpplr_prefs, as are loggedInUserId and
     * isFileUploadAllowd below.
     */
    private static final String APP_INSTALL_TIME = "isAppInstalledTime";
    private static final String IS_CRM_ENABLED = "iscrmenabled";
    private static final String loggedInUserId = "loggedInUserId";
    private static final String isFileUploadAllowd = "isFileUploadAllowd";
    private static final String feedbackEnable = "feedbackEnable";
    private static final String feedbackDataDirty = "feedbackDataDirty";
    private static final String nativeVideoEnabled = "nativeVideoEnabled";

    private SharedUserPreferencesManager() {
        // MODE_PRIVATE restricts the file to this app.
        mSharedPreferences = simpplr.getInstance().getSharedPreferences(SIMPPLR_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SharedUserPreferencesManager getInstance() {
        if (sInstance == null) {
            sInstance = new SharedUserPreferencesManager();
        }
        return sInstance;
    }

    public boolean isFuji() {
        return mSharedPreferences.getBoolean(IS_FUJI, false);
    }

    public boolean getLaunchpadEnable() {
        return mSharedPreferences.getBoolean(launcpadEnable, false);
    }

    public boolean getAutomatedTranslationEnabled() {
        return mSharedPreferences.getBoolean(automatedTranslationEnabled, false);
    }

    public int getLatestBuildVersion() {
        return mSharedPreferences.getInt(latestBuildVersion, 0);
    }

    public int getAppUpdateCode() {
        // An unset code reads as the DoNothing state's value rather than 0.
        return mSharedPreferences.getInt(appUpdateCode, AppUpdateState.DoNothing.getValue());
    }

    public int getAppUpdateDialogTimes() {
        return mSharedPreferences.getInt(appUpdateDialogTimes, 0);
    }

    public boolean getEmailProductResearch() {
        return mSharedPreferences.getBoolean(emailProductResearch, false);
    }

    public boolean getConnectedConfluenceAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_CONFLUENCE_ACCOUNT, false);
    }

    public boolean getConnectedOneDriveAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_ONE_DRIVE_ACCOUNT, false);
    }

    public boolean getConnectedSharePointAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_SHARE_POINT_ACCOUNT, false);
    }

    public boolean getConnectedBoxAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_BOX_ACCOUNT, false);
    }

    public boolean getConnectedGoogleDriveAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT, false);
    }

    public boolean getConnectedDropboxAccount() {
        return mSharedPreferences.getBoolean(CONNECTED_DROPBOX_ACCOUNT, false);
    }

    public boolean getisCrmEnabled() {
        return mSharedPreferences.getBoolean(IS_CRM_ENABLED, false);
    }

    /**
     * Checks the ConfigManager copy first, then the database only while logged in, and otherwise
     * returns an empty string. A database result is not copied back into ConfigManager, so each
     * such call queries again.
     */
    public String getAppInstallTime() {
        if (MyUtility.isValidString(ConfigManager.isAppInstalledTime)) {
            return ConfigManager.isAppInstalledTime;
        } else if (SharedPreferencesManager.getUserLoggedIn()) {
            return DatabaseManager_room.getInstance().getAppConfigValues(APP_INSTALL_TIME);
        }
        return "";
    }

    public String getAllowFileUpload() {
        if (MyUtility.isValidString(ConfigManager.isFileUploadAllowd)) {
            return ConfigManager.isFileUploadAllowd;
        } else {
            String fileUploadAllowd = "";
            if (SharedPreferencesManager.getUserLoggedIn()) {
                fileUploadAllowd = DatabaseManager_room.getInstance().getAppConfigValues(isFileUploadAllowd);
            }
            // Example: logged out with nothing cached, fileUploadAllowd stays "" and becomes
            // "none", which is also cached. Later calls take the first branch when
            // MyUtility.isValidString accepts "none", skipping the database even after login,
            // until setAllowLocalFileUpload replaces it.
            if (!MyUtility.isValidString(fileUploadAllowd)) {
                fileUploadAllowd = "none";
                ConfigManager.isFileUploadAllowd = "none";
            }
            return fileUploadAllowd;
        }
    }

    /**
     * Same lookup order as getAppInstallTime: the ConfigManager copy, then the database while
     * logged in, else an empty string.
     */
    public String getLoggedInUserId() {
        if (MyUtility.isValidString(ConfigManager.loggedInUserId)) {
            return ConfigManager.loggedInUserId;
        } else if (SharedPreferencesManager.getUserLoggedIn()) {
            return DatabaseManager_room.getInstance().getAppConfigValues(loggedInUserId);
        }
        return "";
    }

    public boolean getAppInstalledSent() {
        // Literal key with no constant. setAppInstalledSent must use exactly the same spelling.
        return mSharedPreferences.getBoolean("installEventSent", false);
    }

    public int getFeedBackCount() {
        // Reads the separate NextPageTokenPopular file, not simpplr_prefs, and opens it on every
        // call. setFeedbackCount writes the same file and key.
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("feedbackCount", 0);
    }

    public boolean getFeedbackDataDirty() {
        return mSharedPreferences.getBoolean(feedbackDataDirty, false);
    }

    public boolean getFeedbackEnabled() {
        return mSharedPreferences.getBoolean(feedbackEnable, false);
    }

    public boolean getNativeVideoEnabled() {
        return mSharedPreferences.getBoolean(nativeVideoEnabled, false);
    }

    public boolean getIsAppInstalled() {
        return mSharedPreferences.getBoolean(APP_INSTALL, false);
    }

    public void setIsOnboardingTutorialsShown(boolean isShown) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        mSharedPreferences.edit().putBoolean(IS_ONBOARDING_TUTORIAL_SHOWN, isShown).apply();
    }

    public void setAutomatedTranslationEnabled(boolean isEnable) {
        mSharedPreferences.edit().putBoolean(automatedTranslationEnabled, isEnable).apply();
    }

    public void setLaunchPadEnable(boolean isEnable) {
        mSharedPreferences.edit().putBoolean(launcpadEnable, isEnable).apply();
    }

    public void setFuji(boolean isFiji) {
        mSharedPreferences.edit().putBoolean(IS_FUJI, isFiji).apply();
    }

    public void setAppInstalledSent(boolean installEventSent) {
        mSharedPreferences.edit().putBoolean("installEventSent", installEventSent).apply();
    }

    public void setEmailProductResearch(boolean emailProduct) {
        mSharedPreferences.edit().putBoolean(emailProductResearch, emailProduct).apply();
    }

    public void setLatestBuildVersion(int latestVersion) {
        mSharedPreferences.edit().putInt(latestBuildVersion, latestVersion).apply();
    }

    public void setAppUpdateCode(int UpdateCode) {
        mSharedPreferences.edit().putInt(appUpdateCode, UpdateCode).apply();
    }

    public void setAppUpdateDialogTimes(int aDialogTimes) {
        mSharedPreferences.edit().putInt(appUpdateDialogTimes, aDialogTimes).apply();
    }

    public void setConnectedConfluenceAccount(boolean connectedConfluence) {
        mSharedPreferences.edit().putBoolean(CONNECTED_CONFLUENCE_ACCOUNT, connectedConfluence).apply();
    }

    public void setConnectedOneDriveAccount(boolean connectedOneDrive) {
        mSharedPreferences.edit().putBoolean(CONNECTED_ONE_DRIVE_ACCOUNT, connectedOneDrive).apply();
    }

    public void setConnectedSharePointAccount(boolean connectedSharePoint) {
        mSharedPreferences.edit().putBoolean(CONNECTED_SHARE_POINT_ACCOUNT, connectedSharePoint).apply();
    }

    public void setConnectedBoxAccount(boolean connectedBox) {
        mSharedPreferences.edit().putBoolean(CONNECTED_BOX_ACCOUNT, connectedBox).apply();
    }

    public void setConnectedGoogleDriveAccount(boolean connectedGoogleDrive) {
        mSharedPreferences.edit().putBoolean(CONNECTED_GOOGLE_DRIVE_ACCOUNT, connectedGoogleDrive).apply();
    }

    public void setConnectedDropboxAccount(boolean connectedDropbox) {
        mSharedPreferences.edit().putBoolean(CONNECTED_DROPBOX_ACCOUNT, connectedDropbox).apply();
    }

    public void setIsCrmEnabled(boolean isCrmEnabled) {
        mSharedPreferences.edit().putBoolean(IS_CRM_ENABLED, isCrmEnabled).apply();
    }

    public void setIsAppInstalled(boolean isAppInstalled) {
        mSharedPreferences.edit().putBoolean(APP_INSTALL, isAppInstalled).apply();
    }

    /**
     * Only the first call made while the user is logged in has any effect, because
     * isInstallTimeUpdated is set once the time is in the database. A call made while logged out
     * keeps the time only in ConfigManager, and a later call sets it again.
     */
    public void setAppInstallTime(String isAppInstalledTime) {
        if (!mSharedPreferences.getBoolean("isInstallTimeUpdated", false)) {
            // Set even while logged out, so getAppInstallTime returns this value from memory for
            // the rest of the process.
            ConfigManager.isAppInstalledTime = isAppInstalledTime;
            if (SharedPreferencesManager.getUserLoggedIn()) {
                DatabaseManager_room.getInstance().updateAppConfigValues(APP_INSTALL_TIME, isAppInstalledTime);
                mSharedPreferences.edit().putBoolean("isInstallTimeUpdated", true).apply();
            }
        }
    }

    /**
     * Always replaces the ConfigManager copy, but the database row changes only while logged in. A
     * value set while logged out lives only in the static field and is gone once the process ends.
     */
    public void setAllowLocalFileUpload(String fileUpload) {
        ConfigManager.isFileUploadAllowd = fileUpload;
        if (SharedPreferencesManager.getUserLoggedIn()) {
            DatabaseManager_room.getInstance().updateAppConfigValues(isFileUploadAllowd, ConfigManager.isFileUploadAllowd);
        }
    }

    /**
     * Same pattern as setAllowLocalFileUpload for the user id: memory always, the database only
     * while logged in.
     */
    public void setLoggedInUsesrId(String userId) {
        ConfigManager.loggedInUserId = userId;
        if (SharedPreferencesManager.getUserLoggedIn()) {
            DatabaseManager_room.getInstance().updateAppConfigValues(loggedInUserId, ConfigManager.loggedInUserId);
        }
    }

    /**
     * Writes the feedbackCount key in the NextPageTokenPopular file through an explicit editor,
     * with the same apply() behaviour as the other setters.
     */
    public void setFeedbackCount(int count) {
        SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("feedbackCount", count);
        editor.apply();
    }

    public void setFeedbackDataDirty(boolean isFeedbackDataDirty) {
        mSharedPreferences.edit().putBoolean(feedbackDataDirty, isFeedbackDataDirty).apply();
    }

    public void setFeedbackEnabled(boolean isFeedbackEnabled) {
        mSharedPreferences.edit().putBoolean(feedbackEnable, isFeedbackEnabled).apply();
    }

    public void setNativeVideoEnabled(boolean isNativeVideoEnabled) {
        mSharedPreferences.edit().putBoolean(nativeVideoEnabled, isNativeVideoEnabled).apply();
    }


}
