/*
 * Stores and reads the app's offline data in SQLite through Room: cached home JSON by type,
 * several recent-search and mention lists, the people directory, visited sites, one app-settings
 * row and the review-prompt and help-feedback state. Each write hands an entity or list to a
 * prebuilt insertion adapter, or binds arguments to a shared DELETE/UPDATE statement, inside its
 * own transaction. Each read takes a pooled query, walks the cursor and turns each row into an
 * entity through the private reader for that table. The constructor has to build every adapter and
 * statement before any DAO method runs, and all of them share one database. Settings, review and
 * feedback state live in the row stored at position 0, which the fetch and update methods address
 * directly.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.CategoryConverters;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Converters;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.DefaultConverters;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.zeus.help.model.HelpFeedback;
import com.oblalin.aurora.zeus.help.model.ReviewRating;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Category;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.ImgFile;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;
import java.io.IOException;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The DB_Queries of AppDatabase in Room's generated form: inserts replace rows with the same key,
 * queries bind every value as a parameter, and a row is read back column by column (a column that
 * a raw query leaves out keeps the entity's default).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Queries_Impl implements DB_Queries {
  // The database all adapters and shared statements were created against; every write brackets its
  // work in this database's begin/end transaction pair, and every read goes through it with
  // DBUtil.query.
  private final RoomDatabase __db;

  // One prebuilt insert per entity type. Each adapter pairs a fixed INSERT OR REPLACE text with a
  // bind method, and its insert call takes one entity or a list; for a list it reuses the same
  // compiled statement for every element, binding and executing once per item.
  private final EntityInsertionAdapter<HelpFeedback> __insertionAdapterOfHelpFeedback;

  private final EntityInsertionAdapter<HomeCaching> __insertionAdapterOfHomeCaching;

  private final EntityInsertionAdapter<FileAttachmentRecentSearches> __insertionAdapterOfFileAttachmentRecentSearches;

  private final EntityInsertionAdapter<Recent_search> __insertionAdapterOfRecent_search;

  private final EntityInsertionAdapter<PeopleTabModel> __insertionAdapterOfPeopleTabModel;

  // The mention adapter serves both insertRecentMentions for one row and insertAllMentions for a
  // whole list, so any change to its column list affects both paths.
  private final EntityInsertionAdapter<RecentMentions> __insertionAdapterOfRecentMentions;

  private final EntityInsertionAdapter<RecentTopics> __insertionAdapterOfRecentTopics;

  private final EntityInsertionAdapter<People> __insertionAdapterOfPeople;

  private final EntityInsertionAdapter<Latest> __insertionAdapterOfLatest;

  private final EntityInsertionAdapter<AppConfigTable> __insertionAdapterOfAppConfigTable;

  private final EntityInsertionAdapter<PopularSearchResult> __insertionAdapterOfPopularSearchResult;

  private final EntityInsertionAdapter<ReviewRating> __insertionAdapterOfReviewRating;

  // Shared statements for the fixed DELETE and UPDATE texts. Each is compiled once when first
  // acquired and handed back with release in the finally block of the method that used it, so the
  // next call can reuse the compiled form instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCachingList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachingListAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeopleProfilePic;

  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleById;

  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentMention;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExistingMention;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachedTopic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFileSearches;

  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleRecentSearches;

  private final SharedSQLiteStatement __preparedStmtOfDeletePopularSearches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentTopics;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachedMention;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentVisitedSite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReviewRating;

  // The three ReviewRating updates each set one column on the position-0 row: shownCount here,
  // alreadyRated in the field suffixed 1 and LastShownDate in the one suffixed 2. The suffixes
  // only keep the fields apart because all three DAO methods are named updateReviewRating.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReviewRating;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReviewRating1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHelpFeedback;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReviewRating2;

  // The only converter held as an instance; it maps Date values to and from numbers for
  // Recent_search, PeopleTabModel, RecentMentions, RecentTopics and Latest. The category and
  // image-file converters are called through static methods instead, so they need no field.
  private final Converters __converters = new Converters();

  // Builds all twelve insertion adapters and twenty shared statements up front so each DAO method
  // can use its field directly. The anonymous classes only supply SQL text and binding logic; Room
  // asks for createQuery when a statement is first acquired, not while this constructor runs.
  public DB_Queries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelpFeedback = new EntityInsertionAdapter<HelpFeedback>(__db) {
      @Override
      public String createQuery() {
        // position is bound as given with no nullif, so the caller chooses it; fetchHelpFeedback
        // only ever reads the row whose position is 0, so feedback meant to be found again has to
        // be inserted with position 0.
        return "INSERT OR REPLACE INTO `HelpFeedback` (`position`,`feedbackDescriptionValue`,`feedbackHowCanWeHelp`,`feedbackEmailProductResearchValue`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpFeedback value) {
        // bind fills placeholders by 1-based index in the column order of createQuery; moving a
        // column in the SQL without moving its bind call shifts every later value into the wrong
        // column, with no error from SQLite when the types still fit.
        stmt.bindLong(1, value.getPosition());
        // A null description is stored as SQL NULL rather than an empty string, and the reader
        // below turns NULL back into null, so the two stay distinguishable.
        if (value.getFeedbackDescriptionValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeedbackDescriptionValue());
        }
        // The two numeric answers are boxed integers: an unanswered one is stored as NULL, not 0,
        // and comes back as null, so a stored 0 still means an actual answer of 0.
        if (value.getFeedbackHowCanWeHelp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFeedbackHowCanWeHelp());
        }
        if (value.getFeedbackEmailProductResearchValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFeedbackEmailProductResearchValue());
        }
      }
    };
    this.__insertionAdapterOfHomeCaching = new EntityInsertionAdapter<HomeCaching>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HomeCaching` (`postion`,`type`,`dataJson`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeCaching value) {
        // postion is bound as a plain long even when it is 0; it is the nullif in the SQL, not
        // this line, that turns 0 into a new key.
        stmt.bindLong(1, value.getPostion());
        // type is the value getCachingData, deleteCachingList and the type filter match on. A null
        // type is stored as NULL, and such a row can never be found by those methods, because type
        // = NULL is never true in SQL.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(3);
        } else {
          // dataJson is stored as the exact text given, without parsing; getCachingData hands this
          // same text back, so whatever format the caller writes is the format it reads.
          stmt.bindString(3, value.getDataJson());
        }
      }
    };
    this.__insertionAdapterOfFileAttachmentRecentSearches = new EntityInsertionAdapter<FileAttachmentRecentSearches>(__db) {
      @Override
      public String createQuery() {
        // Stores only a generated key and a JSON text per file search. getFileSearches orders by
        // that key descending, so with database-assigned keys the most recently inserted searches
        // come back first.
        return "INSERT OR REPLACE INTO `FileAttachmentRecentSearches` (`postion`,`dataJson`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAttachmentRecentSearches value) {
        // A FileAttachmentRecentSearches whose postion is still 0 gets a new row on every insert;
        // inserting the same search twice therefore keeps two rows until deleteFileSearches clears
        // the table.
        stmt.bindLong(1, value.getPostion());
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
      }
    };
    this.__insertionAdapterOfRecent_search = new EntityInsertionAdapter<Recent_search>(__db) {
      @Override
      public String createQuery() {
        // None of these eleven columns is wrapped in nullif, so every value, including whichever
        // column the entity makes its key, is stored exactly as the entity holds it; only a clash
        // on that key or on a unique index makes OR REPLACE drop an older row.
        return "INSERT OR REPLACE INTO `Recent_search` (`name`,`name_type`,`date`,`contentId`,`isRecent_orlocal`,`type`,`img`,`siteId`,`peopleId`,`startsAt`,`access`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent_search value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getName_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_type());
        }
        // The date goes through Converters.dateToTimestamp and is bound as a long; a null result
        // is stored as NULL. getAllRecentSearch sorts by this column descending, and SQLite sorts
        // NULL below every number, so undated searches come last.
        final Long _tmpDate = __converters.dateToTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpDate);
        }
        if (value.getContentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentId());
        }
        // isRecent_orlocal is a primitive boolean, so it is always stored as 1 or 0 and never
        // NULL; the reader maps any nonzero value back to true.
        final int _tmpIsRecent_orlocal = value.isRecent_orlocal() ? 1 : 0;
        stmt.bindLong(5, _tmpIsRecent_orlocal);
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiteId());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPeopleId());
        }
        if (value.getStartsAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartsAt());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccess());
        }
      }
    };
    this.__insertionAdapterOfPeopleTabModel = new EntityInsertionAdapter<PeopleTabModel>(__db) {
      @Override
      public String createQuery() {
        // A recent people search is saved as a whole 41-column profile snapshot, none of the
        // columns wrapped in nullif; getPeopleRecentSearch returns these rows newest date first,
        // and deletePeopleRecentSearches is the only method here that removes them.
        return "INSERT OR REPLACE INTO `PeopleTabModel` (`date`,`itemType`,`peopleCount`,`isComingFromSearch`,`videoCallProvider`,`url`,`sfUserId`,`peopleId`,`nickname`,`firstName`,`lastName`,`name`,`location`,`isFollowing`,`isFavorited`,`isActive`,`id`,`hireDate`,`hasConnectedSharePointAccount`,`hasConnectedOneDriveAccount`,`hasConnectedGoogleDriveAccount`,`hasConnectedDropboxAccount`,`email`,`country`,`canFollow`,`birthday`,`division`,`companyName`,`about`,`videoCallUsername`,`title`,`state`,`phoneExtension`,`phone`,`mobile`,`city`,`department`,`mediumPhotoUrl`,`smallPhotoUrl`,`img`,`profileImageUrlOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeopleTabModel value) {
        // The search date is converted to a number by the shared Converters instance;
        // getPeopleRecentSearch orders by this value, so a row whose converter result was null
        // sorts after all dated rows.
        final Long _tmpDate = __converters.dateToTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmpDate);
        }
        if (value.getItemType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemType());
        }
        // peopleCount and isComingFromSearch are primitives and are always bound; peopleCount
        // keeps its int value, 0 included, and isComingFromSearch becomes 1 or 0.
        stmt.bindLong(3, value.getPeopleCount());
        final int _tmpIsComingFromSearch = value.isComingFromSearch() ? 1 : 0;
        stmt.bindLong(4, _tmpIsComingFromSearch);
        if (value.getVideoCallProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoCallProvider());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getSfUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSfUserId());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeopleId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickname());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocation());
        }
        // Nullable Boolean flags keep three states: null is stored as NULL, true as 1, false as 0.
        // The row reader maps them back the same way, so an unknown follow state survives a round
        // trip instead of turning into false.
        final Integer _tmpIsFollowing = value.isFollowing() == null ? null : (value.isFollowing() ? 1 : 0);
        if (_tmpIsFollowing == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpIsFollowing);
        }
        final Integer _tmpIsFavorited = value.isFavorited() == null ? null : (value.isFavorited() ? 1 : 0);
        if (_tmpIsFavorited == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmpIsFavorited);
        }
        final Integer _tmpIsActive = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmpIsActive == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmpIsActive);
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getHireDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHireDate());
        }
        // The four connected-account flags use the same null/1/0 mapping as isFollowing, so a
        // profile that never reported an account stays null after being read back.
        final Integer _tmpHasConnectedSharePointAccount = value.getHasConnectedSharePointAccount() == null ? null : (value.getHasConnectedSharePointAccount() ? 1 : 0);
        if (_tmpHasConnectedSharePointAccount == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpHasConnectedSharePointAccount);
        }
        final Integer _tmpHasConnectedOneDriveAccount = value.getHasConnectedOneDriveAccount() == null ? null : (value.getHasConnectedOneDriveAccount() ? 1 : 0);
        if (_tmpHasConnectedOneDriveAccount == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpHasConnectedOneDriveAccount);
        }
        final Integer _tmpHasConnectedGoogleDriveAccount = value.getHasConnectedGoogleDriveAccount() == null ? null : (value.getHasConnectedGoogleDriveAccount() ? 1 : 0);
        if (_tmpHasConnectedGoogleDriveAccount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmpHasConnectedGoogleDriveAccount);
        }
        final Integer _tmpHasConnectedDropboxAccount = value.getHasConnectedDropboxAccount() == null ? null : (value.getHasConnectedDropboxAccount() ? 1 : 0);
        if (_tmpHasConnectedDropboxAccount == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmpHasConnectedDropboxAccount);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCountry());
        }
        // canFollow follows the same three-state mapping; for example a false value is stored as 0
        // and read back as false, while a missing one is stored as NULL and read back as null.
        final Integer _tmpCanFollow = value.getCanFollow() == null ? null : (value.getCanFollow() ? 1 : 0);
        if (_tmpCanFollow == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmpCanFollow);
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBirthday());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDivision());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCompanyName());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAbout());
        }
        if (value.getVideoCallUsername() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideoCallUsername());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTitle());
        }
        if (value.getState() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getState());
        }
        if (value.getPhoneExtension() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPhoneExtension());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMobile());
        }
        if (value.getCity() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCity());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDepartment());
        }
        if (value.getMediumPhotoUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMediumPhotoUrl());
        }
        if (value.getSmallPhotoUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSmallPhotoUrl());
        }
        if (value.getImg() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getImg());
        }
        if (value.getProfileImageUrlOriginal() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getProfileImageUrlOriginal());
        }
      }
    };
    this.__insertionAdapterOfRecentMentions = new EntityInsertionAdapter<RecentMentions>(__db) {
      @Override
      public String createQuery() {
        // Ten columns with a generated postion. isPrivateSite is a plain int, not a boolean, so it
        // is bound unchanged; a value such as 2 is stored and read back as 2 rather than being
        // folded to 1.
        return "INSERT OR REPLACE INTO `RecentMentions` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`,`isPrivateSite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentMentions value) {
        // A mention built with postion 0 always gets a fresh key, so the same person mentioned
        // twice yields two rows; deleteCachedMention (by userId) or deleteExistingMention (by id)
        // remove the older copy.
        stmt.bindLong(1, value.getPostion());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartment());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        // The mention date decides the order of getAllMentions, newest first; a mention whose
        // converted date is null is stored as NULL and sorts last there.
        final Long _tmpDate = __converters.dateToTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpDate);
        }
        stmt.bindLong(10, value.getIsPrivateSite());
      }
    };
    this.__insertionAdapterOfRecentTopics = new EntityInsertionAdapter<RecentTopics>(__db) {
      @Override
      public String createQuery() {
        // Same layout as RecentMentions minus isPrivateSite; the generated postion makes each
        // insert a new row unless the topic carries an existing key, and deleteCachedTopic removes
        // all copies by name.
        return "INSERT OR REPLACE INTO `RecentTopics` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentTopics value) {
        stmt.bindLong(1, value.getPostion());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartment());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        // The topic date is what getAllTopics orders by, newest first; a null date is stored as
        // NULL and ends up after every dated topic.
        final Long _tmpDate = __converters.dateToTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpDate);
        }
      }
    };
    this.__insertionAdapterOfPeople = new EntityInsertionAdapter<People>(__db) {
      @Override
      public String createQuery() {
        // The offline people directory: 31 columns with a generated postion. peopleId is what
        // updatePeopleProfilePic, deletePeopleById and getpeopleOfflineById match on, and name is
        // what the search, sort and count queries use.
        return "INSERT OR REPLACE INTO `People` (`postion`,`title`,`street`,`state`,`smallPhotoUrl`,`phoneExtension`,`phone`,`peopleId`,`firstName`,`lastName`,`name`,`mobile`,`location`,`email`,`country`,`city`,`about`,`isFavorited`,`department`,`coverImageFile`,`mediumPhotoUrl`,`isAppManager`,`imZoom`,`imSkype`,`imMicrosoftTeam`,`imSlack`,`employeeNumber`,`division`,`companyName`,`birthday`,`isActivated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, People value) {
        // With postion 0 each inserted person gets a new key, so the key alone does not keep one
        // row per person; updateOrInsertPeople therefore deletes by peopleId before inserting,
        // which removes the old row whatever key the new one receives.
        stmt.bindLong(1, value.getPostion());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreet());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        if (value.getSmallPhotoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSmallPhotoUrl());
        }
        if (value.getPhoneExtension() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneExtension());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        // peopleId may be null and is then stored as NULL; such a row can be listed by
        // getAllPeople but never matched by the peopleId lookups, because peopleId = NULL is never
        // true.
        if (value.getPeopleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeopleId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastName());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocation());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAbout());
        }
        // isFavorited, isAppManager and isActivated are primitive booleans here, so unlike
        // PeopleTabModel's flags they are never NULL: always 1 or 0.
        final int _tmpIsFavorited = value.getIsFavorited() ? 1 : 0;
        stmt.bindLong(18, _tmpIsFavorited);
        if (value.getDepartment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartment());
        }
        if (value.getCoverImageFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCoverImageFile());
        }
        if (value.getMediumPhotoUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMediumPhotoUrl());
        }
        final int _tmpIsAppManager = value.isAppManager() ? 1 : 0;
        stmt.bindLong(22, _tmpIsAppManager);
        if (value.getImZoom() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImZoom());
        }
        if (value.getImSkype() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImSkype());
        }
        if (value.getImMicrosoftTeam() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImMicrosoftTeam());
        }
        if (value.getImSlack() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImSlack());
        }
        if (value.getEmployeeNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEmployeeNumber());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDivision());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCompanyName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBirthday());
        }
        final int _tmpIsActivated = value.getIsActivated() ? 1 : 0;
        stmt.bindLong(31, _tmpIsActivated);
      }
    };
    this.__insertionAdapterOfLatest = new EntityInsertionAdapter<Latest>(__db) {
      @Override
      public String createQuery() {
        // Recently visited sites, 61 columns. postion is bound without nullif, and the category
        // and image-file objects are each flattened into one text column by their converters so a
        // whole site fits in a single row.
        return "INSERT OR REPLACE INTO `Latest` (`postion`,`date`,`category`,`siteId`,`name`,`members`,`memberCount`,`followerCount`,`managerCount`,`isShowInSimpplrEnabled`,`isPageEnabled`,`isOwner`,`isMember`,`isMandatory`,`isManager`,`isFollower`,`isFileEnabled`,`isFeedEnabled`,`isFeatured`,`isFavorited`,`isEventEnabled`,`isDeleted`,`isAlbumEnabled`,`isActivated`,`isAccessRequested`,`isAboutEnabled`,`imgUrl`,`img`,`contentDocumentId`,`chatterGroupId`,`categoryName`,`categoryId`,`access`,`about`,`itemType`,`url`,`title`,`imgThumbnail`,`id`,`editUrl`,`description`,`aboutUrl`,`informationTitle`,`information`,`imgFile`,`isPublic`,`isPrivate`,`isListed`,`isInMandatorySubscription`,`isContentManager`,`isBroadcast`,`isActive`,`hasPages`,`hasEvents`,`hasContent`,`hasAlbums`,`canEdit`,`canCreatePage`,`canCreateEvent`,`canCreateAlbum`,`canActivateDeactivate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Latest value) {
        // postion is bound as is: unlike the tables with nullif, a 0 here is stored as 0 rather
        // than replaced by a generated key, so how repeated visits are kept apart depends on the
        // key the entity defines.
        stmt.bindLong(1, value.getPostion());
        final Long _tmpDate = __converters.dateToTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpDate);
        }
        // CategoryConverters turns the Category object into one stored string; a null string from
        // it is stored as NULL, and the reader later hands the stored text to
        // storedStringToMyObjects to rebuild the object.
        final String _tmpCategory = CategoryConverters.myObjectsToStoredString(value.getCategory());
        if (_tmpCategory == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpCategory);
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // The four counts are primitive ints and always bound, 0 included, so a count of 0 and a
        // missing count cannot be told apart once stored.
        stmt.bindLong(6, value.getMembers());
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getFollowerCount());
        stmt.bindLong(9, value.getManagerCount());
        // Every flag from here to isAboutEnabled is a primitive boolean stored as 1 or 0; the
        // reader treats any nonzero value as true.
        final int _tmpIsShowInSimpplrEnabled = value.getIsShowInSimpplrEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmpIsShowInSimpplrEnabled);
        final int _tmpIsPageEnabled = value.getIsPageEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmpIsPageEnabled);
        final int _tmpIsOwner = value.getIsOwner() ? 1 : 0;
        stmt.bindLong(12, _tmpIsOwner);
        final int _tmpIsMember = value.getIsMember() ? 1 : 0;
        stmt.bindLong(13, _tmpIsMember);
        final int _tmpIsMandatory = value.getIsMandatory() ? 1 : 0;
        stmt.bindLong(14, _tmpIsMandatory);
        final int _tmpIsManager = value.getIsManager() ? 1 : 0;
        stmt.bindLong(15, _tmpIsManager);
        final int _tmpIsFollower = value.getIsFollower() ? 1 : 0;
        stmt.bindLong(16, _tmpIsFollower);
        final int _tmpIsFileEnabled = value.getIsFileEnabled() ? 1 : 0;
        stmt.bindLong(17, _tmpIsFileEnabled);
        final int _tmpIsFeedEnabled = value.getIsFeedEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmpIsFeedEnabled);
        final int _tmpIsFeatured = value.getIsFeatured() ? 1 : 0;
        stmt.bindLong(19, _tmpIsFeatured);
        final int _tmpIsFavorited = value.getIsFavorited() ? 1 : 0;
        stmt.bindLong(20, _tmpIsFavorited);
        final int _tmpIsEventEnabled = value.getIsEventEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmpIsEventEnabled);
        final int _tmpIsDeleted = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmpIsDeleted);
        final int _tmpIsAlbumEnabled = value.getIsAlbumEnabled() ? 1 : 0;
        stmt.bindLong(23, _tmpIsAlbumEnabled);
        final int _tmpIsActivated = value.getIsActivated() ? 1 : 0;
        stmt.bindLong(24, _tmpIsActivated);
        final int _tmpIsAccessRequested = value.getIsAccessRequested() ? 1 : 0;
        stmt.bindLong(25, _tmpIsAccessRequested);
        final int _tmpIsAboutEnabled = value.getIsAboutEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmpIsAboutEnabled);
        // From here to information, the text fields follow the usual rule: a null field becomes
        // SQL NULL and a present one is bound unchanged, so an empty string and a null remain
        // different after a round trip.
        if (value.getImgUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImgUrl());
        }
        if (value.getImg() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImg());
        }
        if (value.getContentDocumentId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getContentDocumentId());
        }
        if (value.getChatterGroupId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getChatterGroupId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCategoryId());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAccess());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAbout());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getItemType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTitle());
        }
        if (value.getImgThumbnail() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getImgThumbnail());
        }
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
        if (value.getEditUrl() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEditUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDescription());
        }
        if (value.getAboutUrl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAboutUrl());
        }
        if (value.getInformationTitle() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getInformationTitle());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInformation());
        }
        // DefaultConverters flattens the image-file object into text the same way
        // CategoryConverters does for the category; a null result is stored as NULL and comes back
        // through storedStringToMyObjects on read.
        final String _tmpImgFile = DefaultConverters.myObjectsToStoredString(value.getImgFile());
        if (_tmpImgFile == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmpImgFile);
        }
        // The last sixteen flags fill placeholders 46 to 61, matching the final sixteen columns of
        // the insert text from isPublic to canActivateDeactivate; adding a column anywhere before
        // them means renumbering all of these.
        final int _tmpIsPublic = value.getIsPublic() ? 1 : 0;
        stmt.bindLong(46, _tmpIsPublic);
        final int _tmpIsPrivate = value.getIsPrivate() ? 1 : 0;
        stmt.bindLong(47, _tmpIsPrivate);
        final int _tmpIsListed = value.getIsListed() ? 1 : 0;
        stmt.bindLong(48, _tmpIsListed);
        final int _tmpIsInMandatorySubscription = value.getIsInMandatorySubscription() ? 1 : 0;
        stmt.bindLong(49, _tmpIsInMandatorySubscription);
        final int _tmpIsContentManager = value.getIsContentManager() ? 1 : 0;
        stmt.bindLong(50, _tmpIsContentManager);
        final int _tmpIsBroadcast = value.getIsBroadcast() ? 1 : 0;
        stmt.bindLong(51, _tmpIsBroadcast);
        final int _tmpIsActive = value.getIsActive() ? 1 : 0;
        stmt.bindLong(52, _tmpIsActive);
        final int _tmpHasPages = value.getHasPages() ? 1 : 0;
        stmt.bindLong(53, _tmpHasPages);
        final int _tmpHasEvents = value.getHasEvents() ? 1 : 0;
        stmt.bindLong(54, _tmpHasEvents);
        final int _tmpHasContent = value.getHasContent() ? 1 : 0;
        stmt.bindLong(55, _tmpHasContent);
        final int _tmpHasAlbums = value.getHasAlbums() ? 1 : 0;
        stmt.bindLong(56, _tmpHasAlbums);
        final int _tmpCanEdit = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(57, _tmpCanEdit);
        final int _tmpCanCreatePage = value.getCanCreatePage() ? 1 : 0;
        stmt.bindLong(58, _tmpCanCreatePage);
        final int _tmpCanCreateEvent = value.getCanCreateEvent() ? 1 : 0;
        stmt.bindLong(59, _tmpCanCreateEvent);
        final int _tmpCanCreateAlbum = value.getCanCreateAlbum() ? 1 : 0;
        stmt.bindLong(60, _tmpCanCreateAlbum);
        final int _tmpCanActivateDeactivate = value.getCanActivateDeactivate() ? 1 : 0;
        stmt.bindLong(61, _tmpCanActivateDeactivate);
      }
    };
    this.__insertionAdapterOfAppConfigTable = new EntityInsertionAdapter<AppConfigTable>(__db) {
      @Override
      public String createQuery() {
        // The app-wide settings row, 47 columns. position is bound without nullif;
        // getAppconfigData reads the row at position 0, and getAppConfigRoom can read another
        // position by passing it as its type argument.
        return "INSERT OR REPLACE INTO `AppConfigTable` (`position`,`baseurl_internal_link`,`smallPhotoUrl`,`primaryColor`,`userName`,`BrandColor_Internal`,`OrgIdFromEmail`,`orgName`,`MobileContentCSS`,`MobileContentJS`,`getErrorMessage`,`BrandingCSS`,`OrgSfInstanceUrl`,`SimpplrUserActive`,`SegmentId`,`Bundle_code`,`mydepartment`,`peopleCategoryNameSingular`,`peopleCategoryNamePlural`,`splashImgUrl`,`segmentAttributeValue`,`segmentColumnName`,`headerBacgroundColor`,`headerPreset`,`alertBackgroundColor`,`feedMode`,`alerttextColor`,`facebookAppId`,`feedPlaceholder`,`brandcolor`,`CarouslLayoutTypeForOffline`,`sfUserId`,`baseurl`,`PackageVersion`,`instance_url`,`signature`,`fcmToken`,`pollTimeStamp_AppConfig`,`pollTimeStamp_People`,`peopleId`,`ClientId`,`csec`,`AccessToken`,`RefreshToken`,`isAppInstalledTime`,`isFileUploadAllowd`,`appName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigTable value) {
        // position is the only integer here; all 46 other values are strings, even ones whose
        // names suggest times or flags such as isAppInstalledTime and isFileUploadAllowd, so they
        // are stored and returned as text exactly as given.
        stmt.bindLong(1, value.getPosition());
        if (value.getBaseurl_internal_link() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseurl_internal_link());
        }
        if (value.getSmallPhotoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSmallPhotoUrl());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimaryColor());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getBrandColor_Internal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandColor_Internal());
        }
        if (value.getOrgIdFromEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgIdFromEmail());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrgName());
        }
        if (value.getMobileContentCSS() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileContentCSS());
        }
        if (value.getMobileContentJS() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobileContentJS());
        }
        // getErrorMessage is a stored column whose getter happens to read getGetErrorMessage; it
        // is bound like any other string and has no link to error handling in this class.
        if (value.getGetErrorMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGetErrorMessage());
        }
        if (value.getBrandingCSS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrandingCSS());
        }
        if (value.getOrgSfInstanceUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrgSfInstanceUrl());
        }
        if (value.getSimpplrUserActive() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSimpplrUserActive());
        }
        if (value.getSegmentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSegmentId());
        }
        if (value.getBundle_code() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBundle_code());
        }
        if (value.getMydepartment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMydepartment());
        }
        if (value.getPeopleCategoryNameSingular() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPeopleCategoryNameSingular());
        }
        if (value.getPeopleCategoryNamePlural() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPeopleCategoryNamePlural());
        }
        if (value.getSplashImgUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSplashImgUrl());
        }
        if (value.getSegmentAttributeValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSegmentAttributeValue());
        }
        if (value.getSegmentColumnName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSegmentColumnName());
        }
        if (value.getHeaderBacgroundColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHeaderBacgroundColor());
        }
        if (value.getHeaderPreset() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHeaderPreset());
        }
        if (value.getAlertBackgroundColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAlertBackgroundColor());
        }
        if (value.getFeedMode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFeedMode());
        }
        if (value.getAlerttextColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAlerttextColor());
        }
        if (value.getFacebookAppId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFacebookAppId());
        }
        if (value.getFeedPlaceholder() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFeedPlaceholder());
        }
        if (value.getBrandcolor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBrandcolor());
        }
        if (value.getCarouslLayoutTypeForOffline() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCarouslLayoutTypeForOffline());
        }
        if (value.getSfUserId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSfUserId());
        }
        if (value.getBaseurl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBaseurl());
        }
        if (value.getPackageVersion() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackageVersion());
        }
        if (value.getInstance_url() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getInstance_url());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSignature());
        }
        if (value.getFcmToken() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFcmToken());
        }
        if (value.getPollTimeStamp_AppConfig() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPollTimeStamp_AppConfig());
        }
        if (value.getPollTimeStamp_People() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPollTimeStamp_People());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPeopleId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getClientId());
        }
        if (value.getCsec() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCsec());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRefreshToken());
        }
        if (value.getIsAppInstalledTime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getIsAppInstalledTime());
        }
        if (value.getIsFileUploadAllowd() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getIsFileUploadAllowd());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getAppName());
        }
      }
    };
    this.__insertionAdapterOfPopularSearchResult = new EntityInsertionAdapter<PopularSearchResult>(__db) {
      @Override
      public String createQuery() {
        // Popular searches with a generated postion; getPopularSearchResults reads only name, in
        // ascending postion, so with database-assigned keys the list comes back in the order the
        // rows were inserted.
        return "INSERT OR REPLACE INTO `PopularSearchResult` (`postion`,`url`,`name`,`count`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularSearchResult value) {
        stmt.bindLong(1, value.getPostion());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // count is a boxed Integer: a missing count is stored as NULL and read back as null, while
        // 0 is stored as 0.
        if (value.getCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCount());
        }
      }
    };
    this.__insertionAdapterOfReviewRating = new EntityInsertionAdapter<ReviewRating>(__db) {
      @Override
      public String createQuery() {
        // position has no nullif; the three updateReviewRating overloads and fetchReviewRating
        // only address position 0, so the review state must be inserted at position 0 before those
        // updates can change anything.
        return "INSERT OR REPLACE INTO `ReviewRating` (`position`,`appInstallDate`,`shownCount`,`LastShownDate`,`alreadyRated`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewRating value) {
        stmt.bindLong(1, value.getPosition());
        if (value.getAppInstallDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppInstallDate());
        }
        // shownCount and alreadyRated are primitive ints and always bound; alreadyRated is the int
        // column that the boolean overload of updateReviewRating later overwrites with 1 or 0.
        stmt.bindLong(3, value.getShownCount());
        // LastShownDate is plain text, bound as given; the String overload of updateReviewRating
        // replaces it, and null there clears it to NULL.
        if (value.getLastShownDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastShownDate());
        }
        stmt.bindLong(5, value.getAlreadyRated());
      }
    };
    this.__preparedStmtOfDeleteCachingList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every cached row of one type, however many inserts built them up; binding null
        // as the type deletes nothing, because type = NULL never matches.
        final String _query = "DELETE FROM HomeCaching WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachingListAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole cache table at once, every type included; getCachingData returns null
        // for every type afterwards until new rows are inserted.
        final String _query = "DELETE FROM HomeCaching";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeopleProfilePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only mediumPhotoUrl on rows whose peopleId matches; nothing is inserted when
        // none match, and smallPhotoUrl and the other photo fields keep their old values.
        final String _query = "UPDATE People SET mediumPhotoUrl = ? WHERE peopleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every People row with this peopleId, so if duplicates had built up under
        // different keys, all of them go in one statement.
        final String _query = "DELETE FROM People WHERE peopleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the people directory; getNumberOfPeopleRows and getPeopleCountInDb return 0
        // afterwards.
        final String _query = "DELETE FROM People";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentMention = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentMentions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExistingMention = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes mentions by the id column, whereas the userId statement further down deletes by
        // userId; the two can remove different rows for the same mention.
        final String _query = "DELETE FROM RecentMentions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Topics are deleted by name, so every stored topic with exactly that name is removed,
        // whatever its key or date.
        final String _query = "DELETE FROM RecentTopics WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Recent_search has no per-row delete among these statements; this one clears the table.
        final String _query = "DELETE FROM Recent_search";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFileSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FileAttachmentRecentSearches";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePeopleRecentSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // PeopleTabModel holds the recent people searches, and this statement removes all of them;
        // the People directory is not touched.
        final String _query = "DELETE FROM PeopleTabModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePopularSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PopularSearchResult";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentTopics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentTopics";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedMention = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every mention whose userId matches, unlike the statement above that matches id.
        final String _query = "DELETE FROM RecentMentions WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentVisitedSite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a visited site by siteId, so a site stored several times disappears from
        // getRecentlyVisitedSites entirely.
        final String _query = "DELETE FROM Latest WHERE siteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReviewRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReviewRating";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReviewRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The position = 0 in the SQL means only the single review row is touched; with no row at
        // position 0 the update changes nothing and raises no error.
        final String _query = "UPDATE ReviewRating SET shownCount = ? WHERE position = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReviewRating1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets alreadyRated on the position-0 row; the caller's boolean arrives here already
        // turned into 1 or 0.
        final String _query = "UPDATE ReviewRating SET alreadyRated = ? WHERE position = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHelpFeedback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HelpFeedback";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReviewRating2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets LastShownDate on the position-0 row to the given text, or to NULL when null is
        // passed.
        final String _query = "UPDATE ReviewRating SET LastShownDate = ? WHERE position = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertHelpFeedback(final HelpFeedback helpFeedback) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run; every blocking method here starts the same way except
    // updateOrInsertPeople, whose inner calls make the check.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back;
    // when this runs inside an outer transaction, the commit waits for the outer one to end
    // successfully.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHelpFeedback.insert(helpFeedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCachingData(final HomeCaching homeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A new cache row per call unless homeData carries an existing postion; older rows of the
      // same type stay in the table, and getCachingData picks the one with the highest postion.
      __insertionAdapterOfHomeCaching.insert(homeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFileSearch(final FileAttachmentRecentSearches fileAttachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each saved file search adds a row when its postion is 0; nothing here trims the table, so
      // only deleteFileSearches shrinks it.
      __insertionAdapterOfFileAttachmentRecentSearches.insert(fileAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentSearch(final Recent_search result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Stored with the entity's own key columns, so whether a repeat search replaces an older row
      // depends on what key Recent_search defines.
      __insertionAdapterOfRecent_search.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentSearchPeopleTab(final PeopleTabModel result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Saves one recent people search as a full profile snapshot; it is unrelated to the People
      // directory that insertPeople fills.
      __insertionAdapterOfPeopleTabModel.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentMentions(final RecentMentions result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One mention at a time; insertAllMentions below writes a list through the same adapter
      // within a single transaction.
      __insertionAdapterOfRecentMentions.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentTopics(final RecentTopics topic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds one topic; repeated inserts of the same topic name accumulate until deleteCachedTopic
      // removes them by name.
      __insertionAdapterOfRecentTopics.insert(topic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPeople(final List<People> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, none of the list is kept. An
      // empty list inserts nothing and the transaction still commits.
      __insertionAdapterOfPeople.insert(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentVisitedSites(final Latest people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Despite the parameter name, this stores one visited site; with postion bound as given, the
      // entity's key decides whether an older visit is replaced.
      __insertionAdapterOfLatest.insert(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMentions(final List<RecentMentions> mentions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every mention in the list within one transaction, so a failure on item five also
      // undoes items one to four.
      __insertionAdapterOfRecentMentions.insert(mentions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentMentions> getAllMentions(final int limitVal) {
    // Newest date first, at most limitVal rows. SQLite treats a negative LIMIT as no limit, so -1
    // returns every mention and 0 returns an empty list.
    final String _sql = "SELECT * FROM RecentMentions ORDER BY date DESC LIMIT ?";
    // acquire takes a pooled query object sized for one argument; release in the finally block
    // returns it to the pool once the cursor is closed, so a query object is never shared by two
    // open reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limitVal);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for an uncopied cursor and no cancellation signal, so rows
    // are read straight from this cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the number of rows; an empty table yields an empty list, never
      // null.
      final List<RecentMentions> _result = new ArrayList<RecentMentions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentMentions _item;
        _item = __entityCursorConverter_RecentMentions(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<People> getAllPeople() {
    // All people by name ascending with no limit; SQLite sorts NULL before any text in ascending
    // order, so people without a name come first.
    final String _sql = "SELECT * FROM People ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<People> _result = new ArrayList<People>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final People _item;
        _item = __entityCursorConverter_People(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPopularSearchResults() {
    // Only the name column is selected, so column index 0 below is name. A NULL name becomes a
    // null element, so the returned list can contain nulls.
    final String _sql = "SELECT name FROM PopularSearchResult ORDER BY postion ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<People> getPeopleSearchOffline(final String searchText) {
    // searchText is bound as the whole LIKE pattern, so the caller adds the wildcards: "%ann%"
    // matches a name "Joanna", while "ann" matches only a name equal to "ann" in any ASCII case. A
    // null pattern matches no row.
    final String _sql = "SELECT * FROM People WHERE name LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<People> _result = new ArrayList<People>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final People _item;
        _item = __entityCursorConverter_People(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<People> getPeopleForPeopleTabOffline(final String limit, final int offset, final int sort) {
    // The parameters fill the placeholders in order: limit becomes the LIKE pattern, offset the
    // LIMIT and sort the OFFSET. A call with ("%", 20, 40) therefore returns people 41 to 60 in
    // name order.
    final String _sql = "SELECT * FROM People WHERE name LIKE ? ORDER BY name ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, limit);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<People> _result = new ArrayList<People>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final People _item;
        _item = __entityCursorConverter_People(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<People> getPeopleForPeopleTabOffline(final SupportSQLiteQuery query) {
    // Runs whatever SQL the caller built; a query selecting only name and peopleId yields People
    // with just those two fields set. The cursor is closed here, but the query object belongs to
    // the caller and is not released.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<People> _result = new ArrayList<People>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final People _item;
        _item = __entityCursorConverter_People(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public People getpeopleOfflineById(final String sId) {
    // LIMIT 1 with moveToFirst returns the first person with this peopleId, or null when none has
    // it or sId is null; duplicates beyond the first are ignored.
    final String _sql = "SELECT * FROM People WHERE peopleId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final People _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_People(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PeopleTabModel> getPeopleRecentSearch() {
    // Every stored people search, newest date first and with no limit; deletePeopleRecentSearches
    // is the only way shown to shrink this list.
    final String _sql = "SELECT * FROM PeopleTabModel ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PeopleTabModel> _result = new ArrayList<PeopleTabModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PeopleTabModel _item;
        _item = __entityCursorConverter_PeopleTabModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentMentions> getAllMentionsSuggestions(final int title) {
    // title is the row limit. Rows come in ascending postion, so with generated keys the earliest
    // inserted mentions come first, unlike getAllMentions, which orders by date.
    final String _sql = "SELECT * FROM RecentMentions ORDER BY postion ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecentMentions> _result = new ArrayList<RecentMentions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentMentions _item;
        _item = __entityCursorConverter_RecentMentions(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentTopics> getAllTopics(final int title) {
    // title is the row limit here too; topics come newest date first, and a negative value returns
    // them all.
    final String _sql = "SELECT * FROM RecentTopics ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecentTopics> _result = new ArrayList<RecentTopics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentTopics _item;
        _item = __entityCursorConverter_RecentTopics(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Recent_search> getAllRecentSearch(final int limit) {
    // At most limit recent searches, newest date first; a search stored with a NULL date appears
    // after all dated ones.
    final String _sql = "SELECT * FROM Recent_search ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Recent_search> _result = new ArrayList<Recent_search>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Recent_search _item;
        _item = __entityCursorConverter_Recent_search(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileAttachmentRecentSearches> getFileSearches(final int limit) {
    // At most limit file searches, highest postion first, so with generated keys the latest saved
    // search leads the list.
    final String _sql = "SELECT * FROM FileAttachmentRecentSearches ORDER BY postion DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileAttachmentRecentSearches> _result = new ArrayList<FileAttachmentRecentSearches>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileAttachmentRecentSearches _item;
        _item = __entityCursorConverter_FileAttachmentRecentSearches(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCachingData(final String nodeName) {
    // Of the rows with this type, only the one with the highest postion is read, which is the
    // latest insert when keys are generated. null comes back both when no row matches and when its
    // dataJson is NULL.
    final String _sql = "SELECT dataJson FROM HomeCaching WHERE type = ? ORDER BY postion DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfPeopleRows() {
    // COUNT(*) always yields exactly one row, so the 0 below is only a fallback for a cursor with
    // no row; the count covers every person, whatever their name.
    final String _sql = "SELECT COUNT(*) FROM People";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String selectAppConfig(final SupportSQLiteQuery query) {
    // Returns the first column of the first row of the caller's query as text; a query selecting
    // baseurl at position 0 returns that URL. Extra columns and rows are ignored, and null covers
    // both no row and a NULL value.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int updateOrInsertAppConfig(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Compiles a fresh statement from the caller's SQL on every call rather than using a shared
    // one, so any UPDATE, INSERT or DELETE text works; the statement is created before the
    // transaction opens.
    final SupportSQLiteStatement _stmt = __db.compileStatement(query.getSql());
    // The caller's arguments must be bound before execution; bindTo copies them onto the new
    // statement by index, in the order the caller's query defines.
    query.bindTo(_stmt);
    __db.beginTransaction();
    try {
      // Returns the count executeUpdateDelete reports for the caller's SQL, committed only when
      // the statement ran without throwing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The compiled statement is closed after the transaction ends, success or not; an
      // IOException from close is dropped so it cannot replace the method's own result or
      // exception.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insertAppConfig(final AppConfigTable appConfigTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the settings row with the position it carries; to be found by getAppconfigData it
      // must carry position 0, and OR REPLACE then lets a later insert take the place of an
      // earlier one on a key clash.
      __insertionAdapterOfAppConfigTable.insert(appConfigTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppConfigTable getAppconfigData() {
    // Only the position-0 row is read, and null comes back before any settings have been inserted
    // there.
    final String _sql = "SELECT * FROM AppConfigTable WHERE position = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppConfigTable _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AppConfigTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCachingList(final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and returned in finally; key is
    // the type value to delete, and null deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachingList.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachingList.release(_stmt);
    }
  }

  @Override
  public void deleteCachingListAll() {
    __db.assertNotSuspendingTransaction();
    // No argument to bind; the whole cache table is emptied inside one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachingListAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachingListAll.release(_stmt);
    }
  }

  @Override
  public void updateOrInsertPeople(final People peopleOfflineCalssMapper) {
    // Replaces one person in one outer transaction: delete every row with this peopleId, then
    // insert the new one. The inner methods open nested transactions that only take effect when
    // this one commits, so if the insert fails the deletion is undone too.
    __db.beginTransaction();
    try {
      // The delete must come first; running the insert first would remove the person just added,
      // since it carries the same peopleId. A null peopleId deletes nothing, so the insert then
      // just adds a row.
      deletePeopleById(peopleOfflineCalssMapper.getPeopleId());
      insertPeople(Collections.singletonList(peopleOfflineCalssMapper));
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePeopleProfilePic(final String peopleId, final String profilePicUrl) {
    __db.assertNotSuspendingTransaction();
    // Arguments bind in SQL order, not parameter order: profilePicUrl fills the SET placeholder
    // first and peopleId the WHERE placeholder second.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeopleProfilePic.acquire();
    int _argIndex = 1;
    if (profilePicUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profilePicUrl);
    }
    _argIndex = 2;
    if (peopleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, peopleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeopleProfilePic.release(_stmt);
    }
  }

  @Override
  public void deletePeopleById(final String peopleId) {
    __db.assertNotSuspendingTransaction();
    // Also called from updateOrInsertPeople, where it runs inside that method's transaction; on
    // its own it commits immediately.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleById.acquire();
    int _argIndex = 1;
    if (peopleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, peopleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePeopleById.release(_stmt);
    }
  }

  @Override
  public String getAppConfigRoom(final String hostName, final int type) {
    // hostName must equal instance_url exactly, and type picks the position; the result is that
    // row's baseurl, or null when no row matches or baseurl is NULL. Passing type 0 checks the
    // same row getAppconfigData reads.
    final String _sql = "SELECT baseurl FROM AppConfigTable WHERE instance_url = ? AND position = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePeopleList() {
    __db.assertNotSuspendingTransaction();
    // Clears the people directory in one statement; recent people searches in PeopleTabModel stay.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePeopleList.release(_stmt);
    }
  }

  @Override
  public void deleteRecentMention() {
    __db.assertNotSuspendingTransaction();
    // Clears every mention; both suggestion lists read from this table come back empty afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentMention.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentMention.release(_stmt);
    }
  }

  @Override
  public void deleteExistingMention(final String masterNo) {
    __db.assertNotSuspendingTransaction();
    // masterNo is matched against the mention's id column; every mention with that id is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExistingMention.acquire();
    int _argIndex = 1;
    if (masterNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, masterNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExistingMention.release(_stmt);
    }
  }

  @Override
  public void deleteCachedTopic(final String masterNo) {
    __db.assertNotSuspendingTransaction();
    // masterNo is matched against the topic's name, so all copies of a topic with that exact name
    // are removed together.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedTopic.acquire();
    int _argIndex = 1;
    if (masterNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, masterNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedTopic.release(_stmt);
    }
  }

  @Override
  public void deleteRecentSearches() {
    __db.assertNotSuspendingTransaction();
    // Empties Recent_search in one statement; getAllRecentSearch returns an empty list afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentSearches.release(_stmt);
    }
  }

  @Override
  public void deleteFileSearches() {
    __db.assertNotSuspendingTransaction();
    // Empties FileAttachmentRecentSearches; later inserts with postion 0 get new keys, and whether
    // those keys restart depends on how the table's key is declared.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileSearches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFileSearches.release(_stmt);
    }
  }

  @Override
  public void deletePeopleRecentSearches() {
    __db.assertNotSuspendingTransaction();
    // Removes every stored people search from PeopleTabModel; the People directory itself is left
    // as is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleRecentSearches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePeopleRecentSearches.release(_stmt);
    }
  }

  @Override
  public void deletePopularSearches() {
    __db.assertNotSuspendingTransaction();
    // Clears all popular searches, typically before a new list is inserted with
    // insertPopularSearch.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopularSearches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePopularSearches.release(_stmt);
    }
  }

  @Override
  public void deleteRecentTopics() {
    __db.assertNotSuspendingTransaction();
    // Empties RecentTopics in one statement, unlike deleteCachedTopic, which removes one name.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentTopics.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentTopics.release(_stmt);
    }
  }

  @Override
  public void deleteCachedMention(final String masterNo) {
    __db.assertNotSuspendingTransaction();
    // masterNo is matched against userId here, so every mention belonging to that user is removed,
    // whatever its own id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedMention.acquire();
    int _argIndex = 1;
    if (masterNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, masterNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedMention.release(_stmt);
    }
  }

  @Override
  public void insertPopularSearch(final List<PopularSearchResult> popularSearchResultList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; with postion 0 on each item the database
      // assigns increasing keys in list order, which is the order getPopularSearchResults returns
      // names in.
      __insertionAdapterOfPopularSearchResult.insert(popularSearchResultList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReviewRating(final ReviewRating reviewRating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the review state with the position it carries; the updates and fetchReviewRating
      // only see it when that position is 0.
      __insertionAdapterOfReviewRating.insert(reviewRating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPeopleCountInDb() {
    // Counts every person, the same as getNumberOfPeopleRows; the single COUNT row makes 0 only a
    // fallback.
    final String _sql = "SELECT COUNT(*) FROM People";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPeopleCountInDb(final String peopleCountInDbQry) {
    // Counts names matching the pattern under the same LIKE rules as getPeopleSearchOffline,
    // giving the total for paging through getPeopleForPeopleTabOffline with that pattern; a null
    // pattern counts 0.
    final String _sql = "SELECT COUNT(*) FROM People WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (peopleCountInDbQry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peopleCountInDbQry);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRecentVisitedSite(final String sSite) {
    __db.assertNotSuspendingTransaction();
    // sSite is matched against siteId; every stored visit to that site is removed, and a null
    // deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentVisitedSite.acquire();
    int _argIndex = 1;
    if (sSite == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sSite);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentVisitedSite.release(_stmt);
    }
  }

  @Override
  public List<Latest> getRecentlyVisitedSites(final int perPageOfEvents) {
    // At most perPageOfEvents visited sites, newest date first; the category and image file of
    // each row are rebuilt from their stored text by the Latest reader.
    final String _sql = "SELECT * FROM Latest ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, perPageOfEvents);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Latest> _result = new ArrayList<Latest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Latest _item;
        _item = __entityCursorConverter_Latest(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HelpFeedback fetchHelpFeedback() {
    // Reads the single feedback row at position 0, or null when none exists, for example right
    // after deleteHelpFeedback.
    final String _sql = "SELECT * FROM HelpFeedback WHERE position = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final HelpFeedback _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_HelpFeedback(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReviewRating fetchReviewRating() {
    // Reads the review row at position 0, or null when none exists; the three updateReviewRating
    // overloads change the same row.
    final String _sql = "SELECT * FROM ReviewRating WHERE position = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ReviewRating _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ReviewRating(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteReviewRating() {
    __db.assertNotSuspendingTransaction();
    // After this, updateReviewRating changes nothing and fetchReviewRating returns null until a
    // new row is inserted at position 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReviewRating.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReviewRating.release(_stmt);
    }
  }

  @Override
  public void updateReviewRating(final int reviewRatingNew) {
    __db.assertNotSuspendingTransaction();
    // Java picks this overload for an int argument: updateReviewRating(3) sets shownCount to 3 on
    // the position-0 row; with no such row nothing changes and no error is raised.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReviewRating.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reviewRatingNew);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReviewRating.release(_stmt);
    }
  }

  @Override
  public void updateReviewRating(final boolean isFeedbackNew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReviewRating1.acquire();
    int _argIndex = 1;
    // A true argument is stored as 1 and false as 0 in alreadyRated, which the ReviewRating reader
    // returns as a plain int.
    final int _tmp1 = isFeedbackNew ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReviewRating1.release(_stmt);
    }
  }

  @Override
  public void deleteHelpFeedback() {
    __db.assertNotSuspendingTransaction();
    // Empties HelpFeedback; fetchHelpFeedback returns null until feedback is inserted again at
    // position 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHelpFeedback.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHelpFeedback.release(_stmt);
    }
  }

  @Override
  public void updateReviewRating(final String replace) {
    __db.assertNotSuspendingTransaction();
    // Chosen for a String argument: the text is written to LastShownDate as is, and null clears
    // the column to NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReviewRating2.acquire();
    int _argIndex = 1;
    if (replace == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, replace);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReviewRating2.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instance has to be supplied from outside: Converters is created by the field
    // initializer and the other two converters are called statically.
    return Collections.emptyList();
  }

  // HelpFeedback is built through its constructor, so every column is first read into a local; a
  // column the cursor lacks becomes 0 for position and null for the others, rather than a default
  // the class would pick.
  private HelpFeedback __entityCursorConverter_HelpFeedback(Cursor cursor) {
    final HelpFeedback _entity;
    // getColumnIndex returns -1 for a column not in the result set, which is what each -1 test
    // below checks before the cursor is read.
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfFeedbackDescriptionValue = CursorUtil.getColumnIndex(cursor, "feedbackDescriptionValue");
    final int _cursorIndexOfFeedbackHowCanWeHelp = CursorUtil.getColumnIndex(cursor, "feedbackHowCanWeHelp");
    final int _cursorIndexOfFeedbackEmailProductResearchValue = CursorUtil.getColumnIndex(cursor, "feedbackEmailProductResearchValue");
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      final int _tmpPosition_r;
      // position is read without a null check, since it is a primitive int in the constructor
      // call.
      _tmpPosition_r = cursor.getInt(_cursorIndexOfPosition);
      _tmpPosition = _tmpPosition_r;
    }
    final String _tmpFeedbackDescriptionValue;
    if (_cursorIndexOfFeedbackDescriptionValue == -1) {
      _tmpFeedbackDescriptionValue = null;
    } else {
      final String _tmpFeedbackDescriptionValue_r;
      if (cursor.isNull(_cursorIndexOfFeedbackDescriptionValue)) {
        _tmpFeedbackDescriptionValue_r = null;
      } else {
        _tmpFeedbackDescriptionValue_r = cursor.getString(_cursorIndexOfFeedbackDescriptionValue);
      }
      _tmpFeedbackDescriptionValue = _tmpFeedbackDescriptionValue_r;
    }
    final Integer _tmpFeedbackHowCanWeHelp;
    if (_cursorIndexOfFeedbackHowCanWeHelp == -1) {
      _tmpFeedbackHowCanWeHelp = null;
    } else {
      final Integer _tmpFeedbackHowCanWeHelp_r;
      if (cursor.isNull(_cursorIndexOfFeedbackHowCanWeHelp)) {
        _tmpFeedbackHowCanWeHelp_r = null;
      } else {
        // The numeric answers stay boxed, so a NULL column gives null instead of 0.
        _tmpFeedbackHowCanWeHelp_r = cursor.getInt(_cursorIndexOfFeedbackHowCanWeHelp);
      }
      _tmpFeedbackHowCanWeHelp = _tmpFeedbackHowCanWeHelp_r;
    }
    final Integer _tmpFeedbackEmailProductResearchValue;
    if (_cursorIndexOfFeedbackEmailProductResearchValue == -1) {
      _tmpFeedbackEmailProductResearchValue = null;
    } else {
      final Integer _tmpFeedbackEmailProductResearchValue_r;
      if (cursor.isNull(_cursorIndexOfFeedbackEmailProductResearchValue)) {
        _tmpFeedbackEmailProductResearchValue_r = null;
      } else {
        _tmpFeedbackEmailProductResearchValue_r = cursor.getInt(_cursorIndexOfFeedbackEmailProductResearchValue);
      }
      _tmpFeedbackEmailProductResearchValue = _tmpFeedbackEmailProductResearchValue_r;
    }
    _entity = new HelpFeedback(_tmpPosition, _tmpFeedbackDescriptionValue, _tmpFeedbackHowCanWeHelp, _tmpFeedbackEmailProductResearchValue);
    return _entity;
  }

  // Built from type and dataJson through the constructor; postion is set afterwards and only when
  // the column is present, so its value otherwise comes from the class.
  private HomeCaching __entityCursorConverter_HomeCaching(Cursor cursor) {
    final HomeCaching _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfDataJson = CursorUtil.getColumnIndex(cursor, "dataJson");
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      final String _tmpType_r;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType_r = null;
      } else {
        _tmpType_r = cursor.getString(_cursorIndexOfType);
      }
      _tmpType = _tmpType_r;
    }
    final String _tmpDataJson;
    if (_cursorIndexOfDataJson == -1) {
      _tmpDataJson = null;
    } else {
      final String _tmpDataJson_r;
      if (cursor.isNull(_cursorIndexOfDataJson)) {
        _tmpDataJson_r = null;
      } else {
        _tmpDataJson_r = cursor.getString(_cursorIndexOfDataJson);
      }
      _tmpDataJson = _tmpDataJson_r;
    }
    _entity = new HomeCaching(_tmpType, _tmpDataJson);
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    return _entity;
  }

  // Built with the no-argument constructor and then filled with setters, one per column the cursor
  // actually has.
  private FileAttachmentRecentSearches __entityCursorConverter_FileAttachmentRecentSearches(Cursor cursor) {
    final FileAttachmentRecentSearches _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfDataJson = CursorUtil.getColumnIndex(cursor, "dataJson");
    _entity = new FileAttachmentRecentSearches();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfDataJson != -1) {
      final String _tmpDataJson;
      if (cursor.isNull(_cursorIndexOfDataJson)) {
        _tmpDataJson = null;
      } else {
        _tmpDataJson = cursor.getString(_cursorIndexOfDataJson);
      }
      _entity.setDataJson(_tmpDataJson);
    }
    return _entity;
  }

  // Each field is set only when its column is in the cursor, so a query that selects just name and
  // date fills only those two.
  private Recent_search __entityCursorConverter_Recent_search(Cursor cursor) {
    final Recent_search _entity;
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfName_type = CursorUtil.getColumnIndex(cursor, "name_type");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(cursor, "contentId");
    final int _cursorIndexOfIsRecent_orlocal = CursorUtil.getColumnIndex(cursor, "isRecent_orlocal");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(cursor, "img");
    final int _cursorIndexOfSiteId = CursorUtil.getColumnIndex(cursor, "siteId");
    final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "peopleId");
    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndex(cursor, "startsAt");
    final int _cursorIndexOfAccess = CursorUtil.getColumnIndex(cursor, "access");
    _entity = new Recent_search();
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfName_type != -1) {
      final String _tmpName_type;
      if (cursor.isNull(_cursorIndexOfName_type)) {
        _tmpName_type = null;
      } else {
        _tmpName_type = cursor.getString(_cursorIndexOfName_type);
      }
      _entity.setName_type(_tmpName_type);
    }
    // The stored number goes back through fromTimestamp; a NULL column passes null to the
    // converter, whose result becomes the entity's date.
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmpDate_1;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_1 = null;
      } else {
        _tmpDate_1 = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmpDate_1);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfContentId != -1) {
      final String _tmpContentId;
      if (cursor.isNull(_cursorIndexOfContentId)) {
        _tmpContentId = null;
      } else {
        _tmpContentId = cursor.getString(_cursorIndexOfContentId);
      }
      _entity.setContentId(_tmpContentId);
    }
    if (_cursorIndexOfIsRecent_orlocal != -1) {
      final boolean _tmpIsRecent_orlocal;
      final int _tmpIsRecent_orlocal_1;
      // Read as an int with no null check; any nonzero value, such as 2, becomes true.
      _tmpIsRecent_orlocal_1 = cursor.getInt(_cursorIndexOfIsRecent_orlocal);
      _tmpIsRecent_orlocal = _tmpIsRecent_orlocal_1 != 0;
      _entity.setRecent_orlocal(_tmpIsRecent_orlocal);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(_cursorIndexOfImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(_cursorIndexOfImg);
      }
      _entity.setImg(_tmpImg);
    }
    if (_cursorIndexOfSiteId != -1) {
      final String _tmpSiteId;
      if (cursor.isNull(_cursorIndexOfSiteId)) {
        _tmpSiteId = null;
      } else {
        _tmpSiteId = cursor.getString(_cursorIndexOfSiteId);
      }
      _entity.setSiteId(_tmpSiteId);
    }
    if (_cursorIndexOfPeopleId != -1) {
      final String _tmpPeopleId;
      if (cursor.isNull(_cursorIndexOfPeopleId)) {
        _tmpPeopleId = null;
      } else {
        _tmpPeopleId = cursor.getString(_cursorIndexOfPeopleId);
      }
      _entity.setPeopleId(_tmpPeopleId);
    }
    if (_cursorIndexOfStartsAt != -1) {
      final String _tmpStartsAt;
      if (cursor.isNull(_cursorIndexOfStartsAt)) {
        _tmpStartsAt = null;
      } else {
        _tmpStartsAt = cursor.getString(_cursorIndexOfStartsAt);
      }
      _entity.setStartsAt(_tmpStartsAt);
    }
    if (_cursorIndexOfAccess != -1) {
      final String _tmpAccess;
      if (cursor.isNull(_cursorIndexOfAccess)) {
        _tmpAccess = null;
      } else {
        _tmpAccess = cursor.getString(_cursorIndexOfAccess);
      }
      _entity.setAccess(_tmpAccess);
    }
    return _entity;
  }

  // Reads a stored people search back column by column; the 41 columns mirror the PeopleTabModel
  // insert, with dates through Converters and the nullable flags kept three-state.
  private PeopleTabModel __entityCursorConverter_PeopleTabModel(Cursor cursor) {
    final PeopleTabModel _entity;
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(cursor, "itemType");
    final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndex(cursor, "peopleCount");
    final int _cursorIndexOfIsComingFromSearch = CursorUtil.getColumnIndex(cursor, "isComingFromSearch");
    final int _cursorIndexOfVideoCallProvider = CursorUtil.getColumnIndex(cursor, "videoCallProvider");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfSfUserId = CursorUtil.getColumnIndex(cursor, "sfUserId");
    final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "peopleId");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(cursor, "nickname");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastName");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(cursor, "location");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(cursor, "isFollowing");
    final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndex(cursor, "isFavorited");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(cursor, "isActive");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfHireDate = CursorUtil.getColumnIndex(cursor, "hireDate");
    final int _cursorIndexOfHasConnectedSharePointAccount = CursorUtil.getColumnIndex(cursor, "hasConnectedSharePointAccount");
    final int _cursorIndexOfHasConnectedOneDriveAccount = CursorUtil.getColumnIndex(cursor, "hasConnectedOneDriveAccount");
    final int _cursorIndexOfHasConnectedGoogleDriveAccount = CursorUtil.getColumnIndex(cursor, "hasConnectedGoogleDriveAccount");
    final int _cursorIndexOfHasConnectedDropboxAccount = CursorUtil.getColumnIndex(cursor, "hasConnectedDropboxAccount");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfCanFollow = CursorUtil.getColumnIndex(cursor, "canFollow");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    final int _cursorIndexOfDivision = CursorUtil.getColumnIndex(cursor, "division");
    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndex(cursor, "companyName");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
    final int _cursorIndexOfVideoCallUsername = CursorUtil.getColumnIndex(cursor, "videoCallUsername");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfPhoneExtension = CursorUtil.getColumnIndex(cursor, "phoneExtension");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfMediumPhotoUrl = CursorUtil.getColumnIndex(cursor, "mediumPhotoUrl");
    final int _cursorIndexOfSmallPhotoUrl = CursorUtil.getColumnIndex(cursor, "smallPhotoUrl");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(cursor, "img");
    final int _cursorIndexOfProfileImageUrlOriginal = CursorUtil.getColumnIndex(cursor, "profileImageUrlOriginal");
    _entity = new PeopleTabModel();
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmpDate_1;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_1 = null;
      } else {
        _tmpDate_1 = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmpDate_1);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfItemType != -1) {
      final String _tmpItemType;
      if (cursor.isNull(_cursorIndexOfItemType)) {
        _tmpItemType = null;
      } else {
        _tmpItemType = cursor.getString(_cursorIndexOfItemType);
      }
      _entity.setItemType(_tmpItemType);
    }
    if (_cursorIndexOfPeopleCount != -1) {
      final int _tmpPeopleCount;
      _tmpPeopleCount = cursor.getInt(_cursorIndexOfPeopleCount);
      _entity.setPeopleCount(_tmpPeopleCount);
    }
    if (_cursorIndexOfIsComingFromSearch != -1) {
      final boolean _tmpIsComingFromSearch;
      final int _tmpIsComingFromSearch_1;
      _tmpIsComingFromSearch_1 = cursor.getInt(_cursorIndexOfIsComingFromSearch);
      _tmpIsComingFromSearch = _tmpIsComingFromSearch_1 != 0;
      _entity.setComingFromSearch(_tmpIsComingFromSearch);
    }
    if (_cursorIndexOfVideoCallProvider != -1) {
      final String _tmpVideoCallProvider;
      if (cursor.isNull(_cursorIndexOfVideoCallProvider)) {
        _tmpVideoCallProvider = null;
      } else {
        _tmpVideoCallProvider = cursor.getString(_cursorIndexOfVideoCallProvider);
      }
      _entity.setVideoCallProvider(_tmpVideoCallProvider);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfSfUserId != -1) {
      final String _tmpSfUserId;
      if (cursor.isNull(_cursorIndexOfSfUserId)) {
        _tmpSfUserId = null;
      } else {
        _tmpSfUserId = cursor.getString(_cursorIndexOfSfUserId);
      }
      _entity.setSfUserId(_tmpSfUserId);
    }
    if (_cursorIndexOfPeopleId != -1) {
      final String _tmpPeopleId;
      if (cursor.isNull(_cursorIndexOfPeopleId)) {
        _tmpPeopleId = null;
      } else {
        _tmpPeopleId = cursor.getString(_cursorIndexOfPeopleId);
      }
      _entity.setPeopleId(_tmpPeopleId);
    }
    if (_cursorIndexOfNickname != -1) {
      final String _tmpNickname;
      if (cursor.isNull(_cursorIndexOfNickname)) {
        _tmpNickname = null;
      } else {
        _tmpNickname = cursor.getString(_cursorIndexOfNickname);
      }
      _entity.setNickname(_tmpNickname);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      if (cursor.isNull(_cursorIndexOfFirstName)) {
        _tmpFirstName = null;
      } else {
        _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
      }
      _entity.setFirstName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      if (cursor.isNull(_cursorIndexOfLastName)) {
        _tmpLastName = null;
      } else {
        _tmpLastName = cursor.getString(_cursorIndexOfLastName);
      }
      _entity.setLastName(_tmpLastName);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      if (cursor.isNull(_cursorIndexOfLocation)) {
        _tmpLocation = null;
      } else {
        _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      }
      _entity.setLocation(_tmpLocation);
    }
    if (_cursorIndexOfIsFollowing != -1) {
      final Boolean _tmpIsFollowing;
      final Integer _tmpIsFollowing_1;
      if (cursor.isNull(_cursorIndexOfIsFollowing)) {
        _tmpIsFollowing_1 = null;
      } else {
        _tmpIsFollowing_1 = cursor.getInt(_cursorIndexOfIsFollowing);
      }
      // NULL becomes null, 0 false and any other number true, so an unknown follow state stays
      // unknown after a round trip.
      _tmpIsFollowing = _tmpIsFollowing_1 == null ? null : _tmpIsFollowing_1 != 0;
      _entity.setFollowing(_tmpIsFollowing);
    }
    if (_cursorIndexOfIsFavorited != -1) {
      final Boolean _tmpIsFavorited;
      final Integer _tmpIsFavorited_1;
      if (cursor.isNull(_cursorIndexOfIsFavorited)) {
        _tmpIsFavorited_1 = null;
      } else {
        _tmpIsFavorited_1 = cursor.getInt(_cursorIndexOfIsFavorited);
      }
      _tmpIsFavorited = _tmpIsFavorited_1 == null ? null : _tmpIsFavorited_1 != 0;
      _entity.setFavorited(_tmpIsFavorited);
    }
    if (_cursorIndexOfIsActive != -1) {
      final Boolean _tmpIsActive;
      final Integer _tmpIsActive_1;
      if (cursor.isNull(_cursorIndexOfIsActive)) {
        _tmpIsActive_1 = null;
      } else {
        _tmpIsActive_1 = cursor.getInt(_cursorIndexOfIsActive);
      }
      _tmpIsActive = _tmpIsActive_1 == null ? null : _tmpIsActive_1 != 0;
      _entity.setActive(_tmpIsActive);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfHireDate != -1) {
      final String _tmpHireDate;
      if (cursor.isNull(_cursorIndexOfHireDate)) {
        _tmpHireDate = null;
      } else {
        _tmpHireDate = cursor.getString(_cursorIndexOfHireDate);
      }
      _entity.setHireDate(_tmpHireDate);
    }
    if (_cursorIndexOfHasConnectedSharePointAccount != -1) {
      final Boolean _tmpHasConnectedSharePointAccount;
      final Integer _tmpHasConnectedSharePointAccount_1;
      if (cursor.isNull(_cursorIndexOfHasConnectedSharePointAccount)) {
        _tmpHasConnectedSharePointAccount_1 = null;
      } else {
        _tmpHasConnectedSharePointAccount_1 = cursor.getInt(_cursorIndexOfHasConnectedSharePointAccount);
      }
      // The account flags use the same three-state mapping, so a profile stored without that
      // information reads back as null, not false.
      _tmpHasConnectedSharePointAccount = _tmpHasConnectedSharePointAccount_1 == null ? null : _tmpHasConnectedSharePointAccount_1 != 0;
      _entity.setHasConnectedSharePointAccount(_tmpHasConnectedSharePointAccount);
    }
    if (_cursorIndexOfHasConnectedOneDriveAccount != -1) {
      final Boolean _tmpHasConnectedOneDriveAccount;
      final Integer _tmpHasConnectedOneDriveAccount_1;
      if (cursor.isNull(_cursorIndexOfHasConnectedOneDriveAccount)) {
        _tmpHasConnectedOneDriveAccount_1 = null;
      } else {
        _tmpHasConnectedOneDriveAccount_1 = cursor.getInt(_cursorIndexOfHasConnectedOneDriveAccount);
      }
      _tmpHasConnectedOneDriveAccount = _tmpHasConnectedOneDriveAccount_1 == null ? null : _tmpHasConnectedOneDriveAccount_1 != 0;
      _entity.setHasConnectedOneDriveAccount(_tmpHasConnectedOneDriveAccount);
    }
    if (_cursorIndexOfHasConnectedGoogleDriveAccount != -1) {
      final Boolean _tmpHasConnectedGoogleDriveAccount;
      final Integer _tmpHasConnectedGoogleDriveAccount_1;
      if (cursor.isNull(_cursorIndexOfHasConnectedGoogleDriveAccount)) {
        _tmpHasConnectedGoogleDriveAccount_1 = null;
      } else {
        _tmpHasConnectedGoogleDriveAccount_1 = cursor.getInt(_cursorIndexOfHasConnectedGoogleDriveAccount);
      }
      _tmpHasConnectedGoogleDriveAccount = _tmpHasConnectedGoogleDriveAccount_1 == null ? null : _tmpHasConnectedGoogleDriveAccount_1 != 0;
      _entity.setHasConnectedGoogleDriveAccount(_tmpHasConnectedGoogleDriveAccount);
    }
    if (_cursorIndexOfHasConnectedDropboxAccount != -1) {
      final Boolean _tmpHasConnectedDropboxAccount;
      final Integer _tmpHasConnectedDropboxAccount_1;
      if (cursor.isNull(_cursorIndexOfHasConnectedDropboxAccount)) {
        _tmpHasConnectedDropboxAccount_1 = null;
      } else {
        _tmpHasConnectedDropboxAccount_1 = cursor.getInt(_cursorIndexOfHasConnectedDropboxAccount);
      }
      _tmpHasConnectedDropboxAccount = _tmpHasConnectedDropboxAccount_1 == null ? null : _tmpHasConnectedDropboxAccount_1 != 0;
      _entity.setHasConnectedDropboxAccount(_tmpHasConnectedDropboxAccount);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfCountry != -1) {
      final String _tmpCountry;
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
      _entity.setCountry(_tmpCountry);
    }
    if (_cursorIndexOfCanFollow != -1) {
      final Boolean _tmpCanFollow;
      final Integer _tmpCanFollow_1;
      if (cursor.isNull(_cursorIndexOfCanFollow)) {
        _tmpCanFollow_1 = null;
      } else {
        _tmpCanFollow_1 = cursor.getInt(_cursorIndexOfCanFollow);
      }
      _tmpCanFollow = _tmpCanFollow_1 == null ? null : _tmpCanFollow_1 != 0;
      _entity.setCanFollow(_tmpCanFollow);
    }
    if (_cursorIndexOfBirthday != -1) {
      final String _tmpBirthday;
      if (cursor.isNull(_cursorIndexOfBirthday)) {
        _tmpBirthday = null;
      } else {
        _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
      }
      _entity.setBirthday(_tmpBirthday);
    }
    if (_cursorIndexOfDivision != -1) {
      final String _tmpDivision;
      if (cursor.isNull(_cursorIndexOfDivision)) {
        _tmpDivision = null;
      } else {
        _tmpDivision = cursor.getString(_cursorIndexOfDivision);
      }
      _entity.setDivision(_tmpDivision);
    }
    if (_cursorIndexOfCompanyName != -1) {
      final String _tmpCompanyName;
      if (cursor.isNull(_cursorIndexOfCompanyName)) {
        _tmpCompanyName = null;
      } else {
        _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
      }
      _entity.setCompanyName(_tmpCompanyName);
    }
    if (_cursorIndexOfAbout != -1) {
      final String _tmpAbout;
      if (cursor.isNull(_cursorIndexOfAbout)) {
        _tmpAbout = null;
      } else {
        _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      }
      _entity.setAbout(_tmpAbout);
    }
    if (_cursorIndexOfVideoCallUsername != -1) {
      final String _tmpVideoCallUsername;
      if (cursor.isNull(_cursorIndexOfVideoCallUsername)) {
        _tmpVideoCallUsername = null;
      } else {
        _tmpVideoCallUsername = cursor.getString(_cursorIndexOfVideoCallUsername);
      }
      _entity.setVideoCallUsername(_tmpVideoCallUsername);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfState != -1) {
      final String _tmpState;
      if (cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = cursor.getString(_cursorIndexOfState);
      }
      _entity.setState(_tmpState);
    }
    if (_cursorIndexOfPhoneExtension != -1) {
      final String _tmpPhoneExtension;
      if (cursor.isNull(_cursorIndexOfPhoneExtension)) {
        _tmpPhoneExtension = null;
      } else {
        _tmpPhoneExtension = cursor.getString(_cursorIndexOfPhoneExtension);
      }
      _entity.setPhoneExtension(_tmpPhoneExtension);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfMobile != -1) {
      final String _tmpMobile;
      if (cursor.isNull(_cursorIndexOfMobile)) {
        _tmpMobile = null;
      } else {
        _tmpMobile = cursor.getString(_cursorIndexOfMobile);
      }
      _entity.setMobile(_tmpMobile);
    }
    if (_cursorIndexOfCity != -1) {
      final String _tmpCity;
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      _entity.setCity(_tmpCity);
    }
    if (_cursorIndexOfDepartment != -1) {
      final String _tmpDepartment;
      if (cursor.isNull(_cursorIndexOfDepartment)) {
        _tmpDepartment = null;
      } else {
        _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
      }
      _entity.setDepartment(_tmpDepartment);
    }
    if (_cursorIndexOfMediumPhotoUrl != -1) {
      final String _tmpMediumPhotoUrl;
      if (cursor.isNull(_cursorIndexOfMediumPhotoUrl)) {
        _tmpMediumPhotoUrl = null;
      } else {
        _tmpMediumPhotoUrl = cursor.getString(_cursorIndexOfMediumPhotoUrl);
      }
      _entity.setMediumPhotoUrl(_tmpMediumPhotoUrl);
    }
    if (_cursorIndexOfSmallPhotoUrl != -1) {
      final String _tmpSmallPhotoUrl;
      if (cursor.isNull(_cursorIndexOfSmallPhotoUrl)) {
        _tmpSmallPhotoUrl = null;
      } else {
        _tmpSmallPhotoUrl = cursor.getString(_cursorIndexOfSmallPhotoUrl);
      }
      _entity.setSmallPhotoUrl(_tmpSmallPhotoUrl);
    }
    if (_cursorIndexOfImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(_cursorIndexOfImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(_cursorIndexOfImg);
      }
      _entity.setImg(_tmpImg);
    }
    if (_cursorIndexOfProfileImageUrlOriginal != -1) {
      final String _tmpProfileImageUrlOriginal;
      if (cursor.isNull(_cursorIndexOfProfileImageUrlOriginal)) {
        _tmpProfileImageUrlOriginal = null;
      } else {
        _tmpProfileImageUrlOriginal = cursor.getString(_cursorIndexOfProfileImageUrlOriginal);
      }
      _entity.setProfileImageUrlOriginal(_tmpProfileImageUrlOriginal);
    }
    return _entity;
  }

  // Reads a mention back; isPrivateSite is taken as a plain int, so whatever number was stored is
  // returned unchanged.
  private RecentMentions __entityCursorConverter_RecentMentions(Cursor cursor) {
    final RecentMentions _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(cursor, "img");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfIsPrivateSite = CursorUtil.getColumnIndex(cursor, "isPrivateSite");
    _entity = new RecentMentions();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(_cursorIndexOfImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(_cursorIndexOfImg);
      }
      _entity.setImg(_tmpImg);
    }
    if (_cursorIndexOfDepartment != -1) {
      final String _tmpDepartment;
      if (cursor.isNull(_cursorIndexOfDepartment)) {
        _tmpDepartment = null;
      } else {
        _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
      }
      _entity.setDepartment(_tmpDepartment);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    // The mention date is rebuilt through Converters.fromTimestamp; this is the value
    // getAllMentions sorted on.
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmpDate_1;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_1 = null;
      } else {
        _tmpDate_1 = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmpDate_1);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfIsPrivateSite != -1) {
      final int _tmpIsPrivateSite;
      _tmpIsPrivateSite = cursor.getInt(_cursorIndexOfIsPrivateSite);
      _entity.setIsPrivateSite(_tmpIsPrivateSite);
    }
    return _entity;
  }

  // Reads a topic with the same columns as a mention minus isPrivateSite, each set only when the
  // cursor has it.
  private RecentTopics __entityCursorConverter_RecentTopics(Cursor cursor) {
    final RecentTopics _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(cursor, "img");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    _entity = new RecentTopics();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(_cursorIndexOfImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(_cursorIndexOfImg);
      }
      _entity.setImg(_tmpImg);
    }
    if (_cursorIndexOfDepartment != -1) {
      final String _tmpDepartment;
      if (cursor.isNull(_cursorIndexOfDepartment)) {
        _tmpDepartment = null;
      } else {
        _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
      }
      _entity.setDepartment(_tmpDepartment);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmpDate_1;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_1 = null;
      } else {
        _tmpDate_1 = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmpDate_1);
      _entity.setDate(_tmpDate);
    }
    return _entity;
  }

  // Reads one directory person; used by getAllPeople, both people searches and the lookup by
  // peopleId, so a raw query passed to the SupportSQLiteQuery overload gets the same mapping.
  private People __entityCursorConverter_People(Cursor cursor) {
    final People _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(cursor, "street");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfSmallPhotoUrl = CursorUtil.getColumnIndex(cursor, "smallPhotoUrl");
    final int _cursorIndexOfPhoneExtension = CursorUtil.getColumnIndex(cursor, "phoneExtension");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "peopleId");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastName");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(cursor, "location");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
    final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndex(cursor, "isFavorited");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfCoverImageFile = CursorUtil.getColumnIndex(cursor, "coverImageFile");
    final int _cursorIndexOfMediumPhotoUrl = CursorUtil.getColumnIndex(cursor, "mediumPhotoUrl");
    final int _cursorIndexOfIsAppManager = CursorUtil.getColumnIndex(cursor, "isAppManager");
    final int _cursorIndexOfImZoom = CursorUtil.getColumnIndex(cursor, "imZoom");
    final int _cursorIndexOfImSkype = CursorUtil.getColumnIndex(cursor, "imSkype");
    final int _cursorIndexOfImMicrosoftTeam = CursorUtil.getColumnIndex(cursor, "imMicrosoftTeam");
    final int _cursorIndexOfImSlack = CursorUtil.getColumnIndex(cursor, "imSlack");
    final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndex(cursor, "employeeNumber");
    final int _cursorIndexOfDivision = CursorUtil.getColumnIndex(cursor, "division");
    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndex(cursor, "companyName");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndex(cursor, "isActivated");
    _entity = new People();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfStreet != -1) {
      final String _tmpStreet;
      if (cursor.isNull(_cursorIndexOfStreet)) {
        _tmpStreet = null;
      } else {
        _tmpStreet = cursor.getString(_cursorIndexOfStreet);
      }
      _entity.setStreet(_tmpStreet);
    }
    if (_cursorIndexOfState != -1) {
      final String _tmpState;
      if (cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = cursor.getString(_cursorIndexOfState);
      }
      _entity.setState(_tmpState);
    }
    if (_cursorIndexOfSmallPhotoUrl != -1) {
      final String _tmpSmallPhotoUrl;
      if (cursor.isNull(_cursorIndexOfSmallPhotoUrl)) {
        _tmpSmallPhotoUrl = null;
      } else {
        _tmpSmallPhotoUrl = cursor.getString(_cursorIndexOfSmallPhotoUrl);
      }
      _entity.setSmallPhotoUrl(_tmpSmallPhotoUrl);
    }
    if (_cursorIndexOfPhoneExtension != -1) {
      final String _tmpPhoneExtension;
      if (cursor.isNull(_cursorIndexOfPhoneExtension)) {
        _tmpPhoneExtension = null;
      } else {
        _tmpPhoneExtension = cursor.getString(_cursorIndexOfPhoneExtension);
      }
      _entity.setPhoneExtension(_tmpPhoneExtension);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfPeopleId != -1) {
      final String _tmpPeopleId;
      if (cursor.isNull(_cursorIndexOfPeopleId)) {
        _tmpPeopleId = null;
      } else {
        _tmpPeopleId = cursor.getString(_cursorIndexOfPeopleId);
      }
      _entity.setPeopleId(_tmpPeopleId);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      if (cursor.isNull(_cursorIndexOfFirstName)) {
        _tmpFirstName = null;
      } else {
        _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
      }
      _entity.setFirstName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      if (cursor.isNull(_cursorIndexOfLastName)) {
        _tmpLastName = null;
      } else {
        _tmpLastName = cursor.getString(_cursorIndexOfLastName);
      }
      _entity.setLastName(_tmpLastName);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfMobile != -1) {
      final String _tmpMobile;
      if (cursor.isNull(_cursorIndexOfMobile)) {
        _tmpMobile = null;
      } else {
        _tmpMobile = cursor.getString(_cursorIndexOfMobile);
      }
      _entity.setMobile(_tmpMobile);
    }
    if (_cursorIndexOfLocation != -1) {
      final String _tmpLocation;
      if (cursor.isNull(_cursorIndexOfLocation)) {
        _tmpLocation = null;
      } else {
        _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      }
      _entity.setLocation(_tmpLocation);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfCountry != -1) {
      final String _tmpCountry;
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
      _entity.setCountry(_tmpCountry);
    }
    if (_cursorIndexOfCity != -1) {
      final String _tmpCity;
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      _entity.setCity(_tmpCity);
    }
    if (_cursorIndexOfAbout != -1) {
      final String _tmpAbout;
      if (cursor.isNull(_cursorIndexOfAbout)) {
        _tmpAbout = null;
      } else {
        _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      }
      _entity.setAbout(_tmpAbout);
    }
    // isFavorited, isAppManager and isActivated are primitive booleans here; each is read as an
    // int and any nonzero value becomes true.
    if (_cursorIndexOfIsFavorited != -1) {
      final boolean _tmpIsFavorited;
      final int _tmpIsFavorited_1;
      _tmpIsFavorited_1 = cursor.getInt(_cursorIndexOfIsFavorited);
      _tmpIsFavorited = _tmpIsFavorited_1 != 0;
      _entity.setIsFavorited(_tmpIsFavorited);
    }
    if (_cursorIndexOfDepartment != -1) {
      final String _tmpDepartment;
      if (cursor.isNull(_cursorIndexOfDepartment)) {
        _tmpDepartment = null;
      } else {
        _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
      }
      _entity.setDepartment(_tmpDepartment);
    }
    if (_cursorIndexOfCoverImageFile != -1) {
      final String _tmpCoverImageFile;
      if (cursor.isNull(_cursorIndexOfCoverImageFile)) {
        _tmpCoverImageFile = null;
      } else {
        _tmpCoverImageFile = cursor.getString(_cursorIndexOfCoverImageFile);
      }
      _entity.setCoverImageFile(_tmpCoverImageFile);
    }
    if (_cursorIndexOfMediumPhotoUrl != -1) {
      final String _tmpMediumPhotoUrl;
      if (cursor.isNull(_cursorIndexOfMediumPhotoUrl)) {
        _tmpMediumPhotoUrl = null;
      } else {
        _tmpMediumPhotoUrl = cursor.getString(_cursorIndexOfMediumPhotoUrl);
      }
      _entity.setMediumPhotoUrl(_tmpMediumPhotoUrl);
    }
    if (_cursorIndexOfIsAppManager != -1) {
      final boolean _tmpIsAppManager;
      final int _tmpIsAppManager_1;
      _tmpIsAppManager_1 = cursor.getInt(_cursorIndexOfIsAppManager);
      _tmpIsAppManager = _tmpIsAppManager_1 != 0;
      _entity.setAppManager(_tmpIsAppManager);
    }
    if (_cursorIndexOfImZoom != -1) {
      final String _tmpImZoom;
      if (cursor.isNull(_cursorIndexOfImZoom)) {
        _tmpImZoom = null;
      } else {
        _tmpImZoom = cursor.getString(_cursorIndexOfImZoom);
      }
      _entity.setImZoom(_tmpImZoom);
    }
    if (_cursorIndexOfImSkype != -1) {
      final String _tmpImSkype;
      if (cursor.isNull(_cursorIndexOfImSkype)) {
        _tmpImSkype = null;
      } else {
        _tmpImSkype = cursor.getString(_cursorIndexOfImSkype);
      }
      _entity.setImSkype(_tmpImSkype);
    }
    if (_cursorIndexOfImMicrosoftTeam != -1) {
      final String _tmpImMicrosoftTeam;
      if (cursor.isNull(_cursorIndexOfImMicrosoftTeam)) {
        _tmpImMicrosoftTeam = null;
      } else {
        _tmpImMicrosoftTeam = cursor.getString(_cursorIndexOfImMicrosoftTeam);
      }
      _entity.setImMicrosoftTeam(_tmpImMicrosoftTeam);
    }
    if (_cursorIndexOfImSlack != -1) {
      final String _tmpImSlack;
      if (cursor.isNull(_cursorIndexOfImSlack)) {
        _tmpImSlack = null;
      } else {
        _tmpImSlack = cursor.getString(_cursorIndexOfImSlack);
      }
      _entity.setImSlack(_tmpImSlack);
    }
    if (_cursorIndexOfEmployeeNumber != -1) {
      final String _tmpEmployeeNumber;
      if (cursor.isNull(_cursorIndexOfEmployeeNumber)) {
        _tmpEmployeeNumber = null;
      } else {
        _tmpEmployeeNumber = cursor.getString(_cursorIndexOfEmployeeNumber);
      }
      _entity.setEmployeeNumber(_tmpEmployeeNumber);
    }
    if (_cursorIndexOfDivision != -1) {
      final String _tmpDivision;
      if (cursor.isNull(_cursorIndexOfDivision)) {
        _tmpDivision = null;
      } else {
        _tmpDivision = cursor.getString(_cursorIndexOfDivision);
      }
      _entity.setDivision(_tmpDivision);
    }
    if (_cursorIndexOfCompanyName != -1) {
      final String _tmpCompanyName;
      if (cursor.isNull(_cursorIndexOfCompanyName)) {
        _tmpCompanyName = null;
      } else {
        _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
      }
      _entity.setCompanyName(_tmpCompanyName);
    }
    if (_cursorIndexOfBirthday != -1) {
      final String _tmpBirthday;
      if (cursor.isNull(_cursorIndexOfBirthday)) {
        _tmpBirthday = null;
      } else {
        _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
      }
      _entity.setBirthday(_tmpBirthday);
    }
    if (_cursorIndexOfIsActivated != -1) {
      final boolean _tmpIsActivated;
      final int _tmpIsActivated_1;
      _tmpIsActivated_1 = cursor.getInt(_cursorIndexOfIsActivated);
      _tmpIsActivated = _tmpIsActivated_1 != 0;
      _entity.setIsActivated(_tmpIsActivated);
    }
    return _entity;
  }

  // Rebuilds a visited site from up to 61 columns; the category and image file are turned back
  // into objects from their stored text.
  private Latest __entityCursorConverter_Latest(Cursor cursor) {
    final Latest _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _cursorIndexOfSiteId = CursorUtil.getColumnIndex(cursor, "siteId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMembers = CursorUtil.getColumnIndex(cursor, "members");
    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndex(cursor, "memberCount");
    final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndex(cursor, "followerCount");
    final int _cursorIndexOfManagerCount = CursorUtil.getColumnIndex(cursor, "managerCount");
    final int _cursorIndexOfIsShowInSimpplrEnabled = CursorUtil.getColumnIndex(cursor, "isShowInSimpplrEnabled");
    final int _cursorIndexOfIsPageEnabled = CursorUtil.getColumnIndex(cursor, "isPageEnabled");
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndex(cursor, "isOwner");
    final int _cursorIndexOfIsMember = CursorUtil.getColumnIndex(cursor, "isMember");
    final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndex(cursor, "isMandatory");
    final int _cursorIndexOfIsManager = CursorUtil.getColumnIndex(cursor, "isManager");
    final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndex(cursor, "isFollower");
    final int _cursorIndexOfIsFileEnabled = CursorUtil.getColumnIndex(cursor, "isFileEnabled");
    final int _cursorIndexOfIsFeedEnabled = CursorUtil.getColumnIndex(cursor, "isFeedEnabled");
    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndex(cursor, "isFeatured");
    final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndex(cursor, "isFavorited");
    final int _cursorIndexOfIsEventEnabled = CursorUtil.getColumnIndex(cursor, "isEventEnabled");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int _cursorIndexOfIsAlbumEnabled = CursorUtil.getColumnIndex(cursor, "isAlbumEnabled");
    final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndex(cursor, "isActivated");
    final int _cursorIndexOfIsAccessRequested = CursorUtil.getColumnIndex(cursor, "isAccessRequested");
    final int _cursorIndexOfIsAboutEnabled = CursorUtil.getColumnIndex(cursor, "isAboutEnabled");
    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndex(cursor, "imgUrl");
    final int _cursorIndexOfImg = CursorUtil.getColumnIndex(cursor, "img");
    final int _cursorIndexOfContentDocumentId = CursorUtil.getColumnIndex(cursor, "contentDocumentId");
    final int _cursorIndexOfChatterGroupId = CursorUtil.getColumnIndex(cursor, "chatterGroupId");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "categoryName");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    final int _cursorIndexOfAccess = CursorUtil.getColumnIndex(cursor, "access");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(cursor, "itemType");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfImgThumbnail = CursorUtil.getColumnIndex(cursor, "imgThumbnail");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfEditUrl = CursorUtil.getColumnIndex(cursor, "editUrl");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfAboutUrl = CursorUtil.getColumnIndex(cursor, "aboutUrl");
    final int _cursorIndexOfInformationTitle = CursorUtil.getColumnIndex(cursor, "informationTitle");
    final int _cursorIndexOfInformation = CursorUtil.getColumnIndex(cursor, "information");
    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndex(cursor, "imgFile");
    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(cursor, "isPublic");
    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(cursor, "isPrivate");
    final int _cursorIndexOfIsListed = CursorUtil.getColumnIndex(cursor, "isListed");
    final int _cursorIndexOfIsInMandatorySubscription = CursorUtil.getColumnIndex(cursor, "isInMandatorySubscription");
    final int _cursorIndexOfIsContentManager = CursorUtil.getColumnIndex(cursor, "isContentManager");
    final int _cursorIndexOfIsBroadcast = CursorUtil.getColumnIndex(cursor, "isBroadcast");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(cursor, "isActive");
    final int _cursorIndexOfHasPages = CursorUtil.getColumnIndex(cursor, "hasPages");
    final int _cursorIndexOfHasEvents = CursorUtil.getColumnIndex(cursor, "hasEvents");
    final int _cursorIndexOfHasContent = CursorUtil.getColumnIndex(cursor, "hasContent");
    final int _cursorIndexOfHasAlbums = CursorUtil.getColumnIndex(cursor, "hasAlbums");
    final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndex(cursor, "canEdit");
    final int _cursorIndexOfCanCreatePage = CursorUtil.getColumnIndex(cursor, "canCreatePage");
    final int _cursorIndexOfCanCreateEvent = CursorUtil.getColumnIndex(cursor, "canCreateEvent");
    final int _cursorIndexOfCanCreateAlbum = CursorUtil.getColumnIndex(cursor, "canCreateAlbum");
    final int _cursorIndexOfCanActivateDeactivate = CursorUtil.getColumnIndex(cursor, "canActivateDeactivate");
    _entity = new Latest();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmpDate_1;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_1 = null;
      } else {
        _tmpDate_1 = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmpDate_1);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfCategory != -1) {
      final Category _tmpCategory;
      final String _tmpCategory_1;
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory_1 = null;
      } else {
        _tmpCategory_1 = cursor.getString(_cursorIndexOfCategory);
      }
      // The stored category text, or null for a NULL column, goes to storedStringToMyObjects, and
      // whatever it returns is set on the entity.
      _tmpCategory = CategoryConverters.storedStringToMyObjects(_tmpCategory_1);
      _entity.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfSiteId != -1) {
      final String _tmpSiteId;
      if (cursor.isNull(_cursorIndexOfSiteId)) {
        _tmpSiteId = null;
      } else {
        _tmpSiteId = cursor.getString(_cursorIndexOfSiteId);
      }
      _entity.setSiteId(_tmpSiteId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    // The four counts are primitive ints read without a null check, matching how the adapter
    // always binds them.
    if (_cursorIndexOfMembers != -1) {
      final int _tmpMembers;
      _tmpMembers = cursor.getInt(_cursorIndexOfMembers);
      _entity.setMembers(_tmpMembers);
    }
    if (_cursorIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      _tmpMemberCount = cursor.getInt(_cursorIndexOfMemberCount);
      _entity.setMemberCount(_tmpMemberCount);
    }
    if (_cursorIndexOfFollowerCount != -1) {
      final int _tmpFollowerCount;
      _tmpFollowerCount = cursor.getInt(_cursorIndexOfFollowerCount);
      _entity.setFollowerCount(_tmpFollowerCount);
    }
    if (_cursorIndexOfManagerCount != -1) {
      final int _tmpManagerCount;
      _tmpManagerCount = cursor.getInt(_cursorIndexOfManagerCount);
      _entity.setManagerCount(_tmpManagerCount);
    }
    if (_cursorIndexOfIsShowInSimpplrEnabled != -1) {
      final boolean _tmpIsShowInSimpplrEnabled;
      final int _tmpIsShowInSimpplrEnabled_1;
      _tmpIsShowInSimpplrEnabled_1 = cursor.getInt(_cursorIndexOfIsShowInSimpplrEnabled);
      _tmpIsShowInSimpplrEnabled = _tmpIsShowInSimpplrEnabled_1 != 0;
      _entity.setIsShowInSimpplrEnabled(_tmpIsShowInSimpplrEnabled);
    }
    if (_cursorIndexOfIsPageEnabled != -1) {
      final boolean _tmpIsPageEnabled;
      final int _tmpIsPageEnabled_1;
      _tmpIsPageEnabled_1 = cursor.getInt(_cursorIndexOfIsPageEnabled);
      _tmpIsPageEnabled = _tmpIsPageEnabled_1 != 0;
      _entity.setIsPageEnabled(_tmpIsPageEnabled);
    }
    if (_cursorIndexOfIsOwner != -1) {
      final boolean _tmpIsOwner;
      final int _tmpIsOwner_1;
      _tmpIsOwner_1 = cursor.getInt(_cursorIndexOfIsOwner);
      _tmpIsOwner = _tmpIsOwner_1 != 0;
      _entity.setIsOwner(_tmpIsOwner);
    }
    if (_cursorIndexOfIsMember != -1) {
      final boolean _tmpIsMember;
      final int _tmpIsMember_1;
      _tmpIsMember_1 = cursor.getInt(_cursorIndexOfIsMember);
      _tmpIsMember = _tmpIsMember_1 != 0;
      _entity.setIsMember(_tmpIsMember);
    }
    if (_cursorIndexOfIsMandatory != -1) {
      final boolean _tmpIsMandatory;
      final int _tmpIsMandatory_1;
      _tmpIsMandatory_1 = cursor.getInt(_cursorIndexOfIsMandatory);
      _tmpIsMandatory = _tmpIsMandatory_1 != 0;
      _entity.setIsMandatory(_tmpIsMandatory);
    }
    if (_cursorIndexOfIsManager != -1) {
      final boolean _tmpIsManager;
      final int _tmpIsManager_1;
      _tmpIsManager_1 = cursor.getInt(_cursorIndexOfIsManager);
      _tmpIsManager = _tmpIsManager_1 != 0;
      _entity.setIsManager(_tmpIsManager);
    }
    if (_cursorIndexOfIsFollower != -1) {
      final boolean _tmpIsFollower;
      final int _tmpIsFollower_1;
      _tmpIsFollower_1 = cursor.getInt(_cursorIndexOfIsFollower);
      _tmpIsFollower = _tmpIsFollower_1 != 0;
      _entity.setIsFollower(_tmpIsFollower);
    }
    if (_cursorIndexOfIsFileEnabled != -1) {
      final boolean _tmpIsFileEnabled;
      final int _tmpIsFileEnabled_1;
      _tmpIsFileEnabled_1 = cursor.getInt(_cursorIndexOfIsFileEnabled);
      _tmpIsFileEnabled = _tmpIsFileEnabled_1 != 0;
      _entity.setIsFileEnabled(_tmpIsFileEnabled);
    }
    if (_cursorIndexOfIsFeedEnabled != -1) {
      final boolean _tmpIsFeedEnabled;
      final int _tmpIsFeedEnabled_1;
      _tmpIsFeedEnabled_1 = cursor.getInt(_cursorIndexOfIsFeedEnabled);
      _tmpIsFeedEnabled = _tmpIsFeedEnabled_1 != 0;
      _entity.setIsFeedEnabled(_tmpIsFeedEnabled);
    }
    if (_cursorIndexOfIsFeatured != -1) {
      final boolean _tmpIsFeatured;
      final int _tmpIsFeatured_1;
      _tmpIsFeatured_1 = cursor.getInt(_cursorIndexOfIsFeatured);
      _tmpIsFeatured = _tmpIsFeatured_1 != 0;
      _entity.setIsFeatured(_tmpIsFeatured);
    }
    if (_cursorIndexOfIsFavorited != -1) {
      final boolean _tmpIsFavorited;
      final int _tmpIsFavorited_1;
      _tmpIsFavorited_1 = cursor.getInt(_cursorIndexOfIsFavorited);
      _tmpIsFavorited = _tmpIsFavorited_1 != 0;
      _entity.setIsFavorited(_tmpIsFavorited);
    }
    if (_cursorIndexOfIsEventEnabled != -1) {
      final boolean _tmpIsEventEnabled;
      final int _tmpIsEventEnabled_1;
      _tmpIsEventEnabled_1 = cursor.getInt(_cursorIndexOfIsEventEnabled);
      _tmpIsEventEnabled = _tmpIsEventEnabled_1 != 0;
      _entity.setIsEventEnabled(_tmpIsEventEnabled);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmpIsDeleted_1;
      _tmpIsDeleted_1 = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmpIsDeleted_1 != 0;
      _entity.setIsDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfIsAlbumEnabled != -1) {
      final boolean _tmpIsAlbumEnabled;
      final int _tmpIsAlbumEnabled_1;
      _tmpIsAlbumEnabled_1 = cursor.getInt(_cursorIndexOfIsAlbumEnabled);
      _tmpIsAlbumEnabled = _tmpIsAlbumEnabled_1 != 0;
      _entity.setIsAlbumEnabled(_tmpIsAlbumEnabled);
    }
    if (_cursorIndexOfIsActivated != -1) {
      final boolean _tmpIsActivated;
      final int _tmpIsActivated_1;
      _tmpIsActivated_1 = cursor.getInt(_cursorIndexOfIsActivated);
      _tmpIsActivated = _tmpIsActivated_1 != 0;
      _entity.setIsActivated(_tmpIsActivated);
    }
    if (_cursorIndexOfIsAccessRequested != -1) {
      final boolean _tmpIsAccessRequested;
      final int _tmpIsAccessRequested_1;
      _tmpIsAccessRequested_1 = cursor.getInt(_cursorIndexOfIsAccessRequested);
      _tmpIsAccessRequested = _tmpIsAccessRequested_1 != 0;
      _entity.setIsAccessRequested(_tmpIsAccessRequested);
    }
    if (_cursorIndexOfIsAboutEnabled != -1) {
      final boolean _tmpIsAboutEnabled;
      final int _tmpIsAboutEnabled_1;
      _tmpIsAboutEnabled_1 = cursor.getInt(_cursorIndexOfIsAboutEnabled);
      _tmpIsAboutEnabled = _tmpIsAboutEnabled_1 != 0;
      _entity.setIsAboutEnabled(_tmpIsAboutEnabled);
    }
    if (_cursorIndexOfImgUrl != -1) {
      final String _tmpImgUrl;
      if (cursor.isNull(_cursorIndexOfImgUrl)) {
        _tmpImgUrl = null;
      } else {
        _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
      }
      _entity.setImgUrl(_tmpImgUrl);
    }
    if (_cursorIndexOfImg != -1) {
      final String _tmpImg;
      if (cursor.isNull(_cursorIndexOfImg)) {
        _tmpImg = null;
      } else {
        _tmpImg = cursor.getString(_cursorIndexOfImg);
      }
      _entity.setImg(_tmpImg);
    }
    if (_cursorIndexOfContentDocumentId != -1) {
      final String _tmpContentDocumentId;
      if (cursor.isNull(_cursorIndexOfContentDocumentId)) {
        _tmpContentDocumentId = null;
      } else {
        _tmpContentDocumentId = cursor.getString(_cursorIndexOfContentDocumentId);
      }
      _entity.setContentDocumentId(_tmpContentDocumentId);
    }
    if (_cursorIndexOfChatterGroupId != -1) {
      final String _tmpChatterGroupId;
      if (cursor.isNull(_cursorIndexOfChatterGroupId)) {
        _tmpChatterGroupId = null;
      } else {
        _tmpChatterGroupId = cursor.getString(_cursorIndexOfChatterGroupId);
      }
      _entity.setChatterGroupId(_tmpChatterGroupId);
    }
    if (_cursorIndexOfCategoryName != -1) {
      final String _tmpCategoryName;
      if (cursor.isNull(_cursorIndexOfCategoryName)) {
        _tmpCategoryName = null;
      } else {
        _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
      }
      _entity.setCategoryName(_tmpCategoryName);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final String _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    if (_cursorIndexOfAccess != -1) {
      final String _tmpAccess;
      if (cursor.isNull(_cursorIndexOfAccess)) {
        _tmpAccess = null;
      } else {
        _tmpAccess = cursor.getString(_cursorIndexOfAccess);
      }
      _entity.setAccess(_tmpAccess);
    }
    if (_cursorIndexOfAbout != -1) {
      final String _tmpAbout;
      if (cursor.isNull(_cursorIndexOfAbout)) {
        _tmpAbout = null;
      } else {
        _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      }
      _entity.setAbout(_tmpAbout);
    }
    if (_cursorIndexOfItemType != -1) {
      final String _tmpItemType;
      if (cursor.isNull(_cursorIndexOfItemType)) {
        _tmpItemType = null;
      } else {
        _tmpItemType = cursor.getString(_cursorIndexOfItemType);
      }
      _entity.setItemType(_tmpItemType);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfImgThumbnail != -1) {
      final String _tmpImgThumbnail;
      if (cursor.isNull(_cursorIndexOfImgThumbnail)) {
        _tmpImgThumbnail = null;
      } else {
        _tmpImgThumbnail = cursor.getString(_cursorIndexOfImgThumbnail);
      }
      _entity.setImgThumbnail(_tmpImgThumbnail);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfEditUrl != -1) {
      final String _tmpEditUrl;
      if (cursor.isNull(_cursorIndexOfEditUrl)) {
        _tmpEditUrl = null;
      } else {
        _tmpEditUrl = cursor.getString(_cursorIndexOfEditUrl);
      }
      _entity.setEditUrl(_tmpEditUrl);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfAboutUrl != -1) {
      final String _tmpAboutUrl;
      if (cursor.isNull(_cursorIndexOfAboutUrl)) {
        _tmpAboutUrl = null;
      } else {
        _tmpAboutUrl = cursor.getString(_cursorIndexOfAboutUrl);
      }
      _entity.setAboutUrl(_tmpAboutUrl);
    }
    if (_cursorIndexOfInformationTitle != -1) {
      final String _tmpInformationTitle;
      if (cursor.isNull(_cursorIndexOfInformationTitle)) {
        _tmpInformationTitle = null;
      } else {
        _tmpInformationTitle = cursor.getString(_cursorIndexOfInformationTitle);
      }
      _entity.setInformationTitle(_tmpInformationTitle);
    }
    if (_cursorIndexOfInformation != -1) {
      final String _tmpInformation;
      if (cursor.isNull(_cursorIndexOfInformation)) {
        _tmpInformation = null;
      } else {
        _tmpInformation = cursor.getString(_cursorIndexOfInformation);
      }
      _entity.setInformation(_tmpInformation);
    }
    if (_cursorIndexOfImgFile != -1) {
      final ImgFile _tmpImgFile;
      final String _tmpImgFile_1;
      if (cursor.isNull(_cursorIndexOfImgFile)) {
        _tmpImgFile_1 = null;
      } else {
        _tmpImgFile_1 = cursor.getString(_cursorIndexOfImgFile);
      }
      // The image file is rebuilt from its stored text by DefaultConverters, the reverse of the
      // call the insert adapter makes.
      _tmpImgFile = DefaultConverters.storedStringToMyObjects(_tmpImgFile_1);
      _entity.setImgFile(_tmpImgFile);
    }
    if (_cursorIndexOfIsPublic != -1) {
      final boolean _tmpIsPublic;
      final int _tmpIsPublic_1;
      _tmpIsPublic_1 = cursor.getInt(_cursorIndexOfIsPublic);
      _tmpIsPublic = _tmpIsPublic_1 != 0;
      _entity.setIsPublic(_tmpIsPublic);
    }
    if (_cursorIndexOfIsPrivate != -1) {
      final boolean _tmpIsPrivate;
      final int _tmpIsPrivate_1;
      _tmpIsPrivate_1 = cursor.getInt(_cursorIndexOfIsPrivate);
      _tmpIsPrivate = _tmpIsPrivate_1 != 0;
      _entity.setIsPrivate(_tmpIsPrivate);
    }
    if (_cursorIndexOfIsListed != -1) {
      final boolean _tmpIsListed;
      final int _tmpIsListed_1;
      _tmpIsListed_1 = cursor.getInt(_cursorIndexOfIsListed);
      _tmpIsListed = _tmpIsListed_1 != 0;
      _entity.setIsListed(_tmpIsListed);
    }
    if (_cursorIndexOfIsInMandatorySubscription != -1) {
      final boolean _tmpIsInMandatorySubscription;
      final int _tmpIsInMandatorySubscription_1;
      _tmpIsInMandatorySubscription_1 = cursor.getInt(_cursorIndexOfIsInMandatorySubscription);
      _tmpIsInMandatorySubscription = _tmpIsInMandatorySubscription_1 != 0;
      _entity.setIsInMandatorySubscription(_tmpIsInMandatorySubscription);
    }
    if (_cursorIndexOfIsContentManager != -1) {
      final boolean _tmpIsContentManager;
      final int _tmpIsContentManager_1;
      _tmpIsContentManager_1 = cursor.getInt(_cursorIndexOfIsContentManager);
      _tmpIsContentManager = _tmpIsContentManager_1 != 0;
      _entity.setIsContentManager(_tmpIsContentManager);
    }
    if (_cursorIndexOfIsBroadcast != -1) {
      final boolean _tmpIsBroadcast;
      final int _tmpIsBroadcast_1;
      _tmpIsBroadcast_1 = cursor.getInt(_cursorIndexOfIsBroadcast);
      _tmpIsBroadcast = _tmpIsBroadcast_1 != 0;
      _entity.setIsBroadcast(_tmpIsBroadcast);
    }
    if (_cursorIndexOfIsActive != -1) {
      final boolean _tmpIsActive;
      final int _tmpIsActive_1;
      _tmpIsActive_1 = cursor.getInt(_cursorIndexOfIsActive);
      _tmpIsActive = _tmpIsActive_1 != 0;
      _entity.setIsActive(_tmpIsActive);
    }
    if (_cursorIndexOfHasPages != -1) {
      final boolean _tmpHasPages;
      final int _tmpHasPages_1;
      _tmpHasPages_1 = cursor.getInt(_cursorIndexOfHasPages);
      _tmpHasPages = _tmpHasPages_1 != 0;
      _entity.setHasPages(_tmpHasPages);
    }
    if (_cursorIndexOfHasEvents != -1) {
      final boolean _tmpHasEvents;
      final int _tmpHasEvents_1;
      _tmpHasEvents_1 = cursor.getInt(_cursorIndexOfHasEvents);
      _tmpHasEvents = _tmpHasEvents_1 != 0;
      _entity.setHasEvents(_tmpHasEvents);
    }
    if (_cursorIndexOfHasContent != -1) {
      final boolean _tmpHasContent;
      final int _tmpHasContent_1;
      _tmpHasContent_1 = cursor.getInt(_cursorIndexOfHasContent);
      _tmpHasContent = _tmpHasContent_1 != 0;
      _entity.setHasContent(_tmpHasContent);
    }
    if (_cursorIndexOfHasAlbums != -1) {
      final boolean _tmpHasAlbums;
      final int _tmpHasAlbums_1;
      _tmpHasAlbums_1 = cursor.getInt(_cursorIndexOfHasAlbums);
      _tmpHasAlbums = _tmpHasAlbums_1 != 0;
      _entity.setHasAlbums(_tmpHasAlbums);
    }
    if (_cursorIndexOfCanEdit != -1) {
      final boolean _tmpCanEdit;
      final int _tmpCanEdit_1;
      _tmpCanEdit_1 = cursor.getInt(_cursorIndexOfCanEdit);
      _tmpCanEdit = _tmpCanEdit_1 != 0;
      _entity.setCanEdit(_tmpCanEdit);
    }
    if (_cursorIndexOfCanCreatePage != -1) {
      final boolean _tmpCanCreatePage;
      final int _tmpCanCreatePage_1;
      _tmpCanCreatePage_1 = cursor.getInt(_cursorIndexOfCanCreatePage);
      _tmpCanCreatePage = _tmpCanCreatePage_1 != 0;
      _entity.setCanCreatePage(_tmpCanCreatePage);
    }
    if (_cursorIndexOfCanCreateEvent != -1) {
      final boolean _tmpCanCreateEvent;
      final int _tmpCanCreateEvent_1;
      _tmpCanCreateEvent_1 = cursor.getInt(_cursorIndexOfCanCreateEvent);
      _tmpCanCreateEvent = _tmpCanCreateEvent_1 != 0;
      _entity.setCanCreateEvent(_tmpCanCreateEvent);
    }
    if (_cursorIndexOfCanCreateAlbum != -1) {
      final boolean _tmpCanCreateAlbum;
      final int _tmpCanCreateAlbum_1;
      _tmpCanCreateAlbum_1 = cursor.getInt(_cursorIndexOfCanCreateAlbum);
      _tmpCanCreateAlbum = _tmpCanCreateAlbum_1 != 0;
      _entity.setCanCreateAlbum(_tmpCanCreateAlbum);
    }
    if (_cursorIndexOfCanActivateDeactivate != -1) {
      final boolean _tmpCanActivateDeactivate;
      final int _tmpCanActivateDeactivate_1;
      _tmpCanActivateDeactivate_1 = cursor.getInt(_cursorIndexOfCanActivateDeactivate);
      _tmpCanActivateDeactivate = _tmpCanActivateDeactivate_1 != 0;
      _entity.setCanActivateDeactivate(_tmpCanActivateDeactivate);
    }
    return _entity;
  }

  // Reads the settings row; every column except position is text and is set only when present in
  // the cursor.
  private AppConfigTable __entityCursorConverter_AppConfigTable(Cursor cursor) {
    final AppConfigTable _entity;
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfBaseurl_internal_link = CursorUtil.getColumnIndex(cursor, "baseurl_internal_link");
    final int _cursorIndexOfSmallPhotoUrl = CursorUtil.getColumnIndex(cursor, "smallPhotoUrl");
    final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndex(cursor, "primaryColor");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(cursor, "userName");
    final int _cursorIndexOfBrandColor_Internal = CursorUtil.getColumnIndex(cursor, "BrandColor_Internal");
    final int _cursorIndexOfOrgIdFromEmail = CursorUtil.getColumnIndex(cursor, "OrgIdFromEmail");
    final int _cursorIndexOfOrgName = CursorUtil.getColumnIndex(cursor, "orgName");
    final int _cursorIndexOfMobileContentCSS = CursorUtil.getColumnIndex(cursor, "MobileContentCSS");
    final int _cursorIndexOfMobileContentJS = CursorUtil.getColumnIndex(cursor, "MobileContentJS");
    final int _cursorIndexOfGetErrorMessage = CursorUtil.getColumnIndex(cursor, "getErrorMessage");
    final int _cursorIndexOfBrandingCSS = CursorUtil.getColumnIndex(cursor, "BrandingCSS");
    final int _cursorIndexOfOrgSfInstanceUrl = CursorUtil.getColumnIndex(cursor, "OrgSfInstanceUrl");
    final int _cursorIndexOfSimpplrUserActive = CursorUtil.getColumnIndex(cursor, "SimpplrUserActive");
    final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndex(cursor, "SegmentId");
    final int _cursorIndexOfBundle_code = CursorUtil.getColumnIndex(cursor, "Bundle_code");
    final int _cursorIndexOfMydepartment = CursorUtil.getColumnIndex(cursor, "mydepartment");
    final int _cursorIndexOfPeopleCategoryNameSingular = CursorUtil.getColumnIndex(cursor, "peopleCategoryNameSingular");
    final int _cursorIndexOfPeopleCategoryNamePlural = CursorUtil.getColumnIndex(cursor, "peopleCategoryNamePlural");
    final int _cursorIndexOfSplashImgUrl = CursorUtil.getColumnIndex(cursor, "splashImgUrl");
    final int _cursorIndexOfSegmentAttributeValue = CursorUtil.getColumnIndex(cursor, "segmentAttributeValue");
    final int _cursorIndexOfSegmentColumnName = CursorUtil.getColumnIndex(cursor, "segmentColumnName");
    final int _cursorIndexOfHeaderBacgroundColor = CursorUtil.getColumnIndex(cursor, "headerBacgroundColor");
    final int _cursorIndexOfHeaderPreset = CursorUtil.getColumnIndex(cursor, "headerPreset");
    final int _cursorIndexOfAlertBackgroundColor = CursorUtil.getColumnIndex(cursor, "alertBackgroundColor");
    final int _cursorIndexOfFeedMode = CursorUtil.getColumnIndex(cursor, "feedMode");
    final int _cursorIndexOfAlerttextColor = CursorUtil.getColumnIndex(cursor, "alerttextColor");
    final int _cursorIndexOfFacebookAppId = CursorUtil.getColumnIndex(cursor, "facebookAppId");
    final int _cursorIndexOfFeedPlaceholder = CursorUtil.getColumnIndex(cursor, "feedPlaceholder");
    final int _cursorIndexOfBrandcolor = CursorUtil.getColumnIndex(cursor, "brandcolor");
    final int _cursorIndexOfCarouslLayoutTypeForOffline = CursorUtil.getColumnIndex(cursor, "CarouslLayoutTypeForOffline");
    final int _cursorIndexOfSfUserId = CursorUtil.getColumnIndex(cursor, "sfUserId");
    final int _cursorIndexOfBaseurl = CursorUtil.getColumnIndex(cursor, "baseurl");
    final int _cursorIndexOfPackageVersion = CursorUtil.getColumnIndex(cursor, "PackageVersion");
    final int _cursorIndexOfInstance_url = CursorUtil.getColumnIndex(cursor, "instance_url");
    final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(cursor, "signature");
    final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndex(cursor, "fcmToken");
    final int _cursorIndexOfPollTimeStamp_AppConfig = CursorUtil.getColumnIndex(cursor, "pollTimeStamp_AppConfig");
    final int _cursorIndexOfPollTimeStamp_People = CursorUtil.getColumnIndex(cursor, "pollTimeStamp_People");
    final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "peopleId");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "ClientId");
    final int _cursorIndexOfCsec = CursorUtil.getColumnIndex(cursor, "csec");
    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndex(cursor, "AccessToken");
    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndex(cursor, "RefreshToken");
    final int _cursorIndexOfIsAppInstalledTime = CursorUtil.getColumnIndex(cursor, "isAppInstalledTime");
    final int _cursorIndexOfIsFileUploadAllowd = CursorUtil.getColumnIndex(cursor, "isFileUploadAllowd");
    final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(cursor, "appName");
    _entity = new AppConfigTable();
    // position is a primitive int, so it is read without a null check and set only when the column
    // is selected.
    if (_cursorIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
      _entity.setPosition(_tmpPosition);
    }
    if (_cursorIndexOfBaseurl_internal_link != -1) {
      final String _tmpBaseurl_internal_link;
      if (cursor.isNull(_cursorIndexOfBaseurl_internal_link)) {
        _tmpBaseurl_internal_link = null;
      } else {
        _tmpBaseurl_internal_link = cursor.getString(_cursorIndexOfBaseurl_internal_link);
      }
      _entity.setBaseurl_internal_link(_tmpBaseurl_internal_link);
    }
    if (_cursorIndexOfSmallPhotoUrl != -1) {
      final String _tmpSmallPhotoUrl;
      if (cursor.isNull(_cursorIndexOfSmallPhotoUrl)) {
        _tmpSmallPhotoUrl = null;
      } else {
        _tmpSmallPhotoUrl = cursor.getString(_cursorIndexOfSmallPhotoUrl);
      }
      _entity.setSmallPhotoUrl(_tmpSmallPhotoUrl);
    }
    if (_cursorIndexOfPrimaryColor != -1) {
      final String _tmpPrimaryColor;
      if (cursor.isNull(_cursorIndexOfPrimaryColor)) {
        _tmpPrimaryColor = null;
      } else {
        _tmpPrimaryColor = cursor.getString(_cursorIndexOfPrimaryColor);
      }
      _entity.setPrimaryColor(_tmpPrimaryColor);
    }
    if (_cursorIndexOfUserName != -1) {
      final String _tmpUserName;
      if (cursor.isNull(_cursorIndexOfUserName)) {
        _tmpUserName = null;
      } else {
        _tmpUserName = cursor.getString(_cursorIndexOfUserName);
      }
      _entity.setUserName(_tmpUserName);
    }
    if (_cursorIndexOfBrandColor_Internal != -1) {
      final String _tmpBrandColor_Internal;
      if (cursor.isNull(_cursorIndexOfBrandColor_Internal)) {
        _tmpBrandColor_Internal = null;
      } else {
        _tmpBrandColor_Internal = cursor.getString(_cursorIndexOfBrandColor_Internal);
      }
      _entity.setBrandColor_Internal(_tmpBrandColor_Internal);
    }
    if (_cursorIndexOfOrgIdFromEmail != -1) {
      final String _tmpOrgIdFromEmail;
      if (cursor.isNull(_cursorIndexOfOrgIdFromEmail)) {
        _tmpOrgIdFromEmail = null;
      } else {
        _tmpOrgIdFromEmail = cursor.getString(_cursorIndexOfOrgIdFromEmail);
      }
      _entity.setOrgIdFromEmail(_tmpOrgIdFromEmail);
    }
    if (_cursorIndexOfOrgName != -1) {
      final String _tmpOrgName;
      if (cursor.isNull(_cursorIndexOfOrgName)) {
        _tmpOrgName = null;
      } else {
        _tmpOrgName = cursor.getString(_cursorIndexOfOrgName);
      }
      _entity.setOrgName(_tmpOrgName);
    }
    if (_cursorIndexOfMobileContentCSS != -1) {
      final String _tmpMobileContentCSS;
      if (cursor.isNull(_cursorIndexOfMobileContentCSS)) {
        _tmpMobileContentCSS = null;
      } else {
        _tmpMobileContentCSS = cursor.getString(_cursorIndexOfMobileContentCSS);
      }
      _entity.setMobileContentCSS(_tmpMobileContentCSS);
    }
    if (_cursorIndexOfMobileContentJS != -1) {
      final String _tmpMobileContentJS;
      if (cursor.isNull(_cursorIndexOfMobileContentJS)) {
        _tmpMobileContentJS = null;
      } else {
        _tmpMobileContentJS = cursor.getString(_cursorIndexOfMobileContentJS);
      }
      _entity.setMobileContentJS(_tmpMobileContentJS);
    }
    if (_cursorIndexOfGetErrorMessage != -1) {
      final String _tmpGetErrorMessage;
      if (cursor.isNull(_cursorIndexOfGetErrorMessage)) {
        _tmpGetErrorMessage = null;
      } else {
        _tmpGetErrorMessage = cursor.getString(_cursorIndexOfGetErrorMessage);
      }
      _entity.setGetErrorMessage(_tmpGetErrorMessage);
    }
    if (_cursorIndexOfBrandingCSS != -1) {
      final String _tmpBrandingCSS;
      if (cursor.isNull(_cursorIndexOfBrandingCSS)) {
        _tmpBrandingCSS = null;
      } else {
        _tmpBrandingCSS = cursor.getString(_cursorIndexOfBrandingCSS);
      }
      _entity.setBrandingCSS(_tmpBrandingCSS);
    }
    if (_cursorIndexOfOrgSfInstanceUrl != -1) {
      final String _tmpOrgSfInstanceUrl;
      if (cursor.isNull(_cursorIndexOfOrgSfInstanceUrl)) {
        _tmpOrgSfInstanceUrl = null;
      } else {
        _tmpOrgSfInstanceUrl = cursor.getString(_cursorIndexOfOrgSfInstanceUrl);
      }
      _entity.setOrgSfInstanceUrl(_tmpOrgSfInstanceUrl);
    }
    if (_cursorIndexOfSimpplrUserActive != -1) {
      final String _tmpSimpplrUserActive;
      if (cursor.isNull(_cursorIndexOfSimpplrUserActive)) {
        _tmpSimpplrUserActive = null;
      } else {
        _tmpSimpplrUserActive = cursor.getString(_cursorIndexOfSimpplrUserActive);
      }
      _entity.setSimpplrUserActive(_tmpSimpplrUserActive);
    }
    if (_cursorIndexOfSegmentId != -1) {
      final String _tmpSegmentId;
      if (cursor.isNull(_cursorIndexOfSegmentId)) {
        _tmpSegmentId = null;
      } else {
        _tmpSegmentId = cursor.getString(_cursorIndexOfSegmentId);
      }
      _entity.setSegmentId(_tmpSegmentId);
    }
    if (_cursorIndexOfBundle_code != -1) {
      final String _tmpBundle_code;
      if (cursor.isNull(_cursorIndexOfBundle_code)) {
        _tmpBundle_code = null;
      } else {
        _tmpBundle_code = cursor.getString(_cursorIndexOfBundle_code);
      }
      _entity.setBundle_code(_tmpBundle_code);
    }
    if (_cursorIndexOfMydepartment != -1) {
      final String _tmpMydepartment;
      if (cursor.isNull(_cursorIndexOfMydepartment)) {
        _tmpMydepartment = null;
      } else {
        _tmpMydepartment = cursor.getString(_cursorIndexOfMydepartment);
      }
      _entity.setMydepartment(_tmpMydepartment);
    }
    if (_cursorIndexOfPeopleCategoryNameSingular != -1) {
      final String _tmpPeopleCategoryNameSingular;
      if (cursor.isNull(_cursorIndexOfPeopleCategoryNameSingular)) {
        _tmpPeopleCategoryNameSingular = null;
      } else {
        _tmpPeopleCategoryNameSingular = cursor.getString(_cursorIndexOfPeopleCategoryNameSingular);
      }
      _entity.setPeopleCategoryNameSingular(_tmpPeopleCategoryNameSingular);
    }
    if (_cursorIndexOfPeopleCategoryNamePlural != -1) {
      final String _tmpPeopleCategoryNamePlural;
      if (cursor.isNull(_cursorIndexOfPeopleCategoryNamePlural)) {
        _tmpPeopleCategoryNamePlural = null;
      } else {
        _tmpPeopleCategoryNamePlural = cursor.getString(_cursorIndexOfPeopleCategoryNamePlural);
      }
      _entity.setPeopleCategoryNamePlural(_tmpPeopleCategoryNamePlural);
    }
    if (_cursorIndexOfSplashImgUrl != -1) {
      final String _tmpSplashImgUrl;
      if (cursor.isNull(_cursorIndexOfSplashImgUrl)) {
        _tmpSplashImgUrl = null;
      } else {
        _tmpSplashImgUrl = cursor.getString(_cursorIndexOfSplashImgUrl);
      }
      _entity.setSplashImgUrl(_tmpSplashImgUrl);
    }
    if (_cursorIndexOfSegmentAttributeValue != -1) {
      final String _tmpSegmentAttributeValue;
      if (cursor.isNull(_cursorIndexOfSegmentAttributeValue)) {
        _tmpSegmentAttributeValue = null;
      } else {
        _tmpSegmentAttributeValue = cursor.getString(_cursorIndexOfSegmentAttributeValue);
      }
      _entity.setSegmentAttributeValue(_tmpSegmentAttributeValue);
    }
    if (_cursorIndexOfSegmentColumnName != -1) {
      final String _tmpSegmentColumnName;
      if (cursor.isNull(_cursorIndexOfSegmentColumnName)) {
        _tmpSegmentColumnName = null;
      } else {
        _tmpSegmentColumnName = cursor.getString(_cursorIndexOfSegmentColumnName);
      }
      _entity.setSegmentColumnName(_tmpSegmentColumnName);
    }
    if (_cursorIndexOfHeaderBacgroundColor != -1) {
      final String _tmpHeaderBacgroundColor;
      if (cursor.isNull(_cursorIndexOfHeaderBacgroundColor)) {
        _tmpHeaderBacgroundColor = null;
      } else {
        _tmpHeaderBacgroundColor = cursor.getString(_cursorIndexOfHeaderBacgroundColor);
      }
      _entity.setHeaderBacgroundColor(_tmpHeaderBacgroundColor);
    }
    if (_cursorIndexOfHeaderPreset != -1) {
      final String _tmpHeaderPreset;
      if (cursor.isNull(_cursorIndexOfHeaderPreset)) {
        _tmpHeaderPreset = null;
      } else {
        _tmpHeaderPreset = cursor.getString(_cursorIndexOfHeaderPreset);
      }
      _entity.setHeaderPreset(_tmpHeaderPreset);
    }
    if (_cursorIndexOfAlertBackgroundColor != -1) {
      final String _tmpAlertBackgroundColor;
      if (cursor.isNull(_cursorIndexOfAlertBackgroundColor)) {
        _tmpAlertBackgroundColor = null;
      } else {
        _tmpAlertBackgroundColor = cursor.getString(_cursorIndexOfAlertBackgroundColor);
      }
      _entity.setAlertBackgroundColor(_tmpAlertBackgroundColor);
    }
    if (_cursorIndexOfFeedMode != -1) {
      final String _tmpFeedMode;
      if (cursor.isNull(_cursorIndexOfFeedMode)) {
        _tmpFeedMode = null;
      } else {
        _tmpFeedMode = cursor.getString(_cursorIndexOfFeedMode);
      }
      _entity.setFeedMode(_tmpFeedMode);
    }
    if (_cursorIndexOfAlerttextColor != -1) {
      final String _tmpAlerttextColor;
      if (cursor.isNull(_cursorIndexOfAlerttextColor)) {
        _tmpAlerttextColor = null;
      } else {
        _tmpAlerttextColor = cursor.getString(_cursorIndexOfAlerttextColor);
      }
      _entity.setAlerttextColor(_tmpAlerttextColor);
    }
    if (_cursorIndexOfFacebookAppId != -1) {
      final String _tmpFacebookAppId;
      if (cursor.isNull(_cursorIndexOfFacebookAppId)) {
        _tmpFacebookAppId = null;
      } else {
        _tmpFacebookAppId = cursor.getString(_cursorIndexOfFacebookAppId);
      }
      _entity.setFacebookAppId(_tmpFacebookAppId);
    }
    if (_cursorIndexOfFeedPlaceholder != -1) {
      final String _tmpFeedPlaceholder;
      if (cursor.isNull(_cursorIndexOfFeedPlaceholder)) {
        _tmpFeedPlaceholder = null;
      } else {
        _tmpFeedPlaceholder = cursor.getString(_cursorIndexOfFeedPlaceholder);
      }
      _entity.setFeedPlaceholder(_tmpFeedPlaceholder);
    }
    if (_cursorIndexOfBrandcolor != -1) {
      final String _tmpBrandcolor;
      if (cursor.isNull(_cursorIndexOfBrandcolor)) {
        _tmpBrandcolor = null;
      } else {
        _tmpBrandcolor = cursor.getString(_cursorIndexOfBrandcolor);
      }
      _entity.setBrandcolor(_tmpBrandcolor);
    }
    if (_cursorIndexOfCarouslLayoutTypeForOffline != -1) {
      final String _tmpCarouslLayoutTypeForOffline;
      if (cursor.isNull(_cursorIndexOfCarouslLayoutTypeForOffline)) {
        _tmpCarouslLayoutTypeForOffline = null;
      } else {
        _tmpCarouslLayoutTypeForOffline = cursor.getString(_cursorIndexOfCarouslLayoutTypeForOffline);
      }
      _entity.setCarouslLayoutTypeForOffline(_tmpCarouslLayoutTypeForOffline);
    }
    if (_cursorIndexOfSfUserId != -1) {
      final String _tmpSfUserId;
      if (cursor.isNull(_cursorIndexOfSfUserId)) {
        _tmpSfUserId = null;
      } else {
        _tmpSfUserId = cursor.getString(_cursorIndexOfSfUserId);
      }
      _entity.setSfUserId(_tmpSfUserId);
    }
    if (_cursorIndexOfBaseurl != -1) {
      final String _tmpBaseurl;
      if (cursor.isNull(_cursorIndexOfBaseurl)) {
        _tmpBaseurl = null;
      } else {
        _tmpBaseurl = cursor.getString(_cursorIndexOfBaseurl);
      }
      _entity.setBaseurl(_tmpBaseurl);
    }
    if (_cursorIndexOfPackageVersion != -1) {
      final String _tmpPackageVersion;
      if (cursor.isNull(_cursorIndexOfPackageVersion)) {
        _tmpPackageVersion = null;
      } else {
        _tmpPackageVersion = cursor.getString(_cursorIndexOfPackageVersion);
      }
      _entity.setPackageVersion(_tmpPackageVersion);
    }
    if (_cursorIndexOfInstance_url != -1) {
      final String _tmpInstance_url;
      if (cursor.isNull(_cursorIndexOfInstance_url)) {
        _tmpInstance_url = null;
      } else {
        _tmpInstance_url = cursor.getString(_cursorIndexOfInstance_url);
      }
      _entity.setInstance_url(_tmpInstance_url);
    }
    if (_cursorIndexOfSignature != -1) {
      final String _tmpSignature;
      if (cursor.isNull(_cursorIndexOfSignature)) {
        _tmpSignature = null;
      } else {
        _tmpSignature = cursor.getString(_cursorIndexOfSignature);
      }
      _entity.setSignature(_tmpSignature);
    }
    if (_cursorIndexOfFcmToken != -1) {
      final String _tmpFcmToken;
      if (cursor.isNull(_cursorIndexOfFcmToken)) {
        _tmpFcmToken = null;
      } else {
        _tmpFcmToken = cursor.getString(_cursorIndexOfFcmToken);
      }
      _entity.setFcmToken(_tmpFcmToken);
    }
    if (_cursorIndexOfPollTimeStamp_AppConfig != -1) {
      final String _tmpPollTimeStamp_AppConfig;
      if (cursor.isNull(_cursorIndexOfPollTimeStamp_AppConfig)) {
        _tmpPollTimeStamp_AppConfig = null;
      } else {
        _tmpPollTimeStamp_AppConfig = cursor.getString(_cursorIndexOfPollTimeStamp_AppConfig);
      }
      _entity.setPollTimeStamp_AppConfig(_tmpPollTimeStamp_AppConfig);
    }
    if (_cursorIndexOfPollTimeStamp_People != -1) {
      final String _tmpPollTimeStamp_People;
      if (cursor.isNull(_cursorIndexOfPollTimeStamp_People)) {
        _tmpPollTimeStamp_People = null;
      } else {
        _tmpPollTimeStamp_People = cursor.getString(_cursorIndexOfPollTimeStamp_People);
      }
      _entity.setPollTimeStamp_People(_tmpPollTimeStamp_People);
    }
    if (_cursorIndexOfPeopleId != -1) {
      final String _tmpPeopleId;
      if (cursor.isNull(_cursorIndexOfPeopleId)) {
        _tmpPeopleId = null;
      } else {
        _tmpPeopleId = cursor.getString(_cursorIndexOfPeopleId);
      }
      _entity.setPeopleId(_tmpPeopleId);
    }
    if (_cursorIndexOfClientId != -1) {
      final String _tmpClientId;
      if (cursor.isNull(_cursorIndexOfClientId)) {
        _tmpClientId = null;
      } else {
        _tmpClientId = cursor.getString(_cursorIndexOfClientId);
      }
      _entity.setClientId(_tmpClientId);
    }
    if (_cursorIndexOfCsec != -1) {
      final String _tmpCsec;
      if (cursor.isNull(_cursorIndexOfCsec)) {
        _tmpCsec = null;
      } else {
        _tmpCsec = cursor.getString(_cursorIndexOfCsec);
      }
      _entity.setCsec(_tmpCsec);
    }
    if (_cursorIndexOfAccessToken != -1) {
      final String _tmpAccessToken;
      if (cursor.isNull(_cursorIndexOfAccessToken)) {
        _tmpAccessToken = null;
      } else {
        _tmpAccessToken = cursor.getString(_cursorIndexOfAccessToken);
      }
      _entity.setAccessToken(_tmpAccessToken);
    }
    if (_cursorIndexOfRefreshToken != -1) {
      final String _tmpRefreshToken;
      if (cursor.isNull(_cursorIndexOfRefreshToken)) {
        _tmpRefreshToken = null;
      } else {
        _tmpRefreshToken = cursor.getString(_cursorIndexOfRefreshToken);
      }
      _entity.setRefreshToken(_tmpRefreshToken);
    }
    if (_cursorIndexOfIsAppInstalledTime != -1) {
      final String _tmpIsAppInstalledTime;
      if (cursor.isNull(_cursorIndexOfIsAppInstalledTime)) {
        _tmpIsAppInstalledTime = null;
      } else {
        _tmpIsAppInstalledTime = cursor.getString(_cursorIndexOfIsAppInstalledTime);
      }
      _entity.setIsAppInstalledTime(_tmpIsAppInstalledTime);
    }
    if (_cursorIndexOfIsFileUploadAllowd != -1) {
      final String _tmpIsFileUploadAllowd;
      if (cursor.isNull(_cursorIndexOfIsFileUploadAllowd)) {
        _tmpIsFileUploadAllowd = null;
      } else {
        _tmpIsFileUploadAllowd = cursor.getString(_cursorIndexOfIsFileUploadAllowd);
      }
      _entity.setIsFileUploadAllowd(_tmpIsFileUploadAllowd);
    }
    if (_cursorIndexOfAppName != -1) {
      final String _tmpAppName;
      if (cursor.isNull(_cursorIndexOfAppName)) {
        _tmpAppName = null;
      } else {
        _tmpAppName = cursor.getString(_cursorIndexOfAppName);
      }
      _entity.setAppName(_tmpAppName);
    }
    return _entity;
  }

  // Reads a popular search with its key, url, name and count, each set only when the cursor
  // includes that column.
  private PopularSearchResult __entityCursorConverter_PopularSearchResult(Cursor cursor) {
    final PopularSearchResult _entity;
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
    _entity = new PopularSearchResult();
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfUrl != -1) {
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _entity.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    // count stays a boxed Integer, so a NULL column becomes null rather than 0.
    if (_cursorIndexOfCount != -1) {
      final Integer _tmpCount;
      if (cursor.isNull(_cursorIndexOfCount)) {
        _tmpCount = null;
      } else {
        _tmpCount = cursor.getInt(_cursorIndexOfCount);
      }
      _entity.setCount(_tmpCount);
    }
    return _entity;
  }

  // ReviewRating is built through its constructor, so the values are collected first; a missing
  // position, shownCount or alreadyRated becomes 0 and a missing date text becomes null.
  private ReviewRating __entityCursorConverter_ReviewRating(Cursor cursor) {
    final ReviewRating _entity;
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfAppInstallDate = CursorUtil.getColumnIndex(cursor, "appInstallDate");
    final int _cursorIndexOfShownCount = CursorUtil.getColumnIndex(cursor, "shownCount");
    final int _cursorIndexOfLastShownDate = CursorUtil.getColumnIndex(cursor, "LastShownDate");
    final int _cursorIndexOfAlreadyRated = CursorUtil.getColumnIndex(cursor, "alreadyRated");
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      final int _tmpPosition_r;
      _tmpPosition_r = cursor.getInt(_cursorIndexOfPosition);
      _tmpPosition = _tmpPosition_r;
    }
    final String _tmpAppInstallDate;
    if (_cursorIndexOfAppInstallDate == -1) {
      _tmpAppInstallDate = null;
    } else {
      final String _tmpAppInstallDate_r;
      if (cursor.isNull(_cursorIndexOfAppInstallDate)) {
        _tmpAppInstallDate_r = null;
      } else {
        _tmpAppInstallDate_r = cursor.getString(_cursorIndexOfAppInstallDate);
      }
      _tmpAppInstallDate = _tmpAppInstallDate_r;
    }
    final int _tmpShownCount;
    if (_cursorIndexOfShownCount == -1) {
      _tmpShownCount = 0;
    } else {
      final int _tmpShownCount_r;
      _tmpShownCount_r = cursor.getInt(_cursorIndexOfShownCount);
      _tmpShownCount = _tmpShownCount_r;
    }
    final String _tmpLastShownDate;
    if (_cursorIndexOfLastShownDate == -1) {
      _tmpLastShownDate = null;
    } else {
      final String _tmpLastShownDate_r;
      if (cursor.isNull(_cursorIndexOfLastShownDate)) {
        _tmpLastShownDate_r = null;
      } else {
        _tmpLastShownDate_r = cursor.getString(_cursorIndexOfLastShownDate);
      }
      _tmpLastShownDate = _tmpLastShownDate_r;
    }
    final int _tmpAlreadyRated;
    if (_cursorIndexOfAlreadyRated == -1) {
      _tmpAlreadyRated = 0;
    } else {
      final int _tmpAlreadyRated_r;
      _tmpAlreadyRated_r = cursor.getInt(_cursorIndexOfAlreadyRated);
      _tmpAlreadyRated = _tmpAlreadyRated_r;
    }
    // The five values go to the constructor in column order: position, appInstallDate, shownCount,
    // LastShownDate, alreadyRated.
    _entity = new ReviewRating(_tmpPosition, _tmpAppInstallDate, _tmpShownCount, _tmpLastShownDate, _tmpAlreadyRated);
    return _entity;
  }
}
