/*
 * Implements the app's Room database on SQLite: it declares fourteen tables, creates them on a
 * fresh file, checks on every open that the file's schema still matches them, and can wipe their
 * rows. createOpenHelper hands Room a RoomOpenHelper whose delegate holds the create, drop, open
 * and validate steps for schema version 14. createInvalidationTracker registers the same fourteen
 * table names so observers hear of writes. The two DAO getters create one DAO each, lazily and
 * once, and share this database object with them. Table names, column lists and primary keys are
 * repeated in several methods, so a change to one table must be made in all of them.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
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
 * Concrete database object. It owns the open helper, the invalidation tracker and the two cached
 * DAO instances, and it is what each DAO gets as its database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DB_Queries DAO, built on the first getDao call. It is volatile so a thread that sees
   * the field set also sees the fully built object, which the unlocked first check in getDao
   * depends on.
   */
  private volatile DB_Queries _dBQueries;

  /**
   * Cached DBQueriesDao, built on the first getDBQueriesDao call and guarded the same way as the
   * field above.
   */
  private volatile DBQueriesDao _dBQueriesDao;

  /**
   * Deletes every row from all fourteen tables in one transaction, then compacts the file. The
   * tables themselves stay, so no schema work or validation is needed afterwards, and the row in
   * room_master_table is not touched.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes, the checkpoint and VACUUM
    // are all blocking disk work.
    super.assertNotMainThread();
    // Gets the writable connection before the transaction begins, so each DELETE and the cleanup
    // steps below run on that one connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Groups the fourteen DELETEs into one unit. Either every table is emptied or, if any
      // statement throws, none of them are.
      super.beginTransaction();
      // Every foreign-key set built in onValidateSchema is empty, so no delete depends on another
      // and the order of these statements carries no meaning. Each table named in createAllTables
      // needs a line here, or its rows survive a clear.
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
      _db.execSQL("DELETE FROM `CustomFilterTable`");
      _db.execSQL("DELETE FROM `NewsletterPollingData`");
      // Marks the work for commit. If an exception skips this line, endTransaction in the finally
      // block rolls back every DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed and
      // the connection is never left holding it.
      super.endTransaction();
      // In WAL journal mode this copies the write-ahead log into the main database file, so the
      // deleted rows leave the log as well. The returned cursor is not needed and is closed at
      // once so it does not hold the connection. This runs even when a DELETE failed, before that
      // exception propagates.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, endTransaction only closed the nested one and the connection is still in a
      // transaction, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes go back to the file system
        // and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that watches the fourteen tables for writes and tells registered observers
   * which tables changed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No virtual-table shadow tables are mapped. The map starts empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view has to be linked to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name the same tables as createAllTables. A table left out here can still be
    // written, but its observers would never be told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Latest","PeopleTabModel","FileAttachmentRecentSearches","HomeCaching","People","PopularSearchResult","Recent_search","RecentMentions","RecentTopics","AppConfigTable","HelpFeedback","ReviewRating","CustomFilterTable","NewsletterPollingData");
  }

  /**
   * Builds the SQLite open helper. Its callback decides, when the file is opened, whether to
   * create, migrate or only validate the schema, and the factory from the configuration supplies
   * the actual SQLite layer.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version this code expects. RoomOpenHelper compares it with the version
    // stored in the file: a new file runs createAllTables and onCreate, an older file goes through
    // migrations, and either path ends with onValidateSchema and onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Creates the full current schema on a new, empty file. IF NOT EXISTS keeps any table that
      // already exists, and onValidateSchema later rejects one whose shape differs.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Latest is keyed by siteId alone, a TEXT column that may not be NULL, so two rows with
        // the same siteId cannot coexist. postion is a plain non-null integer here, not a key.
        // Boolean flags are stored as non-null INTEGER 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Latest` (`postion` INTEGER NOT NULL, `date` INTEGER, `category` TEXT, `siteId` TEXT NOT NULL, `name` TEXT, `memberCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `isShowInSimpplrEnabled` INTEGER NOT NULL, `isPageEnabled` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL, `isManager` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `isFileEnabled` INTEGER NOT NULL, `isFeedEnabled` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isEventEnabled` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isAlbumEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `isAccessRequested` INTEGER NOT NULL, `isAboutEnabled` INTEGER NOT NULL, `imgUrl` TEXT, `img` TEXT, `contentDocumentId` TEXT, `chatterGroupId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `access` TEXT, `about` TEXT, `itemType` TEXT, `url` TEXT, `title` TEXT, `imgThumbnail` TEXT, `id` TEXT, `editUrl` TEXT, `description` TEXT, `aboutUrl` TEXT, `informationTitle` TEXT, `information` TEXT, `imgFile` TEXT, `isPublic` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isListed` INTEGER NOT NULL, `isInMandatorySubscription` INTEGER NOT NULL, `isContentManager` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `hasPages` INTEGER NOT NULL, `hasEvents` INTEGER NOT NULL, `hasContent` INTEGER NOT NULL, `hasAlbums` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `canCreatePage` INTEGER NOT NULL, `canCreateEvent` INTEGER NOT NULL, `canCreateAlbum` INTEGER NOT NULL, `canActivateDeactivate` INTEGER NOT NULL, PRIMARY KEY(`siteId`))");
        // PeopleTabModel is keyed by peopleId. Several flag columns such as isFollowing and
        // canFollow are INTEGER without NOT NULL, so they can be NULL alongside 0 and 1, which a
        // three-state value needs. date, itemType, peopleCount and isComingFromSearch are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleTabModel` (`date` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `peopleCount` INTEGER NOT NULL, `isComingFromSearch` INTEGER NOT NULL, `videoCallProvider` TEXT, `url` TEXT, `sfUserId` TEXT, `peopleId` TEXT NOT NULL, `nickname` TEXT, `name` TEXT, `location` TEXT, `isFollowing` INTEGER, `isFavorited` INTEGER, `isActive` INTEGER, `id` TEXT, `hireDate` TEXT, `hasConnectedSharePointAccount` INTEGER, `hasConnectedOneDriveAccount` INTEGER, `hasConnectedGoogleDriveAccount` INTEGER, `hasConnectedDropboxAccount` INTEGER, `email` TEXT, `country` TEXT, `canFollow` INTEGER, `birthday` TEXT, `division` TEXT, `companyName` TEXT, `about` TEXT, `videoCallUsername` TEXT, `title` TEXT, `state` TEXT, `phoneExtension` TEXT, `phone` TEXT, `mobile` TEXT, `city` TEXT, `department` TEXT, `mediumPhotoUrl` TEXT, `smallPhotoUrl` TEXT, `img` TEXT, PRIMARY KEY(`peopleId`))");
        // postion is an AUTOINCREMENT rowid key, so each insert gets a new, growing number and
        // numbers of deleted rows are not reused. The search data itself sits in dataJson as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileAttachmentRecentSearches` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT)");
        // Same layout as the table above, plus a type column that tells rows apart. Any key other
        // than the AUTOINCREMENT postion is left to the callers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeCaching` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `dataJson` TEXT)");
        // People is keyed by an AUTOINCREMENT postion, not by peopleId, so the same peopleId may
        // be stored in several rows. The role and state flags from isFollowing through canFavorite
        // are non-null integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `People` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `street` TEXT, `state` TEXT, `smallPhotoUrl` TEXT, `sfUserId` TEXT, `phoneExtension` TEXT, `phone` TEXT, `peopleId` TEXT, `name` TEXT, `mobile` TEXT, `mediumPhotoUrl` TEXT, `location` TEXT, `isFollowing` INTEGER NOT NULL, `isUnlistedManager` INTEGER NOT NULL, `isAppManager` INTEGER NOT NULL, `isSysAdmin` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `email` TEXT, `department` TEXT, `country` TEXT, `city` TEXT, `canFollow` INTEGER NOT NULL, `canFavorite` INTEGER NOT NULL, `about` TEXT, `userType` TEXT, `showInSimpplr` TEXT, `segmentId` TEXT, `videoCallUsername` TEXT, `videoCallProvider` TEXT, `coverImageFile` TEXT)");
        // Keyed by an AUTOINCREMENT postion. count is a nullable INTEGER, so a missing count stays
        // NULL instead of becoming 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularSearchResult` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `count` INTEGER)");
        // Recent_search is keyed by name_type, so there can be one row per name_type value. What
        // happens on a second insert with the same name_type depends on the conflict strategy of
        // the DAO method that writes it. isRecent_orlocal is the only other non-null column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recent_search` (`name` TEXT, `name_type` TEXT NOT NULL, `date` INTEGER, `contentId` TEXT, `isRecent_orlocal` INTEGER NOT NULL, `type` TEXT, `img` TEXT, `siteId` TEXT, `peopleId` TEXT, `startsAt` TEXT, `access` TEXT, PRIMARY KEY(`name_type`))");
        // Keyed by an AUTOINCREMENT postion. Unlike RecentTopics below, this table has a non-null
        // isPrivateSite flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentMentions` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER, `isPrivateSite` INTEGER NOT NULL)");
        // Same columns as RecentMentions minus isPrivateSite. Repeated ids are allowed, because
        // only postion is unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER)");
        // AppConfigTable is keyed by the integer position, so one row per position value. Every
        // other column is nullable TEXT, including the flag-like and timestamp-like ones, so
        // readers must handle NULL for any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfigTable` (`position` INTEGER NOT NULL, `confluenceCustomKBName` TEXT, `smallPhotoUrl` TEXT, `primaryColor` TEXT, `userName` TEXT, `BrandColor_Internal` TEXT, `OrgIdFromEmail` TEXT, `orgName` TEXT, `MobileContentCSS` TEXT, `MobileContentJS` TEXT, `getErrorMessage` TEXT, `BrandingCSS` TEXT, `OrgSfInstanceUrl` TEXT, `SimpplrUserActive` TEXT, `SegmentId` TEXT, `Bundle_code` TEXT, `mydepartment` TEXT, `peopleCategoryNameSingular` TEXT, `peopleCategoryNamePlural` TEXT, `splashImgUrl` TEXT, `segmentAttributeValue` TEXT, `segmentColumnName` TEXT, `headerBacgroundColor` TEXT, `headerPreset` TEXT, `alertBackgroundColor` TEXT, `feedMode` TEXT, `alerttextColor` TEXT, `facebookAppId` TEXT, `feedPlaceholder` TEXT, `brandcolor` TEXT, `CarouslLayoutTypeForOffline` TEXT, `sfUserId` TEXT, `baseurl` TEXT, `PackageVersion` TEXT, `instance_url` TEXT, `signature` TEXT, `fcmToken` TEXT, `pollTimeStamp_AppConfig` TEXT, `pollTimeStamp_People` TEXT, `peopleId` TEXT, `ClientId` TEXT, `csec` TEXT, `AccessToken` TEXT, `RefreshToken` TEXT, `isAppInstalledTime` TEXT, `loggedInUserId` TEXT, `isFileUploadAllowd` TEXT, `appName` TEXT, `userEmail` TEXT, `simpplrRestServicesBaseUrl` TEXT, `listenerSuiteAPIURL` TEXT, PRIMARY KEY(`position`))");
        // Keyed by position. The two INTEGER columns are nullable, so an unset value stays NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HelpFeedback` (`position` INTEGER NOT NULL, `feedbackDescriptionValue` TEXT, `feedbackHowCanWeHelp` INTEGER, `feedbackEmailProductResearchValue` INTEGER, PRIMARY KEY(`position`))");
        // Keyed by position. shownCount and alreadyRated are non-null, so inserts must give them
        // values, while the two date columns are free text that can be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewRating` (`position` INTEGER NOT NULL, `appInstallDate` TEXT, `shownCount` INTEGER NOT NULL, `LastShownDate` TEXT, `alreadyRated` INTEGER NOT NULL, PRIMARY KEY(`position`))");
        // Keyed by columnName, a TEXT column that may not be NULL, so one row per columnName.
        // fieldName is also required but not unique, and itemOrder is stored as a plain non-null
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomFilterTable` (`syncSource` TEXT, `singular` TEXT, `plural` TEXT, `onOff` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `displayPeopleFilter` INTEGER NOT NULL, `columnName` TEXT NOT NULL, PRIMARY KEY(`columnName`))");
        // Keyed by sessionId, one row per session. The other three columns are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsletterPollingData` (`blockId` TEXT, `newsletterid` TEXT, `sessionId` TEXT NOT NULL, `createdAt` TEXT, PRIMARY KEY(`sessionId`))");
        // Room's own bookkeeping table. It holds the schema identity hash that RoomOpenHelper
        // reads on later opens to confirm that the file was built for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes that identity hash into row 42. INSERT OR REPLACE overwrites any earlier row 42
        // instead of failing. The string must stay equal to the first hash given to RoomOpenHelper
        // below, or the check made on open will fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0e784722fb3a9172e6b0119b1e8f479')");
      }

      // Drops all fourteen tables and then tells each registered callback. RoomOpenHelper uses
      // this when a destructive migration is allowed, and after it the tables are created again
      // from scratch, so all rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Latest`");
        _db.execSQL("DROP TABLE IF EXISTS `PeopleTabModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FileAttachmentRecentSearches`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeCaching`");
        _db.execSQL("DROP TABLE IF EXISTS `People`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularSearchResult`");
        _db.execSQL("DROP TABLE IF EXISTS `Recent_search`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentMentions`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentTopics`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfigTable`");
        _db.execSQL("DROP TABLE IF EXISTS `HelpFeedback`");
        _db.execSQL("DROP TABLE IF EXISTS `ReviewRating`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomFilterTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsletterPollingData`");
        // mCallbacks is null when no callbacks were registered, so the loop is guarded instead of
        // assuming a list.
        if (mCallbacks != null) {
          // Indexed loop with the size read once, so callbacks run in the order they were
          // registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Lets each callback react to losing every table, after all the DROPs have run.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, and passes the connection to each
      // registered callback's onCreate. This is the point where seed rows can be inserted.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open after creation or migration and validation. Its order
      // matters: the connection is stored first, then change tracking is set up, and only then are
      // callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field, so base methods called from here on
        // act on this connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables registered in
        // createInvalidationTracker. It must come before the callbacks, so any writes they make
        // are noticed.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, when the schema is valid and tracking is active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It drops Room's full-text-search sync triggers so a
      // migration can change tables without old triggers firing on them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn, in the same order as createAllTables: it builds the expected
      // TableInfo from the declared columns, reads the real one from the file, and compares them.
      // The first mismatch returns a failure naming that table with both descriptions, and tables
      // after it are not checked. Success comes only when all fourteen match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 59 equals the number of columns Latest declares in createAllTables, so the map
        // holds one entry per column.
        final HashMap<String, TableInfo.Column> _columnsLatest = new HashMap<String, TableInfo.Column>(59);
        // The Column arguments are name, type affinity, notNull, primary-key position, default
        // value and origin. For postion, notNull is true and the key position is 0, meaning it is
        // required but not part of the key, which matches the plain INTEGER NOT NULL column above.
        _columnsLatest.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 makes siteId the first and only primary-key column, matching PRIMARY
        // KEY(`siteId`). If a second key column were added, it would take position 2.
        _columnsLatest.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isShowInSimpplrEnabled", new TableInfo.Column("isShowInSimpplrEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isPageEnabled", new TableInfo.Column("isPageEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isMember", new TableInfo.Column("isMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isManager", new TableInfo.Column("isManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isFollower", new TableInfo.Column("isFollower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isFileEnabled", new TableInfo.Column("isFileEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isFeedEnabled", new TableInfo.Column("isFeedEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isEventEnabled", new TableInfo.Column("isEventEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isAlbumEnabled", new TableInfo.Column("isAlbumEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isAccessRequested", new TableInfo.Column("isAccessRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isAboutEnabled", new TableInfo.Column("isAboutEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("contentDocumentId", new TableInfo.Column("contentDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("chatterGroupId", new TableInfo.Column("chatterGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("imgThumbnail", new TableInfo.Column("imgThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("editUrl", new TableInfo.Column("editUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("aboutUrl", new TableInfo.Column("aboutUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("informationTitle", new TableInfo.Column("informationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("imgFile", new TableInfo.Column("imgFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isListed", new TableInfo.Column("isListed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isInMandatorySubscription", new TableInfo.Column("isInMandatorySubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isContentManager", new TableInfo.Column("isContentManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isBroadcast", new TableInfo.Column("isBroadcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("hasPages", new TableInfo.Column("hasPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("hasEvents", new TableInfo.Column("hasEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("hasContent", new TableInfo.Column("hasContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("hasAlbums", new TableInfo.Column("hasAlbums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("canCreatePage", new TableInfo.Column("canCreatePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("canCreateEvent", new TableInfo.Column("canCreateEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("canCreateAlbum", new TableInfo.Column("canCreateAlbum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatest.put("canActivateDeactivate", new TableInfo.Column("canActivateDeactivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set: the table is expected to declare no foreign keys. One added to the real table
        // would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatest = new HashSet<TableInfo.ForeignKey>(0);
        // Empty set: no indices are expected. An index created on Latest by hand would also make
        // validation fail.
        final HashSet<TableInfo.Index> _indicesLatest = new HashSet<TableInfo.Index>(0);
        // Expected description of Latest, built only from the maps above.
        final TableInfo _infoLatest = new TableInfo("Latest", _columnsLatest, _foreignKeysLatest, _indicesLatest);
        // Reads the columns, foreign keys and indices that Latest really has in the open file. If
        // the table is missing, the result has no columns and does not match.
        final TableInfo _existingLatest = TableInfo.read(_db, "Latest");
        // TableInfo equality compares the table name, columns, foreign keys and indices. One
        // differing notNull flag, type or key position is enough to return the failure below.
        if (!_infoLatest.equals(_existingLatest)) {
          // The message names the table and the entity class it is expected to match, then prints
          // the expected and found descriptions, so a failed open shows exactly what differs.
          return new RoomOpenHelper.ValidationResult(false, "Latest(com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest).\n"
                  + " Expected:\n" + _infoLatest + "\n"
                  + " Found:\n" + _existingLatest);
        }
        // Capacity 38 matches the 38 columns of PeopleTabModel in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPeopleTabModel = new HashMap<String, TableInfo.Column>(38);
        // date is notNull true here, while in Latest it is nullable. Each table's flags must match
        // its own CREATE statement, not the flags of same-named columns in other tables.
        _columnsPeopleTabModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("peopleCount", new TableInfo.Column("peopleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("isComingFromSearch", new TableInfo.Column("isComingFromSearch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("videoCallProvider", new TableInfo.Column("videoCallProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("sfUserId", new TableInfo.Column("sfUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // peopleId, at key position 1, is the only key column of PeopleTabModel.
        _columnsPeopleTabModel.put("peopleId", new TableInfo.Column("peopleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches `isFollowing` INTEGER with no NOT NULL in the CREATE statement.
        // Changing one without the other makes every open fail validation.
        _columnsPeopleTabModel.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("hireDate", new TableInfo.Column("hireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("hasConnectedSharePointAccount", new TableInfo.Column("hasConnectedSharePointAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("hasConnectedOneDriveAccount", new TableInfo.Column("hasConnectedOneDriveAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("hasConnectedGoogleDriveAccount", new TableInfo.Column("hasConnectedGoogleDriveAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("hasConnectedDropboxAccount", new TableInfo.Column("hasConnectedDropboxAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("canFollow", new TableInfo.Column("canFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("videoCallUsername", new TableInfo.Column("videoCallUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("mediumPhotoUrl", new TableInfo.Column("mediumPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleTabModel.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleTabModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleTabModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleTabModel = new TableInfo("PeopleTabModel", _columnsPeopleTabModel, _foreignKeysPeopleTabModel, _indicesPeopleTabModel);
        final TableInfo _existingPeopleTabModel = TableInfo.read(_db, "PeopleTabModel");
        if (!_infoPeopleTabModel.equals(_existingPeopleTabModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PeopleTabModel(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.PeopleTabModel).\n"
                  + " Expected:\n" + _infoPeopleTabModel + "\n"
                  + " Found:\n" + _existingPeopleTabModel);
        }
        // Capacity 2 covers the key column postion and the text column dataJson.
        final HashMap<String, TableInfo.Column> _columnsFileAttachmentRecentSearches = new HashMap<String, TableInfo.Column>(2);
        // postion sits at key position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT
        // declaration.
        _columnsFileAttachmentRecentSearches.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAttachmentRecentSearches.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileAttachmentRecentSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileAttachmentRecentSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileAttachmentRecentSearches = new TableInfo("FileAttachmentRecentSearches", _columnsFileAttachmentRecentSearches, _foreignKeysFileAttachmentRecentSearches, _indicesFileAttachmentRecentSearches);
        final TableInfo _existingFileAttachmentRecentSearches = TableInfo.read(_db, "FileAttachmentRecentSearches");
        if (!_infoFileAttachmentRecentSearches.equals(_existingFileAttachmentRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "FileAttachmentRecentSearches(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.FileAttachmentRecentSearches).\n"
                  + " Expected:\n" + _infoFileAttachmentRecentSearches + "\n"
                  + " Found:\n" + _existingFileAttachmentRecentSearches);
        }
        // Capacity 3: postion, type and dataJson.
        final HashMap<String, TableInfo.Column> _columnsHomeCaching = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeCaching.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCaching.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCaching.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCaching = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCaching = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCaching = new TableInfo("HomeCaching", _columnsHomeCaching, _foreignKeysHomeCaching, _indicesHomeCaching);
        final TableInfo _existingHomeCaching = TableInfo.read(_db, "HomeCaching");
        if (!_infoHomeCaching.equals(_existingHomeCaching)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeCaching(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching).\n"
                  + " Expected:\n" + _infoHomeCaching + "\n"
                  + " Found:\n" + _existingHomeCaching);
        }
        // Capacity 33 matches the 33 columns of People.
        final HashMap<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(33);
        _columnsPeople.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("sfUserId", new TableInfo.Column("sfUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // peopleId here is nullable and not a key (position 0), unlike in PeopleTabModel, so the
        // same id may repeat or be missing in People.
        _columnsPeople.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("mediumPhotoUrl", new TableInfo.Column("mediumPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isFollowing is non-null in People but nullable in PeopleTabModel. Each table keeps its
        // own rule.
        _columnsPeople.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isUnlistedManager", new TableInfo.Column("isUnlistedManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isAppManager", new TableInfo.Column("isAppManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isSysAdmin", new TableInfo.Column("isSysAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("canFollow", new TableInfo.Column("canFollow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("canFavorite", new TableInfo.Column("canFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("showInSimpplr", new TableInfo.Column("showInSimpplr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("segmentId", new TableInfo.Column("segmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("videoCallUsername", new TableInfo.Column("videoCallUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("videoCallProvider", new TableInfo.Column("videoCallProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("coverImageFile", new TableInfo.Column("coverImageFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeople = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeople = new TableInfo("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final TableInfo _existingPeople = TableInfo.read(_db, "People");
        if (!_infoPeople.equals(_existingPeople)) {
          return new RoomOpenHelper.ValidationResult(false, "People(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
        // Four columns. Only postion is required and part of the key.
        final HashMap<String, TableInfo.Column> _columnsPopularSearchResult = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularSearchResult.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearchResult.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearchResult.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // count is nullable (notNull false), matching `count` INTEGER without NOT NULL.
        _columnsPopularSearchResult.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularSearchResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularSearchResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularSearchResult = new TableInfo("PopularSearchResult", _columnsPopularSearchResult, _foreignKeysPopularSearchResult, _indicesPopularSearchResult);
        final TableInfo _existingPopularSearchResult = TableInfo.read(_db, "PopularSearchResult");
        if (!_infoPopularSearchResult.equals(_existingPopularSearchResult)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularSearchResult(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.PopularSearchResult).\n"
                  + " Expected:\n" + _infoPopularSearchResult + "\n"
                  + " Found:\n" + _existingPopularSearchResult);
        }
        // Eleven columns, matching the Recent_search CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentSearch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name_type is the sole key column and is required.
        _columnsRecentSearch.put("name_type", new TableInfo.Column("name_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRecent_orlocal is the only non-key column of Recent_search that must be present.
        _columnsRecentSearch.put("isRecent_orlocal", new TableInfo.Column("isRecent_orlocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("siteId", new TableInfo.Column("siteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        // The table name Recent_search is passed here with its underscore, exactly as created,
        // because TableInfo.read looks it up by that name.
        final TableInfo _infoRecentSearch = new TableInfo("Recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "Recent_search");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "Recent_search(com.oblalin.aurora.sfcore.tables.Recent_search).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Ten columns. isPrivateSite is the extra one compared with RecentTopics.
        final HashMap<String, TableInfo.Column> _columnsRecentMentions = new HashMap<String, TableInfo.Column>(10);
        _columnsRecentMentions.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMentions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isPrivateSite is required (notNull true), matching INTEGER NOT NULL above.
        _columnsRecentMentions.put("isPrivateSite", new TableInfo.Column("isPrivateSite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentMentions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentMentions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentMentions = new TableInfo("RecentMentions", _columnsRecentMentions, _foreignKeysRecentMentions, _indicesRecentMentions);
        final TableInfo _existingRecentMentions = TableInfo.read(_db, "RecentMentions");
        if (!_infoRecentMentions.equals(_existingRecentMentions)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentMentions(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions).\n"
                  + " Expected:\n" + _infoRecentMentions + "\n"
                  + " Found:\n" + _existingRecentMentions);
        }
        // Nine columns, all nullable except the key column postion.
        final HashMap<String, TableInfo.Column> _columnsRecentTopics = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentTopics.put("postion", new TableInfo.Column("postion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTopics.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentTopics = new TableInfo("RecentTopics", _columnsRecentTopics, _foreignKeysRecentTopics, _indicesRecentTopics);
        final TableInfo _existingRecentTopics = TableInfo.read(_db, "RecentTopics");
        if (!_infoRecentTopics.equals(_existingRecentTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentTopics(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics).\n"
                  + " Expected:\n" + _infoRecentTopics + "\n"
                  + " Found:\n" + _existingRecentTopics);
        }
        // Capacity 51 matches the 51 columns of AppConfigTable.
        final HashMap<String, TableInfo.Column> _columnsAppConfigTable = new HashMap<String, TableInfo.Column>(51);
        // position is the key at position 1 and the only required column. Each of the other 50
        // entries is nullable TEXT.
        _columnsAppConfigTable.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("confluenceCustomKBName", new TableInfo.Column("confluenceCustomKBName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("smallPhotoUrl", new TableInfo.Column("smallPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("BrandColor_Internal", new TableInfo.Column("BrandColor_Internal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("OrgIdFromEmail", new TableInfo.Column("OrgIdFromEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("MobileContentCSS", new TableInfo.Column("MobileContentCSS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("MobileContentJS", new TableInfo.Column("MobileContentJS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("getErrorMessage", new TableInfo.Column("getErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("BrandingCSS", new TableInfo.Column("BrandingCSS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("OrgSfInstanceUrl", new TableInfo.Column("OrgSfInstanceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("SimpplrUserActive", new TableInfo.Column("SimpplrUserActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("SegmentId", new TableInfo.Column("SegmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("Bundle_code", new TableInfo.Column("Bundle_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("mydepartment", new TableInfo.Column("mydepartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("peopleCategoryNameSingular", new TableInfo.Column("peopleCategoryNameSingular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("peopleCategoryNamePlural", new TableInfo.Column("peopleCategoryNamePlural", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("splashImgUrl", new TableInfo.Column("splashImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("segmentAttributeValue", new TableInfo.Column("segmentAttributeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("segmentColumnName", new TableInfo.Column("segmentColumnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("headerBacgroundColor", new TableInfo.Column("headerBacgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("headerPreset", new TableInfo.Column("headerPreset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("alertBackgroundColor", new TableInfo.Column("alertBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("feedMode", new TableInfo.Column("feedMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("alerttextColor", new TableInfo.Column("alerttextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("facebookAppId", new TableInfo.Column("facebookAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("feedPlaceholder", new TableInfo.Column("feedPlaceholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("brandcolor", new TableInfo.Column("brandcolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("CarouslLayoutTypeForOffline", new TableInfo.Column("CarouslLayoutTypeForOffline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("sfUserId", new TableInfo.Column("sfUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("baseurl", new TableInfo.Column("baseurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("PackageVersion", new TableInfo.Column("PackageVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("instance_url", new TableInfo.Column("instance_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("pollTimeStamp_AppConfig", new TableInfo.Column("pollTimeStamp_AppConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("pollTimeStamp_People", new TableInfo.Column("pollTimeStamp_People", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("peopleId", new TableInfo.Column("peopleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("ClientId", new TableInfo.Column("ClientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("csec", new TableInfo.Column("csec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("AccessToken", new TableInfo.Column("AccessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("RefreshToken", new TableInfo.Column("RefreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("isAppInstalledTime", new TableInfo.Column("isAppInstalledTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("loggedInUserId", new TableInfo.Column("loggedInUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("isFileUploadAllowd", new TableInfo.Column("isFileUploadAllowd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("simpplrRestServicesBaseUrl", new TableInfo.Column("simpplrRestServicesBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigTable.put("listenerSuiteAPIURL", new TableInfo.Column("listenerSuiteAPIURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfigTable = new TableInfo("AppConfigTable", _columnsAppConfigTable, _foreignKeysAppConfigTable, _indicesAppConfigTable);
        final TableInfo _existingAppConfigTable = TableInfo.read(_db, "AppConfigTable");
        if (!_infoAppConfigTable.equals(_existingAppConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfigTable(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.AppConfigTable).\n"
                  + " Expected:\n" + _infoAppConfigTable + "\n"
                  + " Found:\n" + _existingAppConfigTable);
        }
        // Four columns, keyed by position.
        final HashMap<String, TableInfo.Column> _columnsHelpFeedback = new HashMap<String, TableInfo.Column>(4);
        _columnsHelpFeedback.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpFeedback.put("feedbackDescriptionValue", new TableInfo.Column("feedbackDescriptionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpFeedback.put("feedbackHowCanWeHelp", new TableInfo.Column("feedbackHowCanWeHelp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpFeedback.put("feedbackEmailProductResearchValue", new TableInfo.Column("feedbackEmailProductResearchValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpFeedback = new TableInfo("HelpFeedback", _columnsHelpFeedback, _foreignKeysHelpFeedback, _indicesHelpFeedback);
        final TableInfo _existingHelpFeedback = TableInfo.read(_db, "HelpFeedback");
        if (!_infoHelpFeedback.equals(_existingHelpFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "HelpFeedback(com.oblalin.aurora.sfcore.help.model.HelpFeedback).\n"
                  + " Expected:\n" + _infoHelpFeedback + "\n"
                  + " Found:\n" + _existingHelpFeedback);
        }
        // Five columns, keyed by position.
        final HashMap<String, TableInfo.Column> _columnsReviewRating = new HashMap<String, TableInfo.Column>(5);
        _columnsReviewRating.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewRating.put("appInstallDate", new TableInfo.Column("appInstallDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shownCount is required, matching INTEGER NOT NULL. A nullable count on the entity side
        // would fail this check.
        _columnsReviewRating.put("shownCount", new TableInfo.Column("shownCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewRating.put("LastShownDate", new TableInfo.Column("LastShownDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewRating.put("alreadyRated", new TableInfo.Column("alreadyRated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewRating = new TableInfo("ReviewRating", _columnsReviewRating, _foreignKeysReviewRating, _indicesReviewRating);
        final TableInfo _existingReviewRating = TableInfo.read(_db, "ReviewRating");
        if (!_infoReviewRating.equals(_existingReviewRating)) {
          return new RoomOpenHelper.ValidationResult(false, "ReviewRating(com.oblalin.aurora.sfcore.help.model.ReviewRating).\n"
                  + " Expected:\n" + _infoReviewRating + "\n"
                  + " Found:\n" + _existingReviewRating);
        }
        // Nine columns. The key is columnName, not the first column listed.
        final HashMap<String, TableInfo.Column> _columnsCustomFilterTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomFilterTable.put("syncSource", new TableInfo.Column("syncSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("singular", new TableInfo.Column("singular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("plural", new TableInfo.Column("plural", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("onOff", new TableInfo.Column("onOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fieldName is required but has key position 0, so it need not be unique.
        _columnsCustomFilterTable.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFilterTable.put("displayPeopleFilter", new TableInfo.Column("displayPeopleFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // columnName at key position 1 matches PRIMARY KEY(`columnName`).
        _columnsCustomFilterTable.put("columnName", new TableInfo.Column("columnName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFilterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFilterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFilterTable = new TableInfo("CustomFilterTable", _columnsCustomFilterTable, _foreignKeysCustomFilterTable, _indicesCustomFilterTable);
        final TableInfo _existingCustomFilterTable = TableInfo.read(_db, "CustomFilterTable");
        if (!_infoCustomFilterTable.equals(_existingCustomFilterTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomFilterTable(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable).\n"
                  + " Expected:\n" + _infoCustomFilterTable + "\n"
                  + " Found:\n" + _existingCustomFilterTable);
        }
        // Four columns, keyed by sessionId.
        final HashMap<String, TableInfo.Column> _columnsNewsletterPollingData = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsletterPollingData.put("blockId", new TableInfo.Column("blockId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsletterPollingData.put("newsletterid", new TableInfo.Column("newsletterid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sessionId is required and is the sole key column.
        _columnsNewsletterPollingData.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsletterPollingData.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsletterPollingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsletterPollingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsletterPollingData = new TableInfo("NewsletterPollingData", _columnsNewsletterPollingData, _foreignKeysNewsletterPollingData, _indicesNewsletterPollingData);
        final TableInfo _existingNewsletterPollingData = TableInfo.read(_db, "NewsletterPollingData");
        if (!_infoNewsletterPollingData.equals(_existingNewsletterPollingData)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsletterPollingData(com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.NewsletterPollingData).\n"
                  + " Expected:\n" + _infoNewsletterPollingData + "\n"
                  + " Found:\n" + _existingNewsletterPollingData);
        }
        // Reached only when all fourteen tables matched. A null message marks a valid schema, and
        // opening continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No step follows a migration here. Once migrations succeed, the open goes on to validation
      // and onOpen.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f0e784722fb3a9172e6b0119b1e8f479", "559a5d8e2798409c02677827fd49af3b");
    // Builds the helper's configuration from the Room configuration: the same context and database
    // file name, and the callback above, so every open of that file goes through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the Room configuration makes the real helper, so the SQLite layer used is
    // whatever was set when the database was built. Nothing is opened yet; the file is opened when
    // a connection is first asked for.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so the list is empty. Any version step needs a migration
   * supplied in the configuration, or else destructive recreation.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns the one DBQueriesDao, creating it on first use with double-checked locking. Later
   * calls return the same object and take no lock.
   */
  @Override
  public DBQueriesDao getDBQueriesDao() {
    // Fast path: the volatile read lets repeat calls skip the lock once the DAO exists.
    if (_dBQueriesDao != null) {
      return _dBQueriesDao;
    } else {
      // Two threads can both see null above. The lock on this database lets only one of them build
      // the DAO.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited, and building it twice would break the one-instance rule.
        if(_dBQueriesDao == null) {
          _dBQueriesDao = new DBQueriesDao_Impl(this);
        }
        return _dBQueriesDao;
      }
    }
  }

  /**
   * Returns the one DB_Queries DAO, using the same lazy, locked, once-only creation as
   * getDBQueriesDao but with its own field.
   */
  @Override
  public DB_Queries getDao() {
    if (_dBQueries != null) {
      return _dBQueries;
    } else {
      synchronized(this) {
        // Same second check as in getDBQueriesDao, so at most one DB_Queries_Impl is ever built
        // for this database.
        if(_dBQueries == null) {
          _dBQueries = new DB_Queries_Impl(this);
        }
        return _dBQueries;
      }
    }
  }

  /**
   * No auto-migration spec classes are needed, which fits the empty list returned by
   * getAutoMigrations. A new mutable empty set is returned on each call.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation asks for, so Room can
   * check when it is built that every needed converter was supplied. Both DAOs are listed even if
   * a list is empty.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from the DAO implementation itself, so it stays in step with the
    // queries that class runs.
    _typeConvertersMap.put(DB_Queries.class, DB_Queries_Impl.getRequiredConverters());
    // Same for DBQueriesDao. A DAO added to this database would need its own entry here.
    _typeConvertersMap.put(DBQueriesDao.class, DBQueriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
