/*
 * Defines a version-1 SQLite schema of twelve tables and connects it to Room's open helper.
 * createOpenHelper gives RoomOpenHelper a delegate whose methods create, drop and check those
 * tables, and Room calls them when the file is first created, migrated or opened. On every open
 * the delegate stores the database and starts the invalidation tracker before any user callbacks
 * run. The same twelve table names appear in the create, drop and validation code, in the tracker
 * list and in clearAllTables, so adding or renaming a table means changing every one of those
 * places together. getDao lazily builds one shared query object tied to this database.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose methods are invoked by the RoomDatabase base class during
 * initialization and open, not by application code, apart from getDao and clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached query object; volatile so a thread that skips the lock in getDao still sees a fully
   * constructed instance once another thread has published it.
   */
  private volatile DB_Queries _dBQueries;

  /**
   * Builds the SQLite open helper that Room uses for every connection; the delegate defined inline
   * holds all schema knowledge, and the returned helper does not open the file until a database is
   * first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the number Room compares with the version stored in the file to choose between
    // creating, migrating or simply opening. The first hash string is the same value
    // createAllTables writes into room_master_table; on open Room reads that row back and fails if
    // it matches neither this string nor the second one, so a table definition changed without a
    // version bump stops the app instead of silently reading mismatched columns.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive migration; IF
      // NOT EXISTS keeps each statement harmless if a table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // siteId is the primary key, so at most one row exists per site id; postion here is a
        // plain NOT NULL integer, not a key, and several rows may share the same value.
        // Boolean-like flags are NOT NULL integers, so each insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Latest` (`postion` INTEGER NOT NULL, `date` INTEGER, `category` TEXT, `siteId` TEXT NOT NULL, `name` TEXT, `members` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `managerCount` INTEGER NOT NULL, `isShowInSimpplrEnabled` INTEGER NOT NULL, `isPageEnabled` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL, `isManager` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `isFileEnabled` INTEGER NOT NULL, `isFeedEnabled` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isEventEnabled` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isAlbumEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `isAccessRequested` INTEGER NOT NULL, `isAboutEnabled` INTEGER NOT NULL, `imgUrl` TEXT, `img` TEXT, `contentDocumentId` TEXT, `chatterGroupId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `access` TEXT, `about` TEXT, `itemType` TEXT, `url` TEXT, `title` TEXT, `imgThumbnail` TEXT, `id` TEXT, `editUrl` TEXT, `description` TEXT, `aboutUrl` TEXT, `informationTitle` TEXT, `information` TEXT, `imgFile` TEXT, `isPublic` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isListed` INTEGER NOT NULL, `isInMandatorySubscription` INTEGER NOT NULL, `isContentManager` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `hasPages` INTEGER NOT NULL, `hasEvents` INTEGER NOT NULL, `hasContent` INTEGER NOT NULL, `hasAlbums` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `canCreatePage` INTEGER NOT NULL, `canCreateEvent` INTEGER NOT NULL, `canCreateAlbum` INTEGER NOT NULL, `canActivateDeactivate` INTEGER NOT NULL, PRIMARY KEY(`siteId`))");
        // Keyed by peopleId, so storing a second row with an existing peopleId collides with the
        // first; the yes/no columns such as isFollowing are nullable here, unlike the flags in
        // Latest, so a missing value is stored as NULL rather than a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleTabModel` (`date` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `peopleCount` INTEGER NOT NULL, `isComingFromSearch` INTEGER NOT NULL, `videoCallProvider` TEXT, `url` TEXT, `sfUserId` TEXT, `peopleId` TEXT NOT NULL, `nickname` TEXT, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `location` TEXT, `isFollowing` INTEGER, `isFavorited` INTEGER, `isActive` INTEGER, `id` TEXT, `hireDate` TEXT, `hasConnectedSharePointAccount` INTEGER, `hasConnectedOneDriveAccount` INTEGER, `hasConnectedGoogleDriveAccount` INTEGER, `hasConnectedDropboxAccount` INTEGER, `email` TEXT, `country` TEXT, `canFollow` INTEGER, `birthday` TEXT, `division` TEXT, `companyName` TEXT, `about` TEXT, `videoCallUsername` TEXT, `title` TEXT, `state` TEXT, `phoneExtension` TEXT, `phone` TEXT, `mobile` TEXT, `city` TEXT, `department` TEXT, `mediumPhotoUrl` TEXT, `smallPhotoUrl` TEXT, `img` TEXT, `profileImageUrlOriginal` TEXT, PRIMARY KEY(`peopleId`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes postion an alias of the rowid, and SQLite never
        // hands out a number again, even after the row with the highest value is deleted, because
        // it records the high mark in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileAttachmentRecentSearches` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT)");
        // Same auto-numbered layout as the previous table plus a type column; nothing makes type
        // unique, so several rows with the same type can coexist and are told apart only by
        // postion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomeCaching` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `dataJson` TEXT)");
        // Auto-numbered by postion, so unlike PeopleTabModel a peopleId may appear in many rows;
        // isFavorited, isAppManager and isActivated are the only NOT NULL columns besides the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `People` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `street` TEXT, `state` TEXT, `smallPhotoUrl` TEXT, `phoneExtension` TEXT, `phone` TEXT, `peopleId` TEXT, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `mobile` TEXT, `location` TEXT, `email` TEXT, `country` TEXT, `city` TEXT, `about` TEXT, `isFavorited` INTEGER NOT NULL, `department` TEXT, `coverImageFile` TEXT, `mediumPhotoUrl` TEXT, `isAppManager` INTEGER NOT NULL, `imZoom` TEXT, `imSkype` TEXT, `imMicrosoftTeam` TEXT, `imSlack` TEXT, `employeeNumber` TEXT, `division` TEXT, `companyName` TEXT, `birthday` TEXT, `isActivated` INTEGER NOT NULL)");
        // count is a nullable integer, so a row can exist with no count at all; postion is
        // auto-numbered as in the other list tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PopularSearchResult` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `count` INTEGER)");
        // The text column name_type is the primary key, so the table holds one row per distinct
        // name_type; isRecent_orlocal is NOT NULL and must be given on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recent_search` (`name` TEXT, `name_type` TEXT NOT NULL, `date` INTEGER, `contentId` TEXT, `isRecent_orlocal` INTEGER NOT NULL, `type` TEXT, `img` TEXT, `siteId` TEXT, `peopleId` TEXT, `startsAt` TEXT, `access` TEXT, PRIMARY KEY(`name_type`))");
        // Mirrors RecentTopics column for column except for the extra NOT NULL isPrivateSite flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentMentions` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER, `isPrivateSite` INTEGER NOT NULL)");
        // Auto-numbered rows with no uniqueness beyond postion, so the same id or name can be
        // stored many times.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER)");
        // One row per position value; every other column is nullable text, so a row can be written
        // with only its position set and the rest filled in later.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfigTable` (`position` INTEGER NOT NULL, `baseurl_internal_link` TEXT, `smallPhotoUrl` TEXT, `primaryColor` TEXT, `userName` TEXT, `BrandColor_Internal` TEXT, `OrgIdFromEmail` TEXT, `orgName` TEXT, `MobileContentCSS` TEXT, `MobileContentJS` TEXT, `getErrorMessage` TEXT, `BrandingCSS` TEXT, `OrgSfInstanceUrl` TEXT, `SimpplrUserActive` TEXT, `SegmentId` TEXT, `Bundle_code` TEXT, `mydepartment` TEXT, `peopleCategoryNameSingular` TEXT, `peopleCategoryNamePlural` TEXT, `splashImgUrl` TEXT, `segmentAttributeValue` TEXT, `segmentColumnName` TEXT, `headerBacgroundColor` TEXT, `headerPreset` TEXT, `alertBackgroundColor` TEXT, `feedMode` TEXT, `alerttextColor` TEXT, `facebookAppId` TEXT, `feedPlaceholder` TEXT, `brandcolor` TEXT, `CarouslLayoutTypeForOffline` TEXT, `sfUserId` TEXT, `baseurl` TEXT, `PackageVersion` TEXT, `instance_url` TEXT, `signature` TEXT, `fcmToken` TEXT, `pollTimeStamp_AppConfig` TEXT, `pollTimeStamp_People` TEXT, `peopleId` TEXT, `ClientId` TEXT, `csec` TEXT, `AccessToken` TEXT, `RefreshToken` TEXT, `isAppInstalledTime` TEXT, `isFileUploadAllowd` TEXT, `appName` TEXT, PRIMARY KEY(`position`))");
        // Keyed by position like AppConfigTable; the two feedback integers are nullable, so an
        // unset answer is NULL rather than zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HelpFeedback` (`position` INTEGER NOT NULL, `feedbackDescriptionValue` TEXT, `feedbackHowCanWeHelp` INTEGER, `feedbackEmailProductResearchValue` INTEGER, PRIMARY KEY(`position`))");
        // shownCount and alreadyRated are NOT NULL, so a row always carries both; the dates are
        // stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewRating` (`position` INTEGER NOT NULL, `appInstallDate` TEXT, `shownCount` INTEGER NOT NULL, `LastShownDate` TEXT, `alreadyRated` INTEGER NOT NULL, PRIMARY KEY(`position`))");
        // Room's own bookkeeping table; it is created here but never dropped in dropAllTables, so
        // it survives destructive migrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so rerunning createAllTables
        // after a destructive migration overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76474e3e1544515c35a64c31ef5e2b0a')");
      }

      // Called by Room for a destructive migration, after which createAllTables rebuilds the
      // schema; all data in these twelve tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // No foreign keys link these tables, so the order of the drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `Latest`");
        db.execSQL("DROP TABLE IF EXISTS `PeopleTabModel`");
        db.execSQL("DROP TABLE IF EXISTS `FileAttachmentRecentSearches`");
        db.execSQL("DROP TABLE IF EXISTS `HomeCaching`");
        db.execSQL("DROP TABLE IF EXISTS `People`");
        db.execSQL("DROP TABLE IF EXISTS `PopularSearchResult`");
        db.execSQL("DROP TABLE IF EXISTS `Recent_search`");
        db.execSQL("DROP TABLE IF EXISTS `RecentMentions`");
        db.execSQL("DROP TABLE IF EXISTS `RecentTopics`");
        db.execSQL("DROP TABLE IF EXISTS `AppConfigTable`");
        db.execSQL("DROP TABLE IF EXISTS `HelpFeedback`");
        db.execSQL("DROP TABLE IF EXISTS `ReviewRating`");
        // mCallbacks is null when no callbacks were registered, in which case nothing is notified;
        // otherwise each one hears about the wipe only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once per new file, after createAllTables has built the tables, so registered
      // callbacks can seed data into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step, which makes it the single point
      // where the database handle becomes available to the base class.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored before the tracker is initialized with it, and both happen
        // before the callbacks run.
        mDatabase = db;
        // The tracker needs a live handle to set up the bookkeeping it uses to detect writes, so
        // observers of the tables listed in createInvalidationTracker depend on this call.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, any full-text sync triggers Room created are removed so a migration
      // can alter tables freely; createAllTables defines no full-text tables, so none of its own
      // exist to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no full-text tables whose sync triggers would need recreating
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table as SQLite reports it with the definition expected here, in the same
      // order as createAllTables, and returns at the first mismatch, so later tables are not
      // checked once one fails. Room runs it after migrations and when a file lacks the identity
      // row; a false result becomes an exception carrying the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity equals the number of columns put below, 61, so the map never needs to
        // grow.
        final HashMap<String, TableInfo.Column> _columnsLatest = new HashMap<String, TableInfo.Column>(61);
        // The Column arguments are name, declared type, not-null flag, position within the primary
        // key (0 meaning not part of it), default value and a last argument held at 1 for every
        // column; postion is NOT NULL but not in the key.
        _columnsLatest.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsLatest.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        // The only column with key position 1, matching PRIMARY KEY(`siteId`) in createAllTables;
        // a file where siteId lost its key status would fail this check.
        _columnsLatest.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 1, null, 1));
        _columnsLatest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLatest.put("members", new TableInfo.Column("members", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("managerCount", new TableInfo.Column("managerCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isShowInSimpplrEnabled", new TableInfo.Column("isShowInSimpplrEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isPageEnabled", new TableInfo.Column("isPageEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isMember", new TableInfo.Column("isMember", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isManager", new TableInfo.Column("isManager", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFollower", new TableInfo.Column("isFollower", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFileEnabled", new TableInfo.Column("isFileEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFeedEnabled", new TableInfo.Column("isFeedEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isEventEnabled", new TableInfo.Column("isEventEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAlbumEnabled", new TableInfo.Column("isAlbumEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAccessRequested", new TableInfo.Column("isAccessRequested", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAboutEnabled", new TableInfo.Column("isAboutEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsLatest.put("contentDocumentId", new TableInfo.Column("contentDocumentId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("chatterGroupId", new TableInfo.Column("chatterGroupId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsLatest.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, 1));
        _columnsLatest.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
        _columnsLatest.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsLatest.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsLatest.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsLatest.put("imgThumbnail", new TableInfo.Column("imgThumbnail", "TEXT", false, 0, null, 1));
        _columnsLatest.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsLatest.put("editUrl", new TableInfo.Column("editUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsLatest.put("aboutUrl", new TableInfo.Column("aboutUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("informationTitle", new TableInfo.Column("informationTitle", "TEXT", false, 0, null, 1));
        _columnsLatest.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, 1));
        _columnsLatest.put("imgFile", new TableInfo.Column("imgFile", "TEXT", false, 0, null, 1));
        _columnsLatest.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isListed", new TableInfo.Column("isListed", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isInMandatorySubscription", new TableInfo.Column("isInMandatorySubscription", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isContentManager", new TableInfo.Column("isContentManager", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isBroadcast", new TableInfo.Column("isBroadcast", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasPages", new TableInfo.Column("hasPages", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasEvents", new TableInfo.Column("hasEvents", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasContent", new TableInfo.Column("hasContent", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasAlbums", new TableInfo.Column("hasAlbums", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreatePage", new TableInfo.Column("canCreatePage", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreateEvent", new TableInfo.Column("canCreateEvent", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreateAlbum", new TableInfo.Column("canCreateAlbum", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canActivateDeactivate", new TableInfo.Column("canActivateDeactivate", "INTEGER", true, 0, null, 1));
        // Empty sets state that the table must have no foreign keys and no indices; an index added
        // to the file by hand would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatest = new TableInfo("Latest", _columnsLatest, _foreignKeysLatest, _indicesLatest);
        // Reads the live definition from SQLite; a table missing from the file comes back with no
        // columns and therefore never equals the expected definition.
        final TableInfo _existingLatest = TableInfo.read(db, "Latest");
        // Compares column by column, including nullability and key position. For example, if
        // `date` in the file were NOT NULL, the read column would have notNull true while the
        // expected one has false, equality fails, and validation stops here without checking
        // PeopleTabModel.
        if (!_infoLatest.equals(_existingLatest)) {
          // The message names the table and the mapped class, then prints both definitions so the
          // differing column can be spotted in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "Latest(com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest).\n"
                  + " Expected:\n" + _infoLatest + "\n"
                  + " Found:\n" + _existingLatest);
        }
        // Capacity 41 matches the columns listed; date, itemType, peopleCount and
        // isComingFromSearch are the NOT NULL columns besides the key.
        final HashMap<String, TableInfo.Column> _columnsPeopleTabModel = new HashMap<String, TableInfo.Column>(41);
        _columnsPeopleTabModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsPeopleTabModel.put("peopleCount", new TableInfo.Column("peopleCount", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("isComingFromSearch", new TableInfo.Column("isComingFromSearch", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("videoCallProvider", new TableInfo.Column("videoCallProvider", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("sfUserId", new TableInfo.Column("sfUserId", "TEXT", false, 0, null, 1));
        // Key position 1 with NOT NULL, matching PRIMARY KEY(`peopleId`) in the create statement.
        _columnsPeopleTabModel.put("peopleId", new TableInfo.Column("peopleId", "TEXT", true, 1, null, 1));
        _columnsPeopleTabModel.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        // Nullable INTEGER columns such as this one must stay not-null false here, or validation
        // would reject the table exactly as created above.
        _columnsPeopleTabModel.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("hireDate", new TableInfo.Column("hireDate", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedSharePointAccount", new TableInfo.Column("hasConnectedSharePointAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedOneDriveAccount", new TableInfo.Column("hasConnectedOneDriveAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedGoogleDriveAccount", new TableInfo.Column("hasConnectedGoogleDriveAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedDropboxAccount", new TableInfo.Column("hasConnectedDropboxAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("canFollow", new TableInfo.Column("canFollow", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("videoCallUsername", new TableInfo.Column("videoCallUsername", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("mediumPhotoUrl", new TableInfo.Column("mediumPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("profileImageUrlOriginal", new TableInfo.Column("profileImageUrlOriginal", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleTabModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleTabModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleTabModel = new TableInfo("PeopleTabModel", _columnsPeopleTabModel, _foreignKeysPeopleTabModel, _indicesPeopleTabModel);
        final TableInfo _existingPeopleTabModel = TableInfo.read(db, "PeopleTabModel");
        if (!_infoPeopleTabModel.equals(_existingPeopleTabModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PeopleTabModel(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel).\n"
                  + " Expected:\n" + _infoPeopleTabModel + "\n"
                  + " Found:\n" + _existingPeopleTabModel);
        }
        // Two columns only; the check requires postion to be the sole key column and dataJson to
        // be nullable text.
        final HashMap<String, TableInfo.Column> _columnsFileAttachmentRecentSearches = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 covers the AUTOINCREMENT column; the AUTOINCREMENT keyword itself is not
        // described by the column entry.
        _columnsFileAttachmentRecentSearches.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsFileAttachmentRecentSearches.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileAttachmentRecentSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileAttachmentRecentSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileAttachmentRecentSearches = new TableInfo("FileAttachmentRecentSearches", _columnsFileAttachmentRecentSearches, _foreignKeysFileAttachmentRecentSearches, _indicesFileAttachmentRecentSearches);
        final TableInfo _existingFileAttachmentRecentSearches = TableInfo.read(db, "FileAttachmentRecentSearches");
        if (!_infoFileAttachmentRecentSearches.equals(_existingFileAttachmentRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "FileAttachmentRecentSearches(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches).\n"
                  + " Expected:\n" + _infoFileAttachmentRecentSearches + "\n"
                  + " Found:\n" + _existingFileAttachmentRecentSearches);
        }
        // Three-column variant of the previous layout with the extra nullable type column.
        final HashMap<String, TableInfo.Column> _columnsHomeCaching = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeCaching.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsHomeCaching.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHomeCaching.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCaching = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCaching = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCaching = new TableInfo("HomeCaching", _columnsHomeCaching, _foreignKeysHomeCaching, _indicesHomeCaching);
        final TableInfo _existingHomeCaching = TableInfo.read(db, "HomeCaching");
        if (!_infoHomeCaching.equals(_existingHomeCaching)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeCaching(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching).\n"
                  + " Expected:\n" + _infoHomeCaching + "\n"
                  + " Found:\n" + _existingHomeCaching);
        }
        // Capacity 31 matches the columns listed below for the People table.
        final HashMap<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(31);
        _columnsPeople.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsPeople.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPeople.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsPeople.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeople.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0, null, 1));
        _columnsPeople.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        // Unlike PeopleTabModel, peopleId here is nullable and not part of the key, so the check
        // would reject a file where it had been made the primary key.
        _columnsPeople.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, 1));
        _columnsPeople.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsPeople.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsPeople.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPeople.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
        // One of the three NOT NULL columns other than the key, along with isAppManager and
        // isActivated.
        _columnsPeople.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0, null, 1));
        _columnsPeople.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsPeople.put("coverImageFile", new TableInfo.Column("coverImageFile", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mediumPhotoUrl", new TableInfo.Column("mediumPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isAppManager", new TableInfo.Column("isAppManager", "INTEGER", true, 0, null, 1));
        _columnsPeople.put("imZoom", new TableInfo.Column("imZoom", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imSkype", new TableInfo.Column("imSkype", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imMicrosoftTeam", new TableInfo.Column("imMicrosoftTeam", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imSlack", new TableInfo.Column("imSlack", "TEXT", false, 0, null, 1));
        _columnsPeople.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", false, 0, null, 1));
        _columnsPeople.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, 1));
        _columnsPeople.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeople = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeople = new TableInfo("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final TableInfo _existingPeople = TableInfo.read(db, "People");
        if (!_infoPeople.equals(_existingPeople)) {
          return new RoomOpenHelper.ValidationResult(false, "People(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
        // Four columns, keyed by the auto-numbered postion.
        final HashMap<String, TableInfo.Column> _columnsPopularSearchResult = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularSearchResult.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsPopularSearchResult.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsPopularSearchResult.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Nullable INTEGER, matching `count` INTEGER without NOT NULL in the create statement.
        _columnsPopularSearchResult.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularSearchResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularSearchResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularSearchResult = new TableInfo("PopularSearchResult", _columnsPopularSearchResult, _foreignKeysPopularSearchResult, _indicesPopularSearchResult);
        final TableInfo _existingPopularSearchResult = TableInfo.read(db, "PopularSearchResult");
        if (!_infoPopularSearchResult.equals(_existingPopularSearchResult)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularSearchResult(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult).\n"
                  + " Expected:\n" + _infoPopularSearchResult + "\n"
                  + " Found:\n" + _existingPopularSearchResult);
        }
        // Capacity 11 matches the columns of Recent_search; its variable names drop the underscore
        // but the table name passed to TableInfo keeps it.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentSearch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // The text key column; it is the only column in this table with a non-zero key position.
        _columnsRecentSearch.put("name_type", new TableInfo.Column("name_type", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsRecentSearch.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
        // NOT NULL, while the other integer column, date, is nullable.
        _columnsRecentSearch.put("isRecent_orlocal", new TableInfo.Column("isRecent_orlocal", "INTEGER", true, 0, null, 1));
        _columnsRecentSearch.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("siteId", new TableInfo.Column("siteId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("Recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(db, "Recent_search");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "Recent_search(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Ten columns; same layout as RecentTopics plus isPrivateSite.
        final HashMap<String, TableInfo.Column> _columnsRecentMentions = new HashMap<String, TableInfo.Column>(10);
        _columnsRecentMentions.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsRecentMentions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        // The only NOT NULL column besides the key; dropping that constraint in the file would
        // fail the check.
        _columnsRecentMentions.put("isPrivateSite", new TableInfo.Column("isPrivateSite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentMentions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentMentions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentMentions = new TableInfo("RecentMentions", _columnsRecentMentions, _foreignKeysRecentMentions, _indicesRecentMentions);
        final TableInfo _existingRecentMentions = TableInfo.read(db, "RecentMentions");
        if (!_infoRecentMentions.equals(_existingRecentMentions)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentMentions(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentMentions).\n"
                  + " Expected:\n" + _infoRecentMentions + "\n"
                  + " Found:\n" + _existingRecentMentions);
        }
        // Nine columns, every one nullable except the auto-numbered key.
        final HashMap<String, TableInfo.Column> _columnsRecentTopics = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentTopics.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, 1));
        _columnsRecentTopics.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentTopics = new TableInfo("RecentTopics", _columnsRecentTopics, _foreignKeysRecentTopics, _indicesRecentTopics);
        final TableInfo _existingRecentTopics = TableInfo.read(db, "RecentTopics");
        if (!_infoRecentTopics.equals(_existingRecentTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentTopics(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentTopics).\n"
                  + " Expected:\n" + _infoRecentTopics + "\n"
                  + " Found:\n" + _existingRecentTopics);
        }
        // Capacity 47 matches the columns below; only position is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppConfigTable = new HashMap<String, TableInfo.Column>(47);
        // Key position 1 on position, matching PRIMARY KEY(`position`) in the create statement.
        _columnsAppConfigTable.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
        _columnsAppConfigTable.put("baseurl_internal_link", new TableInfo.Column("baseurl_internal_link", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("BrandColor_Internal", new TableInfo.Column("BrandColor_Internal", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("OrgIdFromEmail", new TableInfo.Column("OrgIdFromEmail", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("MobileContentCSS", new TableInfo.Column("MobileContentCSS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("MobileContentJS", new TableInfo.Column("MobileContentJS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("getErrorMessage", new TableInfo.Column("getErrorMessage", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("BrandingCSS", new TableInfo.Column("BrandingCSS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("OrgSfInstanceUrl", new TableInfo.Column("OrgSfInstanceUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("SimpplrUserActive", new TableInfo.Column("SimpplrUserActive", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("SegmentId", new TableInfo.Column("SegmentId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("Bundle_code", new TableInfo.Column("Bundle_code", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("mydepartment", new TableInfo.Column("mydepartment", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleCategoryNameSingular", new TableInfo.Column("peopleCategoryNameSingular", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleCategoryNamePlural", new TableInfo.Column("peopleCategoryNamePlural", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("splashImgUrl", new TableInfo.Column("splashImgUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("segmentAttributeValue", new TableInfo.Column("segmentAttributeValue", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("segmentColumnName", new TableInfo.Column("segmentColumnName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("headerBacgroundColor", new TableInfo.Column("headerBacgroundColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("headerPreset", new TableInfo.Column("headerPreset", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("alertBackgroundColor", new TableInfo.Column("alertBackgroundColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("feedMode", new TableInfo.Column("feedMode", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("alerttextColor", new TableInfo.Column("alerttextColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("facebookAppId", new TableInfo.Column("facebookAppId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("feedPlaceholder", new TableInfo.Column("feedPlaceholder", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("brandcolor", new TableInfo.Column("brandcolor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("CarouslLayoutTypeForOffline", new TableInfo.Column("CarouslLayoutTypeForOffline", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("sfUserId", new TableInfo.Column("sfUserId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("baseurl", new TableInfo.Column("baseurl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("PackageVersion", new TableInfo.Column("PackageVersion", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("instance_url", new TableInfo.Column("instance_url", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("pollTimeStamp_AppConfig", new TableInfo.Column("pollTimeStamp_AppConfig", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("pollTimeStamp_People", new TableInfo.Column("pollTimeStamp_People", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("ClientId", new TableInfo.Column("ClientId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("csec", new TableInfo.Column("csec", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("AccessToken", new TableInfo.Column("AccessToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("RefreshToken", new TableInfo.Column("RefreshToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("isAppInstalledTime", new TableInfo.Column("isAppInstalledTime", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("isFileUploadAllowd", new TableInfo.Column("isFileUploadAllowd", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfigTable = new TableInfo("AppConfigTable", _columnsAppConfigTable, _foreignKeysAppConfigTable, _indicesAppConfigTable);
        final TableInfo _existingAppConfigTable = TableInfo.read(db, "AppConfigTable");
        if (!_infoAppConfigTable.equals(_existingAppConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfigTable(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable).\n"
                  + " Expected:\n" + _infoAppConfigTable + "\n"
                  + " Found:\n" + _existingAppConfigTable);
        }
        // Four columns keyed by position, with two nullable integers for the feedback answers.
        final HashMap<String, TableInfo.Column> _columnsHelpFeedback = new HashMap<String, TableInfo.Column>(4);
        _columnsHelpFeedback.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
        _columnsHelpFeedback.put("feedbackDescriptionValue", new TableInfo.Column("feedbackDescriptionValue", "TEXT", false, 0, null, 1));
        _columnsHelpFeedback.put("feedbackHowCanWeHelp", new TableInfo.Column("feedbackHowCanWeHelp", "INTEGER", false, 0, null, 1));
        _columnsHelpFeedback.put("feedbackEmailProductResearchValue", new TableInfo.Column("feedbackEmailProductResearchValue", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpFeedback = new TableInfo("HelpFeedback", _columnsHelpFeedback, _foreignKeysHelpFeedback, _indicesHelpFeedback);
        final TableInfo _existingHelpFeedback = TableInfo.read(db, "HelpFeedback");
        if (!_infoHelpFeedback.equals(_existingHelpFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "HelpFeedback(com.oblalin.aurora.zeus.help.model.HelpFeedback).\n"
                  + " Expected:\n" + _infoHelpFeedback + "\n"
                  + " Found:\n" + _existingHelpFeedback);
        }
        // Five columns keyed by position.
        final HashMap<String, TableInfo.Column> _columnsReviewRating = new HashMap<String, TableInfo.Column>(5);
        _columnsReviewRating.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
        _columnsReviewRating.put("appInstallDate", new TableInfo.Column("appInstallDate", "TEXT", false, 0, null, 1));
        // NOT NULL like alreadyRated, so the table must keep both constraints to pass.
        _columnsReviewRating.put("shownCount", new TableInfo.Column("shownCount", "INTEGER", true, 0, null, 1));
        _columnsReviewRating.put("LastShownDate", new TableInfo.Column("LastShownDate", "TEXT", false, 0, null, 1));
        _columnsReviewRating.put("alreadyRated", new TableInfo.Column("alreadyRated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewRating = new TableInfo("ReviewRating", _columnsReviewRating, _foreignKeysReviewRating, _indicesReviewRating);
        final TableInfo _existingReviewRating = TableInfo.read(db, "ReviewRating");
        if (!_infoReviewRating.equals(_existingReviewRating)) {
          return new RoomOpenHelper.ValidationResult(false, "ReviewRating(com.oblalin.aurora.zeus.help.model.ReviewRating).\n"
                  + " Expected:\n" + _infoReviewRating + "\n"
                  + " Found:\n" + _existingReviewRating);
        }
        // Reached only when all twelve tables matched; null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76474e3e1544515c35a64c31ef5e2b0a", "e4e6f71d1ac9e37b0cc44bc3cea006a8");
    // config.name is passed through unchanged; when it is null the platform helper opens an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite binding used underneath can
    // be replaced without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  /**
   * Lists every table whose writes should notify observers; a table left out of this list would
   * still work for queries, but changes to it would not trigger observer updates.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views, so each tracked name
    // maps straight to a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same twelve names, in the same order, as in createAllTables and dropAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Latest","PeopleTabModel","FileAttachmentRecentSearches","HomeCaching","People","PopularSearchResult","Recent_search","RecentMentions","RecentTopics","AppConfigTable","HelpFeedback","ReviewRating");
  }

  /**
   * Deletes every row of every table in one transaction while keeping the schema, then compacts
   * the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Obtaining the writable database opens the file if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db directly so the database's own transaction
      // bookkeeping stays in step; a call made inside an outer transaction nests in it.
      super.beginTransaction();
      // DELETE removes rows but does not reset sqlite_sequence, so the AUTOINCREMENT tables keep
      // counting from their old high mark after a clear.
      _db.execSQL("DELETE FROM `Latest`");
      _db.execSQL("DELETE FROM `PeopleTabModel`");
      _db.execSQL("DELETE FROM `FileAttachmentRecentSearches`");
      _db.execSQL("DELETE FROM `HomeCaching`");
      _db.execSQL("DELETE FROM `People`");
      _db.execSQL("DELETE FROM `PopularSearchResult`");
      _db.execSQL("DELETE FROM `Recent_search`");
      _db.execSQL("DELETE FROM `RecentMentions`");
      _db.execSQL("DELETE FROM `RecentTopics`");
      _db.execSQL("DELETE FROM `AppConfigTable`");
      _db.execSQL("DELETE FROM `HelpFeedback`");
      _db.execSQL("DELETE FROM `ReviewRating`");
      // Reached only if all twelve deletes succeed; if any one throws, endTransaction rolls every
      // delete back and the exception propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Ending through the base class lets the invalidation tracker pick up the deletes once no
      // transaction remains, so observers of these tables are refreshed.
      super.endTransaction();
      // A FULL checkpoint copies a write-ahead log back into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. For example, when clearAllTables runs within
      // an outer transaction, ending the inner one leaves inTransaction true, VACUUM is skipped
      // and the deletes commit with the outer transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns an empty list, so Room has no automatic migrations to apply; any version change must
   * rely on migrations given to the builder or on a destructive migration.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty because no automatic migration needs a spec; the base class would otherwise check that
   * each required spec was supplied.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps the query interface to the converter classes that DB_Queries_Impl reports, so the base
   * class can match them against converter instances supplied on the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DB_Queries.class, DB_Queries_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unsynchronized read serves every call after the first without
   * taking the lock.
   */
  @Override
  public DB_Queries getDao() {
    // Fast path; relies on the field being volatile to see an instance published by another
    // thread.
    if (_dBQueries != null) {
      return _dBQueries;
    } else {
      // Locks on the database object itself, so any other code synchronizing on this instance
      // contends with the first DAO creation.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // to enter creates the instance and the second returns it.
        if(_dBQueries == null) {
          _dBQueries = new DB_Queries_Impl(this);
        }
        return _dBQueries;
      }
    }
  }
}
