/*
 * Provides one process-wide Room database stored in the file simpplr_db and encrypted through
 * SafeRoom with a key made by joining OrgIdFromEmail and peopleId. getDatabase takes that key from
 * the value saved in SharedPreferencesManager, from ConfigManager or from the NextPageTokenPopular
 * preferences file, and saves it back when it has to derive it. If no key can be built, it logs
 * the user out or clears the app's data and returns null. An existing unencrypted file is
 * converted in place before Room opens it with migrations 1→2 through 13→14. deleteDatabase closes
 * and removes the file and resets the cached instance, so the next getDatabase call repeats the
 * whole setup.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

/**
 * Room generates the concrete subclass, and that generated code implements the abstract DAO
 * getters below.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The same file name drives the encryption-state check, the in-place encrypt, the Room builder
     * and deleteDatabase, so all four must keep using this one constant.
     */
    private static final String DB_NAME = "simpplr_db";

    /**
     * Cached instance guarded by the class lock that getDatabase and deleteDatabase share; it is
     * null until a getDatabase call gets past every null return, and again after deleteDatabase.
     */
    private static AppDatabase INSTANCE;

    public abstract DB_Queries getDao();

    public abstract DBQueriesDao getDBQueriesDao();

    /**
     * Returns the cached database or builds it once. It returns null without caching when no key
     * is available or the plain file could not be encrypted, so callers must handle null and a
     * later call will try again. Because Room opens the file lazily, migration or key errors on
     * the encrypted file surface on first use of a DAO rather than here.
     */
    public static synchronized AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            String key;
            // The stored key is used first when getAppVersion() returns 0 or getDbInitSuccess() is
            // true; otherwise the branch further down rebuilds the key from the
            // NextPageTokenPopular preferences.
            if (SharedPreferencesManager.getInstance().getAppVersion() == 0 ||
                    SharedPreferencesManager.getInstance().getDbInitSuccess()) {
                key = SharedPreferencesManager.getInstance().getKey();
                if (MyUtility.isValidString(key)) {
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Get key from SharedPref key : ");
                } else if (MyUtility.isValidString(ConfigManager.peopleId) && MyUtility.isValidString(ConfigManager.OrgIdFromEmail)) { // no stored key yet, build it from the config and save it
                    // Example: OrgIdFromEmail "org1" and peopleId "p9" give the key "org1p9". The
                    // parts are saved separately through setSimpplr1 (peopleId) and setSimpplr2
                    // (OrgIdFromEmail), and the joined key through saveKey, so getKey can return
                    // it on a later build.
                    key = ConfigManager.OrgIdFromEmail + ConfigManager.peopleId;
                    SharedPreferencesManager.getInstance().setSimpplr1(ConfigManager.peopleId);
                    SharedPreferencesManager.getInstance().setSimpplr2(ConfigManager.OrgIdFromEmail);
                    SharedPreferencesManager.getInstance().saveKey(key);
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Fresh install key : ");
                } else {
                    // Falls back to the NextPageTokenPopular preferences file, reading the org id
                    // and people id stored there under those names.
                    SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
                    // Same order as the ConfigManager branch, org id first and people id second,
                    // so both sources give the same key for the same values; a missing entry adds
                    // an empty string, so the key may hold only one part.
                    key = sharedPreferences.getString("OrgIdFromEmail", "") + sharedPreferences.getString("peopleId", "");
                    if (MyUtility.isValidString(key)) {
                        SharedPreferencesManager.getInstance().setSimpplr1(sharedPreferences.getString("peopleId", ""));
                        SharedPreferencesManager.getInstance().setSimpplr2(sharedPreferences.getString("OrgIdFromEmail", ""));
                        SharedPreferencesManager.getInstance().saveKey(key);
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "PeopleId and OrgIdFromEmail in SharePref key : ");
                    } else { // no key can be built: log out or clear the app data
                        try {
                            // A logged-in user is logged out through ApplicationUtil; otherwise
                            // the shell command pm clear wipes all data of this package.
                            if (SharedPreferencesManager.getInstance().getUserLoggedIn()) {
                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Clear database key on user logged in case : ");
                                ApplicationUtil.INSTANCE.logoutUser(true, false);
                            } else {
                                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Clear database key : ");
                                String pkgName = simpplr.getInstance().getApplicationContext().getPackageName();
                                Runtime.getRuntime().exec("pm clear " + pkgName);
                            }
                        } catch (Exception e) {
                            // A failure to log out or to start the command is only logged; the
                            // method still returns null below.
                            BugFenderUtil.INSTANCE.logErrorModule(e);
                            e.printStackTrace();
                        }
                        // INSTANCE stays null, so the next call runs the whole key lookup again.
                        return null;
                    }
                }
            } else { // database not yet initialized: rebuild the key from the stored login data
                // Unlike the branches above, this branch saves the key and its two parts before
                // the validity check below.
                SharedPreferences sharedPreferences = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
                key = sharedPreferences.getString("OrgIdFromEmail", "") + sharedPreferences.getString("peopleId", "");
                SharedPreferencesManager.getInstance().setSimpplr1(sharedPreferences.getString("peopleId", ""));
                SharedPreferencesManager.getInstance().setSimpplr2(sharedPreferences.getString("OrgIdFromEmail", ""));
                SharedPreferencesManager.getInstance().saveKey(key);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Existing user update key : ");
                // When the rebuilt key is not valid, the same logout-or-clear handling runs and
                // null is returned without building the database.
                if (!MyUtility.isValidString(key)) {
                    try {
                        if (SharedPreferencesManager.getInstance().getUserLoggedIn()) {
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Clear database on update key on user logged in case: ");
                            ApplicationUtil.INSTANCE.logoutUser(true, false);
                        } else {
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog, "Clear database on update key : ");
                            String pkgName = simpplr.getInstance().getApplicationContext().getPackageName();
                            Runtime.getRuntime().exec("pm clear " + pkgName);
                        }
                    } catch (Exception e) {
                        BugFenderUtil.INSTANCE.logErrorModule(e);
                        e.printStackTrace();
                    }
                    return null;
                }
            }
            // Any exception while checking or converting the plain file is logged and this call
            // returns null, so the next call tries again.
            try {
                // encrypt an existing plain database with the key
                if (com.commonsware.cwac.saferoom.SQLCipherUtils.getDatabaseState(context.getApplicationContext(), DB_NAME) == com.commonsware.cwac.saferoom.SQLCipherUtils.State.UNENCRYPTED) {
                    try {
                        // encrypt rewrites the plain file as an encrypted one under this key,
                        // which must match the passphrase given to SafeHelperFactory below, or
                        // Room could not open the result.
                        com.commonsware.cwac.saferoom.SQLCipherUtils.encrypt(context.getApplicationContext(), DB_NAME, new SpannableStringBuilder((key)));
                    } catch (Exception ex) {
                        throw ex;
                    }
                }
            } catch (Exception e) {
                BugFenderUtil.INSTANCE.logErrorModule(e);
                return null;
            }
            // setClearPassphrase(false) stops the factory from wiping the passphrase it is given
            // after use.
            SafeHelperFactory.Options b = SafeHelperFactory.Options.builder().setClearPassphrase(false).build();
            // The key string becomes the SQLCipher passphrase, so opening an existing encrypted
            // file with a different key fails when the database is first used.
            SafeHelperFactory factory1 = SafeHelperFactory.fromUser(new SpannableStringBuilder(key), b);
            // Room applies these migrations one after another, from the file's stored version up
            // to the schema version it expects. If a step on that path is missing, Room throws
            // when the database is opened, so every new schema version needs a Migration added to
            // this list.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14
            ).openHelperFactory(factory1).build();
        }
        return INSTANCE;
    }

    /**
     * After migrating, Room checks the resulting schema against its entities, so the column names,
     * types, NOT NULL flags and keys in these statements must match them exactly, including the
     * column spelled postion.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets this statement run on a file that already has the table without
            // failing.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FileAttachmentRecentSearches` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`dataJson` TEXT)");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `RecentMentions` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER, `isPrivateSite` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER)");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PeopleTabModel` (`date` INTEGER NOT NULL, `itemType` TEXT NOT NULL," +
                    " `peopleCount` INTEGER NOT NULL, `isComingFromSearch` INTEGER NOT NULL, `videoCallProvider` TEXT, " +
                    "`url` TEXT, `sfUserId` TEXT, `peopleId` TEXT NOT NULL, `nickname` TEXT, `name` TEXT, `location` TEXT, `isFollowing` INTEGER, " +
                    "`isFavorited` INTEGER, `isActive` INTEGER, `id` TEXT, `hireDate` TEXT, `hasConnectedSharePointAccount` INTEGER, " +
                    "`hasConnectedOneDriveAccount` INTEGER, `hasConnectedGoogleDriveAccount` INTEGER, `hasConnectedDropboxAccount` INTEGER, " +
                    "`email` TEXT, `country` TEXT, `canFollow` INTEGER, `birthday` TEXT, `division` TEXT, `companyName` TEXT, `about` TEXT, `videoCallUsername` TEXT, " +
                    "`title` TEXT, `state` TEXT, `phoneExtension` TEXT, `phone` TEXT, `mobile` TEXT, `city` TEXT, `department` TEXT, `mediumPhotoUrl` TEXT," +
                    " `smallPhotoUrl` TEXT, `img` TEXT, PRIMARY KEY(`peopleId`))");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Each ADD COLUMN adds a nullable TEXT column, so existing People rows read NULL in
            // the four new fields.
            database.execSQL("ALTER TABLE People ADD COLUMN segmentId TEXT");
            database.execSQL("ALTER TABLE People ADD COLUMN videoCallUsername TEXT");
            database.execSQL("ALTER TABLE People ADD COLUMN videoCallProvider TEXT");
            database.execSQL("ALTER TABLE People ADD COLUMN coverImageFile TEXT");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Room runs a migration inside one transaction, so if any of these three statements
            // fails, none of the tables is kept and opening the database fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppConfigTable` (`position` INTEGER NOT NULL,`smallPhotoUrl` TEXT, `appName` TEXT, `primaryColor` TEXT, `userName` TEXT, `BrandColor_Internal` TEXT, `OrgIdFromEmail` TEXT, `orgName` TEXT, `MobileContentCSS` TEXT, `MobileContentJS` TEXT, `getErrorMessage` TEXT, `BrandingCSS` TEXT, `OrgSfInstanceUrl` TEXT, `SimpplrUserActive` TEXT, `SegmentId` TEXT, `Bundle_code` TEXT, `mydepartment` TEXT, `peopleCategoryNameSingular` TEXT, `peopleCategoryNamePlural` TEXT, `splashImgUrl` TEXT, `segmentAttributeValue` TEXT, `segmentColumnName` TEXT, `headerBacgroundColor` TEXT, `headerPreset` TEXT, `alertBackgroundColor` TEXT, `feedMode` TEXT, `alerttextColor` TEXT, `facebookAppId` TEXT, `feedPlaceholder` TEXT, `brandcolor` TEXT, `CarouslLayoutTypeForOffline` TEXT, `sfUserId` TEXT, `baseurl` TEXT, `PackageVersion` TEXT, `instance_url` TEXT,`signature` TEXT, `fcmToken` TEXT, `peopleId` TEXT, `ClientId` TEXT, `csec` TEXT, `AccessToken` TEXT, `RefreshToken` TEXT, `isAppInstalledTime` TEXT, `loggedInUserId` TEXT, `isFileUploadAllowd` TEXT, `pollTimeStamp_AppConfig` TEXT, `pollTimeStamp_People` TEXT, PRIMARY KEY(`position`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `HelpFeedback` (`position` INTEGER NOT NULL, `feedbackDescriptionValue` TEXT, `feedbackHowCanWeHelp` INTEGER, `feedbackEmailProductResearchValue` INTEGER, PRIMARY KEY(`position`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ReviewRating` (`position` INTEGER NOT NULL, `appInstallDate` TEXT, `LastShownDate` TEXT,  `shownCount` INTEGER NOT NULL, `alreadyRated` INTEGER NOT NULL, PRIMARY KEY(`position`))");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // An exception with no message is dropped; one whose message starts with duplicate
            // column name: is logged and dropped; any other is logged and rethrown, so the
            // migration fails.
            try {
                database.execSQL("ALTER TABLE Recent_search ADD COLUMN access TEXT");
            } catch (Exception e) {
                // an already existing column is tolerated
                if (e.getMessage() != null) {
                    BugFenderUtil.INSTANCE.logError(BugFenderUtil.Moduleerror, "Migration error : " + e.getMessage());
                    if (!e.getMessage().startsWith("duplicate column name:")) {
                        throw e;
                    }
                }
            }
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // siteId is declared inline as the primary key. Every integer column except date is
            // NOT NULL, and Room's schema check requires those to match non-null fields in the
            // entity.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Latest` (`category` TEXT," +
                    "`isPublic` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isListed` INTEGER NOT NULL, " +
                    "`isInMandatorySubscription` INTEGER NOT NULL, `isContentManager` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, " +
                    "`isActive` INTEGER NOT NULL, " +
                    "`hasPages` INTEGER NOT NULL, `hasEvents` INTEGER NOT NULL, `hasContent` INTEGER NOT NULL, `hasAlbums` INTEGER NOT NULL, " +
                    "`canEdit` INTEGER NOT NULL, `canCreatePage` INTEGER NOT NULL, `canCreateEvent` INTEGER NOT NULL, `canCreateAlbum` INTEGER NOT NULL, " +
                    "`canActivateDeactivate` INTEGER NOT NULL, `imgFile` TEXT, `url` TEXT, `title` TEXT, `imgThumbnail` TEXT, `id` TEXT, `editUrl` TEXT, " +
                    "`description` TEXT, `aboutUrl` TEXT, `informationTitle` TEXT, `information` TEXT, `img` TEXT, `itemType` TEXT ," +
                    "`followerCount` INTEGER NOT NULL,`categoryId` TEXT,`isFeedEnabled` INTEGER NOT NULL," +
                    "`isShowInSimpplrEnabled` INTEGER NOT NULL,`isFileEnabled` INTEGER NOT NULL,`isAlbumEnabled` INTEGER NOT NULL," +
                    "`isFavorited` INTEGER NOT NULL,`isPageEnabled` INTEGER NOT NULL,`isAboutEnabled` INTEGER NOT NULL,`isDeleted` INTEGER NOT NULL,`categoryName` TEXT,`about` TEXT, " +
                    "`postion` INTEGER NOT NULL, `siteId` TEXT PRIMARY KEY NOT NULL ,`date` INTEGER, `isEventEnabled` INTEGER NOT NULL, `imgUrl` TEXT, `memberCount` INTEGER NOT NULL, " +
                    "`name` TEXT, `access` TEXT, `chatterGroupId` TEXT, `contentDocumentId` TEXT, `isActivated` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isOwner` INTEGER  NOT NULL, " +
                    "`isMember` INTEGER  NOT NULL, `isFollower` INTEGER  NOT NULL, " +
                    "`isMandatory` INTEGER  NOT NULL, `isManager` INTEGER NOT NULL, `isAccessRequested` INTEGER NOT NULL)");
        }
    };
    /**
     * This step and the later ALTER steps on AppConfigTable each add one nullable TEXT column;
     * rows saved before the step read NULL there until they are rewritten.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN userEmail TEXT");
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN confluenceCustomKBName TEXT");
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN simpplrRestServicesBaseUrl TEXT");
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // columnName is both NOT NULL and the primary key, so the table holds at most one row
            // per column name.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CustomFilterTable` (`syncSource` TEXT," +
                    "`singular` TEXT, `plural` TEXT, `onOff` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, " +
                    "`fieldName` TEXT NOT NULL, `displayPeopleFilter` INTEGER NOT NULL, `columnName` TEXT NOT NULL, PRIMARY KEY(`columnName`) )");
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // sessionId is the primary key, so the table holds at most one row per session;
            // createdAt is the only unquoted column name, which SQLite accepts.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NewsletterPollingData` (createdAt TEXT, `blockId` TEXT," +
            "`newsletterid` TEXT, `sessionId` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");

        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN listenerSuiteAPIURL TEXT");
        }
    };

    /**
     * Closes the cached database before removing its file so no open connection keeps using it,
     * then clears INSTANCE. The shared class lock keeps getDatabase from handing out the closed
     * instance in between, and the next getDatabase call reruns the key logic and creates a new
     * file.
     */
    public static synchronized void deleteDatabase(Context context) {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        context.deleteDatabase(DB_NAME);
        INSTANCE = null;
    }
}
