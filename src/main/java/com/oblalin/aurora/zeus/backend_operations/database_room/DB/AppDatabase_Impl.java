package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import androidx.room.o_2;
import androidx.room.r0_2;
import androidx.room.v_2;

import f1.f_2;

import g1.g_2;
import g1.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares twelve tables with their CREATE statements and checks an existing file against the same
 * definitions. It also empties them all in one transaction and hands out a single DB_Queries
 * instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so that a thread reading this field outside the lock in getDao sees a fully
   * constructed DB_Queries_Impl rather than a partly initialized one.
   */
  private volatile DB_Queries _dBQueries;

  @Override
  protected h_2 createOpenHelper(o_2 config) {
    // The first of the two strings that follow this callback's overrides is the same value that
    // createAllTables writes into room_master_table.
    final r0_2 _openCallback = new r0_2(config, new r0_2.a_2(1) {
      @Override
      public void createAllTables(g_2 db) {
        // siteId, not postion, is the key here, so there is one row per site. postion is a plain
        // NOT NULL column and gets no automatic value.
        db.E("CREATE TABLE IF NOT EXISTS `Latest` (`postion` INTEGER NOT NULL, `date` INTEGER, `category` TEXT, `siteId` TEXT NOT NULL, `name` TEXT, `members` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `managerCount` INTEGER NOT NULL, `isShowInSimpplrEnabled` INTEGER NOT NULL, `isPageEnabled` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL, `isManager` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `isFileEnabled` INTEGER NOT NULL, `isFeedEnabled` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isEventEnabled` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isAlbumEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `isAccessRequested` INTEGER NOT NULL, `isAboutEnabled` INTEGER NOT NULL, `imgUrl` TEXT, `img` TEXT, `contentDocumentId` TEXT, `chatterGroupId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `access` TEXT, `about` TEXT, `itemType` TEXT, `url` TEXT, `title` TEXT, `imgThumbnail` TEXT, `id` TEXT, `editUrl` TEXT, `description` TEXT, `aboutUrl` TEXT, `informationTitle` TEXT, `information` TEXT, `imgFile` TEXT, `isPublic` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isListed` INTEGER NOT NULL, `isInMandatorySubscription` INTEGER NOT NULL, `isContentManager` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `hasPages` INTEGER NOT NULL, `hasEvents` INTEGER NOT NULL, `hasContent` INTEGER NOT NULL, `hasAlbums` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `canCreatePage` INTEGER NOT NULL, `canCreateEvent` INTEGER NOT NULL, `canCreateAlbum` INTEGER NOT NULL, `canActivateDeactivate` INTEGER NOT NULL, PRIMARY KEY(`siteId`))");
        // One row per peopleId. itemType and date are also NOT NULL, so a row missing either of
        // them cannot be stored.
        db.E("CREATE TABLE IF NOT EXISTS `PeopleTabModel` (`date` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `peopleCount` INTEGER NOT NULL, `isComingFromSearch` INTEGER NOT NULL, `videoCallProvider` TEXT, `url` TEXT, `sfUserId` TEXT, `peopleId` TEXT NOT NULL, `nickname` TEXT, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `location` TEXT, `isFollowing` INTEGER, `isFavorited` INTEGER, `isActive` INTEGER, `id` TEXT, `hireDate` TEXT, `hasConnectedSharePointAccount` INTEGER, `hasConnectedOneDriveAccount` INTEGER, `hasConnectedGoogleDriveAccount` INTEGER, `hasConnectedDropboxAccount` INTEGER, `email` TEXT, `country` TEXT, `canFollow` INTEGER, `birthday` TEXT, `division` TEXT, `companyName` TEXT, `about` TEXT, `videoCallUsername` TEXT, `title` TEXT, `state` TEXT, `phoneExtension` TEXT, `phone` TEXT, `mobile` TEXT, `city` TEXT, `department` TEXT, `mediumPhotoUrl` TEXT, `smallPhotoUrl` TEXT, `img` TEXT, `profileImageUrlOriginal` TEXT, PRIMARY KEY(`peopleId`))");
        // AUTOINCREMENT makes SQLite hand out ever-growing postion values and never reuse one,
        // even after rows are deleted. DELETE FROM in clearAllTables does not reset that counter,
        // so if the largest postion before clearing was 57, the next row gets 58.
        db.E("CREATE TABLE IF NOT EXISTS `FileAttachmentRecentSearches` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT)");
        db.E("CREATE TABLE IF NOT EXISTS `HomeCaching` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `dataJson` TEXT)");
        // A counter key with no uniqueness on peopleId, so each insert adds a row even for a
        // person already present.
        db.E("CREATE TABLE IF NOT EXISTS `People` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `street` TEXT, `state` TEXT, `smallPhotoUrl` TEXT, `phoneExtension` TEXT, `phone` TEXT, `peopleId` TEXT, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `mobile` TEXT, `location` TEXT, `email` TEXT, `country` TEXT, `city` TEXT, `about` TEXT, `isFavorited` INTEGER NOT NULL, `department` TEXT, `coverImageFile` TEXT, `mediumPhotoUrl` TEXT, `isAppManager` INTEGER NOT NULL, `imZoom` TEXT, `imSkype` TEXT, `imMicrosoftTeam` TEXT, `imSlack` TEXT, `employeeNumber` TEXT, `division` TEXT, `companyName` TEXT, `birthday` TEXT, `isActivated` INTEGER NOT NULL)");
        db.E("CREATE TABLE IF NOT EXISTS `PopularSearchResult` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `count` INTEGER)");
        // Keyed on name_type rather than a counter, so the table holds at most one row per
        // name_type value, and that value may not be null.
        db.E("CREATE TABLE IF NOT EXISTS `Recent_search` (`name` TEXT, `name_type` TEXT NOT NULL, `date` INTEGER, `contentId` TEXT, `isRecent_orlocal` INTEGER NOT NULL, `type` TEXT, `img` TEXT, `siteId` TEXT, `peopleId` TEXT, `startsAt` TEXT, `access` TEXT, PRIMARY KEY(`name_type`))");
        db.E("CREATE TABLE IF NOT EXISTS `RecentMentions` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER, `isPrivateSite` INTEGER NOT NULL)");
        db.E("CREATE TABLE IF NOT EXISTS `RecentTopics` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER)");
        // Keyed on position, which has no AUTOINCREMENT, so rows are addressed by whatever
        // position value the writer supplies.
        db.E("CREATE TABLE IF NOT EXISTS `AppConfigTable` (`position` INTEGER NOT NULL, `baseurl_internal_link` TEXT, `smallPhotoUrl` TEXT, `primaryColor` TEXT, `userName` TEXT, `BrandColor_Internal` TEXT, `OrgIdFromEmail` TEXT, `orgName` TEXT, `MobileContentCSS` TEXT, `MobileContentJS` TEXT, `getErrorMessage` TEXT, `BrandingCSS` TEXT, `OrgSfInstanceUrl` TEXT, `SimpplrUserActive` TEXT, `SegmentId` TEXT, `Bundle_code` TEXT, `mydepartment` TEXT, `peopleCategoryNameSingular` TEXT, `peopleCategoryNamePlural` TEXT, `splashImgUrl` TEXT, `segmentAttributeValue` TEXT, `segmentColumnName` TEXT, `headerBacgroundColor` TEXT, `headerPreset` TEXT, `alertBackgroundColor` TEXT, `feedMode` TEXT, `alerttextColor` TEXT, `facebookAppId` TEXT, `feedPlaceholder` TEXT, `brandcolor` TEXT, `CarouslLayoutTypeForOffline` TEXT, `sfUserId` TEXT, `baseurl` TEXT, `PackageVersion` TEXT, `instance_url` TEXT, `signature` TEXT, `fcmToken` TEXT, `pollTimeStamp_AppConfig` TEXT, `pollTimeStamp_People` TEXT, `peopleId` TEXT, `ClientId` TEXT, `csec` TEXT, `AccessToken` TEXT, `RefreshToken` TEXT, `isAppInstalledTime` TEXT, `isFileUploadAllowd` TEXT, `appName` TEXT, PRIMARY KEY(`position`))");
        db.E("CREATE TABLE IF NOT EXISTS `HelpFeedback` (`position` INTEGER NOT NULL, `feedbackDescriptionValue` TEXT, `feedbackHowCanWeHelp` INTEGER, `feedbackEmailProductResearchValue` INTEGER, PRIMARY KEY(`position`))");
        db.E("CREATE TABLE IF NOT EXISTS `ReviewRating` (`position` INTEGER NOT NULL, `appInstallDate` TEXT, `shownCount` INTEGER NOT NULL, `LastShownDate` TEXT, `alreadyRated` INTEGER NOT NULL, PRIMARY KEY(`position`))");
        // This table is not listed in dropAllTables, clearAllTables or the validation below. It
        // only holds the identity_hash row written next.
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row however often this runs. The
        // stored hash must stay equal, character for character, to the first string passed after
        // this callback.
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76474e3e1544515c35a64c31ef5e2b0a')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        // Drop order does not matter because no table declares a foreign key. This list,
        // createAllTables, clearAllTables, the validation below and the invalidation tracker names
        // must all name the same twelve tables.
        db.E("DROP TABLE IF EXISTS `Latest`");
        db.E("DROP TABLE IF EXISTS `PeopleTabModel`");
        db.E("DROP TABLE IF EXISTS `FileAttachmentRecentSearches`");
        db.E("DROP TABLE IF EXISTS `HomeCaching`");
        db.E("DROP TABLE IF EXISTS `People`");
        db.E("DROP TABLE IF EXISTS `PopularSearchResult`");
        db.E("DROP TABLE IF EXISTS `Recent_search`");
        db.E("DROP TABLE IF EXISTS `RecentMentions`");
        db.E("DROP TABLE IF EXISTS `RecentTopics`");
        db.E("DROP TABLE IF EXISTS `AppConfigTable`");
        db.E("DROP TABLE IF EXISTS `HelpFeedback`");
        db.E("DROP TABLE IF EXISTS `ReviewRating`");
        // callbacks are not dispatched; a registered one ends in a NullPointerException
        if (mCallbacks != null && mCallbacks.size() > 0) {
          a6.o_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      protected void onCreate(g_2 db) {
        // callbacks are not dispatched; a registered one ends in a NullPointerException
        if (mCallbacks != null && mCallbacks.size() > 0) {
          a6.o_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // The open database is stored before the tracker is initialized with it, and both happen
        // before the callback check, so they are already set up even when that check throws.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // callbacks are not dispatched; a registered one ends in a NullPointerException
        if (mCallbacks != null && mCallbacks.size() > 0) {
          a6.o_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        f1.c_2.a(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      // Tables are checked in a fixed order and the method returns on the first mismatch, so the
      // failure message names only that table even when later ones also differ. Each expected
      // description must agree column for column with its CREATE statement above. A column added
      // to one and not the other makes this check return false for any file built from the other.
      @Override
      protected r0_2.b_2 onValidateSchema(g_2 db) {
        // Each column entry mirrors the CREATE statement: the boolean follows NOT NULL and the
        // number marks the primary-key column. In Latest, siteId gets true and 1 because it is NOT
        // NULL and the key. postion gets true and 0, being NOT NULL but not part of the key. The
        // capacity 61 equals the column count and only sizes the map, so a wrong count does not
        // change the result.
        final HashMap<String, f_2.a_2> _columnsLatest = new HashMap<String, f_2.a_2>(61);
        _columnsLatest.put("postion", new f_2.a_2("postion", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("date", new f_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsLatest.put("category", new f_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsLatest.put("siteId", new f_2.a_2("siteId", "TEXT", true, 1, null, 1));
        _columnsLatest.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLatest.put("members", new f_2.a_2("members", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("memberCount", new f_2.a_2("memberCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("followerCount", new f_2.a_2("followerCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("managerCount", new f_2.a_2("managerCount", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isShowInSimpplrEnabled", new f_2.a_2("isShowInSimpplrEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isPageEnabled", new f_2.a_2("isPageEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isOwner", new f_2.a_2("isOwner", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isMember", new f_2.a_2("isMember", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isMandatory", new f_2.a_2("isMandatory", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isManager", new f_2.a_2("isManager", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFollower", new f_2.a_2("isFollower", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFileEnabled", new f_2.a_2("isFileEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFeedEnabled", new f_2.a_2("isFeedEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFeatured", new f_2.a_2("isFeatured", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isFavorited", new f_2.a_2("isFavorited", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isEventEnabled", new f_2.a_2("isEventEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isDeleted", new f_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAlbumEnabled", new f_2.a_2("isAlbumEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isActivated", new f_2.a_2("isActivated", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAccessRequested", new f_2.a_2("isAccessRequested", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isAboutEnabled", new f_2.a_2("isAboutEnabled", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("imgUrl", new f_2.a_2("imgUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("img", new f_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsLatest.put("contentDocumentId", new f_2.a_2("contentDocumentId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("chatterGroupId", new f_2.a_2("chatterGroupId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsLatest.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsLatest.put("access", new f_2.a_2("access", "TEXT", false, 0, null, 1));
        _columnsLatest.put("about", new f_2.a_2("about", "TEXT", false, 0, null, 1));
        _columnsLatest.put("itemType", new f_2.a_2("itemType", "TEXT", false, 0, null, 1));
        _columnsLatest.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsLatest.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsLatest.put("imgThumbnail", new f_2.a_2("imgThumbnail", "TEXT", false, 0, null, 1));
        _columnsLatest.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsLatest.put("editUrl", new f_2.a_2("editUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("description", new f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsLatest.put("aboutUrl", new f_2.a_2("aboutUrl", "TEXT", false, 0, null, 1));
        _columnsLatest.put("informationTitle", new f_2.a_2("informationTitle", "TEXT", false, 0, null, 1));
        _columnsLatest.put("information", new f_2.a_2("information", "TEXT", false, 0, null, 1));
        _columnsLatest.put("imgFile", new f_2.a_2("imgFile", "TEXT", false, 0, null, 1));
        _columnsLatest.put("isPublic", new f_2.a_2("isPublic", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isPrivate", new f_2.a_2("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isListed", new f_2.a_2("isListed", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isInMandatorySubscription", new f_2.a_2("isInMandatorySubscription", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isContentManager", new f_2.a_2("isContentManager", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isBroadcast", new f_2.a_2("isBroadcast", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("isActive", new f_2.a_2("isActive", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasPages", new f_2.a_2("hasPages", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasEvents", new f_2.a_2("hasEvents", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasContent", new f_2.a_2("hasContent", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("hasAlbums", new f_2.a_2("hasAlbums", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canEdit", new f_2.a_2("canEdit", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreatePage", new f_2.a_2("canCreatePage", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreateEvent", new f_2.a_2("canCreateEvent", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canCreateAlbum", new f_2.a_2("canCreateAlbum", "INTEGER", true, 0, null, 1));
        _columnsLatest.put("canActivateDeactivate", new f_2.a_2("canActivateDeactivate", "INTEGER", true, 0, null, 1));
        // The expected description lists no foreign keys and no indices for this table, matching a
        // CREATE statement that declares neither.
        final HashSet<f_2.b_2> _foreignKeysLatest = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesLatest = new HashSet<f_2.d_2>(0);
        final f_2 _infoLatest = new f_2("Latest", _columnsLatest, _foreignKeysLatest, _indicesLatest);
        // The name passed here must match the quoted table name in createAllTables exactly,
        // including spellings such as postion and Recent_search, because the expected and found
        // descriptions are compared with equals.
        final f_2 _existingLatest = f_2.a(db, "Latest");
        if (!_infoLatest.equals(_existingLatest)) {
          // The message carries the table name, the entity class and both descriptions, so a
          // mismatch report shows the expected and found columns side by side.
          return new r0_2.b_2(false, "Latest(com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest).\n"
                  + " Expected:\n" + _infoLatest + "\n"
                  + " Found:\n" + _existingLatest);
        }
        final HashMap<String, f_2.a_2> _columnsPeopleTabModel = new HashMap<String, f_2.a_2>(41);
        // Here date is NOT NULL, unlike the nullable date in Latest, Recent_search and
        // RecentMentions. The flags belong to each table and cannot be copied between maps.
        _columnsPeopleTabModel.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("itemType", new f_2.a_2("itemType", "TEXT", true, 0, null, 1));
        _columnsPeopleTabModel.put("peopleCount", new f_2.a_2("peopleCount", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("isComingFromSearch", new f_2.a_2("isComingFromSearch", "INTEGER", true, 0, null, 1));
        _columnsPeopleTabModel.put("videoCallProvider", new f_2.a_2("videoCallProvider", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("sfUserId", new f_2.a_2("sfUserId", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("peopleId", new f_2.a_2("peopleId", "TEXT", true, 1, null, 1));
        _columnsPeopleTabModel.put("nickname", new f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("firstName", new f_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("lastName", new f_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("location", new f_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("isFollowing", new f_2.a_2("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("isFavorited", new f_2.a_2("isFavorited", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("isActive", new f_2.a_2("isActive", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("hireDate", new f_2.a_2("hireDate", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedSharePointAccount", new f_2.a_2("hasConnectedSharePointAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedOneDriveAccount", new f_2.a_2("hasConnectedOneDriveAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedGoogleDriveAccount", new f_2.a_2("hasConnectedGoogleDriveAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("hasConnectedDropboxAccount", new f_2.a_2("hasConnectedDropboxAccount", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("email", new f_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("country", new f_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("canFollow", new f_2.a_2("canFollow", "INTEGER", false, 0, null, 1));
        _columnsPeopleTabModel.put("birthday", new f_2.a_2("birthday", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("division", new f_2.a_2("division", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("companyName", new f_2.a_2("companyName", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("about", new f_2.a_2("about", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("videoCallUsername", new f_2.a_2("videoCallUsername", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("state", new f_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("phoneExtension", new f_2.a_2("phoneExtension", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("phone", new f_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("mobile", new f_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("city", new f_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("department", new f_2.a_2("department", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("mediumPhotoUrl", new f_2.a_2("mediumPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("smallPhotoUrl", new f_2.a_2("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("img", new f_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsPeopleTabModel.put("profileImageUrlOriginal", new f_2.a_2("profileImageUrlOriginal", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPeopleTabModel = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPeopleTabModel = new HashSet<f_2.d_2>(0);
        final f_2 _infoPeopleTabModel = new f_2("PeopleTabModel", _columnsPeopleTabModel, _foreignKeysPeopleTabModel, _indicesPeopleTabModel);
        final f_2 _existingPeopleTabModel = f_2.a(db, "PeopleTabModel");
        if (!_infoPeopleTabModel.equals(_existingPeopleTabModel)) {
          return new r0_2.b_2(false, "PeopleTabModel(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel).\n"
                  + " Expected:\n" + _infoPeopleTabModel + "\n"
                  + " Found:\n" + _existingPeopleTabModel);
        }
        final HashMap<String, f_2.a_2> _columnsFileAttachmentRecentSearches = new HashMap<String, f_2.a_2>(2);
        _columnsFileAttachmentRecentSearches.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsFileAttachmentRecentSearches.put("dataJson", new f_2.a_2("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysFileAttachmentRecentSearches = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesFileAttachmentRecentSearches = new HashSet<f_2.d_2>(0);
        final f_2 _infoFileAttachmentRecentSearches = new f_2("FileAttachmentRecentSearches", _columnsFileAttachmentRecentSearches, _foreignKeysFileAttachmentRecentSearches, _indicesFileAttachmentRecentSearches);
        final f_2 _existingFileAttachmentRecentSearches = f_2.a(db, "FileAttachmentRecentSearches");
        if (!_infoFileAttachmentRecentSearches.equals(_existingFileAttachmentRecentSearches)) {
          return new r0_2.b_2(false, "FileAttachmentRecentSearches(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches).\n"
                  + " Expected:\n" + _infoFileAttachmentRecentSearches + "\n"
                  + " Found:\n" + _existingFileAttachmentRecentSearches);
        }
        final HashMap<String, f_2.a_2> _columnsHomeCaching = new HashMap<String, f_2.a_2>(3);
        _columnsHomeCaching.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsHomeCaching.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsHomeCaching.put("dataJson", new f_2.a_2("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysHomeCaching = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesHomeCaching = new HashSet<f_2.d_2>(0);
        final f_2 _infoHomeCaching = new f_2("HomeCaching", _columnsHomeCaching, _foreignKeysHomeCaching, _indicesHomeCaching);
        final f_2 _existingHomeCaching = f_2.a(db, "HomeCaching");
        if (!_infoHomeCaching.equals(_existingHomeCaching)) {
          return new r0_2.b_2(false, "HomeCaching(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching).\n"
                  + " Expected:\n" + _infoHomeCaching + "\n"
                  + " Found:\n" + _existingHomeCaching);
        }
        final HashMap<String, f_2.a_2> _columnsPeople = new HashMap<String, f_2.a_2>(31);
        _columnsPeople.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsPeople.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPeople.put("street", new f_2.a_2("street", "TEXT", false, 0, null, 1));
        _columnsPeople.put("state", new f_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("smallPhotoUrl", new f_2.a_2("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeople.put("phoneExtension", new f_2.a_2("phoneExtension", "TEXT", false, 0, null, 1));
        _columnsPeople.put("phone", new f_2.a_2("phone", "TEXT", false, 0, null, 1));
        // In People, peopleId is nullable and carries no key, so nothing stops two rows for the
        // same person; the key is the postion counter. PeopleTabModel, by contrast, keys on
        // peopleId.
        _columnsPeople.put("peopleId", new f_2.a_2("peopleId", "TEXT", false, 0, null, 1));
        _columnsPeople.put("firstName", new f_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("lastName", new f_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mobile", new f_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsPeople.put("location", new f_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsPeople.put("email", new f_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsPeople.put("country", new f_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("city", new f_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("about", new f_2.a_2("about", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isFavorited", new f_2.a_2("isFavorited", "INTEGER", true, 0, null, 1));
        _columnsPeople.put("department", new f_2.a_2("department", "TEXT", false, 0, null, 1));
        _columnsPeople.put("coverImageFile", new f_2.a_2("coverImageFile", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mediumPhotoUrl", new f_2.a_2("mediumPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isAppManager", new f_2.a_2("isAppManager", "INTEGER", true, 0, null, 1));
        _columnsPeople.put("imZoom", new f_2.a_2("imZoom", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imSkype", new f_2.a_2("imSkype", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imMicrosoftTeam", new f_2.a_2("imMicrosoftTeam", "TEXT", false, 0, null, 1));
        _columnsPeople.put("imSlack", new f_2.a_2("imSlack", "TEXT", false, 0, null, 1));
        _columnsPeople.put("employeeNumber", new f_2.a_2("employeeNumber", "TEXT", false, 0, null, 1));
        _columnsPeople.put("division", new f_2.a_2("division", "TEXT", false, 0, null, 1));
        _columnsPeople.put("companyName", new f_2.a_2("companyName", "TEXT", false, 0, null, 1));
        _columnsPeople.put("birthday", new f_2.a_2("birthday", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isActivated", new f_2.a_2("isActivated", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPeople = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPeople = new HashSet<f_2.d_2>(0);
        final f_2 _infoPeople = new f_2("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final f_2 _existingPeople = f_2.a(db, "People");
        if (!_infoPeople.equals(_existingPeople)) {
          return new r0_2.b_2(false, "People(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
        final HashMap<String, f_2.a_2> _columnsPopularSearchResult = new HashMap<String, f_2.a_2>(4);
        _columnsPopularSearchResult.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsPopularSearchResult.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsPopularSearchResult.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPopularSearchResult.put("count", new f_2.a_2("count", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPopularSearchResult = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPopularSearchResult = new HashSet<f_2.d_2>(0);
        final f_2 _infoPopularSearchResult = new f_2("PopularSearchResult", _columnsPopularSearchResult, _foreignKeysPopularSearchResult, _indicesPopularSearchResult);
        final f_2 _existingPopularSearchResult = f_2.a(db, "PopularSearchResult");
        if (!_infoPopularSearchResult.equals(_existingPopularSearchResult)) {
          return new r0_2.b_2(false, "PopularSearchResult(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult).\n"
                  + " Expected:\n" + _infoPopularSearchResult + "\n"
                  + " Found:\n" + _existingPopularSearchResult);
        }
        final HashMap<String, f_2.a_2> _columnsRecentSearch = new HashMap<String, f_2.a_2>(11);
        _columnsRecentSearch.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        // Flagged with 1 to match PRIMARY KEY(name_type) in the CREATE statement.
        _columnsRecentSearch.put("name_type", new f_2.a_2("name_type", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("date", new f_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsRecentSearch.put("contentId", new f_2.a_2("contentId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("isRecent_orlocal", new f_2.a_2("isRecent_orlocal", "INTEGER", true, 0, null, 1));
        _columnsRecentSearch.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("img", new f_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("siteId", new f_2.a_2("siteId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("peopleId", new f_2.a_2("peopleId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("startsAt", new f_2.a_2("startsAt", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("access", new f_2.a_2("access", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRecentSearch = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesRecentSearch = new HashSet<f_2.d_2>(0);
        final f_2 _infoRecentSearch = new f_2("Recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final f_2 _existingRecentSearch = f_2.a(db, "Recent_search");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          return new r0_2.b_2(false, "Recent_search(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        final HashMap<String, f_2.a_2> _columnsRecentMentions = new HashMap<String, f_2.a_2>(10);
        _columnsRecentMentions.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsRecentMentions.put("userId", new f_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("img", new f_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("department", new f_2.a_2("department", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsRecentMentions.put("date", new f_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsRecentMentions.put("isPrivateSite", new f_2.a_2("isPrivateSite", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRecentMentions = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesRecentMentions = new HashSet<f_2.d_2>(0);
        final f_2 _infoRecentMentions = new f_2("RecentMentions", _columnsRecentMentions, _foreignKeysRecentMentions, _indicesRecentMentions);
        final f_2 _existingRecentMentions = f_2.a(db, "RecentMentions");
        if (!_infoRecentMentions.equals(_existingRecentMentions)) {
          return new r0_2.b_2(false, "RecentMentions(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentMentions).\n"
                  + " Expected:\n" + _infoRecentMentions + "\n"
                  + " Found:\n" + _existingRecentMentions);
        }
        final HashMap<String, f_2.a_2> _columnsRecentTopics = new HashMap<String, f_2.a_2>(9);
        _columnsRecentTopics.put("postion", new f_2.a_2("postion", "INTEGER", true, 1, null, 1));
        _columnsRecentTopics.put("userId", new f_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("img", new f_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("department", new f_2.a_2("department", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsRecentTopics.put("date", new f_2.a_2("date", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRecentTopics = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesRecentTopics = new HashSet<f_2.d_2>(0);
        final f_2 _infoRecentTopics = new f_2("RecentTopics", _columnsRecentTopics, _foreignKeysRecentTopics, _indicesRecentTopics);
        final f_2 _existingRecentTopics = f_2.a(db, "RecentTopics");
        if (!_infoRecentTopics.equals(_existingRecentTopics)) {
          return new r0_2.b_2(false, "RecentTopics(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.RecentTopics).\n"
                  + " Expected:\n" + _infoRecentTopics + "\n"
                  + " Found:\n" + _existingRecentTopics);
        }
        final HashMap<String, f_2.a_2> _columnsAppConfigTable = new HashMap<String, f_2.a_2>(47);
        _columnsAppConfigTable.put("position", new f_2.a_2("position", "INTEGER", true, 1, null, 1));
        _columnsAppConfigTable.put("baseurl_internal_link", new f_2.a_2("baseurl_internal_link", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("smallPhotoUrl", new f_2.a_2("smallPhotoUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("primaryColor", new f_2.a_2("primaryColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("userName", new f_2.a_2("userName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("BrandColor_Internal", new f_2.a_2("BrandColor_Internal", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("OrgIdFromEmail", new f_2.a_2("OrgIdFromEmail", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("orgName", new f_2.a_2("orgName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("MobileContentCSS", new f_2.a_2("MobileContentCSS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("MobileContentJS", new f_2.a_2("MobileContentJS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("getErrorMessage", new f_2.a_2("getErrorMessage", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("BrandingCSS", new f_2.a_2("BrandingCSS", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("OrgSfInstanceUrl", new f_2.a_2("OrgSfInstanceUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("SimpplrUserActive", new f_2.a_2("SimpplrUserActive", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("SegmentId", new f_2.a_2("SegmentId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("Bundle_code", new f_2.a_2("Bundle_code", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("mydepartment", new f_2.a_2("mydepartment", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleCategoryNameSingular", new f_2.a_2("peopleCategoryNameSingular", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleCategoryNamePlural", new f_2.a_2("peopleCategoryNamePlural", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("splashImgUrl", new f_2.a_2("splashImgUrl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("segmentAttributeValue", new f_2.a_2("segmentAttributeValue", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("segmentColumnName", new f_2.a_2("segmentColumnName", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("headerBacgroundColor", new f_2.a_2("headerBacgroundColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("headerPreset", new f_2.a_2("headerPreset", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("alertBackgroundColor", new f_2.a_2("alertBackgroundColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("feedMode", new f_2.a_2("feedMode", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("alerttextColor", new f_2.a_2("alerttextColor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("facebookAppId", new f_2.a_2("facebookAppId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("feedPlaceholder", new f_2.a_2("feedPlaceholder", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("brandcolor", new f_2.a_2("brandcolor", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("CarouslLayoutTypeForOffline", new f_2.a_2("CarouslLayoutTypeForOffline", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("sfUserId", new f_2.a_2("sfUserId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("baseurl", new f_2.a_2("baseurl", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("PackageVersion", new f_2.a_2("PackageVersion", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("instance_url", new f_2.a_2("instance_url", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("signature", new f_2.a_2("signature", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("fcmToken", new f_2.a_2("fcmToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("pollTimeStamp_AppConfig", new f_2.a_2("pollTimeStamp_AppConfig", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("pollTimeStamp_People", new f_2.a_2("pollTimeStamp_People", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("peopleId", new f_2.a_2("peopleId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("ClientId", new f_2.a_2("ClientId", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("csec", new f_2.a_2("csec", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("AccessToken", new f_2.a_2("AccessToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("RefreshToken", new f_2.a_2("RefreshToken", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("isAppInstalledTime", new f_2.a_2("isAppInstalledTime", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("isFileUploadAllowd", new f_2.a_2("isFileUploadAllowd", "TEXT", false, 0, null, 1));
        _columnsAppConfigTable.put("appName", new f_2.a_2("appName", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysAppConfigTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesAppConfigTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoAppConfigTable = new f_2("AppConfigTable", _columnsAppConfigTable, _foreignKeysAppConfigTable, _indicesAppConfigTable);
        final f_2 _existingAppConfigTable = f_2.a(db, "AppConfigTable");
        if (!_infoAppConfigTable.equals(_existingAppConfigTable)) {
          return new r0_2.b_2(false, "AppConfigTable(com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable).\n"
                  + " Expected:\n" + _infoAppConfigTable + "\n"
                  + " Found:\n" + _existingAppConfigTable);
        }
        final HashMap<String, f_2.a_2> _columnsHelpFeedback = new HashMap<String, f_2.a_2>(4);
        _columnsHelpFeedback.put("position", new f_2.a_2("position", "INTEGER", true, 1, null, 1));
        _columnsHelpFeedback.put("feedbackDescriptionValue", new f_2.a_2("feedbackDescriptionValue", "TEXT", false, 0, null, 1));
        _columnsHelpFeedback.put("feedbackHowCanWeHelp", new f_2.a_2("feedbackHowCanWeHelp", "INTEGER", false, 0, null, 1));
        _columnsHelpFeedback.put("feedbackEmailProductResearchValue", new f_2.a_2("feedbackEmailProductResearchValue", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysHelpFeedback = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesHelpFeedback = new HashSet<f_2.d_2>(0);
        final f_2 _infoHelpFeedback = new f_2("HelpFeedback", _columnsHelpFeedback, _foreignKeysHelpFeedback, _indicesHelpFeedback);
        final f_2 _existingHelpFeedback = f_2.a(db, "HelpFeedback");
        if (!_infoHelpFeedback.equals(_existingHelpFeedback)) {
          return new r0_2.b_2(false, "HelpFeedback(com.oblalin.aurora.zeus.help.model.HelpFeedback).\n"
                  + " Expected:\n" + _infoHelpFeedback + "\n"
                  + " Found:\n" + _existingHelpFeedback);
        }
        final HashMap<String, f_2.a_2> _columnsReviewRating = new HashMap<String, f_2.a_2>(5);
        _columnsReviewRating.put("position", new f_2.a_2("position", "INTEGER", true, 1, null, 1));
        _columnsReviewRating.put("appInstallDate", new f_2.a_2("appInstallDate", "TEXT", false, 0, null, 1));
        _columnsReviewRating.put("shownCount", new f_2.a_2("shownCount", "INTEGER", true, 0, null, 1));
        _columnsReviewRating.put("LastShownDate", new f_2.a_2("LastShownDate", "TEXT", false, 0, null, 1));
        _columnsReviewRating.put("alreadyRated", new f_2.a_2("alreadyRated", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysReviewRating = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesReviewRating = new HashSet<f_2.d_2>(0);
        final f_2 _infoReviewRating = new f_2("ReviewRating", _columnsReviewRating, _foreignKeysReviewRating, _indicesReviewRating);
        final f_2 _existingReviewRating = f_2.a(db, "ReviewRating");
        if (!_infoReviewRating.equals(_existingReviewRating)) {
          return new r0_2.b_2(false, "ReviewRating(com.oblalin.aurora.zeus.help.model.ReviewRating).\n"
                  + " Expected:\n" + _infoReviewRating + "\n"
                  + " Found:\n" + _existingReviewRating);
        }
        // Reached only when all twelve tables matched.
        return new r0_2.b_2(true, null);
      }
    }, "76474e3e1544515c35a64c31ef5e2b0a", "e4e6f71d1ac9e37b0cc44bc3cea006a8");
    // The open callback above takes effect only through the helper built here.
    final h_2.b_2 _sqliteBuilder = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final h_2 _helper = config.a.a(_sqliteBuilder);
    return _helper;
  }

  @Override
  protected v_2 createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The name list repeats the
    // twelve tables from createAllTables in the same order, and a table added there has to be
    // added here as well.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new v_2(this, _shadowTablesMap, _viewTables, "Latest","PeopleTabModel","FileAttachmentRecentSearches","HomeCaching","People","PopularSearchResult","Recent_search","RecentMentions","RecentTopics","AppConfigTable","HelpFeedback","ReviewRating");
  }

  @Override
  public void clearAllTables() {
    // Checked before the open helper is touched, so a call from the main thread fails before any
    // row is deleted.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().T0();
    try {
      // All twelve deletes share one transaction. If any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the whole batch back, so the tables are never left
      // half cleared.
      super.beginTransaction();
      _db.E("DELETE FROM `Latest`");
      _db.E("DELETE FROM `PeopleTabModel`");
      _db.E("DELETE FROM `FileAttachmentRecentSearches`");
      _db.E("DELETE FROM `HomeCaching`");
      _db.E("DELETE FROM `People`");
      _db.E("DELETE FROM `PopularSearchResult`");
      _db.E("DELETE FROM `Recent_search`");
      _db.E("DELETE FROM `RecentMentions`");
      _db.E("DELETE FROM `RecentTopics`");
      _db.E("DELETE FROM `AppConfigTable`");
      _db.E("DELETE FROM `HelpFeedback`");
      _db.E("DELETE FROM `ReviewRating`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the checkpoint and VACUUM below also run after a
      // rolled-back clear. An exception thrown from them replaces any exception that the deletes
      // threw.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file before
      // VACUUM. The returned result is closed at once without being read.
      _db.W0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rewrites the whole file so that the pages freed by the deletes are given back.
      // SQLite rejects VACUUM inside an open transaction, which is why it only comes after
      // endTransaction.
      if (!_db.k0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  public List<e1.b_2> getAutoMigrations(
      final Map<Class<? extends e1.a_2>, e1.a_2> autoMigrationSpecsMap) {
    // No automatic migrations are declared, and the empty spec set returned below is consistent
    // with that.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends e1.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends e1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters that DB_Queries_Impl reports are registered under the DB_Queries key, the
    // same type that getDao returns.
    _typeConvertersMap.put(DB_Queries.class, DB_Queries_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the common case without taking the
   * lock. The second null check inside the lock stops two threads that both saw null from building
   * two DB_Queries_Impl instances, so at most one is created per database object.
   */
  @Override
  public DB_Queries getDao() {
    if (_dBQueries != null) {
      return _dBQueries;
    } else {
      synchronized(this) {
        if(_dBQueries == null) {
          _dBQueries = new DB_Queries_Impl(this);
        }
        return _dBQueries;
      }
    }
  }
}
